/*
 * Helper functions over Div trees: a recursive visibility-action check, a mapping from animation
 * interpolator enum values to Android Interpolator objects, selection of a DivState's active
 * entry, a type-name string per Div subtype, and the container test that DalvaRoWalker uses to
 * decide which nodes get their own cursor. Each function that branches on Div subtype throws
 * NoBranchMatchedException for a subtype it does not list.
 */
package dalvaro;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import basetypes.NoBranchMatchedException;

import collectionutils.CollectionSizes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import checks.NullChecks;

import expressions.Property;
import expressions.Resolver;

import interpolators.EaseInInterpolator;
import interpolators.EaseInOutInterpolator;
import interpolators.EaseInterpolator;
import interpolators.EaseOutInterpolator;

import app.validation.DivAnimationInterpolator;
import app.validation.Div;
import app.validation.DivBase;
import app.validation.DivState;

public final class DivUtilsKt {
    /**
     * Returns true if the div's base has a visibility action, a visibility action list or
     * disappear actions. For Container and Grid only, it is also true if any descendant reaches
     * that result by the same rule.
     */
    public static final boolean hasVisibilityActions(Div div) {
        NullChecks.checkParameter(div, "<this>");
        DivBase base = div.getBase();
        // Any of the three being non-null counts, so a present but empty value still counts, since
        // only null is tested.
        if (base.getVisibilityAction() != null || base.getVisibilityActions() != null || base.getDisappearActions() != null) {
            return true;
        }
        if (div instanceof Div.Container) {
            List<Div> list = ((Div.Container) div).value.items;
            // Every child is evaluated before contains is checked, so the whole subtree is visited
            // even after a true; an empty item list gives false.
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
            for (Div child : list) {
                arrayList.add(Boolean.valueOf(hasVisibilityActions(child)));
            }
            return arrayList.contains(Boolean.TRUE);
        } else if (div instanceof Div.Grid) {
            List<Div> list2 = ((Div.Grid) div).value.items;
            ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(list2, 10));
            for (Div child : list2) {
                arrayList2.add(Boolean.valueOf(hasVisibilityActions(child)));
            }
            return arrayList2.contains(Boolean.TRUE);
        } else {
            // Every other listed subtype returns false without looking at children, even State,
            // Gallery, Pager and Tabs, which DalvaRoWalker does descend into.
            if (div instanceof Div.Text) {
                return false;
            }
            if (div instanceof Div.Image) {
                return false;
            }
            if (div instanceof Div.Gif) {
                return false;
            }
            if (div instanceof Div.Separator) {
                return false;
            }
            if (div instanceof Div.Indicator) {
                return false;
            }
            if (div instanceof Div.State) {
                return false;
            }
            if (div instanceof Div.Gallery) {
                return false;
            }
            if (div instanceof Div.Pager) {
                return false;
            }
            if (div instanceof Div.Tabs) {
                return false;
            }
            if (div instanceof Div.Custom) {
                return false;
            }
            if (div instanceof Div.Select) {
                return false;
            }
            if (div instanceof Div.Slider) {
                return false;
            }
            if (div instanceof Div.Video) {
                return false;
            }
            if (div instanceof Div.Input) {
                return false;
            }
            throw new NoBranchMatchedException();
        }
    }

    /**
     * Maps each interpolator enum value to a new Interpolator instance, so each call returns a
     * separate object.
     */
    public static final Interpolator toInterpolator(DivAnimationInterpolator divAnimationInterpolator) {
        NullChecks.checkParameter(divAnimationInterpolator, "<this>");
        // SPRING has no interpolator of its own and uses EaseInOutInterpolator's no-argument
        // constructor; the others pass 1 and their own class's VALUES.
        switch (divAnimationInterpolator) {
            case LINEAR:
                return new LinearInterpolator();
            case EASE:
                return new EaseInterpolator(1, EaseInterpolator.VALUES);
            case EASE_IN:
                return new EaseInInterpolator(1, EaseInInterpolator.VALUES);
            case EASE_OUT:
                return new EaseOutInterpolator(1, EaseOutInterpolator.VALUES);
            case EASE_IN_OUT:
                return new EaseInOutInterpolator(1, EaseInOutInterpolator.VALUES);
            case SPRING:
                return new EaseInOutInterpolator();
            default:
                // Any constant not listed above throws.
                throw new NoBranchMatchedException();
        }
    }

    /**
     * Picks the first entry whose stateId equals the evaluated defaultStateId, and otherwise the
     * first entry in states.
     */
    public static final DivState.Entry findActiveState(DivState divState, Resolver resolver) {
        Object obj;
        NullChecks.checkParameter(divState, "<this>");
        NullChecks.checkParameter(resolver, "resolver");
        List<DivState.Entry> list = divState.states;
        DivState.Entry activeState = null;
        // A null defaultStateId skips the search and goes straight to the first entry.
        Property<String> property = divState.defaultStateId;
        if (property != null) {
            Iterator<DivState.Entry> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                // defaultStateId is evaluated again for each entry compared; a match at index 2
                // evaluates it three times.
                if (NullChecks.areEqual(((DivState.Entry) obj).stateId, property.evaluate(resolver))) {
                    break;
                }
            }
            activeState = (DivState.Entry) obj;
        }
        // With no default id or no match, the first entry is used; an empty states list makes
        // get(0) throw IndexOutOfBoundsException.
        return activeState == null ? list.get(0) : activeState;
    }

    /**
     * Returns a lower-case type string for each of the sixteen listed subtypes, for example
     * "gallery" for Div.Gallery.
     */
    public static final String getTypeName(Div div) {
        NullChecks.checkParameter(div, "<this>");
        if (div instanceof Div.Text) {
            return "text";
        }
        if (div instanceof Div.Image) {
            return "image";
        }
        if (div instanceof Div.Gif) {
            return "gif";
        }
        if (div instanceof Div.Separator) {
            return "separator";
        }
        if (div instanceof Div.Indicator) {
            return "indicator";
        }
        if (div instanceof Div.Slider) {
            return "slider";
        }
        if (div instanceof Div.Input) {
            return "input";
        }
        if (div instanceof Div.Video) {
            return "video";
        }
        if (div instanceof Div.Container) {
            return "container";
        }
        if (div instanceof Div.Grid) {
            return "grid";
        }
        if (div instanceof Div.State) {
            return "state";
        }
        if (div instanceof Div.Gallery) {
            return "gallery";
        }
        if (div instanceof Div.Pager) {
            return "pager";
        }
        if (div instanceof Div.Tabs) {
            return "tabs";
        }
        if (div instanceof Div.Custom) {
            return "custom";
        }
        if (div instanceof Div.Select) {
            return "select";
        }
        throw new NoBranchMatchedException();
    }

    /**
     * The six container types here must match the types DalvaRoWalker takes children from.
     * Otherwise the walker would push nodes whose children it cannot resolve.
     */
    public static final boolean isContainer(Div div) {
        NullChecks.checkParameter(div, "<this>");
        // The ten leaf types checked first are the same ones that ChildrenNode maps to an empty
        // child list.
        if (div instanceof Div.Text) {
            return false;
        }
        if (div instanceof Div.Image) {
            return false;
        }
        if (div instanceof Div.Gif) {
            return false;
        }
        if (div instanceof Div.Separator) {
            return false;
        }
        if (div instanceof Div.Indicator) {
            return false;
        }
        if (div instanceof Div.Slider) {
            return false;
        }
        if (div instanceof Div.Input) {
            return false;
        }
        if (div instanceof Div.Custom) {
            return false;
        }
        if (div instanceof Div.Select) {
            return false;
        }
        if (div instanceof Div.Video) {
            return false;
        }
        if (div instanceof Div.Container) {
            return true;
        }
        if (div instanceof Div.Grid) {
            return true;
        }
        if (div instanceof Div.Gallery) {
            return true;
        }
        if (div instanceof Div.Pager) {
            return true;
        }
        if (div instanceof Div.Tabs) {
            return true;
        }
        if (div instanceof Div.State) {
            return true;
        }
        // A subtype missing from both lists throws rather than defaulting, so a walker root of an
        // unlisted type fails when its iterator is built.
        throw new NoBranchMatchedException();
    }
}

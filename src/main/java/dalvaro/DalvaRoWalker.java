/*
 * Walks a tree of Div nodes depth first, yielding each node before its children. The iterator
 * keeps a stack of TreeNode cursors in a RingDeque. It asks the top cursor for its next div and
 * pops a cursor once it is exhausted. A container child is pushed as a new cursor while the stack
 * is shallower than maxDepth. predicate filters containers, so a rejected container is skipped
 * with its whole subtree, and onFinished is called once a container's children run out.
 */
package dalvaro;

import basetypes.NoBranchMatchedException;
import basetypes.UnitValue;

import collectionutils.BaseIterator;
import collectionutils.CollectionSizes;
import collectionutils.EmptyItems;
import collectionutils.IteratorState;
import collectionutils.RingDeque;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import functions.UnaryFunction;

import checks.NullChecks;

import listutils.ListIndexes;

import sequences.ItemSequence;

import app.validation.Div;
import app.validation.DivState;
import app.validation.DivTabs;

public final class DalvaRoWalker implements ItemSequence<Div> {
    /**
     * Limits stack size, not tree height: with maxDepth 1 only the root is expanded and its
     * container children are yielded without their own children; 0 acts like 1 because the root is
     * always pushed.
     */
    public final int maxDepth;
    public final UnaryFunction<Div, UnitValue> onFinished;
    public final UnaryFunction<Div, Boolean> predicate;
    public final Div root;

    /**
     * One cursor on the stack; next returns null once it has nothing left, which tells the
     * iterator to pop it.
     */
    public interface TreeNode {
        Div current();

        Div next();
    }

    /**
     * Cursor for a container: the first next call yields the container itself, and later calls
     * yield its children in order.
     */
    public static final class ChildrenNode implements TreeNode {
        public List<? extends Div> children;
        public final Div div;
        public int index;
        public final UnaryFunction<Div, UnitValue> onFinished;
        public final UnaryFunction<Div, Boolean> predicate;
        /**
         * Set once the container itself has been yielded; while it is false, a rejecting predicate
         * makes every call return null.
         */
        public boolean selfReturned;

        public ChildrenNode(Div div, UnaryFunction<? super Div, Boolean> predicate, UnaryFunction<? super Div, UnitValue> onFinished) {
            NullChecks.checkParameter(div, "div");
            this.div = div;
            this.predicate = (UnaryFunction<Div, Boolean>) predicate;
            this.onFinished = (UnaryFunction<Div, UnitValue>) onFinished;
        }

        @Override
        public final Div current() {
            return this.div;
        }

        @Override
        public final Div next() {
            boolean selfReturned = this.selfReturned;
            Div result = null;
            Div div = this.div;
            if (!selfReturned) {
                UnaryFunction<Div, Boolean> predicate = this.predicate;
                // A null predicate accepts every container. On rejection the cursor returns null
                // without marking itself, so the iterator pops it and neither the children nor
                // onFinished are reached.
                if (predicate == null || predicate.invoke(div).booleanValue()) {
                    this.selfReturned = true;
                    return div;
                }
                return null;
            }
            List children = this.children;
            // Children are resolved on the first call after the container itself and then cached,
            // so the Tabs and State lists are built once.
            if (children == null) {
                boolean isText = div instanceof Div.Text;
                children = EmptyItems.INSTANCE;
                if (!isText && !(div instanceof Div.Image) && !(div instanceof Div.Gif) && !(div instanceof Div.Separator)
                        && !(div instanceof Div.Indicator) && !(div instanceof Div.Slider) && !(div instanceof Div.Input)
                        && !(div instanceof Div.Custom) && !(div instanceof Div.Select) && !(div instanceof Div.Video)) {
                    if (div instanceof Div.Container) {
                        children = ((Div.Container) div).value.items;
                    } else if (div instanceof Div.Grid) {
                        children = ((Div.Grid) div).value.items;
                    } else if (div instanceof Div.Gallery) {
                        children = ((Div.Gallery) div).value.items;
                    } else if (div instanceof Div.Pager) {
                        children = ((Div.Pager) div).value.items;
                    } else {
                        ArrayList list;
                        if (div instanceof Div.Tabs) {
                            Iterable<DivTabs.Item> items = (Iterable) ((Div.Tabs) div).value.items;
                            list = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                            children = list;
                            for (DivTabs.Item item : items) {
                                list.add(item.div);
                            }
                        } else {
                            if (!(div instanceof Div.State)) {
                                // A Div subtype outside the types listed here stops the walk with
                                // NoBranchMatchedException.
                                throw new NoBranchMatchedException();
                            }
                            Iterable<DivState.Entry> states = (Iterable) ((Div.State) div).value.states;
                            list = new ArrayList<>();
                            children = list;
                            // States without a div are skipped
                            for (DivState.Entry entry : states) {
                                Div child = entry.div;
                                if (child == null) {
                                    continue;
                                }
                                list.add(child);
                            }
                        }
                    }
                }
                this.children = children;
            }
            // Children are handed back one by one, and the iterator decides whether a container
            // child gets its own cursor. Once the index passes the end, onFinished is called and
            // null is returned.
            if (index < children.size()) {
                result = (Div) children.get(index++);
            } else {
                UnaryFunction<Div, UnitValue> onFinished = this.onFinished;
                if (onFinished != null) {
                    onFinished.invoke(div);
                }
            }
            return result;
        }
    }

    public final class DalvaRoIterator extends BaseIterator<Div> {
        /**
         * Cursor stack: its top is the node being walked, and its size is the depth compared with
         * maxDepth.
         */
        public final RingDeque<TreeNode> stack;

        public DalvaRoIterator(Div div) {
            NullChecks.checkParameter(DalvaRoWalker.this, "this$0");
            NullChecks.checkParameter(div, "root");
            this.state = IteratorState.NotReady;
            RingDeque<TreeNode> deque = new RingDeque<>();
            // A non-container root gets a SingleNode, so the walk yields just that div.
            deque.addLast(DivUtilsKt.isContainer(div) ? new ChildrenNode(div, DalvaRoWalker.this.predicate, DalvaRoWalker.this.onFinished) : new SingleNode(div));
            this.stack = deque;
        }

        /** Hands the walk's next div to the base iterator, or ends the iteration. */
        @Override
        public final void computeNext() {
            Div next = nextDiv();
            if (next != null) {
                setNext(next);
            } else {
                done();
            }
        }

        public final Div nextDiv() {
            RingDeque stack = this.stack;
            Object obj;
            if (stack.isEmpty()) {
                obj = null;
            } else {
                Object[] elements = stack.elements;
                int head = stack.head;
                // Peeks at the last element without removing it: lastIndex offset by head, wrapped
                // around the backing array.
                obj = elements[stack.wrapIndex(ListIndexes.lastIndex(stack) + head)];
            }
            TreeNode treeNode = (TreeNode) obj;
            if (treeNode == null) {
                return null;
            }
            Div next = treeNode.next();
            if (next == null) {
                // Popping and recursing continues with the parent cursor; an empty stack ends the
                // walk with null.
                stack.removeLast();
                next = nextDiv();
            } else if (!NullChecks.areEqual(next, treeNode.current()) && DivUtilsKt.isContainer(next)) {
                int depth = stack.size;
                DalvaRoWalker dalvaRoWalker = DalvaRoWalker.this;
                if (depth < dalvaRoWalker.maxDepth) {
                    stack.addLast(DivUtilsKt.isContainer(next) ? new ChildrenNode(next, dalvaRoWalker.predicate, dalvaRoWalker.onFinished) : new SingleNode(next));
                    // The recursive call asks the new cursor, which yields the container if
                    // predicate accepts it or is popped if not, letting the walk move on to the
                    // next sibling.
                    next = nextDiv();
                }
            }
            return next;
        }
    }

    /**
     * Cursor for a non-container div: yields its div once, then null.
     */
    public static final class SingleNode implements TreeNode {
        public boolean consumed;
        public final Div div;

        public SingleNode(Div div) {
            NullChecks.checkParameter(div, "div");
            this.div = div;
        }

        @Override
        public final Div current() {
            return this.div;
        }

        @Override
        public final Div next() {
            if (this.consumed) {
                return null;
            }
            this.consumed = true;
            return this.div;
        }
    }

    public DalvaRoWalker(Div root, UnaryFunction<? super Div, Boolean> predicate, UnaryFunction<? super Div, UnitValue> onFinished, int maxDepth) {
        this.root = root;
        this.predicate = (UnaryFunction<Div, Boolean>) predicate;
        this.onFinished = (UnaryFunction<Div, UnitValue>) onFinished;
        this.maxDepth = maxDepth;
    }

    @Override
    public final Iterator<Div> iterator() {
        return new DalvaRoIterator(this.root);
    }
}

/*
 * An integer variant picks the rule, and test checks a single value of the type that variant
 * expects. The same number can mean a different rule than in ConstraintValidator: variant 1 here
 * checks a Double in [0, 1], not a String. isValid passes any list with at least one element for
 * every variant.
 */
package app.validation;

import java.util.List;
import validator.ListValidator;
import validator.Predicate;

/* Shared validator; the variant picks which rule is applied. */
public final class FieldValidator implements Predicate, ListValidator {
    /**
     * Read on every call to test and isValid, and final, so an instance keeps its rule.
     */
    public final int variant;

    public FieldValidator(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean test(Object o) {
        // A wrong boxed type for the variant throws ClassCastException, and null throws
        // NullPointerException.
        switch (variant) {
            case 1: {
                double doubleValue = (Double) o;
                // Inclusive: 0.0 and 1.0 pass, -0.1 fails, and NaN fails because both comparisons
                // are false.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 2: {
                long longValue = (Long) o;
                // Zero counts as valid; only negative Longs such as -1 fail.
                return longValue >= 0L;
            }
            case 3: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 5: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 8: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 9: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 10: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 11: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 13: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 14: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 15: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 16: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 17: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 27: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 28: {
                String s = (String) o;
                return s.length() >= 1;
            }
            default: {
                // Unlisted variants, including list variants such as 7, are cast to String and
                // must be non-empty.
                String s = (String) o;
                return s.length() >= 1;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Every branch, default included, returns size >= 1, so an empty list fails, one element
        // passes, and a null list throws NullPointerException.
        switch (variant) {
            case 7:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 18:
                return list.size() >= 1;
            case 24:
                return list.size() >= 1;
            case 25:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }
}

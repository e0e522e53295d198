/*
 * One instance answers either a per-value check through test or a list-size check through isValid,
 * depending on its variant. Numbers missing from a switch fall to its default: variant 6 given to
 * test is checked as a non-negative Long.
 */
package app.validation;

import java.util.List;
import validator.ListValidator;
import validator.Predicate;

/* Shared validator; the variant picks which rule is applied. */
public final class ConstraintValidator implements Predicate, ListValidator {
    /**
     * Both methods read this on every call, and because it is final the rule an instance applies
     * is fixed at construction.
     */
    public final int variant;

    public ConstraintValidator(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean test(Object o) {
        // Each case casts o to the boxed type its rule expects, so a value of another type throws
        // ClassCastException and null throws NullPointerException. String cases reject only the
        // empty string, so a single space passes.
        switch (variant) {
            case 0: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 1: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 2: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 3: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 4: {
                long longValue = (Long) o;
                // Inclusive at both ends: 0 and 360 pass, while -1 and 361 fail.
                return longValue >= 0L && longValue <= 360L;
            }
            case 5: {
                long longValue = (Long) o;
                return longValue >= 0L && longValue <= 360L;
            }
            case 8: {
                double doubleValue = (Double) o;
                // Strictly positive: 0.0 fails, and so does NaN, since every comparison with NaN
                // is false.
                return doubleValue > 0.0;
            }
            case 11: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 15: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 16: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 18: {
                double doubleValue = (Double) o;
                // Inclusive unit range: 0.0 and 1.0 pass, 1.5 fails.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 20: {
                String s = (String) o;
                return s.length() >= 1;
            }
            case 22: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            case 28: {
                long longValue = (Long) o;
                return longValue >= 0L;
            }
            default: {
                // Any other number, including list variants such as 6, is treated as a Long that
                // must be non-negative.
                long longValue = (Long) o;
                return longValue >= 0L;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Only variant 6 needs two elements; every other variant, listed or not, accepts any list
        // of one or more, and a null list throws NullPointerException.
        switch (variant) {
            case 6:
                return list.size() >= 2;
            case 10:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 13:
                return list.size() >= 1;
            case 14:
                return list.size() >= 1;
            case 17:
                return list.size() >= 1;
            case 19:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            case 23:
                return list.size() >= 1;
            case 24:
                return list.size() >= 1;
            case 25:
                return list.size() >= 1;
            case 26:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }
}

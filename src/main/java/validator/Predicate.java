package validator;

/** A yes/no check of one value. */
public interface Predicate {
    boolean test(Object o);
}

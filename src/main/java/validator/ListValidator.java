package validator;

import java.util.List;

/** A yes/no check of a whole list. */
public interface ListValidator {
    boolean isValid(List list);
}

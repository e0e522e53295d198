package holder;

/** Marks a class that holds a value. */
public interface ValueHolder {
}

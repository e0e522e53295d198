package property;

/** A typed property. */
public interface Property<T> {
}

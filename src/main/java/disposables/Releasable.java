package disposables;

/** Something that can be released. */
public interface Releasable {
}

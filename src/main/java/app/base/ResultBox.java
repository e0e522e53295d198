/*
 * Empty generic holder passed to the result handlers registered in the base activity and fragment
 * constructors.
 */
package app.base;

public final class ResultBox<Input, Result> {
}

/*
 * Subinterface of BaseListener that adds no members of its own.
 */
package unnamed;

public interface TypedListener<T> extends BaseListener<T> {
}

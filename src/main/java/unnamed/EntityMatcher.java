/*
 * Classifies a Disposable as valid, pending or expired through three separate checks.
 */
package unnamed;

public interface EntityMatcher
{
    boolean isValid(Disposable disposable);
    boolean isPending(Disposable disposable);
    boolean isExpired(Disposable disposable);
}

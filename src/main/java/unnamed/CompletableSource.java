package unnamed;

/**
 * A source that only completes or fails; the AutoDispose scope of a subscription is one.
 */
@FunctionalInterface
public interface CompletableSource {
    void subscribe(ResultListener observer);
}

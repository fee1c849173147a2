/*
 * Maps an EventProvider's current event through its mapper and returns a CompletionSource that
 * completes once the provider's event stream reaches the mapped value. Mapping failures become
 * error completions, except that a BoundaryException may be handed to a registered observer.
 */
package unnamed;

import java.util.Comparator;

public final class ResultHelper {
    /**
     * Orders any Comparable by its own compareTo.
     */
    public static final Comparator<Comparable<Object>> NATURAL_ORDER = (Comparable::compareTo);

    public static <E> CompletionSource execute(EventProvider<E> query) throws EventException {
        return executeWithRecovery(query, true);
    }

    public static <E> CompletionSource executeWithRecovery(
        EventProvider<E> query, boolean sendObserver) throws EventException {
        E id = query.currentEvent();

        EventMapper<E> consumer = query.mapper();

        // With no current event there is nothing to map, so this throws instead of returning a
        // completion.
        if (id == null) {
            throw new NoEventException();
        }

        Object request;
        try {
            request = consumer.apply(id);
        } catch (Exception e) {
            // With sendObserver set and an observer registered, the BoundaryException counts as
            // handled: the result completes, or errors with whatever the observer throws; with no
            // observer it is rethrown.
            if (sendObserver && e instanceof BoundaryException) {
                ExceptionConsumer observer = ObserverRegistry.getObserver();
                if (observer != null) {
                    try {
                        observer.accept((BoundaryException) e);
                    } catch (Throwable cause) {
                        return Completions.error(cause);
                    }
                    return Completions.complete();
                }

                throw e;
            }
            return Completions.error(e);
        }
        return findFirst(query.events(), request);
    }

    public static <E> CompletionSource findFirstMatching(EventStream<E> results,
                                                     E id, Comparator<E> idComparator) {

        ThrowingPredicate<E> predicate;
        if (idComparator != null) {
            // The wait ends at the first element not less than the target, so target 5 over 3, 4,
            // 6 ends at 6 although 5 never appears.
            predicate = (E e) -> idComparator.compare(e, id) >= 0;
        } else {
            predicate = (E e) -> e.equals(id);
        }

        return results
                .takeUntil(predicate)
                .ignoreElements();
    }

    public static <E> CompletionSource findFirst(EventStream<E> results, E id) {
        Comparator<E> comparator = null;
        // Comparable targets use natural order, so a later value also ends the wait; other targets
        // need an equals match.
        if (id instanceof Comparable) {
            return findFirstMatching(results, id, (Comparator<E>) NATURAL_ORDER);
        }

        return findFirstMatching(results, id, comparator);
    }
}

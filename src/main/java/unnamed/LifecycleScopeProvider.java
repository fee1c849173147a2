/*
 * Maps a Lifecycle to an AutoDispose-style scope source. The Lifecycle is wrapped once in a
 * LifecycleEventsObservable, which serves two purposes: it is the event stream returned by
 * lifecycle(), and it supplies the latest event for peekLifecycle(). An EventMapper turns the last
 * seen event into the event that should end the scope. The factory methods chain from an owner, to
 * a lifecycle plus a fixed end event, to the public constructor. requestScope() hands this
 * provider to ResultHelper.execute.
 */
package unnamed;

import autodispose2.androidx.lifecycle.LifecycleEventsObservable;
import io.reactivex.rxjava3.core.Observable;

/**
 * A {@link LifecycleScopeProvider} uses a provided {@link Lifecycle} to return the
 * appropriate disposal event corresponding to when a consumer should unsubscribe.
 */
public final class LifecycleScopeProvider implements LifecycleScopeSource<Lifecycle.Event> {
    public final EventMapper<Lifecycle.Event> correspondingEvents;
    public final LifecycleEventsObservable lifecycleEvents;

    // Map the lifecycle events to pre-determined corresponding event
    private static final EventMapper<Lifecycle.Event> END_EVENT_MAPPER = lastEvent -> {
        switch (lastEvent) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            default:
                throw new LifecycleFinishedException("Lifecycle has ended! Last event was " + lastEvent);
        }
    };

    public LifecycleScopeProvider(Lifecycle lifecycle, EventMapper<Lifecycle.Event> correspondingEvents) {
        // The observable is built once per provider, so lifecycle() and peekLifecycle() read the
        // same stream and the same stored value.
        this.lifecycleEvents = new LifecycleEventsObservable(lifecycle);
        this.correspondingEvents = correspondingEvents;
    }

    public static LifecycleScopeProvider create(Lifecycle lifecycle, EventMapper<Lifecycle.Event> correspondingEvents) {
        return new LifecycleScopeProvider(lifecycle, correspondingEvents);
    }

    public static LifecycleScopeProvider createWithEvent(Lifecycle lifecycle, Lifecycle.Event predeterminedEvent) {
        // The constant mapper means every start point ends at the same event: with ON_STOP given,
        // a subscription made after ON_CREATE or after ON_RESUME both end at ON_STOP.
        return create(lifecycle, new ConstantEventFunction(predeterminedEvent));
    }

    /**
     * Construct a {@link LifecycleScopeProvider} using a {@link LifecycleHost} and
     * {@link Lifecycle.Event} predetermining the disposal point.
     */
    public static LifecycleScopeProvider createForOwner(LifecycleHost host, Lifecycle.Event predeterminedEvent) {
        return createWithEvent(host.getLifecycle(), predeterminedEvent);
    }

    @Override
    public Lifecycle.Event peekLifecycle() {
        // Backfilling first seeds the observable from the lifecycle's current state, so a peek
        // made before any subscriber has seen an event still returns a value that matches the
        // lifecycle.
        lifecycleEvents.backfillEvents();
        return lifecycleEvents.getValue();
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return lifecycleEvents;
    }

    @Override
    public EventMapper<Lifecycle.Event> getCorrespondingEvents() {
        return correspondingEvents;
    }

    @Override
    public gp2 requestScope() {
        return ResultHelper.execute(this);
    }

    /**
     * Ignores the last event and always returns the event fixed at construction, so the mapper
     * itself never throws the declared StateException.
     */
    public static class ConstantEventFunction implements EventMapper<Lifecycle.Event> {

        public final Lifecycle.Event event;

        public ConstantEventFunction(Lifecycle.Event event) {
            this.event = event;
        }

        @Override
        public Lifecycle.Event apply(Lifecycle.Event lastEvent) throws StateException {
            return event;
        }
    }
}

package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The AutoDispose scope of a lifecycle owner: it completes once the owner's lifecycle reaches the
 * given event, or at once if the owner is already destroyed. Subscribe to it on the main thread.
 */
public final class LifecycleScopes {

    public static CompletableSource scope(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return observer -> {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                observer.onSubscribe(DisposableHelper2.DISPOSED);
                observer.onComplete();
                return;
            }
            EndEventObserver end = new EndEventObserver(lifecycle, untilEvent, observer);
            observer.onSubscribe(end);
            lifecycle.addObserver(end);
        };
    }

    public static final class EndEventObserver extends OnceDisposable implements LifecycleEventObserver {
        public final Lifecycle lifecycle;
        public final Lifecycle.Event untilEvent;
        public final ResultListener observer;

        public EndEventObserver(Lifecycle lifecycle, Lifecycle.Event untilEvent, ResultListener observer) {
            this.lifecycle = lifecycle;
            this.untilEvent = untilEvent;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Events come in lifecycle order, so the first one at or past untilEvent ends the scope.
            if (!isDisposed() && event.compareTo(untilEvent) >= 0) {
                dispose();
                observer.onComplete();
            }
        }

        @Override
        public void onDispose() {
            lifecycle.removeObserver(this);
        }
    }
}

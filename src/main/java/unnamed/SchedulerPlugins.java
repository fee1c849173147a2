package unnamed;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {

    public static volatile ThrowingFunction<Callable<Scheduler>, Scheduler> callableHandler;

    public static volatile ThrowingFunction<Scheduler, Scheduler> schedulerHandler;

    /**
     * Apply the registered handler to the supplied value; propagate any thrown
     * exception via {@link ErrorHandler#propagate(Throwable)}.
     */
    public static <T, R> R applyHandler(ThrowingFunction<T, R> handler, T value) {
        try {
            return handler.apply(value);
        } catch (Throwable e) {
            ErrorHandler.propagate(e);
            // Unreachable when propagate throws; it lets the compiler accept the method as never
            // returning normally.
            throw null; // propagate() always throws
        }
    }

    /**
     * Apply the callable-scheduler handler and validate the result is non-null.
     */
    public static Scheduler applyCallableHandler(
            ThrowingFunction<Callable<Scheduler>, Scheduler> handler,
            Callable<Scheduler> scheduler) {
        // A handler returning null is rejected here, so callers never receive a null Scheduler.
        Scheduler result = applyHandler(handler, scheduler);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    /**
     * Call the scheduler callable directly (no handler installed) and validate.
     */
    public static Scheduler callNonNull(Callable<Scheduler> scheduler) {
        try {
            // The null check sits inside the try, so its NullPointerException also goes through
            // ErrorHandler.propagate.
            Scheduler result = scheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable e) {
            ErrorHandler.propagate(e);
            throw null; // propagate() always throws
        }
    }

    /**
     * Resolve a {@link Scheduler} from a factory callable, running through any
     * installed {@link #callableHandler}.
     */
    public static Scheduler resolveScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) throw new NullPointerException("scheduler == null");

        // The volatile field is read once into a local so a concurrent change cannot slip in
        // between the null test and the call.
        ThrowingFunction<Callable<Scheduler>, Scheduler> handler = callableHandler;
        return handler == null
                ? callNonNull(scheduler)
                : applyCallableHandler(handler, scheduler);
    }

    /**
     * Pass the resolved scheduler through any installed {@link #schedulerHandler}.
     */
    public static Scheduler decorateScheduler(Scheduler scheduler) {
        if (scheduler == null) throw new NullPointerException("scheduler == null");

        // Same single read of the volatile field; with no handler installed the scheduler is
        // returned as given.
        ThrowingFunction<Scheduler, Scheduler> handler = schedulerHandler;
        return handler == null ? scheduler : applyHandler(handler, scheduler);
    }
}

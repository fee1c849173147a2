package unnamed;

/**
 * Base of the value-less sources made by Observable.ignoreElements.
 */
public abstract class Completable {

    public abstract void subscribeActual(ResultListener observer);
}

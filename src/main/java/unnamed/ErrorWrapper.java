package unnamed;

/**
 * Carries an error that reached an observer without an onError callback.
 */
public final class ErrorWrapper extends RuntimeException {

    public ErrorWrapper(Throwable e) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", e);
    }
}

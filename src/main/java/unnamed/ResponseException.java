package unnamed;

/**
 * Base of the exceptions that carry a description and a cause (WrappedException).
 */
public class ResponseException extends Exception {
    public ResponseException(String desc, Throwable throwable) {
        super(desc, throwable);
    }
}

/*
 * A TException that carries a message; both constructors pass that message to the superclass.
 */
package unnamed;

public class ValidationException extends TException {
    public ValidationException(int errorCode, String message) {
        super(message);
    }

    public ValidationException(String message) {
        super(message);
    }
}

/*
 * Checked exception built from a message, a wrapped exception, or a message plus cause.
 */
package unnamed;

public class TaskException extends Exception {

    public TaskException(String s) {
        super(s);
    }

    public TaskException(Exception e) {
        super(e);
    }

    public TaskException(String s, Throwable throwable) {
        super(s, throwable);
    }
}

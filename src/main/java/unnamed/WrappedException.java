/*
 * Passes a description and cause unchanged to ResponseException's constructor.
 */
package unnamed;

public class WrappedException extends ResponseException
{
    public WrappedException(String desc, Throwable throwable) {
        super(desc, throwable);
    }
}

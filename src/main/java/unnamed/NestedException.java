package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Exception that can hold a nested 'cause' exception, a stream error and an
 * error detail.
 */
public class NestedException extends Exception
{
    public StreamError info = null;
    public ErrorDetail detail = null;
    public Throwable nestedCause = null;

    public NestedException()
    {
    }

    public NestedException(StreamError info) {
        this.info = info;
    }

    public NestedException(String msg)
    {
        super(msg);
    }

    /**
     * Use this constructor to support nested exceptions
     */
    public NestedException(String msg, Throwable cause)
    {
        super(msg);
        this.nestedCause = cause;
    }

    /**
     * Use this constructor to support nested exceptions
     */
    public NestedException(Throwable cause)
    {
        this.nestedCause = cause;
    }

    public Throwable getNestedCause()
    {
        return nestedCause;
    }

    /**
     * Returns the detail message string of this throwable.
     *
     * @return the detail message string of this <tt>Throwable</tt> instance
     *         (which may be <tt>null</tt>).
     */
    @Override
    public String getMessage()
    {
        // Fallback order: the message given at construction wins, then detail, then info. Returns
        // null when none is set.
        String ret = super.getMessage();
        if (ret == null && detail != null) {
            return detail.toString();
        }
        if (ret == null && info != null) {
            ret = info.toString();
        }
        return ret;
    }

    @Override
    public void printStackTrace()
    {
        // Goes through the PrintStream overload so the nested cause is printed here too.
        printStackTrace(System.err);
    }

    /**
     * Prints this <code>Throwable</code> and its backtrace to the specified
     * print stream, followed by the nested exception if there is one.
     * @see #printStackTrace
     * @param s <code>PrintStream</code> to use for output
     */
    @Override
    public void printStackTrace(PrintStream s)
    {
        // nestedCause is not handed to the Throwable constructor, so the base trace does not show
        // it. It is appended here after a separator line.
        super.printStackTrace(s);
        if (nestedCause != null) {
            s.println("Nested Exception: ");
            nestedCause.printStackTrace(s);
        }
    }

    /**
     * Prints this <code>Throwable</code> and its backtrace to the specified
     * print writer. Same as printStackTrace(PrintStream s), except that the
     * stream is a <tt>PrintWriter</tt>.
     * 
     * @param s <code>PrintWriter</code> to use for output
     * @see #printStackTrace
     */
    @Override
    public void printStackTrace(PrintWriter s)
    {
        // Mirrors the PrintStream overload so both outputs keep the same layout.
        super.printStackTrace(s);
        if (nestedCause != null) {
            s.println("Nested Exception: ");
            nestedCause.printStackTrace(s);
        }
    }

    @Override
    public String toString()
    {
        StringBuilder strBufr = new StringBuilder();
        // Reads the raw message, not getMessage(), so detail or info are not printed twice. Detail
        // and info are joined with no separator, and a bare message still ends in ": ".
        String ret = super.getMessage();
        if (ret != null) {
            strBufr.append(ret).append(": ");
        }
        if (detail != null) {
            strBufr.append(detail);
        }
        if (info != null) {
            strBufr.append(info);
        }
        if (nestedCause != null) {
            // The cause's own toString is used here, not its full stack trace.
            strBufr.append("\n  -- caused by: ").append(nestedCause);

        }
        return strBufr.toString();
    }
}

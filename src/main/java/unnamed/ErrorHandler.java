package unnamed;

/**
 * Error helpers of the Rx classes.
 */
public final class ErrorHandler {

    /**
     * Errors the virtual machine cannot recover from are thrown on at once instead of being
     * delivered to an observer.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Always throws: an unchecked error as it is, a checked one wrapped in a RuntimeException. The
     * return type lets callers write {@code throw ErrorHandler.propagate(t)}.
     */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}

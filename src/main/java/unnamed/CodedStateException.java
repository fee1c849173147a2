package unnamed;

/**
 * Unchecked, so no caller must declare it; it carries no message.
 */
public final class CodedStateException extends IllegalStateException {

    // The arguments are not retained.
    public CodedStateException(final StateContext context, final int resultCode, final long typeCode) {
    }
}

package unnamed;

/**
 * A codec of JsonConverter2's list: tells whether it handles a class and turns a value into its
 * JSON form.
 */
public interface JsonCodec {
    boolean supports(Class<?> cls);

    Object serialize(Object value);
}

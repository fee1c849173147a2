/*
 * Adds a method that builds a Task from decode options to an encoder of LoadData.
 */
package unnamed;

public interface TaskFactory<T> extends Encoder<LoadData<T>> {
    Task create(DecodeOptions decodeOptions);
}

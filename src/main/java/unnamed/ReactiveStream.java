/*
 * Base stream type whose operator methods wrap the current stream in a new operator object and
 * pass it through RxPlugins.onAssembly. The default buffer size is read once, when the class
 * loads.
 */
package unnamed;

public abstract class ReactiveStream<T> {

    public static final int BUFFER_SIZE;

    public final ReactiveStream<T> buffer() {
        return bufferWith(getBufferSize(), false, true);
    }

   public final ReactiveStream<T> bufferWith(int size, boolean ignoreOnComplete, boolean ignoreOnError) {
        ObjectHelper.verifyPositive(size, "capacity");
        return RxPlugins.onAssembly(new BufferOperator<>(this, size, ignoreOnError, ignoreOnComplete, Functions.EMPTY_ACTION));
    }

    static {
        // Reads the rx3.buffer-size system property, defaulting to 128. Values below 1 are raised
        // to 1, so buffer() never passes a zero capacity to verifyPositive.
        int i = Math.max(1, Integer.getInteger("rx3.buffer-size", 128).intValue());
        BUFFER_SIZE = i;
    }

    public static int getBufferSize() {
        return BUFFER_SIZE;
    }

    public final ReactiveStream<T> onBackpressureDrop() {
        return RxPlugins.onAssembly(new SilentObserver<>(this));
    }

    public final ReactiveStream<T> onBackpressureLatest() {
        return RxPlugins.onAssembly(new SingleUpstreamOperator<>(this));
    }
}

package unnamed;

public abstract class ReactiveStream {

    public static final int BUFFER_SIZE;

    public final ReactiveStream buffer() {
        return bufferWith(getBufferSize(), false, true);
    }

   public final ReactiveStream bufferWith(int size, boolean ignoreOnComplete, boolean ignoreOnError) {
        ArgumentChecks.verifyPositive(size, "capacity");
        return RxPlugins.onAssembly(new BufferOperator<>(this, size, ignoreOnError, ignoreOnComplete, StandardFunctions.EMPTY_ACTION));
    }

    static {
        int i = Math.max(1, Integer.getInteger("rx3.buffer-size", 128).intValue());
        BUFFER_SIZE = i;
    }

    public static int getBufferSize() {
        return BUFFER_SIZE;
    }

    public final ReactiveStream onBackpressureDrop() {
        return RxPlugins.onAssembly(new SilentObserver<>(this));
    }

    public final ReactiveStream onBackpressureLatest() {
        return RxPlugins.onAssembly(new SingleUpstreamOperator<>(this));
    }
}

package unnamed;

public final class PassThroughObservable<T> extends UpstreamObservable<T, T> {
    public PassThroughObservable(ReactiveStream<T> source) {
        super(source);
    }
}

/*
 * Base type for a push-based reactive source. Static factories and every operator wrap the current
 * source in a new operator object and pass it through the RxPlugins assembly hook, so a chain is
 * only built and nothing runs until subscribe. subscribe validates the observer, lets the
 * RxPlugins subscribe hook replace it, then calls the subclass's subscribeActual. The subscribe
 * helpers build a LambdaObserver from callbacks, subscribe it and return it as the Disposable for
 * cancelling.
 */
package unnamed;

import java.util.Objects;

public abstract class Observable<T> implements OnSubscribe<T> {
    
    public static <T> Observable<T> create(SubscribeAction<T> source) {
        // A null source fails immediately with a named NullPointerException rather than later, at
        // subscription time.
        Objects.requireNonNull(source, "source is null");
        return RxPlugins.onAssembly(new CreateObservable<>(source));
    }

    public static <T> Observable<T> just(T item) {
        // A null item is rejected here, before any subscriber exists.
        Objects.requireNonNull(item, "item is null");
        return RxPlugins.onAssembly(new ScalarSource(item));
    }

    @Override
    public final void subscribe(Observer<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            Observer<? super T> externalObserver = RxPlugins.onObservableSubscribe(this, observer);
            Objects.requireNonNull(externalObserver, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

            subscribeActual(externalObserver);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Unless throwIfFatal throws first, the throwable goes to the plugin error hook. It is
            // then rethrown as the cause of a NullPointerException, so callers only ever see an
            // unchecked exception type.
            ErrorHandler.throwIfFatal(ex); RxPlugins.onError(ex);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Called only from subscribe, with the observer that the plugin hook returned.
     */
    public abstract void subscribeActual(Observer<? super T> observer);

    public static int bufferSize() {
        return ReactiveStream.getBufferSize();
    }

    public final Completable ignoreElements() {
        return RxPlugins.onAssemblyCompletable(new ObservableWrapper(this));
    }

    public final Maybe<T> toMaybe() {
        return RxPlugins.onAssemblyMaybe(new SourceObservable<T>(this));
    }

    public final <R> Observable<R> compose(ObservableTransformer<? super T, ? extends R> composer) {
        // The transformer receives this Observable, and whatever it returns passes through wrap,
        // so a returned Observable is reused as it is.
        return wrap(((ObservableTransformer<T, R>) Objects.requireNonNull(composer, "composer is null")).apply(this));
    }

    public final Observable<T> doOnEach(
            Consumer<? super T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Action onAfterTerminate) {
        // All four callbacks are required; doOnNext and doOnError below fill the unused ones with
        // no-op defaults.
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        Objects.requireNonNull(onAfterTerminate, "onAfterTerminate is null");
        return RxPlugins.onAssembly(new DoOnEachObservable<>(this, onNext,
                onError, onComplete, onAfterTerminate));
    }

    public final Observable<T> doOnNext(Consumer<? super T> onNext) {
        return doOnEach(onNext, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }

    public final Observable<T> doOnError(Consumer<? super Throwable> onError) {
        return doOnEach(Functions.emptyConsumer(), onError, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }

    public final Observable<T> observeOn(Scheduler scheduler) {
        // Defaults: errors are not delayed, and the buffer size is the shared one from
        // ReactiveStream.
        return observeOn(scheduler, false, bufferSize());
    }
    public final Observable<T> observeOn(Scheduler scheduler, boolean delayError, int bufferSize) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        // A zero or negative buffer size is rejected before the operator is built.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        return RxPlugins.onAssembly(new ObservableObserveOn<>(this, scheduler, delayError, bufferSize));
    }

    public final Single<T> toSingle() {
        return RxPlugins.onAssemblySingle(new ResolvedValue<>(this, null));
    }

    // Returns the source itself when it already is an Observable, else wraps it.
    public static <T> Observable<T> wrap(OnSubscribe<T> source) {
        Objects.requireNonNull(source, "source is null");

        if (source instanceof Observable) {
            return RxPlugins.onAssembly((Observable<T>) source);
        }

        return RxPlugins.onAssembly(new ObservableFromSource<>(source));
    }

    public final Observable<T> take(long count) {
        // Example: take(-1) throws IllegalArgumentException, while take(0) and take(3) both build
        // an ObservableTake with that limit.
        if (count < 0) {
            throw new IllegalArgumentException("count >= 0 expected but it was " + count);
        }
        if (count == 0) {
            return RxPlugins.onAssembly(new ObservableTake<>(this, 0L));
        }
        else {
            return RxPlugins.onAssembly(new ObservableTake<>(this, count));
        }
    }

    public final Disposable subscribeNext(Consumer<? super T> onNext) {
        // Errors go to Functions.ERROR_CONSUMER, and completion to an empty action.
        return subscribeWithCallbacks(onNext,
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribeIgnoring() {
        return subscribeWithCallbacks(Functions.emptyConsumer(),
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribeWithError(Consumer<? super T> onNext,
                                                      Consumer<? super Throwable> onError) {
        return subscribeWithCallbacks(onNext, onError, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribeWithCallbacks(
            Consumer<? super T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete) {
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");

        LambdaObserver<T> ls = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());

        // subscribe runs before the return, so a synchronous source may deliver all its events
        // before the caller gets the Disposable.
        subscribe(ls);

        return ls;
    }

    public final <R> R as(Transformer2<T, ? extends R> converter) {
        // Unlike compose, the converter's result is returned without passing through wrap or any
        // assembly hook.
        return Objects.requireNonNull(converter, "converter is null").apply(this);
    }

    public final Observable<T> subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new ObservableSubscribeOn<>(this, scheduler));
    }

    public final Observable<T> takeUntil(ThrowingPredicate<? super T> stopPredicate) {
        Objects.requireNonNull(stopPredicate, "stopPredicate is null");
        return RxPlugins.onAssembly(new FilterObservable<>(this, stopPredicate));
    }

    public final ReactiveStream<T> toFlowableWithStrategy(BackpressureStrategy strategy) {
        Objects.requireNonNull(strategy, "strategy is null");
        ReactiveStream<T> f = new SourceWrapper<>(this);
        // DROP and LATEST use the ReactiveStream operators of the same name, and MISSING returns
        // the bare wrapper with no backpressure handling. ERROR goes through
        // FlowableOnBackpressureError. Any other strategy falls to default, which buffers.
        switch (strategy) {
        case DROP:
            return f.onBackpressureDrop();
        case LATEST:
            return f.onBackpressureLatest();
        case MISSING:
            return f;
        case ERROR:
            return RxPlugins.onAssemblyFlowable(new FlowableOnBackpressureError<>(f));
        default:
            return f.buffer();
        }
    }
}

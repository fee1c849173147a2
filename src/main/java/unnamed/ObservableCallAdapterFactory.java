package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit call adapter that lets the service interfaces return the app's own Observable<T>.
 * Each subscription runs a clone of the call on the subscribing thread (callers pick it with
 * subscribeOn) and emits the parsed body, then completes. A non-2xx answer goes to onError as a
 * retrofit2.HttpException, whose message reads "HTTP <code> <message>".
 */
public final class ObservableCallAdapterFactory extends CallAdapter.Factory {

    public static ObservableCallAdapterFactory create() {
        return new ObservableCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        final Type bodyType = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
        return new CallAdapter<Object, Observable<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Observable<Object> adapt(Call<Object> call) {
                return new BodyObservable(call);
            }
        };
    }

    static final class BodyObservable extends Observable<Object> {
        final Call<Object> originalCall;

        BodyObservable(Call<Object> originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public void subscribeActual(Observer<? super Object> observer) {
            final Call<Object> call = originalCall.clone();
            CallDisposable disposable = new CallDisposable(call);
            observer.onSubscribe(disposable);
            if (disposable.isDisposed()) {
                return;
            }
            Response<Object> response;
            try {
                response = call.execute();
            } catch (Throwable t) {
                if (!disposable.isDisposed()) {
                    observer.onError(t);
                }
                return;
            }
            if (disposable.isDisposed()) {
                return;
            }
            if (response.isSuccessful()) {
                observer.onNext(response.body());
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
            } else {
                observer.onError(new HttpException(response));
            }
        }
    }

    static final class CallDisposable implements Disposable {
        final Call<?> call;
        volatile boolean disposed;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

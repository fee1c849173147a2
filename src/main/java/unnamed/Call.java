/*
 * Cancellable, cloneable HTTP call whose typed retrofit Response is obtained synchronously by
 * execute or asynchronously through enqueue.
 */
package unnamed;

import okhttp3.Request;
import retrofit2.Response;
import java.io.IOException;

public interface Call<T> extends Cloneable {
    void cancel();

    Call<T> clone();

    void enqueue(ResponseCallback<T> responseCallback);

    boolean isCanceled();

    Request request();

    Response<T> execute() throws IOException;
}

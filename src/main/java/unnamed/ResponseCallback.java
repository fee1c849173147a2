package unnamed;

import retrofit2.Response;

/**
 * Receives the outcome of an asynchronous call.
 *
 * @param <T> result type
 */
public interface ResponseCallback<T> {

  void onResponse(Call<T> call, Response<T> response);

  /**
   * Gets the throwable that ended the call instead of a response.
   */
  void onFailure(Call<T> call, Throwable t);
}

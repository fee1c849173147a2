package unnamed;

/**
 * Receives the outcome of an asynchronous call.
 *
 * @param <T> result type
 */
public interface ResponseCallback<T> {

  void onResponse(h93<T> call, x93<T> response);

  /**
   * Gets the throwable that ended the call instead of a response.
   */
  void onFailure(h93<T> call, Throwable t);
}

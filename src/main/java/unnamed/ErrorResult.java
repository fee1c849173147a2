/*
 * A Completable that, for each subscriber, reports the stored error through EmptyDisposable.error
 * instead of completing.
 */
package unnamed;

public final class ErrorResult extends Completable {
  public final Throwable error;
  
  public ErrorResult(Throwable error) {
    this.error = error;
  }
  
  @Override
  public void subscribeActual(ResultListener observer) {
    EmptyDisposable.error(error, observer);
  }
}

/*
 * Completable whose subscription completes its listener at once through EmptyDisposable.complete.
 */
package unnamed;

public final class DefaultCallback extends Completable {

	public static final Completable INSTANCE = new DefaultCallback();

	@Override
	public void subscribeActual(ResultListener callback2) {
		EmptyDisposable.complete(callback2);
	}
}

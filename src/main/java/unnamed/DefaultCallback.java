package unnamed;

public final class DefaultCallback extends CompletionSource {

	public static final CompletionSource INSTANCE = new DefaultCallback();

	/**
	 * Hands the callback straight to CompletionHelper.complete; all callers share INSTANCE.
	 */
	@Override
	public void dispatch(ResultListener callback2) {
		CompletionHelper.complete(callback2);
	}
}

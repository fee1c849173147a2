/*
 * Owns a ResultTaskImpl, exposes it as a ResultTask and lets the holder set its result or
 * exception; when built with a CancelToken, a cancel request on the token cancels the task.
 */
package unnamed;

public class ResultSource<TResult> {
    public final ResultTaskImpl<TResult> source = new ResultTaskImpl<>();

    public ResultSource() {
        // null constructor
    }

    public ResultSource(CancelToken executor) {
        executor.onCancelRequested(() -> getSource(ResultSource.this).cancel());
    }

    public static ResultTaskImpl getSource(ResultSource resultSource) {
        return resultSource.source;
    }

    public ResultTask<TResult> getTask() {
        return source;
    }

    public void setException(Exception ex) {
        source.setException(ex);
    }

    public void setResult(TResult result) {
        source.setResult(result);
    }
}

/*
 * Background task that checks the TaskRunner config for perf upload and, when it is enabled, asks
 * the TaskRunner singleton for this context to upload performance data. It logs after that call
 * returns, and it catches any exception and logs it, so run itself does not throw.
 */
package unnamed;

import android.content.Context;

public class PerfUploadTask extends TaskRunner2.BaseTask {

    public Context context;

    public PerfUploadTask(Context context) {
        this.context = context;
    }

    public final boolean shouldUpload() {
        return TaskRunner.getInstance(context).getConfig().isPerfUploadEnabled();
    }

    @Override
    public String getTaskId() {
        return "100887";
    }

    @Override
    public void run() {
        try {
            if (shouldUpload()) {
                TaskRunner.getInstance(context).uploadPerfData();
                Logger4.info(context.getPackageName() + " perf begin upload");
            }
        } catch (Exception e) {
            Logger4.error("fail to send perf data. " + e);
        }
    }
}

/*
 * Runs as a task that uploads events through the TaskRunner instance for this context. It does so
 * only while that runner's upload manager reports uploading enabled.
 */
package unnamed;

import android.content.Context;

/**
 * 数据上传任务
 */
public class EventUploadTask extends TaskRunner2.BaseTask {

    public Context context;

    public EventUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public String getTaskId() {
        // The same fixed id is returned for every instance.
        return "100886";
    }

    public final boolean isUploadAllowed() {
        return TaskRunner.getInstance(context).getUploadManager().isUploadEnabled();
    }

    @Override
    public void run() {
        // Any exception, including one from the enabled check, is logged and swallowed, so run
        // never throws to its caller.
        try {
            if (isUploadAllowed()) {
                Logger4.info(context.getPackageName() + " begin upload event");
                TaskRunner.getInstance(context).uploadEvents();
            }
        } catch (Exception e) {
            Logger4.error(e);
        }
    }
}

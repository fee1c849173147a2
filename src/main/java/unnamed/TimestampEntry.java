/*
 * Wraps a task and, once it finishes, records the current time in milliseconds under timestampKey
 * in the preferences obtained from the given TaskRunner2. Nothing is written when readOnly is
 * true.
 */
package unnamed;

public class TimestampEntry extends TaskRunner2.TaskWrapper {

    public final TaskRunner2 cache;

    public final boolean readOnly;

    public final String timestampKey;

    public TimestampEntry(TaskRunner2 cache, TaskRunner2.BaseTask task,
            boolean readOnly, String timestampKey) {
        super(task);
        this.cache = cache;
        this.readOnly = readOnly;
        this.timestampKey = timestampKey;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        if (!readOnly) {
            TaskRunner2.getPreferences(cache).edit().putLong(timestampKey, System.currentTimeMillis()).commit();
        }
    }

}

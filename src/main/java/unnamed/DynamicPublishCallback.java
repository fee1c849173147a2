/*
 * Receives the response to a post request and passes it to a DynamicPublishResultTask on the
 * activity's UI thread. The task reads the bubble flag and dialog back from this object.
 */
package unnamed;

import android.app.Activity;

import com.sydatra.ttcc.bean.BaseObjectBean;

public class DynamicPublishCallback implements Consumer<BaseObjectBean> {
    public final Activity activity;
    public final boolean bubble;
    public final BaseDialog dialog;

    public DynamicPublishCallback(DialogHelper helper, Activity activity, boolean isBubble, BaseDialog baseDialog) {
        this.activity = activity;
        bubble = isBubble;
        dialog = baseDialog;
    }

    @Override
    public void accept(BaseObjectBean baseObjectBean) throws Throwable {
        // Moved to the UI thread because the result task shows toasts and dismisses the dialog.
        activity.runOnUiThread(new DynamicPublishResultTask(this, baseObjectBean));
    }
}

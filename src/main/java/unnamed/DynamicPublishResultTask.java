/*
 * Applies a post result on the UI thread. Status 200 picks the bubble or diary success toast by
 * the callback's flag and dismisses its dialog; any other status shows the server message and
 * leaves the dialog open.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseObjectBean;

public class DynamicPublishResultTask implements Runnable {
    public final DynamicPublishCallback callback;
    public final BaseObjectBean result;

    public DynamicPublishResultTask(DynamicPublishCallback callback, BaseObjectBean baseObjectBean) {
        this.callback = callback;
        result = baseObjectBean;
    }

    @Override
    public void run() {
        if (result.getStatus() == 200) {
            if (callback.bubble) {
                UiDialogUtils.showToast("冒泡发布成功");
            } else {
                UiDialogUtils.showToast("发布日记成功，祝遇有缘人");
            }
            callback.dialog.dismiss();
        } else {
            UiDialogUtils.showToast("" + result.getMsg());
        }
        // The progress dialog is cleared in both branches.
        UiDialogUtils.dismissProgressDialog();
    }
}

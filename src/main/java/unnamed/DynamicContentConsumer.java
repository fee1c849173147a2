/*
 * Handles the response for a single dynamic post. The result is always applied on the activity's
 * UI thread, where it either fills the text view and DialogHelper or shows the server message. The
 * progress dialog is dismissed in both cases.
 */
package unnamed;

import android.widget.TextView;

import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;

public class DynamicContentConsumer implements Consumer<BaseObjectBean> {
    public final DialogHelper dynamicInfo;
    public final BaseActivity activity;
    public final TextView contentView;

    public DynamicContentConsumer(DialogHelper dynamicInfo, BaseActivity activity, TextView contentView) {
        this.dynamicInfo = dynamicInfo;
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void accept(BaseObjectBean bean) throws Throwable {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 200 counts as success. In that case the data must be a DynamicBean,
                // or the cast throws ClassCastException.
                if (bean.getStatus() == 200) {
                    DynamicBean dynamicBean = (DynamicBean) bean.getData();
                    contentView.setText(dynamicBean.getContent());
                    dynamicInfo.label = dynamicBean.getLabel();
                    dynamicInfo.content = dynamicBean.getContent();
                } else {
                    // The empty-string concatenation turns a null message into the text "null"
                    // instead of failing.
                    UiDialogUtils.showToast("" + bean.getMsg());
                }
                UiDialogUtils.dismissProgressDialog();
            }
        });

    }
}

/*
 * Wraps a Dialog whose only content is a 33dp square image, with a drawable loaded into it through
 * Glide. The constructor builds the dialog at once, so show, hide, dismiss and the cancel settings
 * all act on that one instance.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydatra.ttcc.R;

public class LoadingDialog {
    public Context context;
    public Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
        initView();
    }

    public final void initView() {
        this.dialog = new Dialog(this.context, R.style.Dialog_bocop);
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ImageUtils.dpToPx(this.context, 33), ImageUtils.dpToPx(this.context, 33)));
        Glide.with(this.context).load(R.drawable.ic_loading).into(imageView);
        this.dialog.setContentView(imageView);
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean flag) {
        this.dialog.setCancelable(flag);
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * hide makes the window invisible but keeps the dialog, unlike dismiss, so a later show can
     * reuse it.
     */
    public void hide() {
        this.dialog.hide();
    }
}

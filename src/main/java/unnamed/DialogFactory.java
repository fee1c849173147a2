package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

/**
 * Builds the plain dialogs of the view-binding screens (sign-in, wishes, awards, tips...) around an
 * inflated root view, on a transparent window so the layout's own background shows.
 */
public class DialogFactory {

    public static AlertDialog createDialog(View root) {
        return build(root.getContext(), root, true);
    }

    public static AlertDialog createDialog(Activity activity, View root, boolean cancelable) {
        return build(activity, root, cancelable);
    }

    /**
     * horizontalMarginDp is the gap in dp kept on each side between the dialog and the screen edge.
     */
    public static AlertDialog createDialog(Activity activity, View root, int horizontalMarginDp, boolean cancelable) {
        AlertDialog dialog = createDialog(activity, root, cancelable);
        dialog.setOnShowListener(d -> {
            float density = activity.getResources().getDisplayMetrics().density;
            int width = activity.getResources().getDisplayMetrics().widthPixels - (int) (2 * horizontalMarginDp * density);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        });
        return dialog;
    }

    private static AlertDialog build(Context context, View root, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}

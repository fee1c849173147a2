/*
 * Static helpers for screens. The show methods create a single shared progress dialog only when
 * none is showing, and dismissProgressDialog closes it. There is also a two-button confirm dialog
 * sized to the screen, one reused centered Toast, an image previewer, a reflective status bar
 * height lookup and a null-to-empty string helper. The progress dialog and the Toast live in
 * static fields, so every caller shares them.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.view.MyProgressDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import okhttp3.RequestBody;

import java.util.List;

public class UiDialogUtils {

    /**
     * Any exception from dismiss, such as one raised when the owning window is already gone, is
     * printed and swallowed. The field lets go of the dialog and its screen after a dismiss.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * content is the body, and buttonOneText and buttonTwoText the two button labels. A null title
     * hides the title view and shows twobuttn1 and twobuttn2, while an empty title still shows it. Both
     * buttons dismiss the dialog first and then call their listener with a null view, so listeners
     * must not use that argument.
     */
    public static void showTwoButtonDialog(Activity activity, String title, String content, String buttonOneText, String buttonTwoText, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        // The layout is inflated without a parent, so its width can only be set after it is
        // attached to the dialog.
        final Dialog dialog = new Dialog(activity, R.style.dialog_one);
        LinearLayout linearLayout = (LinearLayout)((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_two_button, null);
        TextView titleView = (TextView) linearLayout.findViewById(R.id.dialog_two_button_tv_title);
        TextView contentView = (TextView) linearLayout.findViewById(R.id.dialog_two_button_tv_context);
        TextView buttonOne = (TextView) linearLayout.findViewById(R.id.dialog_two_button_btn_one);
        TextView buttonTwo = (TextView) linearLayout.findViewById(R.id.dialog_two_button_btn_two);
        View findViewById = linearLayout.findViewById(R.id.twobuttn1);
        View findViewById2 = linearLayout.findViewById(R.id.twobuttn2);
        if (title == null) {
            titleView.setVisibility(View.GONE);
            findViewById.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else {
            titleView.setPadding(0, 0, 0, 5);
            titleView.setText(title);
            contentView.setText(content);
        }
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        buttonOne.setText(buttonOneText);
        buttonTwo.setText(buttonTwoText);
        final View.OnClickListener onClickListener3 = onClickListener;
        final View.OnClickListener onClickListener4 = onClickListener2;
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onClickListener3 != null) {
                    onClickListener3.onClick(null);
                }
            }
        });
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onClickListener4 != null) {
                    onClickListener4.onClick(null);
                }
            }
        });
        // Touching outside or pressing back closes the dialog without calling either listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(linearLayout);
        dialog.setCancelable(true);
        // Layout params exist only after setContentView attaches the view, so this must follow it.
        // The width becomes 80% of the screen, for example 864 px on a screen 1080 px wide.
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8d);
        linearLayout.setLayoutParams(layoutParams);
        dialog.show();
    }

    public static int getStatusBarHeight(Activity activity) {
        int i;
        try {
            // Reads the internal status_bar_height dimen id through reflection, then resolves it
            // to pixels; any failure, such as the class or field being absent, returns 0.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object newInstance = cls.newInstance();
            i = activity.getResources().getDimensionPixelSize(Integer.parseInt(cls.getField("status_bar_height").get(newInstance).toString()));
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return i;
    }

    public static String emptyIfNull(String str) {
        // TextUtils.isEmpty treats both null and empty as empty, so the result is never null.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public static void openImagePreview(Context context, int i, List<LocalMedia> list) {
        // The context is cast to Activity, so callers must pass one or a ClassCastException is
        // thrown; i is the index of the item shown first in list.
        PictureSelector.create((Activity) context)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.getInstance())
                .openExternalPreview(i, list);//第一个是当前显示项
    }

    public static void showToast(String str) {
        // One Toast is made on first use with the application context and centered. Later calls
        // only change its text, so a new message replaces the one on screen instead of queueing.
        if (toast == null) {
            toast = Toast.makeText(Baseapplicton.getContext(), str, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        if (toast != null) {
            toast.setText(str);
            toast.show();
        }
    }

    public static void logMessage(String tag, String message) {
    }

    public static void logWarning(String message) {
    }


    public static void logWithListener(final String tag, final RequestBody body, String message) {
    }

    public static void showProgressDialog(Context context) {
        if (context == null) {
            return;
        }
        // A new dialog is made only when none exists or the old one is hidden, so repeated calls
        // while loading show one dialog with the default text.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = MyProgressDialog.createDialog(context, "拼命加载中....");
            progressDialog.show();
        }
    }

    public static void showProgressDialogWithMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        // Follows the same rule as showProgressDialog; the message is ignored when a dialog is
        // already showing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = MyProgressDialog.createDialog(context, message);
            progressDialog.show();
        }
    }
    /**
     * Shared by both show methods and dismissProgressDialog, and set to null after a dismiss.
     */
    public static Dialog progressDialog;
    public static Toast toast;
    static {
        System.getProperty("line.separator");
    }



    }

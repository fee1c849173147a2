/*
 * Shows a greeting dialog whose tags are fetched from the server and returned to a listener on
 * tap, plus helpers for notification permission and settings. showPopup opens the dialog and
 * stores it in the static field. loadTags runs on open and on refresh: it signs a request with the
 * logged-in user's id and token and passes a successful list to addTagViews. Tapping a tag reports
 * its text, then dismisses and clears the stored dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.view.MyTextView;
import com.sydatra.ttcc.view.WrapLayout;

import io.rong.imkit.R;

import java.util.List;

public class ShareDialogHelper {
    /**
     * Shared between showPopup and the tag click handlers so a tap can close whichever dialog is
     * open; a newer showPopup overwrites it.
     */
    public static BaseDialog dialog;

    public static void showPopup(final BaseActivity activity, final OnTagSelectedListener listener) {
        UiDialogUtils.logWarning("...........");
        // The first callback fills the content WrapLayout as the dialog is set up. The second
        // reloads tags only when the clicked view is iv_refresh, and other clicks are ignored.
        dialog = DialogHelper.getInstance().showSayHelloDialog(activity,
                p -> loadTags(activity, (WrapLayout) p.getView(R.id.content), listener),
                (p, v, s) -> {
                    if (v.getId() == com.sydatra.ttcc.R.id.iv_refresh) {
                        loadTags(activity, (WrapLayout) p.getView(R.id.content), listener);
                    }
                });
    }

    public interface OnTagSelectedListener {
        void onTagSelected(String tag);
    }

    public static void fillTags(Context context, WrapLayout container,
                                List tags, OnTagSelectedListener listener) {
        addTagViews(context, container, tags, listener);
    }

    public static boolean canShow(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * Returns the package name read back through PackageManager, or null if the lookup throws.
     */
    public synchronized static String getAppPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadTags(Context context, final WrapLayout container,
                                final OnTagSelectedListener listener) {
        BaseModel model = new BaseModel();
        // The same stored user supplies the signed id, the token and the plain id, so PrefsStore
        // must hold a logged-in user before this runs.
        model.setSign(SignUtils.sign(PrefsStore.getLoginInfo().getAppUser().getId()));
        model.setToken(PrefsStore.getLoginInfo().getAppUser().getToken());
        model.setUserId(PrefsStore.getLoginInfo().getAppUser().getId());
        ApiClient.getInstance().getService().getSayHelloAccosteBySex(model)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new Observer<BaseObjectBean<java.util.List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<java.util.List<BaseBean>> objectBean) {
                        // Only status 200 fills the tags; any other status shows the server's
                        // message as a toast and leaves the container unchanged.
                        if (objectBean != null && objectBean.getStatus() == 200) {
                            fillTags(context, container, objectBean.getData(), listener);
                        } else {
                            UiDialogUtils.showToast(objectBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Request or stream errors show a fixed toast and also leave the container
                        // unchanged.
                        UiDialogUtils.showToast("获取打招呼失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void openNotificationSettings(Activity activity) {
        try {
            PackageManager pm = activity.getPackageManager();
            Intent intent = new Intent();
            // The package name and the uid are each put under two extra keys. If anything in this
            // block throws, for example when no activity handles the intent, the catch opens the
            // app details screen for the package instead.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getAppPackageName(activity));
            intent.putExtra("android.intent.extra.CHANNEL_ID", pm.getApplicationInfo(getAppPackageName(activity), 0).uid);
            intent.putExtra("app_package", getAppPackageName(activity));
            intent.putExtra("app_uid", pm.getApplicationInfo(getAppPackageName(activity), 0).uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getAppPackageName(activity), null);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    public static void addTagViews(Context context, WrapLayout container,
                                   java.util.List<BaseBean> tags, final OnTagSelectedListener listener) {
        // Clears the old tags first, so a refresh replaces the list rather than appending to it.
        container.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final MyTextView tv;
            // Users whose sex value is 1 get the shape_bule_bg background; any other value gets
            // shape_sex_age_bg.
            if (PrefsStore.getLoginInfo().getAppUser().getSex() == 1) {
                tv = new MyTextView(context, tags.get(i).getContent(), com.sydatra.ttcc.R.drawable.shape_bule_bg, 5, "#ffffff", 0);

            } else {
                tv = new MyTextView(context, tags.get(i).getContent(), com.sydatra.ttcc.R.drawable.shape_sex_age_bg, 5, "#ffffff", 0);
            }
            // The listener gets the tapped view's text. The static dialog is then dismissed and
            // set to null, so a second tap does not dismiss it again.
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagSelected(tv.getTextStr());
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
            container.addView(tv);
        }
    }
}

/*
 * Shows one loading dialog at a time on the main thread, tied to a weakly held activity. show and
 * postDismiss both post to a main-looper handler. show replaces the static instance when it
 * belongs to another activity, and dismiss tears the instance down by clearing its dialog, its
 * activity reference and the static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class LoadingHelper {
    public static String TAG = "LoadingUtils";
    public static LoadingHelper instance;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public WeakReference<Activity> activityRef;
    public LoadingDialog dialog;

    public LoadingHelper() {
    }

    public static LoadingHelper getInstance() {
        return instance;
    }

    public static void dismissCurrent() {
        LoadingHelper inst;
        if ((inst = getInstance()) != null) {
            inst.dismiss();
        }
    }

    /**
     * Reuses an existing dialog, so only the first attach decides which activity builds it; the
     * create flag only sets whether the dialog can be cancelled.
     */
    public void attach(Activity activity, boolean create) {
        activityRef = new WeakReference<>(activity);
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setCancelable(create);
    }

    public final boolean isActivityGone() {
        // isDestroyed is called only on API 17 and above; older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activityRef == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed();
        } else {
            return activityRef == null || activityRef.get().isFinishing();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            // Calls dismiss only while the dialog is showing and its activity is alive, but clears
            // every reference either way, so the next show always builds a new instance.
            if (dialog.isShowing() && !isActivityGone()) {
                dialog.dismiss();
                dialog.hide();
            }
            this.dialog = null;
        }
        this.activityRef = null;
        instance = null;
    }

    public static void postDismiss() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissCurrent();
            }
        });
    }

    public static void show(final Activity activity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Replace the current loader when it belongs to another activity.
                if (getInstance() == null || getInstance().activityRef.get() != activity) {
                    dismissCurrent();
                    instance = new LoadingHelper();
                    getInstance().attach(activity, true);
                }
                try {
                    getInstance().dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}

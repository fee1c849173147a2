package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shown on a given context.
 */
public class ToastUtils2 {

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}

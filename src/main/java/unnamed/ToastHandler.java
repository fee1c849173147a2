/*
 * Shows a message either from text or from a prepared Toast.
 */
package unnamed;

import android.widget.Toast;

public interface ToastHandler {

    void showText(CharSequence charSequence);

    void showToast(Toast toast);

}

/*
 * Consumes the back key by returning true, so back cannot dismiss the dialog; every other key
 * returns false and passes on.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键事件
 */
public final class KeyBackCancelListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

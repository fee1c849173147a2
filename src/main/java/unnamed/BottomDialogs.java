/*
 * Builds bottom dialogs with the bottom_dialog style; showBottomDialog puts the given content view
 * on a new builder and returns the created dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.sydatra.ttcc.R;

public class BottomDialogs {

    public static BottomDialog showBottomDialog(Context context, View contentView) {
        BottomDialog.BottomDialogBuilder builder = newBuilder(context);
        builder.setView(contentView);
        return builder.create();
    }

    public static BottomDialog.BottomDialogBuilder newBuilder(Context context) {
        return new BottomDialog.BottomDialogBuilder(context, R.style.bottom_dialog);
    }

}

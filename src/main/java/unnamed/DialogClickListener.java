package unnamed;

import android.view.View;

/**
 * Click callback of a BaseDialog: gets the clicked view among those registered with
 * Builder.addOnClickListener, the dialog's view holder and the dialog.
 */
public interface DialogClickListener {
    void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog);
}

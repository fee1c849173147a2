package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The view holder a BaseDialog hands to its DialogViewCallback and DialogClickListener: finds the
 * views of the dialog's layout by id.
 */
public class DialogHolder4 {
    private final View rootView;

    public DialogHolder4(View rootView) {
        this.rootView = rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) rootView.findViewById(id);
    }

    public DialogHolder4 setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public DialogHolder4 setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }
}

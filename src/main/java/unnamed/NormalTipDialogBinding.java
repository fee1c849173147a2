/*
 * A view binding for the normal tip dialog layout. It inflates the layout or takes an existing
 * view and looks up its four text views. bind either returns a binding with every view found or
 * throws naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.R;

public final class NormalTipDialogBinding {
    public final LinearLayout root;

    public final TextView tvCancel;

    public final TextView tvContent;

    public final TextView tvOk;

    public final TextView tvTitle;

    public NormalTipDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvContent, TextView tvOk, TextView tvTitle) {
        this.root = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    public static NormalTipDialogBinding bind(View view) {
        // i always holds the ID being looked up, so the exception names the first view that was
        // not found.
        int i = R.id.tv_cancel;
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            i = R.id.tv_content;
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            if (tvContent != null) {
                i = R.id.tv_ok;
                TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
                if (tvOk != null) {
                    // The title ID comes from a different R class than the other three views.
                    i = io.rong.imkit.R.id.tv_title;
                    TextView tvTitle = (TextView) view.findViewById(io.rong.imkit.R.id.tv_title);
                    if (tvTitle != null) {
                        // The bound view itself becomes the root, which assumes the layout's top
                        // level is a LinearLayout.
                        return new NormalTipDialogBinding((LinearLayout) view, tvCancel, tvContent, tvOk, tvTitle);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NormalTipDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, then added manually when attachToParent is true. The no-parent
        // overload passes null and false.
        View inflate = layoutInflater.inflate(com.sydatra.ttcc.R.layout.dialog_normal_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static NormalTipDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}

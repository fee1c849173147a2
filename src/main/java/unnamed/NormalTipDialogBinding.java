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

    public NormalTipDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = linearLayout;
        this.tvCancel = textView;
        this.tvContent = textView2;
        this.tvOk = textView3;
        this.tvTitle = textView4;
    }

    public static NormalTipDialogBinding bind(View view) {
        // i tracks the id being looked up, so the exception names the first view that is missing.
        int i = R.id.tv_cancel;
        TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
        if (textView != null) {
            i = R.id.tv_content;
            TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
            if (textView2 != null) {
                i = R.id.tv_ok;
                TextView textView3 = (TextView) view.findViewById(R.id.tv_ok);
                if (textView3 != null) {
                    i = io.rong.imkit.R.id.tv_title;
                    // The title id comes from the io.rong.imkit resources, unlike the other three.
                    TextView textView4 = (TextView) view.findViewById(io.rong.imkit.R.id.tv_title);
                    if (textView4 != null) {
                        // The layout root must be a LinearLayout for this cast.
                        return new NormalTipDialogBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NormalTipDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching, then added manually when z is true. The no-parent overload
        // passes null and false.
        View inflate = layoutInflater.inflate(com.sydatra.ttcc.R.layout.dialog_normal_tip, viewGroup, false);
        if (z) {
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

/*
 * View binding for the dialog_ql_type layout. inflate inflates the layout, adds it to the parent
 * if asked, and passes it to bind. bind looks up the three required TextViews tv_1, tv_2 and tv_3
 * and wraps them with the root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.ttcc.R;

public final class DialogQlTypeBinding {

    public final LinearLayout root;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public LinearLayout getRoot() {
        return root;
    }
    public static DialogQlTypeBinding bind(View view) {

        // viewId is updated before each lookup, so after a failed lookup it holds the first
        // missing id, and the exception message names that id.
        int viewId = R.id.tv_1;
        TextView tv1 = view.findViewById(viewId);
        if (tv1 != null) {
            viewId = R.id.tv_2;
            TextView tv2 = view.findViewById(viewId);
            if (tv2 != null) {
                viewId = R.id.tv_3;
                TextView tv3 = view.findViewById(viewId);
                if (tv3 != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new DialogQlTypeBinding((LinearLayout) view, tv1, tv2, tv3);
                }
            }
        }
        String resourceName;
        resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
    public DialogQlTypeBinding(LinearLayout linearLayout, TextView tv1, TextView tv2, TextView tv3) {
        root = linearLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    public static DialogQlTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogQlTypeBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout params are resolved; attaching happens below
        // through addView.
        View root = inflater.inflate(R.layout.dialog_ql_type, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }


}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

/**
 * Holds the views of activity_crazy_adventure_release, looked up once so callers need no
 * findViewById calls of their own.
 */
public final class CrazyAdventureReleaseBinding {
    public final ConstraintLayout root;

    public final EditText etContent;
    public final InLayoutBinding inLayout;
    public final LinearLayout llDiamond;
    public final LinearLayout llType;
    public final TextView tvDiamond;
    public final TextView tvSend;
    public final TextView tvTip;
    public final TextView tvType;

    public CrazyAdventureReleaseBinding(ConstraintLayout constraintLayout, EditText editText, InLayoutBinding inLayoutBinding, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = constraintLayout;
        this.etContent = editText;
        this.inLayout = inLayoutBinding;
        this.llDiamond = linearLayout;
        this.llType = linearLayout2;
        this.tvDiamond = textView;
        this.tvSend = textView2;
        this.tvTip = textView3;
        this.tvType = textView4;
    }

    /**
     * Every listed child is required, and the first one not found ends the lookup. The root must
     * be a ConstraintLayout, or the cast on return throws ClassCastException.
     */
    public static CrazyAdventureReleaseBinding bind(View view) {
        // Tracks the id of the view currently being looked up, for the error message.
        int id = R.id.et_content;
        EditText editText = (EditText) view.findViewById(R.id.et_content);
        if (editText != null) {
            id = R.id.in_layout;
            View findViewById = view.findViewById(R.id.in_layout);
            if (findViewById != null) {
                InLayoutBinding inLayoutBinding = InLayoutBinding.bind(findViewById);
                id = R.id.ll_diamond;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_diamond);
                if (linearLayout != null) {
                    id = R.id.ll_type;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_type);
                    if (linearLayout2 != null) {
                        id = R.id.tv_diamond;
                        TextView textView = (TextView) view.findViewById(R.id.tv_diamond);
                        if (textView != null) {
                            id = R.id.tv_send;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_send);
                            if (textView2 != null) {
                                id = R.id.tv_tip;
                                TextView textView3 = (TextView) view.findViewById(R.id.tv_tip);
                                if (textView3 != null) {
                                    id = R.id.tv_type;
                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_type);
                                    if (textView4 != null) {
                                        return new CrazyAdventureReleaseBinding((ConstraintLayout) view, editText, inLayoutBinding, linearLayout, linearLayout2, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CrazyAdventureReleaseBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout attributes have no container to build layout
        // params from, and the view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static CrazyAdventureReleaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false gives the root layout params from viewGroup,
        // while attaching stays under the caller's flag.
        View inflate = layoutInflater.inflate(R.layout.activity_crazy_adventure_release, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Gives typed access to the views of the activity_crazy_adventure_release layout. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only when every lookup succeeds. If any lookup fails, it
 * throws NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class CrazyAdventureReleaseBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public final EditText etContent;
    /**
     * Holds an InLayoutBinding built from the in_layout child rather than the raw view, so that
     * child's own views are reachable through it.
     */
    public final InLayoutBinding inLayout;
    public final LinearLayout llDiamond;
    public final LinearLayout llType;
    public final TextView tvDiamond;
    public final TextView tvSend;
    public final TextView tvTip;
    public final TextView tvType;

    public CrazyAdventureReleaseBinding(ConstraintLayout rootView, EditText etContent, InLayoutBinding inLayout, LinearLayout llDiamond, LinearLayout llType, TextView tvDiamond, TextView tvSend, TextView tvTip, TextView tvType) {
        this.root = rootView;
        this.etContent = etContent;
        this.inLayout = inLayout;
        this.llDiamond = llDiamond;
        this.llType = llType;
        this.tvDiamond = tvDiamond;
        this.tvSend = tvSend;
        this.tvTip = tvTip;
        this.tvType = tvType;
    }

    public static CrazyAdventureReleaseBinding bind(View view) {
        // Tracks the id of the view currently being looked up, for the error message.
        int id = R.id.et_content;
        EditText etContent = (EditText) view.findViewById(R.id.et_content);
        // Each lookup runs only after the one before it succeeds, so id always names the first
        // missing view. For example, if et_content is found but in_layout is not, control falls
        // out with id equal to R.id.in_layout.
        if (etContent != null) {
            id = R.id.in_layout;
            View findViewById = view.findViewById(R.id.in_layout);
            if (findViewById != null) {
                InLayoutBinding inLayout = InLayoutBinding.bind(findViewById);
                id = R.id.ll_diamond;
                LinearLayout llDiamond = (LinearLayout) view.findViewById(R.id.ll_diamond);
                if (llDiamond != null) {
                    id = R.id.ll_type;
                    LinearLayout llType = (LinearLayout) view.findViewById(R.id.ll_type);
                    if (llType != null) {
                        id = R.id.tv_diamond;
                        TextView tvDiamond = (TextView) view.findViewById(R.id.tv_diamond);
                        if (tvDiamond != null) {
                            id = R.id.tv_send;
                            TextView tvSend = (TextView) view.findViewById(R.id.tv_send);
                            if (tvSend != null) {
                                id = R.id.tv_tip;
                                TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
                                if (tvTip != null) {
                                    id = R.id.tv_type;
                                    TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                                    if (tvType != null) {
                                        // The root cast throws ClassCastException if the bound
                                        // view is not a ConstraintLayout.
                                        return new CrazyAdventureReleaseBinding((ConstraintLayout) view, etContent, inLayout, llDiamond, llType, tvDiamond, tvSend, tvTip, tvType);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CrazyAdventureReleaseBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static CrazyAdventureReleaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater build matching layout params, while false keeps it
        // from attaching; attaching happens below only when asked.
        View inflate = layoutInflater.inflate(R.layout.activity_crazy_adventure_release, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

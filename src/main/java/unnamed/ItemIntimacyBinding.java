/*
 * Binds the item_intimacy layout: a ConstraintLayout root holding an ImageFilterView and two
 * TextViews. inflate creates the tree without attaching it, optionally adds it to the parent, then
 * calls bind. bind resolves each child by ID and returns the binding, or throws with the resource
 * name of the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class ItemIntimacyBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView ivAvatar;
    public final TextView tvContent;
    public final TextView tvSm;

    public ItemIntimacyBinding(ConstraintLayout rootView,
                               ImageFilterView ivAvatar,
                               TextView tvContent,
                               TextView tvSm) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvSm = tvSm;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; inflating with attach false makes the
     * layout root, rather than the parent, the returned view.
     */
    public static ItemIntimacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_intimacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIntimacyBinding bind(View rootView) {
        // Lookups run in the order avatar, content, sm; id keeps the current one, so a break
        // reports exactly the view that was null.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = (ImageFilterView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = io.rong.callkit.R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sm;
            TextView tvSm = (TextView) rootView.findViewById(id);
            if (tvSm == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ItemIntimacyBinding((ConstraintLayout) rootView, ivAvatar, tvContent, tvSm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

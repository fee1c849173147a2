/*
 * Binds the item_look_me layout, exposing its ConstraintLayout root and the iv_avatar
 * ImageFilterView. inflate creates the view tree and bind looks up the child, throwing at once
 * when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class ItemLookMeBinding {
    public final ConstraintLayout rootView;

    public final ImageFilterView avatarView;

    public ItemLookMeBinding(ConstraintLayout rootView,
                             ImageFilterView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemLookMeBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to the parent separately, so attachToParent only
        // controls the addView call and bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.item_look_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLookMeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ImageFilterView avatarView = (ImageFilterView) rootView.findViewById(id);
            if (avatarView == null) {
                // Leaving the labelled block skips the return and reaches the throw, whose message
                // names the missing resource ID.
                break missingId;
            }

            return new ItemLookMeBinding((ConstraintLayout) rootView, avatarView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

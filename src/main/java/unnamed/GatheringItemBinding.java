/*
 * Holds typed references to the views of one gathering list item layout. inflate creates that
 * layout and passes it to bind, which looks up each required child by ID and wraps them together
 * with the root. A missing child ends with an exception naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class GatheringItemBinding {

    public final ConstraintLayout rootView;

    public GatheringItemBinding(ConstraintLayout rootView, ImageFilterView ivAvatar, TextView tvContent, TextView tvName, TextView tvTime, TextView tvUnread) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUnread = tvUnread;
    }

    public static GatheringItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so attachment is decided only by attachToParent. When
        // attachToParent is true, parent must be non-null.
        View inflate = inflater.inflate(R.layout.im_item_gathering, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root view is cast directly, so it must be a ConstraintLayout.
     */
    public static GatheringItemBinding bind(View view) {
        // i tracks the ID being looked up, so a null lookup falls through to the throw naming
        // exactly that ID. The tv_content and tv_unread IDs come from the io.rong.callkit R class.
        int i = R.id.iv_avatar;
        ImageFilterView ivAvatar = (ImageFilterView) view.findViewById(R.id.iv_avatar);
        if (ivAvatar != null) {
            i = io.rong.callkit.R.id.tv_content;
            TextView tvContent = (TextView) view.findViewById(io.rong.callkit.R.id.tv_content);
            if (tvContent != null) {
                i = R.id.tv_name;
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                if (tvName != null) {
                    i = R.id.tv_time;
                    TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                    if (tvTime != null) {
                        i = io.rong.callkit.R.id.tv_unread;
                        TextView tvUnread = (TextView) view.findViewById(io.rong.callkit.R.id.tv_unread);
                        if (tvUnread != null) {
                            return new GatheringItemBinding((ConstraintLayout) view, ivAvatar, tvContent, tvName, tvTime, tvUnread);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same root view that bind wrapped.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public final ImageFilterView ivAvatar;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvTime;

    public final TextView tvUnread;
}

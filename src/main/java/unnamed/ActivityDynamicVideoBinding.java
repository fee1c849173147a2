/*
 * View binding for the activity_dynamic_video layout that inflates it, looks up five required
 * child views by ID and keeps them with the root ConstraintLayout in final fields. Both inflate
 * overloads end in bind, so the view lookups happen in one place. bind either returns a fully
 * filled binding or throws NullPointerException naming the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 视频动态
 */
public final class ActivityDynamicVideoBinding {
    public final ConstraintLayout rootView;

    public final ImageView topBackImage;

    public final SmartRefreshLayout refreshLayout;

    public final TextView chatText;

    public final TextView releaseDynamicText;

    public final ViewPager2 viewPager;

    public ActivityDynamicVideoBinding(ConstraintLayout rootView,
                                       ImageView topBackImage,
                                       SmartRefreshLayout refreshLayout,
                                       TextView chatText,
                                       TextView releaseDynamicText,
                                       ViewPager2 viewPager) {
        this.rootView = rootView;
        this.topBackImage = topBackImage;
        this.refreshLayout = refreshLayout;
        this.chatText = chatText;
        this.releaseDynamicText = releaseDynamicText;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root is not attached anywhere and its layout
     * params are not resolved against a parent.
     */
    public static ActivityDynamicVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false; attaching is done afterwards with
     * addView. So when attachToParent is true, parent must be non-null.
     */
    public static ActivityDynamicVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dynamic_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in a fixed order. id always holds the ID currently being sought, so after any
     * break the error message names the view that was missing. For example, if tv_chat is absent,
     * the message names that ID and viewpager2 is never searched.
     */
    public static ActivityDynamicVideoBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_top_back;
            ImageView topBackImage = rootView.findViewById(id);
            if (topBackImage == null) {
                break missingId;
            }

            id = R.id.s_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView chatText = rootView.findViewById(id);
            if (chatText == null) {
                break missingId;
            }

            id = R.id.tv_release_dynamic;
            TextView releaseDynamicText = rootView.findViewById(id);
            if (releaseDynamicText == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityDynamicVideoBinding((ConstraintLayout) rootView, topBackImage,
                    refreshLayout, chatText, releaseDynamicText, viewPager);
        }
        // getResourceName turns the numeric ID into its full resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a registration screen layout holding a back icon, a next label and a non-scrolling view
 * pager. inflate builds the layout and passes its root to bind. bind looks up each view by id in
 * turn and throws with the resource name of the first one absent. Otherwise it casts the root to
 * ConstraintLayout and stores all three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.view.UnScrollableViewPager;

import io.rong.callkit.R;

public final class RegisterUserInfoPicBinding
{
    public final ConstraintLayout rootView;
    public final ImageFilterView ivBack;
    public final TextView tvNext;
    public final UnScrollableViewPager vpView;

    public RegisterUserInfoPicBinding(
            ConstraintLayout rootView,
            ImageFilterView ivBack,
            TextView tvNext,
            UnScrollableViewPager vpView
    )
    {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvNext = tvNext;
        this.vpView = vpView;
    }

    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static RegisterUserInfoPicBinding bind(@NonNull View view)
    {
        int id;
        missingId:
        {
            // iv_back comes from the imported R class of another package, while the other two ids
            // use com's own R class path written out in full.
            id = R.id.iv_back;
            ImageFilterView ivBack = view.findViewById(id);
            if (ivBack == null)
            {
                // Any missing view jumps past the return to the error path below, which reports
                // the id stored in this variable.
                break missingId;
            }
            id = com.sydatra.ttcc.R.id.tv_next;
            TextView tvNext = view.findViewById(id);
            if (tvNext == null)
            {
                break missingId;
            }
            id = com.sydatra.ttcc.R.id.vp_view;
            UnScrollableViewPager vpView = view.findViewById(id);
            if (vpView == null)
            {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new RegisterUserInfoPicBinding((ConstraintLayout) view, ivBack, tvNext,
                    vpView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RegisterUserInfoPicBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterUserInfoPicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Inflated without attaching, so the returned root is this layout itself.
        View root = inflater.inflate(com.sydatra.ttcc.R.layout.activity_register_userinfo_pic, parent, false);
        if (attachToParent)
        {
            // Attachment happens here only when requested, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * View binding for the im_activity_gathering layout, holding the root LinearLayout, a nested title
 * bar binding and a RecyclerView. Both inflate overloads end in bind, which either returns a
 * filled binding or throws NullPointerException naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;

public final class ImActivityGatheringBinding {
    public final LinearLayout rootView;

    public final TitleBarBinding titleBar;

    public final RecyclerView recyclerView;

    public ImActivityGatheringBinding(LinearLayout rootView,
                                      TitleBarBinding titleBar,
                                      RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImActivityGatheringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false; attaching is done with addView, so
     * a true flag needs a non-null parent.
     */
    public static ImActivityGatheringBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_activity_gathering, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the ID being sought, so whichever lookup fails is the one named in the exception.
     */
    public static ImActivityGatheringBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle != null) {
                // The title area is an included layout, so its child views are bound through
                // TitleBarBinding rather than as separate fields.
                TitleBarBinding titleBar = TitleBarBinding.bind(layoutTitle);
                id = R.id.r_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    // The cast requires the root to be a LinearLayout.
                    return new ImActivityGatheringBinding((LinearLayout) rootView, titleBar,
                            recyclerView);
                }
            }
            // Reached only when one of the two lookups returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

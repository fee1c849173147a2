/*
 * Holds typed references to the views of the fragment_intimacy layout so callers avoid repeated
 * lookups. inflate builds the layout and delegates to bind. bind finds the three child views and
 * throws, naming the first one it cannot find. The root itself is cast to RelativeLayout, so the
 * layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentIntimacyBinding {
    public final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView tvTip;

    public FragmentIntimacyBinding(
            RelativeLayout rootView,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView tvTip
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTip = tvTip;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentIntimacyBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching and adds the view afterwards, so bind always gets the layout
        // root rather than the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_intimacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentIntimacyBinding bind(View rootView) {

        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup jump to the error path with id still set to
        // the id that failed. For example, a missing refresh_layout leaves id equal to
        // R.id.refresh_layout.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentIntimacyBinding((RelativeLayout) rootView, recyclerView,
                    refreshLayout, tvTip);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

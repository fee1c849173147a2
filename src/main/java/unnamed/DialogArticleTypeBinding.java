/*
 * Holds typed references to the views of the dialog_article_type layout: a root LinearLayout, a
 * RecyclerView and two TextViews. inflate builds the view tree and passes it to bind. bind looks
 * up each child by ID and returns a binding holding all of them, or throws naming the first ID it
 * could not find. Callers may also call bind directly on a tree that is already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;

public final class DialogArticleTypeBinding {
    public final LinearLayout rootView;
    public final RecyclerView rv;
    public final TextView tvCancel;
    public final TextView tvTitle;

    public DialogArticleTypeBinding(LinearLayout rootView,
                                    RecyclerView rv,
                                    TextView tvCancel,
                                    TextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogArticleTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the layout root, not the parent, reaches bind; when
     * attachToParent is true the parent must be non-null, since it receives the view through
     * addView.
     */
    public static DialogArticleTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_article_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogArticleTypeBinding bind(View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view in the
        // exception message.
        int id;
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = io.rong.callkit.R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = io.rong.imkit.R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a tree with any other root type fails here with
            // ClassCastException.
            return new DialogArticleTypeBinding((LinearLayout) rootView, rv, tvCancel, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

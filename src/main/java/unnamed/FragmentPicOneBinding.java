/*
 * Holds typed references to the root ConstraintLayout and four ImageFilterView children of the
 * fragment_pic_one layout. inflate builds the view tree, attaches it to the parent only when
 * asked, and hands the root to bind. bind looks up each required child by id and throws with the
 * missing view's resource name as soon as one lookup returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class FragmentPicOneBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivOne;

    @NonNull
    public final ImageFilterView ivTwo;

    @NonNull
    public final ImageFilterView ivFive;

    @NonNull
    public final ImageFilterView ivTitle;

    public FragmentPicOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivOne, @NonNull ImageFilterView ivTwo, @NonNull ImageFilterView ivFive, @NonNull ImageFilterView ivTitle) {
        this.rootView = rootView;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivFive = ivFive;
        this.ivTitle = ivTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPicOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that attaching happens only in the step below;
        // passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pic_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPicOneBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.iv_1;
            ImageFilterView ivOne = rootView.findViewById(id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageFilterView ivTwo = rootView.findViewById(id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.iv_5;
            ImageFilterView ivFive = rootView.findViewById(id);
            if (ivFive == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageFilterView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException.
            return new FragmentPicOneBinding((ConstraintLayout) rootView, ivOne, ivTwo, ivFive,
                    ivTitle);
        }
        // Turns the numeric id into its resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

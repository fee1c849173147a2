/*
 * Binds a fixed layout of six ImageFilterView children under a ConstraintLayout root. inflate()
 * inflates the layout and hands the root to bind(). bind() looks up each child by id and fails
 * fast on the first one that is absent. The resulting object only holds final references to the
 * root and the six views, so callers reach them as fields without further lookups.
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

public final class FragmentPicTwoBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivFive;

    @NonNull
    public final ImageFilterView ivFour;

    @NonNull
    public final ImageFilterView ivOne;

    @NonNull
    public final ImageFilterView ivThree;

    @NonNull
    public final ImageFilterView ivTitle;

    @NonNull
    public final ImageFilterView ivTwo;

    public FragmentPicTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivOne,
                                 @NonNull ImageFilterView ivTwo, @NonNull ImageFilterView ivThree,
                                 @NonNull ImageFilterView ivFour, @NonNull ImageFilterView ivFive,
                                 @NonNull ImageFilterView ivTitle) {
        this.rootView = rootView;
        this.ivFive = ivFive;
        this.ivFour = ivFour;
        this.ivOne = ivOne;
        this.ivThree = ivThree;
        this.ivTitle = ivTitle;
        this.ivTwo = ivTwo;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentPicTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, so the view is added to the parent at
        // most once, by the explicit addView below; a true attachToParent therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_pic_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPicTwoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id holding the first missing view; for example, if iv_1 and iv_2 are found but iv_3 is
        // not, id is R.id.iv_3 and the later lookups are skipped.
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

            id = R.id.iv_3;
            ImageFilterView ivThree = rootView.findViewById(id);
            if (ivThree == null) {
                break missingId;
            }

            id = R.id.iv_4;
            ImageFilterView ivFour = rootView.findViewById(id);
            if (ivFour == null) {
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

            // The root itself must be a ConstraintLayout, otherwise this cast throws a
            // ClassCastException even when all six children were found.
            return new FragmentPicTwoBinding((ConstraintLayout) rootView, ivOne, ivTwo, ivThree,
                    ivFour, ivFive, ivTitle);
        }
        // The resource name, not the raw int, goes into the message so the failing view can be
        // identified, for example the name of iv_3 from the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

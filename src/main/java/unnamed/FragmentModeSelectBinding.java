package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

/**
 * Binds the views of fragment_mode_select (ModeSelectFragment's two options).
 */
public final class FragmentModeSelectBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivSatisfied;

    @NonNull
    public final ImageFilterView ivLongTerm;

    public FragmentModeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivSatisfied, @NonNull ImageFilterView ivLongTerm) {
        this.rootView = rootView;
        this.ivSatisfied = ivSatisfied;
        this.ivLongTerm = ivLongTerm;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mode_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_satisfied;
            ImageFilterView ivSatisfied = rootView.findViewById(id);
            if (ivSatisfied == null) {
                break missingId;
            }

            id = R.id.iv_long_term;
            ImageFilterView ivLongTerm = rootView.findViewById(id);
            if (ivLongTerm == null) {
                break missingId;
            }

            return new FragmentModeSelectBinding((ConstraintLayout) rootView, ivSatisfied, ivLongTerm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

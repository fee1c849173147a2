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
 * Binds the views of age_range (AgeRangeFragment's three options).
 */
public final class AgeRangeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView option1;

    @NonNull
    public final ImageFilterView option2;

    @NonNull
    public final ImageFilterView option3;

    public AgeRangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView option1, @NonNull ImageFilterView option2, @NonNull ImageFilterView option3) {
        this.rootView = rootView;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgeRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.age_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgeRangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.option1;
            ImageFilterView option1 = rootView.findViewById(id);
            if (option1 == null) {
                break missingId;
            }

            id = R.id.option2;
            ImageFilterView option2 = rootView.findViewById(id);
            if (option2 == null) {
                break missingId;
            }

            id = R.id.option3;
            ImageFilterView option3 = rootView.findViewById(id);
            if (option3 == null) {
                break missingId;
            }

            return new AgeRangeBinding((ConstraintLayout) rootView, option1, option2, option3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

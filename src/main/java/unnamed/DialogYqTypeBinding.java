package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydatra.ttcc.R;

/**
 * Holds the views of the dialog_yq_type layout: the two options of the relation asked for (RelationDialog).
 */
public final class DialogYqTypeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public DialogYqTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYqTypeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_yq_type, null, false);
    return new DialogYqTypeBinding((LinearLayout) root, root.findViewById(R.id.tv_1), root.findViewById(R.id.tv_2));
  }
}

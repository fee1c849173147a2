package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydatra.ttcc.R;

/**
 * Holds the views of the dialog_register_type layout: the four options of the SM type (DialogHolder3).
 */
public final class DialogRegisterTypeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOptionFirst;

  @NonNull
  public final TextView tvOptionSecond;

  @NonNull
  public final TextView tvOptionThird;

  @NonNull
  public final TextView tvOptionFourth;

  public DialogRegisterTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOptionFirst,
      @NonNull TextView tvOptionSecond, @NonNull TextView tvOptionThird, @NonNull TextView tvOptionFourth) {
    this.rootView = rootView;
    this.tvOptionFirst = tvOptionFirst;
    this.tvOptionSecond = tvOptionSecond;
    this.tvOptionThird = tvOptionThird;
    this.tvOptionFourth = tvOptionFourth;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterTypeBinding bind(@NonNull View rootView) {
    return new DialogRegisterTypeBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_option_first), rootView.findViewById(R.id.tv_option_second),
        rootView.findViewById(R.id.tv_option_third), rootView.findViewById(R.id.tv_option_fourth));
  }
}

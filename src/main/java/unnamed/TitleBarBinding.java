package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydatra.ttcc.R;

/**
 * Holds the views of the title_bar layout, included by the view-binding screens (back, title, right icon).
 */
public final class TitleBarBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivRight;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivRight = ivRight;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    return new TitleBarBinding((RelativeLayout) rootView, rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.iv_right));
  }
}

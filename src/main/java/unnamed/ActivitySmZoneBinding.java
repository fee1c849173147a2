/*
 * Holds direct references to the views of the activity_sm_zone layout, so callers avoid repeated
 * lookups. Instances come from the static inflate overloads or from bind. inflate turns the layout
 * resource into a view tree and hands its root to bind, which finds each required child by ID and
 * passes them all to the constructor. bind fails fast with a NullPointerException naming the first
 * ID it cannot find, so a layout edit that drops or renames a view shows up on first bind. The
 * included layout is wrapped in its own InLayoutBinding rather than exposed as a plain view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySmZoneBinding {
  /**
   * Top-level view of the layout, also the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Binding for the included layout, built by InLayoutBinding.bind from the view found under
   * in_layout.
   */
  @NonNull
  public final InLayoutBinding inLayout;

  @NonNull
  public final ShapeableImageView ivAvatarLeft;

  @NonNull
  public final ShapeableImageView ivAvatarRight;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final ImageFilterView ivSign;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final View vLine;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs.
   */
  public ActivitySmZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull InLayoutBinding inLayout,
      @NonNull ShapeableImageView ivAvatarLeft, @NonNull ShapeableImageView ivAvatarRight,
      @NonNull ImageFilterView ivIcon, @NonNull ImageFilterView ivSign,
      @NonNull LinearLayout llReward, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDynamic,
      @NonNull TextView tvClockIn, @NonNull TextView tvContent, @NonNull TextView tvGet,
      @NonNull TextView tvIntegral, @NonNull TextView tvPrize, @NonNull View vLine) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.inLayout = inLayout;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivIcon = ivIcon;
    this.ivSign = ivSign;
    this.llReward = llReward;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
    this.tvClockIn = tvClockIn;
    this.tvContent = tvContent;
    this.tvGet = tvGet;
    this.tvIntegral = tvIntegral;
    this.tvPrize = tvPrize;
    this.vLine = vLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not generated from any parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the inflated view when it attaches; adding the view by hand keeps root
    // pointing at the layout itself.
    View root = inflater.inflate(R.layout.activity_sm_zone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmZoneBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break out of the labelled block the
    // error can name it.
    int id;
    // Each lookup breaks out of this block on the first null; the return inside it runs only when
    // all sixteen children are found.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.in_layout;
      View inLayout = rootView.findViewById(id);
      if (inLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so InLayoutBinding.bind never receives null.
      InLayoutBinding binding_inLayout = InLayoutBinding.bind(inLayout);

      id = R.id.iv_avatar_left;
      ShapeableImageView ivAvatarLeft = rootView.findViewById(id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ShapeableImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      // This ID and the one for tv_content come from a library's R class rather than the app's, so
      // the layout must use those shared IDs.
      id = io.rong.callkit.R.id.iv_icon;
      ImageFilterView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageFilterView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = rootView.findViewById(id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = io.rong.callkit.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Casts the received view to ConstraintLayout, so any other root type throws
      // ClassCastException here.
      return new ActivitySmZoneBinding((ConstraintLayout) rootView, clHeader, binding_inLayout,
          ivAvatarLeft, ivAvatarRight, ivIcon, ivSign, llReward, progressBar, refreshLayout,
          rvDynamic, tvClockIn, tvContent, tvGet, tvIntegral, tvPrize, vLine);
    }
    // Turns the numeric ID left over from the failed lookup into its resource name; for example, a
    // missing tv_prize yields a message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the activity_vip_setting layout, holding typed references to the root
 * LinearLayout and its named children: a nested title bar binding, four switches with their rows,
 * a match setting block and a money text view. inflate builds the view tree and passes it to bind,
 * which looks up each required id in turn and builds the binding only when all are found. The
 * first missing id ends the lookup with a NullPointerException naming that resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class VipSettingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMatchSetting;

  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llLoc;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final Switch sLoc;

  @NonNull
  public final Switch sMatch;

  @NonNull
  public final Switch sMoney;

  @NonNull
  public final Switch sVip;

  @NonNull
  public final TextView tvMoney;

  public VipSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMatchSetting, @NonNull TitleBarBinding layoutTitle,
      @NonNull LinearLayout llLoc, @NonNull LinearLayout llMatch, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llVip, @NonNull Switch sLoc, @NonNull Switch sMatch,
      @NonNull Switch sMoney, @NonNull Switch sVip, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clMatchSetting = clMatchSetting;
    this.layoutTitle = layoutTitle;
    this.llLoc = llLoc;
    this.llMatch = llMatch;
    this.llMoney = llMoney;
    this.llVip = llVip;
    this.sLoc = sLoc;
    this.sMatch = sMatch;
    this.sMoney = sMoney;
    this.sVip = sVip;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added by hand when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_vip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSettingBinding bind(@NonNull View rootView) {
    // id always holds the resource being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Any break in this labeled block skips the return and lands on the error below.
    missingId: {
      id = R.id.cl_match_setting;
      ConstraintLayout clMatchSetting = (ConstraintLayout) rootView.findViewById(id);
      if (clMatchSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar view is bound through its own binding class rather than kept as a plain
      // view.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.ll_loc;
      LinearLayout llLoc = (LinearLayout) rootView.findViewById(id);
      if (llLoc == null) {
        break missingId;
      }

      id = R.id.ll_match;
      LinearLayout llMatch = (LinearLayout) rootView.findViewById(id);
      if (llMatch == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = (LinearLayout) rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = (LinearLayout) rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.s_loc;
      Switch sLoc = (Switch) rootView.findViewById(id);
      if (sLoc == null) {
        break missingId;
      }

      id = R.id.s_match;
      Switch sMatch = (Switch) rootView.findViewById(id);
      if (sMatch == null) {
        break missingId;
      }

      id = R.id.s_money;
      Switch sMoney = (Switch) rootView.findViewById(id);
      if (sMoney == null) {
        break missingId;
      }

      id = R.id.s_vip;
      Switch sVip = (Switch) rootView.findViewById(id);
      if (sVip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind requires the layout's root to be one.
      return new VipSettingBinding((LinearLayout) rootView, clMatchSetting, binding_layoutTitle,
          llLoc, llMatch, llMoney, llVip, sLoc, sMatch, sMoney, sVip, tvMoney);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

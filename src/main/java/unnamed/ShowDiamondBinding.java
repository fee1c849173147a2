/*
 * Binds the showdiamondlayout layout, a LinearLayout root with an icon, a MagicIndicator, four
 * TextViews and a ViewPager, all found by id. inflate builds the tree and passes it to bind, which
 * checks the ids in field order and throws an exception naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sydatra.ttcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ShowDiamondBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView diaIcon;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView diamondNum;

  @NonNull
  public final TextView diamondRecharge;

  @NonNull
  public final TextView isBoyTips;

  @NonNull
  public final TextView addFriendTips;

  @NonNull
  public final ViewPager viewPager;

  public ShowDiamondBinding(@NonNull LinearLayout rootView, @NonNull ImageView diaIcon,
      @NonNull MagicIndicator indicator, @NonNull TextView diamondNum,
      @NonNull TextView diamondRecharge, @NonNull TextView isBoyTips,
      @NonNull TextView addFriendTips, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.diaIcon = diaIcon;
    this.indicator = indicator;
    this.diamondNum = diamondNum;
    this.diamondRecharge = diamondRecharge;
    this.isBoyTips = isBoyTips;
    this.addFriendTips = addFriendTips;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params while bind gets the
    // inflated root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.showdiamondlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDiamondBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports that view's name; reaching the end of the
    // block returns the binding instead of throwing.
    missingId: {
      id = R.id.dia_icon;
      ImageView diaIcon = rootView.findViewById(id);
      if (diaIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_diamand_num;
      TextView diamondNum = rootView.findViewById(id);
      if (diamondNum == null) {
        break missingId;
      }

      id = R.id.tv_diamond_chongzhi;
      TextView diamondRecharge = rootView.findViewById(id);
      if (diamondRecharge == null) {
        break missingId;
      }

      id = R.id.tv_isboy_tis;
      TextView isBoyTips = rootView.findViewById(id);
      if (isBoyTips == null) {
        break missingId;
      }

      id = R.id.tv_tis_addfriend;
      TextView addFriendTips = rootView.findViewById(id);
      if (addFriendTips == null) {
        break missingId;
      }

      // This id comes from io.rong.callkit.R, not the app's R, so the layout's ViewPager must
      // carry that id or bind throws.
      id = io.rong.callkit.R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShowDiamondBinding((LinearLayout) rootView, diaIcon, indicator, diamondNum,
          diamondRecharge, isBoyTips, addFriendTips, viewPager);
    }
    // getResourceName gives the missing id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

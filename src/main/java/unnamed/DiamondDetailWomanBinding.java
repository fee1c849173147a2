/*
 * Holds typed references to every view of one screen layout, so callers use fields instead of
 * repeated ID lookups. Callers enter through either inflate method, which always inflates with
 * attachment off, adds the root to the parent itself when asked, and then hands the root to bind.
 * bind looks up each required ID in a fixed order and stops at the first one it cannot find. On a
 * miss it throws a NullPointerException naming that ID's resource. A binding is only returned when
 * all eighteen child views were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DiamondDetailWomanBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding for the included title bar, not a View; it exposes that layout's own
   * children.
   */
  @NonNull
  public final TitleBarBinding icTitle;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llType;

  /**
   * The two refresh layouts wrap the two RecyclerViews and carry their pull-to-refresh state.
   */
  @NonNull
  public final SmartRefreshLayout refreshDiamond;

  @NonNull
  public final SmartRefreshLayout refreshMoney;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RecyclerView rvDiamond;

  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMyDiamond;

  @NonNull
  public final TextView tvMyMoney;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * The constructor stores references without checking them; bind is the path that has already
   * verified each one is non-null.
   */
  public DiamondDetailWomanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding icTitle, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llType,
      @NonNull SmartRefreshLayout refreshDiamond, @NonNull SmartRefreshLayout refreshMoney,
      @NonNull RelativeLayout rlBalance, @NonNull RecyclerView rvDiamond,
      @NonNull RecyclerView rvMoney, @NonNull TextView tvConfirm, @NonNull TextView tvDiamond,
      @NonNull TextView tvExchange, @NonNull TextView tvMoney, @NonNull TextView tvMonth,
      @NonNull TextView tvMyDiamond, @NonNull TextView tvMyMoney, @NonNull TextView tvToday,
      @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.llBalance = llBalance;
    this.llIncome = llIncome;
    this.llType = llType;
    this.refreshDiamond = refreshDiamond;
    this.refreshMoney = refreshMoney;
    this.rlBalance = rlBalance;
    this.rvDiamond = rvDiamond;
    this.rvMoney = rvMoney;
    this.tvConfirm = tvConfirm;
    this.tvDiamond = tvDiamond;
    this.tvExchange = tvExchange;
    this.tvMoney = tvMoney;
    this.tvMonth = tvMonth;
    this.tvMyDiamond = tvMyDiamond;
    this.tvMyMoney = tvMyMoney;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondDetailWomanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondDetailWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that bind runs on the layout's own root rather than on the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_diamond_detail_woman, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondDetailWomanBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was missing.
    int id;
    // Any break in this labeled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // The title bar's own bind checks its inner views and may throw for them before the checks
      // below run.
      TitleBarBinding binding_icTitle = TitleBarBinding.bind(icTitle);

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.refresh_diamond;
      SmartRefreshLayout refreshDiamond = rootView.findViewById(id);
      if (refreshDiamond == null) {
        break missingId;
      }

      id = R.id.refresh_money;
      SmartRefreshLayout refreshMoney = rootView.findViewById(id);
      if (refreshMoney == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rv_diamond;
      RecyclerView rvDiamond = rootView.findViewById(id);
      if (rvDiamond == null) {
        break missingId;
      }

      id = R.id.rv_money;
      RecyclerView rvMoney = rootView.findViewById(id);
      if (rvMoney == null) {
        break missingId;
      }

      // This ID comes from the io.rong.callkit resource class, not from the app's R, but it is
      // still looked up inside this root.
      id = io.rong.callkit.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      // Like tv_confirm, this ID comes from another library's resource class, io.rong.imkit.R.
      id = io.rong.imkit.R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_my_diamond;
      TextView tvMyDiamond = rootView.findViewById(id);
      if (tvMyDiamond == null) {
        break missingId;
      }

      id = R.id.tv_my_money;
      TextView tvMyMoney = rootView.findViewById(id);
      if (tvMyMoney == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DiamondDetailWomanBinding((ConstraintLayout) rootView, binding_icTitle, llBalance,
          llIncome, llType, refreshDiamond, refreshMoney, rlBalance, rvDiamond, rvMoney, tvConfirm,
          tvDiamond, tvExchange, tvMoney, tvMonth, tvMyDiamond, tvMyMoney, tvToday, tvYesterday);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

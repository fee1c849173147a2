/*
 * Binds FgDynamic's view fields to the views in its inflated layout and tears the bindings down.
 * The constructor looks up each id through ViewFinder and writes the result onto the fragment.
 * Twenty of those views also get a DebouncedClickListener whose doClick passes the clicked view to
 * one shared target.onViewClicked(View), so that method has to tell the views apart by the View it
 * receives. Each clickable view is also kept in a matching ...View field here, which unbind uses
 * to detach its listener after nulling all of the fragment's view fields.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class FgDynamic_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null here marks the bindings as
   * already released.
   */
  private FgDynamic target;

  /**
   * The ...View fields hold the same views that were given click listeners, one per clickable
   * view, so unbind can still reach them after the fragment's fields are nulled.
   */
  public View llActivityType1View;

  public View llActivityType2View;

  public View llActivityType3View;

  /**
   * Nine option views in three groups of three (tvSaixuan1 to 3, items 1 to 3), each forwarding
   * its clicks to the same onViewClicked.
   */
  public View tvSaixuan1Item1View;

  public View tvSaixuan1Item2View;

  public View tvSaixuan1Item3View;

  public View tvSaixuan2Item1View;

  public View tvSaixuan2Item2View;

  public View tvSaixuan2Item3View;

  public View tvSaixuan3Item1View;

  public View tvSaixuan3Item2View;

  public View tvSaixuan3Item3View;

  /**
   * Remaining clickable views: the card and dynamic icons, the close icon, the add controls, the
   * sex selector, the refresh button and the address background.
   */
  public View ivCardIconView;

  public View ivDynamicIconView;

  public View ivDynamicCloseView;

  public View vAddFabBgView;

  public View ivAddDynamicView;

  public View ivSelectSexView;

  public View btnRefreshView;

  public View vAdressBgCView;

  /**
   * Each clickable view is fetched once with findView, cast for the fragment's typed field,
   * remembered in this class and given a listener; display-only views go straight through
   * findViewAsType.
   */
  public FgDynamic_ViewBinding(FgDynamic target, View source) {
    this.target = target;

    target.tvActivityType1 = ViewFinder.findViewAsType(source, R.id.tv_activity_type1, "field 'tvActivityType1'", TextView.class);
    target.banner = ViewFinder.findViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivActivitySanxuan1 = ViewFinder.findViewAsType(source, R.id.iv_activity_sanxuan1, "field 'ivActivitySanxuan1'", ImageView.class);
    // Shared temporary reused for every clickable view below; each reuse comes only after the
    // previous view has been stored and wired.
    View view;
    // The description string names both the field and the onViewClicked method for this id.
    view = ViewFinder.findView(source, R.id.ll_activity_type1, "field 'llActivityType1' and method 'onViewClicked'");
    target.llActivityType1 = ViewFinder.castView(view, R.id.ll_activity_type1, "field 'llActivityType1'", LinearLayout.class);
    llActivityType1View = view;
    // doClick passes the clicked View v on unchanged, so onViewClicked can compare v against its
    // own fields or ids.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActivityType2 = ViewFinder.findViewAsType(source, R.id.tv_activity_type2, "field 'tvActivityType2'", TextView.class);
    target.ivActivitySanxuan2 = ViewFinder.findViewAsType(source, R.id.iv_activity_sanxuan2, "field 'ivActivitySanxuan2'", ImageView.class);
    // The second and third activity-type rows repeat the first row's steps with their own ids.
    view = ViewFinder.findView(source, R.id.ll_activity_type2, "field 'llActivityType2' and method 'onViewClicked'");
    target.llActivityType2 = ViewFinder.castView(view, R.id.ll_activity_type2, "field 'llActivityType2'", LinearLayout.class);
    llActivityType2View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActivityType3 = ViewFinder.findViewAsType(source, R.id.tv_activity_type3, "field 'tvActivityType3'", TextView.class);
    target.ivActivitySanxuan3 = ViewFinder.findViewAsType(source, R.id.iv_activity_sanxuan3, "field 'ivActivitySanxuan3'", ImageView.class);
    view = ViewFinder.findView(source, R.id.ll_activity_type3, "field 'llActivityType3' and method 'onViewClicked'");
    target.llActivityType3 = ViewFinder.castView(view, R.id.ll_activity_type3, "field 'llActivityType3'", LinearLayout.class);
    llActivityType3View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field recyclerView is looked up under the id R.id.recycleview; renaming either side must
    // keep the two matched.
    target.recyclerView = ViewFinder.findViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    // First of the nine option views; all nine follow the same find, cast, store and listen steps.
    view = ViewFinder.findView(source, R.id.tv_saixuan1_item1, "field 'tvSaixuan1Item1' and method 'onViewClicked'");
    target.tvSaixuan1Item1 = ViewFinder.castView(view, R.id.tv_saixuan1_item1, "field 'tvSaixuan1Item1'", TextView.class);
    tvSaixuan1Item1View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_saixuan1_item2, "field 'tvSaixuan1Item2' and method 'onViewClicked'");
    target.tvSaixuan1Item2 = ViewFinder.castView(view, R.id.tv_saixuan1_item2, "field 'tvSaixuan1Item2'", TextView.class);
    tvSaixuan1Item2View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_saixuan1_item3, "field 'tvSaixuan1Item3' and method 'onViewClicked'");
    target.tvSaixuan1Item3 = ViewFinder.castView(view, R.id.tv_saixuan1_item3, "field 'tvSaixuan1Item3'", TextView.class);
    tvSaixuan1Item3View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container of the first group is bound after its three items and gets no listener of its
    // own.
    target.llActivitySaixuan1 = ViewFinder.findViewAsType(source, R.id.ll_activity_saixuan1, "field 'llActivitySaixuan1'", LinearLayout.class);
    view = ViewFinder.findView(source, R.id.tv_saixuan2_item1, "field 'tvSaixuan2Item1' and method 'onViewClicked'");
    target.tvSaixuan2Item1 = ViewFinder.castView(view, R.id.tv_saixuan2_item1, "field 'tvSaixuan2Item1'", TextView.class);
    tvSaixuan2Item1View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_saixuan2_item2, "field 'tvSaixuan2Item2' and method 'onViewClicked'");
    target.tvSaixuan2Item2 = ViewFinder.castView(view, R.id.tv_saixuan2_item2, "field 'tvSaixuan2Item2'", TextView.class);
    tvSaixuan2Item2View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_saixuan2_item3, "field 'tvSaixuan2Item3' and method 'onViewClicked'");
    target.tvSaixuan2Item3 = ViewFinder.castView(view, R.id.tv_saixuan2_item3, "field 'tvSaixuan2Item3'", TextView.class);
    tvSaixuan2Item3View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llActivitySaixuan2 = ViewFinder.findViewAsType(source, R.id.ll_activity_saixuan2, "field 'llActivitySaixuan2'", LinearLayout.class);
    view = ViewFinder.findView(source, R.id.tv_saixuan3_item1, "field 'tvSaixuan3Item1' and method 'onViewClicked'");
    target.tvSaixuan3Item1 = ViewFinder.castView(view, R.id.tv_saixuan3_item1, "field 'tvSaixuan3Item1'", TextView.class);
    tvSaixuan3Item1View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_saixuan3_item2, "field 'tvSaixuan3Item2' and method 'onViewClicked'");
    target.tvSaixuan3Item2 = ViewFinder.castView(view, R.id.tv_saixuan3_item2, "field 'tvSaixuan3Item2'", TextView.class);
    tvSaixuan3Item2View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_saixuan3_item3, "field 'tvSaixuan3Item3' and method 'onViewClicked'");
    target.tvSaixuan3Item3 = ViewFinder.castView(view, R.id.tv_saixuan3_item3, "field 'tvSaixuan3Item3'", TextView.class);
    tvSaixuan3Item3View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llActivitySaixuan3 = ViewFinder.findViewAsType(source, R.id.ll_activity_saixuan3, "field 'llActivitySaixuan3'", LinearLayout.class);
    // rlDynamicChoiceLayout and refreshLayout are display-only bindings with no click handling.
    target.rlDynamicChoiceLayout = ViewFinder.findViewAsType(source, R.id.rl_dynamic_choice_layout, "field 'rlDynamicChoiceLayout'", RelativeLayout.class);
    target.refreshLayout = ViewFinder.findViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The icon views below each go through findView, castView to ImageView, storage in a ...View
    // field and a forwarding listener.
    view = ViewFinder.findView(source, R.id.iv_card_icon, "field 'ivCardIcon' and method 'onViewClicked'");
    target.ivCardIcon = ViewFinder.castView(view, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    ivCardIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.iv_dynamic_icon, "field 'ivDynamicIcon' and method 'onViewClicked'");
    target.ivDynamicIcon = ViewFinder.castView(view, R.id.iv_dynamic_icon, "field 'ivDynamicIcon'", ImageView.class);
    ivDynamicIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.iv_dynamic_close, "field 'ivDynamicClose' and method 'onViewClicked'");
    target.ivDynamicClose = ViewFinder.castView(view, R.id.iv_dynamic_close, "field 'ivDynamicClose'", ImageView.class);
    ivDynamicCloseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is assigned the View as found, with no castView step, and is still made clickable.
    view = ViewFinder.findView(source, R.id.v_add_fabu_bg, "field 'vAddFabBg' and method 'onViewClicked'");
    target.vAddFabBg = view;
    vAddFabBgView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rrlAddLayout is bound as a RoundRelativeLayout from the roundview library and gets no
    // listener.
    target.rrlAddLayout = ViewFinder.findViewAsType(source, R.id.rrl_add_layout, "field 'rrlAddLayout'", RoundRelativeLayout.class);
    view = ViewFinder.findView(source, R.id.iv_add_dynamic, "field 'ivAddDynamic' and method 'onViewClicked'");
    target.ivAddDynamic = ViewFinder.castView(view, R.id.iv_add_dynamic, "field 'ivAddDynamic'", ImageView.class);
    ivAddDynamicView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.iv_select_sex, "field 'ivSelectSex' and method 'onViewClicked'");
    target.ivSelectSex = ViewFinder.castView(view, R.id.iv_select_sex, "field 'ivSelectSex'", ImageView.class);
    ivSelectSexView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner container, the two RecyclerViews under recycler_privnce_view and
    // recycler_city_view, and their two address layouts are bound as plain typed fields.
    target.rlBanner = ViewFinder.findViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.recyclerPrivnceView = ViewFinder.findViewAsType(source, R.id.recycler_privnce_view, "field 'recyclerPrivnceView'", RecyclerView.class);
    target.recyclerCityView = ViewFinder.findViewAsType(source, R.id.recycler_city_view, "field 'recyclerCityView'", RecyclerView.class);
    // llAdressLayout comes from R.id.ll_address_layout while llAdressLayoutPop uses
    // R.id.ll_adress_layout_pop; each field is tied to the id exactly as spelled here.
    target.llAdressLayout = ViewFinder.findViewAsType(source, R.id.ll_address_layout, "field 'llAdressLayout'", LinearLayout.class);
    target.llAdressLayoutPop = ViewFinder.findViewAsType(source, R.id.ll_adress_layout_pop, "field 'llAdressLayoutPop'", LinearLayout.class);
    // No-data icon and text are bound without listeners; btnRefresh is the only clickable view in
    // that group.
    target.ivNodataIcon = ViewFinder.findViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // Unlike the FgCommentMsg binding, this refresh button passes its View to onViewClicked(View)
    // instead of calling a no-argument method.
    view = ViewFinder.findView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = ViewFinder.findViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // Like vAddFabBg, vAdressBgC is kept as a plain View without a cast and made clickable.
    view = ViewFinder.findView(source, R.id.v_adress_bg_c, "field 'vAdressBgC' and method 'onViewClicked'");
    target.vAdressBgC = view;
    vAdressBgCView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FgDynamic target = this.target;
    // The first call clears target, so a repeated unbind throws IllegalStateException instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here in the same order, so the fragment
    // holds no bound views after unbind.
    target.tvActivityType1 = null;
    target.banner = null;
    target.ivActivitySanxuan1 = null;
    target.llActivityType1 = null;
    target.tvActivityType2 = null;
    target.ivActivitySanxuan2 = null;
    target.llActivityType2 = null;
    target.tvActivityType3 = null;
    target.ivActivitySanxuan3 = null;
    target.llActivityType3 = null;
    target.recyclerView = null;
    target.tvSaixuan1Item1 = null;
    target.tvSaixuan1Item2 = null;
    target.tvSaixuan1Item3 = null;
    target.llActivitySaixuan1 = null;
    target.tvSaixuan2Item1 = null;
    target.tvSaixuan2Item2 = null;
    target.tvSaixuan2Item3 = null;
    target.llActivitySaixuan2 = null;
    target.tvSaixuan3Item1 = null;
    target.tvSaixuan3Item2 = null;
    target.tvSaixuan3Item3 = null;
    target.llActivitySaixuan3 = null;
    target.rlDynamicChoiceLayout = null;
    target.refreshLayout = null;
    target.ivCardIcon = null;
    target.ivDynamicIcon = null;
    target.ivDynamicClose = null;
    target.vAddFabBg = null;
    target.rrlAddLayout = null;
    target.ivAddDynamic = null;
    target.ivSelectSex = null;
    target.rlBanner = null;
    target.recyclerPrivnceView = null;
    target.recyclerCityView = null;
    target.llAdressLayout = null;
    target.llAdressLayoutPop = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.vAdressBgC = null;

    // Each stored view is read into a local, its field is cleared, then its listener is removed,
    // which drops the anonymous listener that captured target.
    View viewllActivityType1View = llActivityType1View;
    llActivityType1View = null;
    viewllActivityType1View.setOnClickListener(null);
    View viewllActivityType2View = llActivityType2View;
    llActivityType2View = null;
    viewllActivityType2View.setOnClickListener(null);
    View viewllActivityType3View = llActivityType3View;
    llActivityType3View = null;
    viewllActivityType3View.setOnClickListener(null);
    // The nine option views are detached in the same order they were wired.
    View viewtvSaixuan1Item1View = tvSaixuan1Item1View;
    tvSaixuan1Item1View = null;
    viewtvSaixuan1Item1View.setOnClickListener(null);
    View viewtvSaixuan1Item2View = tvSaixuan1Item2View;
    tvSaixuan1Item2View = null;
    viewtvSaixuan1Item2View.setOnClickListener(null);
    View viewtvSaixuan1Item3View = tvSaixuan1Item3View;
    tvSaixuan1Item3View = null;
    viewtvSaixuan1Item3View.setOnClickListener(null);
    View viewtvSaixuan2Item1View = tvSaixuan2Item1View;
    tvSaixuan2Item1View = null;
    viewtvSaixuan2Item1View.setOnClickListener(null);
    View viewtvSaixuan2Item2View = tvSaixuan2Item2View;
    tvSaixuan2Item2View = null;
    viewtvSaixuan2Item2View.setOnClickListener(null);
    View viewtvSaixuan2Item3View = tvSaixuan2Item3View;
    tvSaixuan2Item3View = null;
    viewtvSaixuan2Item3View.setOnClickListener(null);
    View viewtvSaixuan3Item1View = tvSaixuan3Item1View;
    tvSaixuan3Item1View = null;
    viewtvSaixuan3Item1View.setOnClickListener(null);
    View viewtvSaixuan3Item2View = tvSaixuan3Item2View;
    tvSaixuan3Item2View = null;
    viewtvSaixuan3Item2View.setOnClickListener(null);
    View viewtvSaixuan3Item3View = tvSaixuan3Item3View;
    tvSaixuan3Item3View = null;
    viewtvSaixuan3Item3View.setOnClickListener(null);
    // The icon, add and sex-selector views follow, each detached the same way.
    View viewivCardIconView = ivCardIconView;
    ivCardIconView = null;
    viewivCardIconView.setOnClickListener(null);
    View viewivDynamicIconView = ivDynamicIconView;
    ivDynamicIconView = null;
    viewivDynamicIconView.setOnClickListener(null);
    View viewivDynamicCloseView = ivDynamicCloseView;
    ivDynamicCloseView = null;
    viewivDynamicCloseView.setOnClickListener(null);
    View viewvAddFabBgView = vAddFabBgView;
    vAddFabBgView = null;
    viewvAddFabBgView.setOnClickListener(null);
    View viewivAddDynamicView = ivAddDynamicView;
    ivAddDynamicView = null;
    viewivAddDynamicView.setOnClickListener(null);
    View viewivSelectSexView = ivSelectSexView;
    ivSelectSexView = null;
    viewivSelectSexView.setOnClickListener(null);
    // Once this listener is removed, clicks on the refresh button no longer reach onViewClicked.
    View viewbtnRefreshView = btnRefreshView;
    btnRefreshView = null;
    viewbtnRefreshView.setOnClickListener(null);
    // Last of the twenty stored views; after this every ...View field of this binding is null.
    View viewvAdressBgCView = vAdressBgCView;
    vAdressBgCView = null;
    viewvAdressBgCView.setOnClickListener(null);
  }
}

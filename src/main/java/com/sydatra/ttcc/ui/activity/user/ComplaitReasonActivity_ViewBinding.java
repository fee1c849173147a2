/*
 * Binds ComplaitReasonActivity's header views and its eight reason rows, each made of a label, a
 * tick icon and a clickable container. The ten clickable views (the back icon, the confirm text
 * and the eight containers) all forward clicks to onViewClicked. The constructor keeps a reference
 * to each of them so unbind can remove its listener. unbind nulls every bound field on the
 * activity and every stored view, and throws if it is called a second time.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ComplaitReasonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  public ComplaitReasonActivity target;

  public View ivTopBackView;

  public View tvTopRightView;

  /**
   * These eight container fields exist only so unbind can detach the listeners the constructor
   * sets.
   */
  public View llReason1View;

  public View llReason2View;

  public View llReason3View;

  public View llReason4View;

  public View llReason5View;

  public View llReason6View;

  public View llReason7View;

  public View llReason8View;

  public ComplaitReasonActivity_ViewBinding(final ComplaitReasonActivity target, View source) {
    this.target = target;

    View view;
    // Back icon: it is looked up, cast to ImageView, stored and given a click forwarder, the same
    // four steps every clickable view below goes through.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Confirm text: its click reaches the tv_top_right case, which returns the selected reason to
    // the caller.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        // p0 is the clicked view itself, and its id is what the switch in onViewClicked dispatches
        // on.
        target.onViewClicked(p0);
      }
    });
    // Row 1: the label and icon bound here are the pair that onViewClicked passes to selectReason
    // when this row's container is clicked.
    target.tvReason1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
    target.ivReason1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason1, "field 'ivReason1'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason1, "field 'llReason1' and method 'onViewClicked'");
    target.llReason1 = ViewFinder.castView(view, R.id.ll_reason1, "field 'llReason1'", LinearLayout.class);
    llReason1View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 2 uses the same pattern, and a click on its container selects ivReason2 with tvReason2's
    // text.
    target.tvReason2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tvReason2'", TextView.class);
    target.ivReason2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason2, "field 'ivReason2'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason2, "field 'llReason2' and method 'onViewClicked'");
    target.llReason2 = ViewFinder.castView(view, R.id.ll_reason2, "field 'llReason2'", LinearLayout.class);
    llReason2View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 3: its label text becomes selectedReason when its container is clicked and that text
    // differs from the current reason.
    target.tvReason3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason3, "field 'tvReason3'", TextView.class);
    target.ivReason3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason3, "field 'ivReason3'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason3, "field 'llReason3' and method 'onViewClicked'");
    target.llReason3 = ViewFinder.castView(view, R.id.ll_reason3, "field 'llReason3'", LinearLayout.class);
    llReason3View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 4: the icon bound here is made visible on selection, and the previously selected icon is
    // hidden.
    target.tvReason4 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason4, "field 'tvReason4'", TextView.class);
    target.ivReason4 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason4, "field 'ivReason4'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason4, "field 'llReason4' and method 'onViewClicked'");
    target.llReason4 = ViewFinder.castView(view, R.id.ll_reason4, "field 'llReason4'", LinearLayout.class);
    llReason4View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 5 follows the same label, icon and container order as the rows above.
    target.tvReason5 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason5, "field 'tvReason5'", TextView.class);
    target.ivReason5 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason5, "field 'ivReason5'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason5, "field 'llReason5' and method 'onViewClicked'");
    target.llReason5 = ViewFinder.castView(view, R.id.ll_reason5, "field 'llReason5'", LinearLayout.class);
    llReason5View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 6: its container view is kept in llReason6View so its listener can be removed on unbind.
    target.tvReason6 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason6, "field 'tvReason6'", TextView.class);
    target.ivReason6 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason6, "field 'ivReason6'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason6, "field 'llReason6' and method 'onViewClicked'");
    target.llReason6 = ViewFinder.castView(view, R.id.ll_reason6, "field 'llReason6'", LinearLayout.class);
    llReason6View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 7 is bound the same way, and its click also goes through onViewClicked.
    target.tvReason7 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason7, "field 'tvReason7'", TextView.class);
    target.ivReason7 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason7, "field 'ivReason7'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason7, "field 'llReason7' and method 'onViewClicked'");
    target.llReason7 = ViewFinder.castView(view, R.id.ll_reason7, "field 'llReason7'", LinearLayout.class);
    llReason7View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 8, the last row. A ninth row would need a block like this, a stored container field, a
    // case in onViewClicked and lines in unbind.
    target.tvReason8 = ViewFinder.findRequiredViewAsType(source, R.id.tv_reason8, "field 'tvReason8'", TextView.class);
    target.ivReason8 = ViewFinder.findRequiredViewAsType(source, R.id.iv_reason8, "field 'ivReason8'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_reason8, "field 'llReason8' and method 'onViewClicked'");
    target.llReason8 = ViewFinder.castView(view, R.id.ll_reason8, "field 'llReason8'", LinearLayout.class);
    llReason8View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaitReasonActivity target = this.target;
    // The same one-time guard as in the other binder: a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same row order in which the constructor bound them.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvReason1 = null;
    target.ivReason1 = null;
    target.llReason1 = null;
    target.tvReason2 = null;
    target.ivReason2 = null;
    target.llReason2 = null;
    target.tvReason3 = null;
    target.ivReason3 = null;
    target.llReason3 = null;
    target.tvReason4 = null;
    target.ivReason4 = null;
    target.llReason4 = null;
    target.tvReason5 = null;
    target.ivReason5 = null;
    target.llReason5 = null;
    target.tvReason6 = null;
    target.ivReason6 = null;
    target.llReason6 = null;
    target.tvReason7 = null;
    target.ivReason7 = null;
    target.llReason7 = null;
    target.tvReason8 = null;
    target.ivReason8 = null;
    target.llReason8 = null;

    // Only the ten views that got listeners in the constructor are detached here, because the
    // label and icon views never had one.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    llReason1View.setOnClickListener(null);
    llReason1View = null;
    llReason2View.setOnClickListener(null);
    llReason2View = null;
    llReason3View.setOnClickListener(null);
    llReason3View = null;
    llReason4View.setOnClickListener(null);
    llReason4View = null;
    llReason5View.setOnClickListener(null);
    llReason5View = null;
    llReason6View.setOnClickListener(null);
    llReason6View = null;
    llReason7View.setOnClickListener(null);
    llReason7View = null;
    llReason8View.setOnClickListener(null);
    llReason8View = null;
  }
}

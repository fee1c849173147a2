/*
 * Connects MoneyPackageActivity's seventeen annotated view fields to the layout and routes five
 * clickable views to its onViewClicked(View). The constructor looks up each required view by id
 * and type and assigns it to the activity. For each clickable view it also keeps the view in a
 * field of its own and installs a listener. unbind nulls the activity's fields, then detaches and
 * drops those five listeners, and it throws if called a second time.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class MoneyPackageActivity_ViewBinding implements Unbinder {
    public MoneyPackageActivity target;

    /**
     * The clickable views are kept here, apart from the activity's fields, because unbind nulls
     * those fields before it removes the listeners. btnRefresh holds the same view as the
     * activity's Button field, but typed as View.
     */
    public View topBackView;
    public View btnRefresh;
    public View zuanshiManageView;
    public View tixianView;
    public View isOpenPrivilegeView;

    public MoneyPackageActivity_ViewBinding(MoneyPackageActivity target, View source) {
        this.target = target;

        View view;
        // Views with a click handler are first found untyped and then cast, so the same View
        // object can be stored both on the activity and in this binding.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        // Each listener passes the clicked view on, and onViewClicked(View) tells the five views
        // apart by id. The listener captures the constructor's target parameter, so it holds the
        // activity until unbind removes it.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a handler are found and cast in one step. The description string names the
        // field the lookup is for.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvTixianBili = ViewFinder.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tvTixianBili'", TextView.class);
        target.tvYue = ViewFinder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", RunningTextView.class);
        target.tvKetixian = ViewFinder.findRequiredViewAsType(source, R.id.tv_ketixian, "field 'tvKetixian'", RunningTextView.class);
        target.tvZuanshi = ViewFinder.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tvZuanshi'", RunningTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_zuanshi_guanli, "field 'llZuanshiGuanli' and method 'onViewClicked'");
        target.llZuanshiGuanli = ViewFinder.castView(view, R.id.ll_zuanshi_guanli, "field 'llZuanshiGuanli'", LinearLayout.class);
        zuanshiManageView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cbTongzhi = ViewFinder.findRequiredViewAsType(source, R.id.cb_tongzhi, "field 'cbTongzhi'", CheckBox.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_isopenprimiss, "field 'llIsopenprimiss' and method 'onViewClicked'");
        target.llIsopenprimiss = ViewFinder.castView(view, R.id.ll_isopenprimiss, "field 'llIsopenprimiss'", LinearLayout.class);
        isOpenPrivilegeView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onViewClicked'");
        target.llTixian = ViewFinder.castView(view, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
        tixianView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // btn_refresh also routes to onViewClicked, where it finishes the activity just as the
        // back arrow does.
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefresh = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoneyPackageActivity target = this.target;
        // Clearing target first makes any repeated unbind fail here instead of acting on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvTixianBili = null;
        target.tvYue = null;
        target.tvKetixian = null;
        target.tvZuanshi = null;
        target.llZuanshiGuanli = null;
        target.cbTongzhi = null;
        target.llIsopenprimiss = null;
        target.llTixian = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.recyclerview = null;
        target.refreshLayout = null;

        // Removing each listener drops the reference it holds to the activity through the captured
        // target.
        topBackView.setOnClickListener(null);
        topBackView = null;
        btnRefresh.setOnClickListener(null);
        btnRefresh = null;
        zuanshiManageView.setOnClickListener(null);
        zuanshiManageView = null;
        tixianView.setOnClickListener(null);
        tixianView = null;
        isOpenPrivilegeView.setOnClickListener(null);
        isOpenPrivilegeView = null;
    }
}

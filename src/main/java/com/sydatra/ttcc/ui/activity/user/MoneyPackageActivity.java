/*
 * Shows the user's wallet: three animated amounts, a fee explanation, the notification state and a
 * paged list of money records. initView sets up the views, creates and attaches the UserPresenter,
 * loads login info and requests page 1. Each onResume refreshes the checkbox, asks for the balance
 * and sets the fee text. Replies come back through onLoginResult, which fills the amounts, and
 * onListResult, which fills or pages the list. page and dataList are shared by the refresh
 * listener, requestMoneyList and onListResult, and dataList is the same object the adapter
 * displays.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.view.RecycleViewDivider;
import com.sydatra.ttcc.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginResultView;
import unnamed.MoneyRecordAdapter;
import unnamed.PrefsStore;
import unnamed.ShareDialogHelper;
import unnamed.SignUtils;
import unnamed.UserPresenter;

/**
 * 余额
 */
@Route(path = "/ui/user/MoneyPackageActivity")
public class MoneyPackageActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_tixian_bili)
    public TextView tvTixianBili;
    @BindView(R.id.tv_yue)
    public RunningTextView tvYue;
    @BindView(R.id.tv_ketixian)
    public RunningTextView tvKetixian;
    @BindView(R.id.tv_zuanshi)
    public RunningTextView tvZuanshi;
    @BindView(R.id.ll_zuanshi_guanli)
    public LinearLayout llZuanshiGuanli;
    @BindView(R.id.cb_tongzhi)
    public CheckBox cbTongzhi;
    @BindView(R.id.ll_isopenprimiss)
    public LinearLayout llIsopenprimiss;
    @BindView(R.id.ll_tixian)
    public LinearLayout llTixian;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Current page of the record list, starting at 1. Load-more raises it before requesting, and
     * onListResult lowers it again when that page fails or comes back empty.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * onListResult changes this very list, which the adapter also holds, and then calls
     * notifyDataSetChanged.
     */
    public List<BaseBean> dataList;
    public MoneyRecordAdapter adapter;
    public LoginBean loginUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pake_mine;
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> model) {
        // unbind nulls tvNodataTxt, so a reply that arrives after the views are cleared is
        // dropped.
        if (null == model || null == tvNodataTxt) {
            return;
        }
        // Only results tagged 17 update the amounts. Any other tag passing through this callback
        // is ignored.
        if (model.getTag() == 17) {
            if (null != model && model.getStatus() == 200) {
                LoginBean user = model.getData();
                // money and position arrive as strings and are parsed to double before animating.
                // Without a user or money, only the balance label is set to 0元, and the other two
                // keep their old values.
                if (null != user && user.getMoney() != null) {
                    tvYue.animateTo(Double.parseDouble(user.getMoney()));
                    tvKetixian.animateTo(Double.parseDouble(user.getPosition()));
                    tvZuanshi.animateTo(user.getDia());
                } else {
                    tvYue.setText("0元");
                }
            }
        }
    }

    @Override
    public void onRequestStart() {
        // Any request start ends both the pull-refresh and load-more indicators. The null check
        // covers a callback that arrives after unbind.
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> model) {
        if (null != model && model.getStatus() == 200) {
            // An empty page after the first leaves the list as it is, and page steps back.
            if (null != model.getData() && model.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the list, for example after a pull to refresh, while later pages
                // append. With 10 rows per page, loading pages 1 and 2 leaves 20 items.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(model.getData());
                } else {
                    dataList.addAll(model.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    page--;
                }
            }
        } else {
            // A non-200 status shows the server message and the empty state, whatever the page.
            // A later page steps back.
            if (page > 1) {
                page--;
            }
            showToast(model.getMsg() + "");
            llNodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("钱包");
        dataList = new ArrayList<>();
        // The presenter is created here, so requestMoneyList and the getBalance call in onResume
        // rely on initView having run first.
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginUser = PrefsStore.getLoginInfo();
        adapter = new MoneyRecordAdapter(dataList);
        tvNodataTxt.setText("您还没有任何余额操作，快去打招呼、上传照片、视频设置微信都可以给你带来收益哦");
        btnRefresh.setText("去看看");

        // Each amount view gets its format and frame count before onLoginResult animates it.
        tvYue.setFormat("0");
        tvYue.setFrames(60);
        tvKetixian.setFormat("0");
        tvKetixian.setFrames(60);
        tvZuanshi.setFormat("0");
        tvZuanshi.setFrames(60);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onListResult clear the list before adding the reply.
                page = 1;
                requestMoneyList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so the model carries the new value. From page
                // 2, a load-more asks for page 3, and a failed or empty reply sets it back to 2.
                page += 1;
                requestMoneyList();

            }
        });
        adapter.setData(dataList);
        recyclerview.setAdapter(adapter);
        requestMoneyList();
    }

    /**
     * Builds a request for the current page with pageSize rows, signed from the user id and
     * carrying the token and id. The reply arrives in onListResult.
     */
    public final void requestMoneyList() {
        BaseModel model = new BaseModel();
        model.setPage(page);
        model.setRows(pageSize);
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        model.setToken(loginUser.getAppUser().getToken());
        model.setUserId(loginUser.getAppUser().getId());
        presenter.getIncome(model);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the box reflects a change the user made in the notification
        // settings opened from ll_isopenprimiss.
        if (ShareDialogHelper.canShow(MoneyPackageActivity.this)) {
            cbTongzhi.setChecked(true);
        } else {
            cbTongzhi.setChecked(false);

        }
        // The balance is requested on each resume, so the amounts refresh when the user returns
        // from the diamond or withdrawal screens.
        presenter.getBalance(loginUser.getAppUser().getToken(), loginUser.getAppUser().getId(), SignUtils.sign(loginUser.getAppUser().getId()));
        // The fee text is set only when a bean is stored under xbapp_price. It quotes the normal
        // and member percentages from that bean.
        if (null != PrefsStore.readBaseBean("xbapp_price") && null != tvTixianBili) {
            BaseBean bb = PrefsStore.readBaseBean("xbapp_price");
            tvTixianBili.setText("每当有人付费查看您的联系方式、相册，报名您的活动，所得收益都会进入这里。普通用户提现将收取" + bb.getWomenDrawRmb() + "%手续费，会员用户收取" + bb.getVipWomenDrawRmb() + "%手续费。");
        }
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh, R.id.ll_zuanshi_guanli,R.id.ll_tixian,R.id.ll_isopenprimiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // The no-data button closes the screen, the same as the back arrow.
            case R.id.btn_refresh:
                finish();
                break;
            case R.id.ll_zuanshi_guanli:
                startActivity(new Intent(MoneyPackageActivity.this, DiamondBanneceActivity.class));
                break;
            case R.id.ll_tixian:
                startActivity(new Intent(MoneyPackageActivity.this, CashActivity.class));
                break;
            case R.id.ll_isopenprimiss:
                // If canShow already reports true, only a toast appears. Otherwise the
                // notification settings open, and the checkbox updates on the next onResume.
                if (ShareDialogHelper.canShow(MoneyPackageActivity.this)) {
                    showToast("通知已开启");
                } else {
                    ShareDialogHelper.openNotificationSettings(MoneyPackageActivity.this);
                }
                break;
        }
    }
}

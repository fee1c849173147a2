/*
 * Recharge screen: a two-column grid of diamond items below a header that shows the diamond count,
 * cash balance, price notes and links to gift, income and cash-out screens. initView builds the
 * header and requests the item list, answered as tag 19 in onListResult. onResume and
 * pull-to-refresh request the balance, answered as tag 17 in onLoginResult, which updates the
 * header. The diamond count is also refreshed through UserActions on each resume and on an
 * EventBus message with tag 1002. loginBean supplies the id and token for these calls.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DiamondAdapter;
import unnamed.FormatUtils;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;

@Route(path = "/ui/user/GifListActivity")
public class GifListActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Starts empty and is replaced wholesale by each successful tag 19 response.
     */
    public List<BaseBean> diamondList;
    public DiamondAdapter adapter;
    /**
     * Every request here reads id and token through getAppUser(), so the stored login info must
     * hold a user before this screen opens.
     */
    public LoginBean loginBean;
    /**
     * Both header views are found in bindHeaderView, before the header is added to the adapter.
     */
    public RunningTextView diamondNumView;
    public TextView tvMyBalance;
    /**
     * Set only when PrefsStore holds an "xbapp_price" entry.
     */
    public BaseBean priceConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygift;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        tvTopTitle.setText("充值");
        tvTopRight.setText("客服");
        tvTopRight.setTextColor(Color.parseColor("#333333"));
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy, which bounds when onMessageEvent can
        // fire.
        EventBus.getDefault().register(this);

        presenter = new UserPresenter();
        presenter.attachView(this);

        loginBean = PrefsStore.getLoginInfo();
        diamondList = new ArrayList<>();
        adapter = new DiamondAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets the empty list now and the real one when tag 19 arrives.
        adapter.setDatas(diamondList);
        recyclerview.setAdapter(adapter);
        // Inflated against the RecyclerView for layout params but not attached; the adapter shows
        // it as a header once bindHeaderView has wired it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.gits_top_layout, recyclerview, false);
        bindHeaderView(headerView);
        adapter.addHeaderView(headerView);

        presenter.getDiamondList();
        // Only pull-down refresh is used, and it re-queries the balance, not the item list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.getBalance(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), SignUtils.sign(loginBean.getAppUser().getId()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // tvTopRight is null after unbind, so an event arriving after the views are cleared is
        // dropped.
        if (null == event || tvTopRight == null) return;
        if (event.getTagid() == 1002) {//更新显示钻石数
            refreshDiamondNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDiamondNum();
        // Each resume refreshes both the diamond count and the balance; this relies on presenter
        // and loginBean already set in initView.
        presenter.getBalance(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), SignUtils.sign(loginBean.getAppUser().getId()));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestStart() {
        // Stops the pull-to-refresh animation when the presenter signals a request.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Errors are not shown on this screen.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> BaseObjectBean) {
        if (BaseObjectBean == null || tvTopRight == null) return;

        switch (BaseObjectBean.getTag()) {
            case 19:
                if (BaseObjectBean.getStatus() == 200) {
                    // If data is null, the field becomes null but the adapter keeps showing its
                    // previous list.
                    diamondList = BaseObjectBean.getData();
                    if (diamondList != null) {
                        UiDialogUtils.logWarning("diamand size==>" + diamondList.size());
                        adapter.setDatas(diamondList);
                    }
                } else {
                    showToast("" + BaseObjectBean.getMsg());
                }
                break;
        }
    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

            case R.id.tv_top_right:
                RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
        }
    }


    /**
     * After refreshUserInfo reports success, this reloads loginBean from PrefsStore and shows its
     * getDiamondNum.
     */
    public final void refreshDiamondNum() {
        // Passes id then token, the reverse of the getBalance argument order; on success loginBean
        // is reloaded from PrefsStore before the count is shown.
        UserActions.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), new UserActions.SuccessCallback() {
            @Override
            public void success() {
                loginBean = PrefsStore.getLoginInfo();
                if (diamondNumView != null) {
                    // The "" + prefix turns the number into text, so 120 becomes "120".
                    diamondNumView.setText(UiDialogUtils.emptyIfNull("" + loginBean.getAppUser().getDiamondNum()));
                }
            }
        });
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> BaseObjectBean) {
        if (tvTopRight == null) {
            return;
        }
        switch (BaseObjectBean.getTag()) {

            case 17://查询余额
                // Only status 200 updates the header; other statuses leave it unchanged.
                if (BaseObjectBean.getStatus() == 200) {
                    runOnUiThread(() -> {
                        if (tvMyBalance != null) {
                            UiDialogUtils.logWarning("我的余额==>" + BaseObjectBean.getData().getMoney());
                            tvMyBalance.setText("现金余额：" + BaseObjectBean.getData().getMoney());
                            // Here the count comes from getDia() of the balance response, while
                            // refreshDiamondNum uses getDiamondNum() of the stored user.
                            diamondNumView.animateTo(BaseObjectBean.getData().getDia());
                        } else {
                            tvMyBalance.setText("现金余额：" + 0);
                        }
                        // The adapter is notified after the header changes so the grid redraws.
                        adapter.notifyDataSetChanged();
                    });
                }
                break;
        }
    }

    /**
     * Wires the header views once, from the login info and price settings read at that moment; a
     * null view returns with no effect.
     */
    public final void bindHeaderView(View convertView) {
        if (convertView == null) {
            return;
        }
        diamondNumView = convertView.findViewById(R.id.tv_diamond_num);
        diamondNumView.setFormat("0");
        tvMyBalance = convertView.findViewById(R.id.tv_my_balance);
        TextView tvMinCashNum = convertView.findViewById(R.id.tv_min_cash_num);
        TextView tv_gift_phone = convertView.findViewById(R.id.tv_gift_phone);
        TextView tv_discount_txt = convertView.findViewById(R.id.tv_discount_txt);
        TextView tv_discount_time = convertView.findViewById(R.id.tv_discount_time);
        TextView btnCash = convertView.findViewById(R.id.btn_cash);
        TextView tv_my_gift = convertView.findViewById(R.id.tv_my_gift);
        TextView tv_send_gift = convertView.findViewById(R.id.tv_send_gift);
        TextView tvIncome = convertView.findViewById(R.id.tv_income);
        LinearLayout ll_gift_income = convertView.findViewById(R.id.ll_gift_income);
        RelativeLayout rlCashLayout = convertView.findViewById(R.id.rl_cash_layout);

        // Users whose getSex() is 1 do not see the income and cash-out sections.
        if (loginBean.getAppUser().getSex() == 1) {
            ll_gift_income.setVisibility(View.GONE);
            rlCashLayout.setVisibility(View.GONE);
        }


        // The gift list is started for a result with request code 20; the other links are started
        // plainly.
        tv_my_gift.setOnClickListener(v -> startActivityForResult(new Intent(this, MygiftListActivity.class), 20));
        tv_send_gift.setOnClickListener(v -> startActivity(new Intent(this, SendGiftListActivity.class)));

        tvIncome.setOnClickListener(v -> startActivity(new Intent(this, IncomDetailsActivity.class)));

        btnCash.setOnClickListener(v -> {
            startActivity(new Intent(this, CashActivity.class));
        });

        // Initial value from stored login info, replaced by later refreshes and balance results.
        diamondNumView.setText(UiDialogUtils.emptyIfNull("" + loginBean.getAppUser().getDiamondNum()));
        tv_gift_phone.setText("客服电话：000-00000000");

        // The entry is read twice, once to test and once to keep. Without it, the discount and
        // minimum-cash texts keep their layout defaults.
        if (PrefsStore.readBaseBean("xbapp_price") != null) {
            priceConfig = PrefsStore.readBaseBean("xbapp_price");

            tv_discount_txt.setText("钻石：每个钻石约等于" + FormatUtils.formatInverse(priceConfig.getGlobalScale()) + "人民币，钻石可用于送礼物或兑换相应价格的会员。");
            tvMinCashNum.setText("最低提现额度为" + priceConfig.getMinDraw() + "元");
        }
    }
}

/*
 * Shows the user's diamond balance, a paged history of diamond operations and, for users whose sex
 * value is 2, a line with today's diamond total. initView wires the presenter, adapter and
 * pull-to-refresh, then asks for page 1; onResume asks the presenter for the balance. The
 * presenter answers through onLoginResult for the balance (tag 17) and onListResult for the list
 * (tag 22). currentPage is shared by the refresh listener, the event handler and the list
 * callbacks: it is set before each request and read again when the reply arrives, to decide
 * whether rows are replaced or appended. While the screen is alive, an EvGiftMsg posted on
 * EventBus reloads page 1 and the balance.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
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

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.EvGiftMsg;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.view.RecycleViewDivider;
import com.sydatra.ttcc.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.DateFormatter;
import unnamed.DiaIncomeAdapter;
import unnamed.DialogHelper;
import unnamed.Disposable;
import unnamed.LoginResultView;
import unnamed.Observer;
import unnamed.PrefsStore;
import unnamed.SchedulerProvider;
import unnamed.ShareDialogHelper;
import unnamed.SignUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;
import unnamed.RouterHub;

/**
 * @desc：钻石管理
 */
public class DiamondBanneceActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView{

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_tixian_bili)
    public TextView tvTixianBili;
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
    @BindView(R.id.ll_is_nodata)
    public LinearLayout llIsNodata;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_duihuan)
    public LinearLayout llDuihuan;
    /**
     * The same list object is handed to the adapter, and showList changes it in place before
     * notifying, so it must never be swapped for a new list.
     */
    public List<BaseBean> dataList;
    public DiaIncomeAdapter adapter;

    /**
     * The 1-based page for the next request: refresh resets it to 1 and load-more adds one. A
     * failed reply on a later page steps it back, so the next load-more asks for the same page
     * again.
     */
    public int currentPage = 1;
    /**
     * Taken from the stored "xbapp_price" bean in initView; stays 0 if none is stored, and is
     * passed as-is to the exchange dialog.
     */
    public int globalScale;
    /**
     * The balance from the last successful tag-17 reply; 0 until one arrives, and it is what the
     * exchange dialog receives.
     */
    public int diamondCount;
    /**
     * Read once in initView; every request takes its token, id and signature from this user.
     */
    public LoginBean userManager;
    @BindView(R.id.tv_dia_num_today)
    public TextView tv_dia_num_today;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diabannerce_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // The view fields are null once the bindings are cleared, so a late event must not touch
        // the views.
        if(tvTopTitle == null){
            return;
        }
        if (event.getEventMsg() != null && event.getEventMsg() instanceof EvGiftMsg) {
            // This reloads page 1, replacing the list, then
            // refreshes the balance.
            currentPage = 1;
            loadDiamondList();
            presenter.getBalance(userManager.getAppUser().getToken(),userManager.getAppUser().getId() ,SignUtils.sign(userManager.getAppUser().getId()));
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("钻石管理");
        tvNodataTxt.setText("您还没有任何钻石操作，您可以在充值界面充值来增加钻石哦！");
        btnRefresh.setText("去看看");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvZuanshi.setFormat("0");
        tvZuanshi.setFrames(60);
        // 注册事件订阅
        EventBus.getDefault().register(this);
        // loadDiamondList and the balance requests use presenter and userManager, so neither may
        // run before these assignments.
        presenter = new UserPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        adapter = new DiaIncomeAdapter(dataList);
        userManager = UserActions.getInstance().getLoginBean();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(dataList);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));
        // If no price bean is stored, the exchange dialog gets a scale of 0.
        if(PrefsStore.readBaseBean("xbapp_price") != null){
            globalScale = PrefsStore.readBaseBean("xbapp_price").getGlobalScale();
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                loadDiamondList();
            }

            // 上拉加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 3 is shown, load-more requests page 4; if that reply fails,
                // onListResult puts currentPage back to 3.
                currentPage++;
                loadDiamondList();
            }
        });
        loadDiamondList();
        // For any other sex value the today line is left as the layout defines it and no request
        // is made.
        if(userManager.getAppUser().getSex() == 2){
            tv_dia_num_today.setVisibility(View.VISIBLE);
            loadTodayIncome();
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> dataBean) {
        if (dataBean == null) return;
        if (tvTopTitle == null) return;
        // Only the balance reply is handled here. A non-200 status leaves both the shown number
        // and diamondCount unchanged.
        if (dataBean.getTag() == 17) {
            if (dataBean.getStatus() == 200) {
                LoginBean bean = dataBean.getData();
                if (bean != null) {
                    // animateTo counts up to the new value, using the "0" format and the 60 frames
                    // set in initView.
                    tvZuanshi.animateTo(bean.getDia());
                    diamondCount = bean.getDia();
                } else {
                    // diamondCount keeps its previous value here, so the exchange dialog may still
                    // see an older balance.
                    tvZuanshi.setText("0");
                }
            }
        }
    }

    @Override
    public void onRequestStart() {
        // Both indicators are stopped when any request starts, so the spinner of a refresh or
        // load-more does not wait for the reply.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> dataBean) {
        // On failure the message is toasted, the empty view shown and a later page rolled back;
        // page 1 stays 1, since there is nothing before it.
        if (dataBean.getTag() == 22) {
            if (dataBean == null || dataBean.getStatus() != 200) {
                showToast(""+dataBean.getMsg());
                llNodata.setVisibility(View.VISIBLE);
                if (currentPage > 1) currentPage--;
                return;
            }
            llNodata.setVisibility(View.GONE);
            showList(dataBean.getData());
        }
    }

    /**
     * Always asks for 20 rows of page currentPage; the sign is computed from the user id, like in
     * the balance requests.
     */
    public final void loadDiamondList() {
        BaseModel model = new BaseModel();
        model.setPage(currentPage);
        model.setPageSize(20);
        model.setSign(SignUtils.sign(userManager.getAppUser().getId()));
        model.setToken(userManager.getAppUser().getToken());
        model.setUserId(userManager.getAppUser().getId());
        presenter.getDiaIncome(model);
    }

    /**
     * Page 1 replaces all rows and later pages append; for example, 20 rows on page 1 plus 20 on
     * page 2 give 40. An empty page 1 shows both empty-state containers, while an empty later page
     * leaves the rows as they are.
     */
    public final void showList(List<BaseBean> list) {
        if(list != null && list.size() > 0){
            llNodata.setVisibility(View.GONE);
            llIsNodata.setVisibility(View.GONE);
            if (currentPage == 1) {
                dataList.clear();
                dataList.addAll(list);
            } else {
                dataList.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }else{
            if (currentPage == 1) {
                llNodata.setVisibility(View.VISIBLE);
                llIsNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checkbox is re-synced on every resume from ShareDialogHelper.canShow, not from the
        // user's last tap.
        if (!ShareDialogHelper.canShow(this)) {
            cbTongzhi.setChecked(false);
        } else {
            cbTongzhi.setChecked(true);
        }
        // Re-reading the balance on each resume keeps the shown number current when the screen
        // comes back to the front.
        presenter.getBalance(userManager.getAppUser().getToken(), userManager.getAppUser().getId(), SignUtils.sign(userManager.getAppUser().getId()));//获取用户账户余额
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * All four bound clicks come here. The ll_isopenprimiss case does nothing, and the exchange
     * dialog receives diamondCount and globalScale, both 0 until loaded.
     */
    @OnClick({R.id.iv_top_back, R.id.ll_isopenprimiss, R.id.btn_refresh,R.id.ll_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_isopenprimiss:
                break;
            case R.id.btn_refresh:
                // 路由跳转到礼物列表
                RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                break;
            case R.id.ll_duihuan:
                DialogHelper.getInstance().showDiamondExchangeDialog(this, diamondCount, globalScale);
                break;
            default:
                break;
        }
    }

    @SuppressLint("AutoDispose")
    public final void loadTodayIncome(){
        // Today's total is fetched by user id only, straight from the API client rather than
        // through the presenter. The error, completion and subscription callbacks are empty, so a
        // failure shows nothing and the Disposable is not kept.
        ApiClient.getInstance().getApi().getTodayDiamonds(userManager.getAppUser().getId()).
                compose(SchedulerProvider.applySchedulers())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // 请求结果
                    @Override
                    public void onNext(BaseObjectBean result) {
                        // Posting to the UI thread makes the view update safe whichever thread
                        // SchedulerProvider delivers on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result != null && result.getStatus() == 200) {
                                    // A whole number that arrives as "35.0" is shown as "35";
                                    // "35.5" is kept unchanged.
                                    String tvStr = result.getData().toString();
                                    if(tvStr.endsWith(".0")){
                                        tvStr = tvStr.substring(0, tvStr.length() - 2);
                                    }
                                    tv_dia_num_today.setText(DateFormatter.today()+"       " +
                                            "今日累计：" + tvStr);
                                }else{
                                    showToast( result.getMsg() );
                                }
                            }
                        });

                            }
                });



    }
}

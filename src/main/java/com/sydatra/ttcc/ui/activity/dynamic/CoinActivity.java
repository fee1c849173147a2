/*
 * Shows the coin list for one dynamic post and lets the user give coins to it. start puts the post
 * id, the owner's user id and a coin count into the Intent. initView reads them back, attaches a
 * DynamicPresenter and asks for page 1. requestData builds a signed BaseModel for the current
 * page, and onDynamicListLoaded, run on the UI thread, fills or extends dataList. A tap on
 * ll_toubi_layout sends a fixed 20 through submitCoins, after an optional confirmation dialog, and
 * onDynamicLoaded reloads from page 1 on a status-200 answer.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.content.Context;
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

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.SignUtils;
import unnamed.DynamicView;
import unnamed.BaseDialog;
import unnamed.DynamicIncomeAdapter;
import unnamed.PrefsStore;
import unnamed.DialogHolder4;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.UserActions;
import unnamed.UiDialogUtils;
import unnamed.DynamicPresenter;

public class CoinActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_coin_num)
    public TextView tvCoinNum;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.ll_toubi_layout)
    public LinearLayout llToubiLayout;

    public DynamicIncomeAdapter adapter;
    /**
     * The adapter is built with this list; onDynamicListLoaded changes it in place and then calls
     * notifyDataSetChanged.
     */
    public List<DynamicBean> dataList;
    /**
     * Read once in initView; requestData and submitCoins both dereference it, so a null login bean
     * there would throw NullPointerException.
     */
    public LoginBean loginUser;

    /**
     * trendsId and otherUserId come from the start Intent; trendsId goes into every request, and
     * otherUserId is only used to block coins to oneself.
     */
    public String trendsId;
    public String otherUserId;
    /**
     * The Intent value, shown before the first answer; each non-empty page then replaces the shown
     * total.
     */
    public int coinNum = 0;

    /**
     * 1-based page number of the list: refresh resets it to 1, load-more raises it before the
     * request, and failed or empty later pages step it back.
     */
    public int page = 1;
    
    /**
     * The extra keys, including the spelling trnds_id, must stay the same as those read in
     * initView, or the values arrive as null or 0.
     */
    public static void start(Context context, String id, String otherUserId, int coinNum) {
        Intent intent = new Intent(context, CoinActivity.class)
                .putExtra("trnds_id", id)
                .putExtra("otherUserId", otherUserId)
                .putExtra("coin_num", coinNum);
        context.startActivity(intent);
    }
    
    @OnClick({R.id.iv_top_back, R.id.btn_refresh, R.id.ll_toubi_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                // The refresh button restarts from the first page, so a success replaces the list
                // rather than appending to it.
                page = 1;
                requestData();
                break;
            case R.id.ll_toubi_layout:
                // If otherUserId was missing from the Intent, equals returns false and the gift
                // goes ahead.
                if (loginUser.getAppUser().getId().equals(otherUserId)) {
                    showToast("不能自己给自己投币哦！");
                    return;
                }
                // 1 means the user chose to skip the confirmation dialog
                int anInt = (int) PrefsStore.getValue("dashang_no_tis", 0);
                if (anInt == 1) {
                    submitCoins("20");
                } else {

                    // Otherwise a dialog asks first: the close button only dismisses it, and the
                    // confirm button submits the same fixed 20 as the shortcut above.
                    DialogHelper.getInstance().showActivityPriceDialog(this, new DialogClickListener() {
                        @Override public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            switch (view.getId()) {
                                case R.id.iv_dialog_close:
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_dialog_sure:

                                    CheckBox cbSelect = holder.getView(R.id.cb_no_tis);
                                    // Ticking the box stores 1 so later taps skip the dialog; the
                                    // flag is saved before the request is sent, whatever its
                                    // outcome, and nothing in this activity sets it back.
                                    if (cbSelect.isChecked()) {
                                        PrefsStore.putValue("dashang_no_tis", 1);
                                    }
                                    submitCoins("20");

                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_layout;
    }
    
    @Override
    public void initView() {
        tvTopTitle.setText("投币详情");

        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        trendsId = getIntent().getStringExtra("trnds_id");
        otherUserId = getIntent().getStringExtra("otherUserId");
        coinNum = getIntent().getIntExtra("coin_num", 0);

        // Example: coin_num 35 shows 共获得投币：35钻石 until the first page arrives.
        tvCoinNum.setText("共获得投币：" + coinNum + "钻石");

        loginUser = UserActions.getInstance().getLoginBean();

        // The presenter has to be attached before requestData at the end of this method, which
        // calls presenter.getCoinList.
        presenter = new DynamicPresenter();
        presenter.attachView(this);

        dataList = new ArrayList<>();
        adapter = new DynamicIncomeAdapter(dataList);
        adapter.setData(dataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Pull to refresh sets page to 1, and load-more increments page before asking, so while a
        // request runs page names the page in flight.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestData();
            }

        });

        requestData();
    }

    @Override
    public void onError(String errorMessage) {
        // A failed load-more steps page back, as a failed answer does, so no page is skipped. A
        // failed give-coins request leaves the page as it is.
        if (page > 1 && refreshLayout.isLoading()) page--;
    }
    
    private void requestData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion( AppVersionUtil.getAppVersion(this));
        baseModel.setTrendsId(trendsId);
        baseModel.setMobile(2);
        baseModel.setPage(page);
        baseModel.setPageSize(20);
        baseModel.setUserId(loginUser.getAppUser().getId());
        baseModel.setToken(loginUser.getAppUser().getToken());
        // The signature here covers only the user id, unlike submitCoins, which signs user id and
        // trendsId together.
        baseModel.setSign( SignUtils.sign(loginUser.getAppUser().getId()));
        presenter.getCoinList(baseModel);
    }
    
    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> model) {
        // Answers that arrive while the view fields are null, or that have no body, are ignored;
        // the rest runs on the UI thread because it changes views.
        if (tvTopTitle != null && model != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (model.getStatus() == 200) {

                        if (model.getData() != null && model.getData().size() > 0) {

                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);

                            // The total comes from the first row of each page and replaces the
                            // Intent value.
                            tvCoinNum.setText("共获得投币：" + model.getData().get(0).getCount() + "钻石");

                            // Page 1 replaces the list and later pages append, so after pages 1 to
                            // 3 of 20 rows each, dataList holds 60 entries.
                            if (page == 1) {
                                dataList.clear();
                                dataList.addAll(model.getData());
                            } else {
                                dataList.addAll(model.getData());
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page switches to the no-data view. An empty later
                            // page means the end of the list, so a toast is shown and page is
                            // stepped back.
                            if (page == 1) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                page--;
                                showToast("别拉了，我是有底线的哦！");
                            }
                        }

                    } else {
                        // A non-200 answer also rolls back a load-more and shows the server's
                        // message.
                        if (page > 1) page--;
                        showToast(model.getMsg());
                    }
                }
            });
        }
    }
    
    @Override
    public void onRequestComplete() {
        
    }
    
    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> model) {
        
    }

    @Override
    public void onRequestStart() {
        // Ends both the refresh and the load-more animations and closes the progress dialog opened
        // by submitCoins; the null check skips this while the views are not bound.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override public void onDynamicLoaded(BaseObjectBean<DynamicBean> model) {
        if (tvTopTitle != null && model != null) {

            // A status-200 answer restarts the list from page 1 and requests it again; any other
            // status only shows the server's message.
            if (model.getStatus() == 200) {
                page = 1;
                requestData();

            } else {
                showToast(model.getMsg());
            }
        }
    }

    /**
     * num is parsed with Integer.parseInt, so it must be a decimal integer string; the calls here
     * always pass "20".
     */
    private void submitCoins(String num) {
        UiDialogUtils.showProgressDialogWithMessage(this, "正在投币...");
        BaseModel baseModel = new BaseModel();
        // Signs the string concatenation of user id and trendsId; for example, ids "7" and "55"
        // give "755".
        baseModel.setSign( SignUtils.sign(loginUser.getAppUser().getId()+ trendsId));
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setUserId(loginUser.getAppUser().getId());
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        baseModel.setMobile(2);
        baseModel.setTrendsId(trendsId);
        baseModel.setPrice(Integer.parseInt(num));

        presenter.addCoin(baseModel);
    }

}

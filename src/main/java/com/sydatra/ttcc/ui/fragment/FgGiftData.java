/*
 * Shows a paged two-column grid of gifts and lets the user either pick one for the calling screen
 * or exchange and send one. initView reads the arguments written by newInstance, attaches a
 * UserPresenter and calls loadData, which asks the presenter for the pack list when pageType is 1
 * or the VIP gift list when it is 3. onLoginResult takes tagged results and hands successful data
 * to the handler as message 100, which fills or extends the adapter. The page field is shared by
 * the refresh, load-more, error and empty-result paths, which step it forward or back. When isSend
 * is true a tapped gift opens a dialog, and sendGift posts a purchase whose answer
 * GiftSendCallback and GiftSendRunnable apply.
 */
package com.sydatra.ttcc.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.DialogHelper;
import unnamed.GiftExchangeListener;
import unnamed.GiftAdapter;
import unnamed.LoginResultView;
import unnamed.ApiClient;
import unnamed.SignUtils;
import unnamed.PrefsStore;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;

public class FgGiftData extends BaseBindingFragment<UserPresenter> implements LoginResultView {

    @BindView(R.id.recycler_view)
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
    /**
     * Chooses which list loadData requests: 1 for the pack list, 3 for the VIP gift list. The
     * adapter also receives it when it is created.
     */
    public int pageType = 1;
    /**
     * One-based page number. Load-more raises it before requesting, and the error and empty-page
     * paths lower it again so the next load-more asks for the same page; for example, an empty
     * page 3 sets it back to 2.
     */
    public int page = 1;
    public int pageSize = 10;
    public GiftAdapter giftAdapter;
    public LoginBean loginBean;
    /**
     * False makes a tap return the gift to the calling activity, and true opens the exchange
     * dialog instead.
     */
    public boolean isSend;
    /**
     * Set by GiftSendRunnable after a successful send and subtracted from the cached diamond
     * count.
     */
    public int giftPrice = 0;
    /**
     * Read from PrefsStore in initView; used as the gift target and as part of the signature in
     * createModel.
     */
    public String chatUserId = "";
    public String chatUserNick = "";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100 && llNodata != null) {
                LoginBean loginBeanT = (LoginBean) msg.obj;
                if (loginBeanT.getList() != null && loginBeanT.getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    UiDialogUtils.logWarning("listSize_dynamic==>" + loginBeanT.getList().size());
                    // A first page replaces the adapter data, and any later page is appended. The
                    // adapter and its click listener are created only once, on the first non-empty
                    // page.
                    if (page == 1 || giftAdapter == null) {
                        if (giftAdapter == null) {
                            giftAdapter = new GiftAdapter(loginBeanT.getList());
                            giftAdapter.setPageType(pageType);
                            // The hint and button text are chosen in order, so the VIP check runs
                            // last and overrides the diamond check: a user with vipState below 2
                            // tapping a state-1 gift gets the membership prompt even when diamonds
                            // are also short.
                            giftAdapter.setOnItemClickListener((view, position) -> {
                                if (!isSend) {
                                    Intent intent = new Intent();
                                    // The item is cast to Serializable to go into the intent, so
                                    // the adapter's item type must implement it or the cast
                                    // throws.
                                    intent.putExtra("gift", (Serializable) giftAdapter.getData().get(position));
                                    getActivity().setResult(Activity.RESULT_OK, intent);  //保存数据并返回
                                    getActivity().finish();
                                    return;
                                }
                                String hint = "兑换礼物后将直接送出哦";
                                String button = "兑换";
                                if (UserActions.getInstance().getLoginBean().getAppUser().getDiamondNum() < giftAdapter.getData().get(position).getPrice()) {
                                    //钻石不足
                                    button = "充值";
                                    hint = "您的钻石不足不能兑换当前礼物";
                                }
                                if (UserActions.getInstance().getLoginBean().getAppUser().getVipState() < 2 && giftAdapter.getData().get(position).getState() == 1) {
                                    //非会员显示
                                    button = "成为会员";
                                    hint = "您还不是会员，不能兑换会员礼物";
                                }
                                DialogHelper.getInstance().showGiftDialog((BaseActivity) getActivity(), giftAdapter.getData().get(position), hint, button, new GiftExchangeListener(FgGiftData.this, position));
                            });
                            // The adapter is attached only here, on its first creation; later
                            // pages reuse it.
                            recyclerView.setAdapter(giftAdapter);
                        }
                        // With an existing adapter this replaces the old items, so a refresh while
                        // three pages are shown leaves only page 1.
                        giftAdapter.setData(loginBeanT.getList());
                    } else {
                        giftAdapter.addData(loginBeanT.getList());
                    }
                } else {
                    // An empty later page leaves the current list shown and steps the page back.
                    // Only an empty first page shows the no-data view.
                    if (page == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                }
            }
        }
    };

    /**
     * The fragment must be built through this factory, because initView reads both arguments back
     * without a fallback.
     */
    public static FgGiftData newInstance(int type, boolean isSend) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        args.putBoolean("isSend", isSend);
        FgGiftData fragment = new FgGiftData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    /**
     * Both the refresh and the load-more spinners are stopped as soon as a request starts, because
     * onRequestFinish does nothing.
     */
    @Override
    public void onRequestStart() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String error) {
        // Undoes the load-more increment so the failed page is asked for again next time; page
        // never drops below 1 here.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (tvNodataTxt == null) {
            // skip when the views are no longer bound
            return;
        }
        // Tags 151 and 15 both forward the LoginBean as message 100; tag 15 delays it by 200 ms.
        // Any other tag is ignored.
        switch (bean.getTag()) {
            case 151:
                if (bean != null && bean.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = bean.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    UiDialogUtils.logWarning("msg===>" + bean.getMsg() + "code==>" + bean.getStatus());
                    UiDialogUtils.showToast(bean.getMsg());
                    // A failure shows the no-data view with the server message even if earlier
                    // pages are already in the grid.
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("" + bean.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
                break;
            case 15:
                if (bean != null && bean.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = bean.getData();
                    message.what = 100;
                    handler.sendMessageDelayed(message, 200);
                } else {
                    UiDialogUtils.logWarning("msg===>" + bean.getMsg() + "code==>" + bean.getStatus());
                    UiDialogUtils.showToast("" + bean.getMsg());
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("" + bean.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
    }

    @Override
    public void initView(View view) {
        // The arguments, the loginBean and the attached presenter must all be set before the first
        // loadData at the end of this method, which uses them.
        pageType = getArguments().getInt("pageType");
        isSend = getArguments().getBoolean("isSend");
        loginBean = UserActions.getInstance().getLoginBean();
        presenter = new UserPresenter();
        presenter.attachView(this);
        chatUserId = (String) PrefsStore.getValue("chart_userId", "");
        chatUserNick = (String) PrefsStore.getValue("chart_usernick", "");
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError, a failed result or an empty page
                // steps it back.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        loadData();
    }

    /**
     * Any pageType other than 1 or 3 requests nothing, leaving the list as it is.
     */
    public final void loadData() {
        switch (pageType) {
            case 1:
                loadPackList();
                break;
            case 3:
                loadGiftList();
                break;
        }
    }

    /**
     * Sends the current page with pageSize rows and the cached user's token and id; loginBean must
     * be non-null here.
     */
    public final void loadPackList() {
        BaseModel baseModel = new BaseModel();
        baseModel.setRows(pageSize);
        baseModel.setPage(page);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        presenter.getGiftList(baseModel);
    }

    public final void loadGiftList() {
        BaseModel baseModel = new BaseModel();
        baseModel.setRows(pageSize);
        baseModel.setPage(page);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        presenter.getVipGiftList(baseModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login so that later requests and sends use the stored user data.
        loginBean = UserActions.getInstance().getLoginBean();
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // The retry button in the no-data view restarts from the first page.
        page = 1;
        loadData();
    }

    public final BaseModel createModel(BaseBean bean) {
        BaseModel baseModel = new BaseModel();
        // The signature covers the gift id, the user id and the chat target id, combined in that
        // order; the same three values are sent with it in sendGift.
        baseModel.setSign(SignUtils.sign(bean.getId() + loginBean.getAppUser().getId() + chatUserId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setGiftId(bean.getId());
        baseModel.setName(bean.getName());
        baseModel.setPrice(bean.getPrice());
        baseModel.setImage(bean.getImage());
        baseModel.setTargetId(chatUserId);
        baseModel.setNick(chatUserNick);
        return baseModel;
    }

    @SuppressLint("AutoDispose")
    public final void sendGift(BaseModel baseModel) {
        // The progress dialog opened here is dismissed by GiftSendCallback in onError or
        // onComplete.
        UiDialogUtils.showProgressDialogWithMessage(getActivity(), "礼物发送中...");
        UiDialogUtils.logWarning("getPrice1===>" + baseModel.getPrice());
        UiDialogUtils.logWarning("getName1===>" + baseModel.getName());
        // Only the sign, token, gift id, target id, user id and nick go into the request; the
        // name, price and image stay in the model for GiftSendRunnable to use after success.
        ApiClient.getInstance().getApiService().buyGift(baseModel.getSign(), baseModel.getToken(), baseModel.getGiftId(), baseModel.getTargetId(), baseModel.getUserId(), baseModel.getNick()).subscribe(new GiftSendCallback(this, baseModel));
    }
}

/*
 * Shows the logged-in user's received gifts in a two-column grid and lets the user exchange the
 * checked ones. Gifts load ten per page through UserPresenter, with pull-to-refresh and load-more.
 * initView builds the list, adapter and refresh callbacks, then fires the first request;
 * onListResult fills or extends dataList, and onLoginResult removes an exchanged row. Exchange
 * either opens a confirm dialog showing the gift's own price (sex 1) or first fetches a price from
 * the server with getGiftPrice. exchanged records any successful exchange and is returned as
 * "isDuihuan" with result code 10 when the user leaves by the back key or the back icon.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.BaseDialog;
import unnamed.Disposable;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.LoginResultView;
import unnamed.MyGiftAdapter;
import unnamed.Observer;
import unnamed.PrefsStore;
import unnamed.SchedulerProvider;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class MygiftListActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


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
    @BindView(R.id.btn_duihuan)
    public Button btnDuihuan;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    /**
     * The same list object is passed to the adapter; onListResult edits it in place and then only
     * calls notifyDataSetChanged.
     */
    public List<BaseBean> dataList;
    public MyGiftAdapter adapter;
    public Intent intent;
    public LoginBean loginUser;

    /**
     * 1-based page sent with every list request; refresh and the retry button reset it to 1, and
     * load-more raises it before requesting.
     */
    public int page = 1;
    /**
     * Row that onLoginResult removes from the adapter on a successful exchange; if several rows
     * are checked it ends up holding the last checked one.
     */
    public int selectedIndex = 0;
    /**
     * 0：没兑换，1：有兑换
     */
    public int exchanged = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mygifts;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        //ButterKnife 注解
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("我的礼物");
        // The presenter must be attached before the first requestGiftList call, which goes through
        // presenter.getMyGiftList.
        presenter = new UserPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        intent = getIntent();
        // Every request and the sex checks dereference loginUser.getAppUser(), so these paths
        // assume a stored login.
        loginUser = PrefsStore.getLoginInfo();
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyGiftAdapter(dataList, recyclerview);
        adapter.setData(dataList);
        recyclerview.setAdapter(adapter);
        // Refresh restarts at page 1 and replaces the list, while load-more asks for the next page
        // and appends; for example, two loads after a refresh request pages 2 and then 3.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestGiftList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestGiftList();
            }
        });
        tvNodataTxt.setText("我的礼物空空如也...");
        requestGiftList();
    }

    @Override
    public void onBackPressed() {
        // Result code 10 carries isDuihuan as 0 or 1, so the caller can tell whether anything was
        // exchanged; the back icon sets the same result before finishing.
        intent.putExtra("isDuihuan", exchanged);
        setResult(10, intent);
        super.onBackPressed();
    }

    @OnClick({R.id.iv_top_back, R.id.btn_duihuan, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                intent.putExtra("isDuihuan", exchanged);
                setResult(10, intent);
                finish();
                break;
            case R.id.btn_duihuan:
                // Only a null adapter or null data is caught here; an empty list passes and the
                // loop below simply finds nothing checked.
                if (adapter == null || adapter.getData() == null) {
                    showToast("你暂时还没有收到礼物哦");
                    return;
                }
                // Each checked row starts its own exchange flow, so checking two rows opens two
                // flows, but selectedIndex keeps only the last one.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isCheck()) {
                        selectedIndex = i;
                        // With sex 1 the dialog opens at once using the gift's own price; other
                        // users first fetch a price from the server.
                        if (loginUser.getAppUser().getSex() == 1) {
                            showExchangeDialog("", adapter.getData().get(i));
                        } else {
                            requestGiftExchange(adapter.getData().get(i));
                        }
                    }
                }
                break;
            case R.id.btn_refresh:
                // Retry from the empty view reloads from the first page, the same as
                // pull-to-refresh.
                page = 1;
                requestGiftList();
                break;
        }
    }


    /**
     *获取我的礼物列表
     */
    public final void requestGiftList() {
        BaseModel paramModel = new BaseModel();
        paramModel.setPage(page);
        paramModel.setRows(10);
        // The list request is signed over the user id alone, while the exchange calls sign over
        // the gift id combined with the user id.
        paramModel.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        paramModel.setToken(loginUser.getAppUser().getToken());
        paramModel.setUserId(loginUser.getAppUser().getId());
        presenter.getMyGiftList(paramModel);
    }

    /**
     * 查询礼物可兑换的价值，成功后弹出兑换确认框
     */
    public final void requestGiftExchange(BaseBean bean) {
        // onSubscribe calls the empty onRequestFinish; onComplete and onError both call
        // onRequestStart, which stops the refresh animations and dismisses the progress dialog. An
        // error shows no message.
        ApiClient.getInstance().getApiService().getGiftPrice(bean.getId(), SignUtils.sign(bean.getId() + loginUser.getAppUser().getId()), loginUser.getAppUser().getToken(), loginUser.getAppUser().getId()).compose(SchedulerProvider.applySchedulers()).as(provide()).subscribe(new Observer<BaseObjectBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                MygiftListActivity.this.onRequestFinish();
            }

            @Override
            public void onNext(BaseObjectBean<String> baseObjectBean) {
                // On status 200 the returned string is the price text passed on as awardDiamond;
                // any other status only shows the server message as a toast.
                if (baseObjectBean != null && baseObjectBean.getStatus() == 200) {
                    showExchangeDialog(baseObjectBean.getData(), bean);
                } else {
                    UiDialogUtils.showToast("" + baseObjectBean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                MygiftListActivity.this.onRequestStart();
            }

            @Override
            public void onError(Throwable e) {
                MygiftListActivity.this.onRequestStart();
            }
        });
    }

    /**
     * Builds the price and remark lines and opens the gift confirm dialog; the close icon only
     * dismisses it, while confirm submits the exchange and then dismisses it.
     */
    public final void showExchangeDialog(String awardDiamond, BaseBean bean) {
        String price = "";
        String remark = "";
        // For sex 1, awardDiamond is ignored and the price comes from the gift itself, so a gift
        // priced 50 shows "价值：50钻石".
        if (loginUser.getAppUser().getSex() == 1) {
            price = "价值：" + bean.getPrice() +"钻石";
            remark = "兑换后将自动转入你的钻石余额";
        } else {
            price = "价值：" + awardDiamond +"钻石";
            remark = "兑换后将自动转入你的余额";
        }
        DialogHelper.getInstance().showGiftImageDialog(this, bean, price, remark, "确定", new DialogClickListener() {

            @Override
            public void onViewClick(DialogHolder4 dialogHolder, View view, BaseDialog baseDialog) {
                switch (view.getId()) {
                    case R.id.iv_dialog_close:
                        //关闭
                        baseDialog.dismiss();
                        break;
                    case R.id.btn_dialog_sure:
                        // The exchange is submitted before the dialog closes, and the dialog
                        // closes whatever the outcome; the result arrives later in onLoginResult.
                        submitGiftExchange(bean);
                        baseDialog.dismiss();
                        break;

                }
            }
        });

    }

    /**
     * Shows a progress dialog and sends the exchange request through the presenter, signed the
     * same way as requestGiftExchange.
     */
    public final void submitGiftExchange(BaseBean bean) {
        UiDialogUtils.showProgressDialog(getBaseActivity());
        BaseModel paramModel = new BaseModel();
        paramModel.setUserId(loginUser.getAppUser().getId());
        paramModel.setToken(loginUser.getAppUser().getToken());
        paramModel.setGiftId(bean.getId());
        //签名
        paramModel.setSign(SignUtils.sign(bean.getId() + loginUser.getAppUser().getId()));
        presenter.changeGift(paramModel);
    }

    @Override
    public void onRequestStart() {
        // Nothing happens once refreshLayout has been cleared, and that includes dismissing the
        // progress dialog.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {
        // Responses are ignored unless their tag is 14, and also once tvTopTitle is null, which
        // happens after the binding's unbind has cleared the view fields.
        if (baseObjectBean != null && tvTopTitle != null && baseObjectBean.getTag() == 14) {
            if (baseObjectBean.getData() != null && baseObjectBean.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                btnDuihuan.setVisibility(View.VISIBLE);
                // Page 1 replaces the list so that a refresh does not duplicate rows; later pages
                // append.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(baseObjectBean.getData());
                } else {
                    dataList.addAll(baseObjectBean.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page shows the empty view and hides the exchange button.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    btnDuihuan.setVisibility(View.GONE);
                } else {
                    // An empty later page undoes the increment, so the next load-more asks for the
                    // same page again; for example, if page 3 comes back empty, page returns to 2
                    // and the next load-more requests 3 again.
                    page--;
                }
            }
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {
        // Responses are acted on only when the tag is 16 and the views are still bound; a status
        // of 200 counts as a successful exchange.
        if (tvTopTitle != null && baseObjectBean != null && baseObjectBean.getTag() == 16) {
            if (baseObjectBean.getStatus() == 200) {
                //兑换成功后移除掉对应
                adapter.removeData(selectedIndex);
                exchanged = 1;
                // If removing the row leaves no gifts, the view switches to the empty state, just
                // as an empty first page does.
                if (adapter.getData() == null || adapter.getData().size() < 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    btnDuihuan.setVisibility(View.GONE);
                }
                showToast("兑换成功");
            } else {
                showToast(baseObjectBean.getMsg());
            }
        }
    }

    @Override
    public void onError(String s) {

    }

    /**
     * Exposes this activity as a BaseActivity for UiDialogUtils.showProgressDialog.
     */
    public final BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Does nothing; the binding calls it just before onViewClicked(View) when the back icon is
     * clicked.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
    }
}

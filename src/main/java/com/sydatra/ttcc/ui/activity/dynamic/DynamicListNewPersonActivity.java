/*
 * Shows a paged, pull-to-refresh list of posts for the logged-in user, and lets the user delete a
 * post, reward it with coins, chat with its author or start a new post. List requests go through a
 * DynamicViewModel whose LiveData observer fills dynamicList. Delete and reward requests go
 * through DynamicPresenter, and their results come back through the DynamicView callbacks, where
 * onDynamicLoaded dispatches them by tag. dynamicList is the one backing list: the adapter is
 * given it, and every handler clears or appends to it in place and then calls
 * notifyDataSetChanged. initView must keep its order, because requestDynamicList needs the view
 * model from loadDynamicList and the stored login info.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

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
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.AudioPlayer;
import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.DynamicListAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.DynamicViewModel;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.ValueObserver;

/**
 * The presenter is created and attached inside initView, so presenter calls are only valid once
 * initView has run.
 */
public class DynamicListNewPersonActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_random)
    public LinearLayout llRandom;
    @BindView(R.id.ll_release)
    public LinearLayout llRelease;
    /**
     * Loaded from PrefsStore in initView. Every request reads the user id, token or sex from it,
     * so it must hold an app user before any request is made.
     */
    public LoginBean loginBean;
    /**
     * The result handlers change this list in place with clear and addAll and then notify the
     * adapter. The adapter was given this same instance in initView.
     */
    public List<DynamicBean> dynamicList;
    public DynamicListAdapter dynamicAdapter;
    /**
     * Row being rewarded. It is set in the reward listener and read when the tag 12 reply arrives,
     * to raise that row's coin count.
     */
    public int selectedPosition = 0;
    public DynamicViewModel dynamicListViewModel;
    /**
     * One-based page sent with each list request. Refresh resets it to 1, load-more increments it,
     * and an empty later page decrements it back.
     */
    public int currentPage = 1;
    /**
     * These enroll fields are read only by the tag 7 handler, to mark the enrolled row and open
     * the chat.
     */
    public String enrollUserId = "";
    public String enrollNick = "";
    public int enrollPosition = 0;
    public String enrollTrendId = "";
    public String selectedTrendId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_new_person;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both the back arrow and the empty-state button close this screen.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                DynamicListNewPersonActivity.this.finish();
                break;
        }
    }

    /**
     * Creates the view model and registers an observer on its list LiveData that stays registered
     * for the activity's lifetime. This must run before requestDynamicList, which calls
     * fetchDynamics on this view model. The observer uses currentPage to choose between replacing
     * and appending.
     */
    public final void loadDynamicList() {
        dynamicListViewModel = new DynamicViewModel();
        dynamicListViewModel.getDynamicListLiveData().observeForever(new ValueObserver<BaseObjectBean<ArrayList<DynamicBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<DynamicBean>> dynamicListBeanBaseObjectBean) {
                // Stops both the refresh and load-more spinners on every reply, whatever its
                // status.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (dynamicListBeanBaseObjectBean.getStatus() == 200) {
                    if (dynamicListBeanBaseObjectBean.getData() != null && dynamicListBeanBaseObjectBean.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                        // Page 1 replaces the list contents, as a refresh; later pages append to
                        // it.
                        if (currentPage == 1) {
                            if (dynamicList != null) {
                                dynamicList.clear();
                            }
                            dynamicList.addAll(dynamicListBeanBaseObjectBean.getData());
                        } else {
                            dynamicList.addAll(dynamicListBeanBaseObjectBean.getData());
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    } else {
                        // With no data, page 1 shows the empty panel. A later page instead undoes
                        // onLoadMore's increment, so the next load-more asks for the same page
                        // again. For example, if page 3 comes back empty, currentPage returns to 2
                        // and the next pull requests page 3 again.
                        if (currentPage == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("还没有日记哦!");
                            btnRefresh.setText("在看看其他内容");
                        } else {
                            currentPage--;
                        }
                    }
                } else {
                    // Any non-200 status hides the list and shows the server message in the empty
                    // panel, even when earlier pages were already displayed.
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(dynamicListBeanBaseObjectBean.getMsg());
                }
            }
        });
    }

    @Override
    public void initView() {
        // The observer registered here reads dynamicList and dynamicAdapter. Both are assigned
        // further down, before the first request is sent at the end of this method.
        loadDynamicList();
        initListener();
        tvTopTitle.setText("小狗日记");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Must be loaded before requestDynamicList, which dereferences it.
        loginBean = PrefsStore.getLoginInfo();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        dynamicList = new ArrayList<>();
        dynamicAdapter = new DynamicListAdapter(dynamicList);
        dynamicAdapter.setData(dynamicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dynamicAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                requestDynamicList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                requestDynamicList();
            }
        });
        requestDynamicList();

        dynamicAdapter.setDeleteListener(new DynamicListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Asks for confirmation first. deleteTrend then reads the post id from dynamicList
                // at the position captured when the row was tapped.
                UiDialogUtils.showTwoButtonDialog(DynamicListNewPersonActivity.this, "温馨提示", "您确定要删除该条日记么？", "取消", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteTrend(position);
                    }
                });
            }
        });

        dynamicAdapter.setChatListener(new DynamicListAdapter.OnChatListener() {
            @Override
            public void onChat(DynamicBean dynamicBean) {
                ChartActivity.startChat(DynamicListNewPersonActivity.this, dynamicBean.getUserId(), dynamicBean.getNick(), "0", "");
            }
        });

        dynamicAdapter.setEmptyListener(new DynamicListAdapter.OnEmptyListener() {
        });

        dynamicAdapter.setRewardListener(new DynamicListAdapter.OnRewardListener() {
            @Override
            public void onReward(int position) {
                // When the global config flag equals 1, a service dialog is shown instead and no
                // reward is sent.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog(DynamicListNewPersonActivity.this);
                    return;
                }
                // Rewarding one's own post opens CoinActivity with the post id, author and current
                // coin count instead of donating.
                if (dynamicList.get(position).getUserId().equals(loginBean.getAppUser().getId())) {
                    CoinActivity.start(DynamicListNewPersonActivity.this, dynamicList.get(position).getId(), dynamicList.get(position).getUserId(), dynamicList.get(position).getCoinNum());
                } else {
                    selectedTrendId = dynamicList.get(position).getId();
                    selectedPosition = position;
                    // A stored 1 means the checkbox in the donate dialog was ticked earlier, so
                    // the fixed 20 is sent without asking again.
                    int value = (int) PrefsStore.getValue("dashang_no_tis", 0);
                    if (value == 1) {
                        //不再提醒
                        donate("20", selectedTrendId);
                    } else {
                        showDonateDialog(dynamicList.get(position).getId());
                    }
                }
            }
        });
    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void onRequestStart() {
        // Only when refreshLayout is bound does this stop the spinners and dismiss any progress
        // dialog shown by deleteTrend or donate.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * Builds the list request from currentPage and the login info, with a fixed page size of 10
     * and multimediaType 3. The type depends on sex: sex 2 sends type 1, and any other value, 0 or
     * 1 included, sends type 2. The sign covers "2" followed by the user id, so it does not change
     * with the page or type.
     */
    public final void requestDynamicList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 10);
        int sex = loginBean.getAppUser().getSex();
        String key = SignUtils.sign("2" + loginBean.getAppUser().getId());
        params.put("sign", key);
        params.put("type", sex == 2 ? 1 : 2);
        params.put("userId", loginBean.getAppUser().getId());
        params.put("multimediaType", 3);
        dynamicListViewModel.fetchDynamics(params);
    }

    /**
     * Shows a progress dialog, then asks the presenter to delete the post at position. The sign is
     * over the post id followed by the user id, the reverse of the order used in donate. The reply
     * arrives as tag 14 in onDynamicLoaded.
     */
    public final void deleteTrend(int position) {
        UiDialogUtils.showProgressDialogWithMessage(DynamicListNewPersonActivity.this, "正在删除数据...");
        BaseModel request = new BaseModel();
        request.setUserId(loginBean.getAppUser().getId());
        String key = SignUtils.sign(dynamicList.get(position).getId() + loginBean.getAppUser().getId());
        request.setSign(key);
        request.setId(dynamicList.get(position).getId());
        request.setToken(loginBean.getAppUser().getToken());
        presenter.deleteDynamic(request);
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> bean) {
        if (tvNodataTxt == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getStatus() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                        if (currentPage == 1) {
                            if (dynamicList != null) {
                                dynamicList.clear();
                            }
                            dynamicList.addAll(bean.getData());
                        } else {
                            dynamicList.addAll(bean.getData());
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    } else {
                        if (currentPage == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("还没有日记哦!");
                            btnRefresh.setText("在看看其他内容");
                        } else {
                            currentPage--;
                        }
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean) {

    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> bean) {
        if (tvNodataTxt == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tag tells which request this reply answers.
                switch (bean.getTag()) {
                    case 12: //打赏
                        if (bean.getStatus() == 200) {
                            UiDialogUtils.showToast("打赏成功");
                            // The local count grows by 20 to match the fixed price donate is
                            // called with. Changing the price in only one place would make the
                            // shown count differ from what was sent.
                            dynamicList.get(selectedPosition).setCoinNum(dynamicList.get(selectedPosition).getCoinNum() + 20);
                            dynamicAdapter.notifyDataSetChanged();
                        } else if (bean.getStatus() == 405) { //余额不足
                            UiDialogUtils.showTwoButtonDialog(DynamicListNewPersonActivity.this, "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        } else {
                            UiDialogUtils.showToast(bean.getMsg());
                        }
                        break;

                    case 7:
                        if (bean.getStatus() != 200) {
                            UiDialogUtils.showToast(bean.getMsg());
                            break;
                        }
                        UiDialogUtils.showToast("报名成功");
                        // Relies on the enroll fields pointing at the chosen row. After marking it
                        // enrolled, it opens a chat that passes the trend id.
                        dynamicList.get(enrollPosition).setIsEnroll(1);
                        dynamicAdapter.notifyDataSetChanged();
                        //进入单聊页面
                        ChartActivity.startChat(DynamicListNewPersonActivity.this, enrollUserId, enrollNick, "0", enrollTrendId);
                        break;
                    case 14: //删除日记
                        if (bean.getStatus() == 200) {
                            showToast("删除成功");
                            // Instead of removing the row locally, this reloads from page 1, so
                            // positions in dynamicList match the server again.
                            currentPage = 1;
                            requestDynamicList();
                        } else {
                            showToast(bean.getMsg());
                        }
                        break;
                    // Tags 16 and 17 both open a chat with the user in the returned data, or show
                    // a toast when the data is null.
                    case 16:
                        if (bean.getData() != null) {
                            ChartActivity.startChat(DynamicListNewPersonActivity.this, bean.getData().getUserId(), bean.getData().getNick(), "0", "");
                        } else {
                            UiDialogUtils.showToast("没有瞄到哦，再瞄一次试试");
                        }
                        break;

                    case 17: //去聊天
                        if (bean.getData() != null) {
                            ChartActivity.startChat(DynamicListNewPersonActivity.this, bean.getData().getUserId(), bean.getData().getNick(), "0", "");
                        } else {
                            UiDialogUtils.showToast("没有瞄到哦，再瞄一次试试");
                        }
                        break;
                }
            }
        });
    }


    /**
     * Confirming stores the flag when the checkbox is ticked, then donates 20 to trendsId and
     * closes the dialog. The close icon only dismisses it.
     */
    public final void showDonateDialog(String trendsId) {
        DialogHelper.getInstance().showActivityPriceDialog(this, new DialogClickListener() {
            @Override
            public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure:
                        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_no_tis);
                        if (checkBox.isChecked()) {
                            PrefsStore.putValue("dashang_no_tis", 1);
                        }
                        donate("20", trendsId);
                        dialog.dismiss();
                        break;

                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * price goes through Integer.parseInt, so "20" becomes 20, and a non-numeric string throws
     * NumberFormatException before any request is sent. The sign is over the user id followed by
     * trendsId. The reply arrives as tag 12.
     */
    public final void donate(String price, String trendsId) {
        UiDialogUtils.showProgressDialogWithMessage(DynamicListNewPersonActivity.this, "正在投币...");
        BaseModel request = new BaseModel();
        String key = SignUtils.sign(loginBean.getAppUser().getId() + trendsId);
        request.setSign(key);
        request.setToken(loginBean.getAppUser().getToken());
        request.setUserId(loginBean.getAppUser().getId());
        request.setAppVersion(AppVersionUtil.getAppVersion(this));
        request.setMobile(2);
        request.setTrendsId(trendsId);
        request.setPrice(Integer.parseInt(price));
        presenter.addCoin(request);
    }


    /**
     * llRandom opens the send-post dialog. llRelease opens AddDynamicActivity with release type 1,
     * but only after checkWechatAuth returns true.
     */
    public final void initListener() {
        llRandom.setOnClickListener(v -> {
            DialogHelper.getInstance().showSendDynamicDialog(this);
        });

        llRelease.setOnClickListener(v -> {
            if (!DialogHelper.getInstance().checkWechatAuth(this))
                return;
            startActivity(new Intent(this, AddDynamicActivity.class).putExtra(AddDynamicActivity.releaseTypeKey, 1));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared AudioPlayer, so its playback ends when this screen is destroyed.
        AudioPlayer.getInstance().stop();
    }
}

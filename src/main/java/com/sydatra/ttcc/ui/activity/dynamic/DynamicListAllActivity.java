/*
 * Shows a paged, pull-to-refresh feed of diary posts for the opposite sex of the logged-in user,
 * and lets the user like, tip, delete, sign up for or open a post. initView wires the adapter's
 * listeners, which build signed BaseModel requests from loginBean and send them through the
 * presenter. Results come back through onDynamicListLoaded for pages and onDynamicLoaded for
 * single actions, which it tells apart by a numeric tag. The adapter is built on dynamicList, and
 * fields such as page, clickedPosition, enrollPosition and the target user fields record which row
 * a pending request belongs to, so they must be set before that request is sent.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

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
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.AudioPlayer;
import unnamed.BaseDialog;
import unnamed.BaseRecyclerAdapter;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.DynamicAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;

public class DynamicListAllActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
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

    public List<DynamicBean> dynamicList;
    public DynamicAdapter adapter;
    /**
     * Row index of the last post tipped. The tag 12 success branch adds coins to this row, so
     * onReward sets it before calling sendTip.
     */
    public int clickedPosition = 0;

    /**
     * Page number, starting at 1, sent by loadDynamicList. Refresh resets it to 1, load-more
     * increments it, and an empty later page steps it back by one.
     */
    public int page = 1;
    /**
     * Read from PrefsStore in initView. Every request takes the user id and token from it, so
     * nothing that sends a request may run before initView has set it.
     */
    public LoginBean loginBean;

    // 进入私聊需要的目标用户信息
    public String targetUserId = "";
    public String targetNick = "";
    // 记录点击报名的位置
    public int enrollPosition = 0;
    /**
     * Id of the post chosen in onReward, passed to sendTip when the confirm dialog is skipped.
     */
    public String pendingTrendsId;

    /**
     * Built from the post's skill field in onSignUp and used as the opening chat message once the
     * sign-up succeeds.
     */
    public String enrollMessage = "";

    @Override
    public void onError(String message) {

    }

    /**
     * Stops both the refresh and the load-more animations and dismisses any progress dialog. The
     * null check skips all of it while the views are not bound.
     */
    @Override
    public void onRequestStart() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> baseArrayBean) {

    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> baseArrayBean) {
        // A null bound view means the layout is not bound, so the result is dropped without
        // touching any views.
        if (tvNodataTxt == null) {
            return;
        }
        // The list, the adapter and the views are only changed inside this runnable on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseArrayBean.getStatus() == 200) {
                    // Status 200 with a non-empty list shows the list and hides the empty view.
                    if (baseArrayBean.getData() != null && baseArrayBean.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);

                        // Page 1 replaces the list and later pages append to it. For example,
                        // refreshing after two pages of 20 leaves 20 rows, not 60.
                        if (page == 1) {
                            if (dynamicList != null) dynamicList.clear();
                            dynamicList.addAll(baseArrayBean.getData());
                        } else {
                            dynamicList.addAll(baseArrayBean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the empty state. An empty later page undoes
                        // the load-more increment, so if page 3 comes back empty, page returns to
                        // 2 and the next load-more asks for page 3 again.
                        if (page == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("还没有日记哦!");
                            btnRefresh.setText("在看看其他内容");
                        } else {
                            page--;
                        }
                    }
                } else {
                    // Any status other than 200 hides the list and shows the server's message in
                    // the empty view.
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(baseArrayBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> baseObjectBean) {
        if (tvNodataTxt == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tag names the action that produced the result: 7 sign-up, 12 tip, 14 delete,
                // 17 opening a post from an item click. Other tags are ignored.
                switch (baseObjectBean.getTag()) {
                    case 7:
                        if (baseObjectBean.getStatus() != 200) {
                            UiDialogUtils.showToast(baseObjectBean.getMsg());
                            break;
                        }
                        //这个标志是信息 如此已经报名成功了
                        UiDialogUtils.showToast("报名成功");
                        // enrollPosition was set in onSignUp. Setting isEnroll to 1 makes later
                        // taps on this row return early in onSignUp.
                        DynamicBean bean = dynamicList.get(enrollPosition);
                        bean.setIsEnroll(1); // 1 表示已报名
                        adapter.notifyDataSetChanged();
                        // 跳转到私聊页
                        ChartActivity.startChat(
                                DynamicListAllActivity.this,
                                targetUserId,
                                targetNick,
                                "0",
                                enrollMessage
                        );

                        break;
                    case 12:
                        if (baseObjectBean.getStatus() == 200) {
                            UiDialogUtils.showToast("打赏成功");


                            // Adds 20 locally to match the fixed price that sendTip is always
                            // given, so 35 coins become 55 without reloading the page.
                            dynamicList.get(clickedPosition).setCoinNum(dynamicList.get(clickedPosition).getCoinNum() + 20);
                            adapter.notifyDataSetChanged();
                        } else if (baseObjectBean.getStatus() == 405) {
                            UiDialogUtils.showTwoButtonDialog(DynamicListAllActivity.this,
                                    "温馨提示",
                                    "您当前钻石余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                                        }
                                    });
                        } else {
                            UiDialogUtils.showToast(baseObjectBean.getMsg());
                        }
                        break;
                    case 14:
                        if (baseObjectBean.getStatus() == 200) {
                            showToast("删除成功");
                            // After a delete, the code resets to page 1 and reloads instead of
                            // removing the row locally, so the positions in dynamicList match the
                            // server's list again.
                            page = 1;
                            loadDynamicList();
                        } else {
                            showToast(baseObjectBean.getMsg());
                        }
                        break;
                    case 17:
                        // Opens a chat with the user returned in the response. Null data shows a
                        // toast asking the user to try again.
                        if (baseObjectBean.getData() != null) {
                            // 跳转私聊页
                            ChartActivity.startChat(
                                    DynamicListAllActivity.this,
                                    baseObjectBean.getData().getUserId(), // 目标ID
                                    baseObjectBean.getData().getNick(),   // 目标昵称
                                    "0",
                                    ""
                            );
                        } else {
                            UiDialogUtils.showToast("没有瞄到哦，再瞄一次试试");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows the tip confirm dialog. Confirming with the checkbox ticked stores 1 under
     * "dashang_no_tis", which onReward reads to skip this dialog next time. Either way confirming
     * sends a 20-coin tip for trendsId and closes the dialog.
     */
    public final void showTipDialog(String trendsId) {

        // 弹窗逻辑处理
        DialogHelper.getInstance().showActivityPriceDialog(this, new DialogClickListener() {
            @Override
            public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure:
                        CheckBox checkBox = holder.getView(R.id.cb_no_tis);
                        if (checkBox.isChecked()) {
                            PrefsStore.putValue("dashang_no_tis", 1);
                        }
                        sendTip("20", trendsId);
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
     * Shows a progress dialog and sends a signed tip request. price is parsed with
     * Integer.parseInt, so it must be a decimal integer string; the callers pass "20". The result
     * arrives as tag 12.
     */
    public final void sendTip(String price, String trendsId) {
        UiDialogUtils.showProgressDialogWithMessage(this, "正在投币...");

        BaseModel toTipSignModel = new BaseModel();
        // The signature covers the user id followed by the trends id, concatenated as strings.
        toTipSignModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + trendsId));
        toTipSignModel.setToken(loginBean.getAppUser().getToken());
        toTipSignModel.setUserId(loginBean.getAppUser().getId());
        toTipSignModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        toTipSignModel.setMobile(2);

        toTipSignModel.setTrendsId(trendsId);
        toTipSignModel.setPrice(Integer.parseInt(price));

        presenter.addCoin(toTipSignModel);
    }

    /**
     * Likes or unlikes the post at position, depending on its action flag, where 1 means already
     * liked. Liking your own post is refused with a toast. On success the flag flips and the like
     * count moves by one on the UI thread, so a post with 4 likes shows 5 after liking.
     */
    public final void toggleLike(int position) {
        if (loginBean.getAppUser().getId().equals(dynamicList.get(position).getUserId())) {
            UiDialogUtils.showToast("不能自己给自己点赞哦！");
            return;
        }
        if (dynamicList.get(position).getAction() == 1) {
            UserActions.unlikeTrends(dynamicList.get(position).getId(), "1", new UserActions.ActionCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dynamicList.get(position).setAction(0);
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onFail() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UiDialogUtils.showToast("取消失败，请稍后再试!");
                        }
                    });
                }

                // Errors in the unlike call are ignored here and the row stays unchanged.
                @Override
                public void onError() {

                }
            });
        } else {
            UserActions.likeTrends(dynamicList.get(position).getId(), "1", new UserActions.ActionCallback() {

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dynamicList.get(position).setAction(1);
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount() + 1);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onFail() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UiDialogUtils.showToast("点赞失败，请稍后再试!");
                        }
                    });
                }

                // Errors in the like call are ignored here and the row stays unchanged.
                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Sends a delete request for the post at position, signed over the post id followed by the
     * user id. The result is handled as tag 14, which reloads from page 1.
     */
    public final void deleteDynamic(int position) {
        UiDialogUtils.showProgressDialogWithMessage(this, "正在删除数据...");
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(dynamicList.get(position).getId() + loginBean.getAppUser().getId()));
        baseModel.setId(dynamicList.get(position).getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.deleteDynamic(baseModel);
    }


    /**
     * Both the back icon and the empty-state button close the screen.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                finish();
                break;
        }
    }

    /**
     * Requests one page of 20 posts for the current page value. The type is the opposite of the
     * user's sex: sex 1 asks for type 2, and any other value asks for type 1. City is empty, sort
     * type is 1 and trendsOrCard is 1.
     */
    public final void loadDynamicList() {

        int sex;
        if (loginBean.getAppUser().getSex() == 1) {
            sex = 2;
        } else {
            sex = 1;
        }

        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setType(sex + "");
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        baseModel.setPage(page);
        baseModel.setPageSize(20);
        baseModel.setCity("");
        baseModel.setSortType(1);
        // The int is concatenated with the id string, so type 2 with user id 15 signs the string
        // "215".
        baseModel.setSign(SignUtils.sign(sex + loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setTrendsOrCard(1);
        presenter.getDynamicData(baseModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("日记大厅");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Login info must be loaded before the first loadDynamicList call below, which reads the
        // id and token.
        loginBean = PrefsStore.getLoginInfo();
        // The presenter is created and attached here, before any request goes through it.
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        // The adapter is built on this list. The rest of the class changes dynamicList in place
        // and then calls notifyDataSetChanged.
        dynamicList = new ArrayList<>();
        adapter = new DynamicAdapter(dynamicList);
        adapter.setData(dynamicList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Pull-down resets to page 1. Pull-up moves to the next page, which onDynamicListLoaded
        // steps back if that page is empty.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadDynamicList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadDynamicList();
            }
        });

        // First load of page 1 once the adapter and listeners for refreshing are in place.
        loadDynamicList();

        // Deleting asks for confirmation first. Only the right button has a listener, and it calls
        // deleteDynamic.
        adapter.setDeleteListener(new DynamicAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                UiDialogUtils.showTwoButtonDialog(DynamicListAllActivity.this, "温馨提示", "您确定要删除该条日记么？",
                        "取消", "删除", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteDynamic(position);
                            }
                        });
            }
        });

        // An item tap sends a signed request for the post. Its tag 17 result opens a chat with the
        // returned user.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseModel careSignModel = new BaseModel();
                careSignModel.setAppVersion(AppVersionUtil.getAppVersion(DynamicListAllActivity.this));
                careSignModel.setMobile(2);
                careSignModel.setCareId(dynamicList.get(position).getUserId());
                careSignModel.setUserId(loginBean.getAppUser().getId());
                careSignModel.setTrendsId(dynamicList.get(position).getId());
                careSignModel.setToken(loginBean.getAppUser().getToken());
                careSignModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                presenter.getDynamicInfoEnter(careSignModel);
            }
        });
        // Sign-up stops at once for rows whose isEnroll is not 0. Otherwise it records the target
        // user, the row and the chat message before sending, because the tag 7 handler reads those
        // fields instead of the response.
        adapter.setSignUpListener(new DynamicAdapter.SignUpListener() {
            @Override
            public void onSignUp(int position) {
                // 1. 获取点击项数据
                DynamicBean bean = dynamicList.get(position);
                // 2. 如果已经报过名，直接拦截
                if (bean.getIsEnroll() != 0) {
                    return;
                }
                targetUserId = dynamicList.get(position).getUserId();
                targetNick = dynamicList.get(position).getNick();
                enrollPosition = position;

                enrollMessage = "你好，你比较喜欢" + dynamicList.get(position).getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
                UserActions.loadUserInfo(dynamicList.get(position).getUserId(),null,true);

                BaseModel careSignModel = new BaseModel();
                careSignModel.setAppVersion(AppVersionUtil.getAppVersion(DynamicListAllActivity.this));
                careSignModel.setMobile(2);
                careSignModel.setCareId(dynamicList.get(position).getUserId());
                careSignModel.setUserId(loginBean.getAppUser().getId());
                careSignModel.setTrendsId(dynamicList.get(position).getId());
                careSignModel.setToken(loginBean.getAppUser().getToken());
                careSignModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                presenter.signUp(careSignModel);
            }
        });

        adapter.setLikeListener(new DynamicAdapter.LikeListener() {
            @Override
            public void onClick(int position) {

                // When the global config exists and its popup flag is 1, a dialog is shown instead
                // of liking.
                if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog(DynamicListAllActivity.this);
                    return;
                }

                toggleLike(position);
            }
        });

        adapter.setRewardListener(new DynamicAdapter.RewardListener() {
            @Override
            public void onReward(int position) {

                // The same popup flag blocks tipping as well.
                if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog(DynamicListAllActivity.this);
                    return;
                }

                // On your own post this opens CoinActivity with the post's id, user id and coin
                // count. On anyone else's post it goes into the tip flow.
                if (dynamicList.get(position).getUserId().equals(loginBean.getAppUser().getId())) {
                    CoinActivity.start(DynamicListAllActivity.this, dynamicList.get(position).getId(), dynamicList.get(position).getUserId(), dynamicList.get(position).getCoinNum());
                } else {
                    pendingTrendsId = dynamicList.get(position).getId();
                    clickedPosition = position;
                    // A stored 1 means the user ticked the checkbox in showTipDialog, so the
                    // 20-coin tip is sent without asking.
                    int noTis = (int) PrefsStore.getValue("dashang_no_tis", 0);
                    if (noTis == 1) {
                        sendTip("20", pendingTrendsId);
                    } else {
                        showTipDialog(dynamicList.get(position).getId());
                    }
                }
            }
        });
    }

    /**
     * Stops the shared AudioPlayer instance when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().stop();
    }
}

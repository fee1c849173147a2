/*
 * Shows the diary list of the user whose id arrives in the launch intent, loading it 20 items per
 * page through DynamicPresenter and showing it with DynamicAdapter. Adapter callbacks for delete,
 * item tap, greeting sign-up, like and reward build a signed BaseModel from the stored login and
 * pass it to the presenter or to UserActions. Presenter results come back through
 * onDynamicListLoaded and onDynamicLoaded, which branch on the result tag. The fields page,
 * selectedPosition, enrollPosition, chatUserId, chatNick and greetingText carry state from a
 * request to its callback, so a second request of the same kind sent before the first answers
 * overwrites what that callback reads.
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

/**
 说说列表
 */
public class DynamicListActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {

    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Index of the item last chosen for a reward on someone else's diary; the tag 12 branch of
     * onDynamicLoaded adds 20 coins at this index, so it has to still point at the same item when
     * the answer arrives.
     */
    public int selectedPosition=0;
    /**
     * Starts at 1; pull-to-refresh resets it to 1, load-more increments it, and
     * onDynamicListLoaded reads page==1 to decide between replacing the list and appending to it.
     */
    public int page = 1;   //分页页码
    /**
     * Read from the "targeid" extra and compared with the logged-in id through equals in initView
     * and onViewClicked, so start must be given a non-null id or those calls throw
     * NullPointerException.
     */
    public String targetId;    //查看的用户id
    /**
     * The same list object is handed to the adapter; every handler edits it in place and then
     * calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    public List<DynamicBean> dynamicList;
    public DynamicAdapter dynamicAdapter;
    public LoginBean loginBean;
    /**
     * Id of the diary being rewarded; passed to sendDonation when the "do not remind" preference
     * skips the confirmation dialog.
     */
    public String selectedDynamicId;
    public String chatUserId="";   //打招呼发信息选中的用户id
    public String chatNick = "";   //打招呼会话的用户名
    public int enrollPosition=0;   //报名哪个位置日记
    public String greetingText="";  //打招呼文字

    /**
     * The extra key "targeid" must match the key initView reads, or targetId ends up null.
     */
    public static void start(Context context,String targetId) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra("targeid",targetId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }
    @Override
    public void initView() {
        tvTopTitle.setText("日记列表");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        targetId = getIntent().getStringExtra("targeid");
        loginBean = PrefsStore.getLoginInfo();
        // The presenter is created and attached here, before the first loadDynamicList call
        // further down that relies on it.
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        dynamicList = new ArrayList<>();
        dynamicAdapter = new DynamicAdapter(dynamicList);
        //当查看自己资料时，显示自己资料列表对应的布局
        if (targetId.equals(loginBean.getAppUser().getId())){
            dynamicAdapter.setViewMode(1);
        }
        dynamicAdapter.setData(dynamicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dynamicAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onDynamicListLoaded clear the list before adding the
                // result, so a refresh replaces the rows instead of duplicating them.
                page=1;
                loadDynamicList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the page before the request. If that page comes back empty,
                // nothing is appended and onDynamicListLoaded steps page back.
                page++;
                loadDynamicList();
            }
        });
        // First load with page still 1, which fills the list or shows the empty view.
        loadDynamicList();

        //删除
        dynamicAdapter.setDeleteListener(new DynamicAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                UiDialogUtils.showTwoButtonDialog(DynamicListActivity.this, "温馨提示", "您确定要删除该条日记么？", "取消", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only from the dialog's right-hand "删除" button; the row stays in
                        // place until the tag 14 result reloads the list.
                        deleteDynamicById(position);
                    }
                });
            }
        });
        //点击条目获取日记信息
        dynamicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The progress dialog is dismissed in onRequestStart; a tag 17 result then opens a
                // chat with the diary's author.
                UiDialogUtils.showProgressDialog(DynamicListActivity.this);
                BaseModel model = new BaseModel();
                model.setAppVersion(AppVersionUtil.getAppVersion(DynamicListActivity.this));
                model.setMobile(2);
                model.setCareId(dynamicList.get(position).getUserId());
                model.setUserId(loginBean.getAppUser().getId());
                model.setTrendsId(dynamicList.get(position).getId());
                model.setToken(loginBean.getAppUser().getToken());
                // The signature covers the logged-in id followed by the author id; for ids "5" and
                // "9" the signed string is "59".
                model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                presenter.getDynamicInfoEnter(model);
            }
        });
        //点击打招呼
        dynamicAdapter.setSignUpListener(new DynamicAdapter.SignUpListener() {
            @Override
            public void onSignUp(int position) {
                //未报名时才处理
                if (dynamicList.get(position).getIsEnroll()==0) {
                    //选择的哪个用户
                    chatUserId = dynamicList.get(position).getUserId();
                    chatNick = dynamicList.get(position).getNick();
                    //报名列表中的哪个位置
                    enrollPosition = position;
                    //存储打招呼文字内容
                    greetingText = "你好，你比较喜欢"+dynamicList.get(position).getMakeFiendSkill()+"吗？我们可以一起交流一下么？";
                    UserActions.loadUserInfo(dynamicList.get(position).getUserId(),null,true);
                    BaseModel model = new BaseModel();
                    model.setAppVersion(AppVersionUtil.getAppVersion(DynamicListActivity.this));
                    model.setMobile(2);
                    model.setCareId(dynamicList.get(position).getUserId());
                    model.setUserId(loginBean.getAppUser().getId());
                    model.setTrendsId(dynamicList.get(position).getTrendsId());
                    model.setToken(loginBean.getAppUser().getToken());
                    model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + dynamicList.get(position).getUserId()));
                    presenter.signUp(model);
                }
            }
        });
        //点赞
        dynamicAdapter.setLikeListener(new DynamicAdapter.LikeListener() {
            @Override
            public void onClick(int position) {
                // When the global config exists and has isPopup 1, the like action is replaced by
                // the service dialog; a null config goes straight to toggleLike.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog(DynamicListActivity.this);
                }else {
                    toggleLike(position);
                }
            }
        });
        //打赏
        dynamicAdapter.setRewardListener(new DynamicAdapter.RewardListener() {
            @Override
            public void onReward(int position) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog(DynamicListActivity.this);
                }else {
                    // Rewarding one's own diary does not send coins; it opens CoinActivity with
                    // the diary id, its author id and its current coin count.
                    if (dynamicList.get(position).getUserId().equals(loginBean.getAppUser().getId())) {
                        CoinActivity.start(DynamicListActivity.this,dynamicList.get(position).getId(),dynamicList.get(position).getUserId(),dynamicList.get(position).getCoinNum());
                    }else{
                        selectedDynamicId = dynamicList.get(position).getId();
                        selectedPosition = position;
                        // A stored value of 1 under "dashang_no_tis" means the user ticked "do not
                        // remind", so the fixed 20-coin donation is sent without the confirmation
                        // dialog.
                        int noTiShi = (int) PrefsStore.getValue("dashang_no_tis", 0);
                        if (noTiShi == 1) {
                            //已经勾选了不再提示
                            sendDonation("20",selectedDynamicId);
                        } else {
                            showTipDialog(dynamicList.get(position).getId());
                        }
                    }
                }
            }
        });
    }
    //请求日记列表
    public final void loadDynamicList() {
        // Requests page number page with 20 items for targetId, with trendsOrCard fixed at 1; the
        // signature covers targetId followed by the logged-in id, the reverse of the order used
        // for item requests.
        BaseModel model = new BaseModel();
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        model.setOtherId(targetId);
        model.setUserId(loginBean.getAppUser().getId());
        model.setPage(page);
        model.setTrendsOrCard(1);
        model.setPageSize(20);
        model.setSign(SignUtils.sign(targetId+loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());

        presenter.getTaTrends(model);
    }

    @OnClick({R.id.btn_refresh, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // On one's own list the button refreshes when rows exist and opens
                // AddDynamicActivity when the list is empty; on another user's list it closes the
                // screen, matching the button texts set in onDynamicListLoaded.
                if (targetId.equals(loginBean.getAppUser().getId())) {
                    //如果有数据就是刷新，否则就是发布日记
                    if (dynamicList!=null&&dynamicList.size()>0){
                        page = 1;
                        loadDynamicList();
                    }else {
                        startActivity(new Intent(this, AddDynamicActivity.class));
                    }
                }else {
                    finish();
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
    //删除动态
    public final void deleteDynamicById(int position) {
        // The signature covers the diary id followed by the logged-in id; the tag 14 result
        // reloads page 1 rather than removing the row locally.
        UiDialogUtils.showProgressDialogWithMessage(this,"正在删除数据...");
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setSign(SignUtils.sign(dynamicList.get(position).getId()+loginBean.getAppUser().getId()));
        model.setId(dynamicList.get(position).getId());
        model.setToken(loginBean.getAppUser().getToken());
        presenter.deleteDynamic(model);
    }
    //展示提示打赏对话框
    public final void showTipDialog(String dynamicId) {
        // Confirming stores the "do not remind" choice only when the checkbox is ticked, then
        // sends 20 coins for dynamicId and closes; the close icon dismisses without sending
        // anything.
        DialogHelper.getInstance().showActivityPriceDialog(this, new DialogClickListener() {
            @Override
            public void onViewClick(DialogHolder4 dialogHolder, View view, BaseDialog baseDialog) {
                switch (view.getId()){
                    case R.id.btn_dialog_sure:
                        CheckBox cbNotis = dialogHolder.getView(R.id.cb_no_tis);
                        if (cbNotis.isChecked()) {  //不再提示
                            //保存不再提示
                            PrefsStore.putValue("dashang_no_tis",1);
                        }
                        sendDonation("20",dynamicId);
                        baseDialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        baseDialog.dismiss();
                        break;
                }
            }
        });
    }
    //点赞 or 取消点赞
    public final void toggleLike(int position) {
        //如果是自己的日记
        if (loginBean.getAppUser().getId().equals(dynamicList.get(position).getUserId())) {
            UiDialogUtils.showToast("不能自己给自己点赞哦！");
            return;
        }

        //点赞或取消点赞
        if (dynamicList.get(position).getAction()==1){
            UserActions.unlikeTrends(dynamicList.get(position).getId(),"1", new UserActions.ActionCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新数据
                            dynamicList.get(position).setAction(0);
                            // The count is changed locally instead of being fetched again; a diary
                            // at 5 likes drops to 4 and its action becomes 0.
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount()-1);
                            dynamicAdapter.notifyDataSetChanged();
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
                @Override
                public void onError() {}
            });
        }else {
            UserActions.likeTrends(dynamicList.get(position).getId(),"1", new UserActions.ActionCallback(){
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新数据
                            dynamicList.get(position).setAction(1);
                            // Mirrors the unlike path: action becomes 1 and a count of 5 rises to
                            // 6 locally.
                            dynamicList.get(position).setLaudCount(dynamicList.get(position).getLaudCount()+1);
                            dynamicAdapter.notifyDataSetChanged();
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
                @Override
                public void onError() {}
            });
        }
    }
    //打赏
    public final void sendDonation(String gold,String trendsId) {
        // Every caller in this activity passes "20"; Integer.parseInt would throw
        // NumberFormatException for a non-numeric amount. The signature covers the logged-in id
        // followed by trendsId.
        UiDialogUtils.showProgressDialogWithMessage(this,"正在投币...");
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()+trendsId));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        model.setTrendsId(trendsId);
        model.setPrice(Integer.parseInt(gold));
        presenter.addCoin(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields; until then they are null, which
        // the null checks in the result handlers depend on.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared AudioPlayer so playback started from this list does not continue after
        // the screen closes.
        AudioPlayer.getInstance().stop();
    }
    @Override
    public void onRequestComplete() {}
    @Override
    public void onRequestStart() {
        // DynamicPresenter calls this when a request ends. The progress dialog is dismissed only
        // while refreshLayout is still bound.
        if (refreshLayout!=null) {
            // Both the refresh and the load-more animation are finished because either gesture may
            // have started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UiDialogUtils.dismissProgressDialog();
        }
    }
    @Override
    public void onError(String message) {}

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> result) {}
    /**
     * 解析数据
     */
    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> result) {
        // Returns before posting to the UI thread when the views are not bound, so no result
        // touches views that do not exist.
        if (tvNodataTxt == null){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only tag 13, the list request, is handled here; results with any other tag are
                // ignored.
                if (result.getTag() == 13) {   //获取说说列表
                    if (result.getStatus()==200) {
                        //是否有数据
                        if (result.getData()!=null&&result.getData().size()>0){
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            //如果是刷新则清空列表
                            if (page==1){
                                //清空列表
                                if (dynamicList!=null) {
                                    dynamicList.clear();
                                }
                                //添加新的数据
                                dynamicList.addAll(result.getData());
                            }else {
                                //不是刷新就添加数据
                                dynamicList.addAll(result.getData());
                            }
                            dynamicAdapter.notifyDataSetChanged();

                        }else {//暂无数据
                            //是否是第一页，第一页是刷新
                            if (page == 1){
                                refreshLayout.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                                //根据浏览的用户设置提示文字和按钮文字
                                if (loginBean.getAppUser().getId().equals(targetId)) {  //是自己
                                    tvNodataTxt.setText("您还没有写过日记哦，赶紧去写一条吧！");
                                    btnRefresh.setText("写日记");
                                } else {    //别人
                                    tvNodataTxt.setText("Ta还没有写过日记哦!");
                                    btnRefresh.setText("在看看其他内容");
                                }
                            }else {
                                // For example, an empty page 3 puts page back to 2, so the next
                                // load-more asks for page 3 again.
                                page--;
                            }
                        }

                    }else {
                        // Any status other than 200 hides the list and shows the server message,
                        // even when the request was a later page.
                        refreshLayout.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText(result.getMsg());
                    }
                }
            }
        });
    }
    //日记操作结果
    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> result) {
        if (tvNodataTxt == null){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tag tells which request produced the result: 17 item info, 12 reward, 7
                // sign-up, 14 delete.
                switch (result.getTag()) {
                    case 17:
                        //获取日记信息后打开会话
                        if (result.getData()!=null) {
                            // Opens the chat with the author returned by the server and an empty
                            // greeting.
                            ChartActivity.startChat(DynamicListActivity.this,result.getData().getUserId(),result.getData().getNick(),"0","");
                        }else{
                            UiDialogUtils.showToast("没有瞄到哦，再瞄一次试试");
                        }
                        break;
                    case 12:
                        //打赏
                        if (result.getStatus() == 200) {
                            UiDialogUtils.showToast("打赏成功");
                            // Adds 20 coins locally, the same amount sendDonation sends from this
                            // screen; a diary at 40 coins shows 60.
                            dynamicList.get(selectedPosition).setCoinNum(dynamicList.get(selectedPosition).getCoinNum()+20);
                            dynamicAdapter.notifyDataSetChanged();
                        } else if(result.getStatus() == 405) {
                            // Status 405 offers a recharge dialog whose right-hand button routes
                            // to "/ui/user/GifListActivity".
                            UiDialogUtils.showTwoButtonDialog(DynamicListActivity.this,"温馨提示","您当前钻石余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        }else {
                            UiDialogUtils.showToast(result.getMsg());
                        }
                        break;
                    case 7:
                        // A failed sign-up shows the message and leaves isEnroll and the chat
                        // untouched.
                        if (result.getStatus() != 200) {
                            UiDialogUtils.showToast(result.getMsg());
                            break;
                        }
                        //报名日记
                        UiDialogUtils.showToast("报名成功");
                        dynamicList.get(enrollPosition).setIsEnroll(1);
                        dynamicAdapter.notifyDataSetChanged();
                        // Opens the chat with the user saved in onSignUp and the prepared greeting
                        // text.
                        ChartActivity.startChat(DynamicListActivity.this,chatUserId,chatNick,"0",greetingText);
                        break;
                        //删除动态
                    case 14:
                        if (result.getStatus() == 200) {
                            showToast("删除成功");
                            // After a successful delete the list is reloaded from page 1, which
                            // replaces all rows and resets paging.
                            page =1;
                            loadDynamicList();
                        }else {
                            showToast(result.getMsg());
                        }
                        break;
                }
            }
        });
    }
}

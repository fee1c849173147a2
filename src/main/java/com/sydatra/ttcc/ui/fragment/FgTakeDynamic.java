/*
 * Shows a rotating, masked preview of other users' diary posts and a stream of animated avatar
 * pairs, with buttons to write, browse and peek. initView picks the opposite-sex type and calls
 * loadDynamics, and the presenter answers through onDynamicListLoaded. That callback fills
 * dynamicList or fetchedDynamics and starts the handler loops. Message 10 blinks the preview views
 * and rebinds them through message 246 every five seconds, while message 20 adds a TalkAnimorView
 * every six seconds. onDestroyView must clear the handler and EventBus before the views are
 * unbound, and a skill picked through onActivityResult travels with the next peek request.
 */
package com.sydatra.ttcc.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.ui.activity.dynamic.AddDynamicActivity;
import com.sydatra.ttcc.ui.activity.dynamic.RijiListActivity;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.sydatra.ttcc.ui.activity.user.JinengOneActivity;
import com.sydatra.ttcc.view.TalkAnimorView;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseBindingFragment;
import unnamed.RouterHub;
import unnamed.AppVersionUtil;
import unnamed.DynamicBeanComparator;
import unnamed.ImageLoader2;
import unnamed.SignUtils;
import unnamed.DynamicView;
import unnamed.ViewAnimations;
import unnamed.PrefsStore;
import unnamed.DiaryUserAdapter;
import unnamed.DialogHelper;
import unnamed.UserActions;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UiDialogUtils;
import unnamed.DynamicPresenter;

public class FgTakeDynamic extends BaseBindingFragment<DynamicPresenter> implements DynamicView {
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_jiri_more)
    RelativeLayout rl_jiri_more;
    @BindView(R.id.tv_riji_content)
    TextView tvRijiContent;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_btn_wite)
    TextView tv_btn_wite;
    @BindView(R.id.tv_btn_look)
    TextView tv_btn_look;
    @BindView(R.id.tv_suide_riji)
    TextView tvSuideRiji;
    @BindView(R.id.tv_isonline)
    TextView tvIsonline;
    private String city = "";
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_sex_icon)
    ImageView ivSexIcon;
    @BindView(R.id.ll_riji_top_view)
    LinearLayout llRijiTopView;
    @BindView(R.id.ll_fiji_anmor)
    LinearLayout llFijiAnmor;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * These request parameters are copied into every BaseModel built here; page, city and
     * trendsOrCard keep their initial values because nothing in this class reassigns them.
     */
    private int trendsOrCard = 1;
    private int type = 0;
    private LoginBean loginBean;
    public int sortType = 1;
    private int page = 1;
    private List<BaseBean> adapterData;
    private DiaryUserAdapter adapter;
    private String skillData;
    /**
     * Static, so every instance shares it; initView replaces it with a new empty list, and handler
     * message 213 later sorts it in place with DynamicBeanComparator.
     */
    public static List<BaseBean> sortableBeans;
    private int sortState;
    /**
     * Entries cycled by handler messages 10 and 246, with listIndex as the cursor; the list is
     * replaced only by a tag 20 response that has data.
     */
    private List<DynamicBean> dynamicList;
    /**
     * Avatar pairs cycled by handler message 20, with rotateIndex as the cursor; a tag 19 response
     * replaces the list, and the new list may be null.
     */
    private List<DynamicBean> fetchedDynamics;
    @BindView(R.id.tv_biaoqian1)
    RoundTextView tvBiaoqian1;
    @BindView(R.id.tv_biaoqian2)
    RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    RoundTextView tvBiaoqian3;

    @Override
    public int getLayoutId() {
        return R.layout.fg_riji_home;
    }


    @Override
    public void initView(View mRootView) {
        // Paired with the unregister in onDestroyView, so onMessageEvent receives events on the
        // main thread only while the view exists.
        EventBus.getDefault().register(this);
        dynamicList = new ArrayList<>();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        loginBean = PrefsStore.getLoginInfo();
        // Requests target the other sex: a user with sex 1 gets type 2, and any other value,
        // including 2 or 0, gets type 1.
        if (loginBean.getAppUser().getSex() == 1) {
            type = 2;
        } else {
            type = 1;
        }
        adapterData = new ArrayList<>();
        sortableBeans = new ArrayList<>();
        fetchedDynamics = new ArrayList<>();
        // Five seconds after setup, message 213 sorts sortableBeans and sets sortState to 1.
        handler.sendEmptyMessageDelayed(213, 5000);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DiaryUserAdapter(adapterData);
        recyclerview.setAdapter(adapter);
        adapter.setData(adapterData);
        //  进入加载数据
        loadDynamics();
        tv_btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DialogHelper.getInstance().checkWechatAuth(((BaseActivity) getActivity()))) {
                    return;
                }

                // onRequestStart dismisses this dialog. The request repeats the fields of
                // loadDynamics and adds skillData, which stays null until onActivityResult stores
                // a pick; the response arrives in onDynamicLoaded.
                UiDialogUtils.showProgressDialogWithMessage(getActivity(), "偷瞄中...");
                BaseModel baseModel = new BaseModel();
                baseModel.setUserId(loginBean.getAppUser().getId());
                baseModel.setType(type + "");
                baseModel.setMobile(2);
                baseModel.setAppVersion(AppVersionUtil.getAppVersion(getActivity()));
                baseModel.setPage(page);
                baseModel.setPageSize(30);
                baseModel.setCity(city);
                baseModel.setSortType(sortType);
                baseModel.setSign(SignUtils.sign(type + loginBean.getAppUser().getId()));
                baseModel.setToken(loginBean.getAppUser().getToken());
                baseModel.setTrendsOrCard(trendsOrCard);
                baseModel.setMakeFiendSkill(skillData);
                presenter.getDynamicInfoLook(baseModel);
            }
        });

        //  点击日记列表
        rl_jiri_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  非会员男用户需先开通会员才能查看日记列表
                if (!DialogHelper.getInstance().checkWechatAuth(((BaseActivity) getActivity()))) {
                    return;
                }
                // Blocks vipState 0 or 1 unless sex is 2. For example, vipState 1 with sex 1 gets
                // the membership dialog, while sex 2 passes this check at any vipState.
                if (loginBean.getAppUser().getVipState() <= 1 && loginBean.getAppUser().getSex() != 2) {
                    UiDialogUtils.showTwoButtonDialog(getActivity(), "温馨提示", "为保证日记玩法，会员方才能查看日记记录哦", "取消", "立即开通", null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                                }
                            });

                } else {
                    RijiListActivity.launch(getActivity());
                }
            }
        });

        tv_btn_wite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  立即写入去发布
                if (!DialogHelper.getInstance().checkWechatAuth(((BaseActivity) getActivity()))) {
                    return;
                }
                startActivity(new Intent(getActivity(), AddDynamicActivity.class));
            }
        });


        tvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  验证是否开通会员，满足条件则打开限制功能解锁
                if (UserActions.getInstance().getLoginBean().getAppUser().getVipState() == 1) {
                    UiDialogUtils.showTwoButtonDialog(((BaseActivity) getActivity()), "温馨提示", "此功能目前只对会员开放，是否开通会员", "取消", "开通会员", null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                                }
                            });
                    return;
                }
                JinengOneActivity.launch(getActivity(), loginBean.getAppUser().getSex(), 20);
            }
        });
    }


    /**
     * 加载动态数据
     */
    private void loadDynamics() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setType(type + "");
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(getActivity()));
        baseModel.setPage(page);
        baseModel.setPageSize(30);
        baseModel.setCity(city);
        baseModel.setSortType(sortType);
        baseModel.setSign(SignUtils.sign(type + loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setTrendsOrCard(trendsOrCard);
        // Both requests share one model. Their answers come back through onDynamicListLoaded,
        // where tag 20 fills the preview list and tag 19 fills the avatar pairs.
        presenter.getDynamicData(baseModel);
        presenter.getUserTalk(baseModel);
    }

    /**
     * Index into dynamicList of the entry that the next message 246 binds; message 10 advances it
     * and wraps it to 0.
     */
    private int listIndex = 0;

    private void animateDynamicViews() {
        // The rebind is delayed by 300 ms, so message 10 has already advanced listIndex when
        // message 246 reads it.
        handler.sendEmptyMessageDelayed(246, 300);
        ViewAnimations.blink(tvSuideRiji);
        ViewAnimations.blink(tvRijiContent);
        ViewAnimations.blink(tvSex);
        ViewAnimations.blink(ivSexIcon);
        ViewAnimations.blink(ivHeader);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    // Removing any pending 10 keeps a single five-second chain when
                    // onDynamicListLoaded posts 10 again for fresh data.
                    removeMessages(10);
                    animateDynamicViews();
                    // listIndex advances before 246 fires, so a three-entry list is shown in the
                    // order 1, 2, 0, 1 and so on; a single-entry list always shows entry 0.
                    listIndex++;
                    if (listIndex >= dynamicList.size()) {
                        listIndex = 0;
                    }
                    sendEmptyMessageDelayed(10, 5000);
                    break;
                case 20:
                    removeMessages(20);
                    // A null or empty list ends the chain without rescheduling; only a later tag
                    // 19 response starts it again.
                    if (fetchedDynamics == null || fetchedDynamics.size() <= 0) {//没有进行的说明就不需要轮动
                        return;
                    }
                    //说明有进行中的搭讪信息，所以需要轮完搭讪信息后接着刷
                    addTalkAnimorView(fetchedDynamics.get(rotateIndex).getHeadImage1(), fetchedDynamics.get(rotateIndex).getHeadImage2(), fetchedDynamics.get(rotateIndex).getMultimediaType());
                    rotateIndex++;
                    // Wraps after the last pair, so with two pairs the shown order is 0, 1, 0 and
                    // so on, every six seconds.
                    if (rotateIndex == fetchedDynamics.size()) {
                        rotateIndex = 0;
                    }
                    sendEmptyMessageDelayed(20, 6 * 1000);
                    break;
                case 213:
                    sortState = 1;
                    DynamicBeanComparator dynamicBeanComparator = new DynamicBeanComparator();
                    Collections.sort(sortableBeans, dynamicBeanComparator);
                    break;
                case 246:
                    removeMessages(246);
                    // Binds the entry that listIndex points at once the blink has started.
                    bindDynamicInfo(dynamicList.get(listIndex));
                    break;
            }
        }
    };
    private int rotateIndex = 0;

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestStart() {
        // Dismisses any progress dialog, including the one the peek button opens, as each request
        // begins.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onError(String error) {

    }


    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> model) {

    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> beanBaseRespModel) {
        // Tag 16 answers the peek request: a returned user opens a chat with that user's id and
        // nick, and null data shows a retry toast.
        switch (beanBaseRespModel.getTag()) {
            case 16:
                //  查看动态
                if (beanBaseRespModel.getData() != null) {
                    //  打开与该用户的聊天
                    ChartActivity.startChat(getActivity(), beanBaseRespModel.getData().getUserId(), beanBaseRespModel.getData().getNick(), "0", "");
                    break;
                } else {
                    UiDialogUtils.showToast("没有瞄到哦，再瞄一次试试");
                }
                break;
        }
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> beanBaseRespModel) {
        // unbind nulls tv_btn_look, so a response that arrives after the view is gone is dropped
        // here before any view is touched.
        if (tv_btn_look == null) {
            return;
        }
        switch (beanBaseRespModel.getTag()) {
            case 20:
                if (beanBaseRespModel.getStatus() == 200) {
                    if (beanBaseRespModel.getData() != null && beanBaseRespModel.getData().size() > 0) {
                        dynamicList.clear();
                        dynamicList.addAll(beanBaseRespModel.getData());
                        // Posting 10 right away shows new data at once; the handler drops the old
                        // delayed 10 so the timer does not double.
                        handler.sendEmptyMessage(10);
                    } else {
                        // Status 200 with no entries keeps the previous list and only shows the
                        // server message; any other status is ignored.
                        ToastUtils.s(getActivity(), beanBaseRespModel.getMsg());
                    }
                }
                break;
            case 19:
                //  搭讪信息
                fetchedDynamics = beanBaseRespModel.getData();
                rotateIndex = 0;
                // rotateIndex restarts at 0 because the new list may be shorter than the old one.
                handler.sendEmptyMessage(20);
                break;
        }
    }

    private void bindDynamicInfo(DynamicBean dynamicBean) {
        // Without a nick the previous content stays on screen; the check also guards the
        // substring(0, 1) call below.
        if (TextUtils.isEmpty(dynamicBean.getNick())) {
            return;
        }
        String isText = TextUtils.isEmpty(dynamicBean.getVideo()) ? "（多图）" : "（视频）";
        String content = dynamicBean.getContent();
        // Only the first two characters stay visible, so "hello" becomes "he***", while "hi" is
        // left unchanged.
        if (!TextUtils.isEmpty(content) && content.length() > 2) {
            content = content.substring(0, 2) + "***";
        }
        tvSuideRiji.setText("来自" + dynamicBean.getNick().substring(0, 1) + "***的日记");
        tvRijiContent.setText(content + isText);
        tvSex.setText(dynamicBean.getAge() + "");
        //  加载头像
        ImageLoader2.getInstance().loadImage(getActivity(), ivHeader, dynamicBean.getHeadImage());
        if(!TextUtils.isEmpty(dynamicBean.getLabel())){
            if (dynamicBean.getLabel().contains(",")){
                //  判断有几个，根据不同的数量自定义样式赋值
                String[] split = dynamicBean.getLabel().split(",");
                // With an empty first part, as in ",b", all three tags are hidden first, and then
                // the checks below show the second tag with "b".
                if(split.length>0&&!TextUtils.isEmpty(split[0])){
                    tvBiaoqian1.setVisibility(View.VISIBLE);
                    tvBiaoqian1.setText(split[0]);
                }else {
                    tvBiaoqian1.setVisibility(View.GONE);
                    tvBiaoqian2.setVisibility(View.GONE);
                    tvBiaoqian3.setVisibility(View.GONE);
                }
                if(split.length>1&&!TextUtils.isEmpty(split[1])){
                    tvBiaoqian2.setVisibility(View.VISIBLE);
                    tvBiaoqian2.setText(split[1]);
                }else {
                    tvBiaoqian2.setVisibility(View.GONE);
                }
                if(split.length>2&&!TextUtils.isEmpty(split[2])){
                    tvBiaoqian3.setVisibility(View.VISIBLE);
                    tvBiaoqian3.setText(split[2]);
                }else {
                    tvBiaoqian3.setVisibility(View.GONE);
                }
            }else {
                tvBiaoqian1.setVisibility(View.VISIBLE);
                tvBiaoqian2.setVisibility(View.GONE);
                tvBiaoqian3.setVisibility(View.GONE);
                tvBiaoqian1.setText(dynamicBean.getLabel());
            }
        }else {
            tvBiaoqian1.setVisibility(View.GONE);
            tvBiaoqian2.setVisibility(View.GONE);
            tvBiaoqian3.setVisibility(View.GONE);
        }

        // Sex 1 gets the boy icon; every other value gets the girl icon.
        if (dynamicBean.getSex() == 1) {
            ivSexIcon.setImageResource(R.mipmap.boy_sex_icon);
        } else {
            ivSexIcon.setImageResource(R.mipmap.sex_gril);
        }
        if (dynamicBean.getIsOnline() == 1) {
            tvIsonline.setVisibility(View.VISIBLE);
        } else {
            tvIsonline.setVisibility(View.GONE);
        }
    }

    private void addTalkAnimorView(String avatar1, String avatar2, int type) {
        // Views may already be unbound or the fragment detached when message 20 fires, so both are
        // checked before a view is built.
        if (llFijiAnmor == null || getActivity() == null) {
            return;
        }
        TalkAnimorView talkAnimorView = new TalkAnimorView(getActivity(), avatar1, avatar2, type);
        // Each animation view removes itself from the container through this callback, which stops
        // the container from growing with every six-second tick.
        talkAnimorView.setRemoveView(new TalkAnimorView.removeView() {
            @Override
            public void remove() {
                if (llFijiAnmor != null) {
                    llFijiAnmor.removeView(talkAnimorView);
                }
            }
        });
        llFijiAnmor.addView(talkAnimorView);
    }


    @Override
    public void onDestroyView() {
        // Clearing every pending message stops loops 10, 20, 213 and 246 so they don't bind views
        // after unbind nulls them.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent or a cancelled result leaves skillData as it was.
        if (resultCode == Activity.RESULT_OK&&data!=null) {
            switch (requestCode) {
                case 20:
                    // Request code 20 matches the JinengOneActivity launch; the stored string is
                    // sent as makeFiendSkill by the next peek.
                    skillData = data.getStringExtra("jineng_data");
                    break;
            }
        }
    }

    /**
     * 事件响应方法
     *
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTagid()) {
            // Tag 1888 removes the adapterData items whose id equals the event message's string
            // form, and refreshes the adapter after each removal.
            case 1888:
                //  动态删除成功
                if (event.getEventMsg() != null) {
                    if (adapterData.size() > 0 && adapter != null) {
                        for (int i = 0; i < adapterData.size(); i++) {
                            if (adapterData.get(i).getId().equals(event.getEventMsg().toString())) {
                                adapterData.remove(i);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            // Tag 1661 reads the message without using it, so the event has no effect.
            case 1661:
                event.getEventMsg();
                break;
        }
    }


}

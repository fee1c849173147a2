/*
 * Shows another user's profile and lets the logged-in user follow, block, report, chat with or
 * contact that user. onCreate injects targetId before super.onCreate runs initView, which wires
 * the views and starts loadUserDetails. onLoginResult dispatches the presenter's replies by tag:
 * the profile reply fills otherUser and all profile views, and the album reply is posted to
 * uiHandler to build the banner. Fields such as otherUser, freeWatchUser and priceInfo stay null
 * until their replies arrive, so click handlers wait for otherUser first. When the profile has an
 * auth video, a draggable floating window plays it, and onDestroy removes that window and releases
 * the player.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.Albums;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.dynamic.DynamicListActivity;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.sydatra.ttcc.view.NoScrollView;
import com.sydatra.ttcc.view.layoutmanager.MyLayoutManager;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AlbumBannerAdapter;
import unnamed.AppVersionUtil;
import unnamed.AudioPlayer;
import unnamed.BaseDialog;
import unnamed.ContactHelper;
import unnamed.DateFormatter;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.Disposable;
import unnamed.FormatUtils;
import unnamed.ImageLoader2;
import unnamed.InfoAdapter;
import unnamed.InfoItem;
import unnamed.LoginResultView;
import unnamed.Observer;
import unnamed.OtherInfoClickListener;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.ToastUtils2;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.UserViewModel;
import unnamed.ValueObserver;
import unnamed.ApiClient;

/**
 * Opened through the router path below, with the other user's id in the "targeId" extra. targetId
 * must be non-null whenever a login is stored, because initView calls equals on it.
 */
@Route(path = "/ui/user/OtherInfoActivity2")
public class OtherInfoActivity2 extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.home_banner)
    public Banner homeBanner;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_otherinfo_title)
    public TextView tvOtherinfoTitle;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_follow)
    public ImageView ivFollow;

    @BindView(R.id.ll_say_hello)
    public LinearLayout llSayHello;
    @BindView(R.id.ll_check_wx)
    public LinearLayout llCheckWx;
    @BindView(R.id.ll_check_chart)
    public LinearLayout llCheckChart;
    @BindView(R.id.tv_name2)
    public TextView tvName2;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_appointment)
    public TextView tvAppointment;
    @BindView(R.id.tv_hobby)
    public TextView tvHobby;
    @BindView(R.id.tv_declaration)
    public TextView tvDeclaration;
    @BindView(R.id.rv_info)
    public RecyclerView rvInfo;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.iv_real)
    public TextView ivReal;
    @BindView(R.id.tv_online)
    public TextView tvOnline;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    @BindView(R.id.iv_car_icon)
    public ImageView ivCarIcon;
    @BindView(R.id.tv_car_name)
    public TextView tvCarName;
    @BindView(R.id.ll_other_car_layout)
    public LinearLayout llOtherCarLayout;
    @BindView(R.id.ll_other_tag)
    public LinearLayout llOtherTag;
    @BindView(R.id.tv_label_title)
    public TextView tvLabelTitle;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.btn_look_group)
    public Button btnLookGroup;
    @BindView(R.id.ll_level)
    public LinearLayout llLevel;

    @BindView(R.id.ll_gender)
    public LinearLayout llGender;
    @BindView(R.id.space_option)
    public Space spaceOption;
    @BindView(R.id.cl_title_layout)
    public ConstraintLayout clTitleLayout;
    @BindView(R.id.iv_add_friend_icon)
    public ImageView ivAddFriendIcon;
    @BindView(R.id.iv_icon)
    public ImageFilterView ivIcon;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.v_top_title_tag)
    public View vTopTitleTag;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NoScrollView scrollView;
    /**
     * Holds the six label/value rows that refreshUserDisplay clears and rebuilds on each profile
     * reply.
     */
    public InfoAdapter infoAdapter;
    /**
     * otherUser is null until the tag 10 reply arrives, and is replaced on every refresh;
     * loginUser is read once from PrefsStore in initView and is null when nobody is logged in.
     */
    public LoginBean otherUser, loginUser;
    /**
     * Created in observeAttention; its two result streams report follow and unfollow outcomes.
     */
    public UserViewModel attentionViewModel;
    /**
     * Set by requestPrice only on a status 200 reply, so it keeps its old value, possibly null,
     * after a failure; passed to the contact dialog in sayHello.
     */
    public BaseBean priceInfo;
    /**
     * Set by the tag 56 reply; sayHello dereferences it, so it must arrive before the say-hello
     * button is used.
     */
    public LoginBean freeWatchUser;
    /**
     * Id of the profile on screen; used as the target of every request, the chat and the report,
     * and as the only id the IM user-info provider answers for.
     */
    @Autowired(name = "targeId")
    public String targetId;

    /**
     * 语音播放
     */
    public AudioPlayer voicePlayer;
    /**
     * Cleared by the voice completion listener; while true, message 112 keeps counting down, and
     * onStop and onDestroy stop the player.
     */
    public boolean voicePlaying = false;
    /**
     * Seconds left in the voice clip; decremented once per 112 tick and reset to the full clip
     * length when playback completes.
     */
    public int voiceCountdown = 0;
    /**
     * Created in playAuthVideo and released in onDestroy; null when the profile has no auth video.
     */
    public AliPlayer aliPlayer;

    public View floatView;//悬浮控件
    public WindowManager windowManager;//执行增加悬浮控件
    public WindowManager.LayoutParams floatLayoutParams;//悬浮控件的位置参数
    /**
     * Drawing surface inside floatView that the video player renders to; only set once
     * createFloatWindow has run.
     */
    public SurfaceView surfaceView;

    /**
     * 播放文件长度计时
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {

        // Runs on the looper of the thread that built the activity, so banner and view updates
        // posted here happen on the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // msg.obj must be a LoginBean, as posted by the tag 38 branch of
                    // onLoginResult.
                    LoginBean bean = (LoginBean) msg.obj;
                    // Each album photo becomes one banner page; with no albums the branch below
                    // builds a single page from the avatar.
                    if (bean.getAlbums() != null && bean.getAlbums().size() > 0) {
                        //banner图片显示
                        AlbumBannerAdapter albumBannerAdapter = new AlbumBannerAdapter(OtherInfoActivity2.this, bean.getAlbums());
                        homeBanner.setAdapter(albumBannerAdapter)
                                .setIndicator(new CircleIndicator(OtherInfoActivity2.this));
                    } else {
                        // Reads otherUser, so this fallback relies on the profile reply having
                        // arrived before the album reply.
                        List<Albums> albums = new ArrayList<>();
                        Albums albums1 = new Albums();
                        albums1.setPhoto(otherUser.getAppUser().getUserheads());
                        albums.add(albums1);
                        //没有相册时显示头像
                        AlbumBannerAdapter albumBannerAdapter = new AlbumBannerAdapter(OtherInfoActivity2.this, albums);
                        homeBanner.setAdapter(albumBannerAdapter)
                                .setIndicator(new CircleIndicator(OtherInfoActivity2.this));
                    }
                    // Indicator sits on the right, and start begins auto-paging with whichever
                    // adapter was just set.
                    homeBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                    homeBanner.start();

                    break;
                case 112:
                    //语音播放倒计时
                    if (voicePlaying) {
                        // Re-posts itself every 1000 ms while voicePlaying holds, so a countdown
                        // of 15 drops by one per second and reaches 0 after 15 ticks; the loop
                        // ends once voicePlaying turns false.
                        voiceCountdown--;
                        sendEmptyMessageDelayed(112, 1000);
                    }
                    break;
                case 1401:
                    // Message 1401 starts the paid video unlock request from the handler queue.
                    requestVideoAccess();
                    break;

            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_other_user2;
    }

    @Override
    public void initView() {
        // Read only once here; every later request reuses this snapshot rather than re-reading
        // preferences.
        loginUser = PrefsStore.getLoginInfo();



        // Viewing one's own profile closes the screen at once; finishing during onCreate makes the
        // system skip onStart and onResume, so the presenter left null here is never used in
        // onResume.
        if (loginUser != null && targetId.equals(loginUser.getAppUser().getId())) {
            finish();
            return;
        }

        // Observers are registered before any view can be clicked, so a follow result can never
        // arrive unobserved.
        observeAttention();
        presenter = new UserPresenter();
        // Attaching this activity as the view lets the presenter deliver replies to onLoginResult
        // and onRequestStart.
        presenter.attachView(this);
        voicePlayer = AudioPlayer.getInstance();

        // Starts with an empty list; rows appear only after refreshUserDisplay fills the adapter's
        // items.
        infoAdapter = new InfoAdapter(new ArrayList<>());
        final RecyclerView.LayoutManager mLayoutManager = new MyLayoutManager();
        // Auto-measure lets the list take its full content height inside the scroll view.
        mLayoutManager.setAutoMeasureEnabled(true);
        rvInfo.setLayoutManager(mLayoutManager);
        rvInfo.setAdapter(infoAdapter);

        // First load; the same call is reused by pull-to-refresh.
        loadUserDetails();
        scrollView.setOnScrollListener(new NoScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Title fade: at scrollY 0 or below the bar is fully transparent; between 1 and
                // 430 alpha is 255 * scrollY / 430, so scrollY 215 gives 127.5, cast to 127;
                // beyond 430 it is opaque and the divider tag shows.
                if (scrollY <= 0) {
                    tvOtherinfoTitle.setVisibility(View.INVISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb(0, 28, 28, 28));
                    vTopTitleTag.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 430) {
                    float scale = (float) scrollY / 430;
                    float alpha = (255 * scale);
                    clTitleLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb((int) alpha, 28, 28, 28));
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    vTopTitleTag.setVisibility(View.GONE);

                } else {
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb(255, 28, 28, 28));
                    vTopTitleTag.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pull-to-refresh sends both profile requests again; the spinner is stopped in
        // onRequestStart.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserDetails();
            }
        });
        voicePlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the countdown to the full clip length; getCardVoiceTime must be a decimal
                // integer string, or parseInt throws NumberFormatException.
                voicePlaying = false;
                if (otherUser != null && otherUser.getXingGetTrendsVO() != null) {
                    voiceCountdown = Integer.parseInt(otherUser.getXingGetTrendsVO().getCardVoiceTime());
                }
            }
        });
    }

    /**
     * 加载用户详情和状态
     */
    public final void loadUserDetails() {
        // Without a stored login, the user is sent to the login route and this screen stays open.
        // The sign is computed over own id and targetId joined as one string, so ids "12" and "34"
        // are signed as "1234".
        if (loginUser != null) {
            BaseModel model = new BaseModel();
            model.setTargetId(targetId);
            model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + targetId));
            model.setToken(loginUser.getAppUser().getToken());
            model.setUserId(loginUser.getAppUser().getId());
            model.setOtherId(targetId);

            // Both requests go out together without waiting, so their replies may arrive in either
            // order.
            presenter.getOtherInfo(model);
            presenter.checkChart(model);

        } else {
            showToast("登录信息已失效,请重新登录");
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
        }

    }

    public final void openChart() {
        // Needs otherUser for the nickname; onViewClicked blocks this path until the profile has
        // loaded. The profile screen closes once the chat is opened.
        ChartActivity.startChat(this, targetId, otherUser.getAppUser().getNick(), "0", "");
        finish();
    }


    @Override

    public void onCreate(Bundle savedInstanceState) {
        // targetId comes from the route's "targeId" extra; initView runs inside super.onCreate
        RouterHub.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 停止语音播放
     */
    @Override
    public void onDestroy() {
        // Voice playback is stopped, and the completion listener is removed from the player
        // instance from getInstance, so it no longer calls back into this finished activity.
        super.onDestroy();
        if (voicePlaying && voicePlayer != null) {
            voicePlayer.stop();
        }
        if (voicePlayer != null) {
            voicePlayer.setCompletionListener((AudioPlayer.CompletionListener) null);
        }
        // Removes the floating video window only while it is attached, since
        // WindowManager.removeView throws for a view it does not hold.
        if (windowManager != null && floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeView(floatView);
        }
        if (aliPlayer != null) {
            // The surface is detached before release so the player stops drawing into the floating
            // view.
            aliPlayer.setSurface(null);
            aliPlayer.release();
        }
    }

    @Override
    public void onResume() {
        // Each time the screen comes back, it reports the logged-in user's own id, signed over
        // that id alone; with no login nothing is sent.
        super.onResume();
        if (loginUser == null) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setId(loginUser.getAppUser().getId()); //自己的id
        baseModel.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        baseModel.setToken(loginUser.getAppUser().getToken());
        presenter.getUserTime(baseModel);

    }

    @Override
    public void onStop() {
        // Stops the voice clip whenever the screen leaves the foreground, not only when it is
        // destroyed.
        super.onStop();
        //取消语音播放
        if (voicePlaying && voicePlayer != null) {
            voicePlayer.stop();
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {
        // A null reply is ignored, leaving every view as it was.
        if (data == null) {
            return;
        }
        // Status 402 means the token was rejected: stored login data is cleared, the login route
        // is opened, and this screen closes.
        if (data.getStatus() == 402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            finish();
            return;
        }
        if (data.getStatus() == 200) {
            switch (data.getTag()) {
                // Tag 61 confirms a block; tapping the left button closes the dialog and then this
                // screen, since the blocked profile should not stay open.
                case 61:
                    //拉黑
                    DialogHelper.getInstance().showHintDialog(OtherInfoActivity2.this, "您已将该用户成功拉黑,取消拉黑请到 消息-通讯录-黑名单中移除", "知道了", new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            if (view.getId() == R.id.tv_left) {
                                dialog.dismiss();
                                finish();
                            }
                        }
                    });
                    break;
                case 56:
                    if (data != null && data.getStatus() == 200) {
                        // Stores the contact data that sayHello needs.
                        freeWatchUser = data.getData();
                    }
                    break;
                case 38:

                    if (data != null && data.getStatus() == 200) {
                        // The album data is sent to uiHandler as message 100, so the banner is
                        // built from the handler queue.
                        Message msg = new Message();
                        msg.obj = data.getData();
                        msg.what = 100;
                        uiHandler.sendMessage(msg);
                    } else {
                        UiDialogUtils.logWarning("msg===>" + data.getMsg() + "code==>" + data.getStatus());

                        showToast(data.getMsg() + "");
                    }
                    break;
                case 10:
                    // The profile reply drives everything else: views are filled, the picture
                    // request is sent, and the follow icon is matched to hasAttention.
                    otherUser = data.getData();
                    refreshUserDisplay();
                    requestOtherInfo();

                    //更新关注图标
                    updateFollowIcon();
                    break;
                case 12:
                    // Tag 12 is the chat check; on success the button label changes to a
                    // send-message label.
                    btnLookGroup.setText("发消息");
                    break;
            }
        } else if (data.getTag() == 12) {
            data.getStatus();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onRequestStart() {
        // As soon as a request starts, the pull-to-refresh spinner and any progress dialog are
        // dismissed, but only once the layout is bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {
    }

    @Override
    public void onError(String message) {
    }

    @OnClick({R.id.iv_back, R.id.ll_say_hello, R.id.iv_more, R.id.ll_check_wx,
            R.id.ll_check_chart,
            R.id.iv_follow, R.id.cv_dynamic})
    public void onViewClicked(View view) {
        // Every button except back needs the loaded profile, so clicks made before the tag 10
        // reply are ignored.
        if (view.getId() != R.id.iv_back && otherUser == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_follow:
                //是否关注某个人
                if (otherUser == null) {
                    return;
                }
                // The progress dialog opened here is dismissed by the observers registered in
                // observeAttention.
                UiDialogUtils.showProgressDialog(this);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("token", loginUser.getAppUser().getToken());
                hashMap.put("attentionId", otherUser.getAppUser().getId());
                hashMap.put("id", loginUser.getAppUser().getId());
                // The sign covers own id followed by the other user's id, matching the pair sent
                // as id and attentionId.
                hashMap.put("sign", SignUtils.sign(loginUser.getAppUser().getId() + otherUser.getAppUser().getId()));
                // hasAttention 1 means already followed, so the click unfollows through
                // submitUpdate; any other value follows through submitForm.
                if (otherUser.getHasAttention() == 1) {
                    attentionViewModel.submitUpdate(hashMap);
                } else {
                    attentionViewModel.submitForm(hashMap);
                }
                break;
            case R.id.cv_dynamic:
                DynamicListActivity.start(this, otherUser.getAppUser().getId());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showMorePopup(ivMore);
                break;
            case R.id.ll_check_chart:
                openChart();
                break;
            case R.id.ll_check_wx:
                // Passes the profile's nickname, sex and pay state so the picture list can decide
                // what to show.
                PicListActivity.start(this, targetId, otherUser.getAppUser().getNick(),
                        otherUser.getAppUser().getSex(), otherUser.getIsPay());
                break;
            case R.id.ll_say_hello:
                sayHello();
                break;
            default:

                break;
        }
    }

    /**
     * 举报or拉黑
     */
    @SuppressLint("CheckResult")
    public final void showMorePopup(View v) {
        // Reuses a two-entry popup layout and relabels its entries as report and block.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pop_twolayout, null);
        TextView rbAll = view.findViewById(R.id.rb_all);
        TextView rbMale = view.findViewById(R.id.rb_male);

        rbAll.setText("举报");
        rbMale.setText("拉黑");
        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Report opens the complaint screen for targetId and closes the popup.
        rbAll.setOnClickListener(v1 -> {
            ComplaintActivity.start(OtherInfoActivity2.this, targetId, otherUser.getAppUser().getNick());
            mPopWindow.dismiss();

        });


        // Block first closes the popup, then asks for confirmation; the confirm button is handled
        // by OtherInfoClickListener.
        rbMale.setOnClickListener(v1 -> {
            mPopWindow.dismiss();
            UiDialogUtils.showTwoButtonDialog(OtherInfoActivity2.this, "温馨提示",
                    "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", "留着吧", "再见", null, new OtherInfoClickListener(OtherInfoActivity2.this));

        });

        // A background drawable plus outside-touchable lets a tap outside the popup dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null)));
        mPopWindow.setOutsideTouchable(true);
        // Anchored directly below the more icon, with no offset.
        mPopWindow.showAsDropDown(v, 0, 0);

    }

    public final void sayHello() {
        // Requires freeWatchUser from the tag 56 reply; priceInfo may still be null if the price
        // reply has not arrived or failed.
        ContactHelper.showContactDialog(this, freeWatchUser.getFreeWatchWechat(), targetId, priceInfo);
    }

    /**
     * 添加黑名单
     */
    public final void requestUserCard() {
        // Shows progress, then asks the presenter to add targetId to the logged-in user's block
        // list, signed over own id and targetId.
        UiDialogUtils.showProgressDialog(this);

        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + targetId));
        model.setTargetId(targetId);
        model.setToken(loginUser.getAppUser().getToken());
        model.setUserId(loginUser.getAppUser().getId());
        presenter.addBlack(model);
    }

    public final void requestOtherInfo() {
        // Requests the target's pictures; it is called after each profile reply, so a refresh
        // fetches them again.
        BaseModel model = new BaseModel();
        model.setToken(loginUser.getAppUser().getToken());
        model.setOtherId(targetId);
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + targetId));
        model.setUserId(loginUser.getAppUser().getId());


        presenter.getPicById(model);

    }

    /**
     * 支付查询接口
     */

    @SuppressLint("AutoDispose")
    public final void requestPrice() {
        // Called on every profile refresh; errors are ignored, and only a status 200 reply
        // replaces priceInfo.
        ApiClient.getInstance().getService().getPrice(SignUtils.sign(loginUser.getAppUser().getId()),
                        loginUser.getAppUser().getId())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> loginBeanBaseObjectBean) {
                        if (loginBeanBaseObjectBean == null) {
                            return;
                        }
                        if (loginBeanBaseObjectBean.getStatus() == 200) {
                            priceInfo = loginBeanBaseObjectBean.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("AutoDispose")
    public final void requestVideoAccess() {
        //显示加载对话框
        UiDialogUtils.showProgressDialogWithMessage(this, "正在解锁请稍后...");
        BaseModel model = new BaseModel();
        // otherId comes from the loaded profile, so this needs otherUser to be set.
        model.setOtherId(otherUser.getAppUser().getId());
        model.setUserId(loginUser.getAppUser().getId());
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + targetId));
        model.setToken(loginUser.getAppUser().getToken());
        model.setMobile(2);
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        ApiClient.getInstance().getService().viewTaVideo(model)
                .subscribe(new Observer<BaseObjectBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean result) {
                        // The reply is handled through runOnUiThread because the observer's
                        // delivery thread is not fixed here, and the dialogs and navigation need
                        // the main thread.
                        OtherInfoActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UiDialogUtils.dismissProgressDialog();
                                // Status 200 opens the video screen, 403 offers to go to the
                                // recharge list route, and any other status shows the server
                                // message in a hint dialog.
                                if (result != null && result.getStatus() == 200) {
                                    OtherVideoActivity.launch(OtherInfoActivity2.this, otherUser);
                                } else if (result.getStatus() == 403) {
                                    UiDialogUtils.showTwoButtonDialog(OtherInfoActivity2.this, "温馨提示", "您的钻石余额不足，是否去充值钻石"
                                            , "取消", "确定", null, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                                                }
                                            });
                                } else {
                                    DialogHelper.getInstance().showHintDialogWithLink(OtherInfoActivity2.this, result.getMsg(), "知道了");
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        UiDialogUtils.dismissProgressDialog();

                    }

                    @Override
                    public void onComplete() {
                        //取消加载对话框
                        UiDialogUtils.dismissProgressDialog();

                    }
                });
    }

    public final void observeAttention() {
        attentionViewModel = new UserViewModel();
        // Follow results: on status 200, hasAttention becomes 1 and the icon switches; otherwise
        // the server message is shown.
        attentionViewModel.getResultLiveData().observe(this, new ValueObserver<BaseObjectBean<Object>>() {
            @Override
            public void onChanged(BaseObjectBean<Object> data) {
                UiDialogUtils.dismissProgressDialog();
                if (data.getStatus() == 200) {
                    ToastUtils2.showToast(OtherInfoActivity2.this, "关注成功");
                    //设置关注
                    otherUser.setHasAttention(1);
                    updateFollowIcon();

                } else {
                    ToastUtils2.showToast(OtherInfoActivity2.this, data.getMsg());
                }
            }
        });
        // Unfollow results mirror the follow stream, setting hasAttention to 0 on success.
        attentionViewModel.getUpdateResultLiveData().observe(this, new ValueObserver<BaseObjectBean<Object>>() {
            @Override
            public void onChanged(BaseObjectBean<Object> data) {
                UiDialogUtils.dismissProgressDialog();
                if (data.getStatus() == 200) {
                    otherUser.setHasAttention(0);
                    ToastUtils2.showToast(OtherInfoActivity2.this, "取消关注成功");
                    updateFollowIcon();
                } else {
                    ToastUtils2.showToast(OtherInfoActivity2.this, data.getMsg());
                }
            }
        });
    }

    public final void playAuthVideo(String url) {
        // createFloatWindow must run first, because the surface callback below is attached to
        // surfaceView.
        aliPlayer = AliPlayerFactory.createAliPlayer(this);
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                UiDialogUtils.logWarning("player_eorr" + errorInfo.getMsg());
            }
        });
        // The player draws only while the surface exists: it is bound on creation, redrawn on size
        // change and unbound on destruction.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                aliPlayer.setDisplay(null);//解除surface绑定
            }
        });
        UrlSource source = new UrlSource();
        source.setUri(url);
        aliPlayer.setDataSource(source);
        aliPlayer.enableHardwareDecoder(true);
        PlayerConfig config = aliPlayer.getConfig();
        // Clears the last frame when playback stops, so no still image is left in the floating
        // window.
        config.mClearFrameWhenStop = true;//stop时清除画面
        aliPlayer.setConfig(config);
        aliPlayer.setLoop(false);
        aliPlayer.setAutoPlay( true);
        // Plays once, without looping, with hardware decoding and auto-play; prepare is called
        // before start.
        aliPlayer.prepare();
        aliPlayer.start();
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

            }
        });
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });

    }

   /**
    * Drags the floating window by deltas between touch events, so the window follows the finger
    * wherever the drag began.
    */
   public class FloatDragListener implements View.OnTouchListener {
        public int downX;//按下时的x位置
        public int downY;//按下时的y位置
        public int moveRawX;//移动时的x位置
        public int deltaX;//移动距离
        public int moveRawY;//移动时的y位置
        public int deltaY;
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On press, the starting raw screen position is stored and both deltas reset.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //初始化位置
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                deltaX = 0;
                deltaY = 0;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                moveRawX = (int) event.getRawX();
                moveRawY = (int) event.getRawY();
                //计算移动的距离
                deltaX = moveRawX - downX;
                deltaY = moveRawY - downY ;
                //更新按下时的坐标
                downX = moveRawX;
                downY = moveRawY;
                //更新悬浮控件位置
                floatLayoutParams.x = floatLayoutParams.x + deltaX;
                floatLayoutParams.y = floatLayoutParams.y + deltaY;
                windowManager.updateViewLayout(floatView, floatLayoutParams);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                windowManager.updateViewLayout(floatView, floatLayoutParams);
            }
            // Returning false leaves the event unconsumed, so the view still receives its normal
            // touch handling.
            return false;
        }
    }
    public final void createFloatWindow() {
        // Only builds the view and its layout params; the caller attaches the view with addView.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //获取浮动窗体视图
        floatView = LayoutInflater.from(this).inflate(R.layout.float_layout,null);
        surfaceView = floatView.findViewById(R.id.m_texture_iew);
        floatLayoutParams = new WindowManager.LayoutParams();
        floatLayoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so keys and touches outside the small window still
        // reach the activity.
        floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        floatLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        floatLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        floatLayoutParams.gravity = Gravity.START | Gravity.TOP;//悬浮窗默认显示以左上角为起始坐标
        //悬浮窗默认显示的位置
        floatLayoutParams.x= ScreenUtils.getScreenWidth(this)- ScreenUtils.dip2px(this,135);
        floatLayoutParams.y = 200;
    }
    public final void updateFollowIcon() {
        // hasAttention 1 shows the followed icon, and any other value shows the unfollowed one;
        // otherUser must be set.
        if (otherUser.getHasAttention() == 1) {
            ivFollow.setImageResource(R.drawable.ic_follow);
        } else {
            ivFollow.setImageResource(R.drawable.ic_unfollow);
        }
    }

    public final void refreshUserDisplay() {
        if (otherUser == null) {
            return;
        }

         // Re-reads the stored login here, rather than using loginUser, to compare the two users'
         // sex.
         LoginBean login = PrefsStore.getLoginInfo();

        // When both users have sex 1, the chat button and its spacer are hidden.
        if ((login.getAppUser().getSex() == 1 && otherUser.getAppUser().getSex() == 1)) {
            spaceOption.setVisibility(View.GONE);
            llCheckChart.setVisibility(View.GONE);
        } else {
            spaceOption.setVisibility(View.VISIBLE);
            llCheckChart.setVisibility(View.VISIBLE);
        }
        // The level badge is hidden only when vip state exceeds 1 and wealthHide is 1; otherwise
        // it shows the formatted level, styled by sex.
        if (otherUser.getAppUser().getVipState() > 1 && otherUser.getUserDesc().wealthHide == 1) {
            llLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setText(FormatUtils.formatLevel(otherUser.getAppUser().getSex(), otherUser.wealthOrCharm));
            if (otherUser.getAppUser().getSex() == 2) {
                ivIcon.setImageResource(R.drawable.ic_list_ml);
                tvLevel.setTextColor(getResources().getColor(R.color.white));
                llLevel.setBackgroundResource(R.drawable.shape_round_bg_ml);

            } else {
                ivIcon.setImageResource(R.drawable.ic_list_cf);
                tvLevel.setTextColor(getResources().getColor(R.color.rj_color));
                llLevel.setBackgroundResource(R.drawable.shape_round_bg_cf);
            }
            llLevel.setVisibility(View.VISIBLE);

        }

        //更新title标题
        tvOtherinfoTitle.setText(otherUser.getAppUser().getNick());
        try {
            // Any exception here, such as a null avatar making Uri.parse throw, is only logged, so
            // the rest of the profile still fills in.
            UserInfo userInfo = new UserInfo(targetId, otherUser.getAppUser().getNick(), Uri.parse(otherUser.getAppUser().getUserheads()));
            // The provider returns this UserInfo only for this profile's userId.
            RongIM.setUserInfoProvider(userId -> targetId.equals(userId) ? userInfo : null, true);
            RongIM.getInstance().refreshUserInfoCache(userInfo);

        } catch (Exception e) {
            UiDialogUtils.logWarning("融云个人信息更新失败"+e.getMessage());
        }
        if (!TextUtils.isEmpty(otherUser.getName())) {
            // The car row appears only when a name is present, showing that name with an owner
            // suffix and the brand image.
            llOtherCarLayout.setVisibility(View.VISIBLE);
            tvCarName.setText(otherUser.getName() + "车主");
            ImageLoader2.getInstance().loadImage(this, ivCarIcon, otherUser.getCarBrandImg());
        } else {
            llOtherCarLayout.setVisibility(View.GONE);

        }
        otherUser.getUserDesc().getAuthVoice();
        requestPrice();
        // Clearing before adding keeps a refresh from duplicating rows; exactly six rows are
        // rebuilt each time.
        infoAdapter.getItems().clear();
        infoAdapter.getItems().add(new InfoItem("SM属性：", otherUser.getUserDesc().definition));
        infoAdapter.getItems().add(new InfoItem("身高：", otherUser.getUserDesc().getBodyHeight() + "cm"));
        infoAdapter.getItems().add(new InfoItem("体重：", otherUser.getUserDesc().getBodyWeight() + "kg"));
        infoAdapter.getItems().add(new InfoItem("圈龄：", otherUser.getUserDesc().circleTime));
        infoAdapter.getItems().add(new InfoItem("寻求关系：", otherUser.getUserDesc().concern));
        infoAdapter.getItems().add(new InfoItem("接受程度：", otherUser.getUserDesc().degree));
        infoAdapter.notifyDataSetChanged();

        tvName2.setText(otherUser.getAppUser().getNick());
        tvAge.setText(otherUser.getAppUser().getAge() + "");
        if (!TextUtils.isEmpty(otherUser.getAppUser().job)) {
            tvJob.setText(String.format("职业：%s", otherUser.getAppUser().job));
        }
        if (otherUser.getAppUser().getSex() == 2) {
            ivGender.setImageResource(R.drawable.ic_woman);
            llGender.setBackgroundResource(R.drawable.shape_woman_bg);
        } else {
            ivGender.setImageResource(R.drawable.ic_man);
            llGender.setBackgroundResource(R.drawable.shape_sex_age_boy_bg);

        }
        // Shows the card id, or an empty string when there is no QR code data, followed by
        // province and city.
        tvId.setText(String.format("项圈ID：%s   %s·%s", otherUser.getUserQrCode() == null ? "" : otherUser.getUserQrCode().getCardId(), otherUser.getAppUser().getProvince(), otherUser.getAppUser().getCity()));
        if (otherUser.getUserDesc().getAuthRealPhoto() == 1) {
            ivReal.setVisibility(View.VISIBLE);

        } else {
            ivReal.setVisibility(View.GONE);
        }
        // Zero distance hides the label, but its text is still set below.
        if (otherUser.getDistance() == 0) {
            tvDistance.setVisibility(View.GONE);

        }
        tvDistance.setText(String.format("%skm", otherUser.getDistance()));

        // Hobby, relationship status and signature are updated only when QR code data exists;
        // otherwise the old text stays.
        if (otherUser.getUserQrCode() != null) {
            tvHobby.setText(String.format("爱好：%s", otherUser.getUserQrCode().getHobby() == null ? "" : otherUser.getUserQrCode().getHobby()));
            tvAppointment.setText(String.format("情感状态：%s", otherUser.getUserQrCode().getMyType() == null ? "" : otherUser.getUserQrCode().getMyType()));
            tvDeclaration.setText("个性签名：" + (TextUtils.isEmpty(otherUser.getUserQrCode().getSignature()) ? "" : otherUser.getUserQrCode().getSignature()));
        }


        otherUser.getTrends();
        if (otherUser.getOnlineTime() != 0) {
            // onlineTime is in milliseconds and is divided by 1000 before formatting, so 5000
            // becomes "5"; an empty formatted result hides the label, and 0 leaves the label
            // unchanged.
            String on = DateFormatter.formatTime(otherUser.getOnlineTime() / 1000 + "");
            if (TextUtils.isEmpty(on)) {
                tvOnline.setVisibility(View.GONE);

            }else{
                tvOnline.setText(on);
                tvOnline.setVisibility(View.VISIBLE);
            }
        }
        // The windowManager check lets the floating video be created only once, so a
        // pull-to-refresh does not add a second window. Order matters: the view is created, the
        // drag listener attached and the window added before playback binds to its surface.
        if (!TextUtils.isEmpty(otherUser.getAuthVideoUrl())&&windowManager==null) {
            createFloatWindow();
            floatView.setOnTouchListener(new FloatDragListener());
            windowManager.addView(floatView, floatLayoutParams);
            playAuthVideo(otherUser.getAuthVideoUrl());
        }


    }
}

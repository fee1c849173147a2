/*
 * Runs a one-to-one chat screen between the logged-in user (currentUser) and targetId, adding paid
 * messaging, profile display, a chat card and a red-packet media task around the embedded
 * ConversationFragmentEx. initView reads the intent, builds the fragment, installs a global
 * message interceptor and fires presenter requests. The presenter's answers come back through
 * onLoginResult, which switches on the response tag. A RedPackViewModel feeds a second set of
 * results through the observers registered in observeViewModel. Outgoing text is held by the
 * interceptor until the server approves the charge, and EventBus events from message items start
 * red-packet, reward, like and wish flows. onDestroy undoes the interceptor, EventBus
 * registration, audio playback and countdown timer set up here.
 */
package com.sydatra.ttcc.ui.activity.rongyun;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.bean.RedPackInfoBean;
import com.sydatra.ttcc.bean.RedPackTaskBean;
import com.sydatra.ttcc.bean.RedPacketsMedia;
import com.sydatra.ttcc.bean.RxDynamic;
import com.sydatra.ttcc.bean.TaskBean;
import com.sydatra.ttcc.eventmessage.CrazyAdventureEvent;
import com.sydatra.ttcc.eventmessage.CrazyAdventureModifyStatusEvent;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.eventmessage.ImAttainWishEvent;
import com.sydatra.ttcc.eventmessage.ImRefreshItemEvent;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.eventmessage.WishEvent;
import com.sydatra.ttcc.eventmessage.WishGiftEvent;
import com.sydatra.ttcc.im.CreateRedPackActivity;
import com.sydatra.ttcc.im.SMZoneActivity;
import com.sydatra.ttcc.im.message.CrazyAdventureMessage;
import com.sydatra.ttcc.im.message.RedPackMessage;
import com.sydatra.ttcc.ui.activity.BigImageActivity;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.sydatra.ttcc.ui.activity.group.GiftMessage;
import com.sydatra.ttcc.ui.activity.user.AuthenticationActivity;
import com.sydatra.ttcc.ui.activity.user.ComplaintActivity;
import com.sydatra.ttcc.ui.fragment.ConversationFragmentEx;
import com.sydatra.ttcc.view.AttachButton;
import com.sydatra.ttcc.view.MyVerticalTextview;
import com.sydatra.ttcc.view.RecordAudioDialogFragment;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.AppVersionUtil;
import unnamed.AttainWishDialog;
import unnamed.AudioPlayer;
import unnamed.BaseDialog;
import unnamed.ChatMessageProvider;
import unnamed.CommonTipDialog;
import unnamed.Consumer;
import unnamed.ConversationClickHandler;
import unnamed.CountdownTimer;
import unnamed.DateFormatter;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.Disposable;
import unnamed.FormatUtils;
import unnamed.FrameAnimator;
import unnamed.GiftSendDialog;
import unnamed.GlideEngine;
import unnamed.ImMessageSender;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.LocationExtensionConfig;
import unnamed.LoginResultView;
import unnamed.MediaPathUtils;
import unnamed.Observer;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RechargeTipDialog;
import unnamed.RedPackViewModel;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;
import unnamed.ValueObserver;
import unnamed.ViewAnimations;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Acts as the presenter's LoginResultView, so every UserPresenter response for this screen arrives
 * in onLoginResult, and as the AMap geocode listener for onRegeocodeSearched.
 */
public class ChartActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_guanzhu)
    public RoundTextView tvGuanzhu;

    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_tis_chart)
    public MyVerticalTextview tvTisChart;
    @BindView(R.id.iv_renzheng)
    public ImageView ivRenzheng;

    @BindView(R.id.cl_title_root)
    public ConstraintLayout clTitleRoot;

    @BindView(R.id.iv_shipingrenzheng)
    public ImageView ivShipingrenzheng;
    @BindView(R.id.iv_icon)
    public ImageFilterView ivIcon;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.ll_level)
    public LinearLayout llLevel;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.cv_isguanzhu)
    public CardView cvIsguanzhu;
    @BindView(R.id.iv_user_header)
    public ImageView ivUserHeader;
    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;

    @BindView(R.id.tv_isonline)
    public TextView tvIsonline;

    public ConversationFragmentEx conversationFragment;

    @BindView(R.id.ll_chart_card_layout)
    public LinearLayout llChartCardLayout;
    @BindView(R.id.tv_chart_card_creattime)
    public TextView tvChartCardCreattime;

    @BindView(R.id.iv_header_view)
    public GlideImageView ivHeaderView;
    @BindView(R.id.v_chart_card_bg_v)
    public View vChartCardBgV;
    @BindView(R.id.tv_card_tis)
    public TextView tvCardTis;
    @BindView(R.id.tv_baoming_card)
    public TextView tvBaomingCard;

    //名片内部信息展示
    @BindView(R.id.ll_card_layout)
    public LinearLayout llCardLayout;
    @BindView(R.id.tv_card_mytype)
    public TextView tvCardMytype;
    @BindView(R.id.tv_card_liketype)
    public TextView tvCardLiketype;
    @BindView(R.id.tv_card_makeskill)
    public TextView tvCardMakeskill;
    @BindView(R.id.tv_card_usertime)
    public TextView tvCardUsertime;
    @BindView(R.id.tv_card_adress)
    public TextView tvCardAdress;
    @BindView(R.id.tv_card_voice_time)
    public RoundTextView tvCardVoiceTime;
    public FrameAnimator redPacketAnimator;
    /**
     * Frames for the red-packet opening animation, in playback order; some frames repeat on
     * purpose within the sequence, so the array is not a plain list of distinct images.
     */
    public int[] redPacketImages = {
            R.mipmap.icon_open_red_packet1,
            R.mipmap.icon_open_red_packet2,
            R.mipmap.icon_open_red_packet3,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet5,
            R.mipmap.icon_open_red_packet6,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet8,
            R.mipmap.icon_open_red_packet9,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet10,
            R.mipmap.icon_open_red_packet11
    };
    @BindView(R.id.btn_yidong_layout)
    public AttachButton btnYidongLayout;
    public BaseDialog redPacketDialog;

    @BindView(R.id.tv_hello_layout)
    public TextView tvHelloLayout;

    @BindView(R.id.tv_biaoqian)
    public RoundTextView tvBiaoqian;
    @BindView(R.id.tv_biaoqian2)
    public RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    public RoundTextView tvBiaoqian3;
    @BindView(R.id.tv_dia_numaa)
    public TextView tvDiaNumaa;
    @BindView(R.id.tv_adressaa)
    public RoundTextView tvAdressaa;

    @BindView(R.id.ll_chongnengtiao)
    public RelativeLayout llChongnengtiao;
    @BindView(R.id.iv_chargeNum)
    public ImageView ivChargeNum;
    @BindView(R.id.iv_chongneng_tag1)
    public ImageView ivChongnengTag1;
    @BindView(R.id.iv_chongneng_tag2)
    public ImageView ivChongnengTag2;
    @BindView(R.id.iv_chongneng_tag3)
    public ImageView ivChongnengTag3;
    @BindView(R.id.iv_go_daohang)
    public ImageView ivGoDaohang;
    @BindView(R.id.tv_quchongzhi)
    public RoundTextView tvQuchongzhi;
    @BindView(R.id.tv_zhongfa)
    public TextView tvZhongfa;

    @BindView(R.id.iv_jiesuo)
    public TextView tvJiesuo;

    @BindView(R.id.ll_is_car_animor)
    public LinearLayout llIsCarAnimor;
    @BindView(R.id.tv_animor_car_name)
    public TextView tv_animor_car_name;
    @BindView(R.id.iv_animor_car_icon)
    public ImageView iv_animor_car_icon;
    @BindView(R.id.iv_car_icon)
    public ImageView iv_car_icon;
    @BindView(R.id.tv_car_name)
    public TextView tv_car_name;
    @BindView(R.id.ll_other_car_layout)
    public LinearLayout ll_car_layout;

    @BindView(R.id.tv_give_reward)
    public TextView tvGiveReward; //打赏
    @BindView(R.id.ll_send_fair)
    public LinearLayout llSendFair;
    @BindView(R.id.tv_message_fair)
    public TextView tvMessageFair;


    /**
     * Red packet attached to the chat card, set by bindCardInfo; after a successful enroll (tag
     * 60) a non-null value opens the red-packet dialog, and its id is what fetchRedPacket claims.
     */
    public LoginBean redPackets;
    public String avatarUrl;
    /**
     * Request body built once in initView with the current user and targetId; the interceptor
     * reuses it for every getDiamondToSpeak call.
     */
    public BaseModel requestModel;
    //聊天卡是否显示
    public boolean cardVisible = true;
    /**
     * Set when the red-packet image is first tapped, so repeated taps in the same dialog do not
     * build a second animator.
     */
    public boolean redPacketOpening = false;
    /**
     * Other party of the conversation, read from the "targetId" extra; also written to PrefsStore
     * and AppConstants.primaryCode in initView.
     */
    public String targetId;
    /**
     * Resting position of the floating card button, captured the first time hideCard runs; 0 means
     * not yet captured, and showCard animates the button back to these coordinates.
     */
    public int btnLeft = 0;
    public int btnTop = 0;
    /**
     * Entry mode from the "zhPageType" extra: "1" hides the unlock and hello views and skips
     * requestChatStatus, and "3" changes when helloMessage is sent.
     */
    public String pageType = "0";
    /**
     * Prepared greeting from the "hellomsg" extra; sent either by the input listener on the first
     * typing callback or, for page type 3, by the tag 12 status 405 branch.
     */
    public String helloMessage = "";
    public String femaleEnrollTip = "极速报名，前5名报名会获得钻石红包哦！拒绝恶意胡乱报名，涉黄、赌、毒一旦被举报经核实平台会封号处理";
    public String maleEnrollTip = "极速报名，对方会在最短时间内收到你的消息哦！拒绝恶意胡乱报名，涉黄、赌、毒一旦被举报经核实平台会封号处理";
    public String enrolledTip = "对方报名了你的名片，你们可以开始交友了，如对方有违规或极不符合报名需求，可向平台提交投诉，我们会尽快处理";
    /**
     * Counter read by the tag 63 success branch; the unlock toasts appear only while it is 0, 1 or
     * 2, and it is incremented on each approved send and on each gift sent from onResume.
     */
    public int unlockStep = 5;
    /**
     * Whether the card's voice clip is currently playing; toggles the play and pause icons in
     * onViewClicked and is reset by the AudioPlayer completion listener.
     */
    public boolean isVoicePlay = false;
    public String voiceUrl = "";
    public int voiceLength = 0;
    public AudioPlayer audioPlayer;
    public String nickName;
    public String price;
    public LoginBean currentUser;
    public LoginBean otherUser;
    public BaseBean priceConfig;
    public List<String> authDataList1;
    public List<String> authDataList2;
    /**
     * Message caught by the interceptor while the server decides whether it may be sent; the tag
     * 63 success branch resends it, and failure branches show its text in the failure bar.
     */
    public io.rong.imlib.model.Message pendingSendMessage;
    /**
     * Gift loaded through viewModel.loadLoginInfo; while null, gift-related taps load it first,
     * and once set they open the send-gift dialog directly.
     */
    public LoginBean selectedGift;
    /**
     * Media kind and packet id of the red-packet task in progress, stored by the
     * CrazyAdventureEvent handler and read by submitRedPacketMedia after the upload finishes: 2
     * voice, 3 video, 4 image.
     */
    public int mediaType;
    public String redPacketId;
    public RedPackViewModel viewModel;
    /**
     * 1 between server approval of a paid send (tag 63) and the resend callback; the interceptor
     * lets a message through without a new charge request while it is 1.
     */
    public int sendStatus = 0;
    /**
     * Filled from the card owner's friend-making skill in bindCardInfo and turned into the
     * greeting text sent after a successful enroll.
     */
    public String greetingMessage = "";

    /**
     * Seven fallback greetings; the tag 60 branch picks one by a random index in 0..6, so this
     * array must keep at least seven entries.
     */
    public String[] greetingMessages = {
            "你好！我关注你好久了，可以相互了解一下么？",
            "你好！我很喜欢你这样性格的，能一起交流一下么？",
            "你好！你终于来了，等你好久了！",
            "你好！我对你很有好感，可以一起交流一下么？",
            "嘿！原来是你啊，还记得我么？",
            "哇！这么好看的不撩一下都不好意思啊！",
            "你好！找你好久了，看到回复一下哦？"
    };
    /**
     * Rotating tips split from the global config string; setupTipView fills it and the tip click
     * handler reads it by position.
     */
    public ArrayList<String> tipList = new ArrayList<>();
    /**
     * Red-packet task details from the last successful info request; submitRedPacketMedia does
     * nothing while it is null, and the send callbacks clear it after a task message goes out.
     */
    public RedPackInfoBean redPackInfo;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early when the card button field is null, so a message still queued when
            // views are not bound does nothing.
            if (tvBaomingCard == null) return;
            switch (msg.what) {
                case 1145:
                    // currentUser is replaced with UserActions' login bean once the refresh
                    // reports back, so later diamond checks in the interceptor read that copy.
                    UserActions.getInstance().refreshUserInfo(currentUser.getAppUser().getId(), currentUser.getAppUser().getToken(), () -> {
                        currentUser = UserActions.getInstance().getLoginBean();
                    });
                    break;
                case 3://领取红包成功
                    showPriceDialog();
                    break;
                case 10://隐藏聊天卡片
                    hideCard();
                    break;
                case 13:
                    tvJiesuo.getVisibility();
                    break;
                case 16610:
                    // Posted by the interceptor 200 ms after it blocks a text for lack of
                    // diamonds.
                    showToast("您当前钻石不足，请充值钻石");
                    showTipDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens a private conversation with targetId; initView reads the "targetId" and "title" extras
     * back, and the lowercase conversation type name is passed as "ConversationType".
     */
    public static void startChat(Context context, String targetId, String title, String type, String extra) {
        if (!type.equals("4")) {
            type.equals("6");
        }
        Intent intent = new Intent(context, ChartActivity.class);
        intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
        if (loginBean == null || tvTopTitle == null) return;
        // Expired token: clears stored preferences and the saved login, logs out of RongIM, routes
        // to the login screen and closes this chat. The login is cleared before navigation so the
        // login screen starts with no cached user.
        if (loginBean.getStatus() == 402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            finish();
            return;
        }
        // Success path; each tag updates the views tied to the request that produced it.
        if (loginBean.getStatus() == 200) {
            switch (loginBean.getTag()) {
                case 10:
                    //获取对方信息
                    otherUser = loginBean.getData();
                    // otherUser must be assigned before bindOtherUser, which reads it throughout.
                    bindOtherUser();
                    break;
                // Chat already allowed: the hello banner and the unlock button are hidden.
                case 12:
                    tvHelloLayout.setVisibility(View.GONE);
                    tvJiesuo.setVisibility(View.GONE);
                    break;
                // Diamond unlock succeeded; same view changes as tag 12 plus a success toast.
                case 13: {
                    showToast("解锁成功!");
                    tvHelloLayout.setVisibility(View.GONE);
                    tvJiesuo.setVisibility(View.GONE);
                }
                break;
                // Chat card data: schedules the card to auto-hide after four seconds, then fills
                // it differently for the owner of the card and for a visitor.
                case 59:
                    handler.sendEmptyMessageDelayed(10, 4000);
                    // createTime is divided by 1000 before formatting, e.g. "86400000" becomes
                    // 86400 for DateFormatter.formatTime.
                    if (loginBean.getData() != null && loginBean.getData().getCreateTime() != null) {
                        tvChartCardCreattime.setText(DateFormatter.formatTime((Long.parseLong(loginBean.getData().getCreateTime()) / 1000)));
                    }
                    // The current user owns this card, so the card shows who enrolled in it rather
                    // than an enroll button.
                    if (currentUser.getAppUser().getId().equals(loginBean.getData().getUserId())) {
                        // With an enrollment, the enrollee's card is shown with type 1, which
                        // autoplays its voice; without one, type 2 fills the fields without
                        // playing voice and the card layout's visibility is left unchanged.
                        if (loginBean.getData().getIsEnroll() == 1) {
                            llChartCardLayout.setVisibility(View.VISIBLE);
                            bindCardInfo(loginBean.getData().getEnrollUserCode(), 1);

                        } else {
                            bindCardInfo(loginBean.getData().getEnrollUserCode(), 2);
                        }
                        // The owner cannot enroll in their own card, so the button is hidden and
                        // the enrolled tip is shown instead.
                        tvBaomingCard.setVisibility(View.GONE);
                        tvCardTis.setText(enrolledTip);

                    } else {
                        // Visitor path: the card is the other user's, shown with voice autoplay,
                        // and the warning tip depends on the viewer's sex (2 gets the female
                        // wording).
                        bindCardInfo(loginBean.getData(), 1);
                        llChartCardLayout.setVisibility(View.VISIBLE);
                        if (currentUser.getAppUser().getSex() == 2) {
                            tvCardTis.setText(femaleEnrollTip);
                        } else {
                            tvCardTis.setText(maleEnrollTip);
                        }

                        // A visitor who already enrolled sees a disabled "已报名" button with the
                        // enrolled background; otherwise the button stays active.
                        if (loginBean.getData().getIsEnroll() == 1) {
                            tvBaomingCard.setText("已报名");
                            tvBaomingCard.setClickable(false);
                            tvBaomingCard.setBackgroundResource(R.mipmap.yibaoming_bg);
                        } else {
                            tvBaomingCard.setText("报名");
                        }
                    }
                    break;
                // Enroll succeeded: the button is locked in the enrolled state, a greeting is sent
                // to the other user, and the card's red packet, if any, is offered.
                case 60: {
                    tvBaomingCard.setText("已报名");
                    tvBaomingCard.setClickable(false);
                    tvBaomingCard.setBackgroundResource(R.mipmap.yibaoming_bg);
                    showToast("报名成功");
                    // No skill text on the card falls back to a random stock greeting; otherwise
                    // the skill is wrapped into a question sentence.
                    if (TextUtils.isEmpty(greetingMessage)) {
                        // Math.random() is in [0,1), so the index is 0..6; for example 0.5 gives
                        // 3.5, truncated to 3, the fourth greeting.
                        int randomIndex = (int) (0 + Math.random() * (7 - 0));
                        greetingMessage = greetingMessages[randomIndex];
                    } else {
                        // greetingMessage is overwritten with the wrapped sentence, so it now
                        // holds the text that was sent rather than the raw skill.
                        greetingMessage = "你好！你比较喜欢" + greetingMessage + "吗？我们可以一起交流一下么？";
                    }
                    // Sent through ImMessageSender rather than the input box, as a private text to
                    // targetId.
                    ImMessageSender.getInstance().sendTextMessage(targetId, Conversation.ConversationType.PRIVATE, greetingMessage);
                    // redPackets was set by bindCardInfo during the tag 59 response, so the dialog
                    // only appears when the card carried a red packet.
                    if (redPackets != null) {
                        showRedPacketDialog();
                    }
                }
                break;
                // Server approved a paid send: shows a progress toast by unlockStep, marks
                // sendStatus 1 and resends the held message so the interceptor lets it pass.
                case 63:
                    if (loginBean.getStatus() == 200) {
                        // With the initial unlockStep of 5, none of these three toasts appear
                        // until the counter has been lowered elsewhere.
                        if (unlockStep == 0) {
                            showToast("再发两次消息即可解锁语音视频聊天哦");
                        }
                        if (unlockStep == 1) {
                            showToast("再发一次消息即可解锁语音视频聊天哦");
                        }
                        if (unlockStep == 2) {
                            showToast("您已成功解锁语音视频聊天");
                        }
                        unlockStep++;
                        // Must be set before the resend below so the interceptor treats it as
                        // already approved and deducts the price locally instead of asking the
                        // server again.
                        sendStatus = 1;
                        // A null pending message means the intercepted send was not text and has
                        // already gone out, so only the flag needs resetting.
                        if (pendingSendMessage != null) {
                            // Resend carries a push content and push data; both callbacks reset
                            // sendStatus to 0 so the next message goes through the charge check
                            // again.
                            RongIM.getInstance().sendMessage(pendingSendMessage, nickName, "回复了你的日记，快去看看吧", new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {
                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    sendStatus = 0;
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    sendStatus = 0;
                                }
                            });
                        } else {
                            sendStatus = 0;
                        }

                    } else {
                        showToast("发送失败");
                        sendStatus = 0;
                        showTipDialog();
                        if (pendingSendMessage.getContent() instanceof TextMessage) {
                            llSendFair.setVisibility(View.VISIBLE);
                            tvMessageFair.setText(((TextMessage) pendingSendMessage.getContent()).getContent());
                        } else {
                            tvMessageFair.setText("消息发送失败");
                        }
                    }
                    break;
                case 64:
                    showToast("打赏成功");
                    break;
                default:
                    break;
            }
        } else {
            // Error path for the chat status check.
            if (loginBean.getTag() == 12) {
                switch (loginBean.getStatus()) {
                    // Status 405 also counts as chat allowed: hello and unlock views are hidden,
                    // and for page type 3 the prepared hello message is sent now instead of on
                    // first typing.
                    case 405:
                        tvHelloLayout.setVisibility(View.GONE);
                        tvJiesuo.setVisibility(View.GONE);
                        if (pageType.equals("3")) {
                            ImMessageSender.getInstance().sendTextMessage(targetId, Conversation.ConversationType.PRIVATE, helloMessage);
                        }
                        break;
                    // Status 406 is ignored with no toast.
                    case 406:
                        break;
                    default:
                        showToast(loginBean.getMsg());
                }
            } else if (loginBean.getTag() == 13) {
                // 407 means not enough diamonds to unlock; the confirm button routes to the gift
                // list for recharge.
                if (loginBean.getStatus() == 407) {
                    UiDialogUtils.showTwoButtonDialog(getBaseActivity(), "温馨提示", "您当前钻石不足以解锁聊天,立即充值？", "残忍拒绝", "立即充值", null, view -> {
                        RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                    });
                } else {
                    showToast(loginBean.getMsg());
                }
            } else if (loginBean.getTag() != 59) {
                // Paid send refused: the failure bar shows the held text so the user can see which
                // message was not sent; non-text messages show a generic line.
                if (loginBean.getTag() == 63) {
                    showToast(loginBean.getMsg());
                    llSendFair.setVisibility(View.VISIBLE);
                    if (pendingSendMessage != null && pendingSendMessage.getContent() instanceof TextMessage) {
                        tvMessageFair.setText(((TextMessage) pendingSendMessage.getContent()).getContent());
                    } else {
                        tvMessageFair.setText("消息发送失败");
                    }
                } else if (loginBean.getTag() == 64 && loginBean.getStatus() == 405) {
                    showTipDialog();
                    showToast(loginBean.getMsg());
                } else {
                    showToast(loginBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestStart() {
        // Dismisses any progress dialog when a presenter request starts, so progress shown earlier
        // (for example by sendReward) does not stay open.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_layout;
    }

    /**
     * Gives lambdas and anonymous classes a reference to the activity typed as BaseActivity, where
     * a bare this would point at the inner class.
     */
    public final BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Pushes the screen's content below the status bar.
     */
    public final void applyStatusBarPadding(View root) {
        root.setPadding(root.getPaddingLeft(), UiDialogUtils.getStatusBarHeight(this), root.getPaddingRight(), root.getPaddingBottom());
    }

    /**
     * Handles the three feature icons below the input box; all three require otherUser.sid to be
     * set, and without it the unlock dialog names the locked feature instead.
     */
    public void onBottomIconClick(int viewId) {
        switch (viewId) {
            //模块1
            case R.id.iv_red_pack:
                // otherUser is null until the tag 10 response arrives, so an early tap also falls
                // into the unlock dialog.
                if (otherUser == null || TextUtils.isEmpty(otherUser.sid)) {
                    showUnlockDialog("大冒险");
                    return;
                }
                Intent intent = new Intent(this, CreateRedPackActivity.class);
                intent.putExtra("im_target_Id", targetId);
                startActivity(intent);
                break;
            //模块2
            case R.id.iv_wchat:
                if (otherUser == null || TextUtils.isEmpty(otherUser.sid)) {
                    showUnlockDialog("微信");
                    return;
                }
                showWechatDialog();
                break;
            //模块3
            case R.id.iv_zone:
                if (otherUser == null || TextUtils.isEmpty(otherUser.sid)) {
                    showUnlockDialog("陪伴空间");
                    return;
                }
                intent = new Intent(this, SMZoneActivity.class);
                intent.putExtra("im_target_Id", targetId);
                intent.putExtra("other_info", otherUser);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reward confirmation for a dynamic; confirming sends a fixed amount of 20 for the given
     * trend, and checking the box stores dashang_no_tis=1 so onMessageEvent skips this dialog next
     * time.
     */
    public final void showRewardDialog(String trendId) {
        DialogHelper.getInstance().showActivityPriceDialog(this, (holder, view, dialog) -> {
            switch (view.getId()) {
                case R.id.btn_dialog_sure:
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_no_tis);
                    if (checkBox.isChecked()) {
                        PrefsStore.putValue("dashang_no_tis", 1);
                    }
                    sendReward("20", trendId);
                    dialog.dismiss();
                    break;
                case R.id.iv_dialog_close:
                    dialog.dismiss();
                    break;
            }
        });
    }

    /**
     * Builds a signed reward request; the sign covers the user id concatenated with trendId, and
     * number must parse as an int or parseInt throws before the request is sent. The result
     * returns as tag 64.
     */
    public final void sendReward(String number, String trendId) {
        UiDialogUtils.showProgressDialogWithMessage(this, "正在打赏...");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + trendId));
        baseModel.setToken(currentUser.getAppUser().getToken());
        baseModel.setUserId(currentUser.getAppUser().getId());
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        baseModel.setMobile(2);
        baseModel.setTrendsId(trendId);
        baseModel.setPrice(Integer.parseInt(number));

        presenter.addCoin(baseModel);
    }

    /**
     * Likes a trend with action "1"; callbacks are moved to the UI thread before touching toasts,
     * and onFail is reported as a self-like attempt.
     */
    public final void likeTrend(String tId) {
        UserActions.likeTrends(tId, "1", new UserActions.ActionCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    showToast("已点赞");
                });
            }

            @Override
            public void onFail() {

                runOnUiThread(() -> {
                    UiDialogUtils.showToast("不能给自己点赞哦！");
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Follows targetId through the VIP-checking path; on success the button text and otherUser's
     * attention flag change together so toggleFollow takes the unfollow branch next time, and
     * EvBusUtils messages 2 and 3 with code 1721 are posted.
     */
    public final void followUser() {
        UserActions.followWithVipCheck(this, targetId, new UserActions.ActionCallback() {
            @Override
            public void onSuccess() {
                tvGuanzhu.setText("已关注");
                otherUser.setHasAttention(1);
                EvBusUtils.postMsg(2, 1721);
                EvBusUtils.postMsg(3, 1721);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Screen setup; the order matters because later steps read fields set earlier: targetId and
     * nickName before the fragment and title, presenter before requestChatStatus, and currentUser
     * before requestModel and checkPrivacyAgreement.
     */
    @Override
    public void initView() {
        applyStatusBarPadding((RelativeLayout) findViewById(R.id.rl_root));
        // The view model observers are registered first, so results from any request made later in
        // this method have a receiver.
        observeViewModel();

        // Registers the three @Subscribe onMessageEvent handlers; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        targetId = getIntent().getStringExtra("targetId");
        // Stores the current chat partner in shared state for code outside this activity.
        PrefsStore.putValue("chart_userId", targetId);
        AppConstants.primaryCode = targetId;
        nickName = getIntent().getStringExtra("title");
        setupTipView();

        // Title fallback order: intent title, RongIM's cached user info, then an async load; the
        // async callbacks update nickName only after the title and stored nickname below have been
        // set.
        if (TextUtils.isEmpty(nickName)) {
            //尝试去数据库取
            if (RongUserInfoManager.getInstance().getUserInfo(targetId) != null) {
                nickName = RongUserInfoManager.getInstance().getUserInfo(targetId).getName();
            } else {
                // onNotFound and onFailed mark the user as deregistered only if RongIM still has
                // no cached info for targetId.
                UserActions.loadUserInfo(targetId, new UserActions.UserInfoListener() {
                    @Override
                    public void onNotFound() {
                        if (RongUserInfoManager.getInstance().getUserInfo(targetId) == null) {
                            nickName = "当前用户已注销";
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (RongUserInfoManager.getInstance().getUserInfo(targetId) == null) {
                            nickName = "当前用户已注销";
                        }
                    }

                    @Override
                    public void onLoaded(UserInfo info) {
                        nickName = info.getName();
                    }
                }, true);
            }
        }
        PrefsStore.putValue("chart_usernick", nickName);
        // Price settings saved earlier under "xbapp_price"; priceConfig.getSayHelloPrice() is what
        // the interceptor charges per text.
        priceConfig = PrefsStore.readBaseBean("xbapp_price");
        if (priceConfig == null) {
            ToastUtils.s(this, "获取数据信息失败，请重启软件");
            finish();
        }
        //做聊天信息加载
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 10, null);
        conversationFragment = new ConversationFragmentEx();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.conversation, conversationFragment);
        fragmentTransaction.commit();
        // Registers ChatMessageProvider with RongIM's conversation config so its message type can
        // be rendered in the list.
        RongConfigCenter.conversationConfig().addMessageProvider(new ChatMessageProvider());

        // Optional extras override the defaults "0" and "" only when present.
        if (getIntent().getStringExtra("zhPageType") != null) {
            pageType = getIntent().getStringExtra("zhPageType");
        }
        if (getIntent().getStringExtra("hellomsg") != null) {
            helloMessage = getIntent().getStringExtra("hellomsg");
        }
        //初始化UI
        tvTopTitle.setText(nickName);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        //开始数据绑定
        presenter = new UserPresenter();
        presenter.attachView(this);
        // Posts handler code 13 five seconds after setup.
        handler.sendEmptyMessageDelayed(13, 5 * 1000);

        // The click handler receives pageType, so it must be read from the intent before this
        // line.
        RongIM.setConversationClickListener(new ConversationClickHandler(pageType));
        // Installs the global send interceptor; it reads currentUser, priceConfig and requestModel
        // when a message is sent.
        setupMessageInterceptor();

        // currentUser comes from PrefsStore here; onResume and handler code 1145 later replace it
        // with UserActions' login bean.
        currentUser = PrefsStore.getLoginInfo();

        authDataList1 = new ArrayList<>();
        authDataList2 = new ArrayList<>();
        // The two auth lists default to empty when nothing is stored, so showAuthDialog never
        // receives null lists from here.
        if (PrefsStore.getList("xb_renzheng_data1", String.class) != null) {
            authDataList1 = PrefsStore.getList("xb_renzheng_data1", String.class);
        }
        if (PrefsStore.getList("xb_renzheng_data2", String.class) != null) {
            authDataList2 = PrefsStore.getList("xb_renzheng_data2", String.class);
        }

        // Reused by every getDiamondToSpeak call in the interceptor.
        requestModel = new BaseModel();
        requestModel.setUserId(currentUser.getAppUser().getId());
        requestModel.setOtherId(targetId);
        tvQuchongzhi.setOnClickListener(v -> {
            showTipDialog();
        });


        // Runs on each input callback. The prepared hello message is sent once, on the first
        // callback, when it is set and the page type is not 3. Every callback also sends typing
        // status and a read receipt for the latest message.
        ImMessageSender.getInstance().setInputListener((textString) -> {
            if (!TextUtils.isEmpty(helloMessage) && !pageType.equals("3")) {
                UiDialogUtils.logWarning("发送消息");
                ImMessageSender.getInstance().sendTextMessage(targetId, Conversation.ConversationType.PRIVATE, helloMessage);
                helloMessage = "";
            }
            RongIMClient.getInstance().sendTypingStatus(Conversation.ConversationType.PRIVATE, targetId, "TextMessage");
            RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                @Override
                public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                    if (messages != null && messages.size() > 0) {
                        ReadReceiptMessage readReceiptMessage = ReadReceiptMessage.obtain(messages.get(0).getSentTime());
                        readReceiptMessage.setMessageUId(messages.get(0).getUId());
                        readReceiptMessage.setType(ReadReceiptMessage.ReadReceiptType.setValue(1));
                        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId
                                , readReceiptMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(io.rong.imlib.model.Message message) {
                                    }

                                    @Override
                                    public void onSuccess(io.rong.imlib.model.Message message) {
                                        UiDialogUtils.logWarning("已读消息发送成功");
                                    }

                                    @Override
                                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        });
        // Page type 1 has no unlock step, so no chat status request is made and the top-right icon
        // stays hidden.
        if (pageType.equals("1")) {
            tvJiesuo.setVisibility(View.GONE);
            tvHelloLayout.setVisibility(View.GONE);
        } else {
            ivTopRightIcon.setVisibility(View.VISIBLE);
            requestChatStatus();
        }
        // Shows the agreement dialog the first time per sex on this device.
        checkPrivacyAgreement();

        // Loads targetId's user info with no listener.
        UserActions.loadUserInfo(targetId, null, true);
        // Toggles the chat card when a touch ends on the floating button; returning false leaves
        // the event to the view, so onViewClicked also receives the tap after cardVisible has
        // already flipped.
        btnYidongLayout.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (cardVisible) {
                        hideCard();
                    } else {
                        showCard();
                    }
                    break;
            }
            return false;
        });

        audioPlayer = AudioPlayer.getInstance();
        // When playback finishes, the card's voice label goes back to the full length and the play
        // icon, matching the state set by the pause branch in onViewClicked.
        audioPlayer.setCompletionListener((mediaPlayer) -> {
            isVoicePlay = false;
            if (!TextUtils.isEmpty(voiceUrl)) {
                //改变icon
                tvCardVoiceTime.setText(AudioPlayer.formatTime(voiceLength));
                Drawable drawable = getBaseActivity().getResources().getDrawable(R.mipmap.bofang_card);
                drawable.setBounds(0, 0, 40, 40);
                tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);
            }
        });
    }

    /**
     * Shows the auth dialog with the two lists loaded from PrefsStore in initView.
     */
    public final void showAuthDialog() {
        DialogHelper.getInstance().showAuthDialog(this, authDataList1, authDataList2);
    }

    /**
     * Fills the card fields with fallbacks for empty values; type 1 also starts the card's voice
     * clip. It stores greetingMessage, redPackets and avatarUrl for the enroll and big-image
     * flows. A null bean leaves the card unchanged.
     */
    public final void bindCardInfo(LoginBean loginBean, int type) {
        if (loginBean == null) {
            return;
        }
        // Kept as raw skill text; the tag 60 branch later decides between the random greeting and
        // a sentence built from it.
        greetingMessage = loginBean.getMakeFiendSkill();
        ivHeaderView.load(loginBean.getImg());
        tvCardMytype.setText(!TextUtils.isEmpty(loginBean.getMyType()) ? loginBean.getMyType() : "保密");
        tvCardLiketype.setText(!TextUtils.isEmpty(loginBean.getLikeType()) ? loginBean.getLikeType() : "保密");
        tvCardMakeskill.setText(!TextUtils.isEmpty(loginBean.getMakeFiendSkill()) ? loginBean.getMakeFiendSkill() : "联系我哦");
        tvCardUsertime.setText(!TextUtils.isEmpty(loginBean.getActivityTime()) ? loginBean.getActivityTime() : "一整天");
        tvCardAdress.setText(!TextUtils.isEmpty(loginBean.getSite()) ? loginBean.getSite() : "保密");

        // Type 2 is used when the owner views a card nobody enrolled in, so no voice plays in that
        // case.
        if (!TextUtils.isEmpty(loginBean.getVoice()) && type == 1) {
            tvCardVoiceTime.setVisibility(View.VISIBLE);
            tvCardVoiceTime.setText("" + AudioPlayer.formatTime(loginBean.getVoiceTime()));
            voiceUrl = loginBean.getVoice();
            voiceLength = loginBean.getVoiceTime();
            RecordingItem rec = new RecordingItem();
            rec.setFilePath(voiceUrl);
            rec.setLength(voiceLength);
            // Starts playback at once, so the icon is switched to pause and a countdown of
            // voiceLength runs on the label.
            audioPlayer.playItem(rec);
            isVoicePlay = true;

            Drawable drawable = getBaseActivity().getResources().getDrawable(R.mipmap.zanting);
            drawable.setBounds(0, 0, 40, 40);
            tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);
            AudioPlayer.startCountdown(tvCardVoiceTime, voiceLength);
        }
        // Saved for the enroll success path and the red-packet claim, and for the big-image tap on
        // the collapsed card.
        redPackets = (loginBean.getRedPackets());
        avatarUrl = loginBean.getImg();


    }

    /**
     * Fades the card out over 1200 ms, then flies the floating button to (0, 0) and shrinks it to
     * 60% over 1000 ms.
     */
    public final void hideCard() {
        // cardVisible is set false right after the animations start, so a second call during the
        // fade returns here.
        if (!cardVisible) return;
        // Captures the button's laid-out position only once, before it is moved, so showCard can
        // return it there.
        if (btnLeft == 0) {
            btnLeft = btnYidongLayout.getLeft();
            btnTop = btnYidongLayout.getTop();
        }
        ViewAnimations.fadeAlpha(llCardLayout, 1200, 1, 0, null);
        ViewAnimations.fadeAlpha(vChartCardBgV, 1200, 1, 0, null);
        ViewAnimations.fadeAlpha(tvBaomingCard, 1200, 1, 0, null);
        // The fly-out is chained to the end of one fade, so it begins after the card has faded
        // out.
        ViewAnimations.fadeAlpha(tvChartCardCreattime, 1200, 1, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //开始飞动画
                ViewAnimations.moveBounce(btnYidongLayout, 0, 0, 1000);
                ViewAnimations.scaleXY(btnYidongLayout, 1, 0.6f, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        cardVisible = false;
    }

    /**
     * Reverse of hideCard: fades the card in over 800 ms, then returns the button to
     * btnLeft/btnTop at full size over 400 ms and schedules another auto-hide four seconds later.
     */
    public final void showCard() {
        if (cardVisible) return;
        ViewAnimations.fadeAlpha(llCardLayout, 800, 0, 1, null);
        ViewAnimations.fadeAlpha(vChartCardBgV, 800, 0, 1, null);
        ViewAnimations.fadeAlpha(tvBaomingCard, 800, 0, 1, null);
        ViewAnimations.fadeAlpha(tvChartCardCreattime, 800, 0, 1, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {//开始飞动画
                // Each reopen restarts the auto-hide, so the card closes itself four seconds after
                // it finishes appearing.
                handler.sendEmptyMessageDelayed(10, 4000);
                ViewAnimations.moveBounce(btnYidongLayout, btnLeft, btnTop, 400);
                ViewAnimations.scaleXY(btnYidongLayout, 0.6f, 1, 400);
            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        cardVisible = true;
    }

    /**
     * Shows up to three tags from a comma-separated label; empty parts and parts beyond the third
     * are hidden or ignored. For example "a,,c" shows tags 1 and 3, and "a," shows only tag 1
     * because split drops trailing empty strings.
     */
    public final void setTags(String label) {
        if (TextUtils.isEmpty(label)) {
            tvBiaoqian.setVisibility(View.GONE);
            tvBiaoqian2.setVisibility(View.GONE);
            tvBiaoqian3.setVisibility(View.GONE);
            return;
        }
        // A label without a comma is a single tag shown in the first slot.
        if (label.contains(",")) {
            String[] labels = label.split(",");
            if (labels.length > 0 && !TextUtils.isEmpty(labels[0])) {
                tvBiaoqian.setVisibility(View.VISIBLE);
                tvBiaoqian.setText(labels[0]);
            } else {
                tvBiaoqian.setVisibility(View.GONE);
            }
            if (labels.length > 1 && !TextUtils.isEmpty(labels[1])) {
                tvBiaoqian2.setVisibility(View.VISIBLE);
                tvBiaoqian2.setText(labels[1]);
            } else {
                tvBiaoqian2.setVisibility(View.GONE);
            }
            if (labels.length > 2 && !TextUtils.isEmpty(labels[2])) {
                tvBiaoqian3.setVisibility(View.VISIBLE);
                tvBiaoqian3.setText(labels[2]);
            } else {
                tvBiaoqian3.setVisibility(View.GONE);
            }
        } else {
            tvBiaoqian.setVisibility(View.VISIBLE);
            tvBiaoqian2.setVisibility(View.GONE);
            tvBiaoqian3.setVisibility(View.GONE);
            tvBiaoqian.setText(label);
        }
    }

    /**
     * Sets the interceptor on the IMCenter singleton, so it affects sends from any screen until
     * onDestroy clears it.
     */
    public void setMessageInterceptor2(MessageInterceptor interceptor) {
        IMCenter.getInstance().setMessageInterceptor(interceptor);
    }

    @BindView(R.id.tv_integral)
    public TextView tvIntegral;

    @BindView(R.id.cl_task)
    public ConstraintLayout clTask;

    @BindView(R.id.cl_match)
    public ConstraintLayout clMatch;

    @BindView(R.id.iv_avatar_left)
    public ShapeableImageView ivAvatarLeft;

    @BindView(R.id.iv_avatar_right)
    public ShapeableImageView ivAvatarRight;

    @BindView(R.id.iv_left_default)
    public ImageFilterView ivLeftDefault;

    @BindView(R.id.iv_right_default)
    public ImageFilterView ivRightDefault;

    @BindView(R.id.tv_left_tip)
    public TextView tvLeftTip;

    @BindView(R.id.tv_right_tip)
    public TextView tvRightTip;

    /**
     * Draws the pairing panel from otherUser: sid empty means no match yet, and then one avatar
     * slot holds the other user and the empty slot is made clickable to start the gift flow.
     * Requires otherUser to be loaded.
     */
    public final void updateMatchState() {
        tvIntegral.setText("" + otherUser.integral);
        clMatch.setVisibility(View.VISIBLE);
        ivLeftDefault.setEnabled(false);
        ivRightDefault.setEnabled(false);


        // Unmatched: a user whose definition is Sado or Dom, compared case-insensitively through
        // toUpperCase, takes the left slot and the right slot waits; any other definition takes
        // the right slot and the left waits.
        if (TextUtils.isEmpty(otherUser.sid)) {
            if (TextUtils.equals(otherUser.getUserDesc().definition.toUpperCase(), "Sado".toUpperCase()) ||
                    TextUtils.equals(otherUser.getUserDesc().definition.toUpperCase(), "Dom".toUpperCase())) {
                ImageLoader.INSTANCE.loadImage(otherUser.getAppUser().getUserheads(), ivAvatarLeft);
                ivLeftDefault.setVisibility(View.GONE);
                tvRightTip.setText("虚位以待");
                ivRightDefault.setEnabled(true);
            } else {
                ImageLoader.INSTANCE.loadImage(otherUser.getAppUser().getUserheads(), ivAvatarRight);
                ivRightDefault.setVisibility(View.GONE);
                tvLeftTip.setText("虚位以待");
                ivLeftDefault.setEnabled(true);
            }
            updateTaskView(false);
        } else {
            ivLeftDefault.setVisibility(View.GONE);
            ivRightDefault.setVisibility(View.GONE);
            tvLeftTip.setText("S/DOM");
            tvRightTip.setText("M/SUB");
            ivAvatarLeft.setVisibility(View.VISIBLE);
            ivAvatarRight.setVisibility(View.VISIBLE);
            // Matched: sid names the user on the left (S/DOM) side, so if it equals the other
            // user's id they go left and the current user right, otherwise the sides swap.
            if (TextUtils.equals(otherUser.sid, otherUser.getAppUser().getId())) {
                ImageLoader.INSTANCE.loadImage(otherUser.getAppUser().getUserheads(), ivAvatarLeft);
                ImageLoader.INSTANCE.loadImage(currentUser.getAppUser().getUserheads(), ivAvatarRight);
            } else {
                ImageLoader.INSTANCE.loadImage(otherUser.getAppUser().getUserheads(), ivAvatarRight);
                ImageLoader.INSTANCE.loadImage(currentUser.getAppUser().getUserheads(), ivAvatarLeft);
            }
            // The task panel is shown only for matched pairs.
            updateTaskView(true);
        }
    }

    /**
     * Draws the title bar, profile badges and follow state from otherUser, then refreshes the
     * fragment and the pairing panel; called after each tag 10 response, so it can run more than
     * once per screen.
     */
    public final void bindOtherUser() {

        // A chat where both users have sex 1 is refused with a toast and the activity is closed.
        if (PrefsStore.getLoginInfo().getAppUser().getSex() == 1 && otherUser.getAppUser().getSex() == 1) {
            showToast("不支持聊天");
            finish();
        }

        //如果是会员且关闭了位置展示
        if (otherUser.getAppUser().getVipState() > 1 && otherUser.getUserDesc().positionHide == 1) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            // the profile's distance is in km (OtherInfoActivity2 shows it so); formatDistance takes metres
            tvAddress.setText(String.format("%s·%s %s", otherUser.getAppUser().getProvince(),
                    otherUser.getAppUser().getCity(), FormatUtils.formatDistance(otherUser.getDistance() * 1000)));
        }

        // Same VIP rule as the location line: a VIP who hides wealth has no level badge.
        if (otherUser.getAppUser().getVipState() > 1 && otherUser.getUserDesc().wealthHide == 1) {
            llLevel.setVisibility(View.GONE);
        } else {
            // Sex 2 shows a formatted charm level with the charm styling; otherwise the diamond
            // count is shown with the wealth styling.
            if (otherUser.getAppUser().getSex() == 2) {
                ivIcon.setImageResource(R.drawable.ic_list_ml);
                tvLevel.setText(FormatUtils.formatLevel(otherUser.getAppUser().getSex(), otherUser.wealthOrCharm));
                tvLevel.setTextColor(getResources().getColor(R.color.white));
                llLevel.setBackgroundResource(R.drawable.shape_round_bg_ml);
            } else {
                ivIcon.setImageResource(R.drawable.ic_list_cf);
                tvLevel.setText(String.format("钻石:%s", otherUser.getAppUser().getDiamondNum()));
                tvLevel.setTextColor(getResources().getColor(R.color.rj_color));
                llLevel.setBackgroundResource(R.drawable.shape_round_bg_cf);
            }
            llLevel.setVisibility(View.VISIBLE);
        }
        //头像
        ImageLoader2.getInstance().loadAvatar(this, ivUserHeader, otherUser.getAppUser().getUserheads());
        //昵称
        tvUserNick.setText(otherUser.getAppUser().getNick());
        // Only an attention flag of 1 counts as followed; toggleFollow reads the same flag.
        if (otherUser.getHasAttention() == 1) {
            tvGuanzhu.setText("已关注");
        } else {
            tvGuanzhu.setText("+关注");
        }

        // 车主信息
        if (otherUser != null) {
            // A non-empty name means a certified car brand; the small badge stays visible and the
            // banner pops in and hides again when its animation ends.
            if (!TextUtils.isEmpty(otherUser.getName())) {
                ll_car_layout.setVisibility(View.VISIBLE);
                tv_car_name.setText(otherUser.getName() + "车主");
                tv_animor_car_name.setText("对方已认证" + otherUser.getName() + "车主");
                ImageLoader2.getInstance().loadImage(ChartActivity.this, iv_car_icon, otherUser.getCarBrandImg());
                ImageLoader2.getInstance().loadImage(ChartActivity.this, iv_animor_car_icon, otherUser.getCarBrandImg());
                ViewAnimations.popIn(llIsCarAnimor, 1, 1, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        llIsCarAnimor.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llIsCarAnimor.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {
                ll_car_layout.setVisibility(View.GONE);
            }
        }
        tvGuanzhu.setOnClickListener(v -> toggleFollow());
        // Badges are only turned on here, never off, so a refresh does not hide a badge already
        // shown.
        if (otherUser.getUserDesc().getAuthRealPhoto() == 1) {
            ivRenzheng.setVisibility(View.VISIBLE);
        }
        // 在线或者离线状态
        if (otherUser.getIsOnline() == 1) {
            tvIsonline.setVisibility(View.VISIBLE);
        } else {
            // Offline users trigger a warning only when the global activity2002Max flag is 1 and
            // the user has not ticked "don't remind" (buzaitisi_chart); its cancel button leaves
            // the chat.
            if (Global.getGlobalConfig().getActivity2002Max() == 1 && PrefsStore.getInt2("buzaitisi_chart", 0) == 0) {
                //提示下
                DialogHelper.getInstance().showLogoutDialog(this, (holder, view, dialog) -> {
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_tis_no);
                    if (checkBox.isChecked()) {
                        PrefsStore.putInt("buzaitisi_chart", 1);
                    }
                    dialog.dismiss();
                    if (view.getId() == R.id.tv_cancel) {
                        finish();
                    }
                });
            }
        }
        if (otherUser.getUserDesc().getAuthVideo() == 1) {
            ivShipingrenzheng.setVisibility(View.VISIBLE);
            ivShipingrenzheng.setOnClickListener(v -> {
                PlayVideoActivity.startVideo(ChartActivity.this, otherUser.getAuthVideoUrl());
            });
        }
        // Tags come from the label of the first trend only.
        if (otherUser.getTrends() != null && otherUser.getTrends().size() > 0 && !TextUtils.isEmpty(otherUser.getTrends().get(0).getLabel())) {
            setTags(otherUser.getTrends().get(0).getLabel());
        }


        // Both calls need otherUser set; updateMatchState dereferences it without a null check.
        conversationFragment.updateFlVisibility(otherUser);
        updateMatchState();

    }


    /**
     * Unlock dialog: the diamond button asks for a second confirmation before sending the signed
     * diaOpenChart request (result tag 13), and the VIP button routes to the VIP page instead.
     */
    public final void showDiamondUnlockDialog() {
        DialogHelper.getInstance().showUnlockDialog(this, (holder, view, dialog) -> {
            switch (view.getId()) {
                case R.id.iv_dialog_close:
                    dialog.dismiss();
                    break;
                case R.id.btn_dia_open:
                    UiDialogUtils.showTwoButtonDialog(getBaseActivity(), "温馨提示", "您确认要使用钻石解锁么？", "取消", "确认", null, view1 -> {
                        BaseModel baseModel = new BaseModel();
                        baseModel.setAppVersion(AppVersionUtil.getAppVersion(getBaseActivity()));
                        baseModel.setUserId(currentUser.getAppUser().getId());
                        baseModel.setMobile(2);
                        baseModel.setOtherId(targetId);
                        // Sign is computed over the current user id concatenated with targetId,
                        // the same pattern used by requestChatStatus.
                        baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
                        baseModel.setToken(currentUser.getAppUser().getToken());
                        presenter.diaOpenChart(baseModel);
                    });
                    break;
                case R.id.btn_open_vip:
                    RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                    break;
            }
        });
    }

    /**
     * Recharge prompt shared by the low-balance handler code, failed paid sends, reward 405 and
     * view model 407 results.
     */
    public final void showTipDialog() {
        RechargeTipDialog tisDialog = new RechargeTipDialog(this);
        tisDialog.getDialog().show();
    }

    /**
     * Stores the dialog so dismissRedPacketViews can close it after the claim finishes.
     */
    public final void showRedPacketDialog() {
        redPacketDialog = DialogHelper.getInstance().showRedPaperDialog(this, new DialogClickListener() {
            @Override
            public void onViewClick(DialogHolder4 holder, View v, BaseDialog dialog) {
                switch (v.getId()) {
                    case R.id.iv_open_redpaper:
                        // Only the first tap starts the animation; later taps find the flag
                        // already set.
                        if (!redPacketOpening) {
                            redPacketOpening = true;
                            startRedPacketAnimation((ImageView) v);
                        }
                        break;
                    case R.id.iv_redpaper_close:
                        dialog.dismiss();
                        break;
                }
            }
        }, dialog -> {
        });
    }

    /**
     * Shows the amount stored by fetchRedPacket; handler code 3 calls it after a successful claim.
     */
    public final void showPriceDialog() {
        DialogHelper.getInstance().showDiamondInfoDialog(this, "" + price);
    }

    /**
     * Submits the uploaded media URL for the active red-packet task; does nothing when no task
     * info is loaded. The keys depend on mediaType: 2 sends voice and voiceTime, 3 video and
     * videoTime, 4 img only.
     */
    public final void submitRedPacketMedia(String url, int time) {
        if (redPackInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", currentUser.getAppUser().getId());
        params.put("packetsId", redPacketId);
        // Unlike other signed requests here, this sign covers only the user id.
        params.put("sign", SignUtils.sign(currentUser.getAppUser().getId()));
        params.put("token", currentUser.getAppUser().getToken());
        params.put("mediaType", mediaType);
        params.put("mobile", 2);
        switch (mediaType) {
            case 2:
                //语音
                params.put("voice", url);
                params.put("voiceTime", time);
                break;
            case 3:
                //视频
                params.put("video", url);
                params.put("videoTime", time);
                break;
            case 4:
                //图片
                params.put("img", url);
                break;
        }

        // The result arrives through the red-pack task observer, which sends the task message on
        // success.
        viewModel.loadRedPackTask(params);

    }

    /**
     * Builds the frame animator on the tapped image and arranges the claim: one second after the
     * animation starts, a background thread calls fetchRedPacket with the card's packet id.
     */
    public void startRedPacketAnimation(ImageView imageView) {
        // Plays redPacketImages with 120 as the frame timing argument.
        redPacketAnimator = new FrameAnimator(imageView, redPacketImages, 120, true);
        redPacketAnimator.setListener(new FrameAnimator.AnimationListener() {
            @Override
            public void onAnimationStart() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // Runs on the worker thread; fetchRedPacket moves its success handling
                            // to the UI thread itself.
                            fetchRedPacket(redPackets.getId());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onAnimationStop() {
                // Restores the closed-packet image when the animator stops, which happens through
                // dismissRedPacketViews.
                imageView.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }

            @Override
            public void onAnimationRepeat() {
                UiDialogUtils.logWarning("repeat");
            }

            @Override
            public void onAnimationEnd() {
                UiDialogUtils.logWarning("end");
            }
        });
    }

    @BindView(R.id.tv_task)
    public TextView tvTask;
    @BindView(R.id.tv_task_integral)
    public TextView tvTaskIntegral;
    @BindView(R.id.tv_task_time)
    public TextView tvTaskTime;

    /**
     * 更新任务view
     */
    public final void updateTaskView(boolean isMatch) {
        //如果是匹配成功
        if (!isMatch || otherUser == null || otherUser.relationTasks == null || otherUser.relationTasks.isEmpty()) {
            // Hidden when unmatched, when otherUser is not loaded, or when there is no relation
            // task.
            clTask.setVisibility(View.GONE);
            return;
        }
        // Only the first relation task is shown; once it is done (isOk 1) the panel stays hidden.
        if (otherUser.relationTasks.get(0).isOk == 1) {
            clTask.setVisibility(View.GONE);
            return;
        }
        clTask.setVisibility(View.VISIBLE);
        TaskBean taskBean = otherUser.relationTasks.get(0);
        tvTask.setText("今日任务：" + taskBean.task);
        tvTaskIntegral.setText(String.format("获得陪伴值%s点 %s/%s", taskBean.integral, taskBean.duration, taskBean.detail));
        // A remaining time of "0" skips the countdown and shows zero time.
        if (TextUtils.equals(taskBean.secondNum, "0")) {
            tvTaskTime.setText("00:00:00");
            return;
        }
        //开启倒计时

        try {
            // The shared CountdownTimer ticks with formatted strings; ticks are posted to the UI
            // thread, and a non-numeric secondNum is caught here. onDestroy stops the timer.
            CountdownTimer.INSTANCE.startTimer(Integer.parseInt(taskBean.secondNum), new CountdownTimer.TickListener() {
                @Override
                public void onTick(String timeString) {
                    runOnUiThread(() -> {
                        // A final tick of "0" is shown as 00:00:00 rather than the raw string.
                        if (TextUtils.equals(timeString, "0")) {
                            tvTaskTime.setText("00:00:00");
                        } else {
                            tvTaskTime.setText(timeString);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Voice task: requests microphone permission, opens the recorder, uploads the finished file as
     * audio and submits its URL with the recorded time.
     */
    public final void showRecordAudioDialog() {
        // The dialog is shown right after the request without waiting for the permission result.
        PermissionUtils3.request(this, Manifest.permission.RECORD_AUDIO);
        RecordAudioDialogFragment dialog = RecordAudioDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        dialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCompleteListener((time, filePath) -> {
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(filePath);
            UpLoadUtils.uploadImages(ChartActivity.this, QinNiusYunUtils.AUDIO, filePaths, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                    // Only the first upload result is used; an empty result submits nothing.
                    if (uploadFileInfos.size() == 0) return;
                    UploadFileInfo<String> item = uploadFileInfos.get(0);
                    // 提交audioPath
                    submitRedPacketMedia(item.getUrl(), time);
                }
            });
        });
    }

    /**
     * Confirming either opens the send-gift dialog, if a gift is already loaded, or loads the gift
     * first; the login-result observer then opens the dialog when it arrives.
     */
    public final void showUnlockDialog(String reason) {
        CommonTipDialog unlockDialog = new CommonTipDialog(this);
        unlockDialog.getBinding().tvContent.setText(String.format("陪伴可解锁%s,是否陪伴？", reason));

        unlockDialog.getBinding().tvConfirm.setOnClickListener(view -> {
            if (selectedGift != null) {
                showSendGiftDialog();
            } else {
                viewModel.loadLoginInfo();

            }
            unlockDialog.getDialog().dismiss();

        });
        unlockDialog.getDialog().show();
    }

    /**
     * Shows the other user's WeChat id and copies it to the clipboard as plain text labeled
     * "wChat" when confirmed.
     */
    public final void showWechatDialog() {
        CommonTipDialog unlockDialog = new CommonTipDialog(this);
        unlockDialog.getBinding().tvContent.setText(String.format("微信：%s", otherUser.getAppUser().getWechatNum()));
        unlockDialog.getBinding().tvCancel.setText("关闭");
        unlockDialog.getBinding().tvConfirm.setText("复制");

        unlockDialog.getBinding().tvConfirm.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("wChat", otherUser.getAppUser().getWechatNum());
            clipboard.setPrimaryClip(clipData);
            unlockDialog.getDialog().dismiss();
            showToast("复制成功");

        });
        unlockDialog.getDialog().show();
    }

    /**
     * Shows a one-time agreement dialog per sex; the flag is stored under a separate key for sex 1
     * and for others, and the dialog closes only after the box is checked.
     */
    public final void checkPrivacyAgreement() {
        if (currentUser.getAppUser().getSex() == 1) {
            if (PrefsStore.getInt2("isfist_chart", 0) == 0) {
                DialogHelper.getInstance().showPrivateChartDialog(this, (holder, view, dialog) -> {
                    if (view.getId() == R.id.btn_dialog_sure) {
                        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_privte);
                        // Confirming without the box checked leaves the dialog open with a toast,
                        // so the flag is saved only on agreement.
                        if (checkBox.isChecked()) {
                            PrefsStore.putInt("isfist_chart", 1);
                            dialog.dismiss();
                        } else {
                            showToast("必须同意该条约才能使用哦");
                        }
                    }
                });
            }


        } else {
            if (PrefsStore.getInt2("isfist_chart_gril", 0) == 0) {
                DialogHelper.getInstance().showGirlChartDialog(this, (holder, view, dialog) -> {
                    if (view.getId() == R.id.btn_dialog_sure) {
                        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_privte);
                        if (checkBox.isChecked()) {
                            PrefsStore.putInt("isfist_chart_gril", 1);
                            dialog.dismiss();
                        } else {
                            showToast("必须同意该条约才能使用哦");
                        }
                    }
                });
            }

        }


    }

    /**
     * Closes the red-packet dialog and stops the animator; the animator is nulled so the next
     * opening builds a fresh one.
     */
    public void dismissRedPacketViews() {
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        if (redPacketAnimator != null) {
            redPacketAnimator.stop();
            redPacketAnimator = null;
        }
    }

    /**
     * Sends the gift chosen elsewhere, whose id, name and image are read from AppConstants, as a
     * private GiftMessage; on success the id and name are cleared, the image is left as is.
     */
    public final void sendGiftMessage(String targetId) {
        GiftMessage message;
        // The sender's nick and avatar and the receiver's nickName are embedded in the message;
        // the two empty strings fill fields not used here.
        message = GiftMessage.obtain(AppConstants.giftId,
                "", AppConstants.giftName,
                currentUser.getAppUser().getNick(),
                currentUser.getAppUser().getUserheads(), nickName,
                "", AppConstants.giftImage);
        io.rong.imlib.model.Message imMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
        RongIM.getInstance().sendMessage(imMessage, "礼物消息", "您在项圈APP收到可礼物快去查看哦", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                UiDialogUtils.logWarning("send success");
                AppConstants.giftId = "";
                AppConstants.giftName = "";
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                UiDialogUtils.showToast("发送失败");
            }
        });
    }

    /**
     * Requests the other user's profile and the chat status in one go with the same signed body;
     * results return as tags 10 and 12 in onLoginResult.
     */
    public final void requestChatStatus() {
        if (currentUser != null) {
            BaseModel baseModel = new BaseModel();
            baseModel.setTargetId(targetId);
            baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
            baseModel.setMobile(2);
            baseModel.setCareId(targetId);
            baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
            baseModel.setToken(currentUser.getAppUser().getToken());
            baseModel.setUserId(currentUser.getAppUser().getId());
            baseModel.setOtherId(targetId);
            presenter.getOtherInfo(baseModel);
            presenter.checkChart(baseModel);
        } else {
            // Without a stored login the user is sent to the login screen, but the chat screen
            // stays open.
            showToast("登录信息已失效,请重新登录");
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
        }
    }


    /**
     * Sends selectedGift to the other user; the sign covers the two user ids concatenated, and
     * targetId is taken from the other user's QR code id rather than the RongIM targetId.
     */
    public final void showSendGiftDialog() {
        GiftSendDialog akDialog = new GiftSendDialog(this, selectedGift);
        akDialog.getDialog().show();
        akDialog.getBinding().btnSend.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", currentUser.getAppUser().getId());
            params.put("giftId", selectedGift.getId());
            params.put("nick", otherUser.getAppUser().getNick());
            params.put("sign", SignUtils.sign(currentUser.getAppUser().getId() + otherUser.getAppUser().getId()));
            params.put("targetId", otherUser.getUserQrCode().getId());
            viewModel.sendParams(params);
            akDialog.getDialog().dismiss();
        });
    }

    /**
     * 设置提示
     */
    public final void setupTipView() {
        // The tip strip appears only when the global showBiao is 2; an empty tip string leaves it
        // visible but without content.
        if (Global.getGlobalConfig().showBiao != 2) {
            tvTisChart.setVisibility(View.GONE);
            return;
        }
        tvTisChart.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(Global.getGlobalConfig().getUseH5RegImg())) {
            return;
        }
        // The pipe is escaped because split takes a regex; "a|举报b" yields two tips, and only the
        // second opens the complaint screen when tapped.
        String[] tips = Global.getGlobalConfig().getUseH5RegImg().split("\\|");
        for (String tip : tips) {
            tipList.add(tip);
        }
        tvTisChart.setTextList(tipList);

        tvTisChart.setTextStyle(11, 8, getResources().getColor(R.color.color_gray_2));

        // Each tip stays for 5000 and the switch animation takes 800; onResume calls showNext and
        // onPause cancelNext.
        tvTisChart.setTextStillTime(5000);
        tvTisChart.setAnimTime(800);
        tvTisChart.setOnItemClickListener(new MyVerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (tipList.get(position).contains("举报")) {
                    ComplaintActivity.start(ChartActivity.this, targetId, nickName);
                }
            }
        });

    }

    /**
     * Creates the view model and registers one observer per result stream, all bound to this
     * activity's lifecycle. Most observers dismiss the progress dialog, act on status 200 and
     * toast the server message otherwise.
     */
    public final void observeViewModel() {
        viewModel = new RedPackViewModel();
        // A loaded gift is stored in selectedGift and the send dialog opens straight away,
        // finishing the flow begun by showUnlockDialog or a default slot tap.
        viewModel.getLoginResult().observe(this, new ValueObserver<BaseObjectBean<LoginBean>>() {
            @Override
            public void onChanged(BaseObjectBean<LoginBean> s) {
                if (s.getStatus() == 200) {
                    selectedGift = s.getData();
                    showSendGiftDialog();
                }
            }
        });
        viewModel.getParamResult().observe(this, new ValueObserver<BaseObjectBean<Object>>() {
            @Override
            public void onChanged(BaseObjectBean<Object> objectBaseObjectBean) {
                // On success the other user's profile is requested again (tag 10), so
                // bindOtherUser redraws the pairing and task panels with the new state.
                if (objectBaseObjectBean.getStatus() == 200) {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setTargetId(targetId);
                    baseModel.setAppVersion(AppVersionUtil.getAppVersion(ChartActivity.this));
                    baseModel.setMobile(2);
                    baseModel.setCareId(targetId);
                    baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
                    baseModel.setToken(currentUser.getAppUser().getToken());
                    baseModel.setUserId(currentUser.getAppUser().getId());
                    baseModel.setOtherId(targetId);
                    presenter.getOtherInfo(baseModel);
                } else {
                    if (!TextUtils.isEmpty(objectBaseObjectBean.getMsg())) {
                        showToast(objectBaseObjectBean.getMsg());
                    }
                    // A message containing "钻石不足" also opens the recharge dialog besides the
                    // toast.
                    if (objectBaseObjectBean.getMsg() != null && objectBaseObjectBean.getMsg().contains("钻石不足")) {
                        showTipDialog();
                    }
                }
            }
        });
        // Red-pack task details go to handleRedPackInfo, which picks the capture method.
        viewModel.getRedPackInfoResult().observe(this, new ValueObserver<BaseObjectBean<RedPackInfoBean>>() {
            @Override
            public void onChanged(BaseObjectBean<RedPackInfoBean> s) {
                UiDialogUtils.dismissProgressDialog();
                if (s.getStatus() == 200) {
                    handleRedPackInfo(s.getData());
                } else {
                    if (!TextUtils.isEmpty(s.getMsg())) {
                        showToast(s.getMsg());
                    }
                }
            }
        });
        // A stored task result is sent into the chat as a task message.
        viewModel.getRedPackTaskResult().observe(this, new ValueObserver<BaseObjectBean<RedPackTaskBean>>() {
            @Override
            public void onChanged(BaseObjectBean<RedPackTaskBean> s) {
                UiDialogUtils.dismissProgressDialog();
                if (s.getStatus() == 200) {
                    sendRedPackTaskMessage(s.getData());
                } else {
                    if (!TextUtils.isEmpty(s.getMsg())) {
                        showToast(s.getMsg());
                    }
                }
            }
        });
        // An accept or reject decision is announced and written to the original message.
        viewModel.getRedPackStatusResult().observe(this, new ValueObserver<BaseObjectBean<HashMap<String, Object>>>() {
            @Override
            public void onChanged(BaseObjectBean<HashMap<String, Object>> obj) {
                UiDialogUtils.dismissProgressDialog();
                if (obj.getStatus() == 200) {
                    sendAdventureResultMessage(obj.getData());
                } else {
                    if (!TextUtils.isEmpty(obj.getMsg())) {
                        showToast(obj.getMsg());
                    }
                }
            }
        });
        viewModel.getSendResult().observe(this, new ValueObserver<BaseObjectBean<Object>>() {
            @Override
            public void onChanged(BaseObjectBean<Object> s) {
                UiDialogUtils.dismissProgressDialog();
                if (s.getStatus() == 200) {
                    showToast(s.getMsg());
                } else {
                    if (!TextUtils.isEmpty(s.getMsg())) {
                        showToast(s.getMsg());
                    }
                }
            }
        });
        // Gift wish fulfilled: the data is cast to ImRefreshItemEvent, its expansion is written to
        // the message, and on success the same event is reposted so the list item redraws. Status
        // 407 opens the recharge dialog.
        viewModel.getGiftResult().observe(this, new ValueObserver<BaseObjectBean<Object>>() {
            @Override
            public void onChanged(BaseObjectBean<Object> s) {
                UiDialogUtils.dismissProgressDialog();
                if (s.getStatus() == 200) {
                    //revise message status
                    ImRefreshItemEvent event = (ImRefreshItemEvent) s.getData();
                    RongIMClient.getInstance().updateMessageExpansion(event.expansion,
                            event.msgId, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    getLocalClassName();
                                    EventBus.getDefault().post(new ImRefreshItemEvent(event.index, event.msgId, event.expansion));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                } else {
                    if (s.getStatus() == 407) {
                        showTipDialog();
                    }
                    if (!TextUtils.isEmpty(s.getMsg())) {
                        showToast(s.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Installs a global interceptor that leaves incoming messages untouched and runs the paid-send
     * rules on outgoing ones; returning true from interceptOnSendMessage stops the send.
     */
    public final void setupMessageInterceptor() {
        this.setMessageInterceptor2(new MessageInterceptor() {
            @Override
            public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String s, String s1, io.rong.imlib.model.Message.ReceivedStatus receivedStatus, MessageContent messageContent, long l) {
                return false;
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String s, io.rong.imlib.model.Message.SentStatus sentStatus, MessageContent messageContent, long l) {
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean interceptReceivedMessage(io.rong.imlib.model.Message message, int i, boolean b, boolean b1) {
                return false;
            }

            // Runs before each outgoing message. System and gift messages, and senders with sex 2,
            // pass at once; otherwise a low balance blocks the send, an already approved send
            // passes and is charged locally, and a text is held while the server is asked. Other
            // content types are sent with the server informed.
            @Override
            public boolean interceptOnSendMessage(io.rong.imlib.model.Message message) {
                UiDialogUtils.logWarning("messageOnSend");
                // Every send, exempt or not, is remembered and reported through setHelloTime
                // before any rule is applied.
                pendingSendMessage = message;
                presenter.setHelloTime(currentUser.getAppUser().getId(), targetId);

                // These content types are produced by this screen's own flows and are never
                // charged.
                if (message.getContent() instanceof RedPackMessage ||
                        message.getContent() instanceof CrazyAdventureMessage
                        || message.getContent() instanceof InformationNotificationMessage ||
                        message.getContent() instanceof GiftMessage ||
                        currentUser.getAppUser().getSex() == 2) {
                    llSendFair.setVisibility(View.GONE);
                    return false;
                }

                // A destroyed activity lets the message through untouched.
                if (getBaseActivity().isDestroyed()) {
                    return false;
                } else {
                    //钻石不足时弹出充值提示
                    if (Global.isOnline() == 1 && currentUser.getAppUser().getDiamondNum() < priceConfig.getSayHelloPrice()) {
                        // Blocking returns true; the toast and recharge dialog come 200 ms later
                        // through the handler.
                        handler.sendEmptyMessageDelayed(16610, 200);
                        return true;
                    }
                    // sendStatus 1 marks the resend of a message the server has already approved
                    // (tag 63), so the price is deducted from the cached balance and saved without
                    // another server call.
                    if (sendStatus == 1) {
                        currentUser.getAppUser().setDiamondNum(currentUser.getAppUser().getDiamondNum() - priceConfig.getSayHelloPrice());
                        PrefsStore.saveLoginInfo(currentUser);
                        llSendFair.setVisibility(View.GONE);
                        return false;
                    }
                    // A text is held until tag 63 succeeds and is then resent by onLoginResult.
                    if (message.getContent() instanceof TextMessage) {
                        pendingSendMessage = message;
                        presenter.getDiamondToSpeak(requestModel);
                        return true;
                    } else {
                        // Non-text content goes out now; pendingSendMessage is cleared so the tag
                        // 63 reply finds nothing to resend.
                        pendingSendMessage = null;
                        presenter.getDiamondToSpeak(requestModel);
                        return false;
                    }
                }
            }

        });

    }

    /**
     * 反馈任务
     *
     * @param obj
     */
    public final void sendAdventureResultMessage(HashMap<String, Object> obj) {
        // Announces an accept or reject decision in the chat and writes it to the original task
        // message. Expects obj to carry "eventBean", "isAgree" and "money".
        LoginBean loginBean = PrefsStore.getLoginInfo();
        // The decision event is read from the result map under "eventBean", not from a field.
        CrazyAdventureModifyStatusEvent event = (CrazyAdventureModifyStatusEvent) obj.get("eventBean");
        String attachStr;
        String resultStr;
        // Media word for the notice: 2 voice, 3 video, 4 image; other types leave it empty.
        switch (event.type) {
            case 2:
                attachStr = "语音";
                break;
            case 3:
                attachStr = "视频";
                break;
            case 4:
                attachStr = "图片";
                break;
            default:
                attachStr = "";
                break;
        }
        // isAgree is read through toString, so both numbers and numeric strings parse; 1 gives the
        // accepted wording, anything else the rejected one.
        int status = Integer.valueOf(obj.get("isAgree").toString());
        if (status == 1) {
            resultStr = String.format("%s同意了%s的%s，判定为合格", loginBean.getAppUser().getNick(), otherUser.getAppUser().getNick(), attachStr);
        } else {
            resultStr = String.format("%s拒绝了%s的%s，判定为不合格", loginBean.getAppUser().getNick(), otherUser.getAppUser().getNick(), attachStr);
        }

        //先插入消息
        InformationNotificationMessage message = new InformationNotificationMessage(resultStr);
        // Sent as a private InformationNotificationMessage, which the interceptor exempts from
        // charging.
        io.rong.imlib.model.Message imMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
        IMCenter.getInstance().sendMessage(imMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                redPackInfo = null;
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                UiDialogUtils.showToast("发送失败");
            }
        });
        // The expansion keys "state" and "giftMoney" are written on the task message;
        // sendRedPackTaskMessage enabled expansions on it, and the posted refresh event lets the
        // list redraw that item.
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("state", "" + event.isAgree);
        expansion.put("giftMoney", "" + obj.get("money"));
        RongIMClient.getInstance().updateMessageExpansion(expansion, event.messageId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                getLocalClassName();
                EventBus.getDefault().post(new ImRefreshItemEvent(event.position, event.messageId, expansion));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Video picker for red-packet tasks; its result comes back with request code 10002.
     */
    public void openVideoPicker() {
        PictureSelector.create(this).
                openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.getInstance())
                .forResult(10002);
    }

    /**
     * 处理返回的结果
     *
     * @param redPackInfo
     */
    public final void handleRedPackInfo(RedPackInfoBean redPackInfo) {
        // Stores the info so submitRedPacketMedia can proceed, then chooses by state: isGet 1
        // opens the capture for playType 2 voice, 3 video or 4 image; 2 means already claimed, 3
        // awaiting confirmation.
        this.redPackInfo = redPackInfo;
        if (redPackInfo.isGet() == 1) {
            switch (redPackInfo.getPlayType()) {
                case 2:
                    showRecordAudioDialog();
                    // 展示dialog录音
                    break;
                case 3:
                    openVideoPicker();
                    // 展示dialog录像
                    break;
                case 4:
                    openImagePicker();
                    //展示dialog录图片
                    break;
            }
        } else if (redPackInfo.isGet() == 2) {
            showToast("已领取");
        } else if (redPackInfo.isGet() == 3) {
            showToast("等待请确认中");
        }
    }

    /**
     * Calls UserActions.followUser while already following and treats its success as an unfollow;
     * otherwise follows through followUser with the VIP check.
     */
    public final void toggleFollow() {
        if (otherUser.getHasAttention() == 1) {
            UserActions.followUser(targetId, new UserActions.ActionCallback() {
                @Override
                public void onSuccess() {
                    tvGuanzhu.setText("+关注");
                    otherUser.setHasAttention(0);
                    EvBusUtils.postMsg(2, 1721);
                    EvBusUtils.postMsg(3, 1721);
                }

                @Override
                public void onError() {
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            followUser();
        }
    }

    /**
     * Image picker for red-packet tasks; its result comes back with request code 10001.
     */
    public void openImagePicker() {
        PictureSelector.create(this).
                openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .forResult(10001);
    }

    /**
     * Claims the red packet; the request is signed over the user id alone. Success queues handler
     * code 3 and stores the amount, 408 offers real-name verification, other statuses show the
     * server message. The red-packet views are dismissed after every outcome.
     */
    @SuppressLint("AutoDispose")
    public final void fetchRedPacket(String redPacketId) {
        BaseModel familImeraData = new BaseModel();
        familImeraData.setUserId(currentUser.getAppUser().getId());
        familImeraData.setSign(SignUtils.sign(currentUser.getAppUser().getId()));
        familImeraData.setAppVersion(AppVersionUtil.getAppVersion(this));
        familImeraData.setMobile(2);
        familImeraData.setToken(currentUser.getAppUser().getToken());
        familImeraData.setPacketId(redPacketId);
        Observer<BaseObjectBean<DynamicBean>> disposableObserver = new Observer<BaseObjectBean<DynamicBean>>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(final BaseObjectBean<DynamicBean> bean) {
                // onNext may run off the main thread, so the result handling is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null && bean.getData() != null) {
                            if (bean.getStatus() == 200) {
                                // The message is queued before price is assigned, but since this
                                // runnable is already on the main thread, price is set before the
                                // handler runs showPriceDialog.
                                handler.sendEmptyMessage(3);
                                price = "" + bean.getData().getPrice();
                            } else if (bean.getStatus() == 408) {//提示实名
                                UiDialogUtils.showTwoButtonDialog(ChartActivity.this, "温馨提示", bean.getMsg() + "避免再次错过红包赶紧去认证吧!"
                                        , "取消", "去认证", null, v -> {
                                            startActivity(new Intent(ChartActivity.this, AuthenticationActivity.class));
                                        });
                            } else {
                                // Failures other than 408 show the server message with a dismiss
                                // button.
                                DialogHelper.getInstance().showHintDialogWithLink(ChartActivity.this, bean.getMsg(), "知道了");
                            }

                        }
                        // A null bean or null data skips all dialogs and only closes the
                        // red-packet views.
                        dismissRedPacketViews();
                    }
                });

            }

            // Any request error is reported as the packet being gone.
            @Override
            public void onError(Throwable throwable) {
                showToast("红包已发完了哦,下次记得早点来哦");
                dismissRedPacketViews();
            }

            @Override
            public void onComplete() {
                dismissRedPacketViews();
            }
        };
        // Subscribes with no scheduler calls here, so callback threads depend on the API client's
        // setup.
        ApiClient.getInstance().getApi().grabRedEnvelope(familImeraData).subscribe(disposableObserver);
    }

    /**
     * Routes picker results: 100 carries a gift for a wish; 10001/20001 are images and 10002/20002
     * videos. The 1000x codes feed the red-packet task and the 2000x codes post WishEvents; other
     * results go to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            BaseBean bean = (BaseBean) data.getSerializableExtra("gift");
            EventBus.getDefault().post(new WishGiftEvent(bean.getName(), bean.getId(), bean.getImage(), bean.getPrice()));
        } else if (resultCode == RESULT_OK && (requestCode == 10001 || requestCode == 20001)) {
            // Image results without data are ignored before extracting paths.
            if (data == null) return;
            ArrayList<String> filePaths = MediaPathUtils.Companion.getPaths(data);
            UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, filePaths, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                    if (uploadFileInfos.size() == 0) return;
                    UploadFileInfo<String> item = uploadFileInfos.get(0);
                    // Image wishes use duration 0 and type 4; red-packet images submit with time
                    // 0.
                    if (requestCode == 20001) {
                        EventBus.getDefault().post(new WishEvent(item.getUrl(), 0, 4));
                    } else if (requestCode == 10001) {
                        submitRedPacketMedia(item.getUrl(), 0);
                    }
                }
            });

        } else if (resultCode == RESULT_OK && (requestCode == 10002 || requestCode == 20002)) {
            // Durations are read from the first selected media only.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> filePaths = MediaPathUtils.Companion.getPaths(data);

            // No path means nothing to upload, so the user is told and no upload starts.
            if (filePaths.isEmpty()) {
                showToast("未能获取到视频地址,请联系工作人员");
                return;
            }
            UpLoadUtils.uploadImages(this, QinNiusYunUtils.VIDEO, filePaths, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                    if (uploadFileInfos.size() == 0) return;
                    UploadFileInfo<String> item = uploadFileInfos.get(0);
                    if (requestCode == 20002) {
                        // Adding 500 before dividing by 1000 rounds to the nearest whole unit:
                        // 12499 gives 12 and 12500 gives 13.
                        EventBus.getDefault().post(new WishEvent(item.getUrl(), (int) ((medias.get(0).getDuration() + 500L) / 1000L), 3));
                    } else if (requestCode == 10002) {
                        submitRedPacketMedia(item.getUrl(), (int) ((medias.get(0).getDuration() + 500L) / 1000L));
                    }
                }
            });
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base class has set up the
        // activity.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        // Stops the shared countdown started by updateTaskView.
        CountdownTimer.INSTANCE.stopTimer();
        // The interceptor was set on the IMCenter singleton, so it is cleared here to stop sends
        // after this screen from running its rules.
        IMCenter.getInstance().setMessageInterceptor(null);
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles list events: 1950 rewards a dynamic, directly or through the dialog, 1949 likes it,
     * and 1002 refreshes the login user. Returns early when views are not bound or the event is
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("AutoDispose")
    public void onMessageEvent(MessageEvent event) {
        if (tvBiaoqian == null || event == null) return;
        switch (event.getTagid()) {
            case 1950:
                RxDynamic dynamic = (RxDynamic) event.getEventMsg();
                // The stored value is cast to Integer; 1 means the user opted out of the reward
                // confirmation.
                Object cachedValue = PrefsStore.getValue("dashang_no_tis", 0);
                int no_tis = (Integer) cachedValue;
                if (no_tis == 1) {
                    sendReward("20", dynamic.getTid());
                } else {
                    showRewardDialog(dynamic.getTid());
                }
                break;
            case 1949:
                RxDynamic dynamicItem = (RxDynamic) event.getEventMsg();
                likeTrend(dynamicItem.getTid());
                break;
            case 1002:
                UserActions.getInstance().refreshUserInfo(currentUser.getAppUser().getId(), currentUser.getAppUser().getToken(), null);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tip rotation while hidden; onResume restarts it.
        tvTisChart.cancelNext();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        UiDialogUtils.dismissProgressDialog();
        // 1000 is AMap's success code; on success the city code is stored on the current user and
        // the location extension is rebuilt from its stored latitude and longitude.
        if (1000 == rCode) {
            currentUser.getAppUser().setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
            RongExtensionManager.getInstance().setExtensionConfig(new LocationExtensionConfig(Double.parseDouble(currentUser.getLatitude()), Double.parseDouble(currentUser.getLongitude()), currentUser.getAppUser().getCityCode()));
        }
    }

    /**
     * Closes the screen when initView did not leave a target or a presenter; otherwise reloads the
     * login user, resumes tips, sends a pending gift and schedules a user refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(targetId) || presenter == null) {
            finish();
        } else {
            // Takes the latest login bean so balances changed on other screens are seen by the
            // interceptor.
            currentUser = UserActions.getInstance().getLoginBean();

            if (!TextUtils.isEmpty(Global.getGlobalConfig().getUseH5RegImg())) {
                tvTisChart.showNext();
            }

            // AppConstants.enabled marks a gift chosen outside this screen; it is sent once and
            // the flag is cleared so a later resume does not resend it.
            if (AppConstants.enabled) {
                sendGiftMessage(targetId);
                unlockStep++;
                AppConstants.enabled = false;
            }
            // Handler code 1145 refreshes the user from the server after 100 ms.
            handler.sendEmptyMessageDelayed(1145, 100);
        }
    }

    /**
     * Click handler for the bound views; each case is keyed by view id.
     */
    @OnClick({R.id.iv_top_right_icon, R.id.iv_top_back, R.id.tv_card_voice_time
            , R.id.btn_yidong_layout, R.id.tv_baoming_card, R.id.tv_hello_layout, R.id.iv_jiesuo
            , R.id.tv_give_reward
            , R.id.iv_right_default, R.id.iv_left_default
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_icon:
                //跳个人展示页
                RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId",
                        targetId).navigation();
                break;
            // Enroll on the other user's card; the result is tag 60, or tag 59 handling on the
            // next card load.
            case R.id.tv_baoming_card:
                BaseModel baseModel = new BaseModel();
                baseModel.setSign(SignUtils.sign(currentUser.getAppUser().getId() + targetId));
                baseModel.setUserId(currentUser.getAppUser().getId());
                baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
                baseModel.setMobile(2);
                baseModel.setToken(currentUser.getAppUser().getToken());
                baseModel.setCareId(targetId);
                presenter.baomingChartCardInfo(baseModel);
                break;
            case R.id.tv_card_voice_time:
                // Toggles the card's voice: play restarts the clip from the stored URL and length
                // with a countdown, pause keeps its position and switches back to the play icon.
                if (!isVoicePlay) {
                    RecordingItem rec = new RecordingItem();
                    rec.setFilePath(voiceUrl);
                    rec.setLength(voiceLength);
                    audioPlayer.playItem(rec);
                    isVoicePlay = true;

                    Drawable drawable = getBaseActivity().getResources().getDrawable(R.mipmap.zanting);
                    drawable.setBounds(0, 0, 40, 40);
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);
                    AudioPlayer.startCountdown(tvCardVoiceTime, voiceLength);

                } else {
                    audioPlayer.pause();
                    isVoicePlay = false;
                    Drawable drawable = getBaseActivity().getResources().getDrawable(R.mipmap.bofang_card);
                    drawable.setBounds(0, 0, 40, 40);
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);


                }
                break;
            case R.id.iv_jiesuo:
                ViewAnimations.pulseSmall(tvJiesuo);
                // Sex 1 unlocks chat with diamonds; others see the auth requirements dialog.
                if (currentUser.getAppUser().getSex() == 1) {
                    showDiamondUnlockDialog();
                } else {
                    showAuthDialog();
                }

                break;
            case R.id.tv_hello_layout:
                showToast("请先解锁");
                break;
            // Empty pairing slots start the gift flow, loading the gift first if none is cached.
            case R.id.iv_right_default:
            case R.id.iv_left_default:
                if (selectedGift != null) {
                    showSendGiftDialog();
                } else {
                    viewModel.loadLoginInfo();
                }
                break;
            case R.id.tv_give_reward:
                // Submits the first relation task's type; does nothing until otherUser with tasks
                // is loaded.
                if (otherUser != null && otherUser.relationTasks != null && !otherUser.relationTasks.isEmpty()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("otherId", otherUser.getAppUser().getId());
                    map.put("userId", currentUser.getAppUser().getId());
                    map.put("type", otherUser.relationTasks.get(0).type);
                    viewModel.submitParams(map);
                }
                break;
            case R.id.btn_yidong_layout:
                // The tap reaches here after the touch listener has toggled the card, so the image
                // opens when this tap just collapsed the card and an avatar URL is known.
                if (!cardVisible && !TextUtils.isEmpty(avatarUrl)) {
                    BigImageActivity.startWithTransition(this, avatarUrl, ivHeaderView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the completed red-packet task as a CrazyAdventureMessage built from the first media
     * entry; an empty media list is reported as a failed submission.
     */
    public final void sendRedPackTaskMessage(RedPackTaskBean resultInfo) {
        if (resultInfo.getRedPacketsMediaList() == null || resultInfo.getRedPacketsMediaList().isEmpty()) {
            showToast("提交任务失败");
            return;
        }
        String attach = "";
        int audioLength = 0;

        // Attachment by media type: 2 voice with its length, 3 video with its length, 4 image with
        // length 0.
        switch (resultInfo.getRedPacketsMediaList().get(0).getMediaType()) {
            case 2:
                attach = resultInfo.getRedPacketsMediaList().get(0).getVoice();
                audioLength = resultInfo.getRedPacketsMediaList().get(0).getVoiceTime();
                break;
            case 3:
                attach = resultInfo.getRedPacketsMediaList().get(0).getVideo();
                audioLength = resultInfo.getRedPacketsMediaList().get(0).getVideoTime();
                break;
            case 4:
                attach = resultInfo.getRedPacketsMediaList().get(0).getImg();
                break;
            default:
                break;
        }
        LoginBean bean = PrefsStore.getLoginInfo();
        CrazyAdventureMessage message = CrazyAdventureMessage.obtain(targetId, resultInfo.getRedPacketsMediaList().get(0).getPacketsId(),
                resultInfo.getRedPacketsMediaList().get(0).getMediaType(), otherUser.getAppUser().getNick(),
                bean.getAppUser().getNick(), resultInfo.getRedPacketsMediaList().get(0).getId(), attach, audioLength);
        io.rong.imlib.model.Message imMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
        // Expansions are enabled so sendAdventureResultMessage can later write the accept or
        // reject state onto this message.
        imMessage.setCanIncludeExpansion(true);
        IMCenter.getInstance().sendMessage(imMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                redPackInfo = null;
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                System.out.println(message.toString());
                UiDialogUtils.showToast("发送失败");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        UiDialogUtils.showProgressDialog(this);
        // Keeps the task's media type and packet id for submitRedPacketMedia, then loads the task
        // info, signed over the user id and packet id; handleRedPackInfo takes over from the
        // result.
        mediaType = event.type;
        redPacketId = event.redId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", currentUser.getAppUser().getId());
        params.put("packetsId", event.redId);
        params.put("sign", SignUtils.sign(currentUser.getAppUser().getId() + event.redId));
        params.put("token", currentUser.getAppUser().getToken());
        viewModel.loadRedPackInfo(params);
    }

    /**
     * 接受同意或不同意
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        // Sends an accept or reject decision for a submitted task; the event is passed along so
        // the status observer can build the notice and update the original message.
        UiDialogUtils.showProgressDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", currentUser.getAppUser().getId());
        params.put("packetId", event.packetId);
        params.put("mediaId", event.mediaId);
        params.put("mobile", 2);
        params.put("sign", SignUtils.sign(currentUser.getAppUser().getId()));
        params.put("token", currentUser.getAppUser().getToken());
        params.put("isAgree", event.isAgree);
        // The result returns through the red-pack status observer, which calls
        // sendAdventureResultMessage on success.
        viewModel.modifyRedPackTaskStatus(params, event);
    }

    /**
     * Confirms a gift wish; confirming shows progress and asks the view model to fulfil it, with
     * the gift result observer writing the new state onto the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImAttainWishEvent messageEvent) {
        AttainWishDialog unlockDialog = new AttainWishDialog(this);
        unlockDialog.setEvent(messageEvent);
        unlockDialog.getBinding().btnConfirm.setOnClickListener(view -> {
            UiDialogUtils.showProgressDialog(this);
            viewModel.loadGiftWish(messageEvent.bean, messageEvent.msgEvent);
            unlockDialog.getDialog().dismiss();
        });
        unlockDialog.getDialog().show();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}

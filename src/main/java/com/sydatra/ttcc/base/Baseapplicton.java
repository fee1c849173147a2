package com.sydatra.ttcc.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.amap.api.services.core.ServiceSettings;
import com.sydatra.ttcc.bean.CustomizeDestroyafterlookProvider;
import com.sydatra.ttcc.bean.DestroyAfterLookMessage;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.im.MyPPMessage;
import com.sydatra.ttcc.im.message.CrazyAdventureMessage;
import com.sydatra.ttcc.im.message.GatheringMessage;
import com.sydatra.ttcc.im.message.ImExchangePicMessage;
import com.sydatra.ttcc.im.message.ImWishMessage;
import com.sydatra.ttcc.im.message.RedPackMessage;
import com.sydatra.ttcc.ui.activity.group.DynamicInfoMessage;
import com.sydatra.ttcc.ui.activity.group.GiftMessage;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import unnamed.ChatMessageProvider;
import unnamed.CrazyAdventureMessageProvider;
import unnamed.DynamicMessageItemProvider;
import unnamed.GatheringMessageStore;
import unnamed.ImExchangePicMessageProvider;
import unnamed.PrefsStore;
import unnamed.RedPackMessageProvider;
import unnamed.RouterHub;

/**
 * The application class. It holds the application context for the stores and the network layer,
 * opens the login/settings store, keeps the open screens (BaseActivity adds and removes them) and
 * starts the SDKs (the router, AMap search's privacy consent, MMKV, the IM with the app's own
 * messages, signed in as the stored login's user) once the user has agreed to the agreement
 * (StartActivity on first launch, here on every later one).
 */
public class Baseapplicton extends Application {

    public static Baseapplicton instance;

    public static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsStore.init(this, "xb_app");
        // the router also serves the first launch's agreement links, before the agreement
        RouterHub.init2(this);
        if (PrefsStore.getAppInt("isfist_home_start", 0) == 1) {
            initSdk();
        }
    }

    public void initSdk() {
        RouterHub.init2(this);
        // the user has agreed to the privacy terms, which AMap's search asks first
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        MMKV.initialize(this);
        initRongIM();
        initRongUserCache();
    }

    /** Keeps each match message that arrives for the match list (GatheringActivity). */
    private static final RongIMClient.OnReceiveMessageWrapperListener GATHERING_RECEIVER =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    if (message.getContent() instanceof GatheringMessage) {
                        GatheringMessageStore.Companion.getInstance().saveReceivedMessage(message);
                    }
                    return false;
                }
            };

    /**
     * The IM's custom messages and the item providers that draw them in a conversation (and sum
     * them up in the conversation list).
     */
    public static void initRongIM() {
        RongIMClient.registerMessageType(Arrays.asList(DestroyAfterLookMessage.class, CrazyAdventureMessage.class,
                DynamicInfoMessage.class, ImExchangePicMessage.class, RedPackMessage.class, GiftMessage.class,
                ImWishMessage.class, GatheringMessage.class, MyPPMessage.class));
        ConversationConfig config = RongConfigCenter.conversationConfig();
        config.addMessageProvider(new CustomizeDestroyafterlookProvider());
        config.addMessageProvider(new CrazyAdventureMessageProvider());
        config.addMessageProvider(new DynamicMessageItemProvider());
        config.addMessageProvider(new ImExchangePicMessageProvider());
        config.addMessageProvider(new RedPackMessageProvider());
        config.addMessageProvider(new ChatMessageProvider());
        IMCenter.getInstance().addOnReceiveMessageListener(GATHERING_RECEIVER);
    }

    /**
     * Makes the stored login's user the IM's user: in its user cache (the chat screens show its
     * name and head) and as the side that sends.
     */
    public static void initRongUserCache() {
        LoginBean loginInfo = PrefsStore.getLoginInfo();
        if (loginInfo == null || loginInfo.getAppUser() == null) {
            return;
        }
        LoginBean.AppUser user = loginInfo.getAppUser();
        Uri head = user.getUserheads() == null ? null : Uri.parse(user.getUserheads());
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.getId(), user.getNick(), head));
    }

    /**
     * The open screen whose class has this simple name, or null.
     */
    public static Activity getActivity(String name) {
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(name)) {
                return activity;
            }
        }
        return null;
    }

    public static Baseapplicton getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}

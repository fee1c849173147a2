package com.sydatra.ttcc.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.sydatra.ttcc.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;
import unnamed.PrefsStore;
import unnamed.RouterHub;

/**
 * The application class. It holds the application context for the stores and the network layer,
 * opens the login/settings store, keeps the open screens (BaseActivity adds and removes them) and
 * starts the SDKs once the user has agreed to the agreement (StartActivity on first launch, here
 * on every later one).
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

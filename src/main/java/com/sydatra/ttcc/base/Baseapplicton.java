package com.sydatra.ttcc.base;

import android.app.Application;
import android.content.Context;

import unnamed.PrefsStore;

/**
 * The application class. For now it only holds the application context for the stores and the
 * network layer and opens the login/settings store.
 */
public class Baseapplicton extends Application {

    public static Baseapplicton instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsStore.init(this, "xb_app");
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

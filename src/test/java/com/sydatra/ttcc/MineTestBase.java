package com.sydatra.ttcc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.model.MainModel;

import org.robolectric.shadows.ShadowToast;

import unnamed.UserViewModel2;

/** The mine tab's tests: taps, screens opened for a result, and my page read back as the app stores it. */
abstract class MineTestBase extends AppTestBase {

    /** The global config as StartActivity loads it at each launch (MainModel.getGlobal). */
    static void loadGlobalConfig() {
        BaseModel request = new BaseModel();
        request.setId("1");
        request.setSysNum("7");
        request.setType("43");
        request.setMobile(2);
        Global.setGlobalConfig(call(new MainModel().getGlobal(request)).getData());
    }

    /** Taps the view, then lets the click's debounce reset (it is posted on the main looper). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen the app asked for with this intent, as the system would. */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return startActivity(type, intent);
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void result(Activity starter, Intent request, Activity finished) {
        shadowOf(starter).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** My page fetched and stored as FgMine and UserViewModel2 do on each return to the tab. */
    static void refreshMyPage() {
        UserViewModel2 refresh = new UserViewModel2();
        refresh.refreshLogin();
        runUntil(() -> refresh.getLoginResult().getValue() != null);
    }

    static State.Mine mineOf(String userId) {
        return backend.state().mine(userId);
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}

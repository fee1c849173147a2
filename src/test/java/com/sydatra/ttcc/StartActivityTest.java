package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydatra.ttcc.backend.BackendServer;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.MainActivity;
import com.sydatra.ttcc.ui.activity.StartActivity;
import com.sydatra.ttcc.ui.activity.user.RegisterPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.ApiClient;
import unnamed.PrefsStore;
import unnamed.RouterHub;

/**
 * The launch job: the agreement dialog on first launch, the config from the backend, then
 * registration (by its route) or the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        PrefsStore.clear();
        Global.setGlobalConfig(null);
        // Robolectric makes a new Application for each test while the router keeps the first one
        // (its process-wide state): let initSdk start it afresh with this test's Application.
        RouterHub.initialized = false;
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /** Runs the main looper, the requests' answers and the delayed steps until a screen is started. */
    private static Intent nextStartedActivity() throws InterruptedException {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    private static Dialog agreementDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("agreement dialog", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeLoadsTheConfigAndOpensRegistrationByItsRoute() throws Exception {
        backend.state().config.isPopup = 1;
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        agreementDialog().findViewById(R.id.tv_agree).performClick();
        Intent next = nextStartedActivity();

        assertNotNull(next);
        assertEquals(RegisterPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, Global.getGlobalConfig().getIsPopup());
        assertEquals(1, PrefsStore.getAppInt("isfist_home_start", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchWithStoredLoginOpensMain() throws Exception {
        PrefsStore.putAppInt("isfist_home_start", 1);
        LoginBean login = new LoginBean();
        login.appUser = new LoginBean.AppUser();
        login.appUser.id = "1";
        PrefsStore.saveLoginInfo(login);

        Robolectric.buildActivity(StartActivity.class).setup();
        Intent next = nextStartedActivity();

        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Global.getGlobalConfig());
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void disagreeFinishesWithoutARequest() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        agreementDialog().findViewById(R.id.tv_disagree).performClick();

        assertTrue(activity.isFinishing());
        assertNull(nextStartedActivity());
        assertNull(Global.getGlobalConfig());
        assertEquals(0, PrefsStore.getAppInt("isfist_home_start", 0));
    }
}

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

import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.MainActivity;
import com.sydatra.ttcc.ui.activity.StartActivity;
import com.sydatra.ttcc.ui.activity.user.RegisterPhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.ApiClient;
import unnamed.PrefsStore;

/**
 * The launch job: the agreement dialog on first launch, the config from the backend, then
 * registration (by its route) or the main screen.
 */
public class StartActivityTest extends AppTestBase {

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
        StartActivity activity = startActivity(StartActivity.class);

        agreementDialog().findViewById(R.id.tv_agree).performClick();
        Intent next = nextStartedActivity();

        assertNotNull(next);
        assertEquals(RegisterPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, Global.getGlobalConfig().getIsPopup());
        assertEquals(1, PrefsStore.getAppInt("isfist_home_start", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConfigRequestThatFailsStillLeadsOnToRegistration() throws Exception {
        // a base whose path the server doesn't serve: the request fails with HTTP 404
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl().replace("/tanpu/", "/none/"));
        startActivity(StartActivity.class);

        agreementDialog().findViewById(R.id.tv_agree).performClick();

        assertEquals(RegisterPhoneActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertNull(Global.getGlobalConfig());
    }

    @Test
    public void laterLaunchWithStoredLoginOpensMain() throws Exception {
        PrefsStore.putAppInt("isfist_home_start", 1);
        LoginBean login = new LoginBean();
        login.appUser = new LoginBean.AppUser();
        login.appUser.id = "1";
        login.userDesc = new LoginBean.UserDesc();
        PrefsStore.saveLoginInfo(login);

        startActivity(StartActivity.class);
        Intent next = nextStartedActivity();

        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Global.getGlobalConfig());
        assertFalse(startActivity(MainActivity.class, next).isFinishing());
    }

    @Test
    public void disagreeFinishesWithoutARequest() throws Exception {
        StartActivity activity = startActivity(StartActivity.class);

        agreementDialog().findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(Global.getGlobalConfig());
        assertEquals(0, PrefsStore.getAppInt("isfist_home_start", 0));
    }
}

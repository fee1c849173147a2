package com.sydatra.ttcc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.model.UserModel;
import com.sydatra.ttcc.ui.activity.MainActivity;
import com.sydatra.ttcc.ui.activity.register.RegisterUserInfoPicActivity;
import com.sydatra.ttcc.ui.activity.user.ForgetPwdActivity;
import com.sydatra.ttcc.ui.activity.user.LoginNewActivity;
import com.sydatra.ttcc.ui.activity.user.RegisterBaseActivty;
import com.sydatra.ttcc.ui.activity.user.RegisterCodeActivity;
import com.sydatra.ttcc.ui.activity.user.RegisterPhoneActivity;
import com.sydatra.ttcc.ui.activity.user.RegisterUserInfoActivity2;
import com.sydatra.ttcc.ui.activity.user.UpdatePwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.PrefsStore;
import unnamed.RouterHub;

/**
 * Registration (a woman on the profile screen, a man through the wizard), login, and the
 * forgotten and changed password, through the screens as the app joins them.
 */
public class AccountScreensTest extends AppTestBase {

    @Before
    public void freshRegistration() {
        // the wizard's bean outlives its screens, as in one run of the app
        RegisterBaseActivty.registerBean = null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <A extends Activity> A next(Class<A> type) {
        Intent intent = nextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return startActivity(type, intent);
    }

    private static void waitForToast(String text) {
        runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The launch, the phone and password, the SMS code: the profile screen with a nickname. */
    private static RegisterUserInfoActivity2 registerUpToProfile(String phone) throws Exception {
        RegisterPhoneActivity phoneScreen = (RegisterPhoneActivity) launchApp();
        type(phoneScreen, R.id.et_phone, phone);
        type(phoneScreen, R.id.et_password, "abc12345");
        type(phoneScreen, R.id.et_password_re, "abc12345");
        tap(phoneScreen, R.id.btn_key_next);
        RegisterCodeActivity code = next(RegisterCodeActivity.class);
        type(code, R.id.et_code, backend.state().lastSmsCode);
        tap(code, R.id.btn_key_login);
        RegisterUserInfoActivity2 profile = next(RegisterUserInfoActivity2.class);
        runUntil(() -> ((EditText) profile.findViewById(R.id.et_nick)).length() > 0);
        return profile;
    }

    /** Registered and logged in, then logged out as the log-out and the 402 handlers leave the app. */
    private static LoginNewActivity loginScreenOf(String phone) throws Exception {
        registerAndLogin(phone, "abc12345", 1, "阿杰");
        PrefsStore.clear();
        PrefsStore.saveLoginInfo(null);
        RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
        LoginNewActivity login = next(LoginNewActivity.class);
        type(login, R.id.et_phone, phone);
        return login;
    }

    private static void assertLoggedInAs(String phone) {
        Intent main = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        State.User user = backend.state().userByPhone(phone);
        assertEquals(user.token, PrefsStore.getLoginInfo().getAppUser().getToken());
        assertEquals(user.token, PrefsStore.getValue("app_token", ""));
    }

    @Test
    public void aWomanRegistersWithHerPickedAvatarAndLandsOnMain() throws Exception {
        // no location fix here: the area falls back as the app does offline
        backend.state().config.isOnline = 0;
        RegisterUserInfoActivity2 profile = registerUpToProfile("13800000031");
        tap(profile, R.id.rll_sex_girl);
        tap(profile, R.id.iv_header_add);
        IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(avatar.getPath());
        media.setCutPath(avatar.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        runUntil(() -> RegisterBaseActivty.registerBean.getUserHeads() != null);

        tap(profile, R.id.tv_next);
        assertEquals("社交账号必须填写一个哦", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.et_wx_num, "wx31");
        tap(profile, R.id.tv_next);

        assertLoggedInAs("13800000031");
        State.User user = backend.state().userByPhone("13800000031");
        assertEquals(2, user.sex);
        assertEquals("wx31", user.wechatNum);
        assertEquals("未知", user.city);
        assertEquals(backend.downloadDomain() + "loveimage/" + user.headKey, user.userheads);
        try (InputStream served = new URL(user.userheads).openStream()) {
            assertArrayEquals(Files.readAllBytes(avatar.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void aManGoesThroughTheWizardAndIsRegisteredWithItsAnswers() throws Exception {
        backend.state().config.isOnline = 0;
        RegisterUserInfoActivity2 profile = registerUpToProfile("13800000032");
        tap(profile, R.id.tv_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_first).performClick();
        tap(profile, R.id.tv_next);
        RegisterUserInfoPicActivity wizard = next(RegisterUserInfoPicActivity.class);

        tap(wizard, R.id.tv_next);
        assertEquals("请选择接受程度", ShadowToast.getTextOfLatestToast());
        tap(wizard, R.id.iv_1);
        tap(wizard, R.id.tv_next);
        tap(wizard, R.id.iv_3);
        tap(wizard, R.id.tv_next);
        tap(wizard, R.id.option1);
        tap(wizard, R.id.tv_next);
        tap(wizard, R.id.iv_satisfied);
        tap(wizard, R.id.tv_next);
        type(wizard, R.id.et_des, "真诚");
        type(wizard, R.id.et_practice, "一年");
        tap(wizard, R.id.tv_next);

        assertLoggedInAs("13800000032");
        State.User user = backend.state().userByPhone("13800000032");
        assertEquals(1, user.sex);
        assertEquals("Sado", user.definition);
        assertEquals("中度", user.degree);
        assertEquals("朋友", user.concern);
        assertEquals("二三年", user.circleTime);
        assertEquals("满足需求", user.relationShip);
        assertEquals("真诚", user.ask);
        assertEquals("一年", user.isPractice);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() throws Exception {
        LoginNewActivity login = loginScreenOf("13800000033");
        type(login, R.id.et_password, "abc99999");
        tap(login, R.id.btn_login);
        waitForToast("密码错误");
        assertNull(PrefsStore.getLoginInfo());
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.btn_login);

        assertLoggedInAs("13800000033");
        assertTrue(login.isFinishing());
    }

    @Test
    public void aLoginCodeSentFromTheLoginScreenLogsIn() throws Exception {
        LoginNewActivity login = loginScreenOf("13800000034");
        tap(login, R.id.tv_login_type);
        tap(login, R.id.tv_get_code);
        waitForToast("验证码已发送");
        type(login, R.id.et_code, backend.state().lastSmsCode);
        tap(login, R.id.btn_login);
        assertLoggedInAs("13800000034");
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreen() throws Exception {
        LoginNewActivity login = loginScreenOf("13800000035");
        tap(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        assertTrue(forget.tvPhone.getText().toString().contains("13800000035"));
        type(forget, R.id.et_code, backend.state().lastSmsCode);
        type(forget, R.id.et_password, "xyz98765");
        tap(forget, R.id.cb_yinshitiaoli);
        tap(forget, R.id.tv_find_back);

        assertEquals(LoginNewActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(forget.isFinishing());
        assertEquals(200, call(new UserModel().login("device", "13800000035", "xyz98765")).getStatus());
    }

    @Test
    public void aChangedPasswordEndsTheSessionAndTakesTheNewOne() throws Exception {
        registerAndLogin("13800000036", "abc12345", 2, "小美");
        MainActivity main = startActivity(MainActivity.class);
        UpdatePwdActivity update = startActivity(UpdatePwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdatePwdActivity.class).putExtra("phone_num", "13800000036"));
        tap(update, R.id.tv_send_code);
        runUntil(() -> !update.tvSendCode.isClickable());
        type(update, R.id.et_code, backend.state().lastSmsCode);
        type(update, R.id.et_pwd, "xyz98765");
        tap(update, R.id.tv_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();

        waitForToast("修改成功");
        assertEquals(LoginNewActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(update.isFinishing());
        assertEquals(200, call(new UserModel().login("device", "13800000036", "xyz98765")).getStatus());
    }
}

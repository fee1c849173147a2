package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.sydatra.ttcc.backend.BackendServer;
import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RegisterBean;
import com.sydatra.ttcc.model.UserModel;
import com.sydatra.ttcc.ui.activity.StartActivity;
import com.sydatra.ttcc.ui.fragment.HomeZXListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.ApiClient;
import unnamed.Base64Utils;
import unnamed.DebouncedClickListener;
import unnamed.Observable;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.RsaUtils;
import unnamed.SchedulerProvider;
import unnamed.SignUtils;

/**
 * The base of the app's tests: the backend stand-in on loopback with the app pointed at it (API
 * base URL and Qiniu upload host, download domain and keys), a fresh server state and app state for
 * each test, users registered and logged in through the app's own calls, and the waits that
 * requests on their IO threads need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The public key the registration screens encrypt the phone with. */
    static final String PHONE_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n"
            + "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==";

    /**
     * One server for all tests (the app reads Qiniu's download domain once, into static fields);
     * each test gets an empty State.
     */
    protected static BackendServer backend;

    @Before
    public void setUpApp() throws Exception {
        if (backend == null) {
            backend = new BackendServer().start();
        }
        backend.setState(new State());
        pointAppAt(backend);
        // Robolectric makes a new Application for each test while the stores and the router keep
        // the first one (process-wide state): start them afresh with this test's Application.
        PrefsStore.clear();
        Baseapplicton.activities.clear();
        Global.setGlobalConfig(null);
        // the user allows the permissions the app asks for
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        RouterHub.initialized = false;
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        // other process-wide switches an earlier test may have left set: ButterKnife's one click
        // at a time, PictureSelector's double-open guard (800 ms of real time), the home lists'
        // "located once a process"
        DebouncedClickListener.clickable = true;
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0L);
        Field locateState = HomeZXListFragment.class.getDeclaredField("locateState");
        locateState.setAccessible(true);
        locateState.set(null, 0);
    }

    /** Points the app at the stand-in: its API base URL and Qiniu's upload host, domain and keys. */
    public static void pointAppAt(BackendServer backend) {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        System.setProperty("qiniu.up.host", backend.uploadHost());
        System.setProperty("qiniu.domain", backend.downloadDomain());
        System.setProperty("qiniu.access.key", backend.qiniuAccessKey);
        System.setProperty("qiniu.secret.key", backend.qiniuSecretKey);
    }

    /**
     * Registers a user with the calls the registration screens make (code to the encrypted phone,
     * the code checked, register), then logs in with {@link #login}.
     */
    protected static LoginBean registerAndLogin(String phone, String password, int sex, String nick) throws Exception {
        UserModel model = new UserModel();
        String encrypted = Base64Utils.encode(RsaUtils.encrypt(phone.getBytes(), RsaUtils.getPublicKey(PHONE_KEY)));
        assertEquals(200, call(model.getRegisterCode(encrypted, "7")).getStatus());
        String code = backend.state().lastSmsCode;
        assertEquals(200, call(model.checkCode(phone, code, SignUtils.sign(phone + code))).getStatus());
        RegisterBean bean = new RegisterBean();
        bean.setPhoneNum(phone);
        bean.setPassword(password);
        bean.setCheckCode(code);
        bean.setNick(nick);
        bean.setSex(sex);
        bean.setAge(30);
        bean.setProvince("广东");
        bean.setCity("深圳");
        bean.setComeFrom(43);
        bean.setMobile("2");
        bean.setSysNum("7");
        bean.setSign(SignUtils.sign(sex + nick + 30 + "深圳" + code));
        BaseObjectBean<LoginBean> registered = call(model.register(bean));
        assertEquals(registered.getMsg(), 200, registered.getStatus());
        return login(phone, password);
    }

    /**
     * Logs in by password as the login screens do and stores the login as they do on its result
     * (token and LoginBean in PrefsStore), on a phone past its first launch (agreed, router up).
     */
    protected static LoginBean login(String phone, String password) {
        BaseObjectBean<LoginBean> answer = call(new UserModel().login("test-device", phone, password));
        assertEquals(answer.getMsg(), 200, answer.getStatus());
        LoginBean bean = answer.getData();
        PrefsStore.putValue("app_token", bean.getAppUser().getToken());
        PrefsStore.saveLoginInfo(bean);
        Baseapplicton.initRongUserCache();
        PrefsStore.putAppInt("isfist_home_start", 1);
        Baseapplicton.getInstance().initSdk();
        return bean;
    }

    /**
     * The answer of a request as a presenter makes it (sent on the IO scheduler, answered on the
     * main looper), waiting for it.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T call(Observable<T> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.compose(SchedulerProvider.applySchedulers()).subscribeWithError(answer::set, answer::set);
        runUntil(() -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        return (T) answer.get();
    }

    /**
     * Runs the main looper, the answers of requests on their IO threads and the delayed steps (the
     * clock moves on 100 ms a round) until the condition holds; fails after 10 s of real time.
     */
    protected static void runUntil(BooleanSupplier condition) {
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("condition not met in 10 s");
    }

    /** Lets the requests in flight answer (half a second of the IO threads and the main looper). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        runUntil(() -> System.currentTimeMillis() > end);
    }

    /** The next screen the app starts (waiting for it as runUntil does). */
    protected static Intent nextStartedActivity() {
        AtomicReference<Intent> next = new AtomicReference<>();
        runUntil(() -> next.updateAndGet(i -> i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next.get();
    }

    /** The screens a test started; destroyed after it, so none of them answers the next test's events. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() throws InterruptedException {
        // first the answers still on their way, while their screens are there to take them
        for (long end = System.nanoTime() + 300_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<?> screen : started) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** Starts the activity (created, started, resumed and visible). */
    protected static <A extends Activity> A startActivity(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen.get();
    }

    protected static <A extends Activity> A startActivity(Class<A> type) {
        return startActivity(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * The launch: StartActivity (its agreement dialog agreed to on a first launch, the global
     * config loaded), then the screen it opens, started.
     */
    protected static Activity launchApp() throws ClassNotFoundException {
        startActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_agree).performClick();
        }
        Intent next = nextStartedActivity();
        return startActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }
}

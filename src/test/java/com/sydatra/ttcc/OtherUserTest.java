package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.PopupWindow;

import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.sydatra.ttcc.ui.activity.StartActivity;
import com.sydatra.ttcc.ui.activity.user.ComplaintActivity;
import com.sydatra.ttcc.ui.activity.user.ComplaitReasonActivity;
import com.sydatra.ttcc.ui.activity.user.LookMeActivity;
import com.sydatra.ttcc.ui.activity.user.OtherInfoActivity2;
import com.sydatra.ttcc.ui.activity.user.OtherVideoActivity;
import com.sydatra.ttcc.ui.activity.user.PicListActivity;
import com.sydatra.ttcc.ui.fragment.FgVisterData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.RouterHub;

/** The other-user jobs: a profile, unlocks, who viewed me, reports, media. */
public class OtherUserTest extends AppTestBase {

    /** A user already on the server (as in the example state). */
    static State.User someone(String nick, int sex) {
        State.User user = backend.state().newUser("1390000" + (1000 + backend.state().users.size()));
        user.nick = nick;
        user.sex = sex;
        user.age = 24;
        user.city = "深圳";
        return user;
    }

    /** The profile as the lists open it: route /ui/user/OtherInfoActivity2 with targeId, in the started app. */
    static OtherInfoActivity2 openProfile(State.User user) {
        if (Global.getGlobalConfig() == null) {
            startActivity(StartActivity.class);
            runUntil(() -> Global.getGlobalConfig() != null);
        }
        RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", user.id).navigation();
        OtherInfoActivity2 profile = startActivity(OtherInfoActivity2.class, nextStartedActivity());
        runUntil(() -> profile.otherUser != null && profile.priceInfo != null && profile.freeWatchUser != null);
        return profile;
    }

    static <A extends Activity> A next(Class<A> type) {
        Intent intent = nextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return startActivity(type, intent);
    }

    static void tap(View view) {
        runUntil(() -> true);
        view.performClick();
    }

    /** A view of the dialog showing now. */
    static View inDialog(int id) {
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static String dialogText(int id) {
        return ((TextView) inDialog(id)).getText().toString();
    }

    static State.User user(LoginBean login) {
        return backend.state().users.get(login.getAppUser().getId());
    }

    @Test
    public void profileShowsTheUserAndFollowsThem() throws Exception {
        LoginBean me = registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        State.User her = someone("小雨", 2);

        OtherInfoActivity2 profile = openProfile(her);
        assertEquals("小雨", profile.tvName2.getText().toString());
        assertEquals("24", profile.tvAge.getText().toString());

        tap(profile.ivFollow);
        runUntil(() -> profile.otherUser.getHasAttention() == 1);
        assertEquals(List.of(her.id), backend.state().follows.get(me.getAppUser().getId()));
        tap(profile.ivFollow);
        runUntil(() -> profile.otherUser.getHasAttention() == 0);
        assertTrue(backend.state().follows.get(me.getAppUser().getId()).isEmpty());
    }

    @Test
    public void profileShowsWhenTheUserWasLastOnline() throws Exception {
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        State.User her = someone("小雨", 2);
        her.onlineTime = 1_700_000_000_000L;

        OtherInfoActivity2 profile = openProfile(her);
        String last = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(her.onlineTime));
        assertEquals(last, profile.tvOnline.getText().toString());
    }

    /** Unlocks and their rule: the private album costs diamonds, refused while the user has none. */
    @Test
    public void privateAlbumShowsThePriceAndOpensOnceDiamondsPayForIt() throws Exception {
        LoginBean me = registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        MoneyJobsTest.loadPrices(me);
        State.User her = someone("小雨", 2);
        backend.state().mine(her.id).albums.addAll(List.of(photo("p1", 1), photo("p2", 3)));

        tap(openProfile(her).llCheckWx);
        PicListActivity album = next(PicListActivity.class);
        runUntil(() -> album.privatePhotos.size() == 1);
        tap(album.btnOpen);
        int price = backend.state().prices.lookWomenPhotoDia;
        assertEquals("普通用户需" + price + "钻石即可解锁哦", dialogText(R.id.tv_dialog_title));
        tap(inDialog(R.id.btn_dialog_left));
        assertEquals("您的钻石余额不足，是否去充值钻石", dialogText(R.id.dialog_two_button_tv_context));
        assertEquals(View.GONE, album.gvImagePrivte.getVisibility());

        user(me).diamondNum = price + 20;
        tap(album.btnOpen);
        tap(inDialog(R.id.btn_dialog_left));
        runUntil(() -> album.gvImagePrivte.getVisibility() == View.VISIBLE);
        assertEquals(20, user(me).diamondNum);
    }

    /** The contact: a non-member is offered VIP and refused without diamonds; a member's free view opens it. */
    @Test
    public void contactIsRefusedWithoutVipOrDiamondsAndOpensToAMembersFreeView() throws Exception {
        LoginBean me = registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        State.User her = someone("小雨", 2);
        her.wechatNum = "xiaoyu24";
        her.wechatState = 1;

        tap(openProfile(her).llSayHello);
        tap(inDialog(R.id.btn_dia_open));
        assertEquals("您的钻石余额不足，是否去充值钻石", dialogText(R.id.dialog_two_button_tv_context));
        assertTrue(backend.state().unlocks.isEmpty());

        user(me).vipState = 2;
        login("13800000001", "abc12345");
        tap(openProfile(her).llSayHello);
        assertEquals("今日剩余1次免费查看机会，是否继续？", dialogText(R.id.dialog_two_button_tv_context));
        tap(inDialog(R.id.dialog_two_button_btn_two));
        assertEquals("xiaoyu24", dialogText(R.id.tv_user_wx_value));
        assertEquals(0, user(me).diamondNum);
    }

    /** The media's open path: the videos open once unlocked, and a video plays in PlayVideoActivity. */
    @Test
    public void videosOpenAfterTheUnlockAndPlay() throws Exception {
        LoginBean me = registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        State.User her = someone("小雨", 2);
        backend.state().mine(her.id).videos.add(Map.of("video", "http://127.0.0.1/v1.mp4"));

        OtherInfoActivity2 profile = openProfile(her);
        profile.uiHandler.sendEmptyMessage(1401);
        assertEquals("您的钻石余额不足，是否去充值钻石", dialogText(R.id.dialog_two_button_tv_context));

        user(me).diamondNum = backend.state().lookVideoDia;
        profile.uiHandler.sendEmptyMessage(1401);
        OtherVideoActivity videos = next(OtherVideoActivity.class);
        runUntil(() -> videos.recyclerView.getChildCount() == 1);
        tap(videos.recyclerView.getChildAt(0));
        assertEquals("http://127.0.0.1/v1.mp4", next(PlayVideoActivity.class).getIntent().getStringExtra("videoUrl"));
        assertEquals(0, user(me).diamondNum);
    }

    /** Visits and their rule: a visit shows in the visitor's 我看过谁 and, for a member, in the other's 谁看过我. */
    @Test
    public void visitsAreRecordedOnBothSidesAndWhoSawMeIsForMembers() throws Exception {
        LoginBean her = registerAndLogin("13800000002", "abc12345", 2, "小雨");
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        openProfile(user(her));

        assertEquals("小雨", visitorNames(1).get(0));
        login("13800000002", "abc12345");
        assertEquals("开通会员即可查看谁看过我", visitorPageMessage(0));
        user(her).vipState = 2;
        login("13800000002", "abc12345");
        assertEquals("阿杰", visitorNames(0).get(0));
    }

    /** The names a tab of 谁看过我 lists (0 who saw me, 1 whom I saw). */
    static List<String> visitorNames(int tab) {
        LookMeActivity lookMe = openLookMe();
        RecyclerView list = (tab == 0 ? lookMe.viewedMeFragment : lookMe.myVisitsFragment).recyclerView;
        runUntil(() -> list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_user_name)).getText().toString());
        }
        return names;
    }

    static String visitorPageMessage(int tab) {
        LookMeActivity lookMe = openLookMe();
        FgVisterData page = tab == 0 ? lookMe.viewedMeFragment : lookMe.myVisitsFragment;
        runUntil(() -> page.llNodata.getVisibility() == View.VISIBLE);
        return page.tvNodataTxt.getText().toString();
    }

    static LookMeActivity openLookMe() {
        RouterHub.getInstance().build("/ui/user/LookMeActivity").navigation();
        return next(LookMeActivity.class);
    }

    /** Reports: the more-menu's 举报 sends a report with its reason; 拉黑 blocks the user and closes the profile. */
    @Test
    public void aReportIsSentWithItsReasonAndABlockClosesTheBlockedUsersProfile() throws Exception {
        LoginBean me = registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        State.User her = someone("小雨", 2);
        OtherInfoActivity2 profile = openProfile(her);
        tap(profile.ivFollow);
        runUntil(() -> profile.otherUser.getHasAttention() == 1);

        moreMenu(profile, R.id.rb_all);
        ComplaintActivity report = next(ComplaintActivity.class);
        tap(report.findViewById(R.id.ll_reason));
        Intent asked = nextStartedActivity();
        ComplaitReasonActivity reasons = startActivity(ComplaitReasonActivity.class, asked);
        tap(reasons.findViewById(R.id.ll_reason2));
        tap(reasons.findViewById(R.id.tv_top_right));
        shadowOf(report).receiveResult(asked, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        report.tvContent.setText("发广告");
        tap(report.findViewById(R.id.tv_top_right));
        runUntil(() -> backend.state().complaints.size() == 1);
        assertEquals(reasons.selectedReason, backend.state().complaints.get(0).reason);
        assertEquals(her.id, backend.state().complaints.get(0).to);

        moreMenu(profile, R.id.rb_male);
        tap(inDialog(R.id.dialog_two_button_btn_two));
        tap(inDialog(R.id.tv_left));
        assertTrue(profile.isFinishing());
        assertTrue(backend.state().blocked(me.getAppUser().getId(), her.id));
    }

    static void moreMenu(OtherInfoActivity2 profile, int item) {
        tap(profile.ivMore);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
    }

    static Map<String, String> photo(String id, int type) {
        return Map.of("id", id, "photo", "http://127.0.0.1/" + id + ".png", "type", String.valueOf(type));
    }
}

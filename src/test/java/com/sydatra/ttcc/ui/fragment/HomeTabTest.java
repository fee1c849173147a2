package com.sydatra.ttcc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.AppTestBase;
import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.model.UserModel;
import com.sydatra.ttcc.ui.activity.MainActivity;
import com.sydatra.ttcc.ui.activity.user.LoginNewActivity;
import com.sydatra.ttcc.ui.activity.user.OtherInfoActivity2;
import com.sydatra.ttcc.ui.activity.user.UserSeachActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsStore;

/** The home tab, the update check and the reports as MainActivity opens them, against the stand-in. */
public class HomeTabTest extends AppTestBase {

    @Before
    public void deviceLocation() {
        System.setProperty("app.location", "22.54,114.06");
    }

    MainActivity openMain() {
        return startActivity(MainActivity.class);
    }

    /** A user of the server's state: nickname, registration time, position (or none). */
    static State.User user(String nick, long createTime, Double latitude, Double longitude) {
        State.User user = backend.state().newUser(null);
        user.nick = nick;
        user.sex = 2;
        user.age = 25;
        user.createTime = createTime;
        if (latitude != null) {
            State.Position position = new State.Position();
            position.latitude = latitude;
            position.longitude = longitude;
            backend.state().positions.put(user.id, position);
        }
        return user;
    }

    static List<String> nicks(RecyclerView list) {
        List<String> nicks = new ArrayList<>();
        for (Object bean : ((unnamed.BaseRecyclerAdapter<?>) list.getAdapter()).getData()) {
            nicks.add(((BaseBean) bean).getNick());
        }
        return nicks;
    }

    @Test
    public void theHomeTabListsRecommendedNearbyAndNewUsersAndAnItemAsksForTheProfile() throws Exception {
        user("北京老周", 1_000, 39.90, 116.40);
        State.User near = user("深圳小雨", 2_000, 22.55, 114.07);
        user("没定位的新人", 3_000, null, null);
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");

        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        HomeZXListFragment nearby = home.nearbyFragment.nearbyFragment;
        HomeZXListFragment newcomers = home.nearbyFragment.newUserFragment;
        runUntil(() -> nicks(home.recommendFragment.recyclerView).size() == 3
                && nicks(nearby.recyclerView).size() == 2 && nicks(newcomers.recyclerView).size() == 3);

        assertEquals(List.of("深圳小雨", "北京老周"), nicks(nearby.recyclerView));
        assertEquals(List.of("没定位的新人", "深圳小雨", "北京老周"), nicks(newcomers.recyclerView));
        assertEquals(List.of("北京老周", "深圳小雨", "没定位的新人"), nicks(home.rcyclerHorizontal));

        home.rcyclerHorizontal.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStartedActivity();
        assertEquals(OtherInfoActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(near.id, next.getStringExtra("targeId"));
    }

    @Test
    public void aDeviceWithoutAFixShowsTheLocationFailureAndTheRefreshButtonLoadsNearbyOnceLocated() throws Exception {
        System.clearProperty("app.location");
        user("深圳小雨", 1_000, 22.55, 114.07);
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        HomeZXListFragment nearby = ((HomeFragment) openMain().fragments.get(0)).nearbyFragment.nearbyFragment;
        runUntil(() -> "定位失败".equals(nearby.tvNodataTxt.getText().toString()));

        System.setProperty("app.location", "22.54,114.06");
        nearby.btnRefresh.performClick();
        runUntil(() -> nicks(nearby.recyclerView).size() == 1);
        assertEquals(List.of("深圳小雨"), nicks(nearby.recyclerView));
    }

    @Test
    public void aTokenEndedByALaterLoginGetsA402OnTheHomeListAndTheAppOpensTheLoginScreen() throws Exception {
        user("深圳小雨", 1_000, 22.55, 114.07);
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        MainActivity main = openMain();
        HomeZXListFragment nearby = ((HomeFragment) main.fragments.get(0)).nearbyFragment.nearbyFragment;
        runUntil(() -> nicks(nearby.recyclerView).size() == 1 && nearby.refreshLayout.getState() == RefreshState.None);

        // the same phone logs in on another device: the stored token is no longer the latest
        call(new UserModel().login("device", "13800000001", "abc12345"));
        nearby.refreshLayout.autoRefresh();
        assertEquals(LoginNewActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertNull(PrefsStore.getLoginInfo());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSearchBoxFindsUsersByPartOfTheirNicknameAndTellsWhoseWechatCanBeSeen() throws Exception {
        State.User withWechat = user("深圳小雨", 1_000, null, null);
        withWechat.wechatNum = "sz_rain";
        withWechat.wechatState = 1;
        user("小雨点", 2_000, null, null);
        user("老周", 3_000, null, null);
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        HomeFragment home = (HomeFragment) openMain().fragments.get(0);

        home.ll_search.performClick();
        Intent opened = nextStartedActivity();
        assertEquals(UserSeachActivity.class.getName(), opened.getComponent().getClassName());
        UserSeachActivity search = startActivity(UserSeachActivity.class, opened);

        search.tvSearch.performClick();
        assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
        runUntil(() -> true);
        search.etSearch.setText("雨");
        search.tvSearch.performClick();
        runUntil(() -> search.resultList.size() == 2);
        assertEquals(List.of("深圳小雨", "小雨点"), nicks(search.recyclerView));
        for (int row = 0; row < 2; row++) {
            int at = row;
            runUntil(() -> search.recyclerView.findViewHolderForAdapterPosition(at) != null);
            TextView label = search.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_user_wx);
            assertEquals(row == 0 ? "可查看" : "暂无微信", label.getText().toString());
        }

        runUntil(() -> true);
        search.etSearch.setText("没有这个人");
        search.tvSearch.performClick();
        runUntil(() -> search.llNodata.getVisibility() == android.view.View.VISIBLE);
        assertEquals("没有找到相关用户", search.tvNodataTxt.getText().toString());
    }

    @Test
    public void aManClaimsTodaysSignInFromTheHomeTab() throws Exception {
        LoginBean me = registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        HomeFragment home = (HomeFragment) openMain().fragments.get(0);
        assertEquals(android.view.View.VISIBLE, home.ivSignIn.getVisibility());

        home.ivSignIn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sign = dialog.findViewById(R.id.sign_button);
        TextView firstDay = dialog.findViewById(R.id.item1).findViewById(R.id.tv_des);
        runUntil(() -> "积分+5".equals(firstDay.getText().toString()));
        sign.performClick();
        runUntil(() -> "已签到".equals(firstDay.getText().toString()));

        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
        assertEquals(1, PrefsStore.getLoginInfo().getAppUser().signNum);
        assertEquals(List.of(LocalDate.now().toString()), backend.state().signIns.get(me.getAppUser().getId()));
    }

    @Test
    public void aNewerVersionFoundByTheMainScreensCheckBringsThePromptThatClosesOnTap() throws Exception {
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        MainActivity current = openMain();
        runUntil(() -> backend.state().users.values().iterator().next().onlineTime > 0);
        assertNull(current.getSupportFragmentManager().findFragmentByTag("DialogTypeNew"));

        backend.state().lastVersionCode = 2;
        MainActivity main = openMain();
        runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("DialogTypeNew") != null);
        Dialog prompt = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogTypeNew")).getDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_close).performClick();
        runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("DialogTypeNew") == null);
    }

    @Test
    public void theMainScreenReportsPresenceAndTheDevicesPosition() throws Exception {
        String me = registerAndLogin("13800000001", "abc12345", 1, "阿杰").getAppUser().getId();

        openMain();
        runUntil(() -> backend.state().users.get(me).onlineTime > 0 && backend.state().positions.containsKey(me));

        assertEquals(22.54, backend.state().positions.get(me).latitude, 1e-9);
        assertEquals(114.06, backend.state().positions.get(me).longitude, 1e-9);
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        for (int i = 0; i < 21; i++) {
            user("用户" + i, i, null, null);
        }
        registerAndLogin("13800000001", "abc12345", 1, "阿杰");
        HomeFragment home = (HomeFragment) openMain().fragments.get(0);
        HomeFriendsRecommendFragment recommend = home.recommendFragment;
        runUntil(() -> recommend.friendList.size() == 20);

        recommend.refreshLayout.autoLoadMore();
        runUntil(() -> recommend.friendList.size() == 21 && recommend.refreshLayout.getState() == RefreshState.None);
        recommend.refreshLayout.autoLoadMore();
        runUntil(() -> "别拉了，我也是有底线的哦！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(21, recommend.friendList.size());
        assertEquals(3, recommend.currentPage);
    }
}

package com.sydatra.ttcc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.sydatra.ttcc.AppTestBase;
import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home tab (J6) as MainActivity opens it, against the stand-in. */
public class HomeTabTest extends AppTestBase {

    /** The no-route warnings of the router: the path of a screen not brought in yet. */
    private final List<String> routerWarnings = new ArrayList<>();

    @Before
    public void deviceAndRouter() {
        System.setProperty("app.location", "22.54,114.06");
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                routerWarnings.add(message);
            }
        });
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

        MainActivity main = startActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        HomeZXListFragment nearby = home.nearbyFragment.nearbyFragment;
        HomeZXListFragment newcomers = home.nearbyFragment.newUserFragment;
        runUntil(() -> nicks(home.recommendFragment.recyclerView).size() == 3
                && nicks(nearby.recyclerView).size() == 2 && nicks(newcomers.recyclerView).size() == 3);

        assertEquals(List.of("深圳小雨", "北京老周"), nicks(nearby.recyclerView));
        assertEquals(List.of("没定位的新人", "深圳小雨", "北京老周"), nicks(newcomers.recyclerView));
        assertEquals(List.of("北京老周", "深圳小雨", "没定位的新人"), nicks(home.rcyclerHorizontal));

        home.rcyclerHorizontal.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertProfileAsked(near.id);
    }

    /** The profile route was asked for that user: opened, or logged missing while its part is out. */
    void assertProfileAsked(String userId) {
        runUntil(() -> true);
        Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            assertTrue(next.getComponent().getClassName().endsWith("OtherInfoActivity2"));
            assertEquals(userId, next.getStringExtra("targeId"));
        } else {
            assertTrue(routerWarnings.toString(), routerWarnings.stream().anyMatch(w -> w.contains("/ui/user/OtherInfoActivity2")));
        }
    }
}

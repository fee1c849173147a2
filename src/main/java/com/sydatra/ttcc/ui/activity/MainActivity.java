package com.sydatra.ttcc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.moos.library.HorizontalProgressView;
import com.sunfusheng.GlideImageView;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.fragment.HomeFragment;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.eventmessage.EvMovePlayVoiceMsg;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.sydatra.ttcc.ui.fragment.FgMine;
import com.sydatra.ttcc.ui.fragment.FgmsgData;
import com.sydatra.ttcc.ui.fragment.FindFragment;
import com.sydatra.ttcc.view.AttachButton;
import com.sydatra.ttcc.view.UnScrollableViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.AudioPlayer;
import unnamed.DialogHelper;
import unnamed.FragmentListPagerAdapter2;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;

/**
 * The main screen: the tab pages in a pager under the bottom bar, the voice player bar that plays
 * the voices the lists post (event 130), and the refresh slots over the bottom bar that show
 * while the current tab's list loads (events 11122 and 11133).
 * The tabs are HomeFragment, FindFragment, FgmsgData and FgMine; each joins `fragments`, `titles`
 * and the bottom bar as its part is brought in.
 */
@Route(path = "/ui/MainActivity")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    public UnScrollableViewPager viewPager;
    public BottomNavigationBar bottomNavigationBar;
    public AttachButton abtnPlayVoice;
    public RelativeLayout rlPlayLayout;
    public TextView tvDeleteVoice;
    public RelativeLayout rlHomeLayout;
    public GlideImageView givVoiceHeader;
    public HorizontalProgressView progressViewHorizontal;
    public TextView tvVoiceTimeStart;
    public TextView tvVoiceEnd;
    public TextView tvProgressLoading;
    public ImageView ivVoicePlayBtn;
    public View vLineBottom;
    public ImageView ivRefreshIcon1;
    public LinearLayout llRefreshLayout1;
    public ImageView ivRefreshIcon2;
    public LinearLayout llRefreshLayout2;
    public ImageView ivRefreshIcon3;
    public LinearLayout llRefreshLayout3;
    public ImageView ivRefreshIcon4;
    public LinearLayout llRefreshLayout4;
    public ImageView ivNotifClose;
    public LinearLayout llNotifLayout;
    public LinearLayout llIsCar;
    public LinearLayout llCarLayout;
    public ImageView ivCarIcon;
    public TextView tvCarName;
    public LinearLayout llPp;
    public TextView tvScreen;

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public int currentTab = 0;
    public boolean playing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // the tabs, in order: each part adds its page under its line
        // 1 home
        addTab(new HomeFragment(), "首页", R.drawable.ic_tab_home);
        // 2 diaries
        addTab(new FindFragment(), "日记", R.drawable.ic_tab_find);
        // 3 messages
        addTab(new FgmsgData(), "消息", R.drawable.ic_tab_msg);
        // 4 mine
        addTab(new FgMine(), "我的", R.drawable.ic_tab_mine);
        viewPager.setAdapter(new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                currentTab = position;
                showRefresh(false);
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        bottomNavigationBar.setFirstSelectedPosition(0).initialise();

        // The price config (answer tagged 12), the update check (14) and the online heartbeat (18).
        presenter = new MainPresenter();
        presenter.attachView(this);
        LoginBean loginBean = PrefsStore.getLoginInfo();
        BaseModel versionModel = new BaseModel();
        versionModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        versionModel.setMobile(2);
        presenter.loadVersion(versionModel);
        BaseModel onlineModel = new BaseModel();
        onlineModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        onlineModel.setToken(loginBean.getAppUser().getToken());
        onlineModel.setUserId(loginBean.getAppUser().getId());
        presenter.loadOnlineTime(onlineModel);
        presenter.loadPrice(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId());
    }

    /**
     * The price config is kept as "xbapp_price" for the chat, unlock and wallet screens; a last
     * version newer than this app's brings the new-version prompt.
     */
    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> bean) {
        if (bean.getTag() == 12 && bean.getStatus() == 200) {
            PrefsStore.saveBaseBean("xbapp_price", bean.getData());
        }
        if (bean.getTag() == 14 && bean.getStatus() == 200 && bean.getData() != null
                && bean.getData().versionCode > AppVersionUtil.getVersionCode(this)) {
            DialogHelper.getInstance().showTypeNewDialog(this);
        }
    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> list) {
    }

    @Override
    public void onError(String msg) {
        UiDialogUtils.logWarning("MainActivity onError==>" + msg);
    }

    /** A page of the pager with its item of the bottom bar. */
    public void addTab(Fragment fragment, String title, int icon) {
        fragments.add(fragment);
        titles.add(title);
        bottomNavigationBar.addItem(new BottomNavigationItem(icon, title));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abtn_play_voice:
                // The floating button opens and closes the player bar.
                rlPlayLayout.setVisibility(rlPlayLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_voice_play_btn:
                AudioPlayer.getInstance().togglePlayback(playing);
                setPlaying(!playing);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTagid()) {
            case 130:
                playVoice((RecordingItem) event.getEventMsg());
                break;
            case 1301:
                // The voice has ended or was stopped.
                setPlaying(false);
                break;
            case 1:
                if (event.getEventMsg() instanceof EvMovePlayVoiceMsg) {
                    onVoiceButtonDragged((EvMovePlayVoiceMsg) event.getEventMsg());
                }
                break;
            case 11122:
                showRefresh(true);
                break;
            case 11133:
                showRefresh(false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the player with the poster's head and the voice's length, and plays it from the start.
     */
    public void playVoice(RecordingItem item) {
        abtnPlayVoice.setVisibility(View.VISIBLE);
        rlPlayLayout.setVisibility(View.VISIBLE);
        givVoiceHeader.loadCircle(item.userHeader);
        tvVoiceTimeStart.setText(AudioPlayer.formatTime(0));
        tvVoiceEnd.setText(AudioPlayer.formatTime(item.getLength()));
        progressViewHorizontal.setProgress(0);
        tvProgressLoading.setVisibility(View.VISIBLE);
        AudioPlayer player = AudioPlayer.getInstance();
        player.setProgressListener(current -> {
            tvVoiceTimeStart.setText(current);
            if (player.mediaPlayer != null && player.mediaPlayer.getDuration() > 0) {
                progressViewHorizontal.setProgress(player.mediaPlayer.getCurrentPosition() * 100f / player.mediaPlayer.getDuration());
            }
        });
        player.playItemWithReset(item);
        tvProgressLoading.setVisibility(View.GONE);
        setPlaying(true);
    }

    /**
     * While the floating voice button is dragged, the delete strip shows; let go over it, the
     * voice stops and the player closes.
     */
    public void onVoiceButtonDragged(EvMovePlayVoiceMsg msg) {
        if (msg.getTag() == 1) {
            tvDeleteVoice.setVisibility(View.VISIBLE);
        } else if (msg.getTag() == 2) {
            int[] location = new int[2];
            tvDeleteVoice.getLocationOnScreen(location);
            boolean overDelete = msg.yValue >= location[1];
            tvDeleteVoice.setVisibility(View.GONE);
            if (overDelete) {
                AudioPlayer.getInstance().stop();
                rlPlayLayout.setVisibility(View.GONE);
                abtnPlayVoice.setVisibility(View.GONE);
            }
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        ivVoicePlayBtn.setImageResource(playing ? R.mipmap.zanting : R.mipmap.bofangyinyue);
    }

    /**
     * The refresh slot over the current tab shows while that tab's list loads.
     */
    public void showRefresh(boolean show) {
        LinearLayout[] slots = {llRefreshLayout1, llRefreshLayout2, llRefreshLayout3, llRefreshLayout4};
        for (int i = 0; i < slots.length; i++) {
            slots[i].setVisibility(show && i == currentTab ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().setProgressListener(null);
        super.onDestroy();
    }
}

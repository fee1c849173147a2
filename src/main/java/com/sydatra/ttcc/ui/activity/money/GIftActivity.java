/*
 * Shows a gift shop screen with two swipeable tabs, each an FgGiftData fragment built with its own
 * category argument (1 or 3), and the same send flag taken from the launching Intent. ButterKnife
 * fills the view fields in onCreate. initView then sets the title bar, attaches the pager and tab
 * strip, and shows the diamond count from the stored login info. onResume reads the login info
 * again and rewrites the count, so a balance changed while the screen was hidden shows on return.
 * The recharge button leaves for another screen by route path.
 */
package com.sydatra.ttcc.ui.activity.money;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.fragment.FgGiftData;
import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.UserPresenter;

//打赏礼物的商城

public class GIftActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.tv_diamand_num)
    public TextView tvDiamandNum;
    @BindView(R.id.btn_recharge)
    public Button btnRecharge;

    /**
     * Both fragments are kept as fields as well as being placed in the adapter's list.
     */
    public FgGiftData allGiftsFragment;
    public FgGiftData memberGiftsFragment;

    /**
     * Read once in initView from the "gift_send" extra, which defaults to true when absent, and
     * passed unchanged to both fragments.
     */
    public boolean giftSend;

    /**
     * These LoginResultView callbacks are empty because nothing in this class starts a presenter
     * request.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginObject) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_maill_layout;
    }


    public LoginBean loginBean;
    @Override
    public void initView() {
        giftSend = getIntent().getBooleanExtra("gift_send", true);
        tvTopTitle.setText("赞赏商城");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // The fragments and titles lists must be filled in the same order, because the adapter
        // reads both by the same position. Here index 0 is "全部" with category 1, and index 1 is
        // "会员" with category 3.
        List<Fragment> fragments = new ArrayList<>();

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("会员");

        allGiftsFragment =  FgGiftData.newInstance(1, giftSend);
        memberGiftsFragment =  FgGiftData.newInstance(3, giftSend);

        fragments.add(allGiftsFragment);
        fragments.add(memberGiftsFragment);

        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                titles);

        // With only two pages, any limit of at least 1 keeps both fragments alive while the user
        // swipes between tabs.
        viewpager.setAdapter(pagerAdapter);
        //设置缓存界数
        viewpager.setOffscreenPageLimit(2);
        //配置ViewPager 到TabLayout
        tabLayout.setViewPager(viewpager);



        // This object is cached here, and onResume reloads it from PrefsStore before reading the
        // diamond count.
        loginBean = PrefsStore.getLoginInfo();

        // Concatenating with "" passes a String to setText. If the count is an int, a bare int
        // would be read as a string resource id instead.
        tvDiamandNum.setText("" +loginBean.getAppUser().getDiamondNum() );

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills every @BindView field and attaches the click handlers through the generated
        // GIftActivity_ViewBinding. Any use of those fields depends on this having run.
        ButterKnife.bind(this);
    }


    /**
     * getCount comes from the fragment list alone, so titles must have at least as many entries,
     * or getPageTitle throws IndexOutOfBoundsException.
     */
    public class GiftPagerAdapter extends BaseFragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public GiftPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cached loginBean from initView is replaced here rather than reused, so the displayed
        // count always reflects what PrefsStore holds now.
        loginBean = PrefsStore.getLoginInfo();
        tvDiamandNum.setText("" +loginBean.getAppUser().getDiamondNum() );

    }

    /**
     * Each of these ids is wired to this method by the view binding, and the switch picks the
     * action by the clicked view's id.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_recharge:
                RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                break;
            default:
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> mSuperClass) {

    }



}

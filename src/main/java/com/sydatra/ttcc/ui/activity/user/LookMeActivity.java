/*
 * Hosts a two-tab pager of visitor lists and a visitor-count label. initView builds two
 * FgVisterData pages, created with arguments 1 and 2. It pairs them by index with the titles 谁看过我
 * and 我看过谁 and passes both lists to the inner VisitorPagerAdapter, which the tab layout then
 * follows. ButterKnife.bind in onCreate fills the view fields through LookMeActivity_ViewBinding,
 * and its unbind clears them again.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.fragment.FgVisterData;
import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.LoginResultView;
import unnamed.UserPresenter;

/**
 * 谁看过我
 */
@Route(path = "/ui/user/LookMeActivity")
public class LookMeActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Kept as fields so both pages can be reached after initView: index 0 is viewedMeFragment and
     * index 1 is myVisitsFragment.
     */
    public FgVisterData viewedMeFragment;
    public FgVisterData myVisitsFragment;
    @BindView(R.id.tv_user_num)
    public TextView tvUserNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookme_layout;
    }
    @Override
    public void onError(String s) {

    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // Titles are matched to fragments by list index, so both lists must be filled in the same
        // order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("谁看过我");
        titles.add("我看过谁");

        viewedMeFragment = FgVisterData.newInstance(1);
        myVisitsFragment = FgVisterData.newInstance(2);

        fragments.add(viewedMeFragment);
        fragments.add(myVisitsFragment);

        VisitorPagerAdapter pagerAdapter = new VisitorPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewpager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps the off-screen page alive, so switching tabs
        // does not recreate either fragment.
        viewpager.setOffscreenPageLimit(2);
        // The tab layout takes its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife finds LookMeActivity_ViewBinding by name and runs its constructor, which
        // fills the @BindView fields and routes the back arrow's click to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> model) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> model) {

    }
    /**
     * Serves pages straight from the lists passed in. getCount follows fragments only, so a titles
     * list shorter than fragments makes getPageTitle throw IndexOutOfBoundsException.
     */
    public class VisitorPagerAdapter extends BaseFragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;
        public VisitorPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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

    // 更新访问人数显示
    public void updateVisitorCount(int total, int today) {
        // The binding's unbind sets tvUserNum to null, so a late call after that does nothing. For
        // total 120 and today 5 the label reads 总访问人数：120    今日访问人数：5.
        if (tvUserNum != null) {
            tvUserNum.setText("总访问人数：" + total + "    今日访问人数：" + today);
        }
    }
}

/*
 * Hosts message lists in a ViewPager with a sliding tab strip bound to it. initView builds
 * parallel lists of fragments and titles, hands them to TabPagerAdapter, and binds the tab layout
 * to the pager so the strip follows the pages. The back icon closes the screen; the
 * LoginResultView callbacks have empty bodies.
 */
package com.sydatra.ttcc.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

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
import com.sydatra.ttcc.ui.fragment.FgCommentMsg;
import com.sydatra.ttcc.ui.fragment.FgSystemMessage;
import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.UserPresenter;

@Route(path = "/ui/SystemMsgActivity")
public class SystemMsgActivity extends BaseMvpActivity<UserPresenter>
        implements LoginResultView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FgSystemMessage systemMessageFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_sysmessage;
    }

    @Override public void initView() {
        LoginBean loginInfo = PrefsStore.getLoginInfo();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles are read by position while the page count comes from fragments, so this list
        // needs at least one entry per fragment; here each list holds one.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("系统");
        systemMessageFragment = FgSystemMessage.newInstance(1);
        FgCommentMsg commentMsgFragment =
                FgCommentMsg.newInstance(2);
        fragments.add(systemMessageFragment);
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewpager);
    }


    @Override public void onError(String error) {
    }

    @Override public void onRequestStart() {

    }

    @Override public void onRequestFinish() {

    }

    @Override public void onLoginResult(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {

    }

    @Override public void onListResult(BaseObjectBean<List<BaseBean>> userList) {

    }

    @OnClick(R.id.iv_back) public void onViewClicked() {
        finish();
    }

    /**
     * Serves fragments and titles by position from the lists it is given; it stores those
     * references without copying them, so later changes to the lists show through.
     */
    public class TabPagerAdapter extends BaseFragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
            // The pager shows exactly as many pages as there are fragments in the list.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // List.get throws IndexOutOfBoundsException here if titles is shorter than fragments.
            return titles.get(position);
        }
    }
}

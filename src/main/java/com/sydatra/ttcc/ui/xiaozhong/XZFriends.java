/*
 * Shows two list pages, one for "附近" (nearby) and one for "新人" (new users), in a pager that is
 * switched by two tab text views rather than by swiping. The MainPresenter is created in initView
 * and attached to this fragment, and results come back through the MainView callbacks. When the
 * parent changes this fragment's visibility hint, both child lists are asked to refresh. The two
 * child fragments are kept in fields so that refreshFragments can reach them after initView has
 * built the pager.
 */
package com.sydatra.ttcc.ui.xiaozhong;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.ui.fragment.HomeZXListFragment;
import com.sydatra.ttcc.view.UnScrollableViewPager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.UiDialogUtils;

public class XZFriends extends BaseBindingFragment<MainPresenter> implements MainView {

    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.viewpager)
    public UnScrollableViewPager viewPager;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    public HomeZXListFragment nearbyFragment;
    public HomeZXListFragment newUserFragment;

    /**
     * Puts pageType into the argument Bundle under the key "pageType", so the value survives the
     * fragment being recreated.
     */
    public static XZFriends newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        XZFriends fragment = new XZFriends();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> entityBean) {
        if (entityBean == null) {
            return;
        }
        // A status of 200 counts as success. Any other status shows the response message as a
        // toast, and a null bean is ignored.
        if (entityBean.getStatus() == 200) {
            entityBean.getTag();
        } else {
            UiDialogUtils.showToast(entityBean.getMsg());
        }
    }

    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> auditionBeanList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xz;
    }

    @Override
    public void initView(View rootView) {
        // The presenter is created and attached here, once the view exists, so that its callbacks
        // reach this fragment through the MainView methods.
        presenter = new MainPresenter();
        presenter.attachView(this);

        Drawable drawable2 = getActivity().getResources().getDrawable(R.mipmap.sanjiao_xia);
        drawable2.setBounds(0, 0, 36, 36);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("附近");
        titles.add("新人");

        // List order sets the page index: nearby is page 0 and new users is page 1. onClickView
        // relies on this order when it calls setCurrentItem.
        nearbyFragment = HomeZXListFragment.newInstance(1);
        newUserFragment = HomeZXListFragment.newInstance(2);

        fragments.add(nearbyFragment);
        fragments.add(newUserFragment);

        FriendsPagerAdapter pagerAdapter = new FriendsPagerAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both pages stay alive whichever tab is shown.
        // This keeps both child fragments attached for refreshFragments.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Does nothing unless this fragment is visible to the user and both children exist.
     * setUserVisibleHint can run before initView, while both fields are still null.
     */
    public void refreshFragments() {
        if (getUserVisibleHint()) {
            if (nearbyFragment != null && newUserFragment != null) {
                nearbyFragment.refreshIfVisible();
                newUserFragment.refreshIfVisible();
            }
        }
    }

    /**
     * The tapped tab gets the selected background and white text, the other tab gets the
     * unselected background and tab_select colour, and the pager moves to the matching page (left
     * is 0, right is 1).
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                tvLeft.setBackgroundResource(R.drawable.tab_shape_select);
                tvRight.setBackgroundResource(R.drawable.tab_shape_select_no);
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvRight.setTextColor(getResources().getColor(R.color.tab_select));

                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                tvLeft.setBackgroundResource(R.drawable.tab_shape_select_no);
                tvRight.setBackgroundResource(R.drawable.tab_shape_select);
                tvLeft.setTextColor(getResources().getColor(R.color.tab_select));
                tvRight.setTextColor(getResources().getColor(R.color.white));

                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so that getUserVisibleHint inside refreshFragments reads the new value.
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("onHiddenChanged XZFriends---> " + isVisibleToUser);
        refreshFragments();
    }

    /**
     * Serves the prebuilt fragments by position, and takes page titles from a parallel list. Both
     * lists must be the same length, or getPageTitle throws for the extra positions.
     */
    public class FriendsPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public FriendsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instances. FragmentPagerAdapter asks for a position only when
            // its FragmentManager does not already hold the fragment for it.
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
}

/*
 * Builds the home screen: an app bar pushed below the status bar, a horizontal strip of
 * recommended users loaded through MainPresenter, and a two-tab ViewPager holding a recommend page
 * and a nearby page. initView sets these up in order: presenter, shared list and adapter, pager
 * and tabs, and finally the recommend request. It sends that request only when the stored login
 * has an app user. The presenter answers through onListLoaded, which refills the same list the
 * adapter draws from. Strip taps and bound view clicks first pass DialogHelper's WeChat-auth
 * check, and becoming visible refreshes both pager pages.
 */
package com.sydatra.ttcc.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.user.UserSeachActivity;
import com.sydatra.ttcc.ui.xiaozhong.XZFriends;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseBindingFragment;
import unnamed.DialogHelper;
import unnamed.FragmentListPagerAdapter2;
import unnamed.HomeRecommendAdapter;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignInDialog;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;

/**
 * Serves as the MainView of the MainPresenter that initView creates and attaches, so results come
 * back through onListLoaded and onBeanResult.
 */
public class HomeFragment extends BaseBindingFragment<MainPresenter> implements MainView {

    @BindView(R.id.iv_sign_in)
    public ImageFilterView ivSignIn;
    @BindView(R.id.tv_recomment_tag)
    public TextView tvRecommentTag;
    @BindView(R.id.rcycler_horizontal)
    public RecyclerView rcyclerHorizontal;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tv_adress_friend)
    public TextView tvAdressFriend;
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;//搜索框

    public List<BaseBean> dataList;
    public HomeRecommendAdapter adapter;
    /**
     * Read once in initView from PrefsStore; its app user decides both the sign-in icon's
     * visibility and whether the strip is requested at all.
     */
    public LoginBean loginBean;

    /**
     * Puts param1 into the arguments under "pageType", the same key HomeFriendsNearFragment reads
     * in its initView.
     */
    public static HomeFragment newInstance(int param1) {
        Bundle args = new Bundle();
        args.putInt("pageType", param1);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {
        int height = ScreenUtils.getStatusBarHeight(requireContext());//状态栏高度
        // The cast assumes the app bar's parent is a CoordinatorLayout; any other parent makes
        // this throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        params.topMargin = height;
        appbar.setLayoutParams(params);

        presenter = new MainPresenter();
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSeachActivity.launch(getActivity());
            }
        });
        // Attached before loadHomeRecommentList below, so the result of that request has a view to
        // return to.
        presenter.attachView(HomeFragment.this);

        loginBean = PrefsStore.getLoginInfo();

        // The adapter and this fragment share one list instance. onListLoaded changes
        // dataList in place and only notifies, so neither side may replace the list.
        dataList = new ArrayList<>();
        adapter = new HomeRecommendAdapter(dataList);
        adapter.setData(dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyclerHorizontal.setLayoutManager(layoutManager);
        Drawable rightDrawable = getActivity().getResources().getDrawable(R.mipmap.sanjiao_xia);
        rightDrawable.setBounds(0, 0, 36, 36);
        rcyclerHorizontal.setAdapter(adapter);

        // 初始化ViewPager
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("推荐");
        titleList.add("附近");
        // Both pages are kept in fields so setUserVisibleHint can refresh them later; the nearby
        // page is created with argument 2.
        recommendFragment = HomeFriendsRecommendFragment.newInstance(0);
        nearbyFragment = XZFriends.newInstance(2);
        fragmentList.add(recommendFragment);
        fragmentList.add(nearbyFragment);
        viewPager.setAdapter(new FragmentListPagerAdapter2(getChildFragmentManager(), fragmentList, titleList));
        // A limit equal to the page count (2) keeps both pages alive while swiping between the
        // tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap does nothing unless the auth check passes; the cast requires the host
                // activity to be a BaseActivity.
                if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) HomeFragment.this.getActivity()))
                    return;
                // position indexes dataList directly, which matches the adapter because both hold
                // the same list instance; the user id goes under the key "targeId".
                RouterHub.getInstance()
                        .build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", dataList.get(position).getUserId())
                        .navigation();
            }
        });

        // With no app user, the icon keeps its layout visibility and the strip is never requested,
        // so it stays empty.
        if (loginBean.getAppUser() != null) {
            // The sign-in icon is shown only when sex equals 1; any other value hides it.
            if (loginBean.getAppUser().getSex() == 1) {
                ivSignIn.setVisibility(View.VISIBLE);
            } else {
                ivSignIn.setVisibility(View.GONE);
            }

            // The recommended strip: its list comes back to onListLoaded tagged 10.
            BaseModel model = new BaseModel();
            model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            model.setToken(loginBean.getAppUser().getToken());
            model.setUserId(loginBean.getAppUser().getId());
            presenter.loadHomeRecommentList(model);
        }

    }

    public void showSignInDialog() {
        // A new dialog is built on each call, so every tap shows a fresh instance.
        SignInDialog signInDialog = new SignInDialog(requireActivity());
        signInDialog.getDialog().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_friends;
    }

    @OnClick({R.id.tv_adress_friend, R.id.iv_sign_in})
    public void onViewClicked(View view) {
        if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity()))
            return;

        // When the global config exists and its isPopup is 1, every click shows the service WeChat
        // dialog instead and stops here.
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
            DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) getActivity());
            return;
        }
        // Only the sign-in icon has a case; a tv_adress_friend click that passes both checks does
        // nothing more.
        switch (view.getId()) {
            case R.id.iv_sign_in:
                showSignInDialog();
                break;
        }
    }

    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> resultData) {
        if (tvAdressFriend != null) {
            if (resultData == null) {
            }
        }
    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> res) {
        if (res != null) {
            // A null tvAdressFriend is taken as a sign that the views are no longer bound, so
            // results arriving then are dropped.
            if (tvAdressFriend != null) {
                if (res.getStatus() == 200) {
                    // Only tag 10, the strip request from initView, is handled; other successful
                    // lists are ignored.
                    if (res.getTag() == 10) {
                        // A null or empty list hides both the label and the strip. A non-empty
                        // list replaces the contents in place, e.g. 3 users clear the old entries
                        // and leave exactly 3.
                        if (res.getData() != null && res.getData().size() > 0) {
                            tvRecommentTag.setVisibility(View.VISIBLE);
                            rcyclerHorizontal.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(res.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            tvRecommentTag.setVisibility(View.GONE);
                            rcyclerHorizontal.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Every non-200 status shows the server message as a toast, whatever the tag.
                    UiDialogUtils.showToast(res.getMsg());
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    public HomeFriendsRecommendFragment recommendFragment;
    public XZFriends nearbyFragment;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Both fields are null until initView runs, so an earlier hint does nothing. Otherwise
            // each show refreshes both pages, not just the selected one.
            if (recommendFragment != null && nearbyFragment != null) {
                recommendFragment.onVisibleRefresh();
                nearbyFragment.refreshFragments();
            }
        }
    }
}

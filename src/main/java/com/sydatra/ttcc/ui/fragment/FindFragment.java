/*
 * Builds the discovery screen as a tabbed ViewPager. The square tab is always present, and an
 * article tab is added only when the stored global info enables it. Selecting the article tab
 * reveals a publish button that opens the article editor. When this fragment becomes visible to
 * the user, it asks each child page to refresh itself. Presenter callbacks are matched by tag: tag
 * 20 stores a dynamic list, and tag 16 opens a chat with the returned user or shows a toast.
 */
package com.sydatra.ttcc.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticleFragment;
import unnamed.BaseBindingFragment;
import unnamed.DiaryFragment;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.FragmentListPagerAdapter2;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.UiDialogUtils;

public class FindFragment extends BaseBindingFragment<DynamicPresenter> implements DynamicView {

    /**
     * Index of the currently selected tab, updated in onPageSelected.
     */
    public int pageIndex = 0;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.iv_publish_article)
    public ImageView iv_publish_article;
    /**
     * Kept so setUserVisibleHint can refresh them. articleFragment stays null unless the article
     * tab is enabled.
     */
    public DiaryFragment squareFragment;
    public ArticleFragment articleFragment;

    public static FindFragment newInstance(int num) {
        Bundle args = new Bundle();
        args.putInt("pageType", num);
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    public List<DynamicBean> dynamicList = new ArrayList<>();

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> bean) {
        // Responses are matched on their tag, and only tag 20 is acted on here.
        switch (bean.getTag()) {
            case 20:{
                // A non-200 status is ignored. A 200 with empty or null data shows the server
                // message as a toast.
                if (bean.getStatus() == 200) {
                    if(null != bean.getData() && bean.getData().size() > 0) {
                        // Clear followed by addAll replaces the previous list rather than
                        // appending to it.
                        dynamicList.clear();
                        dynamicList.addAll(bean.getData());
                        handler.sendEmptyMessage(10);
                    }else{
                        ToastUtils.s(getActivity(), bean.getMsg());
                    }
                }
                break;
            }

        }
    }

    @Override
    public void onRequestStart() {
        // Any progress dialog is dismissed as soon as a request begins.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> bean) {
        switch (bean.getTag()) {
            case 16: {
                // Null data means no user came back, so the toast is shown instead of a chat.
                if (null != bean.getData()) {
                    ChartActivity.startChat(getActivity(), bean.getData().getUserId(), bean.getData().getNick(), "0", "");
                } else {
                    UiDialogUtils.showToast("没有瞄到哦，再瞄一次试试");
                }
                break;
            }
        }
    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean) {

    }

    @Override
    public void initView(View rootView) {
        // Titles and fragments are added in step, so index i in both lists describes the same tab.
        List<String> tabList = new ArrayList<>();
        tabList.add("广场");
        List<Fragment> listData = new ArrayList<>();
        squareFragment = DiaryFragment.Companion.newInstance(1);
        listData.add(squareFragment);
        // With no global info, or a flag other than 1, only the square tab exists.
        if(PrefsStore.getGlobalInfo() != null && PrefsStore.getGlobalInfo().getOpenDaTing() == 1) {
            tabList.add("文章");
            articleFragment = ArticleFragment.Companion.newInstance(2);
            listData.add(articleFragment);
        }
        viewPager.setAdapter(new FragmentListPagerAdapter2(getChildFragmentManager(), listData, tabList));
        // The limit equals the page count (1 or 2), so neither tab's fragment is destroyed when
        // the other is selected.
        viewPager.setOffscreenPageLimit(listData.size());
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageIndex = i;
                // Index 1 exists only when the article tab was added, so the publish button is
                // shown only on that tab.
                if(pageIndex == 1){
                    iv_publish_article.setVisibility(View.VISIBLE);
                }else{
                    iv_publish_article.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        iv_publish_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHub.getInstance().build("/ui/user/PublishArticle").navigation();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_riji_home_new;
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 20: {
                    String jn_data = data.getStringExtra("jineng_data");
                    break;
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(squareFragment != null) {
                squareFragment.refreshIfVisible();
            }

            if(articleFragment != null){
                articleFragment.refreshIfVisible();
            }
        }
    }
}

package com.sydatra.ttcc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.PrefsStore;
import unnamed.SignUtils;

/**
 * Hosts a conversation list as a child fragment, and keeps the price config (the chat's hello
 * price and the wallet's rates) as "xbapp_price" for the screens that read it.
 */
public class FgmsgData extends BaseBindingFragment<MainPresenter> implements MainView {

    /**
     * Stores num under "pageType", the same way as the other list fragments.
     */
    public static FgmsgData newInstance(int num) {
        Bundle args = new Bundle();
        args.putInt("pageType", num);
        FgmsgData fragment = new FgmsgData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initView(View rootView) {
        //创建用于展示会话列表的Fragment
        CustomConversationListFragment fragment = new CustomConversationListFragment();
        // The child fragment manager ties the conversation list to this fragment's lifecycle.
        // R.id.conversationlist must exist in fg_message_list_layout.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.conversationlist, fragment);
        // commit() is asynchronous, so the child is not attached yet when initView returns.
        transaction.commit();

        LoginBean loginBean = PrefsStore.getLoginInfo();
        binding = new MainPresenter();
        binding.attachView(this);
        binding.loadPrice(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_message_list_layout;
    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> bean) {
        if (bean.getTag() == 12 && bean.getStatus() == 200) {
            PrefsStore.saveBaseBean("xbapp_price", bean.getData());
        }

    }

    @Override
    public void hideLoading() {

    }
}

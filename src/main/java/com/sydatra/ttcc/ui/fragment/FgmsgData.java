/*
 * Hosts a conversation list screen by placing a CustomConversationListFragment into the
 * R.id.conversationlist container through the child fragment manager. Adding happens in initView
 * and is skipped when that container already holds a fragment. The MainView callbacks and the
 * loading hooks have empty bodies.
 */
package com.sydatra.ttcc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;

import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.MainPresenter;
import unnamed.MainView;

public class FgmsgData extends BaseBindingFragment<MainPresenter> implements MainView {

    /**
     * Stores the number under "pageType" in the arguments.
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
        FragmentManager fragmentManager = getChildFragmentManager();
        // If the child manager already has a fragment in the container, for example one restored
        // after recreation, adding another would stack a second list.
        if (fragmentManager.findFragmentById(R.id.conversationlist) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.conversationlist, fragment);
        transaction.commit();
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

    }

    @Override
    public void hideLoading() {

    }
}

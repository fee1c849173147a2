/*
 * Shows system notifications by placing a ConversationFragment for the SYSTEM conversation type,
 * titled 系统通知, into the content frame through the child fragment manager. initView also reads the
 * stored login info and, when it holds an app user, subscribes a string consumer on RxBus.
 */
package com.sydatra.ttcc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.Consumer;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RxBus;
import unnamed.UserPresenter;

public class FgSystemMessage extends BaseBindingFragment<UserPresenter> implements LoginResultView {


    @BindView(R.id.content)
    public FrameLayout content;

    public LoginBean loginBean;


    public static FgSystemMessage newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType",pageType);
        FgSystemMessage fragment = new FgSystemMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_system_message;
    }

    @Override
    public void initView(View view) {
        // Read from stored preferences rather than from a network result; a null bean or a missing
        // app user skips the RxBus subscription.
        loginBean = PrefsStore.getLoginInfo();
        if (null != loginBean && null != loginBean.getAppUser()) {
            RxBus.getInstance().subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                }
            });


        }

        ConversationFragment fragment = new ConversationFragment();
        // initConversation is called before the transaction, while the conversation fragment is
        // not yet attached.
        fragment.initConversation(
                "系统通知",
                Conversation.ConversationType.SYSTEM,
                null
        );


        // Using the child fragment manager ties the conversation's lifecycle to this fragment, and
        // replace swaps out any fragment already in R.id.content instead of stacking a second one;
        // commit schedules the change rather than running it at once.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();


    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }





}

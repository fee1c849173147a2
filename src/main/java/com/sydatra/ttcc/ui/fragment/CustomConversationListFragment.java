/*
 * Routes taps in the conversation list. Position -1 only triggers a list refresh. System
 * conversations with fixed target ids open their own screens or a VIP prompt, and any other system
 * conversation opens a chat. Every non-system conversation opens only if
 * DialogHelper.checkWechatAuth returns true, and then goes to the default handling unless a config
 * flag shows a dialog instead. The adapter created in onResolveAdapter is kept so a click can map
 * its position to a Conversation.
 */
package com.sydatra.ttcc.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.im.GatheringActivity;
import com.sydatra.ttcc.ui.activity.SystemMsgActivity;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import unnamed.Consumer;
import unnamed.RouterHub;
import unnamed.ConversationTagAdapter;
import unnamed.DialogHelper;
import unnamed.UserActions;
import unnamed.UiDialogUtils;
import unnamed.ConversationRefresher;

public class CustomConversationListFragment extends ConversationListFragment {
    /**
     * Assigned in onResolveAdapter; onItemClick reads it to find the tapped conversation.
     */
    public ConversationTagAdapter conversationAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);


        return convertView;

    }

    /**
     * The context of the last tapped row; it is cast to Activity or BaseActivity for dialogs and
     * used to start activities.
     */
    public Context clickContext;

    @Override
    public void onItemClick(View view, ViewHolder viewHolder, int position) {

        // A -1 position asks ConversationRefresher to refresh and ignores the result string.
        if (position == -1) {
            ConversationRefresher.getInstance().refresh(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {

                }
            });
            return;
        }
        if (position >= 0) {
            clickContext = viewHolder.getContext();


            // mCore is the underlying IM Conversation; its type and target id decide the route
            // below.
            Conversation conversation = conversationAdapter.getItem(position).mCore;


            if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM) {


                if (conversation.getTargetId().equals("谁看过我")) {

                    // Unread status is cleared before the VIP check, so the badge goes away even
                    // when a non-VIP only sees the prompt.
                    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, conversation.getTargetId(), null);

                    // VIP state must be above 1; a value of 0 or 1 gets the prompt instead of the
                    // page.
                    if (UserActions.getInstance().getLoginBean().getAppUser().getVipState() > 1) {
                        //VIP跳转
                        RouterHub.getInstance().build("/ui/user/LookMeActivity").navigation();
                    } else {
                        //非vip提示开通
                        UiDialogUtils.showTwoButtonDialog((Activity) clickContext, "温馨提示", "此功能目前只对会员开放，是否开通会员", "取消",
                                "开通会员", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                                    }
                                });
                    }
                } else if (conversation.getTargetId().equals("系统通知")) {
                    Intent intent = new Intent(clickContext, SystemMsgActivity.class);
                    // The activity receives the lower-case name of the SYSTEM type, and the target
                    // id as both targetId and title.
                    intent.putExtra("ConversationType", Conversation.ConversationType.SYSTEM.getName().toLowerCase());
                    intent.putExtra("targetId", conversation.getTargetId());
                    intent.putExtra("title", conversation.getTargetId());
                    clickContext.startActivity(intent);
                } else if (conversation.getTargetId().equals("同城日记")) {//同城日记
                    RouterHub.getInstance().build("/ui/SameCityActivity").navigation();
                } else if (conversation.getTargetId().equals("im_match_id")) {
                    startActivity(new Intent(requireContext(), GatheringActivity.class));

                } else {
                    // Any other system id opens a chat, with the target id passed as both of the
                    // first two arguments.
                    ChartActivity.startChat(clickContext, conversation.getTargetId(), conversation.getTargetId(), "2", "");
                }
            } else {
                // When checkWechatAuth returns false, nothing else happens on this tap.
                if (DialogHelper.getInstance().checkWechatAuth(((BaseActivity) clickContext))) {
                    // A missing global config, or any isPopup value other than 1, falls through to
                    // the library's default opening of the conversation.
                    if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogHelper.getInstance().showServiceWechatDialog(((BaseActivity) clickContext));
                    } else {
                        super.onItemClick(view, viewHolder, position);

                    }
                }
            }

        }


    }

    @NonNull
    @Override
    public ConversationListAdapter onResolveAdapter() {
        // The adapter is created and stored in one step so that onItemClick always reads the
        // adapter the list actually shows.
        return conversationAdapter = new ConversationTagAdapter();
    }
}

// Stand-in for RongCloud IM kit (io.rong.imkit.conversationlist.ConversationListFragment), not the
// vendor's code: written from the app's calls.
package io.rong.imkit.conversationlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.KitResources;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/** The current user's conversations, latest first; it follows the IM's changes while shown. */
public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private final Runnable reload = this::reload;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // the app's id for the list, if it has one (rc_conversation_list)
        list.setId(KitResources.id(inflater.getContext(), "rc_conversation_list"));
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = onResolveAdapter();
        adapter.setItemClickListener(this::onItemClick);
        list.setAdapter(adapter);
        LocalMessageStore.get().addChangeListener(reload);
        reload();
        return list;
    }

    @Override
    public void onDestroyView() {
        LocalMessageStore.get().removeChangeListener(reload);
        super.onDestroyView();
    }

    @NonNull
    public ConversationListAdapter onResolveAdapter() {
        return new ConversationListAdapter();
    }

    /**
     * Opens the conversation: a view intent for rong://{package}/conversation/{type}?targetId=..&title=..
     * within the app, which also carries targetId, title and ConversationType as extras.
     */
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
        Conversation conversation = adapter.getItem(position).mCore;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        String title = user != null && user.getName() != null ? user.getName() : conversation.getTargetId();
        String type = conversation.getConversationType().getName();
        Uri uri = new Uri.Builder().scheme("rong").authority(view.getContext().getPackageName())
                .appendPath("conversation").appendPath(type)
                .appendQueryParameter("targetId", conversation.getTargetId())
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(view.getContext().getPackageName());
        intent.putExtra("targetId", conversation.getTargetId());
        intent.putExtra("title", title);
        intent.putExtra("ConversationType", type);
        view.getContext().startActivity(intent);
    }

    private void reload() {
        if (adapter == null) {
            return;
        }
        List<BaseUiConversation> rows = new ArrayList<>();
        for (Conversation conversation : LocalMessageStore.get().getConversations()) {
            rows.add(new BaseUiConversation(conversation));
        }
        adapter.setDataCollection(rows);
    }
}

// Stand-in for RongCloud IM kit (io.rong.imkit.conversation.ConversationFragment), not the vendor's
// code: written from the app's calls.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.KitResources;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * One conversation of the current user: its messages and a text input that sends through
 * {@link IMCenter}. The view is the app's layout rc_conversation_fragment with a RecyclerView
 * rc_message_list and, for input, an EditText rc_edit_text and a send view rc_send_button. The
 * conversation is the one {@link #initConversation} names, else the one the host activity's intent
 * names (extras targetId and ConversationType, or a rong:// link). Received messages are marked
 * read while it is shown.
 */
public class ConversationFragment extends Fragment {
    protected MessageListAdapter mAdapter;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private RecyclerView list;
    private final Runnable reload = this::reload;

    public void initConversation(String targetId, Conversation.ConversationType type, Bundle bundle) {
        this.targetId = targetId;
        this.conversationType = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (targetId == null) {
            readConversationFrom(requireActivity().getIntent());
        }
        View view = inflater.inflate(KitResources.layout(context, "rc_conversation_fragment"), container, false);
        list = view.findViewById(KitResources.id(context, "rc_message_list"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        mAdapter = onResolveAdapter();
        list.setAdapter(mAdapter);

        EditText input = view.findViewById(KitResources.id(context, "rc_edit_text"));
        View send = view.findViewById(KitResources.id(context, "rc_send_button"));
        if (input != null && send != null) {
            send.setOnClickListener(v -> {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim()) || targetId == null) {
                    return;
                }
                IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                        null, null, null);
                input.setText("");
            });
        }
        LocalMessageStore.get().addChangeListener(reload);
        reload();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (targetId != null) {
            LocalMessageStore.get().markRead(conversationType, targetId);
        }
    }

    @Override
    public void onDestroyView() {
        LocalMessageStore.get().removeChangeListener(reload);
        super.onDestroyView();
    }

    public MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter();
    }

    private void readConversationFrom(Intent intent) {
        String type = intent.getStringExtra("ConversationType");
        targetId = intent.getStringExtra("targetId");
        Uri data = intent.getData();
        if (targetId == null && data != null) {
            targetId = data.getQueryParameter("targetId");
            type = data.getLastPathSegment();
        }
        conversationType = Conversation.ConversationType.PRIVATE;
        if (type != null) {
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.getName().equals(type.toLowerCase(Locale.ROOT))) {
                    conversationType = t;
                }
            }
        }
    }

    private void reload() {
        if (mAdapter == null || targetId == null) {
            return;
        }
        List<UiMessage> rows = new ArrayList<>();
        for (Message message : LocalMessageStore.get().getMessages(conversationType, targetId)) {
            rows.add(new UiMessage(message));
        }
        boolean grew = rows.size() > mAdapter.getItemCount();
        mAdapter.setData(rows);
        if (grew && !rows.isEmpty()) {
            list.scrollToPosition(rows.size() - 1);
        }
        if (isResumed()) {
            LocalMessageStore.get().markRead(conversationType, targetId);
        }
    }
}

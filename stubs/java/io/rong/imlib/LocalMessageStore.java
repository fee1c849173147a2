// Stand-in for RongCloud IM, not the vendor's code: the in-memory message store behind RongIMClient,
// IMCenter and RongIM (no server here).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReadReceiptMessage;

/**
 * Every user's conversations, kept in memory for the life of the process (the start command keeps
 * them between runs through toJson/loadJson). A private or system message sent
 * by the current user is stored on the sender's side (direction SEND) and delivered to the target
 * user's side (direction RECEIVE, unread) as a copy decoded from the content's own encoding. Only the current user's side is shown; what reaches the current user goes to the
 * {@link IncomingHandler}, at once, or when that user next signs in (offline messages).
 * Listeners and callbacks run on the main thread.
 */
public final class LocalMessageStore {

    /** The UI kit's hooks for a message that reaches the current user. */
    public interface IncomingHandler {
        /** Whether to store the received message. */
        boolean insert(Message message);

        /** The message has arrived (stored or not). */
        void received(Message message);
    }

    private static final LocalMessageStore INSTANCE = new LocalMessageStore();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static LocalMessageStore get() {
        return INSTANCE;
    }

    /** Runs the task on the main thread, after the current one. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    // owner user id -> conversation key -> messages in sending order
    private final Map<String, Map<String, List<Message>>> messages = new HashMap<>();
    // owner user id -> messages delivered while that user was not signed in, not yet handed over
    private final Map<String, List<Message>> offline = new HashMap<>();
    private final Set<Class<? extends MessageContent>> registered = new HashSet<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private String currentUserId = "";
    private int lastMessageId;
    private long lastSentTime;
    private IncomingHandler incomingHandler;

    private LocalMessageStore() {
    }

    /** Switches the side that is shown; null means nobody is signed in. */
    public void setCurrentUserId(String userId) {
        List<Message> arrived;
        IncomingHandler handler;
        synchronized (this) {
            currentUserId = userId == null ? "" : userId;
            arrived = offline.remove(currentUserId);
            handler = incomingHandler;
        }
        if (arrived != null && handler != null) {
            for (Message m : arrived) {
                post(() -> handler.received(m));
            }
        }
        notifyChanged();
    }

    /** The app's own message types, which the SDK may send once registered. */
    public synchronized void registerTypes(List<Class<? extends MessageContent>> types) {
        registered.addAll(types);
    }

    /** Whether the SDK may send this content: the kit's own types ("rc:" tags) or a registered one. */
    public synchronized boolean isRegistered(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null || tag.value().startsWith("rc:") || registered.contains(content.getClass());
    }

    public synchronized void setIncomingHandler(IncomingHandler handler) {
        incomingHandler = handler;
    }

    /** Called on the main thread after any change to the current user's messages. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /**
     * Sends the message from the current user: fills in its id, UId, sender, direction, status and
     * time, stores it when its type is stored (and insertLocal), and delivers it to the target.
     */
    public void send(Message message, boolean insertLocal, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        if (content == null || message.getConversationType() == null || message.getTargetId() == null) {
            if (callback != null) {
                post(() -> callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.STORED | MessageTag.COUNTED : tag.flag();
        String sender;
        synchronized (this) {
            sender = currentUserId;
            message.setMessageId(++lastMessageId);
            message.setUId(UUID.randomUUID().toString());
            message.setSenderUserId(sender);
            message.setObjectName(tag == null ? content.getClass().getSimpleName() : tag.value());
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENDING);
            // the server's send times, each after the last, so the latest is first within a millisecond too
            lastSentTime = Math.max(System.currentTimeMillis(), lastSentTime + 1);
            message.setSentTime(lastSentTime);
            if ((flag & MessageTag.STORED) != 0 && insertLocal) {
                list(sender, message.getConversationType(), message.getTargetId()).add(message);
            }
        }
        if (callback != null) {
            post(() -> callback.onAttached(message));
        }
        message.setSentStatus(Message.SentStatus.SENT);
        if (content instanceof ReadReceiptMessage) {
            markSentRead(sender, message.getTargetId(), ((ReadReceiptMessage) content).getLastMessageSendTime());
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                || message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            MessageContent received = transmit(content);
            if (received != null) {
                deliver(message, received, flag);
            }
        }
        if (callback != null) {
            post(() -> callback.onSuccess(message));
        }
        notifyChanged();
    }

    /** The current user's messages in this conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        return new ArrayList<>(list(currentUserId, type, targetId));
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        int count = 0;
        for (Message m : list(currentUserId, type, targetId)) {
            if (isUnread(m)) {
                count++;
            }
        }
        return count;
    }

    /** Marks the current user's received messages here as read; tells whether any was unread. */
    public boolean markRead(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        synchronized (this) {
            for (Message m : list(currentUserId, type, targetId)) {
                if (m.getReceivedStatus() != null && !m.getReceivedStatus().isRead()) {
                    m.getReceivedStatus().setRead();
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyChanged();
        }
        return changed;
    }

    /**
     * The user info that the user's latest message to the current user carries, or null (the
     * kit's store of the user info that arrived with messages).
     */
    public synchronized UserInfo attachedUserInfo(String userId) {
        Map<String, List<Message>> own = messages.get(currentUserId);
        UserInfo found = null;
        for (List<Message> list : own == null ? new ArrayList<List<Message>>() : own.values()) {
            for (Message m : list) {
                UserInfo info = m.getContent().getUserInfo();
                if (userId.equals(m.getSenderUserId()) && info != null && userId.equals(info.getUserId())) {
                    found = info;
                }
            }
        }
        return found;
    }

    /** The current user's conversations, latest first. */
    public synchronized List<Conversation> getConversations() {
        List<Conversation> result = new ArrayList<>();
        Map<String, List<Message>> own = messages.get(currentUserId);
        if (own == null) {
            return result;
        }
        for (List<Message> list : own.values()) {
            if (list.isEmpty()) {
                continue;
            }
            Message last = list.get(list.size() - 1);
            int unread = 0;
            for (Message m : list) {
                if (isUnread(m)) {
                    unread++;
                }
            }
            result.add(new Conversation(last.getConversationType(), last.getTargetId(), last.getContent(),
                    last.getSentTime(), unread));
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    /** Merges the entries into every copy of the message; null when done, else why not. */
    public RongIMClient.ErrorCode updateExpansion(String uId, Map<String, String> entries) {
        if (uId == null || entries == null) {
            return RongIMClient.ErrorCode.PARAMETER_ERROR;
        }
        List<Message> copies = new ArrayList<>();
        synchronized (this) {
            for (Map<String, List<Message>> own : messages.values()) {
                for (List<Message> list : own.values()) {
                    for (Message m : list) {
                        if (uId.equals(m.getUId())) {
                            copies.add(m);
                        }
                    }
                }
            }
            if (copies.isEmpty()) {
                return RongIMClient.ErrorCode.MESSAGE_NOT_FOUND;
            }
            if (!copies.get(0).isCanIncludeExpansion()) {
                return RongIMClient.ErrorCode.EXPANSION_NOT_ALLOWED;
            }
            for (Message m : copies) {
                Map<String, String> merged = m.getExpansion() == null ? new HashMap<>() : m.getExpansion();
                merged.putAll(entries);
                m.setExpansion(merged);
            }
        }
        notifyChanged();
        return null;
    }

    private void deliver(Message sent, MessageContent content, int flag) {
        String receiver = sent.getTargetId();
        Message copy = Message.obtain(sent.getSenderUserId(), sent.getConversationType(), content);
        copy.setMessageId(nextId());
        copy.setUId(sent.getUId());
        copy.setSenderUserId(sent.getSenderUserId());
        copy.setObjectName(sent.getObjectName());
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setReceivedStatus(new Message.ReceivedStatus((flag & MessageTag.COUNTED) == 0));
        copy.setSentTime(sent.getSentTime());
        copy.setCanIncludeExpansion(sent.isCanIncludeExpansion());
        IncomingHandler handler;
        boolean toCurrent;
        synchronized (this) {
            handler = incomingHandler;
            toCurrent = receiver.equals(currentUserId);
        }
        boolean insert = (flag & MessageTag.STORED) != 0 && (!toCurrent || handler == null || handler.insert(copy));
        if (insert) {
            synchronized (this) {
                list(receiver, copy.getConversationType(), copy.getTargetId()).add(copy);
            }
        }
        if (toCurrent && handler != null) {
            post(() -> handler.received(copy));
        } else if (!toCurrent && insert) {
            synchronized (this) {
                offline.computeIfAbsent(receiver, k -> new ArrayList<>()).add(copy);
            }
        }
    }

    /** The receiver read everything the sender sent up to that time. */
    private void markSentRead(String reader, String sender, long upTo) {
        synchronized (this) {
            for (Message m : list(sender, Conversation.ConversationType.PRIVATE, reader)) {
                if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentTime() <= upTo) {
                    m.setSentStatus(Message.SentStatus.READ);
                }
            }
        }
    }

    /**
     * The content as the receiver gets it: decoded from its encoding by its (byte[]) constructor
     * (the same object when the type has none); null when it cannot be decoded, so it is lost.
     */
    private static MessageContent transmit(MessageContent content) {
        try {
            return decode(content.getClass(), content.encode());
        } catch (NoSuchMethodException e) {
            return content;
        }
    }

    /** The content of this type decoded from its encoding; null when that fails. */
    private static MessageContent decode(Class<? extends MessageContent> type, byte[] data) throws NoSuchMethodException {
        Constructor<? extends MessageContent> decoder = type.getDeclaredConstructor(byte[].class);
        try {
            decoder.setAccessible(true);
            return decoder.newInstance((Object) data);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            Log.w("LocalMessageStore", "cannot decode " + type.getName(), e);
            return null;
        }
    }

    /**
     * Every user's messages as JSON, each content as its own encode() with its type: the start
     * command keeps them between runs.
     */
    public synchronized String toJson() {
        List<Saved> saved = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Message>>> own : messages.entrySet()) {
            for (List<Message> list : own.getValue().values()) {
                for (Message m : list) {
                    Saved one = new Saved();
                    one.owner = own.getKey();
                    one.type = m.getConversationType().name();
                    one.targetId = m.getTargetId();
                    one.id = m.getMessageId();
                    one.uId = m.getUId();
                    one.sender = m.getSenderUserId();
                    one.objectName = m.getObjectName();
                    one.direction = m.getMessageDirection();
                    one.sentStatus = m.getSentStatus();
                    one.read = m.getReceivedStatus() == null ? null : m.getReceivedStatus().isRead();
                    one.sentTime = m.getSentTime();
                    one.canIncludeExpansion = m.isCanIncludeExpansion();
                    one.expansion = m.getExpansion();
                    List<Message> waiting = offline.get(own.getKey());
                    one.offline = waiting != null && waiting.contains(m);
                    one.contentType = m.getContent().getClass().getName();
                    one.content = Base64.encodeToString(m.getContent().encode(), Base64.NO_WRAP);
                    saved.add(one);
                }
            }
        }
        return new Gson().toJson(saved);
    }

    /**
     * Puts back the messages toJson wrote, in place of those kept; each content is decoded by its
     * type's (byte[]) constructor, and one that has none is lost.
     */
    public void loadJson(String json) {
        List<Saved> saved = new Gson().fromJson(json, new TypeToken<List<Saved>>() { }.getType());
        synchronized (this) {
            messages.clear();
            offline.clear();
            for (Saved one : saved) {
                MessageContent content;
                try {
                    content = decode(Class.forName(one.contentType).asSubclass(MessageContent.class),
                            Base64.decode(one.content, Base64.NO_WRAP));
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                    content = null;
                }
                if (content == null) {
                    continue;
                }
                Conversation.ConversationType type = Conversation.ConversationType.valueOf(one.type);
                Message m = Message.obtain(one.targetId, type, content);
                m.setMessageId(one.id);
                m.setUId(one.uId);
                m.setSenderUserId(one.sender);
                m.setObjectName(one.objectName);
                m.setMessageDirection(one.direction);
                m.setSentStatus(one.sentStatus);
                m.setReceivedStatus(one.read == null ? null : new Message.ReceivedStatus(one.read));
                m.setSentTime(one.sentTime);
                m.setCanIncludeExpansion(one.canIncludeExpansion);
                if (one.expansion != null) {
                    m.setExpansion(one.expansion);
                }
                list(one.owner, type, one.targetId).add(m);
                if (one.offline) {
                    offline.computeIfAbsent(one.owner, k -> new ArrayList<>()).add(m);
                }
                lastMessageId = Math.max(lastMessageId, one.id);
            }
        }
        notifyChanged();
    }

    /** One kept message as plain data. */
    private static final class Saved {
        String owner;
        String type;
        String targetId;
        int id;
        String uId;
        String sender;
        String objectName;
        Message.MessageDirection direction;
        Message.SentStatus sentStatus;
        Boolean read;
        long sentTime;
        boolean canIncludeExpansion;
        Map<String, String> expansion;
        boolean offline;
        String contentType;
        String content;
    }

    private synchronized int nextId() {
        return ++lastMessageId;
    }

    private static boolean isUnread(Message m) {
        return m.getReceivedStatus() != null && !m.getReceivedStatus().isRead();
    }

    private List<Message> list(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, List<Message>> own = messages.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            messages.put(owner, own);
        }
        String key = type.name() + "/" + targetId;
        List<Message> list = own.get(key);
        if (list == null) {
            list = new ArrayList<>();
            own.put(key, list);
        }
        return list;
    }

    /** Tells the change listeners (on the main thread) that what the IM shows has changed. */
    public void notifyChanged() {
        post(() -> {
            for (Runnable listener : changeListeners) {
                listener.run();
            }
        });
    }
}

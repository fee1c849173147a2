// Stand-in for RongCloud IM kit (io.rong.imkit.IMCenter), not the vendor's code: written from the app's calls.
package io.rong.imkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * The UI kit's side of the IM: sends through the app's {@link MessageInterceptor} and hands the
 * messages that reach the current user to the receive listeners.
 */
public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private volatile MessageInterceptor interceptor;

    private IMCenter() {
        LocalMessageStore.get().setIncomingHandler(new LocalMessageStore.IncomingHandler() {
            @Override
            public boolean insert(Message m) {
                MessageInterceptor i = interceptor;
                return i == null || !i.interceptOnInsertIncomingMessage(m.getConversationType(), m.getTargetId(),
                        m.getSenderUserId(), m.getReceivedStatus(), m.getContent(), m.getSentTime());
            }

            @Override
            public void received(Message m) {
                MessageInterceptor i = interceptor;
                if (i != null && i.interceptReceivedMessage(m, 0, false, false)) {
                    return;
                }
                for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
                    listener.onReceived(m, 0, false, false);
                }
            }
        });
    }

    /**
     * Sends the message unless the interceptor drops it; the callback hears of it being stored and
     * sent. The push texts would go to an offline receiver's notification, which this IM has not.
     * An app type not registered (RongIMClient.registerMessageType) fails.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (message.getContent() != null && !LocalMessageStore.get().isRegistered(message.getContent())) {
            if (callback != null) {
                LocalMessageStore.post(() -> callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        MessageInterceptor i = interceptor;
        if (i != null && i.interceptOnSendMessage(message)) {
            return;
        }
        boolean insert = i == null || !i.interceptOnInsertOutgoingMessage(message.getConversationType(),
                message.getTargetId(), Message.SentStatus.SENDING, message.getContent(), System.currentTimeMillis());
        LocalMessageStore.get().send(message, insert, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                MessageInterceptor after = interceptor;
                if (after != null) {
                    after.interceptOnSentMessage(m);
                }
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }

    /** One interceptor at a time; null removes it. */
    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }
}

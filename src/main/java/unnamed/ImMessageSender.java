package unnamed;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Sends the chat's text messages and keeps the listener told about the chat's text input.
 */
public class ImMessageSender {

    public interface InputListener {
        void onInput(String text);
    }

    public static volatile ImMessageSender instance;
    public InputListener inputListener;

    public static ImMessageSender getInstance() {
        if (instance == null) {
            synchronized (ImMessageSender.class) {
                if (instance == null) {
                    instance = new ImMessageSender();
                }
            }
        }
        return instance;
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /**
     * Sends text to targetId; it passes the chat's message interceptor like any typed message.
     */
    public void sendTextMessage(String targetId, Conversation.ConversationType type, String text) {
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }
}

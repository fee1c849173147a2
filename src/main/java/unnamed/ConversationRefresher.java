package unnamed;

import io.rong.imlib.LocalMessageStore;

/**
 * Redraws the IM conversation list from the IM's current state, then tells the callback.
 */
public class ConversationRefresher {
    private static final ConversationRefresher INSTANCE = new ConversationRefresher();

    public static ConversationRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh(Consumer<String> callback) {
        LocalMessageStore.get().notifyChanged();
        LocalMessageStore.post(() -> {
            try {
                callback.accept("refresh");
            } catch (Throwable e) {
                UiDialogUtils.logWarning("refresh: " + e);
            }
        });
    }
}

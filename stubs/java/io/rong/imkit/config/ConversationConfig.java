// Stand-in for RongCloud IM kit (io.rong.imkit.config.ConversationConfig), not the vendor's code:
// written from the app's calls.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.PlainMessageItemProvider;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

/** Which provider draws which message content: the app's first, then the kit's plain ones. */
public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();
    private final List<BaseMessageItemProvider<?>> plainProviders = Arrays.<BaseMessageItemProvider<?>>asList(
            new PlainMessageItemProvider(TextMessage.class),
            new PlainMessageItemProvider(InformationNotificationMessage.class),
            new PlainMessageItemProvider(LocationMessage.class),
            new PlainMessageItemProvider(MessageContent.class));

    /** Adds the app's provider; one of the same class added before is replaced. */
    public synchronized void addMessageProvider(BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == provider.getClass()) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** All providers in the order they are asked; a row's view type is its provider's index here. */
    public synchronized List<BaseMessageItemProvider<?>> getMessageProviders() {
        List<BaseMessageItemProvider<?>> all = new ArrayList<>(providers);
        all.addAll(plainProviders);
        return all;
    }

    public BaseMessageItemProvider<?> findMessageProvider(MessageContent content) {
        for (BaseMessageItemProvider<?> provider : getMessageProviders()) {
            if (provider.isMessageViewType(content)) {
                return provider;
            }
        }
        throw new IllegalStateException("no provider for " + content);
    }
}

package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's text event bus: the subscribers of text events, kept for the process.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final List<Consumer<String>> subscribers = new CopyOnWriteArrayList<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(Consumer<String> consumer) {
        subscribers.add(consumer);
    }
}

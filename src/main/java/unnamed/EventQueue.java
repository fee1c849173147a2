/*
 * Keeps a bounded FIFO buffer of events that is shared through the singleton held in
 * Event.instance. enqueue wraps each value in a type-0 Event and evicts the oldest entry past 100.
 * drainItems swaps in a fresh list, so a consumer takes every pending event at once while
 * producers keep adding to the new list.
 */
package unnamed;

import java.util.LinkedList;

public class EventQueue {
    public LinkedList<Event> items = new LinkedList<>();

    public synchronized LinkedList<Event> drainItems() {
        // The returned list is no longer referenced by the queue, so the caller can iterate it
        // without holding the lock.
        LinkedList<Event> drained = this.items;
        this.items = new LinkedList<>();
        return drained;
    }

    public synchronized int size() {
        return this.items.size();
    }

    public synchronized void enqueue(Object data) {
        this.items.add(new Event(0, data));
        this.trimToLimit();
    }

    // Drops the oldest item once more than 100 are queued.
    public final void trimToLimit() {
        // Each enqueue adds one item, so removing one keeps the size at 100 at most; the 101st add
        // evicts the first.
        if (this.items.size() > 100) {
            this.items.removeFirst();
        }
    }

    public static class Event {
        public static final EventQueue instance = new EventQueue();

        public int type;
        public Object payload;
        public String tag;

        public Event(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }

        public static EventQueue getInstance() {
            return instance;
        }
    }

    public static EventQueue getInstance() {
        return Event.getInstance();
    }
}

/*
 * Wraps one TaskItem together with its dispatcher as a Runnable. Whichever thread runs it hands
 * the item to dispatchItem.
 */
package unnamed;

public class DispatchTask implements Runnable {

    public final TaskDispatcher dispatcher;
    public final TaskDispatcher.TaskItem item;

    public DispatchTask(TaskDispatcher dispatcher, TaskDispatcher.TaskItem item) {

        this.dispatcher = dispatcher;
        this.item = item;

    }

    @Override
    public void run() {

        this.dispatcher.dispatchItem(this.item);
    }
}

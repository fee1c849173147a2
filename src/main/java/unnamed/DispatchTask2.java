/*
 * Runnable that hands a request to its dispatcher and then reports the tag as finished through
 * Dispatcher.finish.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {

    public final Dispatcher owner;
    public final Request2 request;
    public final String tag;

    public DispatchTask2(Dispatcher owner, Request2 request, String tag) {
        this.owner = owner;
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void run() {
        owner.dispatch(request);
        // Reached only after dispatch returns normally.
        Dispatcher.finish(owner, tag);
    }
}

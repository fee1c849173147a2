/*
 * Runnable that calls Presenter.refresh on the Presenter given at construction.
 */
package unnamed;

public class RunnableDelegate implements Runnable {
    public final Presenter owner;

    public RunnableDelegate(Presenter view) {
        this.owner = view;
    }

    @Override
    public void run() {
        Presenter.refresh(this.owner);
    }
}

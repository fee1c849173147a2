/*
 * Callback that receives a value through accept, with an onReady hook that does nothing by
 * default.
 */
package unnamed;

public abstract class ValueCallback2<S> {
    public void onReady() {

    }

    public abstract void accept(S s);
}

/*
 * An Observable holding one fixed value. Each subscriber receives a ScalarEmitter as its
 * subscription before run is called on it, and get returns the same value synchronously.
 */
package unnamed;

public final class ScalarSource extends Observable implements Supplier {

    public final Object value;

    public ScalarSource(Object t) {
        this.value = t;
    }

    @Override
    public void subscribeActual(Observer s) {
        ScalarEmitter ses = new ScalarEmitter(s, value);
        s.onSubscribe(ses);
        ses.run();
    }

    @Override
    public Object get() {
        return value;
    }
}

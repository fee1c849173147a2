/*
 * Abstract observer base that is also an AtomicInteger; offer is final and always throws
 * UnsupportedOperationException, so no subclass accepts values through it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractOfferQueue<T> extends AtomicInteger implements DisposableObserver<T> {

    public static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}

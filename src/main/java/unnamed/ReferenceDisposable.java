/*
 * Disposable that holds one non-null value in an AtomicReference and releases it at most once when
 * disposed; a null reference means disposed.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
  public static final long serialVersionUID = 6537757548749041217L;
  
  public ReferenceDisposable(T value) {
    // A null value is rejected with a NullPointerException, so a new instance never starts out
    // disposed.
    super(Objects.requireNonNull(value, "value is null"));
  }
  
  public final boolean isDisposed() {
    return get() == null;
  }
  
  @Override
  public final void dispose() {
    if(get() != null) {
      // getAndSet lets only one of several concurrent dispose calls see the old value, so
      // releaseValue runs at most once. The plain get beforehand skips the atomic write once
      // already disposed.
      T previous = getAndSet(null);
      
      if(previous != null) {
        releaseValue(previous);
      }
    }
  }
  
  public abstract void releaseValue(T val);
}

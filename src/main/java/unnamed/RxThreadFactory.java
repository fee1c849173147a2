/*
 * ThreadFactory that names threads prefix-N, using its own AtomicLong as the counter, and gives
 * each one a fixed priority and daemon flag. Daemon threads are created as NamedThread, the others
 * as plain Thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
  public static final long serialVersionUID = -7789753024099756196L;

  public final String prefix;

  public final int priority;
  public final boolean daemon;
  
  public RxThreadFactory(String prefix) {
    // Defaults to normal priority and non-daemon threads.
    this(prefix, Thread.NORM_PRIORITY);
  }
  
  public RxThreadFactory(String prefix, int priority) {
    this(prefix, priority, false);
  }
  
  public RxThreadFactory(String prefix, int priority, boolean daemon) {
    this.prefix = prefix;
    this.priority = priority;
    this.daemon = daemon;
  }
  
  @Override
  public Thread newThread(Runnable r) {
    // incrementAndGet makes names unique within one factory even across threads; the first thread
    // from prefix "io" is named "io-1".
    String name = prefix + '-' + incrementAndGet();

    Thread t;
    if (daemon) {
      t = new NamedThread(r, name);
    } else {
      t = new Thread(r, name);
    }
    
    // setPriority throws IllegalArgumentException if priority lies outside Thread's allowed range,
    // so a bad value only fails here, when a thread is created.
    t.setPriority(priority);
    t.setDaemon(daemon);
    return t;
  }
  
  @Override
  public String toString() {
    return "RxThreadFactory[" + prefix + "]";
  }
  
  /**
   * Only marks daemon threads by type; it adds no behaviour to Thread.
   */
  public static final class NamedThread extends Thread {

    public NamedThread(Runnable r, String name) {
      super(r, name);
    }
  }
}

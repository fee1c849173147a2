package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A source of frame buffers backed by a {@link Surface}.
 */
public interface VideoOutput {

  /** Registers a listener that is invoked on the given executor. */
  void setFrameListener(FrameListener listener, Executor executor);

  /** Removes the registered listener. */
  void clearFrameListener();

  CodecBuffer acquireLatestBuffer();

  CodecBuffer acquireNextBuffer();

  int getFormat();

  int getCapacity();

  int getWidth();

  int getHeight();

  Surface getSurface();

  void close();

  /** A listener notified with the output that has a frame available. */
  interface FrameListener {
    /**
     * Receives the output itself, so one listener can serve several outputs.
     */
    void onFrameAvailable(VideoOutput output);
  }
}

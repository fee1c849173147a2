package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class PlaybackException extends Exception {

    /** Represents the type of error. */
    public final int errorType;

    /**
     * For renderer errors (type 1), this is the renderer index. Unset (-1)
     * otherwise.
     */
    public final int rendererIndex;
    /** For renderer errors (type 1), this is the renderer format. */
    public final Format format;
    /**
     * For renderer errors (type 1), this is a rendererFormatSupport value.
     * Otherwise it is 4.
     */
    public final int rendererFormatSupport;

    /** Creates an instance with type 2. */
    public static PlaybackException createForUnexpected(RuntimeException cause) {
        return new PlaybackException(2, cause);
    }

    /** Creates an instance with type 0. */
    public static PlaybackException createForSource(IOException cause) {
        return new PlaybackException(0, cause);
    }

    /**
     * Creates an instance with type 1 and the renderer fields; the format support is 4 when the
     * format is null.
     */
    public static PlaybackException createForRenderer(
            Exception cause,
            int rendererIndex,
            Format rendererFormat,
            int rendererFormatSupport) {
        return new PlaybackException(
                1,
                cause,
                rendererIndex,
                rendererFormat,
                rendererFormat == null ? 4 : rendererFormatSupport);
    }

    public static PlaybackException fromOutOfMemory(OutOfMemoryError cause) {
        return new PlaybackException(4, cause);
    }

    public PlaybackException(
            int errorType,
            Throwable cause,
            int rendererIndex,
            Format rendererFormat,
            int rendererFormatSupport) {
        super(cause);
        this.errorType = errorType;
        this.rendererIndex = rendererIndex;
        this.format = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        SystemClock.elapsedRealtime();
    }
    public PlaybackException(int errorType, Throwable cause) {
        this(
                errorType,
                cause,
                /* rendererIndex= */ -1,
                /* rendererFormat= */ null,
                /* rendererFormatSupport= */ 4);
    }

}

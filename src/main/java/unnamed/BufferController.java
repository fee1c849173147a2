package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Decides when to start and keep loading media and when playback may begin; durations are in
 * microseconds.
 */
public interface BufferController {
    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

    long getBufferedUs();

    void onReleased();

    void onPrepared();

    void onStopped();

    Allocator getAllocator();

    void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroupArray,
                          TrackSelectorResult trackSelectorResult);

    boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering);

    boolean shouldStartLoading();
}

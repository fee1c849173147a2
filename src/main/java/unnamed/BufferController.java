/*
 * Declares the hooks a player uses for buffering decisions. They cover whether to keep loading or
 * start playback, given the buffered duration, speed and rebuffering state. They also cover
 * back-buffer retention, the shared allocator, and notices for prepare, track selection, stop and
 * release.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;

public interface BufferController {
    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

    long getBackBufferDurationUs();

    void onReleased();

    void onPrepared();

    void onStopped();

    Allocator getAllocator();

    void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroupArray,
                          TrackSelectionArray trackSelectorResult);

    boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering);

    boolean retainBackBufferFromKeyframe();
}

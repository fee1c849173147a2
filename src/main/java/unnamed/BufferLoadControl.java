/*
 * Decides, for an ExoPlayer player, when to keep loading media and when enough is buffered to
 * start playback. The constructor checks the millisecond limits against each other and converts
 * them once. onTracksSelected then fixes the byte budget and records whether a video track is
 * present. shouldContinueLoading and shouldStartPlayback compare the buffered duration and the
 * allocator's bytes against these limits. onPrepared, onStopped and onReleased clear the
 * per-playback state, and the last two also reset the shared allocator.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public class BufferLoadControl implements BufferController {
    public final DefaultAllocator allocator;
    public final long backBufferDurationUs;
    public final long bufferForPlaybackAfterRebufferUs;
    public final long bufferForPlaybackUs;
    /**
     * Set by onTracksSelected; chooses between the video and the audio minimum buffer.
     */
    public boolean hasVideoTrack;
    /**
     * Kept between calls, so loading goes on until the maximum buffer or the byte target is
     * reached, not just the minimum.
     */
    public boolean isBuffering;
    public final long maxBufferUs;
    public final long minBufferAudioUs;
    public final long minBufferVideoUs;
    public final boolean prioritizeTimeOverSize;
    public final boolean retainBackBufferFromKeyframe;
    /**
     * Zero until onTracksSelected runs, so before tracks are chosen the byte target counts as
     * already reached.
     */
    public int targetBufferSize;
    /**
     * -1 means the target is derived from the selected tracks.
     */
    public final int targetBufferBytesOverride;

    public BufferLoadControl() {
        // Allocator that trims on reset and uses 65536-byte segments.
        this(new DefaultAllocator(true, 65536));
    }

    @Deprecated
    public BufferLoadControl(DefaultAllocator allocator) {
        // Defaults are 15000 ms audio minimum, 50000 ms video minimum and maximum, 2500 ms before
        // starting and 5000 ms after a rebuffer. The byte target comes from the tracks, time is
        // prioritised over size, and there is no back buffer.
        this(allocator, 15000, 50000, 50000, 2500, 5000, -1, true, 0, false);
    }

    public BufferLoadControl(DefaultAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds, int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
        checkAtLeast(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        checkAtLeast(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        // Each minimum must cover both start thresholds, and the maximum must cover both minimums.
        // Any violated pair throws IllegalArgumentException naming the two values.
        checkAtLeast(minBufferAudioMs, bufferForPlaybackMs, "minBufferAudioMs", "bufferForPlaybackMs");
        checkAtLeast(minBufferVideoMs, bufferForPlaybackMs, "minBufferVideoMs", "bufferForPlaybackMs");
        checkAtLeast(minBufferAudioMs, bufferForPlaybackAfterRebufferMs, "minBufferAudioMs", "bufferForPlaybackAfterRebufferMs");
        checkAtLeast(minBufferVideoMs, bufferForPlaybackAfterRebufferMs, "minBufferVideoMs", "bufferForPlaybackAfterRebufferMs");
        checkAtLeast(maxBufferMs, minBufferAudioMs, "maxBufferMs", "minBufferAudioMs");
        checkAtLeast(maxBufferMs, minBufferVideoMs, "maxBufferMs", "minBufferVideoMs");
        checkAtLeast(backBufferDurationMs, 0, "backBufferDurationMs", "0");
        this.allocator = allocator;
        this.minBufferAudioUs = TimeUtil.toMillis(minBufferAudioMs);
        this.minBufferVideoUs = TimeUtil.toMillis(minBufferVideoMs);
        this.maxBufferUs = TimeUtil.toMillis(maxBufferMs);
        this.bufferForPlaybackUs = TimeUtil.toMillis(bufferForPlaybackMs);
        this.bufferForPlaybackAfterRebufferUs = TimeUtil.toMillis(bufferForPlaybackAfterRebufferMs);
        this.targetBufferBytesOverride = targetBufferBytes;
        this.prioritizeTimeOverSize = prioritizeTimeOverSizeThresholds;
        this.backBufferDurationUs = TimeUtil.toMillis(backBufferDurationMs);
        this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedUs, float playbackSpeed, boolean rebuffering) {
        // Buffered media time is converted to playout time; for example, 10 s buffered at speed
        // 2.0 plays for 5 s.
        long bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(bufferedUs, playbackSpeed);
        long minBufferUs = rebuffering ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        // Playback may start when no threshold is set or the threshold is met. Only when size is
        // not ranked below time can a full byte target also start it.
        return minBufferUs <= 0 || bufferedDurationUs >= minBufferUs
                || !this.prioritizeTimeOverSize && this.allocator.getTotalBytesAllocated() >= this.targetBufferSize;
    }

    @Override
    public void onPrepared() {
        reset(false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        this.hasVideoTrack = hasVideoTrackInSelection(renderers, trackSelections);
        int i = this.targetBufferBytesOverride;
        if (i == -1) {
            i = calculateTargetBufferSize(renderers, trackSelections);
        }
        // The chosen target is kept for the checks below and also handed to the allocator.
        this.targetBufferSize = i;
        this.allocator.setTargetBufferSize(i);
    }

    @Override
    public void onStopped() {
        reset(true);
    }

    @Override
    public void onReleased() {
        reset(true);
    }

    @Override
    public Allocator getAllocator() {
        return this.allocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        return this.backBufferDurationUs;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return this.retainBackBufferFromKeyframe;
    }

    /**
     * Sums a per-type byte budget over the renderers that have a selection at the same index. For
     * example, selected renderers of types 1 and 2 give 3538944 + 32768000 = 36306944 bytes.
     */
    public int calculateTargetBufferSize(Renderer[] renderers, TrackSelectionArray trackSelections) {
        int totalSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelections.get(i) != null) {
                totalSize += calculateTargetBufferBytes(renderers[i].getTrackType());
            }
        }
        return totalSize;
    }

    public static int calculateTargetBufferBytes(int trackType) {
        if (trackType == 0) {
            return 36438016;
        }
        switch (trackType) {
            case 1:
                return 3538944;
            case 2:
                return 32768000;
            case 3:
            case 4:
            case 5:
                return 131072;
            case 6:
                return 0;
            default:
                // Any track type outside 0 to 6 throws, so an unknown renderer type makes track
                // selection fail.
                throw new IllegalArgumentException();
        }
    }

    public static void checkAtLeast(int value, int required, String valueName, String requirementName) {
        Assertions.checkArgument(value >= required, valueName + " cannot be less than " + requirementName);
    }

    /**
     * Clears the byte target and the buffering flag; onPrepared passes false, so the allocator
     * keeps its memory.
     */
    public final void reset(boolean resetAllocator) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
        if (resetAllocator) {
            this.allocator.reset();
        }
    }

    public static boolean hasVideoTrackInSelection(Renderer[] renderers, TrackSelectionArray trackSelections) {
        for (int i = 0; i < renderers.length; i++) {
            // Type 2 with a non-null selection at the same index counts as video.
            if (renderers[i].getTrackType() == 2 && trackSelections.get(i) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldContinueLoading(long bufferedUs, float playbackSpeed) {
        boolean targetBufferSizeReached = this.allocator.getTotalBytesAllocated() >= this.targetBufferSize;
        long minBufferUs = this.hasVideoTrack ? this.minBufferVideoUs : this.minBufferAudioUs;
        // Above normal speed the minimum is converted to media time, capped at the max buffer.
        if (playbackSpeed > 1.0f) {
            // For example, a 15 s minimum at speed 2.0 becomes 30 s of media, unless maxBufferUs
            // is smaller.
            minBufferUs = Math.min(Util.getMediaDurationForPlayoutDuration(minBufferUs, playbackSpeed), this.maxBufferUs);
        }
        if (bufferedUs < minBufferUs) {
            // Below the minimum, loading continues when time is prioritised or bytes are still
            // short.
            this.isBuffering = this.prioritizeTimeOverSize || !targetBufferSizeReached;
        } else if (bufferedUs >= this.maxBufferUs || targetBufferSizeReached) {
            this.isBuffering = false;
        }
        return this.isBuffering;
    }
}

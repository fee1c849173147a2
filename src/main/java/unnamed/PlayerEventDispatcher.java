/*
 * Static versions of Player.EventListener callbacks, all with empty bodies except
 * dispatchTimelineChanged. That one adapts the three-argument timeline callback to the
 * four-argument form by supplying a manifest.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class PlayerEventDispatcher {

    /**
     * Like the other empty methods here, it ignores its arguments.
     */
    public static void onTracksChanged(Player.EventListener listener, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public static void onLoadingChanged(Player.EventListener listener, boolean isLoading) {
    }

    public static void onPlayerError(Player.EventListener listener, ExoPlaybackException exception) {
    }

    @Deprecated
    public static void onTimelineChanged(Player.EventListener listener, Timeline timeline, Object manifest, int reason) {
    }

    public static void dispatchTimelineChanged(Player.EventListener listener, Timeline timeline, int reason) {
        Object manifest;
        // A manifest is taken from window 0 only when there is exactly one window; with zero or
        // several windows, null is passed.
        if (timeline.getWindowCount() == 1) {
            manifest = timeline.getWindow(0, new Timeline.Window()).manifest;
        } else {
            manifest = null;
        }
        listener.onTimelineChanged(timeline, manifest, reason);
    }

    public static void onPlaybackParametersChanged(Player.EventListener listener, PlaybackParameters playbackParameters) {
    }

    public static void onRepeatModeChanged(Player.EventListener listener, int repeatMode) {
    }

    public static void onPlayWhenReadyChanged(Player.EventListener listener, boolean playWhenReady) {
    }

    public static void onIsPlayingChanged(Player.EventListener listener, boolean isPlaying) {
    }

    public static void onPlaybackStateChanged(Player.EventListener listener, int state) {
    }

    public static void onPositionDiscontinuity(Player.EventListener listener, int reason) {
    }

    public static void onSeekProcessed(Player.EventListener listener) {
    }
}

package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Default bodies for listener callbacks. Every method except dispatchTimelineChanged does nothing.
 */
public final class PlayerEventDispatcher {

    public static void onTracksChanged(PlayerController.Listener listener, TrackGroupArray trackGroups, TrackSelectionSet trackSelections) {
    }

    public static void onLoadingChanged(PlayerController.Listener listener, boolean isLoading) {
    }

    public static void onPlayerError(PlayerController.Listener listener, PlaybackFailure exception) {
    }

    /**
     * Deprecated form; it ignores all of its arguments.
     */
    @Deprecated
    public static void onTimelineChanged(PlayerController.Listener listener, MediaTimeline timeline, Object manifest, int reason) {
    }

    public static void dispatchTimelineChanged(PlayerController.Listener listener, MediaTimeline timeline, int reason) {
        Object manifest;
        // A manifest is passed only when the timeline has exactly one window. Empty or
        // multi-window timelines pass null.
        if (timeline.getWindowCount() == 1) {
            manifest = timeline.getWindow(0, new MediaTimeline.WindowEntry()).manifest;
        } else {
            manifest = null;
        }
        // Forwards to the listener's three-argument callback. So an older listener still receives
        // timeline changes.
        listener.onTimelineChanged(timeline, manifest, reason);
    }

    public static void onPlaybackParametersChanged(PlayerController.Listener listener, PlaybackSettings playbackParameters) {
    }

    public static void onRepeatModeChanged(PlayerController.Listener listener, int repeatMode) {
    }

    public static void onPlayWhenReadyChanged(PlayerController.Listener listener, boolean playWhenReady) {
    }

    public static void onIsPlayingChanged(PlayerController.Listener listener, boolean isPlaying) {
    }

    public static void onPlaybackStateChanged(PlayerController.Listener listener, int state) {
    }

    public static void onPositionDiscontinuity(PlayerController.Listener listener, int reason) {
    }

    public static void onSeekProcessed(PlayerController.Listener listener) {
    }
}

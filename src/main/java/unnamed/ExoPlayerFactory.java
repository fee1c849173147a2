/*
 * Deprecated static helpers that build a MediaPlayer2 through a chain of overloads. Each step
 * fills in one missing dependency and passes on to the next: a null DRM session manager and the
 * current looper, then a ClockWrapper around Clock.DEFAULT, then the context's bandwidth meter,
 * and at the end the MediaPlayer2 constructor. createPlayerWithDefaults adds a
 * DefaultRenderersFactory and joins the chain at its start.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Deprecated factory methods for {@link MediaPlayer2} instances.
 */
@Deprecated
public final class ExoPlayerFactory {

    /**
     * Creates a {@link MediaPlayer2} on the current looper.
     */
    @Deprecated
    public static MediaPlayer2 createPlayer(
        Context context,
        RendererFactory renderersFactory,
        TrackSelector trackSelector,
        BufferController loadControl) {
        // Passes null for the DRM session manager and takes the looper of the calling thread from
        // BuildInfo.
        return createPlayerWithLooper(
            context, renderersFactory, trackSelector, loadControl, null , BuildInfo.currentLooper());
    }

    /**
     * Creates a {@link MediaPlayer2}.
     */
    @Deprecated
    public static MediaPlayer2 createPlayerWithLooper(
            Context context,
            RendererFactory renderersFactory,
            TrackSelector trackSelector,
            BufferController loadControl,
            DrmSessionManager<ExoMediaCrypto> drmSessionManager,
            Looper looper) {
        // Wraps the default clock so that later steps receive a ClockWrapper.
        return createPlayerWithClock(
            context,
            renderersFactory,
            trackSelector,
            loadControl,
            drmSessionManager,
            new ClockWrapper(Clock.DEFAULT),
            looper);
    }

    /**
     * Creates a {@link MediaPlayer2}.
     */
    @Deprecated
    public static MediaPlayer2 createPlayerWithClock(
            Context context,
            RendererFactory renderersFactory,
            TrackSelector trackSelector,
            BufferController loadControl,
            DrmSessionManager<ExoMediaCrypto> drmSessionManager,
            ClockWrapper clock,
            Looper looper) {
        // Gets the bandwidth meter from BandwidthMeterHolder for this context instead of taking
        // one from the caller.
        return createPlayerWithBandwidth(
            context,
            renderersFactory,
            trackSelector,
            loadControl,
            drmSessionManager,
            BandwidthMeterHolder.get(context),
            clock,
            looper);
    }

    /**
     * Creates a {@link MediaPlayer2}.
     */
    @Deprecated
    public static MediaPlayer2 createPlayerWithBandwidth(
            Context context,
            RendererFactory renderersFactory,
            TrackSelector trackSelector,
            BufferController loadControl,
            DrmSessionManager<ExoMediaCrypto> drmSessionManager,
            BandwidthMeter bandwidthMeter,
            ClockWrapper clock,
            Looper looper) {
        // Clock.DEFAULT is passed a second time as a separate constructor argument, next to the
        // wrapped clock.
        return new MediaPlayer2(
                context,
                renderersFactory,
                trackSelector,
                loadControl,
                drmSessionManager,
                bandwidthMeter,
                clock,
                Clock.DEFAULT,
                looper);
    }

    /**
     * Creates a {@link MediaPlayer2} using a {@link DefaultRenderersFactory}.
     */
    @Deprecated
    public static MediaPlayer2 createPlayerWithDefaults(
        Context context, TrackSelector trackSelector, BufferController loadControl) {
        // Builds the renderers factory from the same context and then takes the current-looper
        // path.
        return createPlayer(context, new DefaultRenderersFactory(context), trackSelector, loadControl);
    }

}

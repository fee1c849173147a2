/*
 * Singleton that plays videos with ExoPlayer through a lazily built ProxyCache. playUrl rebuilds a
 * looping preview player. setVideo followed by playInto rebuilds the looping main player and
 * attaches it to the holder's view. pause and resume toggle play-when-ready on the main player; if
 * no main player exists, resume rebuilds it from the stored holder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class VideoPlayerManager {

    public Context context;
    public SimpleExoPlayer player;
    public SimpleExoPlayer previewPlayer;
    public PlayerHolder video;
    public ProxyCache proxyCache;

    public VideoPlayerManager(Context context) {
        this.context = context;
    }

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    public static volatile VideoPlayerManager instance;

    /**
     * Once an instance exists, the Application passed to later calls is ignored.
     */
    public static VideoPlayerManager getInstance(Application app) {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager(app);
                }
            }
        }
        return instance;
    }

    public void releasePlayers() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (previewPlayer != null) {
            previewPlayer.release();
            previewPlayer = null;
        }
    }

    public void playUrl(String url) {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // The old preview player is released before it is replaced, and the main player is left
        // alone.
        if (previewPlayer != null) {
            previewPlayer.release();
        }
        previewPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        previewPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        AppContextFactory dataSourceFactory = new AppContextFactory(context, Util.getUserAgent(context, "Exo_Video_Play"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The source URL is swapped for the proxy cache's URL for it; this call creates the cache
        // on first use.
        Uri videoUri = Uri.parse(getProxyCache().getProxyUrl(url));
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(videoUri));
        // ExoPlayer's play-when-ready defaults to false, so the preview is prepared but does not
        // start on its own.
        previewPlayer.prepare(videoSource);
    }

    public ProxyCache getProxyCache() {
        if (proxyCache == null) {
            proxyCache = createProxyCache();
        }
        return proxyCache;
    }

    public final ProxyCache createProxyCache() {
        ProxyCache.Builder builder = new ProxyCache.Builder(context.getApplicationContext());
        // Cache limits are 512 * 1024 * 1024 = 536870912 bytes and at most 20 files.
        builder.setMaxCacheSize(512 * 1024 * 1024);
        builder.setMaxCacheFiles(20);
        builder.setFileNameGenerator(new DefaultFileNameGenerator());
        builder.setCacheDir(new File(context.getExternalCacheDir() + "/videoCache/"));
        return builder.build();
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        } else {
            // A null cover image means playInto has no view to hide.
            playInto(null);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void setVideo(PlayerHolder video) {
        this.video = video;
    }

    public void playInto(ImageView imageView) {
        // Both players are released first, so starting the main video also stops any preview.
        releasePlayers();
        // With no holder set by setVideo, both player fields stay null and nothing plays.
        if (video == null) {
            return;
        }
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        AppContextFactory dataSourceFactory = new AppContextFactory(context, Util.getUserAgent(context, "Exo_Video_Play"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The holder's tag is the source URL, which is rewritten to its proxy URL.
        String cacheUrl = getProxyCache().getProxyUrl(video.getTag());
        String message = "start play orginal url = " + video.getTag() + " , proxy url = " + cacheUrl;
        Uri videoUri = Uri.parse(cacheUrl);
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(videoUri));
        player.prepare(videoSource);
        player.addAnalyticsListener(new AnalyticsListener() {

            @Override
            public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
                AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
                // Hide the cover image once playback state changes
                if (null != imageView) {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
        // If the holder has a player view, its controls are hidden, the video is fit inside it and
        // the new player is attached. Otherwise the audio plays without a view.
        if (video.getPlayer() != null) {
            video.getPlayer().setUseController(false);
            video.getPlayer().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            video.getPlayer().setPlayer(player);
        }
        // Unlike the preview, the main player starts as soon as it is ready.
        player.setPlayWhenReady(true);
    }
}

package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.File;

public class VideoPlayerManager {

    public Context context;
    public MediaPlayer2 player;
    public MediaPlayer2 previewPlayer;
    public PlayerHolder video;
    public ProxyCache proxyCache;

    public VideoPlayerManager(Context context) {
        this.context = context;
    }

    public static volatile VideoPlayerManager instance;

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
        BandwidthEstimator bandwidthMeter = new BandwidthEstimator();
        TrackSelectionFactory.Adaptive videoTrackSelectionFactory = new TrackSelectionFactory.Adaptive(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        BufferLoadControl loadControl = new BufferLoadControl();
        previewPlayer = PlayerFactory.createPlayerWithDefaults(context, trackSelector, loadControl);
        previewPlayer.setRepeatMode(1);
        AppContextFactory dataSourceFactory = new AppContextFactory(context, ArrayUtil.getUserAgent(context, "Exo_Video_Play"));
        MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
        Uri videoUri = Uri.parse(getProxyCache().getProxyUrl(url));
        UrlMediaSource videoSource = new UrlMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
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
        releasePlayers();
        if (video == null) {
            return;
        }
        BandwidthEstimator bandwidthMeter = new BandwidthEstimator();
        TrackSelectionFactory.Adaptive videoTrackSelectionFactory = new TrackSelectionFactory.Adaptive(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        BufferLoadControl loadControl = new BufferLoadControl();
        player = PlayerFactory.createPlayerWithDefaults(context, trackSelector, loadControl);
        player.setRepeatMode(1);
        AppContextFactory dataSourceFactory = new AppContextFactory(context, ArrayUtil.getUserAgent(context, "Exo_Video_Play"));
        MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
        String cacheUrl = getProxyCache().getProxyUrl(video.getTag());
        String message = "start play orginal url = " + video.getTag() + " , proxy url = " + cacheUrl;
        Uri videoUri = Uri.parse(cacheUrl);
        UrlMediaSource videoSource = new UrlMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        player.addListener(new PlaybackEventListener() {

            @Override
            public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
                PlaybackEventListener.super.onIsPlayingChanged(eventTime, isPlaying);
                // Hide the cover image once playback state changes
                if (null != imageView) {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
        if (video.getPlayer() != null) {
            video.getPlayer().setUseController(false);
            video.getPlayer().setResizeMode(0);
            video.getPlayer().setPlayer(player);
        }
        player.setPlayWhenReady(true);
    }
}

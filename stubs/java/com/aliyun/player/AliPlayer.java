// Stand-in for the Aliyun player (com.aliyun.player.AliPlayer), not the vendor's code: written from the
// app's calls. There is no decoder here: the player keeps its state and reports it through its
// listeners on the main thread, and plays no frames.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * prepare() checks the source and reports prepared (or an error); start() plays once prepared (at
 * once if it was asked for before, or with auto-play). With nothing to decode, playback of a
 * non-looping video ends at once and reports completion; seekTo(0) and start() play it again.
 */
public class AliPlayer {
    private enum State { IDLE, PREPARING, PREPARED, STARTED, COMPLETED, ERROR, RELEASED }

    private final Handler main = new Handler(Looper.getMainLooper());
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private State state = State.IDLE;
    private boolean autoPlay;
    private boolean loop;
    private boolean startWhenPrepared;

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        state = State.IDLE;
    }

    /** Hardware or software decoding: there is no decoder either way. */
    public void enableHardwareDecoder(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Where the picture would be drawn. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    /** Draws the current picture again: there is none. */
    public void redraw() {
    }

    public void prepare() {
        if (state == State.RELEASED) {
            return;
        }
        if (source == null || TextUtils.isEmpty(source.getUri())) {
            state = State.ERROR;
            main.post(() -> {
                if (onErrorListener != null) {
                    onErrorListener.onError(new ErrorInfo("no data source"));
                }
            });
            return;
        }
        state = State.PREPARING;
        main.post(() -> {
            if (state != State.PREPARING) {
                return;
            }
            state = State.PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay || startWhenPrepared) {
                play();
            }
        });
    }

    public void start() {
        if (state == State.PREPARING || state == State.IDLE) {
            startWhenPrepared = true;
        } else if (state == State.PREPARED || state == State.COMPLETED) {
            play();
        }
    }

    /** Moves to this position (ms); a finished video can then be started again. */
    public void seekTo(long position) {
        if (state == State.COMPLETED) {
            state = State.PREPARED;
        }
    }

    public void release() {
        state = State.RELEASED;
        main.removeCallbacksAndMessages(null);
    }

    private void play() {
        startWhenPrepared = false;
        state = State.STARTED;
        if (loop) {
            return;
        }
        main.post(() -> {
            if (state != State.STARTED) {
                return;
            }
            state = State.COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
    }
}

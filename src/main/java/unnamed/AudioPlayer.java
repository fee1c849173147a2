/*
 * Plays one recording at a time through a shared singleton that owns a single MediaPlayer. It
 * pushes the elapsed position to a progress listener once a second and reports the end of playback
 * to a weakly held completion listener. playItem keeps the current player when the file path is
 * unchanged, while playItemWithReset always rebuilds it. Both record the item and then share the
 * same create-or-start and completion wiring. stop() is the teardown path: it cancels the shared
 * countdown timer, notifies the completion listener, stops the progress loop and releases the
 * player. Static helpers format seconds and drive CountDownTimer text countdowns for TextViews.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.eventmessage.EvBusUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class AudioPlayer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AudioPlayer instance;
    public MediaPlayer mediaPlayer;
    public RecordingItem recordingItem;
    public boolean stopped = false;
    /**
     * Held weakly so the player does not keep the listener alive; once the listener is collected,
     * every callback to it is skipped without error.
     */
    public WeakReference<CompletionListener> completionListenerRef;
    public ProgressListener progressListener;
    /**
     * Whole minutes of the current item's length, e.g. 125,000 ms gives 2; set by both play
     * methods.
     */
    public long durationMinutes = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, so
     * progress ticks run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Self-rescheduling tick: while a player exists it reports the position as mm:ss and posts
     * itself again one second later. It ends when the player is null or its callbacks are removed.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition);
                // Seconds left over after whole minutes, e.g. 75,300 ms gives 1 minute and 75 − 60
                // = 15 seconds, reported as "01:15".
                long seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(minutes);
                if (progressListener != null) {
                    progressListener.onProgress(String.format("%02d:%02d", minutes, seconds));
                }
                // Rescheduled even with no progress listener, so the loop keeps running until its
                // callbacks are removed.
                postProgressUpdate();
            }
        }
    };

    public interface ProgressListener {
        void onProgress(String current);
    }

    public static AudioPlayer getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public void playItem(RecordingItem item) {
        if (item != null) {
            // Releases the old player only when a different file is requested. With the same path,
            // or with no prior item, the existing player is kept and prepareAndPlay just calls
            // start() on it.
            if (mediaPlayer != null && recordingItem != null && !TextUtils.equals(recordingItem.getFilePath(), item.getFilePath())) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            recordingItem = item;
            long length = item.getLength();
            durationMinutes = TimeUnit.MILLISECONDS.toMinutes(length);
            long durationSeconds = TimeUnit.MILLISECONDS.toSeconds(length) - TimeUnit.MINUTES.toSeconds(durationMinutes);
            prepareAndPlay();
        } else {
            // A null item only logs a warning; the current item and player are left as they are.
            UiDialogUtils.logWarning("音频文件为空");
        }
    }

    public void playItemWithReset(RecordingItem item) {
        if (item != null) {
            recordingItem = item;
            long length = item.getLength();
            durationMinutes = TimeUnit.MILLISECONDS.toMinutes(length);
            long durationSeconds = TimeUnit.MILLISECONDS.toSeconds(length) - TimeUnit.MINUTES.toSeconds(durationMinutes);
            // Unlike playItem, this always discards any existing player, so even the same file
            // restarts from the beginning.
            resetAndPlay();
        } else {
            UiDialogUtils.logWarning("音频文件为空");
        }
    }


    public void togglePlayback(boolean mStartPlaying) {
        // false means start or resume and true means pause. With no player, a new one is built for
        // recordingItem; otherwise the existing player continues.
        if (!mStartPlaying) {
            if (mediaPlayer == null) {
                prepareAndPlay();
            } else {
                resume();
            }
        } else {
            pause();
        }
    }

    /**
     * Requires an existing player; it restarts playback and the one-second progress loop.
     */
    public void resume() {
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.start();
        postProgressUpdate();
    }

    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        // Stopping the progress loop before pausing keeps the shown time at the paused position.
        handler.removeCallbacks(progressRunnable);

        mediaPlayer.pause();
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListenerRef = new WeakReference<>(listener); // 使用弱引用持有监听器
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }


    /**
     * Tears down any current player and builds a new one for recordingItem, which must already be
     * set. On an IOException from setDataSource or prepare, the fresh player is released and left
     * null, and no completion listener or progress loop is started.
     */
    public void resetAndPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // After the teardown above this branch is always taken, so the else start() never runs in
        // this method.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recordingItem.getFilePath());
                // prepare() is synchronous, so the source is ready when it returns; the prepared
                // listener is registered only after that call.
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        AudioPlayer.this.mediaPlayer.start();
                    }
                });
            } catch (IOException e) {
                UiDialogUtils.logMessage("播放异常：", "prepare() failed：" + e.getMessage());
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
        } else {
            mediaPlayer.start();
        }
        // On natural end this posts the event-bus message and passes the finished player to the
        // completion listener. It then calls stop(), which notifies the listener again with null
        // and releases the player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                EvBusUtils.postMsg("1", 1301);
                if (completionListenerRef != null && completionListenerRef.get() != null) {
                    completionListenerRef.get().onCompletion(mediaPlayer); // 如果弱引用有效，触发回调
                }
                stop();
            }
        });
        // 播放进度
        postProgressUpdate();
    }

    /**
     * Same steps as resetAndPlay without the teardown. A null player is created and prepared for
     * recordingItem; an existing one is simply started again from its current position.
     */
    public void prepareAndPlay() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recordingItem.getFilePath());
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        AudioPlayer.this.mediaPlayer.start();
                    }
                });
            } catch (IOException e) {
                UiDialogUtils.logMessage("播放异常：", "prepare() failed：" + e.getMessage());
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
        } else {
            // The completion listener below is re-registered on every call, replacing the previous
            // one.
            mediaPlayer.start();
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                EvBusUtils.postMsg("1", 1301);
                if (completionListenerRef != null && completionListenerRef.get() != null) {
                    completionListenerRef.get().onCompletion(mediaPlayer); // 如果弱引用有效，触发回调
                }
                stop();
            }
        });
        // 播放进度
        postProgressUpdate();
    }

    /**
     * Shared by startCountdown and startCountdownText. Each call overwrites the reference without
     * cancelling the earlier timer, and stop() cancels only the last one stored.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Formats a second count as minutes:seconds with unpadded minutes, e.g. 125 → "2:05", 600 →
     * "10:00", 59 → "00:59", 7 → "00:07".
     */
    public static String formatTime(int second) {
        String time = "00:00";
        if (second > 59) {
            int remainder = second % 60;
            if (remainder > 9) {
                time = second / 60 + ":" + remainder;
            } else {
                time = second / 60 + ":0" + remainder;
            }
        } else {
            if (second > 9) {
                time = "00" + ":" + second;
            } else {
                time = "00:0" + second;
            }
        }
        return time;
    }

    @SuppressLint("HandlerLeak")
    public static void startCountdown(TextView tvTime, int countdownTimer) {
        if (tvTime != null) {
            // Total duration and tick interval are in milliseconds; seconds × 1000 is computed in
            // int arithmetic.
            countDownTimer = new CountDownTimer(countdownTimer * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The cast happens before the division and the remainder is dropped, so 29,980
                    // ms shows "00:29".
                    tvTime.setText(AudioPlayer.formatTime((int) millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    public static void startCountdownText(TextView tvTime, int countdownTimer) {
        if (tvTime != null) {
            countDownTimer = new CountDownTimer(countdownTimer * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the bare remaining seconds, e.g. 12,400 ms → "12".
                    tvTime.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    /**
     * Runs only for index 0 and is not kept in countDownTimer, so stop() cannot cancel it. Each
     * tick shows the remaining time and one icon; the finish restores the full duration text and
     * the other icon.
     */
    @SuppressLint("HandlerLeak")
    public static void startCountdownWithIcon(int index, View rlVoice, ImageView ivVoice, TextView tvTime, int countdownTimer) {
        if (tvTime != null && index == 0) {
            new CountDownTimer(countdownTimer * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText(AudioPlayer.formatTime((int) millisUntilFinished / 1000));
                    ivVoice.setImageResource(R.mipmap.zanting);
                }

                @Override
                public void onFinish() {
                    tvTime.setText(AudioPlayer.formatTime(countdownTimer));
                    ivVoice.setImageResource(R.mipmap.bofang_card);
                }
            }.start();
        }
    }


    /**
     * Can be called with no player: the timer is cancelled and the listener notified either way.
     * The event message, progress removal and release happen only when a player exists.
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (completionListenerRef != null && completionListenerRef.get() != null) {
            completionListenerRef.get().onCompletion(null);
        }

        if (mediaPlayer != null) {
            EvBusUtils.postMsg("1", 1301);
            handler.removeCallbacks(progressRunnable);

            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            // Flipped rather than set, so it alternates on each teardown of a live player.
            stopped = !stopped;
        }
    }

    /**
     * Drops any pending tick before scheduling the next one a second later, so repeated calls
     * never stack ticks.
     */
    public final void postProgressUpdate() {
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 1000);
    }

    /**
     * Called with the finished player on natural completion and with null from stop().
     */
    public interface CompletionListener {

        void onCompletion(MediaPlayer mediaPlayer);
    }
}

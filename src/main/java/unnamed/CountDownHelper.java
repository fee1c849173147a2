package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * The SMS-code countdown of the code screens: ticks every interval until total ms have passed,
 * handing the ms left to onTick, then runs onFinish. Calling onFinish() stops it at once (the
 * screens do so when they close).
 */
public class CountDownHelper extends CountDownTimer {

    public interface OnTick {
        void onTick(long millisUntilFinished);
    }

    public final Activity activity;
    public final OnTick tick;
    public final Runnable finish;

    public CountDownHelper(long total, long interval, Activity activity, OnTick tick, Runnable finish) {
        super(total, interval);
        this.activity = activity;
        this.tick = tick;
        this.finish = finish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tick.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        cancel();
        finish.run();
    }
}

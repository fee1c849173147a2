/*
 * Counts a numeric label up from zero to a target, one step per message. animateTo works out the
 * step on a pool thread and posts it to a Handler. Each handled message shows the current value
 * through format, adds the step and posts itself again. Once the target is reached, the label
 * shows the target exactly.
 */
package com.sydatra.ttcc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("AppCompatCustomView")
public class RunningTextView extends TextView {
    /**
     * Number of steps the count is split into; it is read when animateTo's task runs, so a later
     * setFrames affects only later animations.
     */
    public int frames = 30;

    public double targetValue;

    public double currentValue = 0;

    public DecimalFormat format;

    public Handler handler;

    public ExecutorService executor;

    public RunningTextView(Context context) {
        super(context);
        initHandlers();
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandlers();
    }

    @SuppressWarnings("unused")
    public RunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandlers();
    }

    @SuppressLint("HandlerLeak")
    public final void initHandlers() {
        executor = Executors.newCachedThreadPool();
        format = new DecimalFormat("00.00");
        // This Handler is bound to the looper of the thread running initHandlers, so handleMessage
        // and its setText calls run there rather than on the executor thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The text shows the value before the step is added. For example, target 60 with
                // 30 frames gives step 2: texts 00.00, 02.00 … 58.00, then the sum reaches 60 and
                // the else branch shows 60.00.
                setText(format.format(currentValue).toString());
                currentValue += Double.parseDouble(msg.obj.toString());
                if (currentValue < targetValue) {
                    Message message = handler.obtainMessage();
                    message.obj = msg.obj;
                    handler.sendMessage(message);
                } else
                    setText(format.format(targetValue) + "");
            }
        };
    }

    public void animateTo(double targetValue) {
        if (targetValue == 0) {
            setText("0");
            return;
        }
        this.targetValue = targetValue;
        currentValue = 0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                // The floor of 0.01 keeps every step positive; a negative target also gets 0.01,
                // and the first message then shows 00.00 followed by the target.
                double v = (RunningTextView.this.targetValue / frames);

                if (v < 0.01)
                    v = 0.01;

                message.obj = v;

                handler.sendMessage(message);
            }
        });
    }

    public int getFrames() {
        return frames;
    }

    public void setFormat(String format) {
        this.format = new DecimalFormat(format);
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }
}

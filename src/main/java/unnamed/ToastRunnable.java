/*
 * Handles a request whose body is "toast": it shows an Android toast with the request's content,
 * long or short by its duration parameter, then runs a ToastCallbackTask once on a Timer thread
 * after a matching delay.
 */
package unnamed;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToastRunnable implements Runnable {
    public final JsCallbackHelper plugin;
    public final JsonRequest call;

    public ToastRunnable(final JsCallbackHelper plugin, JsonRequest call) {
        this.plugin = plugin;
        this.call = call;
    }

    @Override
    public void run() {
        JsonRequest call = this.call;
        if (call != null) {
            // Requests with any other body skip the toast and the callback task.
            if ("toast".equals(call.body)) {
                JSONObject params = call.params;
                String content = params.optString("content");
                // optInt gives 0 when duration is absent or not numeric, which picks the short
                // toast.
                int duration = params.optInt("duration");

                // 2500 ms or more picks LENGTH_LONG; 3000 gives a long toast and a 3500 ms delay,
                // 1000 a short one and 2000 ms.
                boolean isLongToast = (duration >= 2500) ? true : false;
                Toast.makeText(plugin.context, content, isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();

                // Each toast gets its own Timer, cancelled in finally so its thread ends after the
                // single task, even if the task throws.
                final Timer timer = new Timer();
                final ToastCallbackTask task = new ToastCallbackTask(plugin, call);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, isLongToast ? 3500L : 2000L);
            }
        }
        int resultCode = ((JsonRequest.Result) null).code;
        // a value never differs from itself, so this branch is never taken
        if (resultCode != resultCode) {
            try {
                this.plugin.invokeCallback(this.call.callbackId, resultCode);
            } catch (JSONException e) {}
        }
    }
}

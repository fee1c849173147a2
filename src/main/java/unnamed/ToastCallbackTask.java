/*
 * When the timer fires, sends a new "callback" request through the channel's dispatcher. It
 * carries the original request's title and a toastCallBack flag set to the string "true".
 */
package unnamed;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToastCallbackTask extends TimerTask {
    public final JsCallbackHelper channel;
    public final JsonRequest request;

    public ToastCallbackTask(JsCallbackHelper channel, JsonRequest request) {
        this.channel = channel;
        this.request = request;
    }

    @Override
    public final void run() {
        JSONObject data = new JSONObject();

        try {
            data.put("toastCallBack", "true");
        } catch (JSONException e) {
        }

        {
            // A fresh request is built on each run; the original request is only read.
            var jsonRequest = new JsonRequest("callback");
            jsonRequest.title = request.title;
            jsonRequest.params = data;

            channel.dispatcher.dispatch(jsonRequest);
        }
    }
}

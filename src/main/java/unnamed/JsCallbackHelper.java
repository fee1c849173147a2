/*
 * Routes a JSON request coming from script code. An empty body becomes an error callback sent
 * through the JsDispatcher; any other request runs a ToastRunnable built from this helper and the
 * request on the Android main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsCallbackHelper {
    public Context context;
    public JsDispatcher dispatcher;

    public JsCallbackHelper(Context context, JsDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    public final void dispatch(JsonRequest jsonRequest) throws JSONException {
        // TextUtils.isEmpty treats both a null body and a zero-length body as empty.
        if (TextUtils.isEmpty(jsonRequest.body)) {
            sendError(jsonRequest.title, ((JsonRequest.ErrorType) null).code);
            return;
        }

        Runnable showToast = new ToastRunnable(this, jsonRequest);

        // 运行在UI线程
        boolean isUiThread = Looper.getMainLooper() == Looper.myLooper();
        // On the main looper the runnable runs synchronously before dispatch returns; on any other
        // thread it is queued and runs later.
        if (isUiThread) {
            showToast.run();
        } else {
            // 非UI线程post到主线程
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(showToast);
        }
    }

    public final void sendError(String title, int errorType) throws JSONException {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        JSONObject dObj = new JSONObject();
        // The reported value is one less than the argument, so passing 3 sends 2.
        dObj.put("error", errorType - 1);
        JsonRequest jsonRequest = new JsonRequest("callback");
        jsonRequest.params = dObj;
        jsonRequest.title = title;
        dispatcher.dispatch(jsonRequest);
    }
}

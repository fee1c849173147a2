/*
 * Holds timing and size figures for one request and converts them to and from JSON under the short
 * keys cost, size, ts, wt and expt.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMetrics {
    public int waitTime;
    public long cost;
    public long size;
    public long timestamp;
    public String exception;

    public RequestMetrics() {
        this(0, 0, 0, null);
    }

    /**
     * timestamp is always set to the creation time. Only the exception's simple class name is
     * kept, and a null exception leaves the field null.
     */
    public RequestMetrics(int waitTime, long cost, long size, Exception exception) {
        this.waitTime = waitTime;
        this.cost = cost;
        this.size = size;
        this.timestamp = System.currentTimeMillis();

        if (exception != null) {
            this.exception = exception.getClass().getSimpleName();
        }
    }

    public int getWaitTime() {
        return waitTime;
    }

    /**
     * Overwrites this instance in place and returns it for chaining. The four numeric keys are
     * required and throw JSONException when missing, while expt is read with optString.
     */
    public RequestMetrics fromJson(JSONObject jsonObject) throws JSONException {
        cost = jsonObject.getLong("cost");
        size = jsonObject.getLong("size");
        timestamp = jsonObject.getLong("ts");
        waitTime = jsonObject.getInt("wt");
        exception = jsonObject.optString("expt");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cost", cost);
        jsonObject.put("size", size);
        jsonObject.put("ts", timestamp);
        jsonObject.put("wt", waitTime);
        jsonObject.put("expt", exception);
        return jsonObject;
    }
}

/*
 * Background task that posts one pre-built byte body to a URL, with headers built from the tag,
 * event type and request id. When the response code is anything but 200 it does not resend the
 * bytes; it submits a new EventSendRequest made from the original event list to the shared task
 * queue.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 数据发送任务：发送网络请求，失败时重新入队
 */
public class DataSendTask implements Task {

    public byte[] content;
    public String url;
    public String tag;
    public String eventType;
    public String requestId;
    public List<TrackEvent> events;

    public DataSendTask(byte[] content, String url, String tag, String eventType, String requestId, List<TrackEvent> events) {
        // Cloned so later changes to the caller's array do not alter what is sent; a null content
        // throws here.
        this.content = (byte[]) content.clone();
        this.url = url;
        this.tag = tag;
        this.eventType = eventType;
        this.requestId = requestId;
        this.events = events;
    }

    public final CodeHolder postRequest(Map<String, String> headers) {
        return HttpRequester2.post(url, content, headers);
    }

    public final Map<String, String> buildHeaders() {
        return RequestHeaders.build(tag, eventType, requestId);
    }

    public final void enqueueRetry() {
        TaskQueue.getInstance().submit(new EventSendRequest(events, tag, requestId, eventType));
    }

    @Override
    public void run() {
        Logger2.debug("DataSendTask", "send data running");
        CodeHolder resp = postRequest(buildHeaders());
        int code = resp.getCode();
        // Any code other than exactly 200, including other 2xx codes, triggers the retry.
        if (code != 200) {
            enqueueRetry();
        } else {
            Logger2.info("DataSendTask", "events PostRequest sendevent TYPE : %s, TAG : %s, resultCode: %d ,reqID:" + requestId, eventType, tag, code);
        }
    }
}

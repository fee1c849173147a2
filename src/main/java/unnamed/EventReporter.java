/*
 * Turns app events into statistics records and hands them to StatSender. Every report path ends in
 * reportMessage or reportCount. Those build a StatEvent through StatHelper, stamp the category,
 * overwrite the event code with "4_9_1" and pass the event to dispatch. dispatch routes by
 * subtype: PerfEvent goes to sendPerf, CustomEvent to sendEvent, and any other subtype is dropped.
 * The wrapper methods only fix the type constant and use the current wall-clock time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class EventReporter {
    public Context context;

    public static volatile EventReporter instance;

    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy singleton: only the context from the first call is kept, and contexts
     * passed later are ignored.
     */
    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportEvent(String category, String eventCode, String target, String key) {
        reportMessage(category, eventCode, target, 5001, System.currentTimeMillis(), key);
    }

    public final void dispatch(StatEvent evt) {
        if (evt instanceof PerfEvent) {
            StatSender.sendPerf(context, (PerfEvent) evt);
        } else if (evt instanceof CustomEvent) {
            StatSender.sendEvent(context, (CustomEvent) evt);
        }
    }

    /**
     * Drops the sample unless what and arg2 are non-negative and arg1 is positive; for example,
     * arg1 of 0 sends nothing.
     */
    public void reportCount(String category, int what, long arg1, long arg2) {
        if (what >= 0 && arg2 >= 0 && arg1 > 0) {
            StatEvent evt = StatHelper.buildPerf(context, what, arg1, arg2);
            evt.setCategory(category);
            evt.setEventCode("4_9_1");
            dispatch(evt);
        }
    }

    public void reportIntentEvent(String category, Intent intent, int type, String key) {
        if (intent == null) {
            return;
        }
        // A missing "messageId" extra yields a null target, which reportMessage then drops. A
        // missing type becomes -1 before it is mapped to a code name.
        String target = intent.getStringExtra("messageId");
        int msgType = intent.getIntExtra("eventMessageType", -1);
        String eventCode = StatHelper.eventCodeName(msgType);
        reportMessage(category, eventCode, target, type, System.currentTimeMillis(), key);
    }

    public void reportMessage(String category, String eventCode, String target, int type,
                              long time, String key) {
        // An empty or null code or target ends the call with nothing sent.
        if (TextUtils.isEmpty(eventCode) || TextUtils.isEmpty(target)) {
            return;
        }
        StatEvent evt = StatHelper.buildEvent(context, eventCode, target, type, time, key);
        evt.setCategory(category);
        // The caller's eventCode is used only inside buildEvent; the dispatched event always
        // carries "4_9_1".
        evt.setEventCode("4_9_1");
        dispatch(evt);
    }

    public void reportIntent(String category, Intent intent, String key) {
        if (intent == null) {
            return;
        }
        String target = intent.getStringExtra("messageId");
        int msgType = intent.getIntExtra("eventMessageType", -1);
        String eventCode = StatHelper.eventCodeName(msgType);
        reportMessage(category, eventCode, target, 5001, System.currentTimeMillis(), key);
    }

    public void reportWithType(String category, String eventCode, String target, int type, String key) {
        reportMessage(category, eventCode, target, type, System.currentTimeMillis(), key);
    }

    public void reportShow(String category, String eventCode, String target, String key) {
        reportMessage(category, eventCode, target, 5002, System.currentTimeMillis(), key);
    }

    public void reportAction(String category, String eventCode, String target, String key) {
        reportMessage(category, eventCode, target, 4002, System.currentTimeMillis(), key);
    }
}

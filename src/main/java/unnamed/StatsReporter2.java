/*
 * Records push-connection statistics as StatsEvent objects created and submitted through
 * PushService. Timed stats come in pairs: markStatStart saves a start time under a key packed from
 * channel id and type, and recordStatEnd turns the elapsed milliseconds into an event and drops
 * the key, so each start yields at most one event. Ping round trips use this pairing with channel
 * 0 and are started at most every two hours. GSLB, network and connect failures are classified by
 * ErrorClassifier before submission.
 */
package unnamed;

import android.os.SystemClock;

import com.xiaomi.push.service.XMPushService;

import java.util.Hashtable;

public class StatsReporter2 {
    public static byte[] getCurrentConnectionBytes() {
        StatsBatch stats = PushService.getInstance().collectStats();
        // Returns null when the service has no stats to serialize.
        return stats != null ? OnlineConfigUtils.serializeRecord(stats) : null;
    }

    public static void recordPingIfNeeded() {
        // 每两个小时记录一次 PING_RTT

        if (lastPingTime == 0 || SystemClock.elapsedRealtime() - lastPingTime > 7200 * 1000) {
            lastPingTime = SystemClock.elapsedRealtime();
            markStatStart(0, pingRttKey);
        }
    }

    public static void recordChannelCounter(int value) {
        StatsEvent event = PushService.getInstance().createEvent();
        event.setType(StatsEventType.CHANNEL_STATS_COUNTER.getValue());
        event.setSubvalue(value);
        PushService.getInstance().submit(event);
    }

    public static synchronized void markStatStart(int chid, int type) {
        // The type must fit in the low 24 bits because the channel id takes the top 8; for
        // example, chid 1 and type 5 give key 16777221.
        if (type < 0x00ffffff) {
            KeyTimeCache.startTimes.put(chid << 24 | type, System.currentTimeMillis());
        } else {
            Logger4.warn("stats key should less than 16777215");
        }
    }

    public static void recordStat(int chid, int type, int value, String annotation, int sub) {
        StatsEvent pair = PushService.getInstance().createEvent();
        // The byte cast keeps only the low 8 bits of chid.
        pair.setChid((byte) chid);

        pair.setType(type);
        pair.setValue(value);
        pair.setHost(annotation);
        pair.setSubvalue(sub);
        PushService.getInstance().submit(pair);
    }

    public static void uploadStats(XMPushService xmPushService, AccountStore.AccountInfo accountInfo) {
        // The upload work runs in StatsUploadJob; this method only builds and executes it.
        StatsUploadJob job = new StatsUploadJob(xmPushService, accountInfo);
        job.execute();
    }

    public static synchronized void recordStatEnd(int chid, int type, String annotation, int sub) {
        long now = System.currentTimeMillis();
        // Uses the same packing as markStatStart, so both calls must pass the same chid and type.
        int key = chid << 24 | type;
        if (KeyTimeCache.startTimes.containsKey(key)) {
            StatsEvent pair = PushService.getInstance().createEvent();
            pair.setType(type);
            // Elapsed wall-clock milliseconds since the matching start, narrowed to int.
            pair.setValue((int) (now - KeyTimeCache.startTimes.get(key)));
            pair.setHost(annotation);
            // A negative sub, such as the -1 that recordPingRtt passes, leaves the subvalue unset.
            if (sub > -1) {
                pair.setSubvalue(sub);
            }
            PushService.getInstance().submit(pair);
            // Because the key is removed, a second end without a new start only logs a warning.
            KeyTimeCache.startTimes.remove(key);
        } else {
            Logger4.warn("stats key not found");
        }
    }


    /**
     * 记录gslb请求详细
     *
     * @param host
     * @param rtt
     * @param exception
     */
    public static void recordGslbResult(String host, int rtt, Exception exception) {
        // Create a stats event.
        StatsEvent pair = PushService.getInstance().createEvent();
        // Subvalue 1 or 0 records whether the network was connected, and it is set only when a
        // context is available.
        if (PushService.getContextHolder() != null) {
            if (PushService.getContextHolder().context != null) {
                pair.setSubvalue(NetworkUtils.isNetworkConnected(PushService.getContextHolder().context) ? 1 : 0);
            }
        }

        // If rtt > 0, the gslb request is successful.
        if (rtt > 0) {
            pair.setType(StatsEventType.GSLB_REQUEST_SUCCESS.getValue());
            pair.setHost(host);
            pair.setValue(rtt);
            PushService.getInstance().submit(pair);
        } else {
            // Any NullPointerException in this block drops the event without submitting it.
            try {
                // Parse the exception.
                String ex;
                ErrorClassifier.Result iErrors = ErrorClassifier.classifyGslbError(exception);
                pair.setType(iErrors.type.getValue());
                ex = iErrors.annotation;
                pair.setAnnotation(ex);
                pair.setHost(host);
                PushService.getInstance().submit(pair);
            } catch (NullPointerException ex) {
                // Nothing to do.
            }
        }
    }

    /**
     * 记录网络错误
     *
     * @param host
     * @param e
     */
    public static void recordNetworkError(String host, Exception e) {
        try {
            // Parse the exception.
            ErrorClassifier.Result iErrors = ErrorClassifier.classifyNetworkError(e);
            String ex = "";


            // Create a stats event.
            StatsEvent pair = PushService.getInstance().createEvent();
            pair.setType(iErrors.type.getValue());
            ex = iErrors.annotation;
            pair.setAnnotation(ex);
            pair.setHost(host);
            if (PushService.getContextHolder() != null) {
                if (PushService.getContextHolder().context != null) {
                    pair.setSubvalue(NetworkUtils.isNetworkConnected(PushService.getContextHolder().context) ? 1 : 0);
                }
            }
            PushService.getInstance().submit(pair);
        } catch (NullPointerException ex) {
            // Nothing to do.
        }
    }

    /**
     * 记录ping消耗的时间
     */
    public static void recordPingRtt() {
        // Ends the timer started by recordPingIfNeeded under the same channel 0 and PING_RTT key.
        StatsReporter2.recordStatEnd(0, pingRttKey, null, -1);
    }

    /**
     * 连接服务器发生异常的时候记录
     *
     * @param host
     * @param exception
     */
    public static void recordConnectError(String host, Exception exception) {
        try {
            // Parse the exception.
            ErrorClassifier.Result iErrors = ErrorClassifier.classifyConnectError(exception);
            String ex = "";

            // Create a stats event.
            StatsEvent pair = PushService.getInstance().createEvent();
            pair.setType(iErrors.type.getValue());
            ex = iErrors.annotation;
            pair.setAnnotation(ex);
            pair.setHost(host);
            if (PushService.getContextHolder() != null) {
                if (PushService.getContextHolder().context != null) {
                    pair.setSubvalue(NetworkUtils.isNetworkConnected(PushService.getContextHolder().context) ? 1 : 0);
                }
            }
            PushService.getInstance().submit(pair);

        } catch (NullPointerException ex) {
            // Nothing to do.
        }
    }

    public static final int pingRttKey = StatsEventType.PING_RTT.getValue();
    /**
     * Elapsed-realtime of the last ping timing start; zero until the first one.
     */
    public static long lastPingTime = 0;

    public static class KeyTimeCache {
        /**
         * Start times in milliseconds keyed by packed channel and type; Hashtable methods are
         * synchronized.
         */
        public static Hashtable<Integer, Long> startTimes = new Hashtable<Integer, Long>();
    }

}

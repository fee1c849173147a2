/*
 * Keeps one process-wide PayLogger that collects payment diagnostics. init creates it, and the log
 * methods forward to it while it exists. submit turns its fields into one bracketed record and
 * starts a StatisticsRecordTask thread with that record. It then drops the logger, so later calls
 * do nothing until init runs again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class PayLogFacade {

    public static PayLogger logger;

    /**
     * If a logger already exists this does nothing, so repeated calls keep the state it has
     * already collected.
     */
    public static void init(Context context) {
        if (logger != null)
            return;
        logger = new PayLogger(context);
    }

    /**
     * Synchronized, so a second concurrent submit sees the logger already cleared and returns.
     */
    public static synchronized void submit(Context context, String ret) {
        if (logger == null)
            return;
        PayLogger current = logger;
        String record;
        // With no error text the record is an empty string, but the task is still started and the
        // logger still cleared.
        if (TextUtils.isEmpty(current.errorInfo)) {
            // nothing to report
            record = "";
        } else {
            // ret is read as &-separated key=value pairs; a pair counts only if it splits into
            // exactly two parts, so a value containing '=' is ignored; e.g. out_trade_no="123"
            // yields 123 with the quotes stripped.
            String[] pairs = ret.split("&");
            String outTradeNo = null;
            String tradeNo = null;
            if (pairs != null) {
                for (String pair : pairs) {
                    String[] keyValue = pair.split("=");
                    if (keyValue != null && keyValue.length == 2) {
                        if (keyValue[0].equalsIgnoreCase("partner")) {
                            keyValue[1].replace("\"", "");
                        } else if (keyValue[0].equalsIgnoreCase("out_trade_no")) {
                            outTradeNo = keyValue[1].replace("\"", "");
                        } else if (keyValue[0].equalsIgnoreCase("trade_no")) {
                            tradeNo = keyValue[1].replace("\"", "");
                        }
                    }
                }
            }
            String tradeNoText = PayLogger.sanitize(tradeNo);
            String outTradeNoText = PayLogger.sanitize(outTradeNo);
            // The trade summary is also stored on the logger's tradeInfo field before it is
            // embedded; the positions with no data are written as '-'.
            String tradeInfo = current.tradeInfo = String.format("%s,%s,-,%s,-,-,-", tradeNoText, outTradeNoText,
                    PayLogger.sanitize(outTradeNoText));
            // Ten logger fields are joined in a fixed order, each wrapped in parentheses.
            record = String.format("[(%s),(%s),(%s),(%s),(%s),(%s),(%s),(%s),(%s),(%s)]", current.header, tradeInfo,
                    current.clientInfo, current.deviceInfo, current.networkInfo, current.sessionInfo,
                    current.extraInfo, current.sdkInfo, current.errorInfo, current.footer);
        }
        new Thread(new StatisticsRecordTask(context, record)).start();
        logger = null;
    }

    public static void logInfo(String tag, String method, String msg) {
        if (logger != null)
            logger.logInfo(tag, method, msg);
    }


    public static void logError(String tag, String method, Throwable throwable) {
        if (logger != null)
            logger.logError(tag, method, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        if (logger == null)
            return;
        if (throwable.getClass() == null)
            return;
        // The throwable's simple class name is used as the method label.
        logger.logError(tag, throwable.getClass().getSimpleName(), throwable);
    }
}

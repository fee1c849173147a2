/*
 * Renders a throwable's stack trace to a string, but returns an empty string for null or for any
 * throwable whose cause chain contains an UnknownHostException. logIfDebug builds the text only
 * while ServiceHolder.initialized is set.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class ThrowableUtil {

    /**
     * 开关打开时生成异常堆栈文本，结果不再使用
     * @param throwable Exception
     */
    public static void logIfDebug( final Throwable throwable){
        if (ServiceHolder.initialized) {
            stackTraceToString(throwable);
        }
    }

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        Throwable cause = throwable;
        // Walks the whole cause chain; for example, an IOException caused by an
        // UnknownHostException yields "".
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
            cause = cause.getCause();
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }
}

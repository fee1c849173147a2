/*
 * Sends error reports to the Android log. onError joins the message and the throwable's stack
 * trace into one string, logChunked cuts it into 4000-character pieces, and logPiece writes a
 * piece with Log.wtf only when the level is 7.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements ErrorCallback {
    @Override
    public void onError(int level, String tag, String msg, Throwable tr) {
        // An empty message counts as absent, so a throwable on its own is logged as just its stack
        // trace.
        if (msg != null && msg.length() == 0) {
            msg = null;
        }
        if (msg == null) {
            if (tr == null) {
                return;
            }
            msg = getStackTraceString(tr);
        } else if (tr != null) {
            msg = msg + "\n" + getStackTraceString(tr);
        }
        logChunked(level, tag, msg);
    }

    public final String getStackTraceString(Throwable t) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public void logChunked(int level, String tag, String msg) {
        int msgLen = msg.length();
        // For 9500 characters N is 2, so the pieces are 0–4000, 4000–8000 and then the tail
        // 8000–9500.
        int N = msgLen / 4000;
        if (N > 0) {
            int pos = 0;
            for (int i = 0; i < N; i++) {
                int end = pos + 4000;
                logPiece(level, tag, msg.substring(pos, end));
                pos = end;
            }
            logPiece(level, tag, msg.substring(pos, msgLen));
            return;
        }
        logPiece(level, tag, msg);
    }

    public final void logPiece(int level, String tag, String msg) {
        // Any level other than 7 produces no output.
        if (level == 7) {
            Log.wtf(tag, msg);
        }
    }
}

/*
 * Wraps an OkHttp response body so that reading it reports cumulative download progress to a
 * listener on the Android main thread. Content type and length pass straight through to the
 * delegate. source() wraps the delegate's source once in a counting ForwardingSource and buffers
 * it. Each read that raises the running total posts a callback with the url, the bytes read so far
 * and the delegate's content length.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public ResponseBody delegate;
    public String url;
    public ProgressListener listener;
    public BufferedSource bufferedSource;

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public ProgressResponseBody(String url, ProgressListener listener, ResponseBody delegate) {
        this.url = url;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override public MediaType contentType() {
        return delegate.contentType();
    }

    @Override public long contentLength() {
        return delegate.contentLength();
    }

    @Override public BufferedSource source() {
        // Caching the wrapped source keeps one running counter; wrapping again would start a new
        // count from zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalBytesRead;
            public long lastReportedBytes;
            @Override public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // A read at end of stream adds nothing to the total, so no repeated callback is
                // posted; with a null listener nothing is reported.
                if (listener != null && lastReportedBytes != totalBytesRead) {
                    lastReportedBytes = totalBytesRead;
                    // The lambda reads the totalBytesRead field when it runs on the main thread,
                    // not when it is posted, so it may report a larger count than this read
                    // produced.
                    MAIN_HANDLER.post(() -> listener.onProgress(url, totalBytesRead, ProgressResponseBody.this.contentLength()));
                }
                return bytesRead;
            }
        };
    }

    public interface ProgressListener {
        void onProgress(String url, long bytesRead, long totalBytes);
    }
}

/*
 * Copies data from a readable channel into a file channel, flushes the file's content to storage,
 * then closes source and target from a finally block so that a failed copy still closes them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class ChannelUtils {
    @SuppressLint("LambdaLast")
    public static void copyChannel(ReadableByteChannel source, FileChannel target) throws IOException {
        try {
            // On API level M and below the copy goes through stream wrappers in 4096-byte chunks;
            // newer levels hand the copy to transferFrom, which writes from file position 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                InputStream is = Channels.newInputStream(source);
                OutputStream os = Channels.newOutputStream(target);
                byte[] buffer = new byte[4096];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            } else {
                target.transferFrom(source, 0, Long.MAX_VALUE);
            }
            target.force(false);
        } finally {
            source.close();
            target.close();
        }
    }
}

/*
 * Glide encoder that copies an InputStream into a file through a 65536-byte array borrowed from an
 * ArrayPool. It returns true only when every read, write and the first close succeed.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder<InputStream>
{
    /**
     * Supplies the copy buffer; each encode call borrows one array and gives it back before
     * returning.
     */
    public final ArrayPool pool;
    
    public StreamEncoder(final ArrayPool arrayPool) {
        this.pool = arrayPool;
    }
    
    @Override
    public boolean encode(final InputStream inputStream, final File file, final Options encodeOptions) {
        final byte[] buffer = this.pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream writeStream = null;
        try {
            writeStream = new FileOutputStream(file);
            int read;
            // Only the count returned by each read is written, so a short final chunk adds no
            // stale bytes.
            while ((read = inputStream.read(buffer)) != -1) {
                writeStream.write(buffer, 0, read);
            }
            writeStream.close();
            success = true;
        }
        catch (IOException ex) {
            // Any IOException leaves success false, so a partly written file is reported as a
            // failure.
            Log.isLoggable("StreamEncoder", 3);
        }
        finally {
            // closing again after a successful close is harmless; failures here are ignored
            if (writeStream != null) {
                try {
                    writeStream.close();
                }
                catch (IOException ex2) {}
            }
            // Runs on success and failure alike, so the borrowed array always goes back to the
            // pool.
            this.pool.put(buffer);
        }
        return success;
    }
}

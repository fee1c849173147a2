/*
 * Gzip-compresses and decompresses whole byte arrays in memory, copying them through 4096-byte
 * buffers. Output from compress can be passed to decompress to get the input back. Read and write
 * errors come out as IOException, while errors from closing are ignored.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtil {
    /**
     * A null array fails at once with a NullPointerException from ByteArrayInputStream.
     */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            bis = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            byte[] buf = new byte[4096];
            int len;
            while ((len = bis.read(buf)) != -1) {
                gzip.write(buf, 0, len);
            }
            gzip.flush();
            // finish writes the gzip trailer into baos before toByteArray takes the bytes; gzip is
            // only closed after that, so without finish the result would be an incomplete gzip
            // stream.
            gzip.finish();
            return baos.toByteArray();
        } finally{
            // A failure to close is swallowed so it cannot replace the returned array or an
            // exception already being thrown.
            if (bis != null) {
                try {
                    bis.close();
                }catch(Exception ignored){}
            }
            if (baos != null) {
                try {
                    baos.close();
                }catch(Exception ignored){}
            }
            if (gzip != null) {
                try {
                    gzip.close();
                }catch(Exception ignored){}
            }
        }
    }

    /**
     * 解压多个字节的数据
     *
     * @param data data
     * @return byte[]
     * @throws IOException ex
     */
    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream baos = null;
        GZIPInputStream gzip = null;
        try {
            bis = new ByteArrayInputStream(data);
            // The GZIPInputStream constructor reads the gzip header straight away, so input that
            // is not gzip fails here with an IOException.
            gzip = new GZIPInputStream(bis);
            int len;
            byte[] buf = new byte[4096];
            baos = new ByteArrayOutputStream();
            while ((len = gzip.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, len);
            }
            baos.flush();
            return baos.toByteArray();
        } finally{
            if (baos != null) {
                try {
                    baos.close();
                }catch(Exception ignored){}
            }
            if (gzip != null) {
                try {
                    gzip.close();
                }catch(Exception ignored){}
            }
            if (bis != null) {
                try {
                    bis.close();
                }catch(Exception ignored){}
            }
        }
    }

}

/*
 * Adapts java.io streams to ByteChannel's read and write calls, rethrowing any IOException as a
 * TTransportException with code 0. The constructor sets only outputStream; inputStream stays null
 * until it is assigned directly, and until then every read throws.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoStreamTransport extends ByteChannel
{
    public InputStream inputStream = null;
    public OutputStream outputStream = null;

    public IoStreamTransport(OutputStream os) {
        this.outputStream = os;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException 
    {
        if (inputStream == null) {
            throw new TTransportException(1, "Cannot read from null inputStream");
        } else {
            int bytesRead;
            try {
                bytesRead = inputStream.read(buf, off, len);
            } catch (IOException e) {
                throw new TTransportException(0, e);
            }

            // InputStream.read returns -1 at end of stream; that case becomes an exception with
            // code 4, so callers never receive a negative count.
            if (bytesRead < 0) {
                throw new TTransportException(4);
            }

            return bytesRead;
        }
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        if (outputStream == null) {
            throw new TTransportException(1, "Cannot write to null outputStream");
        } else {
            try {
                outputStream.write(buf, off, len);
            } catch (IOException e) {
                throw new TTransportException(0, e);
            }
        }
    }
}

package unnamed;

public abstract class ByteChannel {

    /**
     * Reads up to len bytes into buffer buf, starting at offset off.
     *
     * @param buf Array to read into
     * @param off Index to start reading at
     * @param len Maximum number of bytes to read
     * @return The number of bytes actually read
     * @throws TTransportException if there was an error reading data
     */
    public abstract int read(byte[] buf, int off, int len) throws TTransportException;

    /**
     * Loops until exactly len bytes have arrived. A read returning zero or less counts as a closed
     * remote side, so this call either fills len bytes or throws. A len of 0 returns 0 without
     * calling read.
     */
    public int readFully(byte[] buf, int off, int len) throws TTransportException {
        int ret = 0;
        while (ret < len) {
            int got = read(buf, off + ret, len - ret);
            if (got <= 0) {
                final String emsg = "Cannot read. Remote side has closed. Tried to read " + len
                        + " bytes, but only got " + ret + " bytes.";
                throw new TTransportException(emsg);
            } else {
                ret += got;
            }
        }
        return ret;
    }

    /**
     * Writes up to len bytes from the buffer.
     *
     * @param buf The output data buffer
     * @param off The offset to start writing from
     * @param len The number of bytes to write
     * @throws TTransportException if there was an error writing out data.
     */
    public abstract void write(byte[] buf, int off, int len) throws TTransportException;

    /**
     * Estimate of bytes available for read.
     */
    public int available() {
        // Base default gives no estimate, so callers cannot rely on a positive value here.
        return 0;
    }

    /**
     * Returns the length in bytes of this channel
     */
    public int getLength() {
        // -1 means the length is unknown.
        return -1;
    }

    /**
     * Returns the underlying buffer for this channel
     *
     * @return the array with data
     */
    public byte[] getBuffer() {
        // null means no backing array is exposed.
        return null;
    }

    public void setReadTimeout(int readTimeout) {
        // do nothing
    }

}

/*
 * Generic pipe typed by input, output and exception type, with offer, poll, read, flush and
 * release.
 */
package unnamed;

public interface DataPipe<I, O, T extends Exception> {

    O read() throws T;

    I poll() throws T;

    void offer(I input) throws T;

    void flush();

    void release();
}

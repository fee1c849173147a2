/*
 * A shared counter whose nextId is synchronized, so each call returns the next value, starting at
 * 1.
 */
package unnamed;

public class IdGenerator {

    public int counter = 0;

    public static IdGenerator INSTANCE = new IdGenerator();

    public static IdGenerator getInstance() {
        return INSTANCE;
    }

    public synchronized int nextId() {
        counter++;
        return counter;
    }
}

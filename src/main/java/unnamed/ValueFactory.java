/*
 * Creates a VideoOutput from four int values and one long.
 */
package unnamed;

public interface ValueFactory {
    VideoOutput create(int i, int i2, int i3, int i4, long j);
}

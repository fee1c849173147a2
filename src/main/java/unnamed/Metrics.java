/*
 * Reports a byte count and an item count for some measured content.
 */
package unnamed;

public interface Metrics {

    long getByteCount();

    int getItemCount();
}

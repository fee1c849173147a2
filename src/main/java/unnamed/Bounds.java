/*
 * Plain holder for four integer edges: left, top, right and bottom.
 */
package unnamed;

public class Bounds {
    public int left, top;
    public int right, bottom;
}

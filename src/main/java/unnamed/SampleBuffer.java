/*
 * Holds a float array together with two int fields, offset and count.
 */
package unnamed;

public class SampleBuffer {
    public float[] values;
    public int offset;
    public int count;
}

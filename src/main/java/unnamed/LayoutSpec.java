/*
 * Immutable holder for a text value and its sizing: width and height with their modes, minimum
 * sizes sharing one mode, and a weight.
 */
package unnamed;

public final class LayoutSpec {

    /**
     * Equals -Float.MAX_VALUE, the lowest finite float.
     */
    public static final float DEFAULT_SIZE = -3.4028235E38F;
    public static final int DEFAULT_SIZE_MODE = Integer.MIN_VALUE;
    public final String text;
    public final float width;
    public final float height;
    public final int widthMode;
    public final int heightMode;
    public final float minWidth;
    public final float minHeight;
    public final int minMode;
    public final float weight;

    public LayoutSpec(String text) {
        // Every float field gets DEFAULT_SIZE and every mode field gets Integer.MIN_VALUE.
        this(text, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE_MODE, DEFAULT_SIZE_MODE, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE_MODE, DEFAULT_SIZE);
    }

    public LayoutSpec(String text, float width, float height, int widthMode, int heightMode, float minWidth, float minHeight, int minMode, float weight) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.widthMode = widthMode;
        this.heightMode = heightMode;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.minMode = minMode;
        this.weight = weight;
    }
}

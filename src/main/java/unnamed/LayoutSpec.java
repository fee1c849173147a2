package unnamed;

public final class LayoutSpec {

    /**
     * Equals -Float.MAX_VALUE and marks a size, minimum or weight left unset.
     */
    public static final float DEFAULT_SIZE = -3.4028235E38F;
    /**
     * Marks a size mode left unset.
     */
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
        this(text, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE_MODE, DEFAULT_SIZE_MODE, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE_MODE, DEFAULT_SIZE);
    }

    /**
     * Arguments map in order to text, width, height, widthMode, heightMode, minWidth, minHeight,
     * minMode, weight.
     */
    public LayoutSpec(String s, float f, float f1, int i, int j, float f2, float f3, int k, float f4) {
        text = s;
        width = f;
        height = f1;
        widthMode = i;
        heightMode = j;
        minWidth = f2;
        minHeight = f3;
        minMode = k;
        weight = f4;
    }
}

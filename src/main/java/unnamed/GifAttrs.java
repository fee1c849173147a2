/*
 * Attribute id arrays for two GIF view styles, each paired with index constants giving an
 * attribute's position in its array, such as loopCount at index 1.
 */
package unnamed;

public final class GifAttrs {
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifTextureView = {
        2130969080, 
        2130969135
    };
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;
    public static final int[] GifView = {
        2130969075, 
        2130969308
    };
}

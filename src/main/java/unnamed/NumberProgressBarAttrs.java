/*
 * Holds a styleable attribute array and named index constants that locate each progress bar
 * attribute in it, so code reading a typed attribute set can fetch current and max values, bar
 * heights, colors and text settings by position.
 */
package unnamed;

public final class NumberProgressBarAttrs {
    /**
     * Order matters: each index constant below is the position of one entry here, so reordering
     * the array alone would read the wrong attributes.
     */
    public static final int[] XNumberProgressBar = new int[]{2130970100, 2130970101, 2130970102, 2130970103,
            2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109};
    public static final int XNumberProgressBar_xnpb_current = 0;
    public static final int XNumberProgressBar_xnpb_max = 1;
    public static final int XNumberProgressBar_xnpb_reached_bar_height = 2;
    public static final int XNumberProgressBar_xnpb_reached_color = 3;
    public static final int XNumberProgressBar_xnpb_text_color = 4;
    public static final int XNumberProgressBar_xnpb_text_offset = 5;
    public static final int XNumberProgressBar_xnpb_text_size = 6;
    public static final int XNumberProgressBar_xnpb_text_visibility = 7;
    public static final int XNumberProgressBar_xnpb_unreached_bar_height = 8;
    public static final int XNumberProgressBar_xnpb_unreached_color = 9;
}

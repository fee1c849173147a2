/*
 * Exposes a layout's padding and margin on each of four sides, plus weight, gravity, width, height
 * and orientation, as values that implementors supply.
 */
package unnamed;

public interface LayoutMetrics {

    public int getPaddingLeft();

    public int getPaddingTop();

    public int getPaddingRight();

    public int getPaddingBottom();

    public int getMarginLeft();

    public int getMarginTop();

    public int getMarginRight();

    public int getMarginBottom();


    public float getWeight();
    public int getGravity();
    public int getWidth();
    public int getHeight();
    public int getOrientation();

}

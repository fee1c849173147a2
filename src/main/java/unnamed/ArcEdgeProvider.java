/*
 * Draws a shape corner as a circular arc whose radius is arcHeight times dr, starting at angle 180
 * and sweeping width degrees.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcEdgeProvider extends CornerTreatment {

    public float edgeOffset = -1;

    @Override
    public void getCornerPath(ShapePath builder, float width, float arcHeight, float dr) {
        // For example, arcHeight 1 and dr 8 give a 16 by 16 arc box. The path starts at its
        // leftmost point, (0, 8).
        builder.reset(0, arcHeight * dr, 180, 180 - width);
        builder.addArc(0, 0, arcHeight * 2 * dr, arcHeight * 2 * dr, 180, width);
    }
}

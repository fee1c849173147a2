package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcPathEffect extends CornerTreatment {

    public float offset = -1;


    @Override
    public void getCornerPath(ShapePath pathBuilder, float angle, float interpolation, float radius) {
        // radius * interpolation is the arc's radius.
        pathBuilder.reset(0.0f, radius * interpolation, 180.0f, 180.0f - angle);
        // The end point is (r·sin angle, r·cos angle), using sin(90 − angle) = cos angle. For example,
        // angle = 30, interpolation = 1, radius = 10 gives about (5, 8.66).
        pathBuilder.lineTo((float) (((double) radius) * Math.sin(Math.toRadians((double) angle)) * ((double) interpolation)), (float) (((double) radius) * Math.sin(Math.toRadians((double) (90.0f - angle))) * ((double) interpolation)));
    }
}

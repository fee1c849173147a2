package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcPathEffect extends CornerTreatment {

    public float offset = -1;


    @Override
    public void getCornerPath(ShapePath pathBuilder, float f, float f2, float f3) {
        // f3 * f2 acts as the radius.
        pathBuilder.reset(0.0f, f3 * f2, 180.0f, 180.0f - f);
        // The end point is (r·sin f, r·cos f), using sin(90 − f) = cos f. For example, f = 30, f2
        // = 1, f3 = 10 gives about (5, 8.66).
        pathBuilder.lineTo((float) (((double) f3) * Math.sin(Math.toRadians((double) f)) * ((double) f2)), (float) (((double) f3) * Math.sin(Math.toRadians((double) (90.0f - f))) * ((double) f2)));
    }
}

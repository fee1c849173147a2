package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.annotation.NonNull;

/**
 * Receives the ShapeAppearanceModel to apply. The model must not be null.
 */
public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel model);
}

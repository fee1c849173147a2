package unnamed;

import androidx.annotation.NonNull;

/**
 * Receives the ShapeModel to apply. The model must not be null.
 */
public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(@NonNull ShapeModel model);
}

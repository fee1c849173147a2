/*
 * Declares the operations a card implementation performs on a CardBackground: set up its color,
 * corner radius and elevation, then read or change those values and keep its padding and
 * background updated. Every method receives the target CardBackground as an argument, and the
 * interface declares no state of its own.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardDelegate {
    /**
     * Initializes the given {@link CardBackground}.
     *
     * @param cardView the card background to set up.
     */
    void initialize(CardBackground cardView, Context context,
                    ColorStateList backgroundColor, float radius, float elevation,
                    float maxElevation);

    void setRadius(CardBackground cardView, float radius);

    float getRadius(CardBackground cardBackground);

    void updateBackground(CardBackground cardView);

    float getMaxElevation(CardBackground cardBackground);

    float getMinWidth(CardBackground cardBackground);

    float getMinHeight(CardBackground cardBackground);

    void setShadowSize(CardBackground cardView, float shadowSize);

    /**
     * Elevation has its own getter and setter, separate from getMaxElevation and setShadowSize.
     */
    float getElevation(CardBackground cardBackground);

    void setElevation(CardBackground cardBackground, float elevation);

    void setBackgroundColor(CardBackground cardView,
                            ColorStateList color);

    ColorStateList getBackgroundColor(CardBackground cardBackground);

    void recalculatePadding(CardBackground cardBackground);

    void applyPadding(CardBackground cardBackground);

    void resetStatics();
}

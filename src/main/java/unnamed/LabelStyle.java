package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * The rounded background of a label (AppContextHolder3.getShapeById): corner radius, in dp, and
 * colour, set on a view with applyTo/apply; a text size, in sp, goes to a TextView with it.
 */
public class LabelStyle {

    private final GradientDrawable drawable = new GradientDrawable();
    private float cornerRadius;
    private float textSize;

    public static LabelStyle create(int resId) {
        return new LabelStyle();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
    }

    /** A colour as "#RRGGBB" (TagConfig's colours). */
    public void setColor(String color) {
        drawable.setColor(Color.parseColor(color));
    }

    public void setBgColor(String color) {
        setColor(color);
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void applyTo(View view) {
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius,
                view.getResources().getDisplayMetrics()));
        if (textSize > 0 && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        view.setBackground(drawable);
    }

    public void apply(View view) {
        applyTo(view);
    }
}

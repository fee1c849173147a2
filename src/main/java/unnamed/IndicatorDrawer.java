/*
 * Base for drawers that paint an indicator from a model of type S. draw refreshes the model before
 * drawing the track, so subclasses read current values. config stays null until setConfig is
 * called.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class IndicatorDrawer<S extends IndicatorModel> {

    public S model;

    public IndicatorConfig config;

    public IndicatorDrawer(S model) {
        this.model = model;
    }

    public void setConfig(IndicatorConfig config) {
        this.config = config;
    }

    public void draw(Canvas canvas, float progress) {
        model.refresh();
        drawTrack(canvas, progress);
    }

    public abstract void drawTrack(Canvas canvas, float progress);

    public abstract void drawIndicator(Canvas canvas, Paint paint, float progress, float indicatorLeft, int position);

    public abstract void drawActive(Canvas canvas, Paint paint);

    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();
}

/*
 * Moves a 2D point between a start pair and an end pair of doubles using the inherited fraction.
 * It counts as changed only when both ends are set and they differ by more than 0.0001 on at least
 * one axis.
 */
package unnamed;

public class DoubleValueAnimation extends PathAnimator {

    public double mStartX;
    public double mEndX;
    public double mStartY;
    public double mEndY;

    public DoubleValueAnimation(){
        super();
        reset();
    }

    public double getCurrentY() {
        // Linear interpolation: start 10, end 20 and fraction 0.25 give 12.5.
        return mStartY + (mEndY - mStartY) * fraction;
    }

    @Override
    public void checkChanged() {
        changed = false;
        if (hasStart && hasEnd) {
            double distanceX = mEndX - mStartX;
            double distanceY = mEndY - mStartY;
            // The 0.0001 tolerance treats near-equal points as no motion; computed is set to true
            // even when an end is missing.
            if (Math.abs(distanceX) > 0.0001 || Math.abs(distanceY) > 0.0001) {
                changed = true;
            }
        }
        computed = true;
    }

    @Override
    public void reset() {
        // Zeros both points after the base reset.
        super.reset();
        mStartX = 0d;
        mEndX = 0d;
        mStartY = 0d;
        mEndY = 0d;
    }

    public double getCurrentX() {
        return mStartX + (mEndX - mStartX) * fraction;
    }

    public double getStartX() {
        return mStartX;
    }

    public double getStartY() {
        return mStartY;
    }

    public double getEndX() {
        return mEndX;
    }

    public void setStart(double startX, double startY) {
        mStartX = startX;
        mStartY = startY;
        hasStart = true;
        // Clearing computed marks the changed result as stale until checkChanged runs again.
        computed = false;
    }

    public double getEndY() {
        return mEndY;
    }

    public void setEnd(double endX, double endY){
        mEndX = endX;
        mEndY = endY;
        hasEnd = true;
        computed = false;
    }
}

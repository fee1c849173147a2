/*
 * Animates a map camera's zoom, geographic center, rotation angle and tilt toward target values
 * over one shared duration, writing each frame into a GLMapState. The constructor sets the
 * duration, and the start methods arm channels by recording only end values. The first update call
 * then runs refreshFromState, which reads the current values from the map state as start points,
 * drops channels with nothing to do and stamps the start time. Each later update turns elapsed
 * uptime into one progress fraction that every live channel follows.
 */
package unnamed;

import android.os.SystemClock;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

public class CameraAnimator extends AbstractAnimator {
    // zoom
    public boolean zooming;
    public ScalarAnimator zoomAnimator = null;
    /**
     * When set, zoom runs in two legs: zoomAnimator climbs to a peak, holds for delay ms, then
     * followUpAnimator runs. startZoom clears this flag, so it and followUpAnimator must be set
     * after that call.
     */
    public boolean twoPhase;
    public ScalarAnimator followUpAnimator = null;
    /**
     * Leg lengths in ms, computed in refreshFromState; firstDuration also serves as the length of
     * a single-leg zoom.
     */
    public int firstDuration;
    public int secondDuration;
    public int delay;
    //translate
    public boolean translating;
    public DoubleValueAnimation translateAnimator = null;
    //rotate
    public boolean rotating;
    public ScalarAnimator rotateAnimator = null;
    //tilt
    public boolean tilting;
    public ScalarAnimator tiltAnimator = null;

    /**
     * False until refreshFromState has read start values from the map state; update checks it so
     * the first frame syncs before anything moves.
     */
    public boolean stateSynced;

    public static boolean isValidZoom(float zoom) {
        // Both bounds are inclusive, so 3 and 20 are accepted.
        return zoom >= 3 && zoom <= 20;
    }

    public CameraAnimator(int duration) {
        // reset zeroes duration, so it must run before the duration is stored.
        reset();
        this.duration = duration;
    }

    public void startZoom(float zoom, int interpolator) {
        this.zooming = true;
        this.delay = 0;
        this.twoPhase = false;

        // An out-of-range target turns the zoom channel off and leaves zoomAnimator untouched.
        if (isValidZoom(zoom))
            startScale(zoom, interpolator);
        else
            this.zooming = false;
    }

    public void startTranslate(int x, int y, int interpolator) {
        // Both coordinates must be positive; otherwise nothing changes and translating keeps its
        // previous value.
        if (x > 0 && y > 0) {
            this.translating = true;
            if (this.translateAnimator == null) {
                this.translateAnimator = new DoubleValueAnimation();

            }
            this.translateAnimator.reset();
            this.translateAnimator.setInterpolator(interpolator, 1.0f);
            this.translateAnimator.setEnd(x, y);
        }
    }

    public void startRotation(float rotation, int interpolator) {
        // Java's remainder keeps the sign, so -90 stays -90 and 450 becomes 90; the shorter turn
        // is chosen later, once the current angle is known.
        rotation = rotation % 360;
        this.rotating = true;
        if (this.rotateAnimator == null) {
            this.rotateAnimator = new ScalarAnimator();
        }
        this.rotateAnimator.reset();
        this.rotateAnimator.setInterpolator(interpolator, 1.0f);
        this.rotateAnimator.setEndValue(rotation);
    }

    public void startTilt(float tilt, int interpolator) {
        // Cleared first so that a tilt outside 0 to 80 inclusive leaves the channel off.
        this.tilting = false;

        if (!(tilt <= 80 && tilt >= 0)) {
            return;
        }

        this.tilting = true;
        if (this.tiltAnimator == null)
            this.tiltAnimator = new ScalarAnimator();

        this.tiltAnimator.reset();
        this.tiltAnimator.setInterpolator(interpolator, 1.0f);
        this.tiltAnimator.setEndValue(tilt);
    }

    public void refreshFromState(Object state) {
        // Set before the checks so that a null state or an early return leaves the animator
        // reporting done.
        this.finished = true;
        stateSynced = false;
        GLMapState ms = (GLMapState) state;
        if (ms == null) {
            return;
        }

        if (this.zooming) {
            // With zooming on but no zoom animator, it marks itself synced and returns before any
            // other channel is prepared.
            if (this.zoomAnimator == null) {
                stateSynced = true;
                return;
            }

            float zoom = ms.getMapZoomer();
            this.zoomAnimator.setStartValue(zoom);
            if (this.twoPhase) {
                float peakZoom = this.zoomAnimator.getEndValue();
                float nextZoom = this.followUpAnimator.getStartValue();

                float deltaA = peakZoom - zoom;
                float deltaB = nextZoom - this.followUpAnimator.getEndValue();
                // The negated comparisons also treat NaN as no change. If either leg moves less
                // than 1e-6, both legs fold into one that goes straight to the follow-up's end
                // value.
                if (!(Math.abs(deltaA) >= 1e-6) || !(Math.abs(deltaB) >= 1e-6)) {
                    this.twoPhase = false;
                    this.zoomAnimator.setEndValue(this.followUpAnimator.getEndValue());
                    this.zoomAnimator.prepare();
                    this.followUpAnimator = null;
                } else {
                    this.zoomAnimator.prepare();
                    this.followUpAnimator.prepare();
                }
            }

            // A single-leg zoom whose start already equals its end is dropped.
            if (!this.twoPhase && Math.abs(this.zoomAnimator.getStartValue() - this.zoomAnimator.getEndValue()) < 1e-6)
                this.zooming = false;

            if (this.zooming) {
                if (this.twoPhase)
                    this.firstDuration = this.secondDuration = (this.duration - this.delay) >> 1;
                else
                    this.firstDuration = this.duration;
            }
        }

        //translate
        if (this.translating && this.translateAnimator != null) {
            // The point comes from a pool and goes back to it once its coordinates are copied.
            IPoint cp = IPoint.obtain();
            ms.getMapGeoCenter(cp);
            int mCenterX = cp.x;
            int mCenterY = cp.y;
            cp.recycle();
            this.translateAnimator.setStart(mCenterX, mCenterY);
            // The result of prepare decides whether the channel stays live.
            this.translating = this.translateAnimator.prepare();
        }
        //rotate
        if (this.rotating && this.rotateAnimator != null) {
            float rotation = ms.getMapAngle();

            // pick the end angle that turns the shorter way round
            float end = this.rotateAnimator.getEndValue();
            if (rotation > 180 && end == 0)
                end = 360;
            // Angles are truncated to int before comparing. Example: current 350 with target 10
            // gives a delta of -340, so the end becomes 370 and the map turns 20 degrees; current
            // 10 with target 350 gives the end -10.
            int delta = (int) end - (int) rotation;
            if (delta > 180)
                end -= 360;
            else if (delta < -180)
                end += 360;
            this.rotateAnimator.setStartValue(rotation);
            this.rotateAnimator.setEndValue(end);
            this.rotating = this.rotateAnimator.prepare();
        }
        if (this.tilting && this.tiltAnimator != null) {
            this.tiltAnimator.setStartValue(ms.getCameraDegree());
            this.tilting = this.tiltAnimator.prepare();
        }

        // Finished only if no channel survived preparation.
        if (!this.translating && !this.zooming && !this.rotating && !this.tilting) {
            this.finished = true;
        } else {
            this.finished = false;
        }

        stateSynced = true;
        // Elapsed time counts from this point, after syncing, not from when the channels were
        // armed.
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void update(Object state) {
        GLMapState ms = (GLMapState) state;
        if (ms == null) {
            return;
        }

        // The first update after arming reads the start values.
        if (!stateSynced)
            refreshFromState(state);

        if (this.finished) {
            return;
        }

        this.elapsed = SystemClock.uptimeMillis() - this.startTime;
        // A zero duration ends at once and writes no end values.
        if (this.duration == 0.0f) {
            this.finished = true;
            return;
        }

        float value = (float) this.elapsed / (float) this.duration;

        // Past the end, the fraction clamps to 1 and finished is set, so this frame writes exact
        // end values; a negative elapsed time ends without writing.
        if (value > 1) {
            this.finished = true;
            value = 1;
        } else if (value < 0) {
            this.finished = true;
            return;
        }


        if (this.zooming) {
            ms.getMapZoomer();
            float zoom;
            if (this.twoPhase) {
                // Elapsed ms are placed on the leg timeline: first leg, then a hold at the peak,
                // then the follow-up leg with its own progress.
                if (this.elapsed <= this.firstDuration) {
                    this.zoomAnimator.setProgress((float) this.elapsed / this.firstDuration);
                    zoom = this.zoomAnimator.getCurrentValue();
                } else if (this.elapsed <= this.firstDuration + this.delay) {
                    zoom = this.zoomAnimator.getEndValue();
                } else {
                    this.followUpAnimator.setProgress((float) (this.elapsed - this.firstDuration - this.delay) / this.secondDuration);
                    zoom = this.followUpAnimator.getCurrentValue();
                }

                // The final frame snaps to the follow-up's end value, whichever leg elapsed fell
                // in.
                if (this.finished)
                    zoom = this.followUpAnimator.getEndValue();
            } else {
                this.zoomAnimator.setProgress(value);
                zoom = this.zoomAnimator.getCurrentValue();
            }
            ms.setMapZoomer(zoom);
        }

        //translate
        if (this.translateAnimator != null && this.translating) {
            this.translateAnimator.setProgress(value);
            int cpStartX = (int) this.translateAnimator.getStartX();
            int cpStartY = (int) this.translateAnimator.getStartY();
            // Each axis gets its start plus the eased fraction times its offset, truncated; start
            // 100, end 300 and fraction 0.5 give 200.
            int deltaX = (int)this.translateAnimator.getEndX() - cpStartX;
            int deltaY = (int)this.translateAnimator.getEndY() - cpStartY;
            float translation = this.translateAnimator.getInterpolatedFraction();
            ms.setMapGeoCenter(cpStartX + (int) (translation * deltaX), cpStartY + (int) (translation * deltaY));
        }
        //rotate
        if (this.rotateAnimator != null && this.rotating) {
            this.rotateAnimator.setProgress(value);
            // Angle and tilt are written as truncated ints.
            ms.setMapAngle((int) this.rotateAnimator.getCurrentValue());
        }
        if (this.tiltAnimator != null && this.tilting) {
            this.tiltAnimator.setProgress(value);
            ms.setCameraDegree((int) this.tiltAnimator.getCurrentValue());
        }
    }

    public boolean isAnimating() {
        // The flags are changed only by the start methods, refreshFromState and reset; update
        // never clears them, so this stays true after the last frame.
        return this.tilting || this.rotating || this.translating || this.zooming;
    }

    /**
     * The animator is reused and reset, and only its end is set here; refreshFromState fills in
     * the start.
     */
    public final void startScale(float zoom, int interpolator) {
        if (this.zoomAnimator == null)
            this.zoomAnimator = new ScalarAnimator();

        this.zoomAnimator.reset();
        this.zoomAnimator.setInterpolator(interpolator, 1.0f);
        this.zoomAnimator.setEndValue(zoom);
    }

    public boolean sameMode(CameraAnimator ca) {
        // Compares only which channels are armed, not their targets or durations.
        return this.tilting == ca.tilting &&
                this.rotating == ca.rotating &&
                this.zooming == ca.zooming &&
                this.translating == ca.translating;
    }


    public void reset() {
        // Clears the flags, drops the translate and rotate animators and zeroes the duration. The
        // zoom, follow-up and tilt animators are kept and reset for reuse, while tilting, delay
        // and the leg durations keep their values.
        this.finished = false;
        stateSynced = false;
        this.zooming = false;
        this.translating = false;
        this.translateAnimator = null;
        this.rotating = false;
        this.rotateAnimator = null;
        this.twoPhase = false;
        this.duration = 0;

        if (this.rotateAnimator != null)
            this.rotateAnimator.reset();

        if (this.translateAnimator != null)
            this.translateAnimator.reset();

        if (this.zoomAnimator != null)
            this.zoomAnimator.reset();

        if (this.followUpAnimator != null)
            this.followUpAnimator.reset();

        if (this.tiltAnimator != null)
            this.tiltAnimator.reset();
    }
}

package unnamed;

import com.autonavi.base.ae.gmap.GLMapState;

public class TiltStep extends MapStep {
    public float delta = 0;
    /**
     * obtain reuses pooled instances when available. After recycle the step is back in the pool
     * and must not be used by the caller.
     */
    public final static ObjectPool<TiltStep> POOL = new ObjectPool<>(256);

    public TiltStep(int id, float delta) {
        super(id);
        this.delta = delta;
    }

    public static TiltStep obtain(int id, float delta) {
        TiltStep step = POOL.acquire();
        if (step == null) {
            step = new TiltStep(id, delta);
        } else {
            // A pooled step is cleared before reset sets its new id and delta.
            step.clear();
        }
        step.reset(id, delta);
        return step;
    }

    public final void reset(int id, float delta) {
        setId(id);
        this.delta = delta;
    }

    public void recycle() {
        POOL.release(this);
    }

    @Override
    public void execute(GLMapState mapState) {
        // clamp to [0, 80]; when lowering from above 40, stop at 40
        float cameraDegree = mapState.getCameraDegree() + delta;
        // Worked values: tilt 50 with delta -5 gives 45, which becomes 40. Tilt 45 with delta +10
        // stays 55. Tilt 30 with delta -40 gives 0. Tilt 75 with delta +10 gives 80.
        if (cameraDegree < 0) {
            cameraDegree = 0;
        } else if (cameraDegree > 80) {
            cameraDegree = 80;
        } else if (mapState.getCameraDegree() > 40 &&
                cameraDegree > 40 && mapState.getCameraDegree() > cameraDegree) {
            cameraDegree = 40;
        }
        mapState.setCameraDegree(cameraDegree);
        mapState.recalculate();
    }
}

package unnamed;

import com.autonavi.base.ae.gmap.GLMapState;

public class ZoomStep extends MapStep {
    public float delta = 0;
    /**
     * obtain reuses pooled instances when available. After recycle the step is back in the pool
     * and must not be used by the caller.
     */
    public final static ObjectPool<ZoomStep> POOL = new ObjectPool<>(256);

    public ZoomStep(int id, float delta) {
        super(id);
        this.delta = delta;
    }

    public static ZoomStep obtain(int id, float delta) {
        ZoomStep step = POOL.acquire();
        if (step == null) {
            step = new ZoomStep(id, delta);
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
        float tempZoom = mapState.getCameraDegree() + delta;
        // Worked values: zoom 50 with delta -5 gives 45, which becomes 40. Zoom 45 with delta +10
        // stays 55. Zoom 30 with delta -40 gives 0. Zoom 75 with delta +10 gives 80.
        if (tempZoom < 0) {
            tempZoom = 0;
        } else if (tempZoom > 80) {
            tempZoom = 80;
        } else if (mapState.getCameraDegree() > 40 &&
                tempZoom > 40 && mapState.getCameraDegree() > tempZoom) {
            tempZoom = 40;
        }
        mapState.setCameraDegree(tempZoom);
        mapState.recalculate();
    }
}

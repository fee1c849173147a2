/*
 * Mutable two-dimensional double point that is reused through a shared pool: obtain takes a pooled
 * instance or allocates a new one, and recycle hands it back.
 */
package unnamed;

public class PooledPoint {
    public static final SyncPool<PooledPoint> POOL = new SyncPool<>(32);
    public double x;
    public double y;

    public PooledPoint() {
    }

    public PooledPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static PooledPoint obtain() {
        PooledPoint point = POOL.acquire();
        // An empty pool yields null, so a new point is allocated.
        if (point == null) {
            point = new PooledPoint();
        } else {
            // A reused point still holds its old coordinates, so it is reset to the origin.
            point.set(0, 0);
        }
        return point;
    }

    public static PooledPoint obtain(double x, double y) {
        PooledPoint point = POOL.acquire();
        if (point == null) {
            point = new PooledPoint(x, y);
        } else {
            point.set(x, y);
        }
        return point;
    }

    /**
     * Later obtain calls may hand this instance out again, so drop all references to it after
     * recycling.
     */
    public void recycle() {
        POOL.release(this);
    }

    public final void set(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PooledPoint)) return false;
        var other = (PooledPoint) obj;
        // Comparing bit patterns makes NaN equal NaN but makes 0.0 differ from -0.0, which matches
        // hashCode.
        return Double.doubleToLongBits(x) == Double.doubleToLongBits(other.x) &&
                Double.doubleToLongBits(y) == Double.doubleToLongBits(other.y);
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(x) + Double.hashCode(y);
    }


}

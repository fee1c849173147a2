/*
 * Holds one map camera's position, zoom, rotation and tilt together with display settings,
 * margins, zoom limits and render matrices, and works out how the camera moved between updates.
 * When the camera is built with a parent, the setters for map position, centre, zoom, rotation and
 * tilt first copy the outgoing value into parentState, so after each set the parent holds the
 * value that was replaced. updateState compares the parent against the current values to raise the
 * change flags, recomputes the integer centre from the map position, and calls computeZoomTilt to
 * size the movement. Most other members are plain getters and setters over public fields.
 */
package unnamed;

import android.opengl.Matrix;

import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.IPoint;

import java.util.concurrent.atomic.AtomicInteger;

public class CameraState implements MapCamera, Cloneable {
    public String styleId;
    public String styleName;
    public int mapWidth;
    public int mapHeight;
    public IPoint[] points;
    public boolean zoomChanged;
    public LatLngBounds bounds;
    public float skyHeight;
    public String label;
    /**
     * These defaults equal the bounds that setMinZoomClamped and setMaxZoomClamped clamp to, and
     * resetZoomLimits restores them.
     */
    public float maxZoom = 20.0f;
    public float minZoom = 3.0f;
    public PointArrayHolder pointHolder = new PointArrayHolder();
    public boolean zoomEnabled = false;
    public boolean rotateEnabled = false;
    public boolean tiltEnabled = false;
    public double mapX = 2.21010267E8d;
    public double mapY = 1.01697799E8d;
    /**
     * Built from mapX and mapY, so those fields must stay declared above it; setMapX and setMapY
     * keep its x and y equal to them afterwards.
     */
    public PooledPoint center = new PooledPoint(mapX, mapY);
    public float zoomLevel = 10.0f;
    public float rotation = 0.0f;
    public float tilt = 0.0f;
    // Holds the previous camera values, used to detect changes
    public CameraState parentState = null;
    public boolean positionChanged = false;
    public boolean zoomLevelChanged = false;
    public boolean rotationChanged = false;
    public boolean tiltChanged = false;
    public boolean scaleChanged = false;
    /**
     * When true, updateState reports a change even if no tracked value differs from the parent,
     * and it is cleared once that change has been processed.
     */
    public boolean dirty = false;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public int marginBottom = 0;
    public String language = "zh_cn";
    public boolean labelsEnabled = false;
    public boolean compassEnabled = false;
    public boolean logoEnabled = true;
    public int mapType = 1;
    public boolean satelliteEnabled = false;
    public boolean buildingsEnabled = false;
    /**
     * These three are 4x4 matrices of 16 floats in the column-major layout used by
     * android.opengl.Matrix; the getters return these arrays themselves, so a caller's writes
     * change the camera's matrices.
     */
    public float[] viewMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] mvpMatrix = new float[16];
    public boolean scrollEnabled = true;
    public int fadeLevel = 0;
    public boolean skyVisible = true;
    public boolean fullScreen = false;
    public int indoorFloor = -1;
    public float zoomScale = 1.0f;
    /**
     * Atomic so that countRequest, getRequestCount and resetRequestCount can be called from
     * different threads without losing increments.
     */
    public AtomicInteger requestCount = new AtomicInteger(0);
    /**
     * Volatile so that values written by computeZoomTilt are visible to other threads; 1.0 is also
     * the value a delta takes when nothing moved.
     */
    public volatile double zoomDelta = 1.0d;
    public volatile double positionDelta = 1.0d;
    public int centerX = 0;
    public int centerY = 0;

    /**
     * With parentEnabled, the camera gets a parent whose own parentState is null, so the parent's
     * setters only assign. All of the parent's tracked values start at zero, so the first
     * updateState treats any non-zero default, such as mapX, as a change. With parentEnabled false
     * there is no change tracking, and computeZoomTilt must not be called.
     */
    public CameraState(boolean parentEnabled) {
        if (parentEnabled) {
            this.parentState = new CameraState(false);
            this.parentState.setCenter(0, 0);
            this.parentState.setMapX(0.0d);
            this.parentState.setMapY(0.0d);
            this.parentState.setZoomLevel(0.0f);
            this.parentState.setRotation(0.0f);
            this.parentState.setTilt(0.0f);
        }
    }

    public void countRequest() {
        this.requestCount.incrementAndGet();
    }

    @Override
    public boolean isBuildingsEnabled() {
        return this.buildingsEnabled;
    }

    @Override
    public int getMarginBottom() {
        return this.marginBottom;
    }

    @Override
    public float getZoomLevel() {
        return this.zoomLevel;
    }

    @Override
    public int getMapType() {
        return this.mapType;
    }

    @Override
    public int getFadeLevel() {
        return this.fadeLevel;
    }

    @Override
    public boolean isSatelliteEnabled() {
        return this.satelliteEnabled;
    }

    /**
     * Needs a non-null parentState, which updateState ensures before calling it. Each delta starts
     * from a summed absolute distance, doubled, or 1 when that distance is zero. It is then
     * multiplied by one factor per tracked value: the absolute difference if the value changed, or
     * 1 if it did not. zoomDelta includes the zoom factor and positionDelta does not. For example,
     * a map move of 100 and 50 sums to 150 and doubles to 300; a zoom from 10 to 12 multiplies
     * that by 2 for 600, and unchanged rotation and tilt leave it at 600.
     */
    public final void computeZoomTilt() {
        double dsX = this.parentState.getSX();
        double dsY = this.parentState.getSY();
        float sZoom = this.parentState.getZoomLevel();
        float sCam = this.parentState.getRotation();
        float sRot = this.parentState.getTilt();
        this.zoomDelta = Math.abs(this.mapX - dsX) + Math.abs(this.mapY - dsY);
        this.zoomDelta = this.zoomDelta == 0.0d ? 1.0d : this.zoomDelta * 2.0d;
        this.zoomDelta = this.zoomDelta * (sZoom == this.zoomLevel ? 1.0d : Math.abs(sZoom - this.zoomLevel));
        float pCam = sCam == this.rotation ? 1.0f : Math.abs(sCam - this.rotation);
        float pRot = sRot == this.tilt ? 1.0f : Math.abs(sRot - this.tilt);

        this.zoomDelta = (this.zoomDelta * ((double) pCam)) * ((double) pRot);
        // Compares the integer centres; just before this, setCenter in updateState stored the
        // previous centre in the parent.
        this.positionDelta = Math.abs(this.parentState.getCenterX() - this.centerX) + Math.abs(this.parentState.getCenterY() - this.centerY);
        this.positionDelta = this.positionDelta == 0.0d ? 1.0d : this.positionDelta * 2.0d;
        this.positionDelta = (this.positionDelta * ((double) pCam)) * ((double) pRot);
    }

    public double getPositionDelta() {
        return this.positionDelta;
    }

    public int getIndoorFloor() {
        return this.indoorFloor;
    }

    public int getRequestCount() {
        return this.requestCount.get();
    }

    public String getStyleName() {
        return this.styleName;
    }

    public String getStyleId() {
        return this.styleId;
    }

    public PointArrayHolder getAnimation() {
        return this.pointHolder;
    }

    public String getLabel() {
        return this.label;
    }

    public PooledPoint getCenter() {
        return this.center;
    }

    public int getCenterY() {
        return this.centerY;
    }

    public int getCenterX() {
        return this.centerX;
    }

    public IPoint[] getPoints() {
        return this.points;
    }

    public LatLngBounds getBounds() {
        return this.bounds;
    }

    public int getMarginLeft() {
        return this.marginLeft;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getMarginRight() {
        return this.marginRight;
    }

    public float[] getMvpMatrix() {
        return this.mvpMatrix;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public float[] getProjectionMatrix() {
        return this.projectionMatrix;
    }

    public float getRotation() {
        return this.rotation;
    }

    public boolean isSkyVisible() {
        return this.skyVisible;
    }

    public boolean isTiltChanged() {
        return this.tiltChanged;
    }

    public float getTilt() {
        return this.tilt;
    }

    public float getSkyHeight() {
        return this.skyHeight;
    }

    public float[] getViewMatrix() {
        return this.viewMatrix;
    }

    public boolean isTiltEnabled() {
        return this.tiltEnabled;
    }

    public boolean isLabelsEnabled() {
        return this.labelsEnabled;
    }

    public boolean isScrollEnabled() {
        return this.scrollEnabled;
    }

    public boolean isZoomEnabled() {
        return this.zoomEnabled;
    }

    /**
     * Returns true when position, zoom, rotation or tilt differs from the parent, or when dirty is
     * set. It also returns true whenever rotation is at least 45 and skyHeight is zero, even
     * without a parent or any change. Without a parent, no flag is touched. scaleChanged is only
     * rewritten while the zoom is changing, so otherwise it keeps its last value.
     */
    public boolean updateState() {
        boolean changed = false;
        if (this.parentState != null) {
            double dsX = this.parentState.getSX();
            double dsY = this.parentState.getSY();
            float sZoom = this.parentState.getZoomLevel();
            float sCam = this.parentState.getRotation();
            float sRot = this.parentState.getTilt();

            this.positionChanged = dsX != this.mapX;
            this.positionChanged |= dsY != this.mapY;

            this.zoomLevelChanged = sZoom != this.zoomLevel;

            // A zoom change that touches the zoom limits counts as a scale change
            if (this.zoomLevelChanged) {
                // With limits of 3 and 20, a zoom from 4 to 3 sets scaleChanged, while a zoom from
                // 8 to 9 clears it.
                if (sZoom <= this.minZoom || this.zoomLevel <= this.minZoom || sZoom >= this.maxZoom || this.zoomLevel >= this.maxZoom) {
                    this.scaleChanged = true;
                } else {
                    this.scaleChanged = false;
                }
            }

            this.rotationChanged = sCam != this.rotation;
            this.tiltChanged = sRot != this.tilt;

            changed = this.positionChanged || this.zoomLevelChanged || this.rotationChanged || this.tiltChanged || this.dirty;

            if (changed) {
                this.dirty = false;
                // Convert the map coordinates to tile coordinates at the current zoom level
                int zoom = (int) this.zoomLevel;
                int x = (int) this.mapX;
                // Shifting right by 28 minus the integer zoom divides by a power of two. At the
                // default zoom of 10 the shift is 18, so the default mapX of 221010267 gives 843
                // and mapY of 101697799 gives 387. The zoom is truncated first, so a zoom of 10.9
                // still shifts by 18.
                int offset = (20 - zoom) + 8;
                setCenter(x >> offset, ((int) this.mapY) >> offset);

                // Runs after setCenter, so the parent already holds the previous centre when
                // positionDelta is computed.
                computeZoomTilt();
            }
        }
        if (this.rotation >= 45.0f && this.skyHeight == 0.0f) {
            return true;
        }
        return changed;
    }

    public boolean isScaleChanged() {
        return this.scaleChanged;
    }

    public boolean isRotateEnabled() {
        return this.rotateEnabled;
    }

    public boolean isRotationChanged() {
        return this.rotationChanged;
    }

    public boolean isZoomChanged() {
        return this.zoomChanged;
    }

    public boolean isLogoEnabled() {
        return this.logoEnabled;
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    public void resetRequestCount() {
        this.requestCount.set(0);
    }

    public void resetZoomLimits() {
        this.minZoom = 3.0f;
        this.maxZoom = 20.0f;
        this.zoomChanged = false;
    }

    public void setSatelliteEnabled(boolean enabled) {
        this.satelliteEnabled = enabled;
    }

    public void setMarginBottom(int bottom) {
        this.marginBottom = bottom;
    }

    public void setFadeLevel(int level) {
        this.fadeLevel = level;
    }

    public void setIndoorFloor(int floor) {
        this.indoorFloor = floor;
    }

    public void setTiltEnabled(boolean enabled) {
        this.tiltEnabled = enabled;
    }

    public void setStyleName(String name) {
        this.styleName = name;
    }

    public void setStyleId(String id) {
        this.styleId = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelsEnabled(boolean enabled) {
        this.labelsEnabled = enabled;
    }

    /**
     * Like the other tracked setters, this copies the current centre into the parent before
     * overwriting it, so the parent only ever holds the centre replaced by the latest call.
     */
    public void setCenter(int x, int y) {
        if (this.parentState != null) {
            this.parentState.setCenter(this.centerX, this.centerY);
        }
        this.centerX = x;
        this.centerY = y;
    }

    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    public void setPoints(IPoint[] points) {
        this.points = points;
    }

    @Override
    public int getMapHeight() {
        return this.mapHeight;
    }

    @Override
    public int getMapWidth() {
        return this.mapWidth;
    }

    @Override
    public float getMapZoomScale() {
        return this.zoomScale;
    }

    @Override
    public float getMaxZoomLevel() {
        return this.maxZoom;
    }

    @Override
    public float getMinZoomLevel() {
        return this.minZoom;
    }

    @Override
    public double getSX() {
        return this.mapX;
    }

    @Override
    public double getSY() {
        return this.mapY;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setLogoEnabled(boolean enabled) {
        this.logoEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public void setFullScreen(boolean fullscreen) {
        this.fullScreen = fullscreen;
    }

    /**
     * Stores projection times view in mvpMatrix, so it must run again after either source matrix
     * changes.
     */
    public void updateMvpMatrix() {
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
    }

    public void setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return this.compassEnabled;
    }

    public void setMapHeight(int height) {
        this.mapHeight = height;
    }

    public void setLanguage(String lang) {
        this.language = lang;
    }

    public void setMarginLeft(int left) {
        this.marginLeft = left;
    }

    public void setMarginRight(int right) {
        this.marginRight = right;
    }

    /**
     * Clamps into the range 3 to 20 and then keeps the value no lower than the current minimum, so
     * with minZoom at 5 a request of 4 yields 5. It sets zoomChanged every time, even when the
     * value is unchanged.
     */
    public void setMaxZoomClamped(float max) {
        if (max > 20.0f) {
            max = 20.0f;
        }
        if (max < 3.0f) {
            max = 3.0f;
        }
        if (max < getMinZoomLevel()) {
            max = getMinZoomLevel();
        }
        this.zoomChanged = true;
        this.maxZoom = max;
    }

    public void setZoomScale(float scale) {
        this.zoomScale = scale;
    }

    public void setMarginTop(int top) {
        this.marginTop = top;
    }

    public void setSkyHeight(float height) {
        this.skyHeight = height;
    }

    /**
     * Also moves center.y, so the shared point stays equal to mapY; setMapX does the same for x.
     */
    public void setMapY(double y) {
        if (this.parentState != null) {
            this.parentState.setMapY(this.mapY);
        }
        this.mapY = y;
        this.center.y = y;
    }

    public void setTilt(float tilt) {
        if (this.parentState != null) {
            this.parentState.setTilt(this.tilt);
        }
        this.tilt = tilt;
    }

    public void setMapX(double x) {
        if (this.parentState != null) {
            this.parentState.setMapX(this.mapX);
        }
        this.mapX = x;
        this.center.x = x;
    }

    /**
     * A null bounds also restores the default zoom limits and clears zoomChanged; non-null bounds
     * leave the limits as they are.
     */
    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        if (bounds == null) {
            resetZoomLimits();
        }
    }

    /**
     * Mirrors setMaxZoomClamped: a request of 25 with maxZoom at 18 is first cut to 20 and then to
     * 18.
     */
    public void setMinZoomClamped(float min) {
        if (min < 3.0f) {
            min = 3.0f;
        }
        if (min > 20.0f) {
            min = 20.0f;
        }
        if (min > getMaxZoomLevel()) {
            min = getMaxZoomLevel();
        }
        this.zoomChanged = true;
        this.minZoom = min;
    }

    public void setSkyVisible(boolean viz) {
        this.skyVisible = viz;
    }

    public void setRotation(float rotation) {
        if (this.parentState != null) {
            this.parentState.setRotation(this.rotation);
        }
        this.rotation = rotation;
    }

    public void setMapWidth(int width) {
        this.mapWidth = width;
    }

    /**
     * This setter does not clamp to minZoom or maxZoom.
     */
    public void setZoomLevel(float zoom) {
        if (this.parentState != null) {
            this.parentState.setZoomLevel(this.zoomLevel);
        }
        this.zoomLevel = zoom;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public String toString() {
        // The labels sC and sR stand for rotation and tilt respectively.
        return " sX: " + this.mapX + " sY: " + this.mapY + " sZ: " + this.zoomLevel + " sC: " + this.rotation + " sR: " + this.tilt + " skyHeight: " + this.skyHeight;
    }
}

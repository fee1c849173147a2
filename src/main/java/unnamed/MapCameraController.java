/*
 * Interface for animating a map camera with timing, easing, padding and an AMap callback, and for
 * fetching a MapCamera2 by layer id.
 */
package unnamed;

import com.amap.api.maps.AMap;

public interface MapCameraController {
    void animateCamera(
            int cameraUpdate,
            int duration,
            float ease,
            int easeType,
            int callback,
            int paddingLeft,
            int paddingTop,
            AMap.CancelableCallback callbackData
    );

    MapCamera2 getLayer(int layerId);
}

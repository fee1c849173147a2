// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView), not the vendor's code: written from the
// app's calls. Map rendering is not rebuilt: the view draws nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the {@link AMap}; the host passes its lifecycle on. */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Stops the map's use of the location source. */
    public void onDestroy() {
        map.destroy();
    }
}

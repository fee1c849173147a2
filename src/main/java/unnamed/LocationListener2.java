/*
 * Callback receiving a changed location as an Inner_3dMap_location.
 */
package unnamed;

import com.autonavi.amap.mapcore.Inner_3dMap_location;

public interface LocationListener2 {

	public void onLocationChanged(Inner_3dMap_location location);

}

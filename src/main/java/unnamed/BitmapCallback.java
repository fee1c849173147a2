/*
 * Receives a shared bitmap together with its provider and map identifier.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap sharedBitmap, BitmapProvider provider, MapIdentifier mapId);
}

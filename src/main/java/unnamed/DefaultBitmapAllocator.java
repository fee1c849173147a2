/*
 * Creates a fresh bitmap or array on every request, with no pooling or reuse.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DefaultBitmapAllocator implements FrameDecoder.BitmapAllocator {
    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public int[] createIntArray(int size) {
        return new int[size];
    }

    @Override
    public byte[] createByteArray(int size) {
        return new byte[size];
    }
}

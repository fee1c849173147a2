/*
 * Encodes a BitmapDrawable by passing its underlying Bitmap, wrapped with the pool in a
 * BitmapResources, to the bitmap encoder. The choice of encode strategy is delegated to that same
 * encoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class BitmapDrawableEncoder implements TaskFactory<BitmapDrawable> {
    public final BitmapPool bitmapPool;
    public final TaskFactory<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, TaskFactory<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public EncodeStrategy create(DecodeOptions options) {
        return this.bitmapEncoder.create(options);
    }

    @Override
    public boolean encode(LoadData<BitmapDrawable> data, File file, DecodeOptions options) {
        // getBitmap is called directly on data.get(), so the loaded drawable must not be null
        // here.
        return this.bitmapEncoder.encode(new BitmapResources(data.get().getBitmap(), this.bitmapPool), file, options);
    }
}

/*
 * Decodes an animated image into a bitmap resource by taking its next frame and wrapping it with
 * the bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class FrameBitmapDecoder implements SourceDecoder<AnimatedImage, Bitmap> {
    public final BitmapRecycler bitmapPool;

    public FrameBitmapDecoder(BitmapRecycler bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean canDecode(AnimatedImage source, DecodeOptions options) {
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(
            AnimatedImage image, int width, int height, DecodeOptions options) {
        // Width and height are ignored; each call advances the image by one frame.
        Bitmap bitmap = image.getNextFrame();
        return BitmapResources.of(bitmap, bitmapPool);
    }
}

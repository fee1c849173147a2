package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Decodes a {@link BitmapDrawable} by wrapping a decoder that produces a {@link Bitmap}.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoderInterface<DataType, BitmapDrawable> {
    public final ResourceDecoderInterface<DataType, Bitmap> decoder;
    public final Resources resources;

    /**
     * A null resources or decoder fails here at construction, not on first decode.
     */
    public BitmapDrawableDecoder(Resources resources, ResourceDecoderInterface<DataType, Bitmap> decoder) {
        this.resources = GlidePreconditions.checkNotNull(resources);
        this.decoder = GlidePreconditions.checkNotNull(decoder);
    }

    /**
     * Accepts exactly the sources the wrapped bitmap decoder accepts.
     */
    @Override
    public boolean handles(DataType source, EncodeOptions encodeOptions) throws IOException {
        return decoder.handles(source, encodeOptions);
    }

    @Override
    public DecodedResource<BitmapDrawable> decode(DataType source, int width, int height, EncodeOptions encodeOptions)
            throws IOException {
        // The wrapped decoder does all decoding; its result is combined with resources by
        // LazyDrawableResource.
        DecodedResource<Bitmap> bitmapResource = decoder.decode(source, width, height, encodeOptions);
        return LazyDrawableResource.obtain(resources, bitmapResource);
    }
}

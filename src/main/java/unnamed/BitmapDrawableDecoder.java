/*
 * Adapts a decoder that yields Bitmap resources into one that yields BitmapDrawable resources.
 * handles is passed unchanged to the wrapped decoder. decode passes the wrapped decoder's Bitmap
 * result, together with the held Resources, to LazyBitmapDrawableResource.obtain.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;

/**
 * Decodes a {@link BitmapDrawable} by wrapping a decoder that produces a {@link Bitmap}.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        // Both arguments are checked for null here at construction, so a bad argument fails
        // immediately instead of on the first decode.
        this.resources = Preconditions.checkNotNull(resources);
        this.decoder = Preconditions.checkNotNull(decoder);
    }

    @Override
    public boolean handles(DataType source, Options encodeOptions) throws IOException {
        return decoder.handles(source, encodeOptions);
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options encodeOptions)
            throws IOException {
        // The wrapped decoder does all decoding; its result is combined with resources by
        // LazyBitmapDrawableResource.
        Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, encodeOptions);
        // The Bitmap resource is handed over as it came from the wrapped decoder, and whatever
        // obtain returns is passed back unchanged.
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}

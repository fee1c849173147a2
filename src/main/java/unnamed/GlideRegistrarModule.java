/*
 * Registers a loader factory with Glide so that StreamModel models can be loaded as InputStream
 * data.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public final class GlideRegistrarModule extends BaseLifecycle {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(StreamModel.class, InputStream.class, new StreamModelLoader.StreamFactory());
    }
}

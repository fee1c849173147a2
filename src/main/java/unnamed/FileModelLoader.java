/*
 * Model loader that accepts every File and wraps it in a FileFetcher, ignoring the requested size
 * and options.
 */
package unnamed;

import java.io.File;

public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public boolean handles(File model, DecodeOptions options) {
        return true;
    }

    @Override
    public LoadData<File> buildLoadData(File model, int width, int height, DecodeOptions options) {
        return new FileFetcher(model);
    }
}

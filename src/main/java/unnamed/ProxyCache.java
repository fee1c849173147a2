package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The videos' local cache in front of the player (in place of the video-cache library's proxy
 * server, which is not served): a video whose copy is in the cache folder, under the name the
 * generator gives its URL, plays from that file; any other from its URL.
 */
public class ProxyCache {

    private final File cacheDir;
    private final DefaultFileNameGenerator fileNameGenerator;

    private ProxyCache(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        File copy = new File(cacheDir, fileNameGenerator.generate(url));
        return copy.isFile() ? Uri.fromFile(copy).toString() : url;
    }

    public static class Builder {
        private File cacheDir;
        private DefaultFileNameGenerator fileNameGenerator = new DefaultFileNameGenerator();
        /** The cache's limits; this cache only reads copies, so it never grows past them. */
        private long maxCacheSize;
        private int maxCacheFiles;

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setMaxCacheFiles(int maxCacheFiles) {
            this.maxCacheFiles = maxCacheFiles;
            return this;
        }

        public Builder setFileNameGenerator(DefaultFileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public ProxyCache build() {
            return new ProxyCache(this);
        }
    }
}

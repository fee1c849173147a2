/*
 * Creates a mapcache folder and its terrain_dem_files subfolder, but only when the given root
 * already exists as a directory.
 */
package unnamed;

import java.io.File;

public class MapCacheDirs {
    public static void ensureTerrainCacheDirs(String cacheDir) {
        File rootDir = new File(cacheDir);
        File mapCacheDir = new File(rootDir, "mapcache");
        if (rootDir.isDirectory()) {
            if (!mapCacheDir.exists()) {
                // mkdir creates a single level, and its result is ignored.
                mapCacheDir.mkdir();
            }
            File demFolder = new File(mapCacheDir, "terrain_dem_files");
            if (!demFolder.exists()) {
                demFolder.mkdir();
            }
            demFolder.getAbsolutePath();
        }
    }

}

package unnamed

import android.content.Intent
import com.luck.picture.lib.PictureSelector

/**
 * The file paths of the media picked or shot with PictureSelector, read from its result intent:
 * the compressed file when there is one, else the real path, else the path it reported.
 */
class MediaPathUtils {
    companion object {
        fun getPaths(data: Intent?): ArrayList<String> {
            val paths = ArrayList<String>()
            for (media in PictureSelector.obtainMultipleResult(data)) {
                paths.add(
                    when {
                        media.isCompressed && !media.compressPath.isNullOrEmpty() -> media.compressPath
                        !media.realPath.isNullOrEmpty() -> media.realPath
                        else -> media.path
                    }
                )
            }
            return paths
        }
    }
}

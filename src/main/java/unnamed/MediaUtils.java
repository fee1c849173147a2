package unnamed;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Turns a picked picture into the local file path that the uploads read: the Android Q copy when
 * the picker made one, else the real path, else the path.
 */
public class MediaUtils {

    public interface Converter {
        String convert(LocalMedia media);
    }

    public static final Converter converter = media -> !TextUtils.isEmpty(media.getAndroidQToPath())
            ? media.getAndroidQToPath()
            : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
}

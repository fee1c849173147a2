/*
 * Maps a format tag and sub-format to an encoding: tags 1 and 65534 use Util.getPcmEncoding, tag 3
 * with 32 gives 4, and anything else gives 0.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class FormatUtil {

    public static int resolveType(int formatTag, int subFormat) {
        if (!(formatTag == 1 || formatTag == 65534)) {
            if (formatTag != 3) {
                return 0;
            }
            return subFormat == 32 ? 4 : 0;
        }
        return Util.getPcmEncoding(subFormat);
    }
}

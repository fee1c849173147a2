package unnamed;

import android.view.View;

/**
 * ButterKnife's view lookups under their obfuscated names, as some *_ViewBinding classes call
 * them: the same lookups as ViewFinder.
 */
public final class rm {

    /** findRequiredViewAsType */
    public static <T> T OooO0OO(View source, int id, String who, Class<T> cls) {
        return ViewFinder.findRequiredViewAsType(source, id, who, cls);
    }

    /** findRequiredView */
    public static View OooO0O0(View source, int id, String who) {
        return ViewFinder.findRequiredView(source, id, who);
    }

    /** castView */
    public static <T> T OooO00o(View view, int id, String who, Class<T> cls) {
        return ViewFinder.castView(view, id, who, cls);
    }
}

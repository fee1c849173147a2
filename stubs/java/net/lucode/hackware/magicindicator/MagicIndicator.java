// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator), not the
// library's code: the app's layouts hold it as a view and call none of its members; it draws no
// tabs.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package unnamed;

import android.view.View;

/**
 * ButterKnife's debouncing click listener under its obfuscated name, as some *_ViewBinding
 * classes subclass it: OooO00o is doClick.
 */
public abstract class qm extends DebouncedClickListener {

    @Override
    public void doClick(View v) {
        OooO00o(v);
    }

    public abstract void OooO00o(View v);
}

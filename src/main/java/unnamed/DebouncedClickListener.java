package unnamed;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * clickable is static and shared by every listener. One click blocks all of them until the
     * posted reset runs.
     */
    public static final Runnable resetClickable = () -> clickable = true;
    public static boolean clickable = true;

    @Override
    public final void onClick(View v) {
        if (clickable) {
            clickable = false;
            v.post(resetClickable);
            onSingleClick(v);
        }
    }

    /**
     * 处理单次点击事件. The bindings override either this or doClick (ButterKnife's name for it).
     */
    public void onSingleClick(View v) {
        doClick(v);
    }

    public void doClick(View v) {
    }
}

/*
 * Connects a clickable text span to an accessibility action. A click puts the span's id into a
 * Bundle and asks the stored node to perform the stored action id with that Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * ClickableSpan that performs an accessibility action, passing its span id in the arguments.
 */
// AccessibilityClickableSpan 继承自 ClickableSpan
public final class AccessibilityClickableSpan extends ClickableSpan {

    public final int spanId;
    public final AccessibilityNodeInfoCompat listener;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat listener, int actionId) {
        this.spanId = spanId;
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle args = new Bundle();
        // The id is sent under this exact key, so whatever handles actionId must read the same
        // key.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        listener.performAction(actionId, args);
    }

}

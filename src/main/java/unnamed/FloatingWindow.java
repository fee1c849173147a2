/*
 * A popup whose show and cancel calls are both passed to a WindowDelegate built from this popup
 * and the application.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

public final class FloatingWindow extends PopupBase
{
    public final WindowDelegate windowDelegate;

    public FloatingWindow(@NonNull Application application) {
        super(application);
        // The delegate is built only after the superclass constructor has run, so it receives a
        // fully constructed popup.
        windowDelegate = new WindowDelegate(this, application);
    }

    @Override
    public void cancel() {
        windowDelegate.cancel();
    }

    @Override
    public void show() {
        windowDelegate.show();
    }
}

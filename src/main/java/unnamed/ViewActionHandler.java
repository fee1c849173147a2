/*
 * Declares a handler that applies an action to a View and returns a boolean. Each kind of action
 * is a final subclass of ViewAction and carries an optional Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ViewActionHandler {
    boolean perform(View view, ViewAction action);

    abstract class ViewAction {
        public Bundle bundle;

        /**
         * The bundle stays null until this is called.
         */
        public void setBundle(Bundle b){
            bundle = b;
        }
    }

    final class OpenAction extends ViewAction {}

    final class CloseAction extends ViewAction {}

    final class ClickAction extends ViewAction {}

    final class SwipeAction extends ViewAction {}

    final class LongClickAction extends ViewAction {}

    final class SaveAction extends ViewAction {}
    final class RestoreAction extends ViewAction {}
}

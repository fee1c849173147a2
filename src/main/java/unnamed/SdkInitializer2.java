/*
 * Gets the Presenter instance for the given context and starts it.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer2 {

    public static void init(Context context){
        Presenter presenter = Presenter.getInstance(context);
        presenter.start();
    }
}

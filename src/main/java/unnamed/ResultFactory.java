/*
 * Creates a ValueSource from a context, a request code and a result Intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ResultFactory<T> {
    ValueSource createResult(Context context, int requestCode, Intent data);
}

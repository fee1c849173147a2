/*
 * A contract for custom Intent handling: it tests whether a string can be resolved in a context,
 * tests whether an activity can handle a protocol, and builds the Intent for that protocol.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * @Description: Intent 解析器： 如果需要对指定的 Intent 进行定制化处理，请使用此接口。
 */
public interface IntentResolver {

    boolean canResolve(@NonNull Context context, @NonNull String intent);

    boolean canHandle(@NonNull Activity activity, @NonNull String protocol);

    Intent createIntent(@NonNull Context context, @NonNull String protocol);
}

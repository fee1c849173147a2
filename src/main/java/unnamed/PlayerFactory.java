package unnamed;

import android.content.Context;

/**
 * Creates a {@link DataSource} for the given context and options.
 */
public interface PlayerFactory {
    /**
     * Builds a data source from the caller's context and options.
     */
    DataSource create(Context context, RefreshLayout videoOptionModel);
}

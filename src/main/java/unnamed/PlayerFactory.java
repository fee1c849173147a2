package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Creates a {@link DataSource} for the given context and options.
 */
public interface PlayerFactory {
    /**
     * Builds a data source from the caller's context and options.
     */
    DataSource create(Context context, RefreshLayout videoOptionModel);
}

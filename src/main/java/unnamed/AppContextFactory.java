/*
 * Supplies DefaultDataSource instances that pair the application context with a source taken from
 * a nested factory, optionally reporting transfers to a listener. The two shorter constructors
 * chain into the three-argument one; the string-based constructors build an HTTP factory from the
 * string and listener as the nested factory.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Builds one DefaultDataSource per createDataSource() call, each wrapping a fresh source from
 * builderFactory.
 */
public final class AppContextFactory implements DataSource.Factory {

	public AppContextFactory(Context paramContext, String paramString) {
		// Passing null means created sources get no transfer listener.
		this(paramContext, paramString, null);
	}

	public AppContextFactory(Context paramContext, String paramString,
			TransferListener paramCacheConfig) {
		this(paramContext, paramCacheConfig, new DefaultHttpDataSourceFactory(paramString,
				paramCacheConfig));
	}

	public AppContextFactory(Context paramContext, TransferListener cfg, DataSource.Factory comp) {
		// Keeps the application context rather than the passed one, so a short-lived context such
		// as an activity is not retained by this factory.
		this.context = paramContext.getApplicationContext();
		this.config = cfg;
		this.builderFactory = comp;
	}

	public final DataSource.Factory builderFactory;

	public final TransferListener config;

	public final Context context;

	@Override
	public DefaultDataSource createDataSource() {
		DefaultDataSource builder = new DefaultDataSource(this.context,
				this.builderFactory.createDataSource());
		TransferListener config = this.config;
		// With no listener, the source reports its transfers to nobody.
		if (config != null)
			builder.addTransferListener(config);
		return builder;
	}
}

package unnamed;

import android.content.Context;

/**
 * Builds one RequestHandler per create() call, each wrapping a fresh result from builderFactory.
 */
public final class AppContextFactory implements ByteSource.ResultFactory {

	public AppContextFactory(Context paramContext, String paramString) {
		this(paramContext, paramString, null);
	}

	public AppContextFactory(Context paramContext, String paramString,
			CacheConfig paramCacheConfig) {
		this(paramContext, paramCacheConfig, new DefaultConfig(paramString,
				paramCacheConfig));
	}

	public AppContextFactory(Context paramContext, CacheConfig cfg, ByteSource.ResultFactory comp) {
		// The application context is kept so a long-lived factory never holds an Activity.
		this.context = paramContext.getApplicationContext();
		this.config = cfg;
		this.builderFactory = comp;
	}

	public final ByteSource.ResultFactory builderFactory;

	public final CacheConfig config;

	public final Context context;

	@Override
	public RequestHandler create() {
		RequestHandler builder = new RequestHandler(this.context,
				this.builderFactory.create());
		CacheConfig config = this.config;
		// With no config, the handler keeps its own default cache setup.
		if (config != null)
			builder.setCacheConfig(config);
		return builder;
	}
}

/*
 * Holds the fixed settings of an image loader, produced by a Builder that collects optional
 * values. When build is called, the Builder fills unset executors, disk cache, decoder, network
 * factory, file namer and memory-cache awareness with defaults from ConfigFactory. The constructor
 * copies those fields and wraps the network factory twice: one wrapper refuses HTTP and HTTPS, and
 * the other wraps HTTP and HTTPS streams. It also switches logging through LogUtils.
 * getDisplaySize falls back to the screen size for any unset maximum dimension.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public final class ImageLoaderConfiguration {

	public final Resources resources;

	public final int maxImageWidth;
	public final int maxImageHeight;

	public final int memoryCacheSizePercentage;
	public final int memoryCacheSize;
	public final MemoryCache memoryCache;
	public final Executor taskExecutor;
	public final Executor taskExecutorForCachedImages;

	public final int threadPoolSize;
	public final int threadPriority;

	public final QueueProcessingOrder tasksProcessingOrder;

	public final boolean customTaskExecutorSet;
	public final boolean customCachedExecutorSet;

	public final ImageDownloader offlineStreamFactory;
	public final ImageDownloader networkWrappedStreamFactory;
	public final ImageDownloader networkStreamFactory;

	public final DiskCache diskCache;

	public final FileNamer diskCacheFileNamer;

	public final ImageDecoder imageDownloader;

	public final MemoryCacheAwareness memoryCacheAwareness;

	private ImageLoaderConfiguration(final Builder builder) {
		// Resources come from the application context that the Builder kept.
		resources = builder.context.getResources();

		maxImageWidth = builder.maxImageWidth;
		maxImageHeight = builder.maxImageHeight;

		memoryCacheSize = builder.memoryCacheSize;
		memoryCacheSizePercentage = builder.memoryCacheSizePercentage;
		memoryCache = builder.memoryCache;
		taskExecutor = builder.taskExecutor;
		taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
		threadPriority = builder.threadPriority;
		threadPoolSize = builder.threadPoolSize;
		tasksProcessingOrder = builder.tasksProcessingOrder;
		diskCache = builder.diskCache;
		imageDownloader = builder.imageDownloader;

		memoryCacheAwareness = builder.memoryCacheAwareness;

		networkStreamFactory = builder.networkStreamFactory;
		diskCacheFileNamer = builder.diskCacheFileNamer;

		customTaskExecutorSet = builder.customTaskExecutorSet;
		customCachedExecutorSet = builder.customCachedExecutorSet;

		// Both wrappers sit over the same base factory and differ only in how they treat HTTP and
		// HTTPS URIs.
		offlineStreamFactory = new OfflineStreamFactory(networkStreamFactory);
		networkWrappedStreamFactory = new NetworkStreamWrapper(networkStreamFactory);

		// Called during construction, so building a configuration changes logging through
		// LogUtils.
		LogUtils.setLogsEnabled(builder.writeLogs);
	}

	/**
	 * A value of zero or less means no limit, so that dimension falls back to the screen. For
	 * example, width 0 and height 800 on a 1080x1920 display give 1080x800.
	 */
	public DisplaySize getDisplaySize() {
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		int widthPixels = maxImageWidth;
		if (widthPixels <= 0) {
			widthPixels = displayMetrics.widthPixels;
		}
		int heightPixels = maxImageHeight;
		if (heightPixels <= 0) {
			heightPixels = displayMetrics.heightPixels;
		}
		return new DisplaySize(widthPixels, heightPixels);
	}

	/**
	 * Throws IllegalStateException for HTTP and HTTPS URIs and passes every other scheme to the
	 * wrapped factory.
	 */
	public static class OfflineStreamFactory implements ImageDownloader {

		public final ImageDownloader wrappedStreamFactory;

		public OfflineStreamFactory(ImageDownloader streamFactory) {
			this.wrappedStreamFactory = streamFactory;
		}

		@Override
		public InputStream getStream(String imageUri, Object extra) throws IOException {
			Scheme2 scheme = Scheme2.ofUri(imageUri);
			switch (scheme) {
				case HTTP:
				case HTTPS:
					throw new IllegalStateException();
				default:
					return wrappedStreamFactory.getStream(imageUri, extra);
			}
		}
	}

	public static class NetworkStreamWrapper implements ImageDownloader {

		public final ImageDownloader wrappedStreamFactory;

		public NetworkStreamWrapper(ImageDownloader streamFactory) {
			this.wrappedStreamFactory = streamFactory;
		}

		@Override
		public InputStream getStream(String imageUri, Object extra) throws IOException {
			// The stream is opened before the scheme check for every URI; only HTTP and HTTPS
			// results are wrapped in HttpWrappedStream.
			InputStream imageStream = wrappedStreamFactory.getStream(imageUri, extra);
			Scheme2 scheme = Scheme2.ofUri(imageUri);
			switch (scheme) {
				case HTTP:
				case HTTPS:
					return new HttpWrappedStream(imageStream);
				default:
					return imageStream;
			}
		}
	}

	/**
	 * Setters return this for chaining. build fills unset fields in place, so a second build
	 * treats the executors made by the first as caller-supplied and marks them custom.
	 */
	public static class Builder {

		private static final String WARNING_OVERLAP_DISK_CACHE_PARAMS = "diskCache() and diskCacheFileNameGenerator() calls overlap each other";
		private static final String WARNING_OVERLAP_EXECUTOR = "threadPoolSize(), threadPriority() and " +
																		"tasksProcessingOrder() calls " +
																		"can overlap taskExecutor() and" +
																		" taskExecutorForCachedImages() calls.";
		/**
		 * Passed to ConfigFactory.createExecutor when no executor was supplied.
		 */
		private static final int DEFAULT_THREAD_PRIORITY = 3;
		private static final int DEFAULT_THREAD_POOL_SIZE = 3;
		private static final QueueProcessingOrder DEFAULT_TASKS_PROCESSING_ORDER = QueueProcessingOrder.FIFO;

		private Context context;

		private int maxImageWidth = 0;
		private int maxImageHeight = 0;

		private int memoryCacheSize = 0;
		private int memoryCacheSizePercentage = 0;
		private MemoryCache memoryCache = null;
		private Executor taskExecutor = null;
		private Executor taskExecutorForCachedImages = null;
		private boolean customTaskExecutorSet = false;
		private boolean customCachedExecutorSet = false;
		private int threadPriority = DEFAULT_THREAD_PRIORITY;
		private int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;

		private boolean writeLogs = false;
		private QueueProcessingOrder tasksProcessingOrder = DEFAULT_TASKS_PROCESSING_ORDER;
		private int diskCacheSize = 0;
		private long diskCacheSizeLimit = 0;
		private int diskCacheFileNamerFlag = 0;
		private ImageDecoder imageDownloader = null;
		private DiskCache diskCache = null;
		private FileNameGenerator fileNameGenerator = null;
		private FileNamer diskCacheFileNamer;
		private ImageDownloader networkStreamFactory  = null;
		private MemoryCacheAwareness memoryCacheAwareness = null;

		/**
		 * Passed to createFileNamer when no file namer was supplied.
		 */
		private boolean unlimitedDiskCache = false;

		/**
		 * Creates builder for {@linkplain #build() configuration} with passed parameters.
		 *
		 * @param context context whose application context is used
		 */
		public Builder(Context context) {
			// Only the application context is kept, not the context passed in.
			this.context = context.getApplicationContext();
		}

		private void initEmptyFieldsWithDefaults() {
			// A non-null executor here was supplied by the caller and is flagged custom. Otherwise
			// one is created from the current priority, pool size and order, so those setters take
			// effect only if called before build.
			if (taskExecutor == null) {
				taskExecutor = ConfigFactory.createExecutor(threadPriority, threadPoolSize,
                        tasksProcessingOrder);
			} else {
				customTaskExecutorSet = true;
			}
			if (taskExecutorForCachedImages == null) {
				taskExecutorForCachedImages = ConfigFactory.createExecutor(threadPriority, threadPoolSize,
                        tasksProcessingOrder);
			} else {
				customCachedExecutorSet = true;
			}
			// A file name generator is defaulted only when the disk cache itself is created here;
			// a supplied disk cache is used without the generator.
			if (diskCache == null) {
				if (fileNameGenerator == null) {
					fileNameGenerator = ConfigFactory.createDefaultFileNameGenerator();
				}
				diskCache = ConfigFactory.createDiskCache(context, fileNameGenerator, diskCacheSizeLimit,
                        diskCacheFileNamerFlag);
			}
			if (imageDownloader == null) {
				imageDownloader = ConfigFactory.createDefaultImageDownloader(context, diskCacheSize);
			}
			// Logging wraps whichever decoder is now set, whether it was supplied or defaulted.
			if (writeLogs) {
				imageDownloader = new ImageDownloaderWrapper(imageDownloader, Logger5.getInstance());
			}

			if (networkStreamFactory == null) {
				networkStreamFactory = ConfigFactory.createDownloader(context);
			}
			if (diskCacheFileNamer == null) {
				diskCacheFileNamer = ConfigFactory.createFileNamer(unlimitedDiskCache);
			}
			if (memoryCacheAwareness == null) {
				memoryCacheAwareness = MemoryCacheAwareness.createDefault();
			}
		}

		/**
		 * @see MemoryCacheAwareness
		 */
		public Builder setMemoryCacheAwareness(MemoryCacheAwareness memoryCacheAwareness) {
			this.memoryCacheAwareness = memoryCacheAwareness;
			return this;
		}

		/**
		 * Builds configured {@link ImageLoaderConfiguration} object
		 */
		public ImageLoaderConfiguration build() {
            initEmptyFieldsWithDefaults();
			return new ImageLoaderConfiguration(this);
		}

		/**
		 * Makes the build wrap the image downloader with a logging wrapper.
		 */
		public Builder enableWriteLogs() {
			writeLogs = true;
			return this;
		}

		/**
		 * Sets custom {@linkplain FileNameGenerator name generator} for cache files.
		 */
		public Builder setFileNameGenerator(FileNameGenerator generator) {
			// Warns if a disk cache was already given, because that cache is used as is, but still
			// stores the generator.
			if (diskCache != null) LogUtils.warn(WARNING_OVERLAP_DISK_CACHE_PARAMS);
			fileNameGenerator = generator;
			return this;
		}

		/**
		 * Sets maximum thread pool size for image display tasks, clamped to 1..10. Default value - {@link #DEFAULT_THREAD_POOL_SIZE this}
		 */
		public Builder setThreadPoolSize(int threadPoolSize) {
			// Warns when an executor is already set, because the pool size only shapes executors
			// created by build. Out-of-range values are clamped: 0 becomes 1 and 15 becomes 10.
			if (taskExecutor != null || taskExecutorForCachedImages != null) {
				LogUtils.warn(WARNING_OVERLAP_EXECUTOR);
			}
			if (threadPoolSize < 1) {
				this.threadPoolSize = 1;
			} else if (threadPoolSize > 10){
				this.threadPoolSize = 10;
			} else {
				this.threadPoolSize = threadPoolSize;
			}
			return this;
		}

		/**
		 * Sets the type of queue processing for tasks for loading and displaying images.
		 * <br />
		 * Default value - {@link QueueProcessingOrder#FIFO}
		 */
		public Builder setTasksProcessingOrder(QueueProcessingOrder tasksProcessingOrder) {
			if (taskExecutor != null || taskExecutorForCachedImages != null) {
				LogUtils.warn(WARNING_OVERLAP_EXECUTOR);
			}
			this.tasksProcessingOrder = tasksProcessingOrder;
			return this;
		}
	}
}

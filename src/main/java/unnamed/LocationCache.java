/*
 * Keeps recent location results in an in-memory table keyed by network key strings. It also
 * mirrors them, encrypted, into a SQLite table so they can be reloaded later. Lookups go through
 * queryLocation or getCachedLocation, which append the offset, address and language settings to
 * the key; a cell-only key then takes its first stored entry, and a wifi-bearing key is searched
 * by set similarity of feature strings. addToCache filters and stores new results and, when asked,
 * saveHistory writes them; fetchHistory reads rows back, decrypts them, rebuilds their keys and
 * feeds them through addToCache. The last-query fields carry state between successive
 * queryLocation calls, and clearMemory resets the table and the dbLoaded flag.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.loc.eo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 *历史定位存储
 */
public final class LocationCache
{
	/**
	 * Appended to "hist" to form the table name; the constructor removes the dots from the version
	 * string.
	 */
	public String tableSuffix;// 表名后缀 = 版本号去掉'.'号
	/**
	 * Loaded lazily from CacheUtils.getCryptoKey and used by CipherUtil for each encrypted column
	 * read or written.
	 */
	public String cryptoKey; // 加密钥匙

	/**
	 * Maps a full key, including its trailing &offset&address&language part, to its entries in
	 * insertion order, so the newest entry for a key is last. shouldClearCache counts keys here,
	 * not entries.
	 */
	public Hashtable<String, ArrayList<CacheEntry>> cache; // 缓存
	/**
	 * Elapsed-clock time of the last add; 0 means nothing was added since the last clearMemory,
	 * and it disables the checks in shouldClearCache.
	 */
	public long lastAddTime = 0;// 上次添加缓存时间
	/**
	 * Set only by loadFromDb; clearMemory resets it, so clearing memory lets the next loadFromDb
	 * read the database again.
	 */
	public boolean dbLoaded = false;// 是否加载历史
	public boolean locationCacheEnable = true;// 是否使用缓存
	/**
	 * 3s内定位使用
	 */
	public long lastMemoryTime = 0; // 上次内存读取时间
	/**
	 * Compared with the current feature through CacheUtils.isFeatureMatch in queryLocation, to
	 * reuse lastKnown without a new lookup.
	 */
	public String lastCgiKey = null; // 上次查询的key1
	/**
	 * Compared with the current serving cell; a change, or only one side being null, counts as a
	 * new cell and bypasses the memory shortcut.
	 */
	public CellRecord locationSource = null;// 上次查询的基站
	/**
	 * 3s内网络定位使用
	 */
	public String lastRequestKey = null; // 上次网络查询的key2
	/**
	 * Wall-clock time paired with lastRequestKey; a different key arriving within 3000 ms of it is
	 * replaced by lastRequestKey.
	 */
	public long lastRequestTime = 0; // 上次网络查询的时间

	/**
	 * These three settings are appended to every lookup key, so entries stored under other
	 * settings are not matched.
	 */
	public boolean offset = true;// 是否纠偏
	public boolean needAddress = true;// 是否获取地址信息
	public String geoLanguage = "DEFAULT"; // 国际化信息

	/**
	 * Pairs one cached result with the feature string it was stored under; findSimilarEntry
	 * compares that string, and getMemoryLocation copies it into the result through setNb.
	 */
	public static final class CacheEntry
	{
		public eo location = null;
		public String feature = null;

		/**
		 * 获取定位
		 * 
		 */
		public final eo getLocation()
		{
			return location;
		}

		/**
		 * 设置定位信息
		 * 
		 * @param location
		 */
		public final void setLocation(eo location)
		{
			this.location = location;
		}

		/**
		 * 设置特征
		 * 
		 * @param feature
		 */
		public final void setFeature(String feature)
		{
			// Empty input is stored as null; a doubled "##" collapses to one "#", so splitting on
			// "#" yields fewer empty pieces.
			this.feature = TextUtils.isEmpty(feature) ? null : feature.replace(
					"##", "#");
		}

		/**
		 * 获取特征
		 * 
		 * @return
		 */
		public final String getFeature()
		{
			return feature;
		}

	}

	/**
	 * 构造函数，初始化缓存参数
	 */
	public LocationCache()
	{
		this.cache = new Hashtable<String, ArrayList<CacheEntry>>();
		this.lastAddTime = 0;
		this.dbLoaded = false;
		String version = "2.0.201501131131";
		// Dots are removed so the suffix can sit inside an unquoted SQL table name.
		this.tableSuffix = version.replace(".", "");
		this.cryptoKey = null;
		this.locationCacheEnable = true;
		this.lastMemoryTime = 0;
		this.lastCgiKey = null;
		this.locationSource = null;
		this.lastRequestKey = null;
		this.lastRequestTime = 0;
		this.offset = true;
		this.needAddress = true;
		this.geoLanguage = String.valueOf(AMapLocationClientOption.GeoLanguage.DEFAULT);
	}

	/**
	 * 根据分隔符分隔wifi串
	 * 
	 * @param data
	 * @param split
	 * @return
	 */
	public static void splitKeys(String data, Hashtable<String, String> split)
	{
		// An empty input returns before clear(), so the map keeps whatever it held from a previous
		// call.
		if (TextUtils.isEmpty(data))
		{
			return;
		}
		split.clear();
		String[] keys = data.split("#");
		for (String key : keys)
		{
			if (TextUtils.isEmpty(key))
			{
				continue;
			}
			// Pieces containing "|" are skipped. Each remaining piece becomes a key with an empty
			// value, so the map works as a set. Example: "#A,access#B,-60#C|x" yields "A,access"
			// and "B,-60".
			if (key.contains("|"))
			{
				continue;
			}
			split.put(key, "");
		}
	}

	/**
	 * 是否为网络定位的特征
	 * 
	 * @param data
	 * @return
	 */
	public static boolean isNetworkFeature(String data, eo lastKnown)
	{
		// True only when data is non-empty, lastKnown passes isLocationValid, data does not start
		// with "#", and data contains "network"; addToCache relies on this to reject keys without
		// a network part.
		if (TextUtils.isEmpty(data))
		{
			return false;
		}
		if (!CacheUtils.isLocationValid(lastKnown))
		{
			return false;
		}
		if (data.startsWith("#"))
		{
			return false;
		}
		if (data.contains("network"))
		{
			return true;
		}
		return false;
	}

	/**
	 * 查询feature是否包含在historyfeature
	 * 
	 * @param feature
	 * @param historyfeature
	 * @return
	 */
	public static boolean containsFeature(String feature,
			StringBuilder historyfeature)
	{
		// Both strings must contain ",access"; the marked item of feature is then looked up in
		// historyfeature.
		if (TextUtils.isEmpty(feature) || TextUtils.isEmpty(historyfeature))
		{
			return false;
		}
		if (!feature.contains(",access"))
		{
			return false;
		}
		if (historyfeature.indexOf(",access") == -1)
		{
			return false;
		}
		// Takes the text before the first ",access" and keeps only what follows its last "#".
		// Example: feature "#c1#M1,access#M2,-60" gives "M1", and the result is true if
		// historyfeature contains "M1,access".
		String[] ss = feature.split(",access");
		String mmac = ss[0];
		if (mmac.contains("#"))
		{
			mmac = mmac.substring(mmac.lastIndexOf("#") + 1);
		}
		if (TextUtils.isEmpty(mmac))
		{
			return false;
		}
		if (historyfeature.toString().contains(mmac + ",access"))
		{
			return true;
		}
		return false;
	}

	/**
	 * 两个向量相似度
	 * 
	 * @param a
	 * @param b
	 * @return 相似度、包含率、交集数
	 */
	public static double[] cosineSimilarity(double[] a, double[] b)
	{
		// b must be at least as long as a. bcount counts the 1.0 entries in b, and commoncount
		// counts those that are also 1.0 in a.
		double modA = 0.0, modB = 0.0, numinator = 0.0, denominator = 0.0, bcount = 0, commoncount = 0;
		for (int i = 0; i < a.length; i++)
		{
			modA += a[i] * a[i];
			modB += b[i] * b[i];
			numinator += a[i] * b[i];
			if (b[i] == 1.0)
			{
				bcount++;
				if (a[i] == 1.0)
				{
					commoncount++;
				}
			}
		}
		denominator = Math.sqrt(modA) * Math.sqrt(modB); // 余弦相似度
		double cosSimilarity = numinator / denominator;
		// If b has no 1.0 entry this is 0.0/0.0, giving NaN; an all-zero vector does the same to
		// the cosine. NaN fails every >= test in findSimilarEntry, so such an entry is not chosen.
		double confidence = 1.0 * commoncount / bcount; // 可信度，包含率

		double[] result = new double[3];
		result[0] = cosSimilarity;
		result[1] = confidence;
		result[2] = commoncount;
		// Only the similarity and the ratio are capped at 1.0; the intersection count is returned
		// unchanged.
		for (int count = 0; count < 2; count++)
		{
			if (result[count] > 1.0)
			{
				result[count] = 1.0;
			}
		}

		return result;
	}

	/**
	 * 缓存相关参数设置
	 * 
	 * @param option
	 */
	public final void applyOptions(AMapLocationClientOption option)
	{
		// Copies the client options into the fields that extend lookup keys and gate caching.
		needAddress = option.isNeedAddress();
		offset = option.isOffset();
		locationCacheEnable = option.isLocationCacheEnable();
		geoLanguage = String.valueOf(option.getGeoLanguage());
	}

	/**
	 * 从缓存中获取定位信息
	 * 
	 * @param key
	 * @param feature
	 * @param useDB
	 * @param onlyOld
	 * @return
	 */
	public final eo getCachedLocation(Context context, String key,
			StringBuilder feature, boolean useDB, boolean onlyOld)
	{
		if (TextUtils.isEmpty(key))
		{
			return null;
		}
		if (!ConfigUtils.isCacheAllowed())
		{
			return null;
		}

		// Example: with offset and address on, "C1#network#cgi" becomes
		// "C1#network#cgi&true&true&" plus the language. This matches the suffix that addToCache
		// builds from a stored result's own settings.
		key = key + "&" + offset + "&" + needAddress + "&" + geoLanguage;
		// Keys mentioning gps are never served from cache.
		if (key.contains("gps"))
		{
			return null;
		}

		if (!ConfigUtils.isCacheAllowed() || feature == null)
		{
			return null;
		}

		// Too many keys, or a table left unchanged too long, empties memory and makes this call
		// miss.
		if (shouldClearCache())
		{
			clearMemory();
			return null;
		}

		// With useDB, memory is emptied and only the database rows whose stored feature equals the
		// encrypted form of this key are loaded. clearMemory leaves dbLoaded false, so each such
		// call repeats the load. Failures are swallowed and the lookup continues on memory.
		if (useDB && !dbLoaded)
		{
			try
			{
				String locdbkey = encodeHistory(key, feature, context);
				clearMemory();
				fetchHistory(context, locdbkey, onlyOld);
			}
			catch (Throwable e)
			{
			}
		}

		if (cache.isEmpty())
		{
			return null;
		}

		eo l = getMemoryLocation(key, feature, onlyOld);
		return l;
	}

	/**
	 * 判断是否有一个限定特征的缓存
	 * 
	 * @param cgi
	 * @param networkOnly
	 * @param lastKnown
	 * @param wifi
	 * @param feature
	 * @param key
	 * @param context
	 * @param onlyOld
	 * @return
	 */
	public final eo queryLocation(CgiManager cgi,
			boolean networkOnly, eo lastKnown, WifiScanner wifi,
			StringBuilder feature, String key, Context context, boolean onlyOld)
	{
		// Returns null when caching is disabled or lastKnown is too old, unless onlyOld allows it.
		if (!isCacheUsable(lastKnown, onlyOld))
		{
			return null;
		}
		try
		{
			CellRecord serverCell;
			serverCell = cgi.getServingCell();
			// newCell is false only when both cells are null or the saved cell equals the serving
			// one.
			boolean newCell = !(serverCell == null && locationSource == null || locationSource != null
					&& locationSource.equals(serverCell));

			boolean reTry = false;
			if (lastKnown != null)
			{
				int wifiCount = wifi.copyScanResults().size();

				float acc = lastKnown.getAccuracy();
				// A coarse last fix (accuracy above 299) while more than five wifi results are
				// visible sets reTry. reTry skips both the memory shortcut and the cache lookup
				// below.
				if (acc > 299f && wifiCount > 5)
				{
					reTry = true;
				}
			}
			// 超过一定范围内，直接访问网络
			boolean useCacheResult = false;
			// Memory shortcut: when the cell is unchanged, lastKnown itself is returned, marked
			// "mem" with type 2. This needs either the saved key to match this feature or
			// lastMemoryTime to have been set under 3000 ms ago.
			if (lastKnown != null && lastCgiKey != null && !reTry && !newCell)
			{
				useCacheResult = CacheUtils.isFeatureMatch(lastCgiKey, feature.toString());
				boolean recentMemory = lastMemoryTime != 0 && (CacheUtils.elapsedTime() - lastMemoryTime) < 3000;

				if ((useCacheResult || recentMemory) && CacheUtils.isLocationValid(lastKnown))
				{
					lastKnown.setCacheType("mem");
					lastKnown.setLocationType(2);
					return lastKnown;
				}
			}
			// When no feature match was found above, the 3000 ms window starts now; a match clears
			// it.
			if (!useCacheResult)
			{
				lastMemoryTime = CacheUtils.elapsedTime();
			}
			else
			{
				lastMemoryTime = 0;
			}

			// 3秒内重新定位直接使用上次的key
			if (lastRequestKey != null && !key.equals(lastRequestKey))
			{// 不为空，但不相等
				// Example: a request with key K2 arriving 1 s after one with K1 is looked up as
				// K1; after 3 s, K2 replaces K1 and the timer restarts.
				if (CacheUtils.currentTime() - lastRequestTime < 3000)
				{
					key = lastRequestKey;
				}
				else
				{
					lastRequestTime = CacheUtils.currentTime();
					lastRequestKey = key;
				}
			}
			else
			{// 第一次或key相同
				// The same key only refreshes the timer.
				if (lastRequestKey != null)
				{
					lastRequestTime = CacheUtils.currentTime();
				}
				else
				{
					lastRequestTime = CacheUtils.currentTime();
					lastRequestKey = key;
				}
			}

			eo lastFromCache = null;
			// This lookup reads memory only (useDB false) and is skipped when reTry or networkOnly
			// is set.
			if (!reTry && !networkOnly)
			{
				lastFromCache = getCachedLocation(context, key, feature, false,
						false);
			}
			boolean shouldRequestNet = (!networkOnly && !CacheUtils.isLocationValid(lastFromCache)) ? true
					: false;

			// Reached without reTry only when a valid cached result exists or networkOnly is set.
			// networkOnly returns null here, so with networkOnly only the memory shortcut can
			// return a location. Every other path, exceptions included, ends in null.
			if (!shouldRequestNet && !reTry)
			{
				if (networkOnly)
				{
					return null;
				}
				else if (lastFromCache != null)
				{
					lastMemoryTime = 0;
					lastFromCache.setLocationType(4);
				}
				return lastFromCache;
			}

		}
		catch (Throwable e)
		{
		}

		return null;
	}

	/**
	 * 从cache中获取
	 * 
	 * @param cgi
	 * @param feature
	 * @param onlyOld
	 * @return
	 */
	public final eo getMemoryLocation(String cgi, StringBuilder feature,
			boolean onlyOld)
	{
		try
		{
			CacheEntry ce = null;
			// Keys with a wifi part are matched by feature similarity; a cell-only key takes the
			// first-added entry listed under it.
			if (cgi.contains("cgiwifi") || cgi.contains("wifi"))
			{
				ce = findSimilarEntry(feature, cgi);
			}
			else if (cgi.contains("cgi"))
			{
				// 仅有cgi时取该key下的第一条缓存
				if (cache.containsKey(cgi) && cache.get(cgi).size() > 0)
				{
					ce = cache.get(cgi).get(0);
				}
			}

			if (ce != null && CacheUtils.isLocationValid(ce.getLocation()))
			{
				// The returned object is the one held in the cache, so setCacheType and setNb
				// here, and any later change by the caller, also alter the cached entry.
				eo l = ce.getLocation();
				l.setCacheType("mem");
				l.setNb(ce.getFeature());
				// onlyOld accepts any age. Otherwise an entry failing ConfigUtils.isTimeValid is
				// removed from its list by identity, and the call returns null.
				if (onlyOld || ConfigUtils.isTimeValid(l.getTime()))
				{
					if (CacheUtils.isLocationValid(l))
					{
						lastMemoryTime = 0;
					}
					l.setLocationType(4);
					return l;
				}
				if (cache != null && cache.containsKey(cgi))
				{
					cache.get(cgi).remove(ce);
				}
			}
		}
		catch (Throwable e)
		{
			ErrorReporter2.report(e, "Cache", "get1");
		}

		return null;
	}

	/**
	 * 从cache中遍历查找mac差不多的结果
	 * 
	 * @param feature
	 * @param key
	 * @return
	 */
	public final CacheEntry findSimilarEntry(StringBuilder feature,
			String key)
	{
		// Searches only the list under exactly this key, newest entry first, and returns the first
		// entry that passes one of the tests below.
		if (cache.isEmpty() || TextUtils.isEmpty(feature))
		{
			return null;
		}

		if (!cache.containsKey(key))
		{
			return null;
		}

		CacheEntry targetCe = null;
		Hashtable<String, String> m1 = new Hashtable<String, String>();
		Hashtable<String, String> m2 = new Hashtable<String, String>();
		Hashtable equalfeature = new Hashtable();
		ArrayList<CacheEntry> entries = cache.get(key);
		for (int i = entries.size() - 1; i >= 0; i--)
		{
			CacheEntry ce = entries.get(i);
			if (TextUtils.isEmpty(ce.getFeature()))
			{
				continue;
			}

			boolean containsfeature = false;

			// An entry whose ",access" item also appears in the query is accepted at once if
			// isFeatureMatch agrees; otherwise it gets the lower cosine bar below.
			if (containsFeature(ce.getFeature(), feature))
			{
				containsfeature = true;
				if (CacheUtils.isFeatureMatch(ce.getFeature(), feature.toString()))
				{
					targetCe = ce;
					break;
				}
			}
			// Builds 0/1 vectors over the union of both key sets: a marks the cached entry's
			// pieces, b marks the query's. Example: {A,B,C,D} against {A,B,C,E} gives five
			// positions, cosine 3/4 = 0.75 and coverage 3/4 = 0.75.
			splitKeys(ce.getFeature(), m1);
			splitKeys(feature.toString(), m2);
			equalfeature.clear();
			for (String s : m1.keySet())
			{
				equalfeature.put(s, "");
			}
			for (String s : m2.keySet())
			{
				equalfeature.put(s, "");
			}

			Set s = equalfeature.keySet();
			double[] a = new double[s.size()];
			double[] b = new double[s.size()];
			Iterator it = s.iterator();
			int ii = 0;
			while (it != null && it.hasNext())
			{
				String feature2 = (String) it.next();
				a[ii] = m1.containsKey(feature2) ? 1 : 0;
				b[ii] = m2.containsKey(feature2) ? 1 : 0;
				ii++;
			}
			// Clearing the key-set view empties equalfeature itself, ready for the next entry.
			s.clear();
			double[] result = cosineSimilarity(a, b);
			// A cosine of 0.8 or more accepts. Otherwise the coverage of the query must reach the
			// configured threshold capped at 0.618, or, for an entry sharing the ",access" item,
			// its cosine must. In the example, 0.75 fails the first test but passes the second.
			if (result[0] >= 0.8f)
			{// 相似度相差很近
				targetCe = ce;
				break;
			}
			else if (result[1] >= java.lang.Math.min(ConfigUtils.getSimilarityThreshold(), 0.618)
					|| (containsfeature && (result[0] >= java.lang.Math.min(ConfigUtils.getSimilarityThreshold(), 0.618))))
			{// 可信度或者内置优先
				targetCe = ce;
				break;
			}
		}
		m1.clear();
		m2.clear();
		equalfeature.clear();
		return targetCe;
	}

	/**
	 * 重置支持的记录
	 */
	public final void resetLastQuery()
	{
		lastMemoryTime = 0;
		lastCgiKey = null;
	}

	/**
	 * 获取加密后的cgi
	 * 
	 * @return
	 */
	public final String encodeHistory(String cgi, StringBuilder feature,
			Context context)
	{
		// Produces the encrypted value stored in the feature column, used by both saveHistory and
		// getCachedLocation's database lookup. It returns null for a null context or on any
		// failure.
		if (context == null)
		{
			return null;
		}
		JSONObject j = new JSONObject();
		try
		{
			cryptoKey = CacheUtils.getCryptoKey(context);
			// 去除后面以&拼接的参数
			if (cgi.contains("&"))
			{
				// Only the part before the first "&" is kept, so the settings suffix never reaches
				// the database key.
				cgi = cgi.substring(0, cgi.indexOf("&"));
			}
			String tail = cgi.substring(cgi.lastIndexOf("#") + 1);
			// A cell-only key loses its 12-character "#network#cgi" suffix. Wifi keys lose the
			// 9-character "#network#" plus the tail and keep the ",access" item as mmac. Example:
			// "X#Y#network#cgiwifi" stores cgi "X#Y". A wifi key without an ",access" item leaves
			// the object empty.
			if (tail.equals("cgi"))
			{
				// cgi去除后面的cgi
				cgi = cgi.substring(0, cgi.length() - "#network#cgi".length());
				j.put("cgi", cgi);
			}
			else if (!TextUtils.isEmpty(feature) && feature.indexOf(",access") != -1)
			{
				// cgi去除后面的wifi或cgiwifi
				cgi = cgi.substring(0,
						cgi.length() - 9 - tail.length());
				j.put("cgi", cgi);
				String mmac = feature.toString().split(",access")[0];
				if (mmac.contains("#"))
				{
					mmac = mmac.substring(mmac.lastIndexOf("#") + 1);
				}
				j.put("mmac", mmac);
			}
			byte[] utfBytes;
			try
			{
				utfBytes = j.toString().getBytes("UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				return null;
			}
			// The JSON text is encrypted with cryptoKey, then turned into text by
			// CryptoUtils.encode.
			byte[] desUtfBytes = CipherUtil.encrypt(utfBytes, cryptoKey);
			return CryptoUtils.encode(desUtfBytes);
		}
		catch (Throwable e)
		{
		}
		return null;
	}

	/**
	 * 加载过一次后不再重复加载
	 * 
	 * @param context
	 */
	public final void loadFromDb(Context context)
	{
		// Loads every row newer than the configured lifetime. dbLoaded is set even when the load
		// fails, so a failed load is not retried until clearMemory or destroy resets the flag.
		if (dbLoaded)
		{
			return;// 已经加载过了
		}
		try
		{
			clearMemory();
			fetchHistory(context, null, false);
		}
		catch (Throwable e)
		{
			ErrorReporter2.report(e, "Cache", "loadDB");
		}
		dbLoaded = true;
	}

	/**
	 * 从DB读取符合条件的历史缓存放入 cache
	 * 
	 * @param context
	 */
	public final void fetchHistory(Context context, String key,
			boolean onlyOldTime) throws Exception
	{
		// Reads rows of the versioned hist table in database hmdb, oldest first, and passes each
		// through addToCache without writing back. Nothing is read when caching is disallowed, the
		// context is null or the table check fails.
		if (!ConfigUtils.isCacheAllowed())
		{
			return;
		}
		if (context == null)
		{
			return;
		}
		SQLiteDatabase localSQLiteDatabase = null;
		Cursor c = null;
		try
		{
			localSQLiteDatabase = context.openOrCreateDatabase("hmdb", 0, null);
			if (!CacheUtils.tableExists(localSQLiteDatabase, "hist"))
			{
				return;
			}
			StringBuilder localStringBuilder = new StringBuilder();
			// onlyOldTime keeps the last 48 hours; otherwise the cutoff lies
			// ConfigUtils.getCacheLifetime() milliseconds back.
			if (onlyOldTime)
			{
				long nowTime = CacheUtils.currentTime();
				long ccgtime = nowTime - 48 * 3600000;// 最近两天内的数据
				localStringBuilder.append("time >").append(ccgtime);
			}
			else
			{
				long lodctime = CacheUtils.currentTime() - ConfigUtils.getCacheLifetime();
				localStringBuilder.append("time >").append(lodctime);
			}
			// With a key, only rows whose feature column equals that encrypted key match.
			if (key != null)
			{
				localStringBuilder
						.append(" and feature = '")
						.append(key + "'");
			}
			String ord = "time ASC";
			String[] arrayOfString = new String[3];
			arrayOfString[0] = "feature";
			arrayOfString[1] = " nb";
			arrayOfString[2] = "loc";
			c = localSQLiteDatabase.query("hist"
					+ this.tableSuffix, arrayOfString,
					localStringBuilder.toString(), null, null,
					null, ord, null);
			StringBuilder localStringBuilder2 = new StringBuilder();
			if (cryptoKey == null)
			{
				cryptoKey = CacheUtils.getCryptoKey(context);
			}
			if (c != null && c.moveToFirst())
			{
				do
				{
					JSONObject j_sec = null;
					JSONObject j_first;
					String netType;
					// A feature value starting with "{" is read as plain JSON with a plain nb
					// column; otherwise all three columns are decoded and then decrypted with
					// cryptoKey.
					if (c.getString(0).startsWith("{"))
					{
						j_first = new JSONObject(c.getString(0));
						localStringBuilder2.delete(0,
								localStringBuilder2.length());
						// An empty nb column is rebuilt as "#<mmac>,access", so wifi matching
						// still has one item.
						if (TextUtils.isEmpty(c.getString(1)))
						{
							// 不抛异常，尽量还原wifi
							if (CacheUtils.hasKey(j_first, "mmac"))
							{
								localStringBuilder2
										.append("#")
										.append(j_first
												.getString("mmac"))
										.append(",access");
							}
						}
						else
						{
							localStringBuilder2.append(c.getString(1));
						}
						j_sec = new JSONObject(c.getString(2));
						// A stored "type" value is replaced with "new" before the location is
						// rebuilt from the JSON.
						if (CacheUtils.hasKey(j_sec, "type")) {
							j_sec.put("type", "new");
						}
					}
					else
					{
						byte[] first_key = CryptoUtils.decode(c.getString(0));
						byte[] first_msg = CipherUtil.decrypt(first_key, cryptoKey);
						j_first = new JSONObject(new String(first_msg, "UTF-8"));
						localStringBuilder2.delete(0,
								localStringBuilder2.length());
						if (TextUtils.isEmpty(c.getString(1)))
						{
							if (CacheUtils.hasKey(j_first, "mmac"))
							{
								localStringBuilder2
										.append("#")
										.append(j_first
												.getString("mmac"))
										.append(",access");
							}
						}
						else
						{
							byte[] sec_key = CryptoUtils.decode(c.getString(1));
							byte[] sec_msg = CipherUtil.decrypt(sec_key, cryptoKey);
							netType = new String(sec_msg, "UTF-8");
							localStringBuilder2.append(netType);
						}

						byte[] third_key = CryptoUtils.decode(c.getString(2));
						byte[] third_msg = CipherUtil.decrypt(third_key, cryptoKey);
						j_sec = new JSONObject(new String(third_msg, "UTF-8"));
						if (CacheUtils.hasKey(j_sec, "type"))
						{
							j_sec.put("type", "new");
						}
					}
					eo l = new eo("");
					l.constructorByJSON(j_sec);
					// Rebuilds the memory key from the JSON. mmac with a cgi containing "#" gives
					// "<cgi>#network#cgiwifi", and mmac with a plain cgi gives
					// "<cgi>#network#wifi". Without mmac, the cgi must contain "#" to give
					// "<cgi>#network#cgi"; any other row is skipped.
					if (CacheUtils.hasKey(j_first, "mmac"))
					{
						if (CacheUtils.hasKey(j_first, "cgi"))
						{
							netType = j_first.getString("cgi")
									+ "#network#";
							if (j_first.getString("cgi").contains("#"))
							{
								netType = netType + "cgiwifi";
							}
							else
							{
								netType = netType + "wifi";
							}
						}
						else
						{
							netType = null;
						}
					}
					else
					{
						if (CacheUtils.hasKey(j_first, "cgi"))
						{
							netType = j_first.getString("cgi")
									+ "#network#";
							if (j_first.getString("cgi").contains("#"))
							{
								netType = netType + "cgi";
							}
							else
							{
								netType = null;
							}
						}
						else
						{
							netType = null;
						}
					}
					// addToCache still applies all its filters and appends the settings suffix
					// taken from the rebuilt location.
					if (netType != null)
					{
						addToCache(netType, localStringBuilder2,
								l, context, false);
					}
					if (!c.moveToNext())
					{
						break;
					}
				}
				while (true);
				localStringBuilder2.delete(0, localStringBuilder2.length());
				localStringBuilder.delete(0, localStringBuilder.length());
			}
		}
		catch (Throwable localThrowable)
		{
			ErrorReporter2
					.report(localThrowable, "DB", "fetchHist p2");
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
			if ((localSQLiteDatabase != null)
					&& (localSQLiteDatabase.isOpen()))
			{
				localSQLiteDatabase.close();
			}
		}
		return;
	}

	/**
	 * 临时保存上次的cgi信息
	 * 
	 * @param record
	 */
	public final void setLocationSource(CellRecord record)
	{
		locationSource = record;
	}

	/**
	 * 设置上次的cgi的key
	 * 
	 * @param key
	 */
	public final void setLastCgiKey(String key)
	{
		lastCgiKey = key;
	}

	/**
	 * 写历史数据到DB
	 * 
	 * @param context
	 */
	public final void saveHistory(String key, AMapLocation location,
			StringBuilder feature, Context context) throws Exception
	{
		if (context == null)
		{
			return;
		}
		if (cryptoKey == null)
		{
			cryptoKey = CacheUtils.getCryptoKey(context);
		}
		SQLiteDatabase localSQLiteDatabase = null;
		String cgicache = encodeHistory(key, feature, context);
		StringBuilder localStringBuilder = new StringBuilder();
		try
		{
			localSQLiteDatabase = context.openOrCreateDatabase("hmdb", 0, null);
			// Creates the table on first write; the name carries tableSuffix, so each version
			// writes its own table.
			localStringBuilder
					.append("CREATE TABLE IF NOT EXISTS hist")
					.append(tableSuffix)
					.append(
							" (feature VARCHAR PRIMARY KEY, nb VARCHAR, loc VARCHAR, time VARCHAR);");
			localSQLiteDatabase.execSQL(localStringBuilder.toString());
			localStringBuilder.delete(0, localStringBuilder.length());
			// The encoded key is the primary key, so REPLACE keeps one row per key and overwrites
			// an older one.
			localStringBuilder.append("REPLACE INTO ").append("hist")
					.append(this.tableSuffix).append(" VALUES (?, ?, ?, ?)");
			byte[] nbKey = CipherUtil.encrypt(feature.toString().getBytes("UTF-8"), cryptoKey);
			byte[] locKey = CipherUtil.encrypt(location.toStr().getBytes("UTF-8"), cryptoKey);
			Object[] arrayOfObject = new Object[4];
			arrayOfObject[0] = cgicache;
			arrayOfObject[1] = nbKey;
			arrayOfObject[2] = locKey;
			arrayOfObject[3] = location.getTime();
			// Only positions 1 and 2, the encrypted nb and loc bytes, are encoded to text; the key
			// is already text, and the time is stored as getTime() returns it.
			for (int i = 1; i < 3; i++) {
				arrayOfObject[i] = CryptoUtils.encode((byte[]) arrayOfObject[i]);
			}
			localSQLiteDatabase.execSQL(localStringBuilder.toString(),
					arrayOfObject);
			localStringBuilder.delete(0, localStringBuilder.length());
		}
		catch (Throwable localThrowable)
		{
			ErrorReporter2.report(localThrowable, "DB", "updateHist");
			localStringBuilder.delete(0, localStringBuilder.length());
		}
		finally
		{
			if ((localSQLiteDatabase != null)
					&& (localSQLiteDatabase.isOpen()))
			{
				localSQLiteDatabase.close();
			}
		}
	}

	/**
	 * 设置历史定位的缓存
	 * 
	 * @param key
	 * @param feature
	 *            NB信息
	 * @param location
	 * @param context
	 */
	public final void addToCache(String key, StringBuilder feature,
			eo location, Context context, boolean useDB)
	{
		try
		{
			if (!CacheUtils.isLocationValid(location))
			{
				return;
			}
			// The suffix comes from the location's own settings, which lines it up with the suffix
			// getCachedLocation builds from the options.
			key = key + "&" + location.isOffset() + "&" + location.isReversegeo() + "&" + location.getGeoLanguage();
			if (!isNetworkFeature(key, location))
			{
				return;
			}
			// Results that themselves came from memory, file or wifioff, or that carry retype
			// "-3", are not stored.
			if (location.getCacheType().equals("mem") || location.getCacheType().equals("file") || location.getCacheType().equals("wifioff") || "-3".equals(location.getRetype()))
			{// 文件定位不加缓存
				return;
			}

			if (shouldClearCache())
			{
				clearMemory();
			}

			// 删除偏移比例
			JSONObject j = location.getExtra();
			// The "offpct" extra is removed before storing.
			if (CacheUtils.hasKey(j, "offpct"))
			{
				j.remove("offpct");
				location.setExtra(j);
			}

			if (key.contains("wifi"))
			{
				if (TextUtils.isEmpty(feature))
				{
					return;
				}
				// Wifi keys: an accuracy of 300 or worse is rejected when the feature has eight or
				// more items containing a comma, and an accuracy of 3 or better is rejected
				// outright.
				if (location.getAccuracy() >= 300.0f)
				{
					// wifi模式下如果精度不小于300，就需要判断wifi个数
					String[] ss = feature.toString().split("#");
					int count = 0;
					for (String s : ss)
					{
						if (s.contains(","))
						{
							count++;
						}
					}

					if (count >= 8)
					{
						return;
					}
				}
				else if (location.getAccuracy() <= 3.0f)
				{
					return;
				}

				// cgiwifi缓存时顺便缓存cgi
				if (key.contains("cgiwifi")
						&& !TextUtils.isEmpty(location.getMcell()))
				{
					// A cgiwifi result also stores its cell-only location, with an empty feature
					// and with database writing on. Example: "X#network#cgiwifi&true&true&L"
					// yields "X#network#cgi", and the recursive call adds its own suffix.
					String cgikey = key.substring(0, key.indexOf("&")).replace("cgiwifi", "cgi");
					eo cgiLocation = location.getMcellLoc();
					if (CacheUtils.isLocationValid(cgiLocation))
					{
						StringBuilder cgif = new StringBuilder();
						addToCache(cgikey, cgif, cgiLocation, context, true);
					}
				}
			}
			else if (key.contains("cgi"))
			{
				// Cell-only keys accept only features without a comma, and they reject retype "4".
				if (feature != null && feature.indexOf(",") != -1)
				{
					return;
				}
				if ("4".equals(location.getRetype()))
				{
					return;
				}
			}

			// The add is skipped when the entry this key already returns has the same toStr() text
			// as location.toStr(3).
			eo tl = getMemoryLocation(key, feature, false);
			if (CacheUtils.isLocationValid(tl))
			{
				if (tl.toStr().equals(location.toStr(3)))
				{
					return;
				}
			}

			// New entries go to the end of the key's list, which findSimilarEntry's newest-first
			// scan and getMemoryLocation's first-entry rule depend on.
			lastAddTime = CacheUtils.elapsedTime();
			CacheEntry ce = new CacheEntry();
			ce.setLocation(location);
			String tempFeature = TextUtils.isEmpty(feature) ? null : feature
					.toString();
			ce.setFeature(tempFeature);
			if (cache.containsKey(key))
			{ // 之前已经有缓存了
				cache.get(key).add(ce);
			}
			else
			{
				ArrayList<CacheEntry> list = new ArrayList<CacheEntry>();
				list.add(ce);
				cache.put(key, list);
			}
			// Database errors are reported but leave the in-memory entry in place.
			if (useDB)
			{
				try
				{
					saveHistory(key, location, feature, context);
				}
				catch (Throwable e)
				{
					ErrorReporter2.report(e, "Cache", "add");
				}
			}
		}
		catch (Throwable e)
		{
			ErrorReporter2.report(e, "Cache", "add");
		}
	}

	/**
	 * 是否可以使用缓存
	 * 
	 * @param pLocation
	 *            上次定位数据
	 * @param onlyOld
	 * @return
	 */
	public final boolean isCacheUsable(eo pLocation, boolean onlyOld)
	{
		if (!isCacheEnabled(onlyOld))
		{
			return false;
		}
		// A missing or still-valid previous location, or onlyOld, allows use.
		return pLocation == null || ConfigUtils.isTimeValid(pLocation.getTime()) || onlyOld;
	}

	/**
	 * 缓存是否可用
	 * 
	 * @param onlyOld
	 * @return
	 */
	public final boolean isCacheEnabled(boolean onlyOld)
	{
		if (!ConfigUtils.isCacheAllowed() && !onlyOld)
		{
			return false;
		}
		// onlyOld overrides both the global permission and the locationCacheEnable option.
		return locationCacheEnable || ConfigUtils.isCacheForced() || onlyOld;
	}

	/**
	 * 是否应当在新增一条缓存之前清理旧的缓存情况
	 * 
	 * @return
	 */
	public final boolean shouldClearCache()
	{
		long now = CacheUtils.elapsedTime();
		// Applies only after an add: more than 360 keys, or more than 48 hours (172,800,000 ms)
		// since the last add, triggers clearing; with lastAddTime 0 it never clears.
		if (lastAddTime != 0f
				&& (cache.size() > 360 || (now - lastAddTime) > (48 * 3600000)))
		{
			return true;
		}
		return false;
	}

	/**
	 * 清理缓存
	 * 
	 * @param context
	 */
	public final void destroy(Context context)
	{
		try
		{
			// Empties memory and then deletes database rows older than 48 hours; newer rows stay.
			clearMemory();
			clearHistory(context);
			dbLoaded = false;
			lastCgiKey = null;
			lastRequestTime = 0;
		}
		catch (Throwable e)
		{
			ErrorReporter2.report(e, "Cache", "destroy part");
		}
	}

	/**
	 * 清理内存
	 */
	public final void clearMemory()
	{
		lastAddTime = 0;
		if (!cache.isEmpty())
		{
			cache.clear();
		}
		// Resetting dbLoaded lets loadFromDb read the database again.
		dbLoaded = false;
	}

	/**
	 * 清理历史
	 * 
	 * @param context
	 */
	public final void clearHistory(Context context) throws Exception
	{
		if (context == null)
		{
			return;
		}
		SQLiteDatabase localSQLiteDatabase = null;
		String table = "hmdb";
		try
		{
			localSQLiteDatabase = context
					.openOrCreateDatabase(table, 0, null);
			if (!CacheUtils.tableExists(localSQLiteDatabase, "hist"))
			{
				return;
			}
			long nowTime = CacheUtils.currentTime();
			// Rows whose time is earlier than now minus 48 hours are deleted.
			String cgitime = String.valueOf(nowTime - 48 * 3600000);// 48h
			try
			{
				localSQLiteDatabase.delete("hist" + this.tableSuffix,
						"time<?", new String[] { cgitime });
			}
			catch (Throwable e)
			{
				ErrorReporter2.report(e, "DB", "clearHist");
				String msg = e.getMessage();
				if (!TextUtils.isEmpty(msg))
				{
					msg.contains("no such table");
				}
			}
		}
		catch (Throwable localThrowable)
		{
			ErrorReporter2.report(localThrowable, "DB", "clearHist p2");
		}
		finally
		{
			if ((localSQLiteDatabase != null) && (localSQLiteDatabase.isOpen()))
			{
				localSQLiteDatabase.close();
			}
		}
	}

}

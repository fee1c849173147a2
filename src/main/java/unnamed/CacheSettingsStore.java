/*
 * Keeps an in-memory list of items loaded from one encoded preference string, stored under a key
 * each subclass supplies. The constructor reads both key byte arrays from SecureSettings and then
 * calls reload. Under the shared LOCK, reload runs a cache cleanup for the key, clears the list,
 * reads the stored string and passes it to addItemsFromString. That method decodes and then parses
 * the string through the subclass hooks. An oversized string or any exception from those hooks
 * wipes both the list and the stored value through reset.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CacheSettingsStore<T>
{
	/**
	 * Static, so one monitor is shared by every instance of every subclass, serializing reload and
	 * reset across all storage keys.
	 */
	public static final Object LOCK = new Object();
	public Context context;
	public byte[] primaryKey;
	public byte[] secondaryKey;
	public List<T> items = new ArrayList<T>();

	public CacheSettingsStore(Context context)
	{
		this.context = AppContexts.getAppContext(context);
		SecureSettings settings = SecureSettings.getInstance();
		settings.init(this.context);
		this.primaryKey = settings.primaryKeyBytes();
		this.secondaryKey = settings.secondaryKeyBytes();
		reload();
	}

	public abstract List<T> parseItems(String str);

	public abstract String decodeString(String encrypt) throws Exception;

	public abstract String getStorageKey();

	public final void reload()
	{
		synchronized (LOCK)
		{
			CacheCleaner.clean(getStorageKey());
			items.clear();
			String strItems = loadStoredString();
			addItemsFromString(strItems);
		}
	}
	public final void addItemsFromString(String strItems)
	{
		if (TextUtils.isEmpty(strItems))
			LogHelper.trace("CacheSettings", "ClientManager init " + getStorageKey() + " strApps empty.");
		else if (strItems.length() > 10000)  // avoid too large string
		{
			LogHelper.trace("CacheSettings", "sync " + getStorageKey() + " strApps lenght too large");
			reset();
		}
		else
		{
			try
			{
				LogHelper.trace("CacheSettings", "ClientManager init " + getStorageKey() + " strApps : " + strItems);
				// Decoding runs before parsing. A null list adds nothing, while an exception from
				// either hook lands in the catch and resets.
				List<T> list = parseItems(decodeString(strItems));
				if (list != null)
					items.addAll(list);
			}
			catch (Exception e)
			{
				reset();
				LogHelper.trace("CacheSettings", LogHelper.getStackTraceString(e));
			}
		}
	}

	public final void reset()
	{
		synchronized (LOCK)
		{
			items.clear();
			// Stores an empty string rather than removing the key, so a later loadStoredString
			// returns it and addItemsFromString only logs.
			String str = "";
			saveStoredString(str);
			LogHelper.trace("CacheSettings", "clear " + getStorageKey() + " strApps");
		}
	}

	public final String loadStoredString()
	{
		return PreferenceStore2.getInstance(context).getString(getStorageKey(), null);
	}

	public final void saveStoredString(String value)
	{
		PreferenceStore2.getInstance(context).putString(getStorageKey(), value);
	}

	/**
	 * Falls back to a fresh SecureSettings read when the key captured at construction is null or
	 * zero-length.
	 */
	public final byte[] getPrimaryKey()
	{
		if ((primaryKey != null) && (primaryKey.length > 0))
			return primaryKey;
		return SecureSettings.getInstance().primaryKeyBytes();
	}

	public final byte[] getSecondaryKey()
	{
		if ((secondaryKey != null) && (secondaryKey.length > 0))
			return secondaryKey;
		return SecureSettings.getInstance().secondaryKeyBytes();
	}
}

/*
 * Static wrapper over SharedPreferences. init opens the named file into the shared static prefs,
 * which most methods use, so it must run first. Primitives and Strings are stored natively; other
 * objects and lists are stored as Gson JSON text. Login and global beans are Java-serialized and
 * stored as hex text, with loginInfo and globalInfo acting as in-memory caches. The App methods
 * and saveGlobalInfo/getGlobalInfo use a fixed xb_app_start file from the application context
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 公共基础数据存储
 */
public class PrefsStore {

	/**
	 * init creates this at most once, so a later prefName is ignored; a direct constructor call
	 * still reassigns prefs.
	 */
	public static PrefsStore instance;
	/**
	 * Null until the constructor runs; every method that reads it throws NullPointerException
	 * before init.
	 */
	public static SharedPreferences prefs;

	/**
	 * Caches set only by the save methods and nulled by clear; the getters return them first, and
	 * a getter that reads from storage does not fill them.
	 */
	public static LoginBean loginInfo;
	public static BaseBean globalInfo;

	public PrefsStore(Context context,String prefName) {
		prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	public static void init(Context context,String prefName) {
		if (instance == null) {
			instance = new PrefsStore(context, prefName);
		}
	}

	/**
	 * Dispatches on the runtime simple class name: Integer, Long, Float, Boolean and String use
	 * the typed setter, and anything else, such as Double, goes to JSON. A null value throws
	 * before the try. Because apply writes asynchronously, true only means the edit was staged.
	 */
	public static boolean putValue(String key, Object value) {
		boolean isSuccess = false;
		SharedPreferences.Editor spe = prefs.edit();
		String classType = value.getClass().getSimpleName();
		try {
			switch (classType) {
			case "Integer":
				spe.putInt(key, (Integer) value);
				break;
			case "Long":
				spe.putLong(key, (Long) value);
				break;
			case "Float":
				spe.putFloat(key, (Float) value);
				break;
			case "Boolean":
				spe.putBoolean(key, (Boolean) value);
				break;
			case "String":
				spe.putString(key, (String) value);
				break;
			default:
				Gson gson = new Gson();
				spe.putString(key, gson.toJson(value));
				break;
			}
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		spe.apply();
		return isSuccess;
	}
	
	/**
	 * The type comes from the first element alone. An empty list throws IndexOutOfBoundsException
	 * outside the try. A mixed list fails a cast inside it and stores nothing. Integers 1 and 2
	 * are saved as the text [1,2], which getList reads back.
	 */
	public static <T> boolean putList(String key, List<T> list) {
		boolean isSuccess = false;
		String classType = list.get(0).getClass().getSimpleName();
		SharedPreferences.Editor spe = prefs.edit();
		JsonArray array = new JsonArray();
		try {
			switch (classType) {
			case "Integer":
				for (int i = 0; i < list.size(); i++) {
					array.add((Integer) list.get(i));
				}
				break;
			case "Long":
				for (int i = 0; i < list.size(); i++) {
					array.add((Long) list.get(i));
				}
				break;
			case "Float":
				for (int i = 0; i < list.size(); i++) {
					array.add((Float) list.get(i));
				}
				break;
			case "Boolean":
				for (int i = 0; i < list.size(); i++) {
					array.add((Boolean) list.get(i));
				}
				break;
			case "String":
				for (int i = 0; i < list.size(); i++) {
					array.add((String) list.get(i));
				}
				break;
			default:
				Gson gson = new Gson();
				for (int i = 0; i < list.size(); i++) {
					array.add(gson.toJsonTree(list.get(i)));
				}
				break;
			}
			spe.putString(key, array.toString());
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		spe.apply();
		return isSuccess;
	}

	/**
	 * The default's class picks the typed getter, and the default is returned when the key is
	 * absent. A key stored under another type makes the getter throw, and the result becomes null.
	 * With a null default the result is always null.
	 */
	public static Object getValue(String key, Object defValue) {
		String classType = "Object";

		if (defValue != null) {
			classType = defValue.getClass().getSimpleName();
		}

		Object object = defValue;
		try {
			switch (classType) {
			case "Integer":
				object = prefs.getInt(key, (Integer) defValue);
				break;
			case "Long":
				object = prefs.getLong(key, (Long) defValue);
				break;
			case "Float":
				object = prefs.getFloat(key, (Float) defValue);
				break;
			case "Boolean":
				object = prefs.getBoolean(key, (Boolean) defValue);
				break;
			case "String":
				object = prefs.getString(key, (String) defValue);
				break;
			default:
				Gson gson = new Gson();
				String str = prefs.getString(key, "");
				// The length test repeats the equality test. JSON is parsed into the default's
				// class, so that class must match what putValue wrote.
				if (!str.equals("") && str.length() > 0) {
					object = gson.fromJson(str, defValue.getClass());
				}
				break;
			}
		} catch (Exception e) {
			object = null;
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Converts each element of the stored JSON array to type. An absent key gives an empty list; a
	 * stored value that is not an array throws, because nothing here catches it.
	 */
	public static <T> List<T> getList(String key, Class<T> type) {
		List<T> listData = new ArrayList<>();
		String jsonList = prefs.getString(key, "");
		if (!jsonList.equals("") && jsonList.length() > 0) {
			Gson gson = new Gson();
			JsonParser parser = new JsonParser();
			JsonArray array = parser.parse(jsonList).getAsJsonArray();
			for (JsonElement object : array) {
				T t = gson.fromJson(object, type);
				listData.add(t);
			}
		}
		return listData;
	}

	/**
	 * commit writes synchronously. Only the file opened by init is cleared, so unless that file is
	 * xb_app_start, getGlobalInfo still reloads the saved bean.
	 */
	public static void clear() {
		SharedPreferences.Editor spe = prefs.edit();
		spe.clear();
		spe.commit();

		loginInfo = null;
		globalInfo = null;
	}

	/**
	 * Turns the stored hex back into bytes and Java-deserializes them. An absent or empty entry,
	 * or any decode or cast failure, is logged and yields null.
	 */
	public static LoginBean readLoginBean(String key) {
		LoginBean info = null;

		String saveStr = prefs.getString(key, "");

		if (TextUtils.isEmpty(saveStr)) {
			UiDialogUtils.logMessage("boy_SPutils_xb", "getloginbaseInfo: is null");
		} else {
			try {
				byte[] base64Bytes = FormatUtils.hexToBytes(saveStr);
				ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
				ObjectInputStream ois = new ObjectInputStream(bais);
				info = (LoginBean) ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
				UiDialogUtils.logMessage("boy_SPutils_xb", "getloginbaseInfo: err" + e.getMessage());
			}
		}
		return info;
	}

	/**
	 * A bean that cannot be serialized raises NotSerializableException, which is an IOException,
	 * so it is logged and nothing is stored.
	 */
	public static void saveLoginBean(String key, LoginBean info) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(info);

			byte[] bytes = baos.toByteArray();
			String saveStr = FormatUtils.bytesToHex(bytes);
			prefs.edit().putString(key, saveStr).commit();
		} catch (IOException e) {
			e.printStackTrace();
			UiDialogUtils.logMessage("boy_SPutils_xb", "saveGlobal: err" + e.getMessage());
		}

	}

	/**
	 * Same decode path as readLoginBean; an object of another class fails the BaseBean cast and
	 * returns null.
	 */
	public static BaseBean readBaseBean(String key) {
		BaseBean info = null;

		String saveStr = prefs.getString(key, "");

		if (TextUtils.isEmpty(saveStr)) {
			UiDialogUtils.logMessage("boy_SPutils_xb", "getGlobalInfo: is null");
		} else {
			try {
				byte[] base64Bytes = FormatUtils.hexToBytes(saveStr);
				ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
				ObjectInputStream ois = new ObjectInputStream(bais);
				info = (BaseBean) ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
				UiDialogUtils.logMessage("boy_SPutils_xb", "getGlobalInfo: err" + e.getMessage());
			}
		}
		return info;

	}

	public static void saveBaseBean(String key, BaseBean info) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(info);
			byte[] bytes = baos.toByteArray();
			String saveStr = FormatUtils.bytesToHex(bytes);
			prefs.edit().putString(key, saveStr).commit();
		} catch (IOException e) {
			e.printStackTrace();
			UiDialogUtils.logMessage("boy_SPutils_xb", "saveGlobal: err" + e.getMessage());
		}

	}

	/**
	 * These typed shortcuts commit synchronously, unlike putValue's apply, and their getters
	 * return the given value when the key is absent.
	 */
	public static void putInt(String key, int value) {
		SharedPreferences.Editor spe = prefs.edit();
		spe.putInt(key, value);
		spe.commit();
	}

	public static int getInt2(String key, int value) {
		int object = prefs.getInt(key, value);
		return object;
	}

	public static void putLong(String key, long value) {
		SharedPreferences.Editor spe = prefs.edit();
		spe.putLong(key, value);
		spe.commit();
	}

	public static long getLong(String key, long value) {
		long object = prefs.getLong(key, value);
		return object;
	}

	/**
	 * 直接保存int到xb_app_start的sharesPreferences
	 */
	public static void putAppInt(String key, int value) {
		// Opens xb_app_start on each call, so this works before init.
		SharedPreferences sharedPref = Baseapplicton.getContext().getSharedPreferences("xb_app_start",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sharedPref.edit();
		spe.putInt(key, value);
		spe.commit();
	}

	/**
	 * 直接从xb_app_start的sharesPreferences获取int
	 */
	public static int getAppInt(String key, int value) {
		SharedPreferences sharedPref = Baseapplicton.getContext().getSharedPreferences("xb_app_start",
				Context.MODE_PRIVATE);
		int object = sharedPref.getInt(key, value);
		return object;
	}

	/**
	 * The cache is set before encoding, so if serialization fails, memory holds info while storage
	 * keeps the old entry.
	 */
	public static void saveGlobalInfo(BaseBean info) {
		PrefsStore.globalInfo = info;
		try {
			SharedPreferences sharedPref = Baseapplicton.getContext().getSharedPreferences("xb_app_start",
					Context.MODE_PRIVATE);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(info);

			byte[] bytes = baos.toByteArray();
			String saveStr = FormatUtils.bytesToHex(bytes);
			sharedPref.edit().putString("GlobalInfoBean", saveStr).commit();
		} catch (IOException e) {
			e.printStackTrace();
			UiDialogUtils.logMessage("boy_SPutils_xb", "saveGlobal: err" + e.getMessage());
		}

	}

	/**
	 * A cache miss decodes the GlobalInfoBean entry but does not cache it, so every later call
	 * decodes again until saveGlobalInfo runs.
	 */
	public static BaseBean getGlobalInfo() {
		if (null != globalInfo) {
			return globalInfo;
		}

		String str = "";
		SharedPreferences sharedPref = Baseapplicton.getContext().getSharedPreferences("xb_app_start",
				Context.MODE_PRIVATE);
		String saveStr = sharedPref.getString("GlobalInfoBean", str);
		BaseBean info = null;

		if (TextUtils.isEmpty(saveStr)) {
			UiDialogUtils.logMessage("boy_SPutils_xb", "getGlobalInfo: is null");
		} else {
			try {
				byte[] base64Bytes = FormatUtils.hexToBytes(saveStr);
				ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
				ObjectInputStream ois = new ObjectInputStream(bais);
				info = (BaseBean) ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
				UiDialogUtils.logMessage("boy_SPutils_xb", "getGlobalInfo: err" + e.getMessage());
			}
		}
		return info;
	}

	/**
	 * Written to prefs under LoginInfoBean, the entry getLoginInfo reads; as in saveGlobalInfo,
	 * the cache is set first.
	 */
	public static void saveLoginInfo(LoginBean info) {
		try {
			PrefsStore.loginInfo = info;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(info);

			byte[] bytes = baos.toByteArray();
			String saveStr = FormatUtils.bytesToHex(bytes);
			boolean bcommit = prefs.edit().putString("LoginInfoBean", saveStr).commit();
			System.out.println("log->" + "---> saveLoginInfo  " + bcommit);
		} catch (IOException e) {
			e.printStackTrace();
			UiDialogUtils.logMessage("boy_SPutils_xb", "saveUserInfo: err" + e.getMessage());
		}
	}

	/**
	 * Like getGlobalInfo, but it reads prefs, so it needs init and its entry is removed by clear.
	 */
	public static LoginBean getLoginInfo() {
		if (null != loginInfo) {
			return loginInfo;
		}
		String str = "";
		String saveStr = prefs.getString("LoginInfoBean", str);
		LoginBean info = null;
		if (TextUtils.isEmpty(saveStr)) {
			UiDialogUtils.logMessage("boy_SPutils_xb", "getLoginInfo: is null");
		} else {
			try {
				byte[] base64Bytes = FormatUtils.hexToBytes(saveStr);
				ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
				ObjectInputStream ois = new ObjectInputStream(bais);
				info = (LoginBean) ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
				UiDialogUtils.logMessage("boy_SPutils_xb", "getUserInfo: err" + e.getMessage());
			}
		}
		return info;
	}

}

/*
 * Static helpers that read package data from PackageManager and turn failures into default values
 * instead of exceptions. Version lookups log any exception and return 0, "0" or null. The
 * meta-data and existence checks report false when the package is not found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class PackageUtils {


	/**
	 * Empty or null input and unparsable text both give -1; for example "12a" gives -1 and "42"
	 * gives 42. A real "-1" therefore cannot be told apart from failure.
	 */
	public static int parseIntSafe(String source) {
		int result = -1;
		if (!TextUtils.isEmpty(source)) {
			try {
				result = Integer.parseInt(source);
			} catch (NumberFormatException e) {
				DebugLog.debug("parseInt--NumberFormatException"
						+ e.getMessage());
			}
		}
		return result;
	}

	public static String codePointsToString(int[] codePoints) {
		StringBuilder builder = new StringBuilder();
		for (int c : codePoints) {
			// Each int is narrowed to one char that keeps its low 16 bits, so values above 0xFFFF
			// are not turned into surrogate pairs.
			builder.append((char) c);
		}
		return builder.toString();
	}

	public static int getVersionCode(Context ctx) {
		int versionCode = 0;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			DebugLog.info("getVersionCode--Exception:" + e.getMessage());
		}
		return versionCode;
	}

	public static int getVersionCode(Context ctx, String pkgName) {
		int versionCode = 0;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
		} catch (Exception e) {
			DebugLog.info("getVersionCode--Exception:" + e.getMessage());
		}
		return versionCode;
	}

	/**
	 * Returns "0" on failure, while the overload for another package returns null.
	 */
	public static String getVersionName(Context ctx) {
		String versionName = "0";
		try {
			versionName = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0).versionName;
		} catch (Exception e) {
			DebugLog.info("getVersionName--Exception:" + e.getMessage());
		}
		return versionName;
	}

	public static boolean isPackageExist(Context context, String packageName) {
		try {
			// Only NameNotFoundException is caught; other exceptions propagate to the caller.
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch(PackageManager.NameNotFoundException e) {
			DebugLog.debug("isExistPackage NameNotFoundException:"+e.getMessage());
			return false;
		}
	}

	public static String getVersionName(Context ctx,String pkgName) {
		String versionName = null;
		try {
			versionName = ctx.getPackageManager().getPackageInfo(pkgName, 0).versionName;
		} catch (Exception e) {
			DebugLog.info("getVersionName--Exception:" + e.getMessage());
		}
		return versionName;
	}

	public static boolean getMetaDataBoolean(Context context,String pkgName,
													String key) {
		boolean b = false;
		ApplicationInfo ai=null;
		try {
			ai = context.getPackageManager()
					.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.debug("isSupportPush NameNotFoundException:"+e.getMessage());
		}
		// A missing package, a missing meta-data bundle or an absent key all give false.
		if(ai!=null && ai.metaData!=null){
			Bundle bundle = ai.metaData;
			b= bundle.getBoolean(key,false);
		}
		return b;
	}

	/**
	 * Delegates to the HandlerRegistry singleton.
	 */
	public static boolean isPushSupported(Context context){
		return HandlerRegistry.getInstance().isSupported(context);
	}
}

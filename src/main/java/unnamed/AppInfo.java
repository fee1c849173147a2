/*
 * Caches app identity values in static fields and fills each one lazily from PackageManager the
 * first time it is asked for; an empty string means "not loaded yet". The API key comes from the
 * static field first, then from the manifest meta-data, then from the "k.store" file that
 * ApiKeyFileWriter writes on a background task after saveApiKey. getSignatureFingerprint and
 * getPackageName feed isPackageValid, which remembers a positive result in packageValid. Most
 * failures go to ErrorReporter with the "AI" tag and a short code, and the last cached value is
 * returned instead.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Locale;

public final class AppInfo
{
  public static String appName = "";
  public static String packageName = "";
  public static String versionName = "";
  public static String apiKey = "";
  /**
   * Sticky flag: once isPackageValid sets it, later calls return true without checking again.
   */
  public static boolean packageValid;
  /**
   * Holds the last fingerprint that was built. It stays null until getSignatureFingerprint
   * succeeds, and isPackageValid clears it when the value fails the check.
   */
  public static String signatureFingerprint;

  public static String getSignatureFingerprint(Context context)
  {
    try
    {
      // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for packageInfo.signatures to be
      // filled; only the first signature is hashed.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
      byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
      byte[] digest = MessageDigest.getInstance(ByteUtils.decodeConstant("IU0hBMQ")).digest(signatureBytes);
      StringBuffer buffer = new StringBuffer();
      int i = 0;
      while (i < digest.length)
      {
        // Each digest byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and 0xFF
        // give "0A:FF:". The package name is then appended after the last colon.
        String str = Integer.toHexString(digest[i] & 0xFF).toUpperCase(Locale.US);
        if (str.length() == 1)
          buffer.append("0");
        buffer.append(str);
        buffer.append(":");
        i += 1;
      }
      String infoPackageName = packageInfo.packageName;
      String name = isValidPackageName(infoPackageName) ? packageInfo.packageName : infoPackageName;
      // When a package name has already been set, the cached one from getPackageName is appended
      // instead of the one PackageManager reported. The result is also stored in
      // signatureFingerprint.
      return signatureFingerprint = buffer.append(!TextUtils.isEmpty(packageName) ? getPackageName(context) : name).toString();
    }
    catch (Throwable e)
    {
      ErrorReporter.report(e, "AI", "gsp");
      // On failure the previous fingerprint is returned, which is null if none was ever built.
      return signatureFingerprint;
    }
  }

  public static String getApiKey(Context context)
  {
    try
    {
      return getApiKeyFromMetaData(context);
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      // If the lookup fails, the cached key is returned as it stands, which may be "" or null.
      return apiKey;
    }
  }

  public static void saveApiKey(Context context, String key)
  {
    // Empty or null keys are ignored, so this method never clears an existing key.
    if (TextUtils.isEmpty(key))
      return;
    apiKey = key;
    // The key is cached in memory even without a context; only the file write needs one.
    if (context != null)
      TaskExecutor.getInstance().execute(new ApiKeyFileWriter(context, key));
  }

  public static void setPackageName(String name)
  {
    packageName = name;
  }

  /**
   * Checks the fingerprint first and the package name second. A non-empty value that fails
   * isValidPackageName is cleared and gives false; when both are empty, or a check throws, the
   * method returns true.
   */
  public static boolean isPackageValid()
  {
    try
    {
      if (packageValid)
        return true;
      if (isValidPackageName(signatureFingerprint))
      {
        packageValid = true;
        return true;
      }
      if (!TextUtils.isEmpty(signatureFingerprint))
      {
        packageValid = false;
        signatureFingerprint = null;
        return false;
      }
      if (isValidPackageName(packageName))
      {
        packageValid = true;
        return true;
      }
      if (!TextUtils.isEmpty(packageName))
      {
        packageValid = false;
        packageName = null;
        return false;
      }
    }
    catch (Throwable e)
    {
    }
    return true;
  }

  public static boolean isValidPackageName(String name)
  {
    if (TextUtils.isEmpty(name))
      return false;
    name.toCharArray();
    char[] chars = name.toCharArray();
    int length = chars.length;
    int i = 0;
    while (i < length)
    {
      char c = chars[i];
      // Accepted characters are the range 'A' to 'z', the range '0' to ':', and '.'. For example,
      // "com.example" passes, while "my-app" stops at '-'.
      if (('A' <= c && c <= 'z') || ('0' <= c && c <= ':') || c == '.')
      {
        i++;
        continue;
      }
      try
      {
        // The rejected name is reported through CrashReporter under "errorPackage". A failing
        // report is ignored, so the method still returns false.
        CrashReporter.reportCustom(ByteUtils.getConfig(), name, "errorPackage");
      }
      catch (Throwable e)
      {
      }
      return false;
    }
    return true;
  }

  public static String getAppName(Context context)
  {
    try
    {
      // An empty appName means the label is not loaded yet; once read, it is served from the
      // cache.
      if (!"".equals(appName))
        return appName;
      PackageManager packageManager = context.getPackageManager();
      appName = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
    }
    catch (Throwable e)
    {
      ErrorReporter.report(e, "AI", "gAN");
    }
    return appName;
  }

  public static String getPackageName(Context context)
  {
    try
    {
      // packageName can be null after isPackageValid clears it, so null is treated like empty and
      // reloaded.
      if ((packageName != null) && (!"".equals(packageName)))
        return packageName;
      packageName = context.getPackageName();
      if (!isValidPackageName(packageName))
        packageName = context.getPackageName();
    }
    catch (Throwable e)
    {
      ErrorReporter.report(e, "AI", "gpck");
    }
    return packageName;
  }

  public static String getVersionName(Context context)
  {
    try
    {
      if (!"".equals(versionName))
        return versionName;
      // versionName may be null in the package info; the return below turns that into "".
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (Throwable e)
    {
      ErrorReporter.report(e, "AI", "gAV");
    }
    String name = versionName;
    if (name == null)
      return "";
    return name;
  }

  public static String loadApiKey(Context context)
  {
    try
    {
      // Validation runs before every key lookup and its failures are ignored, so a key is returned
      // either way.
      HostValidator.validate(context);
    }
    catch (Throwable e)
    {
    }
    try
    {
      return getApiKeyFromMetaData(context);
    }
    catch (Throwable e)
    {
      ErrorReporter.report(e, "AI", "gKy");
      return apiKey;
    }
  }

  // Reads the stored key file; a broken file is deleted.
  public static String readApiKeyFromFile(Context context)
  {
    String path = CrashUtils.getFilePath(context, "k.store");
    File file = new File(path);
    if (!file.exists())
      return "";
    FileInputStream inputStream = null;
    try
    {
      inputStream = new FileInputStream(file);
      // available() sizes the buffer to the whole file, which is read in a single call.
      byte[] bytes = new byte[inputStream.available()];
      inputStream.read(bytes);
      String key = ByteUtils.decodeBytes(bytes);
      // Only a 32-character decoded key is accepted. Other lengths give "" but leave the file in
      // place, because deletion happens only when reading throws.
      if (key.length() == 32)
        return key;
      return "";
    }
    catch (Throwable e)
    {
      ErrorReporter.report(e, "AI", "gKe");
      try
      {
        if (file.exists())
          file.delete();
      }
      catch (Throwable deleteError)
      {
        deleteError.printStackTrace();
      }
      return "";
    }
    finally
    {
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (Throwable closeError)
        {
          closeError.printStackTrace();
        }
      }
    }
  }

  public static String getApiKeyFromMetaData(Context context)
    throws PackageManager.NameNotFoundException
  {
    String key = apiKey;
    // The manifest and the file are consulted only while no key is cached, so a key set by
    // saveApiKey takes precedence.
    if ((key == null) || (key.equals("")))
    {
      // Flag 128 is PackageManager.GET_META_DATA, which fills applicationInfo.metaData.
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
      if (applicationInfo == null)
        return apiKey;
      Bundle metaData = applicationInfo.metaData;
      if (metaData == null)
        return apiKey = readApiKeyFromFile(context);
      // A missing meta-data entry falls through to the key file, and the result is cached in
      // apiKey even when it is "".
      apiKey = metaData.getString("com.amap.api.v2.apikey");
      if (apiKey == null)
        apiKey = readApiKeyFromFile(context);
    }
    return apiKey;
  }
}

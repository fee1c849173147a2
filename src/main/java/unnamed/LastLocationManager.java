/*
 * Persists the latest good AMap location fix to a single database row (_id=1), storing its
 * location text and provider encrypted, and serves it back as a fallback when a later fix fails.
 * setLastFix caches an accepted fix in memory and returns whether a save is due; saveLastFix then
 * writes it; fixLastLocation swaps the cached fix in for a failed result. lastFix, lastFixTime and
 * db are static, so every instance shares one in-memory fix and one DAO. init lazily builds the
 * per-instance cipher key from the device id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.util.List;

import org.json.JSONObject;

/**
 * 持久化最后一次定位结果
 */
public final class LastLocationManager {
  public Context context;
  /**
   * CipherUtil key, derived by init from an MD5 digest of the device id; it stays null until init
   * runs.
   */
  public String cipherKey = null;
  /**
   * Fix accepted by setLastFix that is waiting for saveLastFix.
   */
  public LocationRecord cachedFix = null;
  /**
   * Fix last handed to the database. It is compared by reference to skip rewriting the same
   * object, and by distance to skip near-duplicate saves.
   */
  public LocationRecord lastSavedFix = null;
  /**
   * Time of the last database write, used for the 30-second throttle; 0 means nothing has been
   * written yet.
   */
  public long lastSaveTime = 0;
  /**
   * init sets this even when its setup throws, so a failed setup is not retried until destroy
   * clears it.
   */
  public boolean initialized;
  public static SqlDao db;

  /**
   * 上次定位结果带来的定位点
   */
  public static LocationRecord lastFix = null;

  /**
   * 上次定位点的读取时间
   */
  public static long lastFixTime = 0;
  
  public LastLocationManager(Context context) {
    this.initialized = false;
    // Keeps the application-level context rather than the caller's context.
    this.context = context.getApplicationContext();
  }
  
  /**
   * 获取上次定位结果
   */
  public final AMapLocation getLastFix() {
    // Refreshes the shared fix from the database when it is missing or stale. It then returns the
    // fix's location only if CacheUtils still judges it valid, and null otherwise.
    ensureLastFix();
    
    if(lastFix == null)
      return null;
    if(!CacheUtils.isValidLocation(lastFix.getLocation()))
      return null;
    AMapLocation loc = lastFix.getLocation();
    return loc;
  }

  /**
   * 获取上次定位结果数据库操作
   *
   */
  public final LocationRecord readLastFix() {
    // Returns null without a context. Otherwise it returns null or the record in row _id=1, with a
    // location attached only if that location decrypts, parses and passes isLocationUsable.
    if(context == null)
      return null;
    
    // init supplies cipherKey and db; after a failed init, db may still be null, and then this
    // method returns null.
    init();
    
    LocationRecord fix = null;
    
    try {
      if(db == null)
        return null;
      
      List<LocationRecord> entries
          = db.query("_id=1", LocationRecord.class);
      
      String locationStr = null;
      String provider = null;
      
      if(entries != null && entries.size() > 0) {
        fix = entries.get(0);
        
        // Both stored columns go through the same steps: CryptoUtils.decode, then
        // CipherUtil.decrypt with cipherKey, then UTF-8 text. An empty result at any step leaves
        // that string null.
        byte[] decodeBytes = CryptoUtils.decode(fix.getLocationData());
        
        if(decodeBytes != null && decodeBytes.length > 0) {
          byte[] bytes = CipherUtil.decrypt(decodeBytes, cipherKey);
          
          if(bytes != null && bytes.length > 0)
            locationStr = new String(bytes, "UTF-8");
        }
        
        decodeBytes = CryptoUtils.decode(fix.getProvider());
        
        if(decodeBytes != null && decodeBytes.length > 0) {
          byte[] bytes = CipherUtil.decrypt(decodeBytes, cipherKey);
          
          if(bytes != null && bytes.length > 0)
            provider = new String(bytes, "UTF-8");
        }
        
        // The record's provider is replaced by the decrypted text, or by null if decryption
        // yielded nothing.
        fix.setProvider(provider);
      }
      
      // locationStr can only be non-empty when a row was found, so fix is non-null inside this
      // branch.
      if(!TextUtils.isEmpty(locationStr)) {
        AMapLocation loc = new AMapLocation("");
        
        // The decrypted text is JSON that fillLocation copies onto a blank AMapLocation.
        ErrorReporter2.fillLocation(loc, new JSONObject(locationStr));
        
        if(CacheUtils.isLocationUsable(loc))
          fix.setLocation(loc);
      }
    }
    catch(Throwable e) {
      // Any failure, such as bad JSON or a decryption error, is logged. The record read so far,
      // possibly without a location, is still returned.
      ErrorReporter2.logException(e, "LastLocationManager", "readLastFix");
    }
    
    return fix;
  }
  
  /**
   * The staleness limit is 3*60*1000 = 180000 ms since the last database read.
   */
  public final void ensureLastFix() {
    //如果上次定位点为空或者时间超过xx秒，读取新的定位点
    if(lastFix == null ||
        CacheUtils.currentTime() - lastFixTime > 3 * 60 * 1000)
    {
      LocationRecord readFix = readLastFix();
      // The read time is updated even when the read fails, so a missing or invalid row is retried
      // at most once every 3 minutes. Meanwhile lastFix keeps its old value, because it is
      // replaced only by a record whose location is valid.
      lastFixTime = CacheUtils.currentTime();
      
      if(readFix != null && CacheUtils.isValidLocation(readFix.getLocation()))
        lastFix = readFix;
    }
  }

  /**
   * 在内存中缓存最后一次定位结果，返回是否需要存储到数据库
   */
  public final boolean setLastFix(AMapLocation loc, String providerStr) {
    if(context == null || loc == null)
      return false;
    
    // Rejects invalid fixes, location type 2, mock locations, and fixes that fixLastLocation
    // already substituted, since those carry the fixLastLocation flag. A cached fallback therefore
    // never re-enters the cache.
    if(!CacheUtils.isValidLocation(loc)
        || loc.getLocationType() == 2
        || loc.isMock()
        || loc.isFixLastLocation()) //上次收到定位结果
      return false;
    
    LocationRecord fix = new LocationRecord();
    
    fix.setLocation(loc);
    
    // Type 1 fixes are stored without a provider; all others keep providerStr, which
    // fixLastLocation later matches against.
    if(loc.getLocationType() == 1)
      fix.setProvider(null);
    else
      fix.setProvider(providerStr);
    
    // The memory caches are replaced before the distance and time checks, so even a fix not worth
    // saving becomes the fallback. A save is requested only when the fix is more than 500 from the
    // last saved fix (in CacheUtils.distance units; skipped if nothing was saved) and over 30000
    // ms have passed since the last write. For example, 20 s after a write the result is false.
    try {
      // 存入文件的内存缓存
      lastFix = fix;
      LastLocationManager.lastFixTime = CacheUtils.currentTime();
      
      //先缓存在内存中
      cachedFix = fix;
      
      //如果距离已保存定位点很近，放弃本次请求
      if(lastSavedFix != null
          && CacheUtils.distance(lastSavedFix.getLocation(), fix.getLocation()) <= 500)
        return false;
      
      //两次文件存储时间间隔大于xxs
      if(CacheUtils.currentTime() - lastSaveTime > 30 * 1000)
        return true;
    }
    catch(Throwable e) {
      ErrorReporter2.logException(e, "LastLocationManager", "setLastFix");
    }

    // Reached when the write would come too soon or too close, or after a logged exception.
    return false;
  }

  /**
   * 存储数据库操作
   *
   */
  public final void saveLastFix() {
    try {
      // init first, so db and cipherKey are ready.
      init();
      
      if(cachedFix == null || !CacheUtils.isValidLocation(cachedFix.getLocation()))
        return;
      
      //db不为空、待缓存点与上次保存的点不同且尚未保存时才存储
      if(db == null || cachedFix == lastSavedFix || cachedFix.getTime() != 0)
        return;
      
      //存入数据库的加密
      String str = cachedFix.getLocation().toStr();
      // Writing goes ahead only when cachedFix is valid, db exists, cachedFix is not the object
      // saved last, and its time is still 0.
      String lastProvider = cachedFix.getProvider();
      String saveStr = null;
      String saveProvider = null;
      
      //替换存储缓存中的最后准备要缓存的位置
      lastSavedFix = cachedFix;
      
      // lastSavedFix is set before encryption, so if encryption or the write fails, the reference
      // check above stops the same cachedFix from being retried. The provider is encrypted only
      // when the location text is non-empty.
      if (!TextUtils.isEmpty(str)) {
        // The reverse of readLastFix: UTF-8 bytes, CipherUtil.encrypt with cipherKey, then
        // CryptoUtils.encode.
        saveStr = CryptoUtils.encode(CipherUtil.encrypt(str.getBytes("UTF-8"), cipherKey));
        if (!TextUtils.isEmpty(lastProvider)) {
          saveProvider = CryptoUtils.encode(CipherUtil.encrypt(lastProvider.getBytes("UTF-8"), cipherKey));
        }
      }
      
      if(!TextUtils.isEmpty(saveStr)) {
        // A fresh record stamped with the current time replaces row _id=1, so the table keeps a
        // single fix.
        LocationRecord entry = new LocationRecord();
        
        entry.setLocationData(saveStr);
        entry.setTime(CacheUtils.currentTime());
        entry.setProvider(saveProvider);
        
        db.updateOrInsert(entry, "_id=1");
        
        lastSaveTime = CacheUtils.currentTime();
        
        // The shared lastFix gets the same timestamp, which fixLastLocation uses to judge its age
        // when no provider is given.
        if (lastFix != null)
          lastFix.setTime(CacheUtils.currentTime());
      }
    }
    catch(Throwable e) {
      ErrorReporter2.logException(e, "LastLocationManager", "saveLastFix");
    }
  }

  /**
   * 定位完成后处理
   *
   */
  public final AMapLocation fixLastLocation(AMapLocation cgiLoc, String providerStr, long outTime) {
    // A null input is returned unchanged.
    if(cgiLoc == null)
      return cgiLoc;
    
    //非有效定位点返回已有缓存
    if(cgiLoc.getErrorCode() != AMapLocation.LOCATION_SUCCESS
        && cgiLoc.getLocationType() != 1
        && cgiLoc.getErrorCode() != 7)
    {
      // Only failed results (error code neither success nor 7, and location type not 1) are
      // candidates for replacement; every other result returns as is.
      try {
        ensureLastFix();
        if(lastFix == null || lastFix.getLocation() == null)
          return cgiLoc;
        
        //成功点时间太旧则不返回
        boolean ret = false;
        
        // Without a provider, the cached fix is used only if it is between 0 and outTime ms old.
        // For example, a fix saved 40 s ago with outTime 30000 gives diff 40000, so the failed
        // result is returned; a never-saved fix with time 0 is always too old. With a provider,
        // the cached provider must match through isSameProvider. The trusted level, 3 or 2, is set
        // on cgiLoc even when the cached fix is rejected.
        if(TextUtils.isEmpty(providerStr)) {
          long diff = CacheUtils.currentTime() - lastFix.getTime();
          ret = diff >= 0 && diff <= outTime;
          
          cgiLoc.setTrustedLevel(3);
        }
        else {
          ret = CacheUtils.isSameProvider(lastFix.getProvider(), providerStr);
          
          cgiLoc.setTrustedLevel(2);
        }
        
        if(!ret) {
          return cgiLoc;
        }

        // The cached location is marked as type 9 with the fixLastLocation flag, which setLastFix
        // rejects, and it carries the failed result's detail text.
        AMapLocation locFix = lastFix.getLocation();
        try {
          locFix.setLocationType(9);
          locFix.setFixLastLocation(true);
          locFix.setLocationDetail(cgiLoc.getLocationDetail());
        }
        finally {
          //设置失败时同样返回缓存的定位点
          cgiLoc = locFix;
        }
      }
      catch(Throwable e) {
        ErrorReporter2.logException(e, "LastLocationManager", "fixLastLocation");
      }
    }
    
    return cgiLoc;
  }
  
  public final void destroy() {
    try {
      // Flushes any pending fix, then clears the per-instance state so the next init runs again.
      // The static lastFix and db are kept.
      saveLastFix();
      lastSaveTime = 0;
      initialized = false;
      cachedFix = null;
      lastSavedFix = null;
    }
    catch(Throwable e) {
      ErrorReporter2.logException(e, "LastLocationManager", "destroy");
    }
  }
  
  public final void init() {
    // Setup runs once per instance until destroy resets the flag.
    if(initialized) {
      return;
    }
    
    try {
      //加密key
      if (cipherKey == null) {
        String pseudonym = DeviceInfo.getDeviceId(context);
        // Ties the key for the stored data to this device's id.
        cipherKey = CipherUtil.digest("MD5", pseudonym);
      }

      //若为空则新建数据库连接
      if(db == null) {
        // db is static, so only the first instance to reach this point creates it.
        TableSchema table = SqlDao.getInstance(LocationEntry.class);
        db = new SqlDao(context, table);
      }

    }
    catch(Throwable e) {
      ErrorReporter2.logException(e, "LastLocationManager", "<init>:DBOperation");
    }
    
    initialized = true;
  }
}

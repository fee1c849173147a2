/*
 * Collects Wi-Fi access point scans from Android's WifiManager, throttles scan requests, and keeps
 * the latest results as CellRecord2 entries ordered by signal level. A refresh runs scanWifi or
 * the blocking waitForScanResult, re-reads results when the static lastScanAttemptTime has moved
 * away from lastScanRefreshTime, then filters, relabels and sorts them in processScanResults. Each
 * read is also saved into a WcdmaCellSource store that is loaded at construction. The timing
 * fields are static, so throttling and freshness are shared by every instance, while the result
 * lists and connected BSSID belong to one instance.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public final class WifiScanner {
	/**
	 * Current result list; after processScanResults it holds only kept records, strongest signal
	 * first.
	 */
	public ArrayList<CellRecord2> scanResults = new ArrayList<CellRecord2>();
	/**
	 * Filled only while cacheEnabled is set and processScanResults runs on a fresh read.
	 */
	public ArrayList<CellRecord2> cachedResults = new ArrayList<CellRecord2>();
	public Context context;
	public WifiManager wifiManager;
	/**
	 * Set by buildScanDescription; true only when hidden networks are excluded and every listed
	 * record has the literal "<unknown ssid>" name.
	 */
	public boolean scanEmptyFlag = false;
	public WcdmaCellSource scanStore;
	public StringBuilder resultBuilder = null;
	public boolean scanEnabled = true;
	public boolean includeHidden = true;
	public boolean alwaysScan = true;
	public volatile WifiInfo connectionInfo = null;
	
	public String scanError = null;
	/**
	 * Reused scratch map for sorting; cleared before and after each use.
	 */
	public TreeMap<Integer, CellRecord2> sortedResults = null;
	public boolean scanAllowed = true;
	public boolean wifiEnabled = true;
	public boolean cacheEnabled = false;
	/**
	 * BSSID of the connected access point from the last fetch, or empty when not connected.
	 */
	public String connectedBssid = "";
	/**
	 * fetchedAt of the last connected record seen in processScanResults, or 0 if none.
	 */
	public long connectedTime = 0;
	public ConnectivityManager connectivityManager = null;
	/**
	 * setScanOptions keeps this at 10000 or more; the 30000 default makes startWifiScan consult
	 * ConfigUtils instead.
	 */
	public long scanIntervalMs = 30000;
	public LocationCollector listener;
	/**
	 * Static timing fields are shared across instances; lastScanAttemptTime moving away from
	 * lastScanRefreshTime is what marks results as needing a re-read.
	 */
	public static long lastStartScanTime;
	public static long lastScanAttemptTime;
	public static long lastThrottledScanTime;
	public static long lastScanRefreshTime;
	public static long lastScanResultTime;
	public static long lastScanCallbackTime;
	public volatile boolean scanPending = false;
	/**
	 * Last BSSID-to-scan-timestamp snapshot; bssidTimestampTime records when its content last
	 * changed.
	 */
	public static HashMap<String, Long> bssidTimestamps = new HashMap<String, Long>(36);
	public static long bssidTimestampTime = 0l;
	/**
	 * Counts scan starts up to 2; the first two starts skip the interval check in startWifiScan.
	 */
	public static int scanCount = 0;
	
	/**
	 * Loads the persisted store at once so earlier saved scans are available before any new read.
	 */
	public WifiScanner(final Context context, final WifiManager wifiManager, Handler proxy) {
		this.wifiManager = wifiManager;
		this.context = context;
		this.scanStore = new WcdmaCellSource(context, "wifiAgee", proxy);
		this.scanStore.load();
	}
	
	/**
	 * True only for non-null info with a non-empty SSID and a BSSID that CacheUtils accepts.
	 */
	public static boolean isConnected(WifiInfo connectionInfo2) {
		return connectionInfo2 != null && TextUtils.isEmpty(connectionInfo2.getSSID()) == false && CacheUtils.isValidBssid(connectionInfo2.getBSSID());
	}
	
	/**
	 * Maps the level into 20 buckets and accepts anything above the lowest bucket.
	 */
	public static boolean isSignalFine(int level) {
		int fineLevel = 20;
		try {
			// If the calculation throws, fineLevel stays 20 and the signal counts as fine.
			fineLevel = WifiManager.calculateSignalLevel(level, 20);
		} catch (ArithmeticException e) {
			ErrorReporter2.report(e, "Aps", "wifiSigFine");
		}
		return fineLevel > 0;
	}
	
	/**
	 * Seconds since the scan content last changed, plus one: 2500 ms elapsed gives 2 + 1 = 3.
	 */
	public static long getElapsedSeconds() {
		return ((CacheUtils.nowMillis() - bssidTimestampTime) / 1000l) + 1;
	}
	
	public static String getScanAgeText() {
		return String.valueOf(CacheUtils.nowMillis() - lastScanAttemptTime);
	}
	
	/**
	 * Keeps the previous wifiEnabled value when the permission check fails or anything throws.
	 */
	public void refreshWifiEnabled() {
		try {
            if(CacheUtils.hasPermission(context, "EYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF") == true) {
            	this.wifiEnabled = wifiManager.isWifiEnabled();
            } 
        } catch (Throwable e) { }
	}
	
	
	/**
	 * Also refreshes scanAllowed and wifiEnabled as side effects, though only scanAllowed feeds
	 * the result.
	 */
	public boolean shouldScan() {
        this.scanAllowed = isLocationEnabled();
        refreshWifiEnabled();
        // && binds tighter than ||, so the first call (lastThrottledScanTime 0) passes on timing;
        // later calls need 4900 ms since the last started scan and 1500 ms since the last attempt.
        return scanAllowed && scanEnabled && ((lastThrottledScanTime == 0 || (CacheUtils.nowMillis() - lastThrottledScanTime) >= 4900 && (CacheUtils.nowMillis() - lastScanAttemptTime) >= 1500));
    }
	
	/**
	 * Refreshes only when caching was switched on by loadCachedResults; that refresh can block for
	 * up to about three seconds in waitForScanResult.
	 */
	public ArrayList<CellRecord2> getCachedResults() {
		if(!cacheEnabled) {
			return this.cachedResults;
		}
		this.refreshScanResults(true);
		return this.cachedResults;
	}
	
	public void setListener(final LocationCollector listener) {
		this.listener = listener;
	}
	
	/**
	 * Example: an interval of 5000 is raised to the 10000 floor.
	 */
	public void setScanOptions(boolean scanEnabledFlag, boolean includeHiddenFlag, boolean alwaysScanFlag, long interval) {
		scanEnabled = scanEnabledFlag;
		includeHidden = includeHiddenFlag;
		alwaysScan = alwaysScanFlag;
		
		if(interval < 10000) {
			scanIntervalMs = 10000;
		} else {
			scanIntervalMs = interval;
		}
	}
	
	/**
	 * Does nothing unless config, alwaysScan, the manager, the context and the enabled argument
	 * all allow it, and only on SDK above 17.
	 */
	public void enableWifiAlwaysScan(boolean enabled) {
		final Context context = this.context;
		if(!ConfigUtils.isWifiScanConfigured() || !alwaysScan || wifiManager == null || context == null || !enabled) {
			return;
		}
		
		final int sdk = CacheUtils.getSdkInt();
		
		if(sdk <= 17) {
			return;
		}
		
        final ContentResolver contentResolver = context.getContentResolver();
        
        try {
            final Object[] getSettingMethodArgs = new Object[]{
                   contentResolver, "wifi_scan_always_enabled"
            };
            
            final Class<?>[] getSettingMethodClasses = new Class<?>[] {
		   ContentResolver.class, String.class
            };
            
            // The setting is read by reflection; a null result fails on unboxing and lands in the
            // catch below.
            final int current = (Integer) ReflectionUtils.invokeStaticByName("android.provider.Settings$Global", "getInt", getSettingMethodArgs, getSettingMethodClasses);
            
            // Writes 1 only when the setting is currently 0, leaving any other value untouched.
            if (current == 0) {
			final Object[] setSettingMethodArgs = new Object[]{
			    contentResolver, "wifi_scan_always_enabled", 1
			};
			final Class<?>[] setSettingMethodClasses = new Class<?>[]{
			    ContentResolver.class, String.class, int.class
			};
			ReflectionUtils.invokeStaticByName("android.provider.Settings$Global", "putInt", setSettingMethodArgs, setSettingMethodClasses);
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e, "WifiManagerWrapper", "enableWifiAlwaysScan");
        }
    }
	
	/**
	 * A null manager or any failure is reported and yields false.
	 */
	public boolean isWifiNetworkActive(final ConnectivityManager connectivityManager) {
		
		int type = 0;
		boolean wifiAccess = false;
		
        try {
            type = CacheUtils.getNetworkType(connectivityManager.getActiveNetworkInfo());
            
            // 1 stands for a wifi network
            if(type == 1) {
                wifiAccess = isConnected(getConnectionInfo());
            }
        } catch (Throwable t) {
            ErrorReporter2.report(t, "WifiManagerWrapper", "wifiAccess");
        } 
       return wifiAccess;
    }
    
	/**
	 * With flag true the call blocks until a new attempt is seen or retries run out; otherwise it
	 * only requests a throttled scan.
	 */
	public void refreshScanResults(boolean flag) {
		if(flag) {
			this.waitForScanResult();
		} else {
			this.scanWifi();
		}
		
		// A pending request from requestScan is consumed here, dropping results if Wi-Fi is off or
		// going off.
		if(scanPending) {
			scanPending = false;
			resetWifiStateIfNeeded();
		}
		
		this.updateScanResult();
		
        // Results from an attempt more than 20 seconds old are discarded so a fresh read follows.
        if(CacheUtils.nowMillis() - lastScanAttemptTime > 20000) {
        	this.scanResults.clear();
        }
        
        lastScanResultTime = CacheUtils.nowMillis();
        boolean b = false; 
        if(this.scanResults.isEmpty()) {
        	// Marking the attempt before reading keeps the next updateScanResult from reading the
        	// same results again.
        	lastScanAttemptTime = CacheUtils.nowMillis();
        	List<CellRecord2> readedResults = fetchScanResults();
            if(readedResults != null) {
                scanResults.addAll(readedResults);
                b = true;
            }
        }
        
        // b is true only when this call itself read results, which lets processScanResults refill
        // cachedResults.
        processScanResults(b);
	}
	
	/**
	 * Returns null when there is no manager, the permission check fails, or the call throws.
	 */
	public WifiInfo getConnectionInfo() {
		WifiInfo wifiInfo = null;
		
		try {
            if(wifiManager != null) {
            	
            	if(CacheUtils.hasPermission(context, "EYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF") == true) {
            		wifiInfo = wifiManager.getConnectionInfo();
            	} else {
            		ErrorReporter2.report(new Exception("gci_n_aws"), "OPENSDK_WMW", "gci_n_aws");
            	}
            }
		} catch (Throwable t) {
			ErrorReporter2.report(t, "WifiManagerWrapper", "getConnectionInfo");
		}
		
		return wifiInfo;
	}
	
	public String getScanError() {
		return this.scanError;
	}
	
	/**
	 * Also clears the persistent store, so saved scans are lost as well as in-memory ones.
	 */
	public void resetScan(boolean isForeground) {
		this.clearResults();
		this.scanResults.clear();
		this.scanStore.clear(isForeground);
	}
	
	/**
	 * Filters, relabels and re-sorts scanResults in place; an empty or null list is left as is.
	 */
	public void processScanResults(boolean isOffline) {
		if(scanResults != null && scanResults.isEmpty() == false) {
			// After an hour without an attempt, clearResults empties the list, so the loop below
			// sees zero records and the list stays empty.
			if(CacheUtils.nowMillis() - lastScanAttemptTime > 3600000) {
				this.clearResults();
			}
			
			if(this.sortedResults == null) {
				this.sortedResults = new TreeMap<Integer, CellRecord2>(Collections.reverseOrder());
			}
			
			this.sortedResults.clear();
			CellRecord2 record = null;
			String bssidLabel = "";
			
			if(cacheEnabled && isOffline) {
				try {
					this.cachedResults.clear();
				} catch (Throwable t) {
					 
				}
			}
			
			int resultCount = this.scanResults.size();
			
			// Reset before the loop; if several records are flagged connected, the last one wins.
			connectedTime = 0;
			
			for(int i = 0; i < resultCount; i++) {
				record = this.scanResults.get(i);
				
				// Checked before the BSSID filter, so a dropped record can still set
				// connectedTime.
				if(record.connected) {
					connectedTime = record.fetchedAt;
				} 
				
				bssidLabel = record != null ? CellRecord2.decodeBssid(record.bssidKey) : "";
				
				// Records whose decoded BSSID CacheUtils rejects are skipped and vanish from the
				// list.
				if(!CacheUtils.isValidBssid(bssidLabel)) {
					continue;
				}
				
				// with many results, weak signals are dropped
				if(resultCount > 20 && !isSignalFine(record.level)) {
					continue;
				}
				
				 
				if(cacheEnabled && isOffline) {
					this.cachedResults.add(record);
				}
				
				if(!TextUtils.isEmpty(record.ssid)) {
					if(!"<unknown ssid>".equals(record.ssid)) {
						// Real names are replaced by the record's index; "<unknown ssid>" is kept
						// and empty names become "unkwn".
						record.ssid = String.valueOf(i);
					}
				} else {
					record.ssid = "unkwn";
				}
				
				// key sorts by signal level, strongest first
				this.sortedResults.put((resultCount * record.level + i), record);
			}
			
			this.scanResults.clear();
			
			for(CellRecord2 cr : this.sortedResults.values()) {
				this.scanResults.add(cr);
			}
			
			this.sortedResults.clear();
		}
	}
	
	/**
	 * Returns a new list holding the same record objects, so changes to a record are seen by both
	 * lists.
	 */
	public ArrayList<CellRecord2> copyScanResults() {
		if(this.scanResults == null) {
			return null;
		}
		
		ArrayList<CellRecord2> duplicates = new ArrayList<CellRecord2>();
		
		if(!this.scanResults.isEmpty()) {
			duplicates.addAll(this.scanResults);
		}
		return duplicates;
	}
	
	public void clearResults() {
		this.connectionInfo = null;
		this.scanResults.clear();
	}
	
	/**
	 * Switches caching on, reads live results from the manager (which also saves them to the
	 * store), then rebuilds cachedResults; failures leave whatever was already loaded.
	 */
	public void loadCachedResults() {
		try {
			this.cacheEnabled = true;
			List<CellRecord2> diskResults = this.fetchScanResults();
			if(diskResults != null) {
				this.scanResults.clear();
				this.scanResults.addAll(diskResults);
			}
			
			processScanResults(true);
		} catch (Throwable t) {
			 
		}
	}
	
	/**
	 * Stamps the callback time and forwards to the listener if one is set.
	 */
	public void notifyScanCallback() {
		lastScanCallbackTime = System.currentTimeMillis();
		
		if(listener != null) {
			listener.refreshWifi();
		}
	}
	
	public WifiInfo refreshConnectionInfo() {
		connectionInfo = getConnectionInfo();
		return connectionInfo;
	}

	/**
	 * The flag is acted on by the next refreshScanResults.
	 */
	public void requestScan() {
		if(wifiManager == null) return;
		this.scanPending = true;
	}
	
	/**
	 * Moves lastScanAttemptTime at most once per 4900 ms; that move ends the wait loop in
	 * waitForScanResult and triggers a re-read in updateScanResult.
	 */
	public void markScanAttempt() {
		if(wifiManager == null) return;
		
		if(CacheUtils.nowMillis() - lastScanAttemptTime > 4900) {
			lastScanAttemptTime = CacheUtils.nowMillis();
		}
	}
	
	public boolean isScanAllowed() {
		return this.scanAllowed;
	}
	
	public boolean isWifiEnabled() {
		return this.wifiEnabled;
	}

	/**
	 * Example output for two records where the second is connected: "#A,nb#B,access"; the builder
	 * is reused between calls.
	 */
	public String buildScanDescription() {
		if(this.resultBuilder == null) {
			this.resultBuilder = new StringBuilder(700);
		} else {
			this.resultBuilder.delete(0, this.resultBuilder.length());
		}

		String bssid = "";
		scanEmptyFlag = false;
		boolean namedSsidFound = false;
		boolean connectedApFound = false;
		int count = this.scanResults.size();
		
		for(int i = 0; i < count; i++) {
			bssid = CellRecord2.decodeBssid(this.scanResults.get(i).bssidKey);
			// Because processScanResults relabels real names, any record not literally "<unknown
			// ssid>" counts as named here.
			if(!this.includeHidden && !"<unknown ssid>".equals(this.scanResults.get(i).ssid)) {
				namedSsidFound = true;
			}
			
			String connectionType = "nb";
			
			if(!TextUtils.isEmpty(this.connectedBssid) && this.connectedBssid.equals(bssid)) {
				connectedApFound = true;
				connectionType = "access";
			}
			
			resultBuilder.append(String.format(Locale.US, "#%s,%s", bssid, connectionType));
			 
		}
		
		// An empty list is treated as named so the empty flag is not raised.
		if(this.scanResults.size() == 0) {
			namedSsidFound = true;
		}
		
		if(!this.includeHidden && namedSsidFound == false) {
			this.scanEmptyFlag = true;
		}
		
		// A connected access point missing from the scan is still reported, appended at the end.
		if(!connectedApFound && !TextUtils.isEmpty(this.connectedBssid)) {
			resultBuilder.append("#").append(this.connectedBssid);
			resultBuilder.append(",access");
		}
		
		return this.resultBuilder.toString();

	}
	
	public boolean isScanEmpty() {
		return this.scanEmptyFlag;
	}

	
	/**
	 * Reads the manager's scan results into new records and saves them to the store; returns null
	 * on any failure, and an empty list when the permission check fails.
	 */
	public List<CellRecord2> fetchScanResults() {
		List<CellRecord2> readedResults = null;
		
		if(wifiManager != null) {
			final int INITIAL_BSSID_TIMESTAMPS_CAPACITY = 36;
			try {
				final List<ScanResult> srs;

                // Without permission srs stays null, so the loop is skipped and an empty list is
                // saved and returned.
                if(CacheUtils.hasPermission(context, "EYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF") == true) {
                	srs = wifiManager.getScanResults();
                } else {
                	srs = null;
                    ErrorReporter2.report(new Exception("gst_n_aws"), "OPENSDK_WMW", "gsr_n_aws");
                } 
				
				// The local map shadows the static one, hence the class-qualified names below; the
				// change time moves only when the BSSID/timestamp content differs.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					HashMap<String, Long> bssidTimestamps = new HashMap<>(INITIAL_BSSID_TIMESTAMPS_CAPACITY);
					if (srs != null) {
						for (final ScanResult sr : srs) {
							bssidTimestamps.put(sr.BSSID, sr.timestamp);
						}
					}
					if (WifiScanner.bssidTimestamps.isEmpty() || !WifiScanner.bssidTimestamps.equals(bssidTimestamps)) {
						WifiScanner.bssidTimestamps = bssidTimestamps;
						WifiScanner.bssidTimestampTime = CacheUtils.nowMillis();
					}
				} else {
					WifiScanner.bssidTimestampTime = CacheUtils.nowMillis();
				}
				
				String bssid = "";
				boolean connected = false;
				
				scanError = null;
				
				readedResults = new ArrayList<CellRecord2>();
				connectedBssid = "";
				// Refreshed on every read so connectedBssid matches this scan.
				connectionInfo = refreshConnectionInfo();
				
				if(isConnected(connectionInfo)) {
					connectedBssid = connectionInfo.getBSSID();
				}
				if(srs != null && srs.size() > 0) {
					int count = srs.size();
					
					for (int i = 0; i < count; i++) {
                        final ScanResult sr = srs.get(i);
                        
                        bssid = sr.BSSID;
                        
                        connected = (!TextUtils.isEmpty(connectedBssid) && connectedBssid.equals(bssid)) ? true : false;
                        final CellRecord2 locationProperty = new CellRecord2(connected);
                        locationProperty.ssid = sr.SSID;
                        locationProperty.frequency = sr.frequency;
                        locationProperty.timestamp = sr.timestamp;
                        // The BSSID is kept only in encoded form; decodeBssid turns it back for
                        // checks and output.
                        locationProperty.bssidKey = CellRecord2.encodeBssid(sr.BSSID);
                        locationProperty.level = (short)sr.level;
                        
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
							// scan timestamps are in microseconds since boot
							final long elapsedTimeAtReceptionMilli = sr.timestamp / 1000L;
							// Example: a timestamp of 5,000,000 µs is 5000 ms; with
							// elapsedRealtime 12000 the age is 7 seconds. Negative ages are
							// clamped to 0.
							locationProperty.ageSeconds = (short) (int) ((SystemClock.elapsedRealtime() - elapsedTimeAtReceptionMilli) / 1000L);
							if (locationProperty.ageSeconds < 0) {
								locationProperty.ageSeconds = 0;
							}
						}
                        locationProperty.fetchedAt = CacheUtils.nowMillis();
                        readedResults.add(locationProperty);
					}	
				}
				// Saved even when empty, so the store mirrors the latest read.
				this.scanStore.saveAll(readedResults);
			} catch (SecurityException se) {
				// A SecurityException keeps its message for getScanError; other failures clear it
				// and are reported.
				readedResults = null;
				scanError = se.getMessage();
			} catch (Throwable t) {
				readedResults = null;
				scanError = null;
				ErrorReporter2.report(t, "WifiManagerWrapper", "getScanResults");
			}
		}
		
		return readedResults;
	}
	
	public long getConnectedTime() {
		return connectedTime;
	}
	
	/**
	 * Returns WIFI_STATE_UNKNOWN when there is no manager.
	 */
	public int getWifiState() {
        if (wifiManager != null) {
            return wifiManager.getWifiState();
        } else {
            return WifiManager.WIFI_STATE_UNKNOWN;
        }
    }
	
	/**
	 * Returns true only when a scan was actually started; every throttle branch returns false
	 * without touching state.
	 */
	public boolean startWifiScan() {
		long dThrottle = CacheUtils.nowMillis() - lastStartScanTime;
		if (dThrottle < 4900) {
			 
			return false;
		}
		// While on a Wi-Fi network the minimum gap between starts grows from 4900 to 9900 ms.
		if (hasWifiNetwork() && dThrottle < 9900) {
			 
			return false;
		}
		if (scanCount > 1) {
			long scanInterval = scanIntervalMs;
			// The 30000 default is replaced by the configured interval unless that is -1. Example:
			// config 60000 makes API 28+ devices wait 60 s after the second start.
			if (scanInterval == 30000) {
				scanInterval = ConfigUtils.getScanIntervalConfig() != -1
						? ConfigUtils.getScanIntervalConfig()
						: 30000;
			}
			if (Build.VERSION.SDK_INT >= 28 && dThrottle < scanInterval) {
				return false;
			}
		}

		if(wifiManager != null) {
			// The start time is recorded before the permission check, so a denied start still
			// counts toward throttling.
			lastStartScanTime = CacheUtils.nowMillis();
			if(scanCount < 2) {
				scanCount++;
			}

            if(CacheUtils.hasPermission(context, "WYW5kcm9pZC5wZXJtaXNzaW9uLkNIQU5HRV9XSUZJX1NUQVRF") == true) {
            	return wifiManager.startScan();
            } else {
            	ErrorReporter2.report(new Exception("n_cws"), "OPENSDK_WMW", "wfs_n_cws");
            } 
		}
		
		return false;
	}
	
	public void scanWifi() {
		if(shouldScan()) {
			try {
				if (startWifiScan()) {
					// Only a started scan moves lastThrottledScanTime, which shouldScan uses for
					// its 4900 ms gap.
					lastThrottledScanTime = CacheUtils.nowMillis();
				}
			} catch (Throwable t) {
				 
				ErrorReporter2.report(t, "WifiManager", "wifiScan");
			}
		}
	}
	
	public boolean hasWifiNetwork() {
		if(connectivityManager == null) {
			// Looked up lazily once and reused.
			connectivityManager = (ConnectivityManager) CacheUtils.getSystemService(context, "connectivity");
		}
		return isWifiNetworkActive(connectivityManager);
	}
	
	 
	/**
	 * Without a manager this is false, which makes shouldScan refuse every scan.
	 */
	public boolean isLocationEnabled() {
		if(wifiManager == null) return false;
        return CacheUtils.isLocationOn(context);
    }
	
	/**
	 * Blocks up to 20 × 150 ms = 3 s when results are at least 10 s old, waiting for a new attempt
	 * to be recorded.
	 */
	public void waitForScanResult() {
		if(shouldScan()) {
			final long RESULTS_LIFETIME_MILLIS = 10000;
			final int REST_TIME = 150;
			final long now = CacheUtils.nowMillis();
			final long past = now - lastScanResultTime;
			
			if(past >= RESULTS_LIFETIME_MILLIS) {
				this.scanResults.clear();
				// Aligning the two times lets the loop detect when lastScanAttemptTime moves; past
				// is computed once, so with fresh results the loop does not run.
				lastScanRefreshTime = lastScanAttemptTime;
			}
			
			this.scanWifi();
			
			final int MAX_RETRY_COUNT = 20;
			
			int attempt = 0;
			
			// wait until a new scan attempt is recorded or the retries run out
			while (past >= RESULTS_LIFETIME_MILLIS && attempt <= MAX_RETRY_COUNT - 1 && lastScanAttemptTime == lastScanRefreshTime) {
				try {
					Thread.sleep(REST_TIME);
				} catch (Throwable t) {
					 
				}
				
				++attempt;
			}
		}
	}
	
	/**
	 * Re-reads only when an attempt happened since the last read; a failed read leaves the list
	 * empty.
	 */
	public void updateScanResult() {
		if(lastScanRefreshTime != lastScanAttemptTime) {
			List<CellRecord2> readedResults = null;
			try {
				readedResults = fetchScanResults();
			} catch (Throwable t) {
				ErrorReporter2.report(t, "WifiManager", "updateScanResult");
			}
			 
			// Recorded before the list is replaced, so each attempt triggers one read even when it
			// fails.
			lastScanRefreshTime = lastScanAttemptTime;
			if(readedResults != null) {
                scanResults.clear();
                scanResults.addAll(readedResults);
            } else {
                scanResults.clear();
            }
		}
	}
	
	/**
	 * Results are dropped when Wi-Fi is disabling, disabled, or its state is unknown or
	 * unreadable; enabling or enabled keeps them.
	 */
	public void resetWifiStateIfNeeded() {
        try {
            if (wifiManager == null) return;
            
            int wifiState = WifiManager.WIFI_STATE_UNKNOWN;
            try {
                wifiState = getWifiState();
            } catch (Throwable t) {
                ErrorReporter2.report(t, "OPENSDK_WMW", "cwsc");
            }
            
            if(this.scanResults == null) {
                scanResults = new ArrayList<CellRecord2>();
            }

            switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLING:
            case WifiManager.WIFI_STATE_DISABLED:
            case WifiManager.WIFI_STATE_UNKNOWN:
            	clearResults();
                return;
            }
        } catch (Throwable t) { 
             
        }
    }
}

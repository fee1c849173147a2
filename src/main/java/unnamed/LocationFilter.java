/*
 * Rejects implausible location jumps in two independent streams, and each stream keeps its last
 * accepted fix in fields. filterLocation screens AMapLocation results that arrive within 5 s of
 * each other and holds back a point that lies farther from the previous GPS fix than speed,
 * accuracy and a 3 km margin allow. filterByFix screens com.loc.eo fixes: it keeps the previous
 * fix while accuracy degrades past 300 m or the point only shifts slightly, and it gives in after
 * about 30 s. reset drops both stored fixes.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

public final class LocationFilter {
	public com.loc.eo lastLocation = null;
	public long lastLocationTime = 0;
	public long lastGoodTime = 0;
	public boolean locationTypeEnabled = true;
	public int locationType = 0;
	public long lastRequestTime = 0;
	public AMapLocation lastAmapLocation = null;
	public long lastFilterTime = 0;

	public final AMapLocation filterLocation(AMapLocation location) {
		if (!CacheUtils.isValidAmapLocation(location)) {
			return location;
		}
		long used = CacheUtils.now() - lastFilterTime;
		lastFilterTime = CacheUtils.now();
		// Calls more than 5 s apart pass through without updating lastAmapLocation; this includes
		// the first call, when lastFilterTime is still 0.
		if (used > 5000) {
			return location;
		}

		if (lastAmapLocation == null) {
			lastAmapLocation = location;
			return location;
		}

		// The distance check applies only when the stored fix was GPS (type 1 or provider "gps");
		// otherwise the new point is simply adopted.
		if ((1 != lastAmapLocation.getLocationType())
				&& !"gps"
						.equalsIgnoreCase(lastAmapLocation.getProvider())) {
			lastAmapLocation = location;
			return location;
		}

		if (lastAmapLocation.getLatitude() == location.getLatitude()
				&& lastAmapLocation.getLongitude() == location.getLongitude()) {
			lastAmapLocation = location;
			return location;
		}

		long timewaves = Math
				.abs(location.getTime() - lastAmapLocation.getTime());
		// Fixes whose timestamps are more than 30 s apart are not compared.
		if (30 * 1000 < timewaves) {
			lastAmapLocation = location;
			return location;
		}

		// Worked example: speeds of 10 and 20 m/s over 4000 ms give 30*4000/2000 = 60 m, and
		// accuracies of 20 and 30 m add 100 m, so the limit is 3160 m; a point 5000 m away returns
		// the stored fix, and the stored fix is not replaced.
		float maxSpeed = (lastAmapLocation.getSpeed() + location.getSpeed())
				* timewaves / (2 * 1000);
		float accuracy = CacheUtils.distance(location, lastAmapLocation);
		// 公式：(上一个点的半径 + 下一个点的半径) + 误差 = 最远距离，如果最远距离 < 两点距离，则是偏点
		if (accuracy > maxSpeed + (lastAmapLocation.getAccuracy() + location.getAccuracy()) * 2
				+ 3000) {
			return lastAmapLocation;
		} else {
			lastAmapLocation = location;
			return location;
		}
	}

	public final com.loc.eo filterByFix(com.loc.eo location) {
		// If more than 30 s have passed since the previous call, the new fix becomes the reference
		// unconditionally, and lastLocationTime is not touched.
		if (CacheUtils.now() - lastRequestTime > 30000) {
			lastLocation = location;
			lastRequestTime = CacheUtils.now();
			return lastLocation;
		}
		lastRequestTime = CacheUtils.now();
		// 如果之前无有效定位，或新定位数据无效，则直接使用新数据
		if (!CacheUtils.isValidFix(lastLocation) || !CacheUtils.isValidFix(location)) {
			lastLocationTime = CacheUtils.now();
			lastLocation = location;
			return location;
		}
		// A fix with the same timestamp and accuracy under 300 m is returned but not stored.
		if (location
				.getTime() == lastLocation
				.getTime()
				&& location.getAccuracy() < 300) {
			// 定位时间与上一次相同且精度小于300m，直接返回本次定位
			return location;
		} else if ("gps".equals(location.getProvider())) {
			// 新数据为GPS定位
			lastLocationTime = CacheUtils.now();
			lastLocation = location;
			return location;
		} else {
			// 新数据不是GPS定位，则判断跟之前位置偏移
			if (location.getCoord() != lastLocation.getCoord()) {
				lastLocationTime = CacheUtils.now();
				lastLocation = location;
				return location;
			} else if (location.getBuildingId() == null || location.getBuildingId().equals(lastLocation.getBuildingId()) || TextUtils.isEmpty(location.getBuildingId())) {
				locationType = location.getLocationType();
				/**
				 * 检测定位偏移
				 */
				float offset = CacheUtils.distance(location, lastLocation);
				// 上次定位精度
				float olastAccuracy = lastLocation.getAccuracy();
				// 本次定位精度
				float locationAccuracy = location.getAccuracy();
				// 精度变化
				float accuracyDelta = locationAccuracy - olastAccuracy;
				// 当前时间
				long ncurrentTime = CacheUtils.now();
				// 距上次定位的时间
				long locationDelta = ncurrentTime - lastLocationTime;

				/**
				 * 不连续，有偏点
				 */
				boolean isJumped = false;
				/**
				 * 连续，有偏点
				 */
				boolean isDrifted = false;
				/**
				 * 首次信号好点
				 */
				boolean isGoodStart = false;

				// generate offset status
				if (olastAccuracy <= 100 && locationAccuracy > 299) {
					// Example: a previous accuracy of 80 m and a new one of 450 m mark a jump,
					// while 400 m followed by 350 m marks drift.
					isJumped = true;
				} else if (olastAccuracy > 299 && locationAccuracy > 299) {
					isDrifted = true;
				} else if (locationAccuracy < 100 && olastAccuracy > 299) {
					isGoodStart = true;
				}

				if (!isJumped && !isDrifted) {
					// 如果不跳跃不偏点，则有可能是此前连续偏点回复正常
					if (locationAccuracy <= 299) {
						lastGoodTime = 0;
					}
				}

				// To handle deviations
				if (isJumped || isDrifted) {
					// lastGoodTime marks when the deviation began. The old fix is returned until
					// the deviation has lasted 30 s without a break; then the new fix wins and the
					// window closes.
					if (lastGoodTime == 0) {
						lastGoodTime = ncurrentTime;
					} else if (ncurrentTime - lastGoodTime > 30000) {
						lastLocationTime = ncurrentTime;
						lastLocation = location;
						lastGoodTime = 0;
						return location;
					}
					applyLocationType(lastLocation);
					return lastLocation;
				}

				// To handle drifts
				if (locationAccuracy < 100 && olastAccuracy > 299) {
					// 如果此次回复了较好的解精，则信任此次定位
					lastLocationTime = ncurrentTime;
					lastLocation = location;
					lastGoodTime = 0;
					return location;
				}

				// A small shift of 0.1 to 10 m keeps the old fix unless accuracy improved by more
				// than 300 m and at least twofold; for example, 800 m to 350 m gives a delta of
				// -450 and a ratio of 2.29, so the new fix is taken.
				if (offset < 10 && offset > 0.1 && locationAccuracy > 5) {
					if (accuracyDelta < -300) {
						// 精度提升超过300m,且不超过2倍则保持旧定位，否则信任新定位
						if (olastAccuracy / locationAccuracy >= 2) {
							// 再判断精度提升是否达到2倍以上，达到则信任此次定位
							lastLocationTime = ncurrentTime;
							lastLocation = location;
							return location;
						}
					}
					applyLocationType(lastLocation);
					return lastLocation;
				}

				// If accuracy got worse by 300 m or more, the old fix is kept until 30 s have
				// passed since lastLocationTime.
				if ((accuracyDelta >= 300 || isGoodStart)) {
					// 精度下降大于300m -- 出现偏点
					// 定位点发生跳变或者出现大精度情况
					if (locationDelta >= 30000) {
						lastLocationTime = CacheUtils.now();
						lastLocation = location;
						return location;
					}
					applyLocationType(lastLocation);
					return lastLocation;
				}

				lastLocationTime = CacheUtils.now();
				lastLocation = location;
				return location;
			} else {
				lastLocationTime = CacheUtils.now();
				lastLocation = location;
				return location;
			}
		}
	}

	public final void reset() {
		lastLocation = null;
		lastLocationTime = 0;
		lastGoodTime = 0;
		lastAmapLocation = null;
		lastFilterTime = 0;
	}

	public final void setLocationTypeEnabled(boolean enable) {
		locationTypeEnabled = enable;
	}

	/**
	 * Only valid fixes are changed. When typing is enabled and ConfigUtils accepts the time, types
	 * 5 and 6 become 4 and other types are left as they are; otherwise the type is overwritten
	 * with the locationType saved during the last drift check.
	 */
	public final com.loc.eo applyLocationType(com.loc.eo locationRaw) {
		if (CacheUtils.isValidFix(locationRaw)) {
			int type;
			if (locationTypeEnabled
					&& ConfigUtils.isValidTime(locationRaw.getTime())) {
				if (locationRaw.getLocationType() != 5 && locationRaw.getLocationType() != 6) {
					return locationRaw;
				}
				type = 4;
			} else {
				type = locationType;
			}

			locationRaw.setLocationType(type);
		}

		return locationRaw;
	}
}

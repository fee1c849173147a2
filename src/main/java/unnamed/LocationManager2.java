/*
 * Lazily created singleton that turns a location request into an encoded payload. locate skips
 * requests too close to the last processed location. For the rest it asks CellTracker for cell
 * data and ScanResultRanker for a record list, then refreshes the shared current GpsSource.
 * LocationPayloadEncoder then encodes these into a CodeBytes. The providers and mLastLocation
 * persist across calls, so each result depends on earlier requests.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class LocationManager2 {
    public static Object sLock = new Object();
    public static volatile LocationManager2 sInstance;
    public GpsSource mCurrentLocation;
    public CellTracker mFirstProvider;
    public LocationPayloadEncoder mThirdProvider;
    public GpsSource mLastLocation;
    public ScanResultRanker mSecondProvider;

    public static final class Request {
        public GpsSource mLocation;
        public String mProvider;
        public byte mPriority;
        public boolean mForce;
        public List<CellInfo2> mPoints;
        public long mMinTime;
        public long mMaxTime;
        public List<CellRecord2> mSignals;
        public boolean mEnabled;
        public long mTimestamp;
    }

    public LocationManager2() {
        mCurrentLocation = new GpsSource();
        mFirstProvider = new CellTracker();
        mSecondProvider = new ScanResultRanker();
        mThirdProvider = new LocationPayloadEncoder();
    }

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to threads
     * that skip the lock.
     */
    public static LocationManager2 getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new LocationManager2();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null for a null request, for a location less than 10 from the last processed one, or
     * when both providers return null. Once mLastLocation is set, request.mLocation must be
     * non-null because distanceTo is called on it.
     */
    public final CodeBytes locate(Request request) {
        CodeBytes result = null;
        if (request == null) {
            return null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SystemClock.elapsedRealtime();
        // Only recompute once the location has moved at least 10 units
        if (mLastLocation == null || request.mLocation.distanceTo(mLastLocation) >= 10.0d) {
            CellTracker.CellResult cellInfo = mFirstProvider.updateCells(request.mLocation, request.mForce, request.mPriority, request.mProvider, request.mPoints);
            List<CellRecord2> list = mSecondProvider.update(request.mLocation, request.mSignals, request.mEnabled, request.mMaxTime, currentTimeMillis);
            // One non-null provider result is enough to encode; the other is passed through as
            // null.
            if (cellInfo != null || list != null) {
                GpsSourceUtils.update(mCurrentLocation, request.mLocation, request.mTimestamp, currentTimeMillis);
                result = new CodeBytes(0, mThirdProvider.encode(mCurrentLocation, cellInfo, request.mMinTime, list));
            }
            // mLastLocation advances whenever the distance gate passes, even if nothing was
            // encoded, so the next request is measured from here.
            mLastLocation = request.mLocation;
        }
        return result;
    }
}

/*
 * Collects cellular cell data from Android's TelephonyManager into two lists guarded by this
 * object's monitor: locationCells, built from the legacy CellLocation, and infoCells, built from
 * CellInfo objects that the per-technology factory methods turn into CellRecord values. Data
 * arrives in two ways. refresh polls, at most once per 45 * 1000 of CacheUtils.getTime. The
 * PhoneListener and CellInfoListener cell callbacks also deliver updates, and they share
 * lastRefreshTime and skip updates within 500 of it. Every stored record first passes through
 * cellAgeTracker. Readers take the same monitor and return copied records or derived strings, and
 * destroy unregisters the listener and drops the TelephonyManager.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cgi采集管理类。
 */
@SuppressLint("NewApi")
public final class CgiManager {

    /**
     * 最后一次refresh的时间
     */
    public long lastRefreshTime = 0;

    /**
     * Notified through onCellChanged on each non-null signal-strength update and on each
     * onCellInfoChanged, even before that callback's 500 throttle; while null, these notifications
     * are skipped.
     */
    public LocationCollector listener;

    /**
     * 电话状态变化监听器类。
     */
    public PhoneStateListener phoneListener = null;
    /**
     * Cleared by requestCellInfo just before each requestCellInfoUpdate and set by
     * CellInfoListener on the executor thread; volatile so the waiting loop in requestCellInfo
     * sees the change without taking a lock.
     */
    public volatile boolean cellInfoReceived = false;

    /**
     * 服务小区信息，第一个元素为主小区。
     */
    public ArrayList<CellRecord> locationCells = new ArrayList<CellRecord>();

    /**
     * 上次获得的手机网络运营商信息。
     */
    public String networkOperator = null;

    /**
     * 上一次refresh时通过硬件获取到的全部位置附近小区，第一个元素为主小区。
     */
    public ArrayList<CellRecord> infoCells = new ArrayList<CellRecord>();

    /**
     * 上一次硬件获得的基站信息位置缓存key。
     */
    public StringBuilder cellKeyBuilder = null;

    /**
     * Read for permission checks and for the application's targetSdkVersion; the constructor
     * stores it first because the system-service lookup and ensureListening use it.
     */
    public Context context;

    /**
     * telephony manager object.
     */
    public TelephonyManager telephony = null;

    /**
     * 基站存活时间记录器。
     */
    public RecordFieldAccessor cellAgeTracker = null;

    /**
     * Set only by applyCellInfos when at least one record was built; reported as bit 0x04 by
     * getCellStatusFlags and cleared by reset.
     */
    public boolean hasCellInfo = false;
    /**
     * Set by requestCellInfo when getNetworkOperator returns a non-empty string; reported as bit
     * 0x08 by getCellStatusFlags and cleared by reset.
     */
    public boolean hasOperator = false;

    /**
     * Created lazily once by requestCellInfo and reused for every later requestCellInfoUpdate
     * call.
     */
    @SuppressLint("NewApi")
    public TelephonyManager.CellInfoCallback cellInfoCallback;

    /* 是否没有权限 */
    public boolean noPermission = false;

    /**
     * Holds "hasReadPhoneStatePerm" or "hasNoReadPhoneStatePerm" as recorded by registerListener
     * on Android 12 and above; checkPermissionChange compares the current grant against it, and
     * while it is null or empty no change is detected.
     */
    public String readPhoneStatePerm = null;
    /**
     * Holds "hasFineLocPerm" or "hasNoFineLocPerm", written by registerListener on Android 12 and
     * above and compared by checkPermissionChange the same way.
     */
    public String fineLocationPerm = null;
    /**
     * destroy enters and leaves this monitor at once, so it waits until any thread currently
     * holding it lets go before unregistering.
     */
    public Object lock = new Object();

    /**
     * 最近一次的信号数据
     */
    public SignalStrength signalStrength;
    /**
     * Message of the last SecurityException from a telephony query; each successful
     * getCellLocation or getAllCellInfo call sets it back to null, so it reflects only the latest
     * attempt.
     */
    public String errorMessage = null;

    /**
     * Gets the TelephonyManager before ensureListening, which registers nothing when it is null,
     * then creates and initialises the age tracker that applyCellLocation and applyCellInfos call
     * on every record.
     */
    public CgiManager(Context context, Handler handler) {
        this.context = context;

        if (telephony == null) {
            telephony = (TelephonyManager) CacheUtils.getSystemService(
                    context, Context.TELEPHONY_SERVICE);
        }
        ensureListening();

        this.cellAgeTracker = new RecordFieldAccessor(context, "cellAge",
                handler);
        this.cellAgeTracker.init();
    }

    /**
     * Replaces any earlier listener; passing null turns the change notifications off.
     */
    public final void setListener(LocationCollector listener) {
        this.listener = listener;
    }

    /**
     * Shared by all factory methods: copies the values straight into a new record without range
     * checks, so platform "unavailable" values such as Integer.MAX_VALUE pass through unchanged.
     */
    public static CellRecord createRecord(int cellType, boolean isRegistered,
            int mcc, int mnc, int lac, int cid, int signal) {
        CellRecord record = new CellRecord(cellType, isRegistered);
        record.mcc = mcc;
        record.mnc = mnc;
        record.lac = lac;
        record.cid = cid;
        record.signal = signal;
        return record;
    }

    /**
     * 组装自己的CellRecord对象。
     * @param infoCell
     * 系统通过硬件获取的CellInfo对象
     * @return CellRecord
     */
    @SuppressLint("NewApi")
    public static CellRecord createLteRecord(CellInfoLte infoCell,
            boolean isRegistered) {
        // Returns null when the cell or its identity is missing. LTE uses type code 3, stores the
        // TAC in lac and the cell identity in cid; the EARFCN needs API 24, so on older devices
        // arfcn keeps the record's default.
        if (infoCell != null
                && infoCell.getCellIdentity() != null) {
            CellIdentityLte identity = infoCell.getCellIdentity();

            CellRecord record = createRecord(
                    3,
                    isRegistered,
                    identity.getMcc(),
                    identity.getMnc(),
                    identity.getTac(),
                    identity.getCi(), infoCell.getCellSignalStrength().getDbm());

            record.pci = identity.getPci();
            if (Build.VERSION.SDK_INT >= 24) { record.arfcn = identity.getEarfcn(); }

            record.timingAdvance = infoCell.getCellSignalStrength().getTimingAdvance();
            record.dbm = infoCell.getCellSignalStrength().getDbm();

            return record;
        } else {
            return null;
        }
    }


    /**
     * 组装自己的CellRecord对象。
     * @param infoCell
     * 系统通过硬件获取的CellInfo对象
     * @return CellRecord
     */
    @SuppressLint("NewApi")
    public static CellRecord createGsmRecord(CellInfoGsm infoCell,
            boolean isRegistered) {
        // GSM records carry the BSIC in the pci field and the ARFCN in arfcn, both only from API
        // 24; timing advance is read only from API 26, the level at which CellSignalStrengthGsm
        // provides it.
        if (infoCell != null
                && infoCell.getCellIdentity() != null) {
            CellIdentityGsm identity = infoCell.getCellIdentity();

            CellRecord record = createRecord(
                    TelephonyManager.PHONE_TYPE_GSM,
                    isRegistered,
                    identity.getMcc(),
                    identity.getMnc(),
                    identity.getLac(),
                    identity.getCid(), infoCell.getCellSignalStrength().getDbm());

            if (Build.VERSION.SDK_INT >= 24) {
                record.pci = infoCell.getCellIdentity().getBsic();
                record.arfcn = infoCell.getCellIdentity().getArfcn();
            }

            if (Build.VERSION.SDK_INT >= 26) { record.timingAdvance = infoCell.getCellSignalStrength().getTimingAdvance(); }
            record.dbm = infoCell.getCellSignalStrength().getDbm();

            return record;
        } else {
            return null;
        }
    }

    /**
     * Called by applyCellInfos only on API 29 or later. The cell identity goes into nci rather
     * than cid, which is 0, and the TAC passed here as lac is overwritten by the folding step
     * below.
     */
    @SuppressLint("NewApi")
    public static CellRecord createNrRecord(CellInfoNr infoCell,
            boolean isRegistered) {
        if (infoCell != null
                && infoCell.getCellIdentity() != null) {
            CellIdentityNr identityNr = (CellIdentityNr)infoCell.getCellIdentity();

            int tac = identityNr.getTac();
            // When getTac reports Integer.MAX_VALUE and the manufacturer is HUAWEI, a getHwTac
            // method is tried through ReflectionUtils; if that throws, tac keeps
            // Integer.MAX_VALUE.
            if(tac == Integer.MAX_VALUE && "HUAWEI".equals(Build.MANUFACTURER)){
                try {
                    tac = ReflectionUtils.invokeForInt(identityNr, "getHwTac");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            long nci = identityNr.getNci();
            int mcc = 0;
            int mnc = 0;
            // getMccString and getMncString may return null, and parseInt then throws; mcc is
            // parsed first, so a failure on mnc keeps the parsed mcc, while a failure on mcc
            // leaves both at 0.
            try {
                mcc = Integer.parseInt(identityNr.getMccString());
                mnc = Integer.parseInt(identityNr.getMncString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The SS-RSRP is used as the record's signal value for NR, while dbm below is taken
            // from getDbm.
            int ss = ((CellSignalStrengthNr)infoCell.getCellSignalStrength()).getSsRsrp();
            CellRecord record = createRecord(
                    5,
                    isRegistered,
                    mcc,
                    mnc,
                    identityNr.getTac(),
                    0, ss);
            
            record.nci = nci;
            // lac only carries TACs up to 0xFFFF. A TAC of 74565 (0x12345) sets lac to 0xFFFF and
            // moves the full value into timingAdvance. Anything above 0xFFFFFF, Integer.MAX_VALUE
            // included, gives lac 0xFFFF and leaves timingAdvance untouched. A TAC of 4660 is
            // stored in lac as is.
            if(tac > 0xFFFFFF){
                record.lac = 0xFFFF;
            } else if(tac > 0xFFFF){
                record.lac = 0xFFFF;
                record.timingAdvance = tac;
            } else {
                record.lac = tac;
            }
            record.pci = identityNr.getPci();
            record.arfcn = identityNr.getNrarfcn();
            record.dbm = infoCell.getCellSignalStrength().getDbm();
            return record;
        } else {
            return null;
        }
    }
    
    /**
     * 组装自己的CellRecord对象。
     * @param infoCell
     * 系统通过硬件获取的CellInfo对象
     * @return CellRecord
     */
    public static CellRecord createWcdmaRecord(CellInfoWcdma infoCell,
            boolean isRegistered) {
        // WCDMA uses type code 4 and stores the primary scrambling code in pci; the UARFCN needs
        // API 24.
        if (infoCell != null && infoCell.getCellIdentity() != null) {
            CellIdentityWcdma identity = infoCell.getCellIdentity();

            CellRecord record = createRecord(
                    4,
                    isRegistered, 
                    identity.getMcc(),
                    identity.getMnc(),
                    identity.getLac(), 
                    identity.getCid(), 
                    infoCell.getCellSignalStrength().getDbm());

            record.pci = identity.getPsc();
            if (Build.VERSION.SDK_INT >= 24) { record.arfcn = infoCell.getCellIdentity().getUarfcn(); }
            record.dbm = infoCell.getCellSignalStrength().getDbm();

            return record;
        } else {
            return null;
        }
    }
    
    /**
     * Not static because MCC and MNC come from the current operator codes via telephony; the CDMA
     * identity carries none.
     */
    public final CellRecord createCdmaRecord(CellInfoCdma infoCell, boolean isRegistered) {
        if (infoCell != null && infoCell.getCellIdentity() != null) {
            CellIdentityCdma identity = infoCell.getCellIdentity();

            // Returns null for a system ID of 0 or below or a negative network or base-station ID,
            // so applyCellInfos skips the cell. A valid cell gets lac and cid 0, and its position
            // is held in systemId, networkId and basestationId.
            if (identity.getSystemId() <= 0 || identity.getNetworkId() < 0
                    || identity.getBasestationId() < 0) {
                return null;
            }
            
            CellIdentityCdma identityCdma = infoCell.getCellIdentity();

            String[] sb = CacheUtils.getOperatorCodes(telephony);
            int mcc = 0;
            int mnc = 0;
            // If sb has too few elements or non-numeric text, the throw leaves mnc at 0 and mcc at
            // whatever was parsed before it.
            try {
                mcc = Integer.parseInt(sb[0]);
                mnc = Integer.parseInt(sb[1]);
            } catch (Throwable e) {
                mnc = 0;
            }
            
            CellRecord record = createRecord(
                    TelephonyManager.PHONE_TYPE_CDMA,
                    isRegistered,
                    mcc,
                    mnc,
                    0,
                    0, infoCell.getCellSignalStrength().getCdmaDbm());

            record.systemId = identityCdma.getSystemId();
            record.networkId = identityCdma.getNetworkId();
            record.basestationId = identityCdma.getBasestationId();
            record.latitude = identityCdma.getLatitude();
            record.longitude = identityCdma.getLongitude();

            record.dbm = infoCell.getCellSignalStrength().getCdmaDbm();
            return record;
        } else {
            return null;
        }
    }

    /**
     * 通过getAllCellInfo组装全部小区的简要信息。
     */
    public final List<CellEntry> getCellEntries() {
        // Builds lightweight entry objects straight from getAllCellInfo, apart from the CellRecord
        // lists; it changes no field and never calls cellAgeTracker, and NR and other cell types
        // are left out.
        List<CellEntry> entries = new ArrayList<CellEntry>();
        // Called outside any try, so a SecurityException from a missing permission reaches the
        // caller.
        List<CellInfo> allCellInfo = telephony.getAllCellInfo();
        if (Build.VERSION.SDK_INT >= 17 && allCellInfo != null) {
            for (CellInfo infoCell : allCellInfo) {
                if (infoCell instanceof CellInfoCdma) {
                    CellInfoCdma infoCdma = (CellInfoCdma) infoCell;
                    CellIdentityCdma identity = infoCdma.getCellIdentity();
                    CdmaCellEntry entry = new CdmaCellEntry(infoCell.isRegistered(), true);
                    entry.latitude = identity.getLatitude();
                    entry.longitude = identity.getLongitude();
                    entry.systemId = identity.getSystemId();
                    entry.networkId = identity.getNetworkId();
                    entry.basestationId = identity.getBasestationId();
                    entry.asuLevel = infoCdma.getCellSignalStrength().getAsuLevel();
                    entry.dbm = infoCdma.getCellSignalStrength().getCdmaDbm();
                    entries.add(entry);
                } else if (infoCell instanceof CellInfoGsm) {
                    CellInfoGsm infoGsm = (CellInfoGsm) infoCell;
                    CellIdentityGsm identity = infoGsm.getCellIdentity();
                    GsmCellEntry entry = new GsmCellEntry(infoCell.isRegistered(), true);
                    entry.mcc = String.valueOf(identity.getMcc());
                    entry.mnc = String.valueOf(identity.getMnc());
                    entry.lac = identity.getLac();
                    entry.cid = identity.getCid();
                    entry.dbm = infoGsm.getCellSignalStrength().getDbm();
                    entry.asuLevel = infoGsm.getCellSignalStrength().getAsuLevel();
                    if (Build.VERSION.SDK_INT >= 24) {
                        entry.arfcn = identity.getArfcn();
                        entry.bsic = identity.getBsic();
                    }
                    entries.add(entry);
                } else if (infoCell instanceof CellInfoLte) {
                    CellInfoLte infoLte = (CellInfoLte) infoCell;
                    CellIdentityLte identity = infoLte.getCellIdentity();
                    LteCellEntry entry = new LteCellEntry(infoCell.isRegistered());
                    entry.mcc = String.valueOf(identity.getMcc());
                    entry.mnc = String.valueOf(identity.getMnc());
                    entry.pci = identity.getPci();
                    entry.asuLevel = infoLte.getCellSignalStrength().getAsuLevel();
                    entry.ci = identity.getCi();
                    entry.tac = identity.getTac();
                    entry.timingAdvance = infoLte.getCellSignalStrength().getTimingAdvance();
                    entry.dbm = infoLte.getCellSignalStrength().getDbm();
                    if (Build.VERSION.SDK_INT >= 24) {
                        entry.earfcn = identity.getEarfcn();
                    }
                    entries.add(entry);
                } else if (Build.VERSION.SDK_INT >= 18 && infoCell instanceof CellInfoWcdma) {
                    CellInfoWcdma infoWcdma = (CellInfoWcdma) infoCell;
                    CellIdentityWcdma identity = infoWcdma.getCellIdentity();
                    WcdmaCellEntry entry = new WcdmaCellEntry(infoCell.isRegistered(), true);
                    entry.mcc = String.valueOf(identity.getMcc());
                    entry.mnc = String.valueOf(identity.getMnc());
                    entry.lac = identity.getLac();
                    entry.cid = identity.getCid();
                    entry.psc = identity.getPsc();
                    entry.asuLevel = infoWcdma.getCellSignalStrength().getAsuLevel();
                    entry.dbm = infoWcdma.getCellSignalStrength().getDbm();
                    if (Build.VERSION.SDK_INT >= 24) {
                        entry.uarfcn = identity.getUarfcn();
                    }
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    
    /**
     * True only for levels 1 through 15: 0 and 16 give false, 15 gives true.
     */
    public static boolean isValidLevel(int level) {
        return (!(level <= 0 || level > 15));
    }

    /**
     * Converts a GSM ASU value to dBm: ASU 20 gives 2 × 20 − 113 = −73, and ASU 0 gives −113.
     */
    public static int asuToDbm(int asu) {
        return (2 * asu) - 113;
    }

    /**
     * Rebuilds locationCells from a legacy CellLocation. The list is emptied first and then holds
     * at most one registered record, so a null or other location type leaves it empty and
     * getServingCell returns null.
     */
    public final synchronized void applyCellLocation(CellLocation location) {
        String[] sb = CacheUtils.getOperatorCodes(telephony);

        locationCells.clear();
        if (location instanceof GsmCellLocation) {
            GsmCellLocation gsmLocation = (GsmCellLocation) location;
            CellRecord record = new CellRecord(
                    TelephonyManager.PHONE_TYPE_GSM, true);

            // MCC and MNC come from the operator codes, because the GSM location only carries LAC
            // and CID.
            record.mcc = CacheUtils.toInt(sb[0]);
            record.mnc = CacheUtils.toInt(sb[1]);
            record.lac = gsmLocation.getLac();
            record.cid = gsmLocation.getCid();
            if (signalStrength != null) {
                // 使用最近一次接收到的信号数据
                int gsmSignal = signalStrength.getGsmSignalStrength();
                // 99 is the platform's unknown value for GSM signal strength, so it maps to
                // Integer.MAX_VALUE rather than 2 × 99 − 113 = 85; before any strength has
                // arrived, dbm keeps the record's default.
                record.dbm = gsmSignal == 99 ? Integer.MAX_VALUE : asuToDbm(gsmSignal);
            }

            record.fromCellInfo = false;
            cellAgeTracker.track(record);
            locationCells.add(record);
        } else if (location instanceof CdmaCellLocation) {
            CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
            CellRecord record = new CellRecord(
                    TelephonyManager.PHONE_TYPE_CDMA, true);

            // Integer.parseInt throws on a missing or non-numeric operator code; the fields not
            // yet parsed then keep their defaults.
            try {
                record.mcc = Integer.parseInt(sb[0]);
                record.mnc = Integer.parseInt(sb[1]);
            } catch (Throwable e) {
            }
            // A CDMA location is described by base-station coordinates and system, network and
            // base-station IDs; lac and cid stay unset.
            record.latitude = cdmaLocation.getBaseStationLatitude();
            record.longitude = cdmaLocation.getBaseStationLongitude();
            record.systemId = cdmaLocation.getSystemId();
            record.networkId = cdmaLocation.getNetworkId();
            record.basestationId = cdmaLocation.getBaseStationId();

            if (signalStrength != null) {
                // 使用最近一次接收到的信号数据
                record.dbm = signalStrength.getCdmaDbm();
            }

            record.fromCellInfo = false;
            cellAgeTracker.track(
                    record);
            locationCells.add(record);
        }
    }

    /**
     * Setting lastRefreshTime to 0 makes the next refresh due at once. Once telephony is null, the
     * query methods return null, ensureListening does nothing and requestCellInfo skips both the
     * request and the operator read.
     */
    public final void destroy(boolean isPowerOff) {
        this.cellAgeTracker.destroy(isPowerOff);
        lastRefreshTime = 0;

        synchronized (lock) {
        }
        // LISTEN_NONE stops all events for this listener; the reference is dropped afterwards
        // either way.
        if (telephony != null && phoneListener != null) {
            try {
                telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            } catch (Throwable e) {
                ErrorReporter2.report(e, "CgiManager", "destroy");
            }
        }

        phoneListener = null;
        signalStrength = null;
        telephony = null;
    }

    /**
     * 根据新的API接口获取的信息更新周边以及邻区小区信息。
     * @param cells
     * 系统通过硬件获取的小区信息
     *
     */
    @SuppressLint("NewApi")
    public final synchronized void applyCellInfos(List<CellInfo> cells) {
        // infoCells is emptied before the input is checked, so a null or empty list leaves it
        // empty, and that early return also leaves hasCellInfo at its previous value.
        if (infoCells != null) {
            infoCells.clear();
        }

        if (cells == null || cells.size() <= 0) {
            return;
        }
            for (int i = 0; i < cells.size(); i++) {
                CellInfo infoCell = cells.get(i);
                if (infoCell == null) {
                    continue;
                }

                boolean isReg = infoCell.isRegistered();

                CellRecord record = null;
                // CellInfoNr exists only from API 29, so that branch alone is version-guarded;
                // unmatched types and null factory results add nothing.
                if (infoCell instanceof CellInfoCdma) {
                    // 电信小区处理
                    CellInfoCdma infoCdma = (CellInfoCdma) infoCell;
                    record = createCdmaRecord(infoCdma, isReg);
                } else if (infoCell instanceof CellInfoGsm) {
                    // 移动GSM小区处理
                    CellInfoGsm infoGsm = (CellInfoGsm) infoCell;
                    record = createGsmRecord(infoGsm, isReg);
                } else if (infoCell instanceof CellInfoWcdma) {
                    // 移动3G小区处理
                    CellInfoWcdma infoWcdma = (CellInfoWcdma) infoCell;
                    record = createWcdmaRecord(infoWcdma, isReg);
                } else if (infoCell instanceof CellInfoLte) {
                    // 移动LTE小区处理
                    CellInfoLte infoLte = (CellInfoLte) infoCell;
                    record = createLteRecord(infoLte, isReg);
                } else if (Build.VERSION.SDK_INT >= 29 && infoCell instanceof CellInfoNr) {
                    record = createNrRecord((CellInfoNr)infoCell, isReg);
                }

                if (record != null) {
                    cellAgeTracker.track(record);
                    // Age is capped at 65535, but the short cast keeps only the low 16 bits: 40000
                    // is stored as −25536 and 65535 as −1, so readers must take it as unsigned.
                    record.age = (short) Math.min(65535,
                            cellAgeTracker.getAge(record));
                    // Marks records from this path; applyCellLocation sets the same flag to false.
                    record.fromCellInfo = true;
                    infoCells.add(record);
                }
            }
            hasCellInfo = false;
            if (infoCells != null && infoCells.size() > 0) {
                hasCellInfo = true;
            }
    }

    /**
     * Acts only on Android 12 and above. It compares the current fine-location and phone-state
     * grants with what registerListener last recorded and re-registers when either differs, so the
     * listened events follow the grants. Before anything has been recorded, both flags stay false.
     * Every error is swallowed.
     */
    public final void checkPermissionChange(){
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                // 检查权限状态是否变化，决定是否重新注册Listener
                String checkFineLocationPerm = "hasFineLocPerm";
                int hasFineLocPerm = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                if (hasFineLocPerm != PackageManager.PERMISSION_GRANTED) {
                    checkFineLocationPerm = "hasNoFineLocPerm";
                }

                String checkReadPhoneStatePerm = "hasReadPhoneStatePerm";
                int hasReadPhoneStatePerm = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                if (hasReadPhoneStatePerm != PackageManager.PERMISSION_GRANTED) {
                    checkReadPhoneStatePerm = "hasNoReadPhoneStatePerm";
                }

                boolean flagCheckFineLocationPerm = false;
                if (!TextUtils.isEmpty(fineLocationPerm)) {
                    if (!fineLocationPerm.equals(checkFineLocationPerm)) {
                        flagCheckFineLocationPerm = true;
                    }
                }

                boolean flagCheckReadPhoneStatePerm = false;
                if (!TextUtils.isEmpty(readPhoneStatePerm)) {
                    if (!readPhoneStatePerm.equals(checkReadPhoneStatePerm)) {
                        flagCheckReadPhoneStatePerm = true;
                    }
                }

                if (flagCheckFineLocationPerm || flagCheckReadPhoneStatePerm) {
                    registerListener();
                }
            }

        } catch (Throwable throwable) {
        }
    }

    /**
     * 拉起电话状态监听器。
     */
    public final void ensureListening() {
        // Without a TelephonyManager there is nothing to listen on, so registration is skipped.
        if (telephony == null) {
            return;
        }

        registerListener();
    }

    /**
     * Reuses one PhoneListener and calls listen with an event mask built from the permissions.
     * Data-connection and signal-strength events are always requested. On Android 12 and above,
     * cell-location events need fine location and cell-info events need both fine location and
     * READ_PHONE_STATE. Below 12, both are added unconditionally, with cell info from API 17. Any
     * exception, including one from a null telephony, is caught and printed.
     */
    public final void registerListener() {
        try {
            if (phoneListener == null) {
                phoneListener = new PhoneListener();
            }

            int events = PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                    | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= Build.VERSION_CODES.S) {
                int hasFineLocPerm = context
                        .checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                if (hasFineLocPerm != PackageManager.PERMISSION_GRANTED) {
                    fineLocationPerm = "hasNoFineLocPerm";
                } else {
                    fineLocationPerm = "hasFineLocPerm";
                    events = events | PhoneStateListener.LISTEN_CELL_LOCATION;
                }
            } else {
                events = events | PhoneStateListener.LISTEN_CELL_LOCATION;
            }

            // 安卓4.2
            if (Build.VERSION.SDK_INT >= 17) {
                // 安卓12
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    int hasReadPhoneStatePerm = context
                            .checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                    int hasFineLocPerm = context
                            .checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

                    // 同时具有获取手机状态和精准定位的权限
                    if (hasReadPhoneStatePerm == PackageManager.PERMISSION_GRANTED
                            && hasFineLocPerm == PackageManager.PERMISSION_GRANTED) {
                        events = events | PhoneStateListener.LISTEN_CELL_INFO;
                    }

                    // Records the grants for checkPermissionChange to compare against on later
                    // calls.
                    if (hasReadPhoneStatePerm == PackageManager.PERMISSION_GRANTED) {
                        readPhoneStatePerm = "hasReadPhoneStatePerm";
                    } else {
                        readPhoneStatePerm = "hasNoReadPhoneStatePerm";
                    }

                    if (hasFineLocPerm == PackageManager.PERMISSION_GRANTED) {
                        fineLocationPerm = "hasFineLocPerm";
                    } else {
                        fineLocationPerm = "hasNoFineLocPerm";
                    }
                    new StringBuilder("CgiManager | mLFLPerm = ").append(fineLocationPerm)
                            .append(";mLRPSPerm = ").append(readPhoneStatePerm);

                }else {
                    events = events | PhoneStateListener.LISTEN_CELL_INFO;
                }
            }

            if (phoneListener != null) {
                telephony.listen(phoneListener, events);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务小区
     */
    public final synchronized CellRecord getServingCell() {
        // Returns null when the last refresh found permission missing; otherwise a copy of the
        // first locationCells record, the one built from CellLocation.
        if (noPermission) {
            return null;
        }

        return locationCells.size() > 0
                ? locationCells.get(0).copy() : null;
    }

    /**
     * 获取邻区小区
     */
    public final synchronized ArrayList<CellRecord> getInfoCells() {
        // The returned list is new and holds what copy() gives for each record, so adding to or
        // removing from it leaves infoCells alone.
        ArrayList<CellRecord> records = new ArrayList<CellRecord>();

        if (infoCells != null) {
            for (CellRecord record : infoCells) {
                records.add(record.copy());
            }
        }

        return records;
    }

    
    /**
     * Type of the serving record from getServingCell, or 0 when there is none or permission is
     * missing.
     */
    public final int getServingRat() {
        CellRecord record = this.getServingCell();
        return record != null ? record.type : 0;
    }

    /**
     * Keeps the two low bits of the serving type: 1, 2 and 3 pass unchanged, 4 becomes 0 and 5
     * becomes 1.
     */
    public final int getCellType() {
        return getServingRat() & 0x03;
    }

    /**
     * Packs the serving type with two flags: type 2 with cell info and an operator gives 2 | 0x04
     * | 0x08 = 14, and type 0 with neither gives 0.
     */
    public final int getCellStatusFlags() {
        int flags = getServingRat();
        flags = flags | (hasCellInfo ? 0x04 : 0);
        flags = flags | (hasOperator ? 0x08 : 0);
        return flags;
    }

    /**
     * A SIM counts as present when the SIM operator or SIM country code is non-empty. Otherwise
     * the state from CacheUtils.getSimState decides: 0, 2, 3, 4 and 5 count, while any other
     * value, or an exception, gives false.
     */
    public final boolean hasSimInfo() {
        try {
            if (telephony != null && (!TextUtils.isEmpty(telephony.getSimOperator())
                    || !TextUtils.isEmpty(telephony.getSimCountryIso()))) {
                return true;
            }
        } catch (Throwable e) {
        }
        try {
            int state = CacheUtils.getSimState(CacheUtils.getTelephonyManager(context));
            if (state == 0
                    || state == 4
                    || state == 2
                    || state == 5
                    || state == 3) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }



    public final TelephonyManager getTelephony() {
        return telephony;
    }

    /**
     * 获取Android TelephonyManager中的CellLocation。
     * @return CellLocation对象
     */
    public final CellLocation getCellLocationOrNull() {
        // Returns null without a TelephonyManager; otherwise queryCellLocation makes the call and
        // records errors.
        return telephony == null ? null : queryCellLocation();
    }

    /**
     * 实际的查询cell location的逻辑，包含错误处理。
     * @return CellLocation对象
     */
    public final CellLocation queryCellLocation() {
        // A SecurityException keeps its message for getErrorMessage, and other failures clear it
        // and are reported. Both return null, which applyCellLocation turns into an empty
        // locationCells.
        if (telephony != null) {
            try {
                CellLocation cellLoc = telephony.getCellLocation();
                errorMessage = null;
                return cellLoc;
            } catch (SecurityException se) {
                errorMessage = se.getMessage();
            } catch (Throwable e) {
                errorMessage = null;
                ErrorReporter2.report(e, "CgiManager", "getCellLocation");
            }
        }
        return null;

    }

    /**
     * 重置本次获得的基站数据
     */
    public final synchronized void reset() {
        // Empties both lists and both status flags under the monitor; lastRefreshTime is
        // untouched, so a reset does not bring the next refresh forward.
        errorMessage = null;
        locationCells.clear();
        infoCells.clear();
        hasCellInfo = false;
        hasOperator = false;
    }

    /**
     * 刷新基站信息。
     * @param isPingJob
     * 为true时等待异步基站回调
     * @param isFirst
     * 为true时等待异步基站回调
     */
    public final void refresh(boolean isPingJob, boolean isFirst) {
        // noPermission is recomputed first because isRefreshDue and requestCellInfo read it. A due
        // refresh first requests an async update, possibly waiting for it. It then rebuilds
        // locationCells from CellLocation and infoCells from a synchronous getAllCellInfo, which
        // replaces whatever the callback applied during the wait. With permission missing nothing
        // is due, and reset clears the lists. isPingJob becomes requestCellInfo's sync flag.
        try {
            noPermission = CacheUtils.lacksPermission(context);
            if (isRefreshDue()) {
                requestCellInfo(isPingJob, isFirst);
                applyCellLocation(getCellLocationOrNull());
                applyCellInfos(getNewCells());
            }
            if (noPermission) {
                this.reset();
            }
        } catch (SecurityException SE) {
            this.errorMessage = SE.getMessage();
        } catch (Throwable e) {
            ErrorReporter2.report(e, "CgiManager", "refresh");
        }
    }


    /**
     * Returns null below API 18, without a TelephonyManager, on a SecurityException (whose message
     * goes to errorMessage) or on any other error, which is reported; applyCellInfos treats null
     * as no cells.
     */
    @SuppressLint("NewApi")
    /**
     * 通过系统提供的新API接口获取小区信息。
     * @return List<CellInfo>
     */
    public final List<CellInfo> getNewCells() {
        try {
            List<CellInfo> cells = null;

            if (CacheUtils.getSdkVersion() < 18) {
                return null;
            }

            if (this.telephony == null) {
                return null;
            }

            try {
                cells = telephony.getAllCellInfo();
                errorMessage = null;
            } catch (SecurityException SE) {
                errorMessage = SE.getMessage();
            }
            return cells;

        } catch (Throwable ex) {
            ErrorReporter2.report(ex, "Cgi",
                    "getNewCells");
        }
        return null;
    }


    public final String getErrorMessage() {
        return errorMessage;
    }


    /**
     * False whenever permission is missing; otherwise true once at least 45 * 1000 has passed on
     * CacheUtils.getTime since lastRefreshTime, which requestCellInfo and the cell callbacks stamp
     * and destroy resets to 0.
     */
    public final boolean isRefreshDue() {
        return noPermission ? false : CacheUtils.getTime()
                - lastRefreshTime >= 45 * 1000;
    }

    public final String getNetworkOperator() {
        return networkOperator;
    }

    /**
     * get cgi key
     */
    public final synchronized String getCellKey() {
        // With permission missing, reset empties both lists first, so the key comes out as an
        // empty string.
        if (noPermission) {
            reset();
        }

        // The builder is reused between calls, but toString returns a separate String, so later
        // calls do not alter earlier keys.
        if (cellKeyBuilder == null) {
            cellKeyBuilder = new StringBuilder();
        } else {
            cellKeyBuilder.delete(0, cellKeyBuilder.length());
        }

        // Extra GSM entries from locationCells are added only when the serving type's two low bits
        // equal 1.
        boolean isGsm = getCellType() == 1;

        if (isGsm) {
            for (int i = 1; i < locationCells.size(); i++) {
                cellKeyBuilder.append("#")
                        .append(locationCells.get((i)).mnc);
                cellKeyBuilder.append("|")
                        .append(locationCells.get((i)).lac);
                cellKeyBuilder.append("|")
                        .append(locationCells.get((i)).cid);
            }
        }

        // The locationCells loop starts at index 1, so its first record never enters the key.
        for (int i = 0; i < infoCells.size(); i++) {
            CellRecord c = infoCells.get(i);
            // Each entry starts with '#'. For GSM, LTE, WCDMA and NR it holds type, mcc, mnc, lac
            // and getCellId(), and for CDMA it holds type, mcc, systemId, networkId and
            // basestationId. One LTE record with mcc 1, mnc 2, lac 100 and cell id 200 gives
            // "#3|1|2|100|200".
            if (c.type == TelephonyManager.PHONE_TYPE_GSM
                    || c.type == 3
                    || c.type == 4
                    || c.type == 5) {
                cellKeyBuilder.append("#").append(c.type);
                cellKeyBuilder.append("|").append(c.mcc);
                cellKeyBuilder.append("|").append(c.mnc);
                cellKeyBuilder.append("|").append(c.lac);
                cellKeyBuilder.append("|").append(c.getCellId());
            } else if (c.type == TelephonyManager.PHONE_TYPE_CDMA) {
                cellKeyBuilder.append("#").append(c.type);
                cellKeyBuilder.append("|").append(c.mcc);
                cellKeyBuilder.append("|").append(c.systemId);
                cellKeyBuilder.append("|").append(c.networkId);
                cellKeyBuilder.append("|").append(c.basestationId);
            }
        }

        // Removes the leading '#' of the first entry, turning the example into "3|1|2|100|200"; an
        // empty key stays empty.
        if (cellKeyBuilder.length() > 0) {
            cellKeyBuilder.deleteCharAt(0);
        }

        return cellKeyBuilder.toString();
    }


    /**
     * Prefers the first infoCells record flagged registered and falls back to the first record;
     * returns null when permission is missing or the list is empty.
     */
    public final synchronized CellRecord getRegisteredCell() {
        if (noPermission) {
            return null;
        }

        if (infoCells.size() > 0) {
            for (CellRecord record : infoCells) {
                if (record.registered) {
                    return record.copy();
                }
            }
            return infoCells.get(0).copy();
        } else {
            return null;
        }
    }


    /**
     * Registered by registerListener. Its cell-location and cell-info callbacks share the 500
     * throttle on lastRefreshTime with CellInfoListener, so updates arriving within that window
     * after the last one are dropped.
     */
    public final class PhoneListener extends PhoneStateListener {

        /**
         * Keeps the latest strength for applyCellLocation, which derives the GSM or CDMA dbm from
         * it; a null update is ignored without notifying the listener.
         */
        @Override
        public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
            if (signalStrength == null) {
                return;
            }
            CgiManager.this.signalStrength = signalStrength;
            try {
                if (listener != null) {
                    listener.onCellChanged();
                }
            } catch (Throwable e) {

            }
        }

        @Override
        public final void onSignalStrengthChanged(int asu) {
            super.onSignalStrengthChanged(asu);
        }

        /**
         * Out of service empties the lists at once, and back in service triggers a non-blocking
         * refresh, which still does nothing unless one is due; other states are ignored.
         */
        @Override
        public final void onServiceStateChanged(ServiceState serviceState) {
            try {
                switch (serviceState.getState()) {
                case ServiceState.STATE_OUT_OF_SERVICE:
                    CgiManager.this.reset();
                    break;
                case ServiceState.STATE_IN_SERVICE:
                    CgiManager.this.refresh(false, false);
                    break;
                }
            } catch (Throwable e) {
            }
        }

        /**
         * The listener is notified before the throttle check, so it hears of every change even
         * when this update is dropped; the delivered cellInfo is applied directly, along with a
         * freshly fetched CellLocation.
         */
        @Override
        public final void onCellInfoChanged(List<CellInfo> cellInfo) {
            try {
                if (listener != null) {
                    listener.onCellChanged();
                }
                if (CacheUtils.getTime() - lastRefreshTime < 500) {
                    return;
                }
                // 小区自动更新
                CellLocation location = getCellLocationOrNull();
                applyCellLocation(location);
                applyCellInfos(cellInfo);
                lastRefreshTime = CacheUtils.getTime();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Unlike onCellInfoChanged, this callback does not notify the listener; it applies the
         * delivered location and polls getAllCellInfo for the other cells.
         */
        @Override
        public final void onCellLocationChanged(CellLocation cellLocation) {
            if (CacheUtils.getTime() - lastRefreshTime < 500) {
                return;
            }
            try {
                applyCellLocation(cellLocation);
                List<CellInfo> allCellInfo = getNewCells();
                applyCellInfos(allCellInfo);
                lastRefreshTime = CacheUtils.getTime();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
        }
    };

    /**
     * android 10 以上版本通过requestCellInfoUpdate回调获取小区信息
     */
    @SuppressLint("NewApi")
    public final class CellInfoListener extends TelephonyManager.CellInfoCallback {
        /**
         * Runs on the executor given to requestCellInfoUpdate. The throttle check comes before
         * cellInfoReceived is set, so a dropped callback does not release a waiting
         * requestCellInfo, which then runs its full wait.
         */
        @Override
        public final void onCellInfo(List<CellInfo> cellInfo) {
            try {
                if (CacheUtils.getTime() - lastRefreshTime < 500) {
                    return;
                }
                cellInfoReceived = true;
                CellLocation location = getCellLocationOrNull();
                applyCellLocation(location);
                applyCellInfos(cellInfo);
                lastRefreshTime = CacheUtils.getTime();
            } catch (SecurityException e) {
                errorMessage = e.getMessage();
            } catch (Throwable e) {
                ErrorReporter2.report(e, "Cgi",
                        "cellInfo");
            }
        }
    }

    /**
     * The async request needs a device above API 28, an app targeting 29 or more, permission and a
     * TelephonyManager; otherwise only the operator is read. lastRefreshTime is stamped at the end
     * in every case, after any wait. A callback that finishes the wait still passes its throttle
     * when the previous stamp is older than 500, while one arriving within 500 after this returns
     * is dropped.
     */
    @SuppressLint("NewApi")
    public final void requestCellInfo(boolean sync, boolean isFirst) {
        if (!noPermission && telephony != null && Build.VERSION.SDK_INT > 28 &&
                context.getApplicationInfo().targetSdkVersion >= 29) {
            if(cellInfoCallback == null) {
                cellInfoCallback = new CellInfoListener();
            }
            cellInfoReceived = false;
            telephony.requestCellInfoUpdate(TaskExecutor.getInstance().getExecutor(),
                    cellInfoCallback);
            // With isFirst or sync set, this blocks the calling thread for up to 20 × 5 ms ≈ 100
            // ms, waiting for the callback to set cellInfoReceived. The flag is cleared before
            // each request, so every call waits for its own callback.
            if (isFirst || sync) {
                int i = 0;
                while (!cellInfoReceived && i < 20) {
                    try {
                        Thread.sleep(5);
                    } catch (Throwable e) {
                    }
                    i++;
                }
            }
        }

        // Cleared first so the flag reflects only this read; networkOperator keeps the returned
        // value even when it is empty.
        hasOperator = false;
        if (telephony != null) {
            this.networkOperator = telephony.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                hasOperator = true;
            }
        }
        lastRefreshTime = CacheUtils.getTime();
    }


    /**
     * Same as getInfoCells but for locationCells, returning a new list of copy() results.
     */
    public final synchronized ArrayList<CellRecord> getLocationCells() {
        ArrayList<CellRecord> records = new ArrayList<CellRecord>();

        if (locationCells != null) {
            for (CellRecord record : locationCells) {
                records.add(record.copy());
            }
        }

        return records;

    }

}

/*
 * Picks one device identifier and labels its type in a NamedEntry. getDeviceId tries the
 * subclass's cached UDID, then its cached IMEI, then its cached SN. Only then does it read fresh
 * values, through getIdentityByFlags when an SN source exists and getDeviceIdentity otherwise,
 * both driven by the bit flags from getIdSource. The SN, IMEI, UDID and SN-source readers share
 * the ServiceConfig from ServiceRegistry. Each reader fills its value only while that value is
 * empty there, so later calls reuse it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class DeviceIdProvider2 {

    /**
     * Bit 1 selects SN, bit 2 IMEI, and bits 4 and 1 together an encoded SN reported as UDID.
     * Flags 5 always return UDID with encodeId(sn). Flags 3 return SN when one is found, else the
     * IMEI even if it is empty. Flags 4 alone give EMPTY with an empty id.
     */
    public final NamedEntry getDeviceIdentity(int idType, Context context) {
        if (((idType & 4) != 0) && (idType & 1) != 0) {
            String sn = getSn(context);
            return new NamedEntry(DeviceIdType.UDID, encodeId(sn));
        }

        String sn = "";
        if ((idType & 1) != 0) {
            sn = getSn(context);
            if (!TextUtils.isEmpty(sn)) {
                return new NamedEntry(DeviceIdType.SN, sn);
            }
        }

        if ((idType & 2) != 0) {
            String imei = getImei(context);
            return new NamedEntry(DeviceIdType.IMEI, imei);
        }

        return new NamedEntry(DeviceIdType.EMPTY, sn);
    }

    public abstract int getIdSource();

    public abstract String getCachedSn();

    public abstract String getCachedImei();

    public abstract String getCachedUdid();

    public abstract String encodeId(String id);

    /**
     * Reads the SN from the device only while the shared config holds none, then returns whatever
     * the config holds, which may still be empty.
     */
    public final String getSn(Context context) {
        ServiceConfig serviceConfig = ServiceRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(serviceConfig.getSn())) {
            serviceConfig.setSn(DeviceIdUtil.readSn(context));
        }
        return serviceConfig.getSn();
    }

    /**
     * Uses the same fill-once caching as getSn, for the IMEI.
     */
    public final String getImei(Context context) {
        ServiceConfig serviceConfig = ServiceRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(serviceConfig.getImei())) {
            serviceConfig.setImei(DeviceIdUtil.readImei(context));
        }
        return serviceConfig.getImei();
    }

    public final String getStoredUdid() {
        ServiceConfig serviceConfig = ServiceRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(serviceConfig.getUdid())) {
            serviceConfig.setUdid(DeviceIdUtil.readUdid());
        }
        return serviceConfig.getUdid();
    }

    /**
     * Fills the shared SN source once and reports whether it is non-empty; getDeviceId uses this
     * to choose the SN path.
     */
    public final boolean isSnPresent() {
        ServiceConfig serviceConfig = ServiceRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(serviceConfig.getSnSource())) {
            serviceConfig.setSnSource(SnSourceUtil.readSnSource());
        }
        return !TextUtils.isEmpty(serviceConfig.getSnSource());
    }

    /**
     * Any non-zero flags first try the stored UDID. After that, bit 2 returns the IMEI only if it
     * is non-empty, and bit 1 returns the SN even if it is empty. Flags 2 with no UDID and no IMEI
     * give EMPTY carrying the empty IMEI.
     */
    public final NamedEntry getIdentityByFlags(int flags, Context context) {
        String id = "";
        if (flags != 0) {
            id = getStoredUdid();
            if (!TextUtils.isEmpty(id)) {
                return new NamedEntry(DeviceIdType.UDID, id);
            }
        }

        if ((flags & 2) != 0) {
            id = getImei(context);
            if (!TextUtils.isEmpty(id)) {
                return new NamedEntry(DeviceIdType.IMEI, id);
            }
        }

        if ((flags & 1) != 0) {
            id = getSn(context);
            return new NamedEntry(DeviceIdType.SN, id);
        }

        return new NamedEntry(DeviceIdType.EMPTY, id);
    }

    /**
     * A cached SN is returned as SN only when an SN source exists; otherwise it is encoded and
     * reported as UDID.
     */
    public NamedEntry getDeviceId(Context context) {
        String cachedUdid = getCachedUdid();
        if (!TextUtils.isEmpty(cachedUdid)) {
            return new NamedEntry(DeviceIdType.UDID, cachedUdid);
        }

        String cachedImei = getCachedImei();
        if (!TextUtils.isEmpty(cachedImei)) {
            return new NamedEntry(DeviceIdType.IMEI, cachedImei);
        }

        boolean snPresent = isSnPresent();
        String cachedSn = getCachedSn();
        if (!TextUtils.isEmpty(cachedSn)) {
            if (snPresent) {
                return new NamedEntry(DeviceIdType.SN, cachedSn);
            }
            return new NamedEntry(DeviceIdType.UDID, encodeId(cachedSn));
        }

        if (snPresent) {
            return getIdentityByFlags(getIdSource(), context);
        }
        return getDeviceIdentity(getIdSource(), context);
    }
}

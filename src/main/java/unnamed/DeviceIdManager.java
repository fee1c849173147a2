/*
 * Wraps an OAID supplier built by OaidSupplierFactory in a process-wide singleton. It exposes that
 * supplier's OAID and tracking-limit flag, and copies the available IDs into a caller's map under
 * fixed keys together with the supplier type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class DeviceIdManager implements OaidSupplier {

    public OaidSupplier idManager;

    public int idType;

    public DeviceIdManager(Context context) {
        idManager = OaidSupplierFactory.create(context);
        // Read right after create, so it holds the factory's value as it stands once this supplier
        // has been built.
        idType = OaidSupplierFactory.supplierType;
        Logger4.debug("create id manager is: " + idType);
    }

    public static volatile DeviceIdManager instance;

    /**
     * Double-checked locking on the volatile field builds only one instance. The context passed on
     * later calls is ignored, and only the application context is kept.
     */
    public static DeviceIdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void onReset() {
        // nothing to do.
    }

    public final String nullToEmpty(String ret) {
        if (ret == null) {
            return "";
        } else {
            return ret;
        }
    }

    /**
     * Only non-empty IDs are put, so map entries for missing IDs stay as they were, while
     * "oaid_type" is always written (idType 3 gives "3"). Since getUdid, getVaid and getAaid
     * return null here, oaid is the only ID that can be added.
     */
    public void fillDeviceIds(Map<String, String> oaidMap) {
        if (oaidMap == null) {
            return;
        }
        String udid = getUdid();
        if (!TextUtils.isEmpty(udid)) {
            oaidMap.put("udid", udid);
        }
        String oaid = getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            oaidMap.put("oaid", oaid);
        }
        String vaid = getVaid();
        if (!TextUtils.isEmpty(vaid)) {
            oaidMap.put("vaid", vaid);
        }
        String aaid = getAaid();
        if (!TextUtils.isEmpty(aaid)) {
            oaidMap.put("aaid", aaid);
        }

        oaidMap.put("oaid_type", String.valueOf(idType));
    }

    public String getUdid() {
        return null;
    }

    @Override
    public String getOaid() {
        // A null from the supplier becomes "", so callers and fillDeviceIds never see null here.
        return nullToEmpty(idManager.getOaid());
    }

    @Override
    public boolean isTrackingLimited() {
        return idManager.isTrackingLimited();
    }

    public String getVaid() {
        return null;
    }

    public String getAaid() {
        return null;
    }
}

/*
 * Stores a VersionedParcelable in a Bundle by wrapping it in a ParcelImpl, placing that under key
 * "a" in a nested Bundle, and putting the nested Bundle under the caller's key; readParcelable
 * reverses these steps.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class ParcelUtils2 {
    public static <T extends VersionedParcelable> T unwrapParcelable(Parcelable source) {
        if (source instanceof ParcelImpl) {
            return ((ParcelImpl) source).getVersionedParcel();
        }
        throw new IllegalArgumentException("Invalid parcel");
    }

    public static <T extends VersionedParcelable> T readParcelable(Bundle source,String key) {
        try {
            Bundle bundle = source.getParcelable(key);
            if (bundle == null) {
                return null;
            }
            // The nested Bundle uses this class's loader, so the stored ParcelImpl can be
            // unmarshalled.
            bundle.setClassLoader(ParcelUtils2.class.getClassLoader());
            return unwrapParcelable(bundle.getParcelable("a"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void writeParcelable(Bundle source,String key, VersionedParcelable item) {
        // A null item writes nothing, so a later read of that key returns null.
        if(item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Parcelable parcel = wrapParcelable(item);
        bundle.putParcelable("a",parcel);
        source.putParcelable(key, bundle);
    }

    public static Parcelable wrapParcelable(VersionedParcelable item) {
        return new ParcelImpl(item);
    }
}

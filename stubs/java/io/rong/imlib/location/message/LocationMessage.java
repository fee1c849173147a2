// Stand-in for RongCloud IM (io.rong.imlib.location.message.LocationMessage), not the vendor's code:
// written from the app's calls.
package io.rong.imlib.location.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A place: coordinates, its name and a map picture. */
@MessageTag(value = "rc:location", flag = MessageTag.STORED | MessageTag.COUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private String coordType;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri, String coordType) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        message.coordType = coordType;
        return message;
    }

    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            lat = json.getDouble("lat");
            lng = json.getDouble("lng");
            poi = json.optString("poi", null);
            String img = json.optString("imgUri", null);
            imgUri = img == null ? null : Uri.parse(img);
            coordType = json.optString("coordType", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", lat);
            json.put("lng", lng);
            json.putOpt("poi", poi);
            json.putOpt("imgUri", imgUri == null ? null : imgUri.toString());
            json.putOpt("coordType", coordType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}

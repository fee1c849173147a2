/*
 * Mutable location record with value equality over all eight fields and a JSON round trip through
 * toJsonString and fromJson.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public final class LocationInfo2 {
    public int locationType = 0;
    /**
     * The 0L literals widen to 0.0.
     */
    public double lat = 0L;
    public double lon = 0L;
    public long time = 0L;
    public int radius = 0;
    public int mode = 0;
    public int reType = 63;
    public int reSubType = 0;


    /**
     * Double.compare makes two NaN coordinates equal and treats 0.0 and -0.0 as different, which
     * agrees with the boxed values that Objects.hash uses in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationInfo2 that = (LocationInfo2) o;
        return locationType == that.locationType &&
                Double.compare(that.lat, lat) == 0 &&
                Double.compare(that.lon, lon) == 0 &&
                time == that.time &&
                radius == that.radius &&
                mode == that.mode &&
                reType == that.reType &&
                reSubType == that.reSubType;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(locationType, lat, lon, time, radius, mode, reType, reSubType);
    }

    /**
     * Writes seven fields; mode is neither written here nor read in fromJson, so it is lost in a
     * round trip. Any failure yields an empty string rather than an exception.
     */
    public final String toJsonString() {
        JSONObject localJSONObject = null;
        try {
            localJSONObject = new JSONObject();
            localJSONObject.put("time", this.time);
            localJSONObject.put("lon", this.lon);
            localJSONObject.put("lat", this.lat);
            localJSONObject.put("radius", this.radius);
            localJSONObject.put("locationType", this.locationType);
            localJSONObject.put("reType", this.reType);
            localJSONObject.put("reSubType", this.reSubType);
        } catch (Throwable e) {
            localJSONObject = null;
        }
        return localJSONObject == null ? "" : localJSONObject.toString();
    }

    /**
     * A key that is missing or not numeric leaves the field at its current value. A null argument
     * throws inside the try and is handed to ErrorReporter2 instead of reaching the caller.
     */
    public final void fromJson(JSONObject e) {
        try {
            this.lat = e.optDouble("lat", this.lat);
            this.lon = e.optDouble("lon", this.lon);
            this.locationType = e.optInt("locationType", this.locationType);
            this.reType = e.optInt("reType", this.reType);
            this.reSubType = e.optInt("reSubType", this.reSubType);
            this.radius = e.optInt("radius", this.radius);
            this.time = e.optLong("time", this.time);
        } catch (Throwable e2) {
            ErrorReporter2.report(e2, "CoreUtil", "transformLocation");
        }
    }
}

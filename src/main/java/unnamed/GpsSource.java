/*
 * A GeoPoint whose source string is fixed to "gps", with extra timestamp and flag fields.
 */
package unnamed;

public final class GpsSource extends GeoPoint {
  public long timestamp2;
  public byte fixFlags;

  public GpsSource() {
    super("gps");
  }
}

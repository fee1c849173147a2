/*
 * Exposes an app version's numeric code, display name and a severity level.
 */
package unnamed;

public interface AppVersionInfo {
    int getVersionCode();
    String getVersionName();
    int getSeverity();
}

/*
 * Carries client settings in public fields: a package name, token, region, category and four
 * boolean switches. Only the push, debug and log switches have setters; the other fields are read
 * through getters and change only when the fields are written directly.
 */
package unnamed;

public class ClientConfig {

    public String packageName;
    public String token;
    public boolean pushEnabled;
    public boolean debugEnabled;
    public boolean reportEnabled;
    public String region;
    public boolean logEnabled;
    public String category;

    public String getToken() {
        return token;
    }

    public void setLogEnabled(boolean arg) {
        logEnabled = arg;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setPushEnabled(boolean arg) {
        pushEnabled = arg;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean arg) {
        debugEnabled = arg;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public String getRegion() {
        return region;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCategory() {
        return category;
    }
}

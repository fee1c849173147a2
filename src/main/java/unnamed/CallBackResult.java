/*
 * Carries the outcome of a command callback in public fields (command, response code, content,
 * package and identifiers), set through setters and printed whole by toString. It extends
 * ValueSource and overrides getValue to report a fixed code.
 */
package unnamed;

public class CallBackResult
        extends ValueSource
{
    public String registerId;
    public String sdkVersion;
    public String content;
    public String appPackage;

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    /**
     * Constant code for this type; DataMessage returns a different one (4103).
     */
    @Override
    public int getValue() {
        return 4105;
    }


    public int command;

    public void setCommand(int command) {
        this.command = command;
    }

    /**
     * 指令执行的resultcode
     */
    public int responseCode = -2;

    /**
     * Until this is called, responseCode keeps its default of -2.
     */
    public void setResponseCode(int param) {
        responseCode = param;
    }


    public int getCommand() {
        return command;
    }

    public String getContent() {
        return content;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setRegisterId(String mRegisterID) {
    }

    public void setSdkVersion(String mSdkVersion) {
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "CallBackResult{, mRegisterID='" + registerId + "', mSdkVersion='" + sdkVersion + "', mCommand=" + command + "', mContent='" + content + "', mAppPackage=" + appPackage + "', mResponseCode=" + responseCode + '}';
    }
}

/*
 * Holds the fields of one incoming data message (ids, title, content, scheduling strings, group
 * and tag, notification id, type, flag, label and extra) as public fields with plain getters and
 * setters. Nothing is validated or converted: each setter stores its argument as given, null
 * included, and getters return fields unchanged. getValue, overridden from ValueSource, returns a
 * fixed code, and toString prints a debug summary.
 */
package unnamed;

public class DataMessage
        extends ValueSource
{
    /**
     * taskId starts as an empty string, so getTaskId returns "" rather than null before setTaskId
     * runs; every other String field starts null.
     */
    public String taskId = "";


    public String title;
    public String content;
    public String balanceTime;
    public String globalId;
    public String startDate;
    public String endDate;
    /**
     * startDate, endDate, timeRanges, rule and balanceTime are held as raw strings; no date or
     * range parsing happens in this class.
     */
    public String timeRanges;
    public String rule;
    public String forcedDelivery;
    public String distinctContent;
    public String appId;
    public String group;
    public String tag;
    /**
     * notifyId, messageType and flag are ints and read as 0 until set.
     */
    public int notifyId;
    public String messageId;
    public int messageType;
    public int flag;
    public String label;
    public String extra;
    public String appPackage;

    public int getNotifyId() {
        return this.notifyId;
    }

    /**
     * Constant code for this type; CallBackResult returns 4105.
     */
    @Override
    public int getValue() {
        return 4103;
    }

    public String getContent() {
        return this.content;
    }

    public String getGroup() {
        return group;
    }

    public String getTag() {
        return tag;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getExtra() {
        return extra;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDistinctContent(String distinctContent) {
        this.distinctContent = distinctContent;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * extra is kept as one opaque string; nothing here parses it.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setForcedDelivery(String forcedDelivery) {
        this.forcedDelivery = forcedDelivery;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReserved(String param) {
    }

    /**
     * Passing null here replaces the empty-string default, so getTaskId can then return null.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimeRanges(String timeRanges) {
        this.timeRanges = timeRanges;
    }

    public void setTitle(String title) {
        this.title = title ;
    }

    /**
     * The summary leaves out group, tag, flag, label and extra, so those must be read through
     * their getters when debugging.
     */
    @Override
    public String toString() {
        return "DataMessage{mMessageID='" + messageId + "'mMessageType='" + messageType + "'mAppPackage='" + appPackage + "', mTaskID='" + taskId + "'mTitle='" + title + "'mNotifyID='" + notifyId + "', mContent='" + content + "', mGlobalId='" + globalId + "', mBalanceTime='" + balanceTime + "', mStartDate='" + startDate + "', mEndDate='" + endDate + "', mTimeRanges='" + timeRanges + "', mRule='" + rule + "', mForcedDelivery='" + forcedDelivery + "', mDistinctContent='" + distinctContent + "', mAppId='" + appId + "'}";
    }
}

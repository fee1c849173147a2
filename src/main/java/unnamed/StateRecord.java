/*
 * Mutable record of named state fields. Strings default to empty and numbers to zero, except
 * mSignal, which starts at -113.
 */
package unnamed;

/**
 * custom state storage bean
 */
public class StateRecord {
    public String mName;
    public String mValue;
    public int mCount;
    public int mIndex;
    public int mStatus;
    public int mLevel;
    public int mFlags;
    public int mCode;
    public int mType;
    public int mSignal;

    public StateRecord() {
        mName = "";
        mValue = "";
        mCount = 0;
        mIndex = 0;
        mStatus = 0;
        mLevel = 0;
        mFlags = 0;
        mCode = 0;
        mType = 0;
        mSignal = -113;
    }
}

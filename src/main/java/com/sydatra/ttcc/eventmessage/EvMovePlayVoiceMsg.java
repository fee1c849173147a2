package com.sydatra.ttcc.eventmessage;

/**
 * Posted (inside a MessageEvent) by the floating voice button as it is touched: tag 1 down,
 * 3 move, 2 up, with the touch's y; the voice it stands for is read by the profile editors.
 */
public class EvMovePlayVoiceMsg {
    public int tag;
    public float yValue;
    public String voiceUrl;
    public String voiceBulke;
    public String voiceKey;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getVoiceBulke() {
        return voiceBulke;
    }

    public String getVoiceKey() {
        return voiceKey;
    }
}

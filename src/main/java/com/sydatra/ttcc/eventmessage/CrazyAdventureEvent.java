package com.sydatra.ttcc.eventmessage;

/**
 * Posted when a received red pack is tapped: its play type (2 voice, 3 video, 4 photo) and the
 * red pack id.
 */
public class CrazyAdventureEvent {
    public int type;
    public String redId;

    public CrazyAdventureEvent(int type, String redId) {
        this.type = type;
        this.redId = redId;
    }
}

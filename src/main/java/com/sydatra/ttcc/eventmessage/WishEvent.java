package com.sydatra.ttcc.eventmessage;

/**
 * The uploaded media of a wish: its url, its length in seconds and its type (2 voice, 3 video,
 * 4 photo).
 */
public class WishEvent {
    public String url;
    public int time;
    public int type;

    public WishEvent(String url, int time, int type) {
        this.url = url;
        this.time = time;
        this.type = type;
    }
}

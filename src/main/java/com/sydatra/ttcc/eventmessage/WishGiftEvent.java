package com.sydatra.ttcc.eventmessage;

/**
 * The gift picked for a wish.
 */
public class WishGiftEvent {
    public String name;
    public String id;
    public String giftUrl;
    public int giftPrice;

    public WishGiftEvent(String name, String id, String giftUrl, int giftPrice) {
        this.name = name;
        this.id = id;
        this.giftUrl = giftUrl;
        this.giftPrice = giftPrice;
    }
}

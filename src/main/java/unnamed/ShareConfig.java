package unnamed;

/**
 * Addresses the app shares: a friend card's page is CARD_SHARE_URL followed by the card owner's id.
 */
public class ShareConfig {
    public static final String CARD_SHARE_URL = "https://api.app.example/tanpu/h5/card?userId=";
}

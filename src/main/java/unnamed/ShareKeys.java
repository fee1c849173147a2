package unnamed;

/**
 * The share links' prefixes: a user's card page and a post's page, each followed by its id, under
 * the app's API base (a setting).
 */
public class ShareKeys {
    public static final String USER_CARD_PREFIX = ApiClient.baseUrl() + "share/card?id=";
    public static final String DYNAMIC_PREFIX = ApiClient.baseUrl() + "share/trends?id=";
}

package unnamed;

import io.rong.imkit.conversation.extension.IExtensionConfig;

/**
 * The chat input bar's setup with the current user's position and city code, for sending a
 * location from the chat.
 */
public class LocationExtensionConfig implements IExtensionConfig {
    public final double latitude;
    public final double longitude;
    public final String cityCode;

    public LocationExtensionConfig(double latitude, double longitude, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
    }
}

/*
 * Holds one tracked event and converts it to and from JSON. toJson emits properties as a nested
 * plain JSON object, while toDecryptedJson replaces it with a string AES-encrypted under the key
 * from EncryptKeyManager. fillFromJson reverses that by decrypting properties with the same key,
 * so output from toDecryptedJson can be read back by fillFromJson.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent implements PushInfo {

    public String eventName;
    public String eventTime;
    public String eventType;

    public String properties;
    public String eventSessionName;
    public String firstSessionEvent;

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject internal = new JSONObject();
        internal.put("type", eventType);
        internal.put("eventtime", eventTime);
        internal.put("event", eventName);
        internal.put("event_session_name", eventSessionName);
        internal.put("first_session_event", firstSessionEvent);

        if (!TextUtils.isEmpty(properties)) {
            internal.put("properties", new JSONObject(properties));
        }
        return internal;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Missing keys read as empty strings through optString. Properties is decrypted right after it
     * is read, so the field holds the plain form.
     */
    public void fillFromJson(JSONObject object) {
        if (object == null) {
            return;
        }
        this.eventName = object.optString("event");
        this.properties = object.optString("properties");

        String encryptKey = EncryptKeyManager.getInstance().getEncryptKey();
        this.properties = CryptFactory.getInstance().createCrypt(CryptFactory.CryptType.AES).decrypt(encryptKey, properties);

        this.eventType = object.optString("type");
        this.eventTime = object.optString("eventtime");
        this.eventSessionName = object.optString("event_session_name");
        this.firstSessionEvent = object.optString("first_session_event");
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    /**
     * Calls toJson first, so invalid properties text throws before anything is encrypted. The
     * nested object is then overwritten by the encrypted string.
     */
    public JSONObject toDecryptedJson() throws JSONException {
        JSONObject internal = toJson();
        // no object is given when there are no properties
        if (internal == null || TextUtils.isEmpty(this.properties)) {
            return null;
        }
        String encryptKey = EncryptKeyManager.getInstance().getEncryptKey();
        String properties = CryptFactory.getInstance().createCrypt(CryptFactory.CryptType.AES).encrypt(encryptKey, this.properties);

        internal.put("properties", properties);

        return internal;
    }

    public void setEventSessionName(String eventSessionName) {
        this.eventSessionName = eventSessionName;
    }

    public void setFirstSessionEvent(String firstSessionEvent) {
        this.firstSessionEvent = firstSessionEvent;
    }
}

// Stand-in for RongCloud IM (io.rong.imlib.model.MessageContent), not the vendor's code: written from the app's calls.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of a message. A type encodes itself to JSON bytes ({@link #encode()}) and decodes from
 * them in its {@code (byte[])} constructor; the IM carries a message to its receiver through that
 * pair. The sender's user info travels inside the JSON under "user".
 */
public abstract class MessageContent implements Parcelable {
    private transient UserInfo userInfo;
    /** Free text a type may carry next to its body. */
    protected transient String extra;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getExtra() {
        return extra;
    }

    /** The user info as the JSON object that {@link #parseJsonToUserInfo} reads back, or null. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        return new UserInfo(id, json.optString("name", null), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }
}

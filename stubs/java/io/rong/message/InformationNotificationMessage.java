// Stand-in for RongCloud IM (io.rong.message.InformationNotificationMessage), not the vendor's code:
// written from the app's calls.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A notice shown in the middle of the conversation; it is kept but not counted as unread. */
@MessageTag(value = "rc:info", flag = MessageTag.STORED)
public class InformationNotificationMessage extends MessageContent {
    private final String content;

    public InformationNotificationMessage(String content) {
        this.content = content;
    }

    public InformationNotificationMessage(byte[] data) {
        try {
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}

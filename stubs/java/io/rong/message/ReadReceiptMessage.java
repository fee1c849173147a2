// Stand-in for RongCloud IM (io.rong.message.ReadReceiptMessage), not the vendor's code: written from the app's calls.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Tells the other user that everything they sent up to a time has been read. It is not stored:
 * the IM marks those sent messages READ on their side.
 */
@MessageTag(value = "rc:read", flag = 0)
public class ReadReceiptMessage extends MessageContent {

    public enum ReadReceiptType {
        NORMAL(1);

        private final int value;

        ReadReceiptType(int value) {
            this.value = value;
        }

        /** The type with this code, or NORMAL. */
        public static ReadReceiptType setValue(int code) {
            for (ReadReceiptType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return NORMAL;
        }
    }

    private long lastMessageSendTime;
    private String messageUId;
    private ReadReceiptType type = ReadReceiptType.NORMAL;

    public static ReadReceiptMessage obtain(long lastMessageSendTime) {
        ReadReceiptMessage message = new ReadReceiptMessage();
        message.lastMessageSendTime = lastMessageSendTime;
        return message;
    }

    private ReadReceiptMessage() {
    }

    public ReadReceiptMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            lastMessageSendTime = json.optLong("lastMessageSendTime");
            messageUId = json.optString("messageUId", null);
            type = ReadReceiptType.setValue(json.optInt("type", 1));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public void setType(ReadReceiptType type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("lastMessageSendTime", lastMessageSendTime);
            json.putOpt("messageUId", messageUId);
            json.put("type", type.value);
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

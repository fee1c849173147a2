package com.sydatra.ttcc.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiDialogUtils;

/**
 * A message gathered into the gathering list (GatheringMessageStore keeps them as JSON, with
 * receivedID, sendTime and isRead set on arrival). Encoded as JSON.
 */
@MessageTag(value = "app:gathering", flag = 3)
public class GatheringMessage extends MessageContent {
    public String receivedID;
    public String sendUserID;
    public String sendNick;
    public String sendIcon;
    public String content;
    public String sendTime;
    public int isRead;

    public GatheringMessage() {
    }

    public GatheringMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            receivedID = json.optString("receivedID");
            sendUserID = json.optString("sendUserID");
            sendNick = json.optString("sendNick");
            sendIcon = json.optString("sendIcon");
            content = json.optString("content");
            sendTime = json.optString("sendTime");
            isRead = json.optInt("isRead");
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("receivedID", receivedID);
            json.put("sendUserID", sendUserID);
            json.put("sendNick", sendNick);
            json.put("sendIcon", sendIcon);
            json.put("content", content);
            json.put("sendTime", sendTime);
            json.put("isRead", isRead);
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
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

    public static final Parcelable.Creator<GatheringMessage> CREATOR = new Parcelable.Creator<GatheringMessage>() {
        @Override
        public GatheringMessage createFromParcel(Parcel source) {
            return new GatheringMessage(source.createByteArray());
        }

        @Override
        public GatheringMessage[] newArray(int size) {
            return new GatheringMessage[size];
        }
    };
}

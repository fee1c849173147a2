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
 * 大冒险消息: the media (voice, video or photo, by play type 2/3/4) sent to claim red pack rid.
 * The pack's publisher agrees or rejects it from the chat item. Encoded as JSON.
 */
@MessageTag(value = "app:crazyadventure", flag = 3)
public class CrazyAdventureMessage extends MessageContent {
    public String targetId;
    public String rid;
    public int playType;
    public String receivedNick;
    public String sendNick;
    public String mediaId;
    public String mediaUrl;
    public int mediaLength;

    public CrazyAdventureMessage() {
    }

    public static CrazyAdventureMessage obtain(String targetId, String rid, int playType, String receivedNick, String sendNick, String mediaId, String mediaUrl, int mediaLength) {
        CrazyAdventureMessage message = new CrazyAdventureMessage();
        message.targetId = targetId;
        message.rid = rid;
        message.playType = playType;
        message.receivedNick = receivedNick;
        message.sendNick = sendNick;
        message.mediaId = mediaId;
        message.mediaUrl = mediaUrl;
        message.mediaLength = mediaLength;
        return message;
    }

    public CrazyAdventureMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            targetId = json.optString("targetId");
            rid = json.optString("rid");
            playType = json.optInt("playType");
            receivedNick = json.optString("receivedNick");
            sendNick = json.optString("sendNick");
            mediaId = json.optString("mediaId");
            mediaUrl = json.optString("mediaUrl");
            mediaLength = json.optInt("mediaLength");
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
            json.put("targetId", targetId);
            json.put("rid", rid);
            json.put("playType", playType);
            json.put("receivedNick", receivedNick);
            json.put("sendNick", sendNick);
            json.put("mediaId", mediaId);
            json.put("mediaUrl", mediaUrl);
            json.put("mediaLength", mediaLength);
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPlayType() {
        return playType;
    }

    public int getMediaLength() {
        return mediaLength;
    }

    public String getSendNick() {
        return sendNick;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getRid() {
        return rid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CrazyAdventureMessage> CREATOR = new Parcelable.Creator<CrazyAdventureMessage>() {
        @Override
        public CrazyAdventureMessage createFromParcel(Parcel source) {
            return new CrazyAdventureMessage(source.createByteArray());
        }

        @Override
        public CrazyAdventureMessage[] newArray(int size) {
            return new CrazyAdventureMessage[size];
        }
    };
}

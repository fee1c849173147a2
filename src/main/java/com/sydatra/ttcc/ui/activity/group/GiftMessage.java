package com.sydatra.ttcc.ui.activity.group;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiDialogUtils;

/**
 * 礼物消息: a gift sent in a chat, with the sender's nick and avatar and the receiver's nick.
 * Encoded as JSON.
 */
@MessageTag(value = "app:gift", flag = 3)
public class GiftMessage extends MessageContent {
    public String giftId;
    public String giftPrice;
    public String giftName;
    public String sendNick;
    public String sendIcon;
    public String receivedNick;
    public String content;
    public String giftImage;

    public GiftMessage() {
    }

    public static GiftMessage obtain(String giftId, String giftPrice, String giftName, String sendNick, String sendIcon, String receivedNick, String content, String giftImage) {
        GiftMessage message = new GiftMessage();
        message.giftId = giftId;
        message.giftPrice = giftPrice;
        message.giftName = giftName;
        message.sendNick = sendNick;
        message.sendIcon = sendIcon;
        message.receivedNick = receivedNick;
        message.content = content;
        message.giftImage = giftImage;
        return message;
    }

    public GiftMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            giftId = json.optString("giftId");
            giftPrice = json.optString("giftPrice");
            giftName = json.optString("giftName");
            sendNick = json.optString("sendNick");
            sendIcon = json.optString("sendIcon");
            receivedNick = json.optString("receivedNick");
            content = json.optString("content");
            giftImage = json.optString("giftImage");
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
            json.put("giftId", giftId);
            json.put("giftPrice", giftPrice);
            json.put("giftName", giftName);
            json.put("sendNick", sendNick);
            json.put("sendIcon", sendIcon);
            json.put("receivedNick", receivedNick);
            json.put("content", content);
            json.put("giftImage", giftImage);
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

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source.createByteArray());
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };
}

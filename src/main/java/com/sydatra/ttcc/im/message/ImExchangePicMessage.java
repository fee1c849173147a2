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
 * 交换此刻: a photo offered in exchange for the other side's photo (state 1 once exchanged).
 * Encoded as JSON.
 */
@MessageTag(value = "app:exchangepic", flag = 3)
public class ImExchangePicMessage extends MessageContent {
    public String sendUserId;
    public String sendNick;
    public String sendIcon;
    public String sendExchangeUrl;
    public String receivedExchangeUrl;
    public int state;

    public ImExchangePicMessage() {
    }

    public static ImExchangePicMessage obtain(String sendUserId, String sendNick, String sendIcon, String sendExchangeUrl, String receivedExchangeUrl, int state) {
        ImExchangePicMessage message = new ImExchangePicMessage();
        message.sendUserId = sendUserId;
        message.sendNick = sendNick;
        message.sendIcon = sendIcon;
        message.sendExchangeUrl = sendExchangeUrl;
        message.receivedExchangeUrl = receivedExchangeUrl;
        message.state = state;
        return message;
    }

    public ImExchangePicMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            sendUserId = json.optString("sendUserId");
            sendNick = json.optString("sendNick");
            sendIcon = json.optString("sendIcon");
            sendExchangeUrl = json.optString("sendExchangeUrl");
            receivedExchangeUrl = json.optString("receivedExchangeUrl");
            state = json.optInt("state");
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
            json.put("sendUserId", sendUserId);
            json.put("sendNick", sendNick);
            json.put("sendIcon", sendIcon);
            json.put("sendExchangeUrl", sendExchangeUrl);
            json.put("receivedExchangeUrl", receivedExchangeUrl);
            json.put("state", state);
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getSendExchangeUrl() {
        return sendExchangeUrl;
    }

    public int getState() {
        return state;
    }

    public String getSendIcon() {
        return sendIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<ImExchangePicMessage> CREATOR = new Parcelable.Creator<ImExchangePicMessage>() {
        @Override
        public ImExchangePicMessage createFromParcel(Parcel source) {
            return new ImExchangePicMessage(source.createByteArray());
        }

        @Override
        public ImExchangePicMessage[] newArray(int size) {
            return new ImExchangePicMessage[size];
        }
    };
}

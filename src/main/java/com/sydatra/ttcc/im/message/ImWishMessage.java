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
 * 心愿消息: a wish (text plus a photo, video or voice item) with the gift that fulfils it.
 * Encoded as JSON.
 */
@MessageTag(value = "app:wish", flag = 3)
public class ImWishMessage extends MessageContent {
    public String wishID;
    public int playType;
    public String receivedUserID;
    public String receivedNick;
    public String sendUserID;
    public String sendNick;
    public String content;
    public String url;
    public int duration;
    public String giftID;
    public String giftName;
    public String giftUrl;
    public String giftPrice;
    public int isLast;

    public ImWishMessage() {
    }

    public static ImWishMessage obtain(String wishID, int playType, String receivedUserID, String receivedNick, String sendUserID, String sendNick, String content, String url, int duration, String giftID, String giftName, String giftUrl, String giftPrice, int isLast) {
        ImWishMessage message = new ImWishMessage();
        message.wishID = wishID;
        message.playType = playType;
        message.receivedUserID = receivedUserID;
        message.receivedNick = receivedNick;
        message.sendUserID = sendUserID;
        message.sendNick = sendNick;
        message.content = content;
        message.url = url;
        message.duration = duration;
        message.giftID = giftID;
        message.giftName = giftName;
        message.giftUrl = giftUrl;
        message.giftPrice = giftPrice;
        message.isLast = isLast;
        return message;
    }

    public ImWishMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            wishID = json.optString("wishID");
            playType = json.optInt("playType");
            receivedUserID = json.optString("receivedUserID");
            receivedNick = json.optString("receivedNick");
            sendUserID = json.optString("sendUserID");
            sendNick = json.optString("sendNick");
            content = json.optString("content");
            url = json.optString("url");
            duration = json.optInt("duration");
            giftID = json.optString("giftID");
            giftName = json.optString("giftName");
            giftUrl = json.optString("giftUrl");
            giftPrice = json.optString("giftPrice");
            isLast = json.optInt("isLast");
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
            json.put("wishID", wishID);
            json.put("playType", playType);
            json.put("receivedUserID", receivedUserID);
            json.put("receivedNick", receivedNick);
            json.put("sendUserID", sendUserID);
            json.put("sendNick", sendNick);
            json.put("content", content);
            json.put("url", url);
            json.put("duration", duration);
            json.put("giftID", giftID);
            json.put("giftName", giftName);
            json.put("giftUrl", giftUrl);
            json.put("giftPrice", giftPrice);
            json.put("isLast", isLast);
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

    public static final Parcelable.Creator<ImWishMessage> CREATOR = new Parcelable.Creator<ImWishMessage>() {
        @Override
        public ImWishMessage createFromParcel(Parcel source) {
            return new ImWishMessage(source.createByteArray());
        }

        @Override
        public ImWishMessage[] newArray(int size) {
            return new ImWishMessage[size];
        }
    };
}

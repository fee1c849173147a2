package com.sydatra.ttcc.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiDialogUtils;

/**
 * A screen banner ("飘屏") that MessageBanner shows: state 1 a user became VIP, 2 a gift from
 * fromUser to toUser, 3 diamonds bought (diamond) with giveDiamond given, 4 toUser received
 * fromUser's collar. Neither stored nor counted; encoded as JSON.
 */
@MessageTag(value = "app:pp", flag = 0)
public class MyPPMessage extends MessageContent {
    public int state;
    public String fromUser;
    public String toUser;
    public String gift;
    public String diamond;
    public String giveDiamond;

    public MyPPMessage() {
    }

    public MyPPMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            state = json.optInt("state");
            fromUser = json.optString("fromUser");
            toUser = json.optString("toUser");
            gift = json.optString("gift");
            diamond = json.optString("diamond");
            giveDiamond = json.optString("giveDiamond");
        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("state", state);
            json.put("fromUser", fromUser);
            json.put("toUser", toUser);
            json.put("gift", gift);
            json.put("diamond", diamond);
            json.put("giveDiamond", giveDiamond);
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

    public static final Parcelable.Creator<MyPPMessage> CREATOR = new Parcelable.Creator<MyPPMessage>() {
        @Override
        public MyPPMessage createFromParcel(Parcel source) {
            return new MyPPMessage(source.createByteArray());
        }

        @Override
        public MyPPMessage[] newArray(int size) {
            return new MyPPMessage[size];
        }
    };
}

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
 * 红包消息: a red pack sent into a private chat. The receiver earns it by sending the media its
 * play type asks for (2 voice, 3 video, 4 photo). Encoded as JSON.
 */
@MessageTag(value = "app:redpack", flag = 3)
public class RedPackMessage extends MessageContent {
    public String targetId;
    public String content;
    public String rid;
    public int playType;
    public String nick;

    public RedPackMessage() {
    }

    public static RedPackMessage obtain(String targetId, String content, String rid, int playType, String nick) {
        RedPackMessage message = new RedPackMessage();
        message.targetId = targetId;
        message.content = content;
        message.rid = rid;
        message.playType = playType;
        message.nick = nick;
        return message;
    }

    public RedPackMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            targetId = json.optString("targetId");
            content = json.optString("content");
            rid = json.optString("rid");
            playType = json.optInt("playType");
            nick = json.optString("nick");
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
            json.put("content", content);
            json.put("rid", rid);
            json.put("playType", playType);
            json.put("nick", nick);
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getRid() {
        return rid;
    }

    public int getPlayType() {
        return playType;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<RedPackMessage> CREATOR = new Parcelable.Creator<RedPackMessage>() {
        @Override
        public RedPackMessage createFromParcel(Parcel source) {
            return new RedPackMessage(source.createByteArray());
        }

        @Override
        public RedPackMessage[] newArray(int size) {
            return new RedPackMessage[size];
        }
    };
}

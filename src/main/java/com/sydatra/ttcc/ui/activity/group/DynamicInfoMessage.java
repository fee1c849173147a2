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
 * 日记消息: a diary (dynamic) shown in a chat: its id, text, video and up to four pictures, each
 * with its "1" = the poster in person flag. Encoded as JSON.
 */
@MessageTag(value = "app:dynamic", flag = 3)
public class DynamicInfoMessage extends MessageContent {
    public String id;
    public String content;
    public String video;
    public String image1;
    public String image2;
    public String image3;
    public String image4;
    public String image1IsMe;
    public String image2IsMe;
    public String image3IsMe;
    public String image4IsMe;

    public DynamicInfoMessage() {
    }

    public DynamicInfoMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("id");
            content = json.optString("content");
            video = json.optString("video");
            image1 = json.optString("image1");
            image2 = json.optString("image2");
            image3 = json.optString("image3");
            image4 = json.optString("image4");
            image1IsMe = json.optString("image1IsMe");
            image2IsMe = json.optString("image2IsMe");
            image3IsMe = json.optString("image3IsMe");
            image4IsMe = json.optString("image4IsMe");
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
            json.put("id", id);
            json.put("content", content);
            json.put("video", video);
            json.put("image1", image1);
            json.put("image2", image2);
            json.put("image3", image3);
            json.put("image4", image4);
            json.put("image1IsMe", image1IsMe);
            json.put("image2IsMe", image2IsMe);
            json.put("image3IsMe", image3IsMe);
            json.put("image4IsMe", image4IsMe);
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage1IsMe() {
        return image1IsMe;
    }

    public String getImage2IsMe() {
        return image2IsMe;
    }

    public String getImage3IsMe() {
        return image3IsMe;
    }

    public String getImage4IsMe() {
        return image4IsMe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<DynamicInfoMessage> CREATOR = new Parcelable.Creator<DynamicInfoMessage>() {
        @Override
        public DynamicInfoMessage createFromParcel(Parcel source) {
            return new DynamicInfoMessage(source.createByteArray());
        }

        @Override
        public DynamicInfoMessage[] newArray(int size) {
            return new DynamicInfoMessage[size];
        }
    };
}

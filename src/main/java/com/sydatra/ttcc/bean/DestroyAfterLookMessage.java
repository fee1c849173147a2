/*
 * Custom IM message content holding a user id, an rid, an integer type and a text content, tagged
 * app:lamscustom_destroy. It is turned into UTF-8 JSON by encode and rebuilt from bytes by the
 * byte[] constructor. It is written to and read from a Parcel by writeToParcel and the Parcel
 * constructor. Both pairs can also carry the sender's UserInfo.
 */
package com.sydatra.ttcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiDialogUtils;

/**
 * @Note 阅后即焚的消息内容
 */
@MessageTag(value = "app:lamscustom_destroy", flag = 3)
public class DestroyAfterLookMessage extends MessageContent {
    /**
     * Leaves type at 0 and the strings null until they are set directly or through obtain.
     */
    public DestroyAfterLookMessage() {
    }

    public String userid;
    public String rid;
    public int type;

    public String content;

    /**
     * Argument order is userid, content, rid, type, which differs from the field order, so
     * swapping the two middle strings still compiles.
     */
    public static DestroyAfterLookMessage obtain(String userid, String content, String rid, int type) {
        DestroyAfterLookMessage model = new DestroyAfterLookMessage();
        model.userid = userid;
        model.content = content;
        model.rid = rid;
        model.type = type;
        return model;
    }

    /**
     * Writes the keys content, type, rid and userid, and adds user when getJSONUserInfo returns
     * one. org.json's put removes a key whose value is null, so a null string field is absent from
     * the output. A JSONException is only logged and the partly filled object is still encoded;
     * null comes back only if UTF-8 were unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", this.content);
            jsonObj.put("type", this.type);
            jsonObj.put("rid", this.rid);
            jsonObj.put("userid", this.userid);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public String getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * No file descriptors are written to the parcel, so this is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userid, rid, type, content and then UserInfo; the Parcel constructor must read the
     * same order and types, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, rid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Creator required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<DestroyAfterLookMessage> CREATOR = new Parcelable.Creator<DestroyAfterLookMessage>() {
        @Override
        public DestroyAfterLookMessage createFromParcel(Parcel source) {
            return new DestroyAfterLookMessage(source);
        }

        @Override
        public DestroyAfterLookMessage[] newArray(int size) {
            return new DestroyAfterLookMessage[size];
        }
    };

    /**
     * Parses what encode produced. getString and getInt throw on a missing key, and the reads run
     * userid, type, content, rid, so parsing stops at the first absent key. For example, JSON with
     * userid and type 2 but no content sets userid and type, while content and rid stay null. The
     * exception is only logged, so the object is still built; user info is read only when a user
     * key exists.
     */
    public DestroyAfterLookMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            this.setUserid(jsonObj.getString("userid"));
            this.setType(jsonObj.getInt("type"));
            this.setContent(jsonObj.getString("content"));
            this.setRid(jsonObj.getString("rid"));
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            UiDialogUtils.logMessage("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {

        }

    }

    /**
     * Reads in exactly the order writeToParcel wrote: three strings around an int for type, then
     * UserInfo last.
     */
    public DestroyAfterLookMessage(Parcel in) {
        setUserid(ParcelUtils.readFromParcel(in));
        setRid(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readIntFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}

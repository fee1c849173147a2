package com.sydatra.ttcc.bean;

import java.io.Serializable;

/**
 * @Note 相册照片
 */
public class Albums implements Serializable {
    public String id;
    public String photo;
    public String photoAddr;
    public String photoBucket;
    public String photoKey;
    public int type;//1 公开
    public int photoState;
    public int isMe;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoAddr(String photoAddr) {
        this.photoAddr = photoAddr;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPhotoState() {
        return photoState;
    }

    public int getIsMe() {
        return isMe;
    }
}

package com.sydatra.ttcc.bean;

import java.io.Serializable;

/**
 * @Note 用户视频
 */
public class UserVideosBean implements Serializable {
    public String id;
    public String video;

    public String getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }
}

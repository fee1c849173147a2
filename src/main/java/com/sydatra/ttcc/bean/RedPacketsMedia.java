package com.sydatra.ttcc.bean;

/**
 * @Note 红包任务提交的媒体
 */
public class RedPacketsMedia {
    public String id;
    public String packetsId;
    public int mediaType;//2 语音 3 视频 4 图片
    public String voice;
    public int voiceTime;
    public String video;
    public int videoTime;
    public String img;

    public String getId() {
        return id;
    }

    public String getPacketsId() {
        return packetsId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getImg() {
        return img;
    }
}

package com.sydatra.ttcc.bean;

/**
 * @Note 横幅列表的条目类型
 */
public class BaseArrayBean {

    /**
     * 横幅：noticeType 决定点击后如何打开 noticeUrl
     */
    public static class BannerBean {
        public String id;
        public String title;
        public String content;
        public String img;
        public String imgBucket;
        public String imgKey;
        public int noticeType;
        public String noticeUrl;
        public String sysUserName;
        public String updateTime;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }
    }
}

package com.sydatra.ttcc.bean;

/**
 * @Note 发布动态的请求参数
 */
public class DynamicModel {
    public String token;
    public String sign;
    public String appVersion;
    public int mobile;
    public String otherId;
    public TrendsBean trends;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public void setTrends(TrendsBean trends) {
        this.trends = trends;
    }

    /**
     * 动态内容
     */
    public static class TrendsBean {
        public String userId;
        public String content;
        public String province;
        public String city;
        public String latitude;
        public String longitude;
        public String site;
        public String trendsType;
        public int multimediaType;
        public String multimediaTime;
        public String image1;
        public String image1Bucket;
        public String image1Key;
        public String image2;
        public String image2Bucket;
        public String image2Key;
        public String image3;
        public String image3Bucket;
        public String image3Key;
        public String image4;
        public String image4Bucket;
        public String image4Key;
        public String video;
        public String videoBucket;
        public String videoKey;
        public String voice;
        public String voiceBucket;
        public String voiceKey;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setTrendsType(String trendsType) {
            this.trendsType = trendsType;
        }

        public void setMultimediaType(int multimediaType) {
            this.multimediaType = multimediaType;
        }

        public void setMultimediaTime(String multimediaTime) {
            this.multimediaTime = multimediaTime;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setImage1Bucket(String image1Bucket) {
            this.image1Bucket = image1Bucket;
        }

        public void setImage1Key(String image1Key) {
            this.image1Key = image1Key;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setImage2Bucket(String image2Bucket) {
            this.image2Bucket = image2Bucket;
        }

        public void setImage2Key(String image2Key) {
            this.image2Key = image2Key;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public void setImage3Bucket(String image3Bucket) {
            this.image3Bucket = image3Bucket;
        }

        public void setImage3Key(String image3Key) {
            this.image3Key = image3Key;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public void setImage4Bucket(String image4Bucket) {
            this.image4Bucket = image4Bucket;
        }

        public void setImage4Key(String image4Key) {
            this.image4Key = image4Key;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoBucket(String videoBucket) {
            this.videoBucket = videoBucket;
        }

        public void setVideoKey(String videoKey) {
            this.videoKey = videoKey;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public void setVoiceBucket(String voiceBucket) {
            this.voiceBucket = voiceBucket;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }
    }
}

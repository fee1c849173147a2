package com.sydatra.ttcc.bean;

import java.util.List;

/**
 * @Note 公共请求参数
 * Sent as the JSON body of the requests, so each field name is the key the server reads. A new
 * instance has every field null or 0 until a caller sets it.
 */
public class BaseModel {
    public String userId;
    public String token;
    public String sign;
    public String appVersion;
    public int mobile;
    public String sysNum;
    public String type;
    public String action;
    public String id;
    public String appUserId;
    public String otherId;
    public String targetId;
    public String trendsId;
    public String trendId;
    public String cardId;
    public String careId;
    public String attentionId;
    public String commentId;
    public String commontId;
    public String parentId;
    public String superId;
    public String packetId;
    public String packetsId;
    public String albumId;
    public String videoId;
    public String videoUserId;
    public String wechatUserId;
    public String giftId;
    public int page;
    public int rows;
    public int pageSize;
    public int sortType;
    public int trendsOrCard;
    public int getType;
    public String noticeClass;
    public String condi;
    public String phone;
    public String code;
    public String pwd;
    public String password;
    public String equipmentId;
    public String comefrom;
    public String nick;
    public String name;
    public int sex;
    public String age;
    public String province;
    public String city;
    public String constellation;
    public String education;
    public String bodyHeight;
    public String bodyWeight;
    public String hobby;
    public String label;
    public String likeType;
    public String myType;
    public String makeFiendSkill;
    public String signature;
    public String activityTime;
    public String otherInfo;
    public String img;
    public String xiaoImg;
    public String image;
    public String image1;
    public String image2;
    public String image3;
    public String imageAddr;
    public String imageBucket;
    public String imageKey;
    public String cardImg;
    public String cardImgBucket;
    public String cardImgKey;
    public String cardNum;
    public String voice;
    public String voiceBucket;
    public String voiceKey;
    public String voiceTime;
    public String video;
    public String videoBucket;
    public String videoKey;
    public List<Albums> albums;
    public List<String> passiveId;
    public String sayHelloContent;
    public String content;
    public String contentNum;
    public String kind;
    public String money;
    public String dia;
    public int price;
    public String transactionType;
    public String detail;
    public String depict;
    public String complainedId;
    public String complainedName;
    public String initiatorId;
    public String initiatorName;
    public String reason;
    public int device;
    public String definition;
    public String concern;
    public String circleTime;
    public String degree;
    public String relationShip;
    public String job;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public String getSysNum() {
        return sysNum;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCareId(String careId) {
        this.careId = careId;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommontId(String commontId) {
        this.commontId = commontId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setPacketsId(String packetsId) {
        this.packetsId = packetsId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTrendsOrCard(int trendsOrCard) {
        this.trendsOrCard = trendsOrCard;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setNoticeClass(String noticeClass) {
        this.noticeClass = noticeClass;
    }

    public void setCondi(String condi) {
        this.condi = condi;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public String getImageBucket() {
        return imageBucket;
    }

    public void setImageBucket(String imageBucket) {
        this.imageBucket = imageBucket;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardImgBucket(String cardImgBucket) {
        this.cardImgBucket = cardImgBucket;
    }

    public void setCardImgKey(String cardImgKey) {
        this.cardImgKey = cardImgKey;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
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

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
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

    public void setAlbums(List<Albums> albums) {
        this.albums = albums;
    }

    public void setPassiveId(List<String> passiveId) {
        this.passiveId = passiveId;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentNum() {
        return contentNum;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setComplainedId(String complainedId) {
        this.complainedId = complainedId;
    }

    public void setComplainedName(String complainedName) {
        this.complainedName = complainedName;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDevice(int device) {
        this.device = device;
    }
}

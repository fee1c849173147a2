/*
 * A flat Serializable record used for several kinds of list data. It covers feed posts with text,
 * four image slots and a video; red-packet entries whose redPacketsDetails nest more records of
 * this same class; cards with an image and voice; group entries; and fields describing another
 * user. Every field is public and most have plain getters and setters. The getters for headImage,
 * headImage1, headImage2, image1 to image4 and video pass the stored value through
 * FilePathUtils.resolvePath, while their setters and direct field reads keep the raw value.
 */
package com.sydatra.ttcc.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.FilePathUtils;

/**
 * No constructor is declared, so the implicit one leaves every int at 0, the boolean false, and
 * every String and the list null until a setter or deserializer fills them.
 */
public class DynamicBean implements Serializable {

    /**
     * The other* fields describe a second user next to the record's own userId, nick, sex, age and
     * headImage; note that otherAge is a String while age is an int.
     */
    public String otherNick; //被阅后即焚的人的昵称
    public int otherSex; //被阅后即焚的人的性别

    public int packetsType;//1普通2拼手气3专属

    public int num; //一共多少个红包

    public String userheads;
    public int enrollTimes;
    public int coinNum;
    /**
     * coinCount is a String and coinNum an int; they are separate fields with their own accessors
     * and are never kept in step.
     */
    public String coinCount;
    public String makeFiendSkill;

    /**
     * trendsId and trendId are two distinct fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    public String trendsId;
    public int msgType;
    public String msgContent;

    public String voice;
    public String stampCount;
    public String voiceBucket;
    public int multimediaType;
    /**
     * multimediaTime is an int, while cardVoiceTime is a String; the class converts between
     * neither.
     */
    public int multimediaTime;

    public String nick;

    public int sex;// 0默认值 1男 2女
    public int age;

    /**
     * receiveNum and num are plain ints set independently; the class keeps no relation between the
     * count taken and the total.
     */
    public int receiveNum;//领取的数量

    public String otherId;
    public String packetId;
    public String otherInfo;//口令提问
    public String otherInfoAuthState;
    public int redState;//是否领取过

    /**
     * Nests records of this same class. It starts null and is set only by setRedPacketsDetails or
     * by direct field assignment, and the getter returns the same list object, so changes made
     * through it affect this record.
     */
    public List<DynamicBean> redPacketsDetails;//领取详情

    /**
     * receivePrice and price are separate ints; neither getter computes anything from the other or
     * from num.
     */
    public int receivePrice;//领取的价格

    public String userId;
    public String updateTime;
    public int laudCount;
    public int isGet;
    public int price;

    public String groupId;//群组id
    public String activityTime;

    public int trendsType;
    public String name;
    public String label;
    public String parentId;
    public String distance;
    public String groupName;
    public String cardSite;
    public String cardVoiceTime;
    public String cardVoice;
    public String cardId;
    public String cardImg;
    /**
     * createTime is the only time held as a long; updateTime and activityTime are Strings stored
     * and returned exactly as set.
     */
    public long createTime;
    public String trendId;
    public String site;

    public String articleType; // 原创 转发 bond(活动)
    public int action;

    public String otherHead;//被阅后即焚的人的头像
    public String otherAge;//被阅后即焚的人的年龄

    public String headline; //头条 官方蓝色标签
    public String carBrandImg;// 车标 头像右下角标签
    public int isAuth2;   // 0 未实名  1已实名认证   头像边的绿色s标志
    public String city;

    public int scoreLv;
    public String headImage;
    public int isOnline;   // 0线下   1线上
    /**
     * commontNum (String) and commentNum (int) are separate fields; setCommentNum does not touch
     * commontNum, and setCommontNum does not touch commentNum.
     */
    public String commontNum;
    public String replyNick;
    public int replyNum;
    public String headImage2;
    /**
     * id, trendId, trendsId, cardId, packetId, parentId and groupId are independent identifiers;
     * the class never derives one from another.
     */
    public String id;
    /**
     * getImage and getImg return image and img raw, unlike image1 to image4 and the head images,
     * whose getters resolve the path first.
     */
    public String image;
    public String img;
    public int isMe;
    public String headImage1;
    public int vipLv;  // 0不是Vip   其他是等级
    public int vipState;
    public int isCoin;  // 0不是拼手气  1 是拼手气的

    public String myType;      // 1 访问 2 圈子名称  3是圈子标签   4 福利 5 掉落 6动态
    public String content;       // 动态内容
    public String video;        // 视频

    /**
     * Each imageN pairs with imageNIsMe by number but is kept as a separate field, so changing an
     * image through its setter leaves its IsMe flag as it was.
     */
    public String image1;       // 图片1
    public String image2;          // 图片2
    public String image3;          // 图片3
    public String image4;        // 图片4

    public int image1IsMe;
    public int image2IsMe;
    public int image3IsMe;
    public int image4IsMe;

    public String describe; // 身高 学历

    public int commentNum;

    public int browseCount;

    /**
     * Because this is a boolean, its getter is isAttention rather than getAttention.
     */
    public boolean attention;

    /**
     * definition, isTop, wealthHide and wealthOrCharm have no getter or setter in this class and
     * are reached through their public fields.
     */
    public int count;
    public String definition;
    public int isEnroll;
    public int isTop;
    public String likeType;
    public String province;
    public int wealthHide;
    public int wealthOrCharm;

    public int getAction() {
        return action;
    }

    /**
     * setSex stores any int; the 0/1/2 meaning in the field comment is not checked anywhere in the
     * class.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getCommontNum() {
        return commontNum;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public String getOtherAge() {
        return otherAge;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getReceivePrice() {
        return receivePrice;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public List<DynamicBean> getRedPacketsDetails() {
        return redPacketsDetails;
    }

    public int getPrice() {
        return price;
    }

    public int getRedState() {
        return redState;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getOtherInfoAuthState() {
        return otherInfoAuthState;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDescribe() {
        return describe;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getHeadImage2() {
        // Resolves the field through FilePathUtils.resolvePath on every call; the field itself
        // keeps whatever setHeadImage2 stored.
        return FilePathUtils.resolvePath(headImage2);
    }

    public void setHeadImage2(String headImage2) {
        this.headImage2 = headImage2;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherHead() {
        return otherHead;
    }

    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public int getVipState() {
        return vipState;
    }

    public int getIsCoin() {
        return isCoin;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getHeadImage() {
        // Same resolution as getHeadImage2, done again on each call with nothing cached.
        return FilePathUtils.resolvePath(headImage);
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getScoreLv() {
        return scoreLv;
    }

    public void setIsCoin(int isCoin) {
        this.isCoin = isCoin;
    }

    public String getImage() {
        return image;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getTrendId() {
        return trendId;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getCardSite() {
        return cardSite;
    }

    public String getCity() {
        return city;
    }

    public String getSite() {
        return site;
    }

    public String getDistance() {
        return distance;
    }

    public String getCardId() {
        return cardId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getParentId() {
        return parentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCardVoiceTime() {
        return cardVoiceTime;
    }

    public String getName() {
        return name;
    }

    public String getCardVoice() {
        return cardVoice;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getTrendsType() {
        return trendsType;
    }

    public String getLabel() {
        return label;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCarBrandImg() {
        return carBrandImg;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public String getHeadImage1() {
        // Resolved like the other head image getters; headImage, headImage1 and headImage2 are
        // three separate fields.
        return FilePathUtils.resolvePath(headImage1);
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        // The video path is resolved like the images, while voice, cardVoice and voiceBucket are
        // returned by their getters without resolution.
        return FilePathUtils.resolvePath(video);
    }

    public String getUserId() {
        return userId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getMyType() {
        return myType;
    }

    public int getEnrollTimes() {
        return enrollTimes;
    }

    public void setEnrollTimes(int enrollTimes) {
        this.enrollTimes = enrollTimes;
    }

    public void setScoreLv(int scoreLv) {
        this.scoreLv = scoreLv;
    }

    public int getVipLv() {
        return vipLv;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public String getStampCount() {
        return stampCount;
    }

    public int getMultimediaType() {
        return multimediaType;
    }

    public int getMultimediaTime() {
        return multimediaTime;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public void setOtherAge(String otherAge) {
        this.otherAge = otherAge;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImage1() {
        // Each of the four image getters resolves only its own field; code that reads image1
        // directly instead of through getImage1 gets the unresolved value.
        return FilePathUtils.resolvePath(image1);
    }

    public String getImage2() {
        return FilePathUtils.resolvePath(image2);
    }

    public String getImage3() {
        return FilePathUtils.resolvePath(image3);
    }

    public String getImage4() {
        return FilePathUtils.resolvePath(image4);
    }

    public int getImage1IsMe() {
        return image1IsMe;
    }

    public int getImage2IsMe() {
        return image2IsMe;
    }

    public int getImage3IsMe() {
        return image3IsMe;
    }

    public int getImage4IsMe() {
        return image4IsMe;
    }

    public int getIsGet() {
        return isGet;
    }

    /**
     * Per its field comment this is 1 to 3, but any int passed to setPacketsType is returned as
     * is.
     */
    public int getPacketsType() {
        return packetsType;
    }

    public int getNum() {
        return num;
    }

    public int getIsMe() {
        return isMe;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public int getCount() {
        return count;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getNick() {
        return nick;
    }

    public String getProvince() {
        return province;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public String getVoice() {
        return voice;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setCarBrandImg(String carBrandImg) {
        this.carBrandImg = carBrandImg;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardSite(String cardSite) {
        this.cardSite = cardSite;
    }

    public void setCardVoice(String cardVoice) {
        this.cardVoice = cardVoice;
    }

    public void setCardVoiceTime(String cardVoiceTime) {
        this.cardVoiceTime = cardVoiceTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public void setCommontNum(String commontNum) {
        this.commontNum = commontNum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeadImage1(String headImage1) {
        this.headImage1 = headImage1;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage1IsMe(int image1IsMe) {
        this.image1IsMe = image1IsMe;
    }

    public void setImage2IsMe(int image2IsMe) {
        this.image2IsMe = image2IsMe;
    }

    public void setImage3IsMe(int image3IsMe) {
        this.image3IsMe = image3IsMe;
    }

    public void setImage4IsMe(int image4IsMe) {
        this.image4IsMe = image4IsMe;
    }

    public void setIsAuth2(int isAuth2) {
        this.isAuth2 = isAuth2;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    /**
     * isGet and redState are separate ints with their own setters; updating one leaves the other
     * unchanged.
     */
    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMultimediaTime(int multimediaTime) {
        this.multimediaTime = multimediaTime;
    }

    public void setMultimediaType(int multimediaType) {
        this.multimediaType = multimediaType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setOtherInfoAuthState(String otherInfoAuthState) {
        this.otherInfoAuthState = otherInfoAuthState;
    }

    public void setOtherSex(int otherSex) {
        this.otherSex = otherSex;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setPacketsType(int packetsType) {
        this.packetsType = packetsType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setReceivePrice(int receivePrice) {
        this.receivePrice = receivePrice;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getRedPacketsDetails.
     */
    public void setRedPacketsDetails(List<DynamicBean> redPacketsDetails) {
        this.redPacketsDetails = redPacketsDetails;
    }

    public void setRedState(int redState) {
        this.redState = redState;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStampCount(String stampCount) {
        this.stampCount = stampCount;
    }

    public void setTrendsType(int trendsType) {
        this.trendsType = trendsType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * Stored as given; getVoiceBucket, like getVoice and getStampCount, returns it without path
     * resolution.
     */
    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }


}

/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation from these annotations, so the interface keeps no state and its methods can be
 * called in any order. Each method describes one request in one of three shapes: a @Body object or
 * HashMap written by the configured converter, form-encoded @Field or @FieldMap pairs, or @Query
 * parameters on a GET. Paths given as full URLs ignore the Retrofit base URL, while bare paths
 * such as lv2/... resolve against it. Every method returns an Observable of BaseObjectBean, and
 * the call adapter registered with Retrofit decides when the request actually runs.
 */
package unnamed;

import com.sydatra.ttcc.bean.Albums;
import com.sydatra.ttcc.bean.ArticleCommentBean;
import com.sydatra.ttcc.bean.ArticleModel;
import com.sydatra.ttcc.bean.ArticleTypeBean;
import com.sydatra.ttcc.bean.BalanceBean;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DiamondListBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.DynamicModel;
import com.sydatra.ttcc.bean.IMAwardBean;
import com.sydatra.ttcc.bean.IncomeDetailBean;
import com.sydatra.ttcc.bean.IntimacyBean;
import com.sydatra.ttcc.bean.LocationInfo;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RedPackInfoBean;
import com.sydatra.ttcc.bean.RedPackTaskBean;
import com.sydatra.ttcc.bean.RegisterBean;
import com.sydatra.ttcc.bean.SandPayBean;
import com.sydatra.ttcc.bean.SignInBean;
import com.sydatra.ttcc.bean.UserIncomeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several paths are declared more than once with different parameter or result types. The same
 * server reply can then be decoded into different beans, and which method the caller picks decides
 * the payload type it gets back.
 */
public interface TanpuApi {

    //轻遇-信息流-发布
    @POST("lv2/trends/accompanyTrends")
    Observable<BaseObjectBean<DynamicBean>> addAccompanyTrends(@Body DynamicModel model);

    //评论个人文章-点赞
    @POST("article/laudArticleComment")
    Observable<BaseObjectBean<Object>> likeArticleComment(@Body HashMap<String, Object> params);

    /**
     * The path is relative, so it resolves against the Retrofit base URL. The HashMap is the whole
     * request body, and the converter decides how its entries are written. A null map makes
     * Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("lv2/appUser/updateTodayLot")
    Observable<BaseObjectBean<Object>> updateTodayLot(@Body HashMap<String, Object> params);

    //动态文章发布
    @POST("article/addArticle")
    Observable<BaseObjectBean<Object>> addArticle(@Body ArticleModel article);

    /**
     * A GET carries no body, so phone and sysNum are appended to the URL as query parameters. A
     * null argument drops that parameter rather than sending it empty; for example, phone=null
     * sends only sysNum.
     */
    @GET("https://api.app.example/tanpu/lv2/appUser/getModifyCode")
    Observable<BaseObjectBean<LoginBean>> getModifyCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    //签到礼物领取
    @POST("lv2/appUser/getClockInAward")
    Observable<BaseObjectBean<Object>> getClockInAward(@Body HashMap<String, Object> params);


    /**
     * Posts to the same path as addOrder_wx, with the same BaseModel parameter and the same
     * LoginBean result. Only the fields the caller sets on the model tell the two orders apart.
     */
    @POST("https://api.app.example/tanpu/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(@Body BaseModel model);
    //赠送礼物
    @POST("https://api.app.example/tanpu/gift/buy")
    @FormUrlEncoded
    Observable<BaseObjectBean> buyGift(@Field("sign") String sign,@Field("token") String token,@Field("giftId") String giftId,@Field("targetId") String targetId,@Field("userId") String userId,@Field("nick") String nick);
    //个人设置个人开启状态
    @POST("https://api.app.example/tanpu/appUserDesc/setHide")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> setHide(@Field("sign") String sign,@Field("token") String token,@Field("userId") String id,@Field("hide") String hide);
   //验证码登录
    @POST("https://api.app.example/tanpu/appUser/checkCodeLogin")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> loginWithCheckCode(@Field("checkCode") String checkCode, @Field("equipmentId") String equipmentId, @Field("phone") String phone, @Field("sign") String sign, @Field("type") String type, @Field("sysNum") String sysNum, @Field("comeFrom") String comeFrom);


    /**
     * Only the BaseModel body is sent. Unlike the form-encoded calls, any sign, token or user id
     * must already be set on the model, because no separate parameters exist.
     */
    @POST("https://api.app.example/tanpu/lv2/appUser/updateBgImage")
    Observable<BaseObjectBean<LoginBean>> updateBgImage(@Body BaseModel model);
   //个人动态详情
    @POST("https://api.app.example/tanpu/lv2/trends/xingGetTrendsById")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(@Body BaseModel model);

    /**
     * Has the same body and result types as getDynamicData, so both lists decode into DynamicBean
     * items. Only the path chooses which list comes back.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/xingGetTaTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(@Body BaseModel model);

    /**
     * Has the same five form fields as addTrendsAction; only the path differs. The action string
     * is sent as is, and the Java parameter id goes out under the name userId.
     */
    @POST("https://api.app.example/tanpu/trendsUserAction/deleteAction")
    @FormUrlEncoded
    Observable<BaseObjectBean> deleteTrendsAction(@Field("action") String action, @Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId, @Field("userId") String id);

    /**
     * Fields are written in parameter order: action, sign, token, trendsId, userId. A null
     * argument omits its field, so the server sees fewer than five keys.
     */
    @POST("https://api.app.example/tanpu/trendsUserAction/addAction")
    @FormUrlEncoded
    Observable<BaseObjectBean> addTrendsAction(@Field("action") String action, @Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId, @Field("userId") String id);

    /**
     * The reply is decoded as List<DynamicBean>. An empty list in the envelope reaches the caller
     * as an empty list, not as null, only if the converter maps it that way, so callers should
     * check both.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/xingGetTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(@Body BaseModel model);
   //申订单微信
    @POST("https://api.app.example/tanpu/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_wx(@Body BaseModel model);

    /**
     * Uses the same trendsCoin path as trendsCoin further down, but decodes the payload as
     * DynamicBean instead of LoginBean. Choose the method by the fields the caller reads
     * afterwards.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<DynamicBean>> addCoin(@Body BaseModel model);

    /**
     * The result type is the raw BaseObjectBean with no type argument, so the payload has no
     * declared type at compile time and callers must cast whatever they read from it.
     */
    @POST("https://api.app.example/tanpu/appUser/viptime")
    @FormUrlEncoded
    Observable<BaseObjectBean> getVipTime(@Field("sign") String sign, @Field("token") String token, @Field("userId") String id);
   //动态详情评论
    @POST("https://api.app.example/tanpu/lv2/trends/addComment")
    Observable<BaseObjectBean<DynamicBean>> addCommtent(@Body BaseModel model);
    //选钻
    @POST("https://api.app.example/tanpu/androidDiamondPackage/newSelectAll")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList(@Field("userId") String userId);
    //钻石消费记录
    @POST("https://api.app.example/tanpu/lv2/diaConsRecord/appUserDiaConsRecord2")
    Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(@Body BaseModel model);
    //开启聊天
    @POST("https://api.app.example/tanpu/sayHello/jingLiaoToUser")
    @FormUrlEncoded
    Observable<BaseObjectBean> oneKeySayHi(@Field("userId") String userId, @Field("otherId") String otherId);

    /**
     * Uses the same path as getDiaIncom. Here the body is a HashMap instead of a BaseModel, and
     * the reply decodes into ArrayList<DiamondListBean> instead of List<BaseBean>.
     */
    @POST("https://api.app.example/tanpu/lv2/diaConsRecord/appUserDiaConsRecord2")
    Observable<BaseObjectBean<ArrayList<DiamondListBean>>> getDiamondConsumeRecords(@Body HashMap<String, Object> params);
   //礼物兑换
    @POST("https://api.app.example/tanpu/manGiftDepot/exchange")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> exchangeGift(@Field("giftId") String giftId, @Field("mobile") String mobile, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * Sends four form fields. wechatState is a String, so the caller chooses its exact text and
     * Retrofit writes it unchanged apart from URL-encoding.
     */
    @POST("https://api.app.example/tanpu/appUserDesc/wechatPay")
    @FormUrlEncoded
    Observable<BaseObjectBean> payWechat(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("wechatState") String wechatState);

    //投诉提交
    @POST("https://api.app.example/tanpu/complaint/addComplaint")
    Observable<BaseObjectBean<LoginBean>> complant(@Body BaseModel model);
   //动态点赞取消
    @POST("https://api.app.example/tanpu/lv2/trends/unLaudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(@Body BaseModel model);

    /**
     * Sends thirteen form fields in parameter order. The Java name contentBack goes out as
     * backContent, and img1 to img3 go out as payImage1 to payImage3. Passing null for an image
     * omits that key, so for example one picture can be sent by passing null for img2 and img3.
     */
    @POST("https://api.app.example/tanpu/backMoney/add")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> addBackMoney(@Field("sign") String sign, @Field("token") String token, @Field("contentNum") String contentNum, @Field("kind") String kind, @Field("userId") String userId, @Field("mobile") String mobile, @Field("money") String money, @Field("name") String name, @Field("type") String type, @Field("backContent") String contentBack, @Field("payImage1") String img1, @Field("payImage2") String img2, @Field("payImage3") String img3);

    /**
     * Pairs with dianzan_cance: both take a BaseModel and return a DynamicBean, and only the path
     * differs.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/laudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan(@Body BaseModel model);

    /**
     * The list arrives inside the envelope. The caller must fill paging or identity fields on the
     * BaseModel, because the method adds nothing of its own.
     */
    @POST("https://api.app.example/tanpu/userMassageList/getCommentList")
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(@Body BaseModel model);

    /**
     * The reply is generic BaseBean items, so each screen reads only the BaseBean fields it needs
     * from the shared type.
     */
    @POST("https://api.app.example/tanpu/appUser/getMyFriend")
    Observable<BaseObjectBean<List<BaseBean>>> getMyFriends(@Body BaseModel model);

    /**
     * Has the same request and result shape as getMyFriends; only the path differs.
     */
    @POST("https://api.app.example/tanpu/userMassageList/getTongCity")
    Observable<BaseObjectBean<List<BaseBean>>> getSameCityList(@Body BaseModel model);
   //注册
    @POST("https://api.app.example/tanpu/lv2/appUser/register")
    Observable<BaseObjectBean<LoginBean>> register(@Body RegisterBean bean);

    /**
     * Returns a LoginBean payload, like many unrelated calls here. LoginBean works as a shared
     * catch-all result type, not only as a login result.
     */
    @POST("https://api.app.example/tanpu/sayHello/firstSayHello")
    Observable<BaseObjectBean<LoginBean>> firstSayHello(@Body BaseModel model);
    //用户心跳
    @POST("https://api.app.example/tanpu/appUserOnline/refresh")
    @FormUrlEncoded
    Observable<BaseObjectBean<BaseBean>> refreshOnlineStatus(@Field("sign") String sign,@Field("token") String token,@Field("userId") String id);
    //卡片报名聊天信息查询
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/chatEnrollCard")
    Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(@Body BaseModel model);

    /**
     * Form-encoded with phone, checkCode and sign. There is no token field, so this call can be
     * made before the user holds a token.
     */
    @POST("https://api.app.example/tanpu/appUser/checkPhone")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> checkPhone(@Field("phone") String phone, @Field("checkCode") String checkCode, @Field("sign") String sign);

    /**
     * The body is only the BaseModel. Results decode as List<BaseBean>, the same as
     * getVisitorRecords, which sends form fields instead.
     */
    @POST("https://api.app.example/tanpu/lv2/visitor/myVisitorOtherRecord")
    Observable<BaseObjectBean<List<BaseBean>>> getVisitorOtherRecords(@Body BaseModel model);
    //检测是否可以聊天
    @POST("https://api.app.example/tanpu/sayHello/queryCanChat")
    Observable<BaseObjectBean<LoginBean>> queryCanChat(@Body BaseModel model);
    //卡片报名
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/addCardEnroll")
    Observable<BaseObjectBean<DynamicBean>> baoming(@Body BaseModel model);

    /**
     * Uses the same path as getMyBudgetIncome. This one sends a BaseModel and decodes
     * List<BaseBean>, while the other sends a HashMap and decodes ArrayList<UserIncomeBean>.
     */
    @POST("https://api.app.example/tanpu/appUser/getMyBudget")
    Observable<BaseObjectBean<List<BaseBean>>> getIncom(@Body BaseModel model);

    @POST("https://api.app.example/tanpu/sayHello/diaUnlockSayHello")
    Observable<BaseObjectBean<LoginBean>> diaOpenChart(@Body BaseModel model);

    /**
     * Sends a BaseModel. Compare getSmFriends, which takes a HashMap and decodes into
     * ArrayList<BaseBean>.
     */
    @POST("https://api.app.example/tanpu/lv2/appUser/miFriends2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserList(@Body BaseModel model);

    /**
     * The only field is userId, with no sign or token, so the request carries just that one key.
     */
    @POST("https://api.app.example/tanpu/appUser/getImage")
    @FormUrlEncoded
    Observable<BaseObjectBean<BaseBean>> getUserImage(@Field("userId") String userId);
    //设置微信
    @POST("https://api.app.example/tanpu/appUserDesc/setWechat")
    @FormUrlEncoded
    Observable<BaseObjectBean> setWechat(@Field("sign") String sign,@Field("token") String token,@Field("userId") String id,@Field("wechat") String wechat,@Field("qqNum") String qqnum);

    /**
     * The path is relative, so it resolves against the base URL. oneTapLoginPhone instead uses an
     * absolute URL with a BaseModel body.
     */
    @POST("appUser/oneLogin")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> oneTapLogin(@Field("phone") String phone, @Field("sysNum") String sysNum);
    //删除视频
    @POST("https://api.app.example/tanpu/userVideo/deleteUserVideo")
    Observable<BaseObjectBean<LoginBean>> deleteVideo(@Body BaseModel model);

    /**
     * The result is a single BaseBean rather than a list, so the payload is one object whose
     * fields carry the settings.
     */
    @POST("https://api.app.example/tanpu/globalConfig/get")
    Observable<BaseObjectBean<BaseBean>> getGlobal(@Body BaseModel model);

    /**
     * Has no parameters, so Retrofit sends the POST with an empty body, and the path is used
     * exactly as written.
     */
    @POST("https://api.app.example/tanpu//trends/whoChat")
    Observable<BaseObjectBean<List<DynamicBean>>> getWhoChat();

    /**
     * The HashMap body goes through the converter. Keys the caller leaves out are simply absent
     * from the body.
     */
    @POST("https://api.app.example/tanpu/lv2/appUser/miFriendsSm")
    Observable<BaseObjectBean<ArrayList<BaseBean>>> getSmFriends(@Body HashMap<String, Object> params);

    @POST("https://api.app.example/tanpu/lv2/appUser/getAuthPower")
    Observable<BaseObjectBean<BaseBean>> getAuthPower(@Body BaseModel model);

    /**
     * page and rows are ints written as decimal text; for example, page 2 and rows 20 become
     * page=2 and rows=20. No sign field is sent here, unlike most form calls.
     */
    @POST("https://api.app.example/tanpu/gift/selectVip")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> getVipGifts(@Field("page") int page, @Field("rows") int rows, @Field("token") String token, @Field("userId") String userId);

    /**
     * Compared with addBlack, this adds a sysNum field and returns the raw envelope instead of
     * LoginBean. The Java id parameter is sent under the key id.
     */
    @POST("https://api.app.example/tanpu/blackList/delete")
    @FormUrlEncoded
    Observable<BaseObjectBean> deleteBlack(@Field("sign") String sign, @Field("blackId") String blackId, @Field("token") String token, @Field("sysNum") String sysNum, @Field("id") String id);
    //获取用户行为点
    @POST("lv2/appUser/getTaskIntegral")
    Observable<BaseObjectBean<Object>> getTaskIntegral(@Body HashMap<String, Object> params);

    /**
     * Decodes into List<Albums>. The fields sign, token and userId follow the pattern most
     * form-encoded calls here share.
     */
    @POST("https://api.app.example/tanpu/album/getMyAlbum")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<Albums>>> getMyAlbums(@Field("sign") String sign,@Field("token") String token,@Field("userId") String id);

    /**
     * Uses the same path and fields as getDrawCashBalance, which decodes into LoginBean; here the
     * payload type is BalanceBean. Fields are written as token, userId, then sign.
     */
    @POST("https://api.app.example/tanpu/drawCash/getBalance")
    @FormUrlEncoded
    Observable<BaseObjectBean<BalanceBean>> getBalance(@Field("token") String token,@Field("userId") String id,@Field("sign") String sign);

    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/sendMyCard")
    Observable<BaseObjectBean<LoginBean>> fabuCard(@Body BaseModel model);

    /**
     * Same BaseModel-in, List<BaseBean>-out shape as getUserJineng; only the path differs.
     */
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/getLikeTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserType(@Body BaseModel model);
    //卡片擅长行业
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/getSkillTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(@Body BaseModel model);

    /**
     * Returns a single LoginBean. seachUserlist, by contrast, returns a List<BaseBean>.
     */
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/getACard")
    Observable<BaseObjectBean<LoginBean>> getCardInfo(@Body BaseModel model);
    //名片详情
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/getCardById")
    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(@Body BaseModel model);
    //加入图片
    @POST("https://api.app.example/tanpu/album/addAlbum")
    Observable<BaseObjectBean<LoginBean>> uploadPics(@Body BaseModel model);
    //删除图片
    @POST("https://api.app.example/tanpu/album/deleteAlbum")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> deleteAlbum(@Field("id") String id,@Field("sign") String sign,@Field("token") String token,@Field("userId") String uid);
    //获取他人图片列表
    @POST("https://api.app.example/tanpu/album/getTaAlbum")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> getTaAlbums(@Field("sign") String sign,@Field("token") String token,@Field("userId") String id,@Field("otherId") String taid);
    /**
     * 获取轻喻动态
     *
     */
    @POST("lv2/trends/getAccompanyTrends")
    Observable<BaseObjectBean<ArrayList<DynamicBean>>> getAccompanyTrends(@Body HashMap<String, Object> params);

    /**
     * Has exactly the same fields as getMyAttentionPage, with page and rows as ints; only the
     * final path segment differs.
     */
    @POST("https://api.app.example/tanpu/attentionList/selectMyA")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<BaseBean>>> getAttentionPage(@Field("page") int page, @Field("rows") int rows, @Field("sign") String sign, @Field("token") String token, @Field("id") String id);

    /**
     * The Java parameter id is sent under the key id, not userId as in most other calls.
     */
    @POST("https://api.app.example/tanpu/attentionList/selectAMy")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<BaseBean>>> getMyAttentionPage(@Field("page") int page, @Field("rows") int rows, @Field("sign") String sign, @Field("token") String token, @Field("id") String id);

    /**
     * Pairs with removeAttention: identical fields and types, so only the path differs.
     * attentionList/add is also reachable through addAttentionList, which takes a field map
     * against the base URL.
     */
    @POST("https://api.app.example/tanpu/attentionList/add")
    @FormUrlEncoded
    Observable<BaseObjectBean> addAttention(@Field("sign") String sign, @Field("token") String token, @Field("attentionId") String attentionId, @Field("id") String id);

    /**
     * Returns the raw envelope, so there is no typed payload to read; callers can only inspect the
     * envelope itself.
     */
    @POST("https://api.app.example/tanpu/attentionList/remove")
    @FormUrlEncoded
    Observable<BaseObjectBean> removeAttention(@Field("sign") String sign, @Field("token") String token, @Field("attentionId") String attentionId, @Field("id") String id);

    /**
     * Paged like getAttentionPage, with the same five fields in the same order.
     */
    @POST("https://api.app.example/tanpu/blackList/selectAll")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<BaseBean>>> getBlackList(@Field("page") int page, @Field("rows") int rows, @Field("sign") String sign, @Field("token") String token, @Field("id") String id);
   //名片添加数据
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/userSetCard")
    Observable<BaseObjectBean<LoginBean>> updateCardinfo(@Body BaseModel model);

    //拉取验证码
    @GET("https://api.app.example/tanpu/lv2/appUser/getLoginCode")
    Observable<BaseObjectBean<LoginBean>> getLoginCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    /**
     * The coin list decodes into DynamicBean items rather than a dedicated bean type.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/getTrendsCoinList")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsCoinList(@Body BaseModel model);

    /**
     * Has no parameters, so an empty POST body is sent. The result is read from the LoginBean
     * payload.
     */
    @POST("https://api.app.example/tanpu/trends/getRandNick")
    Observable<BaseObjectBean<LoginBean>> getNick();

    /**
     * The photoAddr, photoBucket and photoKey triple follows the same pattern as addHeadImage,
     * addAuthVideo and addAuthVoice. All three values should describe one stored object.
     */
    @POST("https://api.app.example/tanpu/authRealPhoto/addPhoto")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> addRealPhoto(@Field("photoAddr") String photoAddr, @Field("photoBucket") String photoBucket, @Field("photoKey") String photoKey, @Field("sign") String sign, @Field("token") String token, @Field("userId") String id);

    @POST("https://api.app.example/tanpu/sayHello/getOneSayHello")
    Observable<BaseObjectBean<List<BaseBean>>> getOneSayHello(@Body BaseModel model);

    /**
     * diamondToSpeakTimer posts the same two fields to the same path. That method decodes the
     * reply as DynamicBean, while this one uses LoginBean.
     */
    @POST("https://api.app.example/tanpu/sayHelloTime/diamondToSpeak")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> diamondToSpeak(@Field("userId") String userId, @Field("otherId") String otherId);

    /**
     * Has no sign or token field; only userId and otherId are form-encoded.
     */
    @POST("https://api.app.example/tanpu/sayHelloTime/diamondToSpeak")
    @FormUrlEncoded
    Observable<BaseObjectBean<DynamicBean>> diamondToSpeakTimer(@Field("userId") String userId, @Field("otherId") String otherId);

    /**
     * Same fields and order as getVipGifts, on a different path.
     */
    @POST("https://api.app.example/tanpu/gift/selectAll")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> getAllGifts(@Field("page") int page, @Field("rows") int rows, @Field("token") String token, @Field("userId") String userId);

    /**
     * Only the BaseModel is sent; the reply is read as LoginBean.
     */
    @POST("https://api.app.example/tanpu/sayHelloTime/userGetSayHelloTime")
    Observable<BaseObjectBean<LoginBean>> getUserTime(@Body BaseModel model);

    /**
     * The HashMap body is written by the converter. The payload decodes into
     * ArrayList<UserIncomeBean>, while getIncom on the same path uses List<BaseBean>.
     */
    @POST("https://api.app.example/tanpu/appUser/getMyBudget")
    Observable<BaseObjectBean<ArrayList<UserIncomeBean>>> getMyBudgetIncome(@Body HashMap<String, Object> params);

    /**
     * The path is relative, so it resolves against the base URL. setSayHello uses an absolute URL
     * with the same BaseModel body.
     */
    @POST("appUser/setSayHelloSM")
    Observable<BaseObjectBean> setSayHelloSm(@Body BaseModel model);

    /**
     * The Java parameter os goes out under the form key otherId.
     */
    @POST("https://api.app.example/tanpu/sayHelloTime/speakToTimer")
    @FormUrlEncoded
    Observable<BaseObjectBean> setHelloTime(@Field("userId") String userId, @Field("otherId") String os);

    /**
     * Returns the raw envelope, so there is no typed payload.
     */
    @POST("https://api.app.example/tanpu/appUser/setSayHello")
    Observable<BaseObjectBean> setSayHello(@Body BaseModel model);

    //sayhello
    @POST("https://api.app.example/tanpu/sayHello/oneSayHello")
    Observable<BaseObjectBean<LoginBean>> sayhelloOne(@Body BaseModel model);
    //快速登录
    @POST("https://api.app.example/tanpu/lv2/appUser/phoneOneLogin")
    Observable<BaseObjectBean<LoginBean>> oneTapLoginPhone(@Body BaseModel model);

    /**
     * Has the same shape as getCardCommentReplies; one path serves replies to trends comments, the
     * other replies to card comments.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/getReplyForTrendsComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsCommentReplies(@Body BaseModel model);

    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/getReplyForCardComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getCardCommentReplies(@Body BaseModel model);

    /**
     * Each returned comment decodes into DynamicBean, the same type used for trends items.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/getCommentByTrendsId")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsComments(@Body BaseModel model);

    //提交,轻遇评论
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/addFriendCardComment")
    Observable<BaseObjectBean<DynamicBean>> addFriendCardComment(@Body BaseModel model);

    /**
     * Takes a DynamicModel body, like addAccompanyTrends, but posts to an absolute URL instead of
     * a relative one.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/addTrends2")
    Observable<BaseObjectBean<DynamicBean>> addDynamic(@Body DynamicModel model);
   //信息修改
    @POST("https://api.app.example/tanpu/lv2/appUser/updateUserInfo")
    Observable<BaseObjectBean<LoginBean>> updateUserInfo(@Body BaseModel model);

    /**
     * The payload decodes into IMAwardBean, one of the few typed results among the HashMap-based
     * calls.
     */
    @POST("lv2/appUser/inquireSMAward")
    Observable<BaseObjectBean<IMAwardBean>> inquireSmAward(@Body HashMap<String, Object> params);

    /**
     * state is an int written as decimal text, so for example 1 is sent as state=1.
     */
    @POST("https://api.app.example/tanpu/appUser/setUserHello")
    @FormUrlEncoded
    Observable<BaseObjectBean> setUserHello(@Field("userId") String userId, @Field("state") int state);

    @POST("https://api.app.example/tanpu/appUser/logOff")
    Observable<BaseObjectBean<LoginBean>> logOff(@Body BaseModel modelgetAuthPower);

    /**
     * The Java parameter bankNum goes out as contentNum, and id goes out as userId. money is
     * passed as a String, so the caller controls its exact format.
     */
    @POST("https://api.app.example/tanpu/drawCash/add")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> addDrawCash(@Field("sign") String sign, @Field("token") String token, @Field("userId") String id, @Field("contentNum") String bankNum, @Field("kind") String kind, @Field("mobile") String mobile, @Field("money") String money, @Field("name") String name);
   //获取余额字段
    @POST("https://api.app.example/tanpu/drawCash/getBalance")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> getDrawCashBalance(@Field("token") String token, @Field("userId") String id, @Field("sign") String sign);

    /**
     * Sends only sign and userId, with no token field.
     */
    @POST("https://api.app.example/tanpu/lv2/androidPrice/get")
    @FormUrlEncoded
    Observable<BaseObjectBean<BaseBean>> getPrice(@Field("sign") String sign,@Field("userId") String id);

    /**
     * The path is relative, and the payload decodes into CallBalanceBean.
     */
    @POST("lv2/diaConsRecord/getMoneyByCall")
    Observable<BaseObjectBean<CallBalanceBean>> getMoneyByCall(@Body HashMap<String, Object> params);

    @POST("lv2/appUser/getLuckyBagAward")
    Observable<BaseObjectBean<Object>> getLuckyBagAward(@Body HashMap<String, Object> params);

    @POST("lv2/diaConsRecord/getDiaIncome")
    @FormUrlEncoded
    Observable<BaseObjectBean<IncomeDetailBean>> getDiaIncome(@FieldMap HashMap<String, Object> params);

    /**
     * The path is relative, so whether this reaches the same server as addAttention depends on the
     * base URL. The same null-entry rule as getDiaIncome applies to the map.
     */
    @POST("attentionList/add")
    @FormUrlEncoded
    Observable<BaseObjectBean<Object>> addAttentionList(@FieldMap HashMap<String, Object> params);

    /**
     * Mirrors addAttentionList with the same map rules; only the path differs.
     */
    @POST("attentionList/remove")
    @FormUrlEncoded
    Observable<BaseObjectBean<Object>> removeAttentionList(@FieldMap HashMap<String, Object> params);

    /**
     * The list decodes into ArrayList<SignInBean>.
     */
    @POST("signIn/getSignInList")
    Observable<BaseObjectBean<ArrayList<SignInBean>>> getSignInList(@Body HashMap<String, Object> params);

    @POST("signIn/addSignIn")
    Observable<BaseObjectBean<Object>> addSignIn(@Body HashMap<String, Object> params);

    /**
     * accessToken is the only field. A null value omits it, and the request is then sent with an
     * empty form.
     */
    @POST("lv2/appUser/getPhone")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> getPhoneNumber(@Field("accessToken") String accessToken);

    /**
     * Uses a form-encoded field map, so every value must be non-null and is sent as its string
     * form.
     */
    @POST("attentionList/selectSmRelation")
    @FormUrlEncoded
    Observable<BaseObjectBean<ArrayList<IntimacyBean>>> getSmRelationList(@FieldMap HashMap<String, Object> params);

    /**
     * Uses the same path as getTargetInfo. This call sends a HashMap and leaves the payload as
     * Object, while getTargetInfo sends a BaseModel and decodes LoginBean.
     */
    @POST("appUser/smRelation")
    Observable<BaseObjectBean<Object>> getAppUserRelation(@Body HashMap<String, Object> params);

    //陪伴关系信息（陪伴时间、陪伴值、打卡）
    @POST("appUser/smRelation")
    Observable<BaseObjectBean<LoginBean>> getTargetInfo(@Body BaseModel model);

    @POST("https://api.app.example/tanpu/lv2/appUser/seeTaContact")
    Observable<BaseObjectBean<BaseBean>> seeTaContact(@Body BaseModel model);

    /**
     * Returns the raw envelope, so callers read only status information from it.
     */
    @POST("https://api.app.example/tanpu/lv2/diaConsRecord/seeTaWechat")
    Observable<BaseObjectBean> seeTaWechat(@Body BaseModel model);

    @POST("https://api.app.example/tanpu/lv2/appUser/getOverHead")
    Observable<BaseObjectBean<List<BaseBean>>> getOverHead(@Body BaseModel model);

    /**
     * Has no parameters; an empty POST body is sent to the relative path.
     */
    @POST("appUser/getSmRelationGiftId")
    Observable<BaseObjectBean<LoginBean>> getSmRelationGiftId();

    @POST("https://api.app.example/tanpu/lv2/diaConsRecord/viewTaVideo")
    Observable<BaseObjectBean> viewTaVideo(@Body BaseModel model);

    /**
     * Items decode into the nested BaseArrayBean.BannerBean type.
     */
    @POST("https://api.app.example/tanpu/trendsNotice/appGetTrendsNotice")
    Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getTrendsNotice(@Body BaseModel model);

    /**
     * Returns the raw envelope, so no typed payload is declared.
     */
    @POST("https://api.app.example/tanpu/lv2/diaConsRecord/diaToMoney")
    Observable<BaseObjectBean> diaToMoney(@Body BaseModel model);


    @POST("https://api.app.example/tanpu/lv2/circleBanner/getCircleBanners")
    Observable<BaseObjectBean<List<BaseBean>>> getCircleBanners(@Body BaseModel model);

    /**
     * The path is relative and the payload type is Object, so callers only check the envelope.
     */
    @POST("lv2/appUser/updateVipInfo")
    Observable<BaseObjectBean<Object>> updateVipInfo(@Body HashMap<String, Object> params);

    /**
     * Sends a single userId field and no sign.
     */
    @POST("https://api.app.example/tanpu/lv2/diaConsRecord/getToDayDia")
    @FormUrlEncoded
    Observable<BaseObjectBean> getTodayDiamonds(@Field("userId") String userId);

    @POST("lv2/makeFriendCard/getTrendsLabelList")
    Observable<BaseObjectBean<ArrayList<BaseBean>>> getTrendsLabelList(@Body HashMap<String, Object> params);

    /**
     * Same GET shape as getLoginCode and getModifyCode: phone and sysNum as query parameters, with
     * only the path differing.
     */
    @GET("https://api.app.example/tanpu/lv2/appUser/getRegisterCode")
    Observable<BaseObjectBean<LoginBean>> getRegisterCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    @POST("lv2/redPackets/addRedPackets")
    Observable<BaseObjectBean<Object>> addRedPackets(@Body HashMap<String, Object> params);

    /**
     * Absolute URL with a HashMap body. The list decodes into ArrayList<DynamicBean>.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/smGetTrends")
    Observable<BaseObjectBean<ArrayList<DynamicBean>>> getSmTrends(@Body HashMap<String, Object> params);

    @POST("lv2/redPackets/untieWishList")
    Observable<BaseObjectBean<Object>> untieWishList(@Body HashMap<String, Object> params);

    @POST("lv2/redPackets/addWishList")
    Observable<BaseObjectBean<Object>> addWishList(@Body HashMap<String, Object> params);

    /**
     * Uses the same lv2/redPackets/getRedPacketInfo path as getRedPacketDetail, but resolves it
     * against the base URL. The HashMap reply is decoded as RedPackInfoBean instead of
     * DynamicBean.
     */
    @POST("lv2/redPackets/getRedPacketInfo")
    Observable<BaseObjectBean<RedPackInfoBean>> getRedPacketInfo(@Body HashMap<String, Object> params);

    @POST("https://api.app.example/tanpu/lv2/redPackets/getRedPacketInfo")
    Observable<BaseObjectBean<DynamicBean>> getRedPacketDetail(@Body BaseModel model);

    /**
     * Decodes into RedPackTaskBean, like addRedPacketMedia. grabRedEnvelope instead posts a
     * BaseModel to an absolute URL and gets DynamicBean.
     */
    @POST("lv2/redPackets/grabMediaRedEnvelope")
    Observable<BaseObjectBean<RedPackTaskBean>> grabMediaRedEnvelope(@Body HashMap<String, Object> params);

    @POST("https://api.app.example/tanpu/lv2/redPackets/grabRedEnvelope")
    Observable<BaseObjectBean<DynamicBean>> grabRedEnvelope(@Body BaseModel model);

    @POST("lv2/redPackets/addRedPacketMedia")
    Observable<BaseObjectBean<RedPackTaskBean>> addRedPacketMedia(@Body HashMap<String, Object> params);

    /**
     * appVersion is the model's version text; mobile is an int, sent as decimal text. The Java
     * parameter taid goes out as "otherId".
     */
    @POST("https://api.app.example/tanpu/lv2/album/xingBarGetTaAlbum")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> getXingBarTaAlbum(@Field("sign") String sign, @Field("token") String token, @Field("userId") String id, @Field("appVersion") String appVersion, @Field("mobile") int mobile, @Field("otherId") String taid);

    /**
     * The article calls from here on share one shape: a HashMap body, a relative path and an
     * Object payload, except where a list type is declared.
     */
    @POST("article/addComment")
    Observable<BaseObjectBean<Object>> addArticleComment(@Body HashMap<String, Object> params);

    @POST("article/unLaudArticleComment")
    Observable<BaseObjectBean<Object>> unlikeArticleComment(@Body HashMap<String, Object> params);

    @POST("article/addBrowse")
    Observable<BaseObjectBean<Object>> addArticleBrowse(@Body HashMap<String, Object> params);

    @POST("article/addAction")
    Observable<BaseObjectBean<Object>> addArticleAction(@Body HashMap<String, Object> params);

    @POST("article/deleteAction")
    Observable<BaseObjectBean<Object>> deleteArticleAction(@Body HashMap<String, Object> params);

    /**
     * The list decodes into ArrayList<ArticleCommentBean>.
     */
    @POST("article/getCommentByArticleId")
    Observable<BaseObjectBean<ArrayList<ArticleCommentBean>>> getArticleComments(@Body HashMap<String, Object> params);

    @POST("article/smGetArticle")
    Observable<BaseObjectBean<ArrayList<DynamicBean>>> getSmArticles(@Body HashMap<String, Object> params);

    //id检测
    @POST("https://api.app.example/tanpu/appUser/checkNick")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> checkNick2(@Field("nick") String ned);

    //获取验证码
    @POST("https://api.app.example/tanpu/lv2/appUser/regVerificationPhone")
    Observable<BaseObjectBean<LoginBean>> getPhoneVerificationCode(@Body BaseModel model);

    //头像认证
    @POST("https://api.app.example/tanpu/authHeadImage/addImage")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> addHeadImage(@Field("imageAddr") String addr, @Field("imageBucket") String bucket, @Field("imageKey") String photoKey,
                                                       @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * The body is a LocationInfo written by the converter. The reply is the raw envelope.
     */
    @POST("https://api.app.example/tanpu/position/addPosition")
    Observable<BaseObjectBean> uploadLocation(@Body LocationInfo info);

    @POST("https://api.app.example/tanpu/lv2/appUser/autoAuthRealPhoto")
    Observable<BaseObjectBean<LoginBean>> autoAuthRealPhoto(@Body BaseModel model);

    /**
     * The result is a single BaseBean, the same as deleteTrendsComment.
     */
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/deleteCardComment")
    Observable<BaseObjectBean<BaseBean>> deleteCardComment(@Body BaseModel model);

    /**
     * The new password is sent as password1 and password2. xjForgetPassword uses password and
     * password2 on its own path.
     */
    @POST("https://api.app.example/tanpu/appUser/forgetPassword")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> forgetPassword(@Field("phone") String phone, @Field("checkCode") String checkCode, @Field("password1") String password1, @Field("password2") String password2, @Field("sysNum") String sysNum, @Field("sign") String sign);

    /**
     * Fields are written as page, sign, rows, token, userId. The position of sign differs from
     * getSentGifts, but form decoding does not depend on order.
     */
    @POST("https://api.app.example/tanpu/manGiftDepot/myGift")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<BaseBean>>> getMyGifts(@Field("page") int page, @Field("sign") String sign, @Field("rows") int rows, @Field("token") String token, @Field("userId") String userId);

    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/getCommentByCardId")
    Observable<BaseObjectBean<List<DynamicBean>>> getCardComments(@Body BaseModel model);

    /**
     * Uses the same path as addCoin, but the payload decodes as LoginBean.
     */
    @POST("https://api.app.example/tanpu/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<LoginBean>> trendsCoin(@Body BaseModel model);

    /**
     * Has no parameters; an empty POST body is sent to the relative path.
     */
    @POST("trends/getSMTrendsContent")
    Observable<BaseObjectBean<DynamicBean>> getSmTrendsContent();

    @POST("https://api.app.example/tanpu/manGiftDepot/sended")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<BaseBean>>> getSentGifts(@Field("page") int page, @Field("rows") int rows, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * page and rows are Strings here, not ints as in the other paged calls, so the caller must
     * format the numbers itself.
     */
    @POST("https://api.app.example/tanpu/visitor/record")
    @FormUrlEncoded
    Observable<BaseObjectBean<List<BaseBean>>> getVisitorRecords(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("type") String type, @Field("userId") String userId);

    /**
     * Fields are written in the order given; password goes last. A null argument omits its field.
     */
    @POST("https://api.app.example/tanpu/appUser/passwordLogin")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> passwordLogin(@Field("equipmentId") String equipmentId, @Field("phone") String phone, @Field("sign") String sign, @Field("type") String type, @Field("comeFrom") String comeFrom, @Field("sysNum") String sysNum, @Field("password") String password);

    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/getUserQrCodePush")
    Observable<BaseObjectBean<LoginBean>> getUserQrCodePush(@Body BaseModel model);

    @POST("https://api.app.example/tanpu/lv2/authIdCard/addAuthIdCard")
    Observable<BaseObjectBean<LoginBean>> cardRenzhen(@Body BaseModel model);

    @POST("https://api.app.example/tanpu/appVersion/getLastVersion")
    Observable<BaseObjectBean<BaseBean>> getVersion(@Body BaseModel model);

    /**
     * Shares the trends path family with peekOneTrends. Both send userId plus one more form field.
     */
    @POST("https://api.app.example/tanpu/trends/enterOne")
    @FormUrlEncoded
    Observable<BaseObjectBean<DynamicBean>> enterOneTrends(@Field("userId") String userId, @Field("trendsId") String trendsId);

    @POST("https://api.app.example/tanpu/xj/appUser/forgetPassword")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> xjForgetPassword(@Field("phone") String phone, @Field("checkCode") String checkCode, @Field("password") String password, @Field("password2") String password2, @Field("sysNum") String sysNum, @Field("sign") String sign);

    /**
     * The Java parameter initiatorId is sent under the same key, together with sign, token,
     * trendsId and sysNum.
     */
    @POST("https://api.app.example/tanpu/trends/updateComplaint")
    @FormUrlEncoded
    Observable<BaseObjectBean> complainTrends(@Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId, @Field("sysNum") String sysNum, @Field("initiatorId") String initiatorId);

    @POST("https://api.app.example/tanpu/lv2/kefu/getCustom")
    Observable<BaseObjectBean<LoginBean>> getCustom(@Body BaseModel model);

    /**
     * The payload type is String, so the converter must read a plain string value from the
     * envelope.
     */
    @POST("https://api.app.example/tanpu/manGiftDepot/getPrice")
    @FormUrlEncoded
    Observable<BaseObjectBean<String>> getGiftPrice(@Field("giftId") String giftId, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    @POST("https://api.app.example/tanpu/sayHelloAccoste/getSayHelloAccosteBySex")
    Observable<BaseObjectBean<List<BaseBean>>> getSayHelloAccosteBySex(@Body BaseModel model);

    /**
     * The videoAddr, videoBucket and videoKey triple is sent after sign, token and userId. The
     * reply is the raw envelope.
     */
    @POST("https://api.app.example/tanpu/authUserVideo/addVideo")
    @FormUrlEncoded
    Observable<BaseObjectBean> addAuthVideo(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("videoAddr") String videoAddr, @Field("videoBucket") String videoBucket, @Field("videoKey") String videoKey);

    @POST("https://api.app.example/tanpu/trends/deleteTrends")
    Observable<BaseObjectBean<DynamicBean>> deleteTrends(@Body BaseModel model);

    /**
     * Has the same shape as getXingBarMyPage; only the path differs.
     */
    @POST("https://api.app.example/tanpu/lv2/appUser/xingBarOtherPage")
    Observable<BaseObjectBean<LoginBean>> getXingBarOtherPage(@Body BaseModel model);

    /**
     * The voice triple comes before sign, token and userId here, the reverse of addAuthVideo's
     * order.
     */
    @POST("https://api.app.example/tanpu/authUserVoice/addVoice")
    @FormUrlEncoded
    Observable<BaseObjectBean> addAuthVoice(@Field("voiceAddr") String voiceAddr, @Field("voiceBucket") String voiceBucket, @Field("voiceKey") String voiceKey, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    @POST("https://api.app.example/tanpu/lv2/appUser/xingBarMyPage")
    Observable<BaseObjectBean<LoginBean>> getXingBarMyPage(@Body BaseModel model);

    @POST("https://api.app.example/tanpu/lv2/trends/deleteComment")
    Observable<BaseObjectBean<BaseBean>> deleteTrendsComment(@Body BaseModel model);

    /**
     * Has no parameters; the reply is a single DynamicBean.
     */
    @POST("https://api.app.example/tanpu/trends/getDiaryContent")
    Observable<BaseObjectBean<DynamicBean>> getDiaryContent();

    /**
     * The form key is makeFiendSkill, exactly as written, and the argument is sent under that key.
     */
    @POST("https://api.app.example/tanpu/trends/peekOne")
    @FormUrlEncoded
    Observable<BaseObjectBean<DynamicBean>> peekOneTrends(@Field("userId") String userId, @Field("makeFiendSkill") String makeFiendSkill);

    /**
     * Pairs with likeCardComment: both take a BaseModel and return DynamicBean, differing only in
     * path.
     */
    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/unLaudCardComment")
    Observable<BaseObjectBean<DynamicBean>> unlikeCardComment(@Body BaseModel model);

    /**
     * The path is relative, and the reply decodes into SandPayBean.
     */
    @POST("indent/addSandPay")
    Observable<BaseObjectBean<SandPayBean>> addSandPayOrder(@Body BaseModel model);

    /**
     * Has no parameters. The list decodes into ArrayList<ArticleTypeBean>.
     */
    @POST("article/getArticleLabelList")
    Observable<BaseObjectBean<ArrayList<ArticleTypeBean>>> getArticleLabelList();

    @POST("https://api.app.example/tanpu/lv2/makeFriendCard/laudCardComment")
    Observable<BaseObjectBean<DynamicBean>> likeCardComment(@Body BaseModel model);

    /**
     * Returns a LoginBean and has no sysNum field, unlike deleteBlack.
     */
    @POST("https://api.app.example/tanpu/blackList/add")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> addBlack(@Field("sign") String sign, @Field("blackId") String blackId, @Field("token") String token, @Field("id") String id);

    /**
     * Has no parameters; an empty POST body is sent.
     */
    @POST("https://api.app.example/tanpu/sysUser/getCus")
    Observable<BaseObjectBean<List<BaseBean>>> getCustomerServiceList();

    @POST("https://api.app.example/tanpu/userVideo/addUserVideo")
    Observable<BaseObjectBean<LoginBean>> addUserVideo(@Body BaseModel model);

    /**
     * Only the BaseModel body is sent; the reply is read as LoginBean.
     */
    @POST("https://api.app.example/tanpu/feedback/addFeedback")
    Observable<BaseObjectBean<LoginBean>> yijianfankui(@Body BaseModel model);
}

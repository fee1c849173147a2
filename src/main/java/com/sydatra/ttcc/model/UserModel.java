/*
 * Adapts the user-facing ApiService contract onto the remote API service. Each method fetches that
 * service from the ApiClient singleton at call time and returns the Observable it produces, and
 * the class keeps no fields or state between calls. Methods either forward the whole BaseModel
 * untouched or unpack selected getters into positional arguments, sometimes adding fixed literal
 * values such as "7" or "43" that the caller cannot override. No operators are applied to the
 * returned streams, so scheduling, retries and error handling are left to whoever subscribes.
 */
package com.sydatra.ttcc.model;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RegisterBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.Observable;
import unnamed.SignUtils;

/**
 * There is no constructor or field, so one shared instance behaves exactly like a fresh instance
 * per caller.
 */
public class UserModel implements ApiService {
    @Override
    public Observable<BaseObjectBean<LoginBean>> getRegisterCode(String phone, String code) {
        // Phone and code are forwarded in that order. The service is looked up on every call
        // rather than cached, so it always reflects what ApiClient.getInstance() currently
        // returns.
        return ApiClient.getInstance().getApiService().getRegisterCode(phone, code);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getNick() {
        return ApiClient.getInstance().getApiService().getNick();
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> register(RegisterBean registerBean) {

        return ApiClient.getInstance().getApiService().register(registerBean);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> checkCode(String phone, String code, String type) {
        // The method is named checkCode but calls the service's checkPhone endpoint, passing all
        // three strings unchanged.
        return ApiClient.getInstance().getApiService().checkPhone(phone, code, type);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> checkNick(BaseModel baseModel) {
        // Only the nick field is read from the model and sent to checkNick2. A null nick is passed
        // on as null, since nothing checks it here.
        return ApiClient.getInstance().getApiService().checkNick2(baseModel.getNick());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> login(String phone, String code, String equipment_id) {
        // The signature is built by concatenating equipment_id and code before signing:
        // equipment_id "ab" and code "12" sign the string "ab12". Under Java concatenation a null
        // in either becomes the text "null" in that string. The literals "2", "43" and "7" are the
        // same for every login, and equipment_id is also sent on its own as the last argument.
        return ApiClient.getInstance().getApiService().passwordLogin(phone, code, SignUtils.sign(equipment_id + code), "2", "43", "7", equipment_id);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updatePwd(BaseModel baseModel) {
        // getPwd() fills two consecutive parameters, so both receive the same value. The sys
        // number and sign are read from the model, which the caller must have set beforehand,
        // since nothing here computes them.
        return ApiClient.getInstance().getApiService().forgetPassword(baseModel.getPhone(),
                baseModel.getCode(), baseModel.getPwd(), baseModel.getPwd(), baseModel.getSysNum(), baseModel.getSign());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getFowgetCode(BaseModel baseModel) {
        // Only the phone is read from the model. Every other field, including any sign or token,
        // is ignored, and the second argument is always "7".
        return ApiClient.getInstance().getApiService().getModifyCode(baseModel.getPhone(), "7");
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updatePwdforget(BaseModel baseModel) {
        // Unlike updatePwd, the slot that there takes getSysNum() is fixed to "7" here, and the
        // call goes to the xjForgetPassword endpoint. The password again fills two parameters.
        return ApiClient.getInstance().getApiService().xjForgetPassword(baseModel.getPhone(),
                baseModel.getCode(), baseModel.getPwd(), baseModel.getPwd(), "7", baseModel.getSign());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> diaOpenChart(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().diaOpenChart(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> checkChart(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().queryCanChat(baseModel);
    }

    public Observable<BaseObjectBean<LoginBean>> getChartCardinfo(BaseModel baseModel) {
        // Calls the same service method with the same argument as baomingChartCardinfo below, so
        // the two return the same kind of request.
        return ApiClient.getInstance().getApiService().baomingChartCardinfo(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().baomingChartCardinfo(baseModel);
    }

    public Observable<BaseObjectBean<LoginBean>> face_renzheng(BaseModel baseModel) {
        // Forwards the whole model to autoAuthRealPhoto, so every field that endpoint reads must
        // already be filled by the caller.
        return ApiClient.getInstance().getApiService().autoAuthRealPhoto(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> cardRenzhen(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().cardRenzhen(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getCardInfo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getCardInfo(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateCardinfo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().updateCardinfo(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> fabuCard(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().fabuCard(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateUserInfo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().updateUserInfo(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> yijianfankui(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().yijianfankui(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addblack(BaseModel baseModel) {
        // Values are matched by position in the order sign, targetId, token, userId. Swapping two
        // arguments of the same type still compiles but sends each value to the wrong field.
        return ApiClient.getInstance().getApiService().addBlack(baseModel.getSign(), baseModel.getTargetId(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getBlackList(BaseModel baseModel) {
        // Paging comes from page and rows, sent in the order page, rows, sign, token, userId. This
        // order differs from getMyGiftList, where sign sits between page and rows.
        return ApiClient.getInstance().getApiService()
                .getBlackList
                        (baseModel.getPage(), baseModel.getRows()
                                , baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> uploadHeader(BaseModel baseModel) {
        // Sends the three image fields (address, bucket, key) followed by sign, token and userId.
        // This method passes no file content, only these six values from the model.
        return ApiClient.getInstance().getApiService().addHeadImage(baseModel.getImageAddr(),
                baseModel.getImageBucket(),
                baseModel.getImageKey(),
                baseModel.getSign(),
                baseModel.getToken(),
                baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> subRengzhen(BaseModel baseModel) {
        // Same six arguments in the same order as uploadHeader, but sent to addRealPhoto.
        return ApiClient.getInstance().getApiService().addRealPhoto(baseModel.getImageAddr(),
                baseModel.getImageBucket(),
                baseModel.getImageKey(),
                baseModel.getSign(),
                baseModel.getToken(),
                baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getBanlance(String sign, String token, String user_id) {
        // Takes sign, token and user id as separate strings rather than a BaseModel and forwards
        // them in that order.
        return ApiClient.getInstance().getApiService().getDrawCashBalance(sign, token, user_id);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addOrder_alipy(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().addOrder_alipy(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addOrder_wx(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().addOrder_wx(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addCoin(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().trendsCoin(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> tuikuan(BaseModel baseModel) {
        // Thirteen positional arguments. getMobile() + "" turns the mobile value into a String
        // whatever its type, so a numeric 42 becomes "42" and a null becomes "null". The three
        // images go in fixed slots, and any unused slot is sent as whatever its getter returns.
        return ApiClient.getInstance().getApiService().addBackMoney(baseModel.getSign(),
                baseModel.getToken(),
                baseModel.getContentNum(),
                baseModel.getKind(),
                baseModel.getUserId(),
                baseModel.getMobile() + "",
                baseModel.getMoney(),
                baseModel.getName(),
                baseModel.getType(),
                baseModel.getContent(),
                baseModel.getImage1(), baseModel.getImage2(), baseModel.getImage3());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addCash(BaseModel baseModel) {
        // The literal "2" sits between kind and money and is sent with every withdrawal. The
        // remaining values come from the model in the service's parameter order.
        return ApiClient.getInstance().getApiService().addDrawCash(baseModel.getSign(),
                baseModel.getToken(),
                baseModel.getUserId(),
                baseModel.getContentNum(),
                baseModel.getKind(), "2"
                , baseModel.getMoney(), baseModel.getName());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getXingBarMyPage(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getHelloUser(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getOneSayHello(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getOtherinfo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getXingBarOtherPage(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getMyFriend(BaseModel baseModel) {

        return ApiClient.getInstance().getApiService().getMyFriends(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getMyGiftList(BaseModel baseModel) {
        // Here sign comes between page and rows, following the getMyGifts parameter order.
        // getMyGift below makes the identical call.
        return ApiClient.getInstance().getApiService()
                .getMyGifts(baseModel.getPage(), baseModel.getSign(),
                        baseModel.getRows(),
                        baseModel.getToken(),
                        baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getUserList(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getUserList(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getGiftList(BaseModel baseModel) {
        // No sign is sent for this request, only page, rows, token and userId. getVipGiftList
        // sends the same four values to getVipGifts.
        return ApiClient.getInstance().getApiService().getAllGifts(baseModel.getPage(),
                baseModel.getRows(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getVipGiftList(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getVipGifts(baseModel.getPage(),
                baseModel.getRows(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> changeGift(BaseModel baseModel) {
        // The mobile is converted to a String by concatenation, as in tuikuan, and sent with the
        // gift id and credentials.
        return ApiClient.getInstance().getApiService().exchangeGift(baseModel.getGiftId(), baseModel.getMobile() + "",
                baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateVideos(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().addUserVideo(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> uploadPics(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().uploadPics(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> selectMyFans(BaseModel baseModel) {
        // selectMyFans calls getMyAttentionPage, while selectMyFollow calls getAttentionPage. Both
        // pass page, rows, sign, token, userId in that order.
        return ApiClient.getInstance().getApiService().getMyAttentionPage(baseModel.getPage(), baseModel.getRows(), baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> selectMyFollow(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getAttentionPage(baseModel.getPage(), baseModel.getRows(), baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean> oneKeySayHi(String my_id, String other_id) {
        return ApiClient.getInstance().getApiService().oneKeySayHi(my_id, other_id);
    }

    public Observable<BaseObjectBean> setHi(String my_id, int status) {
        // status is sent as the given int, with no range check here.
        return ApiClient.getInstance().getApiService().setUserHello(my_id, status);
    }

    @Override
    public Observable<BaseObjectBean> setHelloTime(String my_id, String other_id) {
        return ApiClient.getInstance().getApiService().setHelloTime(my_id, other_id);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> complant(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().complant(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> setHeaderbg(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().updateBgImage(baseModel);
    }

    public Observable<BaseObjectBean<LoginBean>> checkCodeLogin(BaseModel baseModel) {
        // Code, equipment id, phone, sign and type come from the model, followed by the fixed
        // values "7" and "43". Unlike login, no signature is computed here, so the sign must
        // already be set on the model.
        return ApiClient.getInstance().getApiService().loginWithCheckCode(baseModel.getCode(), baseModel.getEquipmentId(), baseModel.getPhone(),
                baseModel.getSign(), baseModel.getType(), "7", "43");
    }

    public Observable<BaseObjectBean<LoginBean>> getCodeLogin(String phone, String sign) {
        return ApiClient.getInstance().getApiService().getLoginCode(phone, sign);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> sayhelloOne(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().sayhelloOne(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().seachUserlist(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getRecordData(BaseModel baseModel) {
        // page and rows are turned into Strings by concatenation, so page 2 and rows 20 become "2"
        // and "20". type is forwarded unchanged between token and userId.
        return ApiClient.getInstance().getApiService().getVisitorRecords(baseModel.getPage() + "",
                baseModel.getRows() + "", baseModel.getSign(), baseModel.getToken(), baseModel.getType(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getIncom(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getIncom(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getSeeRecordData(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getVisitorOtherRecords(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getUserType(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getUserType(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getUserTime(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getUserTime(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getDiaIncom(baseModel);
    }

    public Observable<BaseObjectBean<LoginBean>> phoneOneLogin(BaseModel baseModel) {
        // Writes "43" into the caller's own model before sending. The same BaseModel object
        // therefore keeps that comefrom value after this call returns, replacing whatever it held.
        baseModel.setComefrom("43");
        return ApiClient.getInstance().getApiService().oneTapLoginPhone(baseModel);
    }

    public Observable<BaseObjectBean<LoginBean>> registerCheck(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getPhoneVerificationCode(baseModel);
    }

    public Observable<BaseObjectBean<LoginBean>> sendMsgToServer(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getUserQrCodePush(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> deletePic(BaseModel baseModel) {
        // Only id, sign, token and userId are read. deleteVideo below sends the whole model
        // instead.
        return ApiClient.getInstance().getApiService().deleteAlbum(baseModel.getId(), baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> deleteVideo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().deleteVideo(baseModel);
    }

    public Observable<BaseObjectBean> setSayHello(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().setSayHello(baseModel);

    }

    public Observable<BaseObjectBean<LoginBean>> firstSayHello(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().firstSayHello(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> setHide(BaseModel baseModel) {
        // The action value is passed last, after the three credential values.
        return ApiClient.getInstance().getApiService().setHide(baseModel.getSign(),
                baseModel.getToken(), baseModel.getUserId(), baseModel.getAction());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getDiamondToSpeak(BaseModel model) {
        // Only userId and otherId are sent, so the model's sign and token play no part in this
        // request.
        return ApiClient.getInstance().getApiService().diamondToSpeak(model.getUserId(), model.getOtherId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getDiamondList(String userId) {
        return ApiClient.getInstance().getApiService().getDiamondList(userId);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> pic_pay(BaseModel baseModel) {
        // Unlike tuikuan and changeGift, the mobile is passed without String conversion, together
        // with the app version and the other user's id.
        return ApiClient.getInstance().getApiService().getXingBarTaAlbum(baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(),
                baseModel.getAppVersion(), baseModel.getMobile(), baseModel.getOtherId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getpic_byid(BaseModel baseModel) {
        // Same credentials as pic_pay plus otherId, without appVersion or mobile.
        return ApiClient.getInstance().getApiService().getTaAlbums(baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), baseModel.getOtherId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getUserJineng(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> logOff(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().logOff(baseModel);
    }

    public Observable<BaseObjectBean<List<BaseBean>>> getMyGift(BaseModel baseModel) {
        // Makes the same getMyGifts call with the same arguments as getMyGiftList.
        return ApiClient.getInstance().getApiService().getMyGifts(baseModel.getPage(),
                baseModel.getSign(), baseModel.getRows(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(BaseModel baseModel) {
        // getSentGifts takes page, rows, sign in that order, unlike getMyGifts above.
        return ApiClient.getInstance().getApiService().getSentGifts(baseModel.getPage(),
                baseModel.getRows(), baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }

    public Observable<BaseObjectBean<LoginBean>> getVideo(BaseModel baseModel) {
        return null;
    }
}

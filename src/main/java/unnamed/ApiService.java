/*
 * Declares every remote call as a method returning an Observable of BaseObjectBean, so results
 * arrive through a subscription. Payloads come in three shapes: a single LoginBean, a List of
 * BaseBean for list queries, or, for setHelloTime and oneKeySayHi, a raw BaseObjectBean with no
 * type argument. Most methods take one BaseModel that carries their inputs. login, checkCode,
 * getRegisterCode, getCodeLogin, setHelloTime, getDiamondList, getBanlance and oneKeySayHi take
 * plain strings instead. register takes a RegisterBean and getNick takes nothing.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RegisterBean;

import java.util.List;

public interface ApiService {

    /**
     * Arguments go in the order name, phone, code. All three are plain strings, so swapping two of
     * them still compiles.
     */
    Observable<BaseObjectBean<LoginBean>> login(
            String userName,
            String userPhone,
            String code
    );

    /**
     * Same three-string shape as login, but the order here is phone number, user id, name, and
     * callers must keep it.
     */
    Observable<BaseObjectBean<LoginBean>> checkCode(
            String phoneNumber,
            String userId,
            String userName
    );

    /**
     * The only call that takes a RegisterBean rather than a BaseModel, so registration fields are
     * filled in on that type.
     */
    Observable<BaseObjectBean<LoginBean>> register(RegisterBean model);

    /**
     * Takes the phone and a device id as separate strings, in that order.
     */
    Observable<BaseObjectBean<LoginBean>> getRegisterCode(
            String userPhone,
            String deviceId
    );

    Observable<BaseObjectBean<LoginBean>> getFowgetCode(BaseModel model);

    /**
     * Takes the phone and a second string as separate arguments rather than a BaseModel.
     */
    Observable<BaseObjectBean<LoginBean>> getCodeLogin(String phone, String sysNum);

    Observable<BaseObjectBean<LoginBean>> checkCodeLogin(BaseModel model);

    /**
     * List queries such as this one reply with a List of BaseBean inside the wrapper. That is the
     * list type the BaseBean adapters take in their constructors.
     */
    Observable<BaseObjectBean<List<BaseBean>>> getSeeRecordData(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getMyGiftList(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getHelloUser(BaseModel model);

    /**
     * Replies with a single LoginBean, not a List of BaseBean like the list queries around it.
     */
    Observable<BaseObjectBean<LoginBean>> getGiftList(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updateUserInfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> uploadHeader(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> uploadPics(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updateVideos(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> deletePic(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> deleteVideo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> setHeaderbg(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> yijianfankui(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addblack(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> complant(BaseModel model);

    /**
     * Uses a raw BaseObjectBean, so the payload is untyped and anything read from it must be cast
     * by the caller.
     */
    Observable<BaseObjectBean> setHelloTime(
            String userId,
            String token
    );

    Observable<BaseObjectBean<List<BaseBean>>> getMyFriend(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getUserList(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> selectMyFollow(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> selectMyFans(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getBlackList(BaseModel model);

    /**
     * Unlike the neighbouring list queries, takes only a user id string and no BaseModel.
     */
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList(String userId);

    Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getRecordData(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> checkNick(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> setHide(BaseModel model);


    Observable<BaseObjectBean<LoginBean>> fabuCard(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getUserTime(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updatePwd(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updatePwdforget(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> subRengzhen(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> tuikuan(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> cardRenzhen(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getCardInfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> updateCardinfo(BaseModel model);


    Observable<BaseObjectBean<LoginBean>> addCash(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> pic_pay(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addOrder_wx(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> addCoin(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> diaOpenChart(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> checkChart(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getpic_byid(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getDiamondToSpeak(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getVipGiftList(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> changeGift(BaseModel model);

    /**
     * The only call with no parameters at all.
     */
    Observable<BaseObjectBean<LoginBean>> getNick();

    Observable<BaseObjectBean<LoginBean>> getOtherinfo(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getIncom(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getUserType(BaseModel model);

    /**
     * Takes user id, type and token as separate strings, in that order.
     */
    Observable<BaseObjectBean<LoginBean>> getBanlance(
            String userId,
            String type,
            String token
    );

    Observable<BaseObjectBean<LoginBean>> logOff(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(BaseModel model);

    Observable<BaseObjectBean<LoginBean>> sayhelloOne(BaseModel model);

    /**
     * Uses a raw BaseObjectBean like setHelloTime and takes the same user id and token pair.
     */
    Observable<BaseObjectBean> oneKeySayHi(
            String userId,
            String token
    );
}

/*
 * Every method except openege forwards a request about dynamic posts, such as feeds, comments,
 * likes, banners or new posts, to the API object from ApiClient.getInstance().getApi(), and
 * returns that call's Observable unchanged. The class keeps no state between calls. The comment,
 * reply and like methods look at the model's type. When it equals "3" they call card-specific
 * endpoints instead of the trends ones.
 */
package com.sydatra.ttcc.model;

import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.DynamicService;
import unnamed.Observable;

public class DynamicModel implements DynamicService {
    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(BaseModel model) {
        return ApiClient.getInstance().getApi().getDynamicData(model);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(BaseModel model) {
        return ApiClient.getInstance().getApi().getDynamicInfo(model);
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(BaseModel model) {
        // Type "3" selects the card reply list and any other type selects the trends replies.
        // getType() must be non-null, because equals is called on it directly, so a null type
        // throws NullPointerException.
        if (model.getType().equals("3")) {
            return ApiClient.getInstance().getApi().getCardCommentReplies(model);
        }
        return ApiClient.getInstance().getApi().getTrendsCommentReplies(model);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> addCommtent(BaseModel model) {
        // This uses the same "3" switch as the reply list. A card comment goes to
        // addFriendCardComment and anything else goes to the trends addCommtent endpoint. A null
        // type throws here as well.
        if (model.getType().equals("3")) {
            return ApiClient.getInstance().getApi().addFriendCardComment(model);
        }
        return ApiClient.getInstance().getApi().addCommtent(model);
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(BaseModel data) {
        return ApiClient.getInstance().getApi().getCommentMsg(data);
    }

    public Observable<BaseObjectBean<DynamicBean>> openege(BaseModel data) {
        return null;
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> dianzan(BaseModel data) {
        // A type of "3" likes a card comment through likeCardComment, and any other type uses the
        // general dianzan endpoint. The type must be non-null.
        if (data.getType().equals("3")) {
            return ApiClient.getInstance().getApi().likeCardComment(data);
        }
        return ApiClient.getInstance().getApi().dianzan(data);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> dianzan_cance(BaseModel data) {
        // This mirrors dianzan. Type "3" unlikes a card comment and other types use dianzan_cance.
        if (data.getType().equals("3")) {
            return ApiClient.getInstance().getApi().unlikeCardComment(data);
        }
        return ApiClient.getInstance().getApi().dianzan_cance(data);
    }


    @Override
    public Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getBannerDateDynamic(BaseModel model) {
        // The dynamic banner list is served by the trends notice endpoint.
        return ApiClient.getInstance().getApi().getTrendsNotice(model);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> deleteDynamic(BaseModel model) {
        return ApiClient.getInstance().getApi().deleteTrends(model);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> getDynamicInfoLook(BaseModel model) {
        // Only the user id and makeFiendSkill are sent, as separate arguments, so no other model
        // fields reach this endpoint.
        return ApiClient.getInstance().getApi().peekOneTrends(model.getUserId(), model.getMakeFiendSkill());
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> baoming(BaseModel model) {
        return ApiClient.getInstance().getApi().baoming(model);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> getDiainfoData(BaseModel model) {
        // getDiainfoData is backed by the red packet detail endpoint.
        return ApiClient.getInstance().getApi().getRedPacketDetail(model);
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getUserTalk(BaseModel model) {
        return ApiClient.getInstance().getApi().getWhoChat();
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> addDynamic(com.sydatra.ttcc.bean.DynamicModel model) {
        // The bean type is written fully qualified because this class is also named DynamicModel,
        // so the simple name would refer to this class.
        return ApiClient.getInstance().getApi().addDynamic(model);
    }


    /**
     * This sends the same addDynamic request as addDynamic above.
     */
    public Observable<BaseObjectBean<DynamicBean>> addDynamic2(com.sydatra.ttcc.bean.DynamicModel model) {
        return ApiClient.getInstance().getApi().addDynamic(model);
    }

    public Observable<BaseObjectBean<DynamicBean>> getDynamicDefoult() {
        // This request takes no model or parameters.
        return ApiClient.getInstance().getApi().getSmTrendsContent();
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(BaseModel model) {
        return ApiClient.getInstance().getApi().xingGetTaTrends(model);
    }

    public Observable<BaseObjectBean<DynamicBean>> getDiamondToSpeak(BaseModel model) {
        // Only the user id and otherId are taken from the model and passed as separate arguments.
        return ApiClient.getInstance().getApi().diamondToSpeakTimer(model.getUserId(), model.getOtherId());
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> addCoin(BaseModel model) {
        return ApiClient.getInstance().getApi().addCoin(model);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> getDynamicInfoEnter(BaseModel baseModel) {
        // enterOneTrends receives the user id and trends id separately instead of the whole model.
        return ApiClient.getInstance().getApi().enterOneTrends(baseModel.getUserId(), baseModel.getTrendsId());
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getCommentData(BaseModel model) {
        // Here a null type is tolerated and falls through to the trends comment list. Only "3"
        // selects card comments.
        if (model.getType() != null && model.getType().equals("3")) {
            return ApiClient.getInstance().getApi().getCardComments(model);
        }
        return ApiClient.getInstance().getApi().getTrendsComments(model);
    }


    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getCoinlist(BaseModel baseModel) {
        return ApiClient.getInstance().getApi().getTrendsCoinList(baseModel);
    }


}

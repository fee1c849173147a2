/*
 * Declares the request methods for DynamicBean data, each returning an Observable of a
 * BaseObjectBean response. addDynamic takes a DynamicModel and the rest take a BaseModel.
 * getBannerDateDynamic is the one list call whose items are BaseArrayBean.BannerBean instead of
 * DynamicBean.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.DynamicModel;

import java.util.List;

/**
 * Every call takes a request model and returns an Observable around a BaseObjectBean. List calls wrap a
 * List of DynamicBean, and single-item calls wrap one DynamicBean.
 */
public interface DynamicService {
    //添加动态
    Observable<BaseObjectBean<DynamicBean>> addDynamic(DynamicModel model);

    //获取动态列表
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(BaseModel model);

    Observable<BaseObjectBean<DynamicBean>> getDiainfoData(BaseModel model);

    //动态的Banneer
    Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getBannerDateDynamic(BaseModel model);

    //获取完整的动态数据
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(BaseModel model);


    Observable<BaseObjectBean<DynamicBean>> getDynamicInfoLook(BaseModel baseModel);

    //动态点赞
    Observable<BaseObjectBean<DynamicBean>> dianzan(BaseModel baseModel);

    //取消点赞
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(BaseModel baseModel);

    //动态评论
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(BaseModel baseModel);

    //获取动态数据
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfoEnter(BaseModel model);

    /**
     * addCommtent through baoming each return one DynamicBean wrapper, the same shape as
     * addDynamic.
     */
    Observable<BaseObjectBean<DynamicBean>> addCommtent(BaseModel model);

    Observable<BaseObjectBean<DynamicBean>> addCoin(BaseModel model);

    Observable<BaseObjectBean<DynamicBean>> deleteDynamic(BaseModel model);

    Observable<BaseObjectBean<DynamicBean>> baoming(BaseModel model);

    /**
     * Every method from here to the end returns a list of DynamicBean.
     */
    Observable<BaseObjectBean<List<DynamicBean>>> getCoinlist(BaseModel model);

    Observable<BaseObjectBean<List<DynamicBean>>> getCommentData(BaseModel model);

    Observable<BaseObjectBean<List<DynamicBean>>> getUserTalk(BaseModel model);

    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(BaseModel model);

    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(BaseModel model);
}

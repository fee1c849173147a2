package unnamed;

import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.DynamicModel;

import java.util.List;

/**
 * Every call takes a request model and returns a kp2 around a BaseObjectBean. List calls wrap a
 * List of DynamicBean, and single-item calls wrap one DynamicBean.
 */
public interface DynamicService {
    //添加动态
    kp2<BaseObjectBean<DynamicBean>> addDynamic(DynamicModel model);

    //获取动态列表
    kp2<BaseObjectBean<List<DynamicBean>>> getDynamicData(BaseModel model);

    /**
     * Same request and response shape as getDynamicInfo; only the name tells them apart.
     */
    kp2<BaseObjectBean<DynamicBean>> getDiainfoData(BaseModel model);

    //动态的Banneer
    kp2<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getBannerDateDynamic(BaseModel model);

    //获取完整的动态数据
    kp2<BaseObjectBean<DynamicBean>> getDynamicInfo(BaseModel model);


    kp2<BaseObjectBean<DynamicBean>> getDynamicInfoLook(BaseModel baseModel);

    //动态点赞
    kp2<BaseObjectBean<DynamicBean>> dianzan(BaseModel baseModel);

    //取消点赞
    kp2<BaseObjectBean<DynamicBean>> dianzan_cance(BaseModel baseModel);

    //动态评论
    kp2<BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(BaseModel baseModel);

    //获取动态数据
    kp2<BaseObjectBean<DynamicBean>> getDynamicInfoEnter(BaseModel model);

    kp2<BaseObjectBean<DynamicBean>> addCommtent(BaseModel model);

    kp2<BaseObjectBean<DynamicBean>> addCoin(BaseModel model);

    kp2<BaseObjectBean<DynamicBean>> deleteDynamic(BaseModel model);

    kp2<BaseObjectBean<DynamicBean>> baoming(BaseModel model);

    /**
     * From here on, each call returns a list of DynamicBean rather than a single one.
     */
    kp2<BaseObjectBean<List<DynamicBean>>> getCoinlist(BaseModel model);

    kp2<BaseObjectBean<List<DynamicBean>>> getCommentData(BaseModel model);

    kp2<BaseObjectBean<List<DynamicBean>>> getUserTalk(BaseModel model);

    kp2<BaseObjectBean<List<DynamicBean>>> getCommentMsg(BaseModel model);

    kp2<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(BaseModel model);
}

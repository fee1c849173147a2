package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;

import java.util.List;

/**
 * The requests of MainPresenter; MainModel sends them through ApiClient.
 */
public interface DataModel {

    Observable<BaseObjectBean<BaseBean>> getGlobal(BaseModel model);

    Observable<BaseObjectBean<BaseBean>> getVersion(BaseModel model);

    Observable<BaseObjectBean<BaseBean>> getPrice(String token, String uid);

    Observable<BaseObjectBean<BaseBean>> refreshOnlineTime(BaseModel baseModel);

    Observable<BaseObjectBean<List<BaseBean>>> getSameCityList(BaseModel baseModel);

    Observable<BaseObjectBean<BaseBean>> getdialogData(BaseModel model);

    Observable<BaseObjectBean<List<BaseBean>>> getHomeRecommentList(BaseModel model);
}

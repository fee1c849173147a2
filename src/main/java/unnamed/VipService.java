package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

/**
 * The requests of VipPresenter; VipModel sends them through ApiClient.
 */
public interface VipService {

    Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel baseModel);

    Observable<BaseObjectBean<BaseBean>> getPrice(String sign, String equipment_id);

    Observable<BaseObjectBean> getViptime(BaseModel baseModel);
}

/*
 * Callbacks a screen implements to receive loaded dynamic lists, a single dynamic, banner lists,
 * request start and completion signals, and error messages.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;

import java.util.List;

public interface DynamicView extends ValueProvider {

    void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> data);

    void onRequestStart();

    void onRequestComplete();

    void onDynamicLoaded(BaseObjectBean<DynamicBean> data);

    void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> data);

    void onError(String errorMsg);
}

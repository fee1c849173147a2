package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;

import java.util.List;

/**
 * View of MainPresenter. Single-bean replies go to onBeanResult and list replies to onListLoaded;
 * the tag on the reply tells which request it answers.
 */
public interface MainView extends ValueProvider {

    void showLoading();

    void hideLoading();

    void onError(String msg);

    void onBeanResult(BaseObjectBean<BaseBean> bean);

    void onListLoaded(BaseObjectBean<List<BaseBean>> list);
}

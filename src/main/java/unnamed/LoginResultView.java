/*
 * Declares five callbacks for a request on top of ValueProvider: start, finish, an error message,
 * a LoginBean result and a BaseBean list result.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

/**
 * @Description 登陆回调接口
 */
public interface LoginResultView extends ValueProvider {


    void onRequestStart();

    void onRequestFinish();

    void onError(String msg);

    void onLoginResult(BaseObjectBean<LoginBean> login);

    void onListResult(BaseObjectBean<List<BaseBean>> beans);

}

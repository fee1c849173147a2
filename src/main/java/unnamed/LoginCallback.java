package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

/**
 * Callbacks for login-related requests; success variants differ in the bean type.
 */
public interface LoginCallback extends ValueProvider {
    void onStart();
    void onError(String msg);
    void onLoginSuccess(BaseObjectBean<LoginBean> loginData);
    void onSuccess(BaseObjectBean<BaseBean> data);
    void onDataSuccess(BaseObjectBean data);
    void onFinish();
}

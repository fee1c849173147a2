package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

/**
 * Callbacks for login-related requests; success variants differ in the bean type. The loading
 * pair is the screens' showLoading/hideLoading (an Activity's onStart is its lifecycle method).
 */
public interface LoginCallback extends ValueProvider {
    void showLoading();
    void hideLoading();
    void onError(String msg);
    void onLoginSuccess(BaseObjectBean<LoginBean> loginData);
    void onSuccess(BaseObjectBean<BaseBean> data);
    void onDataSuccess(BaseObjectBean data);
    void onFinish();
}

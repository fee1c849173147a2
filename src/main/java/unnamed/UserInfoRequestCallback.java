/*
 * Observer for one user-info request, holding the requested user id, an optional listener and the
 * cached UserInfo found before the request. On a 200 response with data it builds a UserInfo from
 * the nickname and head image and installs it in Rong IM. On a transport error it installs a
 * placeholder only when nothing was cached, and the listener hears onNotFound.
 */
package unnamed;

import android.net.Uri;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class UserInfoRequestCallback implements Observer<BaseObjectBean<BaseBean>> {
    public final String userId;
    public final UserActions.UserInfoListener listener;
    public final UserInfo userInfo;

    public UserInfoRequestCallback(String userId, UserActions.UserInfoListener listener, UserInfo userInfo) {
        this.userId = userId;
        this.listener = listener;
        this.userInfo = userInfo;
    }

    /**
     * Returns userInfo unchanged; the second argument is not read.
     */
    public static UserInfo identityUserInfo(UserInfo userInfo, String userId) {
        return userInfo;
    }

    /**
     * Returns userInfo unchanged; name is not read.
     */
    public static UserInfo identityUserInfoWithName(UserInfo userInfo, String name) {
        return userInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseObjectBean<BaseBean> bean) {
        if (bean != null && bean.getStatus() == 200) {
            // With status 200 but no data, the listener ends up with onFailed.
            if (bean.getData() == null) {
                if (bean.getStatus() == 404 && this.listener != null) {
                    this.listener.onNotFound();
                }

                if (this.listener != null) {
                    this.listener.onFailed();
                }
            } else {
                BaseBean u = bean.getData();
                UserInfo ui = new UserInfo(this.userId, u.getNick(), Uri.parse(u.getHeadImage()));
                // The new user is set as the info provider and pushed into the cache, so the chat
                // UI shows it before the listener is told.
                RongIM.setUserInfoProvider(new UserInfoHolder(ui), true);
                RongIM.getInstance().refreshUserInfoCache(ui);
                if (this.listener != null) {
                    this.listener.onLoaded(ui);
                }
            }
        } else if (bean != null && bean.getStatus() == 404 && this.listener != null) {
            this.listener.onNotFound();
        } else if (this.listener != null) {
            this.listener.onFailed();
        }

    }

    @Override
    public void onError(Throwable e) {
        // A placeholder with a default name and avatar is installed only when no cached info
        // existed, so a cached entry is never replaced by it.
        if (this.userInfo == null) {
            UserInfo ui = new UserInfo(this.userId, "用户", Uri.parse("https://cdn.example/moren_header.png"));
            RongIM.setUserInfoProvider(new UserInfoHolder(ui), true);
            RongIM.getInstance().refreshUserInfoCache(ui);
        }

        if (this.listener != null) {
            this.listener.onNotFound();
        }

    }

    @Override
    public void onComplete() {
    }
}

package unnamed;

import com.sydatra.ttcc.ui.activity.user.OtherInfoActivity2;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

public final class UserInfoProviderAdapter implements UserDataProvider.UserInfoProvider {

    public final UserInfo userInfo;

    public UserInfoProviderAdapter(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // The same held UserInfo is returned for every userId, after being passed with the id to
        // provideUserInfo.
        OtherInfoActivity2.provideUserInfo(userInfo, userId);
        return userInfo;
    }

}

package unnamed;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

public final class UserInfoProviderAdapter implements UserDataProvider.UserInfoProvider {

    public final UserInfo userInfo;

    public UserInfoProviderAdapter(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // The same held UserInfo is returned for every userId, as OtherInfoActivity2's provider does.
        return userInfo;
    }

}

package unnamed;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

public final class UserInfoHolder implements UserDataProvider.UserInfoProvider {
    public final UserInfo userInfo;

    public UserInfoHolder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the held UserInfo only for its own userId, after passing both to identityUserInfo.
     */
    @Override
    public final UserInfo getUserInfo(String userId) {
        final UserInfo userInfo = this.userInfo;
        UserInfoRequestCallback.identityUserInfo(userInfo, userId);
        return userInfo.getUserId().equals(userId) ? userInfo : null;
    }
}

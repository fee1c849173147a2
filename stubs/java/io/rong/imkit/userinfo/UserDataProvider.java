// Stand-in for RongCloud IM kit (io.rong.imkit.userinfo.UserDataProvider), not the vendor's code:
// written from the app's calls.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    /** The app's source of user info for ids the IM shows. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}

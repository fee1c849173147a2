// Stand-in for RongCloud IM kit (io.rong.imkit.userinfo.RongUserInfoManager), not the vendor's code:
// written from the app's calls.
package io.rong.imkit.userinfo;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.UserInfo;

/**
 * User info for the IM screens: a cache filled by refreshes and, when caching is on, by the app's
 * provider; each info is kept under its own user id and given only for that id. The start command
 * keeps the cache between runs with the messages (toJson/loadJson), as the kit keeps it on the phone.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    private final Map<String, UserInfo> cache = new HashMap<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheProvided;

    /**
     * The cached info, else the info the user's messages carried, else the provider's answer if it
     * is this user's; null when none knows the id.
     */
    public UserInfo getUserInfo(String userId) {
        UserDataProvider.UserInfoProvider source;
        synchronized (this) {
            UserInfo cached = cache.get(userId);
            if (cached == null) {
                cached = LocalMessageStore.get().attachedUserInfo(userId);
            }
            if (cached != null || provider == null) {
                return cached;
            }
            source = provider;
        }
        UserInfo info = source.getUserInfo(userId);
        if (info != null && cacheProvided) {
            synchronized (this) {
                cache.put(info.getUserId(), info);
            }
        }
        return info != null && userId.equals(info.getUserId()) ? info : null;
    }

    public synchronized void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }

    /** Replaces the cached info for its user; the IM screens redraw. */
    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            cache.put(info.getUserId(), info);
        }
        LocalMessageStore.get().notifyChanged();
    }

    /** The cached infos as JSON: id, name and portrait of each. */
    public synchronized String toJson() {
        List<String[]> saved = new ArrayList<>();
        for (UserInfo info : cache.values()) {
            Uri portrait = info.getPortraitUri();
            saved.add(new String[] {info.getUserId(), info.getName(), portrait == null ? null : portrait.toString()});
        }
        return new Gson().toJson(saved);
    }

    /** Puts back the infos toJson wrote, in place of those cached. */
    public synchronized void loadJson(String json) {
        cache.clear();
        for (String[] one : new Gson().fromJson(json, String[][].class)) {
            cache.put(one[0], new UserInfo(one[0], one[1], one[2] == null ? null : Uri.parse(one[2])));
        }
    }
}

/*
 * Keeps chat users in memory for this process, in a concurrent map keyed by lower-cased user id.
 * updateUserInfo stores entries, userInfo reads them, and fetchContactsInfo copies a stored entry
 * into a new UserInfo for its callback. Nothing is loaded from disk or the server here.
 */
package ctrip.android.imlib.sdk.user;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.db.entity.UserInfo;
import ctrip.android.imlib.sdk.model.IMUserInfo;

/**
 * Chat users (names, avatars, shared contact details) known to this run of the app.
 */
public class IMUserService {
    private final Map<String, IMUserInfo> users = new ConcurrentHashMap<>();

    /**
     * Lower-casing makes lookups case-insensitive, so "AbC" and "abc" hit the same entry. A null
     * id maps to "" because ConcurrentHashMap rejects null keys.
     */
    private static String key(String id) {
        return id == null ? "" : id.toLowerCase();
    }

    public IMUserInfo userInfo(String userId) {
        return users.get(key(userId));
    }

    public void updateUserInfo(IMUserInfo userInfo, boolean toRemote, IMResultCallBack callBack) {
        // An entry without a userID is not stored, yet the callback still reports SUCCESS as long
        // as userInfo itself is non-null.
        if (userInfo != null && userInfo.getUserID() != null) {
            users.put(key(userInfo.getUserID()), userInfo);
        }
        if (callBack != null) {
            callBack.onResult(userInfo != null ? IMResultCallBack.ErrorCode.SUCCESS : IMResultCallBack.ErrorCode.FAILED, null, null);
        }
    }

    public void fetchContactsInfo(String userId, IMResultCallBack<UserInfo> callBack) {
        IMUserInfo known = userInfo(userId);
        // With no callback there is nobody to answer, so the lookup result is dropped.
        if (callBack == null) {
            return;
        }
        if (known == null) {
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
            return;
        }
        // A new UserInfo is built on each call. Only id, nickName, portrait and contact info are
        // copied; nick is not.
        UserInfo info = new UserInfo();
        info.setUserID(known.getUserID());
        info.setNickName(known.getNickName());
        info.setAvatar(known.getPortraitUrl());
        info.setContactInfo(known.getContactInfo());
        callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, info, null);
    }
}

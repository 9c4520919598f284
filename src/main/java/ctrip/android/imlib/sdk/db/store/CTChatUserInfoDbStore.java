package ctrip.android.imlib.sdk.db.store;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.db.entity.UserInfo;
import ctrip.android.imlib.sdk.model.IMUserInfo;
import ctrip.android.imlib.sdk.user.IMUserService;

/**
 * The chat users known on this device, as the user service keeps them.
 */
public class CTChatUserInfoDbStore {
    private static volatile CTChatUserInfoDbStore instance;

    public static CTChatUserInfoDbStore instance() {
        if (instance == null) {
            synchronized (CTChatUserInfoDbStore.class) {
                if (instance == null) {
                    instance = new CTChatUserInfoDbStore();
                }
            }
        }
        return instance;
    }

    private static IMUserService users() {
        return IMSDK.getService(IMUserService.class);
    }

    public IMUserInfo userForID(String userId) {
        return users().userInfo(userId);
    }

    /** The stored row of the user: id, nick name and avatar; null when unknown. */
    public UserInfo userInfoForID(String userId) {
        IMUserInfo known = userForID(userId);
        if (known == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.setUserID(known.getUserID());
        info.setNickName(known.getNickName());
        info.setAvatar(known.getPortraitUrl());
        return info;
    }

    public void insertUserInfo(IMUserInfo userInfo) {
        users().updateUserInfo(userInfo, false, null);
    }
}

/*
 * A thin facade over the IMLoginManager singleton. The queries read its state, login stores the
 * info and then raises the signed-in flag, and logout does the reverse. Each result goes straight
 * back through the callback when one is given.
 */
package ctrip.android.imlib.sdk.login;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.manager.IMLoginManager;

/**
 * Signs the app's account in to and out of the IM server.
 */
public class IMLoginService {

    public boolean isLogined() {
        return IMLoginManager.instance().isLogined();
    }

    public IMLoginInfo currentLoginInfo() {
        return IMLoginManager.instance().currentLoginInfo();
    }

    public String currentAccount() {
        return IMLoginManager.instance().currentAccount();
    }

    /** Fails for missing account or ticket; otherwise the account becomes the SDK's. */
    public void login(IMLoginInfo loginInfo, IMResultCallBack callBack) {
        // Null or invalid info fails with an IllegalArgumentException, and the current login state
        // is left as it was.
        if (loginInfo == null || !loginInfo.valid()) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, new IllegalArgumentException("invalid login info"));
            }
            return;
        }
        // The info is stored before the flag is raised, so a reader that sees the signed-in state
        // also finds the new account.
        IMLoginManager.instance().updateLoginInfo(loginInfo);
        IMLoginManager.instance().setLoginState(true);
        if (callBack != null) {
            // The callback gets the same info object back as its result.
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, loginInfo, null);
        }
    }

    public void logout(IMResultCallBack callBack) {
        // The reverse of login: the flag drops first, then the info is cleared. After this,
        // currentAccount returns "".
        IMLoginManager.instance().setLoginState(false);
        IMLoginManager.instance().updateLoginInfo(null);
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, null, null);
        }
    }
}

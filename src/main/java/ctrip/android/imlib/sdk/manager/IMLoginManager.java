/*
 * A process-wide holder of the SDK's login info and a separate signed-in flag. The two are set
 * independently: updateLoginInfo leaves the flag alone. So after judgeAndCacheIMUser fills in the
 * info, isLogined can still be false. Both fields are volatile, so a write on one thread is seen
 * by readers on other threads.
 */
package ctrip.android.imlib.sdk.manager;

import android.text.TextUtils;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imlib.sdk.login.IMLoginInfo;

/**
 * The IM SDK's signed-in account.
 */
public class IMLoginManager {
    private static volatile IMLoginManager instance;
    private volatile IMLoginInfo loginInfo;
    private volatile boolean logined;

    public static IMLoginManager instance() {
        if (instance == null) {
            synchronized (IMLoginManager.class) {
                if (instance == null) {
                    instance = new IMLoginManager();
                }
            }
        }
        return instance;
    }

    /** Takes the app's account into the SDK when the app is signed in and the SDK has none yet. */
    public static void judgeAndCacheIMUser() {
        // currentAccount returns "" when there is no info, so this only fills an empty slot. An
        // account that is already set is never replaced here.
        if (TextUtils.isEmpty(instance().currentAccount()) && CTIMHelperHolder.getUserHelper().isLogin()) {
            instance().updateLoginInfo(CTIMHelperHolder.getUserHelper().getLoginInfo());
        }
    }

    public void updateLoginInfo(IMLoginInfo info) {
        loginInfo = info;
    }

    public IMLoginInfo currentLoginInfo() {
        return loginInfo;
    }

    public String currentAccount() {
        // The info is read once into a local, so a concurrent update cannot swap it between the
        // null check and the account read.
        IMLoginInfo info = loginInfo;
        // The account is lowercased, so "AbC" gives "abc". No info, or info with a null account,
        // gives "".
        return info == null ? "" : (info.getAccount() == null ? "" : info.getAccount().toLowerCase());
    }

    public boolean isLogined() {
        return logined;
    }


    public void setLoginState(boolean logined) {
        this.logined = logined;
    }
}

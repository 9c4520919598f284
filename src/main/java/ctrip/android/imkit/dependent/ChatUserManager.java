/*
 * Reads and acts on the logged-in user for the chat module. Most calls go to the host's user
 * helper, but getLoginNick reads the IM SDK's login service. updateLoginUserInfo copies the
 * helper's login info into IMLoginManager.
 */
package ctrip.android.imkit.dependent;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.manager.IMLoginManager;

public class ChatUserManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getLoginNick() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37732, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The nickname comes from the IM SDK login service, not from the user helper that
        // getLoginUid reads, so the two values come from separate sources.
        IMLoginInfo currentLoginInfo = IMSDK.getService(IMLoginService.class).currentLoginInfo();
        // When there is no login info, an empty string is returned instead of null.
        return currentLoginInfo != null ? currentLoginInfo.getNickName() : "";
    }

    public static String getLoginUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37733, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        IMLoginInfo loginUserInfo = getLoginUserInfo();
        // Uses the same empty-string fallback when the helper has no login info.
        return loginUserInfo != null ? loginUserInfo.getAccount() : "";
    }

    public static IMLoginInfo getLoginUserInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37731, new Class[0]);
        return proxy.isSupported ? (IMLoginInfo) proxy.result : CTIMHelperHolder.getUserHelper().getLoginInfo();
    }

    public static boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37734, new Class[0]);
        // The user counts as logged in whenever the helper does not report them as logged out.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !CTIMHelperHolder.getUserHelper().isUserLogOut();
    }

    public static void jumpToLogin(Activity activity, IMResultCallBack<Object> callBack) {
        if (PatchProxy.proxy(new Object[]{activity, callBack}, null, changeQuickRedirect, true, 37735, new Class[]{Activity.class, IMResultCallBack.class}).isSupported) {
            return;
        }
        // Passes an empty string as the second argument, and leaves it to the helper to invoke
        // callBack.
        CTIMHelperHolder.getUserHelper().jumpToLogin(activity, "", callBack);
    }

    public static void logOutAPP(Context context, String reason) {
        if (PatchProxy.proxy(new Object[]{context, reason}, null, changeQuickRedirect, true, 37736, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        CTIMHelperHolder.getUserHelper().logoutAPP(context, reason);
    }

    public static void updateLoginUserInfo() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37730, new Class[0]).isSupported) {
            return;
        }
        // Whatever the helper returns, null included, is handed to IMLoginManager as it is.
        IMLoginManager.instance().updateLoginInfo(getLoginUserInfo());
    }
}

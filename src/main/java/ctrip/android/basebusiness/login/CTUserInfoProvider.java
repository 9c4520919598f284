/*
 * Static access point for user information that delegates to one pluggable ICTUserInfoProvider.
 * The app registers an implementation with setIctUserInfoProvider, and each static getter forwards
 * to it. Until a provider is set, or after null is passed, the string getters return "" and the
 * login checks return false.
 */
package ctrip.android.basebusiness.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Provide for user info
 */
public class CTUserInfoProvider {
    /**
     * Each set call replaces the previous provider, so the last registration wins.
     */
    private static ICTUserInfoProvider provider = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * set IctUserInfoProvider
     */
    public static void setIctUserInfoProvider(ICTUserInfoProvider p) {
        provider = p;
    }

    /**
     * 获取UserAuth
     */
    public static String getUserAuth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33128, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The "" fallback applies only when no provider is set; whatever the provider returns,
        // null included, is passed through unchanged.
        return provider == null ? "" : provider.getUserAuth();
    }

    /**
     * 获取UserID
     */
    public static String getUserID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33126, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return provider == null ? "" : provider.getUserID();
    }

    /**
     * 获取UserName
     */
    public static String getUserName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33127, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return provider == null ? "" : provider.getUserName();
    }

    /**
     * 判断用户是否登录
     *
     * @return true:已登录 false：未登录
     */
    public static boolean isMemberLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33129, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // With no provider, the user counts as not logged in.
        return provider != null ? provider.isMemberLogin() : false;
    }

    public static boolean isNonMemberLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33130, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Asks the provider separately from isMemberLogin, so the two checks can return different
        // answers.
        return provider != null ? provider.isNonMemberLogin() : false;
    }

    /**
     * Contract a registered provider must implement; getUdl and getDUID are not reached through
     * the static getters above.
     */
    public interface ICTUserInfoProvider {

        /**
         * Fetch current user auth info
         */
        String getUserAuth();

        String getUserID();

        String getUserName();

        /**
         * 判断会员是否已经登录，如果是返回true，其余为false
         */
        boolean isMemberLogin();

        boolean isNonMemberLogin();

        String getUdl();

        /**
         * DUID
         */
        String getDUID();
    }
}

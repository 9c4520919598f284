/*
 * Exposes account state to the rest of the app through a process-wide singleton. Each method
 * forwards to CMPC.call with the target "account" and an operation name, then casts the returned
 * Object to its declared type. Nothing is cached here, so every call goes through CMPC again.
 * Before forwarding, each method asks PatchProxy whether a redirect registered in
 * changeQuickRedirect replaces it. If the result reports isSupported, that result is returned, or
 * a void method stops there. Only autoUpdateMemberInfo sends arguments; every other call passes
 * null.
 */
package com.ctrip.ibu.framework.common.helpers;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.framework.cmpc.CMPC;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class AccountManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly during class initialization, so get() needs no locking and always returns
     * this one instance; the private constructor blocks any other instance.
     */
    private static final AccountManager sInstance = new AccountManager();

    private AccountManager() {
    }

    /**
     * Plain accessor with no patch check; every account query starts from here.
     */
    public static AccountManager get() {
        return sInstance;
    }

    /**
     * The Boolean cast and the unboxing for the boolean return require CMPC to hand back a
     * non-null Boolean. A null raises NullPointerException, and any other type raises
     * ClassCastException.
     */
    public boolean isLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13485, new Class[0]);
        // When a redirect handles the call, its result is returned unchanged and CMPC is never
        // reached.
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return (Boolean) CMPC.call("account", "isLogin", null);
    }

    /**
     * Returns whatever String the account module gives, which may be null; a non-String result
     * fails the cast with ClassCastException.
     */
    public String getUid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13486, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getUid", null);
    }

    public String getUserName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13487, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getUserName", null);
    }

    public String getToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13489, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getToken", null);
    }

    public boolean isQuickLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13488, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return (Boolean) CMPC.call("account", "isQuickLogin", null);
    }

    public String getUserTicket() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13490, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getUserTicket", null);
    }

    public String getUserEmail() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13491, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getUserEmail", null);
    }

    /**
     * The same unboxing rule as isLogin applies: the account module must return a non-null
     * Integer.
     */
    public int getVipGrade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13492, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return (Integer) CMPC.call("account", "getVipGrade", null);
    }

    /**
     * Whatever CMPC.call returns is discarded, so callers cannot learn from this method whether
     * logout succeeded.
     */
    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13493, new Class[0]).isSupported) {
            return;
        }
        CMPC.call("account", "logout", null);
    }

    /**
     * Wraps the string in a one-entry map under the key "MemberInfo" and sends it as the
     * "updateMemberInfo" operation, so the receiver must read that exact key. A null memberInfo is
     * still put into the map.
     */
    public void autoUpdateMemberInfo(String memberInfo) {
        if (PatchProxy.proxy(new Object[]{memberInfo}, this, changeQuickRedirect, false, 13494, new Class[]{String.class}).isSupported) {
            return;
        }
        // ArrayMap keeps small maps compact; the map is built fresh on each call and is not kept
        // afterwards.
        Map<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("MemberInfo", memberInfo);
        CMPC.call("account", "updateMemberInfo", arrayMap);
    }

    public String getAvatarUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13495, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getAvatarUrl", null);
    }

    public String getSurname() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13496, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getSurname", null);
    }

    public String getGivenName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13497, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getGivenName", null);
    }

    public String getBindEmail() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13498, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getBindEmail", null);
    }

    public String getBindPhone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13499, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getBindPhone", null);
    }

    public String getAreaCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13500, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getAreaCode", null);
    }

    public String getRegionCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13501, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getRegionCode", null);
    }

    /**
     * The operation string is "getDuid", not the Java method name, so this literal must be
     * maintained on its own and not derived from the method name.
     */
    public String getDUID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13502, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getDuid", null);
    }

    /**
     * Likewise, this sends "getUdl" rather than the Java method name.
     */
    public String getUDL() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13503, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (String) CMPC.call("account", "getUdl", null);
    }
}

/*
 * Builds a request cookie from the device client ID plus an optional captcha token kept in a
 * single shared instance. Callers store the token with setCaptchaToken and read the combined
 * string with getCookie. When the client ID is empty there is no cookie at all, whatever token is
 * held.
 */
package com.ctrip.ibu.network.cookie;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.clientinfo.ClientID;

public class IbuAntiBotCookieManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private String captcha;

    public static IbuAntiBotCookieManager get() {
        // If PatchProxy reports the call as supported, its result is returned. Otherwise the
        // holder's instance is returned, which the JVM creates once when InstanceHolder is first
        // initialized.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17036, new Class[0]);
        return proxy.isSupported ? (IbuAntiBotCookieManager) proxy.result : InstanceHolder.sInstance;
    }

    private IbuAntiBotCookieManager() {
    }

    @Nullable
    public String getCookie() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17037, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String clientID = ClientID.getClientID();
        if (StringUtil.stringIsEmpty(clientID)) {
            return null;
        }
        // The field is read once into a local, so the check and the format see the same value.
        // getCookie is not synchronized, while setCaptchaToken is.
        String token = captcha;
        // Example: client ID abc with token xyz gives _n_cid=abc;captchaToken=xyz. A null or empty
        // token gives just _n_cid=abc.
        if (!StringUtil.stringIsEmpty(token)) {
            return String.format("_n_cid=%s;captchaToken=%s", clientID, token);
        } else {
            return String.format("_n_cid=%s", clientID);
        }
    }

    public synchronized void setCaptchaToken(@Nullable String captcha) {
        this.captcha = captcha;
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static IbuAntiBotCookieManager sInstance = new IbuAntiBotCookieManager();

        private InstanceHolder() {
        }
    }
}

/*
 * Holds one server entry from the navigation response. validModel decides whether an entry can be
 * used: it must not be inner, must have a non-empty host and domain, and must have a positive
 * port. equals treats two entries as the same when host, domain and sseSlbDomain match ignoring
 * case and the ports are equal; the inner flag plays no part. toString prints the compared fields
 * for logging.
 */
package ctrip.android.imlib.sdk.communication.xmpp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * 向server请求到的配置Model
 */
public class IMNaviConfigModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String host;
    public String domain;
    public String sseSlbDomain;
    public int port;
    public boolean inner;

    /**
     *
     * 校验配置是否可用（非内网且host、domain、port有效）
     *
     */
    public boolean validModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41661, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // sseSlbDomain is not checked here. For example, inner false, host "h", domain "d", port
        // 443 gives true; port 0 or inner true gives false.
        return !this.inner && !TextUtils.isEmpty(host) && !TextUtils.isEmpty(domain) && port > 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 41662, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The inner flag is left out of the comparison, so entries differing only in inner are
        // equal.
        if (obj instanceof IMNaviConfigModel) {
            return StringUtil.equalsIgnoreCase(host, ((IMNaviConfigModel) obj).host)
                    && StringUtil.equalsIgnoreCase(domain, ((IMNaviConfigModel) obj).domain)
                    && StringUtil.equalsIgnoreCase(sseSlbDomain, ((IMNaviConfigModel) obj).sseSlbDomain)
                    && port == ((IMNaviConfigModel) obj).port;
        }
        // obj is not an IMNaviConfigModel here (this includes null), and Object.equals compares
        // identity, so this returns false.
        return super.equals(obj);
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41663, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The inner flag is not printed, matching the fields that equals compares.
        return "Config: " +
                "host = " + host +
                ", domain = " + domain +
                ", port = " + port +
                ", sseSlbDomain = " + sseSlbDomain;
    }
}

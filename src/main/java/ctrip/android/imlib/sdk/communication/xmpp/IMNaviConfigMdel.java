/*
 * Holds IM socket connection settings (host, domain, sseSlbDomain, port, inner flag) and gives
 * them value equality and a readable string for logs.
 */
package ctrip.android.imlib.sdk.communication.xmpp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.utils.StringUtil;

/**
 * Description : IM Socket 连接配置
 */
public class IMNaviConfigMdel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String host;
    public String domain;
    public String sseSlbDomain;

    public int port;

    public boolean inner;

    public IMNaviConfigMdel() {

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 43007, new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Two configs are equal when host, domain and sseSlbDomain match ignoring case through
        // StringUtil.equalsIgnoreCase and the ports are equal; inner is not compared, so configs
        // that differ only in inner count as equal.
        if (obj instanceof IMNaviConfigMdel) {
            IMNaviConfigMdel config = (IMNaviConfigMdel) obj;

            if (!StringUtil.equalsIgnoreCase(this.host, config.host)) return false;
            if (!StringUtil.equalsIgnoreCase(this.domain, config.domain)) return false;
            if (!StringUtil.equalsIgnoreCase(this.sseSlbDomain, config.sseSlbDomain)) return false;
            return port == config.port;
        }
        // Here super is Object, whose equals compares identity; any object that is not a config,
        // including null, therefore yields false.
        return super.equals(obj);
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43008, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // inner is left out of the string, matching its absence from equals.
        return "Config: host = " + host + ", domain = " + domain + ", port = " + port + ", sseSlbDomain = " + sseSlbDomain;
    }

}

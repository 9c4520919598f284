/*
 * Holds options for the guest-to-member page, filled by the nested Builder and turned into a
 * Bundle by toBundle for AccountRouter.guestToMember. The Builder wraps one instance, and build()
 * returns that same instance. Setters called after build() therefore still change the returned
 * bundle, and a builder should not be reused for a second bundle.
 */
package com.ctrip.ibu.framework.common.helpers.account;

import android.os.Bundle;

import com.ctrip.ibu.framework.common.util.BundleHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class GuestToMemberBundle implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults: account, refUrl and source are null, moduleName and pageId are empty, pvid is -1
     * and isReturnOrigin is true; builder values left unset keep these.
     */
    String account;
    String moduleName = "";
    String pageId = "";
    String refUrl;
    Source source;
    int pvid = -1;
    boolean isReturnOrigin = true;

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        GuestToMemberBundle guestToMemberBundle;

        public Builder() {
            this.guestToMemberBundle = new GuestToMemberBundle();
        }

        public Builder account(String account) {
            this.guestToMemberBundle.account = account;
            return this;
        }

        public Builder isReturnOrigin(boolean isReturnOrigin) {
            this.guestToMemberBundle.isReturnOrigin = isReturnOrigin;
            return this;
        }

        public Builder source(Source source) {
            this.guestToMemberBundle.source = source;
            return this;
        }

        public Builder pvid(int pvid) {
            this.guestToMemberBundle.pvid = pvid;
            return this;
        }

        public Builder moduleName(String moduleName) {
            this.guestToMemberBundle.moduleName = moduleName;
            return this;
        }

        public Builder pageId(String pageId) {
            this.guestToMemberBundle.pageId = pageId;
            return this;
        }

        public Builder refUrl(String refUrl) {
            this.guestToMemberBundle.refUrl = refUrl;
            return this;
        }

        public GuestToMemberBundle build() {
            return this.guestToMemberBundle;
        }
    }

    public Bundle toBundle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13512, new Class[0]);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Uses literal keys equal to KEY_ACCOUNT and KEY_REF_URL. A null source becomes an empty
        // string under "keySource".
        BundleHelper helper = BundleHelper.instance().putString("keyAccount", this.account).putString("keyRefUrl", this.refUrl);
        Source source = this.source;
        // pvid goes in through putSerializable, boxed to Integer, so readers must fetch it as a
        // Serializable; isReturnOrigin is stored as a real boolean.
        return helper.putString("keySource", source == null ? "" : source.getSource()).putString("moduleName", this.moduleName).putString(AccountRouter.KEY_PAGE_ID, this.pageId).putSerializable(AccountRouter.KEY_PVID, this.pvid).putBoolean(AccountRouter.KEY_RETURN_ORIGIN, this.isReturnOrigin).toBunddle();
    }
}

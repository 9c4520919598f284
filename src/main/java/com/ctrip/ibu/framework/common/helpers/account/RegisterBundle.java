/*
 * Carries registration page options. The Builder fills one wrapped RegisterBundle, and build()
 * returns that same object. toBundle writes account, refUrl, source, moduleName, business type and
 * isReturnOrigin into the Bundle that AccountRouter.toRegister routes with.
 */
package com.ctrip.ibu.framework.common.helpers.account;

import android.os.Bundle;

import com.ctrip.ibu.framework.common.business.model.EBusinessTypeV2;
import com.ctrip.ibu.framework.common.util.BundleHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class RegisterBundle implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    String account;
    EBusinessTypeV2 type;
    /**
     * Unlike the login and guest bundles, moduleName has no empty-string default here, so an unset
     * module name is written as null.
     */
    String moduleName;
    /**
     * Other defaults: pageId is empty, pvid is -1, isReturnOrigin is true, and the remaining
     * references are null.
     */
    String pageId = "";
    String refUrl;
    Source source;
    boolean isReturnOrigin = true;
    int pvid = -1;

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        RegisterBundle registerBundle;

        public Builder() {
            this.registerBundle = new RegisterBundle();
        }

        public Builder account(String account) {
            this.registerBundle.account = account;
            return this;
        }

        public Builder type(EBusinessTypeV2 type) {
            this.registerBundle.type = type;
            return this;
        }

        public Builder isReturnOrigin(boolean isReturnOrigin) {
            this.registerBundle.isReturnOrigin = isReturnOrigin;
            return this;
        }

        public Builder source(Source source) {
            this.registerBundle.source = source;
            return this;
        }

        public Builder pvid(int pvid) {
            this.registerBundle.pvid = pvid;
            return this;
        }

        public Builder moduleName(String moduleName) {
            this.registerBundle.moduleName = moduleName;
            return this;
        }

        public Builder pageId(String pageId) {
            this.registerBundle.pageId = pageId;
            return this;
        }

        public Builder refUrl(String refUrl) {
            this.registerBundle.refUrl = refUrl;
            return this;
        }

        /**
         * No copy is made, so setters called after build() alter the bundle already handed out.
         */
        public RegisterBundle build() {
            return this.registerBundle;
        }
    }

    public Bundle toBundle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13514, new Class[0]);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The literal keys equal AccountRouter's KEY_ACCOUNT and KEY_REF_URL; keep them in step if
        // either changes.
        BundleHelper helper = BundleHelper.instance().putString("keyAccount", this.account).putString("keyRefUrl", this.refUrl);
        Source source = this.source;
        // A null source is sent as an empty string under "keySource"; type goes in with
        // putSerializable and isReturnOrigin with putBoolean.
        return helper.putString("keySource", source == null ? "" : source.getSource()).putString("moduleName", this.moduleName).putSerializable(AccountRouter.KEY_BUSINESS_TYPE, this.type).putBoolean(AccountRouter.KEY_RETURN_ORIGIN, this.isReturnOrigin).toBunddle();
    }
}

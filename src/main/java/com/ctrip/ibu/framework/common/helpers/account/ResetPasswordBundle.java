/*
 * Carries the parameters for a password-reset page and turns them into an Android Bundle. Callers
 * fill it through the nested Builder and read it back with toBundle, which writes only the
 * account, the source and the module name.
 */
package com.ctrip.ibu.framework.common.helpers.account;

import android.os.Bundle;

import com.ctrip.ibu.framework.common.util.BundleHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 修改密码参数
 */
public class ResetPasswordBundle implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    String account;
    Source source;
    /**
     * These defaults apply when the matching Builder setter is never called: an empty page id and
     * a pvid of -1.
     */
    String pageId = "";
    int pvid = -1;
    String moduleName;

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * One instance is made per Builder and every setter writes into it. build returns that
         * same object, so a setter called after build still changes the bundle already handed out.
         */
        ResetPasswordBundle resetPasswordBundle;

        public Builder() {
            resetPasswordBundle = new ResetPasswordBundle();
        }

        public Builder source(Source source) {
            this.resetPasswordBundle.source = source;
            return this;
        }

        public Builder account(String account) {
            this.resetPasswordBundle.account = account;
            return this;
        }

        public Builder pageId(String pageId) {
            this.resetPasswordBundle.pageId = pageId;
            return this;
        }

        public Builder pvid(int pvid) {
            this.resetPasswordBundle.pvid = pvid;
            return this;
        }

        public Builder moduleName(String moduleName) {
            this.resetPasswordBundle.moduleName = moduleName;
            return this;
        }

        public ResetPasswordBundle build() {
            return resetPasswordBundle;
        }

    }

    public Bundle toBundle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13845, new Class[0]);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // A null source is written as an empty string under keySource, while account and
        // moduleName go to putString unchanged, null included.
        return BundleHelper.instance()
                .putString("keyAccount", account)
                .putString("keySource", source != null ? source.getSource() : "")
                .putString("moduleName", moduleName)
                .toBunddle();

    }


}

/*
 * Carries the options for the login page. The nested Builder sets fields on one wrapped
 * LoginBundle, and toBundle writes them into a Bundle under the keys declared in AccountRouter,
 * which AccountRouter.toLogin passes to Router.goTo. build() hands back that wrapped instance
 * itself, so later setter calls still change it. Serializing a LoginBundle also serializes its
 * type and source objects.
 */
package com.ctrip.ibu.framework.common.helpers.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.model.EBusinessTypeV2;
import com.ctrip.ibu.framework.common.util.BundleHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class LoginBundle implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults seen by toBundle when a setter is not called: moduleName and pageId are empty, pvid
     * is -1, and isReturnOrigin and isShowRegister are true. isShowGuestBook, isBottomSheetLogin
     * and bottomSheetAutoClose are false, and all other references are null.
     */
    String account;
    EBusinessTypeV2 type;
    String moduleName = "";
    String pageId = "";
    String refUrl;
    Source source;
    boolean bottomSheetAutoClose;
    boolean isBottomSheetLogin = false;
    boolean isReturnOrigin = true;
    boolean isShowGuestBook = false;
    boolean isShowRegister = true;
    int pvid = -1;
    /**
     * The bottom sheet strings, guestText and title are marked nullable and are written even when
     * null; what BundleHelper does with a null value decides what the page receives.
     */
    @Nullable
    String bottomSheetBgMainColor;
    @Nullable
    String bottomSheetImage;
    @Nullable
    String bottomSheetSubtitle;
    @Nullable
    String bottomSheetTitle;
    @Nullable
    String guestText;
    @Nullable
    String title;

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        LoginBundle loginBundle;

        public Builder() {
            this.loginBundle = new LoginBundle();
        }

        public Builder account(String account) {
            this.loginBundle.account = account;
            return this;
        }

        /**
         * Stored as given and later written with putSerializable under KEY_BUSINESS_TYPE; this
         * setter accepts null.
         */
        public Builder type(EBusinessTypeV2 type) {
            this.loginBundle.type = type;
            return this;
        }

        public Builder isReturnOrigin(boolean isReturnOrigin) {
            this.loginBundle.isReturnOrigin = isReturnOrigin;
            return this;
        }

        public Builder source(Source source) {
            this.loginBundle.source = source;
            return this;
        }

        public Builder pvid(int pvid) {
            this.loginBundle.pvid = pvid;
            return this;
        }

        public Builder moduleName(String moduleName) {
            this.loginBundle.moduleName = moduleName;
            return this;
        }

        public Builder title(@Nullable String title) {
            this.loginBundle.title = title;
            return this;
        }

        public Builder pageId(String pageId) {
            this.loginBundle.pageId = pageId;
            return this;
        }

        public Builder guestText(@Nullable String guestText) {
            this.loginBundle.guestText = guestText;
            return this;
        }

        public Builder isShowGuestBook(boolean isShowGuestBook) {
            this.loginBundle.isShowGuestBook = isShowGuestBook;
            return this;
        }

        public Builder isShowRegister(boolean isShowRegister) {
            this.loginBundle.isShowRegister = isShowRegister;
            return this;
        }

        /**
         * Only recorded here; toBundle turns it into "1" or "0" rather than a boolean.
         */
        public Builder isBottomSheetLogin(boolean isBottomSheetLogin) {
            this.loginBundle.isBottomSheetLogin = isBottomSheetLogin;
            return this;
        }

        public Builder bottomSheetTitle(@Nullable String bottomSheetTitle) {
            this.loginBundle.bottomSheetTitle = bottomSheetTitle;
            return this;
        }

        public Builder bottomSheetSubtitle(@Nullable String bottomSheetSubtitle) {
            this.loginBundle.bottomSheetSubtitle = bottomSheetSubtitle;
            return this;
        }

        public Builder bottomSheetImage(@Nullable String bottomSheetImage) {
            this.loginBundle.bottomSheetImage = bottomSheetImage;
            return this;
        }

        public Builder bottomSheetBgMainColor(@Nullable String bottomSheetBgMainColor) {
            this.loginBundle.bottomSheetBgMainColor = bottomSheetBgMainColor;
            return this;
        }

        public Builder bottomSheetAutoClose(boolean bottomSheetAutoClose) {
            this.loginBundle.bottomSheetAutoClose = bottomSheetAutoClose;
            return this;
        }

        public Builder refUrl(String refUrl) {
            this.loginBundle.refUrl = refUrl;
            return this;
        }

        /**
         * Returns the wrapped instance, not a copy, so calling build() twice gives the same
         * object.
         */
        public LoginBundle build() {
            return this.loginBundle;
        }
    }

    public Bundle toBundle() {
        // A redirect that handles toBundle supplies the Bundle instead, skipping every write
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13513, new Class[0]);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The literal keys here match KEY_ACCOUNT and KEY_REF_URL in AccountRouter.
        BundleHelper helper = BundleHelper.instance().putString("keyAccount", this.account).putString("keyRefUrl", this.refUrl);
        Source source = this.source;
        // Flags are written two ways. isShowGuestBook, isShowRegister and isReturnOrigin go in
        // with putBoolean, while isBottomSheetLogin and bottomSheetAutoClose become the strings
        // "1" or "0". For example, isBottomSheetLogin(true) yields "1" under "isBottomSheetLogin",
        // so readers must use a string lookup for those two. A null source is written as an empty
        // string, and type goes in through putSerializable.
        return helper.putString("keySource", source == null ? "" : source.getSource()).putString("moduleName", this.moduleName).putString(AccountRouter.KEY_TITLE, this.title).putString(AccountRouter.KEY_GUEST_TEXT, this.guestText).putSerializable(AccountRouter.KEY_BUSINESS_TYPE, this.type).putBoolean(AccountRouter.KEY_SHOW_GUEST_BOOK, this.isShowGuestBook).putBoolean(AccountRouter.KEY_SHOW_REGISTER, this.isShowRegister).putBoolean(AccountRouter.KEY_RETURN_ORIGIN, this.isReturnOrigin).putString(AccountRouter.KEY_IS_BOTTOM_SHEET_LOGIN, this.isBottomSheetLogin ? "1" : "0").putString(AccountRouter.KEY_BOTTOM_SHEET_TITLE, this.bottomSheetTitle).putString(AccountRouter.KEY_BOTTOM_SHEET_SUBTITLE, this.bottomSheetSubtitle).putString(AccountRouter.KEY_BOTTOM_SHEET_IMAGE, this.bottomSheetImage).putString(AccountRouter.KEY_BOTTOM_SHEET_BG_MAIN_COLOR, this.bottomSheetBgMainColor).putString(AccountRouter.KEY_BOTTOM_SHEET_AUTO_CLOSE, this.bottomSheetAutoClose ? "1" : "0").toBunddle();
    }
}

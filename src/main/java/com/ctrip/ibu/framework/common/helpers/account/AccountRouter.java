/*
 * Opens account pages through Router.goTo, always naming the "account" module, a page string, an
 * optional Bundle and an optional callback. Callers build a LoginBundle, RegisterBundle or
 * GuestToMemberBundle. The matching private toBundle overload turns it into the Bundle, or into
 * null when no bundle was given. The string constants are page names and Bundle keys. Several
 * bundle writers use the same literals directly, so a key value changed here must be changed there
 * too. Each method first offers the call to PatchProxy as a static call (null instance, static
 * flag true) and returns early when a redirect handles it.
 */
package com.ctrip.ibu.framework.common.helpers.account;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AccountRouter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * KEY_ACCOUNT, KEY_REF_URL, KEY_SOURCE and KEY_MODULE_NAME equal literals that the bundle
     * classes write directly rather than through these constants.
     */
    public static final String KEY_ACCOUNT = "keyAccount";
    public static final String KEY_BOTTOM_SHEET_AUTO_CLOSE = "autoClose";
    public static final String KEY_BOTTOM_SHEET_BG_MAIN_COLOR = "bottomSheetBgMainColor";
    public static final String KEY_BOTTOM_SHEET_IMAGE = "bottomSheetImage";
    public static final String KEY_BOTTOM_SHEET_SUBTITLE = "bottomSheetSubtitle";
    public static final String KEY_BOTTOM_SHEET_TITLE = "bottomSheetTitle";
    public static final String KEY_BUSINESS_TYPE = "keyBusinessType";
    public static final String KEY_GUEST_TEXT = "guestText";
    public static final String KEY_IS_BOTTOM_SHEET_LOGIN = "isBottomSheetLogin";
    public static final String KEY_MODULE_NAME = "moduleName";
    public static final String KEY_PAGE_ID = "pageId";
    public static final String KEY_PVID = "pvid";
    public static final String KEY_REF_URL = "keyRefUrl";
    public static final String KEY_RETURN_ORIGIN = "keyReturnOrigin";
    public static final String KEY_SHOW_GUEST_BOOK = "keyShowGuestBook";
    public static final String KEY_SHOW_REGISTER = "keyShowRegister";
    public static final String KEY_SOURCE = "keySource";
    public static final String KEY_TITLE = "title";
    /**
     * PAGE_GUEST_TO_MEMBER is not the page that guestToMember opens; that method sends
     * "turnRight", which is the value of PAGE_TURN_RIGHT.
     */
    public static final String PAGE_GUEST_TO_MEMBER = "guestToMember";
    public static final String PAGE_LOGIN = "login";
    public static final String PAGE_LOGIN_IN = "loginIn";
    public static final String PAGE_REGISTER = "register";
    public static final String PAGE_RESET_PASSWORD = "resetPassword";
    public static final String PAGE_TURN_RIGHT = "turnRight";

    /**
     * Equivalent to toLogin with a null LoginBundle, so the login page opens with null extras and
     * this callback.
     */
    @Deprecated
    public static void toLogin(Context context, IRouterCallBack iRouterCallBack) {
        toLogin(context, (LoginBundle) null, iRouterCallBack);
    }

    /**
     * Opens PAGE_LOGIN_IN ("loginIn"), not PAGE_LOGIN; a null loginBundle reaches Router.goTo as a
     * null Bundle.
     */
    public static void toLogin(Context context, LoginBundle loginBundle, IRouterCallBack iRouterCallBack) {
        if (PatchProxy.proxy(new Object[]{context, loginBundle, iRouterCallBack}, null, changeQuickRedirect, true, 13507,
                new Class[]{Context.class, LoginBundle.class, IRouterCallBack.class}).isSupported) {
            return;
        }
        Router.goTo(context, "account", PAGE_LOGIN_IN, toBundle(loginBundle), iRouterCallBack);
    }

    /**
     * Convenience form with no callback. The cast on null only labels the argument, since just one
     * three-argument toLogin exists.
     */
    public static void toLogin(Context context, LoginBundle loginBundle) {
        if (PatchProxy.proxy(new Object[]{context, loginBundle}, null, changeQuickRedirect, true, 13506,
                new Class[]{Context.class, LoginBundle.class}).isSupported) {
            return;
        }
        toLogin(context, loginBundle, (IRouterCallBack) null);
    }

    /**
     * Opens PAGE_REGISTER with the Bundle built from registerBundle, or with null when
     * registerBundle is null.
     */
    public static void toRegister(Context context, RegisterBundle registerBundle, IRouterCallBack iRouterCallBack) {
        if (PatchProxy.proxy(new Object[]{context, registerBundle, iRouterCallBack}, null, changeQuickRedirect, true, 13505,
                new Class[]{Context.class, RegisterBundle.class, IRouterCallBack.class}).isSupported) {
            return;
        }
        Router.goTo(context, "account", PAGE_REGISTER, toBundle(registerBundle), iRouterCallBack);
    }

    public static void toRegister(Context context, RegisterBundle registerBundle) {
        if (PatchProxy.proxy(new Object[]{context, registerBundle}, null, changeQuickRedirect, true, 13504,
                new Class[]{Context.class, RegisterBundle.class}).isSupported) {
            return;
        }
        toRegister(context, registerBundle, (IRouterCallBack) null);
    }

    /**
     * Routes to "turnRight". The null test here yields the same null Bundle that toBundle would
     * return for a null argument.
     */
    public static void guestToMember(Context context, GuestToMemberBundle guestToMemberBundle, IRouterCallBack iRouterCallBack) {
        if (PatchProxy.proxy(new Object[]{context, guestToMemberBundle, iRouterCallBack}, null, changeQuickRedirect, true, 13508,
                new Class[]{Context.class, GuestToMemberBundle.class, IRouterCallBack.class}).isSupported) {
            return;
        }
        Router.goTo(context, "account", "turnRight", guestToMemberBundle == null ? null : toBundle(guestToMemberBundle), iRouterCallBack);
    }

    /**
     * Three private overloads share this name, so a bare null argument would be ambiguous. Every
     * caller passes a typed variable, which selects the overload at compile time.
     */
    @Nullable
    private static Bundle toBundle(@Nullable LoginBundle loginBundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loginBundle}, null, changeQuickRedirect, true, 13509,
                new Class[]{LoginBundle.class});
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Null in gives null out. Otherwise the bundle builds its own Bundle, so which keys are
        // sent is decided in LoginBundle.
        return loginBundle == null ? null : loginBundle.toBundle();
    }

    @Nullable
    private static Bundle toBundle(@Nullable RegisterBundle registerBundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{registerBundle}, null, changeQuickRedirect, true, 13510,
                new Class[]{RegisterBundle.class});
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        return registerBundle == null ? null : registerBundle.toBundle();
    }

    @Nullable
    private static Bundle toBundle(@Nullable GuestToMemberBundle guestToMemberBundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{guestToMemberBundle}, null, changeQuickRedirect, true, 13511,
                new Class[]{GuestToMemberBundle.class});
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        return guestToMemberBundle == null ? null : guestToMemberBundle.toBundle();
    }
}

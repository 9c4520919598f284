/*
 * Routes a jump request, made of a jump type, a target url and a source tag, to a screen. The
 * targets are the main activity, a no-title web page, an RN page, a native route or an external
 * view intent, and sign-in comes first when a logged-out user targets a page on the login-required
 * list. The int goTo turns the type into a string and hands off to the string goTo. That method
 * handles types 3 to 6 and -1 itself and passes any other type to compatibilityOld for legacy
 * handling. Login checks use a fixed list of page names: native urls must match an entry exactly,
 * while RN urls containing "&" are matched by substring on two order-detail names. The
 * notification helpers either build a main-activity PendingIntent from a deeplink or start the
 * main activity with the deeplink as an extra.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.TPRouter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 *  activity's jump function
 */
public class JumpUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Of these source tags, compatibilityOld reacts only to SOURCE_BANNER_ACCOUNT.
     */
    public static final String SOURCE_BANNER_ACCOUNT = "banner_account";
    public static final String SOURCE_BANNER_INDEX = "banner_index";
    public static final String SOURCE_MESSAGE = "message";
    public static final String SOURCE_NOTIFICATION = "notification";
    public static final String SOURCE_ACTIVITY_DIALOG = "activity_dialog";
    /**
     * Separator in the sign-in source string built as jumpType + AT + url, for example
     * "5@TPCouponListPage".
     */
    public static final String AT = "@";

    // 新的跳转类型
    public static final int JUMP_TYPE_NONE = -1; // 不跳转
    /**
     * The legacy types 0 to 2 match none of goTo's string branches, so they fall through to
     * compatibilityOld.
     */
    public static final int JUMP_TYPE_OLD_MAIN = 0;
    public static final int JUMP_TYPE_OLD_H5 = 1;
    public static final int JUMP_TYPE_OLD_PROMOTION = 2;
    public static final int JUMP_TYPE_OLD_EVENT_DIALOG = 2; // 活动弹窗 和页面推荐 的 跳转Type 已经 兼容成 一样的了

    /**
     * goTo compares these as the strings "3" to "6", and it matches JUMP_TYPE_NONE as "-1".
     */
    public static final int JUMP_TYPE_H5 = 3;
    public static final int JUMP_TYPE_RN = 4;
    public static final int JUMP_TYPE_NATIVE = 5;
    public static final int JUMP_TYPE_ONELINK = 6;

    /**
     * Converts the type to its decimal string, so 4 becomes "4". All dispatching happens in the
     * string overload.
     */
    public static void goTo(Activity activity, int jumpType, String url, String source) {
        AppMethodBeat.i(70342);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(jumpType), url, source}, null, changeQuickRedirect, true, 9217, new Class[]{Activity.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70342);
            return;
        }
        goTo(activity, jumpType + "", url, source
        );
        AppMethodBeat.o(70342);
    }

    /**
     * Handles legacy jump types. From the account banner, only type 2 navigates; from any other
     * source, the page opens whatever the type. "TPGarvoriaPage" opens the garvoria purchase page,
     * and any other url opens as a no-title web page. Exceptions are swallowed, so a failed legacy
     * jump does nothing.
     */
    private static void compatibilityOld(Activity activity, String _jumpType, String url, String source) {
        AppMethodBeat.i(70344);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, _jumpType, url, source}, null, changeQuickRedirect, true, 9219, new Class[]{Activity.class, String.class, String.class, String.class}, Void.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70344);
            return;
        }

        // The only caller is goTo, which has already sent empty urls to the main page, so url is
        // non-empty in the else branch.
        try {
            if (SOURCE_BANNER_ACCOUNT.equalsIgnoreCase(source) && !CommonUtils.isEmptyOrNull(_jumpType)) {
                // parseInt throws on a non-numeric type such as "abc". The empty catch below
                // absorbs the exception, so nothing opens.
                if (Integer.parseInt(_jumpType) == 2) {// 旧代码的逻辑
                    if (!CommonUtils.isEmptyOrNull(url)) {
                        if (url.equalsIgnoreCase("TPGarvoriaPage")) {
                            //底卡购买页
                            TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
                        } else {
                            ActivityPalHelper.showNoTitleJsNativeActivity(activity, url);
                        }
                    }
                }
            } else {
                if (url.equalsIgnoreCase("TPGarvoriaPage")) {
                    TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
                } else {
                    ActivityPalHelper.showNoTitleJsNativeActivity(activity, url);
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70344);
    }

    /**
     * Empty type or url opens the main page; "0" opens the main page, "1" a web page, and "2" the
     * coupon list. For "2", a logged-out user whose url is on the login-required list goes to
     * sign-in first. Every handled case returns false, and true is returned only for any other
     * non-empty type.
     */
    private static boolean compatibilityOldBGNotification(Activity activity, String jumpType, String url) {
        AppMethodBeat.i(70346);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, jumpType, url}, null, changeQuickRedirect, true, 9221, new Class[]{Activity.class, String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70346);
            return (boolean) result.result;
        }

        if (CommonUtils.isEmptyOrNull(jumpType) || CommonUtils.isEmptyOrNull(url)) {
            ActivityPalHelper.showMainActivity(activity);
        } else {
            if ("0".equalsIgnoreCase(jumpType)) { // main page
                ActivityPalHelper.showMainActivity(activity);
            } else if ("1".equalsIgnoreCase(jumpType)) { // h5 page
                ActivityPalHelper.showNoTitleJsNativeActivity(activity, url);
            } else if ("2".equalsIgnoreCase(jumpType)) { // 站内优惠券列表
                if (isNeedLogin(url) && !Login.isLogin()) {
                    TPLocalSignInModel model = new TPLocalSignInModel();
                    model.setSource(jumpType + AT + url);
                    RouterHelper.goTo_SignIn_Index(activity, model);
                } else {
                    // 处理页面跳转
                    TrainCRNRouter.gotoCRNCouponListPage();
                }
            } else { // 表示新接口，需要会掉回来，重新处理
                AppMethodBeat.o(70346);
                return true;
            }
        }
        AppMethodBeat.o(70346);
        return false;
    }

    /**
     * Builds a new list on each call. The callers compare entries by exact string equality, and
     * one entry is a path rather than a page name.
     */
    private static List<String> getNeedLoginList() {
        AppMethodBeat.i(70348);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9223, new Class[0], List.class);
        if (result.isSupported) {
            AppMethodBeat.o(70348);
            return (List) result.result;
        }

        List<String> needLoginList = new ArrayList<>();
        needLoginList.add("TPInvitesFriendPage");
        needLoginList.add("TPGarvoriaOrderListPage");
        needLoginList.add("TPPalStoreOrderListPage");
        needLoginList.add("TPCouponListPage");
        needLoginList.add("/common/TPEditUserInfoActivity");
        needLoginList.add("TPSplitOrderDetailPage");
        needLoginList.add("TPNormalOrderDetailPage");
        needLoginList.add("TPPallerPage");
        AppMethodBeat.o(70348);
        return needLoginList;
    }

    /**
     * Uses an exact, case-sensitive match, so a url with extra text such as "TPCouponListPage?x=1"
     * is not treated as needing login.
     */
    private static boolean isNeedLogin(String page) {// 判断 是否 需要登录
        AppMethodBeat.i(70349);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page}, null, changeQuickRedirect, true, 9224, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70349);
            return (boolean) result.result;
        }

        boolean needLogin = getNeedLoginList().contains(page);
        AppMethodBeat.o(70349);
        return needLogin;
    }

    // 判断 RN 的 特殊页面 是否 需要登录
    private static boolean isRNPageNeedLogin(String page) {
        AppMethodBeat.i(70350);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page}, null, changeQuickRedirect, true, 9225, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70350);
            return (boolean) result.result;
        }

        boolean needLogin;
        // For a url containing "&", only the two order-detail pages are detected, by substring.
        // For example, "TPNormalOrderDetailPage&orderId=1" needs login, while
        // "TPCouponListPage&x=1" does not. Urls without "&" use the exact list match.
        if (page.contains("&")) {
            needLogin = page.contains("TPNormalOrderDetailPage") || page.contains("TPSplitOrderDetailPage");
        } else {
            needLogin = getNeedLoginList().contains(page);
        }
        AppMethodBeat.o(70350);
        return needLogin;
    }

    /**
     * The target activity and the intent flags are chosen by TPBusObjectHelper from the deeplink.
     */
    public static PendingIntent onFGNotificationGoTo(final Context context, final String deeplinkUrl) {
        AppMethodBeat.i(70347);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, deeplinkUrl}, null, changeQuickRedirect, true, 9222, new Class[]{Context.class, String.class}, PendingIntent.class);
        if (result.isSupported) {
            AppMethodBeat.o(70347);
            return (PendingIntent) result.result;
        }

        PendingIntent pendingIntent = TPBusObjectHelper.getMainActivityPendingIntent(context, deeplinkUrl);
        AppMethodBeat.o(70347);
        return pendingIntent;
    }

    /**
     * Starts "/common/MainActivity" through TPRouter with the deeplink in the "deeplinkUrl" extra,
     * and does no dispatching of its own.
     */
    public static void onBGClickNotification(Activity activity, String deeplinkUrl) {
        AppMethodBeat.i(70345);
        if (PatchProxy.proxy(new Object[]{activity, deeplinkUrl}, null, changeQuickRedirect, true, 9220, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70345);
            return;
        }
        TPRouter.with(activity)
                .target("/common/MainActivity")
                .put("deeplinkUrl", deeplinkUrl)
                .start();
        AppMethodBeat.o(70345);
    }


    /**
     * Compares type strings case-insensitively. An unknown or legacy type, including null, goes to
     * compatibilityOld. Any exception thrown while routing falls back to the main page, for
     * example the one startActivity throws when no app handles a view intent.
     */
    public static void goTo(Activity activity, String jumpType, String url, String source) {
        AppMethodBeat.i(70343);
        if (PatchProxy.proxy(new Object[]{activity, jumpType, url, source}, null, changeQuickRedirect, true, 9218, new Class[]{Activity.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70343);
            return;
        }

        try {
            // An empty url opens the main page whatever the type, even "-1".
            if (CommonUtils.isEmptyOrNull(url)) {
                ActivityPalHelper.showMainActivity(activity);
                AppMethodBeat.o(70343);
                return;
            }

            if ("6".equalsIgnoreCase(jumpType)) { // oneLink JumpType
                // The system resolves the uri to whichever app handles it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                activity.startActivity(intent);
            } else if ("3".equalsIgnoreCase(jumpType)) { // h5 page
                ActivityPalHelper.showNoTitleJsNativeActivity(activity, url);
            } else if ("4".equalsIgnoreCase(jumpType)) { // RN page
                // A logged-out user is sent to sign-in, with a source such as
                // "4@TPNormalOrderDetailPage&orderId=1".
                if (isRNPageNeedLogin(url) && !Login.isLogin()) {
                    TPLocalSignInModel model = new TPLocalSignInModel();
                    model.setSource(jumpType + AT + url);
                    RouterHelper.goTo_SignIn_Index(activity, model);
                } else {
                    TrainCRNRouter.gotoCRNPageWithParams(url);
                }
            } else if ("5".equalsIgnoreCase(jumpType)) { // native page
                // The main page is matched case-insensitively before the login check, so it never
                // requires sign-in.
                if ("/common/MainActivity".equalsIgnoreCase(url)) { // main page
                    ActivityPalHelper.showMainActivity(activity);
                } else { // 其它 native 页面
                    if (isNeedLogin(url) && !Login.isLogin()) {
                        TPLocalSignInModel model = new TPLocalSignInModel();
                        model.setSource(jumpType + AT + url);
                        RouterHelper.goTo_SignIn_Index(activity, model);
                    } else {
                        // Any other native url is passed to RouterHelper.goTo as a route path.
                        RouterHelper.goTo(url);
                    }
                }
            } else if ("-1".equalsIgnoreCase(jumpType)) { // 不跳转
                // do nothing
            } else { // 新接口之前的接口处理
                JumpUtils.compatibilityOld(activity, jumpType, url, source);
            }
        } catch (Exception e) {
            ActivityPalHelper.showMainActivity(activity);
        }
        AppMethodBeat.o(70343);
    }
}

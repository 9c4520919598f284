/*
 * Routes a jump request, given as a type code and a target string, to a web page, a CRN page, a
 * native activity or the main screen. It can start the destination now from an Activity or build a
 * PendingIntent for a notification. The int goTo turns its type into a string and defers to the
 * string goTo, which handles types 3, 4 and 5 and passes other types except -1 to
 * compatibilityOld. onBGClickNotification first lets compatibilityOldBGNotification take types 0,
 * 1 and 2, and falls through to goTo only when it returns true. Each method first asks ASMUtils
 * for an interface under its own index; if one is returned, the arguments go to its accessFunc and
 * the local body is skipped.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.language.activity.TPLanguageActivity;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.TPEditUserInfoActivity;
import com.eltatro.train.activity.TPNotificationJumpToRNActivity;
import com.eltatro.train.activity.TPSignInIndexActivity;
import com.eltatro.train.activity.TrainAboutUsActivity;
import com.eltatro.train.activity.TrainAllHistoryOrderActivity;
import com.eltatro.train.activity.TrainLoginActivity;
import com.eltatro.train.activity.TrainRegisterActivity;
import com.eltatro.train.activity.TrainSetPasswordActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.local.TPLocalJumpModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the class keeps no state; the lookup tables below are rebuilt on
 * every call.
 */
public class JumpUtils {

    /**
     * Legacy type codes; compatibilityOld compares against JUMP_TYPE_OLD_EVENT_DIALOG, and since
     * PROMOTION has the same value 2, both names select the same jumps.
     */
    public final static int JUMP_TYPE_OLD_MAIN             = 0;
    public final static int JUMP_TYPE_OLD_H5               = 1;
    public final static int JUMP_TYPE_OLD_PROMOTION        = 2;
    public final static int JUMP_TYPE_OLD_EVENT_DIALOG     = 2;

    /**
     * Current type codes; the routing methods compare against the strings "3", "4", "5" and "-1"
     * rather than these constants.
     */
    public final static int JUMP_TYPE_H5     = 3;
    public final static int JUMP_TYPE_RN     = 4;
    public final static int JUMP_TYPE_NATIVE = 5;
    public final static int JUMP_TYPE_NONE   = -1;

    /**
     * Source tags for the source argument of goTo; only SOURCE_BANNER_ACCOUNT changes routing, in
     * compatibilityOld, and onBGClickNotification always passes SOURCE_NOTIFICATION.
     */
    public final static String SOURCE_BANNER_INDEX   = "banner_index";
    public final static String SOURCE_BANNER_ACCOUNT = "banner_account";
    public final static String SOURCE_NOTIFICATION   = "notification";
    public final static String SOURCE_MESSAGE        = "message";

    public final static String SOURCE_ACTIVITY_DIALOG = "activity_dialog";

    /**
     * Separator in the sign-in source string, e.g. type "4" and target "TPCouponListPage" give
     * "4@TPCouponListPage".
     */
    public final static String AT = "@";

    public static void goTo(Activity activity, int jumpType, String jumpTarget, String source) {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 1) != null) {
            ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 1)
                    .accessFunc(1, new Object[]{activity, new Integer(jumpType), jumpTarget, source}, null);
            return;
        }
        // String concatenation turns e.g. 4 into "4", so the int and string overloads route
        // identically.
        goTo(activity, jumpType + "", jumpTarget, source);
    }

    /**
     * Starts the destination at once; the empty-target check runs before any type check, so even
     * type "-1" with no target opens the main screen.
     */
    public static void goTo(Activity activity, String jumpType, String jumpTarget, String source) {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 2) != null) {
            ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 2)
                    .accessFunc(2, new Object[]{activity, jumpType, jumpTarget, source}, null);
            return;
        }
        try {
            if ((CommonUtils.isEmptyOrNull(jumpTarget))) {
                // isCurrentAppTop on MainActivity.instance picks the helper: showMainActivity when
                // it is false, showMainActivityEx when it is true.
                if (!AppUtil.isCurrentAppTop(MainActivity.instance)) {
                    ActivityPalHelper.showMainActivity(activity);
                    return;
                } else {
                    ActivityPalHelper.showMainActivityEx(activity);
                    return;
                }
            }

            // Matching is case-insensitive, but the codes are digits, so only "3", "4", "5" and
            // "-1" are handled here; "0" to "2" or a non-number go to compatibilityOld.
            if ("3".equalsIgnoreCase(jumpType)) {
                ActivityPalHelper.showNoTitleJsNativeActivity(activity, jumpTarget);

            } else if ("4".equalsIgnoreCase(jumpType)) {
                // A logged-out user asking for a target in getNeedLoginList goes to the sign-in
                // index instead; contains uses equals, so a target differing only in case is not
                // gated.
                if (getNeedLoginList().contains(jumpTarget) && !Login.isLogin()) {
                    TPLocalSignInModel signInModel = new TPLocalSignInModel();
                    signInModel.setSource(jumpType + AT + jumpTarget);
                    RouterHelper.goTo_SignIn_Index(activity, signInModel);
                } else {
                    TrainCRNRouter.gotoCRNPage(jumpTarget);
                }

            } else if ("5".equalsIgnoreCase(jumpType)) {
                // The main-activity path is checked before the login gate and the router, and uses
                // the same top-of-app choice as an empty target.
                if ("/app/MainActivity".equalsIgnoreCase(jumpTarget)) {
                    if (AppUtil.isCurrentAppTop(MainActivity.instance)) {
                        ActivityPalHelper.showMainActivityEx(activity);
                    }else {
                        ActivityPalHelper.showMainActivity(activity);
                    }
                } else if (getNeedLoginList().contains(jumpTarget) && !Login.isLogin()) {
                    TPLocalSignInModel signInModel = new TPLocalSignInModel();
                    signInModel.setSource(jumpType + AT + jumpTarget);
                    RouterHelper.goTo_SignIn_Index(activity, signInModel);
                } else {
                    // Any other native path, including ones absent from getJUMPNativeMap, is
                    // handed to RouterHelper; that map is used only for notification intents.
                    RouterHelper.goTo(jumpTarget);
                }

            } else if (!"-1".equalsIgnoreCase(jumpType)) {
                compatibilityOld(activity, jumpType, jumpTarget, source);
            }

        } catch (Exception e) {
            // Any exception thrown while routing falls back to the main screen with the same
            // top-of-app choice.
            if (AppUtil.isCurrentAppTop(MainActivity.instance)) {
                ActivityPalHelper.showMainActivityEx(activity);
            }else {
                ActivityPalHelper.showMainActivity(activity);
            }
        }
    }

    /**
     * 兼容旧版的跳转类型
     */
    private static void compatibilityOld(Activity activity, String jumpType, String jumpTarget, String source) {
        // In the legacy scheme, the garvoria page name opens the CRN garvoria purchase page and
        // any other target is treated as a web address.
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 3) != null) {
            ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 3)
                    .accessFunc(3, new Object[]{activity, jumpType, jumpTarget, source}, null);
            return;
        }
        try {

            // Account-banner jumps act only for type 2 with a non-empty target; all others return
            // here unopened, and a non-numeric type makes parseInt throw into the empty catch, so
            // nothing opens.
            if (SOURCE_BANNER_ACCOUNT.equalsIgnoreCase(source) && !CommonUtils.isEmptyOrNull(jumpType)) {
                if (Integer.parseInt(jumpType) == JUMP_TYPE_OLD_EVENT_DIALOG && !CommonUtils.isEmptyOrNull(jumpTarget)) {
                    if (jumpTarget.equalsIgnoreCase("TPGarvoriaPage")) {
                        TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
                    } else {
                        ActivityPalHelper.showNoTitleJsNativeActivity(activity, jumpTarget);
                    }
                }
                return;
            }

            // goTo reaches this only with a non-empty target, since it returns early on an empty
            // one.
            if (jumpTarget.equalsIgnoreCase("TPGarvoriaPage")) {
                TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
            } else {
                ActivityPalHelper.showNoTitleJsNativeActivity(activity, jumpTarget);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 后台接收notification后处理跳转的页面
     */
    public static void onBGClickNotification(Activity activity, String jumpType, String jumpTarget) {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 4) != null) {
            ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 4)
                    .accessFunc(4, new Object[]{activity, jumpType, jumpTarget}, null);
            return;
        }
        // A false result means compatibilityOldBGNotification already handled the jump, so goTo
        // runs only for other types, e.g. "4" or "5".
        if (!compatibilityOldBGNotification(activity, jumpType, jumpTarget)) {
            return;
        }
        goTo(activity, jumpType, jumpTarget, SOURCE_NOTIFICATION);
    }

    /**
     * Handles the legacy notification types and returns whether the caller still has to route; an
     * empty type or target opens the main screen with showMainActivity, without the top-of-app
     * check goTo makes.
     */
    private static boolean compatibilityOldBGNotification(Activity activity, String jumpType, String jumpTarget) {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 5) != null) {
            return (Boolean) ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 5)
                    .accessFunc(5, new Object[]{activity, jumpType, jumpTarget}, null);
        }
        if (CommonUtils.isEmptyOrNull(jumpType) || CommonUtils.isEmptyOrNull(jumpTarget)) {
            ActivityPalHelper.showMainActivity(activity);
            return false;
        }
        if ("0".equalsIgnoreCase(jumpType)) {
            ActivityPalHelper.showMainActivity(activity);
            return false;
        } else if ("1".equalsIgnoreCase(jumpType)) {
            ActivityPalHelper.showNoTitleJsNativeActivity(activity, jumpTarget);
            return false;
        } else if ("2".equalsIgnoreCase(jumpType)) {
            // Type 2 uses jumpTarget only for the login check and otherwise always opens the CRN
            // coupon list.
            if (getNeedLoginList().contains(jumpTarget) && !Login.isLogin()) {
                TPLocalSignInModel signInModel = new TPLocalSignInModel();
                signInModel.setSource(jumpType + AT + jumpTarget);
                RouterHelper.goTo_SignIn_Index(activity, signInModel);
            } else {
                TrainCRNRouter.gotoCRNCouponListPage();
            }
            return false;
        }
        // Other types such as "3" or "-1" are left to goTo, where "-1" with a target opens
        // nothing.
        return true;
    }

    /**
     * 前台接收notification后生成PendingIntent
     */
    public static PendingIntent onFGNotificationGoTo(Context context, String jumpType, String jumpTarget) {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 6) != null) {
            return (PendingIntent) ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 6)
                    .accessFunc(6, new Object[]{context, jumpType, jumpTarget}, null);
        }
        // Builds, without navigating, the PendingIntent a foreground notification fires; every
        // branch returns one, types 1 and 3 both give a web view, and unknown types fall back to
        // MainActivity.
        if ("0".equalsIgnoreCase(jumpType)) {
            return goTo(context, MainActivity.class);

        } else if ("1".equalsIgnoreCase(jumpType)) {
            return ActivityPalHelper.goToWebViewByNotification(context, jumpTarget);

        } else if ("2".equalsIgnoreCase(jumpType)) {
            // Same login gate as goTo, but it returns a PendingIntent for the sign-in index
            // instead of navigating.
            if (getNeedLoginList().contains(jumpTarget) && !Login.isLogin()) {
                TPLocalSignInModel signInModel = new TPLocalSignInModel();
                signInModel.setSource(jumpType + AT + jumpTarget);
                return RouterHelper.goTo_SignIn_IndexByNotification(context, signInModel);
            }
            // Type 2 always targets "TPCouponListPage"; the model travels as a Serializable extra
            // under the key "localJumpModel".
            TPLocalJumpModel jumpModel = new TPLocalJumpModel();
            jumpModel.setType(jumpType);
            jumpModel.setUrl("TPCouponListPage");
            Bundle bundle = new Bundle();
            bundle.putSerializable("localJumpModel", jumpModel);
            return goTo(context, TPNotificationJumpToRNActivity.class, bundle);

        } else if ("3".equalsIgnoreCase(jumpType)) {
            return ActivityPalHelper.goToWebViewByNotification(context, jumpTarget);

        } else if ("4".equalsIgnoreCase(jumpType)) {
            if (getNeedLoginList().contains(jumpTarget) && !Login.isLogin()) {
                TPLocalSignInModel signInModel = new TPLocalSignInModel();
                signInModel.setSource(jumpType + AT + jumpTarget);
                return RouterHelper.goTo_SignIn_IndexByNotification(context, signInModel);
            }
            TPLocalJumpModel jumpModel = new TPLocalJumpModel();
            jumpModel.setType(jumpType);
            // Type 4 carries jumpTarget itself as the CRN page in the same model and key as type
            // 2.
            jumpModel.setUrl(jumpTarget);
            Bundle bundle = new Bundle();
            bundle.putSerializable("localJumpModel", jumpModel);
            return goTo(context, TPNotificationJumpToRNActivity.class, bundle);
        } else if ("5".equalsIgnoreCase(jumpType)) {
            if (getNeedLoginList().contains(jumpTarget) && !Login.isLogin()) {
                TPLocalSignInModel signInModel = new TPLocalSignInModel();
                signInModel.setSource(jumpType + AT + jumpTarget);
                return RouterHelper.goTo_SignIn_IndexByNotification(context, signInModel);
            }
            // An unknown path such as "/app/Other" gives null and opens MainActivity, since this
            // branch has no RouterHelper call.
            Class<?> nativeClass = getJUMPNativeMap().get(jumpTarget);
            return goTo(context, nativeClass != null ? nativeClass : MainActivity.class);
        } else if ("-1".equalsIgnoreCase(jumpType)) {
            return goTo(context, MainActivity.class);
        }
        return goTo(context, MainActivity.class);
    }

    private static PendingIntent goTo(Context context, Class<?> destClass) {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 7) != null) {
            return (PendingIntent) ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 7)
                    .accessFunc(7, new Object[]{context, destClass}, null);
        }
        Intent intent = new Intent(context, destClass);
        // CLEAR_TOP makes an instance of the destination already in the task come forward,
        // finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Notification intents without extras share request code 1. PendingIntents are matched by component
        // and action, not extras, so with FLAG_UPDATE_CURRENT a newer one for the same activity
        // replaces the extras of an earlier one that is still pending.
        return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent goTo(Context context, Class<?> destClass, Bundle bundle) {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 8) != null) {
            return (PendingIntent) ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 8)
                    .accessFunc(8, new Object[]{context, destClass, bundle}, null);
        }
        Intent intent = new Intent(context, destClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The request code is the time in milliseconds cast to int, so intents built in different
        // milliseconds stay separate PendingIntents with their own jump models; two built in the
        // same millisecond match, and FLAG_UPDATE_CURRENT gives the earlier one the later extras.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Path-to-activity table for type 5 notifications; keys must equal jumpTarget exactly, since
     * HashMap lookup is case-sensitive.
     */
    private static Map<String, Class<?>> getJUMPNativeMap() {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 9) != null) {
            return (Map) ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 9)
                    .accessFunc(9, new Object[0], null);
        }
        Map<String, Class<?>> map = new HashMap<>();
        map.put("/app/MainActivity", MainActivity.class);
        map.put("/app/TPSignInIndexActivity", TPSignInIndexActivity.class);
        map.put("/app/TrainLoginActivity", TrainLoginActivity.class);
        map.put("/app/TrainRegisterActivity", TrainRegisterActivity.class);
        map.put("/app/TrainAboutUsActivity", TrainAboutUsActivity.class);
        map.put("/app/TPEditUserInfoActivity", TPEditUserInfoActivity.class);
        map.put("/app/TrainSetPasswordActivity", TrainSetPasswordActivity.class);
        map.put("/app/TrainAllHistoryOrderActivity", TrainAllHistoryOrderActivity.class);
        map.put("/app/TPLanguageActivity", TPLanguageActivity.class);
        return map;
    }

    /**
     * Targets that need a logged-in user, mixing CRN page names and native activity paths so one
     * list serves types 2, 4 and 5.
     */
    private static List<String> getNeedLoginList() {
        if (ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 10) != null) {
            return (List) ASMUtils.getInterface("0399c98a97b99e05853953bdc32ead7d", 10)
                    .accessFunc(10, new Object[0], null);
        }
        List<String> list = new ArrayList<>();
        list.add("TPInvitesFriendPage");
        list.add("TPGarvoriaOrderListPage");
        list.add("TPPalStoreOrderListPage");
        list.add("TPCouponListPage");
        list.add("/app/TPEditUserInfoActivity");
        list.add("/app/TrainSetPasswordActivity");
        return list;
    }
}

/*
 * Decides where the app goes after a successful sign-in, based on a key naming where the sign-in
 * started. A null or empty key goes back to the main screen. Fixed keys post EventBus or
 * JavaReactEventSender notices and unwind the activity stack to a CRNBaseActivity or to the main
 * screen. Any other key of the form type@target opens a CRN page or a routed native page. The
 * activity passed in is usually finished, but not in every branch.
 */
package com.eltatro.train.help;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.base.crn.help.JavaReactEventSender;
import com.eltatro.train.activity.TPSignInIndexActivity;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.event.TPXProductEvent;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train_v2.router.RouterHelper;

import ctrip.android.reactnative.CRNBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class TPLoginHelper {

    public static void onLoginSuccess(final Activity activity, String key) {
        if (ASMUtils.getInterface("73358962fcaf52b1bc8e30ffc007afd8", 1) != null) {
            ASMUtils.getInterface("73358962fcaf52b1bc8e30ffc007afd8", 1).accessFunc(1, new Object[]{activity, key}, null);
            return;
        }
        // CommonUtils.isEmptyOrNull is checked before the switch, because a switch on a null
        // String would throw.
        if (CommonUtils.isEmptyOrNull(key)) {
            // The argument 2 is passed on to ActivityPalHelper as it stands; the same call is used
            // for the redeem case below.
            ActivityPalHelper.showOtherMainActivity(activity, 2);
            activity.finish();
            return;
        }
        switch (key) {
            case "activitys":
                EventBus.getDefault().post("Login");
                ActivityPalHelper.showNoTitleJsNativeActivity(activity, "");
                activity.finish();
                break;
            case "pal_store_index":
                JavaReactEventSender.sendPalStoreIndexLoginSuccess();
                // Pops activities down to the nearest CRNBaseActivity before finishing this one,
                // so the React Native page that asked for the login is shown again after receiving
                // the event.
                ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                activity.finish();
                break;
            case "login_common_crn":
                JavaReactEventSender.sendCommonCRNLoginSuccess();
                // Unlike the other cases, the activity is not finished here; the unwinding is left
                // to finishToCRNActivity.
                PalApplication.getInstance().finishToCRNActivity();
                break;
            case "login_home_redeem":
                // The stored clipboard text is reset to an empty string before the main screen is
                // shown.
                LocalStoreUtils.setLastClipboardText("");
                ActivityPalHelper.showOtherMainActivity(activity, 2);
                activity.finish();
                break;
            case "pal_store_detail":
                JavaReactEventSender.sendPalStoreDetailLoginSuccess();
                ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                activity.finish();
                break;
            case "uk_book_product":
                JavaReactEventSender.sendEvent_XProductLoginSuccess();
                EventBus.getDefault().post(new TPXProductEvent("event_book_xproduct_login"));
                ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                activity.finish();
                break;
            default:
                // "<openType>@<target>": 4 opens a CRN page, 5 routes to a native page
                if (key.contains("@")) {
                    // Only arrKey[0] and arrKey[1] are used, so "5@/a@b" ends up routing to "/a".
                    String[] arrKey = key.split("@");
                    String openType = arrKey[0];
                    String openWay = arrKey[1];
                    // Types other than 4 and 5 do nothing, and the sign-in activity stays open.
                    if ("4".equalsIgnoreCase(openType)) {
                        TrainCRNRouter.gotoCRNPage(openWay);
                        ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                        activity.finish();
                    } else if ("5".equalsIgnoreCase(openType)) {
                        if ("/app/MainActivity".equalsIgnoreCase(openWay)) {
                            // The main-activity target is handled without routing, and the current
                            // activity is not finished here.
                            ActivityPalHelper.showMainActivity(activity);
                        } else {
                            RouterHelper.goTo(openWay);
                            // TPSignInIndexActivity.instance is finished only when
                            // ApplicationValue still tracks it, so a screen that is already gone
                            // is not closed twice.
                            if (ApplicationValue.getInstance().containsActivity(TPSignInIndexActivity.instance)) {
                                TPSignInIndexActivity.instance.finish();
                            }
                            activity.finish();
                        }
                    }
                }
                break;
        }
    }
}

/*
 * Handles what follows a sign-in or sign-out: it stores or wipes the user's profile, auth, cards
 * and related tables, and posts matching EventBus and CtripEventCenter notifications.
 * onLoginSuccessUpdateUser persists data from the login response. onLoginSuccess announces the
 * login and then picks the next screen from the sign-in model's source string. onLogout sends a
 * server logout without waiting for its reply, clears local state, then posts the logout
 * counterparts of the login events. Every method first lets PatchProxy take over the call, and
 * brackets its work with AppMethodBeat.i and AppMethodBeat.o using one id per method.
 */
package com.eltatro.common.business.account.helper;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.crn.help.JavaReactEventSender;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.db.greendao.entity.TPUser;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.db.greendao.helper.TPUserHelper;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.TPCouponHelper;
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.common.event.TPFavouriteEvent;
import com.eltatro.base.model.event.EventCommonMessage;
import com.eltatro.base.model.event.TPAccountLoginEvent;
import com.eltatro.base.model.event.TPCommonLoginEvent;
import com.eltatro.base.model.event.TPListGetVoucherEvent;
import com.eltatro.base.model.event.TPXProductEvent;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.deeplink.TPModuleRouter;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.web.core.TPH5Container;
import com.eltatro.common.business.account.activity.TPSignInIndexActivity;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.event.TPGuideLoginEvent;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.CRNBaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TPLoginHelper
{
    /**
     * Read by PatchProxy.proxy at the start of each method. When the result isSupported, the
     * method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * loginModel must be non-null, since its source is read at once. The broadcasts run before any
     * routing, so they fire for every source, including sources that match no branch below.
     */
    public static void onLoginSuccess(Activity activity, TPLocalSignInModel loginModel)
    {
        AppMethodBeat.i(73785);
        if (PatchProxy.proxy(new Object[]{activity, loginModel}, null, changeQuickRedirect, true, 12377,
                new Class[]{Activity.class, TPLocalSignInModel.class}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73785);
            return;
        }
        // Each of the three account-login helpers posts a TPAccountLoginEvent with action 1 here;
        // onLogout posts the same events with action 2.
        sendSearchWaterfallEvent(1);
        TPCouponHelper.sendSearchEUCouponTagEvent(activity, 1);
        sendOrderTopIMEvent(1);
        sendFavouriteEvent("Login");
        sendGuideLoginEvent(true, loginModel.getSource());
        CtripEventCenter.getInstance().sendMessage("kLoginSuccessNotification", null);
        TPUserHelper.setLoginSuccessCookie();
        String source = loginModel.getSource();
        // A null or empty source is handled before the switch, because a switch on a null String
        // throws NullPointerException. This path sends the account pop event, shows the main
        // activity with 2 and finishes.
        if (CommonUtils.isEmptyOrNull(source))
        {
            sendAccountPopEvent(1);
            ActivityPalHelper.showOtherMainActivity(activity, 2);
            activity.finish();
            AppMethodBeat.o(73785);
            return;
        }
        switch (source)
        {
            // These three sources pass the source and the register flag to EventBus subscribers.
            // They return through finishActivityTo(MainActivity) without calling finish on this
            // activity directly.
            case "go_login_from_new_customer":
            case "go_login_from_aid_sid":
            case "go_login_from_home_get_coupon_dialog":
                EventBus.getDefault().post(new EventCommonMessage(source, loginModel.isFromRegister()));
                ApplicationValue
                        .getInstance()
                        .finishActivityTo(
                                MainActivity.class);
                AppMethodBeat.o(73785);
                return;

            // Unlike the neighbouring cases, this one does not finish the current activity.
            case "go_login_from_onelink_code":
                EventBus.getDefault().post(new EventCommonMessage(source, loginModel.isFromRegister()));
                ActivityPalHelper.showOtherMainActivity(activity, 2);
                AppMethodBeat.o(73785);
                return;

            case "go_login_from_home_search":
                MaterialToast.showToast(
                        TPI18nUtil.getString(2131765319, new Object[0]));
                ActivityPalHelper.showOtherMainActivity(activity, 0);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            // The voucher event is tagged "Login_Back" with the source and a success flag. The
            // shared back-to-non-main path then closes the sign-in screens.
            case "go_login_from_eutrain_list_push_view":
            case "go_login_from_eutrain_list_bonus_dialog":
            case "go_login_from_bus_list_bonus_dialog":
                TPListGetVoucherEvent event = new TPListGetVoucherEvent().setType("Login_Back").setLoginSource(source).setLoginSuccess(true);
                EventBus.getDefault().post(event);
                onLoginSuccessBackToNotMainNativePage(activity);
                AppMethodBeat.o(73785);
                return;

            case "login_from_account":
                sendAccountPopEvent(1);
                MaterialToast.showToast(
                        TPI18nUtil.getString(2131765319, new Object[0]));
                ActivityPalHelper.showOtherMainActivity(activity, 2);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            case "go_login_from_account_pal_green_view":
                sendAccountPopEvent(1);
                ActivityPalHelper.showOtherMainActivity(activity, 2);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            case "go_login_from_order_list_valid":
            case "go_login_from_order_list_invalid":
                MaterialToast.showToast(
                        TPI18nUtil.getString(2131765319, new Object[0]));
                ActivityPalHelper.showOtherMainActivity(activity, 1);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            case "go_login_from_order_top":
                ActivityPalHelper.showOtherMainActivity(activity, 1);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            case "go_login_from_favourite_empty":
                ActivityPalHelper.showOtherMainActivity(activity, 3);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            // Notifies through JavaReactEventSender and EventBus, then calls
            // finishActivityTo(CRNBaseActivity) and also finishes this activity.
            case "uk_book_product":
                JavaReactEventSender.sendEvent_XProductLoginSuccess();
                EventBus.getDefault().post(new TPXProductEvent("event_book_xproduct_login"));
                ApplicationValue
                        .getInstance()
                        .finishActivityTo(
                                CRNBaseActivity.class);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            // The whole sign-in model goes to TPCommonLoginEvent subscribers. This activity itself
            // is not finished.
            case "activitys":
                EventBus.getDefault().post(new TPCommonLoginEvent(loginModel));
                ApplicationValue
                        .getInstance()
                        .finishActivityTo(
                                TPH5Container.class);
                AppMethodBeat.o(73785);
                return;

            // finishActivityTo on TPSignInIndexActivity runs before the model's deeplink URL is
            // opened, with this activity as the context.
            case "go_login_from_deeplink":
                PalApplication.getInstance().finishActivityTo(TPSignInIndexActivity.class,true);
                TPModuleRouter tpModuleRouter = new TPModuleRouter();
                tpModuleRouter.goTo(activity, loginModel.getDeeplinkUrl());
                AppMethodBeat.o(73785);
                return;

            case "pal_store_index":
                JavaReactEventSender.sendPalStoreIndexLoginSuccess();
                ApplicationValue
                        .getInstance()
                        .finishActivityTo(
                                CRNBaseActivity.class);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            case "pal_store_detail":
                JavaReactEventSender.sendPalStoreDetailLoginSuccess();
                ApplicationValue
                        .getInstance()
                        .finishActivityTo(
                                CRNBaseActivity.class);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            // The sign-in screens are closed first, and only then is the payment setting page
            // opened.
            case "go_login_from_click_payment_setting":
                onLoginSuccessBackToNotMainNativePage(activity);
                TrainCRNRouter.gotoCRNPaymentSettingPage();
                AppMethodBeat.o(73785);
                return;

            case "login_from_payment":
                EventBus.getDefault().post(new EventCommonMessage("event_login_sucess"));
                onLoginSuccessBackToNotMainNativePage(activity);
                AppMethodBeat.o(73785);
                return;

            // Sets the stored last clipboard text to an empty string before returning to the main
            // activity.
            case "login_home_redeem":
                LocalStoreUtils.setLastClipboardText("");
                ActivityPalHelper.showOtherMainActivity(activity, 2);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            case "go_login_from_start_to_main":
                ActivityPalHelper.showOtherMainActivity(activity, 0);
                activity.finish();
                AppMethodBeat.o(73785);
                return;

            // Notifies through JavaReactEventSender, then hands back through
            // PalApplication.finishToCRNActivity without finishing this activity directly.
            case "login_common_crn":
                JavaReactEventSender.sendCommonCRNLoginSuccess();
                PalApplication.getInstance().finishToCRNActivity();
                AppMethodBeat.o(73785);
                return;
        }

        // other sources have the form "<platform>@<path>"
        if (source
                .contains("@"))
        {
            // split drops trailing empty strings, and path is only the text between the first and
            // second '@'. For example, "5@/common/MainActivity" gives platform "5" and path
            // "/common/MainActivity".
            String[] target = source.split("@");
            String platform = target[0];
            String path = target[1];

            // The platform compare ignores case. Platform "4" opens a CRN page with path, calls
            // finishActivityTo(CRNBaseActivity) and finishes this activity.
            if ("4".equalsIgnoreCase(platform))
            {
                TrainCRNRouter.gotoCRNPageWithParams(path);
                ApplicationValue
                        .getInstance()
                        .finishActivityTo(
                                CRNBaseActivity.class);
                activity.finish();
                AppMethodBeat.o(73785);
                return;
            }

            if ("5".equalsIgnoreCase(platform))
            {
                // This path shows the main activity and returns without finishing the current one.
                // Other paths go through RouterHelper, finish the sign-in index if
                // ApplicationValue still holds it, and then finish this activity.
                if ("/common/MainActivity".equalsIgnoreCase(path))
                {
                    ActivityPalHelper.showMainActivity(activity);
                    AppMethodBeat.o(73785);
                    return;
                }

                RouterHelper.goTo(path);

                if (ApplicationValue.getInstance().containsActivity(TPSignInIndexActivity.instance))
                {
                    TPSignInIndexActivity.instance.finish();
                }

                activity.finish();
                AppMethodBeat.o(73785);
                return;
            }

        }
        // Sources with no '@', or with a platform other than 4 or 5, reach this point after the
        // broadcasts and leave this activity open.
        AppMethodBeat.o(73785);
    }

    /**
     * Opens the sign-in index through RouterHelper. It then finishes the static
     * TPSignInIndexActivity instance, but only while ApplicationValue reports that it contains it,
     * and finally finishes the given activity.
     */
    private static void onLoginSuccessBackToNotMainNativePage(Activity activity)
    {
        AppMethodBeat.i(73791);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12383,
                new Class[]{Activity.class}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73791);
            return;
        }
        RouterHelper.goTo_SignIn_Index(activity);
        if (ApplicationValue.getInstance().containsActivity(TPSignInIndexActivity.instance))
        {
            TPSignInIndexActivity.instance.finish();
        }
        activity.finish();
        AppMethodBeat.o(73791);
    }

    /**
     * Writes the login response to the Login preferences, SharePreUtils, LocalStoreUtils, the card
     * table, the trip login info and the greendao TPUser row. loginModel must be non-null.
     */
    public static void onLoginSuccessUpdateUser(Context context, TrainLoginResponseDataModel loginModel)
    {
        AppMethodBeat.i(73784);
        if (PatchProxy.proxy(new Object[]{context, loginModel}, null, changeQuickRedirect, true, 12376,
                new Class[]{Context.class, TrainLoginResponseDataModel.class}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73784);
            return;
        }
        Login.setRegisterEmail(context, loginModel.getEmail());
        Login.setUserFirstName(context, loginModel.getFirstName());
        Login.setUserLastName(context, loginModel.getLastName());
        // setUserName takes no value here and is called after the first and last names have been
        // stored.
        Login.setUserName(context);
        Login.setBirthDate(context, loginModel.getBirthDate());
        Login.setInviteCode(context, loginModel.getInviteCode());
        SharePreUtils.newInstance().setAuth(loginModel.getAuth());
        LocalStoreUtils.setSubscribeToggle(loginModel.isSubscribe());
        // Cards are replaced, not merged: the table is emptied before the response's list is
        // inserted, so an empty list leaves no cards.
        TrainDBUtil.deleteAllCard();
        // The raw ArrayList cast requires getUserCards to return an ArrayList at runtime;
        // otherwise a ClassCastException is thrown before the user row is updated.
        TrainDBUtil.insertCardList((ArrayList) loginModel.getUserCards());
        TPFlightLoginHelper.setTripLoginInfo(loginModel);
        // The user row is read, changed field by field and written back with updateDBUser.
        // getUserNameEx is read only after the first and last names are set on the row.
        TPUser user = TPUserHelper.getDBUser();
        user.setUserEmail(loginModel.getEmail());
        user.setUserFirstName(loginModel.getFirstName());
        user.setUserLastName(loginModel.getLastName());
        user.setUserName(user.getUserNameEx());
        user.setBirthDate(loginModel.getBirthDate());
        user.setInviteCode(loginModel.getInviteCode());
        user.setAuth(loginModel.getAuth());
        user.setIsSubscribe(loginModel.isSubscribe());
        TPUserHelper.updateDBUser(user);
        AppMethodBeat.o(73784);
    }

    /**
     * The server logout and the push config upload are issued before the auth and user data are
     * cleared below. The logout reply is not awaited, so local clearing runs whatever the server
     * answers.
     */
    public static void onLogout(Context context)
    {
        AppMethodBeat.i(73792);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12384, new Class[]{Context.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73792);
            return;
        }
        requestLogout(context);
        TPPushConfigHelper.uploadFCMPushConfig(context, PushType.LOG_OUT);
        // Profile fields in the Login preferences are cleared by passing null.
        Login.setRegisterEmail(context, null);
        Login.setUserFirstName(context, null);
        Login.setUserLastName(context, null);
        Login.setUserName(context, null);
        Login.setBirthDate(context, null);
        SharePreUtils.newInstance().clearAuth();
        TPFlightLoginHelper.clearTripLoginInfo();
        // Coupons, cards, orders and the DB user row are deleted, and then the user cookie is
        // reset.
        TrainDBUtil.deleteCouponList();
        TrainDBUtil.deleteAllCard();
        DaoHelper.deleteAllOrder();
        TPUserHelper.deleteDBUser();
        TPUserHelper.resetUserCookie();
        // These events mirror the ones in onLoginSuccess: action 2, guide login false with a null
        // source, and kLoginOutNotification at the end.
        sendFavouriteEvent("Logout");
        sendAccountPopEvent(2);
        sendSearchWaterfallEvent(2);
        TPCouponHelper.sendSearchEUCouponTagEvent(context, 2);
        sendOrderTopIMEvent(2);
        sendGuideLoginEvent(false, null);
        CtripEventCenter.getInstance().sendMessage("kLoginOutNotification", null);
        AppMethodBeat.o(73792);
    }

    /**
     * Sends an empty TrainPalBaseRequestModel. Both callbacks ignore the outcome, so a failed
     * logout call is silent and callers never learn the result.
     */
    private static void requestLogout(Context context)
    {
        AppMethodBeat.i(73793);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12385,
                new Class[]{Context.class}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73793);
            return;
        }

        TrainService.getInstance().requestLogout(context, new TrainPalBaseRequestModel(),
                new CallBack<TrainPalBaseResponseModel>()
                {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(int reqeustCode, String errorMsg)
                    {
                    }

                    @Override
                    public void onSuccess(String requestName, TrainPalBaseResponseModel response)
                    {
                        AppMethodBeat.i(73783);
                        if (PatchProxy.proxy(new Object[]{requestName, response}, this, changeQuickRedirect, false, 12386,
                                new Class[]{String.class, Object.class}, Void.TYPE).isSupported)
                        {
                            AppMethodBeat.o(73783);
                            return;
                        }
                        AppMethodBeat.o(73783);
                    }
                });
        AppMethodBeat.o(73793);
    }

    /**
     * The callers pass action 1 on login and 2 on logout. Source 1 sets this event apart from
     * sendSearchWaterfallEvent (source 2) and sendOrderTopIMEvent (source 3), which post the same
     * event type.
     */
    private static void sendAccountPopEvent(int type)
    {
        AppMethodBeat.i(73788);
        // The int is boxed as an Integer in the patch argument array, matching Integer.TYPE in the
        // class array.
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 12380,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73788);
            return;
        }
        TPAccountLoginEvent event = new TPAccountLoginEvent().setAction(type).setSource(1);
        EventBus.getDefault().post(event);
        AppMethodBeat.o(73788);
    }

    /**
     * The callers here pass "Login" on sign-in and "Logout" on sign-out.
     */
    private static void sendFavouriteEvent(String action)
    {
        AppMethodBeat.i(73790);
        if (PatchProxy.proxy(new Object[]{action}, null, changeQuickRedirect, true, 12382, new Class[]{String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73790);
            return;
        }
        TPFavouriteEvent event = new TPFavouriteEvent();
        event.setFavouriteBackAction(action);
        EventBus.getDefault().post(event);
        AppMethodBeat.o(73790);
    }

    /**
     * On login, source is the sign-in model's source, which may be empty or null. On logout,
     * isLogin is false and source is null.
     */
    private static void sendGuideLoginEvent(boolean isLogin, String source)
    {
        AppMethodBeat.i(73786);
        // The boolean is passed to the patch proxy as a Byte of 1 or 0, while the class array
        // lists Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0), source}, null, changeQuickRedirect,
                true, 12378, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73786);
            return;
        }
        TPGuideLoginEvent event = new TPGuideLoginEvent().setLogin(isLogin).setLoginSource(source);
        EventBus.getDefault().post(event);
        AppMethodBeat.o(73786);
    }

    /**
     * Same event type as sendAccountPopEvent, but with source 3. The action is 1 from
     * onLoginSuccess and 2 from onLogout.
     */
    private static void sendOrderTopIMEvent(int type)
    {
        AppMethodBeat.i(73789);
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 12381,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73789);
            return;
        }
        TPAccountLoginEvent event = new TPAccountLoginEvent().setAction(type).setSource(3);
        EventBus.getDefault().post(event);
        AppMethodBeat.o(73789);
    }

    /**
     * Same event type as sendAccountPopEvent, but with source 2. It is the first broadcast in
     * onLoginSuccess and the last of the three account events in onLogout.
     */
    private static void sendSearchWaterfallEvent(int type)
    {
        AppMethodBeat.i(73787);
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 12379,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73787);
            return;
        }
        TPAccountLoginEvent event = new TPAccountLoginEvent().setAction(type).setSource(2);
        EventBus.getDefault().post(event);
        AppMethodBeat.o(73787);
    }
}

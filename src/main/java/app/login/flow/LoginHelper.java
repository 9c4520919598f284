/*
 * Applies the app-wide side effects of signing in and out. onLoginSuccess copies the server's
 * login response into profile storage, live data and preferences, then saves the user record on a
 * background thread. handleLogin and its variants post login-state, coupon, tracking and guide
 * events, then use the sign-in model's source string to choose a destination and which activities
 * to close. logoutUser clears the same stores, sends a server logout, posts the logout versions of
 * those events and wipes database records on a background thread. The two database writers share
 * one static lock, so a save and a clear cannot run at the same time.
 */
package app.login.flow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.eltatro.base.model.event.TPCommonLoginEvent;
import com.eltatro.base.model.event.TPXProductEvent;
import com.eltatro.base.model.event.TPListGetVoucherEvent;
import event.LoginResultEvent;
import event.LoginStateEvent;
import event.StringEvent;

import app.text.TextHolder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.common.livedata.AppLoginStateLiveData;
import com.eltatro.base.common.livedata.AppUserLiveData;
import com.eltatro.base.component.db.TrainPalDbFacade;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.common.business.account.activity.TPSignInIndexActivity;
import com.eltatro.common.business.account.activity.TrainLoginActivity;
import com.eltatro.common.event.TPGuideLoginEvent;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.bridge.CouponHelper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

import app.jsbridge.RnRouter;

import app.util2.ActivityStack2;
import app.util2.AppConfig;
import app.util2.StringUtils;
import app.util2.UserPrefs;

import app.bridge.PageRouter;
import app.router.TrainNavigator;
import app.localization.StringResources;
import app.train.search.LoginEvents;
import app.toast.ToastUtil2;
import app.locale.UserProfileStore;
import app.chat.ImBootstrap;
import app.db.garvoria.GarvoriaDatabase;
import app.db.garvoria.UserDatabase;
import app.storage.StorageHelper;
import deeplink.router.DeeplinkRouter;

public class LoginHelper {
    /**
     * Patch hook passed to every PatchProxy check in this class. A method returns early without
     * running its own body only when PatchProxy reports a patch as supported for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by both saveLoginUser and clearLoginData, which run on background threads started by
     * onLoginSuccess and logoutUser. A login that quickly follows a logout therefore cannot write
     * its user record in the middle of the clear.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    /**
     * Saves the response's user cards and login data, then copies profile fields onto the current
     * database user and writes that user back, all while holding the shared lock.
     */
    private static void saveLoginUser(TrainLoginResponseDataModel loginResponse) {
        TPUser user;
        // When a patch takes over this call, the method stops here; every method in the class
        // opens with the same guard.
        if (PatchProxy.proxy(new Object[]{loginResponse}, null, changeQuickRedirect, true, 27337, new Class[]{TrainLoginResponseDataModel.class}).isSupported) {
            return;
        }
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            TrainPalDbFacade.hasAnyUserCard();
            // The card list is cast to ArrayList, so the list held by the response must be an
            // ArrayList at runtime.
            TrainPalDbFacade.saveUserCards((ArrayList) loginResponse.getUserCards());
            app.session.LoginHelper.saveLoginData(loginResponse);
            // The record is updated field by field below and then written back by saveUser, not
            // replaced.
            user = UserDatabase.getCurrentUser();
            user.setUserEmail(loginResponse.getEmail());
            user.setUserFirstName(loginResponse.getFirstName());
            user.setUserLastName(loginResponse.getLastName());
            // The user name comes from the record's own getUserNameEx rather than from a response
            // field, and it is set after the first and last names.
            user.setUserName(user.getUserNameEx());
            user.setBirthDate(loginResponse.getBirthDate());
            user.setInviteCode(loginResponse.getInviteCode());
            user.setAuth(loginResponse.getAuth());
            user.setIsSubscribe(loginResponse.isSubscribe());
            UserDatabase.saveUser(user);
            UserDatabase.setLoginSuccessCookie();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Clears order info and user info from the databases while holding the shared lock; logoutUser
     * runs it on a background thread.
     */
    private static void clearLoginData() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27336, new Class[0]).isSupported) {
            return;
        }
        ReentrantLock reentrantLock = lock;
        try {
            reentrantLock.lock();
            TrainPalDbFacade.hasUserCardRecords();
            TrainPalDbFacade.hasAnyUserCard();
            GarvoriaDatabase.clearOrderInfo();
            UserDatabase.clearUserInfo();
        } finally {
            // Any exception thrown while releasing the lock is caught and dropped, so none escapes
            // to the background thread.
            try {
                reentrantLock.unlock();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Default entry point, with both watching and finishing turned on.
     */
    public static void handleLogin(Activity activity, TPLocalSignInModel localSignInModel) {
        if (PatchProxy.proxy(new Object[]{activity, localSignInModel}, null, changeQuickRedirect, true, 27325, new Class[]{Activity.class, TPLocalSignInModel.class}).isSupported) {
            return;
        }
        handleLoginSource(activity, localSignInModel, true, true);
    }

    /**
     * Lets the caller pass false to stop after the shared broadcasts; finishing stays on.
     */
    public static void handleLoginWithFlag(Activity activity, TPLocalSignInModel localSignInModel, boolean isNeedWatchEvent) {
        if (PatchProxy.proxy(new Object[]{activity, localSignInModel, new Byte(isNeedWatchEvent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 27326, new Class[]{Activity.class, TPLocalSignInModel.class, Boolean.TYPE}).isSupported) {
            return;
        }
        handleLoginSource(activity, localSignInModel, isNeedWatchEvent, true);
    }

    /**
     * With isNeedWatch false, only the broadcasts and the IM login run. isFinish gates activity
     * closing in most branches, but some branches navigate or finish anyway: payment, new
     * customer, voucher list, payment setting, deeplink routing, "5@" routes and the no-match
     * fallback.
     */
    public static void handleLoginSource(Activity activity, TPLocalSignInModel localSignInModel, boolean isNeedWatch, boolean isFinish) {
        if (PatchProxy.proxy(new Object[]{activity, localSignInModel, new Byte(isNeedWatch ? (byte) 1 : 0), new Byte(isFinish ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 27327, new Class[]{Activity.class, TPLocalSignInModel.class, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        // Login events with state 1 of types 2 and 3, the coupon request, the "Login" tracking
        // event and the guide event are all posted before any navigation, so listeners see them
        // even when isNeedWatch is false. The type 1 refresh event is posted only by certain
        // branches further down.
        SOPLoginSocket(1);
        CouponHelper.dispatchCouponRequest(activity, 1);
        postCleanupEvent(1);
        postTrackingEvent("Login");
        // localSignInModel must not be null, because its source is read here before any check.
        postGuideLoginEvent(true, localSignInModel.getSource());
        CtripEventCenter.getInstance().sendMessage("kLoginSuccessNotification", null);
        UserDatabase.setLoginSuccessCookie();
        ImBootstrap.loginIfNeeded();
        // Without watching, the source is never examined, so there is no navigation and no "login"
        // StringEvent.
        if (!isNeedWatch) {
            return;
        }
        EventBus.getDefault().post(new StringEvent("login"));
        String source = localSignInModel.getSource();
        // An empty source is handled exactly like go_login_from_account_pal_green_view, and like
        // login_from_account minus its toast: a refresh event, then tab 2 and finishing the
        // current activity.
        if (StringUtils.isEmpty(source)) {
            postRefreshEvent(1);
            if (isFinish) {
                PageRouter.selectMainTabAndFinish(activity, 2);
                activity.finish();
                return;
            }
            return;
        }
        // Matching here is exact and case-sensitive, because a String switch compares with equals,
        // unlike the case-insensitive type check in the default branch. Cases listed together
        // share one body.
        switch (source) {
            case "login_common_crn":
                LoginEvents.sendCrnLogin();
                if (isFinish) {
                    PalApplication.getInstance().finishToCRNActivity();
                    return;
                }
                return;
            // When finishing, activities are unwound toward TPSignInIndexActivity. The deeplink is
            // routed whether or not finishing, but only if the model has a URL.
            case "go_login_from_deeplink":
            case "go_login_from_router":
                if (isFinish) {
                    PalApplication.getInstance().finishActivityTo(TPSignInIndexActivity.class, true);
                }
                if (!TextUtils.isEmpty(localSignInModel.getDeeplinkUrl())) {
                    new DeeplinkRouter().routeDeeplink(activity, localSignInModel.getDeeplinkUrl());
                    return;
                }
                return;
            case "go_login_from_onelink_code":
                // Posts the source together with whether the user came from registration. Unlike
                // the empty-source path, it selects tab 2 without an extra activity.finish call.
                EventBus.getDefault().post(new LoginResultEvent(source, localSignInModel.isFromRegister()));
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 2);
                    return;
                }
                return;
            // Like pal_store_detail and uk_book_product, this branch unwinds the stack with
            // finishActivitiesUntil toward CRNBaseActivity and then also finishes the current
            // activity.
            case "pal_store_index":
                LoginEvents.sendPalStoreIndexLogin();
                if (isFinish) {
                    ActivityStack2.getInstance().finishActivitiesUntil(CRNBaseActivity.class);
                    activity.finish();
                    return;
                }
                return;
            // Only this source selects tab 3. The order sources use 1, the home search and start
            // sources use 0, and the account-related sources use 2.
            case "go_login_from_favourite_empty":
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 3);
                    activity.finish();
                    return;
                }
                return;
            case "go_login_from_order_top":
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 1);
                    activity.finish();
                    return;
                }
                return;
            case "go_login_from_home_search":
                // Shows the same voucher tip toast used by the order list and login_from_account
                // branches.
                ToastUtil2.show(StringResources.getString(R.string.key_train_app_login_check_vouchers_tip));
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 0);
                    activity.finish();
                    return;
                }
                return;
            case "go_login_from_start_to_main":
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 0);
                    activity.finish();
                    return;
                }
                return;
            case "pal_store_detail":
                LoginEvents.sendPalStoreDetailLogin();
                if (isFinish) {
                    ActivityStack2.getInstance().finishActivitiesUntil(CRNBaseActivity.class);
                    activity.finish();
                    return;
                }
                return;
            // Posts a fixed event name rather than the source. finishSignInFlow runs even when
            // isFinish is false.
            case "login_from_payment":
                EventBus.getDefault().post(new LoginResultEvent("event_login_sucess"));
                finishSignInFlow(activity);
                return;
            // Posts the source and register flag, then opens the main tab; this branch does not
            // finish the current activity itself.
            case "go_login_from_new_customer":
            case "go_login_from_aid_sid":
            case "go_login_from_home_get_coupon_dialog":
                EventBus.getDefault().post(new LoginResultEvent(source, localSignInModel.isFromRegister()));
                PageRouter.openMainTab(activity);
                return;
            case "go_login_from_click_payment_setting":
                // The sign-in screens are closed first, then the payment settings page is opened
                // through RnRouter.
                finishSignInFlow(activity);
                RnRouter.openPaymentSettingPage();
                return;
            case "go_login_from_account_pal_green_view":
                postRefreshEvent(1);
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 2);
                    activity.finish();
                    return;
                }
                return;
            case "go_login_from_order_list_valid":
            case "go_login_from_order_list_invalid":
                ToastUtil2.show(StringResources.getString(R.string.key_train_app_login_check_vouchers_tip));
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 1);
                    activity.finish();
                    return;
                }
                return;
            case "uk_book_product":
                LoginEvents.sendBookXProductLogin();
                EventBus.getDefault().post(new TPXProductEvent("event_book_xproduct_login"));
                if (isFinish) {
                    ActivityStack2.getInstance().finishActivitiesUntil(CRNBaseActivity.class);
                    activity.finish();
                    return;
                }
                return;
            case "login_from_account":
                postRefreshEvent(1);
                ToastUtil2.show(StringResources.getString(R.string.key_train_app_login_check_vouchers_tip));
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 2);
                    activity.finish();
                    return;
                }
                return;
            case "login_home_redeem":
                // Resets the clipboard text remembered by AppConfig, then returns to tab 2 like
                // the other account paths.
                AppConfig.setLastClipboardText("");
                if (isFinish) {
                    PageRouter.selectMainTabAndFinish(activity, 2);
                    activity.finish();
                    return;
                }
                return;
            // Posts the whole sign-in model. It unwinds toward TPH5Container but never finishes
            // the current activity directly.
            case "activitys":
                EventBus.getDefault().post(new TPCommonLoginEvent(localSignInModel));
                if (isFinish) {
                    ActivityStack2.getInstance().finishActivitiesUntil(TPH5Container.class);
                    return;
                }
                return;
            case "go_login_from_eutrain_list_bonus_dialog":
            case "go_login_from_bus_list_bonus_dialog":
            case "go_login_from_eutrain_list_push_view":
                // The voucher event carries type "Login_Back", the source and a success flag.
                // finishSignInFlow then runs regardless of isFinish.
                TPListGetVoucherEvent active = new TPListGetVoucherEvent().setType("Login_Back").setLoginSource(source).setLoginSuccess(true);
                EventBus.getDefault().post(active);
                finishSignInFlow(activity);
                return;
            default:
                // Sources of the form "<type>@<target>": 4 opens an RN page, 5 opens a native route
                if (source.contains("@")) {
                    // For example, "4@SomePage" splits into "4" and "SomePage". With more than one
                    // '@', only the text between the first and second '@' is used as the target.
                    String[] split = source.split("@");
                    String str = split[0];
                    String str2 = split[1];
                    if ("4".equalsIgnoreCase(str)) {
                        RnRouter.openPageFromName(str2);
                        if (isFinish) {
                            ActivityStack2.getInstance().finishActivitiesUntil(CRNBaseActivity.class);
                            activity.finish();
                            return;
                        }
                        return;
                    } else if ("5".equalsIgnoreCase(str)) {
                        // The main activity path only returns to the main tab. Any other path is
                        // opened as a route, then the sign-in index is closed if it is on the
                        // stack, and the current activity is closed only when isFinish is true.
                        if ("/common/MainActivity".equalsIgnoreCase(str2)) {
                            PageRouter.returnToMainTab(activity);
                            return;
                        }
                        TrainNavigator.openRouteByPath(str2);
                        if (ActivityStack2.getInstance().containsActivity(TPSignInIndexActivity.instance)) {
                            TPSignInIndexActivity.instance.finish();
                        }
                        if (isFinish) {
                            activity.finish();
                            return;
                        }
                        return;
                    } else {
                        // A type prefix other than 4 or 5 does nothing more.
                        return;
                    }
                }
                // A source with no match and no '@' ignores isFinish and closes whichever of the
                // two sign-in activities are on the stack, using their static instance fields.
                if (ActivityStack2.getInstance().containsActivity(TPSignInIndexActivity.instance)) {
                    TPSignInIndexActivity.instance.finish();
                }
                if (ActivityStack2.getInstance().containsActivity(TrainLoginActivity.instance)) {
                    TrainLoginActivity.instance.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Calls openSignInIndex first, then finishes TPSignInIndexActivity.instance if the stack holds
     * it, then finishes the given activity. Its callers use it without checking isFinish.
     */
    private static void finishSignInFlow(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 27333, new Class[]{Activity.class}).isSupported) {
            return;
        }
        TrainNavigator.openSignInIndex(activity);
        if (ActivityStack2.getInstance().containsActivity(TPSignInIndexActivity.instance)) {
            TPSignInIndexActivity.instance.finish();
        }
        activity.finish();
    }

    /**
     * Runs its stores on the caller's thread, then schedules the database save; it does not
     * navigate or post the handleLoginSource broadcasts.
     */
    public static void onLoginSuccess(Context context, TrainLoginResponseDataModel responseDataModel) {
        if (PatchProxy.proxy(new Object[]{context, responseDataModel}, null, changeQuickRedirect, true, 27324, new Class[]{Context.class, TrainLoginResponseDataModel.class}).isSupported) {
            return;
        }
        UserProfileStore.setLoginResponse(responseDataModel);
        UserProfileStore.saveRegisterEmail(context, responseDataModel.getEmail());
        UserProfileStore.saveUkFirstName(context, responseDataModel.getFirstName());
        UserProfileStore.saveUkLastName(context, responseDataModel.getLastName());
        // saveUkFullName takes no name argument and is called only after the first and last names
        // are stored.
        UserProfileStore.saveUkFullName(context);
        UserProfileStore.saveUkBirthDate(context, responseDataModel.getBirthDate());
        UserProfileStore.saveInviteCode(context, responseDataModel.getInviteCode());
        UserProfileStore.saveUdlCode(context, responseDataModel.getUdl());
        AppUserLiveData.INSTANCE.login(responseDataModel);
        UserPrefs.getInstance().setAuth(responseDataModel.getAuth());
        UserPrefs.getInstance().setQuickBooking(responseDataModel.getIsQuickBooking());
        AppConfig.setSubscribeToggleTag(responseDataModel.isSubscribe());
        // Login state is refreshed only after the live-data login, auth, quick booking and
        // subscribe values have been set.
        AppLoginStateLiveData.INSTANCE.refreshLoginState();
        // The method returns before saveLoginUser finishes, so UserDatabase can still hold the
        // previous record right after this call.
        ThreadUtils.runOnBackgroundThread(() -> {
            saveLoginUser(responseDataModel);
        });
    }

    /**
     * Reverses onLoginSuccess. The login state events use state 2 here where login uses 1, and the
     * guide event passes false, with a null source.
     */
    public static void logoutUser(Context context, TrainLoginResponseDataModel loginResponse) {
        if (PatchProxy.proxy(new Object[]{context, loginResponse}, null, changeQuickRedirect, true, 27334, new Class[]{Context.class, TrainLoginResponseDataModel.class}).isSupported) {
            return;
        }
        // The server logout and the LOG_OUT push config upload happen first, while auth is still
        // stored; clearAuth comes later.
        unregisterSoaCallback(context);
        TPPushConfigHelper.uploadFCMPushConfig(context, PushType.LOG_OUT);
        // Each stored profile field is cleared by writing null, and the login response is then
        // dropped.
        UserProfileStore.saveRegisterEmail(context, null);
        UserProfileStore.saveUkFirstName(context, null);
        UserProfileStore.saveUkLastName(context, null);
        UserProfileStore.saveUkName(context, null);
        UserProfileStore.saveUkBirthDate(context, null);
        UserProfileStore.saveUdlCode(context, null);
        UserProfileStore.setLoginResponse(null);
        AppUserLiveData.INSTANCE.logout(loginResponse);
        UserPrefs.getInstance().clearAuth();
        app.session.LoginHelper.logout();
        // Removes the cached booking email and traveller name.
        StorageHelper.removeDefault("book_email");
        StorageHelper.removeDefault("book_traveller_name");
        AppLoginStateLiveData.INSTANCE.refreshLoginState();
        EventBus.getDefault().post(new StringEvent("logout"));
        // The database clear runs on a background thread, so it may finish after the events below
        // have been posted.
        ThreadUtils.runOnBackgroundThread(() -> {
            clearLoginData();
        });
        // Removes the cached past and upcoming order lists, and then, after the cookie reset, the
        // passenger and discount card data stored under the "TP" channel.
        StorageHelper.removeDefault("GET_ORDER_LIST_PAST");
        StorageHelper.removeDefault("GET_ORDER_LIST_UPCOMING");
        UserDatabase.resetUserCookie();
        StorageHelper.removeWithChannel("EU_LOCAL_FREQUENT_PASSENGER_DATA", "TP");
        StorageHelper.removeWithChannel("EU_LOCAL_SELECTED_PASSENGER_DATA", "TP");
        StorageHelper.removeWithChannel("EU_LOCAL_STORE_DISCOUNT_CARD_STATE", "TP");
        // Unlike login, which posts the type 1 refresh event only from certain sources, logout
        // always posts it. The same run then ends with the logout notification and the IM logout.
        postTrackingEvent("Logout");
        postRefreshEvent(2);
        SOPLoginSocket(2);
        CouponHelper.dispatchCouponRequest(context, 2);
        postCleanupEvent(2);
        postGuideLoginEvent(false, null);
        CtripEventCenter.getInstance().sendMessage("kLoginOutNotification", null);
        ImBootstrap.logout2();
    }

    /**
     * Sends the server logout through TPSOAServiceKt.logout. The callback handlers do nothing
     * beyond their patch checks.
     */
    private static void unregisterSoaCallback(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 27335, new Class[]{Context.class}).isSupported) {
            return;
        }
        // The result of the logout request is ignored
        TPSOAServiceKt.logout(new ResultCallback() {
            // The anonymous callback has its own patch hook, separate from the outer class's hook.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 27339, new Class[]{String.class}).isSupported) {
                    return;
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 27340, new Class[]{Object.class}).isSupported) {
                    return;
                }
                // The success result is cast to Map, so any other type would throw
                // ClassCastException here.
                onSoaMapResult((Map) obj);
            }

            public void onSoaMapResult(Map<String, Object> map) {
                if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27338, new Class[]{Map.class}).isSupported) {
                    return;
                }
            }
        });
    }

    // Posts a login state change (1 = login, 2 = logout) of type 1
    private static void postRefreshEvent(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, null, changeQuickRedirect, true, 27330, new Class[]{int.class}).isSupported) {
            return;
        }
        LoginStateEvent event = new LoginStateEvent().setState(state).setType(1);
        EventBus.getDefault().post(event);
    }

    private static void postTrackingEvent(String action) {
        if (PatchProxy.proxy(new Object[]{action}, null, changeQuickRedirect, true, 27332, new Class[]{String.class}).isSupported) {
            return;
        }
        // Wraps the action, "Login" or "Logout", in a TextHolder and posts it on the default
        // EventBus.
        TextHolder holder = new TextHolder();
        holder.setText(action);
        EventBus.getDefault().post(holder);
    }

    private static void postGuideLoginEvent(boolean isLogin, String source) {
        // The flag reaches PatchProxy as a Byte 1 or 0 while the class array declares boolean,
        // matching how the other flag-taking methods pass their flags.
        if (PatchProxy.proxy(new Object[]{new Byte(isLogin ? (byte) 1 : 0), source}, null, changeQuickRedirect, true, 27328, new Class[]{boolean.class, String.class}).isSupported) {
            return;
        }
        TPGuideLoginEvent event = new TPGuideLoginEvent().setLogin(isLogin).setLoginSource(source);
        EventBus.getDefault().post(event);
    }

    // Posts a login state change (1 = login, 2 = logout) of type 3
    private static void postCleanupEvent(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, null, changeQuickRedirect, true, 27331, new Class[]{int.class}).isSupported) {
            return;
        }
        LoginStateEvent event = new LoginStateEvent().setState(state).setType(3);
        EventBus.getDefault().post(event);
    }

    // Posts a login state change (1 = login, 2 = logout) of type 2
    private static void SOPLoginSocket(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, null, changeQuickRedirect, true, 27329, new Class[]{int.class}).isSupported) {
            return;
        }
        // Both flows post this type first, before their coupon request and type 3 event.
        LoginStateEvent event = new LoginStateEvent().setState(state).setType(2);
        EventBus.getDefault().post(event);
    }
}

/*
 * Turns navigation requests from the rest of the app into ARouter route calls, one static method
 * per destination screen, each pairing a path constant with the bundle key under which that screen
 * reads its model. Every method except the last three first asks ASMUtils.getInterface for a
 * handler at its own number; when one is returned, the arguments go to that handler's accessFunc
 * and normal routing is skipped. Otherwise the method builds a Postcard, attaches the model and an
 * optional slide transition, and navigates. Callers that want a reply get a request code, and
 * Fragment callers get a hand-built Intent so the result reaches the Fragment. goToPaymentComplete
 * is the only method that picks between destinations, sending some payments to CRN pages through
 * TrainCRNRouter, and goTo_SignIn_IndexByNotification returns a PendingIntent instead of
 * navigating.
 */
package com.eltatro.train_v2.router;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.local.TPLocalPayment3DSModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.R;
import com.eltatro.train.activity.TPSignInIndexActivity;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.local.LocalScreenshotModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.train.model.local.TPLocalAllStopsParamModel;
import com.eltatro.train.model.local.TPLocalContactUsModel;
import com.eltatro.train.model.local.TPLocalOriginalJourneyParamModel;
import com.eltatro.train.model.local.TrainLocalRefundModel;
import com.eltatro.train.model.local.TPLocalChangeInboundModel;
import com.eltatro.train.model.local.TPLocalChangeOutboundModel;
import com.eltatro.train.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.train.model.local.TPLocalCollectTicketsModel;
import com.eltatro.train.model.local.TPLocalFeedbackSelectModel;
import com.eltatro.train.model.local.TPLocalHighChangeInboundModel;
import com.eltatro.train.model.local.TPLocalHighChangeOutboundModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TPLocalManageAccountModel;
import com.eltatro.train.model.local.TPLocalNHSParamModel;
import com.eltatro.train.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.train.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.local.TPLocalSplitTipParamModel;
import com.eltatro.train.model.local.TPLocalStationNavigationModel;
import com.eltatro.train.model.local.TPLocalStationSearchModel;
import com.eltatro.train.model.local.TPUKLocalPassengerDialogModel;
import com.eltatro.train.model.local.TrainLocalInboundListModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;
import com.eltatro.train.model.local.TrainLocalPromotionModel;
import com.eltatro.train.model.others.TrainLocalMobileTicketModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.pkpass.TPLocalPkPassDetailsModel;
import com.eltatro.train.pkpass.TPLocalPkPassModel;
import com.eltatro.train.view.TrainCalendarView;

import java.util.ArrayList;

/**
 * Every member is static and the class holds no state of its own; gotoSelectOutbound does write
 * the static TrainCalendarView.isNew, which is shared with any code that reads it.
 */
public class RouterHelper {

    /**
     * TAG
     */
    public static final String TAG = "app";

    /**
     * Activities URL
     */
    public static final String ACTIVITY_APP_SIGNIN_INDEX = "/" + TAG + "/TPSignInIndexActivity";//登录首页
    /**
     * Each path has the form "/app/<ActivityName>". ARouter takes the first segment as the route
     * group, so all of these routes share one group. Each string must equal the path its
     * destination is registered under, or ARouter finds no route when navigating.
     */
    public static final String ACTIVITY_APP_LOGIN = "/" + TAG + "/TrainLoginActivity";//登录
    public static final String ACTIVITY_APP_REGISTER = "/" + TAG + "/TrainRegisterActivity";//注册
    public static final String ACTIVITY_APP_ABOUT_TRAINPAL = "/" + TAG + "/TrainAboutUsActivity";//关于
    public static final String ACTIVITY_APP_EDIT_USER_INFO = "/" + TAG + "/TPEditUserInfoActivity";//编辑用户信息
    public static final String ACTIVITY_APP_SET_PASSWORD = "/" + TAG + "/TrainSetPasswordActivity";//设置密码
    public static final String ACTIVITY_APP_MAIN = "/" + TAG + "/MainActivity";//主Activity
    /**
     * goTo_pkpass and goTo_pkpass_2 both open this path with the same key and transition.
     */
    public static final String ACTIVITY_APP_PKPASS = "/" + TAG + "/PkPassActivity";
    public static final String ACTIVITY_APP_PKPASS_DETAILS = "/" + TAG + "/TPPkPassDetailsActivity";
    /**
     * Opened by goToCouponList for a result with request code 1600, so the caller gets a reply
     * when the list finishes.
     */
    public static final String ACTIVITY_APP_COUPON_LIST = "/" + TAG + "/TrainCouponListActivity";//优惠券列表
    public static final String ACTIVITY_APP_EXPIRED_COUPON = "/" + TAG + "/TrainExpiredCouponActivity";//过期优惠券
    public static final String ACTIVITY_APP_COUPON_DETAIL = "/" + TAG + "/TrainCouponDetailActivity";//优惠券详情
    /**
     * The mobile ticket screen is opened without a context or transition and receives its model
     * under BUNDLE_NAME_LOCAL_MOBILE_TICKET.
     */
    public static final String ACTIVITY_APP_MOBILE_TICKET = "/" + TAG + "/TrainMobileTicketActivity";//mobile-ticket
    public static final String ACTIVITY_APP_ALL_HISTORY_ORDER = "/" + TAG + "/TrainAllHistoryOrderActivity";//全部历史订单
    /**
     * Both gotoRailcardsSelect overloads open this path with request code 200, from an Activity or
     * from a Fragment.
     */
    public static final String ACTIVITY_APP_RAILCARDS_SELECT = "/" + TAG + "/TrainRailcardsSelectActivity";//RailcardsSelect
    public static final String ACTIVITY_APP_TICKET_RESTRICTIONS = "/" + TAG + "/TrainTicketRestrictionsActivity";//TicketRestrictions
    /**
     * goToBook sends the book model here, while goToHighChangeBook sends the same model type to
     * ACTIVITY_APP_HIGH_CHANGE_BOOK under a different key.
     */
    public static final String ACTIVITY_APP_BOOK = "/" + TAG + "/TrainBookActivity";//Book
    public static final String ACTIVITY_APP_LIVE_TRACKER = "/" + TAG + "/TrainLiveTrackerActivity";//LiveTracker
    public static final String ACTIVITY_APP_ALL_STOPS = "/" + TAG + "/TrainAllStopsActivity";//AllStops
    /**
     * goToTrainListOutbound opens this path; goToSearchList opens a different path but reuses the
     * outbound list bundle key.
     */
    public static final String ACTIVITY_APP_TRAIN_LIST_OUTBOUND = "/" + TAG + "/TPTrainListOutboundActivity";//TrainListOutbound
    public static final String ACTIVITY_APP_TRAIN_LIST_INBOUND = "/" + TAG + "/TPTrainListInboundActivity";//TrainListInbound

    public static final String ACTIVITY_APP_PAYMENT = "/" + TAG + "/TPPaymentActivity";//Payment
    public static final String ACTIVITY_APP_PAYMENT_3DS = "/" + TAG + "/TPPayment3DSActivity";//Payment3DS
    /**
     * Reached only through the last branch of goToPaymentComplete; payments that match one of its
     * earlier checks never open this path.
     */
    public static final String ACTIVITY_APP_PAYMENT_COMPLETED = "/" + TAG + "/TPPaymentCompletedActivity";//支付完成

    /**
     * The inbound calendar is opened by the gotoSelectInbound overloads with request codes 600 and
     * 601. Those overloads do not touch TrainCalendarView.isNew.
     */
    public static final String ACTIVITY_APP_SELECT_INBOUND_DATE = "/" + TAG + "/TrainSelectReturnCalendarActivity";//选择返程日期
    /**
     * The outbound calendar is opened by both gotoSelectOutbound overloads, which return results
     * under 500 or 501, and by gotoSelectDateFromCRN, which asks for no result.
     */
    public static final String ACTIVITY_APP_SELECT_OUTBOUND_DATE = "/" + TAG + "/TrainSelectCalendarActivity";//选择出发日期
    public static final String ACTIVITY_APP_MANAGE_ACCOUNT = "/" + TAG + "/TPManageAccountActivity";//管理帐户
    /**
     * Opened by gotoSplitTechTip with request code 800, with the tip model under
     * BUNDLE_NAME_LOCAL_SPLIT_TIP.
     */
    public static final String ACTIVITY_APP_SPLIT_TECH_TIP = "/" + TAG + "/TPSplitTechTipActivity";//Split&Tech详情


    /**
     * The plain change flow has three screens: select time, outbound and inbound. Each gets its
     * own local model under its own key.
     */
    public static final String ACTIVITY_APP_CHANGE_SELECT_TIME = "/" + TAG + "/TPChangeSelectTimeActivity";//Change 选择时间
    public static final String ACTIVITY_APP_CHANGE_OUTBOUND = "/" + TAG + "/TPChangeOutboundActivity";//Change 去程
    public static final String ACTIVITY_APP_CHANGE_INBOUND = "/" + TAG + "/TPChangeInboundActivity";//Change 回程

    /**
     * The high change select-time screen takes the same model type as the plain change select-time
     * screen. Its key differs, so the two screens cannot read each other's extras.
     */
    public static final String ACTIVITY_APP_HIGH_CHANGE_SELECT_TIME = "/" + TAG + "/TPHighChangeSelectTimeActivity";//High Change 选择时间
    public static final String ACTIVITY_APP_HIGH_CHANGE_OUTBOUND = "/" + TAG + "/TPHighChangeOutboundActivity";//High Change 去程
    public static final String ACTIVITY_APP_HIGH_CHANGE_INBOUND = "/" + TAG + "/TPHighChangeInboundActivity";//High Change 回程
    public static final String ACTIVITY_APP_HIGH_CHANGE_BOOK = "/" + TAG + "/TPHighChangeBookActivity";//High Change Book Page

    /**
     * Both passenger pickers are started from a Fragment with request code 1700. The slide
     * animation is applied by hand through the host Activity.
     */
    public static final String ACTIVITY_APP_UK_SELECT_PASSENGER = "/" + TAG + "/TPUKSelectPassengerActivity";//ACTIVITY_APP_UK_SELECT_PASSENGER
    public static final String ACTIVITY_APP_EU_SELECT_PASSENGER = "/" + TAG + "/TPEUSelectPassengerActivity";//ACTIVITY_APP_EU_SELECT_PASSENGER

    /**
     * Opened by gotoNHSWindow with request code 900 and the NHS model under
     * BUNDLE_NAME_LOCAL_NHS_WINDOW.
     */
    public static final String ACTIVITY_APP_NHS_WINDOW = "/" + TAG + "/TPNHSWindowActivity";//ACTIVITY_APP_NHS_WINDOW

    /**
     * Opened with activity_stay as both enter and exit animation, so the screen appears without
     * the bottom slide the other routes use.
     */
    public static final String ACTIVITY_APP_SCREENSHOT_LISTEN = "/" + TAG + "/TPScreenshotListenActivity";//ACTIVITY_APP_SCREENSHOT_LISTEN
    public static final String ACTIVITY_APP_STATION_NAVIGATION = "/" + TAG + "/TPStationNavigationActivity";//Station Navigation
    public static final String ACTIVITY_APP_STATION_SEARCH = "/" + TAG + "/TPStationSearchActivity";//Station Search
    public static final String ACTIVITY_APP_COLLECT_TICKETS = "/" + TAG + "/TPCollectTicketsActivity";//quick Collect tickets
    public static final String ACTIVITY_APP_FEEDBACK_SELECT = "/" + TAG + "/TPFeedbackSelectActivity";
    /**
     * gotoLanSelect opens this path with an Activity context but no extras and no transition.
     */
    public static final String ACTIVITY_APP_LAN_SELECT = "/" + TAG + "/TPLanguageActivity";
    /**
     * The detail route carries a Serializable model. The two discount-info routes below carry a
     * String under one shared key.
     */
    public static final String ACTIVITY_APP_GARVORIA_DETAIL = "/" + TAG + "/TPGarvoRiaDetailActivity";//GarvoRia Detail
    public static final String ACTIVITY_APP_GARVORIA_DETAIL_INFO = "/" + TAG + "/TPGarvoRiaDisInfoActivity";//GarvoRia Discount Info
    public static final String ACTIVITY_APP_GARVORIA_FULL_DETAIL_INFO = "/" + TAG + "/TPGarvoRiaFullDisInfoActivity";//GarvoRia Full Discount Info

    /**
     * Written out literally rather than built from TAG. It matches the form of the other paths
     * only while TAG stays "app".
     */
    public static final String ACTIVITY_APP_SEARCH_LIST="/app/TPV2SearchListActivity";//V2Search List

    /**
     * Bundle name
     */
    public static final String BUNDLE_NAME_LOCAL_MANAGE_ACCOUNT = "localManageAccountModel";
    /**
     * Shared by the sign-in index, login and register routes and by the notification Intent, so
     * all four hand over the sign-in model under the same extra name.
     */
    public static final String BUNDLE_NAME_LOCAL_SIGNIN = "localSignInModel";
    /**
     * The mobile ticket screen must read its model under "localTicketModel", which differs from
     * the pattern of the other keys.
     */
    public static final String BUNDLE_NAME_LOCAL_MOBILE_TICKET = "localTicketModel";
    public static final String BUNDLE_NAME_LOCAL_BOOK = "localBookModel";
    public static final String BUNDLE_NAME_LOCAL_LIVE_TRACKER = "localLiveTrackerParamModel";
    public static final String BUNDLE_NAME_LOCAL_INBOUND_LIST_MODEL = "localInboundListModel";
    /**
     * Also used by goToSearchList, so the search-list screen reads its model under the same name
     * as the outbound train list.
     */
    public static final String BUNDLE_NAME_LOCAL_OUTBOUND_LIST_MODEL = "localOutboundListModel";
    /**
     * Key for the payment screen's param model; the same model type is read back out of the
     * completed model in goToPaymentComplete.
     */
    public static final String BUNDLE_NAME_LOCAL_PAYMENT = "localPaymentParamModel";
    public static final String BUNDLE_NAME_LOCAL_PAYMENT_3DS = "localPayment3DSModel";
    /**
     * Used only when goToPaymentComplete falls through to the native completed screen; the CRN
     * branches receive their data directly.
     */
    public static final String BUNDLE_NAME_LOCAL_PAYMENT_COMPLETED = "localPaymentCompletedModel";
    public static final String BUNDLE_NAME_LOCAL_SELECT_INBOUND_DATE = "localSelectInboundDateModel";
    public static final String BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE = "localSelectOutboundDateModel";
    public static final String BUNDLE_NAME_LOCAL_ALL_STOPS = "localAllStopsParamModel";
    /**
     * The coupon list receives the promotion model under this key, plus an int under
     * BUNDLE_NAME_ENTER_TYPE.
     */
    public static final String BUNDLE_NAME_COUPON_LIST = "trainLocalPromotionModel";
    public static final String BUNDLE_NAME_ENTER_TYPE = "enterType";
    /**
     * Carries a whole ArrayList as one Serializable extra, so the expired coupon screen reads it
     * back as a Serializable and casts it.
     */
    public static final String BUNDLE_NAME_EXPIRED_COUPON = "expiredCouponList";
    /**
     * goToCouponDetail stores a long here, so the destination must read it with getLong. A getInt
     * on this key returns the default value because the stored value is a Long.
     */
    public static final String BUNDLE_NAME_COUPON_ID = "coupon_id";
    public static final String BUNDLE_NAME_LOCAL_USER_GARVORIA = "localUserOrderGarvoRiaModel";
    /**
     * Holds a String, not a model, and is shared by both GarvoRia discount-info routes.
     */
    public static final String BUNDLE_NAME_LOCAL_USER_GARVORIA_INFO = "localUserOrderGarvoRiaInfoModel";
    public static final String BUNDLE_NAME_LOCAL_TICKET_RESTRICTION = "localTicketRestrictionModel";
    public static final String BUNDLE_NAME_LOCAL_SPLIT_TIP_CHOOSE = "localSplitTipChooseModel";
    public static final String BUNDLE_NAME_LOCAL_SPLIT_TIP = "localSplitTipParamModel";
    public static final String BUNDLE_NAME_LOCAL_NHS_WINDOW = "localNHSWindowParamModel";
    public static final String BUNDLE_NAME_LOCAL_NHS_CHOOSE = "localNHSChooseModel";
    public static final String BUNDLE_NAME_LOCAL_CHANGE_SELECT_TIME = "localChangeSelectTimeModel";
    public static final String BUNDLE_NAME_LOCAL_CHANGE_OUTBOUND = "localChangeOutboundModel";
    public static final String BUNDLE_NAME_LOCAL_CHANGE_INBOUND = "localChangeInboundModel";
    public static final String BUNDLE_NAME_LOCAL_UK_SELECT_PASSENGER= "localUKPassengerDialogModel";
    public static final String BUNDLE_NAME_LOCAL_EU_SELECT_PASSENGER= "localEUPassengerDialogModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_SELECT_TIME = "localHighChangeSelectTimeModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_OUTBOUND = "localHighChangeOutboundModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_INBOUND = "localHighChangeInboundModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_BOOK = "localHighChangeBookModel";
    /**
     * Paired with the high change book model; carries a double, so the screen must read it with
     * getDouble.
     */
    public static final String BUNDLE_NAME_LOCAL_HIGH_ORINGINAL_PRICE = "originalPrice";
    public static final String BUNDLE_NAME_LOCAL_JUMP_MODEL = "localJumpModel";
    public static final String BUNDLE_NAME_LOCAL_SCREENSHOT_LISTEN = "localScreenshotModel";
    public static final String BUNDLE_NAME_LOCAL_STATION_NAVIGATION = "localStationNavigationModel";
    public static final String BUNDLE_NAME_LOCAL_STATION_SEARCH = "localStationSearchModel";
    public static final String BUNDLE_NAME_LOCAL_COLLECT_TICKETS = "localCollectTicketsModel";
    public static final String BUNDLE_NAME_LOCAL_FEEDBACK_SELECT = "localFeedbackSelectModel";
    /**
     * Both pkpass routes put their model under this key.
     */
    public static final String BUNDLE_NAME_PKPASS = "localPkPassModel";
    public static final String BUNDLE_NAME_PKPASS_DETAILS = "localPkPassDetailsModel";

    /**
     * Activity open
     *
     * @param path Path
     */
    public static final void goTo(String path) {
        // When ASMUtils.getInterface returns a handler for number 1, the path goes to that
        // handler's accessFunc in an Object array and ARouter is not called. Every method below
        // repeats this check with its own number and argument array, and getInterface is called
        // twice, once to test and once to dispatch.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 1) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 1).accessFunc(1, new Object[]{path}, null);
            return;
        }

        // navigation() with no argument makes ARouter start the screen from the context it was
        // initialised with, so callers need no Activity at hand. ARouter must already be
        // initialised before any route here is used.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Activity open
     *
     * @param context Activity context
     * @param path    Path
     */
    public static final void goTo(Context context, String path) {
        // Same handler check as above, with number 2 and an array of context and path.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 2) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 2).accessFunc(2, new Object[]{context, path}, null);
            return;
        }

        // ARouter applies the bottom-slide enter animation and the still exit animation only when
        // context is an Activity. With any other context the screen still opens, and ARouter adds
        // FLAG_ACTIVITY_NEW_TASK.
        ARouter
                .getInstance()
                .build(path)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Opens manage account with its model attached but no context, so there is no transition and
     * no result.
     */
    public static final void goTo_ManageAccount(TPLocalManageAccountModel localManageAccountModel) {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 3) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 3).accessFunc(3, new Object[]{localManageAccountModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_MANAGE_ACCOUNT)
                .withSerializable(BUNDLE_NAME_LOCAL_MANAGE_ACCOUNT, localManageAccountModel)
                .navigation();
    }
    /**
     * Go to Sigin Index
     *
     * @param context Activity context
     */
    public static final void goTo_SignIn_Index(Context context) {
        // If there is no handler at number 4, the call still passes through goTo(Context, String)
        // and its number-2 check before routing.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 4) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 4).accessFunc(4, new Object[]{context}, null);
            return;
        }

        goTo(context, ACTIVITY_APP_SIGNIN_INDEX);
    }

    /**
     * Go to Sigin Index
     *
     * @param context Activity context
     */
    public static final void goTo_SignIn_Index(Context context, TPLocalSignInModel localSignInModel) {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 5) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 5).accessFunc(5, new Object[]{context, localSignInModel}, null);
            return;
        }

        // Same route and transition as the one-argument overload, but the sign-in model is
        // attached so the index screen can read it under localSignInModel.
        ARouter
                .getInstance()
                .build(ACTIVITY_APP_SIGNIN_INDEX)
                .withSerializable(BUNDLE_NAME_LOCAL_SIGNIN, localSignInModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Go to Sigin Index by-notification
     *
     * @param context Activity context
     */
    public static final PendingIntent goTo_SignIn_IndexByNotification(Context context, TPLocalSignInModel localSignInModel) {

        // Here the handler's accessFunc result is cast to PendingIntent and returned. A handler at
        // number 6 must return a PendingIntent or null, or the cast throws ClassCastException.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 6) != null) {
            return (PendingIntent) ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 6).accessFunc(6, new Object[]{context, localSignInModel}, null);
        }

        // An explicit Intent naming TPSignInIndexActivity is built instead of an ARouter Postcard,
        // because PendingIntent.getActivity needs a concrete Intent to fire later from the
        // notification.
        Intent intent = new Intent(context, TPSignInIndexActivity.class);
        // Uses the same key as the ARouter sign-in routes, so the screen finds the model whether
        // it was opened by a route or by a notification.
        intent.putExtra(BUNDLE_NAME_LOCAL_SIGNIN, localSignInModel);

        // Request code 1 with FLAG_UPDATE_CURRENT: a later call builds an equal Intent, since
        // extras do not count toward equality, gets the same PendingIntent back, and replaces its
        // extras. An older notification tapped afterwards therefore carries the newest model.
        return PendingIntent.getActivity(context, 0x01, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Go to Login
     *
     * @param context Activity context
     */
    public static final void goTo_Login(Context context) {
        // If there is no handler at number 7, this falls through to goTo(Context, String), which
        // makes its own handler check at number 2.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 7) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 7).accessFunc(7, new Object[]{context}, null);
            return;
        }

        goTo(context, ACTIVITY_APP_LOGIN);
    }

    /**
     * Go to Login
     *
     * @param context Activity context
     */
    public static final void goTo_Login(Context context, TPLocalSignInModel localSignInModel) {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 8) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 8).accessFunc(8, new Object[]{context, localSignInModel}, null);
            return;
        }

        // The login screen receives the sign-in model under the shared key, with the same slide
        // transition as the plain overload.
        ARouter
                .getInstance()
                .build(ACTIVITY_APP_LOGIN)
                .withSerializable(BUNDLE_NAME_LOCAL_SIGNIN, localSignInModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Register
     *
     * @param context Activity context
     */
    public static final void goTo_Register(Context context) {
        // Number 9 handler check, then the same delegation to goTo(Context, String) as the other
        // context-only overloads.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 9) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 9).accessFunc(9, new Object[]{context}, null);
            return;
        }

        goTo(context, ACTIVITY_APP_REGISTER);
    }

    /**
     * Register with a sign-in model
     *
     * @param context Activity context
     */
    public static final void goTo_Register(Context context, TPLocalSignInModel localSignInModel) {
        // Register with a model follows the same pattern as login with a model; only the path and
        // the number differ.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 10) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 10).accessFunc(10, new Object[]{context, localSignInModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_REGISTER)
                .withSerializable(BUNDLE_NAME_LOCAL_SIGNIN, localSignInModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }


    /**
     * About us
     */
    public static final void goTo_About_TrainPal() {
        // A method with no parameters still passes an empty Object array to accessFunc. If there
        // is no handler, routing goes through goTo(String) and its number-1 check.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 11) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 11).accessFunc(11, new Object[]{}, null);
            return;
        }

        goTo(ACTIVITY_APP_ABOUT_TRAINPAL);
    }

    /**
     * Edit User Info
     */
    public static final void goTo_Edit_UserInfo() {
        // Same shape as goTo_About_TrainPal, with number 12 and the edit user info path.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 12) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 12).accessFunc(12, new Object[]{}, null);
            return;
        }

        goTo(ACTIVITY_APP_EDIT_USER_INFO);
    }

    /**
     * Set Password
     */
    public static final void goTo_Set_Password() {
        // Same shape again, with number 13 and the set-password path.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 13) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 13).accessFunc(13, new Object[]{}, null);
            return;
        }

        goTo(ACTIVITY_APP_SET_PASSWORD);
    }

    /**
     * Opens pkpass details with no context, so no transition is applied and the caller gets no
     * result.
     */
    public static final void goTo_pkpass_details(TPLocalPkPassDetailsModel tpLocalPkPassDetailsModel) {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 14) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 14).accessFunc(14, new Object[]{tpLocalPkPassDetailsModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_PKPASS_DETAILS)
                .withSerializable(BUNDLE_NAME_PKPASS_DETAILS,
                        tpLocalPkPassDetailsModel)
                .navigation();

    }

    /**
     * Opens the pkpass screen with its model and the bottom slide. The slide takes effect only
     * when context is an Activity.
     */
    public static final void goTo_pkpass(Context context,
                                         TPLocalPkPassModel localPkPassModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 15) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 15).accessFunc(15, new Object[]{context, localPkPassModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_PKPASS)
                .withSerializable(BUNDLE_NAME_PKPASS, localPkPassModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Same route, key and transition as goTo_pkpass. Only the handler number differs, 16 instead
     * of 15, so a handler can tell the two callers apart.
     */
    public static final void goTo_pkpass_2(Context context,
                                           TPLocalPkPassModel localPkPassModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 16) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 16).accessFunc(16, new Object[]{context, localPkPassModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_PKPASS)
                .withSerializable(BUNDLE_NAME_PKPASS, localPkPassModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Go to Coupon list
     */
    public static void goToCouponList(Activity context, int entertype, TrainLocalPromotionModel localPromotionModel) {
        // The int entertype is boxed with new Integer so it fits in the Object array given to
        // accessFunc.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 17) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 17).accessFunc(17, new Object[]{context, new Integer(entertype), localPromotionModel}, null);
            return;
        }

        // navigation(context, 1600) makes ARouter call startActivityForResult on the Activity with
        // request code 1600. The caller's onActivityResult must match 1600 to receive the coupon
        // list's reply.
        ARouter
                .getInstance()
                .build(ACTIVITY_APP_COUPON_LIST)
                .withInt(BUNDLE_NAME_ENTER_TYPE, entertype)
                .withSerializable(BUNDLE_NAME_COUPON_LIST, localPromotionModel)
                .navigation(context, 1600);
    }

    /**
     * Go to Expired Coupon
     */
    public static void goToExpiredCoupon(ArrayList<TrainPalCouponListModel> coupons) {
        // The list reference itself goes to the handler at number 18, not a copy made here.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 18) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 18).accessFunc(18, new Object[]{coupons}, null);
            return;
        }

        // The ArrayList is stored as one Serializable extra. Each TrainPalCouponListModel in it
        // must be serializable too, or writing the extras fails when the Activity is started.
        ARouter
                .getInstance()
                .build(ACTIVITY_APP_EXPIRED_COUPON)
                .withSerializable(BUNDLE_NAME_EXPIRED_COUPON, coupons)
                .navigation();
    }

    /**
     * Go to Coupon Detail
     *
     * @param couponId Coupon id
     */
    public static void goToCouponDetail(Context context, long couponId) {

        // The primitive couponId is boxed with new Long to travel in the accessFunc argument
        // array.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 19) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 19).accessFunc(19, new Object[]{context, new Long(couponId)}, null);
            return;
        }

        // Stored with withLong under coupon_id; see BUNDLE_NAME_COUPON_ID for how it must be read.
        ARouter
                .getInstance()
                .build(ACTIVITY_APP_COUPON_DETAIL)
                .withLong(BUNDLE_NAME_COUPON_ID, couponId)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Opens the mobile ticket screen without a context, so the default animation is used.
     */
    public static void gotoMobileTicket(TrainLocalMobileTicketModel ticketModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 20) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 20).accessFunc(20, new Object[]{ticketModel}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_MOBILE_TICKET)
                .withSerializable(BUNDLE_NAME_LOCAL_MOBILE_TICKET, ticketModel)
                .navigation();
    }

    /**
     * Opens the order history with no extras at all, so the destination needs nothing from the
     * caller.
     */
    public static void gotoAllHistoryOrder() {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 21) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 21).accessFunc(21, new Object[]{}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_ALL_HISTORY_ORDER).navigation();
    }

    /**
     * The restrictions screen slides in from the bottom when context is an Activity and receives
     * its model under localTicketRestrictionModel.
     */
    public static void gotoTicketRestrictions(Context context, LocalTicketRestrictionModel localTicketRestrictionModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 22) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 22).accessFunc(22, new Object[]{context, localTicketRestrictionModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_TICKET_RESTRICTIONS)
                .withSerializable(BUNDLE_NAME_LOCAL_TICKET_RESTRICTION, localTicketRestrictionModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Takes an Activity so that navigation with a request code can start the screen for a result.
     * The reply arrives under 200.
     */
    public static void gotoRailcardsSelect(Activity activity) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 23) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 23).accessFunc(23, new Object[]{activity}, null);
            return;
        }

        ARouter.getInstance().build(ACTIVITY_APP_RAILCARDS_SELECT)
                .navigation(activity, 200);
    }

    /**
     * A Fragment can only receive onActivityResult if it starts the Activity itself. So this
     * overload resolves the route by hand instead of calling navigation.
     */
    public static void gotoRailcardsSelect(Fragment fragment) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 24) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 24).accessFunc(24, new Object[]{fragment}, null);
            return;
        }

        Postcard postcard = ARouter.getInstance().build(ACTIVITY_APP_RAILCARDS_SELECT);
        // completion looks up the path in ARouter's route table and fills in the destination
        // class. Without it getDestination() is still null and the Intent would have no target.
        LogisticsCenter.completion(postcard);
        // fragment.getActivity() is null while the fragment is detached, so this must only be
        // called when it is attached.
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        // Copies whatever extras the postcard holds. No extras were added for this route.
        intent.putExtras(postcard.getExtras());
        // Starting through the Fragment rather than its Activity makes the reply arrive in the
        // Fragment's onActivityResult under request code 200, the same code the Activity overload
        // uses.
        fragment.startActivityForResult(intent, 200);
    }

    /**
     * Opens the booking screen with the book model and no context, so there is no transition and
     * no result.
     */
    public static void goToBook(TrainUkLocalBookModel localBookModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 25) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 25).accessFunc(25, new Object[]{localBookModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_BOOK)
                .withSerializable(BUNDLE_NAME_LOCAL_BOOK, localBookModel)
                .navigation();
    }

    /**
     * Opens the payment screen with its param model under localPaymentParamModel.
     */
    public static void goToPayment(TPLocalPaymentParamModel localPaymentParamModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 26) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 26).accessFunc(26, new Object[]{localPaymentParamModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_PAYMENT)
                .withSerializable(BUNDLE_NAME_LOCAL_PAYMENT, localPaymentParamModel)
                .navigation();
    }

    /**
     * pay complete model
     *
     * @param localPaymentCompletedModel
     */
    public static void goToPaymentComplete(TPLocalPaymentCompletedModel localPaymentCompletedModel) {

        // A handler at number 27 replaces the entire branch selection below, including the CRN
        // redirects.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 27) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 27).accessFunc(27, new Object[]{localPaymentCompletedModel}, null);
            return;
        }

        // Local model must be non-null, since it is read before any branch. The branches are
        // checked in order and the first match wins. Only a payment that matches none of the three
        // checks opens the native completed screen; the others go to CRN pages. A payment that is
        // both garvoria and UK train goes to the garvoria page.
        TPLocalPaymentParamModel data = localPaymentCompletedModel.getLocalPaymentParamModel();
        // Only this branch reads getPayResultResponseModel(), and it passes that model's inner
        // data instead of the whole completed model. A pal-store payment therefore also needs a
        // non-null pay result.
        if (TPPaymentUtils.isPalStorePay(data)) {
            TrainCRNRouter.gotoCRNTPPalPayCompletePage(localPaymentCompletedModel.getPayResultResponseModel().getData());
        } else if (TPPaymentUtils.isGarvoriaPay(data)) {
            TrainCRNRouter.gotoCRNTPGarvoriaPayCompletePage(localPaymentCompletedModel);
        } else if (TPPaymentUtils.isUKTrainPay(data) || TPPaymentUtils.isSplitPay(data)) {
            TrainCRNRouter.gotoCRNPayCompletePage(localPaymentCompletedModel);
        } else {
            // This is the only outcome that goes through ARouter, so it is the only one affected
            // by ACTIVITY_APP_PAYMENT_COMPLETED and BUNDLE_NAME_LOCAL_PAYMENT_COMPLETED.
            ARouter.getInstance()
                    .build(ACTIVITY_APP_PAYMENT_COMPLETED)
                    .withSerializable(BUNDLE_NAME_LOCAL_PAYMENT_COMPLETED, localPaymentCompletedModel)
                    .navigation();
        }

    }

    /**
     * Opens the 3DS step with its model and no context. The caller gets no result, so the outcome
     * has to come back some other way.
     */
    public static void goToPayment3DS(TPLocalPayment3DSModel localPayment3DSModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 28) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 28).accessFunc(28, new Object[]{localPayment3DSModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_PAYMENT_3DS)
                .withSerializable(BUNDLE_NAME_LOCAL_PAYMENT_3DS, localPayment3DSModel)
                .navigation();
    }

    /**
     * Opens the live tracker with the param model under localLiveTrackerParamModel and no
     * transition.
     */
    public static void gotoLiveTracker(TPLocalLiveTrackerParamModel data) {


        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 29) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 29).accessFunc(29, new Object[]{data}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_LIVE_TRACKER)
                .withSerializable(BUNDLE_NAME_LOCAL_LIVE_TRACKER, data)
                .navigation();
    }

    /**
     * The all-stops screen slides in from the bottom when context is an Activity.
     */
    public static void gotoAllStops(Context context,TPLocalAllStopsParamModel data) {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 30) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 30).accessFunc(30, new Object[]{context, data}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_ALL_STOPS)
                .withSerializable(BUNDLE_NAME_LOCAL_ALL_STOPS, data)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * The Activity parameter lets ARouter start the tip screen for a result. The reply comes back
     * to that Activity under request code 800.
     */
    public static void gotoSplitTechTip(Activity context,
                                        TPLocalSplitTipParamModel localSplitTipParamModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 31) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 31).accessFunc(31, new Object[]{context, localSplitTipParamModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_SPLIT_TECH_TIP)
                .withSerializable(BUNDLE_NAME_LOCAL_SPLIT_TIP,
                        localSplitTipParamModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context, 800);
    }

    /**
     * Works like gotoSplitTechTip, but with the NHS path, the NHS key and request code 900.
     */
    public static void gotoNHSWindow(Activity context,
                                     TPLocalNHSParamModel paramModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 32) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 32).accessFunc(32, new Object[]{context, paramModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_NHS_WINDOW)
                .withSerializable(BUNDLE_NAME_LOCAL_NHS_WINDOW,
                        paramModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context, 900);
    }

    /**
     * The Fragment overload returns its result to the Fragment under 500. The Activity overload
     * below uses 501, so one host can tell which of them started the calendar.
     */
    public static void gotoSelectOutbound(Fragment context,
                                          TPLocalSelectOutboundDateModel selectOutboundDateModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 33) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 33).accessFunc(33, new Object[]{context, selectOutboundDateModel}, null);
            return;
        }

        // Sets the shared static flag before the screen is launched, so code that reads
        // TrainCalendarView.isNew while the new screen is built sees this model's value. A null
        // model throws here before any routing.
        TrainCalendarView.isNew = selectOutboundDateModel.isNew();
        Postcard postcard = ARouter
                .getInstance()
                .build(ACTIVITY_APP_SELECT_OUTBOUND_DATE)
                .withSerializable(BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE, selectOutboundDateModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
        // As in gotoRailcardsSelect(Fragment), this fills in the destination class so the
        // hand-built Intent has a target.
        LogisticsCenter.completion(postcard);
        // The fragment must be attached, or getActivity() returns null and the Intent cannot be
        // built.
        Intent intent = new Intent(context.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // The model reaches the calendar through the copied extras, under
        // BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE, and the reply comes back to the Fragment under
        // 500.
        context.startActivityForResult(intent, 500);
    }

    /**
     * Same steps as the Fragment overload, including the isNew write, but the Activity starts the
     * calendar and receives the reply.
     */
    public static void gotoSelectOutbound(Activity context,
                                          TPLocalSelectOutboundDateModel selectOutboundDateModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 34) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 34).accessFunc(34, new Object[]{context, selectOutboundDateModel}, null);
            return;
        }

        TrainCalendarView.isNew = selectOutboundDateModel.isNew();
        Postcard postcard = ARouter
                .getInstance()
                .build(ACTIVITY_APP_SELECT_OUTBOUND_DATE)
                .withSerializable(BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE, selectOutboundDateModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
        LogisticsCenter.completion(postcard);
        // The Activity itself is the Intent's context and starts the calendar for a result, so the
        // reply goes to its onActivityResult under 501, not 500.
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        context.startActivityForResult(intent, 501);
    }

    /**
     * Opens the same outbound calendar without a request code and without setting
     * TrainCalendarView.isNew. The calendar sees whatever isNew value was last written, and the
     * caller gets no result.
     */
    public static void gotoSelectDateFromCRN(Activity context,
                                             TPLocalSelectOutboundDateModel selectOutboundDateModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 35) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 35).accessFunc(35, new Object[]{context, selectOutboundDateModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_SELECT_OUTBOUND_DATE)
                .withSerializable(BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE, selectOutboundDateModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * The inbound calendar is opened the same way as the outbound one from a Fragment, but with
     * request code 600 and no isNew write.
     */
    public static void gotoSelectInbound(Fragment context,
                                         TPLocalSelectInboundDateModel selectInboundDateModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 36) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 36).accessFunc(36, new Object[]{context, selectInboundDateModel}, null);
            return;
        }

        // The model is attached before completion so that getExtras() below already contains it.
        Postcard postcard = ARouter
                .getInstance()
                .build(ACTIVITY_APP_SELECT_INBOUND_DATE)
                .withSerializable(BUNDLE_NAME_LOCAL_SELECT_INBOUND_DATE, selectInboundDateModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(context.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        context.startActivityForResult(intent, 600);
    }

    /**
     * Activity variant of the inbound calendar; the reply arrives under 601.
     */
    public static void gotoSelectInbound(Activity context,
                                         TPLocalSelectInboundDateModel selectInboundDateModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 37) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 37).accessFunc(37, new Object[]{context, selectInboundDateModel}, null);
            return;
        }

        Postcard postcard = ARouter
                .getInstance()
                .build(ACTIVITY_APP_SELECT_INBOUND_DATE)
                .withSerializable(BUNDLE_NAME_LOCAL_SELECT_INBOUND_DATE, selectInboundDateModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
        LogisticsCenter.completion(postcard);
        // The Activity is used directly as the Intent's context, so no attachment check is needed
        // as in the Fragment overload.
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        context.startActivityForResult(intent, 601);
    }

    /**
     * go to  Change Select Time
     *
     * @param localChangeSelectTimeModel
     */
    public static void goToChangeSelectTime(TPLocalChangeSelectTimeModel localChangeSelectTimeModel) {

        // Number 38 handler check, then the change select-time screen opens with no context or
        // transition.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 38) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 38).accessFunc(38, new Object[]{localChangeSelectTimeModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_CHANGE_SELECT_TIME)
                .withSerializable(BUNDLE_NAME_LOCAL_CHANGE_SELECT_TIME, localChangeSelectTimeModel)
                .navigation();
    }

    /**
     * go to Change Outbound
     *
     * @param localChangeOutboundModel
     */
    public static void goToChangeOutbound(TPLocalChangeOutboundModel localChangeOutboundModel) {

        // Outbound step of the plain change flow; the model goes under localChangeOutboundModel.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 39) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 39).accessFunc(39, new Object[]{localChangeOutboundModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_CHANGE_OUTBOUND)
                .withSerializable(BUNDLE_NAME_LOCAL_CHANGE_OUTBOUND, localChangeOutboundModel)
                .navigation();
    }

    /**
     * go to Change Inbound
     *
     * @param localChangeInboundModel
     */
    public static void goToChangeInbound(TPLocalChangeInboundModel localChangeInboundModel) {

        // Inbound step of the plain change flow; the model goes under localChangeInboundModel.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 40) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 40).accessFunc(40, new Object[]{localChangeInboundModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_CHANGE_INBOUND)
                .withSerializable(BUNDLE_NAME_LOCAL_CHANGE_INBOUND, localChangeInboundModel)
                .navigation();
    }

    /**
     * go to  High Change Select Time
     *
     * @param localHighChangeSelectTimeModel
     */
    public static void goToHighChangeSelectTime(TPLocalChangeSelectTimeModel localHighChangeSelectTimeModel) {

        // Takes the same TPLocalChangeSelectTimeModel type as goToChangeSelectTime, but sends it
        // to the high change screen under its own key.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 41) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 41).accessFunc(41, new Object[]{localHighChangeSelectTimeModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_HIGH_CHANGE_SELECT_TIME)
                .withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_SELECT_TIME, localHighChangeSelectTimeModel)
                .navigation();
    }

    /**
     * go to High Change Outbound
     *
     * @param localHighChangeOutboundModel
     */
    public static void goToHighChangeOutbound(TPLocalHighChangeOutboundModel localHighChangeOutboundModel) {

        // Outbound step of the high change flow, with its own model type and key.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 42) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 42).accessFunc(42, new Object[]{localHighChangeOutboundModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_HIGH_CHANGE_OUTBOUND)
                .withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_OUTBOUND, localHighChangeOutboundModel)
                .navigation();
    }

    /**
     * go to High Change Inbound
     *
     * @param localHighChangeInboundModel
     */
    public static void goToHighChangeInbound(TPLocalHighChangeInboundModel localHighChangeInboundModel) {

        // Inbound step of the high change flow; like the other change steps it passes no context,
        // so no transition is applied.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 43) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 43).accessFunc(43, new Object[]{localHighChangeInboundModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_HIGH_CHANGE_INBOUND)
                .withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_INBOUND, localHighChangeInboundModel)
                .navigation();
    }

    /**
     * goToHighChangeBook
     *
     * @param localBookModel
     * @param originalPrice
     */
    public static void goToHighChangeBook(TrainUkLocalBookModel localBookModel, double originalPrice) {

        // The double originalPrice is boxed with new Double so it can travel in the accessFunc
        // argument array.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 44) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 44).accessFunc(44, new Object[]{localBookModel, new Double(originalPrice)}, null);
            return;
        }

        // The book model and the price go as two separate extras. The screen needs both keys,
        // BUNDLE_NAME_LOCAL_HIGH_CHANGE_BOOK and originalPrice.
        ARouter.getInstance()
                .build(ACTIVITY_APP_HIGH_CHANGE_BOOK)
                .withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_BOOK, localBookModel)
                .withDouble(BUNDLE_NAME_LOCAL_HIGH_ORINGINAL_PRICE, originalPrice)
                .navigation();
    }


    /**
     * Both animations are activity_stay, so the screen appears in place instead of sliding up.
     * Like the other transitions, they apply only when context is an Activity.
     */
    public static void gotoScreenshotListen(Context context, LocalScreenshotModel localScreenshotModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 45) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 45).accessFunc(45, new Object[]{context, localScreenshotModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_SCREENSHOT_LISTEN)
                .withSerializable(BUNDLE_NAME_LOCAL_SCREENSHOT_LISTEN, localScreenshotModel)
                .withTransition(R.anim.activity_stay, R.anim.activity_stay)
                .navigation(context);
    }

    /**
     * Opens station navigation from an Activity with the bottom slide. No request code is given,
     * so no result comes back.
     */
    public static final void gotoStationNavigation(Activity activity,
                                                   TPLocalStationNavigationModel paramModel) {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 46) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 46).accessFunc(46, new Object[]{activity, paramModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_STATION_NAVIGATION)
                .withSerializable(BUNDLE_NAME_LOCAL_STATION_NAVIGATION,
                        paramModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(activity);
    }

    /**
     * Same pattern as gotoStationNavigation, with the station search path and key.
     */
    public static final void gotoStationSearch(Activity activity,
                                               TPLocalStationSearchModel paramModel) {
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 47) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 47).accessFunc(47, new Object[]{activity, paramModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_STATION_SEARCH)
                .withSerializable(BUNDLE_NAME_LOCAL_STATION_SEARCH,
                        paramModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(activity);
    }

    /**
     * Same pattern again, for quick ticket collection with its model under
     * localCollectTicketsModel.
     */
    public static final void gotoQuickCollectTicket(Activity activity,
                                                    TPLocalCollectTicketsModel paramModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 48) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 48).accessFunc(48, new Object[]{activity, paramModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_COLLECT_TICKETS)
                .withSerializable(BUNDLE_NAME_LOCAL_COLLECT_TICKETS,
                        paramModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(activity);
    }

    /**
     * Uses an Activity context but no withTransition, so the feedback screen opens with the
     * default animation.
     */
    public static final void gotoFeedbackSelect(Activity activity,
                                                TPLocalFeedbackSelectModel paramModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 49) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 49).accessFunc(49, new Object[]{activity, paramModel}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_FEEDBACK_SELECT)
                .withSerializable(BUNDLE_NAME_LOCAL_FEEDBACK_SELECT,
                        paramModel)
                .navigation(activity);
    }

    /**
     * Opens the language screen with no extras, so it starts from its own stored state only.
     */
    public static final void gotoLanSelect(Activity activity) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 50) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 50).accessFunc(50, new Object[]{activity}, null);
            return;
        }

        ARouter
                .getInstance()
                .build(ACTIVITY_APP_LAN_SELECT)
                .navigation(activity);
    }

    /**
     * The detail screen receives a Serializable model. The two info routes below send a String
     * instead.
     */
    public static void goToGarvoRiaDetail(TPUserOrderGarvoRiaDetailModel localUserOrderGarvoRiaModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 51) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 51).accessFunc(51, new Object[]{localUserOrderGarvoRiaModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_GARVORIA_DETAIL)
                .withSerializable(BUNDLE_NAME_LOCAL_USER_GARVORIA, localUserOrderGarvoRiaModel)
                .navigation();
    }

    /**
     * A plain String is sent with withString, not a Serializable model, so the destination must
     * read a String under this key. goToGarvoRiaFullDisInfo uses the same key.
     */
    public static void goToGarvoRiaDisInfo(String localUserOrderGarvoRiaInfoModel) {

        // The handler at number 52 receives the raw String in a one-element array.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 52) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 52).accessFunc(52, new Object[]{localUserOrderGarvoRiaInfoModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_GARVORIA_DETAIL_INFO)
                .withString(BUNDLE_NAME_LOCAL_USER_GARVORIA_INFO, localUserOrderGarvoRiaInfoModel)
                .navigation();
    }

    /**
     * Same key and value type as goToGarvoRiaDisInfo; only the path and the handler number differ.
     */
    public static void goToGarvoRiaFullDisInfo(String localUserOrderGarvoRiaInfoModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 53) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 53).accessFunc(53, new Object[]{localUserOrderGarvoRiaInfoModel}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_GARVORIA_FULL_DETAIL_INFO)
                .withString(BUNDLE_NAME_LOCAL_USER_GARVORIA_INFO, localUserOrderGarvoRiaInfoModel)
                .navigation();
    }

    /**
     * Opens the outbound train list with its model and no context.
     */
    public static void goToTrainListOutbound(TrainLocalOutboundListModel data) {


        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 54) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 54).accessFunc(54, new Object[]{data}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_TRAIN_LIST_OUTBOUND)
                .withSerializable(BUNDLE_NAME_LOCAL_OUTBOUND_LIST_MODEL, data)
                .navigation();
    }

    /**
     * Inbound counterpart of goToTrainListOutbound, using the inbound list key.
     */
    public static void goToTrainListInbound(TrainLocalInboundListModel data) {


        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 55) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 55).accessFunc(55, new Object[]{data}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_TRAIN_LIST_INBOUND)
                .withSerializable(BUNDLE_NAME_LOCAL_INBOUND_LIST_MODEL, data)
                .navigation();
    }


    /**
     * goToSearchList
     *
     * @param data
     */
    public static void goToSearchList(TrainLocalOutboundListModel data) {

        // Takes the same model type as goToTrainListOutbound and puts it under the same key, but
        // opens the search list path.
        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 56) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 56).accessFunc(56, new Object[]{data}, null);
            return;
        }

        ARouter.getInstance()
                .build(ACTIVITY_APP_SEARCH_LIST)
                .withSerializable(BUNDLE_NAME_LOCAL_OUTBOUND_LIST_MODEL, data)
                .navigation();
    }


    /**
     * No withTransition is set on this postcard; the slide animation is applied by hand after the
     * Activity starts.
     */
    public static void gotoUKSelectPassenger(Fragment context,
                                           TPUKLocalPassengerDialogModel localPassengerDialogModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 57) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 57).accessFunc(57, new Object[]{context, localPassengerDialogModel}, null);
            return;
        }

        Postcard postcard = ARouter.getInstance()
                .build(ACTIVITY_APP_UK_SELECT_PASSENGER)
                .withSerializable(BUNDLE_NAME_LOCAL_UK_SELECT_PASSENGER, localPassengerDialogModel);
        // Fills in the destination class before the manual Intent is built, as in the other
        // Fragment launches.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(context.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // The reply goes to the Fragment under 1700.
        context.startActivityForResult(intent, 1700);
        // overridePendingTransition must run right after the start call to affect the transition
        // that call begins. It is called on the host Activity, so the fragment must still be
        // attached.
        context.getActivity().overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
    }

    /**
     * Launches the EU picker the same way as the UK picker, with the EU key and model.
     */
    public static void gotoEUSelectPassenger(Fragment context,
                                             TPEULocalPassengerDialogModel localPassengerDialogModel) {

        if (ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 58) != null) {
            ASMUtils.getInterface("100f4f34687ca03cfdc821303e0826d7", 58).accessFunc(58, new Object[]{context, localPassengerDialogModel}, null);
            return;
        }

        Postcard postcard = ARouter.getInstance()
                .build(ACTIVITY_APP_EU_SELECT_PASSENGER)
                .withSerializable(BUNDLE_NAME_LOCAL_EU_SELECT_PASSENGER, localPassengerDialogModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(context.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // The same request code 1700 as gotoUKSelectPassenger, so a reply from either picker
        // arrives under 1700.
        context.startActivityForResult(intent, 1700);
        context.getActivity().overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay);

    }

    /**
     * These paths and keys are used only by the three methods below.
     */
    public static final String ACTIVITY_APP_CONTACT_US = "/" + TAG + "/TrainContactUsActivity";
    public static final String ACTIVITY_APP_UK_REFUND = "/" + TAG + "/TrainRefundActivity";
    public static final String ACTIVITY_APP_ORIGINAL_JOURNEY = "/" + TAG + "/TPOriginalJourneyActivity";
    public static final String BUNDLE_NAME_LOCAL_CONTACT_US = "localContactUsModel";
    public static final String BUNDLE_NAME_LOCAL_UK_REFUND = "localRefundModel";
    public static final String BUNDLE_NAME_LOCAL_ORIGINAL_JOURNEY = "localOriginalJourneyParamModel";

    /**
     * Contact-us page for an order; the page reads the model under localContactUsModel.
     */
    public static void gotoContactUs(TPLocalContactUsModel localContactUsModel) {
        // No ASMUtils check comes before this route, so no handler can intercept it; the call
        // always goes straight to ARouter.
        ARouter.getInstance()
                .build(ACTIVITY_APP_CONTACT_US)
                .withSerializable(BUNDLE_NAME_LOCAL_CONTACT_US, localContactUsModel)
                .navigation();
    }

    /**
     * UK refund page; the page reads the model under localRefundModel.
     */
    public static void gotoUKRefund(TrainLocalRefundModel localRefundModel) {
        // Same direct routing as gotoContactUs; the refund model is attached with no context or
        // transition.
        ARouter.getInstance()
                .build(ACTIVITY_APP_UK_REFUND)
                .withSerializable(BUNDLE_NAME_LOCAL_UK_REFUND, localRefundModel)
                .navigation();
    }

    /**
     * Original journey of a changed order; the page reads the model under
     * localOriginalJourneyParamModel.
     */
    public static void gotoOriginalJourney(TPLocalOriginalJourneyParamModel localOriginalJourneyParamModel) {
        // Routed directly like the two methods above; the original journey screen reads its model
        // under localOriginalJourneyParamModel.
        ARouter.getInstance()
                .build(ACTIVITY_APP_ORIGINAL_JOURNEY)
                .withSerializable(BUNDLE_NAME_LOCAL_ORIGINAL_JOURNEY, localOriginalJourneyParamModel)
                .navigation();
    }
}

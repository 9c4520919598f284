/*
 * Gives the app one static place to move between its screens. Most methods attach an input model
 * to an ARouter route under a fixed extras key and start it; others open a CRN page by name, open
 * a web container, or show an order-details dialog. The route paths and extras keys are kept as
 * constants so a caller and its target page agree on both. Pages that must send back a result are
 * resolved to an Activity class and started with startActivityForResult under fixed request codes.
 * Every method first offers its call to PatchProxy through the shared changeQuickRedirect field
 * and returns without navigating when that call is reported as supported.
 */
package com.eltatro.base.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.model.business.TPLocalListContainerModel;
import com.eltatro.base.model.business.TPLocalSearchListModel;
import com.eltatro.base.model.business.TPLocalSearchListParams;
import com.eltatro.base.model.common.TPFavouriteModel;
import com.eltatro.train.model.local.LocalScreenshotModel;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.base.model.local.TPLocalAllStopsModel;
import com.eltatro.base.model.local.TPLocalAllStopsParamModel;
import com.eltatro.base.model.local.TPLocalChangeInboundModel;
import com.eltatro.base.model.local.TPLocalChangeInboundParamModel;
import com.eltatro.base.model.local.TPLocalChangeOutboundModel;
import com.eltatro.base.model.local.TPLocalChangeOutboundParamModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.local.TPLocalEditCardModel;
import com.eltatro.base.model.local.TPLocalHighChangeInboundModel;
import com.eltatro.base.model.local.TPLocalHighChangeOutboundModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.local.TPLocalRegionModel;
import com.eltatro.base.model.local.TPLocalRegisterVerifyCodeModel;
import com.eltatro.base.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.base.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.base.model.local.TPLocalSelectGarvoriaModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TPLocalStationModel;
import com.eltatro.base.model.local.TPLocalUserInfoModel;
import com.eltatro.base.model.local.TPUKLocalPassengerDialogModel;
import com.eltatro.base.model.others.TrainLocalMobileTicketModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.local.TPLocalPayment3DSModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentCompletedModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassDetailsModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.route.executor.WebRouterHandler;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.view.TrainCalendarView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 基础路由
 **/
public class RouterHelper {

    /**
     * ARouter route paths, each in the form "/group/Name". The first segment is the ARouter group,
     * so a new page must be registered under the same path string for build(path) to resolve it.
     * Paths ending in _NEW point at a separate page from the one without the suffix, and each of
     * these pages has its own extras key.
     */
    public static final String ACTIVITY_APP_ALL_HISTORY_ORDER = "/common/TrainAllHistoryOrderActivity";
    public static final String ACTIVITY_APP_ALL_STOPS = "/train/TrainAllStopsActivity";
    public static final String ACTIVITY_APP_ALL_STOPS_NEW = "/train/TPAllStopsActivity";
    public static final String ACTIVITY_APP_CHANGE_INBOUND = "/train/TPChangeInboundActivity";
    public static final String ACTIVITY_APP_CHANGE_INWARD = "/train/TPChangeInwardActivity";
    public static final String ACTIVITY_APP_CHANGE_OUTBOUND = "/train/TPChangeOutboundActivity";
    public static final String ACTIVITY_APP_CHANGE_OUTWARD = "/train/TPChangeOutwardActivity";
    public static final String ACTIVITY_APP_CHANGE_SELECT_TIME = "/train/TPChangeSelectTimeActivity";
    public static final String ACTIVITY_APP_EDIT_CARD = "/pay/TPEditCardActivity";
    public static final String ACTIVITY_APP_EDIT_USER_INFO = "/common/TPEditUserInfoActivity";
    public static final String ACTIVITY_APP_EU_SELECT_PASSENGER = "/train/TPEUSelectPassengerActivity";
    public static final String ACTIVITY_APP_FAVORITE_ROUTE = "/train/TPFavoriteRouteActivity";
    public static final String ACTIVITY_APP_HIGH_CHANGE_BOOK = "/train/TPHighChangeBookActivity";
    public static final String ACTIVITY_APP_HIGH_CHANGE_INBOUND = "/train/TPHighChangeInboundActivity";
    public static final String ACTIVITY_APP_HIGH_CHANGE_OUTBOUND = "/train/TPHighChangeOutboundActivity";
    public static final String ACTIVITY_APP_HIGH_CHANGE_SELECT_TIME = "/train/TPHighChangeSelectTimeActivity";
    public static final String ACTIVITY_APP_LAN_SELECT = "/common/TPLanguageActivity";
    public static final String ACTIVITY_APP_LIVE_TRACKER = "/train/TrainLiveTrackerActivity";
    public static final String ACTIVITY_APP_LIVE_TRACKER_NEW = "/train/TPListLiveTrackerActivity";
    public static final String ACTIVITY_APP_LOGIN = "/common/TrainLoginActivity";
    public static final String ACTIVITY_APP_MAIN = "/common/MainActivity";
    public static final String ACTIVITY_APP_MANAGE_CARD = "/pay/TrainManageCardsActivity";
    public static final String ACTIVITY_APP_MOBILE_TICKET = "/train/TrainMobileTicketActivity";
    public static final String ACTIVITY_APP_PAYMENT = "/pay/TPPaymentActivity";
    public static final String ACTIVITY_APP_PAYMENT_3DS = "/pay/TPPayment3DSActivity";
    public static final String ACTIVITY_APP_PKPASS = "/common/PkPassActivity";
    public static final String ACTIVITY_APP_PKPASS_DETAILS = "/common/TPPkPassDetailsActivity";
    public static final String ACTIVITY_APP_RAILCARDS_SELECT = "/common/TrainRailcardsSelectActivity";
    public static final String ACTIVITY_APP_GARVORIA_DETAIL = "/common/TPGarvoRiaDetailActivity";
    public static final String ACTIVITY_APP_GARVORIA_DETAIL_INFO = "/common/TPGarvoRiaDisInfoActivity";
    public static final String ACTIVITY_APP_GARVORIA_FULL_DETAIL_INFO = "/common/TPGarvoRiaFullDisInfoActivity";
    public static final String ACTIVITY_APP_REGION = "/common/TPRegionActivity";
    public static final String ACTIVITY_APP_REGISTER = "/common/TrainRegisterActivity";
    public static final String ACTIVITY_APP_REGISTER_VERIFY_CODE = "/common/TrainRegisterVerifyCodeActivity";
    public static final String ACTIVITY_APP_SCREENSHOT_LISTEN = "/common/TPScreenshotListenActivity";
    public static final String ACTIVITY_APP_SELECT_INBOUND_DATE = "/common/TrainSelectReturnCalendarActivity";
    public static final String ACTIVITY_APP_SELECT_OUTBOUND_DATE = "/common/TrainSelectCalendarActivity";
    public static final String ACTIVITY_APP_SIGNIN_INDEX = "/common/TPSignInIndexActivity";
    public static final String ACTIVITY_APP_STATION = "/common/TrainStationActivity";
    public static final String ACTIVITY_APP_TICKET_RESTRICTIONS = "/train/TrainTicketRestrictionsActivity";
    public static final String ACTIVITY_APP_TRAIN_LIST_INBOUND = "/train/TPTrainListInboundActivity";
    public static final String ACTIVITY_APP_UK_SEASON_SELECT_PASSENGER = "/train/TPUKSeasonSelectPassengerActivity";
    public static final String ACTIVITY_APP_UK_SELECT_PASSENGER = "/train/TPUKSelectPassengerActivity";
    /**
     * Extras keys under which a model is put into the launch Bundle. The receiving page must read
     * the same key with a matching type: a Serializable for most keys, a double for originalPrice,
     * and a String for the garvoria info key.
     */
    public static final String BUNDLE_NAME_COUPON_ID = "coupon_id";
    /**
     * The old and new all-stops pages use different keys and model types. gotoAllStops writes a
     * TPLocalAllStopsParamModel under this key, and gotoNewAllStops writes a TPLocalAllStopsModel
     * under the next key.
     */
    public static final String BUNDLE_NAME_LOCAL_ALL_STOPS = "localAllStopsParamModel";
    public static final String BUNDLE_NAME_LOCAL_ALL_STOPS_NEW = "localAllStopsModel";
    public static final String BUNDLE_NAME_LOCAL_CHANGE_INBOUND = "localChangeInboundModel";
    public static final String BUNDLE_NAME_LOCAL_CHANGE_OUTBOUND = "localChangeOutboundModel";
    public static final String BUNDLE_NAME_LOCAL_CHANGE_SELECT_TIME = "localChangeSelectTimeModel";
    public static final String BUNDLE_NAME_LOCAL_COLLECT_TICKETS = "localCollectTicketsModel";
    public static final String BUNDLE_NAME_LOCAL_EDITCATRD = "localEditCardModel";
    public static final String BUNDLE_NAME_LOCAL_EU_SELECT_PASSENGER = "localEUPassengerDialogModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_BOOK = "localHighChangeBookModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_INBOUND = "localHighChangeInboundModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_OUTBOUND = "localHighChangeOutboundModel";
    public static final String BUNDLE_NAME_LOCAL_HIGH_CHANGE_SELECT_TIME = "localHighChangeSelectTimeModel";
    /**
     * Read as a primitive double, because goToHighChangeBook stores it with withDouble rather than
     * as a Serializable.
     */
    public static final String BUNDLE_NAME_LOCAL_HIGH_ORINGINAL_PRICE = "originalPrice";
    public static final String BUNDLE_NAME_LOCAL_INBOUND_LIST_MODEL = "localInboundListModel";
    public static final String BUNDLE_NAME_LOCAL_INBOUND_PARAM_MODEL = "localInboundParamModel";
    public static final String BUNDLE_NAME_LOCAL_LIVE_TRACKER = "localLiveTrackerParamModel";
    public static final String BUNDLE_NAME_LOCAL_LIVE_TRACKER_NEW = "localListLiveTrackerModel";
    public static final String BUNDLE_NAME_LOCAL_MANAGE_ACCOUNT = "localManageAccountModel";
    public static final String BUNDLE_NAME_LOCAL_MOBILE_TICKET = "localTicketModel";
    public static final String BUNDLE_NAME_LOCAL_NHS_CHOOSE = "localNHSChooseModel";
    public static final String BUNDLE_NAME_LOCAL_NHS_WINDOW = "localNHSWindowParamModel";
    public static final String BUNDLE_NAME_LOCAL_OUTBOUND_LIST_MODEL = "localOutboundListModel";
    public static final String BUNDLE_NAME_LOCAL_OUTBOUND_PARAM_MODEL = "localOutboundParamModel";
    public static final String BUNDLE_NAME_LOCAL_PAYMENT = "localPaymentParamModel";
    public static final String BUNDLE_NAME_LOCAL_PAYMENT_3DS = "localPayment3DSModel";
    public static final String BUNDLE_NAME_LOCAL_PAYMENT_COMPLETED = "localPaymentCompletedModel";
    public static final String BUNDLE_NAME_LOCAL_SCREENSHOT_LISTEN = "localScreenshotModel";
    public static final String BUNDLE_NAME_LOCAL_SELECT_INBOUND_DATE = "localSelectInboundDateModel";
    public static final String BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE = "localSelectOutboundDateModel";
    public static final String BUNDLE_NAME_LOCAL_SIGNIN = "localSignInModel";
    public static final String BUNDLE_NAME_LOCAL_SPLIT_TIP = "localSplitTipParamModel";
    public static final String BUNDLE_NAME_LOCAL_SPLIT_TIP_CHOOSE = "localSplitTipChooseModel";
    public static final String BUNDLE_NAME_LOCAL_STATION_MODEL = "localStationModel";
    public static final String BUNDLE_NAME_LOCAL_TICKET_RESTRICTION = "localTicketRestrictionModel";
    public static final String BUNDLE_NAME_LOCAL_UK_SEASON_SELECT_PASSENGER = "localUKSeasonPassengerDialogModel";
    public static final String BUNDLE_NAME_LOCAL_UK_SELECT_PASSENGER = "localUKPassengerDialogModel";
    public static final String BUNDLE_NAME_LOCAL_USER_INFO = "localUserInfoModel";
    /**
     * Holds a serialized TPUserOrderGarvoRiaDetailModel for the garvoria detail page.
     */
    public static final String BUNDLE_NAME_LOCAL_USER_GARVORIA = "localUserOrderGarvoRiaModel";
    /**
     * Holds a plain String. The short-info page and the full-info page are both passed their text
     * under this one key.
     */
    public static final String BUNDLE_NAME_LOCAL_USER_GARVORIA_INFO = "localUserOrderGarvoRiaInfoModel";
    public static final String BUNDLE_NAME_PKPASS = "localPkPassModel";
    public static final String BUNDLE_NAME_PKPASS_DETAILS = "localPkPassDetailsModel";
    public static final String BUNDLE_NAME_REGION = "localRegionModel";
    public static final String BUNDLE_NAME_REGISTER_VERIFY_CODE = "localRegisterVerifyCodeModel";
    public static final String BUNDLE_NAME_SELECT_GARVORIA = "localSelectGarvoriaModel";
    public static final String TAG = "app";
    /**
     * Shared static redirect handed to PatchProxy.proxy at the top of every method here. Each
     * method passes its own arguments, argument classes and a distinct index, and it returns early
     * without navigating whenever the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 按路由地址跳转
     *
     * @param path :地址
     */
    public static final void goTo(String path) {
        // Every exit path, including the early patch return, calls AppMethodBeat.o with the same
        // id passed to i here, so each enter has its matching exit. Every method in this class
        // follows the same pairing with its own id.
        AppMethodBeat.i(68990);
        // Arguments are packed as Object[] with their Class[] so the proxy can match this
        // overload. A String path only tells this call apart from goTo(Context, String) through
        // the Class array.
        if (PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 7934, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68990);
            return;
        }
        // With no context, ARouter launches from its application context. It adds
        // FLAG_ACTIVITY_NEW_TASK itself, and no transition animation is applied.
        ARouter.getInstance().build(path).navigation();
        AppMethodBeat.o(68990);
    }

    /**
     * 按路由地址跳转，带转场动画
     *
     * @param context :context
     * @param path    :地址
     */
    public static final void goTo(Context context, String path) {
        AppMethodBeat.i(68991);
        if (PatchProxy.proxy(new Object[]{context, path}, null, changeQuickRedirect, true, 7935, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68991);
            return;
        }
        // The enter and exit animation ids are set on the postcard. ARouter calls
        // overridePendingTransition only when the context given to navigation is an Activity, so
        // passing an application context starts the page without them.
        ARouter.getInstance().build(path).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(68991);
    }

    /**
     * 跳转到登录页面
     *
     */
    public static final void goTo_SignIn_Index(Context context) {
        AppMethodBeat.i(68992);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7936, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68992);
            return;
        }
        // Reuses goTo(Context, String), so the sign-in page gets the standard transition but no
        // extras; the page must cope with no TPLocalSignInModel under localSignInModel.
        goTo(context, ACTIVITY_APP_SIGNIN_INDEX);
        AppMethodBeat.o(68992);
    }

    /**
     * 跳转到登录页面
     *
     */
    public static final void goTo_SignIn_Index(Context context, TPLocalSignInModel model) {
        AppMethodBeat.i(68993);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7937, new Class[]{Context.class, TPLocalSignInModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68993);
            return;
        }
        // The sign-in index, the login page and the register page all read their model under the
        // same key, localSignInModel. A TPLocalSignInModel built for one of them can therefore be
        // passed to any of the three unchanged.
        ARouter.getInstance().build(ACTIVITY_APP_SIGNIN_INDEX).withSerializable(BUNDLE_NAME_LOCAL_SIGNIN, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(68993);
    }

    /**
     * 跳转到登录页面
     *
     */
    public static final void goTo_Login(Context context, TPLocalSignInModel model) {
        AppMethodBeat.i(68994);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7938, new Class[]{Context.class, TPLocalSignInModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68994);
            return;
        }
        // Same key and transition as the sign-in index route; only the destination path differs.
        ARouter.getInstance().build(ACTIVITY_APP_LOGIN).withSerializable(BUNDLE_NAME_LOCAL_SIGNIN, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(68994);
    }

    /**
     * 跳转到注册页面
     *
     */
    public static final void goTo_Register(Context context) {
        AppMethodBeat.i(68995);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7939, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68995);
            return;
        }
        // Starts the register page with no model, unlike the overload below.
        goTo(context, ACTIVITY_APP_REGISTER);
        AppMethodBeat.o(68995);
    }

    /**
     * 跳转到注册页面
     *
     */
    public static final void goTo_Register(Context context, TPLocalSignInModel model) {
        AppMethodBeat.i(68996);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7940, new Class[]{Context.class, TPLocalSignInModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68996);
            return;
        }
        // A null model is still put as an extra under localSignInModel, so the register page reads
        // null there and sees the same result as with no extra at all.
        ARouter.getInstance().build(ACTIVITY_APP_REGISTER).withSerializable(BUNDLE_NAME_LOCAL_SIGNIN, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(68996);
    }

    /**
     * 跳转到关于 TrainPal
     *
     */
    public static final void goTo_About_TrainPal() {
        AppMethodBeat.i(68997);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7941, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(68997);
            return;
        }
        // Opens a CRN page by its page name with no parameters; nothing here checks that the name
        // exists.
        TrainCRNRouter.gotoCRNPage("TPAboutTrainpalPage");
        AppMethodBeat.o(68997);
    }

    /**
     * 修改 用户信息
     *
     */
    public static final void goTo_Edit_UserInfo(TPLocalUserInfoModel model) {
        AppMethodBeat.i(68998);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7942, new Class[]{TPLocalUserInfoModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68998);
            return;
        }
        // Launched without a context, so the edit page opens from the application context with no
        // transition.
        ARouter.getInstance().build(ACTIVITY_APP_EDIT_USER_INFO).withSerializable(BUNDLE_NAME_LOCAL_USER_INFO, model).navigation();
        AppMethodBeat.o(68998);
    }

    /**
     * 跳转到设置密码的邮箱验证页面
     *
     */
    public static final void goTo_Set_Password(Activity activity) {
        AppMethodBeat.i(68999);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 7943, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68999);
            return;
        }
        // Every value is a String because the CRN router takes a String map. The verify type and
        // count are passed as "2" and "4", not as numbers.
        Map<String, String> data = new HashMap<>();
        // The email is read from what Login stored for this activity; nothing here checks whether
        // it is null or empty.
        data.put("email", Login.getRegisterEmail(activity));
        data.put("verifyType", "2");
        data.put("verifyCount", "4");
        data.put("isFromSetPassword", "true");
        data.put("businessSite", "trainpal_setpwd_m");
        TrainCRNRouter.gotoCRNPage("TPVerifyEmailPage", data);
        AppMethodBeat.o(68999);
    }

    /**
     * go to pkpass details
     *
     */
    public static final void goTo_pkpass_details(TPLocalPkPassDetailsModel model) {
        AppMethodBeat.i(69000);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7944, new Class[]{TPLocalPkPassDetailsModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69000);
            return;
        }
        // Launched without a context, so there is no transition; the details model is read under
        // localPkPassDetailsModel.
        ARouter.getInstance().build(ACTIVITY_APP_PKPASS_DETAILS).withSerializable(BUNDLE_NAME_PKPASS_DETAILS, model).navigation();
        AppMethodBeat.o(69000);
    }

    /**
     * go to pkpass page
     *
     */
    public static void goTo_pkpass(Context context, TPLocalPkPassModel model) {
        AppMethodBeat.i(69001);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7945, new Class[]{Context.class, TPLocalPkPassModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69001);
            return;
        }
        // The pkpass page reads localPkPassModel. The transition takes effect only when the
        // context passed in is an Activity.
        ARouter.getInstance().build(ACTIVITY_APP_PKPASS).withSerializable(BUNDLE_NAME_PKPASS, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(69001);
    }

    /**
     * go to mobile ticket page
     */
    public static void gotoMobileTicket(TrainLocalMobileTicketModel model) {
        AppMethodBeat.i(69002);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7946, new Class[]{TrainLocalMobileTicketModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69002);
            return;
        }
        // Launched from the application context, so the mobile ticket page opens with no
        // transition.
        ARouter.getInstance().build(ACTIVITY_APP_MOBILE_TICKET).withSerializable(BUNDLE_NAME_LOCAL_MOBILE_TICKET, model).navigation();
        AppMethodBeat.o(69002);
    }

    /**
     * go to all history ticket page
     */
    public static void gotoAllHistoryOrder() {
        AppMethodBeat.i(69003);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7947, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69003);
            return;
        }
        // Takes no extras; the history page must load its own data.
        ARouter.getInstance().build(ACTIVITY_APP_ALL_HISTORY_ORDER).navigation();
        AppMethodBeat.o(69003);
    }

    /**
     * go to ticket restriction page
     */
    public static void gotoTicketRestrictions(Context context, LocalTicketRestrictionModel model) {
        AppMethodBeat.i(69004);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7948, new Class[]{Context.class, LocalTicketRestrictionModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69004);
            return;
        }
        // The restrictions model goes under localTicketRestrictionModel, with the standard
        // transition when the context is an Activity.
        ARouter.getInstance().build(ACTIVITY_APP_TICKET_RESTRICTIONS).withSerializable(BUNDLE_NAME_LOCAL_TICKET_RESTRICTION, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(69004);
    }

    /**
     * go to select garvoria page
     */
    public static void gotoRailcardsSelect(Activity activity, TPLocalSelectGarvoriaModel model) {
        AppMethodBeat.i(69005);
        if (PatchProxy.proxy(new Object[]{activity, model}, null, changeQuickRedirect, true, 7949, new Class[]{Activity.class, TPLocalSelectGarvoriaModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69005);
            return;
        }
        // navigation(activity, 200) makes ARouter call startActivityForResult on the activity. The
        // chosen railcard therefore comes back in that activity's onActivityResult under request
        // code 200, not to any fragment it hosts.
        ARouter.getInstance().build(ACTIVITY_APP_RAILCARDS_SELECT).withSerializable(RouterHelper.BUNDLE_NAME_SELECT_GARVORIA, model).navigation(activity, 200);
        AppMethodBeat.o(69005);
    }

    /**
     * go to select garvoria page
     */
    public static void gotoRailcardsSelect(Fragment fragment) {
        AppMethodBeat.i(69006);
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 7950, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69006);
            return;
        }
        // A Fragment cannot be passed to ARouter's navigation for a result, so the route is built
        // here only to resolve its destination class.
        Postcard postcard = ARouter.getInstance().build(ACTIVITY_APP_RAILCARDS_SELECT);
        // completion looks the path up in ARouter's route table and fills in the postcard's
        // destination class and extras. It must run before getDestination, which is null until
        // then.
        LogisticsCenter.completion(postcard);
        // getActivity returns null when the fragment is detached, and building the Intent then
        // fails. Call this only while the fragment is attached.
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        // Copies whatever extras the postcard holds. Here that Bundle is empty because nothing was
        // put on the route.
        intent.putExtras(postcard.getExtras());
        // Request code 200 is shared with the Activity overload. This overload sends no garvoria
        // model, so the target must cope with that extra being absent.
        fragment.startActivityForResult(intent, 200);
        AppMethodBeat.o(69006);
    }

    /**
     * go to payment page
     */
    public static void goToPayment(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(69007);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7951, new Class[]{TPLocalPaymentParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69007);
            return;
        }
        // The payment page reads TPLocalPaymentParamModel under localPaymentParamModel; it opens
        // from the application context.
        ARouter.getInstance().build(ACTIVITY_APP_PAYMENT).withSerializable(BUNDLE_NAME_LOCAL_PAYMENT, model).navigation();
        AppMethodBeat.o(69007);
    }

    /**
     * go to payment complete page
     */
    public static void goToPaymentComplete(TPLocalPaymentCompletedModel model) {
        AppMethodBeat.i(69008);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7952, new Class[]{TPLocalPaymentCompletedModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69008);
            return;
        }
        // The completed model is not sent on as a whole. Only the business type, order type and
        // order id from the pay result's data are copied into a new check-order model for the CRN
        // completion page.
        TPPaymentCheckOrderInfoModel orderInfo = new TPPaymentCheckOrderInfoModel();
        // The chain getPayResultResponseModel().getData() must be non-null; a missing response or
        // data makes this line throw before any page opens.
        orderInfo.setBusinessType(model.getPayResultResponseModel().getData().getBusinessType());
        orderInfo.setOrderType(model.getPayResultResponseModel().getData().getOrderType());
        orderInfo.setOrderId(model.getPayResultResponseModel().getData().getOrderID());
        // The completion page is a CRN page, so no ARouter route and no extras key is involved
        // here.
        TrainCRNRouter.gotoNewPayCompletePage(orderInfo);
        AppMethodBeat.o(69008);
    }

    /**
     * go to payment 3ds page
     */
    public static void goToPayment3DS(TPLocalPayment3DSModel model) {
        AppMethodBeat.i(69009);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7953, new Class[]{TPLocalPayment3DSModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69009);
            return;
        }
        // Opens the 3DS page with the model under localPayment3DSModel and no transition.
        ARouter.getInstance().build(ACTIVITY_APP_PAYMENT_3DS).withSerializable(BUNDLE_NAME_LOCAL_PAYMENT_3DS, model).navigation();
        AppMethodBeat.o(69009);
    }

    /**
     * go to live tracker page
     */
    public static void gotoLiveTracker(TPLocalLiveTrackerParamModel model) {
        AppMethodBeat.i(69010);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7954, new Class[]{TPLocalLiveTrackerParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69010);
            return;
        }
        // The older live tracker page reads a TPLocalLiveTrackerParamModel, while the newer page
        // below takes a TPLocalLiveTrackerModel under a different key.
        ARouter.getInstance().build(ACTIVITY_APP_LIVE_TRACKER).withSerializable(BUNDLE_NAME_LOCAL_LIVE_TRACKER, model).navigation();
        AppMethodBeat.o(69010);
    }

    /**
     * 跳转实时追踪
     */
    public static void gotoPreSaleLiveTracker(Context context, TPLocalLiveTrackerModel model) {
        AppMethodBeat.i(69011);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7955, new Class[]{Context.class, TPLocalLiveTrackerModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69011);
            return;
        }
        // Newer list-style live tracker page, opened with the standard transition when the context
        // is an Activity.
        ARouter.getInstance().build(ACTIVITY_APP_LIVE_TRACKER_NEW).withSerializable(BUNDLE_NAME_LOCAL_LIVE_TRACKER_NEW, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(69011);
    }

    /**
     * Opens the older all-stops page with a TPLocalAllStopsParamModel under
     * localAllStopsParamModel.
     */
    public static void gotoAllStops(Context context, TPLocalAllStopsParamModel model) {
        AppMethodBeat.i(69012);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7956, new Class[]{Context.class, TPLocalAllStopsParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69012);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_ALL_STOPS).withSerializable(BUNDLE_NAME_LOCAL_ALL_STOPS, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(69012);
    }

    /**
     * Opens the newer all-stops page. Its model type and key, localAllStopsModel, both differ from
     * gotoAllStops, so callers must pick the overload that matches the page they want.
     */
    public static void gotoNewAllStops(Context context, TPLocalAllStopsModel model) {
        AppMethodBeat.i(69013);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7957, new Class[]{Context.class, TPLocalAllStopsModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69013);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_ALL_STOPS_NEW).withSerializable(BUNDLE_NAME_LOCAL_ALL_STOPS_NEW, model).withTransition(2130771981, 2130771982).navigation(context);
        AppMethodBeat.o(69013);
    }

    /**
     * Opens the outbound date picker so the result reaches this fragment's onActivityResult with
     * request code 500.
     */
    public static void gotoSelectOutbound(Fragment fragment, TPLocalSelectOutboundDateModel model) {
        AppMethodBeat.i(69014);
        if (PatchProxy.proxy(new Object[]{fragment, model}, null, changeQuickRedirect, true, 7958, new Class[]{Fragment.class, TPLocalSelectOutboundDateModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69014);
            return;
        }
        // TrainCalendarView.isNew is a static flag shared by every calendar view. It is set here,
        // before launch, so the picker opened next renders the variant the model asks for; the
        // value stays until another caller overwrites it.
        TrainCalendarView.isNew = model.isNew();
        // The transition is stored on the postcard, but the Intent below is started directly, so
        // ARouter never applies these animation ids.
        Postcard postcard = ARouter.getInstance().build(ACTIVITY_APP_SELECT_OUTBOUND_DATE).withSerializable(BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE, model).withTransition(2130771981, 2130771982);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // The fragment path uses 500 and the activity path below uses 501. For example, a result
        // with requestCode 501 came from gotoSelectOutbound(Activity, ...).
        fragment.startActivityForResult(intent, 500);
        AppMethodBeat.o(69014);
    }

    /**
     * Activity overload of the outbound picker, same flag and model, but the result arrives in the
     * activity under request code 501.
     */
    public static void gotoSelectOutbound(Activity activity, TPLocalSelectOutboundDateModel model) {
        AppMethodBeat.i(69015);
        if (PatchProxy.proxy(new Object[]{activity, model}, null, changeQuickRedirect, true, 7959, new Class[]{Activity.class, TPLocalSelectOutboundDateModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69015);
            return;
        }
        // Sets the shared calendar flag before launch, exactly as the fragment overload does.
        TrainCalendarView.isNew = model.isNew();
        Postcard postcard = ARouter.getInstance().build(ACTIVITY_APP_SELECT_OUTBOUND_DATE).withSerializable(BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE, model).withTransition(2130771981, 2130771982);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Request code 501 keeps this result apart from the fragment overload's 500.
        activity.startActivityForResult(intent, 501);
        AppMethodBeat.o(69015);
    }

    /**
     * Used from CRN pages: opens the same outbound picker through ARouter's plain navigation, so
     * no request code is set and no result comes back through onActivityResult. It does not touch
     * TrainCalendarView.isNew, so the picker uses whatever value an earlier call left.
     */
    public static void gotoSelectDateFromCRN(Activity activity, TPLocalSelectOutboundDateModel model) {
        AppMethodBeat.i(69016);
        if (PatchProxy.proxy(new Object[]{activity, model}, null, changeQuickRedirect, true, 7960, new Class[]{Activity.class, TPLocalSelectOutboundDateModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69016);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_SELECT_OUTBOUND_DATE).withSerializable(BUNDLE_NAME_LOCAL_SELECT_OUTBOUND_DATE, model).withTransition(2130771981, 2130771982).navigation(activity);
        AppMethodBeat.o(69016);
    }

    /**
     * Opens the return-date picker for a result in this fragment under request code 600. It does
     * not set the calendar flag that the outbound pickers set.
     */
    public static void gotoSelectInbound(Fragment fragment, TPLocalSelectInboundDateModel model) {
        AppMethodBeat.i(69017);
        if (PatchProxy.proxy(new Object[]{fragment, model}, null, changeQuickRedirect, true, 7961, new Class[]{Fragment.class, TPLocalSelectInboundDateModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69017);
            return;
        }
        Postcard postcard = ARouter.getInstance().build(ACTIVITY_APP_SELECT_INBOUND_DATE).withSerializable(BUNDLE_NAME_LOCAL_SELECT_INBOUND_DATE, model).withTransition(2130771981, 2130771982);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Inbound codes are 600 for fragment and 601 for activity, mirroring the outbound 500 and
        // 501.
        fragment.startActivityForResult(intent, 600);
        AppMethodBeat.o(69017);
    }

    /**
     * Activity overload of the return-date picker; the result comes back to the activity under
     * request code 601.
     */
    public static void gotoSelectInbound(Activity activity, TPLocalSelectInboundDateModel model) {
        AppMethodBeat.i(69018);
        if (PatchProxy.proxy(new Object[]{activity, model}, null, changeQuickRedirect, true, 7962, new Class[]{Activity.class, TPLocalSelectInboundDateModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69018);
            return;
        }
        Postcard postcard = ARouter.getInstance().build(ACTIVITY_APP_SELECT_INBOUND_DATE).withSerializable(BUNDLE_NAME_LOCAL_SELECT_INBOUND_DATE, model).withTransition(2130771981, 2130771982);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Code 601 lets an activity that opens both pickers tell an inbound result from an
        // outbound one (501).
        activity.startActivityForResult(intent, 601);
        AppMethodBeat.o(69018);
    }

    /**
     * Opens the change-journey time selection page with its model under
     * localChangeSelectTimeModel.
     */
    public static void goToChangeSelectTime(TPLocalChangeSelectTimeModel model) {
        AppMethodBeat.i(69019);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7963, new Class[]{TPLocalChangeSelectTimeModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69019);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_CHANGE_SELECT_TIME).withSerializable(BUNDLE_NAME_LOCAL_CHANGE_SELECT_TIME, model).navigation();
        AppMethodBeat.o(69019);
    }

    /**
     * Change-outbound page; reads TPLocalChangeOutboundModel under localChangeOutboundModel.
     */
    public static void goToChangeOutbound(TPLocalChangeOutboundModel model) {
        AppMethodBeat.i(69020);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7964, new Class[]{TPLocalChangeOutboundModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69020);
            return;
        }
        // Opened from the application context, with no transition and no result.
        ARouter.getInstance().build(ACTIVITY_APP_CHANGE_OUTBOUND).withSerializable(BUNDLE_NAME_LOCAL_CHANGE_OUTBOUND, model).navigation();
        AppMethodBeat.o(69020);
    }

    /**
     * Change-inbound counterpart of goToChangeOutbound, with its own model type and key.
     */
    public static void goToChangeInbound(TPLocalChangeInboundModel model) {
        AppMethodBeat.i(69021);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7965, new Class[]{TPLocalChangeInboundModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69021);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_CHANGE_INBOUND).withSerializable(BUNDLE_NAME_LOCAL_CHANGE_INBOUND, model).navigation();
        AppMethodBeat.o(69021);
    }

    /**
     * The outward page reuses the outbound param key localOutboundParamModel, so that page reads a
     * TPLocalChangeOutboundParamModel rather than a key named after "outward".
     */
    public static void goToChangeOutward(TPLocalChangeOutboundParamModel model) {
        AppMethodBeat.i(69022);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7966, new Class[]{TPLocalChangeOutboundParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69022);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_CHANGE_OUTWARD).withSerializable(BUNDLE_NAME_LOCAL_OUTBOUND_PARAM_MODEL, model).navigation();
        AppMethodBeat.o(69022);
    }

    /**
     * Likewise the inward page reads a TPLocalChangeInboundParamModel under the inbound param key
     * localInboundParamModel.
     */
    public static void goToChangeInward(TPLocalChangeInboundParamModel model) {
        AppMethodBeat.i(69023);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7967, new Class[]{TPLocalChangeInboundParamModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69023);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_CHANGE_INWARD).withSerializable(BUNDLE_NAME_LOCAL_INBOUND_PARAM_MODEL, model).navigation();
        AppMethodBeat.o(69023);
    }

    /**
     * Takes the same TPLocalChangeSelectTimeModel type as goToChangeSelectTime, but stores it
     * under the high-change key. The two pages cannot read each other's extra even though the
     * model is the same type.
     */
    public static void goToHighChangeSelectTime(TPLocalChangeSelectTimeModel model) {
        AppMethodBeat.i(69024);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7968, new Class[]{TPLocalChangeSelectTimeModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69024);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_HIGH_CHANGE_SELECT_TIME).withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_SELECT_TIME, model).navigation();
        AppMethodBeat.o(69024);
    }

    /**
     * High-change outbound page; reads TPLocalHighChangeOutboundModel under
     * localHighChangeOutboundModel.
     */
    public static void goToHighChangeOutbound(TPLocalHighChangeOutboundModel model) {
        AppMethodBeat.i(69025);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7969, new Class[]{TPLocalHighChangeOutboundModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69025);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_HIGH_CHANGE_OUTBOUND).withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_OUTBOUND, model).navigation();
        AppMethodBeat.o(69025);
    }

    /**
     * High-change inbound page; reads TPLocalHighChangeInboundModel under
     * localHighChangeInboundModel.
     */
    public static void goToHighChangeInbound(TPLocalHighChangeInboundModel model) {
        AppMethodBeat.i(69026);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7970, new Class[]{TPLocalHighChangeInboundModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69026);
            return;
        }
        ARouter.getInstance().build(ACTIVITY_APP_HIGH_CHANGE_INBOUND).withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_INBOUND, model).navigation();
        AppMethodBeat.o(69026);
    }

    /**
     * Sends the booking model and the original price as two separate extras.
     */
    public static void goToHighChangeBook(TrainUkLocalBookModel model, double originalPrice) {
        AppMethodBeat.i(69027);
        // The primitive double is boxed for the Object[] and declared as Double.TYPE, so the proxy
        // matches a double parameter, not a Double.
        if (PatchProxy.proxy(new Object[]{model, new Double(originalPrice)}, null, changeQuickRedirect, true, 7971, new Class[]{TrainUkLocalBookModel.class, Double.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69027);
            return;
        }
        // The price is stored with withDouble under "originalPrice". The page must read it with
        // getDouble; a price of 12.5 arrives as 12.5, and a missing key reads as 0.0.
        ARouter.getInstance().build(ACTIVITY_APP_HIGH_CHANGE_BOOK).withSerializable(BUNDLE_NAME_LOCAL_HIGH_CHANGE_BOOK, model).withDouble(BUNDLE_NAME_LOCAL_HIGH_ORINGINAL_PRICE, originalPrice).navigation();
        AppMethodBeat.o(69027);
    }

    /**
     * Opens the screenshot-listen page with the screenshot model under localScreenshotModel.
     */
    public static void gotoScreenshotListen(Context context, LocalScreenshotModel model) {
        AppMethodBeat.i(69028);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7972, new Class[]{Context.class, LocalScreenshotModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69028);
            return;
        }
        // Unlike the other routes, the same animation id is passed for both enter and exit.
        ARouter.getInstance().build(ACTIVITY_APP_SCREENSHOT_LISTEN).withSerializable(BUNDLE_NAME_LOCAL_SCREENSHOT_LISTEN, model).withTransition(2130771982, 2130771982).navigation(context);
        AppMethodBeat.o(69028);
    }

    /**
     * 跳转到语言选择页面
     * @param activity
     */
    public static final void gotoLanSelect(Activity activity) {
        AppMethodBeat.i(69029);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 7973, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69029);
            return;
        }
        // Takes no extras; the language page starts with the given activity as its context,
        // without a transition.
        ARouter.getInstance().build(RouterHelper.ACTIVITY_APP_LAN_SELECT).navigation(activity);
        AppMethodBeat.o(69029);
    }

    /**
     * 跳转到铁路卡详情
     * @param model
     */
    public static void goToGarvoRiaDetail(TPUserOrderGarvoRiaDetailModel model){
        AppMethodBeat.i(69030);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7974, new Class[]{TPUserOrderGarvoRiaDetailModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69030);
            return;
        }
        // Passes the full garvoria detail model as a Serializable under
        // localUserOrderGarvoRiaModel.
        ARouter.getInstance().build(ACTIVITY_APP_GARVORIA_DETAIL).withSerializable(RouterHelper.BUNDLE_NAME_LOCAL_USER_GARVORIA, model).navigation();
        AppMethodBeat.o(69030);
    }

    /**
     * 跳转到铁路卡简单详情
     * @param model
     */
    public static void goToGarvoRiaDisInfo(String model){
        AppMethodBeat.i(69031);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7975, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69031);
            return;
        }
        // Passes a String, not a model, under the shared info key; the short-info page must read
        // it with getString.
        ARouter.getInstance().build(ACTIVITY_APP_GARVORIA_DETAIL_INFO).withString(RouterHelper.BUNDLE_NAME_LOCAL_USER_GARVORIA_INFO, model).navigation();
        AppMethodBeat.o(69031);
    }


    /**
     * 跳转到铁路卡全部详情
     * @param model
     */
    public static void goToGarvoRiaFullDisInfo(String model){
        AppMethodBeat.i(69032);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7976, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69032);
            return;
        }
        // Same key and String type as goToGarvoRiaDisInfo, so the same value can be sent to either
        // page; only the route differs.
        ARouter.getInstance().build(ACTIVITY_APP_GARVORIA_FULL_DETAIL_INFO).withString(RouterHelper.BUNDLE_NAME_LOCAL_USER_GARVORIA_INFO, model).navigation();
        AppMethodBeat.o(69032);
    }

    /**
     * 跳转到返程车次列表页面
     * @param model
     */
    public static void goToTrainListInbound(TPLocalListContainerModel model){
        AppMethodBeat.i(69033);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7977, new Class[]{TPLocalListContainerModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69033);
            return;
        }
        // Opens the inbound train list with its container model under localInboundListModel.
        ARouter.getInstance().build(ACTIVITY_APP_TRAIN_LIST_INBOUND).withSerializable(RouterHelper.BUNDLE_NAME_LOCAL_INBOUND_LIST_MODEL, model).navigation();
        AppMethodBeat.o(69033);
    }

    /**
     * 跳转到统一搜索最新页面
     * @param model
     */
    public static void goToSearchList(TPLocalSearchListModel model){
        AppMethodBeat.i(69034);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7978, new Class[]{TPLocalSearchListModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69034);
            return;
        }
        // TPLocalSearchListModel is converted to TPLocalSearchListParams through a JSON round
        // trip. Fields are matched by their JSON names, so only fields whose names appear in both
        // classes carry over; for example, a field present only in the source model is dropped,
        // and a target field absent from the source keeps its default.
        Gson gson = new Gson();
        TPLocalSearchListParams params = gson.fromJson(gson.toJson(model), TPLocalSearchListParams.class);
        // The converted params go to a CRN search list page, not to an ARouter route.
        TrainCRNRouter.gotoCRNSearchListPage(params);
        AppMethodBeat.o(69034);
    }

    /**
     * 跳转到选择乘客页面
     * @param model
     */
    public static void gotoUKSelectPassenger(TPUKLocalPassengerDialogModel model){
        AppMethodBeat.i(69035);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7979, new Class[]{TPUKLocalPassengerDialogModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69035);
            return;
        }
        // The transition is set on the postcard, but navigation runs without a context, so ARouter
        // launches from the application context.
        ARouter.getInstance().build(ACTIVITY_APP_UK_SELECT_PASSENGER).withSerializable(BUNDLE_NAME_LOCAL_UK_SELECT_PASSENGER, model).withTransition(2130771981, 2130771982).navigation();
        AppMethodBeat.o(69035);
    }

    /**
     * 跳转到银行卡管理页面
     */
    public static void gotoManageBankCard(){
        AppMethodBeat.i(69036);
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 7980, new Class[]{}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69036);
            return;
        }
        // Delegates to goTo(String), so the manage-cards page opens with no extras and no
        // transition.
        RouterHelper.goTo(RouterHelper.ACTIVITY_APP_MANAGE_CARD);
        AppMethodBeat.o(69036);
    }

    public static void gotoEditCard(TPLocalEditCardModel model){
        AppMethodBeat.i(69037);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7981, new Class[]{TPLocalEditCardModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69037);
            return;
        }
        // The edit-card model goes under localEditCardModel; the page opens from the application
        // context.
        ARouter.getInstance().build(RouterHelper.ACTIVITY_APP_EDIT_CARD)
                .withSerializable(BUNDLE_NAME_LOCAL_EDITCATRD, model)
                .navigation();
        AppMethodBeat.o(69037);
    }


    /**
     * 打开通知设置页面
     */
    public static void gotoNotificationSetting(){
        AppMethodBeat.i(69038);
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 7982, new Class[]{}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69038);
            return;
        }
        // Opens the notifications CRN page by name, with no parameters.
        TrainCRNRouter.gotoCRNPage("TPNotificationsPage");
        AppMethodBeat.o(69038);
    }

    /**
     * 跳转到收藏路线
     * @param data
     */
    public static void gotoFavoriteRoute(ArrayList<TPFavouriteModel> data){
        AppMethodBeat.i(69039);
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 7983, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69039);
            return;
        }
        // The list goes under the literal key "data" rather than one of the class constants.
        // ArrayList is Serializable, but every element must also be serializable for the extra to
        // be stored.
        ARouter.getInstance().build(ACTIVITY_APP_FAVORITE_ROUTE).withSerializable("data", data).navigation();
        AppMethodBeat.o(69039);
    }

    /**
     * 跳转到选择车站
     * @param model
     */
    public static void gotoStationPage(TPLocalStationModel model){
        AppMethodBeat.i(69040);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7984, new Class[]{TPLocalStationModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69040);
            return;
        }
        // The station model is read under localStationModel. This call passes no context, so it
        // starts from the application context.
        ARouter.getInstance().build(ACTIVITY_APP_STATION).withSerializable(BUNDLE_NAME_LOCAL_STATION_MODEL, model).withTransition(2130771981, 2130771982).navigation();
        AppMethodBeat.o(69040);
    }

    /**
     * 跳转到选择地区
     * @param model
     */
    public static void gotoRegionPage(TPLocalRegionModel model){
        AppMethodBeat.i(69041);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7985, new Class[]{TPLocalRegionModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69041);
            return;
        }
        // Plain launch of the region page with no result returned; use the Activity overload below
        // when the choice must come back.
        ARouter.getInstance().build(ACTIVITY_APP_REGION).withSerializable(BUNDLE_NAME_REGION, model).navigation();
        AppMethodBeat.o(69041);
    }

    /**
     * 跳转到选择地区
     * @param context
     * @param model
     */
    public static final void gotoRegionPage(Activity context, TPLocalRegionModel model){
        // Opens the region page so the chosen region comes back to this activity under request
        // code 8000.
        AppMethodBeat.i(69042);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 7986, new Class[]{Activity.class, TPLocalRegionModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69042);
            return;
        }
        // Built as a postcard only to resolve the destination class and copy the model into the
        // Intent's extras.
        Postcard postcard = ARouter.getInstance().build(ACTIVITY_APP_REGION).withSerializable(BUNDLE_NAME_REGION, model);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Started directly with request code 8000, so the caller's onActivityResult must check for
        // 8000.
        context.startActivityForResult(intent, 8000);
        // The Intent bypasses ARouter, so the transition is applied here. It has to come right
        // after startActivityForResult, while the new activity is being launched.
        context.overridePendingTransition(2130771981, 2130771982);
        AppMethodBeat.o(69042);
    }

    /**
     * 上报出票方式埋点后，按订单类型弹出订单详情
     */
    public static final void openJourneyTicket(Activity context, long orderID, int orderType,int currentTripIndex, String ticketingOption) {
        AppMethodBeat.i(69043);
        if (PatchProxy.proxy(new Object[]{context, new Long(orderID), new Integer(orderType), new Integer(currentTripIndex), ticketingOption}, null, changeQuickRedirect, true, 7987, new Class[]{Activity.class, Long.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69043);
            return;
        }
        // Maps the ticketing option to a trace label: "ETICKET" gives "eticket", "MTICKET" gives
        // "Mobile", and any other value gives "tod". A null ticketingOption throws
        // NullPointerException at the switch, because a String switch calls hashCode.
        String option;
        switch (ticketingOption) {
            case "ETICKET":
                option = "eticket";
                break;
            case "MTICKET":
                option = "Mobile";
                break;
            default:
                option = "tod";
        }
        // Builds the trace value by concatenation; for "MTICKET" the result is
        // {"TicketingOption":Mobile}, with the label not wrapped in quotes.
        final String barcode = "{\"TicketingOption\":" + option + "}";
        // The trace is recorded against the main page before the dialog opens, so it is sent even
        // when orderType matches no dialog.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "barcode", barcode);
        // Any exception from the dev trace is caught and dropped, so a tracing failure cannot stop
        // the order-details dialog below from opening.
        try {
            UbtUtil.sendDevTrace("TPMainSearchFragment_click", "click upcoming journey ticket info params=orderId:" + orderID + ",orderType:" + orderType + ",currentTripIndex:" + currentTripIndex + ",ticketingOption:" + ticketingOption);
        } catch (Exception e){}

        // orderType 1 opens the normal order-details dialog, and 2 opens the split-order dialog.
        // Any other value opens nothing, and the method ends after only the traces.
        switch (orderType) {
            case 1:
                // The raw ticketingOption, not the mapped label, is passed to the dialog, along
                // with the order id and the current trip index.
                HomeRNJumpHelperKt.alertOrderDetailsDialog(context,orderID,ticketingOption, currentTripIndex);
                break;
            case 2:
                HomeRNJumpHelperKt.alertSplitOrderDetailsDialog(context, orderID, ticketingOption, currentTripIndex);
                break;
        }
        AppMethodBeat.o(69043);
    }

    /**
     * 跳转到注册验证码页面
     * @param model
     */
    public static void gotoRegisterVerifyCodePage(TPLocalRegisterVerifyCodeModel model){
        AppMethodBeat.i(69044);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7988, new Class[]{TPLocalRegisterVerifyCodeModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69044);
            return;
        }
        // Opens the register verify-code page with its model under localRegisterVerifyCodeModel.
        ARouter.getInstance().build(ACTIVITY_APP_REGISTER_VERIFY_CODE).withSerializable(BUNDLE_NAME_REGISTER_VERIFY_CODE, model).navigation();
        AppMethodBeat.o(69044);
    }

    /**
     * 打开Native的H5容器
     * @param context 上下文
     * @param url h5地址
     */
    public static void gotoH5Container(Context context, String url){
        AppMethodBeat.i(69045);
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 7989, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69045);
            return;
        }
        // With a null context the method returns at once, after its matching AppMethodBeat exit,
        // and opens nothing.
        if (context == null){
            AppMethodBeat.o(69045);
            return;
        }
        // The params map carries only an empty "title", so the web container receives no page
        // title from this call.
        HashMap params = new HashMap<>();
        params.put("title", "");
        // The URL string is parsed as is, with no check or encoding; whatever Uri.parse returns is
        // handed to the web router with the given context.
        final Uri uri = Uri.parse(url);
        WebRouterHandler.INSTANCE.open(context, uri, params, -1, null);
        AppMethodBeat.o(69045);
    }


}

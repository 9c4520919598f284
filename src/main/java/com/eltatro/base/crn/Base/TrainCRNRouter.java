/*
 * Turns page identifiers into RN bundle URLs and opens those pages through TPRouter, with query
 * parameters built from the app's booking, order, payment and account models. Each goto helper
 * fills a Map<String,String> and hands it to gotoCRNPage. gotoCRNPage asks getBaseUrl for the
 * page's module, lets getCRNProjectBaseUrl pick the bundle address for the current build, then
 * appends initialPage and the percent-encoded parameters. Larger models travel as Gson JSON in one
 * parameter, such as BigData, or are parked in TrainSessionCacheManager with only the key sent.
 * All methods share the static application context and the changeQuickRedirect hook.
 */
package com.eltatro.base.crn.Base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.help.TPListParamsHelper;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.bus.local.TPLocalBusSearchModel;
import com.eltatro.base.model.business.TPLocalSearchListParams;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.business.TPRecommendGarvoriaResponseDataModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.common.response.TPBusSearchListResponseModel;
import com.eltatro.base.model.local.TPLocalContactUsModel;
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel;
import com.eltatro.base.model.local.TPLocalSeasonListModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.base.model.others.TPLocalChangeBookModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.base.model.others.TrainUkLocalV2BookModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentCompleteDataModel;
import com.eltatro.base.model.payment.common.TPGarvoriaDetailModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentCompletedModel;
import com.eltatro.base.model.train.eu.local.TPEULocalInboundFareModel;
import com.eltatro.base.model.train.eu.local.TPEULocalOrderDetailsModel;
import com.eltatro.base.model.train.eu.local.TPEULocalOutboundFareModel;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.ABTestUtils;
import com.eltatro.base.util.util.BusinessUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.LocalStoreUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used only through static members. Each call builds its own parameter map and URL builder, so
 * concurrent navigations share only the static context, the constants and changeQuickRedirect.
 */
public class TrainCRNRouter {

    /**
     * Bundle address used in release builds and whenever no debug host applies. #module# occurs
     * twice, and String.replace swaps every occurrence, so "rn_season" gives
     * "/rn_season/index.android.bundle?CRNModuleName=rn_season&CRNType=1". The template already
     * holds a query, which is why every later addition starts with "&" rather than "?".
     */
    private static final String CRN_RE_MODULE_BASE_URL = "/#module#/index.android.bundle?CRNModuleName=#module#&CRNType=1";
    /**
     * Debug template that loads a module's bundle from a host. getCRNProjectBaseUrl fills
     * #localIP# from TPBusObjectHelper first and #module# second, and only outside release builds.
     */
    private static final String CRN_TEST_MODULE_BASE_URL = "http://#localIP#/index.android.bundle?CRNModuleName=#module#&CRNType=1";

    /**
     * Captured once when the class is initialised, so PalApplication.getInstance() must already be
     * set by then. Every navigation starts TPRouter with this application context, which lets
     * callers open pages without passing an Activity.
     */
    private static final Context context = PalApplication.getInstance().getApplicationContext();

    /**
     * 初始化页面标识
     */
    public static final String TP_HOME_RN_PAGE = "TPHomeSecondPage";
    /**
     * Each page value does double duty: getBaseUrl switches on it to pick the module, and
     * gotoCRNPage sends the same text unchanged as initialPage. Renaming a value therefore changes
     * both the module lookup and what the loaded bundle is asked to show.
     */
    public static final String TP_JOURNEY_INFO_PAGE = "TPJourneyInfoPage";
    public static final String TP_INVITES_FRIEND_PAGE = "TPInvitesFriendPage";
    public static final String TP_TICKET_ALBUM_PAGE = "TPTicketAlbumPage";
    public static final String TP_GARVORIA_PURCHASE_PAGE = "TPGarvoriaPurchasePage";
    public static final String TP_TICKET_COLLECTION_PAGE = "TPTicketCollectionPage";
    public static final String TP_LIVE_TRACKER_PAGE = "TPLiveTrackerPage";
    public static final String TP_GARVORIA_ORDERLIST_PAGE = "TPGarvoriaOrderListPage";
    public static final String TP_FEEDBACK_PAGE = "TPFeedbackPage";
    public static final String TP_ORDER_DETAIL_PAGE = "TPTrainOrderDetailPage";
    /**
     * The old and new split summary pages share the rn_Split_Ticket_Main module.
     * gotoCRNSplitSummaryPage opens only the new one; the old one is still reachable through the
     * public gotoCRNPage overloads.
     */
    public static final String TP_SPLIT_SUMMARY_OLD_PAGE = "TPSplitSummaryOldPage";
    public static final String TP_SPLIT_SUMMARY_PAGE = "TPSplitSummaryPage";
    /** 选择订单列表页面 */
    public static final String TP_CHOOSE_ORDER_LIST_PAGE = "TPChooseOrderListPage";
    /** 改签页面 */
    public static final String TP_CHANGE_BOOK_PAGE = "TPSelfHelpChangeBookPage";
    public static final String TP_SPLIT_ORDER_DETAIL_PAGE = "TPSplitOrderDetailPage";
    /** 关于Trainpal页面 */
    public static final String TP_ABOUT_TRAINPAL_PAGE = "TPAboutTrainpalPage";
    public static final String TP_ADD_JOURNEY_PAGE = "TPAddJourneyPage";
    /** 绑卡页面 */
    public static final String TP_GARVORIA_PAGE = "TPGarvoRiaPage";
    public static final String TP_GARVORIA_DETAILS_PAGE = "TPGarvoriaDetailsPage";
    public static final String TP_GB_TRAIN_BOOK_PAGE = "TPGBTrainBookPage";
    /** 汽车预订页面 */
    public static final String TP_BUS_BOOK_PAGE = "TPBusBookPage";
    public static final String TP_SELECT_PASSENGER_PAGE = "SelectPassengerPage";
    public static final String TP_EU_MULTI_SEAT_PREVIEW_PAGE = "TPEuMultiSeatPreviewPage";
    public static final String TP_EU_SELECT_FARE_PAGE = "TPEuSelectFarePage";
    /**
     * Two search list targets exist. gotoCRNSearchListPage picks this one for searchType 2, or for
     * searchType 1 with direction IN, and the mixed list below for all other searches.
     * gotoCRNTrianSearchListInwardPage always uses this one.
     */
    public static final String TP_TRAIN_SEARCH_LIST_PAGE = "TrainSearchListPage";
    public static final String TP_SEARCH_LIST_PAGE = "MixSearchListPage";
    public static final String TP_SELF_REFUND_PAGE = "TPSelfRefundPage";
    public static final String TP_NORMAL_ORDER_DETAIL_PAGE = "TPNormalOrderDetailPage";
    public static final String TP_SEASON_ORDER_DETAIL_PAGE = "TPSeasonOrderDetailPage";
    public static final String TP_UK_SEASON_LIST_PAGE = "TPSeasonListPage";
    public static final String TP_VERIFY_EMAIL_PAGE = "TPVerifyEmailPage";
    /** eu订单详情页 */
    public static final String TP_EU_ORDER_DETAIL_PAGE = "TPEUOrderDetailPage";
    /** eu卡详情页 */
    public static final String TP_EU_CARD_DETAIL_PAGE = "EUCardDetailsPage";
    public static final String TP_NEW_CUSTOMER_COUPON_PAGE = "TPNewCustomerCouponPage";
    public static final String TP_PAL_STORE_PRODUCT_DETAILS_PAGE = "TPPalProductDetailPage";
    /** 会员页 */
    public static final String TP_MEMBER_PAGE = "TPPallerPage";
    /** 支付完成页面 */
    public static final String TP_PAY_COMPLETE_PAGE = "TPPaymentCompletePage";
    /**
     * Several payment completion pages sit side by side, spread over three modules:
     * TP_PAY_COMPLETE_PAGE in rn_Split_Ticket_Main, this one in rn_xproducts and the next in
     * rn_Order_Service. Each has its own goto helper below, and each helper sends a different
     * parameter set.
     */
    public static final String TP_PAL_STORE_PAY_COMPLETE_PAGE = "TPPalPayCompletePage";
    public static final String TP_NEW_PAY_COMPLETE_PAGE = "TPNewPayCompletePage";
    /** 绑卡支付完成页面 */
    public static final String TP_PAL_STORE_GARVORIA_PAY_COMPLETE_PAGE = "TPGarvoriaPayCompletePage";
    /** 钱包  页面 */
    public static final String TP_WALLET_PAGE = "TPPalWalletPage";
    /** 派旅卡支付完成  页面 */
    public static final String TP_TRAINPAL_CARD_PAY_COMPLETE_PAGE = "TPTrainpalCardPayCompletePage";
    public static final String TP_TPCARD_DETAIL_PAGE = "TPTrainpalCardDetailPage";
    /** 通用支付后的完成页面  页面 */
    public static final String TP_WALLET_COMPLETE_PAGE = "TPCommonPayCompletePage";
    public static final String TP_PAL_STORE_INDEX_PAGE = "TPPalStorePage";
    public static final String TP_PAL_STORE_ORDER_LIST_PAGE = "TPPalStoreOrderListPage";
    public static final String TP_PAL_STORE_ORDER_DETAILS_PAGE = "TPPalStoreOrderDetailsPage";
    /** Rc+支付完成页面  页面 */
    public static final String TP_RCPLUS_COMPLETE_PAGE = "TPGarvoriaPlusPayCompletePage";
    /** 帮助页面  页面 */
    public static final String TP_HELP_PAGE = "TPHelpPage";
    /** 忘记密码  页面 */
    public static final String TP_FORGET_PASSWORD_PAGE = "TPForgetPasswordPage";

    public static final String TP_REGISTER_INPUT_EXTRA_INFO_PAGE = "TPRegisterInputExtraInfoPage";
    /** 支付设置 */
    public static final String TP_PAYMENT_SETTING_PAGE = "TPPaymentSettingPage";
    /** 去联系客服页面 */
    public static final String TP_CONTACT_US_PAGE = "TPContactUsPage";

    /** 优惠券 */
    public static final String TP_COUPON_LIST_PAGE = "TPCouponListPage";
    public static final String TP_STAR_DETAIL_PAGE = "TPTrainPalStarDetailPage";
    /** 通知 */
    public static final String TP_NOTIFICATION_PAGE = "TPNotificationsPage";
    /** 删除账号原因 */
    public static final String TP_WHY_DELETE_ACCOUNT_PAGE = "TPDeleteAccountWhyPage";
    /** 消息 */
    public static final String TP_MESSAGE_PAGE = "TPMessagesPage";

    public static final String TP_CURRENCY_SETTING_PAGE = "CurrencySettingPage";

    /**
     * Hook read by every PatchProxy.proxy call in this class; when a redirect installed here
     * claims a method, that method's own body is skipped. It is public and static so code outside
     * the class can set it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通过页面标识去判定属于哪个RN模块功能
     *
     * @param TPPageName（页面标识，例如用户相关的个人信息页面、首页、促销活动页等）
     * @return 所属模块bundle的加载地址，未知页面返回null
     */
    public static String getBaseUrl(String TPPageName) {
        // Gate on changeQuickRedirect: if the proxy reports isSupported, its result replaces
        // everything below. All public methods except the four EU fare helpers open with the same
        // gate, each passing its own arguments and their declared types.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{TPPageName}, null, changeQuickRedirect, true, 4619, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Stays empty for any name not listed below. getCRNProjectBaseUrl answers an empty name
        // with null, which makes every goto helper return without navigating.
        String CRNModuleName = "";
        // Switching on a String calls hashCode on it, so TPPageName must not be null. Java rejects
        // duplicate case labels, and every page constant of this class appears in one case group,
        // so each known page maps to exactly one module; e.g. TP_HELP_PAGE selects
        // rn_common_business.
        switch (TPPageName) {
            /**********************************   home_second 模块   ***********************************/
            case TP_HOME_RN_PAGE:
            case TP_NEW_CUSTOMER_COUPON_PAGE:
                CRNModuleName = "rn_home_second";
                break;
            /**********************************   Order_Service 模块   ***********************************/
            case TP_ORDER_DETAIL_PAGE:
            case TP_FEEDBACK_PAGE:
            case TP_CONTACT_US_PAGE:
            case TP_NEW_PAY_COMPLETE_PAGE:
            case TP_ADD_JOURNEY_PAGE:
            case TP_SELF_REFUND_PAGE:
            case TP_EU_ORDER_DETAIL_PAGE:
            case TP_TICKET_COLLECTION_PAGE:
            case TP_WALLET_COMPLETE_PAGE:
            case TP_NORMAL_ORDER_DETAIL_PAGE:
            case TP_SPLIT_ORDER_DETAIL_PAGE:
            case TP_TICKET_ALBUM_PAGE:
                CRNModuleName = "rn_Order_Service";
                break;
            /**********************************   Split_Ticket_Main 模块   ***********************************/
            case TP_SPLIT_SUMMARY_PAGE:
            case TP_SPLIT_SUMMARY_OLD_PAGE:
            case TP_LIVE_TRACKER_PAGE:
            case TP_GB_TRAIN_BOOK_PAGE:
            case TP_BUS_BOOK_PAGE:
            case TP_SELECT_PASSENGER_PAGE:
            case TP_EU_MULTI_SEAT_PREVIEW_PAGE:
            case TP_EU_SELECT_FARE_PAGE:
            case TP_EU_CARD_DETAIL_PAGE:
            case TP_TRAIN_SEARCH_LIST_PAGE:
            case TP_SEARCH_LIST_PAGE:
            case TP_CHANGE_BOOK_PAGE:
            case TP_JOURNEY_INFO_PAGE:
            case TP_PAY_COMPLETE_PAGE:
            case TP_COUPON_LIST_PAGE:
                CRNModuleName = "rn_Split_Ticket_Main";
                break;
            /**********************************   common_business 模块   ***********************************/
            case TP_INVITES_FRIEND_PAGE:
            case TP_ABOUT_TRAINPAL_PAGE:
            case TP_FORGET_PASSWORD_PAGE:
            case TP_GARVORIA_PAGE:
            case TP_HELP_PAGE:
            case TP_VERIFY_EMAIL_PAGE:
            case TP_CHOOSE_ORDER_LIST_PAGE:
            case TP_MESSAGE_PAGE:
            case TP_WHY_DELETE_ACCOUNT_PAGE:
            case TP_REGISTER_INPUT_EXTRA_INFO_PAGE:
            case TP_PAYMENT_SETTING_PAGE:
            case TP_CURRENCY_SETTING_PAGE:
            case TP_NOTIFICATION_PAGE:
            case TP_STAR_DETAIL_PAGE:
            case TP_WALLET_PAGE:
                CRNModuleName = "rn_common_business";
                break;
            /**********************************   xProducts 模块   ***********************************/
            case TP_PAL_STORE_INDEX_PAGE:
            case TP_PAL_STORE_PAY_COMPLETE_PAGE:
            case TP_PAL_STORE_PRODUCT_DETAILS_PAGE:
            case TP_PAL_STORE_ORDER_LIST_PAGE:
            case TP_PAL_STORE_ORDER_DETAILS_PAGE:
            case TP_MEMBER_PAGE:
            case TP_RCPLUS_COMPLETE_PAGE:
            case TP_TRAINPAL_CARD_PAY_COMPLETE_PAGE:
            case TP_GARVORIA_ORDERLIST_PAGE:
            case TP_GARVORIA_PURCHASE_PAGE:
            case TP_PAL_STORE_GARVORIA_PAY_COMPLETE_PAGE:
            case TP_GARVORIA_DETAILS_PAGE:
            case TP_TPCARD_DETAIL_PAGE:
                CRNModuleName = "rn_xproducts";
                break;
            /**********************************   season 模块   ***********************************/
            case TP_UK_SEASON_LIST_PAGE:
            case TP_SEASON_ORDER_DETAIL_PAGE:
                CRNModuleName = "rn_season";
                break;
        }
        // Worked example: "TPSeasonListPage" resolves to rn_season. In a release build that
        // becomes "/rn_season/index.android.bundle?CRNModuleName=rn_season&CRNType=1".
        return getCRNProjectBaseUrl(CRNModuleName);
    }


    /**
     * 通过业务模块RN 工程命名去定位基本属性，用于加载RN工程的bundle 文件
     *
     * @param TPCRNProjectName 便于CRN业务模块化管理的自定义项目命名
     * @return RN 工程bundle的加载地址，名称为空时返回null
     */
    public static String getCRNProjectBaseUrl(String TPCRNProjectName) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{TPCRNProjectName}, null, changeQuickRedirect, true, 4615, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Both null and empty names end here, which is how getBaseUrl's unknown pages turn into a
        // null URL.
        if (CommonUtils.isEmptyOrNull(TPCRNProjectName)) {
            return null;
        }

        // Release builds never consult the debug hosts, whatever TPBusObjectHelper holds for the
        // module.
        if (TPEnvConfig.isAppRelease()) {
            return CRN_RE_MODULE_BASE_URL.replace("#module#", TPCRNProjectName);
        }
        // Outside release, the first debug host takes precedence over the second. Each check is
        // per module, so one module can load from a host while the others keep the packaged path.
        // With isDebugCRNLocalIP("rn_xproducts") true, the result is the test template with
        // #localIP# set to getDebugCRNRemoteIP("rn_xproducts") and #module# set to rn_xproducts.
        if (TPBusObjectHelper.isDebugCRNLocalIP(TPCRNProjectName)) {
            return CRN_TEST_MODULE_BASE_URL.replace("#localIP#", TPBusObjectHelper.getDebugCRNRemoteIP(TPCRNProjectName))
                    .replace("#module#", TPCRNProjectName);
        }
        // Consulted only when the first debug host is not enabled for this module.
        if (TPBusObjectHelper.isDebugCRNLocalIP2(TPCRNProjectName)) {
            return CRN_TEST_MODULE_BASE_URL.replace("#localIP#", TPBusObjectHelper.getDebugCRNRemoteIP2(TPCRNProjectName))
                    .replace("#module#", TPCRNProjectName);
        }

        // A non-release build with neither debug host set falls back to the same path as release.
        return CRN_RE_MODULE_BASE_URL.replace("#module#", TPCRNProjectName);
    }


    /*
     * ------------------- 以下是根据页面标识去调用CRN的页面的工具类方法类 -------------------
     * */

    /**
     * 通过页面标识（可带参数，格式：page&key1=value1&key2=value2），调用相关RN页面
     *
     * @param TPPageName   (页面标识，例如用户相关的个人信息页面、首页、促销活动页等)
     */
    public static void gotoCRNPageWithParams(String TPPageName) {

        if (PatchProxy.proxy(new Object[]{TPPageName}, null, changeQuickRedirect, true, 4618, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Only the part before the first "&" picks the module; e.g. "TPHelpPage&email=a" looks up
        // TPHelpPage.
        String baseUrl = TPPageName.contains("&") ? TPPageName.split("&")[0] : TPPageName;
        String moduleUrl = getBaseUrl(baseUrl);
        if (moduleUrl == null) {
            return;
        }

        StringBuilder allPageUrl = new StringBuilder(moduleUrl);

        // The whole input, pairs included, follows initialPage= without encoding. So
        // "TPHelpPage&email=a" yields initialPage=TPHelpPage and email=a as separate query pairs,
        // and any values must already be URL-safe.
        allPageUrl.append("&").append("initialPage=").append(TPPageName);

        // The built URL is the only thing handed to TPRouter; no Activity and no extras travel
        // with it.
        TPRouter.with(context).target(allPageUrl.toString()).start();
    }
    /**
     * 通过页面标识调用相关RN页面，不带业务参数
     *
     * @param TPPageName   (页面标识，例如用户相关的个人信息页面、首页、促销活动页等)
     */
    public static void gotoCRNPage(String TPPageName) {

        if (PatchProxy.proxy(new Object[]{TPPageName}, null, changeQuickRedirect, true, 4616, new Class[]{String.class}, void.class).isSupported) {
            return ;
        }
        // A null map skips the parameter loop, so only the module URL and initialPage are sent.
        gotoCRNPage(TPPageName,null);
    }

    /**
     * 通过页面标识，bundle文件的加载地址、页面的参数，调用相关RN页面
     *
     * @param TPPageName   (页面标识，例如用户相关的个人信息页面、首页、促销活动页等)
     * @param paramsMap (页面携带的业务参数，格式：？key1=value1&key2=value2&keyn=valuen)
     */
    public static void gotoCRNPage(String TPPageName, Map<String,String> paramsMap) {

        if (PatchProxy.proxy(new Object[]{TPPageName,paramsMap}, null, changeQuickRedirect, true, 4617, new Class[]{String.class,Map.class}, void.class).isSupported) {
            return ;
        }
        // Unlike gotoCRNPageWithParams, the name is used whole, so it must be a bare page
        // constant. No constant contains "&", so a name carrying pairs matches no case and the
        // call returns silently.
        String moduleUrl = getBaseUrl(TPPageName);
        if (moduleUrl == null) {
            return;
        }

        StringBuilder allPageUrl = new StringBuilder(moduleUrl);

        // initialPage always comes before the business parameters. Keys are appended as given,
        // without encoding, so they must be URL-safe. Example: TP_SELF_REFUND_PAGE with OrderID 42
        // in release gives
        // "/rn_Order_Service/index.android.bundle?CRNModuleName=rn_Order_Service&CRNType=1&initialPage=TPSelfRefundPage&OrderID=42".
        allPageUrl.append("&").append("initialPage=").append(TPPageName);


        StringBuilder pageParams = new StringBuilder();
        if (paramsMap != null && !paramsMap.isEmpty()) { //通过Map方式设置的业务参数
            Set<String> mapKeys = paramsMap.keySet();
            for (String key : mapKeys) {
                // Values are percent-encoded with Uri.encode, and a null value is appended
                // as the text "null". HashMap gives no fixed order, so parameter order can differ
                // between calls.
                pageParams.append("&").append(key).append("=").append(Uri.encode(paramsMap.get(key)));
            }
        }
        allPageUrl.append(pageParams);

        TPRouter.with(context).target(allPageUrl.toString()).start();
    }

    /**
     * 跳转拆票汇总页
     */
    public static void gotoCRNSplitSummaryPage(TrainLocalSplitModel bigData) {
        if (PatchProxy.proxy(new Object[]{bigData}, null, changeQuickRedirect, true, 4620, new Class[]{TrainLocalSplitModel.class}, void.class).isSupported) {
            return;
        }
        // The model is stored as JSON in the session cache and also sent inline as BigData, so the
        // page receives both a cache key and the full data. The two come from separate Gson
        // serialisations of the same object.
        String key = TrainSessionCacheManager.getInstance().addSessionCache(new Gson().toJson(bigData));
        // router is listPage only for data source type 2; every other value, 0 and 1 included,
        // becomes bookPage.
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        // 数据来源类型 2 表示来自列表页
        params.put("router", bigData.getDataSourceType() == 2 ? "listPage" : "bookPage");
        params.put("BigData",new Gson().toJson(bigData));
        gotoCRNPage(TP_SPLIT_SUMMARY_PAGE,params );
    }

    /**
     * 跳转拆票订单详情页
     */
    public static void gotoCRNSplitOrderDetailsPage(TrainLocalOrderDetailsModel orderDetailsModel) {
        if (PatchProxy.proxy(new Object[]{orderDetailsModel}, null, changeQuickRedirect, true, 4621, new Class[]{TrainLocalOrderDetailsModel.class}, void.class).isSupported) {
            return;
        }

        // This helper and the normal order detail helper send the same four keys and differ only
        // in the target page. isHistory is sent as "1" or "0". Both the local model and its order
        // detail model are dereferenced directly, so neither may be null.
        TrainPalOrderDetailModel trainPalOrderDetailModel = orderDetailsModel.getTrainPalOrderDetailModel();
        Map<String, String> params = new HashMap<>();
        params.put("isHistory", orderDetailsModel.isHistory() ? "1" : "0");
        params.put("Email", trainPalOrderDetailModel.getEmail());
        params.put("OrderID", String.valueOf(trainPalOrderDetailModel.getID()));
        params.put("CtripOrderID", String.valueOf(trainPalOrderDetailModel.getCtripOrderID()));
        gotoCRNPage(TP_SPLIT_ORDER_DETAIL_PAGE, params);
    }

    /**
     * 跳转普通订单详情页
     */
    public static void gotoCRNNormalOrderDetailsPage(TrainLocalOrderDetailsModel orderDetailsModel) {
        if (PatchProxy.proxy(new Object[]{orderDetailsModel}, null, changeQuickRedirect, true, 4622, new Class[]{TrainLocalOrderDetailsModel.class}, void.class).isSupported) {
            return;
        }

        TrainPalOrderDetailModel trainPalOrderDetailModel = orderDetailsModel.getTrainPalOrderDetailModel();
        Map<String, String> params = new HashMap<>();
        params.put("isHistory", orderDetailsModel.isHistory() ? "1" : "0");
        params.put("Email", trainPalOrderDetailModel.getEmail());
        params.put("OrderID", String.valueOf(trainPalOrderDetailModel.getID()));
        params.put("CtripOrderID", String.valueOf(trainPalOrderDetailModel.getCtripOrderID()));
        gotoCRNPage(TP_NORMAL_ORDER_DETAIL_PAGE, params);
    }

    /**
     * 反馈页
     */
    public static void gotoCRNFeedbackPage(String path, String email, String source) {
        if (PatchProxy.proxy(new Object[]{path, email, source}, null, changeQuickRedirect, true, 4629, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }

        // Query keys are case-sensitive, so "email" here and "Email" in the order detail helpers
        // are distinct parameters.
        Map<String, String> params = new HashMap<>();
        params.put("path", path);
        params.put("email", email);
        params.put("source", source);
        gotoCRNPage(TP_FEEDBACK_PAGE, params);
    }

    /**
     * 自助退票页
     */
    public static void gotoCRNSelfRefundPage(Long orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, null, changeQuickRedirect, true, 4630, new Class[]{Long.class}, void.class).isSupported) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // String.valueOf on a null Long yields the text "null", which is then sent as the order
        // ID.
        params.put("OrderID", String.valueOf(orderId));
        gotoCRNPage(TP_SELF_REFUND_PAGE, params);
    }

    /**
     * 改签功能
     */
    public static void gotoCRNChangeBookPage(TPLocalChangeBookModel tpLocalChangeBookModel, String source) {
        if (PatchProxy.proxy(new Object[]{tpLocalChangeBookModel, source}, null, changeQuickRedirect, true, 4646, new Class[]{TPLocalChangeBookModel.class, String.class}, void.class).isSupported) {
            return;
        }
        tpLocalChangeBookModel.setEmail(tpLocalChangeBookModel.getEmail());
        tpLocalChangeBookModel.setName(tpLocalChangeBookModel.getName());
        // Logged-in users get the member level stored for their registered email; logged-out users
        // get level 1. The caller's model is changed in place before being serialised into
        // BigData.
        tpLocalChangeBookModel.setMemberLevel(Login.isLogin() ? DaoHelper.getDBMemberInfo(Login.getRegisterEmail(context)).getMemberLevel() : 1);
        Map<String, String> params = new HashMap<>();
        params.put("isLogin", Login.isLogin() ? "1" : "0");
        params.put("source", source);
        params.put("BigData", new Gson().toJson(tpLocalChangeBookModel));
        gotoCRNPage(TP_CHANGE_BOOK_PAGE,params);
    }

    public static void gotoCRNBookPage(TrainUkLocalV2BookModel bigData, String source) {
        if (PatchProxy.proxy(new Object[]{bigData, source}, null, changeQuickRedirect, true, 4645, new Class[]{TrainUkLocalV2BookModel.class, String.class}, void.class).isSupported) {
            return;
        }
        // Email and name on the caller's model are overwritten with the stored values before
        // serialisation, so the caller sees the change too. Member level follows the same rule as
        // in gotoCRNChangeBookPage.
        bigData.setEmail(BusinessUtils.getStorageEmail());
        bigData.setName(BusinessUtils.getStorageName());
        bigData.setMemberLevel(Login.isLogin() ? DaoHelper.getDBMemberInfo(Login.getRegisterEmail(context)).getMemberLevel() : 1);
        Map<String, String> params = new HashMap<>();
        params.put("isLogin", Login.isLogin() ? "1" : "0");
        params.put("source", source);
        params.put("BigData",new Gson().toJson(bigData));
        gotoCRNPage(TP_GB_TRAIN_BOOK_PAGE,params);
    }

    /**
     * 汽车预订页: the list's listID, the chosen outward journey and, for a return, the inward one,
     * with the search they came from and the stored email and name, sent inline as BigData as
     * gotoCRNBookPage does for trains. inwardJourneyID is left out for a single journey.
     */
    public static void gotoCRNBusBookPage(TPBusSearchListResponseModel searchResponseModel, TPLocalBusSearchModel localSearchModel, String outwardJourneyID, String inwardJourneyID) {
        if (PatchProxy.proxy(new Object[]{searchResponseModel, localSearchModel, outwardJourneyID, inwardJourneyID}, null, changeQuickRedirect, true, 4671, new Class[]{TPBusSearchListResponseModel.class, TPLocalBusSearchModel.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // A plain map is serialised instead of a model class, so Gson writes these keys as given
        // and nests the request model as a JSON object.
        Map<String, Object> bookModel = new HashMap<>();
        bookModel.put("listID", searchResponseModel.getData().getListID());
        bookModel.put("outwardJourneyID", outwardJourneyID);
        if (inwardJourneyID != null) {
            bookModel.put("inwardJourneyID", inwardJourneyID);
        }
        bookModel.put("searchListRequestModel", localSearchModel.getBusRequestDataModel());
        bookModel.put("email", BusinessUtils.getStorageEmail());
        bookModel.put("name", BusinessUtils.getStorageName());
        Map<String, String> params = new HashMap<>();
        params.put("isLogin", Login.isLogin() ? "1" : "0");
        // source depends only on whether inwardJourneyID is null, so an empty string still counts
        // as a return.
        params.put("source", inwardJourneyID == null ? "single" : "return");
        params.put("BigData", new Gson().toJson(bookModel));
        gotoCRNPage(TP_BUS_BOOK_PAGE, params);
    }

    /**
     * 选择订单列表页
     */
    public static void gotoCRNChooseOrderListPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4651, new Class[0], void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // String.valueOf(true) sends the text "true".
        params.put("isGoToServiceChat", String.valueOf(true));
        gotoCRNPage(TP_CHOOSE_ORDER_LIST_PAGE,params);
    }

    /*** 邀请好友页 */
    public static void gotoCRNInvitesFriendPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4624, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_INVITES_FRIEND_PAGE,null);
    }

    /*** 绑卡列表+推荐卡采购页 */
    public static void gotoCRNGarvoriaPurchasePage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4626, new Class[0], void.class).isSupported) {
            return;
        }
        // A fresh mutable map is needed because the overload below adds isNew to whatever map it
        // receives.
        gotoCRNGarvoriaPurchasePage(new HashMap<>());
    }

    /*** 绑卡列表+推荐卡采购页 */
    public static void gotoCRNGarvoriaPurchasePage(HashMap<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 4627, new Class[]{HashMap.class}, void.class).isSupported) {
            return;
        }
        // The A/B result is sent as isNew "1" or "0". The map passed in is modified, so a caller
        // that reuses it will find isNew already set.
        boolean newGarvoria = ABTestUtils.isNewGarvoria();
        params.put("isNew", newGarvoria ? "1" : "0");
        gotoCRNPage(TP_GARVORIA_PURCHASE_PAGE,params);
    }

    /*** 绑卡列表+推荐卡采购页 - 跳转购卡明细 */
    public static void gotoCRNGarvoriaBookPage(TPRecommendGarvoriaResponseDataModel recommendGarvoriaModel) {
        if (PatchProxy.proxy(new Object[]{recommendGarvoriaModel}, null, changeQuickRedirect, true, 4652, new Class[]{TPRecommendGarvoriaResponseDataModel.class}, void.class).isSupported) {
            return;
        }

        // The garvoria detail and origin order go through the session cache under one key; only
        // that key reaches the URL.
        Map<String, String> sessions = new HashMap<>();
        sessions.put("garvoriaData", new Gson().toJson(recommendGarvoriaModel.getGarvoRiaInfo().getGarvoRiaDetail()));
        sessions.put("orderInfo", new Gson().toJson(recommendGarvoriaModel.getOriginShopOrderInfo()));

        // The key returned by the cache is the page's only handle on the two JSON strings.
        // getGarvoRiaInfo() must be non-null, since it is dereferenced above without a check.
        String key = TrainSessionCacheManager.getInstance().addSessionCache(sessions);
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("isLogin", Login.isLogin() ? "1" : "0");
        // The renew flag alone chooses renew; every other case opens the detail page as
        // list_recommend_purchase.
        params.put("pageType", recommendGarvoriaModel.isRenewFlag() ? "renew" : "list_recommend_purchase");
        gotoCRNPage(TP_GARVORIA_DETAILS_PAGE,params);
    }

    /*** 票证册 */
    public static void gotoCRNTickeAlbumPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4625, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_TICKET_ALBUM_PAGE,null);
    }

    /*** 绑卡购买订单列表页 */
    public static void gotoCRNGarvoriaOrderListPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4628, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_GARVORIA_ORDERLIST_PAGE,null);
    }

    public static void gotoCRNMessagePage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4635, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_MESSAGE_PAGE,null);
    }

    public static void gotoCRNCouponListPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4636, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_COUPON_LIST_PAGE,null);
    }

    /**
     * EU列表选中车次: journeys with several tickets open the multi-seat preview page, the others
     * the fare page; the selection travels whole as BigData.
     */
    public static void gotoCRNEUTrainSelectPreviewPage(TPEULocalOutboundFareModel fareModel) {
        // Each public overload only fixes the target page. The outbound and inbound models share
        // the private helper, which takes Object because Gson serialises by the runtime class.
        gotoCRNEUTrainSelectPage(TP_EU_MULTI_SEAT_PREVIEW_PAGE, fareModel);
    }

    public static void gotoCRNEUTrainSelectPreviewPage(TPEULocalInboundFareModel fareModel) {
        gotoCRNEUTrainSelectPage(TP_EU_MULTI_SEAT_PREVIEW_PAGE, fareModel);
    }

    public static void gotoCRNEUTrainSelectFarePage(TPEULocalOutboundFareModel fareModel) {
        gotoCRNEUTrainSelectPage(TP_EU_SELECT_FARE_PAGE, fareModel);
    }

    public static void gotoCRNEUTrainSelectFarePage(TPEULocalInboundFareModel fareModel) {
        gotoCRNEUTrainSelectPage(TP_EU_SELECT_FARE_PAGE, fareModel);
    }

    /**
     * The serialised fare model is the only business parameter these pages receive.
     */
    private static void gotoCRNEUTrainSelectPage(String pageName, Object fareModel) {
        Map<String, String> params = new HashMap<>();
        params.put("BigData", new Gson().toJson(fareModel));
        gotoCRNPage(pageName, params);
    }

    /**
     * EU Order Detail
     */
    public static void gotoCRNTPEUOrderDetailPage(TPEULocalOrderDetailsModel euOrderDetailsModel) {
        if (PatchProxy.proxy(new Object[]{euOrderDetailsModel}, null, changeQuickRedirect, true, 4655, new Class[]{TPEULocalOrderDetailsModel.class}, void.class).isSupported) {
            return;
        }
        // Only the order ID reaches the page; the rest of the local model stays behind.
        EUOrderDetail orderDetailModel = euOrderDetailsModel.getOrderDetailModel();
        Map<String, String> params = new HashMap<>();
        params.put("OrderID", String.valueOf(orderDetailModel.getOrderId()));
        gotoCRNPage(TP_EU_ORDER_DETAIL_PAGE, params);
    }

    /**
     * Train Order Detail
     */
    public static void gotoCRNTPOrderDetailPage(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, null, changeQuickRedirect, true, 4656, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // An empty fromPage is treated as absent by the overload below, so no fromPage key is
        // sent.
        gotoCRNTPOrderDetailPage(orderId, "");
    }

    /**
     * Train Order Detail
     */
    public static void gotoCRNTPOrderDetailPage(String orderId, String fromPage) {
        if (PatchProxy.proxy(new Object[]{orderId, fromPage}, null, changeQuickRedirect, true, 4657, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The key is "orderId" here, whereas the split, normal and season helpers send "OrderID".
        params.put("orderId", orderId);
        if (!CommonUtils.isEmptyOrNull(fromPage)) {
            params.put("fromPage", fromPage);
        }
        gotoCRNPage(TP_ORDER_DETAIL_PAGE, params);
    }

    /**
     * Season Weekly Order Detail
     */
    public static void gotoCRNSeasonOrderDetailsPage(TrainLocalOrderDetailsModel orderDetailsModel, String fromPage) {
        if (PatchProxy.proxy(new Object[]{orderDetailsModel, fromPage}, null, changeQuickRedirect, true, 4658, new Class[]{TrainLocalOrderDetailsModel.class, String.class}, void.class).isSupported) {
            return;
        }
        // Sends the same four keys as the split and normal order helpers, plus fromPage when it is
        // non-empty.
        TrainPalOrderDetailModel trainPalOrderDetailModel = orderDetailsModel.getTrainPalOrderDetailModel();
        Map<String, String> params = new HashMap<>();
        params.put("isHistory", orderDetailsModel.isHistory() ? "1" : "0");
        params.put("Email", trainPalOrderDetailModel.getEmail());
        params.put("OrderID", String.valueOf(trainPalOrderDetailModel.getID()));
        params.put("CtripOrderID", String.valueOf(trainPalOrderDetailModel.getCtripOrderID()));
        if (!CommonUtils.isEmptyOrNull(fromPage)) {
            params.put("fromPage", fromPage);
        }
        gotoCRNPage(TP_SEASON_ORDER_DETAIL_PAGE, params);
    }

    /**
     * Season List Page
     */
    public static void gotoCRNSeasonListPage(TPLocalSeasonListModel model) {
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 4659, new Class[]{TPLocalSeasonListModel.class}, void.class).isSupported) {
            return;
        }
        // Defaults to not coming from the home favourites entry, so no utmsource is added.
        gotoCRNSeasonListPage(model,false);
    }

    /**
     * Season List Page
     */
    public static void gotoCRNSeasonListPage(TPLocalSeasonListModel model, boolean fromHomeFavourite) {
        if (PatchProxy.proxy(new Object[]{model, new Byte(fromHomeFavourite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4660, new Class[]{TPLocalSeasonListModel.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The whole season model is sent as JSON; utmsource is added only for the home favourites
        // entry.
        params.put("localSeasonListModel", new Gson().toJson(model));
        if (fromHomeFavourite) {
            params.put("utmsource", "homeFavouriteSeason");
        }
        gotoCRNPage(TP_UK_SEASON_LIST_PAGE, params);
    }

    /**
     * Pal Store Product Detail
     */
    public static void gotoCRNProductDetailPage(int productId) {
        if (PatchProxy.proxy(new Object[]{new Integer(productId)}, null, changeQuickRedirect, true, 4634, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ProductId", String.valueOf(productId));
        gotoCRNPage(TP_PAL_STORE_PRODUCT_DETAILS_PAGE, params);
    }

    /**
     * Pal Store Order List
     */
    public static void gotoCRNPalStoreOrderListPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4631, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_PAL_STORE_ORDER_LIST_PAGE,null);
    }

    /**
     * Pal Store Index
     */
    public static void gotoCRNPalStorePage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4633, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_PAL_STORE_INDEX_PAGE,null);
    }

    /**
     * Pal Store Order Detail
     */
    public static void gotoCRNPalStoreOrderDetailsPage(long orderId) {
        if (PatchProxy.proxy(new Object[]{new Long(orderId)}, null, changeQuickRedirect, true, 4632, new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        // The long order ID is sent as decimal text under orderID, e.g. 1203 becomes "1203".
        Map<String, String> params = new HashMap<>();
        params.put("orderID", String.valueOf(orderId));
        gotoCRNPage(TP_PAL_STORE_ORDER_DETAILS_PAGE,params);
    }

    /**
     * Complete Payment
     */
    public static void gotoCRNPayCompletePage(TPLocalPaymentCompletedModel paymentCompletedModel) {
        if (PatchProxy.proxy(new Object[]{paymentCompletedModel}, null, changeQuickRedirect, true, 4641, new Class[]{TPLocalPaymentCompletedModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Every chain here is dereferenced without checks, so the pay result data, the payment
        // param model and its business, place and price models must all be present. Concatenating
        // with "" turns values into text, e.g. an order type of 3 becomes "3".
        params.put("orderType", paymentCompletedModel.getPayResultResponseModel().getData().getOrderType()+"");
        params.put("businessType", paymentCompletedModel.getLocalPaymentParamModel().getPaymentBusinessModel().getBusinessType().getBusinessType());
        params.put("orderID", paymentCompletedModel.getPayResultResponseModel().getData().getOrderID()+"");
        params.put("resultCode", paymentCompletedModel.getPayResultResponseModel().getData().getResultCode());
        params.put("placeID", paymentCompletedModel.getLocalPaymentParamModel().getPlaceResponseModel().getPlaceID()+"");
        if (paymentCompletedModel.getPaymentCardInfoModel() != null){
            params.put("cardNum", paymentCompletedModel.getPaymentCardInfoModel().getCardNum());
        }
        // isExchange is "true" when either exchange check holds, and "false" otherwise.
        params.put("isExchange", (TPPaymentUtils.isExchangePay(paymentCompletedModel.getLocalPaymentParamModel()) || TPPaymentUtils.isHighExchangePay(paymentCompletedModel.getLocalPaymentParamModel())) + "");
        params.put("totalPrice", TPPaymentUtils.getOrderPrice(paymentCompletedModel.getLocalPaymentParamModel()) + "");
        TPGarvoriaDetailModel tpGarvoriaDetailModel = paymentCompletedModel.getLocalPaymentParamModel().getPaymentPriceModel().getGarvoriaDetailModel();
        // Login email, garvoria detail and initial time are sent only when a garvoria detail is
        // present; all three are omitted otherwise.
        if (tpGarvoriaDetailModel != null){
            params.put("loginEmail", Login.getRegisterEmail(context));
            params.put("garvoriaDetail", new Gson().toJson(tpGarvoriaDetailModel));
            params.put("initialTime", LocalStoreUtils.getPaymentInitDate());
        }
        gotoCRNPage(TP_PAY_COMPLETE_PAGE,params);

    }

    public static void gotoCRNPaymentSettingPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4648, new Class[0], void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The abtest flag is fixed to the text "true" for every call.
        params.put("abtest", "true");
        gotoCRNPage(TP_PAYMENT_SETTING_PAGE,params);
    }

    public static void gotoCRNHelpPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4644, new Class[0], void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Logged-out users get an empty email value rather than a missing key.
        params.put("email", Login.isLogin() ? Login.getRegisterEmail(context) : "");
        gotoCRNPage(TP_HELP_PAGE,params);
    }

    /**
     * Complete Payment
     */
    public static void gotoCRNTPPalPayCompletePage(TPLocalPaymentCompletedModel paymentCompletedModel) {
        if (PatchProxy.proxy(new Object[]{paymentCompletedModel}, null, changeQuickRedirect, true, 4637, new Class[]{TPLocalPaymentCompletedModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Gson gson = new Gson();
        // Round-tripping the response data through Gson builds a separate
        // TPPaymentCompleteDataModel, so setting cardNum below leaves the original response object
        // untouched. Fields that the target class lacks are dropped from the copy.
        TPPaymentCompleteDataModel baseResponseModel = gson.fromJson(gson.toJson(paymentCompletedModel.getPayResultResponseModel().getData()), TPPaymentCompleteDataModel.class);
        if (paymentCompletedModel.getPaymentCardInfoModel() != null){
            baseResponseModel.setCardNum(paymentCompletedModel.getPaymentCardInfoModel().getCardNum());
        }
        params.put("data", new Gson().toJson(baseResponseModel));
        gotoCRNPage(TP_PAL_STORE_PAY_COMPLETE_PAGE,params);
    }

    public static void gotoNewPayCompletePage(TPPaymentCheckOrderInfoModel checkOrderInfoModel) {
        if (PatchProxy.proxy(new Object[]{checkOrderInfoModel}, null, changeQuickRedirect, true, 4642, new Class[]{TPPaymentCheckOrderInfoModel.class}, void.class).isSupported) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Only identifiers are sent: order ID, order type and business type, with nothing from the
        // payment result itself.
        params.put("orderID", String.valueOf(checkOrderInfoModel.getOrderId()));
        params.put("orderType", String.valueOf(checkOrderInfoModel.getOrderType()));
        params.put("businessType", checkOrderInfoModel.getBusinessType());
        gotoCRNPage(TP_NEW_PAY_COMPLETE_PAGE,params);
    }

    public static void gotoCRNTPGarvoriaPayCompletePage(TPLocalPaymentCompletedModel paymentCompletedModel) {
        if (PatchProxy.proxy(new Object[]{paymentCompletedModel}, null, changeQuickRedirect, true, 4640, new Class[]{TPLocalPaymentCompletedModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // email is sent whether or not the user is logged in. orderID is sent on its own as well
        // as inside the data JSON.
        params.put("email", Login.getRegisterEmail(context));
        params.put("BuyMode", paymentCompletedModel.getLocalPaymentParamModel().getPaymentGarvoRiaModel().getBuyMode());
        params.put("orderID", paymentCompletedModel.getPayResultResponseModel().getData().getOrderID() + "");
        params.put("data", new Gson().toJson(paymentCompletedModel.getPayResultResponseModel().getData()));
        if (paymentCompletedModel.getPaymentCardInfoModel() != null){
            params.put("cardNum", paymentCompletedModel.getPaymentCardInfoModel().getCardNum());
        }
        gotoCRNPage(TP_PAL_STORE_GARVORIA_PAY_COMPLETE_PAGE,params);

    }

    public static void gotoCRNWalletPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4647, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_WALLET_PAGE,null);
    }


    public static void gotoCRNTPCardCompletePage(TPLocalPaymentCompletedModel paymentCompletedModel) {
        if (PatchProxy.proxy(new Object[]{paymentCompletedModel}, null, changeQuickRedirect, true, 4638, new Class[]{TPLocalPaymentCompletedModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // This helper and the next send the raw pay result data as their only parameter and differ
        // only in the target page.
        params.put("data", new Gson().toJson(paymentCompletedModel.getPayResultResponseModel().getData()));
        gotoCRNPage(TP_TRAINPAL_CARD_PAY_COMPLETE_PAGE,params);
    }

    public static void gotoCRNRCPlusCompletePage(TPLocalPaymentCompletedModel paymentCompletedModel) {
        if (PatchProxy.proxy(new Object[]{paymentCompletedModel}, null, changeQuickRedirect, true, 4639, new Class[]{TPLocalPaymentCompletedModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", new Gson().toJson(paymentCompletedModel.getPayResultResponseModel().getData()));
        gotoCRNPage(TP_RCPLUS_COMPLETE_PAGE,params);
    }

    public static void gotoCRNWalletChargePayCompletePage(TPLocalPaymentCompletedModel paymentCompletedModel) {
        if (PatchProxy.proxy(new Object[]{paymentCompletedModel}, null, changeQuickRedirect, true, 4643, new Class[]{TPLocalPaymentCompletedModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // paymentRoute is fixed to pal_ewallet for every call; cardNum is added only when card
        // info exists.
        params.put("paymentRoute", "pal_ewallet");
        params.put("orderID", paymentCompletedModel.getPayResultResponseModel().getData().getOrderID() + "");
        params.put("resultCode", paymentCompletedModel.getPayResultResponseModel().getData().getResultCode());
        if (paymentCompletedModel.getPaymentCardInfoModel() != null){
            params.put("cardNum", paymentCompletedModel.getPaymentCardInfoModel().getCardNum());
        }
        gotoCRNPage(TP_WALLET_COMPLETE_PAGE,params);
    }

    /** eu卡详情页 */
    public static void gotoCRNEUCardDetailsPage(TPGarvoriaEntity garvoriaEntity,String passengerType) {
        if (PatchProxy.proxy(new Object[]{garvoriaEntity,passengerType}, null, changeQuickRedirect, true, 4663, new Class[]{TPGarvoriaEntity.class,String.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> searchParams = new HashMap<>();
        // The whole card entity travels as JSON under cardinfo, next to the passenger type.
        searchParams.put("cardinfo" ,new Gson().toJson(garvoriaEntity));
        searchParams.put("passengerType", passengerType);
        gotoCRNPage(TP_EU_CARD_DETAIL_PAGE,searchParams);
    }

    /**
     * 列车搜索 list页面
     */
    public static void gotoCRNSearchListPage(TPLocalSearchListParams params) {
        if (PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 4662, new Class[]{TPLocalSearchListParams.class}, void.class).isSupported) {
            return;
        }
        try {
            // Target choice: searchType 2, or searchType 1 with direction "IN" in any case, opens
            // the single-train list; anything else opens the mixed list. E.g. searchType 1 with
            // "out" gives MixSearchListPage, and searchType 0 always does.
            boolean forseason = params.getSearchType() == 2 ;
            boolean forITCorSeason = params.getSearchType() == 1 &&
                    "IN".equalsIgnoreCase(params.getDirection()) ;
            String targetPage =
                    forITCorSeason || forseason ? TP_TRAIN_SEARCH_LIST_PAGE : TP_SEARCH_LIST_PAGE;
            // Station codes for tracking are read from the same map sent to the page, after
            // navigation has been requested. If building the map or navigating throws, the codes
            // are not updated.
            Map<String, String> stringStringMap = TPListParamsHelper.getSearchListPageParams(params);
            gotoCRNPage(targetPage, stringStringMap);
            UbtUtil.updateUbtStationCode(context, stringStringMap.get("departureLocationCode"),
                    stringStringMap.get("arrivalLocationCode"));
        } catch (Exception e) {
            UbtUtil.sendDevErrorTrace("gotoCRNSearchListPageError", e.getMessage());
        }
    }



    public static void gotoCRNTrianSearchListInwardPage(Activity activity, TPLocalSearchListParams params) {
        if (PatchProxy.proxy(new Object[]{activity, params}, null, changeQuickRedirect, true, 4661, new Class[]{Activity.class, TPLocalSearchListParams.class}, void.class).isSupported) {
            return;
        }
        // Unlike the outbound search, this path has no try/catch and always targets the
        // single-train list. The activity goes only to the params helper, not to the router.
        Map<String, String> stringStringMap = TPListParamsHelper.getSearchListInwardPageParams(activity, params);
        gotoCRNPage(TP_TRAIN_SEARCH_LIST_PAGE,stringStringMap);
    }

    /**
     * 实时追踪页
     */
    public static void gotoCRNLiveTrackerPage(TPLocalRNLiveTrackerModel model) {
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 4664, new Class[]{TPLocalRNLiveTrackerModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // These four presentation keys are the same ones gotoCRNNewCustomerCouponPage sends; the
        // rest come straight from the model.
        map.put("isTransparentBg", "yes");
        map.put("showType", "present");
        map.put("transparentstatusbar", "1");
        map.put("bgColor", "default");

        map.put("listId", model.getListID());
        map.put("journeyId", model.getJourneyID());
        map.put("orderId", model.getOrderId());
        map.put("travelDirection", model.getTravelDirection());
        map.put("type", model.getType());
        map.put("passengerText", model.getPassengerText());
        map.put("totalPrice", model.getTotalPrice());
        map.put("source", model.getSource());
        gotoCRNPage(TP_LIVE_TRACKER_PAGE,map);
    }

    public static void gotoCRNWhyDeleteAccountPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4667, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_WHY_DELETE_ACCOUNT_PAGE,null);
    }

    public static void gotoCRNRegisterInputExtraInfoPage(TPLocalSignInModel callbackModel) {
        if (PatchProxy.proxy(new Object[]{callbackModel}, null, changeQuickRedirect, true, 4668, new Class[]{TPLocalSignInModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("source", callbackModel.getSource());
        params.put("callbackName", callbackModel.getCallbackTagName());
        gotoCRNPage(TP_REGISTER_INPUT_EXTRA_INFO_PAGE,params);
    }
    public static void gotoCRNContactUsPage(TPLocalContactUsModel localContactUsModel) {
        if (PatchProxy.proxy(new Object[]{localContactUsModel}, null, changeQuickRedirect, true, 4623, new Class[]{TPLocalContactUsModel.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Source", localContactUsModel.getSource());
        // Both trims dereference the stored email and user name, so either being null throws
        // NullPointerException before any navigation.
        params.put("Email", Login.getRegisterEmail(context).trim());
        params.put("Name", Login.getUserName(context).trim());
        gotoCRNPage(TP_CONTACT_US_PAGE,params);
    }

    //选择乘客页
    public static void gotoSelectPassengerPage(List<TPPassengerModel> passengerList) {
        if (PatchProxy.proxy(new Object[]{passengerList}, null, changeQuickRedirect, true, 4665, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("showType", "present");
        map.put("passengerList", new Gson().toJson(passengerList));
        List<TrainPalGarvoRiaModel> railCards = TPIndexHelper.getRailcards();
        // Sums the counts across all stored railcards, e.g. counts 1 and 2 give "3", and an empty
        // list gives "0". The cards come from TPIndexHelper, not from the passenger list passed
        // in.
        int count = 0;
        for (TrainPalGarvoRiaModel garvoRia : railCards) {
            count += garvoRia.getCount();
        }
        map.put("selectedGarvoriaCount", count + "");
        // businessType checks season first, then IT, then falls back to the helper's own business
        // type; gotoSelectGarvoriaPage uses the same order.
        map.put("businessType", TPIndexHelper.isSeason() ? "gb_season" : TPIndexHelper.isIT() ? "it_train" : TPIndexHelper.getBusinessType());
        // The boolean is sent as "true" or "false".
        map.put("isEUStar", TPIndexHelper.isEUStarLine() + "");
        gotoCRNPage(TP_SELECT_PASSENGER_PAGE, map);
    }

    //选择绑卡页
    public static void gotoSelectGarvoriaPage(int passengerCount, List<TrainPalGarvoRiaModel> garvoriaList) {
        if (PatchProxy.proxy(new Object[]{new Integer(passengerCount),garvoriaList}, null, changeQuickRedirect, true, 4666, new Class[]{int.class,List.class}, void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("showType", "present");
        params.put("passengerCount", passengerCount + "");
        boolean isSeason = TPIndexHelper.isSeason();
        params.put("businessType", isSeason ? "gb_season" : TPIndexHelper.isIT() ? "it_train" : TPIndexHelper.getBusinessType());
        JSONArray array = new JSONArray();
        for (TrainPalGarvoRiaModel model: garvoriaList ) {
            // Each garvoria becomes getCount() identical entries, so a card with count 2 yields
            // two {CardName, CardCode} objects; a count of 0 or less adds none.
            for(int i =0 ; i < model.getCount() ; i++){
                JSONObject object = new JSONObject();
                try {
                    object.put("CardName", model.getName());
                    object.put("CardCode", model.getCode());
                } catch (JSONException e) {
                    // A failed put is only logged; the object is still added to the array.
                    e.printStackTrace();
                }
                array.put(object);
            }
        }

        // gotoCRNPage percent-encodes the JSON, so its quotes, commas, '&' and '=' pass intact.
        params.put("currentSelectedCardList", array.toString());
        params.put("isSeason", isSeason ? "1" :"0");
        if (isSeason) {
            List<TPPassengerModel> passengers = TPIndexHelper.getPassengerList();
            // Only the first card decides the season card type: no cards gives 0, code TSU gives
            // 1, TSC gives 2 and anything else 0. Objects.equals makes a null code fall through to
            // 0.
            int cardType = CommonUtils.isEmptyOrNull(garvoriaList) ? 0 : Objects.equals(garvoriaList.get(0).getCode(), "TSU") ? 1 : Objects.equals(garvoriaList.get(0).getCode(), "TSC") ? 2 : 0;
            // Only the first passenger decides: no passengers gives 1, a passenger whose
            // getPassengerTypeEx() is 1 gives 2, and any other value gives 1.
            int passengerType = CommonUtils.isEmptyOrNull(passengers) ? 1 : passengers.get(0).getPassengerTypeEx() == 1 ? 2 : 1;
            params.put("seasonPassengerType", "" + passengerType);
            params.put("seasonGarvoriaType", "" + cardType);
        }
        // isChangeTicket is always "0" from this entry.
        params.put("isChangeTicket", "0");
        gotoCRNPage(TP_GARVORIA_PAGE,params);
    }

    public static void gotoCRNAddJourneyPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4650, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_ADD_JOURNEY_PAGE,null);
    }

    public static void gotoCRNMemberPage(int memberLevel) {
        if (PatchProxy.proxy(new Object[]{new Integer(memberLevel)}, null, changeQuickRedirect, true, 4649, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The level is sent as decimal text.
        map.put("memberLevel",memberLevel + "");
        gotoCRNPage(TP_MEMBER_PAGE,map);
    }

    public static void gotoCRNStarDetailPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4653, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_STAR_DETAIL_PAGE,null);
    }

    public static void gotoCRNTPCardDetailPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4654, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_TPCARD_DETAIL_PAGE,null);
    }

    public static void gotoCRNNewCustomerCouponPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4669, new Class[0], void.class).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Same presentation keys as the live tracker page, with no business parameters.
        params.put("isTransparentBg", "yes");
        params.put("showType", "present");
        params.put("transparentstatusbar", "1");
        params.put("bgColor", "default");
        gotoCRNPage(TP_NEW_CUSTOMER_COUPON_PAGE,params);
    }


    public static void gotoCRNCurrencySettingPage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4670, new Class[0], void.class).isSupported) {
            return;
        }
        gotoCRNPage(TP_CURRENCY_SETTING_PAGE,null);
    }
}

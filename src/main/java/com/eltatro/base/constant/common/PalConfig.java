/*
 * Holds the request-method tags, host roots, relative endpoint paths and build flags that the
 * app's networking code looks up, along with one method that returns the base URL. Most members
 * are compile-time constants. The three help-page URLs, CHANNEL_NAME and isRelease are set once,
 * in the static initializer, when the class is first loaded; their values come from PubFun and
 * TPEnvConfig. getBaseUrl lets the patch proxy answer first and otherwise asks TPEnvConfig for the
 * host on each call. The relative paths carry no scheme or host, while a few constants are full
 * URLs that stand on their own.
 */
package com.eltatro.base.constant.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.util.util.PubFun;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PalConfig {

    /**
     * Declared final without a value so the static block can build it at class load. Because it is
     * not a compile-time constant, other classes read it at runtime instead of inlining it.
     */
    public static final String TRAIN_API_SPLIT_FAQS;
    public static final String TRAIN_API_FAQS;
    public static final String TRAIN_API_M_TICKET;
    /**
     * These request-method tags are compile-time constants, so javac copies them into calling
     * classes. A changed value only takes effect once those callers are recompiled too.
     */
    public static final String POST = "POST";
    /**
     * The value's mixed case is exactly as written, so code matching on it should use this
     * constant rather than a retyped literal.
     */
    public static final String POSTBODY = "POSTBODy";
    public static final String POSTBODYEX = "POSTBODyEX";
    public static final String POSTIMAGE = "POSTIMAGE";
    public static final String GET = "GET";
    /**
     * Unlike the other method tags, UPDATE and DELETE hold lowercase values.
     */
    public static final String UPDATE = "update";
    public static final String DELETE = "delete";
    public static final String PUT = "PUT";
    /**
     * Fixed for the life of the process, because TPEnvConfig.isAppRelease is read only once, in
     * the static block.
     */
    public static final boolean isRelease;
    /**
     * Not assigned in this class. getBaseUrl hands it to PatchProxy, which uses it to decide
     * whether a patch takes over that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Production host root. The SSL variant on the next line differs only in its scheme.
     */
    public static final String NEW_BASE_URL_FORMAL = "http://api.railapp-uk.example/";
    public static final String NEW_BASE_URL_FORMAL_SSL = "https://api.railapp-uk.example/";
    /**
     * Check-environment root for train requests. The bus root on the next line ends one path
     * segment earlier, without the final fws/.
     */
    public static final String NEW_BASE_URL_TIS_CHECK = "http://apiproxy-fws.qa.example/apiproxy/train/open/fws/";//train
    public static final String NEW_BASE_URL_BUS_CHECK = "http://apiproxy-fws.qa.example/apiproxy/train/open/";//bus
    /**
     * Not final, so any code may reassign it after the static block gives it its default value.
     */
    public static String CHANNEL_NAME;

    static {
        // Tracing enter mark. The matching AppMethodBeat.o at the end of the block uses the same
        // id, so the initializer is recorded as one pair.
        AppMethodBeat.i(65455);
        // The language suffix is appended once here. These three help-page URLs therefore keep
        // whatever PubFun.getWebUrlLanguage returned at first class load, even if that value
        // changes later.
        TRAIN_API_SPLIT_FAQS = "https://www.myrailapp.example/web-pages/hybrid/web/SplitFAQs.html" + PubFun.getWebUrlLanguage();
        TRAIN_API_FAQS = "https://www.myrailapp.example/web-pages/hybrid/web/FAQs.html" + PubFun.getWebUrlLanguage();
        TRAIN_API_M_TICKET = "https://www.myrailapp.example/web-pages/hybrid/web/MTicket.html" + PubFun.getWebUrlLanguage();
        CHANNEL_NAME = "google_appstore";
        isRelease = TPEnvConfig.isAppRelease();
        AppMethodBeat.o(65455);
    }

    /**
     * A compile-time true, so conditions on it are folded into callers when they are compiled.
     * Flipping it needs those classes rebuilt.
     */
    public static final boolean isNewFeature = true;
    /**
     * Also a compile-time constant; while it is false, code gated on it is compiled as unreachable
     * in callers.
     */
    public static final boolean isUpdateGarvoriaDB = false;//更新railcard

    /**
     * 获取baseUrl
     */
    public static String getBaseUrl(){
        // The enter mark and both exit marks use the same id, so each call is traced as a pair on
        // either return path.
        AppMethodBeat.i(65454);
        // Asks the patch proxy first, passing no arguments, a null receiver and the static flag.
        // If a patch claims this method, its String result is returned and the lookup below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4599, new Class[0], String.class);
        if (result.isSupported) {
            String patchedUrl = (String) result.result;
            AppMethodBeat.o(65454);
            return patchedUrl;
        }
        // Without a patch, the host is fetched from the TPEnvConfig singleton on every call rather
        // than cached here, unlike isRelease.
        String url = TPEnvConfig.INSTANCE.wsUrl(false);
        AppMethodBeat.o(65454);
        return url;
    }

    //updatesubscribe
    public static final String TRAIN_UPDATE_SUBSCRIBE = "market/edm/api/v1/openEdmSubscription";

    //order_split
    public static final String TRAIN_API_APPLY_SPLIT = "uk/api/v1/order/SplitTicket";
    /**
     * The progressive list, detail, calling-point and refresh-searchId paths all sit under
     * uk/api/v1/splitTicket/, beside the non-progressive getResult.
     */
    public static final String TRAIN_API_LIST_SPLIT = "uk/api/v1/splitTicket/progressiveGetResult";//拆分列表
    public static final String TRAIN_API_LIST_SPLIT_DETAILS = "uk/api/v1/splitTicket/progressiveGetResultDetail";//拆分详情
    public static final String TRAIN_API_LIST_SPLIT_STOP_INFO = "uk/api/v1/splitTicket/progressiveGetResultCallingPointList";//拆分停站信息(新列表)
    public static final String TRAIN_API_REFRESH_SPLIT_SEARCHID = "uk/api/v1/splitTicket/refreshProgressiveSearchID";//拆分刷新searchId列表
    public static final String TRAIN_API_SPLIT_DETAILS = "uk/api/v1/splitTicket/getResult";//拆分详情
    public static final String TRAIN_API_SPLIT_ORDER_DETAILS = "uk/api/v1/order/SplitOrderDetail";//拆分详情
    public static final String TRAIN_API_SPLIT_ORDER_PAY_RESULT= "uk/api/v1/order/GetSplitPayResult";//拆分支付结果
    /**
     * The same call as the previous constant but under the v3 version segment. Both paths exist,
     * so each caller picks the server version by which constant it uses.
     */
    public static final String TRAIN_API_SPLIT_ORDER_PAY_RESULT_V3 = "uk/api/v3/order/GetSplitPayResult";
    public static final String TRAIN_API_SPLIT_ORDER_PAY_V3 = "uk/api/v3/order/SplitPay";//拆分支付
    public static final String TRAIN_API_SPLIT_REFUND_APPLY = "uk/api/v1/refound/SplitApply";//拆分退票
    public static final String TRAIN_API_SPLIT_REFUND_COMFIRM = "uk/api/v1/refound/SplitConfirm";//拆分退票确认
    public static final String TRAIN_API_SPLIT_JOURNEY_INFO = "uk/api/v1/order/GetSplitTicketStops";//断点列表
    public static final String TRAIN_SPLIT_STOP_INFO = "uk/api/v1/splitTicket/getCallingPointList";//断点列表(老)
    /**
     * Exchange paths sit under common/exchange/ rather than the uk/ tree, and only the two
     * create-order calls use v2.
     */
    public static final String TRAIN_API_CHANGE_SEARCH = "common/exchange/api/v1/search";//空闲列表
    public static final String TRAIN_API_CHANGE_LIST = "common/exchange/api/v1/searchlist";//空闲列表
    public static final String TRAIN_API_CHANGE_HISTORY_ORDER = "common/exchange/api/v1/exchangeOrderHistory";//获取新变更的历史变更单
    public static final String TRAIN_API_CHANGE_PASSWORD = "uk/api/v1/account/ResetPassword";//修改密码
    public static final String TRAIN_API_CHANGE_APPLY = "common/exchange/api/v1/apply";//空闲变更校验
    public static final String TRAIN_API_CHANGE_CREATE_ORDER = "common/exchange/api/v2/createExchangeOrder";//空闲生成单
    public static final String TRAIN_API_HIGH_CHANGE_LIST = "common/exchange/api/v1/newOrderSearchList";//新变更高价值变更列表
    public static final String TRAIN_API_HIGH_CHANGE_CREATE_ORDER = "common/exchange/api/v2/createNewOrder";//新变更高价值生成
    public static final String TRAIN_API_CHANGE_SEARCH_SPLIT = "common/exchange/api/v1/listQuerySolution";//搜拆
    /**
     * The same last segment as the exchange search-split path, but under the uk split-ticket
     * service instead of common/exchange/.
     */
    public static final String TRAIN_API_QUERY_LIST_SOLUTION = "uk/splitTicket/api/v1/listQuerySolution";//提交订单时搜拆

    /**
     * A market/ path, outside the uk/ tree like the other market/ entries further down.
     */
    public static final String TRAIN_API_TICKET_LIST = "market/api/v1/activity/souvenir/ticket/list";
    public static final String TRAIN_API_TICKET_RESTRICTION = "uk/api/v1/Search/TicketTypeDetail";

    /**
     *
     * Train List
     */
    public static final String TRAIN_API_LIST = "uk/api/v1/search/list";
    public static final String TRAIN_API_SEARCH_LIST = "uk/api/v1/search/searchList";
    public static final String TRAIN_LOW_PRICE_RECOMMEND = "uk/api/v1/search/searchRecommend";
    public static final String TRAIN_API_DETAIL = "uk/api/v1/search/detail";
    /**
     * Sits under search/ with no uk/ prefix, unlike the other search paths in this group.
     */
    public static final String TRAIN_API_MONITOR = "search/api/v1/soldOutMonitor";

    public static final String TRAIN_API_M_TICKET_GET_DETAILS = "uk/api/v1/order/MTicketDetail";
    public static final String TRAIN_API_M_TICKET_BIND = "uk/api/v1/order/MTicketBind";
    public static final String TRAIN_API_M_TICKET_ACTIVATE = "uk/api/v1/order/MTicketActivate";
    public static final String TRAIN_RELEASE_ORDER = "uk/api/v1/order/mticketUnbind";
    /**
     * The palstore/ prefix marks paths outside the uk/ tree; the railcard and card-order paths
     * further down share it.
     */
    public static final String TRAIN_API_INDEX_PAL_STORE = "palstore/search/api/v1/getHomeProduct";


    /**
     * Auth Login Register CheckEmail
     */
    public static final String TRAIN_API_CHANNELLOGIN = "uk/api/v2/account/ChannelLogin";
    /**
     * Versions are mixed within the account group, v1 here and v2 for login and register, so each
     * constant fixes its own version.
     */
    public static final String TRAIN_API_CHECK_CHANNEL_REGISTER = "uk/api/v1/account/queryCanChannelRegist";
    public static final String TRAIN_API_LOGIN = "uk/api/v2/account/Login";
    public static final String TRAIN_API_REGIST = "uk/api/v2/account/Regist";
    public static final String TRAIN_API_INIT = "uk/api/v1/Init/Sign";
    public static final String TRAIN_API_HELP = "uk/api/v1/Contact/Send";
    public static final String TRAIN_API_INIT_VERSION = "uk/api/v1/Init/Version";
    public static final String TRAIN_API_INIT_CONFIGS = "uk/api/v1/Init/Configs";
    public static final String TRAIN_API_ACCOUNT_LOADLIST = "uk/api/v1/Account/LoadList";
    public static final String TRAIN_API_VERIFY_CODE = "uk/api/v1/Account/VerifyCode";
    public static final String TRAIN_API_VERIFY_ACCOUNT = "uk/api/v2/account/VerifyAccount";
    public static final String TRAIN_API_CHECK_USER = "uk/api/v1/account/CheckUser";
    /**
     * Lives under common/order/ even though it sits among the uk/ account paths.
     */
    public static final String TRAIN_API_CHECK_PAYMENT_METHOD = "common/order/api/v2/checkPaymentMethod";
    public static final String TRAIN_API_GET_USER_LINK_ORDER = "uk/api/v1/order/getUserEmailLinkOrder";
    public static final String TRAIN_API_LINK_ORDER_WITH_USER_ACCOUNT = "uk/api/v2/order/linkOrderWithUserAccount";
    public static final String TRAIN_API_CHECK_EMAIL = "uk/api/v1/account/CheckEmail";

    public static final String TRAIN_API_GET_USER_FLAG = "account/api/v1/queryUserFlag";

    /**
     * Locations List
     */
    public static final String TRAIN_API_LOCATION_LIST = "uk/api/v1/search/LocationList";
    public static final String TRAIN_API_SEARCH_STATION = "uk/api/v1/Location/Search";
    public static final String TRAIN_API_LOCATION_COMMITLOGS = "uk/api/v1/Location/CommitLogs";
    public static final String TRAIN_API_STATION_SERVICE = "uk/api/v1/Location/StationServices";
    public static final String TRAIN_API_LOCATION_FLIGHT_INFO = "uk/api/v1/location/flight/info";

    /**
     * Order List Pay Success Pay result Logout
     */
    public static final String TRAIN_API_ORDER_LIST = "uk/api/v1/order/OrderList";
    /**
     * Wallet paths use the common/ prefix, not uk/.
     */
    public static final String TRAIN_API_WALLET_CHECK_PAYMENT_PASSWORD = "common/ewallet/api/v2/checkEwalletPaymentPassword";
    public static final String TRAIN_API_WALLET_INFO = "common/account/api/v1/eWalletInfo";

    /**
     * The payment and query-payment paths are v3, while GetPayResult keeps both a v1 and a v3
     * constant.
     */
    public static final String TRAIN_API_PAYMENT = "uk/api/v3/order/payment";
    public static final String TRAIN_API_PAYMENT_RESULT = "uk/api/v3/order/queryPayment";
    public static final String TRAIN_API_ORDER_PAY_V3 = "uk/api/v3/order/pay";
    public static final String TRAIN_API_ORDER_PAY_RESULT = "uk/api/v1/order/GetPayResult";
    public static final String TRAIN_API_ORDER_PAY_RESULT_V3 = "uk/api/v3/order/GetPayResult";

    /**
     * The name says password, but the value is the v2 channelRegist path, the counterpart of
     * ChannelLogin above.
     */
    public static final String TRAIN_API_SET_PASSWORD = "uk/api/v2/account/channelRegist";
    public static final String TRAIN_API_COUPON_INVITE_VERIFY = "uk/api/v2/account/InviteVerify";
    public static final String TRAIN_API_COUPON_INVITE_USER_LIST = "uk/api/v1/account/InviteUserList";
    public static final String TRAIN_API_COUPON_LIST = "common/coupon/api/v2/List";
    public static final String TRAIN_API_EXCHANGE_COUPON = "common/coupon/api/v2/GetCoupon";
    /**
     * Carries its own scheme and host, unlike the relative paths around it.
     */
    public static final String TRAIN_API_COUPON_SHARE_LINK = "http://m.railapp.example/html5/coupon/";

    public static final String TRAIN_API_ORDER_DETAIL = "uk/api/v1/order/detail";
    public static final String TRAIN_API_ORDER_STOP_INFO = "uk/api/v1/order/getOrderCallingPoint";
    public static final String TRAIN_API_ORDER_LETTERS = "uk/api/v2/order/letters";
    public static final String TRAIN_API_CANCEL_ORDER = "uk/api/v1/order/CancelOrder";
    public static final String TRAIN_API_ORDER_DELETE = "uk/api/v1/Order/Delete";
    public static final String TRAIN_API_CALLING_POINTS = "uk/api/v1/search/CallingPoints";
    public static final String TRAIN_API_REFOUND_APPLY = "uk/api/v1/refound/apply";
    public static final String TRAIN_API_REFOUND_CONFIRM = "uk/api/v1/refound/Confirm";

    public static final String TRAIN_API_GET_REFUND_DETAILS = "uk/api/v1/refound/details";

    public static final String TRAIN_API_ORDER_PAYMENT_REDIRECT_EXECUTION = "uk/api/v2/order/paymentRedirectExecution";
    public static final String TRAIN_API_CLOSE_FASTPAY = "common/account/api/v2/cancelContract";

    public static final String TRAIN_API_BIND_ORDER = "uk/api/v2/order/orderBind";

    public static final String TRAIN_API_GET_PUSH_MESSAGE_CONFIG = "uk/api/v1/account/getPushMessageConfig";

    /**
     * Save Modify Card
     */
    public static final String TRAIN_API_DELETE_CARD = "uk/api/v1/Account/DeleteCard";
    public static final String TRAIN_API_SAVE_CARD = "uk/api/v2/Account/SaveCard";
    /**
     * Unlike the other card paths, this one has no uk/ prefix.
     */
    public static final String TRAIN_API_UPDATE_CARD = "api/v2/account/updateCardExpiryDate";

    /**
     * Mail
     */
    public static final String TRAIN_API_SEND_CODE = "uk/api/v1/Mail/SendVerifyMail";
    /**
     * Banner
     */
    public static final String TRAIN_API_BANNER = "uk/api/v1/Init/Banners";
    public static final String TRAIN_API_UPDATE_GARVORIA = "uk/api/v1/Init/updateRailCard";

    /**
     * record
     */
    public static final String TRAIN_API_RECORD_LOG = "uk/api/v1/Record/log";
    public static final String TRAIN_API_RECORD_PAGE = "uk/api/v1/Record/page";
    /**
     * user info
     */
    public static final String TRAIN_API_GET_USER_INFO = "uk/api/v1/account/getUserInfo";
    public static final String TRAIN_API_UPDATE_USER_INFO = "uk/api/v2/account/updateUserInfo";

    /**
     * Starts at api/ with no uk/ or common/ prefix, like the promo-code, favourite and flight
     * paths further down.
     */
    public static final String TRAIN_API_LOGOUT = "api/v1/account/logout";

    /**
     * message
     */
    public static final String TRAIN_API_NOTICE = "uk/api/v1/Message/Notice";
    public static final String TRAIN_API_NOTICE_TIPS = "common/notice/api/v1/tip";
    public static final String TRAIN_API_STATIONINFO = "";

    public static final String TRAIN_API_LIVE_INFO = "uk/api/v1/search/LiveInfo";
    public static final String TRAIN_API_LIVER_TRACKER = "common/search/api/v1/liveTracker";

    /**
     * Versioned v2 under uk/api/, not v1 like most of the uk paths.
     */
    public static final String TRAIN_API_FCM_UPLOAD = "uk/api/v2/fcm/upload";

    public static final String TRAIN_API_CANCEL_SPLIT_ORDER = "uk/api/v1/order/CancelSplitOrder";


    public static final String TRAIN_API_SEND_EXPENSE_RECEIPT = "uk/api/v1/mail/sendExpenseReceipt";

    public static final String TRAIN_API_VERIFY_PROMO_CODE = "api/v1/coupon/verifyPromoCode";

    public static final String TRAIN_API_ADD_DEEPLINK_DEVICE = "market/adservice/api/v1/addDeeplinkDevice";

    public static final String TRAIN_API_GET_USER_TRAVEL_INFO = "uk/api/v1/account/getUserTraverInfo";//train获取乘客信息数据

    public static final String TRAIN_API_GET_X_PRODUCT_LIST = "uk/api/v1/xproduct/getList";

    public static final String TRAIN_API_GET_THIRD_PART_ADS_INFO = "uk/api/v1/order/getThirdPartAdsInfo";

    public static final String TRAIN_API_TPCARD_ORDER_LIST = "palstore/api/v1/queryTrainpalCardOrderList";

    public static final String TRAIN_API_GARVORIA_LIST = "palstore/api/v1/queryRailCardOrderList";

    public static final String TRAIN_API_GARVORIA_DETAIL = "palstore/api/v1/searchRailCardDetail";

    public static final String TRAIN_API_SEARCH_LIST_RECOMMEND_GARVORIA = "palstore/api/v1/searchList/recommendRailCard";

    public static final String TRAIN_API_CANCEL_GARVORIA_ORDER = "palstore/api/v2/cancelRailCardOrder";

    public static final String TRAIN_API_GET_SEARCH_LIST_POPUP = "market/popup/api/v1/getSearchListPopup";

    public static final String TRAIN_API_RECEIVE_SEARCH_LIST_POPUP = "market/popup/api/v1/receive";

    public static final String TRAIN_API_OPEN_LUCKY_BOX = "common/activity/api/v1/openLuckyBox";

    public static final String TRAIN_API_QUERY_FREE_LUCKY_BOX = "common/activity/api/v1/queryUserFreeLuckyBox";

    public static final String TRAIN_API_GET_OLD_OR_NEW_CUSTOM = "market/common/activity/api/v1/checkPaymentInfo";

    /**
     * The favourite list, save and delete paths share the api/v1/favourite/journey/ prefix and
     * differ only in their last segment.
     */
    public static final String TRAIN_API_GET_FAVOURITE_LIST = "api/v1/favourite/journey/list";

    public static final String TRAIN_API_SAVE_FAVOURITE_JOURNEY = "api/v1/favourite/journey/save";

    public static final String TRAIN_API_DELETE_FAVOURITE_JOURNEY = "api/v1/favourite/journey/delete";

    public static final String TRAIN_API_FLIGHT_ORDER_LIST = "api/v1/flight/order/list";

    /**
     * Message list and unread-count paths share common/message/api/v1/.
     */
    public static final String TRAIN_API_GET_MESSAGE_LIST = "common/message/api/v1/getMessageList";

    public static final String TRAIN_API_GET_UNREAD_MESSAGE_COUNT = "common/message/api/v1/getUnReadMessageCount";

    public static final String TRAIN_API_GET_PRICE = "common/order/api/v1/getPrice";

    public static final String TRAIN_API_GET_IPINFO = "uk/api/v1/init/getIpInfo";

    public static final String TRAIN_API_HOME_WATERFALL_FLOW_LIST = "uk/api/v1/home/waterfallFlowList";

    /**
     * The only constant here named with a bare API_ prefix rather than TRAIN_API_.
     */
    public static final String API_SEASON_TICKET_REFRESH = "uk/api/v2/season/ticket/refresh";

    /**
     * A full URL with its own scheme and host, like the coupon share link.
     */
    public static final String TRAIN_API_WORLD_CUP = "http://www.railapp.example/html5/worldcup.html";

}

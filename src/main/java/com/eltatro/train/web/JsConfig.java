package com.eltatro.train.web;

/**
 * Holds only string constants, and no two share a value, so each string maps back to one name.
 */
public class JsConfig {

    public static final String SCHEMA_LOGIN = "entrain://login";//打开登陆界面
    public static final String SCHEMA_REGISTER = "entrain://register";//打开注册界面
    public static final String SCHEMA_INVITE = "entrain://invite";//打开邀请好友界面
    public static final String SCHEMA_SPLIT = "entrain://split";//打开成员分摊席位详情或者列表
    public static final String SCHEMA_SHARE = "entrain://share";//分享
    public static final String SCHEMA_COUPONLIST = "entrain://couponlist";//优惠券列表
    public static final String SCHEMA_INDEX = "entrain://index";//首页
    /**
     * No action constant below carries the "searchlist" part.
     */
    public static final String SCHEMA_SEARCHLIST = "entrain://searchlist";//搜索列表页
    public static final String SCHEMA_UK_LIST = "entrain://uk_list";//搜英国列表页 查询列表页

    //retrun to normal h5
    public static final String URL_TEST_NORMAL = "https://pages.example/web/listredirect/index.html";

    public static final String ACTION_OPEN_LOGIN = "login";
    public static final String ACTION_OPEN_REGISTER = "register";
    public static final String ACTION_OPEN_INDEX = "index";
    public static final String ACTION_OPEN_COUPON_LIST = "couponlist";
    public static final String ACTION_OPEN_ORDER_LIST = "order_list";
    public static final String ACTION_OPEN_UK_LIST = "uk_list";
    public static final String ACTION_OPEN_PAYMENT = "payment";
    public static final String ACTION_OPEN_SHARE = "share";
    public static final String ACTION_OPEN_INVITE = "invite";
    /**
     * "back" names a closing step rather than a screen to open.
     */
    public static final String ACTION_FINISH_BACK = "back";
    public static final String ACTION_SHOW_TOAST = "show_toast";
    /**
     * Unlike most actions these use capitals, so a case-sensitive comparison rejects "ubt_trace"
     * or "ubt_page".
     */
    public static final String ACTION_UBT_TRACE = "UBT_Trace";
    public static final String ACTION_UPDATE_UBT_SOURCE = "update_ubt_source";
    public static final String ACTION_UBT_PAGE = "UBT_page";
    /**
     * Each payment variant starts with "payment", the value of ACTION_OPEN_PAYMENT, so only an
     * exact match keeps them apart from it.
     */
    public static final String ACTION_OPEN_PAYMENT_UKTRAIN = "payment_uktrain"; //open train with uk
    public static final String ACTION_OPEN_PAYMENT_EUTRAIN = "payment_eutrain"; //open train with eu
    public static final String ACTION_OPEN_PAYMENT_UKBUS = "payment_ukbus";     //open bus with uk
    public static final String ACTION_OPEN_PAYMENT_PALSTORE = "payment_palstore";   //open paltore
    public static final String ACTION_OPEN_PAYMENT_GARVORIA = "payment_garvoria";   //open garvoria
    public static final String ACTION_OPEN_PAYMENT_UKSPLIT = "payment_uksplit";     //open split with uk
    public static final String ACTION_REWARD_VIDEO_AD_ACTIVITY = "reward_video_ad_activity";//display advertisement window
    public static final String ACTION_REFRESH_WEB_DATA = "web_refresh_data";//webview refresh data
    public static final String ACTION_REWARD_VIDEO_AD_BACK_TO_JS = "reward_back_to_js";//return to JS info
    /**
     * These are ad event names reported to JS, one per callback, rather than action names.
     */
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_LOADED="Loaded";//receiver loaded the ad info
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_OPENED="Opened";//receiver opened the ad info
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_STARTED="Started";//the ad is already started callback to js
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_COMPLETED = "Completed";//the ad is completed callback to js
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_CLOSED="Closed";//the ad is already closed callback to js
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_LEFTAPPLICATION="LeftApplication";//user left the ad application back callback to js
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_FAILEDTOLOAD="FailedToLoad";//failed to loaded the ad callback to js
    public static final String REWARD_VIDEO_AD_CALLBACK_TO_JS_REWARDED="Rewarded";//user already got reward callback to js
    public static final String ACTION_REFRESH_ORDER_DETAILS_FROM_CHANGE="refresh_order_details_from_change";
    public static final String ACTION_OPEN_MARKET="open_market";
    //Common Txt Detail Page Between Web And Native
    public static final String ACTION_OPEN_NORMAL_ORDER_DETAIL = "TPNormalOrderDetailPage";
    public static final String ACTION_OPEN_SPLIT_ORDER_DETAIL = "TPSplitOrderDetailPage";
    public static final String ACTION_GARVORIA_PURCHASE_PAGE = "TPGarvoriaPurchasePage";
    public static final String ACTION_GARVORIA_PAGE = "TPGarvoriaOrderListPage";

    /**
     * The three store actions differ only after the shared "pal_store_" prefix.
     */
    public static final String ACTION_OPEN_PAL_STORE_LIST = "pal_store_list";
    public static final String ACTION_OPEN_PAL_STORE_PRODUCT = "pal_store_product";
    public static final String ACTION_OPEN_PAL_STORE_INDEX = "pal_store_index";


}

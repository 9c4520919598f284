/*
 * Collects public string constants that name the actions a web-view page can ask native code to
 * perform: opening pages, sharing, tracking, push settings and refreshes. Each constant is only a
 * fixed label, and the class has no behaviour of its own.
 */
package com.eltatro.base.web;

public class JsConfig {
    //webview一些跳转逻辑
    //调登录页面
    public static final String ACTION_OPEN_LOGIN = "login";
    public static final String ACTION_OPEN_REGISTER = "register";
    //调优惠券列表页面
    public static final String ACTION_OPEN_COUPON_LIST = "couponlist";
    /**
     * The values mix bare words, snake_case and TP…Page names, so a value cannot be worked out
     * from its constant name: ACTION_OPEN_NORMAL_ORDER_DETAIL holds TPNormalOrderDetailPage. Copy
     * new values exactly.
     */
    public static final String ACTION_OPEN_INDEX = "index";
    public static final String ACTION_OPEN_NORMAL_ORDER_DETAIL = "TPNormalOrderDetailPage";
    public static final String ACTION_OPEN_SPLIT_ORDER_DETAIL = "TPSplitOrderDetailPage";
    public static final String ACTION_GARVORIA_PAGE = "TPGarvoriaOrderListPage";
    public static final String ACTION_GARVORIA_PURCHASE_PAGE = "TPGarvoriaPurchasePage";
    public static final String ACTION_OPEN_ORDER_LIST = "order_list";
    public static final String ACTION_OPEN_UK_LIST = "uk_list";
    public static final String ACTION_OPEN_MARKET = "open_market";
    public static final String ACTION_OPEN_SHARE = "share";
    public static final String ACTION_SHOW_TOAST = "show_toast";
    /**
     * Sharing has three separate values (share, trainpal_share and trainpal_share_v2). The v2
     * value is a distinct string, not a suffix on the older one.
     */
    public static final String ACTION_OPEN_TRAINPAL_SHARE = "trainpal_share";
    public static final String ACTION_OPEN_TRAINPAL_SHARE_V2 = "trainpal_share_v2";
    public static final String ACTION_OPEN_ADD_JOURNEY = "add_journey";
    public static final String ACTION_FINISH_BACK = "back";
    public static final String ACTION_OPEN_PAYMENT = "payment";
    public static final String ACTION_OPEN_PAL_STORE_LIST = "pal_store_list";
    public static final String ACTION_OPEN_PAL_STORE_INDEX = "pal_store_index";
    public static final String ACTION_OPEN_PAL_STORE_PRODUCT = "pal_store_product";
    /**
     * This value keeps the open_ prefix from its constant name, while the pal_store values above
     * drop it.
     */
    public static final String ACTION_OPEN_PAL_WALLET_PAGE = "open_pal_wallet_page";
    //关注我们
    public static final String ACTION_FOLLOW_US = "follow_us";
    /**
     * The three tracking values keep an upper-case UBT and differ only in their tails: page, Trace
     * and logTrace.
     */
    public static final String ACTION_UBT_PAGE = "UBT_page";
    public static final String ACTION_UBT_TRACE = "UBT_Trace";
    public static final String ACTION_UBT_LOG_TRACE = "UBT_logTrace";
    //用户授权通知
    public static final String ACTION_GET_PUSH_SETTING = "getPushSetting";
    public static final String ACTION_OPEN_SYSTEM_SETTING = "openSystemSetting";
    public static final String ACTION_GET_FCM_TOKEN = "getFCMToken";
    public static final String ACTION_UPDATE_LOCAL_PUSH_CONFIG = "updateLocalPushConfig";
    public static final String ACTION_DEFAULT = "default";
    //打开deeplink
    public static final String ACTION_OPEN_DEEPLINK_URL = "openDeeplinkUrl";
    //grey pop update
    public static final String ACTION_UPDATE_ORDER_TOP_POP = "updatePalGreenOpenStatus";
    //update push config
    public static final String ACTION_UPDATE_PUSH_CONFIG = "updatePushConfig";
    /**
     * Unlike the camelCase push actions around it, this value is snake_case and equals its
     * constant name with ACTION_ removed, lower-cased.
     */
    public static final String ACTION_REFRESH_ORDER_DETAILS_FROM_CHANGE = "refresh_order_details_from_change";
    //激励视频
    public static final String ACTION_REWARD_VIDEO_AD_ACTIVITY ="reward_video_ad_activity";
    // 更新ubt source
    public static final String ACTION_UPDATE_UBT_SOURCE ="update_ubt_source";
    // 领优惠券刷新
    public static final String ACTION_RECEIVE_COUPON_REFRESH_TAG ="receive_coupon_refresh_tag";

    //====================================H5普通页面默认带环境参数的URL==========================================
    public static final String URL_TEST_NORMAL = "https://pages.railapp.example/rail-web/listredirect/index.html";
}

/*
 * Holds the page codes that tracking calls attach to events, grouped by feature area. The areas
 * are launch and sign-in; UK rail booking, order, payment, station and date pages; EU and bus
 * flows; common account and settings pages; UK change and exchange flows; store orders; and
 * favourites. Each value is an opaque numeric string sent as is. The fields are public static but
 * not final, so they are not compile-time constants and cannot serve as switch case labels. Any
 * code may also reassign them at runtime, which changes the code every later reader sends.
 */
package com.eltatro.base.ubt;

/**
 * 定义页面编码
 */
public class PageInfo {
    public static String TP_LAUNCH_PAGE = "10650131128";

    public static String TP_SIGN_IN_INDEX_PAGE = "10650034761";

    /**
     * UK home flow: the main page, ticket selection and the setting configuration page, each with
     * its own code.
     */
    public static String TP_UK_MAIN_PAGE = "10650027282";
    public static String TP_UK_SELECT_TICKET_PAGE = "10650027428";
    public static String TP_UK_SETTING_CONFIG_PAGE = "10650078594";

    public static String TP_UK_LIST_OUT_PAGE = "10650029109";

    public static String TP_UK_LIST_IN_PAGE = "10650029147";

    public static String TP_UK_PAY_PAGE = "10650027400";
    public static String TP_UK_PAY_COMPLETE_PAGE = "10650027414";

    public static String TP_UK_ORDER_LIST_PAGE = "10650029171";

    /**
     * Order detail is split into two codes by the ticket form in the constant name, with a third
     * code for the original order.
     */
    public static String TP_UK_ORDER__DETAIL_MTICKET_PAGE = "10650029175";
    public static String TP_UK_ORDER__DETAIL_ETICKET_PAGE = "10650029177";
    public static String TP_UK_ORDER_ORIGINAL = "10650038619";

    public static String TP_UK_PAY_NEW_CARD_PAGE = "10650029151";

    public static String TP_UK_FROM_STATION_PAGE = "10650029159";
    public static String TP_UK_FROM_DATE_PAGE = "10650029161";
    public static String TP_UK_TO_STATION_PAGE = "10650027410";
    public static String TP_UK_TO_DATE_PAGE = "10650029163";

    public static String TP_UK_GARVORIA_PAGE = "10650029165";

    /**
     * Split payment has its own payment, new card, completion and 3DS codes, separate from the
     * plain payment codes above.
     */
    public static String TP_UK_SPLIT_PAY_PAGE = "10650029157";
    public static String TP_UK_SPLIT_PAY_NEW_CARD_PAGE = "10650027408";
    public static String TP_UK_SPLIT_PAY_COMPLETE_PAGE = "10650027416";
    public static String TP_UK_SPLIT_PAY_3DS_PAGE = "10650039236";

    public static String TP_UK_CHOOSE_SEAT_PAGE = "10650029169";

    public static String TP_EU_LIST_OUT_PAGE = "10650029185";
    public static String TP_EU_LIST_IN_PAGE = "10650027424";//列表页面 (com.eltatro.ubt.PageInfo)
    public static String TP_EU_PAY_COMPLETE_PAGE = "10650029201";
    public static String TP_EU_PDF_LIST_PAGE = "10650034289"; // 我的订单_查看电子票
    public static String TP_EU_REFUND_PAGE = "10650031884";
    public static String TP_EU_REFUND_SUCCESS_PAGE = "10650031886";

    /**
     * Bus flow codes; the bus PDF list code differs from the EU one above even though both carry
     * the same description.
     */
    public static String TP_BUS_OUTWARDJOURNEY_PAGE = "10650031776";
    public static String TP_BUS_ORDER_DETAILS_PAGE = "10650031778";

    public static String TP_BUS_SELECT_PHONECODE_PAGE = "10650034285";
    public static String TP_BUS_REFUND_PAGE = "10650034227";
    public static String TP_BUS_REFUND_SUCCESS_PAGE = "10650034229";
    public static String TP_BUS_PDF_LIST_PAGE = "10650034287";                  // 我的订单_查看电子票

    /**
     * Read by LanguageTraceHelper.setSettingLanSetting as the page code for language changes made
     * from the common setting page.
     */
    public static String TP_COMMON_SETTING_PAGE = "10650027558"; //公共_设置页
    public static String TP_COMMON_MANAGE_ACCOUNT_PAGE = "10650033601"; //公共_管理账号页
    public static String TP_COMMON_ACCOUNT_CENTER_PAGE = "10650027554"; //公共_身份管理中心
    public static String TP_COMMON_CONTACT_US_PAGE = "10650029329"; //公共_联系我们页
    public static String TP_COMMON_ABOUT_PAGE = "10650029333";      //公共_关于页
    public static String TP_COMMON_LOGIN_ACCOUNT_PAGE = "10650029179";      //辅助_登录账号页
    public static String TP_COMMON_REGISTER_ACCOUNT_PAGE = "10650029181";      //辅助_注册账号页
    public static String TP_COMMON_BANK_CARD_PAGE = "10650027420";      //辅助_银行卡管理页
    public static String TP_COMMON_NEW_FEATURE_PAGE = "10650092307";      //辅助_新功能说明页

    public static String TP_UK_HIGH_CHANGE_OUTBOUND = "10650041553"; //UK改签_去程页
    public static String TP_UK_HIGH_CHANGE_SELECT_DATE = "10650041555"; //UK改签_选日期页
    public static String TP_UK_HIGH_CHANGE_INBOUND = "10650046076"; //UK改签_回程页
    public static String TP_UK_HIGH_CHANGE_BOOK = ""; //UK改签_预订页
    public static String TP_UK_PALSTORE_PAY_PAGE = "10650048457"; //UK_pal store付款页
    public static String TP_PAL_STORE_ORDER_LIST_PAGE = "10650048453"; //辅助_Pal Store订单列表
    public static String TP_PAL_STORE_ORDER_DETAILS_PAGE = "10650048455"; //辅助_Pal Store订单详情页
    public static String TP_PAL_STORE_ORDER_PAY_COMPLETE_PAGE = "10650049704"; //UK_pal Store付款完成页
    public static String TP_EDIT_USER_INFO_PAGE = "10650030930"; //辅助_侧边栏_编辑用户名页
    /**
     * The exchange date and list pages have separate codes for the main, outbound and inbound
     * steps; the change list codes further down are distinct values again.
     */
    public static String TP_UK_EXCHANGE_SELECT_DATE_MAIN = "10650039672"; //UK改签_主_选日期页
    public static String TP_UK_EXCHANGE_SELECT_DATE_OUTBOUND = "10650038621";
    public static String TP_UK_EXCHANGE_SELECT_DATE_INBOUND = "10650039674";
    public static String TP_UK_EXCHANGE_LIST_OUTBOUND = "10650039676";
    public static String TP_UK_EXCHANGE_LIST_INBOUND = "10650038623";
    public static String TP_IM_ACTIVITY_PAGE = "10650041051"; //IM聊天
    /**
     * Read by LanguageTraceHelper.setSettingLanSelectData as the page code for choices made on the
     * language page.
     */
    public static String TP_LAN_ACTIVITY_PAGE = "10650058574"; //辅助_语言切换页
    public static String TP_SELECT_IMAGE_PAGE = "10650088404";
    public static String TP_U_CORP_IMAGE_PAGE = "10650088416";
    public static String TP_UK_LIVE_TRACKER = "10650040057"; //UK_直播车追踪页
    public static String TP_UK_ALL_STOPS = "10650044176"; //UK_所有车站页
    public static String TP_RAIL_CARD_DETAIL_PAGE = "10650059934";
    public static String TP_UK_GARVORIA_FULL_DIS = "10650059924";
    public static String TP_UK_GARVORIA_DIS = "10650059922";

    public static String TP_UK_CHANGE_LIST_OUTWARD = "10650082227";
    public static String TP_UK_CHANGE_LIST_INWARD = "10650083657";

    public static String TP_COMMON_MAKE_PASSWORD_PAGE = "10650029335"; //uk-设置验证码页
    public static String TP_COMMON_SET_PASSWORD_PAGE = "10650033603"; //uk_设置密码页
    public static String TP_SHARE_BOX = "10650087843";

    /**
     * Favourites: the main page, its edit page and its list page.
     */
    public static String TP_UK_FAVOURITE_PAGE = "10650078586";
    public static String TP_UK_FAVOURITE_EDIT_PAGE = "10650078588";
    public static String TP_UK_FAVOURITE_LIST_PAGE = "10650078590";

}

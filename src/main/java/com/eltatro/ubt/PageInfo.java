package com.eltatro.ubt;

/**
 * 页面信息类,主要记录各页面的 PageId,方便管理
 */
public class PageInfo {

    /**
     * Page ids used as the page code of trace events, as UKTraceHelperV2 does with
     * TP_UK_MAIN_PAGE. The fields are public and not final, so any code may reassign one, and
     * every trace sent after that reads the new value. Each id is a distinct digit string. Giving
     * two pages the same id would leave their events indistinguishable by page code.
     */
    public static String TP_COMMON_MAKE_PASSWORD_PAGE = "10650029335";          // 设置密码
    public static String TP_COMMON_FAQ_PAGE = "10650029331";                    // 常见问题
    public static String TP_COMMON_ABOUT_PAGE = "10650029333";                  // 关于
    public static String TP_COMMON_CONTACT_US_PAGE = "10650029329";             // 联系我们
    public static String TP_COMMON_REGISTER_ACCOUNT_PAGE = "10650029181";       // 注册页面
    public static String TP_COMMON_LOGIN_ACCOUNT_PAGE = "10650029179";          // 登录页面
    public static String TP_COMMON_PROMOTION_CODE_PAGE = "10650029183";         // 促销码
    public static String TP_COMMON_BANK_CARD_PAGE = "10650027420";              // 绑卡页
    public static String TP_COMMON_NEW_FEATURE_PAGE = "10650030828";            // 新版本升级页面
    public static String TP_COMMON_INVITES_FIR_PAGE = "10650037243";            // 邀请好友页面
    public static String TP_EDIT_USER_INFO_PAGE = "10650030930";                //修改用户信息页面
    public static String TP_COMMON_MANAGE_ACCOUNT_PAGE = "10650033601";         // 管理账号页面
    public static String TP_COMMON_ACCOUNT_CENTER_PAGE = "10650027554";         // 账户主页
    public static String TP_COMMON_SETTING_PAGE = "10650027558";                // 设置页面
    public static String TP_COMMON_SET_PASSWORD_PAGE = "10650033603";           // 设置密码录入页面

    /**
     * The bus return-leg page is kept apart from the outbound page further down; each direction
     * has its own id.
     */
    public static String TP_BUS_INWARDJOURNEY_PAGE = "10650031794";      //大巴返程行程详情页

    public static String TP_JS_ACTIVITY_PAGE = "10650038298"; //JS 活动页

    public static String TP_EU_BOOK_PAGE = "10650027438";//预订页面
    /**
     * The IN and OUT list pages share the label 列表页面 and differ only by name and id, so choose by
     * name, not by the comment.
     */
    public static String TP_EU_LIST_IN_PAGE = "10650027424";//列表页面
    public static String TP_EU_LIST_OUT_PAGE = "10650029185";//列表页面
    public static String TP_EU_PAY_PAGE = "10650029197";//支付页面
    public static String TP_EU_PAY_NEW_PAGE = "10650029199";//输入卡号页面
    public static String TP_EU_PAY_COMPLETE_PAGE = "10650029201";//支付完成页面
    /**
     * SELECT_TICKET_INT is the return-leg delivery page and SELECT_TICKET_OUT the outbound one, as
     * their labels say.
     */
    public static String TP_EU_SELECT_TICKET_INT_PAGE = "10650027426";//选择送票方式-返程
    public static String TP_EU_SELECT_TICKET_OUT_PAGE = "10650027422";//选择送票方式-去程
    public static String TP_EU_ORDER_DETAIL_PAGE = "10650029337";//订单详情页面
    public static String TP_EU_PDF_LIST_PAGE = "10650034289";     // PDF列表

    public static String TP_EU_REFUND_PAGE = "10650031884";   // 退票录入页面
    public static String TP_EU_REFUND_SUCCESS_PAGE = "10650031886";   // 退票成功页面

    public static String TP_UK_HIGH_CHANGE_BOOK = "";   // 高改预订页面
    /**
     * Every home-page garvoria trace in UKTraceHelperV2 is filed under this id, so changing it
     * moves those events to another page code.
     */
    public static String TP_UK_MAIN_PAGE = "10650027282";   // 首页
    public static String TP_UK_FROM_STATION_PAGE = "10650029159";   // 选择出发地
    public static String TP_UK_TO_STATION_PAGE = "10650027410";     // 选择到达地
    public static String TP_UK_FROM_DATE_PAGE = "10650029161";      // 选择出发日期
    public static String TP_UK_TO_DATE_PAGE = "10650029163";        // 选择返程日期
    public static String TP_UK_GARVORIA_PAGE = "10650029165";       // 选择 garvoria
    public static String TP_UK_CALLING_POINTS_PAGE = "10650029167"; // 停靠点
    public static String TP_UK_CHOOSE_SEAT_PAGE = "10650029169";    // 选座
    public static String TP_UK_ORDER_LIST_PAGE = "10650029171";     // 订单列表页
    public static String TP_UK_ORDER_SPLIT_DETAIL_PAGE = "10650029173"; // split详情页
    /**
     * Both ticket detail names contain a double underscore, and references must copy it exactly.
     */
    public static String TP_UK_ORDER__DETAIL_MTICKET_PAGE = "10650029175"; // M-Ticket 详情页
    public static String TP_UK_ORDER__DETAIL_ETICKET_PAGE = "10650029177"; // E-Ticket 详情页
    public static String TP_UK_PAY_PAGE = "10650027400";            // 支付页
    /**
     * The UK outbound and inbound list pages are split like the EU pair, with one id per
     * direction.
     */
    public static String TP_UK_LIST_OUT_PAGE = "10650029109";       // 去程
    public static String TP_UK_LIST_IN_PAGE = "10650029147";        // 列表页
    /**
     * FULL_DIS is the page with a garvoria already chosen and DIS the page without one, per their
     * labels.
     */
    public static String TP_UK_GARVORIA_FULL_DIS = "10650059924";        //已选 garvoria 页面
    public static String TP_UK_GARVORIA_DIS = "10650059922";        //未选 garvoria 页面
    public static String TP_UK_ORDER_DETAIL_PAGE = "10650027418";   // 订单详情
    public static String TP_UK_SPLIT_PAY_PAGE = "10650029157";      // split pay
    public static String TP_UK_PAY_NEW_CARD_PAGE = "10650029151";   // pay
    public static String TP_UK_PAY_COMPLETE_PAGE = "10650027414";   // 支付完成页
    public static String TP_UK_SELECT_TICKET_PAGE = "10650027428";  // 选择送票方式
    public static String TP_UK_SPLIT_CALLING_POINTS_PAGE = "10650027412"; // split 停靠点
    public static String TP_UK_BOOK_PAGE = "10650029149";           // 预订页
    public static String TP_UK_SPLIT_INFO_PAGE = "10650027402";     // split 自由度页面
    public static String TP_UK_SPLIT_BOOK_PAGE = "10650027404";     // split 主页
    public static String TP_UK_SPLIT_PAY_NEW_CARD_PAGE = "10650027408";   // 新卡支付页
    public static String TP_UK_SPLIT_PAY_COMPLETE_PAGE = "10650027416";   // split支付完成页
    public static String TP_UK_HIGH_CHANGE_OUTBOUND = "10650041553";      // 高改去程
    public static String TP_UK_HIGH_CHANGE_INBOUND = "10650046076";       // 高改 inbound
    public static String TP_UK_HIGH_CHANGE_SELECT_DATE = "10650041555";   //高改选择日期页面
    /**
     * This Pal-store pay page sits with the UK ids, while the Pal-store list, detail and
     * completion pages are at the end of the class.
     */
    public static String TP_UK_PALSTORE_PAY_PAGE = "10650048457";         // Pal-store 支付页面
    public static String TP_UK_ALL_STOPS = "10650044176";               //地图上显示所有站点
    public static String TP_UK_LIVE_TRACKER = "10650040057";            //地图实时位置跟踪
    public static String TP_UK_SPLIT_PAY_3DS_PAGE = "10650039236";          //split pay 3ds 页面
    public static String TP_UK_EXCHANGE_SELECT_DATE_OUTBOUND = "10650038621";//改签报销 选择日期去程页面
    public static String TP_UK_EXCHANGE_SELECT_DATE_MAIN = "10650039672";//改签报销 选择日期页面
    public static String TP_UK_ORDER_ORIGINAL = "10650038619";//原订单推荐列表页面
    public static String TP_UK_EXCHANGE_LIST_OUTBOUND = "10650039676";//改签roundtrip outboud 页面
    public static String TP_UK_EXCHANGE_LIST_INBOUND = "10650038623";//改签roundtrip inbound 页面
    public static String TP_UK_EXCHANGE_SELECT_DATE_INBOUND = "10650039674";//改签报销 选择日期返程页面

    public static String TP_BUS_SELECT_TICKET_PAGE = "10650031786";//选择送票方式

    public static String TP_BUS_REFUND_PAGE = "10650034227";//退款页

    public static String TP_BUS_REFUND_SUCCESS_PAGE = "10650034229";//退款成功页

    public static String TP_BUS_OUTWARDJOURNEY_PAGE = "10650031776";//大巴去程行程详情页
    public static String TP_BUS_CALLING_POINTS_PAGE = "10650031882";//大巴停靠点
    public static String TP_BUS_BOOK_PAGE = "10650034225";//大巴预订页
    public static String TP_BUS_TICKET_RESCTRITION_PAGE = "10650031790";//大巴改签退票规则页
    public static String TP_BUS_ORDER_DETAILS_PAGE = "10650031778";//大巴订单详情页

    public static String TP_BUS_SELECT_PHONECODE_PAGE = "10650034285";// 大巴选择国家码
    public static String TP_BUS_PDF_LIST_PAGE = "10650034287";// 大巴下载Pdf

    public static String TP_RAIL_CARD_DETAIL_PAGE = "10650059934";//uk garvoria 详情页
    public static String TP_SIGN_IN_INDEX_PAGE = "10650034761"; // 签到首页

    public static String TP_IM_ACTIVITY_PAGE = "10650041051"; // IM 活动页面
    public static String TP_LAN_ACTIVITY_PAGE = "10650058574";//LAN 活动页面


    public static String TP_PAL_STORE_ORDER_LIST_PAGE = "10650048453";//pal-store 列表页
    public static String TP_PAL_STORE_ORDER_DETAILS_PAGE = "10650048455";//pal-store 行程详情页
    public static String TP_PAL_STORE_ORDER_PAY_COMPLETE_PAGE = "10650049704";//pal-store 支付完成页面

}

/*
 * Holds the string keys under which analytics events are reported, as public static fields grouped
 * by screen. The class has no methods and no state beyond these fields, so callers read a field
 * and use its string value. Keys come in several families: O_TRN_TrainPal_ keys, C_/O_/E_TRN_TP_
 * page keys, TPA-prefixed page_element_action keys ending in _click, _exposure or _load, and D_
 * keys. Renaming a field changes only source references, while editing a value changes the key
 * seen by every reader.
 */
package com.eltatro.base.ubt.uk.helper;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance holds
 * nothing of its own because every field is static.
 */
public class UKTraceInfo {
    /***
     * 主屏
     */
    public static String UK_TRACE_Home_Switch_Click = "O_TRN_TrainPal_Home_Switchfromto_Click";//首页，点击转换起点和终点
    /**
     * In this group most values are the field name with UK_TRACE_ replaced by O_TRN_TrainPal_
     * (HomePage_ChangePassenger becomes O_TRN_TrainPal_HomePage_ChangePassenger), but the Switch
     * and Palstore keys on either side of this one do not follow that rule.
     */
    public static String UK_TRACE_HomePage_ChangePassenger = "O_TRN_TrainPal_HomePage_ChangePassenger";//首页，改变旅客
    public static String UK_TRACE_HomePage_Change_GarvoRia = "O_TRN_TrainPal_HomePage_Change_GarvoRia";//首页，改变 Rail Card
    public static String UK_TRACE_Home_Palstore_choose = "O_TRN_TrainPal_HomePage_Palstore_choose";//首页，选择是否使用店铺券
    public static String UK_TRACE_HomePage_InwardDepartBy_ChangeDate = "O_TRN_TrainPal_HomePage_InwardDepartBy_ChangeDate";//首页，改变回程的日期
    public static String UK_TRACE_HomePage_InwardDepartBy_ChangeTime = "O_TRN_TrainPal_HomePage_InwardDepartBy_ChangeTime";//首页，改变回程的时间
    public static String UK_TRACE_HomePage_OutwardDepartBy_ChangeDate = "O_TRN_TrainPal_HomePage_OutwardDepartBy_ChangeDate";//首页，改变出发的日期
    public static String UK_TRACE_HomePage_OutwardDepartBy_ChangeTime = "O_TRN_TrainPal_HomePage_OutwardDepartBy_ChangeTime";//首页，改变出发的时间
    public static String UK_TRACE_HomePage_SearchOriginStation_Click = "O_TRN_TrainPal_HomePage_SearchOriginStation_Click";//首页，点击查询起点站
    /**
     * Both the field and its value end in Unknow, so references must use that exact spelling.
     */
    public static String UK_TRACE_HomePage_SearchOriginStation_Unknow = "O_TRN_TrainPal_HomePage_SearchOriginStation_Unknow";//首页，点击查询 Unknown，选择
    public static String UK_TRACE_HomePage_SearchOriginStation_Back = "O_TRN_TrainPal_HomePage_SearchOriginStation_Back";//首页，点击查询 Unknown，返回
    /**
     * This value and the next four spell the page as HP while the field names say HomePage, so
     * searching logged keys needs the value text, e.g.
     * O_TRN_TrainPal_HP_SearchDestinationStation_Click.
     */
    public static String UK_TRACE_HomePage_SearchDestinationStation_Click = "O_TRN_TrainPal_HP_SearchDestinationStation_Click";//首页，点击查询目的站
    public static String UK_TRACE_HomePage_SearchDestinationStation_Unknow = "O_TRN_TrainPal_HP_SearchDestinationStation_Unknow";//首页，点击查询目的站 Unknown，选择
    public static String UK_TRACE_HomePage_SearchDestinationStation_Back = "O_TRN_TrainPal_HP_SearchDestinationStation_Back";//首页，点击查询目的站 Unknown，返回
    /**
     * The field name has a double underscore before All while its value has a single one; source
     * references must use the double form.
     */
    public static String UK_TRACE_HomePage_OutwardDepartBy_ChangeDate__All = "O_TRN_TrainPal_HP_OutwardDepartBy_ChangeDate_All";//首页，出发站By改变日期，All
    public static String UK_TRACE_HomePage_InwardDepartBy_ChangeDate_All = "O_TRN_TrainPal_HP_InwardDepartBy_ChangeDate_All";//首页，到达站By改变日期，All
    /**
     * This value goes back to HomePage instead of HP, unlike the other destination-station keys
     * above it.
     */
    public static String UK_TRACE_HomePage_SearchDestinationStation_Info = "O_TRN_TrainPal_HomePage_SearchDestinationStation_Info";//首页，点击查询目的站蓝条点击

    /**
     * Exchange 列表
     */
    public static String UK_TRACE_EXCHANGE_ChangeDate_Basic = "O_TRN_TrainPal_ChangeDate_Basic";//搜索改签的列表基础事件
    public static String UK_TRACE_EXCHANGE_ChangeTrain_Basic = "O_TRN_TrainPal_ChangeTrain_Basic";//点击搜索 Change Train 下面的基础列表
    /**
     * Three ContactUs keys exist with distinct values: this Change Train one,
     * UK_TRACE_Account_ContactUs_Click and UK_TRACE_ContactUs_Click's neighbour
     * UK_TRACE_ContactUs_Basic, so each source of the event stays separable.
     */
    public static String UK_TRACE_EXCHANGE_ContactUs_Click = "O_TRN_TrainPal_ChangeTrain_ContactUs_Click";//Change Train 页面，点击联系我们

    /**
     * Exchange 列表原有
     */
    public static String UK_TRACE_EXCHANGE_ChangeDate_Click = "O_TRN_TrainPal_ChangeTrain_ChangeDate_Click";//点击改变日期
    public static String UK_TRACE_EXCHANGE_ChangeDate_Search = "O_TRN_TrainPal_ChangeDate_Search";//点击查询改变日期
    public static String UK_TRACE_EXCHANGE_ChangePay_PriceDetail = "O_TRN_TrainPal_ChangePay_PriceDetail";//点击浮层

    /**
     * 订单列表
     */
    public static String UK_TRACE_ORDER_LIST_BASIC = "O_TRN_TrainPal_OrderList_Basic";//订单列表基础事件
    public static String UK_TRACE_ORDER_LIST_ITINERARY_CLICK = "O_TRN_TrainPal_OrderList_Itinerary_Click";//订单列表 Itinerary 按钮的点击事件

    /***
     * Upcoming journey 新的 trace
     */
    public static String UK_TRACE_UPCOMING_TRACKER = "O_TRN_TrainPal_Upcoming_Jouney_Tracker";//点击 live tracker
    /**
     * The value ends in _First, not in any form of all stops, so only the field name ties this key
     * to the all-stops button.
     */
    public static String UK_TRACE_UPCOMING_ALLSTOPS = "O_TRN_TrainPal_Upcoming_Jouney_First";//点击 all stops 按钮
    public static String UK_TRACE_UPCOMING_BARCODE = "O_TRN_TrainPal_Upcoming_Jouney_Barcode";//点击 Barcode 按钮
    public static String UK_TRACE_UPCOMING_HIDE = "O_TRN_TrainPal_Upcoming_Jouney_Hide";//点击隐藏 upcoming journey 的 Hide 按钮
    /**
     * The My Tickets keys drop the Upcoming segment from their values even though their field
     * names keep UPCOMING_ORDERLIST.
     */
    public static String UK_TRACE_UPCOMING_ORDERLIST_TRACKER = "O_TRN_TrainPal_My_Tickets_Tracker";//My Tickets 页面，点击 live tracker
    public static String UK_TRACE_UPCOMING_ORDERLIST_MORE = "O_TRN_TrainPal_My_Tickets_More";//My Tickets，点击 More
    public static String UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO = "O_TRN_TrainPal_My_Tickets_More_Info";//My Tickets，More 里面的 Details and more information
    public static String UK_TRACE_UPCOMING_ORDERLIST_BARCODE = "O_TRN_TrainPal_My_Tickets_Barcode";//My Tickets，点击 Barcode
    /**
     * The review dialog keys carry neither Upcoming nor Home in their values, so they share
     * nothing but the O_TRN_TrainPal_ prefix with the rest of this group.
     */
    public static String UK_TRACE_UPCOMING_COMMENT_DIALOG_SHOW = "O_TRN_TrainPal_Review_Show";//Home upcoming journey 弹出的评论 Dialog 展示
    public static String UK_TRACE_UPCOMING_COMMENT_DIALOG_REVIEW = "O_TRN_TrainPal_Review_Click";//Home upcoming journey 弹出的评论 Dialog 的 评分 click
    public static String UK_TRACE_UPCOMING_COMMENT_DIALOG_FEEDBACK = "O_TRN_TrainPal_Feedback_Click";//Home upcoming journey 弹出的评论 Dialog 的 feedback click
    /**
     * Like the upcoming-journey keys, this value spells Jouney, and queries on logged data must
     * match that text.
     */
    public static String UK_TRACE_LIVE_TRACKER_HELPFUL = "O_TRN_TrainPal_Jouney_Tracker_Helpful";//tracker 页评价 click

    /***
     * payment 页面
     */
    public static String UK_TRACE_PalStore_Payment_Detail = "O_TRN_TrainPal_Palstore_Payment_Detail";//查看店铺券详情
    public static String UK_TRACE_PalStore_Payment_Pay = "O_TRN_TrainPal_Palstore_Payment_Pay";//店铺券，点击支付


    /**
     * home account page 相关的 trace
     */
    public static String UK_TRACE_Account_SignIn_Click = "O_TRN_TrainPal_Account_SignIn_Click";
    /**
     * Each value in this account group is its field name with UK_TRACE_ replaced by
     * O_TRN_TrainPal_, e.g. UK_TRACE_Account_Voucher_Click becomes
     * O_TRN_TrainPal_Account_Voucher_Click; the two ContactUs fields below keep the same rule.
     */
    public static String UK_TRACE_Account_Edit_Click = "O_TRN_TrainPal_Account_Edit_Click";
    public static String UK_TRACE_Account_ManageCards_Click = "O_TRN_TrainPal_Account_ManageCards_Click";
    public static String UK_TRACE_Account_Travelmap_Click = "O_TRN_TrainPal_Account_Travelmap_Click";
    public static String UK_TRACE_Account_Voucher_Click = "O_TRN_TrainPal_Account_Voucher_Click";
    public static String UK_TRACE_Account_Invite_Click = "O_TRN_TrainPal_Account_Invite_Click";
    public static String UK_TRACE_Account_Message_Click = "O_TRN_TrainPal_Account_Message_Click";
    public static String UK_TRACE_Account_Palstore_Click = "O_TRN_TrainPal_Account_Palstore_Click";
    public static String UK_TRACE_Account_FAQ_Click = "O_TRN_TrainPal_Account_FAQ_Click";
    public static String UK_TRACE_Account_Setting_Click = "O_TRN_TrainPal_Account_Setting_Click";
    public static String UK_TRACE_Account_ContactUs_Click = "O_TRN_TrainPal_Account_ContactUs_Click";


    /**
     * ContactUs 埋点
     */
    public static String UK_TRACE_ContactUs_Basic = "O_TRN_TrainPal_ContactUs_Basic";
    public static String UK_TRACE_ContactUs_Submit = "O_TRN_TrainPal_ContactUs_Submit";

    //首页
    public static String TP_TRACE_HOMEPAGE_SEARCH_CLICK = "TPATThomePage_Search1_click";//首页搜索按钮点击
    /**
     * A static final String set from a literal is a compile-time constant, so other classes
     * compile its value in and must be rebuilt if it changes; the non-final fields around it are
     * read at run time and any code can reassign them.
     */
    public static final String TP_TRACE_HOMEPAGE_COACH_CLICK = "TPATThomePage_coach_click";//首页Coach按钮点击
    public static final String TP_TRACE_HOMEPAGE_COACH_EXPOSURE = "TPATThomePage_coach_exposure";//首页Coach按钮展示

    /**
     * Click and exposure keys come in pairs that share everything but the trailing _click or
     * _exposure.
     */
    public static final String TP_ATT_HOMEPAGE_URGENT_CLICK = "TPATThomePage_urgent_click";

    public static final String TP_ATT_HOMEPAGE_URGENT_EXPOSURE = "TPATThomePage_urgent_exposure";
    public static final String TP_ATT_HOMEPAGE_POPUP_CLICK = "TPATThomePage_popup_click";//首页弹窗
    public static final String TP_ATT_HOMEPAGE_POPUP_EXPOSURE = "TPATThomePage_popup_exposure";

    /**
     * The same urgent card keys exist for three pages, homePage, UKlistPage and favorHomePage, and
     * only the page segment separates them.
     */
    public static String TP_AUKLISTPAGE_URGENT_CLICK = "TPAUKlistPage_urgent_click";//快速购票卡片xx点击
    public static String TP_AUKLISTPAGE_URGENT_EXPOSURE = "TPAUKlistPage_urgent_exposure";//快速购票卡片展示


    public static String TP_ATT_FAVORHOMEPAGE_URGENT_CLICK = "TPATTfavorHomePage_urgent_click";//最近车次快速购票卡片xx点击
    public static String TP_ATT_FAVORHOMEPAGE_URGENT_EXPOSURE = "TPATTfavorHomePage_urgent_exposure";//最近车次快速购票卡片展示


    /**
     * The V2 popup has four keys under TPATThomePage_popupV2_: click, a plain exposure, and
     * separate fail and success exposures.
     */
    public static final String TP_ATT_HOMEPAGE_POPUPV2_CLICK = "TPATThomePage_popupV2_click";
    public static final String TP_ATT_HOMEPAGE_POPUPV2_EXPOSURE = "TPATThomePage_popupV2_exposure";
    public static final String TP_ATT_HOMEPAGE_POPUPV2_FAIL_EXPOSURE = "TPATThomePage_popupV2_fail_exposure";
    public static final String TP_ATT_HOMEPAGE_POPUPV2_SUCCESS_EXPOSURE = "TPATThomePage_popupV2_success_exposure";


    // 车次列表
    public static String TP_TRACE_UKLIST_LISTITEM_CLICK = "TPAUKlistPage_tripCard_click";//列表卡片list
    public static String TP_TRACE_UKLIST_RESEARCH_LOAD = "TPAUKlistPage_research_load";//列表重试展示
    // EU列表页
    public static String TP_TRACE_EULIST_LISTITEM_CLICK = "TPAEUlistPage_tripCard_click";//列表卡片list
    /**
     * The EU list keys mirror the UK list keys with TPAEUlistPage_ in place of TPAUKlistPage_.
     */
    public static String TP_TRACE_EULIST_RESEARCH_LOAD = "TPAEUlistPage_research_load";//列表重试展示
    public static String TP_TRACE_EULIST_LIST_EXPOSURE = "TPAEUlistPage_tripCard_exposure";
    public static String TP_TRACE_EULIST_VIEWSTOPS_CLICK = "TPAEUlistPage_viewStops_click";
    public static String TP_TRACE_EULIST_SORTTIME_CLICK = "TPAEUlistPage_sortTime_click";
    public static String TP_TRACE_EULIST_SORTPRICE_CLICK = "TPAEUlistPage_sortPrice_click";
    public static String TP_TRACE_EULIST_SORTDURATION_CLICK = "TPAEUlistPage_sortDuration_click";
    public static String TP_TRACE_EULIST_EARLIER_CLICK = "TPAEUlistPage_earlier_click";
    public static String TP_TRACE_EULIST_LATER_CLICK = "TPAEUlistPage_later_click";

    //为您推荐
    public static final String TP_UKLIST_SEARCHFORFLIGHT_CLICK = "TPAUKlistPage_searchForFlight_click";
    public static final String TP_UKLIST_SEARCHFORFLIGHT_EXPOSURE = "TPAUKlistPage_searchForFlight_exposure";
    /**
     * The field names here read SEARCHFORFCOACH and TIMEPOLIT while the values say searchForCoach
     * and timePilot; code must use the field spelling and analytics the value spelling.
     */
    public static final String TP_UKLIST_SEARCHFORFCOACH_CLICK = "TPAUKlistPage_searchForCoach_click";
    public static final String TP_UKLIST_SEARCHFORFCOACH_EXPOSURE = "TPAUKlistPage_searchForCoach_exposure";
    public static final String TP_UKLIST_TIMEPOLIT_CLICK = "TPAUKlistPage_timePilot_click";
    public static final String TP_UKLIST_TIMEPOLIT_EXPOSURE = "TPAUKlistPage_timePilot_exposure";


    //登陆
    public static String TP_TRACE_LANDING_SKIP_CLICK = "TPAlandingPage_skip_click";//登陆
    public static String TP_TRACE_LANDING_SIGNIN_CLICK = "TPAlandingPage_signIn_click";//登陆

    //小火车
    public static String TP_MAIN_SEARCH_APP_TRACE = "C_TRN_TP_Home_APP";
    /**
     * Holds the same value as TP_MAIN_SEARCH_APP_TRACE, so events sent under either field share
     * one key and cannot be told apart by key alone.
     */
    public static String TP_HOME_PAGE_TRACE = "C_TRN_TP_Home_APP";
    //查询
    public static String TP_TRACE_LIVE_TRACKER = "C_TRN_TP_Search_APP";
    /**
     * The field just above carries the Search page key even though its name speaks of the live
     * tracker.
     */
    public static String TP_TRACE_CHANGE_LIST = "C_TRN_TP_ExchangeSearchList_APP";
    public static String TP_LIST_APP_TRACE = "C_TRN_TP_List_APP";
    /**
     * This value differs from TP_LIST_APP_TRACE only in its first letter, O versus C, the same
     * split used by TP_TRACE_FAVOURITE_HOME and its _LOAD field and by TP_C_PAY_APP and
     * TP_O_PAY_APP.
     */
    public static String TP_LIST_SHOW_APP_TRACE = "O_TRN_TP_List_APP";
    //订单
    public static String TP_TRACE_ORDER_LIST = "C_TRN_TP_OrdList_APP";
    //支付
    public static String TP_TRACE_PAYMENT = "C_TRN_TP_Pay_APP";
    //账号
    public static String TP_TRACE_ACCOUNT = "C_TRN_TP_Account_APP";
    //设置
    public static String TP_TRACE_SETTING = "C_TRN_TP_Setting_APP";
    //登录账号
    public static String TP_TRACE_REGISTER = "C_TRN_TP_CreateAccount_APP";
    //收藏
    public static String TP_TRACE_FAVOURITE_HOME = "C_TRN_TP_FavouriteHome_APP";
    public static String TP_TRACE_FAVOURITE_HOME_LOAD = "O_TRN_TP_FavouriteHome_APP";
    public static String TP_TRACE_FAVOURITE_EDIT = "C_TRN_TP_FavouriteEdit_APP";
    //PALSTORE
    public static String TP_PAL_STORE_LIST_TRACE = "C_TRN_TP_VouOrdList_APP";
    public static String TP_PAL_STORE_DETAIL_TRACE = "C_TRN_TP_VouOrdDetail_APP";
    public static String TP_PAL_STORE_PAY_COMPLETE_TRACE = "C_TRN_TP_Store_Deal_APP";

    //曝光
    public static String TP_EXPOSE_HOME_PAGE_TRACE = "E_TRN_TP_Home_APP";
    /**
     * The E_TRN_TP_ keys mirror C_TRN_TP_ page names: Home, List and OrdList each have both a C
     * and an E key in this class.
     */
    public static String TP_LIST_EXPOSE_APP_TRACE = "E_TRN_TP_List_APP";
    public static String TP_EXPOSE_ORDER_LIST_PAGE_TRACE = "E_TRN_TP_OrdList_APP";


    public static final String TP_TRACE_SHAREBOX_CLICK = "TPATTcommonPage_shareBox_click";
    public static final String TP_TRACE_SHAREBOX_CANCEL_CLICK = "TPATTcommonPage_shareBox_cancel_click";
    public static final String TP_TRACE_SHAREBOX_EXPOSURE = "TPATTcommonPage_shareBox_exposure";
    /**
     * The field names say ORDERLIST but both values point at detailPage_contactUs.
     */
    public static final String TP_TRACE_ORDERLIST_IM_EXPOSURE = "TPATTdetailPage_contactUs_exposure";
    public static final String TP_TRACE_ORDERLIST_IM_CLICK = "TPATTdetailPage_contactUs_click";

    public static final String TP_ACCOUNT_TRAINPAL_STAR_CLICK = "TPATTaccountPage_tpStar_click";
    /**
     * Shares C_TRN_TP_OrdList_APP with TP_TRACE_ORDER_LIST, so changing one field leaves the other
     * sending the old value.
     */
    public static String TP_CLICK_ORDER_LIST_PAGE_TRACE = "C_TRN_TP_OrdList_APP";
    public static String TP_AWAKEN_HOME_PAGE_TRACE = "O_TRN_TP_Home_Awaken_APP";
    /**
     * Each value in this block equals its field name, except D_Trainpal_firebase_deeplink_key,
     * whose value lacks the leading D_.
     */
    public static String D_Trainpal_dev_log_key = "D_Trainpal_dev_log_key";
    public static String D_Trainpal_appflyer_log_key = "D_Trainpal_appflyer_log_key";
    public static String D_Trainpal_firebase_deeplink_key = "trainpal_firebase_deeplink_key";
    public static String D_Trainpal_dev_exception_key = "D_Trainpal_dev_exception_key";
    public static String D_Trainpal_dev_click_key = "D_Trainpal_dev_click_key";
    public static String D_Trainpal_dev_network_key = "D_Trainpal_dev_network_key";
    public static String D_Trainpal_dev_navigator_key = "D_Trainpal_dev_navigator_key";
    public static String D_TP_dialog_alert_record = "D_TP_dialog_alert_record";
    //列表页展开按钮点击曝光
    public static String TP_TRACE_LIVETRACKER_EARLIER_EXPOSURE = "TPAUKlistPage_journeyTracker_es_exposure";
    /**
     * The earlier-services pair uses an es segment before _exposure and _click; the Disruption
     * keys that follow move to TPATTtrackerPage_.
     */
    public static String TP_TRACE_LIVETRACKER_EARLIER_CLICK = "TPAUKlistPage_journeyTracker_es_click";
    //Disruption 展示与点击类型
    public static String TP_TRACE_LIVETRACKER_DISRUPTION_EXPOSURE = "TPATTtrackerPage_disrupt_exposure";
    //Disruption 点击埋点
    public static String TP_TRACE_LIVETRACKER_DISRUPTION_CLICK = "TPATTtrackerPage_disrupt_click";
    //Disruption Item 点击埋点
    public static String TP_TRACE_LIVETRACKER_DISRUPTION_ITEM_CLICK = "TPATTtrackerPage_disruptCard_click";

    public static String TP_BUY_GARVORIA_DETAIL = "C_TRN_TP_GarvoRia_show_APP";  //铁路卡详情页—点击“去购买”
    public static String TP_TRACE_BANKCARD_MANAGE = "C_TRN_TP_PaymentCardSetting_APP";

    public static String TP_TRACE_BUSLIST_VOUCHER_CLICK = "TPABSlistPage_voucher_click";
    public static String TP_TRACE_BUSLIST_VOUCHER_EXPOSURE = "TPABSlistPage_voucher_exposure";

    public static String TP_TRACE_BUSLIST_VOUCHER_POPUP_CLICK = "TPABSlistPage_popup_voucher_click";
    public static String TP_TRACE_BUSLIST_VOUCHER_POPUP_EXPOSURE = "TPABSlistPage_popup_voucher_exposure";
    // 列表页顶部 train / coach / flight 标签点击
    public static String TP_TRACE_BUSLIST_TRAIN_CLICK = "TPABSlistPage_train_click";
    /**
     * Only train and flight tab keys exist for TPABSlistPage, while the UK and EU list pages below
     * get coach and flight keys.
     */
    public static String TP_TRACE_BUSLIST_FLIGHT_CLICK = "TPABSlistPage_flight_click";
    // 列表页加载 / 点击
    public static String TP_TRACE_BUS_LIST_LOAD = "TPABSlistPage_load";
    public static String TP_TRACE_BUS_LIST_CLICK = "TPABSlistPage_click";
    public static String TP_TRACE_UKLIST_COACH_CLICK = "TPAUKlistPage_coach_click";
    public static String TP_TRACE_UKLIST_FLIGHT_CLICK = "TPAUKlistPage_flight_click";
    public static String TP_TRACE_EULIST_COACH_CLICK = "TPAEUlistPage_coach_click";
    public static String TP_TRACE_EULIST_FLIGHT_CLICK = "TPAEUlistPage_flight_click";
    /**
     * Together with the load and click fields above, this gives the bus list page load, click and
     * exposure keys, and only this one is final.
     */
    public static final String TP_TRACE_BUSLIST_EXPOSURE = "TPABSlistPage_exposure";


    //lan 设置页
    public static String TP_SETTING_LAN = "C_TRN_TP_Setting_APP";
    /**
     * The rcBuy banner keys on the UK list page are separate from TP_BUY_GARVORIA_DETAIL and
     * TP_C_GARVORIA_BOOK_APP, which use the C_TRN_TP_ page format.
     */
    public static final String TP_TRACE_UK_TRAIN_LIST_GARVORIA_CLICK = "TPAUKlistPage_banner_rcBuy_click";
    public static final String TP_EXPOSURE_UK_TRAIN_LIST_GARVORIA_SHOW = "TPAUKlistPage_banner_rcBuy_exposure";

    public static final String TP_UKLIST_LOAD = "TPAUKlistPage_load";
    /**
     * Bargain radar has an exposure key and a share click key, but no plain click key.
     */
    public static String TP_TRACE_UKLIST_BARGAIN_RADAR_EXPOSURE = "TPAUKlistPage_bargainRadar_exposure";
    public static String TP_TRACE_UKLIST_BARGAIN_RADAR_SHARE_CLICK = "TPAUKlistPage_bargainRadar_share_click";

    public static final String TP_UK_HOME_BANNER_CLICK = "TPATThomePage_banner_click";
    /**
     * Only an exposure key exists for the split-fee line in the pay page price details.
     */
    public static final String TP_UK_PAYMENT_SPLIT_FEE_EXPOSURE = "TPAUKpayPage_priceDetails_splitFee_exposure";

    /**
     * Shares C_TRN_TP_Pay_APP with TP_TRACE_PAYMENT, just as TP_SETTING_LAN shares
     * C_TRN_TP_Setting_APP with TP_TRACE_SETTING, so such field pairs emit the same key.
     */
    public static String TP_C_PAY_APP = "C_TRN_TP_Pay_APP";

    /**
     * This is the O-prefixed partner of TP_C_PAY_APP; only the first letter separates the two
     * keys.
     */
    public static String TP_O_PAY_APP = "O_TRN_TP_Pay_APP";

    /**
     * This is the only Ad key in the class, and only a C-prefixed form of it exists.
     */
    public static String TP_C_AD_APP = "C_TRN_TP_Ad_APP";

    /**
     * This value differs from TP_BUY_GARVORIA_DETAIL only in the segment after GarvoRia_, Book
     * versus show.
     */
    public static String TP_C_GARVORIA_BOOK_APP = "C_TRN_TP_GarvoRia_Book_APP";

}

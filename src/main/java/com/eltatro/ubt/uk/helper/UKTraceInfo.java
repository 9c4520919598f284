/*
 * Holds the trace key strings as public static String fields with literal values; the class has no
 * methods, so callers read a field and pass its value on. Because the fields are not final, any
 * assignment to one changes the key every later reader gets, and none of them can serve as a
 * switch case label, which needs a constant expression. Most values start with O_TRN_TrainPal_,
 * while the TP_ fields use C_TRN_TP_, E_TRN_TP_ or O_TRN_TP_ and end in _APP. A value often
 * differs from its field name, so search logs for the literal text rather than a string rebuilt
 * from the name.
 */
package com.eltatro.ubt.uk.helper;

/**
 * UBT UK TraceInfo
 */

public class UKTraceInfo {
    /**
     * The value reads Home_Switchfromto_Click, not Home_Switch_Click as the field name suggests.
     */
    public static String UK_TRACE_Home_Switch_Click = "O_TRN_TrainPal_Home_Switchfromto_Click";
    public static String UK_TRACE_HomePage_SearchOriginStation_Click = "O_TRN_TrainPal_HomePage_SearchOriginStation_Click";
    public static String UK_TRACE_HomePage_SearchOriginStation_Info = "O_TRN_TrainPal_HomePage_SearchOriginStation_Info";
    /**
     * The origin keys here share the prefix O_TRN_TrainPal_HomePage_SearchOriginStation_ and
     * differ only in the last segment: Click, Info, Unknow or Back.
     */
    public static String UK_TRACE_HomePage_SearchOriginStation_Unknow = "O_TRN_TrainPal_HomePage_SearchOriginStation_Unknow";
    public static String UK_TRACE_HomePage_SearchOriginStation_Back = "O_TRN_TrainPal_HomePage_SearchOriginStation_Back";
    /**
     * Unlike the origin keys, this value shortens HomePage to HP. The Unknow and Back variants
     * below do the same, but the Info variant keeps HomePage, so the four destination keys do not
     * share one prefix.
     */
    public static String UK_TRACE_HomePage_SearchDestinationStation_Click = "O_TRN_TrainPal_HP_SearchDestinationStation_Click";
    public static String UK_TRACE_HomePage_SearchDestinationStation_Info = "O_TRN_TrainPal_HomePage_SearchDestinationStation_Info";
    public static String UK_TRACE_HomePage_SearchDestinationStation_Unknow = "O_TRN_TrainPal_HP_SearchDestinationStation_Unknow";
    public static String UK_TRACE_HomePage_SearchDestinationStation_Back = "O_TRN_TrainPal_HP_SearchDestinationStation_Back";

    /**
     * One of several Basic keys. Others follow for outward, inward, contact, pay, list, order
     * list, order detail, change train, change date and split summary.
     */
    public static String UK_TRACE_HomePage_Basic = "O_TRN_TrainPal_HomePage_Basic";

    public static String UK_TRACE_HomePage_OutwardDepartBy_ChangeDate = "O_TRN_TrainPal_HomePage_OutwardDepartBy_ChangeDate";
    /**
     * The field name has a double underscore before All, while its inward counterpart has one. The
     * value uses a single underscore and the HP short form:
     * O_TRN_TrainPal_HP_OutwardDepartBy_ChangeDate_All.
     */
    public static String UK_TRACE_HomePage_OutwardDepartBy_ChangeDate__All = "O_TRN_TrainPal_HP_OutwardDepartBy_ChangeDate_All";
    public static String UK_TRACE_HomePage_OutwardDepartBy_ChangeTime = "O_TRN_TrainPal_HomePage_OutwardDepartBy_ChangeTime";

    /**
     * Outward and inward keys mirror each other, with Basic, ChangeDate, ChangeDate_All and
     * ChangeTime for each direction. Only the two _All values use HP.
     */
    public static String UK_TRACE_HomePage_OutwardDepartBy_Basic = "O_TRN_TrainPal_HomePage_OutwardDepartBy_Basic";
    public static String UK_TRACE_HomePage_InwardDepartBy_Basic = "O_TRN_TrainPal_HomePage_InwardDepartBy_Basic";
    public static String UK_TRACE_HomePage_InwardDepartBy_ChangeDate = "O_TRN_TrainPal_HomePage_InwardDepartBy_ChangeDate";
    public static String UK_TRACE_HomePage_InwardDepartBy_ChangeDate_All = "O_TRN_TrainPal_HP_InwardDepartBy_ChangeDate_All";
    public static String UK_TRACE_HomePage_InwardDepartBy_ChangeTime = "O_TRN_TrainPal_HomePage_InwardDepartBy_ChangeTime";
    /**
     * The field name ends in _Click, but the value stops at HomePage_Search.
     */
    public static String UK_TRACE_HomePage_Search_Click = "O_TRN_TrainPal_HomePage_Search";

    public static String UK_TRACE_HomePage_Change_GarvoRia = "O_TRN_TrainPal_HomePage_Change_GarvoRia";


    /**
     * List keys come in In and Out pairs that differ only in that segment. Earlier_Start and
     * Later_Start also have a variant with no direction segment, and In_Start has no Out
     * counterpart.
     */
    public static String UK_TRACE_List_In_Back="O_TRN_TrainPal_List_In_Back";
    public static String UK_TRACE_List_Out_Back="O_TRN_TrainPal_List_Out_Back";
    public static String UK_TRACE_List_In_Start="O_TRN_TrainPal_List_In_Start";
    public static String UK_TRACE_List_In_Earlier_Start="O_TRN_TrainPal_List_In_Earlier_Start";
    public static String UK_TRACE_List_Earlier_Start="O_TRN_TrainPal_List_Earlier_Start";

    public static String UK_TRACE_List_In_Later_Start="O_TRN_TrainPal_List_In_Later_Start";
    public static String UK_TRACE_List_Later_Start="O_TRN_TrainPal_List_Later_Start";

    public static String UK_TRACE_List_In_Result="O_TRN_TrainPal_List_In_Result";
    public static String UK_TRACE_List_Out_Result="O_TRN_TrainPal_List_Out_Result";

    public static String UK_TRACE_List_In_Select_Result="O_TRN_TrainPal_List_In_Select_Result";
    public static String UK_TRACE_List_Out_Select_Result="O_TRN_TrainPal_List_Out_Select_Result";
    public static String UK_TRACE_List_In_Split_Result="O_TRN_TrainPal_List_In_Split_Result";
    public static String UK_TRACE_List_Out_Split_Result="O_TRN_TrainPal_List_Out_Split_Result";

    public static String UK_TRACE_List_In_Bottom_Back="O_TRN_TrainPal_List_In_Bottom_Back";
    public static String UK_TRACE_List_Out_Bottom_Back="O_TRN_TrainPal_List_Out_Bottom_Back";

    /**
     * Booking keys keep the field's segments in the value, e.g. Booking_Select_Seat becomes
     * O_TRN_TrainPal_Booking_Select_Seat.
     */
    public static String UK_TRACE_Booking_Start="O_TRN_TrainPal_Booking_Start";
    public static String UK_TRACE_Booking_Select_Ticket="O_TRN_TrainPal_Booking_Select_Ticket";
    public static String UK_TRACE_Booking_Select_Seat="O_TRN_TrainPal_Booking_Select_Seat";
    public static String UK_TRACE_Booking_Click_Split="O_TRN_TrainPal_Booking_Click_Split";
    public static String UK_TRACE_Booking_Select_Option="O_TRN_TrainPal_Booking_Select_Option";

    /**
     * This key is distinct from Booking_SplitTicket_Result further down and from the List In/Out
     * Split_Result keys. Each of the four is a different string.
     */
    public static String UK_TRACE_Split_Result="O_TRN_TrainPal_Split_Result";

    public static String UK_TRACE_Pay_Card_Click="O_TRN_TrainPal_Pay_Card_Click";
    public static String UK_TRACE_Pay_Paypal_Click="O_TRN_TrainPal_Pay_Paypal_Click";
    /**
     * The value is O_TRN_TrainPal_Complted, with no Pay segment and a spelling that differs from
     * the field name. A log search must use this exact text.
     */
    public static String UK_TRACE_Pay_Completed="O_TRN_TrainPal_Complted";
    public static String UK_TRACE_Home_Banner_Click="O_TRN_TrainPal_Home_Banner_Click";
    public static String UK_TRACE_Myticket_AdClick="O_TRN_TrainPal_Myticket_AdClick";
    public static String UK_TRACE_Myticket_AdShow="O_TRN_TrainPal_Myticket_AdShow";

    public static String UK_TRACE_ContactUs_Basic="O_TRN_TrainPal_ContactUs_Basic";
    public static String UK_TRACE_Account_Banner_Click="O_TRN_TrainPal_Account_Banner_Click";
    public static String UK_TRACE_Account_Voucher_Click="O_TRN_TrainPal_Account_Voucher_Click";
    public static String UK_TRACE_Account_SignIn_Click="O_TRN_TrainPal_Account_SignIn_Click";
    public static String UK_TRACE_Account_Edit_Click="O_TRN_TrainPal_Account_Edit_Click";
    public static String UK_TRACE_Account_Message_Click="O_TRN_TrainPal_Account_Message_Click";
    public static String UK_TRACE_Account_Setting_Click="O_TRN_TrainPal_Account_Setting_Click";
    public static String UK_TRACE_Account_ContactUs_Click="O_TRN_TrainPal_Account_ContactUs_Click";

    public static String UK_TRACE_Account_Travelmap_Click="O_TRN_TrainPal_Account_Travelmap_Click";
    public static String UK_TRACE_Account_FAQ_Click="O_TRN_TrainPal_Account_FAQ_Click";
    public static String UK_TRACE_ContactUs_Submit="O_TRN_TrainPal_ContactUs_Submit";
    public static String UK_TRACE_Pay_Basic="O_TRN_TrainPal_Pay_Basic";
    public static String UK_TRACE_List_Basic="O_TRN_TrainPal_List_Basic";
    public static String UK_TRACE_Account_Palstore_Click="O_TRN_TrainPal_Account_Palstore_Click";
    public static String UK_TRACE_Account_Invite_Click="O_TRN_TrainPal_Account_Invite_Click";
    /**
     * These Home_ fields resolve to HomePage_ values, unlike the Home_Switch and Home_Banner keys,
     * which keep Home_.
     */
    public static String UK_TRACE_Home_Palstore_choose="O_TRN_TrainPal_HomePage_Palstore_choose";
    public static String UK_TRACE_Home_Palstore_Viewmore="O_TRN_TrainPal_HomePage_Palstore_Viewmore";
    public static String UK_TRACE_HomePage_ReturnType="O_TRN_TrainPal_HomePage_ReturnType";
    public static String UK_TRACE_Account_ManageCards_Click="O_TRN_TrainPal_Account_ManageCards_Click";
    public static String UK_TRACE_Station_Search_Click="O_TRN_TrainPal_Station_Search_Click";
    public static String UK_TRACE_Station_Popular_Result="O_TRN_TrainPal_Station_Popular_Result";
    public static String UK_TRACE_Station_Recent_Result="O_TRN_TrainPal_Station_Recent_Result";
    /**
     * EXCHANGE fields have no matching segment in their values. They map to ChangeTrain_,
     * ChangeDate_ or ChangePay_ keys, depending on the field.
     */
    public static String UK_TRACE_EXCHANGE_ChangeDate_Click="O_TRN_TrainPal_ChangeTrain_ChangeDate_Click";
    public static String UK_TRACE_EXCHANGE_ContactUs_Click="O_TRN_TrainPal_ChangeTrain_ContactUs_Click";
    public static String UK_TRACE_HomePage_ChangePassenger = "O_TRN_TrainPal_HomePage_ChangePassenger";
    public static String UK_TRACE_EXCHANGE_ChangeTrain_Basic = "O_TRN_TrainPal_ChangeTrain_Basic";
    public static String UK_TRACE_EXCHANGE_ChangeDate_Basic = "O_TRN_TrainPal_ChangeDate_Basic";
    public static String UK_TRACE_EXCHANGE_ChangeDate_Search = "O_TRN_TrainPal_ChangeDate_Search";
    public static String UK_TRACE_EXCHANGE_ChangePay_PriceDetail = "O_TRN_TrainPal_ChangePay_PriceDetail";

    /**
     * The field spells PalStore, but the value spells Palstore, as do the Account and HomePage
     * Palstore keys.
     */
    public static String UK_TRACE_PalStore_Payment_Pay = "O_TRN_TrainPal_Palstore_Payment_Pay";
    public static String UK_TRACE_PalStore_Payment_Detail = "O_TRN_TrainPal_Palstore_Payment_Detail";

    /**
     * TP_ keys form a separate family that starts with a one-letter prefix, then TRN_TP_, and ends
     * in _APP. The home key and the exposure key on the next line differ only in that first
     * letter, C versus E.
     */
    public static String TP_HOME_PAGE_TRACE = "C_TRN_TP_Home_APP";
    public static String TP_EXPOSE_HOME_PAGE_TRACE = "E_TRN_TP_Home_APP";

    public static String TP_SETTING_LAN = "C_TRN_TP_Setting_APP";
    /**
     * The list key and the one after it differ only in the leading C versus O. The pay keys
     * TP_C_PAY_APP and TP_O_PAY_APP repeat that pattern.
     */
    public static String TP_LIST_APP_TRACE = "C_TRN_TP_List_APP";
    public static String TP_LIST_SHOW_APP_TRACE = "O_TRN_TP_List_APP";
    /**
     * This holds the same string as TP_HOME_PAGE_TRACE. Anything that compares by value, such as
     * equals or a map key, cannot tell which of the two fields produced it.
     */
    public static String TP_MAIN_SEARCH_APP_TRACE = "C_TRN_TP_Home_APP";
    public static String TP_PAL_STORE_LIST_TRACE = "C_TRN_TP_VouOrdList_APP";
    public static String TP_PAL_STORE_DETAIL_TRACE = "C_TRN_TP_VouOrdDetail_APP";
    public static String TP_PAL_STORE_PAY_COMPLETE_TRACE = "C_TRN_TP_Store_Deal_APP";
    /**
     * The field name says DETAIL, but the value ends in GarvoRia_show_APP. The booking key on the
     * next line uses GarvoRia_Book_APP.
     */
    public static String TP_BUY_GARVORIA_DETAIL = "C_TRN_TP_GarvoRia_show_APP";
    public static String TP_C_GARVORIA_BOOK_APP = "C_TRN_TP_GarvoRia_Book_APP";
    public static String TP_C_PAY_APP = "C_TRN_TP_Pay_APP";
    public static String TP_O_PAY_APP = "O_TRN_TP_Pay_APP";
    public static String TP_C_AD_APP = "C_TRN_TP_Ad_APP";

    /**
     * Order list and order detail keys turn the upper-case field segments into mixed-case values,
     * e.g. ORDER_DETAIL_DELAY_REPAY_CLICK becomes OrderDetail_DelayRepay_Click.
     */
    public static String UK_TRACE_ORDER_LIST_BASIC = "O_TRN_TrainPal_OrderList_Basic";
    public static String UK_TRACE_ORDER_LIST_ITINERARY_CLICK = "O_TRN_TrainPal_OrderList_Itinerary_Click";
    public static String UK_TRACE_ORDER_DETAIL_BASIC = "O_TRN_TrainPal_OrderDetail_Basic";
    public static String UK_TRACE_ORDER_DETAIL_EXPENSE_RECEIPT_CLICK = "O_TRN_TrainPal_OrderDetail_ExpenseReceipt_Click";
    public static String UK_TRACE_ORDER_DETAIL_PAID_CLICK = "O_TRN_TrainPal_OrderDetail_Paid_Click";
    public static String UK_TRACE_ORDER_DETAIL_DELAY_REPAY_CLICK = "O_TRN_TrainPal_OrderDetail_DelayRepay_Click";
    public static String UK_TRACE_ORDER_DETAIL_REFUND_CLICK = "O_TRN_TrainPal_OrderDetail_Refund_Click";
    public static String UK_TRACE_ORDER_DETAIL_CHANGE_TICKET_CLICK = "O_TRN_TrainPal_OrderDetail_Changeticket_Click";
    public static String UK_TRACE_ORDER_DETAIL_ORIGINAL_JOURNEY_CLICK = "O_TRN_TrainPal_OrderDetail_OriginalJourney_Click";

    /**
     * H5 ad keys pair with the Myticket AdShow and AdClick keys above. AdSeen and AdClose exist
     * only for H5.
     */
    public static String UK_TRACE_H5_AdSeen="O_TRN_TrainPal_H5_AdSeen";
    public static String UK_TRACE_H5_AdShow="O_TRN_TrainPal_H5_AdShow";
    public static String UK_TRACE_H5_AdClose="O_TRN_TrainPal_H5_AdClose";

    /**
     * The field names split SPLIT and SUMMARY, but the values join them as SplitSummary_.
     */
    public static String UK_TRACE_SPLIT_SUMMARY_BASIC = "O_TRN_TrainPal_SplitSummary_Basic";
    public static String UK_TRACE_SPLIT_SUMMARY_DETAIL_CLICK = "O_TRN_TrainPal_SplitSummary_Detail_Click";
    public static String UK_TRACE_SPLIT_SUMMARY_TIP_CLICK = "O_TRN_TrainPal_SplitSummary_Tip_Click";
    public static String UK_TRACE_SPLIT_SUMMARY_CONTINUE_CLICK = "O_TRN_TrainPal_SplitSummary_Continue_Click";

    /**
     * SPLIT_TIP fields resolve to TipOption_Tip_ values. The INPUT_CHANGE fields add an Input_
     * segment, while the CHOOSE_CHANGE fields drop the CHOOSE segment and map to plain ChangeRate
     * or ChangeAmount.
     */
    public static String UK_TRACE_SPLIT_TIP_CLEAR = "O_TRN_TrainPal_TipOption_Tip_Clear";
    public static String UK_TRACE_SPLIT_TIP_SELECT_RATE = "O_TRN_TrainPal_TipOption_Tip_SelectRate";
    public static String UK_TRACE_SPLIT_TIP_INPUT_CHANGE_RATE = "O_TRN_TrainPal_TipOption_Tip_Input_ChangeRate";
    public static String UK_TRACE_SPLIT_TIP_SELECT_AMOUNT = "O_TRN_TrainPal_TipOption_Tip_SelectAmount";
    public static String UK_TRACE_SPLIT_TIP_INPUT_CHANGE_AMOUNT = "O_TRN_TrainPal_TipOption_Tip_Input_ChangeAmount";
    public static String UK_TRACE_SPLIT_TIP_CHOOSE_CHANGE_RATE = "O_TRN_TrainPal_TipOption_Tip_ChangeRate";
    public static String UK_TRACE_SPLIT_TIP_CHOOSE_CHANGE_AMOUNT = "O_TRN_TrainPal_TipOption_Tip_ChangeAmount";
    public static String UK_TRACE_SPLIT_TIP_CANCEL = "O_TRN_TrainPal_TipOption_Tip_Cancel";
    public static String UK_TRACE_SPLIT_TIP_SET_TIP = "O_TRN_TrainPal_TipOption_Tip_SetTip";
    public static String UK_TRACE_SPLIT_TIP_SELECT_DONE = "O_TRN_TrainPal_TipOption_Tip_SelectDone";

    /**
     * This sits beside the earlier Booking_Click_Split key; both are separate strings under the
     * Booking_ prefix.
     */
    public static String UK_TRACE_Booking_SplitTicket = "O_TRN_TrainPal_Booking_SplitTicket";
    public static String UK_TRACE_Booking_SplitTicket_Result = "O_TRN_TrainPal_Booking_SplitTicket_Result";

    //trainpal live train trip tracker
    public static String UK_TRACE_UPCOMING_ALLSTOPS = "O_TRN_TrainPal_Upcoming_Jouney_First";
    /**
     * The value spells Jouney, as do the Upcoming_Jouney keys below, so a search for Journey
     * misses all of them.
     */
    public static String UK_TRACE_LIVE_TRACKER_HELPFUL = "O_TRN_TrainPal_Jouney_Tracker_Helpful";

    public static String UK_TRACE_UPCOMING_BARCODE = "O_TRN_TrainPal_Upcoming_Jouney_Barcode";
    /**
     * These COMMENT_DIALOG fields map to Review_Show, Review_Click and Feedback_Click. The values
     * carry no Upcoming segment.
     */
    public static String UK_TRACE_UPCOMING_COMMENT_DIALOG_SHOW = "O_TRN_TrainPal_Review_Show";
    public static String UK_TRACE_UPCOMING_COMMENT_DIALOG_REVIEW = "O_TRN_TrainPal_Review_Click";
    public static String UK_TRACE_UPCOMING_COMMENT_DIALOG_FEEDBACK = "O_TRN_TrainPal_Feedback_Click";
    public static String UK_TRACE_UPCOMING_HIDE= "O_TRN_TrainPal_Upcoming_Jouney_Hide";
    public static String UK_TRACE_UPCOMING_TRACKER= "O_TRN_TrainPal_Upcoming_Jouney_Tracker";

    /**
     * ORDERLIST fields resolve to My_Tickets_ values, e.g. UK_TRACE_UPCOMING_ORDERLIST_BARCODE
     * becomes O_TRN_TrainPal_My_Tickets_Barcode, rather than an OrderList_ prefix.
     */
    public static String UK_TRACE_UPCOMING_ORDERLIST_MORE= "O_TRN_TrainPal_My_Tickets_More";
    public static String UK_TRACE_UPCOMING_ORDERLIST_TRACKER= "O_TRN_TrainPal_My_Tickets_Tracker";
    public static String UK_TRACE_UPCOMING_ORDERLIST_BARCODE= "O_TRN_TrainPal_My_Tickets_Barcode";
    public static String UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO = "O_TRN_TrainPal_My_Tickets_More_Info";



}

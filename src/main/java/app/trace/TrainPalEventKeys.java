/*
 * Holds the string keys used as trace event names and page codes when sending analytics.
 * UkTraceHelper reads the palstore and station-search keys from here. Each field is public, static
 * and not final, so any code can reassign one at runtime and change what is sent from then on.
 */
package app.trace;

public class TrainPalEventKeys {
    public static String clickKey = "D_Trainpal_dev_click_key";
    public static String exceptionKey = "D_Trainpal_dev_exception_key";
    public static String navigatorKey = "D_Trainpal_dev_navigator_key";
    public static String logKey = "D_Trainpal_dev_log_key";
    public static String dialogAlertRecordKey = "D_TP_dialog_alert_record";

    public static String TP_TRACE_HOMEPAGE_SEARCH_CLICK = "TPATThomePage_Search1_click";

    /**
     * Three origin-station search events: unknown station, result clicked, and page closed.
     */
    public static String homeSearchOriginUnknownEvent = "O_TRN_TrainPal_HomePage_SearchOriginStation_Unknow";
    public static String homeSearchOriginClickEvent = "O_TRN_TrainPal_HomePage_SearchOriginStation_Click";
    public static String homeSearchOriginBackEvent = "O_TRN_TrainPal_HomePage_SearchOriginStation_Back";

    /**
     * The same three events for the destination-station search page.
     */
    public static String homeSearchDestUnknownEvent = "O_TRN_TrainPal_HP_SearchDestinationStation_Unknow";
    public static String homeSearchDestClickEvent = "O_TRN_TrainPal_HP_SearchDestinationStation_Click";
    public static String homeSearchDestBackEvent = "O_TRN_TrainPal_HP_SearchDestinationStation_Back";

    public static String homePalstoreChooseEvent = "O_TRN_TrainPal_HomePage_Palstore_choose";

    public static String accountEditClickEvent = "O_TRN_TrainPal_Account_Edit_Click";
    public static String accountFaqClickEvent = "O_TRN_TrainPal_Account_FAQ_Click";
    public static String accountContactUsClickEvent = "O_TRN_TrainPal_Account_ContactUs_Click";


    public static String homeAppCode = "C_TRN_TP_Home_APP";
    /**
     * Holds the same text as homeAppCode, so events using either key cannot be told apart.
     */
    public static String homeAppAltCode = "C_TRN_TP_Home_APP";
    public static String homeAppExitCode = "E_TRN_TP_Home_APP";
    public static String homeAwakenAppCode = "O_TRN_TP_Home_Awaken_APP";

    public static String settingAppCode = "C_TRN_TP_Setting_APP";

    public static String garvoRiaBookAppCode = "C_TRN_TP_GarvoRia_Book_APP";

    public static String accountAppCode = "C_TRN_TP_Account_APP";

    /**
     * Holds the same text as settingAppCode.
     */
    public static String settingAppAltCode = "C_TRN_TP_Setting_APP";


    public static String paymentCardSettingAppCode = "C_TRN_TP_PaymentCardSetting_APP";

}

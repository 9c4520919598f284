/*
 * Keeps small pieces of app state in a key-value store reached through PreferencesUtils: flags,
 * counters, time strings, version markers and JSON text. Each value has a static getter and
 * setter, usually keyed by one private string constant. Every method except getEUPopupCloseTime
 * and setEUPopupCloseTime first hands its call to PatchProxy.proxy with the shared
 * changeQuickRedirect. When that result reports isSupported, the method returns it and never
 * touches the store. AppMethodBeat.i and AppMethodBeat.o, with one matching number, bracket each
 * of those methods on every exit path. All reads and writes use the single application Context set
 * in the static initializer.
 */
package com.eltatro.base.util.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.model.common.TPHomeSearchTagModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class LocalStoreUtils {
    /**
     * Handed to every PatchProxy.proxy call in this class. Being public and static, it can be
     * assigned from code outside the class; no method here writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the object that getInstance creates. The class has no instance fields, so that object
     * carries no state; every value lives in preferences.
     */
    private static LocalStoreUtils mLocalStoreUtils;
    /**
     * Set once by the static block and passed to every PreferencesUtils call. Because it is the
     * application's context, it is not tied to the lifetime of any single screen.
     */
    private static final Context context;
    /**
     * Preference keys. The string value, not the constant's name, is what identifies a stored
     * entry. Renaming a constant is harmless, but editing its text makes values saved under the
     * old text unreachable.
     */
    private static final String CONFIG_PAYSUC_COUNT = "config_dialog_paysuc_count";
    private static final String CONFIG_DIALOG_IS_COMMENT = "config_dialog_is_comment";
    private static final String CONFIG_PAYSUC_COUNT_SPLIT = "split_config_dialog_not_comment";
    private static final String CONFIG_DIALOG_IS_COMMENT_SPLIT = "split_config_dialog_comment";
    private static final String CONFIG_DIALOG_SHOW_COMMENT = "config_dialog_comment";
    private static final String CONFIG_DIALOG__SHOW_COMMENT_SPLIT = "split_config_dialog_comment";
    private static final String CONFIG_DIALOG_SHARE_SPLIT = "split_config_dialog_share";
    private static final String CONFIG_DISCOUNT_TAG = "config_discount_tag";
    private static final String CONFIG_LATESTVERSION = "config_lastestversion";
    private static final String CONFIG_WEEKLY_EVENT_TAG = "config_weekly_event_tag";
    private static final String CONFIG_EVENT_COMMON_TAG = "config_event_common_tag";
    private static final String CONFIG_EVENT_TAG = "config_event_tag";
    private static final String CONFIG_CAN_SHOW_SEASON = "config_CanShowSeasonTicketTab";
    private static final String CONFIG_CAN_SHOW_TP_CARD = "config_CanShowTPCard;";
    private static final String CONFIG_CAN_SHOW_FLIGHT = "config_can_show_flight";
    private static final String CONFIG_CAN_SHOW_FLIGHT_SEARCH_LIST = "config_can_show_flight_search_list";
    private static final String CONFIG_CHANGE_OUTBOUND_TAG = "config_change_outbound_tag";
    private static final String FIRST_SHOW_SOUVENIR_TICKET = "first_show_souvenir_ticket";
    private static final String CONFIG_PAYMENT_INIT_TIME = "config_payment_init_time";
    private static final String CONFIG_UNION_INFO_ITEM = "config_union_info_item";
    private static final String CONFIG_UNION_INFO_TIME = "config_union_info_time";
    private static final String CONFIG_ACCOUNT_BONUS_TAG = "config_account_bonus_tag";
    private static final String CONFIG_INDEX_EVENT_REGISTER_DIALOG_TIME = "config_index_event_register_dialog_time";
    private static final String CONFIG_INDEX_EVENT_REGISTER_DIALOG_COUNT = "config_index_event_register_dialog_count";
    private static final String CONFIG_EVENT_LUCKY_BOX_TAG = "config_event_lucky_box_tag";
    private static final String CONFIG_EVENT_LUCKY_BOX_COUNT = "config_event_lucky_box_count";
    private static final String CONFIG_AIDSID_EVENT_TAG = "config_aidsid_event_tag";
    private static final String CONFIG_AIDSID_EVENT_TIMES_TAG = "config_aidsid_event_times_tag";
    private static final String CONFIG_BANNER_TAG = "config_banner_tag";
    private static final String CONFIG_EXPIRED_DIALOG_TIME_TAG = "config_expired_dialog_time_tag";
    private static final String CONFIG_BIND_ORDER_TIME_TAG = "config_bind_order_time_tag";
    private static final String CONFIG_FIRST_ORDER_TIME_TAG = "config_first_order_time_tag";
    private static final String CONFIG_SPLIT_DIALOG_TIME_TAG = "config_split_dialog_time_tag";
    private static final String CONFIG_PUSH_TOGGLE_TAG = "config_push_toggle_tag";
    private static final String CONFIG_PUSH_TOGGLE_DISCOUNT = "config_push_toggle_discount";
    private static final String CONFIG_PUSH_TOGGLE_TIPS = "config_push_toggle_tips";
    private static final String CONFIG_SUBSCRIBE_TOGGLE_TAG = "config_subscribe_toggle_tag";
    private static final String CONFIG_BEST_VALUE_DIALOG = "config_best_value_dialog";
    private static final String CONFIG_MTICKET_DIALOG = "config_mticket_dialog";
    private static final String CONFIG_LIST_DIALOG_ALL_MATCH = "config_list_dialog_all_match";
    private static final String CONFIG_TICKET_OPINION_PREFERENCE = "config_ticket_\uff4fpinion\uff3fpreference";
    private static final String CONFIG_UK_SERVICE_NUMBER = "config_uk_service_number";
    private static final String CONFIG_FEATURE_VERSION_CODE = "config_feature_version_code";
    private static final String CONFIG_IS_OPEN_SLIDE_VERIFY = "config_is_open_slide_verify";
    private static final String CONFIG_FIRST_GARVORIA_FEATURE = "config_first_garvoria_feature";
    private static final String CONFIG_X_PRODUCT_FLOATVIEW = "config_x_product_floatview";
    private static final String CONFIG_SPLIT_TIP_FLOAT_VIEW = "config_split_tip_float_view";
    private static final String CONFIG_GOOGLE_AD_CLICK_DELETE_TAG = "config_google_ad_click_delete_tag";
    private static final String CONFIG_FIRST_REQUEST_SD = "config_first_request_sd";
    private static final String CONFIG_FIRST_SET_E_TICKET = "config_first_set_e_ticket_2";
    private static final String CONFIG_LAST_STATION_TAB = "config_last_station_tab";
    private static final String CONFIG_FIRST_USE_APP = "config_first_use_app";
    private static final String CONFIG_CHANGE_GUIDE_TIP = "config_change_guide_tip";
    private static final String CONFIG_LAST_GARVORIA_DB = "config_last_garvoria_db";
    private static final String CONFIG_FIRST_REFRESH_ORDER_LIST = "config_first_refresh_order_list";
    private static final String CONFIG_NEED_SHOW_POLICY_DIALOG = "config_need_show_policy_dialog";
    private static final String CONFIG_LAST_REDEEM_CODE = "config_last_redeem_code";
    private static final String CONFIG_LAST_CLIPBOARD_TEXT = "config_last_clipboard_text";
    private static final String CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK = "config_paycompleted_comment_closeclick";
    private static final String CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION = "config_paycompleted_comment_closeclick_version";
    private static final String CONFIG_PAYCOMPLETED_COMMENT_INFO = "config_paycompleted_comment_info";
    private static final String FAVORITE_SHOW_GUIDE = "favorite_show_guide_V2.10.0";
    private static final String CONFIG_FAVOURITE_NEW = "config_favourite_new";
    private static final String CONFIG_ACCOUNT_USER_INFO_POP = "config_account_user_info_pop";
    private static final String CONFIG_ORDER_TOP_TAG = "config_order_top_tag";
    private static final String CONFIG_ORDER_LIST_GUIDE = "config_order_list_guide";
    private static final String CONFIG_SHOW_GARVORIA_NEW = "config_show_garvoria_new";
    private static final String CONFIG_SHOW_INVITES_NEW = "config_show_invites_new";
    private static final String CONFIG_SHOW_PROMOTIONS_NEW = "config_show_promotions_new";
    private static final String CONFIG_SHOW_SETTING_NEW = "config_show_setting_new";
    private static final String CONFIG_SHOW_PALSTORE_NEW = "config_show_palstore_new";
    private static final String CONFIG_EUTRAIN_CLOSE_TIME_TAG = "config_eutrain_close_time_tag";
    private static final String CONFIG_EU_POPUP_CLOSE_TIME_TAG = "config_eu_popup_close_time_tag";
    private static final String CONFIG_RESET_EU_PASSENGER = "config_reset_eu_passenger";
    private static final String CONFIG_ACCOUNT_GUIDE = "config_account_guide";
    private static final String CONFIG_HOME_EU_NEWCUSTOMER_SHOW_TIME_TAG = "config_home_eu_newcustomer_show_time_tag";
    private static final String CONFIG_HOME_AGE_TIP = "config_home_age_tip";
    private static final String CONFIG_HOME_SEARCH_TAG = "config_home_search_tag";
    private static final String CONFIG_MULTI_SAVE_CONFIG = "config_multi_save_config";
    private static final String CONFIG_ACCOUNT_GUIDE_EDM_SHOW_TIME_TAG = "config_account_guide_edm_show_time_tag";
    private static final String CONFIG_UPCOMING_CLOSE = "config_upcoming_close";

    static {
        // Runs once, when the class is first used. PalApplication.getInstance() must already
        // return the running application by then; a null there would make class initialization
        // throw, and every later use of the class would then fail.
        AppMethodBeat.i(70513);
        context = PalApplication.getInstance().getApplicationContext();
        AppMethodBeat.o(70513);
    }

    /**
     * Offers the call to PatchProxy first. Otherwise it builds the object on the first call that
     * finds the field null and returns that same object on every later call.
     */
    private static LocalStoreUtils getInstance() {
        AppMethodBeat.i(70357);
        // The call passes an empty argument array, null because there is no receiver, the redirect
        // field, true because the method is static, the method's number, the parameter types and
        // the return type. A supported result stands in for the method's own work.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9232, new Class[0], LocalStoreUtils.class);
        if (result.isSupported) {
            LocalStoreUtils instance = (LocalStoreUtils) result.result;
            // Each early return closes the AppMethodBeat section with the same number passed to i,
            // so entry and exit stay paired.
            AppMethodBeat.o(70357);
            return instance;
        }
        // Lazy creation: only the first call builds the object, and later calls reuse it.
        if (mLocalStoreUtils == null) {
            mLocalStoreUtils = new LocalStoreUtils();
        }
        LocalStoreUtils instance = mLocalStoreUtils;
        AppMethodBeat.o(70357);
        return instance;
    }


    /**
     * Returns the text last saved by setAccountGuideEDMDialogShowTime. Nothing here parses it, so
     * its time format is whatever the setter's caller chose.
     */
    public static String getAccountGuideEDMDialogShowTime() {
        AppMethodBeat.i(70506);
        // On the patched path the result is cast straight to String and returned; the preference
        // read below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9381, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70506);
            return string;
        }
        // The empty string, not null, is the fallback, so a caller can use string methods on the
        // result without a null check.
        String string2 = PreferencesUtils.getString(context, CONFIG_ACCOUNT_GUIDE_EDM_SHOW_TIME_TAG, "");
        AppMethodBeat.o(70506);
        return string2;
    }


    /**
     * Returns the raw text written by setMultiSaveConfig, or the empty string if nothing was
     * saved. No parsing happens here, so the format is set entirely by whoever calls the setter.
     */
    public static String getMultiSaveConfig() {
        AppMethodBeat.i(70510);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9385, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70510);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_MULTI_SAVE_CONFIG, "");
        AppMethodBeat.o(70510);
        return string2;
    }

    /**
     * Defaults to true, so the garvoria "new" mark counts as showing until
     * setIsShowGarvoriaNew(false) is saved.
     */
    public static boolean getIsGarvoriaNew() {
        AppMethodBeat.i(70383);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9258, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70383);
            return bool;
        }
        // The default of true applies only while CONFIG_SHOW_GARVORIA_NEW has never been written.
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_SHOW_GARVORIA_NEW, true);
        AppMethodBeat.o(70383);
        return value;

    }


    /**
     * Saves the garvoria "new" flag; passing false is what makes getIsGarvoriaNew stop returning
     * its default true.
     */
    public static void setIsShowGarvoriaNew(boolean isShowGarvoriaNew) {
        AppMethodBeat.i(70382);
        // A boolean argument reaches PatchProxy boxed as a Byte of 1 or 0, while the declared
        // parameter type stays Boolean.TYPE. With return type Void.TYPE, only isSupported matters
        // here.
        if (PatchProxy.proxy(new Object[]{new Byte(isShowGarvoriaNew ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9257, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70382);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_SHOW_GARVORIA_NEW, isShowGarvoriaNew);
        AppMethodBeat.o(70382);

    }


    /**
     * Overwrites the stored time text with the given string. A later
     * getAccountGuideEDMDialogShowTime returns it unchanged.
     */
    public static void setAccountGuideEDMDialogShowTime(String time) {
        AppMethodBeat.i(70505);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9380, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70505);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_ACCOUNT_GUIDE_EDM_SHOW_TIME_TAG, time);
        AppMethodBeat.o(70505);
    }


    /**
     * Stores config as given under CONFIG_MULTI_SAVE_CONFIG, replacing any earlier value. Nothing
     * here checks its content.
     */
    public static void setMultiSaveConfig(String config) {
        AppMethodBeat.i(70509);
        if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 9384, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70509);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_MULTI_SAVE_CONFIG, config);
        AppMethodBeat.o(70509);
    }

    /**
     * Defaults to true, so the invites mark counts as new until setIsShowInvitesNew(false) is
     * saved.
     */
    public static boolean getIsShowInvitesNew() {
        AppMethodBeat.i(70377);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9252, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70377);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_SHOW_INVITES_NEW, true);
        AppMethodBeat.o(70377);
        return value;

    }


    /**
     * Whatever the parameter is called, the value is written under CONFIG_SHOW_INVITES_NEW. It is
     * read back only by getIsShowInvitesNew, not by the mticket getter.
     */
    public static void setIsShowInvitesNew(boolean isShowMTicketDialog) {
        AppMethodBeat.i(70376);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowMTicketDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9251, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70376);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_SHOW_INVITES_NEW, isShowMTicketDialog);
        AppMethodBeat.o(70376);

    }

    /**
     * Defaults to true until setIsShowPromotionsNew stores false under CONFIG_SHOW_PROMOTIONS_NEW.
     */
    public static boolean getIsShowPromotionsNew() {
        AppMethodBeat.i(70375);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9250, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70375);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_SHOW_PROMOTIONS_NEW, true);
        AppMethodBeat.o(70375);
        return value;

    }


    /**
     * The parameter name says mticket, but the value goes to CONFIG_SHOW_PROMOTIONS_NEW and pairs
     * with getIsShowPromotionsNew.
     */
    public static void setIsShowPromotionsNew(boolean isShowMTicketDialog) {
        AppMethodBeat.i(70374);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowMTicketDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9249, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70374);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_SHOW_PROMOTIONS_NEW, isShowMTicketDialog);
        AppMethodBeat.o(70374);

    }

    /**
     * Defaults to true until setIsShowSettingNew stores false under CONFIG_SHOW_SETTING_NEW.
     */
    public static boolean getIsShowSettingNew() {
        AppMethodBeat.i(70379);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9254, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70379);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_SHOW_SETTING_NEW, true);
        AppMethodBeat.o(70379);
        return value;

    }


    /**
     * Writes CONFIG_SHOW_SETTING_NEW, whatever the parameter's name, so only getIsShowSettingNew
     * sees this value.
     */
    public static void setIsShowSettingNew(boolean isShowMTicketDialog) {
        AppMethodBeat.i(70378);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowMTicketDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9253, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70378);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_SHOW_SETTING_NEW, isShowMTicketDialog);
        AppMethodBeat.o(70378);

    }

    /**
     * Defaults to true until setIsShowPalStoreNew stores false under CONFIG_SHOW_PALSTORE_NEW.
     */
    public static boolean getIsShowPalStoreNew() {
        AppMethodBeat.i(70381);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9256, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70381);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_SHOW_PALSTORE_NEW, true);
        AppMethodBeat.o(70381);
        return value;

    }


    /**
     * Writes CONFIG_SHOW_PALSTORE_NEW; the value is read back by getIsShowPalStoreNew.
     */
    public static void setIsShowPalStoreNew(boolean isShowMTicketDialog) {
        AppMethodBeat.i(70380);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowMTicketDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9255, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70380);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_SHOW_PALSTORE_NEW, isShowMTicketDialog);
        AppMethodBeat.o(70380);

    }


    /**
     * Defaults to false, unlike the "new" marks above, so it is true only after
     * setIsShowMTicketDialog(true) has been saved.
     */
    public static boolean getIsShowMTicketDialog() {
        AppMethodBeat.i(70419);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9294, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70419);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_MTICKET_DIALOG, false);
        AppMethodBeat.o(70419);
        return value;

    }


    /**
     * This is the one setter that actually writes CONFIG_MTICKET_DIALOG, even though several
     * setters above use the same parameter name.
     */
    public static void setIsShowMTicketDialog(boolean isShowMTicketDialog) {
        AppMethodBeat.i(70418);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowMTicketDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9293, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70418);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_MTICKET_DIALOG, isShowMTicketDialog);
        AppMethodBeat.o(70418);

    }


    /**
     * Defaults to false; it reads true only after setIsShowBestValueDialog(true).
     */
    public static boolean getIsShowBestValueDialog() {
        AppMethodBeat.i(70421);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9296, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70421);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_BEST_VALUE_DIALOG, false);
        AppMethodBeat.o(70421);
        return value;

    }


    /**
     * Writes CONFIG_BEST_VALUE_DIALOG, the key getIsShowBestValueDialog reads.
     */
    public static void setIsShowBestValueDialog(boolean isShowBestValueDialog) {
        AppMethodBeat.i(70420);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowBestValueDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9295, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70420);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_BEST_VALUE_DIALOG, isShowBestValueDialog);
        AppMethodBeat.o(70420);

    }


    /**
     * Returns the stored count, or 0 when never set. The class only stores the number, so counting
     * is up to the caller: if this returns 2, the caller adds one and passes 3 to
     * setListDialogAllMatchCount.
     */
    public static int getListDialogAllMatchCount() {
        AppMethodBeat.i(70423);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9298, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70423);
            // A patch result arrives as a boxed Integer and is unboxed with intValue before
            // returning.
            return num.intValue();
        }
        int value = PreferencesUtils.getInt(context, CONFIG_LIST_DIALOG_ALL_MATCH, 0);
        AppMethodBeat.o(70423);
        return value;

    }


    /**
     * Replaces the count outright. There is no increment, lower bound or upper bound here, so any
     * int, negative ones included, is stored as given.
     */
    public static void setListDialogAllMatchCount(int count) {
        AppMethodBeat.i(70422);
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 9297, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70422);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_LIST_DIALOG_ALL_MATCH, count);
        AppMethodBeat.o(70422);

    }


    /**
     * Returns the saved preference text, or the empty string when setTicketOpinionPreference has
     * never run.
     */
    public static String getTicketOpinionPreference() {
        AppMethodBeat.i(70425);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9300, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70425);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_TICKET_OPINION_PREFERENCE, "");
        AppMethodBeat.o(70425);
        return string2;
    }


    /**
     * Overwrites the single stored text under CONFIG_TICKET_OPINION_PREFERENCE; earlier values are
     * not kept.
     */
    public static void setTicketOpinionPreference(String preference) {
        AppMethodBeat.i(70424);
        if (PatchProxy.proxy(new Object[]{preference}, null, changeQuickRedirect, true, 9299, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70424);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_TICKET_OPINION_PREFERENCE, preference);
        AppMethodBeat.o(70424);
    }


    /**
     * Stores the given number text under CONFIG_UK_SERVICE_NUMBER as is, overwriting any earlier
     * value.
     */
    public static void setUKPhoneNumber(String phoneNumber) {
        AppMethodBeat.i(70426);
        if (PatchProxy.proxy(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 9301, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70426);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_UK_SERVICE_NUMBER, phoneNumber);
        AppMethodBeat.o(70426);
    }


    /**
     * Uses the getInt overload without a default argument, so what a missing key yields is decided
     * inside PreferencesUtils rather than here.
     */
    public static int getFeatureVersionCode() {
        AppMethodBeat.i(70428);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9303, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70428);
            return num.intValue();
        }
        int intValue = PreferencesUtils.getInt(context, CONFIG_FEATURE_VERSION_CODE);
        AppMethodBeat.o(70428);
        return intValue;
    }


    /**
     * Stores the given code under CONFIG_FEATURE_VERSION_CODE; getFeatureVersionCode returns it
     * exactly.
     */
    public static void setFeatureVersionCode(int featureVersionCode) {
        AppMethodBeat.i(70427);
        if (PatchProxy.proxy(new Object[]{new Integer(featureVersionCode)}, null, changeQuickRedirect, true, 9302, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70427);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_FEATURE_VERSION_CODE, featureVersionCode);
        AppMethodBeat.o(70427);
    }


    /**
     * Defaults to false, so slide verification counts as off until setIsOpenSlideVerify(true) is
     * saved.
     */
    public static boolean getIsOpenSlideVerify() {
        AppMethodBeat.i(70494);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9369, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70494);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_IS_OPEN_SLIDE_VERIFY, false);

        AppMethodBeat.o(70494);
        return value;
    }


    /**
     * Writes CONFIG_IS_OPEN_SLIDE_VERIFY. The stored value persists across calls until it is
     * overwritten here.
     */
    public static void setIsOpenSlideVerify(boolean isOpenSlideVerify) {
        AppMethodBeat.i(70493);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpenSlideVerify ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9368, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70493);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_IS_OPEN_SLIDE_VERIFY, isOpenSlideVerify);
        AppMethodBeat.o(70493);
    }


    /**
     * Defaults to true, so every read before the first save reports the first-time state.
     */
    public static boolean isFirstGarvoriaFeature() {
        AppMethodBeat.i(70430);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9305, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70430);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_FIRST_GARVORIA_FEATURE, true);
        AppMethodBeat.o(70430);
        return value;

    }


    /**
     * Saving false is what makes isFirstGarvoriaFeature stop returning its default true.
     */
    public static void setIsFirstGarvoriaFeature(boolean firstGarvoriaFeature) {
        AppMethodBeat.i(70429);
        if (PatchProxy.proxy(new Object[]{new Byte(firstGarvoriaFeature ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9304, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70429);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_FIRST_GARVORIA_FEATURE, firstGarvoriaFeature);
        AppMethodBeat.o(70429);
    }


    /**
     * Defaults to false; the split tip float view flag is true only after
     * setIsShowSplitTipFloatView(true).
     */
    public static boolean getIsShowSplitTipFloatView() {
        AppMethodBeat.i(70434);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9309, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70434);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_SPLIT_TIP_FLOAT_VIEW, false);
        AppMethodBeat.o(70434);
        return value;

    }


    /**
     * Writes CONFIG_SPLIT_TIP_FLOAT_VIEW, which is separate from the x product float view key.
     */
    public static void setIsShowSplitTipFloatView(boolean isShowSplitTipFloat) {
        AppMethodBeat.i(70433);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowSplitTipFloat ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9308, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70433);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_SPLIT_TIP_FLOAT_VIEW, isShowSplitTipFloat);
        AppMethodBeat.o(70433);
    }


    /**
     * Defaults to false until setIsShowXProductFloatView(true) is stored under
     * CONFIG_X_PRODUCT_FLOATVIEW.
     */
    public static boolean getIsShowXProductFloatView() {
        AppMethodBeat.i(70432);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9307, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70432);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_X_PRODUCT_FLOATVIEW, false);
        AppMethodBeat.o(70432);
        return value;

    }


    /**
     * Writes CONFIG_X_PRODUCT_FLOATVIEW; it has no effect on the split tip flag.
     */
    public static void setIsShowXProductFloatView(boolean isShowXProductFloat) {
        AppMethodBeat.i(70431);
        if (PatchProxy.proxy(new Object[]{new Byte(isShowXProductFloat ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9306, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70431);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_X_PRODUCT_FLOATVIEW, isShowXProductFloat);
        AppMethodBeat.o(70431);
    }


    /**
     * Returns the stored text, or the empty string before any save. The value is kept as a string,
     * so comparing or parsing it as a time is left to the caller.
     */
    public static String getGoogleADClickDeleteTime() {
        AppMethodBeat.i(70436);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9311, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70436);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_GOOGLE_AD_CLICK_DELETE_TAG, "");
        AppMethodBeat.o(70436);
        return string2;
    }


    /**
     * Stores deleteTag unchanged under CONFIG_GOOGLE_AD_CLICK_DELETE_TAG, replacing the previous
     * text.
     */
    public static void setGoogleADClickDeleteTime(String deleteTag) {
        AppMethodBeat.i(70435);
        if (PatchProxy.proxy(new Object[]{deleteTag}, null, changeQuickRedirect, true, 9310, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70435);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_GOOGLE_AD_CLICK_DELETE_TAG, deleteTag);
        AppMethodBeat.o(70435);
    }


    /**
     * Defaults to false, unlike getIsFirstUseApp and getIsFirstSetETicket, which default to true.
     * The "first" flags here do not share one default.
     */
    public static boolean getIsFirstRequestSD() {
        AppMethodBeat.i(70441);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9316, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70441);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_FIRST_REQUEST_SD, false);
        AppMethodBeat.o(70441);
        return value;

    }


    /**
     * Writes CONFIG_FIRST_REQUEST_SD. Storing true is what moves the getter off its false default.
     */
    public static void setIsFirstRequestSD(boolean isFirstRequestSD) {
        AppMethodBeat.i(70442);
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstRequestSD ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9317, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70442);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_FIRST_REQUEST_SD, isFirstRequestSD);
        AppMethodBeat.o(70442);
    }


    /**
     * Defaults to true until setIsFirstSetETicket(false) is saved under CONFIG_FIRST_SET_E_TICKET.
     */
    public static boolean getIsFirstSetETicket() {
        AppMethodBeat.i(70443);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9318, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70443);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_FIRST_SET_E_TICKET, true);
        AppMethodBeat.o(70443);
        return value;

    }


    /**
     * Writes the value read by getIsFirstSetETicket.
     */
    public static void setIsFirstSetETicket(boolean isFirstSetETicket) {
        AppMethodBeat.i(70444);
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstSetETicket ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9319, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70444);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_FIRST_SET_E_TICKET, isFirstSetETicket);
        AppMethodBeat.o(70444);
    }


    /**
     * Falls back to the text "UK" rather than an empty string, so before any save callers get that
     * tab name.
     */
    public static String getLastStationTab() {
        AppMethodBeat.i(70445);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9320, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70445);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_LAST_STATION_TAB, "UK");
        AppMethodBeat.o(70445);
        return string2;
    }


    /**
     * Saves the given tab text. From then on it replaces the "UK" default on later reads.
     */
    public static void setLastStationTab(String lastStationTab) {
        AppMethodBeat.i(70446);
        if (PatchProxy.proxy(new Object[]{lastStationTab}, null, changeQuickRedirect, true, 9321, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70446);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_LAST_STATION_TAB, lastStationTab);
        AppMethodBeat.o(70446);
    }


    /**
     * Defaults to true. The first-use state holds until setIsFirstUseApp(false) is stored.
     */
    public static boolean getIsFirstUseApp() {
        AppMethodBeat.i(70439);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9314, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70439);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_FIRST_USE_APP, true);
        AppMethodBeat.o(70439);
        return value;

    }


    /**
     * Writes CONFIG_FIRST_USE_APP; the getter reads the same key.
     */
    public static void setIsFirstUseApp(boolean isFirstUseApp) {
        AppMethodBeat.i(70440);
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstUseApp ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9315, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70440);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_FIRST_USE_APP, isFirstUseApp);
        AppMethodBeat.o(70440);
    }


    /**
     * Reads CONFIG_CHANGE_GUIDE_TIP with a default of false, so the guide counts as not shown
     * until setExchangeGuideShow(true).
     */
    public static boolean getIsExchangeGuideShow() {
        AppMethodBeat.i(70438);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9313, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70438);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_CHANGE_GUIDE_TIP, false);
        AppMethodBeat.o(70438);
        return value;

    }


    /**
     * Writes CONFIG_CHANGE_GUIDE_TIP, the same key getIsExchangeGuideShow reads.
     */
    public static void setExchangeGuideShow(boolean isExchangeGuideShow) {
        AppMethodBeat.i(70437);
        if (PatchProxy.proxy(new Object[]{new Byte(isExchangeGuideShow ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9312, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70437);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_CHANGE_GUIDE_TIP, isExchangeGuideShow);
        AppMethodBeat.o(70437);
    }


    /**
     * Reads the number saved by setGarvoriaVersionCode. Like getFeatureVersionCode, it uses the
     * getInt overload without a default, so a missing key's value comes from PreferencesUtils.
     */
    public static int getGarvoriaVersionCode() {
        AppMethodBeat.i(70448);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9323, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70448);
            return num.intValue();
        }
        int intValue = PreferencesUtils.getInt(context, CONFIG_LAST_GARVORIA_DB);
        AppMethodBeat.o(70448);
        return intValue;
    }


    /**
     * Stores the version number as given under CONFIG_LAST_GARVORIA_DB.
     */
    public static void setGarvoriaVersionCode(int version) {
        AppMethodBeat.i(70447);
        if (PatchProxy.proxy(new Object[]{new Integer(version)}, null, changeQuickRedirect, true, 9322, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70447);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_LAST_GARVORIA_DB, version);
        AppMethodBeat.o(70447);
    }


    /**
     * Defaults to true until setIsFirstRefreshOrderList(false) is saved.
     */
    public static boolean getIsFirstRefreshOrderList() {
        AppMethodBeat.i(70463);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9338, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70463);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_FIRST_REFRESH_ORDER_LIST, true);
        AppMethodBeat.o(70463);
        return value;

    }


    /**
     * Writes CONFIG_FIRST_REFRESH_ORDER_LIST, replacing any earlier value.
     */
    public static void setIsFirstRefreshOrderList(boolean isFirstRefresh) {
        AppMethodBeat.i(70464);
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstRefresh ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9339, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70464);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_FIRST_REFRESH_ORDER_LIST, isFirstRefresh);
        AppMethodBeat.o(70464);
    }


    /**
     * Defaults to true. The getter keeps reporting that the policy dialog is needed until
     * setNeedShowPolicyDialog(false) is stored.
     */
    public static boolean getNeedShowPolicyDialog() {
        AppMethodBeat.i(70461);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9336, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70461);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_NEED_SHOW_POLICY_DIALOG, true);
        AppMethodBeat.o(70461);
        return value;

    }


    /**
     * Writes CONFIG_NEED_SHOW_POLICY_DIALOG. Storing true again makes the getter report the dialog
     * as needed again.
     */
    public static void setNeedShowPolicyDialog(boolean needShowPolicyDialog) {
        AppMethodBeat.i(70462);
        if (PatchProxy.proxy(new Object[]{new Byte(needShowPolicyDialog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9337, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70462);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_NEED_SHOW_POLICY_DIALOG, needShowPolicyDialog);
        AppMethodBeat.o(70462);
    }


    /**
     * Returns the last saved redeem code text, or the empty string when none was saved.
     */
    public static String getConfigLastRedeemCode() {
        AppMethodBeat.i(70459);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9334, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70459);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_LAST_REDEEM_CODE, "");
        AppMethodBeat.o(70459);
        return string2;
    }


    /**
     * Keeps only the latest code: each call overwrites CONFIG_LAST_REDEEM_CODE.
     */
    public static void setConfigLastRedeemCode(String redeemCode) {
        AppMethodBeat.i(70460);
        if (PatchProxy.proxy(new Object[]{redeemCode}, null, changeQuickRedirect, true, 9335, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70460);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_LAST_REDEEM_CODE, redeemCode);
        AppMethodBeat.o(70460);
    }


    /**
     * Empty string until setLastClipboardText stores something. Only one text is kept.
     */
    public static String getLastClipboardText() {
        AppMethodBeat.i(70457);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9332, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70457);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_LAST_CLIPBOARD_TEXT, "");
        AppMethodBeat.o(70457);
        return string2;
    }


    /**
     * Stores the text whole under CONFIG_LAST_CLIPBOARD_TEXT. No length limit or trimming is
     * applied here.
     */
    public static void setLastClipboardText(String clipboardText) {
        AppMethodBeat.i(70458);
        if (PatchProxy.proxy(new Object[]{clipboardText}, null, changeQuickRedirect, true, 9333, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70458);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_LAST_CLIPBOARD_TEXT, clipboardText);
        AppMethodBeat.o(70458);
    }

    /**
     * Defaults to false; it becomes true only after setHasShowOrderTopTag(true).
     */
    public static boolean getHasShowOrderTopTag() {
        AppMethodBeat.i(70465);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9340, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70465);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_ORDER_TOP_TAG, false);
        AppMethodBeat.o(70465);
        return value;

    }


    /**
     * Writes CONFIG_ORDER_TOP_TAG, which getHasShowOrderTopTag reads.
     */
    public static void setHasShowOrderTopTag(boolean hasShowOrderTopTag) {
        AppMethodBeat.i(70466);
        if (PatchProxy.proxy(new Object[]{new Byte(hasShowOrderTopTag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9341, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70466);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_ORDER_TOP_TAG, hasShowOrderTopTag);
        AppMethodBeat.o(70466);
    }


    /**
     * Defaults to false until setHasBonus(true) is saved under CONFIG_ACCOUNT_BONUS_TAG.
     */
    public static boolean getHasBonus() {
        AppMethodBeat.i(70467);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9342, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70467);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_ACCOUNT_BONUS_TAG, false);

        AppMethodBeat.o(70467);
        return value;
    }


    /**
     * Writes CONFIG_ACCOUNT_BONUS_TAG. The flag is shared by every caller, with no per-account
     * key.
     */
    public static void setHasBonus(boolean hasBonus) {
        AppMethodBeat.i(70468);
        if (PatchProxy.proxy(new Object[]{new Byte(hasBonus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9343, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70468);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_ACCOUNT_BONUS_TAG, hasBonus);
        AppMethodBeat.o(70468);
    }


    /**
     * Returned as an int, not a boolean, so the caller decides what each number means; it is 0
     * when never set.
     */
    public static int getFavoriteShowGuide() {
        AppMethodBeat.i(70469);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9344, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70469);
            return num.intValue();
        }
        int value = PreferencesUtils.getInt(context, FAVORITE_SHOW_GUIDE, 0);
        AppMethodBeat.o(70469);
        return value;

    }


    /**
     * Stores showGuide as given under FAVORITE_SHOW_GUIDE; no range check is applied.
     */
    public static void setFavoriteShowGuide(int showGuide) {
        AppMethodBeat.i(70470);
        if (PatchProxy.proxy(new Object[]{new Integer(showGuide)}, null, changeQuickRedirect, true, 9345, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70470);
            return;
        }
        PreferencesUtils.putInt(context, FAVORITE_SHOW_GUIDE, showGuide);
        AppMethodBeat.o(70470);
    }


    /**
     * Defaults to false until setHasShowFavouriteNew(true).
     */
    public static boolean getHasShowFavouriteNew() {
        AppMethodBeat.i(70471);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9346, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70471);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_FAVOURITE_NEW, false);
        AppMethodBeat.o(70471);
        return value;

    }


    /**
     * Writes CONFIG_FAVOURITE_NEW; getHasShowFavouriteNew reads that key back.
     */
    public static void setHasShowFavouriteNew(boolean hasShowFavouriteNew) {
        AppMethodBeat.i(70472);
        if (PatchProxy.proxy(new Object[]{new Byte(hasShowFavouriteNew ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9347, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70472);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_FAVOURITE_NEW, hasShowFavouriteNew);
        AppMethodBeat.o(70472);
    }


    /**
     * Defaults to false; it reads true after setHasShowAccountUserInfoPop(true).
     */
    public static boolean getHasShowAccountUserInfoPop() {
        AppMethodBeat.i(70473);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9348, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70473);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_ACCOUNT_USER_INFO_POP, false);
        AppMethodBeat.o(70473);
        return value;

    }


    /**
     * Writes CONFIG_ACCOUNT_USER_INFO_POP, overwriting the earlier flag.
     */
    public static void setHasShowAccountUserInfoPop(boolean hasShowAccountUserInfoPop) {
        AppMethodBeat.i(70474);
        if (PatchProxy.proxy(new Object[]{new Byte(hasShowAccountUserInfoPop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9349, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70474);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_ACCOUNT_USER_INFO_POP, hasShowAccountUserInfoPop);
        AppMethodBeat.o(70474);
    }


    /**
     * Falls back to the text {} rather than an empty string. A caller that parses the result as
     * JSON gets an empty object on first use instead of an error on empty input.
     */
    public static String getConfigUnionInfoItem() {
        AppMethodBeat.i(70475);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9350, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70475);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_UNION_INFO_ITEM, "{}");
        AppMethodBeat.o(70475);
        return string2;
    }


    /**
     * Stores the text unchanged. This method does not check it, so the {} fallback applies only
     * while nothing has been saved.
     */
    public static void setConfigUnionInfoItem(String unionInfoItem) {
        AppMethodBeat.i(70476);
        if (PatchProxy.proxy(new Object[]{unionInfoItem}, null, changeQuickRedirect, true, 9351, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70476);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_UNION_INFO_ITEM, unionInfoItem);
        AppMethodBeat.o(70476);
    }


    /**
     * Uses the getLong overload without a default, so the value for a missing key comes from
     * PreferencesUtils.
     */
    public static long getConfigUnionInfoTime() {
        AppMethodBeat.i(70477);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9352, new Class[0], Long.TYPE);
        if (result.isSupported) {
            Long l = (Long) result.result;
            AppMethodBeat.o(70477);
            // A patch result comes back as a boxed Long and is unboxed with longValue.
            return l.longValue();
        }
        long longValue = PreferencesUtils.getLong(context, CONFIG_UNION_INFO_TIME);
        AppMethodBeat.o(70477);
        return longValue;
    }


    /**
     * Stores the long as given. The time unit is whatever the caller uses, since nothing here
     * converts it.
     */
    public static void setConfigUnionInfoTime(long unionInfoTime) {
        AppMethodBeat.i(70478);
        if (PatchProxy.proxy(new Object[]{new Long(unionInfoTime)}, null, changeQuickRedirect, true, 9353, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70478);
            return;
        }
        PreferencesUtils.putLong(context, CONFIG_UNION_INFO_TIME, unionInfoTime);
        AppMethodBeat.o(70478);
    }


    /**
     * Returns the saved date text, or the empty string before any save.
     */
    public static String getPaymentInitDate() {
        AppMethodBeat.i(70479);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9354, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70479);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_PAYMENT_INIT_TIME, "");
        AppMethodBeat.o(70479);
        return string2;
    }


    /**
     * Overwrites CONFIG_PAYMENT_INIT_TIME with the given date text, unparsed.
     */
    public static void setPaymentInitDate(String date) {
        AppMethodBeat.i(70480);
        if (PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 9355, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70480);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_PAYMENT_INIT_TIME, date);
        AppMethodBeat.o(70480);
    }


    /**
     * Defaults to true until setFirstShowSouvenirTicket(false) is stored.
     */
    public static boolean getFirstShowSouvenirTicket() {
        AppMethodBeat.i(70481);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9356, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70481);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, FIRST_SHOW_SOUVENIR_TICKET, true);
        AppMethodBeat.o(70481);
        return value;

    }


    /**
     * Writes FIRST_SHOW_SOUVENIR_TICKET, the key the getter reads.
     */
    public static void setFirstShowSouvenirTicket(boolean firstShowSouvenirTicket) {
        AppMethodBeat.i(70482);
        if (PatchProxy.proxy(new Object[]{new Byte(firstShowSouvenirTicket ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9357, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70482);
            return;
        }
        PreferencesUtils.putBoolean(context, FIRST_SHOW_SOUVENIR_TICKET, firstShowSouvenirTicket);
        AppMethodBeat.o(70482);
    }


    /**
     * Reads CONFIG_CHANGE_OUTBOUND_TAG as an int with a default of 0. Any counting is the caller's
     * read, add and setChangeTagCount cycle.
     */
    public static int getChangeTagCount() {
        AppMethodBeat.i(70483);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9358, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70483);
            return num.intValue();
        }
        int value = PreferencesUtils.getInt(context, CONFIG_CHANGE_OUTBOUND_TAG, 0);
        AppMethodBeat.o(70483);
        return value;

    }


    /**
     * Replaces the stored count with tagCount; there is no bound or increment here.
     */
    public static void setChangeTagCount(int tagCount) {
        AppMethodBeat.i(70484);
        if (PatchProxy.proxy(new Object[]{new Integer(tagCount)}, null, changeQuickRedirect, true, 9359, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70484);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_CHANGE_OUTBOUND_TAG, tagCount);
        AppMethodBeat.o(70484);
    }


    /**
     * Defaults to false until setCanShowFlight(true).
     */
    public static boolean getCanShowFlight() {
        AppMethodBeat.i(70486);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9361, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70486);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_CAN_SHOW_FLIGHT, false);
        AppMethodBeat.o(70486);
        return value;

    }


    /**
     * Writes CONFIG_CAN_SHOW_FLIGHT only; the search list flag is stored separately.
     */
    public static void setCanShowFlight(boolean canShowFlight) {
        AppMethodBeat.i(70485);
        if (PatchProxy.proxy(new Object[]{new Byte(canShowFlight ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9360, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70485);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_CAN_SHOW_FLIGHT, canShowFlight);
        AppMethodBeat.o(70485);
    }


    /**
     * Defaults to false and is independent of getCanShowFlight: each reads its own key.
     */
    public static boolean getCanShowFlightSearchList() {
        AppMethodBeat.i(70488);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9363, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70488);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_CAN_SHOW_FLIGHT_SEARCH_LIST, false);
        AppMethodBeat.o(70488);
        return value;

    }


    /**
     * Despite the parameter name, this writes CONFIG_CAN_SHOW_FLIGHT_SEARCH_LIST, not
     * CONFIG_CAN_SHOW_FLIGHT.
     */
    public static void setCanShowFlightSearchList(boolean canShowFlight) {
        AppMethodBeat.i(70487);
        if (PatchProxy.proxy(new Object[]{new Byte(canShowFlight ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9362, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70487);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_CAN_SHOW_FLIGHT_SEARCH_LIST, canShowFlight);
        AppMethodBeat.o(70487);
    }


    /**
     * Defaults to false until setCanShowTPCard(true).
     */
    public static boolean getCanShowTPCard() {
        AppMethodBeat.i(70490);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9365, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70490);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_CAN_SHOW_TP_CARD, false);
        AppMethodBeat.o(70490);
        return value;

    }


    /**
     * Writes the same CONFIG_CAN_SHOW_TP_CARD key the getter reads, so the two stay in step.
     */
    public static void setCanShowTPCard(boolean canShowTPCard) {
        AppMethodBeat.i(70489);
        if (PatchProxy.proxy(new Object[]{new Byte(canShowTPCard ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9364, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70489);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_CAN_SHOW_TP_CARD, canShowTPCard);
        AppMethodBeat.o(70489);
    }


    /**
     * Defaults to false until setCanShowSeason(true) is saved.
     */
    public static boolean getCanShowSeason() {
        AppMethodBeat.i(70492);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9367, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70492);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_CAN_SHOW_SEASON, false);
        AppMethodBeat.o(70492);
        return value;

    }


    /**
     * Writes CONFIG_CAN_SHOW_SEASON, overwriting any earlier value.
     */
    public static void setCanShowSeason(boolean canShowSeason) {
        AppMethodBeat.i(70491);
        if (PatchProxy.proxy(new Object[]{new Byte(canShowSeason ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9366, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70491);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_CAN_SHOW_SEASON, canShowSeason);
        AppMethodBeat.o(70491);
    }


    /**
     * The fallback is null, not the empty string used by most text getters here, so callers must
     * handle null before using the result.
     */
    public static String getEUTrainCloseTime() {
        AppMethodBeat.i(70502);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9377, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70502);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_EUTRAIN_CLOSE_TIME_TAG, null);
        AppMethodBeat.o(70502);
        return string2;
    }


    /**
     * When the EU list's voucher push view was last closed; null when never.
     */
    public static String getEUPopupCloseTime() {
        // Goes straight to PreferencesUtils. No PatchProxy check or AppMethodBeat bracket runs
        // first, unlike its neighbours.
        return PreferencesUtils.getString(context, CONFIG_EU_POPUP_CLOSE_TIME_TAG, null);
    }

    /**
     * Pairs with getEUPopupCloseTime. Like that getter, it writes directly with no PatchProxy
     * check or AppMethodBeat bracket.
     */
    public static void setEUPopupCloseTime(String timeStr) {
        PreferencesUtils.putString(context, CONFIG_EU_POPUP_CLOSE_TIME_TAG, timeStr);
    }

    /**
     * Stores timeStr under CONFIG_EUTRAIN_CLOSE_TIME_TAG. Until it is first called,
     * getEUTrainCloseTime returns null.
     */
    public static void setEUTrainCloseTime(String timeStr) {
        AppMethodBeat.i(70501);
        if (PatchProxy.proxy(new Object[]{timeStr}, null, changeQuickRedirect, true, 9376, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70501);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_EUTRAIN_CLOSE_TIME_TAG, timeStr);
        AppMethodBeat.o(70501);
    }


    /**
     * Defaults to false until setHasResetEUPassenger(true) is stored.
     */
    public static boolean getHasResetEUPassenger() {
        AppMethodBeat.i(70500);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9375, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70500);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_RESET_EU_PASSENGER, false);

        AppMethodBeat.o(70500);
        return value;
    }


    /**
     * Writes CONFIG_RESET_EU_PASSENGER. Storing false returns the getter to its default answer.
     */
    public static void setHasResetEUPassenger(boolean hasResetEUPassenger) {
        AppMethodBeat.i(70499);
        if (PatchProxy.proxy(new Object[]{new Byte(hasResetEUPassenger ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9374, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70499);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_RESET_EU_PASSENGER, hasResetEUPassenger);
        AppMethodBeat.o(70499);
    }


    /**
     * Defaults to false; it becomes true after setHasShowAccountGuide(true).
     */
    public static boolean getHasShowAccountGuide() {
        AppMethodBeat.i(70498);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9373, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70498);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_ACCOUNT_GUIDE, false);
        AppMethodBeat.o(70498);
        return value;

    }


    /**
     * Writes CONFIG_ACCOUNT_GUIDE, the key getHasShowAccountGuide reads.
     */
    public static void setHasShowAccountGuide(boolean hasShowAccountGuide) {
        AppMethodBeat.i(70497);
        if (PatchProxy.proxy(new Object[]{new Byte(hasShowAccountGuide ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9372, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70497);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_ACCOUNT_GUIDE, hasShowAccountGuide);
        AppMethodBeat.o(70497);
    }

    /**
     * Writes CONFIG_DIALOG_IS_COMMENT. The split variant uses a different key string, so the two
     * flags change independently.
     */
    public static void setLocalIsComment(boolean flag) {
        AppMethodBeat.i(70358);
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9233, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70358);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_DIALOG_IS_COMMENT, flag);
        AppMethodBeat.o(70358);
    }

    /**
     * Replaces the stored count. To count one more payment, a caller reads getLocalPaySucCount,
     * adds one and passes the sum here, e.g. 4 becomes 5.
     */
    public static void setLocalPaySucCount(int count) {
        AppMethodBeat.i(70360);
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 9235, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70360);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_PAYSUC_COUNT, count);
        AppMethodBeat.o(70360);
    }

    /**
     * Defaults to false until setLocalIsComment(true).
     */
    public static boolean getLocalIsComment() {
        AppMethodBeat.i(70359);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9234, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70359);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_DIALOG_IS_COMMENT, false);
        AppMethodBeat.o(70359);
        return value;

    }

    /**
     * Returns 0 when setLocalPaySucCount has never run.
     */
    public static int getLocalPaySucCount() {
        AppMethodBeat.i(70361);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9236, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70361);
            return num.intValue();
        }
        int intValue = PreferencesUtils.getInt(context, CONFIG_PAYSUC_COUNT, 0);
        AppMethodBeat.o(70361);
        return intValue;

    }

    /**
     * Writes CONFIG_DIALOG_IS_COMMENT_SPLIT, so this flag is kept apart from the one
     * setLocalIsComment saves.
     */
    public static void setSplitLocalIsComment(boolean flag) {
        AppMethodBeat.i(70362);
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9237, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70362);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_DIALOG_IS_COMMENT_SPLIT, flag);
        AppMethodBeat.o(70362);
    }

    /**
     * Defaults to false and reads only the split key.
     */
    public static boolean getSplitLocalIsComment() {
        AppMethodBeat.i(70363);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9238, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70363);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_DIALOG_IS_COMMENT_SPLIT, false);
        AppMethodBeat.o(70363);
        return value;

    }

    /**
     * Stores count under CONFIG_PAYSUC_COUNT_SPLIT, a counter separate from CONFIG_PAYSUC_COUNT.
     */
    public static void setSplitLocalPaySucCount(int count) {
        AppMethodBeat.i(70364);
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 9239, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70364);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_PAYSUC_COUNT_SPLIT, count);
        AppMethodBeat.o(70364);
    }

    /**
     * Returns 0 before any save. It does not reflect setLocalPaySucCount, which uses another key.
     */
    public static int getSplitLocalPaySucCount() {
        AppMethodBeat.i(70365);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9240, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70365);
            return num.intValue();
        }
        int intValue = PreferencesUtils.getInt(context, CONFIG_PAYSUC_COUNT_SPLIT, 0);
        AppMethodBeat.o(70365);
        return intValue;

    }

    /**
     * Returns the stored times counter, or 0 before any save. It is kept under a different key
     * from the time text that getAidsidEventTime returns.
     */
    public static int getAidsidEventTimes() {
        AppMethodBeat.i(70395);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9270, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70395);
            return num.intValue();
        }
        int intValue = PreferencesUtils.getInt(context, CONFIG_AIDSID_EVENT_TIMES_TAG, 0);
        AppMethodBeat.o(70395);
        return intValue;

    }

    /**
     * Replaces the counter only. The stored time text is left untouched, so resetting both needs
     * both setters.
     */
    public static void setAidsidEventTimes(int times) {
        AppMethodBeat.i(70394);
        if (PatchProxy.proxy(new Object[]{new Integer(times)}, null, changeQuickRedirect, true, 9269, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70394);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_AIDSID_EVENT_TIMES_TAG, times);
        AppMethodBeat.o(70394);
    }

    /**
     * Returns the saved time text, or the empty string when never set.
     */
    public static String getAidsidEventTime() {
        AppMethodBeat.i(70393);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9268, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70393);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_AIDSID_EVENT_TAG, "");
        AppMethodBeat.o(70393);
        return string2;
    }

    /**
     * Overwrites the time text under CONFIG_AIDSID_EVENT_TAG; the counter is unaffected.
     */
    public static void setAidsidEventTime(String time) {
        AppMethodBeat.i(70392);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9267, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70392);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_AIDSID_EVENT_TAG, time);
        AppMethodBeat.o(70392);
    }

    /**
     * Returns the lucky box counter, or 0 before any save. The counter is separate from the time
     * text under CONFIG_EVENT_LUCKY_BOX_TAG.
     */
    public static int getLuckyBoxEventCount() {
        AppMethodBeat.i(70399);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9274, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            Integer num = (Integer) result.result;
            AppMethodBeat.o(70399);
            return num.intValue();
        }
        int intValue = PreferencesUtils.getInt(context, CONFIG_EVENT_LUCKY_BOX_COUNT, 0);
        AppMethodBeat.o(70399);
        return intValue;

    }

    /**
     * Replaces the counter outright; there is no bound check.
     */
    public static void setLuckyBoxEventCount(int count) {
        AppMethodBeat.i(70398);
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 9273, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70398);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_EVENT_LUCKY_BOX_COUNT, count);
        AppMethodBeat.o(70398);
    }

    /**
     * Returns the lucky box time text, or the empty string.
     */
    public static String getLuckyBoxEventTime() {
        AppMethodBeat.i(70397);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9272, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70397);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_EVENT_LUCKY_BOX_TAG, "");
        AppMethodBeat.o(70397);
        return string2;
    }

    /**
     * Stores the time text. It does not reset the lucky box counter.
     */
    public static void setLuckyBoxEventTime(String time) {
        AppMethodBeat.i(70396);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9271, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70396);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_EVENT_LUCKY_BOX_TAG, time);
        AppMethodBeat.o(70396);
    }

    /**
     * Reads CONFIG_INDEX_EVENT_REGISTER_DIALOG_TIME, whatever the method name suggests, with the
     * empty string as fallback.
     */
    public static String getCouponEventTime() {
        AppMethodBeat.i(70385);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9260, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70385);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_INDEX_EVENT_REGISTER_DIALOG_TIME, "");
        AppMethodBeat.o(70385);
        return string2;
    }

    /**
     * Writes the same CONFIG_INDEX_EVENT_REGISTER_DIALOG_TIME key that getCouponEventTime reads.
     */
    public static void setCouponEventTime(String time) {
        AppMethodBeat.i(70384);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9259, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70384);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_INDEX_EVENT_REGISTER_DIALOG_TIME, time);
        AppMethodBeat.o(70384);
    }

    /**
     * Takes no argument and always stores true. No method here writes false under
     * CONFIG_DISCOUNT_TAG, so once this runs getDiscountTag returns true from then on.
     */
    public static void setDiscountTag() {
        AppMethodBeat.i(70370);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9245, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70370);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_DISCOUNT_TAG, true);
        AppMethodBeat.o(70370);
    }

    /**
     * Defaults to false, meaning setDiscountTag has not run yet.
     */
    public static boolean getDiscountTag() {
        AppMethodBeat.i(70371);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9246, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70371);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_DISCOUNT_TAG, false);
        AppMethodBeat.o(70371);
        return value;

    }

    /**
     * Writes CONFIG_DIALOG_SHARE_SPLIT, which is separate from the split comment keys.
     */
    public static void setSplitLocalShare(boolean flag) {
        AppMethodBeat.i(70372);
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9247, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70372);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_DIALOG_SHARE_SPLIT, flag);
        AppMethodBeat.o(70372);
    }

    /**
     * Defaults to false until setSplitLocalShare(true).
     */
    public static boolean getSplitLocalShare() {
        AppMethodBeat.i(70373);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9248, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70373);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_DIALOG_SHARE_SPLIT, false);
        AppMethodBeat.o(70373);
        return value;

    }

    /**
     * Stores the version text as given; no format check is applied.
     */
    public static void setLastestVersion(String version) {
        AppMethodBeat.i(70368);
        if (PatchProxy.proxy(new Object[]{version}, null, changeQuickRedirect, true, 9243, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70368);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_LATESTVERSION, version);
        AppMethodBeat.o(70368);
    }

    /**
     * Falls back to the text "0" rather than the empty string. A never-set value therefore parses
     * as the number 0, e.g. Integer.parseInt gives 0 instead of throwing.
     */
    public static String getLastestVersion() {
        AppMethodBeat.i(70369);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9244, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70369);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_LATESTVERSION, "0");
        AppMethodBeat.o(70369);
        return string2;
    }

    /**
     * Returns the weekly event time text, or the empty string before any save.
     */
    public static String getWeeklyEventTime() {
        AppMethodBeat.i(70391);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9266, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70391);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_WEEKLY_EVENT_TAG, "");
        AppMethodBeat.o(70391);
        return string2;
    }

    /**
     * Overwrites CONFIG_WEEKLY_EVENT_TAG with the given text.
     */
    public static void setWeeklyEventTime(String time) {
        AppMethodBeat.i(70390);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9265, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70390);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_WEEKLY_EVENT_TAG, time);
        AppMethodBeat.o(70390);
    }

    /**
     * Returns the common event time text, or the empty string.
     */
    public static String getCommonEventTime() {
        AppMethodBeat.i(70389);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9264, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70389);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_EVENT_COMMON_TAG, "");
        AppMethodBeat.o(70389);
        return string2;
    }

    /**
     * Stores commonEventTime under CONFIG_EVENT_COMMON_TAG, replacing the earlier text.
     */
    public static void setCommonEventTime(String commonEventTime) {
        AppMethodBeat.i(70388);
        if (PatchProxy.proxy(new Object[]{commonEventTime}, null, changeQuickRedirect, true, 9263, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70388);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_EVENT_COMMON_TAG, commonEventTime);
        AppMethodBeat.o(70388);
    }

    /**
     * The fallback is null, so a caller can tell "never saved" apart from a saved empty string.
     */
    public static String getEventTag() {
        AppMethodBeat.i(70387);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9262, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70387);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_EVENT_TAG, null);
        AppMethodBeat.o(70387);
        return string2;
    }

    /**
     * Whatever the parameter is called, the text goes under CONFIG_EVENT_TAG and is returned by
     * getEventTag.
     */
    public static void setEventTag(String time) {
        AppMethodBeat.i(70386);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9261, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70386);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_EVENT_TAG, time);
        AppMethodBeat.o(70386);
    }

    /**
     * Uses the caller's key as the preference name itself and only ever stores true. A key equal
     * to one of this class's constant strings would overwrite that setting.
     */
    public static void setCalendarEventFlag(String key) {
        AppMethodBeat.i(70366);
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 9241, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70366);
            return;
        }
        // No method here stores false under a caller key, so a flag once set stays true.
        PreferencesUtils.putBoolean(context, key, true);
        AppMethodBeat.o(70366);
    }

    /**
     * Returns false for any key never passed to setCalendarEventFlag. The same key string must be
     * used on both sides.
     */
    public static boolean getCalendarEventFlag(String key) {
        AppMethodBeat.i(70367);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 9242, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70367);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, key, false);
        AppMethodBeat.o(70367);
        return value;

    }

    /**
     * Defaults to false until setHasClickCommentClose(true).
     */
    public static boolean getHasClickCommentClose() {
        AppMethodBeat.i(70454);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9329, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70454);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK, false);

        AppMethodBeat.o(70454);
        return value;
    }

    /**
     * Only the flag is written. The close version text is a separate key, so a caller wanting both
     * must also call setCommentClickCloseVersion.
     */
    public static void setHasClickCommentClose(boolean hasClickCommentClose) {
        AppMethodBeat.i(70453);
        if (PatchProxy.proxy(new Object[]{new Byte(hasClickCommentClose ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9328, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70453);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK, hasClickCommentClose);
        AppMethodBeat.o(70453);
    }

    /**
     * Returns the saved version text, or the empty string.
     */
    public static String getCommentClickCloseVersion() {
        AppMethodBeat.i(70455);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9330, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70455);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION, "");
        AppMethodBeat.o(70455);
        return string2;
    }

    /**
     * Stores the version text under CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION; the close flag
     * is unaffected.
     */
    public static void setCommentClickCloseVersion(String version) {
        AppMethodBeat.i(70456);
        if (PatchProxy.proxy(new Object[]{version}, null, changeQuickRedirect, true, 9331, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70456);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION, version);
        AppMethodBeat.o(70456);
    }

    /**
     * Stores infoStr unchanged, with no parsing, under CONFIG_PAYCOMPLETED_COMMENT_INFO.
     */
    public static void setCommentInfo(String infoStr) {
        AppMethodBeat.i(70452);
        if (PatchProxy.proxy(new Object[]{infoStr}, null, changeQuickRedirect, true, 9327, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70452);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_PAYCOMPLETED_COMMENT_INFO, infoStr);
        AppMethodBeat.o(70452);
    }

    /**
     * Returns the stored info text, or the empty string when nothing was saved.
     */
    public static String getCommentInfo() {
        AppMethodBeat.i(70451);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9326, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70451);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_PAYCOMPLETED_COMMENT_INFO, "");
        AppMethodBeat.o(70451);
        return string2;
    }

    /**
     * Defaults to false until setHasShowOrderListGuide(true).
     */
    public static boolean getHasShowOrderListGuide() {
        AppMethodBeat.i(70450);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9325, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70450);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_ORDER_LIST_GUIDE, false);
        AppMethodBeat.o(70450);
        return value;

    }

    /**
     * Writes CONFIG_ORDER_LIST_GUIDE, the key read by getHasShowOrderListGuide.
     */
    public static void setHasShowOrderListGuide(boolean hasShowOrderListGuide) {
        AppMethodBeat.i(70449);
        if (PatchProxy.proxy(new Object[]{new Byte(hasShowOrderListGuide ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9324, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70449);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_ORDER_LIST_GUIDE, hasShowOrderListGuide);
        AppMethodBeat.o(70449);
    }

    /**
     * Returns the saved show time text, or the empty string before any save.
     */
    public static String getHomeEUNewCustomerGetVoucherDialogShowTime() {
        AppMethodBeat.i(70504);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9379, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70504);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_HOME_EU_NEWCUSTOMER_SHOW_TIME_TAG, "");
        AppMethodBeat.o(70504);
        return string2;
    }

    /**
     * Overwrites CONFIG_HOME_EU_NEWCUSTOMER_SHOW_TIME_TAG with the given text.
     */
    public static void setHomeEUNewCustomerGetVoucherDialogShowTime(String time) {
        AppMethodBeat.i(70503);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9378, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70503);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_HOME_EU_NEWCUSTOMER_SHOW_TIME_TAG, time);
        AppMethodBeat.o(70503);
    }

    /**
     * The fallback is null, so an unsaved banner list can be told apart from a saved empty string.
     * Callers must check for null before parsing.
     */
    public static String getBannerListJson() {
        AppMethodBeat.i(70417);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9292, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70417);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_BANNER_TAG, null);
        AppMethodBeat.o(70417);
        return string2;
    }

    /**
     * Stores bannerJson as raw text. Nothing here checks that it is valid JSON.
     */
    public static void setBannerListJson(String bannerJson) {
        AppMethodBeat.i(70416);
        if (PatchProxy.proxy(new Object[]{bannerJson}, null, changeQuickRedirect, true, 9291, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70416);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_BANNER_TAG, bannerJson);
        AppMethodBeat.o(70416);
    }

    /**
     * Returns the bind order dialog time text, or the empty string.
     */
    public static String getBindOrderDialogTime() {
        AppMethodBeat.i(70402);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9277, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70402);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_BIND_ORDER_TIME_TAG, "");
        AppMethodBeat.o(70402);
        return string2;
    }

    /**
     * Replaces the stored time text under CONFIG_BIND_ORDER_TIME_TAG.
     */
    public static void setBindOrderDialogTime(String time) {
        AppMethodBeat.i(70403);
        if (PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 9278, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70403);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_BIND_ORDER_TIME_TAG, time);
        AppMethodBeat.o(70403);
    }

    /**
     * Returns 0L when never saved. The unit is whatever the caller of setFirstOrderDialogTime
     * used.
     */
    public static long getFirstOrderDialogTime() {
        AppMethodBeat.i(70404);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9279, new Class[0], Long.TYPE);
        if (result.isSupported) {
            Long l = (Long) result.result;
            AppMethodBeat.o(70404);
            return l.longValue();
        }
        long longValue = PreferencesUtils.getLong(context, CONFIG_FIRST_ORDER_TIME_TAG, 0L);
        AppMethodBeat.o(70404);
        return longValue;
    }

    /**
     * Stores the long as given; the value is boxed as Long only for the PatchProxy argument array.
     */
    public static void setFirstOrderDialogTime(long time) {
        AppMethodBeat.i(70405);
        if (PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 9280, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70405);
            return;
        }
        PreferencesUtils.putLong(context, CONFIG_FIRST_ORDER_TIME_TAG, time);
        AppMethodBeat.o(70405);
    }

    /**
     * Returns 0L until setSplitDialogTime stores a value.
     */
    public static long getSplitDialogTime() {
        AppMethodBeat.i(70406);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9281, new Class[0], Long.TYPE);
        if (result.isSupported) {
            Long l = (Long) result.result;
            AppMethodBeat.o(70406);
            return l.longValue();
        }
        long longValue = PreferencesUtils.getLong(context, CONFIG_SPLIT_DIALOG_TIME_TAG, 0L);
        AppMethodBeat.o(70406);
        return longValue;
    }

    /**
     * Overwrites CONFIG_SPLIT_DIALOG_TIME_TAG with the given time.
     */
    public static void setSplitDialogTime(long time) {
        AppMethodBeat.i(70407);
        if (PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 9282, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70407);
            return;
        }
        PreferencesUtils.putLong(context, CONFIG_SPLIT_DIALOG_TIME_TAG, time);
        AppMethodBeat.o(70407);
    }

    /**
     * Defaults to true. It also serves as the fallback for getDiscountPushConfig and
     * getTipsPushConfig when their own keys were never written.
     */
    public static boolean getPushToggle() {
        AppMethodBeat.i(70409);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9284, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70409);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_PUSH_TOGGLE_TAG, true);
        AppMethodBeat.o(70409);
        return value;

    }

    /**
     * Changing this also changes what the discount and tips getters return for any auth key never
     * written on its own.
     */
    public static void setPushToggle(boolean isOpen) {
        AppMethodBeat.i(70408);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9283, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70408);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_PUSH_TOGGLE_TAG, isOpen);
        AppMethodBeat.o(70408);
    }

    public static boolean getDiscountPushConfig() {
        AppMethodBeat.i(70410);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9285, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70410);
            return bool;
        }
        // The key is the constant followed by the auth text, so each distinct auth string gets its
        // own entry; e.g. an auth of "u1" gives config_push_toggle_discountu1.
        String str = CONFIG_PUSH_TOGGLE_DISCOUNT + SharePreUtils.newInstance().getAuth();
        // Falls back to getPushToggle(), which makes its own PatchProxy check and AppMethodBeat
        // bracket nested inside this one. The default is therefore the master toggle, itself true
        // until set.
        boolean value = PreferencesUtils.getBoolean(context, str, getPushToggle());
        AppMethodBeat.o(70410);
        return value;
    }

    public static void setDiscountPushConfig(boolean isOpen) {
        AppMethodBeat.i(70411);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9286, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70411);
            return;
        }
        // The key must be built exactly as in getDiscountPushConfig. A value saved while getAuth
        // returns one string is not seen once it returns another.
        String str = CONFIG_PUSH_TOGGLE_DISCOUNT + SharePreUtils.newInstance().getAuth();
        PreferencesUtils.putBoolean(context, str, isOpen);
        AppMethodBeat.o(70411);
    }

    public static boolean getTipsPushConfig() {
        AppMethodBeat.i(70412);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9287, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70412);
            return bool;
        }
        // Same key scheme as the discount setting, but with CONFIG_PUSH_TOGGLE_TIPS as the prefix,
        // so the two settings stay independent for one auth.
        String str = CONFIG_PUSH_TOGGLE_TIPS + SharePreUtils.newInstance().getAuth();
        // An unsaved tips setting follows the master push toggle through getPushToggle().
        boolean value = PreferencesUtils.getBoolean(context, str, getPushToggle());
        AppMethodBeat.o(70412);
        return value;
    }

    public static void setTipsPushConfig(boolean isOpen) {
        AppMethodBeat.i(70413);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9288, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70413);
            return;
        }
        // Builds the key from the current auth text at call time, pairing with getTipsPushConfig
        // only while that text is unchanged.
        String str = CONFIG_PUSH_TOGGLE_TIPS + SharePreUtils.newInstance().getAuth();
        PreferencesUtils.putBoolean(context, str, isOpen);
        AppMethodBeat.o(70413);
    }

    /**
     * Defaults to false, unlike the push toggle's default of true.
     */
    public static boolean getSubscribeToggle() {
        AppMethodBeat.i(70415);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9290, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70415);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_SUBSCRIBE_TOGGLE_TAG, false);
        AppMethodBeat.o(70415);
        return value;

    }

    /**
     * Writes CONFIG_SUBSCRIBE_TOGGLE_TAG; it does not affect the push toggle keys.
     */
    public static void setSubscribeToggle(boolean isOpen) {
        AppMethodBeat.i(70414);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9289, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70414);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_SUBSCRIBE_TOGGLE_TAG, isOpen);
        AppMethodBeat.o(70414);
    }

    /**
     * Returns the saved time text, or the empty string when never set.
     */
    public static String getExpiredDialogTime() {
        AppMethodBeat.i(70400);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9275, new Class[0], String.class);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(70400);
            return string;
        }
        String string2 = PreferencesUtils.getString(context, CONFIG_EXPIRED_DIALOG_TIME_TAG, "");
        AppMethodBeat.o(70400);
        return string2;
    }

    /**
     * Stores currentTime unchanged under CONFIG_EXPIRED_DIALOG_TIME_TAG.
     */
    public static void setExpiredDialogTime(String currentTime) {
        AppMethodBeat.i(70401);
        if (PatchProxy.proxy(new Object[]{currentTime}, null, changeQuickRedirect, true, 9276, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70401);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_EXPIRED_DIALOG_TIME_TAG, currentTime);
        AppMethodBeat.o(70401);
    }

    /**
     * Defaults to false until setHasShowHomeAgeTip(true).
     */
    public static boolean getHasShowHomeAgeTip() {
        AppMethodBeat.i(70511);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9386, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70511);
            return bool;
        }
        boolean value = PreferencesUtils.getBoolean(context, CONFIG_HOME_AGE_TIP, false);
        AppMethodBeat.o(70511);
        return value;

    }


    /**
     * Despite the parameter name, this writes CONFIG_HOME_AGE_TIP and has no effect on the
     * favourite flag.
     */
    public static void setHasShowHomeAgeTip(boolean hasShowFavouriteNew) {
        AppMethodBeat.i(70512);
        if (PatchProxy.proxy(new Object[]{new Byte(hasShowFavouriteNew ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9387, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70512);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_HOME_AGE_TIP, hasShowFavouriteNew);
        AppMethodBeat.o(70512);
    }

    /**
     * get list of Search Tags in Home
     *
     * @return list of Search Tags
     */
    public static List<TPHomeSearchTagModel> getHomeSearchTags() {
        AppMethodBeat.i(70508);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9383, new Class[0], List.class);
        if (result.isSupported) {
            List<TPHomeSearchTagModel> list = (List) result.result;
            AppMethodBeat.o(70508);
            return list;
        }

        // Starts from a new empty list. A missing value, an empty string and a failed parse all
        // return an empty, modifiable list rather than null.
        List<TPHomeSearchTagModel> newList = new ArrayList<>();
        String json = PreferencesUtils.getString(context, CONFIG_HOME_SEARCH_TAG, "");
        if (!CommonUtils.isEmptyOrNull(json)) {
            try {
                // The anonymous TypeToken subclass carries the full List of TPHomeSearchTagModel
                // type, so Gson builds model objects rather than generic maps.
                newList = new Gson().fromJson(json, new TypeToken<List<TPHomeSearchTagModel>>() {
                }.getType());
            } catch (Exception e) {
                // Bad stored JSON is only printed; the empty list created above is what the method
                // returns.
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(70508);
        return newList;
    }

    /**
     * save home search Tag List json
     *
     * @param list TPHomeSearchTagModel list
     */
    public static void setHomeSearchTags(List<TPHomeSearchTagModel> list) {
        AppMethodBeat.i(70507);
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 9382, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70507);
            return;
        }
        // Stays empty when list is null or serialization throws. An empty result skips the write
        // below, leaving the previously saved tags in place.
        String json = "";
        try {
            if (list != null) {
                json = new Gson().toJson(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list serializes to [], which is not empty, so it is saved, and later reads
        // return an empty list.
        if (!CommonUtils.isEmptyOrNull(json)) {
            PreferencesUtils.putString(context, CONFIG_HOME_SEARCH_TAG, json);
        }
        AppMethodBeat.o(70507);
    }

    /**
     * check is app version first launch
     *
     * @return boolean
     */
    public static boolean isVersionFirstLaunch() {
        AppMethodBeat.i(70495);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9370, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            Boolean bool = (Boolean) result.result;
            AppMethodBeat.o(70495);
            return bool;
        }
        // The key is the app version name itself, so each version gets its own flag. It stays true
        // until setVersionFirstLaunch(false) runs under that same name, and a different version
        // name starts true again.
        String lastVersionCode = TPEnvConfig.getAppVersionName();
        boolean value = PreferencesUtils.getBoolean(context, lastVersionCode, true);
        AppMethodBeat.o(70495);
        return value;
    }

    /**
     * set app version first launch true or false
     *
     * @param value first set value
     */
    public static void setVersionFirstLaunch(boolean value) {
        AppMethodBeat.i(70496);
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9371, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70496);
            return;
        }
        // Must take its key from the same source as isVersionFirstLaunch. The name is used raw, so
        // it shares one key space with the constant keys above.
        String lastVersionCode = TPEnvConfig.getAppVersionName();
        PreferencesUtils.putBoolean(context, lastVersionCode, value);
        AppMethodBeat.o(70496);
    }


}

/*
 * Stores app settings, one-time flags, counters, time strings and JSON text as key-value
 * preferences through PreferencesUtils, each under one of the string key constants below. Every
 * public static method first asks ASMUtils.getInterface for a replacement registered under this
 * class's identifier and the method's own index. When one is returned, the call is forwarded
 * through accessFunc with the arguments boxed in an Object array, and the local body is skipped.
 * Otherwise setters write and getters read the named key, using the application context captured
 * when the class loads. A getter and its setter are linked only by the key string they share, so a
 * read returns the last value written to that key, or the getter's default argument.
 */
package com.eltatro.train.utils;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;

/**
 * All members are static, so callers use the class methods directly; the private getInstance is
 * the only place an instance is built.
 */
public class LocalStoreUtils {
    /**
     * Class initialization runs this once, on the first use of any member. If
     * PalApplication.getInstance() returned null at that moment, the class would fail to
     * initialize with ExceptionInInitializerError. The application context is held rather than any
     * shorter-lived context.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();
    /**
     * Filled lazily by getInstance and null until that method runs its local path.
     */
    private static LocalStoreUtils mLocalStoreUtils;
    /**
     * Each key string is the identity of its stored value: a value written under one spelling is
     * not found under another. Editing any of these literals, including this one's spelling,
     * leaves values stored earlier unread.
     */
    private static final String CONFIG_LATESTVERSION = "config_lastestversion";
    /**
     * The literal contains escaped non-ASCII characters. Retyping it in plain ASCII would name a
     * different preference entry.
     */
    private static final String CONFIG_TICKET_OPINION_PREFERENCE = "config_ticket_\uff4fpinion\uff3fpreference";
    private static final String CONFIG_FEATURE_VERSION_CODE = "config_feature_version_code";
    private static final String CONFIG_INDEX_EVENT_REGISTER_DIALOG_COUNT = "config_index_event_register_dialog_count";
    /**
     * The keys from here through CONFIG_UPCOMING_CLOSE are static but not final. Assigning one at
     * runtime redirects every later read and write that uses it.
     */
    private static String CONFIG_PAYSUC_COUNT = "config_dialog_paysuc_count";
    private static String CONFIG_DIALOG_SHOW_COMMENT = "config_dialog_comment";
    private static String CONFIG_DIALOG_IS_COMMENT = "config_dialog_is_comment";
    /**
     * setSplitLocalPaySucCount and getSplitLocalPaySucCount store their int under this string;
     * only the string, not the constant's name, is the stored key.
     */
    private static String CONFIG_PAYSUC_COUNT_SPLIT = "split_config_dialog_not_comment";
    /**
     * This constant and CONFIG_DIALOG_IS_COMMENT_SPLIT hold the same string, so both address a
     * single stored entry.
     */
    private static String CONFIG_DIALOG__SHOW_COMMENT_SPLIT = "split_config_dialog_comment";
    private static String CONFIG_DIALOG_IS_COMMENT_SPLIT = "split_config_dialog_comment";
    /**
     * Used by setSplitLocalShare and getSplitLocalShare; a read of an unset key returns false.
     */
    private static String CONFIG_DIALOG_SHARE_SPLIT = "split_config_dialog_share";
    private static String CONFIG_ORDER_LIST_GUIDE = "config_order_list_guide";
    private static String CONFIG_PAYCOMPLETED_COMMENT_INFO = "config_paycompleted_comment_info"; //评论内容的json格式
    private static String CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK = "config_paycompleted_comment_closeclick"; //评论是否关闭
    private static String CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION = "config_paycompleted_comment_closeclick_version"; //评论关闭时所在的app版本
    /**
     * Its getter has a fixed default shaped like a date-time, so the first read returns such a
     * string rather than an empty one.
     */
    private static String CONFIG_UPCOMING_CLOSE = "config_upcoming_close"; //last countDown close
    private static final String CONFIG_DISCOUNT_TAG = "config_discount_tag";
    private static final String CONFIG_UK_SERVICE_NUMBER = "config_uk_service_number";
    private static final String CONFIG_MTICKET_DIALOG = "config_mticket_dialog";
    private static final String CONFIG_EVENT_TAG = "config_event_tag";
    private static final String CONFIG_EVENT_COMMON_TAG = "config_event_common_tag";
    private static final String CONFIG_EVENT_LUCKY_BOX_TAG = "config_event_lucky_box_tag";
    private static final String CONFIG_EVENT_LUCKY_BOX_COUNT = "config_event_lucky_box_count";
    private static final String CONFIG_BIND_ORDER_TIME_TAG = "config_bind_order_time_tag";
    private static final String CONFIG_EXPIRED_DIALOG_TIME_TAG = "config_expired_dialog_time_tag";
    private static final String CONFIG_EVENT_COMMON_TODAYSHOW_TAG = "config_event_common_todayshow_tag";
    private static final String CONFIG_PUSH_TOGGLE_TAG = "config_push_toggle_tag";
    private static final String CONFIG_SUBSCRIBE_TOGGLE_TAG = "config_subscribe_toggle_tag";
    private static final String CONFIG_BANNER_TAG = "config_banner_tag";
    private static final String CONFIG_SHOW_PROMOTIONS_NEW = "config_show_promotions_new";
    private static final String CONFIG_SHOW_INVITES_NEW = "config_show_invites_new";
    private static final String CONFIG_SHOW_SETTING_NEW = "config_show_setting_new";
    private static final String CONFIG_SHOW_PALSTORE_NEW = "config_show_palstore_new";
    private static final String CONFIG_SHOW_GARVORIA_NEW = "config_show_garvoria_new";
    private static final String CONFIG_FIRST_GARVORIA_FEATURE = "config_first_garvoria_feature";
    private static final String CONFIG_X_PRODUCT_FLOATVIEW = "config_x_product_floatview";
    private static final String CONFIG_SPLIT_TIP_FLOAT_VIEW = "config_split_tip_float_view";
    private static final String CONFIG_GOOGLE_AD_CLICK_DELETE_TAG = "config_google_ad_click_delete_tag";
    private static final String CONFIG_CHANGE_GUIDE_TIP = "config_change_guide_tip";
    private static final String CONFIG_FIRST_USE_APP = "config_first_use_app";
    private static final String CONFIG_FIRST_REQUEST_SD = "config_first_request_sd";
    /**
     * The literal, not the constant name, is what lookups use, and it carries a suffix the name
     * does not.
     */
    private static final String CONFIG_FIRST_SET_E_TICKET = "config_first_set_e_ticket_2";
    private static final String CONFIG_STATION_TAB = "config_last_station_tab";
    private static final String CONFIG_LAST_GARVORIA_DB = "config_last_garvoria_db";
    private static final String CONFIG_LAST_CLIPBOARD_TEXT = "config_last_clipboard_text";

    /**
     * If a replacement is registered under index 1, its accessFunc result is cast to
     * LocalStoreUtils and returned, and the cached field is left untouched. Otherwise the first
     * local call creates the instance, and later calls return that same object.
     */
    private static LocalStoreUtils getInstance() {
        // Each method calls getInterface twice with the same identifier and index, once to test
        // and once to invoke. Changing the index in only one of the two calls would test one slot
        // and invoke another.
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 1) != null) {
            return (LocalStoreUtils) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 1).accessFunc(1, new Object[0], null);
        }
        if (mLocalStoreUtils == null) {
            mLocalStoreUtils = new LocalStoreUtils();
        }
        return mLocalStoreUtils;
    }

    /**
     * Booleans cross the delegation as Byte values, so true is sent as Byte 1 and false as Byte 0.
     * Every boolean setter in the class uses this same encoding.
     */
    public static void setLocalIsComment(boolean isComment) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 2) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 2).accessFunc(2, new Object[]{new Byte(isComment ? (byte) 1 : 0)}, null);
            // The early return skips the local preference write when a replacement handled the
            // call. Later methods get the same effect with if/else.
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_DIALOG_IS_COMMENT, isComment);
    }

    /**
     * The delegated result is unboxed from Boolean, so a replacement that returns null throws
     * NullPointerException instead of falling back to the stored value. With no replacement, an
     * unset key reads as false.
     */
    public static boolean getLocalIsComment() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 3).accessFunc(3, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_DIALOG_IS_COMMENT, false);
    }

    /**
     * Ints cross the delegation boxed as Integer. Locally the argument is written as given with no
     * arithmetic, so counting is up to the caller: reading 2 and storing 3 records one more.
     */
    public static void setLocalPaySucCount(int paySucCount) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 4) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 4).accessFunc(4, new Object[]{new Integer(paySucCount)}, null);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_PAYSUC_COUNT, paySucCount);
    }

    /**
     * An unset key reads as 0, so a fresh install starts the count at zero.
     */
    public static int getLocalPaySucCount() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 5) != null) {
            return ((Integer) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 5).accessFunc(5, new Object[0], null)).intValue();
        }
        return PreferencesUtils.getInt(context, CONFIG_PAYSUC_COUNT, 0);
    }

    /**
     * Uses a different key from setLocalIsComment, so the split flag and the plain flag change
     * independently.
     */
    public static void setSplitLocalIsComment(boolean isComment) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 6) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 6).accessFunc(6, new Object[]{new Byte(isComment ? (byte) 1 : 0)}, null);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_DIALOG_IS_COMMENT_SPLIT, isComment);
    }

    public static boolean getSplitLocalIsComment() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 7).accessFunc(7, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_DIALOG_IS_COMMENT_SPLIT, false);
    }

    /**
     * Also keyed separately from setLocalPaySucCount; the two counts never affect each other.
     */
    public static void setSplitLocalPaySucCount(int paySucCount) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 8) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 8).accessFunc(8, new Object[]{new Integer(paySucCount)}, null);
            return;
        }
        PreferencesUtils.putInt(context, CONFIG_PAYSUC_COUNT_SPLIT, paySucCount);
    }

    public static int getSplitLocalPaySucCount() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 9) != null) {
            return ((Integer) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 9).accessFunc(9, new Object[0], null)).intValue();
        }
        return PreferencesUtils.getInt(context, CONFIG_PAYSUC_COUNT_SPLIT, 0);
    }

    /**
     * The caller's string is used directly as the preference key, in the same namespace as the
     * CONFIG_ constants, so passing one of those strings would overwrite that setting. Locally
     * only true is ever written, so this method cannot clear a flag.
     */
    public static void setCalendarEventFlag(String key) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 10) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 10).accessFunc(10, new Object[]{key}, null);
        } else {
            PreferencesUtils.putBoolean(context, key, true);
        }
    }

    /**
     * Returns false for any key never passed to setCalendarEventFlag, such as a new event's key on
     * its first check.
     */
    public static boolean getCalendarEventFlag(String key) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 11) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 11).accessFunc(11, new Object[]{key}, null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, key, false);
    }

    /**
     * The version is stored as a string, not an int, so any ordering between versions is left to
     * whoever reads it back.
     */
    public static void setLastestVersion(String versionCode) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 12) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 12).accessFunc(12, new Object[]{versionCode}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_LATESTVERSION, versionCode);
        }
    }

    /**
     * Before the first setLastestVersion, this returns "0" rather than null or an empty string.
     */
    public static String getLastestVersion() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 13) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 13).accessFunc(13, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_LATESTVERSION, "0");
    }

    /**
     * Takes no argument and only ever writes true. Once set, the tag reads true, and no method
     * here resets it.
     */
    public static void setDiscountTag() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 14) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 14).accessFunc(14, new Object[0], null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_DISCOUNT_TAG, true);
        }
    }

    public static boolean getDiscountTag() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 15) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 15).accessFunc(15, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_DISCOUNT_TAG, false);
    }

    public static void setSplitLocalShare(boolean enableShare) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 16) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 16).accessFunc(16, new Object[]{new Byte(enableShare ? (byte) 1 : 0)}, null);
            return;
        }
        PreferencesUtils.putBoolean(context, CONFIG_DIALOG_SHARE_SPLIT, enableShare);
    }

    public static boolean getSplitLocalShare() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 17) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 17).accessFunc(17, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_DIALOG_SHARE_SPLIT, false);
    }

    /**
     * The five show-new flags from here through getIsGarvoriaNew default to true when unset. Each
     * reads true until its own setter stores false.
     */
    public static void setIsShowPromotionsNew(boolean enable) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 18) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 18).accessFunc(18, new Object[]{new Byte(enable ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_SHOW_PROMOTIONS_NEW, enable);
        }
    }

    /**
     * The direct (boolean) cast unboxes a Boolean result just as booleanValue() does elsewhere; a
     * null result throws NullPointerException either way.
     */
    public static boolean getIsShowPromotionsNew() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 19) != null) {
            return (boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 19).accessFunc(19, new Object[0], null);
        }
        return PreferencesUtils.getBoolean(context, CONFIG_SHOW_PROMOTIONS_NEW, true);
    }

    public static void setIsShowInvitesNew(boolean enable) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 20) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 20).accessFunc(20, new Object[]{new Byte(enable ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_SHOW_INVITES_NEW, enable);
        }
    }

    /**
     * Reads CONFIG_SHOW_INVITES_NEW, with the same true default as the neighbouring flags.
     */
    public static boolean getIsShowInvitesNew() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 21) != null) {
            return (boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 21).accessFunc(21, new Object[0], null);
        }
        return PreferencesUtils.getBoolean(context, CONFIG_SHOW_INVITES_NEW, true);
    }

    public static void setIsShowSettingNew(boolean enable) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 22) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 22).accessFunc(22, new Object[]{new Byte(enable ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_SHOW_SETTING_NEW, enable);
        }
    }

    /**
     * Reads CONFIG_SHOW_SETTING_NEW; unset gives true.
     */
    public static boolean getIsShowSettingNew() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 23) != null) {
            return (boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 23).accessFunc(23, new Object[0], null);
        }
        return PreferencesUtils.getBoolean(context, CONFIG_SHOW_SETTING_NEW, true);
    }

    public static void setIsShowPalStoreNew(boolean enable) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 24) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 24).accessFunc(24, new Object[]{new Byte(enable ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_SHOW_PALSTORE_NEW, enable);
        }
    }

    /**
     * Reads CONFIG_SHOW_PALSTORE_NEW; unset gives true.
     */
    public static boolean getIsShowPalStoreNew() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 25) != null) {
            return (boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 25).accessFunc(25, new Object[0], null);
        }
        return PreferencesUtils.getBoolean(context, CONFIG_SHOW_PALSTORE_NEW, true);
    }

    public static void setIsShowGarvoriaNew(boolean enable) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 26) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 26).accessFunc(26, new Object[]{new Byte(enable ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_SHOW_GARVORIA_NEW, enable);
        }
    }

    /**
     * This getter pairs with setIsShowGarvoriaNew despite the shorter name, and both use
     * CONFIG_SHOW_GARVORIA_NEW.
     */
    public static boolean getIsGarvoriaNew() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 27) != null) {
            return (boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 27).accessFunc(27, new Object[0], null);
        }
        return PreferencesUtils.getBoolean(context, CONFIG_SHOW_GARVORIA_NEW, true);
    }

    /**
     * Overwrites the stored count with the argument. For example, calling it with
     * getIndexEventCount() + 1 after a read of 0 stores 1.
     */
    public static void setIndexEventCount(int count) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 28) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 28).accessFunc(28, new Object[]{new Integer(count)}, null);
        } else {
            PreferencesUtils.putInt(context, CONFIG_INDEX_EVENT_REGISTER_DIALOG_COUNT, count);
        }
    }

    /**
     * The (int) cast unboxes an Integer result; locally, an unset key gives 0.
     */
    public static int getIndexEventCount() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 29) != null) {
            return (int) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 29).accessFunc(29, new Object[0], null);
        }
        return PreferencesUtils.getInt(context, CONFIG_INDEX_EVENT_REGISTER_DIALOG_COUNT, 0);
    }


    /**
     * Stores the caller's JSON text exactly as given. Nothing is parsed or checked here, so
     * malformed text comes back unchanged from getEventTag.
     */
    public static void setEventTag(String eventJSONTag) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 30) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 30).accessFunc(30, new Object[]{eventJSONTag}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_EVENT_TAG, eventJSONTag);
        }

    }

    /**
     * Unlike most string getters in the class, the default here is null, so callers must handle
     * null as well as a stored string.
     */
    public static String getEventTag() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 31) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 31).accessFunc(31, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_EVENT_TAG, null);
    }

    /**
     * The string is stored as given under CONFIG_EVENT_COMMON_TAG and read back by
     * getCommonEventTime, which returns "" when unset.
     */
    public static void setCommonEventTime(String eventJSONTag) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 32) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 32).accessFunc(32, new Object[]{eventJSONTag}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_EVENT_COMMON_TAG, eventJSONTag);
        }

    }

    public static String getCommonEventTime() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 33) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 33).accessFunc(33, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_EVENT_COMMON_TAG, "");
    }

    /**
     * The lucky-box time and count use two separate keys, so updating one leaves the other as it
     * was.
     */
    public static void setLuckyBoxEventTime(String time) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 34) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 34).accessFunc(34, new Object[]{time}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_EVENT_LUCKY_BOX_TAG, time);
        }

    }

    public static String getLuckyBoxEventTime() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 35) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 35).accessFunc(35, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_EVENT_LUCKY_BOX_TAG, "");
    }

    public static void setLuckyBoxEventCount(int count) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 36) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 36).accessFunc(36, new Object[]{new Integer(count)}, null);
        } else {
            PreferencesUtils.putInt(context, CONFIG_EVENT_LUCKY_BOX_COUNT, count);
        }
    }

    /**
     * Unset reads as 0, matching the other counters.
     */
    public static int getLuckyBoxEventCount() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 37) != null) {
            return ((Integer) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 37).accessFunc(37, new Object[0], null)).intValue();
        }
        return PreferencesUtils.getInt(context, CONFIG_EVENT_LUCKY_BOX_COUNT, 0);
    }

    /**
     * The bind-order and expired-dialog pairs are declared interleaved: index 38 writes the
     * bind-order time, 39 reads the expired time, 40 writes the expired time and 41 reads the
     * bind-order time. Each getter matches its setter by key, not by position.
     */
    public static void setBindOrderDialogTime(String time) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 38) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 38).accessFunc(38, new Object[]{time}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_BIND_ORDER_TIME_TAG, time);
        }
    }

    /**
     * Reads the key that setExpiredDialogTime writes; returns "" before the first write.
     */
    public static String getExpiredDialogTime() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 39) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 39).accessFunc(39, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_EXPIRED_DIALOG_TIME_TAG, "");
    }

    public static void setExpiredDialogTime(String time){
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 40) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 40).accessFunc(40, new Object[]{time}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_EXPIRED_DIALOG_TIME_TAG, time);
        }
    }

    /**
     * Reads the key written by setBindOrderDialogTime above; unset gives "".
     */
    public static String getBindOrderDialogTime() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 41) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 41).accessFunc(41, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_BIND_ORDER_TIME_TAG, "");
    }


    /**
     * The flag is a plain boolean with no date stored beside it here, so it keeps its value until
     * this setter runs again.
     */
    public static void setCommonEventIsTodayShow(boolean isTodayShow) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 42) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 42).accessFunc(42, new Object[]{new Byte(isTodayShow ? (byte) 1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_EVENT_COMMON_TODAYSHOW_TAG, isTodayShow);
        }

    }

    /**
     * An unset key reads as false.
     */
    public static boolean getCommonEventIsTodayShow() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 43) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 43).accessFunc(43, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_EVENT_COMMON_TODAYSHOW_TAG, false);
    }


    /**
     * The parameter is named isTodayShow, but its value becomes the push toggle stored under
     * CONFIG_PUSH_TOGGLE_TAG.
     */
    public static void setPushToggle(boolean isTodayShow) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 44) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 44).accessFunc(44, new Object[]{new Byte(isTodayShow ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_PUSH_TOGGLE_TAG, isTodayShow);
        }

    }

    /**
     * The push toggle reads true when unset, while the subscribe toggle below reads false, so the
     * two start in opposite states.
     */
    public static boolean getPushToggle() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 45) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 45).accessFunc(45, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_PUSH_TOGGLE_TAG, true);
    }


    /**
     * Writes CONFIG_SUBSCRIBE_TOGGLE_TAG, a separate key from the push toggle, despite the reused
     * parameter name.
     */
    public static void setSubscribeToggle(boolean isTodayShow) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 46) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 46).accessFunc(46, new Object[]{new Byte(isTodayShow ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_SUBSCRIBE_TOGGLE_TAG, isTodayShow);
        }

    }

    public static boolean getSubscribeToggle() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 47) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 47).accessFunc(47, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_SUBSCRIBE_TOGGLE_TAG, false);
    }

    /**
     * Keeps the banner list as raw JSON text. getBannerListJson returns null rather than "" before
     * the first write.
     */
    public static void setBannerListJson(String jsonString) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 48) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 48).accessFunc(48, new Object[]{jsonString}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_BANNER_TAG, jsonString);
        }

    }

    public static String getBannerListJson() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 49) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 49).accessFunc(49, new Object[0], null);
        }
        return PreferencesUtils.getString(context,CONFIG_BANNER_TAG,null);
    }

    //ticket-list-page  m-ticket-
    public static void setIsShowMTicketDialog(boolean isShowMTicket) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 50) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 50).accessFunc(50, new Object[]{new Byte(isShowMTicket ? (byte) 1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_MTICKET_DIALOG, isShowMTicket);
        }
    }

    /**
     * An unset key reads as false, so the flag is off until setIsShowMTicketDialog stores true.
     */
    public static boolean getIsShowMTicketDialog() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 51) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 51).accessFunc(51, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_MTICKET_DIALOG, false);
    }

    /**
     * Stores the JSON array text under the key whose literal holds non-ASCII characters.
     * getTicketOpinionPreference returns "" before any write.
     */
    public static void setTicketOpinionPreference(String jsonArrayString) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 52) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 52).accessFunc(52, new Object[]{jsonArrayString}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_TICKET_OPINION_PREFERENCE, jsonArrayString);
        }
    }

    public static String getTicketOpinionPreference() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 53) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 53).accessFunc(53, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_TICKET_OPINION_PREFERENCE, "");
    }

    /**
     * The class has only a setter for CONFIG_UK_SERVICE_NUMBER; the number is stored exactly as
     * given.
     */
    public static void setUKPhoneNumber(String phoneNumber) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 54) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 54).accessFunc(54, new Object[]{phoneNumber}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_UK_SERVICE_NUMBER, phoneNumber);
        }
    }

    /**
     * Stored as an int under its own key, separate from the string kept by setLastestVersion.
     */
    public static void setFeatureVersionCode(int versionCode) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 55) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 55).accessFunc(55, new Object[]{new Integer(versionCode)}, null);
        } else {
            PreferencesUtils.putInt(context, CONFIG_FEATURE_VERSION_CODE, versionCode);
        }
    }

    /**
     * Calls the two-argument getInt with no default, so an unset key yields whatever default
     * PreferencesUtils supplies on its own.
     */
    public static int getFeatureVersionCode() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 56) != null) {
            return (int) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 56).accessFunc(56, new Object[0], null);
        }
        return PreferencesUtils.getInt(context, CONFIG_FEATURE_VERSION_CODE);
    }

    /**
     * The flag reads true until something stores false, so a fresh install gets true from
     * isFirstGarvoriaFeature.
     */
    public static void setIsFirstGarvoriaFeature(boolean isFirstGarvoriaFeature) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 57) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 57).accessFunc(57, new Object[]{new Byte(isFirstGarvoriaFeature ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_FIRST_GARVORIA_FEATURE, isFirstGarvoriaFeature);
        }
    }

    public static boolean isFirstGarvoriaFeature() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 58) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 58).accessFunc(58, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_FIRST_GARVORIA_FEATURE, true);
    }

    public static void setIsShowXProductFloatView(boolean isShowProductFloatView) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 59) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 59).accessFunc(59, new Object[]{new Byte(isShowProductFloatView ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_X_PRODUCT_FLOATVIEW, isShowProductFloatView);
        }
    }

    /**
     * Unset reads as false.
     */
    public static boolean getIsShowXProductFloatView() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 60) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 60).accessFunc(60, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_X_PRODUCT_FLOATVIEW, false);
    }


    public static void setIsShowSplitTipFloatView(boolean isShowSplitTipFloatView) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 61) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 61).accessFunc(61, new Object[]{new Byte(isShowSplitTipFloatView ? (byte) 1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_SPLIT_TIP_FLOAT_VIEW, isShowSplitTipFloatView);
        }
    }

    /**
     * Unset reads as false, so the split tip float view flag is off until its setter stores true.
     */
    public static boolean getIsShowSplitTipFloatView() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 62) != null) {
            return (boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 62).accessFunc(62, new Object[0], null);
        }
        return PreferencesUtils.getBoolean(context, CONFIG_SPLIT_TIP_FLOAT_VIEW, false);
    }

    /**
     * The time is stored as the caller's string, unchanged. getGoogleADClickDeleteTime returns ""
     * when nothing was stored, so an empty string means no stored time.
     */
    public static void setGoogleADClickDeleteTime(String time) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 63) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 63).accessFunc(63, new Object[]{time}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_GOOGLE_AD_CLICK_DELETE_TAG, time);
        }
    }

    public static String getGoogleADClickDeleteTime() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 64) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 64).accessFunc(64, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_GOOGLE_AD_CLICK_DELETE_TAG, "");
    }

    /**
     * The setter and getter names say Exchange, but both use CONFIG_CHANGE_GUIDE_TIP; unset reads
     * false.
     */
    public static void setExchangeGuideShow(boolean isShow) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 65) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 65).accessFunc(65, new Object[]{new Byte(isShow ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_CHANGE_GUIDE_TIP, isShow);
        }
    }

    public static boolean getIsExchangeGuideShow() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 66) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 66).accessFunc(66, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_CHANGE_GUIDE_TIP, false);
    }

    /**
     * Unset reads true, so the first check on a fresh install sees true until
     * setIsFirstUseApp(false) runs.
     */
    public static boolean getIsFirstUseApp() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 67) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 67).accessFunc(67, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_FIRST_USE_APP, true);
    }

    public static void setIsFirstUseApp(boolean isFirstUseApp) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 68) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 68).accessFunc(68, new Object[]{new Byte(isFirstUseApp ? (byte) 1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_FIRST_USE_APP, isFirstUseApp);
        }
    }

    /**
     * Unlike the other first-time flags here, this one defaults to false.
     */
    public static boolean getIsFirstRequestSD() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 69) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 69).accessFunc(69, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_FIRST_REQUEST_SD, false);
    }

    public static void setIsFirstRequestSD(boolean isFirstRequestSD) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 70) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 70).accessFunc(70, new Object[]{new Byte(isFirstRequestSD ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_FIRST_REQUEST_SD, isFirstRequestSD);
        }
    }

    /**
     * Defaults to true, like getIsFirstUseApp.
     */
    public static boolean getIsFirstSetETicket() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 71) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 71).accessFunc(71, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_FIRST_SET_E_TICKET, true);
    }

    public static void setIsFirstSetETicket(boolean isFirstSetETicket) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 72) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 72).accessFunc(72, new Object[]{new Byte(isFirstSetETicket ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_FIRST_SET_E_TICKET, isFirstSetETicket);
        }
    }

    /**
     * Returns the tab string "UK" when nothing has been stored.
     */
    public static String getLastStationTab() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 73) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 73).accessFunc(73, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_STATION_TAB, "UK");
    }

    /**
     * Any string is accepted and stored unchanged, including one that matches no tab.
     */
    public static void setLastStationTab(String stationTab) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 74) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 74).accessFunc(74, new Object[]{stationTab}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_STATION_TAB, stationTab);
        }
    }

    /**
     * The version is stored under CONFIG_LAST_GARVORIA_DB.
     */
    public static void setGarvoriaVersionCode(int versionCode) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 75) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 75).accessFunc(75, new Object[]{new Integer(versionCode)}, null);
        } else {
            PreferencesUtils.putInt(context, CONFIG_LAST_GARVORIA_DB, versionCode);
        }
    }

    /**
     * As in getFeatureVersionCode, no default is passed, so PreferencesUtils decides the value for
     * an unset key.
     */
    public static int getGarvoriaVersionCode() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 76) != null) {
            return (int) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 76).accessFunc(76, new Object[0], null);
        }
        return PreferencesUtils.getInt(context, CONFIG_LAST_GARVORIA_DB);
    }

    public static void setHasShowOrderListGuide(boolean hasShow) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 77) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 77).accessFunc(77, new Object[]{new Byte(hasShow ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_ORDER_LIST_GUIDE, hasShow);
        }
    }

    /**
     * Unset reads as false, so the guide counts as not yet shown.
     */
    public static boolean getHasShowOrderListGuide() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 78) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 78).accessFunc(78, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_ORDER_LIST_GUIDE, false);
    }

    /**
     * Returns the stored comment text unchanged, or "" when unset; no parsing happens here.
     */
    public static String getCommentInfo() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 79) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 79).accessFunc(79, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_PAYCOMPLETED_COMMENT_INFO, "");
    }

    public static void setCommentInfo(String CommentInfo) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 80) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 80).accessFunc(80, new Object[]{CommentInfo}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_PAYCOMPLETED_COMMENT_INFO, CommentInfo);
        }
    }


    /**
     * The close-click flag and the value stored by setCommentClickCloseVersion use separate keys,
     * so callers that rely on both must write both.
     */
    public static void setHasClickCommentClose(boolean isClicked) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 81) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 81).accessFunc(81, new Object[]{new Byte(isClicked ? (byte)1 : 0)}, null);
        } else {
            PreferencesUtils.putBoolean(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK, isClicked);
        }
    }

    public static boolean getHasClickCommentClose() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 82) != null) {
            return ((Boolean) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 82).accessFunc(82, new Object[0], null)).booleanValue();
        }
        return PreferencesUtils.getBoolean(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK, false);
    }

    /**
     * Returns "" until setCommentClickCloseVersion stores a value.
     */
    public static String getCommentClickCloseVersion() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 83) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 83).accessFunc(83, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION, "");
    }

    /**
     * The parameter is named closeTime, but its value is stored as given under
     * CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION.
     */
    public static void setCommentClickCloseVersion(String closeTime) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 84) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 84).accessFunc(84, new Object[]{closeTime}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_PAYCOMPLETED_COMMENT_CLOSECLICK_VERSION, closeTime);
        }
    }

    /**
     * Before any write, this returns the fixed date-time default rather than an empty string.
     */
    public static String getUpcomingCloseDate() {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 85) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 85).accessFunc(85, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_UPCOMING_CLOSE, "2020-01-01 10:00:00");
    }

    /**
     * The string is not checked for format, so text in any other shape is stored and returned as
     * is.
     */
    public static void setUpcomingCloseDate(String closeTime) {
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 86) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 86).accessFunc(86, new Object[]{closeTime}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_UPCOMING_CLOSE, closeTime);
        }
    }

    /**
     * With the empty default, "" stands both for a value never set and for a stored empty text.
     */
    public static String getLastClipboardText(){
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 87) != null) {
            return (String) ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 87).accessFunc(87, new Object[0], null);
        }
        return PreferencesUtils.getString(context, CONFIG_LAST_CLIPBOARD_TEXT,"");
    }

    /**
     * Stores the text unchanged. Storing "" is indistinguishable from never storing anything.
     */
    public static void setLastClipboardText(String text){
        if (ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 88) != null) {
            ASMUtils.getInterface("5a9c01ac63e78666e1f4006beeeafe95", 88).accessFunc(88, new Object[]{text}, null);
        } else {
            PreferencesUtils.putString(context, CONFIG_LAST_CLIPBOARD_TEXT, text);
        }
    }
}

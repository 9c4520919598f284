/*
 * Reads and writes single app-wide values in shared preferences through the SharedPrefs helper,
 * with one static setter or getter per key, all against one application Context captured when the
 * class is initialized. Every method first offers the call to the Robust PatchProxy with its
 * arguments. If the patch reports the call as supported, the method returns at once: getters
 * return the patch's result cast to their type, and the preference store is not touched. Each
 * method brackets its work with matching AppMethodBeat.i and AppMethodBeat.o calls on its own id,
 * on every return path. Most getters pass an explicit default for a missing key.
 */
package app.util2;

import android.content.Context;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

/**
 * Static accessors for app-wide flags and values kept in shared preferences.
 * Every method first lets a hot patch take over the call.
 */
@Deprecated
public class AppConfig {
    /**
     * Hot-patch hook read by every PatchProxy.proxy call in this class to decide whether a call is
     * redirected to a patch instead of running the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and static, so whatever FoundationContextHolder.getApplication returns when the class
     * is first initialized is used by every accessor for the life of the class; later changes in
     * the holder are not seen here.
     */
    private static final Context appContext;

    static {
        // The static initializer gets its own enter and exit trace marks, separate from the
        // per-method ids.
        AppMethodBeat.i(5894);
        appContext = FoundationContextHolder.getApplication();
        AppMethodBeat.o(5894);
    }

    public static void setLatestVersion(String latestVersion) {
        AppMethodBeat.i(5745);
        // Arguments go in an Object array with a parallel Class array describing the signature;
        // the receiver is null and the flag is true because the method is static. If a patch
        // handles the call, the local write is skipped entirely.
        if (PatchProxy.proxy(new Object[]{latestVersion}, null, changeQuickRedirect, true, 25017,
                new Class[]{String.class}).isSupported) {
            // Every early return must close the trace with the same id used on entry, or the
            // AppMethodBeat enter and exit pairs stop matching.
            AppMethodBeat.o(5745);
            return;
        }
        // getLatestVersion reads this exact key string, so the two must be changed together.
        SharedPrefs.putString(appContext, "config_lastestversion", latestVersion);
        AppMethodBeat.o(5745);
    }

    public static String getLatestVersion() {
        AppMethodBeat.i(5746);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25018,
                new Class[0]);
        if (proxyResult.isSupported) {
            // The patch result is an Object and is cast to the declared return type before the
            // trace is closed.
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5746);
            return patched;
        }
        // A missing key yields the string "0", not null, so callers always get a non-null value
        // from the store path.
        String latestVersion = SharedPrefs.getStringOrDefault(appContext, "config_lastestversion", "0");
        AppMethodBeat.o(5746);
        return latestVersion;
    }

    public static void setLastGarvoriaDb(int db) {
        AppMethodBeat.i(5824);
        if (PatchProxy.proxy(new Object[]{new Integer(db)}, null, changeQuickRedirect, true, 25096,
                new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(5824);
            return;
        }
        // Stored as an int; no default handling is needed on write.
        SharedPrefs.putInt(appContext, "config_last_garvoria_db", db);
        AppMethodBeat.o(5824);
    }

    public static void setUserLocal(String country) {
        AppMethodBeat.i(5892);
        if (PatchProxy.proxy(new Object[]{country}, null, changeQuickRedirect, true, 25164,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(5892);
            return;
        }
        SharedPrefs.putString(appContext, "config_user_local", country);
        AppMethodBeat.o(5892);
    }

    public static String getUserLocal() {
        AppMethodBeat.i(5893);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25165,
                new Class[0]);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5893);
            return patched;
        }
        // An absent entry reads as the empty string rather than null.
        String userLocal = SharedPrefs.getStringOrDefault(appContext, "config_user_local", "");
        AppMethodBeat.o(5893);
        return userLocal;
    }

    public static void setSplitTipFloatView(boolean show) {
        AppMethodBeat.i(5810);
        // The boolean is passed to the proxy as a Byte of 1 or 0 in the argument array, while the
        // Class array still declares the primitive boolean type.
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25082,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5810);
            return;
        }
        SharedPrefs.putBoolean(appContext, "config_split_tip_float_view", show);
        AppMethodBeat.o(5810);
    }

    public static void setPreferenceFlag(boolean prefered) {
        AppMethodBeat.i(5873);
        if (PatchProxy.proxy(new Object[]{new Byte(prefered ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25145,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5873);
            return;
        }
        // The key is the current version name itself, so each distinct value returned by
        // getVersionName keeps its own flag; isPreferenceFlag reads the same computed key.
        SharedPrefs.putBoolean(appContext, ServerEnvConfig.instance.getVersionName(), prefered);
        AppMethodBeat.o(5873);
    }

    public static boolean isPreferenceFlag() {
        AppMethodBeat.i(5872);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25144,
                new Class[0]);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(5872);
            return patched;
        }
        // Because the default is true, the flag reads true for any version name under which
        // setPreferenceFlag has never stored a value.
        boolean prefered = SharedPrefs.getBooleanOrDefault(appContext, ServerEnvConfig.instance.getVersionName(), true);
        AppMethodBeat.o(5872);
        return prefered;
    }

    public static void setPushToggleTips(boolean has) {
        AppMethodBeat.i(5790);
        if (PatchProxy.proxy(new Object[]{new Byte(has ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25062,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5790);
            return;
        }
        // The key is the fixed prefix concatenated with the current auth value, so each auth gets
        // its own entry. For example, an auth of "abc" gives "config_push_toggle_tipsabc". Java
        // string concatenation turns a null auth into the text "null".
        SharedPrefs.putBoolean(appContext, "config_push_toggle_tips" + UserPrefs.getInstance().getAuth(), has);
        AppMethodBeat.o(5790);
    }

    public static boolean isSubscribeToggleTag() {
        AppMethodBeat.i(5792);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25064,
                new Class[0]);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(5792);
            return patched;
        }
        // Unset reads as false, so the tag is off until setSubscribeToggleTag stores true under
        // the same key.
        boolean has = SharedPrefs.getBooleanOrDefault(appContext, "config_subscribe_toggle_tag", false);
        AppMethodBeat.o(5792);
        return has;
    }

    public static void setSubscribeToggleTag(boolean has) {
        AppMethodBeat.i(5791);
        if (PatchProxy.proxy(new Object[]{new Byte(has ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25063,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5791);
            return;
        }
        SharedPrefs.putBoolean(appContext, "config_subscribe_toggle_tag", has);
        AppMethodBeat.o(5791);
    }

    public static void setHomeEuNewCustomerShowTimeTag(String tag) {
        AppMethodBeat.i(5880);
        if (PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 25152,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(5880);
            return;
        }
        // The tag string is stored as given, replacing any earlier value under this key.
        SharedPrefs.putString(appContext, "config_home_eu_newcustomer_show_time_tag", tag);
        AppMethodBeat.o(5880);
    }

    public static void setPushToggleDiscount(boolean has) {
        AppMethodBeat.i(5788);
        if (PatchProxy.proxy(new Object[]{new Byte(has ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25060,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5788);
            return;
        }
        // Keyed per auth value in the same way as setPushToggleTips, but with its own prefix, so
        // the two toggles never share an entry.
        SharedPrefs.putBoolean(appContext, "config_push_toggle_discount" + UserPrefs.getInstance().getAuth(), has);
        AppMethodBeat.o(5788);
    }

    public static void setFavoriteShowGuideVersion(int version) {
        AppMethodBeat.i(5847);
        if (PatchProxy.proxy(new Object[]{new Integer(version)}, null, changeQuickRedirect, true, 25119,
                new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(5847);
            return;
        }
        // The key is a fixed literal that includes version text; the int stored under it is
        // separate from that text.
        SharedPrefs.putInt(appContext, "favorite_show_guide_V2.10.0", version);
        AppMethodBeat.o(5847);
    }

    public static int getFavoriteShowGuideVersion() {
        AppMethodBeat.i(5846);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25118,
                new Class[0]);
        if (proxyResult.isSupported) {
            // Casting the Object result to Integer and assigning it to an int unboxes it, so a
            // null patch result would throw NullPointerException, and a non-Integer one would
            // throw ClassCastException.
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(5846);
            return patched;
        }
        // Returns 0 when nothing has been stored.
        int version = SharedPrefs.getIntOrDefault(appContext, "favorite_show_guide_V2.10.0", 0);
        AppMethodBeat.o(5846);
        return version;
    }

    public static void setNeedShowPolicyDialog(boolean need) {
        AppMethodBeat.i(5839);
        if (PatchProxy.proxy(new Object[]{new Byte(need ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25111,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5839);
            return;
        }
        // isNeedShowPolicyDialog reads this key.
        SharedPrefs.putBoolean(appContext, "config_need_show_policy_dialog", need);
        AppMethodBeat.o(5839);
    }

    public static boolean isNeedShowPolicyDialog() {
        AppMethodBeat.i(5838);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25110,
                new Class[0]);
        if (proxyResult.isSupported) {
            // Unboxing the patch result means it must be a non-null Boolean.
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(5838);
            return patched;
        }
        // Defaults to true, so the dialog is reported as needed until false has been stored under
        // this key.
        boolean need = SharedPrefs.getBooleanOrDefault(appContext, "config_need_show_policy_dialog", true);
        AppMethodBeat.o(5838);
        return need;
    }

    public static void setSplitConfigDialogShare(boolean share) {
        AppMethodBeat.i(5749);
        if (PatchProxy.proxy(new Object[]{new Byte(share ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25021,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5749);
            return;
        }
        SharedPrefs.putBoolean(appContext, "split_config_dialog_share", share);
        AppMethodBeat.o(5749);
    }

    public static void setXProductFloatView(boolean show) {
        AppMethodBeat.i(5808);
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25080,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5808);
            return;
        }
        // Overwrites any earlier value; the key holds a single boolean for the whole app, not one
        // per user.
        SharedPrefs.putBoolean(appContext, "config_x_product_floatview", show);
        AppMethodBeat.o(5808);
    }

    public static void setLastClipboardText(String text) {
        AppMethodBeat.i(5835);
        if (PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 25107,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(5835);
            return;
        }
        // The text is stored verbatim under one key, so each call replaces the previous text.
        SharedPrefs.putString(appContext, "config_last_clipboard_text", text);
        AppMethodBeat.o(5835);
    }

    public static void setFeatureVersionCode(int versionCode) {
        AppMethodBeat.i(5804);
        if (PatchProxy.proxy(new Object[]{new Integer(versionCode)}, null, changeQuickRedirect, true, 25076,
                new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(5804);
            return;
        }
        // getFeatureVersionCode reads this key back.
        SharedPrefs.putInt(appContext, "config_feature_version_code", versionCode);
        AppMethodBeat.o(5804);
    }

    public static int getFeatureVersionCode() {
        AppMethodBeat.i(5805);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25077,
                new Class[0]);
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(5805);
            return patched;
        }
        // No default is passed here, so the value returned for a missing key is decided inside
        // SharedPrefs.getInt3.
        int versionCode = SharedPrefs.getInt3(appContext, "config_feature_version_code");
        AppMethodBeat.o(5805);
        return versionCode;
    }

    public static void setPayCompletedCommentInfo(String payCompletedCommentInfo) {
        AppMethodBeat.i(5829);
        if (PatchProxy.proxy(new Object[]{payCompletedCommentInfo}, null, changeQuickRedirect, true, 25101,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(5829);
            return;
        }
        SharedPrefs.putString(appContext, "config_paycompleted_comment_info", payCompletedCommentInfo);
        AppMethodBeat.o(5829);
    }

    public static String getPayCompletedCommentInfo() {
        AppMethodBeat.i(5828);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25100,
                new Class[0]);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5828);
            return patched;
        }
        // An absent entry reads as the empty string.
        String payCompletedCommentInfo = SharedPrefs.getStringOrDefault(appContext, "config_paycompleted_comment_info", "");
        AppMethodBeat.o(5828);
        return payCompletedCommentInfo;
    }

    public static void setUnionInfoItem(String info) {
        AppMethodBeat.i(5853);
        if (PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 25125,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(5853);
            return;
        }
        SharedPrefs.putString(appContext, "config_union_info_item", info);
        AppMethodBeat.o(5853);
    }

    public static String getUnionInfoItem() {
        AppMethodBeat.i(5852);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25124,
                new Class[0]);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5852);
            return patched;
        }
        // The default is the text of an empty JSON object, so an unset entry yields "{}" rather
        // than an empty string.
        String info = SharedPrefs.getStringOrDefault(appContext, "config_union_info_item", "{}");
        AppMethodBeat.o(5852);
        return info;
    }

    public static void setUnionInfoTime(long time) {
        AppMethodBeat.i(5855);
        if (PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 25127,
                new Class[]{Long.TYPE}).isSupported) {
            AppMethodBeat.o(5855);
            return;
        }
        // Stored as a long; getUnionInfoTime reads it back from the same key.
        SharedPrefs.putLong(appContext, "config_union_info_time", time);
        AppMethodBeat.o(5855);
    }

    public static long getUnionInfoTime() {
        AppMethodBeat.i(5854);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25126,
                new Class[0]);
        if (proxyResult.isSupported) {
            // Unboxing a Long result means a null or differently typed patch result would throw.
            long patched = (Long) proxyResult.result;
            AppMethodBeat.o(5854);
            return patched;
        }
        // As with getFeatureVersionCode, the value for a missing key comes from
        // SharedPrefs.getLong3 itself.
        long time = SharedPrefs.getLong3(appContext, "config_union_info_time");
        AppMethodBeat.o(5854);
        return time;
    }

    public static void setAccountUserInfoPop(boolean has) {
        AppMethodBeat.i(5851);
        if (PatchProxy.proxy(new Object[]{new Byte(has ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25123,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5851);
            return;
        }
        SharedPrefs.putBoolean(appContext, "config_account_user_info_pop", has);
        AppMethodBeat.o(5851);
    }

    public static boolean isAccountUserInfoPop() {
        AppMethodBeat.i(5850);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25122,
                new Class[0]);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(5850);
            return patched;
        }
        // Reads false until setAccountUserInfoPop stores true.
        boolean has = SharedPrefs.getBooleanOrDefault(appContext, "config_account_user_info_pop", false);
        AppMethodBeat.o(5850);
        return has;
    }

    public static void setFavouriteNew(boolean isNew) {
        AppMethodBeat.i(5849);
        if (PatchProxy.proxy(new Object[]{new Byte(isNew ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25121,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5849);
            return;
        }
        SharedPrefs.putBoolean(appContext, "config_favourite_new", isNew);
        AppMethodBeat.o(5849);
    }

    public static boolean isFavouriteNew() {
        AppMethodBeat.i(5848);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25120,
                new Class[0]);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(5848);
            return patched;
        }
        // Unset reads as false.
        boolean isNew = SharedPrefs.getBooleanOrDefault(appContext, "config_favourite_new", false);
        AppMethodBeat.o(5848);
        return isNew;
    }

    public static void setFirstRefreshOrderList(boolean isFirst) {
        AppMethodBeat.i(5841);
        if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25113,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5841);
            return;
        }
        // Only writes the flag; any reader uses the same literal key.
        SharedPrefs.putBoolean(appContext, "config_first_refresh_order_list", isFirst);
        AppMethodBeat.o(5841);
    }

    public static void setFirstLocationPermission(boolean isFirst) {
        AppMethodBeat.i(5890);
        if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25162,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5890);
            return;
        }
        SharedPrefs.putBoolean(appContext, "config_is_first_location_permission", isFirst);
        AppMethodBeat.o(5890);
    }

    public static boolean isFirstLocationPermission() {
        AppMethodBeat.i(5891);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25163,
                new Class[0]);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(5891);
            return patched;
        }
        // Defaults to true, so this reads true on every call until a false value has been stored.
        boolean isFirst = SharedPrefs.getBooleanOrDefault(appContext, "config_is_first_location_permission", true);
        AppMethodBeat.o(5891);
        return isFirst;
    }

    public static void setPayCompletedCommentCloseClick(boolean closeClick) {
        AppMethodBeat.i(5830);
        if (PatchProxy.proxy(new Object[]{new Byte(closeClick ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25102,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5830);
            return;
        }
        // The value is written under the key without the _version suffix.
        SharedPrefs.putBoolean(appContext, "config_paycompleted_comment_closeclick", closeClick);
        AppMethodBeat.o(5830);
    }

    public static String getPayCompletedCommentCloseClickVersion() {
        AppMethodBeat.i(5832);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25104,
                new Class[0]);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5832);
            return patched;
        }
        // Reads the string stored under the _version key and returns the empty string when that
        // key is absent.
        String closeClickVersion = SharedPrefs.getStringOrDefault(appContext, "config_paycompleted_comment_closeclick_version", "");
        AppMethodBeat.o(5832);
        return closeClickVersion;
    }

    public static void setOrderTopTag(boolean exist) {
        AppMethodBeat.i(5843);
        if (PatchProxy.proxy(new Object[]{new Byte(exist ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25115,
                new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5843);
            return;
        }
        // Stores whether the tag exists as a single app-wide boolean.
        SharedPrefs.putBoolean(appContext, "config_order_top_tag", exist);
        AppMethodBeat.o(5843);
    }

}

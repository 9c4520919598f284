/*
 * Chooses IM chat theme resources (title background image addresses, quick input colors and the
 * user message bubble) from dark mode and a per-user diamond flag, and builds activity options
 * that allow background activity starts. The image, color and bubble getters first ask PatchProxy
 * whether to return a redirected result, then call checkIBULevel. That method fills the cached
 * ibuLevel once and refreshes isDiamond from the user helper on every call. Because isDiamond
 * changes only inside checkIBULevel, a getter must call it before reading the flag. updateIBULevel
 * overwrites the cached level directly.
 */
package ctrip.android.imkit.utils;

import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imlib.sdk.utils.APPUtil;

public class IMThemeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 marks the level as not yet loaded; checkIBULevel fetches it only while the value is
     * negative.
     */
    private static int ibuLevel = -1;
    /**
     * Starts false and is overwritten from the user helper on each checkIBULevel call, so it
     * reflects the user scene only after one of the theme getters has run.
     */
    private static boolean isDiamond = false;
    private static int userLevel = -1;

    private static void checkIBULevel() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39012, new Class[0]).isSupported) {
            return;
        }
        // The level is fetched only while it is negative, whereas isDiamond below is re-read every
        // time. A change of user scene therefore shows up on the next getter call, while a change
        // of level arrives only through updateIBULevel.
        if (ibuLevel < 0) {
            ibuLevel = CTIMHelperHolder.getUserHelper().getTripUserLevel();
        }
        isDiamond = CTIMHelperHolder.getUserHelper().getTripUserScene();
    }

    public static Bundle getBackgrounActivityBundle() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39018, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        ActivityOptions makeBasic = ActivityOptions.makeBasic();
        // The background activity start mode exists only from API 34. Below 34 this returns null,
        // so callers must accept a missing options bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            makeBasic.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
            return makeBasic.toBundle();
        }
        return null;
    }

    public static String getChannelTitleBG() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39017, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        checkIBULevel();
        // Only dark mode decides the image here; checkIBULevel still runs and refreshes isDiamond,
        // but the channel title does not read it.
        return APPUtil.isDarkMode() ? "https://assets.example/implus/msg/implus_channel_gb_dark@2x.png" : "https://assets.example/implus/msg/implus_channel_gb@2x.png";
    }

    public static String getChatTitleBG() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39016, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        checkIBULevel();
        // Four outcomes: dark mode selects the dark pair, then isDiamond selects the v10 image
        // within that pair. For example, light mode with a diamond user yields the light v10
        // image.
        return APPUtil.isDarkMode() ? isDiamond ? "https://assets.example/implus/msg/implus_chat_navi_v10_dark@2x.png" : "https://assets.example/implus/msg/implus_chat_navi_dark@2x.png" : isDiamond ? "https://assets.example/implus/msg/implus_chat_navi_v10@2x.png" : "https://assets.example/implus/msg/implus_chat_navi@2x.png";
    }

    @ColorRes
    public static int getQuickInputIconColor() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39015, new Class[0]);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        checkIBULevel();
        // The returned color resource is the same whatever the user level, diamond flag or dark
        // mode; getQuickInputTextColor returns that same resource too.
        return R.color.imkit_rating_icon_new_enable;
    }

    @ColorRes
    public static int getQuickInputTextColor() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39014, new Class[0]);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        checkIBULevel();
        return R.color.imkit_rating_icon_new_enable;
    }

    @DrawableRes
    public static int getUserAvatarTag(int level) {
        return 0;
    }

    @DrawableRes
    public static int getUserMsgBg() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39013, new Class[0]);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        checkIBULevel();
        // Diamond users get the diamond variant of the right-hand text bubble, and everyone else
        // gets the plain one; the flag was refreshed by the checkIBULevel call just above.
        return isDiamond ? R.drawable.imkit_new_msg_right_txt_bg_diamond : R.drawable.imkit_new_msg_right_txt_bg;
    }

    public static void updateIBULevel(int ibuLevel) {
        // A non-negative level set here means checkIBULevel no longer queries the user helper for
        // it, while a negative value makes the next getter fetch it again.
        IMThemeUtil.ibuLevel = ibuLevel;
    }
}

package ctrip.android.imkit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;

/**
 * Sizes for the chat screens: dp/sp to px, screen size and message margins.
 */
public class DensityUtils {
    /** Gap between a message and the screen edge on the side without the avatar. */
    private static final double MSG_FAR_EDGE_DP = 48;
    /** Edge gap on the avatar side: margin, avatar and the gap to the bubble. */
    private static final double MSG_AVATAR_EDGE_DP = 12 + 36 + 8;
    private static final double MSG_NO_AVATAR_EDGE_DP = 12;

    private static int screenWidth;

    private static Resources resources() {
        Context context = BaseContextUtil.getApplicationContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    public static int dp2px(double dp) {
        return (int) (dp * metrics().density + 0.5);
    }

    public static int dp2px(Context context, double dp) {
        DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics() : metrics();
        return (int) (dp * dm.density + 0.5);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static float px2sp(float px) {
        return px / metrics().scaledDensity;
    }

    public static int getPxForRes(int dimenRes) {
        return resources().getDimensionPixelSize(dimenRes);
    }

    public static int getScreenWidth() {
        if (screenWidth <= 0) {
            forceUpdateScreenWidth();
        }
        return screenWidth;
    }

    /** Reads the width again, e.g. after a rotation or a window size change. */
    public static void forceUpdateScreenWidth() {
        screenWidth = metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Height of the app's window area: the screen less the status bar. */
    public static int getAPPHeight() {
        return getScreenHeight() - getStatusBarHeight(BaseContextUtil.getApplicationContext());
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Gap between a message bubble and the screen edge.
     *
     * @param showAvatar whether avatars are shown in this chat
     * @param self       whether the message is the user's own
     * @param avatarSide the side where the avatar stands (else the far side)
     */
    public static int getMsgDividerToEdge(boolean showAvatar, boolean self, boolean avatarSide) {
        if (!avatarSide) {
            return dp2px(MSG_FAR_EDGE_DP);
        }
        return dp2px(showAvatar ? MSG_AVATAR_EDGE_DP : MSG_NO_AVATAR_EDGE_DP);
    }
}

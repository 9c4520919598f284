/*
 * After a push arrives, parse reads a three-part comma-separated flag and refreshes the IM and
 * itinerary badges. When the third part is 1 and the caller allows it, it also asks the
 * DialogHelper registered through initDialogHelper to show the push's title, content and target
 * link.
 */
package com.ctrip.ibu.framework.common.push;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.badge.IBUBadgeManager;
import com.ctrip.ibu.framework.common.badge.business.Channel;
import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要负责，接收到push之后进行的badge刷新、push类型解析的动作
 */
public class BadgeHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String SPLIT = ",";
    /**
     * Set by initDialogHelper; while it is null, parse still refreshes badges but shows no dialog.
     */
    private static DialogHelper sDialogHelper;


    public static void initDialogHelper(DialogHelper dialogHelper) {
        sDialogHelper = dialogHelper;
    }

    /**
     * 刷新badge，及弹窗
     *
     * @param flag      以逗号分隔的三段内容，第三段为 1 时弹出提示
     * @param targetUrl 跳转链接
     * @param popup     是否允许弹出提示
     */
    public static void parse(@Nullable String flag, String title, String content, @Nullable String targetUrl, boolean popup) {
        if (PatchProxy.proxy(new Object[]{flag, title, content, targetUrl, new Byte(popup ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14028, new Class[]{String.class, String.class, String.class, String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        // String.split drops trailing empty parts, so "a,b," yields two parts and returns here,
        // while "a,b,1" passes with split[2] equal to "1".
        String[] split = flag.split(SPLIT);
        if (split.length != 3) {
            return;
        }
        try {
            // Parsing comes before the refresh, so a non-numeric third part such as "a,b,x" throws
            // here and neither the badges nor the dialog change.
            int popupFlag = Integer.parseInt(split[2]);
            shouldRefreshBadge();

            if (popupFlag == 1 && popup) {
                CTLog.i("DeepLink", "toast show the modification of order form status");
                if (sDialogHelper != null) {
                    sDialogHelper.showDialogOfDeeplink(title, content, targetUrl);
                }
            }
        } catch (NumberFormatException ignored) {
        }
    }

    private static void shouldRefreshBadge() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14029, new Class[0]).isSupported) {
            return;
        }
        CTLog.i("DeepLink", "refresh main-page badge");
        // Only these two channels are handed to the badge manager.
        List<Channel> channels = new ArrayList<>();
        channels.add(Channel.IM);
        channels.add(Channel.ITINERARY);
        IBUBadgeManager.INSTANCE.updateBadge(channels);
    }

    public interface DialogHelper {

        void showDialogOfDeeplink(String title, String content, @Nullable String routerUrl);

    }
}

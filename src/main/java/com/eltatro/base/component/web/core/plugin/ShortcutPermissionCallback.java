/*
 * Finishes the addShortcut flow on Android 7.1 and later once the install-shortcut permission
 * result arrives. It holds the view intent, label and icon id built by AddShortcutTask. When that
 * permission is granted and the launcher supports pinning, it asks ShortcutManager to pin a
 * shortcut and answers the page with success. Every other outcome of the result answers with the
 * -202 string, and a request error answers with the -201 string.
 */
package com.eltatro.base.component.web.core.plugin;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.foundation.util.LogUtil;

public class ShortcutPermissionCallback implements CTPermissionHelper.CTPermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddShortcutTask task;
    final Intent intent;
    final String shortcutName;
    final int iconResId;

    ShortcutPermissionCallback(AddShortcutTask task, Intent intent, String shortcutName, int iconResId) {
        this.task = task;
        this.intent = intent;
        this.shortcutName = shortcutName;
        this.iconResId = iconResId;
    }

    @Override
    public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        AppMethodBeat.i(2135);
        if (PatchProxy.proxy(new Object[]{permissions, results}, this, changeQuickRedirect, false, 21108,
                new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            AppMethodBeat.o(2135);
            return;
        }
        if (permissions != null && permissions.length > 0 && results != null && results.length > 0) {
            // Every entry is scanned, so the grant counts wherever it sits in the array;
            // grantResult 0 is Android's PERMISSION_GRANTED.
            for (int i = 0; i < permissions.length; i++) {
                if ("com.android.launcher.permission.INSTALL_SHORTCUT".equalsIgnoreCase(permissions[i]) && results[i].grantResult == 0) {
                    ShortcutManager sm = this.task.plugin.mContext.getSystemService(ShortcutManager.class);
                    // A missing ShortcutManager or a launcher without pinning support falls
                    // through to the -202 answer below.
                    if (sm != null && sm.isRequestPinShortcutSupported()) {
                        // ShortcutInfo.Builder requires an intent with an action, so VIEW is set
                        // on the intent built by AddShortcutTask.
                        this.intent.setAction("android.intent.action.VIEW");
                        // The id is h5-shortcut- followed by the label, e.g. label Hotels gives
                        // h5-shortcut-Hotels, so two requests with the same label use the same id.
                        sm.requestPinShortcut(new ShortcutInfo.Builder(this.task.plugin.mContext, "h5-shortcut-" + this.shortcutName)
                                .setIcon(Icon.createWithResource(this.task.plugin.h5Activity, this.iconResId))
                                .setShortLabel(this.shortcutName).setIntent(this.intent).build(), null);
                        // Success is answered once the pin request is made; the user's
                        // confirmation in the launcher is not awaited.
                        this.task.plugin.callBackToH5(this.task.command.getCallbackTagName(), null);
                        AppMethodBeat.o(2135);
                        return;
                    }
                }
            }
        }
        // Reached for null or empty arrays, for a refusal, and when pinning is unavailable; all of
        // these get the -202 string.
        this.task.plugin.callBackToH5(this.task.command.getCallbackTagName(), "(-202)未授权", null);
        AppMethodBeat.o(2135);
    }

    @Override
    public void onPermissionsError(String rationale, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        AppMethodBeat.i(2136);
        if (PatchProxy.proxy(new Object[]{rationale, permissions, results}, this, changeQuickRedirect, false, 21109,
                new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            AppMethodBeat.o(2136);
            return;
        }
        // Unlike the phone and camera callbacks, a request error here also answers the page, with
        // the -201 string.
        LogUtil.e(this.task.plugin.TAG, "request permission error:" + rationale);
        this.task.plugin.callBackToH5(this.task.command.getCallbackTagName(), "(-201)创建失败", null);
        AppMethodBeat.o(2136);
    }
}

/*
 * Runs on the plugin's main-thread handler and turns an addShortcut request from the web page into
 * a home-screen shortcut. It reads shortcutName, imageName and url from the command's arguments,
 * resolves imageName to a drawable id, and builds the intent that the shortcut will open. On
 * Android 7.1 (API 25) and later it requests the install-shortcut permission and passes the
 * intent, name and icon id to ShortcutPermissionCallback, which answers the page. On older
 * versions it broadcasts the launcher install intent and answers the page at once. An exception
 * anywhere in run answers the page with the -201 failure string.
 */
package com.eltatro.base.component.web.core.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddShortcutTask implements Runnable {
    /**
     * Patch hook passed to PatchProxy.proxy; when a loaded patch supports run, isSupported is true
     * and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final H5UtilPlugin plugin;
    final H5URLCommand command;

    AddShortcutTask(H5UtilPlugin plugin, H5URLCommand command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public void run() {
        // Tracer enter mark; each exit path below calls AppMethodBeat.o with the same id so the
        // enter and exit stay paired.
        AppMethodBeat.i(2137);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21107, new Class[0]).isSupported) {
            AppMethodBeat.o(2137);
            return;
        }
        try {
            JSONObject argumentsDict = this.command.getArgumentsDict();
            // getString throws JSONException when the key is missing, and the catch below turns
            // that into the -201 answer to the page.
            String name = argumentsDict.getString("shortcutName");
            if (argumentsDict.getString("imageName") != null) {
                Map<String, String> extendDataMap = new HashMap<>();
                extendDataMap.put("name", argumentsDict.getString("imageName"));
                extendDataMap.put("from", "H5UtilPluginV2_addShortcut");
                UBTLogUtil.logDevTrace("base_rn_call_method", extendDataMap);
            }
            // getIdentifier returns 0 when no drawable of that name exists in the activity's
            // package, and that 0 is passed on unchanged as the icon id.
            int resId = this.plugin.mContext.getResources().getIdentifier(argumentsDict.getString("imageName"), "drawable",
                    this.plugin.h5Activity.getPackageName());
            Intent.ShortcutIconResource shortcutIconResource = Intent.ShortcutIconResource.fromContext(this.plugin.h5Activity, resId);
            Intent mainIntent = new Intent();
            // The shortcut opens the app's URI-handler activity with the page's url as data, and
            // the fromShortcut extra has the same key as H5UtilPlugin.FROM_SHORTCUT.
            mainIntent.setClassName(this.plugin.mContext.getPackageName(), "ctrip.business.schema.IntentUriHandlerActivity");
            mainIntent.setData(Uri.parse(argumentsDict.getString("url")));
            mainIntent.putExtra("fromShortcut", true);
            // From API 25 the permission path is taken and the page is answered later by the
            // callback, so the ShortcutIconResource built above is used only by the broadcast
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                CTPermissionHelper.requestPermissions(this.plugin.h5Activity,
                        new String[]{"com.android.launcher.permission.INSTALL_SHORTCUT"}, true,
                        new ShortcutPermissionCallback(this, mainIntent, name, resId));
            } else {
                Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                addShortcutIntent.putExtra("android.intent.extra.shortcut.NAME", name);
                // The duplicate extra set to false asks the launcher not to add a second shortcut
                // with the same name.
                addShortcutIntent.putExtra("duplicate", false);
                addShortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", shortcutIconResource);
                addShortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                addShortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", mainIntent);
                this.plugin.mContext.sendBroadcast(addShortcutIntent);
                // The page is answered with no error as soon as the broadcast is sent; the
                // launcher's outcome is not awaited.
                this.plugin.callBackToH5(this.command.getCallbackTagName(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.plugin.callBackToH5(this.command.getCallbackTagName(), "(-201)创建失败" + e, null);
        }
        AppMethodBeat.o(2137);
    }
}

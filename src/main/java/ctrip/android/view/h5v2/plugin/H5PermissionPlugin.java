/*
 * Answers a page's checkPermissions call on the main thread with an object that maps each
 * requested permission name to whether ContextCompat reports it as granted.
 */
package ctrip.android.view.h5v2.plugin;

import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridge object "Permission_a": tells the page which Android permissions the app holds.
 */
public class H5PermissionPlugin extends H5Plugin {
    public String TAG = "Permission_a";

    @JavascriptInterface
    public void checkPermissions(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            JSONArray names = args == null ? null : args.optJSONArray("permissions");
            JSONObject granted = new JSONObject();
            try {
                // With no permissions array or no context the loop does not run, and the answer is
                // an empty object that is still marked successful; a repeated name only overwrites
                // its own key.
                for (int i = 0; names != null && mContext != null && i < names.length(); i++) {
                    String name = names.optString(i);
                    // For ["android.permission.CAMERA"] without that grant, the data is
                    // {"android.permission.CAMERA":false}.
                    granted.put(name, ContextCompat.checkSelfPermission(mContext, name) == PackageManager.PERMISSION_GRANTED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, granted, null));
        });
    }
}

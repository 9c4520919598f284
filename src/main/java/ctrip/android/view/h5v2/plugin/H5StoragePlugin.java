/*
 * Gives pages a string key-value store in one SharedPreferences file that every page shares.
 * setItem, getItem and removeItem each parse the call on the bridge thread, then read or write the
 * file on the main thread and answer the page.
 */
package ctrip.android.view.h5v2.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * Bridge object "Storage_a": a key-value store that pages keep across app starts.
 */
public class H5StoragePlugin extends H5Plugin {
    public String TAG = "Storage_a";
    /**
     * The name of the preferences file; changing it leaves all earlier items behind.
     */
    private static final String PREFS = "h5_storage";

    private SharedPreferences prefs() {
        // The application context ties the store to the app rather than to the activity. Without a
        // context, setItem fails, getItem reports not found and removeItem changes nothing.
        return mContext == null ? null : mContext.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @JavascriptInterface
    public void setItem(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            SharedPreferences prefs = prefs();
            // An empty or missing key is refused, and a missing value is stored as the empty
            // string. apply writes to disk in the background, but a later getItem already sees the
            // new value.
            boolean ok = args != null && prefs != null && !args.optString("key").isEmpty();
            if (ok) {
                prefs.edit().putString(args.optString("key"), args.optString("value")).apply();
            }
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(ok, null, ok ? null : "no key"));
        });
    }

    @JavascriptInterface
    public void getItem(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            SharedPreferences prefs = prefs();
            String value = args != null && prefs != null ? prefs.getString(args.optString("key"), null) : null;
            // Only an absent key gives not found; a stored empty string counts as a success.
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(value != null, value, value != null ? null : "not found"));
        });
    }

    @JavascriptInterface
    public void removeItem(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            SharedPreferences prefs = prefs();
            if (args != null && prefs != null) {
                prefs.edit().remove(args.optString("key")).apply();
            }
            // Removing a key that is absent still answers success.
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, null, null));
        });
    }
}

/*
 * Lets a page check for files under the hybrid package work folder and read them. Both calls map
 * the page's relative path through packageFile, which refuses any path that resolves outside that
 * folder, and both run on the main thread.
 */
package ctrip.android.view.h5v2.plugin;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.io.File;

import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.view.h5v2.util.H5Util;

/**
 * Bridge object "File_a": a page reads text files of the installed hybrid packages.
 */
public class H5FilePlugin extends H5Plugin {
    public String TAG = "File_a";

    /** The file a relative path names inside the package work folder; null if it leaves it. */
    private static File packageFile(String relativePath) {
        try {
            File root = PackageUtil.getNewWebappWorkDir().getCanonicalFile();
            File file = new File(root, relativePath == null ? "" : relativePath).getCanonicalFile();
            // Canonical paths resolve .. and links before the prefix test, and the separator stops
            // a sibling such as /w2 from matching /w. With root /w, "a/../../x" becomes /x and is
            // refused; an empty path is the root itself and is refused too.
            return file.getPath().startsWith(root.getPath() + File.separator) ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    @JavascriptInterface
    public void checkFileExist(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            File file = packageFile(args == null ? null : args.optString("file"));
            // The answer always succeeds; its data is true only for an existing regular file.
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, file != null && file.isFile(), null));
        });
    }

    @JavascriptInterface
    public void readTextFromFile(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            File file = packageFile(args == null ? null : args.optString("file"));
            String text = file != null ? H5Util.file2String(file) : null;
            // A refused path and a null text from file2String give the same failure.
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(text != null, text, text != null ? null : "file not found"));
        });
    }
}

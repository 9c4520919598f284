/*
 * Answers a page's md5 and base64Encode calls: each parses the call's JSON on the bridge thread,
 * then computes on the main thread and returns the text in the answer's data field.
 */
package ctrip.android.view.h5v2.plugin;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Bridge object "Encrypt_a": digests and Base64 of the page's text.
 */
public class H5EncryptPlugin extends H5Plugin {
    public String TAG = "Encrypt_a";

    @JavascriptInterface
    public void md5(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            try {
                // A call with no arguments, or with no inStr, digests the empty string; the text
                // is encoded as UTF-8 first.
                byte[] digest = MessageDigest.getInstance("MD5").digest((args == null ? "" : args.optString("inStr")).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // %02x prints each byte as two lowercase hex digits, reading a negative byte
                    // as unsigned: -1 gives ff and 10 gives 0a, so the 16-byte digest yields 32
                    // characters.
                    hex.append(String.format("%02x", b));
                }
                callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, hex.toString(), null));
            } catch (Exception e) {
                callBackToH5(command.getCallbackTagName(), PluginCalls.result(false, null, e.getMessage()));
            }
        });
    }

    @JavascriptInterface
    public void base64Encode(String arguments) {
        final H5URLCommand command = new H5URLCommand(arguments);
        mHandler.post(() -> {
            JSONObject args = command.getArgumentsDict();
            String in = args == null ? "" : args.optString("inStr");
            // NO_WRAP keeps the output on one line; "hi" gives aGk=.
            callBackToH5(command.getCallbackTagName(), PluginCalls.result(true, Base64.encodeToString(in.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), null));
        });
    }
}

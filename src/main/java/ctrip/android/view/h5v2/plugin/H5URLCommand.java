/*
 * Parses a bridge call's JSON string once in the constructor, with org.json by default or with
 * fastjson in the two-argument form, and keeps the callback tag name. Each getter builds the other
 * parsed form on demand from the kept string. A string that is not JSON is taken whole as the tag
 * name; a null or empty string leaves no arguments and an empty tag.
 */
package ctrip.android.view.h5v2.plugin;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call from the page's bridge script: the JSON string that a @JavascriptInterface method
 * receives. Its "callback_tagname" names the callback that the answer goes back to.
 */
public class H5URLCommand {
    private static final String CALLBACK_TAGNAME = "callback_tagname";

    private final String jsonString;
    private JSONObject argumentsDict;
    private JSON argumentsDict2;
    /**
     * Starts empty, so a call without a tag yields "" and never null.
     */
    private String callbackTagName = "";

    public H5URLCommand(String jsonString) {
        this.jsonString = jsonString;
        if (jsonString == null || jsonString.length() == 0) {
            return;
        }
        try {
            argumentsDict = new JSONObject(jsonString);
            callbackTagName = argumentsDict.optString(CALLBACK_TAGNAME, "");
        } catch (JSONException e) {
            // not JSON: the string itself is the callback's tag name
            callbackTagName = jsonString;
        }
    }

    /**
     * "fast": the arguments are parsed with fastjson (getArgumentsDict2).
     */
    public H5URLCommand(String jsonString, String parseMode) {
        this.jsonString = jsonString;
        if (jsonString == null || jsonString.length() == 0) {
            return;
        }
        try {
            Object parsed = JSON.parse(jsonString);
            if (parsed instanceof com.alibaba.fastjson.JSONObject) {
                argumentsDict2 = (com.alibaba.fastjson.JSONObject) parsed;
                callbackTagName = ((com.alibaba.fastjson.JSONObject) parsed).getString(CALLBACK_TAGNAME);
                if (callbackTagName == null) {
                    callbackTagName = "";
                }
            } else if (parsed instanceof JSON) {
                argumentsDict2 = (JSON) parsed;
            }
        } catch (Exception e) {
            // When fastjson throws, the whole string becomes the tag name, as in the default
            // constructor.
            callbackTagName = jsonString;
        }
    }

    public JSONObject getArgumentsDict() {
        // Only a command built by the fastjson constructor converts here. When the default
        // constructor failed to parse, nothing is retried and null comes back; a top-level array
        // also returns null.
        if (argumentsDict == null && argumentsDict2 != null) {
            try {
                argumentsDict = new JSONObject(jsonString);
            } catch (JSONException ignored) {
            }
        }
        return argumentsDict;
    }

    public JSON getArgumentsDict2() {
        if (argumentsDict2 == null && jsonString != null) {
            try {
                Object parsed = JSON.parse(jsonString);
                if (parsed instanceof JSON) {
                    argumentsDict2 = (JSON) parsed;
                }
            } catch (Exception ignored) {
            }
        }
        return argumentsDict2;
    }

    public String getCallbackTagName() {
        return callbackTagName;
    }
}

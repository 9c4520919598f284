/*
 * Exposes video features to React Native pages as a CRN plugin named "VideoPlayer". Each annotated
 * method receives the current Activity, the plugin name, a ReadableMap of arguments and a JS
 * callback. The methods pass the request to static helpers for the video pager, global audio state
 * and preload tasks. Only fetchVideoMute calls the callback. audioSessionActive and startPreload
 * share a private helper that turns the ReadableMap into a JSONObject.
 */
package ctrip.business.plugin.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.base.ui.videoplayer.page.CTVideoPlayerPagerManager;
import ctrip.base.ui.videoplayer.player.util.CTVideoPlayerAudioManager;
import ctrip.business.plugin.model.CTVideoPlayerPagerParams;
import ctrip.business.plugin.task.VideoPlayerPluginTask;
import ctrip.crn.utils.ReactNativeJson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CRNVideoPlayerPlugin implements CRNPlugin, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parses the map's string form as JSON and returns the object under the "NativeMap" key, so it
     * depends on toString wrapping the entries under that key. Any exception, including a null
     * paramMap, a missing key or malformed text, is caught and logged, and null is returned.
     */
    private static JSONObject getJSONObjectFromReadableMap(ReadableMap paramMap) {
        AppMethodBeat.i(100172);
        // When a Robust patch is installed for this method, its result is returned in place of the
        // body; every exit calls AppMethodBeat.o with the same id as the matching i.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramMap}, null, changeQuickRedirect, true, 37200, new Class[]{ReadableMap.class}, JSONObject.class);
        if (proxyResult.isSupported) {
            JSONObject jSONObject = (JSONObject) proxyResult.result;
            AppMethodBeat.o(100172);
            return jSONObject;
        }
        try {
            JSONObject jSONObject = new JSONObject(paramMap.toString());
            jSONObject = jSONObject.getJSONObject("NativeMap");
            AppMethodBeat.o(100172);
            return jSONObject;
        } catch (Exception exceptionIgnored) {
            exceptionIgnored.printStackTrace();
            AppMethodBeat.o(100172);
            return null;
        }
    }

    @Override
    public String getPluginName() {
        return "VideoPlayer";
    }

    /**
     * Converts the arguments into pager params and opens the video player page; if conversion
     * yields null nothing opens, and the callback is never invoked.
     */
    @CRNPluginMethod("showVideoPlayer")
    public void showVideoPlayer(Activity currentactivity, String mPluginName, ReadableMap readableMap, Callback jsCallback) {
        AppMethodBeat.i(100167);
        if (PatchProxy.proxy(new Object[]{currentactivity, mPluginName, readableMap, jsCallback}, this, changeQuickRedirect, false, 37195, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, void.class).isSupported) {
            AppMethodBeat.o(100167);
            return;
        }
        CTVideoPlayerPagerParams cTVideoPlayerParams = ReactNativeJson.convertToPOJO(readableMap, CTVideoPlayerPagerParams.class);
        if (cTVideoPlayerParams != null) {
            CTVideoPlayerPagerManager.openCTVideoPlayerActivity(currentactivity, cTVideoPlayerParams);
        }
        AppMethodBeat.o(100167);
    }

    /**
     * Reports the global mute flag to JS; with a null callback the method does nothing.
     */
    @CRNPluginMethod("fetchVideoMute")
    public void fetchVideoMute(Activity currentactivity, String mPluginName, ReadableMap readableMap, Callback jsCallback) {
        AppMethodBeat.i(100168);
        if (PatchProxy.proxy(new Object[]{currentactivity, mPluginName, readableMap, jsCallback}, this, changeQuickRedirect, false, 37196, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, void.class).isSupported) {
            AppMethodBeat.o(100168);
            return;
        }
        if (jsCallback != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("isMute", CTVideoPlayerAudioManager.isGlobalMute());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The success map carries the method name, and the second map carries the result, for
            // example {"isMute": true} when audio is globally muted.
            CRNPluginManager.gotoCallback(jsCallback, CRNPluginManager.buildSuccessMap("fetchVideoMute"), ReactNativeJson.convertJsonToMap(jSONObject));
        }
        AppMethodBeat.o(100168);
    }

    /**
     * Toggles audio focus from the boolean "active" argument and never answers through the
     * callback.
     */
    @CRNPluginMethod("audioSessionActive")
    public void audioSessionActive(Activity currentactivity, String mPluginName, ReadableMap readableMap, Callback jsCallback) {
        AppMethodBeat.i(100169);
        if (PatchProxy.proxy(new Object[]{currentactivity, mPluginName, readableMap, jsCallback}, this, changeQuickRedirect, false, 37197, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, void.class).isSupported) {
            AppMethodBeat.o(100169);
            return;
        }
        try {
            JSONObject jSONObject = getJSONObjectFromReadableMap(readableMap);
            // With {"active": true} focus is requested, and with false it is cancelled. A null
            // parse result or a missing or non-boolean "active" throws here, is caught below, and
            // leaves focus unchanged.
            if (jSONObject.getBoolean("active")) {
                CTVideoPlayerAudioManager.requestAudioFocus();
            } else {
                CTVideoPlayerAudioManager.cancelAudioFocus();
            }
        } catch (Exception exceptionIgnored) {
            exceptionIgnored.printStackTrace();
        }
        AppMethodBeat.o(100169);
    }

    @CRNPluginMethod("startPreload")
    public void startPreload(Activity currentactivity, String mPluginName, ReadableMap readableMap, Callback jsCallback) {
        AppMethodBeat.i(100170);
        if (PatchProxy.proxy(new Object[]{currentactivity, mPluginName, readableMap, jsCallback}, this, changeQuickRedirect, false, 37198, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, void.class).isSupported) {
            AppMethodBeat.o(100170);
            return;
        }
        // May be null when the map cannot be parsed; the value is passed to the preload task as
        // is.
        JSONObject jSONObject = getJSONObjectFromReadableMap(readableMap);
        VideoPlayerPluginTask.startPreloadTask(jSONObject);
        AppMethodBeat.o(100170);
    }

    /**
     * Ignores all its arguments and cancels every preload task through the shared task helper.
     */
    @CRNPluginMethod("cancelAllPreload")
    public void cancelAllPreload(Activity currentactivity, String mPluginName, ReadableMap readableMap, Callback jsCallback) {
        AppMethodBeat.i(100171);
        if (PatchProxy.proxy(new Object[]{currentactivity, mPluginName, readableMap, jsCallback}, this, changeQuickRedirect, false, 37199, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, void.class).isSupported) {
            AppMethodBeat.o(100171);
            return;
        }
        VideoPlayerPluginTask.cancelAllPreloadTask();
        AppMethodBeat.o(100171);
    }
}

/*
 * Opens the share sheet for a React Native page. oneShare wraps the page's config as a single
 * "share" entry, while customShare parses the page's dataList text into a JSON array and passes it
 * through callShareAction as a "shareList". Both build a JSON string, call ShareLauncher.shareUrl
 * on the UI thread, and answer the page through answerOnItemClick when a sheet item is picked. A
 * dataList that cannot be parsed is answered at once with a failure, and no sheet is shown.
 */
package com.eltatro.base.crn.module;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ctrip.nationality.sharemate.ShareLauncher;
import com.facebook.fbreact.specs.NativeShareSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择分享 分享方式 定制化分享方式都通过此对象
 */
@ReactModule(name = NativeShareModule.NAME)
public class NativeShareModule extends NativeShareSpec {
    /**
     * Module name the JavaScript side uses to reach this module, returned by getName.
     */
    public static final String NAME = "Share";
    /**
     * Passed to the PatchProxy calls in customShare; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void oneShare(ReadableMap config, final Callback c) {
        // One share: the page's config is the share sheet's one entry (source, title, content, link,
        // image, platforms), shown on the UI thread as customShare's list is.
        final String json = "{\"share\":" + ReactNativeJson.convertMapToJson(config) + "}";
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // getCurrentActivity is read when the runnable runs on the UI thread, not when
                // oneShare is called.
                ShareLauncher.shareUrl(getCurrentActivity(), json, null, answerOnItemClick("oneShare", c));
            }
        });
    }

    public void callShareAction(final Context context, JSONArray dataList, String meta, String businessCode, final Callback c){
        // The page's entries, each with its own platform, are the share sheet's list; the business
        // code is its source.
        String json = "{\"shareList\":{\"source\":" + JSONObject.quote(businessCode) + ",\"list\":" + dataList + "}}";
        // The cast requires the context to be an Activity; customShare passes getCurrentActivity()
        // for it.
        ShareLauncher.shareUrl((Activity) context, json, null, answerOnItemClick("customShare", c));
    }

    /**
     * Answers the page as the IBUShare plugin does: success once a platform is picked on the sheet.
     */
    private static ShareLauncher.ItemClickListener answerOnItemClick(final String function, final Callback c) {
        return new ShareLauncher.ItemClickListener() {
            @Override
            public void onItemClick() {
                WritableNativeMap result = new WritableNativeMap();
                result.putInt("result", 1);
                result.putString("msg", "success");
                // The success map is tagged with the calling function's name, "oneShare" or
                // "customShare", so the page can tell the two apart.
                CRNPluginManager.gotoCallback(c, CRNPluginManager.buildSuccessMap(function), result);
            }
        };
    }

    @Override
    public void customShare(ReadableMap config, final Callback c) {
        AppMethodBeat.i(2719);
        // A supported PatchProxy result ends the call here, without a sheet and without a
        // callback.
        if(PatchProxy.proxy(new Object[]{config,c}, this, changeQuickRedirect, false, 21670, new Class[]{ReadableMap.class,Callback.class}).isSupported){
            AppMethodBeat.o(2719);
            return;
        }
        // Fills ShareParams from the page's config object.
        final ShareParams params = ReactNativeJson.convertToPOJO(config, ShareParams.class);
        try {
            // Parsed before anything is posted to the UI thread, so malformed dataList text is
            // answered right away by the catch below.
            final JSONArray jsonArray = new JSONArray(params.dataList);
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(2718);
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21672, new Class[0]).isSupported){
                        AppMethodBeat.o(2718);
                        return;
                    }
                    // The parsed array and the params are captured by the runnable; the activity
                    // is looked up only when it runs.
                    callShareAction(getCurrentActivity(), jsonArray, params.meta , params.businessCode, c);
                    AppMethodBeat.o(2718);
                }
            });
        } catch (JSONException e) {
            // The failure is tagged "customShare" and carries the parser's message.
            CRNPluginManager.gotoCallback(c, CRNPluginManager.buildFailedMap("customShare", e.getMessage()));
        }
        AppMethodBeat.o(2719);
    }
    @ProguardKeep
    public static class ShareParams {
        /**
         * JSON array text; each element becomes one entry of the share sheet's list.
         */
        public String dataList;
        public String meta;
        /**
         * Becomes the sheet's source after JSONObject.quote escapes it into a JSON string.
         */
        public String businessCode;
    }
}

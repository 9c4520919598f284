/*
 * Lets Flutter open the native gallery detail pager under the plugin name PhotoBrowser.
 */
package com.ctrip.basecomponents.plugin.flutter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.plugin.model.CRNGalleryDetailParams;
import com.ctrip.basecomponents.plugin.task.GalleryPluginTask;

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.foundation.ProguardKeep;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

@ProguardKeep
public class FlutterPhotoBrowserPlugin extends CTBaseFlutterPlugin {
    @Override
    public String getPluginName() {
        return "PhotoBrowser";
    }

    @CTFlutterPluginMethod
    public void showWithScrollCallback(Activity activity, FlutterEngine engine, JSONObject data, final MethodChannel.Result result) {
        CRNGalleryDetailParams crnGalleryDetailParams = null;
        try {
            // Null data throws inside the try, so it ends the same way as unparsable JSON.
            crnGalleryDetailParams = JSON.parseObject(data.toString(), CRNGalleryDetailParams.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called with the parsed params even when they are null. The result is then answered
        // with null.
        GalleryPluginTask.openGalleryDetailPager(activity, crnGalleryDetailParams, true);
        // The channel is answered right after the pager is asked to open, not when it closes or
        // scrolls.
        result.success(null);
    }
}

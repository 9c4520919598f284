/*
 * Serves the same three image calls to web pages as the base image plugin: preview URL building,
 * image upload and file-to-Base64. Each parses the command arguments, delegates to
 * BaseImagePluginTask or UploadImagesPluginTask and replies on the command's callback tag. init
 * only stores the web view, and uploadVideos does nothing.
 */
package com.ctrip.basecomponents.plugin.h5;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.plugin.InvokFromPlatform;
import com.ctrip.basecomponents.plugin.task.UploadImagesPluginTask;
import com.ctrip.ibu.framework.common.imageuploader.BaseImagePluginTask;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.view.H5WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Image plugin base on h5 V2.
 */
public class H5BaseImagePluginV2 extends H5Plugin {
    public String TAG = "Image_a";

    @Override
    public void init(final H5WebView mWebView) {
        // Only the web view is recorded; no activity is looked up.
        this.mWebView = mWebView;
    }

    @JavascriptInterface
    public void combinePreviewImageUrl(String param) {
        final H5URLCommand command = new H5URLCommand(param);
        JSONObject object = command.getArgumentsDict();
        // With no arguments, the task receives an empty string.
        JSONArray result = BaseImagePluginTask.combinePreviewImageUrl(object != null ? object.toString() : "");
        callBackToH5(command.getCallbackTagName(), result);
    }

    @JavascriptInterface
    public void uploadVideos(String param) {

    }

    @JavascriptInterface
    public void uploadImages(String param) {
        final H5URLCommand command = new H5URLCommand(param);
        JSONObject obj = command.getArgumentsDict();
        UploadImagesPluginTask.Params mParams = null;
        try {
            // A null argument object or a parse error is logged here, and uploadImagesWork is then
            // called with null params.
            mParams = JSON.parseObject(obj.toString(), UploadImagesPluginTask.Params.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // callBackToH5 runs from the task's callback rather than inline, so the reply can arrive
        // later.
        UploadImagesPluginTask.uploadImagesWork(mParams, InvokFromPlatform.HYBRID, new UploadImagesPluginTask.UploadImagesCallback() {
            @Override
            public void uploadImagesResult(JSONObject result) {
                callBackToH5(command.getCallbackTagName(), result);
            }
        });
    }

    /**
     * Image to base64
     */
    @JavascriptInterface
    public void imageToBase64(String param) {
        final H5URLCommand command = new H5URLCommand(param);
        JSONObject object = command.getArgumentsDict();
        JSONObject result = null;
        try {
            // Without a filePath key, or without any arguments, the task gets a null path.
            result = BaseImagePluginTask.getImageToBase64JSONObject(object != null && object.has("filePath") ? object.getString("filePath") : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When getString threw, the page receives null as the result.
        callBackToH5(command.getCallbackTagName(), result);
    }
}

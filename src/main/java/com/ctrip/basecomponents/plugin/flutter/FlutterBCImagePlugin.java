/*
 * Exposes image upload, video upload and preview-URL building to Flutter under the plugin name
 * Images. The two upload methods parse the incoming JSON with fastjson into task params and hand
 * them to the upload task tagged as a Flutter call. They then complete the method channel with
 * whatever JSON the task reports. combinePreviewImageUrl answers right away with a string.
 */
package com.ctrip.basecomponents.plugin.flutter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.plugin.InvokFromPlatform;
import com.ctrip.basecomponents.plugin.task.UploadImagesPluginTask;
import com.ctrip.basecomponents.plugin.task.UploadVideoPluginTask;
import com.ctrip.ibu.framework.common.imageuploader.BaseImagePluginTask;

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.foundation.ProguardKeep;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

@ProguardKeep
public class FlutterBCImagePlugin extends CTBaseFlutterPlugin {
    @CTFlutterPluginMethod
    public void uploadImages(Activity activity, FlutterEngine engine, JSONObject data, final MethodChannel.Result result) {
        // 解析参数
        UploadImagesPluginTask.Params params = null;
        try {
            // Null data or unparsable JSON leaves params null, and the upload task is still called
            // with it instead of the channel receiving an error.
            params = JSON.parseObject(data.toString(), UploadImagesPluginTask.Params.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理业务逻辑
        UploadImagesPluginTask.uploadImagesWork(params, InvokFromPlatform.FLUTTER, new UploadImagesPluginTask.UploadImagesCallback() {
            @Override
            public void uploadImagesResult(JSONObject jsonObject) {
                result.success(jsonObject);
            }
        });
    }

    @Override
    public String getPluginName() {
        return "Images";
    }

    @CTFlutterPluginMethod
    public void combinePreviewImageUrl(Activity activity, FlutterEngine engine, JSONObject data, final MethodChannel.Result result) {
        // Null data is sent to the task as an empty string, and the task's result goes back to
        // Flutter as a string.
        String data_json = data != null ? data.toString() : "";
        String combinePreviewImageUrl = BaseImagePluginTask.combinePreviewImageUrl(data_json).toString();
        result.success(combinePreviewImageUrl);
    }

    @CTFlutterPluginMethod
    public void uploadVideos(Activity activity, FlutterEngine engine, JSONObject data, final MethodChannel.Result result) {
        UploadVideoPluginTask.VideoUploadParams uploadParams = null;
        try {
            // Parsed as in uploadImages; on failure uploadParams stays null and is still passed
            // on.
            uploadParams = JSON.parseObject(data.toString(), UploadVideoPluginTask.VideoUploadParams.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadVideoPluginTask.uploadVideoWork(uploadParams, InvokFromPlatform.FLUTTER, new UploadVideoPluginTask.UploadVideoCallback() {
            @Override
            public void onUploadVideoResult(JSONObject jsonObject) {
                result.success(jsonObject);
            }
        });
    }
}

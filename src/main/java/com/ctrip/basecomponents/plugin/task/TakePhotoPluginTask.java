/*
 * Opens the camera for a page. The JSON options are parsed into AlbumFilterParams and turned into
 * an AlbumFilterConfig through AlbumConfigBuilder, or an empty config is used instead. The photo
 * taken is serialized back into a JSONObject for the callback. A null activity returns at once and
 * the callback is never called.
 */
package com.ctrip.basecomponents.plugin.task;

import android.app.Activity;

import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;
import com.ctrip.basecomponents.plugin.model.SelectAlbumParams;

import album.CameraLauncher;
import app.picker.TakePhotoCallbackAdapter;
import ctrip.foundation.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page's "take a photo" call: the options (the camera's filter settings, as JSON) open the
 * camera, and the photo taken comes back as JSON.
 */
public class TakePhotoPluginTask {

    public interface TakePhotoResultCallback {
        void onResultCallback(JSONObject resultJO);
    }

    public static void takePhoto(Activity activity, String jsonString, final TakePhotoResultCallback callback) {
        if (activity == null) {
            return;
        }
        // A null string skips parsing and falls through to the default config.
        SelectAlbumParams.AlbumFilterParams params = jsonString == null ? null
                : JsonUtils.parse(jsonString, SelectAlbumParams.AlbumFilterParams.class);
        AlbumFilterConfig config = null;
        if (params != null) {
            // The filter settings are read the way an album's are.
            SelectAlbumParams albumParams = new SelectAlbumParams();
            albumParams.imageFilterConfig = params;
            // The filter params are wrapped so the builder reads them as an album's filter
            // settings; the album part of its result is thrown away. albumParams is never null, so
            // the builder does not return null here.
            config = AlbumConfigBuilder.buildAlbumConfig(albumParams, 0).getFilterConfig();
        }
        if (config == null) {
            config = new AlbumFilterConfig();
        }
        CameraLauncher.openCamera(activity, config, new TakePhotoCallbackAdapter() {
            @Override
            public void onTakePhotoResult(TakePhotoResultInfo takePhotoInfo) {
                // With no callback or no result, nothing is reported to the page.
                if (callback == null || takePhotoInfo == null) {
                    return;
                }
                try {
                    callback.onResultCallback(new JSONObject(JsonUtils.toJson(takePhotoInfo)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

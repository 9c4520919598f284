/*
 * Holds the serializable request shapes for image upload, video upload and image selection calls
 * made from React Native, plus four tracing helpers for upload calls and their callbacks. Each
 * upload params class pairs an options object with a list of entities, and field initializers
 * supply the defaults that the inline comments describe. Each logging helper turns its map into
 * text under the key "data", sends it under a fixed event name and swallows any exception.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBUCRNImagePluginData {

    /**
     * Image upload request: one shared options object plus the images it applies to; neither field
     * is checked for null here.
     */
    public static class UploadImagesParams implements Serializable {
        public UploadImagesOptions options;
        public List<ImageEntity> images;
    }
    public static class UploadImagesOptions implements Serializable {
        // true default (optional)
        public boolean isConcurrent = true;
        // false default (optional) stop upload task after any one failed
        public boolean stopAfterSingleFailed = false;
    }
    /**
     * One image to upload; isAuthorization has no initializer, so it starts as the primitive
     * default false.
     */
    public static class ImageEntity implements Serializable {
        // path of image file
        public String imagePath;
        public String channelName;
        public String auth;
        public String scene;
        // true default (optional)
        public boolean isPublic = true;
        public boolean isAuthorization;
    }

    /**
     * Video counterpart of the image request; the list is declared as ArrayList rather than List.
     */
    public static class UploadVideosParams implements Serializable {
        public UploadVideosOptions options;
        public ArrayList<VideoEntity> videos;
    }
    public static class UploadVideosOptions implements Serializable {
        // true default (optional)
        public boolean isConcurrent = true;
        // false default (optional) stop upload task after any one failed
        public boolean stopAfterSingleFailed = false;
    }
    /**
     * Like ImageEntity but without auth or scene.
     */
    public static class VideoEntity implements Serializable {
        // path of video file
        public String videoPath;
        public String channelName;
        // true default (optional)
        public boolean isPublic = true;
        public boolean isAuthorization;
    }

    public static class SelectImagesParams implements Serializable {
        // max photo count, 1 default
        public int maxPhotoCount = 1;
        /**
         * May be left null; nothing here supplies a default meta object.
         */
        public SelectImagesMeta meta;
    }
    public static class SelectImagesMeta implements Serializable {
        /**
         * Single-photo editing starts as enabled.
         */
        public boolean canEditSinglePhoto = true;
    }

    /**
     * A null map is logged as the literal text "null" rather than skipped, and the empty catch
     * keeps a tracing failure from escaping into the caller's bridge method.
     */
    public static void logImageUploadCall(ReadableMap readableMap) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("data", readableMap == null ? "null" : readableMap.toString());
            UbtUtil.trace("cc_imageedit_multi_crn_uploadImages", params);
        } catch (Exception ignore) {

        }
    }

    /**
     * Same pattern as the upload-call log, but for the result map sent back, under the callback
     * event name.
     */
    public static void logImageUploadCallBack(WritableNativeMap writableNativeMap) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("data", writableNativeMap == null ? "null" : writableNativeMap.toString());
            UbtUtil.trace("cc_imageedit_multi_crn_uploadImages_callback", params);
        } catch (Exception ignore) {

        }
    }

    /**
     * Video version of the upload-call log, with its own event name.
     */
    public static void logVideoUploadCall(ReadableMap readableMap) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("data", readableMap == null ? "null" : readableMap.toString());
            UbtUtil.trace("cc_imageedit_multi_crn_uploadvideos", params);
        } catch (Exception ignore) {

        }
    }

    /**
     * Video version of the callback log.
     */
    public static void logVideoUploadCallBack(WritableNativeMap writableNativeMap) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("data", writableNativeMap == null ? "null" : writableNativeMap.toString());
            UbtUtil.trace("cc_imageedit_multi_crn_uploadvideos_callback", params);
        } catch (Exception ignore) {

        }
    }

}

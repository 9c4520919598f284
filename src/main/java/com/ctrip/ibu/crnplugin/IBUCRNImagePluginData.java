/*
 * Plain Serializable holder classes describe the parameters for image selection, image upload and
 * video upload, each with public fields and field-initializer defaults. Four static helpers send a
 * tracing event through UbtUtil. Each helper stores the argument's string form, or the literal
 * "null" when the argument is null, under the single key "data". The call and callback variants
 * differ only in parameter type and event name. Any exception thrown while building or sending the
 * event is caught and dropped, so tracing never passes an error back to the caller.
 */
package com.ctrip.ibu.crnplugin;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBUCRNImagePluginData {

    public static class SelectImagesParams implements Serializable {

        /**
         * Defaults to 1 unless it is overwritten after construction.
         */
        public int maxPhotoCount = 1;
        /**
         * Has no initializer, so it stays null unless something sets it; nothing in this class
         * fills it.
         */
        public SelectImagesMeta meta;
    }

    public static class SelectImagesMeta implements Serializable {
        public boolean canEditSinglePhoto = true;
    }

    public static class UploadImagesParams implements  Serializable{

        public List<ImageEntity> images;
        public UploadImagesOptions options;
    }

    public static class ImageEntity implements  Serializable{
        /**
         * isPublic starts true, while isAuthorization below keeps the Java default of false;
         * VideoEntity uses the same two defaults.
         */
        public boolean isPublic = true;
        //是否需要鉴权 false 为否 true 为是
        public boolean isAuthorization;
        public String auth;
        public String scene;
        public String channelName; //上传频道名称
        public String imagePath; //需要上传的图片路径
    }

    public static class UploadImagesOptions implements Serializable{
        /**
         * The image and video option classes share the same two flags and defaults: concurrent is
         * true and stop-after-failure is false.
         */
        public boolean isConcurrent = true;
        public boolean stopAfterSingleFailed = false;

    }

    public static class UploadVideosParams implements Serializable {
        public ArrayList<VideoEntity> videos;
        public UploadVideosOptions options;
    }

    public static class UploadVideosOptions implements Serializable {
        public boolean isConcurrent = true;
        public boolean stopAfterSingleFailed = false;
    }

    public static class VideoEntity implements Serializable {
        public boolean isPublic = true;
        public boolean isAuthorization;
        public String channelName;
        public String videoPath;
    }

    public static void logImageUploadCall(ReadableMap readableMap) {
        try {
            Map<String, Object> extendData = new HashMap<>();
            // A null map is recorded as the four-character string "null" rather than being left
            // out, so every event carries a "data" entry.
            if (readableMap == null) {
                extendData.put("data", "null");
            } else {
                extendData.put("data", readableMap.toString());
            }
            // The trace call sits inside the try, so a failure inside UbtUtil is swallowed as
            // well.
            UbtUtil.trace("cc_imageedit_multi_crn_uploadImages", extendData);
        } catch (Exception e) {
            // doNothing
        }
    }

    /**
     * Same shape as the request logger, but it traces the result map under the separate
     * "_callback" event name.
     */
    public static void logImageUploadCallBack(WritableNativeMap result) {
        try {
            Map<String, Object> extendData = new HashMap<>();
            if (result == null) {
                extendData.put("data", "null");
            } else {
                extendData.put("data", result.toString());
            }
            UbtUtil.trace("cc_imageedit_multi_crn_uploadImages_callback", extendData);
        } catch (Exception e) {
            // doNothing
        }
    }

    public static void logVideoUploadCall(ReadableMap readableMap) {
        try {
            Map<String, Object> extendData = new HashMap<>();
            if (readableMap == null) {
                extendData.put("data", "null");
            } else {
                extendData.put("data", readableMap.toString());
            }
            UbtUtil.trace("cc_imageedit_multi_crn_uploadvideos", extendData);
        } catch (Exception e) {
            // doNothing
        }
    }

    public static void logVideoUploadCallBack(WritableNativeMap result) {
        try {
            Map<String, Object> extendData = new HashMap<>();
            if (result == null) {
                extendData.put("data", "null");
            } else {
                extendData.put("data", result.toString());
            }
            UbtUtil.trace("cc_imageedit_multi_crn_uploadvideos_callback", extendData);
        } catch (Exception e) {
            // doNothing
        }
    }
}

/*
 * Uploads local videos through CtripFileUploader and returns the outcome as JSON. uploadVideoWork
 * builds upload options from VideoUploadParams. On completion it converts each result with
 * UploadImagesPluginTask.translateImageResult, adds the uploader's video and audio metadata
 * objects when present, and passes {"videos": [...]} to the callback. Progress events are received
 * but produce no output.
 */
package com.ctrip.basecomponents.plugin.task;

import com.ctrip.basecomponents.plugin.InvokFromPlatform;
import com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader;

import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ProguardKeep
public class UploadVideoPluginTask {

    /**
     * 底层回调接口的实现，并将其转化为上层对接口回调
     * @param callback 上层业务对结果对回调，回调数据包括远端URL，本地路径，视频和音频信息等等
     */
    public static void uploadVideoWork(VideoUploadParams params,
                                       final InvokFromPlatform fromPlatform,
                                       final UploadVideoCallback callback) {

        //params 为 null 的时候，不处理逻辑，直接回调上去
        if (params == null) {
            // Null params skip the upload, and a non-null callback gets an empty JSONObject
            // without a videos key.
            if (callback != null) {
                callback.onUploadVideoResult(new JSONObject());
            }
            return;
        }

        CtripFileUploader fileUploader = new CtripFileUploader();
        fileUploader.uploadVideoFileList(params.parseOptions(), params.parseExtraConfig(), new CtripFileUploader.UploadFileListCallBack() {

            @Override
            public void complete(ArrayList<CtripFileUploader.UploadResultInfo> resultInfos) {

                // Results are appended in the order the uploader returns them; a null list gives
                // an empty videos array.
                JSONArray videoJsonList = new JSONArray();

                if (resultInfos != null) {
                    for (CtripFileUploader.UploadResultInfo info : resultInfos) {
                        UploadImagesPluginTask.ImageResult result = UploadImagesPluginTask.translateImageResult(info);
                        try {
                            JSONObject object = new JSONObject(JsonUtils.toJson(result));
                            // Only the video and audio objects are copied from the uploader's raw
                            // result, and each is added only if it exists and is a JSON object.
                            if (info.resultJSONObject != null) {
                                if (info.resultJSONObject.optJSONObject("video") != null) {
                                    object.put("video", info.resultJSONObject.optJSONObject("video"));
                                }
                                if (info.resultJSONObject.optJSONObject("audio") != null) {
                                    object.put("audio", info.resultJSONObject.optJSONObject("audio"));
                                }
                            }
                            videoJsonList.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                JSONObject respondObj = new JSONObject();
                try {
                    respondObj.putOpt("videos", videoJsonList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The response is built before this check, so a null callback just discards it.
                if (callback != null) {
                    callback.onUploadVideoResult(respondObj);
                }
            }

            // Progress callbacks are ignored, so no event is posted during video uploads.
            @Override
            public void process(CtripFileUploader.UploadResultInfo resultInfo) {
            }

        });
    }

    private static void sendVideoUploadProcessMessage(CtripFileUploader.UploadResultInfo resultInfo) {

    }

    /**
     * 数据接口用于描述对结果回调
     */
    public interface UploadVideoCallback {
        void onUploadVideoResult(JSONObject respondObj);
    }


    @ProguardKeep
    public static class VideoUploadParams implements Serializable {

        public UploadVideosOptions options;
        public List<VideoUploadItem> videos;

        /**
         * Only isConcurrent is read; null options leave the ExtraConfig at its defaults.
         */
        public CtripFileUploader.ExtraConfig parseExtraConfig(){

            CtripFileUploader.ExtraConfig extraConfig = new CtripFileUploader.ExtraConfig();

            if (options != null) {
                extraConfig.isConcurrent = options.isConcurrent;
            }
            return extraConfig;

        }

        /**
         * One option per video in list order, each with the same fixed media type parsed by
         * OkHttp; null videos give an empty list.
         */
        public ArrayList<CtripFileUploader.VideoUploadOption> parseOptions() {

            ArrayList<CtripFileUploader.VideoUploadOption> options = new ArrayList<>();
            if (videos != null) {
                for (VideoUploadItem item : videos) {
                    CtripFileUploader.VideoUploadOption opt = new CtripFileUploader.VideoUploadOption();
                    opt.channel = item.channelName;
                    opt.filePath = item.videoPath;
                    opt.isPublic = item.isPublic;
                    opt.isAuthorization = item.isAuthorization;
                    // Every item is sent as video/mpeg4 regardless of the file's extension.
                    opt.mediaType = MediaType.parse("video/mpeg4");
                    options.add(opt);
                }
            }
            return options;
        }

    }


    @ProguardKeep
    public static class VideoUploadItem implements Serializable {
        public String channelName;
        public boolean isPublic;
        public String videoPath;
        public boolean isAuthorization;
    }
    @ProguardKeep
    public static class UploadVideosOptions implements Serializable {
        public boolean isConcurrent;
    }
}

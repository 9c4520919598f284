/*
 * Uploads a batch of local images through CtripFileUploader and reports back in JSON.
 * uploadImagesWork turns the Params request into upload options and an extra config, then adapts
 * the uploader's callbacks: each progress event is published on CtripEventCenter under
 * UPLOAD_FILE_PROCESS_MSG_TAG as {"image": ...}, and completion yields {"images": [...]} for the
 * caller's callback. translateImageResult is the common mapping from an uploader result to
 * ImageResult, and the video task uses it too.
 */
package com.ctrip.basecomponents.plugin.task;

import com.ctrip.basecomponents.plugin.InvokFromPlatform;
import com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ProguardKeep
public class UploadImagesPluginTask {

    /**
     * Event name for per-file progress messages; listeners must subscribe with this exact string.
     */
    public static final String UPLOAD_FILE_PROCESS_MSG_TAG = "upload_file_process_msg_tag";

    /**
     * 底层回调接口的实现，并将其转化为上层对接口回调
     * @param callback 上层业务对结果对回调，回调数据包括图片远端URL，本地路径等等
     */
    public static void uploadImagesWork(Params params,final InvokFromPlatform platform, final UploadImagesCallback callback) {

        //params 为 null 的时候，不处理逻辑，直接回调上去
        if (params == null) {
            // With null params nothing is uploaded, and the callback, if any, receives an empty
            // JSONObject with no images key.
            if (callback != null) {
                callback.uploadImagesResult(new JSONObject());
            }
            return;
        }


        CtripFileUploader fileUploader = new CtripFileUploader();
        // A new uploader instance is created for each call.
        fileUploader.uploadImageFileList(params.parseOptions(), params.parseExtraConfig(), new CtripFileUploader.UploadFileListCallBack() {

            @Override
            public void complete(ArrayList<CtripFileUploader.UploadResultInfo> roList) {

                // A null callback only skips the final result; progress messages from process are
                // still sent.
                if (callback == null) {
                    return;
                }

                JSONObject respondObj = uploaderResultTransToJsonObject(roList);
                callback.uploadImagesResult(respondObj);
            }

            @Override
            public void process(CtripFileUploader.UploadResultInfo roList) {
               // 进度回调
                sendImageUploadProcessMessage(roList);
            }

        });
    }


    /**
     * 数据接口用于描述对结果回调
     */
    public interface UploadImagesCallback {

        void uploadImagesResult(JSONObject respondObj);

    }

    /**
     * A null result yields an ImageResult with all defaults, so success is false; imageBase64,
     * longitude and latitude are never set here.
     */
    public static ImageResult translateImageResult(CtripFileUploader.UploadResultInfo result) {
        ImageResult ImageResult = new ImageResult();
        if(result == null){
            return ImageResult;
        }

        ImageResult.success = result.uploadResult;
        ImageResult.remoteUrl = result.remoteFilePath;
        ImageResult.localPath = result.localFilePath;
        ImageResult.uploadedFileName = result.remoteFileName;
        return ImageResult;
    }

    private static JSONObject uploaderResultTransToJsonObject(ArrayList<CtripFileUploader.UploadResultInfo> roList) {

        JSONObject respondObj = new JSONObject();
        List<ImageResult> retList = new ArrayList<>();


        // A null list still produces a response, with an empty images array.
        if (roList != null) {
            for (CtripFileUploader.UploadResultInfo result : roList) {
                retList.add(translateImageResult(result));
            }
        }

        try {
            // The list goes through JsonUtils to a JSON string and back into a JSONArray; if
            // parsing throws, the error is printed and the response has no images key.
            respondObj.putOpt("images", new JSONArray(JsonUtils.toJson(retList)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return respondObj;
    }


    public static class Params implements Serializable {

        public ImageOptions options;
        public List<ImageItem> images;

        /**
         * Only isConcurrent is taken from options; with null options the ExtraConfig keeps its own
         * defaults.
         */
        public CtripFileUploader.ExtraConfig parseExtraConfig(){

            CtripFileUploader.ExtraConfig extraConfig = new CtripFileUploader.ExtraConfig();

            if (options != null) {
                extraConfig.isConcurrent = options.isConcurrent;
            }
            return extraConfig;

        }

        /**
         * Builds one upload option per image in list order; null images give an empty list, and a
         * null item would fail on its first field read.
         */
        public List<CtripFileUploader.ImageUploadOption> parseOptions(){

            List<CtripFileUploader.ImageUploadOption> options = new ArrayList<>();
            if (images != null) {
                for (ImageItem item : images) {
                    CtripFileUploader.ImageUploadOption opt = new CtripFileUploader.ImageUploadOption();
                    opt.channel = item.channelName;
                    opt.filePath = item.imagePath;
                    opt.isPublic = item.isPublic;
                    opt.urlSuffix = item.urlSuffix;
                    opt.isAuthorization = item.isAuthorization;
                    opt.scene = item.scene;
                    opt.auth = item.auth;
                    // Without per-item params, maxSize, needExif and isNeedOriginalImage keep the
                    // ImageUploadOption defaults.
                    if (item.params != null) {
                        // Narrowing the long to int keeps only its low 32 bits, so values above
                        // Integer.MAX_VALUE do not survive the cast.
                        opt.maxSize = (int)item.params.maxSize;
                        opt.needExif = item.params.reserveExif;
                        opt.isNeedOriginalImage = item.params.isNeedOriginalImage;
                    }

                    options.add(opt);
                }
            }
            return options;
        }

    }


    @ProguardKeep
    public static class ImageOptions implements Serializable {
        public boolean isConcurrent;
        public boolean stopAfterSingleFailed;
    }

    @ProguardKeep
    public static class ItemParams implements Serializable {
        public boolean reserveExif;
        public long maxSize;
        public boolean isNeedOriginalImage;
    }

    @ProguardKeep
    public static class ImageItem implements Serializable {
        public String channelName;
        public boolean isPublic;
        public String imagePath;
        public String urlSuffix;
        public String auth;
        public String scene;
        public boolean isAuthorization;
        public ItemParams params;
    }

    @ProguardKeep
    public static class ImageResult implements Serializable {
        public boolean success;
        public String remoteUrl;
        public String uploadedFileName;
        public String localPath;
        public String imageBase64;
        public double longitude;
        public double latitude;
    }

    /**
     * Skips null results; otherwise serializes the translated result and posts it as {"image":
     * {...}}, sending an empty object if JSON parsing fails.
     */
    private static void sendImageUploadProcessMessage(CtripFileUploader.UploadResultInfo roList) {
        if (roList == null) {
            return;
        }

        ImageResult item = translateImageResult(roList);

        JSONObject jo = new JSONObject();

        try {
            jo.putOpt("image", new JSONObject(JsonUtils.toJson(item)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CtripEventCenter.getInstance().sendMessage(UPLOAD_FILE_PROCESS_MSG_TAG, jo);

    }
}

/*
 * Lets an H5 page pick images or videos through the JavaScript bridge and sends the picks back as
 * JSON. Each of the three bridge methods calls selectAlbum with a type code. selectAlbum parses
 * the URL arguments into SelectAlbumParams, builds a BCAlbumConfig and starts an AlbumSession with
 * an AlbumSelectCallback, which keeps the command and the flags. On image results, force upload
 * posts ImageResult data through mHandler. Without it, BackgroundImageEncoder builds the path and
 * base64 lists off the UI thread, then hands them back on the UI thread. Every answer goes to
 * callBackToH5 under the command's callback tag, which links the response to the page's request.
 */
package com.ctrip.basecomponents.plugin.h5;

import android.app.Activity;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.plugin.model.SelectAlbumParams;
import com.ctrip.basecomponents.plugin.task.AlbumConfigBuilder;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import album.AlbumSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.picker.MediaPickerCallback;

import com.ctrip.basecomponents.pic.album.utils.ImThumbnailUtil;

public class H5BCAlbumPlugin extends H5Plugin
{
    public static String TAG = "Photo_a";

    /**
     * Builds parallel arrays with one slot per image, in picker order. imagePathList holds each
     * pre-edit path. editedImagePathList holds the origin path only for edited images. photoList
     * and editedBase64List are added to the result only when needBase64 is set.
     * beforeEditImagePath must be non-null, because equals is called on it.
     */
    public static JSONObject getEditPicInfoList(boolean needBase64, ArrayList<ImagePicker.ImageInfo> images) {
        JSONArray photoList = new JSONArray();
        JSONArray imagePathList = new JSONArray();
        JSONArray editedBase64List = new JSONArray();
        JSONArray editedImagePathList = new JSONArray();

        for(int index = 0; index < images.size(); ++index) {
            ImagePicker.ImageInfo info = (ImagePicker.ImageInfo)images.get(index);
            imagePathList.put(info.beforeEditImagePath);
            String path = info.originImagePath;
            String editedBase64;
            // Equal paths mean the image was not edited. Example: beforeEdit "/a.jpg" and origin
            // "/a.jpg" give "" in editedImagePathList, while origin "/b.jpg" would put "/b.jpg"
            // there.
            if (info.beforeEditImagePath.equals(info.originImagePath)) {
                editedBase64 = "";
                path = "";
            } else if (needBase64) {
                String imagePath = info.imagePath;
                editedBase64 = imageToBase64(imagePath);
            } else {
                editedBase64 = "";
            }

            editedImagePathList.put(path);
            // path is reused here, now to hold the base64 of the compressed pre-edit image for
            // photoList.
            path = "";
            if (needBase64) {
                String compressedPath = info.beforeEditImageCompressedPath;
                path = imageToBase64(compressedPath);
            }

            String value;
            // imageToBase64 returns null on a failed read, so null is turned into "" to keep the
            // arrays aligned.
            if (StringUtil.emptyOrNull(path)) {
                value = "";
            } else {
                value = path;
            }

            photoList.put(value);
            if (StringUtil.emptyOrNull(editedBase64)) {
                value = "";
            } else {
                value = editedBase64;
            }

            editedBase64List.put(value);
        }

        JSONObject result = new JSONObject();

        try {
            if (needBase64) {
                result.put("photoList", photoList);
            }

            result.put("imagePathList", imagePathList);
            if (needBase64) {
                result.put("editedBase64List", editedBase64List);
            }

            result.put("editedImagePathList", editedImagePathList);
        } catch (JSONException e) {
            // A JSONException is only printed, so the caller may get an object with only the keys
            // put before the failure.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Like getEditPicInfoList, photoList here gets "" for an image whose base64 is empty or null,
     * so photoList and imagePathList keep one slot per image.
     */
    public static JSONObject getPicInfoList(boolean needBase64, ArrayList<ImagePicker.ImageInfo> images) {
        JSONArray photoList = new JSONArray();
        JSONArray imagePathList = new JSONArray();
        StringBuilder builder = new StringBuilder();
        builder.append(FoundationContextHolder.context.getCacheDir().getAbsolutePath());
        builder.append("/h5ImageCache");
        String cachePath = builder.toString();
        File cacheDir = new File(cachePath);
        if (cacheDir.exists()) {
            cacheDir.delete();
            cacheDir.mkdirs();
        }

        for(int index = 0; index < images.size(); ++index) {
            ImagePicker.ImageInfo info = (ImagePicker.ImageInfo)images.get(index);
            imagePathList.put(info.originImagePath);
            String base64 = "";
            if (needBase64) {
                String imagePath = info.imagePath;
                base64 = imageToBase64(imagePath);
            }

            photoList.put(StringUtil.emptyOrNull(base64) ? "" : base64);
        }

        JSONObject result = new JSONObject();

        try {
            if (needBase64) {
                result.put("photoList", photoList);
            }

            result.put("imagePathList", imagePathList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the file bytes as one base64 line, since NO_WRAP adds no line breaks. Returns null
     * when the file can't be read or encoding throws, so callers must handle null.
     */
    private static String imageToBase64(String path) {
        byte[] bytes = FileUtil.readBinaryFromFile(path);
        String encoded = null;
        if (bytes != null) {
            try {
                encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return encoded;
    }

    /**
     * Maps picker ratio codes to ratio states: 1 gives 16:9 and 2 gives 3:4. Nulls and other codes
     * are skipped. Example: [1, 3, 2, null] gives [RATIO_16_9, RATIO_3_4]. The outer loop runs
     * once, because the return ends it after the iterator is drained.
     */
    public static ArrayList<AlbumFilterConfig.RATIO_STATE> transToRatioList(List<Integer> ratioTypes) {
        ArrayList ratios = new ArrayList();
        Iterator iterator = ratioTypes.iterator();

        while(true) {
            while(iterator.hasNext()) {
                Integer value = (Integer)iterator.next();
                if (value != null && value == 1) {
                    ratios.add(AlbumFilterConfig.RATIO_STATE.RATIO_16_9);
                } else if (value != null && value == 2) {
                    ratios.add(AlbumFilterConfig.RATIO_STATE.RATIO_3_4);
                }
            }

            return ratios;
        }
    }

    /**
     * type is passed to AlbumConfigBuilder as given: 0 for images, 1 for images and video, 2 for
     * video, per the bridge methods below.
     */
    public void selectAlbum(String url, int type) {
        if (this.h5Activity != null) {
            H5URLCommand command = new H5URLCommand(url, "fast");
            JSON arguments = command.getArgumentsDict2();
            // This return, and the failed checks on h5Activity, parsed params or config, end the
            // request with no callback to the page.
            if (arguments == null) {
                return;
            }

            SelectAlbumParams params = ReactNativeJson.parse(arguments.toString(), SelectAlbumParams.class);
            if (params != null) {
                BCAlbumConfig config = AlbumConfigBuilder.buildAlbumConfig(params, type);
                if (config != null) {
                    boolean needBase64 = params.needBase64;
                    boolean isCanEditImage = params.isCanEditImage;
                    int isForceUpload = params.isForceUpload;
                    Activity activity = this.h5Activity;
                    // The callback captures the command and the flags at start, so the result is
                    // routed to this request's tag even if other selections start later.
                    AlbumSession.newSession(config).start(activity, new H5BCAlbumPlugin.AlbumSelectCallback(this, isForceUpload, command, isCanEditImage, needBase64));
                }
            }
        }
    }

    /**
     * Exposed to page JavaScript. url carries the command arguments and the callback tag.
     */
    @JavascriptInterface
    public void selectImage(String url) {
        this.selectAlbum(url, 0);
    }

    @JavascriptInterface
    public void selectImageAndVideo(String url) {
        this.selectAlbum(url, 1);
    }

    @JavascriptInterface
    public void selectVideo(String url) {
        this.selectAlbum(url, 2);
    }

    /**
     * Receives picker results and turns each kind into a JSON reply for the page. It keeps a
     * reference to the plugin so the runnables it creates can reach callBackToH5.
     */
    class AlbumSelectCallback implements MediaPickerCallback {
        final H5URLCommand command;
        final boolean isCanEditImage;
        final int isForceUpload;
        final boolean needBase64;
        final H5BCAlbumPlugin plugin;

        AlbumSelectCallback(H5BCAlbumPlugin plugin, int isForceUpload, H5URLCommand command, boolean isCanEditImage, boolean needBase64) {
            this.plugin = plugin;
            this.isForceUpload = isForceUpload;
            this.command = command;
            this.isCanEditImage = isCanEditImage;
            this.needBase64 = needBase64;
        }

        @Override
        public void imageSelected(ArrayList<ImagePicker.ImageInfo> images) {
            try {
                // Only the value 1 selects the upload branch. Any other value falls through to
                // local encoding.
                if (1 == this.isForceUpload && images != null) {
                    ArrayList results = new ArrayList();
                    Iterator iterator = images.iterator();

                    while(iterator.hasNext()) {
                        ImagePicker.ImageInfo info = (ImagePicker.ImageInfo)iterator.next();
                        ImageResult result = new ImageResult();
                        result.success = true;
                        result.remoteUrl = info.servicePath;
                        String localPath = info.nativePath;
                        result.localPath = localPath;
                        // index 0 is the longitude, index 1 the latitude
                        double[] location = ImThumbnailUtil.getLocation(localPath);
                        // getLocation is read per image, so each ImageResult carries that file's
                        // own coordinates.
                        result.longitude = location[0];

                        location = ImThumbnailUtil.getLocation(result.localPath);
                        result.latitude = location[1];
                        // uploadedFileName is copied only when the origin file still exists on
                        // disk. Otherwise it stays null in the JSON.
                        if (!StringUtil.isEmpty(info.originImagePath)) {
                            File originFile = new File(info.originImagePath);
                            if (originFile.exists()) {
                                result.uploadedFileName = info.uploadedFileName;
                            }
                        }

                        results.add(result);
                    }

                    JSONObject data = new JSONObject();
                    // ImageResult objects are serialized with JsonUtils and parsed back into a
                    // JSONArray, so the page receives their public fields as objects under
                    // "images".
                    JSONArray imagesJson = new JSONArray(JsonUtils.toJson(results));
                    data.putOpt("images", imagesJson);
                    H5BCAlbumPlugin.this.mHandler.post(new H5BCAlbumPlugin.ImageResultCallback(this, data));
                } else if (images != null) {
                    // Base64 encoding reads every file, so this work moves to a background thread
                    // and replies later through ImageEncodedCallback.
                    ThreadUtils.runOnBackgroundThread(new H5BCAlbumPlugin.BackgroundImageEncoder(this, images));
                } else {
                    // When images is null, forced upload or not, the page still gets a callback,
                    // but with an empty object.
                    H5BCAlbumPlugin.this.callBackToH5(this.command.getCallbackTagName(), new JSONObject());
                }
            } catch (Exception e) {
                // An exception here is only printed, and the page receives no callback for this
                // selection.
                e.printStackTrace();
            }
        }

        @Override
        public void imageSelectedCancel() {
        }

        /**
         * The whole VideoInfo is serialized under "video" and posted through mHandler. A
         * serialization failure is printed and sends nothing.
         */
        @Override
        public void onVideoSelected(VideoInfo video) {
            try {
                JSONObject data = new JSONObject();
                JSONObject videoJson = new JSONObject(JsonUtils.toJson(video));
                data.putOpt("video", videoJson);
                H5BCAlbumPlugin.this.mHandler.post(new H5BCAlbumPlugin.VideoResultCallback(this, data));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void videoSelectedCancel() {
        }

        @Override
        public void videoSelectedRecord() {
        }

        @Override
        public void onImageChanged(ImagePicker.ImageInfo oldImage, ImagePicker.ImageInfo newImage) {

        }
    }

    /**
     * Runs on the UI thread after BackgroundImageEncoder finishes. It reaches the plugin and the
     * callback tag through the encoder's selectCallback.
     */
    class ImageEncodedCallback implements Runnable {
        final H5BCAlbumPlugin.BackgroundImageEncoder encoder;
        final JSONObject result;

        ImageEncodedCallback(H5BCAlbumPlugin.BackgroundImageEncoder encoder, JSONObject result) {
            this.encoder = encoder;
            this.result = result;
        }

        public void run() {
            H5BCAlbumPlugin plugin = this.encoder.selectCallback.plugin;
            String callbackTag = this.encoder.selectCallback.command.getCallbackTagName();
            JSONObject data = this.result;
            plugin.callBackToH5(callbackTag, data);
        }
    }

    /**
     * Carries the force-upload result posted through mHandler to the page, using the originating
     * command's tag.
     */
    class ImageResultCallback implements Runnable {
        final H5BCAlbumPlugin.AlbumSelectCallback selectCallback;
        final JSONObject result;

        ImageResultCallback(H5BCAlbumPlugin.AlbumSelectCallback selectCallback, JSONObject result) {
            this.selectCallback = selectCallback;
            this.result = result;
        }

        public void run() {
            H5BCAlbumPlugin plugin = this.selectCallback.plugin;
            String callbackTag = this.selectCallback.command.getCallbackTagName();
            JSONObject data = this.result;
            plugin.callBackToH5(callbackTag, data);
        }
    }

    /**
     * Chooses the reply format with isCanEditImage: the edit format adds edited paths and edited
     * base64, the plain format only original paths and optional base64. The result is wrapped
     * under "images".
     */
    class BackgroundImageEncoder implements Runnable {
        final H5BCAlbumPlugin.AlbumSelectCallback selectCallback;
        final ArrayList images;

        BackgroundImageEncoder(H5BCAlbumPlugin.AlbumSelectCallback selectCallback, ArrayList<ImagePicker.ImageInfo> images) {
            this.selectCallback = selectCallback;
            this.images = images;
        }

        public void run() {
            try {
                JSONObject data = new JSONObject();
                if (selectCallback.isCanEditImage) {
                    data.putOpt("images", H5BCAlbumPlugin.getEditPicInfoList(selectCallback.needBase64, images));
                } else {
                    data.putOpt("images", H5BCAlbumPlugin.getPicInfoList(selectCallback.needBase64, images));
                }
                // callBackToH5 is called back on the UI thread, not on the background thread that
                // did the encoding.
                ThreadUtils.runOnUiThread(new ImageEncodedCallback(this, data));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class VideoResultCallback implements Runnable {
        final H5BCAlbumPlugin.AlbumSelectCallback selectCallback;
        final JSONObject result;

        VideoResultCallback(H5BCAlbumPlugin.AlbumSelectCallback selectCallback, JSONObject result) {
            this.selectCallback = selectCallback;
            this.result = result;
        }

        public void run() {
            H5BCAlbumPlugin plugin = this.selectCallback.plugin;
            String callbackTag = this.selectCallback.command.getCallbackTagName();
            JSONObject data = this.result;
            plugin.callBackToH5(callbackTag, data);
        }
    }

    /**
     * One entry per uploaded image in the force-upload reply. success is always true here, and the
     * coordinates come from the local file.
     */
    public static class ImageResult implements Serializable {
        public double latitude;
        public String localPath;
        public boolean success;
        public String uploadedFileName;
        public String remoteUrl;
        public double longitude;
    }
}

/*
 * Opens the native album picker from a web page and returns what the user picked to that page. The
 * three JavaScript entry points differ only in the type number they pass to selectAlbum.
 * selectAlbum parses the command arguments, builds a BCAlbumConfig and starts an AlbumSession with
 * a local callback that keeps the command and three flags. With force-upload set to 1, image
 * results are built in the callback and posted through mHandler. Otherwise getEditPicInfoList or
 * getPicInfoList builds path and Base64 lists on a background thread, and the UI thread sends them
 * back on the command's callback tag.
 */
package com.ctrip.basecomponents.plugin.h5;

import android.app.Activity;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.picupload.ImagePicker.ImageInfo;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.plugin.model.SelectAlbumParams;
import com.ctrip.basecomponents.plugin.task.AlbumConfigBuilder;
import com.ctrip.ibu.utility.ActivityStack;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import album.AlbumSession;
import app.picker.MediaPickerCallback;
import com.ctrip.basecomponents.pic.album.utils.ImThumbnailUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5BCAlbumPluginV2 extends H5Plugin {


    public static String TAG = "Photo_a";

    /**
     * Set once by init and read by every selectAlbum call, so a later change of top activity is
     * not seen here.
     */
    private Activity topActivity = null;

    /**
     * Prefers the activity hosting the web view and falls back to the top of ActivityStack; when
     * both are null, topActivity keeps its earlier value.
     */
    @Override
    public void init(final H5WebView mWebView) {
        this.mWebView = mWebView;
        if (this.h5Activity != null) {
            topActivity = this.h5Activity;
        } else if (ActivityStack.getTopActivity() != null) {
            topActivity = ActivityStack.getTopActivity();
        }
    }

    // 选照片wrapper
    public void selectAlbum(String param, final int type) {
        //获取Top Activity
        Activity mActivity = topActivity;
        // Here and in the null checks below, the method returns without calling callBackToH5, so
        // the page gets no reply.
        if (mActivity == null) {
            return;
        }

        // 解析HC参数
        final H5URLCommand command = new H5URLCommand(param, "fast");
        // The "fast" command yields fastjson JSON, which is turned back into a string so
        // ReactNativeJson can bind it to SelectAlbumParams.
        JSON paramsObj = command.getArgumentsDict2();
        if (paramsObj == null) {
            return;
        }

        final SelectAlbumParams p = ReactNativeJson.parse(
                paramsObj.toString(), SelectAlbumParams.class
        );
        if (p == null) {
            return;
        }

        // 创建Config
        BCAlbumConfig config = AlbumConfigBuilder.buildAlbumConfig(p, type);
        if (config == null) {
            return;
        }

        // Start
        final boolean needBase64 = p.needBase64;
        final boolean isCanEditImage = p.isCanEditImage;
        final int is_force_upload_server = p.isForceUpload;
        // A new instance goes to each session; cancel, edit and record events do nothing, so the
        // page receives no reply for them.
        final class SelectCallback implements MediaPickerCallback {

            @Override
            public void imageSelected(final ArrayList<ImageInfo> imageInfoList) {
                // 拼接返回参数
                try {
                    // 返回参数
                    JSONObject params = new JSONObject();
                    // The force-upload path needs the value exactly 1 and a non-null list; any
                    // other value, or a null list, falls through to the code below.
                    if (1 == is_force_upload_server && imageInfoList != null) {
                        List<ImageResult> resultBeens = new ArrayList<>();
                        for (ImageInfo imageInfo : imageInfoList) {
                            ImageResult imageResult = new ImageResult();
                            imageResult.success = true;
                            imageResult.remoteUrl = imageInfo.servicePath;
                            imageResult.localPath = imageInfo.nativePath;
                            // getLocation is called once per coordinate; element 0 goes to
                            // longitude and element 1 to latitude.
                            imageResult.longitude = ImThumbnailUtil.getLocation(imageResult.localPath)[0];
                            imageResult.latitude = ImThumbnailUtil.getLocation(imageResult.localPath)[1];
                            // uploadedFileName is copied only when originImagePath is non-empty
                            // and that file exists on disk; otherwise it stays null.
                            if (!StringUtil.isEmpty(imageInfo.originImagePath)) {
                                File originPath = new File(imageInfo.originImagePath);
                                if (originPath.exists()) {
                                    imageResult.uploadedFileName = imageInfo.uploadedFileName;
                                }
                            }
                            resultBeens.add(imageResult);
                        }
                        // The ImageResult list is serialized to a JSON string and parsed back into
                        // a JSONArray so it can sit under "images". The return keeps the
                        // non-upload path below from also answering.
                        params.putOpt("images", new JSONArray(JsonUtils.toJson(resultBeens)));
                        mHandler.post(new SendImageResultRunnable(params));
                        return;
                    }
                    // Building the image lists reads files and may Base64-encode them, so that
                    // work moves off this thread. A null list is answered at once with an empty
                    // object.
                    if (imageInfoList != null) {
                        ThreadUtils.runOnBackgroundThread(new PrepareImagesRunnable(imageInfoList));
                    } else {
                        callBackToH5(command.getCallbackTagName(), new JSONObject());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void imageSelectedCancel() {
            }

            @Override
            public void onImageChanged(ImageInfo image, ImageInfo afterEditImage) {
            }

            @Override
            public void onVideoSelected(final VideoInfo videoInfo) {
                try {
                    JSONObject params = new JSONObject();
                    // VideoInfo is turned into JSON by JsonUtils and nested under "video".
                    params.putOpt("video", new JSONObject(JsonUtils.toJson(videoInfo)));
                    mHandler.post(new SendVideoResultRunnable(params));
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

            /**
             * This runnable and SendVideoResultRunnable only forward a finished result on
             * mHandler's thread to the tag of the command that opened the picker.
             */
            class SendImageResultRunnable implements Runnable {
                final JSONObject result;

                SendImageResultRunnable(JSONObject result) {
                    this.result = result;
                }

                @Override
                public void run() {
                    callBackToH5(command.getCallbackTagName(), result);
                }
            }

            class SendVideoResultRunnable implements Runnable {
                final JSONObject result;

                SendVideoResultRunnable(JSONObject result) {
                    this.result = result;
                }

                @Override
                public void run() {
                    callBackToH5(command.getCallbackTagName(), result);
                }
            }

            class PrepareImagesRunnable implements Runnable {
                final ArrayList<ImageInfo> images;

                PrepareImagesRunnable(ArrayList<ImageInfo> images) {
                    this.images = images;
                }

                @Override
                public void run() {
                    try {
                        JSONObject extra = new JSONObject();
                        // The edit-aware builder also reports edited paths and Base64; the plain
                        // builder reports only original paths.
                        if (isCanEditImage) {
                            extra.putOpt("images", getEditPicInfoList(needBase64, images));
                        } else {
                            extra.putOpt("images", getPicInfoList(needBase64, images));
                        }
                        // The lists are built here on the background thread, and the reply is
                        // handed to the UI thread.
                        ThreadUtils.runOnUiThread(new SendPickedImagesRunnable(extra));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                class SendPickedImagesRunnable implements Runnable {
                    final JSONObject result;

                    SendPickedImagesRunnable(JSONObject result) {
                        this.result = result;
                    }

                    @Override
                    public void run() {
                        callBackToH5(command.getCallbackTagName(), result);
                    }
                }
            }
        }

        // Every call starts a fresh session bound to the activity chosen by init.
        AlbumSession.newSession(config).start(mActivity, new SelectCallback());
    }

    @JavascriptInterface
    public void selectImage(String param) {
        // Type 0 is handed to AlbumConfigBuilder.
        selectAlbum(param, 0);
    }

    @JavascriptInterface
    public void selectImageAndVideo(String param) {
        // Type 1 is handed to AlbumConfigBuilder.
        selectAlbum(param, 1);
    }

    @JavascriptInterface
    public void selectVideo(String param) {
        // Type 2 is handed to AlbumConfigBuilder.
        selectAlbum(param, 2);
    }

    /**
     * Builds four parallel arrays with one entry per image, in list order, so index i refers to
     * the same image in each. beforeEditImagePath must be non-null because equals is called on it.
     * Example: beforeEdit "a.jpg" and origin "a.jpg" count as unedited, giving imagePathList
     * "a.jpg", editedImagePathList "" and editedBase64List "". With origin "b.jpg",
     * editedImagePathList gets "b.jpg" and, when needBase64 is set, editedBase64List gets the
     * encoded imagePath.
     */
    public static JSONObject getEditPicInfoList(boolean needBase64, ArrayList<ImageInfo> imageInfos) {
        JSONArray imagesBase64Arr = new JSONArray();
        JSONArray imagePathList = new JSONArray();
        JSONArray editedImgBase64List = new JSONArray();
        JSONArray editedImgPathList = new JSONArray();
        for (int i = 0; i < imageInfos.size(); i++) {
            ImageInfo image = imageInfos.get(i);
            imagePathList.put(image.beforeEditImagePath);
            String originImagePath = image.originImagePath;
            String imageData = "";
            String editedImgBase64 = "";
            if (image.beforeEditImagePath.equals(originImagePath)) {
                originImagePath = "";
            } else if (needBase64) {
                editedImgBase64 = imageToBase64(image.imagePath);
            }
            editedImgPathList.put(originImagePath);
            // The photo Base64 is taken from the compressed pre-edit file; a null from a failed
            // read becomes "" so the arrays stay the same length.
            String base64 = needBase64 ? imageToBase64(image.beforeEditImageCompressedPath) : "";
            if (StringUtil.emptyOrNull(base64)) {
                base64 = "";
            }
            imagesBase64Arr.put(base64);
            if (!StringUtil.emptyOrNull(editedImgBase64)) {
                imageData = editedImgBase64;
            }
            editedImgBase64List.put(imageData);
        }
        JSONObject result = new JSONObject();
        try {
            // The Base64 arrays are added only when needBase64 is set, but both path arrays are
            // always present.
            if (needBase64) {
                result.put("photoList", imagesBase64Arr);
            }
            result.put("imagePathList", imagePathList);
            if (needBase64) {
                result.put("editedBase64List", editedImgBase64List);
            }
            result.put("editedImagePathList", editedImgPathList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Paths come from originImagePath, while Base64 is encoded from imagePath, so the two lists
     * can refer to different files.
     */
    public static JSONObject getPicInfoList(boolean needBase64, ArrayList<ImageInfo> imageInfos) {
        JSONArray imagesBase64Arr = new JSONArray();
        JSONArray imagePathList = new JSONArray();
        // When the h5ImageCache directory under the app cache exists, it is deleted and then
        // created again; when it is missing, it is not created.
        String syteTiaPath = FoundationContextHolder.context.getCacheDir().getAbsolutePath() + "/h5ImageCache";
        File syteTiaDirectory = new File(syteTiaPath);
        if (syteTiaDirectory.exists()) {
            syteTiaDirectory.delete();
            syteTiaDirectory.mkdirs();
        }
        for (int i = 0; i < imageInfos.size(); i++) {
            ImageInfo image = imageInfos.get(i);
            imagePathList.put(image.originImagePath);
            String base64Img = needBase64 ? imageToBase64(image.imagePath) : "";
            // Unreadable files add "" so photoList stays index-aligned with imagePathList.
            imagesBase64Arr.put(StringUtil.emptyOrNull(base64Img) ? "" : base64Img);
        }
        JSONObject result = new JSONObject();
        try {
            if (needBase64) {
                result.put("photoList", imagesBase64Arr);
            }
            result.put("imagePathList", imagePathList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the file cannot be read or encoding throws. NO_WRAP gives a single line
     * with no newlines, ready to place in a JSON string.
     */
    private static String imageToBase64(String imagePath) {
        byte[] data = FileUtil.readBinaryFromFile(imagePath);
        String base64Str = null;
        try {
            if (data != null) {
                base64Str = Base64.encodeToString(data, Base64.NO_WRAP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Str;
    }

    /**
     * Maps 1 to RATIO_16_9 and 2 to RATIO_3_4 in input order, keeping duplicates and skipping
     * nulls and other values; for example [1, 5, null, 2, 1] gives [16_9, 3_4, 16_9]. The list
     * itself must be non-null.
     */
    public static ArrayList<AlbumFilterConfig.RATIO_STATE> transToRatioList(List<Integer> ratioTypes) {
        ArrayList<AlbumFilterConfig.RATIO_STATE> ratioStates = new ArrayList<>();
        for (Integer i : ratioTypes) {
            if (i != null && i == 1) {
                //16:9
                ratioStates.add(AlbumFilterConfig.RATIO_STATE.RATIO_16_9);
                continue;
            }
            if (i != null && i == 2) {
                //3:4
                ratioStates.add(AlbumFilterConfig.RATIO_STATE.RATIO_3_4);
            }
        }
        return ratioStates;
    }

    /**
     * One force-upload entry; JsonUtils serializes a list of these into the "images" array sent to
     * the page.
     */
    public static class ImageResult implements Serializable {
        public boolean success;
        public String remoteUrl;
        public String localPath;
        public double latitude;
        public double longitude;
        public String uploadedFileName;
    }
}

/*
 * Bridges the React Native Photo module to the native camera, album picker and multi-image editor
 * screens. Each public entry point turns the JS options map into native parameters and starts the
 * screen. It then answers the single JS callback through CRNPluginManager, either with a success
 * map plus a result payload or with a failure map carrying a code and a message. The album and
 * edit entry points move to the UI thread first and look up the current activity there. Static
 * helpers turn picker and editor results back into JSON and send traces of the calls and results
 * to logging.
 */
package com.ctrip.basecomponents.plugin.crn;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig;
import com.ctrip.basecomponents.pic.edit.imagesedit.ImageEditLauncher;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditParams;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditResultModel;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;
import com.ctrip.basecomponents.pic.edit.tags.model.CTAddTagModel;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.plugin.model.CRNMultiEditParams;
import com.ctrip.basecomponents.plugin.model.SelectAlbumParams;
import com.ctrip.basecomponents.plugin.task.AlbumConfigBuilder;
import com.ctrip.basecomponents.plugin.task.TakePhotoPluginTask;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.facebook.fbreact.specs.NativePhotoSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import album.AlbumSession;

import app.picker.MediaPickerCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = NativeCRNPhotoModule.NAME)
public class NativeCRNPhotoModule extends NativePhotoSpec {

    /**
     * The JS side looks the module up by this name, and getName returns it.
     */
    public static final String NAME = "Photo";

    /**
     * Wraps each tag as {"transmission": serialized tag}, which matches the tags[].transmission
     * strings imageMultiEdit reads from its input. Null or empty input yields an empty array. A
     * tag whose put fails is still appended as an empty object, so for a non-null list the array
     * length equals the list size.
     */
    private static JSONArray getImageTagsJSONArray(List<CTAddTagModel> tagList) {
        JSONArray tagJSONArray = new JSONArray();

        if (tagList == null || tagList.size() == 0) {
            return tagJSONArray;
        }

        for (CTAddTagModel tagModel : tagList) {
            JSONObject tagJSONObject = new JSONObject();

            try {
                tagJSONObject.put("transmission", CTAddTagModel.transToJsonString(tagModel));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            tagJSONArray.put(tagJSONObject);
        }

        return tagJSONArray;
    }

    /**
     * Builds {"images": [...]} from editor output, one object per image with originUrl, imgUrl,
     * transmission and tags, the same field names imageMultiEdit parses from its input. Null or
     * empty input returns {} with no images key at all, not an empty array.
     */
    private static JSONObject getEditedImagesJsonObject(List<MultipleImagesEditImageModel> imageList) {

        JSONObject resultJSONObject = new JSONObject();

        if (imageList == null || imageList.size() == 0) {
            return resultJSONObject;
        }

        JSONArray imagesJSONArray = new JSONArray();

        for (MultipleImagesEditImageModel imageModel : imageList) {
            JSONObject imageJSONObject = new JSONObject();

            try {
                imageJSONObject.put("originUrl", imageModel.getImagePath());
                // An unedited image has an empty edit path, so imgUrl falls back to the source
                // path; editPath "" with imagePath "/a.jpg" gives imgUrl "/a.jpg".
                imageJSONObject.put("imgUrl", StringUtil.isNotEmpty(imageModel.getEditPath()) ? imageModel.getEditPath() : imageModel.getImagePath());
                imageJSONObject.put("transmission", MultipleImagesEditImageModel.editDataToJsonString(imageModel));
                imageJSONObject.put("tags", getImageTagsJSONArray(imageModel.getTags()));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The object is appended even when a put above failed, so each input image keeps an
            // entry in the same order.
            imagesJSONArray.put(imageJSONObject);
        }

        try {
            resultJSONObject.put("images", imagesJSONArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultJSONObject;
    }

    /**
     * Traces the raw options of every imageMultiEdit call; any exception while logging is
     * swallowed so the edit flow continues.
     */
    private static void logImageMultiEditCall(ReadableMap map) {
        try {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("data", map == null ? "null" : map.toString());
            BaseCompUbt.logTrace("cc_imageedit_multi_crn_call", mapData);
        } catch (Exception e) {
        }
    }

    private static void logImageMultiEditCallBack(WritableNativeMap map) {
        try {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("data", map == null ? "null" : map.toString());
            BaseCompUbt.logTrace("cc_imageedit_multi_crn_callback", mapData);
        } catch (Exception e) {
        }
    }

    /**
     * Records which album entry point produced a selection and what it returned, and skips a null
     * map. Only the image-selection path calls this, so video picks are not traced.
     */
    private static void logSelectAlbumsCallback(WritableNativeMap map, String functionName) {
        if (map == null) {
            return;
        }
        try {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("function", functionName);
            mapData.put("data", map.toString());
            mapData.put("from_platform", "crn");
            UBTLogUtil.logDevTrace("o_album_crn_selected_data", mapData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    public NativeCRNPhotoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void performTakePhoto(ReadableMap options, final Callback callback) {
        // Round-trips the options text through JSONObject. If that fails, jsonString stays null
        // and takePhoto is still called with null instead of failing the JS call.
        String jsonString = null;
        try {
            JSONObject jsonObjectNew = new JSONObject(options.toString());
            jsonString = jsonObjectNew.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passed on as is, even when no activity is current.
        Activity activity = getCurrentActivity();

        TakePhotoPluginTask.takePhoto(activity, jsonString, new TakePhotoPluginTask.TakePhotoResultCallback() {
            @Override
            public void onResultCallback(JSONObject resultJO) {
                // There is no failure branch here, so the JS callback is answered only if
                // takePhoto invokes this listener.
                CRNPluginManager.gotoCallback(callback,
                        CRNPluginManager.buildSuccessMap("performTakePhoto"),
                        ReactNativeJson.convertJsonToMap(resultJO));
            }
        });
    }

    @Override
    public void videoRecord(ReadableMap options, Callback callback) {
    }

    @Override
    public void selectImage(final ReadableMap options, final Callback callback) {
        // The album screen starts on the UI thread, and the activity is read inside run, so it is
        // the one current when the runnable executes. The last argument is the type code: 0 here,
        // 1 for selectImageAndVideo, 2 for selectVideo.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAlbums(getCurrentActivity(), "selectImage", options, callback, 0);
            }
        });
    }

    @Override
    public void selectVideo(final ReadableMap options, final Callback callback) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAlbums(getCurrentActivity(), "selectVideo", options, callback, 2);
            }
        });
    }

    @Override
    public void selectImageAndVideo(final ReadableMap options, final Callback callback) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAlbums(getCurrentActivity(), "selectImageAndVideo", options, callback, 1);
            }
        });
    }

    @Override
    public void imageMultiEdit(final ReadableMap options, final Callback callback) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageMultiEdit(getCurrentActivity(), "imageMultiEdit", options, callback);
            }
        });
    }

    /**
     * Null options fail with code -101. An exception while converting, building the config or
     * starting the session fails with -102 and the exception message. A null activity or null
     * config returns without invoking the callback.
     */
    private void selectAlbums(final Activity activity, final String functionName, ReadableMap options, final Callback callback, int type) {
        if (options == null) {
            CRNPluginManager.gotoCallback(callback,
                    CRNPluginManager.buildFailedMap(-101, functionName),
                    "Illegal parameters.");
            return;
        }

        try {
            SelectAlbumParams albumParams = ReactNativeJson.convertToPOJO(options, SelectAlbumParams.class);
            BCAlbumConfig albumBundle = AlbumConfigBuilder.buildAlbumConfig(albumParams, type);

            if (activity == null || albumBundle == null) return;

            // Cancel, record and image-change events do nothing, so the callback is answered only
            // when images or a video are picked.
            AlbumSession
                    .newSession(albumBundle)
                    .start(activity, new MediaPickerCallback() {
                        @Override
                        public void imageSelected(ArrayList<ImagePicker.ImageInfo> imageInfos) {
                            // Two picks give {"images": [img1, img2]}, which is converted once,
                            // sent to JS and then traced.
                            JSONObject jsonObject = buildImagesResult(imageInfos);

                            WritableNativeMap writableNativeMap = ReactNativeJson.convertJsonToMap(jsonObject);
                            CRNPluginManager.gotoCallback(callback,

                                    CRNPluginManager.buildSuccessMap(functionName),
                                    writableNativeMap);
                            logSelectAlbumsCallback(writableNativeMap, functionName);
                        }

                        @Override
                        public void onImageChanged(ImagePicker.ImageInfo imageInfo, ImagePicker.ImageInfo newImageInfo) {

                        }

                        @Override
                        public void imageSelectedCancel() {

                        }

                        @Override
                        public void videoSelectedRecord() {

                        }

                        @Override
                        public void onVideoSelected(VideoInfo videoInfo) {
                            // Unlike the image path, errors here are caught and printed, so a
                            // failed conversion leaves the callback unanswered.
                            try {
                                JSONObject jsonObject = buildVideoResult(videoInfo);

                                WritableNativeMap writableNativeMap = ReactNativeJson.convertJsonToMap(jsonObject);
                                CRNPluginManager.gotoCallback(callback,
                                        CRNPluginManager.buildSuccessMap(functionName),
                                        writableNativeMap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void videoSelectedCancel() {

                        }

                    });

        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback,
                    CRNPluginManager.buildFailedMap(-102, functionName),
                    e.getMessage());

        }

    }

    /** {"images": [the picked images]} */
    private static JSONObject buildImagesResult(ArrayList<ImagePicker.ImageInfo> imageInfos) {
        // Serializes the list with JsonUtils and reparses it, so each ImageInfo becomes plain
        // JSON. A null list gives {"images": []}, whereas getEditedImagesJsonObject omits the key
        // for empty input.
        JSONObject result = new JSONObject();
        try {
            result.put("images", new JSONArray(JsonUtils.toJson(imageInfos != null ? imageInfos : new ArrayList<ImagePicker.ImageInfo>())));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** {"video": the picked video} */
    private static JSONObject buildVideoResult(VideoInfo videoInfo) {
        // A null video yields {} with no video key, and a parse failure also leaves the object
        // empty.
        JSONObject result = new JSONObject();
        try {
            if (videoInfo != null) {
                result.put("video", new JSONObject(JsonUtils.toJson(videoInfo)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps JS ratio codes: 1 becomes RATIO_16_9, 2 becomes RATIO_3_4, and nulls or other values
     * are dropped, so [1, 3, 2, null] gives [RATIO_16_9, RATIO_3_4]. A null list returns null
     * rather than an empty list.
     */
    public static ArrayList<AlbumFilterConfig.RATIO_STATE> transToRatioList(List<Integer> ratioList) {
        if (ratioList == null) return null;

        ArrayList<AlbumFilterConfig.RATIO_STATE> resultList = new ArrayList<>();

        for (Integer item : ratioList) {
            if (item != null && item == 1) {
                resultList.add(AlbumFilterConfig.RATIO_STATE.RATIO_16_9);

            } else if (item != null && item == 2) {
                resultList.add(AlbumFilterConfig.RATIO_STATE.RATIO_3_4);
            }
        }

        return resultList;
    }

    /**
     * Options are logged before validation, so even invalid calls are traced. Null params or an
     * empty image list return without answering the callback.
     */
    public static void imageMultiEdit(final Activity activity, final String functionName, ReadableMap options, final Callback callback) {
        CRNMultiEditParams params = ReactNativeJson.convertToPOJO(options, CRNMultiEditParams.class);

        logImageMultiEditCall(options);

        if (params == null) return;

        if (params.images == null || params.images.size() == 0) return;

        ArrayList<MultipleImagesEditImageModel> images = new ArrayList<>();

        // Each input image becomes one editor model. originUrl becomes the source path,
        // transmission restores earlier edit data, and each tag's transmission is decoded; tags
        // that decode to null are dropped.
        for (CRNMultiEditParams.CRNMultiEditImageModel imageModel : params.images) {
            MultipleImagesEditImageModel item = new MultipleImagesEditImageModel();
            item.setImagePath(imageModel.originUrl);

            List<CTAddTagModel> tags = new ArrayList<>();

            if (imageModel.tags != null) {
                for (CRNMultiEditParams.CRNMultiEditImageTagModel tagModel : imageModel.tags) {
                    CTAddTagModel tagItem = CTAddTagModel.transToModel(tagModel.transmission);

                    if (tagItem != null) {
                        tags.add(tagItem);
                    }
                }
            }

            // setTags is called only when at least one tag decoded.
            if (tags.size() > 0) {
                item.setTags(tags);
            }


            MultipleImagesEditImageModel.setEditData(item, imageModel.transmission);

            images.add(item);
        }

        CTMultipleImagesEditParams mParams = new CTMultipleImagesEditParams();
        mParams.setConfig(CTMultipleImagesEditConfig.transToModel(params.editConfig));
        mParams.setImages(images);
        // params.index selects the image the editor opens on and is passed through as given.
        mParams.setSelectedIndex(params.index);
        mParams.setCallback(new ImageEditLauncher.ResultCallback() {
            @Override
            public void onResult(CTMultipleImagesEditResultModel resultData) {
                // The base onResult runs first. A null result then ends the flow without a JS
                // callback; otherwise the same converted map is logged and sent.
                super.onResult(resultData);

                if (resultData == null) return;

                WritableNativeMap writableNativeMap = ReactNativeJson.convertJsonToMap(
                        getEditedImagesJsonObject(resultData.getImages()));

                logImageMultiEditCallBack(writableNativeMap);

                CRNPluginManager.gotoCallback(callback,
                        CRNPluginManager.buildSuccessMap(functionName),
                        writableNativeMap);

            }
        });

        ImageEditLauncher.launch(activity, mParams);
    }

}

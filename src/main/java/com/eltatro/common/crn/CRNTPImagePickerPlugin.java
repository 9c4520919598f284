/*
 * Exposes three image methods to React Native under one plugin name. chooseImage turns the request
 * map into a photo model, opens an image selection screen and passes that screen's result map to
 * the JS callback. deleteCacheFile clears the compressed-image cache. cacheImage copies local
 * files, paired by index with URLs, into the app files directory, reports success and logs a trace
 * event. Every method catches its exceptions, and none reports a failure through the callback.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.crn.OnCRNActivityCallBack;
import com.eltatro.base.model.photo.TPLocalPhotoModel;
import com.eltatro.base.util.CompressCacheUtil;
import com.eltatro.common.helper.TPCommonRouteHelper;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.CryptoUtil;
import com.eltatro.base.util.util.StringUtils;
import app.util2.FileUtils2;

/**
 * 本地相册图片选择器
 */
public class CRNTPImagePickerPlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        return "TPImagePicker";
    }

    @CRNPluginMethod("chooseImage")
    public void chooseImage(final Activity activity, final String param, ReadableMap data,
                            final Callback callback) {
        // With no data the method returns without calling back, so the JS side gets no reply.
        if(data == null) return;

        try{
            // maxImagesCount and paths are both required: if either is missing, the read fails,
            // the catch below swallows it and no callback is sent.
            int maxCount = data.getInt("maxImagesCount");
            ReadableArray paths = data.getArray("paths");
            // Defaults are crop off, camera shown and multi-select; each changes only when its key
            // is present.
            boolean isWithCrop = false;
            boolean isShowCamera = true;
            boolean isSingleChoose = false;
            if(data.hasKey("isWithCrop")) isWithCrop = data.getBoolean("isWithCrop");
            if(data.hasKey("isShowCamera")) isShowCamera = data.getBoolean("isShowCamera");
            if(data.hasKey("isSingleChoose")) isSingleChoose = data.getBoolean("isSingleChoose");

            ArrayList<String> pathList = new ArrayList<>();
            ArrayList<String> oldPathList = new ArrayList<>();
            // oldPaths is read only when paths is non-empty, so an empty paths array always leaves
            // oldPathList empty, even if oldPaths is sent.
            if (paths.size() != 0) {
                for (int i = 0; i < paths.size(); i++) {
                    pathList.add(paths.getString(i));
                }
                if (data.hasKey("oldPaths")) {
                    ReadableArray oldPaths = data.getArray("oldPaths");
                    for (int i = 0; i < oldPaths.size(); i++) {
                        oldPathList.add(oldPaths.getString(i));
                    }
                }
            }

            TPLocalPhotoModel model = new TPLocalPhotoModel();
            model.setMaxImagesCount(maxCount);
            model.setPaths(pathList);
            model.setOldPaths(oldPathList);
            model.setWithCrop(isWithCrop);
            model.setShowCamera(isShowCamera);
            model.setSingleChoose(isSingleChoose);
            // The JS callback fires only from the selection screen's result, with a success map
            // built from param.
            TPCommonRouteHelper.showSelectImage(activity, model, new OnCRNActivityCallBack() {
                @Override
                public void onCRNCallBack(WritableNativeMap writableNativeMap) {
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(param), writableNativeMap);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @CRNPluginMethod("deleteCacheFile")
    public void deleteCacheFile(final Activity activity, final String param, ReadableMap data,
                            final Callback callback) {
        try{
            // The callback is never invoked here, whether clearing succeeds or fails.
            CompressCacheUtil.clearCompressCache(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("cacheImage")
    public void cacheImage(final Activity activity, final String param, ReadableMap data,
                                final Callback callback) {
        if(data == null) return;

        try {
            List<String> paths = null;
            List<String> urls = null;
            if(data.hasKey("paths")){
                ReadableArray array = data.getArray("paths");
                // The array's string form is parsed by Gson as a JSON list of strings.
                String json = array.toString();
                Gson gson = new Gson();
                paths = gson.fromJson(json, new TypeToken<List<String>>(){}.getType());
            }
            if(data.hasKey("urls")){
                ReadableArray array = data.getArray("urls");
                String json = array.toString();
                Gson gson = new Gson();
                urls = gson.fromJson(json, new TypeToken<List<String>>(){}.getType());
            }

            // If this check rejects either list, including a key that was absent and left null,
            // the method returns with no callback and no trace.
            if(StringUtils.isEmpty(paths) || StringUtils.isEmpty(urls)) return;

            // Paths and URLs pair by index. For example, with three paths and two URLs, i = 2
            // fails 2 <= 1 and that path is skipped.
            for(int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                if(path.startsWith("file://")) {
                    path = path.replace("file://", "");
                    File file = new File(path);
                    if(file.exists() && i <= urls.size() - 1) {
                        String url = urls.get(i);
                        // The target name depends only on the URL, through CryptoUtil.digestHex,
                        // so the same URL always maps to the same file under files/images.
                        String filePath = activity.getFilesDir().getAbsolutePath() + "/images" + File.separator + CryptoUtil.digestHex(url) + ".jpg";
                        File newFile = new File(filePath);
                        FileUtils2.copyFile(file, newFile);
                    }
                }
            }
            // Success is reported even when some paths were skipped because they were missing,
            // unprefixed or unmatched.
            WritableNativeMap writableMap = new WritableNativeMap();
            writableMap.putBoolean("isSuccess", true);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(param), writableMap);

            Map<String, Object> eventFlowMap = new HashMap<>();
            eventFlowMap.put("param", data.toString());
            eventFlowMap.put("result", true);
            // Both outcomes use the same trace event name; only the result flag tells them apart.
            UbtUtil.trace("TPGarvoRiaDetailActivity_Image_Exception", eventFlowMap);
        } catch (Exception e){
            // On failure the exception message is traced with result false, and the JS callback is
            // never called.
            Map<String, Object> eventFlowMap = new HashMap<>();
            eventFlowMap.put("param", data.toString());
            eventFlowMap.put("result", false);
            eventFlowMap.put("exception", e.getMessage());
            UbtUtil.trace("TPGarvoRiaDetailActivity_Image_Exception", eventFlowMap);
            e.printStackTrace();
        }

    }
}

/*
 * Exposes a React Native module named PhotoBrowser that turns script calls into native photo
 * browser actions. Each handled call moves to the UI thread and converts the bridge maps and
 * arrays into plain objects with ReactNativeJson. It then either opens a gallery screen through
 * GalleryPluginTask or posts a list of converted items on the event bus for its subscribers. Three
 * of the calls finish by sending a trace through logCall that says whether anything was done.
 */
package com.ctrip.basecomponents.plugin.crn;

import androidx.annotation.NonNull;

import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ImageListHolder;
import com.ctrip.basecomponents.gallerydetail.model.ImageListWrapper;
import com.ctrip.basecomponents.plugin.model.CRNGalleryDetailParams;
import com.ctrip.basecomponents.plugin.model.CRNGalleryParams;
import com.ctrip.basecomponents.plugin.model.CRNImageItem;
import com.ctrip.basecomponents.plugin.task.GalleryPluginTask;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.facebook.fbreact.specs.NativePhotoBrowserSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.crn.utils.ReactNativeJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@ReactModule(name = NativeCRNPhotoBrowserModule.NAME)
public class NativeCRNPhotoBrowserModule extends NativePhotoBrowserSpec {

    public static final String NAME = "PhotoBrowser";

    public NativeCRNPhotoBrowserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    /**
     * 记录api调用情况
     */
    private void logCall(String functionName,ReadableMap param, boolean convertError) {
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("functionName", functionName);
        logMap.put("convertErro", convertError);
        logMap.put("param", param == null ? "-1" : "param");
        BaseCompUbt.logTrace("cc_crn_plugin_photobrowser", logMap);
    }


    @Override
    public void addPhotos(final ReadableMap photoJson) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CRNGalleryDetailParams detailParams = ReactNativeJson.convertToPOJO(photoJson, CRNGalleryDetailParams.class);
                // If the map cannot be converted, nothing is posted and, unlike the other handled
                // calls, nothing is logged.
                if (detailParams != null) {
                    // Items become ImageItem objects wrapped in an ImageListWrapper, while
                    // insertFrontPhotos posts its items in an ImageListHolder instead.
                    List<ImageItem> imageItems = GalleryPluginTask.transToImageItemListForDetail(detailParams.photoList);
                    ImageListWrapper imageListWrapper = new ImageListWrapper();
                    imageListWrapper.imageList = imageItems;
                    CtripEventBus.post(imageListWrapper);
                }
            }
        });
    }

    @Override
    public void closePhotoBrowser(ReadableMap option) {

    }

    @Override
    public void show(ReadableArray array, ReadableArray meta, double startIndex, ReadableMap shareData) {
    }


    @Override
    public void showWithScrollCallback(final ReadableArray list, final ReadableArray meta, final double showPhotoIndex, final ReadableMap share) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<CRNImageItem> imageItemList = new ArrayList<>();
                // Entries that fail to convert are skipped, so a list of five maps with one bad
                // entry opens the browser with four photos.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        CRNImageItem imageItem = ReactNativeJson.convertToPOJO(list.getMap(i), CRNImageItem.class);
                        if (imageItem != null) {
                            imageItemList.add(imageItem);
                        }
                    }
                }
                // The flag starts true, so an empty or fully unconvertible list is logged as
                // failed and no screen opens.
                boolean hasError = true;
                if (!imageItemList.isEmpty()) {
                    String shareDataList = "";
                    try {
                        // meta is serialized to JSON text; a null array, a null conversion or any
                        // exception leaves it as the empty string.
                        if(meta != null) {
                            JSONArray jsonArray = ReactNativeJson.convertArrayToJson(meta);
                            if(jsonArray != null)
                                shareDataList = jsonArray.toString();
                        }
                    } catch (Exception e) {
                    }

                    CRNGalleryDetailParams galleryDetailParams = new CRNGalleryDetailParams();
                    galleryDetailParams.photoList = imageItemList;
                    // The start index arrives as a JavaScript number and is truncated, so 2.0
                    // gives 2 and 1.9 gives 1.
                    galleryDetailParams.showPhotoIndex = (int)showPhotoIndex;
                    // The share map is converted separately into the detail Meta object, while
                    // meta above travels only as raw JSON text.
                    galleryDetailParams.meta = ReactNativeJson.convertToPOJO(share, CRNGalleryDetailParams.Meta.class);
                    galleryDetailParams.shareDataList = shareDataList;
                    GalleryPluginTask.openGalleryDetailPager(getCurrentActivity(), galleryDetailParams, true);
                    hasError = false;
                }
                //add log
                logCall("showWithScrollCallback", share, hasError);
            }
        });
    }


    @Override
    public void insertFrontPhotos(final ReadableArray list, final ReadableArray share) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same conversion as showWithScrollCallback: unconvertible entries are
                // dropped before anything is sent.
                ArrayList<CRNImageItem> imageItemList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        CRNImageItem imageItem = ReactNativeJson.convertToPOJO(list.getMap(i), CRNImageItem.class);
                        if (imageItem != null) {
                            imageItemList.add(imageItem);
                        }
                    }
                }
                boolean hasError = true;
                if (!imageItemList.isEmpty()) {
                    // Unlike showWithScrollCallback, no screen is opened here; the converted items
                    // go out as an ImageListHolder event.
                    List<ImageItem> imageItems = GalleryPluginTask.transToImageItemListForDetail(imageItemList);

                    ImageListHolder listHolder = new ImageListHolder();
                    listHolder.imageList = imageItems;
                    CtripEventBus.post(listHolder);
                    hasError = false;
                }
                //add log
                logCall("insertFrontPhotos", new WritableNativeMap(), hasError);
            }
        });
    }

    @Override
    public void showNewGalleryBrowser(final ReadableMap passData) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result from conversion means no gallery opens and the call is logged as
                // failed.
                CRNGalleryParams galleryParams = ReactNativeJson.convertToPOJO(passData, CRNGalleryParams.class);
                boolean hasError = true;
                if (galleryParams != null) {
                    // The current activity is read when this runnable runs on the UI thread, not
                    // when the bridge call arrived.
                    GalleryPluginTask.openGalleryPager(getCurrentActivity(), galleryParams);
                    hasError = false;
                }
                //add log
                logCall("showNewGalleryBrowser", passData, hasError);
            }
        });
    }

}

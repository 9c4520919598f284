/*
 * Exposes locally stored card records to React Native under the plugin name "garvoria". Readers
 * return the stored models as one JSON string. Writers parse the caller's JSON, store it through
 * GarvoriaDatabase and answer with a boolean "data". Every entry method first lets PatchProxy hand
 * the call to a redirect held in changeQuickRedirect and returns at once if one takes it;
 * AppMethodBeat.i and .o bracket each exit. The two photo-downloading updates post to the UI
 * thread and meet in updateGarvoria, which downloads images, writes local paths into the models
 * and saves them before answering. getGarvoRiaDetail drops a stored record whose photos no longer
 * match the caller's.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import app.garvoria.GarvoRiaPhotoUtil;
import app.garvoria.GarvoRiaImageDownloader;

import app.db.garvoria.GarvoriaDatabase;

import app.util2.StringUtils;

import app.train.search.SafeReadableMap;

/**
 * description：国铁卡信息存取插件
 */
public class CRNGarvoRiaPlugin implements CRNPlugin {

    /**
     * Shared redirect slot that PatchProxy.proxy checks at the start of each plugin method; when
     * no redirect claims the call, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        // React Native code reaches every method below through this name, so it must stay in step
        // with the name the JavaScript side calls.
        return "garvoria";
    }

    /**
     * 查询全部国铁卡详情
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("getGarvoRiaAllData")
    public void getGarvoRiaAllData(Activity activity, String actionName, ReadableMap params, Callback callback) {
        // AppMethodBeat.i here and AppMethodBeat.o before each return carry the same number, so
        // every exit path, the early one below included, has to close the bracket it opened.
        AppMethodBeat.i(2390);
        // When a redirect set in changeQuickRedirect handles the call, isSupported is true and the
        // rest of the body is skipped.
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21336,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2390);
            return;
        }
        /******** reponse info ********/
        /**
         OrderAllData 查询所有国铁卡数据
         */
        ArrayList<TPUserOrderGarvoRiaDetailModel> items =
                (ArrayList<TPUserOrderGarvoRiaDetailModel>) GarvoriaDatabase.loadAllBuyGarvoriaInfo();
        WritableMap writableMap = new WritableNativeMap();
        // A null result becomes an empty string, while an empty list goes through Gson and arrives
        // as "[]", so the caller can see two different empty forms.
        if (items == null) {
            writableMap.putString("OrderAllData", "");
        } else {
            String dataStr = new Gson().toJson(items);
            writableMap.putString("OrderAllData", dataStr);
        }
        // The success map is sent on every path; only the payload tells whether any record was
        // found.
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(actionName),
                writableMap);
        AppMethodBeat.o(2390);
    }

    /**
     * 查询国铁卡详情
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("getGarvoRiaDetail")
    public void getGarvoRiaDetail(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2389);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21335,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2389);
            return;
        }
        /******** params info ********/
        /**
         OrderID orderID
         UserPicUrl 乘客1照片url
         SecondUserPicUrl 乘客2照片url
         */
        SafeReadableMap safeParams = new SafeReadableMap(params);
        // A missing OrderID becomes an empty string and is still used as the lookup key.
        String orderId = safeParams.getStringOrDefault("OrderID", "");
        // The request URLs and the stored ones go through the same stripQuery call, so the
        // comparison below is made on values in the same form.
        String firstUserPicUrl = GarvoRiaPhotoUtil.stripQuery(safeParams.getStringOrDefault("UserPicUrl", ""));
        String secondUserPicUrl = GarvoRiaPhotoUtil.stripQuery(safeParams.getStringOrDefault("SecondUserPicUrl", ""));
        /******** reponse info ********/
        /**
         OrderDetail 查询单笔国铁卡详情
         */
        TPUserOrderGarvoRiaDetailModel item = GarvoriaDatabase.loadBuyGarvoriaInfo(orderId);
        if (item != null) {
            //照片不匹配或没有乘客信息时，删除本地数据。
            boolean isValid = false;
            List<TPUserOrderGarvoRiaInfoModel> userInfoList = item.getGarvoriaUserInfo();
            // A null passenger list leaves isValid false, so the record is deleted; an empty but
            // non-null list passes, because the loop never runs.
            if (userInfoList != null) {
                isValid = true;
                int numberOfPassengers = userInfoList.size();
                // Only positions 0 and 1 are compared. With one stored passenger, SecondUserPicUrl
                // is ignored, and a third or later passenger is never checked. Example: stored
                // photos [x, y] with request UserPicUrl x and SecondUserPicUrl z sets isValid
                // false at i = 1.
                for (int i = 0; i < numberOfPassengers; i++) {
                    String storedPhotoUrl = GarvoRiaPhotoUtil.stripQuery(userInfoList.get(i).getUserPicUrl());
                    // equalsIgnoreCase treats URLs that differ only in letter case as the same
                    // photo.
                    if (i == 0 && !firstUserPicUrl.equalsIgnoreCase(storedPhotoUrl)) {
                        isValid = false;
                    }
                    if (i == 1 && !secondUserPicUrl.equalsIgnoreCase(storedPhotoUrl)) {
                        isValid = false;
                    }
                }
            }
            if (!isValid) {
                // After this delete, getGarvoRiaAllData no longer returns the record, and the
                // caller gets the same empty string as when nothing was stored.
                GarvoriaDatabase.deleteBuyGarvoriaInfo(orderId);
                item = null;
            }
        }
        WritableMap writableMap = new WritableNativeMap();
        if (item == null) {
            writableMap.putString("OrderDetail", "");
        } else {
            String dataStr = new Gson().toJson(item);
            writableMap.putString("OrderDetail", dataStr);
        }
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(actionName),
                writableMap);
        AppMethodBeat.o(2389);
    }

    /**
     * 更新国铁卡详情，并下载相应的照片到本地
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("updateGarvoRiaDetail")
    public void updateGarvoRiaDetail(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2394);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21340,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2394);
            return;
        }
        /******** params info ********/
        /**
         * garvoriaDetail
         * 国铁卡详情
         */
        String cardDetailStr = params.getString("garvoriaDetail");
        Gson gson = new Gson();
        TPUserOrderGarvoRiaDetailModel cardDetail = gson.fromJson(cardDetailStr, TPUserOrderGarvoRiaDetailModel.class);
        final ArrayList<TPUserOrderGarvoRiaDetailModel> garvoriaList = new ArrayList<>();
        // A single card is wrapped in a list so it goes through the same download-and-save path as
        // updateGarvoRiaAllInfo.
        garvoriaList.add(cardDetail);

        // The work is posted to the UI thread. The callback is not called here; it is called only
        // after the image download completes in updateGarvoria.
        ThreadUtils.runOnUiThread(new Runnable() {
            // Each anonymous Runnable has its own redirect slot, separate from the plugin's, and
            // checks it when run() starts.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2388);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21346, new Class[0]).isSupported) {
                    AppMethodBeat.o(2388);
                    return;
                }
                // Uses the values captured from the enclosing call; the list is declared final so
                // the Runnable can capture it.
                updateGarvoria(activity, actionName, callback, garvoriaList);
                AppMethodBeat.o(2388);
            }
        });
        AppMethodBeat.o(2394);
    }

    /**
     * 更新国铁卡完整信息，并下载相应的照片到本地
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("updateGarvoRiaAllInfo")
    public void updateGarvoRiaAllInfo(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2393);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21339,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2393);
            return;
        }
        /******** params info ********/
        /**
         * garvoriaList
         * 国铁卡所有详情
         */
        String cardDetailListStr = params.getString("garvoriaList");
        Gson gson = new Gson();
        // The TypeToken makes Gson build TPUserOrderGarvoRiaDetailModel items; a plain
        // ArrayList.class would give untyped map entries instead.
        final ArrayList<TPUserOrderGarvoRiaDetailModel> garvoriaList = gson.fromJson(cardDetailListStr, new TypeToken<ArrayList<TPUserOrderGarvoRiaDetailModel>>() {
        }.getType());
        // This check keeps updateGarvoria's non-empty requirement. For a null or empty list, the
        // method returns without posting work or calling back.
        if (StringUtils.isEmptyList(garvoriaList)) {
            AppMethodBeat.o(2393);
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2387);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21345, new Class[0]).isSupported) {
                    AppMethodBeat.o(2387);
                    return;
                }
                updateGarvoria(activity, actionName, callback, garvoriaList);
                AppMethodBeat.o(2387);
            }
        });
        AppMethodBeat.o(2393);
    }

    /**
     * 更新国铁卡资讯
     *
     * @param activity
     * @param actionName
     * @param callback
     * @param garvoriaList
     */
    private void updateGarvoria(final Activity activity, final String actionName, final Callback callback, final ArrayList<TPUserOrderGarvoRiaDetailModel> garvoriaList) {
        // Downloads the photos of every card, writes the local paths into the models, saves the
        // whole list and reports a single boolean. garvoriaList must be non-empty, because item 0
        // is read unconditionally.
        AppMethodBeat.i(2395);
        if (PatchProxy.proxy(new Object[]{activity, actionName, callback, garvoriaList}, this, changeQuickRedirect, false, 21341,
                new Class[]{Activity.class, String.class, Callback.class, ArrayList.class}).isSupported) {
            AppMethodBeat.o(2395);
            return;
        }
        // The same downloadModels list goes to the downloader and later to fillLocalPaths, so both
        // work from one shared set of download entries.
        final ArrayList downloadModels = GarvoRiaPhotoUtil.buildDownloadModels(garvoriaList);
        // Read before the download starts; inside the callback it is used only as an argument to
        // the redirect check.
        final String orderId = garvoriaList.get(0).getOrderId();
        new GarvoRiaImageDownloader().setContext(activity).setModels(downloadModels)
                .setCallback(result -> {
                    if (PatchProxy.proxy(new Object[]{orderId, downloadModels, activity, garvoriaList, callback, actionName,
                                    new Byte(result ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21343,
                            new Class[]{String.class, ArrayList.class, Activity.class, ArrayList.class, Callback.class,
                                    String.class, boolean.class}).isSupported) {
                        return;
                    }
                    // Local file paths are written into the models only after the downloader
                    // reports, so the save below happens once, with the filled list.
                    List<TPUserOrderGarvoRiaDetailModel> garvoriaListWithPicPath =
                            GarvoRiaPhotoUtil.fillLocalPaths(activity, garvoriaList, downloadModels);

                    boolean bo = GarvoriaDatabase.saveBuyGarvoriaInfoList(garvoriaListWithPicPath);
                    WritableMap writableMap = new WritableNativeMap();
                    // Example: result false and a successful save give data false, and the trace
                    // reads "bo =true result=false". The caller still receives the success map, so
                    // it must check data.
                    writableMap.putBoolean("data", bo && result);
                    if (!bo || !result) {
                        UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "updateGarvoria CallBack bo =" + bo + " result=" + result);
                    }
                    CRNPluginManager.gotoCallback(
                            callback,
                            CRNPluginManager.buildSuccessMap(actionName),
                            writableMap);
                }).start();
        AppMethodBeat.o(2395);
    }

    /**
     * 更新国铁卡常旅信息，但是不下载照片
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("updateGarvoRiaDetailOther")
    public void updateGarvoRiaDetailOther(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2396);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21342,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2396);
            return;
        }
        /******** params info ********/
        /**
         * garvoriaDetail
         * 国铁卡详情
         * 不含常旅信息和照片
         */
        String cardDetailStr = params.getString("garvoriaDetail");
        Gson gson = new Gson();
        TPUserOrderGarvoRiaDetailModel cardDetail = gson.fromJson(cardDetailStr, TPUserOrderGarvoRiaDetailModel.class);
        //原先存在的国铁卡照片字段也要复用
        TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel = GarvoriaDatabase.loadBuyGarvoriaInfo(cardDetail.getOrderId() + "");
        // The order id is turned into a string key by concatenation, so a null id would become
        // "null". When a stored record exists, its passenger list, including saved photo paths,
        // replaces whatever the incoming model carried.
        if (tpUserOrderGarvoRiaDetailModel != null) {
            cardDetail.setGarvoriaUserInfo(tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo());
        }
        List<TPUserOrderGarvoRiaDetailModel> itemList = new ArrayList<>();
        itemList.add(cardDetail);
        // Runs synchronously on the calling thread with no download, unlike the two photo updates.
        // Wrapping the single card in a list reuses the bulk save call.
        boolean bo = GarvoriaDatabase.saveBuyGarvoriaInfoList(itemList);
        /******** reponse info ********/
        /**
         * data return 国铁卡更新结果
         */
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("data", bo);
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(actionName),
                writableMap);
        AppMethodBeat.o(2396);
    }

    /**
     * 删除一笔国铁卡详情
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("deleteGarvoRiaDetail")
    public void deleteGarvoRiaDetail(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2391);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21337,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2391);
            return;
        }
        /******** params info ********/
        /**
         * OrderID
         */
        Long orderID = Long.valueOf(params.getString("OrderID"));
        // Parsing through Long makes the key canonical, so "0123" is deleted as "123". A
        // non-numeric OrderID makes Long.valueOf throw before anything is deleted.
        boolean result = GarvoriaDatabase.deleteBuyGarvoriaInfo(orderID + "");

        /******** reponse info ********/
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("data", result);
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(actionName),
                writableMap);
        AppMethodBeat.o(2391);
    }

    /**
     * 删除全部国铁卡
     *
     * @param activity
     * @param actionName
     * @param params
     * @param callback
     */
    @CRNPluginMethod("deleteGarvoRiaAllData")
    public void deleteGarvoRiaAllData(Activity activity, String actionName, ReadableMap params, Callback callback) {
        AppMethodBeat.i(2392);
        if (PatchProxy.proxy(new Object[]{activity, actionName, params, callback}, this, changeQuickRedirect, false, 21338,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2392);
            return;
        }
        // Removes every stored record in one call; data carries the boolean the database returns.
        boolean result = GarvoriaDatabase.clearBuyGarvoriaInfo();
        /******** reponse info ********/
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("data", result);
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(actionName),
                writableMap);
        AppMethodBeat.o(2392);
    }
}

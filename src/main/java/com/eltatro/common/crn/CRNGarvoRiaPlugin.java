/*
 * Exposes a React Native bridge plugin named garvoria that reads, deletes and rewrites locally
 * stored purchase records through DaoHelper. Results go back to scripts through
 * CRNPluginManager.gotoCallback, either as JSON strings or as booleans. A read through
 * getGarvoRiaDetail drops and deletes a stored record whose passenger photo URLs no longer match
 * the ones the caller passes. The two photo-updating writes download every passenger photo first,
 * copy each downloaded file's local name into the matching passenger entry, and only then save, so
 * their callback fires after both steps. updateGarvoRiaDetailOther skips downloading and reuses
 * the stored passenger info instead.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.model.DownloadFileModel;
import com.eltatro.train.utils.DownLoadFileCallBack;
import com.eltatro.train.utils.DownloadFileUtils;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;

/**
 * 已购买的铁路卡数据的本地存取
 */
public class CRNGarvoRiaPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        // Scripts address this plugin by this name, and reach each method below by the string in
        // its CRNPluginMethod annotation.
        return "garvoria";
    }

    /**
     * 获取单个已购买过的产品详情数据
     */
    @CRNPluginMethod("getGarvoRiaDetail")
    public void getGarvoRiaDetail(Activity activity, String actionName, ReadableMap params, Callback callback) {
        // OrderID arrives as a string and is parsed as a long, so a non-numeric value throws
        // before any lookup; the parsed value is turned back into a string key for DaoHelper.
        Long orderId = Long.valueOf(params.getString("OrderID"));
        // A missing photo key leaves the empty string, so a stored record with a non-empty first
        // photo URL then counts as a mismatch and is deleted.
        String userPicUrl = "";
        String secondUserPicUrl = "";
        if (params.hasKey("UserPicUrl")) {
            userPicUrl = params.getString("UserPicUrl");
        }
        if (params.hasKey("SecondUserPicUrl")) {
            secondUserPicUrl = params.getString("SecondUserPicUrl");
        }
        // Checks run in order: empty passenger list, then first photo, then second photo below;
        // any failure sets data to null and deletes the stored record so the script gets nothing
        // stale.
        TPUserOrderGarvoRiaDetailModel data = DaoHelper.getBuyGarvoriaDatabase("" + orderId);
        // When no record is found, the delete still runs and its result is ignored.
        if (data != null) {
            if (data.getGarvoriaUserInfo().size() <= 0) {
                //无数据
                data = null;
                DaoHelper.deleteBuyGarvoria("" + orderId);
            } else if (!userPicUrl.equalsIgnoreCase(((TPUserOrderGarvoRiaInfoModel) data.getGarvoriaUserInfo().get(0)).getUserPicUrl())) {
                //照片不一致
                data = null;
                DaoHelper.deleteBuyGarvoria("" + orderId);
            }
        } else {
            //无数据
            DaoHelper.deleteBuyGarvoria("" + orderId);
        }
        if (data != null) {
            // Only a record with exactly two passengers gets the second check; with one passenger
            // secondUserPicUrl is ignored, and with three or more only the first photo is
            // compared.
            if (data.getGarvoriaUserInfo().size() == 2) {
                //第二个乘客是存在的，需要再次验证乘客信息的一致性
                if (data != null) {
                    // For example, stored "A.JPG" and passed "a.jpg" match because the comparison
                    // ignores case; any other difference drops the record.
                    if (!secondUserPicUrl.equalsIgnoreCase(((TPUserOrderGarvoRiaInfoModel) data.getGarvoriaUserInfo().get(1)).getUserPicUrl())) {
                        //照片不一致
                        data = null;
                        DaoHelper.deleteBuyGarvoria("" + orderId);
                    }
                }
            }
        }
        WritableMap writableMap = new WritableNativeMap();
        // An empty OrderDetail string, not a missing key, tells the script there is no usable
        // record.
        if (data == null) {
            writableMap.putString("OrderDetail", "");
        } else {
            writableMap.putString("OrderDetail", new Gson().toJson(data));
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
    }

    /**
     * 获取所有已购买的产品数据
     */
    @CRNPluginMethod("getGarvoRiaAllData")
    public void getGarvoRiaAllData(Activity activity, String actionName, ReadableMap params, Callback callback) {
        // The raw cast expects DaoHelper to return an ArrayList; a null result becomes an empty
        // OrderAllData string, while an empty list serializes to "[]".
        ArrayList<TPUserOrderGarvoRiaDetailModel> data = (ArrayList) DaoHelper.getAllBuyGarvoriaDatabase();
        WritableMap writableMap = new WritableNativeMap();
        if (data == null) {
            writableMap.putString("OrderAllData", "");
        } else {
            writableMap.putString("OrderAllData", new Gson().toJson(data));
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
    }

    /**
     * 删除单个产品的数据
     */
    @CRNPluginMethod("deleteGarvoRiaDetail")
    public void deleteGarvoRiaDetail(Activity activity, String actionName, ReadableMap params, Callback callback) {
        // Same key parsing as getGarvoRiaDetail: a non-numeric OrderID throws here.
        Long orderId = Long.valueOf(params.getString("OrderID"));
        // The boolean from DaoHelper is passed back as data, and the reply is built as a success
        // map whatever that flag is.
        boolean flag = DaoHelper.deleteBuyGarvoria("" + orderId);
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("data", flag);
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
    }

    /**
     * 删除所有的数据
     */
    @CRNPluginMethod("deleteGarvoRiaAllData")
    public void deleteGarvoRiaAllData(Activity activity, String actionName, ReadableMap params, Callback callback) {
        // As with the single delete, data carries DaoHelper's result, and the success map is sent
        // either way.
        boolean flag = DaoHelper.deleteAllBuyGarvoria();
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("data", flag);
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
    }

    /**
     * 更新所有的数据
     */
    @CRNPluginMethod("updateGarvoRiaAllInfo")
    public void updateGarvoRiaAllInfo(Activity activity, final String actionName, ReadableMap params, final Callback callback) {
        // The parsed list is shared by the runnable and the download callback, which changes its
        // passenger entries in place before saving them.
        final ArrayList<TPUserOrderGarvoRiaDetailModel> garvoriaList = new Gson().fromJson(params.getString("garvoriaList"), new TypeToken<ArrayList<TPUserOrderGarvoRiaDetailModel>>() {
        }.getType());
        // Collection and download start from a runnable posted to the UI thread; this bridge
        // method returns before the callback below runs.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One download entry per passenger per record, in list order, so two passengers
                // sharing a URL give two entries.
                ArrayList<DownloadFileModel> downloadFileList = new ArrayList<>();
                for (int i = 0; i < garvoriaList.size(); i++) {
                    for (int j = 0; j < garvoriaList.get(i).getGarvoriaUserInfo().size(); j++) {
                        DownloadFileModel fileModel = new DownloadFileModel();
                        fileModel.setUrl(((TPUserOrderGarvoRiaInfoModel) garvoriaList.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl());
                        downloadFileList.add(fileModel);
                    }
                }
                DownloadFileUtils.downloadZipToStreamAll(downloadFileList, new DownLoadFileCallBack() {
                    @Override
                    public void onDownLoadFileData(DownloadFileModel fileModel) {
                    }

                    // Only the all-done callback is used; per-file notifications are ignored.
                    @Override
                    public void onDownLoadFileDataAll(ArrayList<DownloadFileModel> resultFileList, boolean flag) {
                        //照片处理完后，给LocalPhotosUrl赋值
                        for (int index1 = 0; index1 < garvoriaList.size(); index1++) {
                            for (int index2 = 0; index2 < garvoriaList.get(index1).getGarvoriaUserInfo().size(); index2++) {
                                for (int index3 = 0; index3 < resultFileList.size(); index3++) {
                                    // Matching is by case-insensitive URL, not by position, so
                                    // every passenger whose URL equals a result's URL gets that
                                    // file's local name; if several results match, the last one
                                    // wins, and a passenger with no match keeps its previous
                                    // LocalPhotosUrl.
                                    if (((TPUserOrderGarvoRiaInfoModel) garvoriaList.get(index1).getGarvoriaUserInfo().get(index2)).getUserPicUrl().equalsIgnoreCase(resultFileList.get(index3).getUrl())) {
                                        ((TPUserOrderGarvoRiaInfoModel) garvoriaList.get(index1).getGarvoriaUserInfo().get(index2)).setLocalPhotosUrl(resultFileList.get(index3).getLocalName());
                                    }
                                }
                            }
                        }
                        // The list is saved even when the download flag is false; data is true
                        // only when both the save and that flag report success.
                        boolean isSuccess = DaoHelper.updateBuyGarvoriaDatabase(garvoriaList);
                        WritableMap writableMap = new WritableNativeMap();
                        writableMap.putBoolean("data", isSuccess && flag);
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
                    }
                });
            }
        });
    }

    /**
     * 更新单个产品的数据
     * 更新照片
     */
    @CRNPluginMethod("updateGarvoRiaDetail")
    public void updateGarvoRiaDetail(Activity activity, final String actionName, ReadableMap params, final Callback callback) {
        // The single record is wrapped in a list so it follows the same download, match and save
        // path as updateGarvoRiaAllInfo.
        TPUserOrderGarvoRiaDetailModel detailModel = new Gson().fromJson(params.getString("garvoriaDetail"), TPUserOrderGarvoRiaDetailModel.class);
        final ArrayList<TPUserOrderGarvoRiaDetailModel> garvoriaList = new ArrayList<>();
        garvoriaList.add(detailModel);
        // From here on the flow matches updateGarvoRiaAllInfo step for step.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For one record with two passengers, this builds two download entries.
                ArrayList<DownloadFileModel> downloadFileList = new ArrayList<>();
                for (int i = 0; i < garvoriaList.size(); i++) {
                    for (int j = 0; j < garvoriaList.get(i).getGarvoriaUserInfo().size(); j++) {
                        DownloadFileModel fileModel = new DownloadFileModel();
                        fileModel.setUrl(((TPUserOrderGarvoRiaInfoModel) garvoriaList.get(i).getGarvoriaUserInfo().get(j)).getUserPicUrl());
                        downloadFileList.add(fileModel);
                    }
                }
                DownloadFileUtils.downloadZipToStreamAll(downloadFileList, new DownLoadFileCallBack() {
                    @Override
                    public void onDownLoadFileData(DownloadFileModel fileModel) {
                    }

                    @Override
                    public void onDownLoadFileDataAll(ArrayList<DownloadFileModel> resultFileList, boolean flag) {
                        //照片处理完后，给LocalPhotosUrl赋值
                        for (int index1 = 0; index1 < garvoriaList.size(); index1++) {
                            for (int index2 = 0; index2 < garvoriaList.get(index1).getGarvoriaUserInfo().size(); index2++) {
                                for (int index3 = 0; index3 < resultFileList.size(); index3++) {
                                    // Same case-insensitive URL match as above, limited to the
                                    // single record's passengers.
                                    if (((TPUserOrderGarvoRiaInfoModel) garvoriaList.get(index1).getGarvoriaUserInfo().get(index2)).getUserPicUrl().equalsIgnoreCase(resultFileList.get(index3).getUrl())) {
                                        ((TPUserOrderGarvoRiaInfoModel) garvoriaList.get(index1).getGarvoriaUserInfo().get(index2)).setLocalPhotosUrl(resultFileList.get(index3).getLocalName());
                                    }
                                }
                            }
                        }
                        boolean isSuccess = DaoHelper.updateBuyGarvoriaDatabase(garvoriaList);
                        WritableMap writableMap = new WritableNativeMap();
                        // data is false if either the download flag or the save reports failure.
                        writableMap.putBoolean("data", isSuccess && flag);
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
                    }
                });
            }
        });
    }

    /**
     * 更新单个产品的数据
     * 照片信息沿用本地已存的数据
     */
    @CRNPluginMethod("updateGarvoRiaDetailOther")
    public void updateGarvoRiaDetailOther(Activity activity, String actionName, ReadableMap params, final Callback callback) {
        TPUserOrderGarvoRiaDetailModel detailModel = new Gson().fromJson(params.getString("garvoriaDetail"), TPUserOrderGarvoRiaDetailModel.class);
        // If a record for this OrderId is stored, its user info, including photo paths, replaces
        // the incoming user info.
        TPUserOrderGarvoRiaDetailModel oldDetailModel = DaoHelper.getBuyGarvoriaDatabase("" + detailModel.getOrderId());
        if (oldDetailModel != null) {
            detailModel.setGarvoriaUserInfo(oldDetailModel.getGarvoriaUserInfo());
        }
        // No download happens here, so photo paths come only from the stored record; when none is
        // stored, the incoming LocalPhotosUrl values are saved as given.
        ArrayList<TPUserOrderGarvoRiaDetailModel> garvoriaList = new ArrayList<>();
        garvoriaList.add(detailModel);
        boolean isSuccess = DaoHelper.updateBuyGarvoriaDatabase(garvoriaList);
        WritableMap writableMap = new WritableNativeMap();
        // data reflects only the save result.
        writableMap.putBoolean("data", isSuccess);
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(actionName), writableMap);
    }

}

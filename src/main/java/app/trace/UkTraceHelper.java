/*
 * Builds analytics trace models, fills shared environment fields, and sends each event to the UBT
 * tracker and to Firebase. Each public sender follows one path: build the model, call
 * fillCommonFields with a page code, then pass the model to sendTraceEvent with an event key. The
 * station-search senders also choose the origin or destination page from the type argument and
 * attach up to twenty formatted results. Each sender catches any exception and only logs a fixed
 * message, so a failed trace never reaches the caller.
 */
package app.trace;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;
import com.eltatro.base.component.ubt.uk.model.business.SearchStationTraceModel;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.FirebaseTracker;
import app.region.TrainBusinessConfig;
import app.util2.DeviceInfoUtil2;
import app.util2.RequestHeaderHelper;
import com.eltatro.base.util.util.StringUtils;
import trace.ubt.PageIds;

public class UkTraceHelper {
    /**
     * Read once when the class is first loaded and never read again.
     */
    private static final Context appContext = FoundationContextHolder.getApplication();

    //只带通用字段和pagecode的埋点
    public static void sendBaseTrace(String pageCode, String traceKey) {
        try {
            BaseTraceModel traceModel = new BaseTraceModel();
            // Only the shared fields and the given page code are set; the caller picks both the
            // page code and the event key.
            fillCommonFields(pageCode, traceModel);
            sendTraceEvent(traceKey, traceModel);
        } catch (Exception e) {
            UbtUtil.logError("UKTraceHelper", "error");
        }
    }

    //首页Palstore选择埋点
    public static void sendPalstoreChooseTrace() {
        try {
            BaseTraceModel traceModel = new BaseTraceModel();
            fillCommonFields(PageIds.palstoreChoosePage, traceModel);
            sendTraceEvent(TrainPalEventKeys.homePalstoreChooseEvent, traceModel);
        } catch (Exception e) {
            UbtUtil.logError("UKTraceHelper", "error");
        }
    }

    //站点搜索页 返回事件，最多带20条搜索结果
    public static void sendSearchStationTrace(String type, String searchWord, List<TrainPalStationModel> results) {
        try {
            // A null results list throws here, is caught below, and no event is sent.
            List<TrainPalStationModel> models = new ArrayList<>(results);
            Gson gson = new Gson();
            SearchStationTraceModel traceModel = new SearchStationTraceModel();
            traceModel.setSearchWord(searchWord);
            if (!StringUtils.isEmptyList(models)) {
                // Caps the results sent, for example 35 results become the first 20.
                if (models.size() > 20) {
                    models = models.subList(0, 20);
                }
                List<String> names = new ArrayList<>();
                for (int i = 0; i < models.size(); i++) {
                    TrainPalStationModel model = models.get(i);
                    String strModel = StringUtils.formatStation(model);
                    names.add(strModel);
                }
                // The names go out as one JSON array string; with no results, searchResult stays
                // unset.
                traceModel.setSearchResult(gson.toJson(names));
            }

            String pageCode = "";
            String traceKey = "";
            // A null, empty or "depart" type (any letter case) means the origin page, and "arrive"
            // means the destination page. Any other type leaves both values as empty strings, and
            // the event is still sent with them.
            if (StringUtils.isEmpty(type) || ("depart".equalsIgnoreCase(type))) {
                pageCode = PageIds.searchOriginStationPage;
                traceKey = TrainPalEventKeys.homeSearchOriginBackEvent;
            } else if ("arrive".equalsIgnoreCase(type)) {
                pageCode = PageIds.searchDestinationStationPage;
                traceKey = TrainPalEventKeys.homeSearchDestBackEvent;
            }
            fillCommonFields(pageCode, traceModel);
            sendTraceEvent(traceKey, traceModel);
        } catch (Exception e) {
            UbtUtil.logError("UKTraceHelper", "error");
        }
    }

    //站点搜索页 点击事件，带搜索结果和点击词
    public static void sendSearchStationClickTrace(String type, String searchWord, List<TrainPalStationModel> results, String searchClickWord) {
        try {
            List<TrainPalStationModel> models = new ArrayList<>(results);
            Gson gson = new Gson();
            SearchStationTraceModel traceModel = new SearchStationTraceModel();
            traceModel.setSearchWord(searchWord);
            if (!StringUtils.isEmptyList(models)) {
                if (models.size() > 20) {
                    models = models.subList(0, 20);
                }
                List<String> names = new ArrayList<>();
                for (int i = 0; i < models.size(); i++) {
                    TrainPalStationModel model = models.get(i);
                    String strModel = StringUtils.formatStation(model);
                    names.add(strModel);
                }
                traceModel.setSearchResult(gson.toJson(names));
            }
            // Set whether or not there were any results.
            traceModel.setSearchClickWord(searchClickWord);
            String pageCode = "";
            String traceKey = "";
            if (StringUtils.isEmpty(type) || ("depart".equalsIgnoreCase(type))) {
                pageCode = PageIds.searchOriginStationPage;
                traceKey = TrainPalEventKeys.homeSearchOriginClickEvent;
            } else if ("arrive".equalsIgnoreCase(type)) {
                pageCode = PageIds.searchDestinationStationPage;
                traceKey = TrainPalEventKeys.homeSearchDestClickEvent;
            }
            fillCommonFields(pageCode, traceModel);
            sendTraceEvent(traceKey, traceModel);
        } catch (Exception e) {
            UbtUtil.logError("UKTraceHelper", "error");
        }
    }

    //站点搜索页 未知站点事件，只带搜索词
    public static void sendSearchStationUnknownTrace(String type, String searchWord, List<TrainPalStationModel> results) {
        try {
            // The copy is not kept, but a null results list still throws here and stops the event.
            new ArrayList<>(results);
            SearchStationTraceModel traceModel = new SearchStationTraceModel();
            traceModel.setSearchWord(searchWord);
            String pageCode = "";
            String traceKey = "";
            if (StringUtils.isEmpty(type) || ("depart".equalsIgnoreCase(type))) {
                pageCode = PageIds.searchOriginStationPage;
                traceKey = TrainPalEventKeys.homeSearchOriginUnknownEvent;
            } else if ("arrive".equalsIgnoreCase(type)) {
                pageCode = PageIds.searchDestinationStationPage;
                traceKey = TrainPalEventKeys.homeSearchDestUnknownEvent;
            }
            fillCommonFields(pageCode, traceModel);
            sendTraceEvent(traceKey, traceModel);
        } catch (Exception e) {
            UbtUtil.logError("UKTraceHelper", "error");
        }
    }


    public static void sendTraceEvent(String key, Object traceModel) {
        try {
            // Gson leaves out null fields by default, so unset fields such as searchResult are not
            // in the JSON.
            String content = new Gson().toJson(traceModel);
            UbtUtil.traceWithJson(key, content);

            // Firebase gets only the key and the device ID, not the model content.
            Bundle bundle = new Bundle();
            bundle.putString("item_id", RequestHeaderHelper.getDeviceId(appContext));
            bundle.putString("item_name", key);
            FirebaseTracker.INSTANCE.logEvent2(key, bundle);
        } catch (Exception e) {
            UbtUtil.logError("UKTraceHelper", "error");
        }
    }


    private static BaseTraceModel fillCommonFields(String pageCode, BaseTraceModel traceModel) {
        // Sends "UK" when GB stations are supported and "EU" otherwise.
        traceModel.setMainType(TrainBusinessConfig.isGbStationsSupported() ? "UK" : "EU");
        traceModel.setEnv_Clientcode(ClientID.getClientID());
        traceModel.setEnv_AppVersion(DeviceInfoUtil2.getPrefixedDeviceCode(appContext));
        // Joins model and brand with a slash, for example MODEL "Pixel 7" and BRAND "google" give
        // "Pixel 7/google".
        traceModel.setEnv_DeviceType(Build.MODEL + '/' + Build.BRAND);
        traceModel.setEnv_Os("android");
        traceModel.setPagecode(pageCode);
        traceModel.setDeviceToken(RequestHeaderHelper.getDeviceId(appContext));
        // Returns the same model it was given after filling it in place; the callers above ignore
        // the return value.
        return traceModel;
    }
}

/*
 * Builds analytics event payloads for the app's screens and sends each one to two sinks: UbtUtil
 * as a JSON string, and Firebase Analytics as a small bundle. Each public send method fills a
 * page-specific trace model from its arguments, then lets setCommonTraceModel stamp the shared
 * region, device, version and page fields, then hands the model to sendTrace with an event name
 * from UKTraceInfo. List and booking events are assembled by chains of private helpers; each fills
 * one part of the same model and returns it for the next step. Each method first asks
 * ASMUtils.getInterface for an object under a fixed key and its own slot; when one exists, the
 * call goes to that object's accessFunc instead of the local body. Exceptions thrown in a public
 * method's local body are caught and reported as one generic error trace.
 */
package com.eltatro.ubt.uk.helper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainBannerModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalSearchListDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.train.model.business.split.TPListSplitModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;
import com.eltatro.ubt.uk.model.business.AppAdTraceModel;
import com.eltatro.ubt.uk.model.business.BookTraceModel;
import com.eltatro.ubt.uk.model.business.ContactUsBasicTraceModel;
import com.eltatro.ubt.uk.model.business.ContactUsSubmitTraceModel;
import com.eltatro.ubt.uk.model.business.ExchangeListBasicTraceModel;
import com.eltatro.ubt.uk.model.business.ExchangeListChangeDateClickTraceModel;
import com.eltatro.ubt.uk.model.business.ExchangeListContactUsClickTraceModel;
import com.eltatro.ubt.uk.model.business.ExchangePayPriceDetailsClickTraceModel;
import com.eltatro.ubt.uk.model.business.ExchangeSelectTimeBasicTraceModel;
import com.eltatro.ubt.uk.model.business.ExchangeSelectTimeClickSearchTraceModel;
import com.eltatro.ubt.uk.model.business.H5AdTraceModel;
import com.eltatro.ubt.uk.model.business.HomePageTraceModel;
import com.eltatro.ubt.uk.model.business.ListTraceModel;
import com.eltatro.ubt.uk.model.business.LiveTrackerHelpfulTraceModel;
import com.eltatro.ubt.uk.model.business.OrderDetailBaseTraceModel;
import com.eltatro.ubt.uk.model.business.OrderDetailChangeTraceModel;
import com.eltatro.ubt.uk.model.business.OrderDetailPriceTraceModel;
import com.eltatro.ubt.uk.model.business.OrderListBaseTraceModel;
import com.eltatro.ubt.uk.model.business.PopularStationClickTraceModel;
import com.eltatro.ubt.uk.model.business.RecentStationClickTraceModel;
import com.eltatro.ubt.uk.model.business.SearchStationTraceModel;
import com.eltatro.ubt.uk.model.business.SelectDateTimeTraceModel;
import com.eltatro.ubt.uk.model.business.SelectPassengerTraceModel;
import com.eltatro.ubt.uk.model.business.SelectGarvoRiaTraceModel;
import com.eltatro.ubt.uk.model.business.SelectTabTraceModel;
import com.eltatro.ubt.uk.model.business.SplitPriceDetailTraceModel;
import com.eltatro.ubt.uk.model.business.SplitSummaryTraceModel;
import com.eltatro.ubt.uk.model.business.TPBannerClickTraceModel;
import com.eltatro.ubt.uk.model.business.TPBannerTraceModel;
import com.eltatro.ubt.uk.model.business.TPOrderListMoreInfoModel;
import com.eltatro.ubt.uk.model.business.TPPalstorePayDetailTraceModel;
import com.eltatro.ubt.uk.model.business.TPPalstorePayTraceModel;
import com.eltatro.ubt.uk.model.business.TipTraceModel;

import ctrip.android.service.clientinfo.ClientID;

import java.util.ArrayList;
import java.util.List;

/*
* UK埋点数据处理类
* */
public class UKTraceHelper {

    /**
     * Resolved once when the class is first loaded, so PalApplication.getInstance() must already
     * return the running application at that moment or class initialisation fails. Holding the
     * application context rather than an activity means this static field ties up no screen. The
     * context feeds Firebase, the app version lookup and the client id lookup below.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();
    /**
     * Created once from that context and shared by every sendTrace call. Because both fields are
     * static initialisers, the first call into this class from anywhere also sets up Firebase
     * Analytics.
     */
    private static FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    /*统一埋点发送接口*/
    public static void sendTrace(String eventName, Object traceModel) {
        // When ASMUtils.getInterface returns an object for this class's key and slot 1, the
        // arguments are packed into an Object array and passed to its accessFunc, and the local
        // body is skipped. Every method below repeats this check with its own slot, numbered 1 to
        // 78 in declaration order. Methods that return a value hand back whatever accessFunc
        // returns, cast to their return type.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 1) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 1).accessFunc(1, new Object[]{eventName, traceModel}, null);
            return;
        }
        // None of this runs on the delegated path. Each public local body is wrapped in a
        // try/catch like this one, so a failed trace ends in the generic error report instead of
        // reaching the caller.
        try {
            // A fresh Gson is built per call. toJson serialises the model by its runtime class, so
            // the fields of the subclass passed in, such as ListTraceModel or BookTraceModel,
            // appear in the JSON, not only those declared on BaseTraceModel.
            Gson gson = new Gson();
            // Only this sink receives the page-specific fields. The whole model goes out as one
            // JSON string under the event name.
            UbtUtil.sendPageTraceEx(eventName, gson.toJson(traceModel));

            //Firebase
            Bundle bundle = new Bundle();
            // ITEM_ID uses the same CoreUtil.getCIClicnetId value that setCommonTraceModel stores
            // as deviceToken, so the two sinks can be matched by it.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName);
            // The UbtUtil send has already happened by this point, so an exception thrown from the
            // Firebase part still leaves that record sent before the catch runs.
            mFirebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            // Serialisation and both sends share this one handler. Only the fixed pair
            // "UKTraceHelper"/"error" is reported; neither the original event name nor the
            // exception is passed on.
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*埋点公共属性*/
    private static BaseTraceModel setCommonTraceModel(String tpPageInfo, BaseTraceModel model) {
        // The delegated result is cast to BaseTraceModel here, and callers then cast it again to
        // the subtype they passed in.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 2) != null) {
            return (BaseTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 2).accessFunc(2, new Object[]{tpPageInfo, model}, null);
        }
        //根据EU和UK显示当前模块的版本
        model.setMainType(TPIndexHelper.isUK() ? "UK" : "EU");
        // The client code comes from ClientID, while deviceToken below comes from
        // CoreUtil.getCIClicnetId. These are two separate lookups stored in two separate fields.
        model.setEnv_Clientcode(ClientID.getClientID());
        model.setEnv_AppVersion(AppUtil.getAppVersionCode(context));

        // The device type joins model and brand with a slash, model first. For example, MODEL "M1"
        // and BRAND "B2" give "M1/B2". The OS field is then set to the literal "android" on every
        // event.
        String Model = android.os.Build.MODEL;
        String  Brand = android.os.Build.BRAND;
        String type=Model+"/"+Brand;
        model.setEnv_DeviceType(type);
        model.setEnv_Os("android");
        // The page code is whatever the caller passes, so the caller decides which page an event
        // is filed under. The send methods pass either a PageInfo constant or their own pageInfo
        // argument.
        model.setPagecode(tpPageInfo);
        model.setDeviceToken(CoreUtil.getCIClicnetId(context));
        // Returns the very object it mutated, so callers can ignore the result (as sendBaseTrace
        // does) or cast it back to the subtype they passed in. A null model throws
        // NullPointerException at the first setter, and that lands in the calling method's catch.
        return model;
    }

    /*普通页面点击事件*/
    public static void sendBaseTrace(String tpPageInfo, String eventName) {
        // Sends an event that carries only the shared fields, for any page code and event name the
        // caller names. sendOrderDetailClickTrace further down does exactly the same work under
        // its own slot.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 3) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 3).accessFunc(3, new Object[]{tpPageInfo, eventName}, null);
            return;
        }
        try {
            BaseTraceModel baseTraceModel = new BaseTraceModel();
            setCommonTraceModel(tpPageInfo, baseTraceModel);
            sendTrace(eventName, baseTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //account页面Banner点击上报
    public static void sendAccountBannerTrace(TrainBannerModel bannerBean) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 4) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 4).accessFunc(4, new Object[]{bannerBean}, null);
            return;
        }
        try {
            // The banner's name is copied into the eventname field, while the event itself is
            // always the account-banner click. A null bannerBean throws here and ends in the catch
            // branch.
            TPBannerTraceModel bannerTraceModel = new TPBannerTraceModel();
            bannerTraceModel.setEventname(bannerBean.getBannerName());
            // Filed under the account center page regardless of where the banner model came from.
            setCommonTraceModel(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, bannerTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Account_Banner_Click, bannerTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*-----------------------------start.首页埋点-----------------------------*/
    /*首页基础全局属性埋点*/
    public static void sendHomePageBasicTrace(HomePageTraceModel homePageTraceModel) {
        // The caller builds and fills the HomePageTraceModel. This method only adds the shared
        // fields and sends it as the home page basic event.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 5) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 5).accessFunc(5, new Object[]{homePageTraceModel}, null);
            return;
        }
        try {
            // The cast holds on the local path because setCommonTraceModel hands back the same
            // object it received.
            homePageTraceModel = (HomePageTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, homePageTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_HomePage_Basic, homePageTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*首页搜索车站*/
    public static void sendHomePageSearchStationTrace(int stationType, String searchWord, List<TrainPalStationModel> stationList) {
        // Reports a station search on the origin or destination picker. The model carries only the
        // typed search word plus the shared fields, unlike the click and back variants below,
        // which also record up to 20 result names.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 6) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 6).accessFunc(6, new Object[]{stationType, searchWord, stationList}, null);
            return;
        }
        try {
            // Copying first means a null list throws NullPointerException at once, and the catch
            // below turns that into the generic error report.
            stationList = new ArrayList<>(stationList);

            String eventName = "";
            String pageInfo = "";
            SearchStationTraceModel traceModel = new SearchStationTraceModel();
            traceModel.setSearchWord(searchWord);

            // stationType 3 selects the origin-station page and event, and 4 the destination ones.
            // Any other value leaves both strings empty, so the model goes out with an empty page
            // code under an empty event name.
            if (stationType == 3) {//出发点
                pageInfo = PageInfo.TP_UK_FROM_STATION_PAGE;
                eventName = UKTraceInfo.UK_TRACE_HomePage_SearchOriginStation_Unknow;
            } else if (stationType == 4) {//目的地
                pageInfo = PageInfo.TP_UK_TO_STATION_PAGE;
                eventName = UKTraceInfo.UK_TRACE_HomePage_SearchDestinationStation_Unknow;
            }
            traceModel = (SearchStationTraceModel) setCommonTraceModel(pageInfo, traceModel);
            sendTrace(eventName, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*首页搜索车站点击*/
    public static void sendHomePageSearchStationClickTrace(int stationType, String searchWord, List<TrainPalStationModel> stationList, String searchClickWord) {
        // Reports a tap on a station search result, recording the search word, the clicked word
        // and a JSON summary of at most 20 result names.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 7) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 7).accessFunc(7, new Object[]{stationType, searchWord, stationList, searchClickWord}, null);
            return;
        }
        try {
            // The copy gives this method its own list, so the subList view taken below is a view
            // over the copy rather than over the caller's list.
            stationList = new ArrayList<>(stationList);

            // This Gson instance is used only to turn the name list into a JSON string; sendTrace
            // builds its own for the whole model.
            Gson gson = new Gson();
            String eventName = "";
            String pageInfo = "";
            SearchStationTraceModel traceModel = new SearchStationTraceModel();
            traceModel.setSearchWord(searchWord);
            // A null or empty list leaves searchResult unset, so the payload then carries just the
            // search word and the clicked word.
            if (!CommonUtils.isEmptyOrNull(stationList)) {

                //如果超过20条要做处理，手机端返回显示20条
                if (stationList.size() > 20) {
                    stationList = stationList.subList(0, 20);
                }
                // Only each station's getEname value is kept. For example, three stations whose
                // getEname values are "A", "B" and "C" become the list ["A","B","C"].
                List<String> newStationList = new ArrayList<>();
                for (int i = 0; i < stationList.size(); i++) {
                    newStationList.add(stationList.get(i).getEname());
                }

                // searchResult holds a JSON array as text, so when sendTrace serialises the whole
                // model this value appears as an escaped string nested inside the outer JSON.
                traceModel.setSearchResult(gson.toJson(newStationList));
            }
            // Set outside the list check, so the clicked word is reported even when the result
            // list is empty.
            traceModel.setSearchClickWord(searchClickWord);

            // Same 3/4 mapping as the plain search event, but with the Click event names; other
            // types again give empty strings.
            if (stationType == 3) {//出发点
                pageInfo = PageInfo.TP_UK_FROM_STATION_PAGE;
                eventName = UKTraceInfo.UK_TRACE_HomePage_SearchOriginStation_Click;
            } else if (stationType == 4) {//目的地
                pageInfo = PageInfo.TP_UK_TO_STATION_PAGE;
                eventName = UKTraceInfo.UK_TRACE_HomePage_SearchDestinationStation_Click;
            }
            traceModel = (SearchStationTraceModel) setCommonTraceModel(pageInfo, traceModel);
            sendTrace(eventName, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports leaving the station picker. It records the search word and the same first-20 name
     * summary as the click variant, but no clicked word, and uses the Back event names.
     */
    public static void sendHomePageSearchStationBackTrace(int stationType, String searchWord, List<TrainPalStationModel> stationList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 8) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 8).accessFunc(8, new Object[]{stationType, searchWord, stationList}, null);
            return;
        }
        try {
            // As in the click variant, the copy rejects a null list with an exception and lets the
            // subList below view a private list.
            stationList = new ArrayList<>(stationList);
            Gson gson = new Gson();
            String eventName = "";
            String pageInfo = "";
            SearchStationTraceModel traceModel = new SearchStationTraceModel();
            traceModel.setSearchWord(searchWord);
            if (!CommonUtils.isEmptyOrNull(stationList)) {
                //如果超过20条要做处理，手机端返回显示20条
                if (stationList.size() > 20) {
                    stationList = stationList.subList(0, 20);
                }
                List<String> newStationList = new ArrayList<>();
                for (int i = 0; i < stationList.size(); i++) {
                    newStationList.add(stationList.get(i).getEname());
                }

                traceModel.setSearchResult(gson.toJson(newStationList));
            }

            // stationType 3 maps to the origin page with the OriginStation_Back event, and 4 to
            // the destination page with its Back event; other values leave both empty.
            if (stationType == 3) {//出发点
                pageInfo = PageInfo.TP_UK_FROM_STATION_PAGE;
                eventName = UKTraceInfo.UK_TRACE_HomePage_SearchOriginStation_Back;
            } else if (stationType == 4) {//目的地
                pageInfo = PageInfo.TP_UK_TO_STATION_PAGE;
                eventName = UKTraceInfo.UK_TRACE_HomePage_SearchDestinationStation_Back;
            }
            traceModel = (SearchStationTraceModel) setCommonTraceModel(pageInfo, traceModel);
            sendTrace(eventName, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*选择tab切换ReturnType*/
    public static void sendHomePageReturnTypeTrace(int type) {
        // Reports which journey tab was chosen on the main page, translating the numeric tab index
        // into a text label.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 9) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 9).accessFunc(9, new Object[]{type}, null);
            return;
        }
        try {
            String returnType = "";
            // Tab index 0 gives "single", 1 gives "return" and 2 gives "open". Any other index
            // leaves returnType as an empty string, but the event is still sent.
            if (type == 0) {//单程
                returnType = "single";
            } else if (1 == type) {//往返
                returnType = "return";
            } else if (2 == type) {//开口返
                returnType = "open";
            }

            SelectTabTraceModel selectTabTraceModel = new SelectTabTraceModel();
            selectTabTraceModel.setReturnType(returnType);
            // Always filed under the main page, whichever tab index came in.
            selectTabTraceModel = (SelectTabTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, selectTabTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_HomePage_ReturnType, selectTabTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*首页默认日期时间选择*/
    public static void sendHomePageDefaultDateTimeTrace(String date, String time, int direction) {
        // Reports the date and time shown by default for one direction of travel on the main page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 10) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 10).accessFunc(10, new Object[]{date, time, direction}, null);
            return;
        }
        try {
            SelectDateTimeTraceModel selectDatetimeTraceModel = new SelectDateTimeTraceModel();
            // The date and time strings are stored verbatim; the time goes into the departAfter
            // field.
            selectDatetimeTraceModel.setDate(date);
            selectDatetimeTraceModel.setDepartAfter(time);

            String eventName = "";
            // Only direction 9 counts as inward. Every other value, including 0, is reported with
            // the outward event name.
            if (direction == 9) {//inward
                eventName = UKTraceInfo.UK_TRACE_HomePage_InwardDepartBy_Basic;
            } else {
                //outward
                eventName = UKTraceInfo.UK_TRACE_HomePage_OutwardDepartBy_Basic;
            }

            selectDatetimeTraceModel = (SelectDateTimeTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, selectDatetimeTraceModel);
            sendTrace(eventName, selectDatetimeTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*首页更新日期时间*/
    public static void sendHomePageUpdateDateTimeTrace(String pageCode, String date, String time, int direction) {
        // Reports a change to the departure date or time on the page the caller names. Which event
        // it sends depends on which of the two values is present.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 11) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 11).accessFunc(11, new Object[]{pageCode, date, time, direction}, null);
            return;
        }
        try {
            SelectDateTimeTraceModel selectDatetimeTraceModel = new SelectDateTimeTraceModel();
            selectDatetimeTraceModel.setDate(date);
            selectDatetimeTraceModel.setDepartAfter(time);

            String eventName = "";
            if (direction == 9) {//inward
                // Exactly one of date and time is expected to be non-empty. Date only gives
                // ChangeDate and time only gives ChangeTime. When both or neither are set,
                // eventName stays empty and the model is sent under an empty name.
                if (!CommonUtils.isEmptyOrNull(date) && CommonUtils.isEmptyOrNull(time)) {
                    eventName = UKTraceInfo.UK_TRACE_HomePage_InwardDepartBy_ChangeDate;
                } else if (CommonUtils.isEmptyOrNull(date) && !CommonUtils.isEmptyOrNull(time)) {
                    eventName = UKTraceInfo.UK_TRACE_HomePage_InwardDepartBy_ChangeTime;
                }
            } else {
                //outward
                if (!CommonUtils.isEmptyOrNull(date) && CommonUtils.isEmptyOrNull(time)) {//日历
                    eventName = UKTraceInfo.UK_TRACE_HomePage_OutwardDepartBy_ChangeDate;
                } else if (CommonUtils.isEmptyOrNull(date) && !CommonUtils.isEmptyOrNull(time)) {//选项
                    eventName = UKTraceInfo.UK_TRACE_HomePage_OutwardDepartBy_ChangeTime;
                }
            }
            // Unlike the default date-time event, the page code comes from the caller rather than
            // being fixed to the main page.
            selectDatetimeTraceModel = (SelectDateTimeTraceModel) setCommonTraceModel(pageCode, selectDatetimeTraceModel);
            sendTrace(eventName, selectDatetimeTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the date and time on leaving a date picker. Unlike the update event, the event name
     * depends only on direction, never on which values are empty.
     */
    public static void sendBackDateTimeTrace(String pageCode, String date, String time, int direction) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 12) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 12).accessFunc(12, new Object[]{pageCode, date, time, direction}, null);
            return;
        }
        try {
            SelectDateTimeTraceModel selectDatetimeTraceModel = new SelectDateTimeTraceModel();
            selectDatetimeTraceModel.setDate(date);
            selectDatetimeTraceModel.setDepartAfter(time);
            String eventName = "";
            // Direction 9 gives the inward ChangeDate_All event; anything else gives the outward
            // one, whose constant name contains a double underscore.
            if (direction == 9) {//inward
                eventName = UKTraceInfo.UK_TRACE_HomePage_InwardDepartBy_ChangeDate_All;
            } else {
                //outward
                eventName = UKTraceInfo.UK_TRACE_HomePage_OutwardDepartBy_ChangeDate__All;
            }
            selectDatetimeTraceModel = (SelectDateTimeTraceModel) setCommonTraceModel(pageCode, selectDatetimeTraceModel);
            sendTrace(eventName, selectDatetimeTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*首页修改乘客信息*/
    public static void sendHomePagePassengerTrace(int adultCount, int childCount, int seniorCount, int youthCount, int babyCount) {
        // Reports the passenger mix chosen on the main page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 13) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 13).accessFunc(13, new Object[]{adultCount, childCount, seniorCount, youthCount, babyCount}, null);
            return;
        }
        try {
            // The five counts are copied as given with no range or total check. For example, 2
            // adults, 1 child and zeros for the rest go out as exactly those five numbers.
            SelectPassengerTraceModel passengerTraceModel = new SelectPassengerTraceModel();
            passengerTraceModel.setAdult(adultCount);
            passengerTraceModel.setChild(childCount);
            passengerTraceModel.setSenior(seniorCount);
            passengerTraceModel.setYouth(youthCount);
            passengerTraceModel.setBaby(babyCount);
            passengerTraceModel = (SelectPassengerTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, passengerTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_HomePage_ChangePassenger, passengerTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*首页修改RailCard信息*/
    public static void sendHomePageGarvoriaTrace(List<TrainPalGarvoRiaModel> garvoRiaModels) {
        // Reports the list of garvoRia models chosen on the main page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 14) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 14).accessFunc(14, new Object[]{garvoRiaModels}, null);
            return;
        }
        try {
            SelectGarvoRiaTraceModel garvoRiaTraceModel = new SelectGarvoRiaTraceModel();
            // The list is stored on the model as passed, and Gson in sendTrace serialises its
            // elements, so a null list simply leaves the field out of the JSON.
            garvoRiaTraceModel.setGarvoRia(garvoRiaModels);
            garvoRiaTraceModel = (SelectGarvoRiaTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, garvoRiaTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_HomePage_Change_GarvoRia, garvoRiaTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /*首页点击查询按钮*/
    public static void sendHomePageSearchClickTrace(TrainPalSearchListRequestDataModel listRequestDataModel) {
        // Reports the search button tap, combining the search request fields with the English
        // names of both stations.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 15) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 15).accessFunc(15, new Object[]{listRequestDataModel}, null);
            return;
        }
        try {
            Gson gson = new Gson();
            // The JSON round trip copies every field the request model and HomePageTraceModel
            // share by name. Fields present in only one of them are dropped or left at their
            // defaults.
            HomePageTraceModel pageTraceModel = gson.fromJson(gson.toJson(listRequestDataModel), HomePageTraceModel.class);
            // Both station codes are looked up with TrainDBUtil.getStationModelById. A null
            // station model would throw at getEname below and end in the catch branch without
            // sending anything.
            TrainPalStationModel originModel = TrainDBUtil.getStationModelById(listRequestDataModel.getOriginStationCode());
            TrainPalStationModel destinationModel = TrainDBUtil.getStationModelById(listRequestDataModel.getDestinationStationCode());
            // The looked-up names are written after the copy, so they replace any same-named
            // fields that came over from the request.
            pageTraceModel.setOriginStation(originModel.getEname());
            pageTraceModel.setDestinationStation(destinationModel.getEname());

            pageTraceModel = (HomePageTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, pageTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_HomePage_Search_Click, pageTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Builds the request part shared by every list event: a ListTraceModel copied from the search
     * request, with both station names filled in. It has no try block of its own, so lookup
     * failures propagate to the calling method's catch.
     */
    @NonNull
    private static ListTraceModel setListRequest(TrainPalSearchListRequestDataModel listRequestDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 16) != null) {
            return (ListTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 16).accessFunc(16, new Object[]{listRequestDataModel}, null);
        }
        Gson gson = new Gson();
        // Same by-name JSON copy as the search click, here into ListTraceModel.
        ListTraceModel listTraceModel = gson.fromJson(gson.toJson(listRequestDataModel), ListTraceModel.class);
        TrainPalStationModel originModel = TrainDBUtil.getStationModelById(listRequestDataModel.getOriginStationCode());
        TrainPalStationModel destinationModel = TrainDBUtil.getStationModelById(listRequestDataModel.getDestinationStationCode());
        listTraceModel.setOriginStation(originModel.getEname());
        listTraceModel.setDestinationStation(destinationModel.getEname());
        return listTraceModel;
    }

    /**
     * Fills the train-or-bus flags and the search direction label on a list model and returns the
     * same model.
     */
    @NonNull
    private static ListTraceModel setListBusiness(ListTraceModel listTraceModel, String pageInfo, int type) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 17) != null) {
            return (ListTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 17).accessFunc(17, new Object[]{listTraceModel, pageInfo, type}, null);
        }
        // The comparison ignores case. Only a pageInfo equal to TP_UK_LIST_OUT_PAGE marks the
        // result as train; any other value, null included, marks it as bus. Exactly one of the two
        // flags is ever true.
        if (PageInfo.TP_UK_LIST_OUT_PAGE.equalsIgnoreCase(pageInfo)) {//火车
            listTraceModel.setBusinessTrain(true);
            listTraceModel.setBusinessBus(false);
        } else {//汽车
            listTraceModel.setBusinessTrain(false);
            listTraceModel.setBusinessBus(true);
        }

        String searchType = "";
        // The search type index becomes a label: 0 is "Normal", 1 is "Earlier" and 2 is "Later".
        // Any other index stores an empty string.
        switch (type) {
            case 0:
                searchType = "Normal";
                break;
            case 1:
                searchType = "Earlier";
                break;
            case 2:
                searchType = "Later";
                break;
            default:
                break;
        }

        listTraceModel.setSearchAllType(searchType);
        return listTraceModel;
    }

    /**
     * Adds what the list response returned to a list model, and returns the same model.
     */
    private static ListTraceModel setListResponse(ListTraceModel listTraceModel, String splitSearchID, TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 18) != null) {
            return (ListTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 18).accessFunc(18, new Object[]{listTraceModel, splitSearchID, listDataModel}, null);
        }
        // With a null response, none of the response fields are touched and only the split search
        // ID below can be set.
        if (listDataModel != null) {
            // The code 200 is written whenever a response object exists. No actual HTTP status is
            // read here.
            listTraceModel.setRequestHttpCode(200);

            // requestHttpResult is set to true only when the outward list is non-empty, so a
            // response with no outward journeys leaves it at the model's default. The counts are
            // list sizes, for example 12 outward and 8 inward journeys.
            if (!CommonUtils.isEmptyOrNull(listDataModel.getOutwardJourneys())) {
                listTraceModel.setRequestHttpResult(true);
                listTraceModel.setRequestOutNumber(listDataModel.getOutwardJourneys().size());
            }
            if (!CommonUtils.isEmptyOrNull(listDataModel.getInwardJourneys())) {
                listTraceModel.setRequestInNumber(listDataModel.getInwardJourneys().size());
            }

            // TrainInfo is created only when the response carries a non-empty list ID; otherwise
            // it stays unset.
            if (!CommonUtils.isEmptyOrNull(listDataModel.getListID())) {
                ListTraceModel.TrainInfoBean trainInfoBean = new ListTraceModel.TrainInfoBean();
                trainInfoBean.setListID(listDataModel.getListID());
                listTraceModel.setTrainInfo(trainInfoBean);
            }
        }

        // The split search ID is applied independently of the response check, so callers can pass
        // it even with a null listDataModel.
        if (!CommonUtils.isEmptyOrNull(splitSearchID)) {
            listTraceModel.setSplitSearchID(splitSearchID);
        }
        return listTraceModel;
    }

    /**
     * Records the journeys the user picked, with the prices the caller supplies, and returns the
     * same model. Either journey may be null, and a null journey leaves its side unset.
     */
    private static ListTraceModel setListClickJourney(ListTraceModel listTraceModel, TrainPalJourneysModel outJourneyModel, TrainPalJourneysModel inJourneyModel, double outPrice, double inPrice) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 19) != null) {
            return (ListTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 19).accessFunc(19, new Object[]{listTraceModel, outJourneyModel, inJourneyModel, outPrice, inPrice}, null);
        }
        if (outJourneyModel != null) {
            ListTraceModel.JourneysBean journeysBean = new ListTraceModel.JourneysBean();
            journeysBean.setID(outJourneyModel.getID());
            // The solution ID is copied only when the journey has a solution model; the ID and
            // price are set either way.
            if (outJourneyModel.getSolutionModel() != null) {
                journeysBean.setSolutionID(outJourneyModel.getSolutionModel().getSolutionID());
            }
            // The price is the caller's value, not read from the journey. Outward-only callers
            // pass 0 for the inward side along with a null journey, so that 0 is never stored.
            journeysBean.setTotalPrice(outPrice);
            listTraceModel.setOutwardJourney(journeysBean);
        }

        if (inJourneyModel != null) {
            ListTraceModel.JourneysBean journeysBean = new ListTraceModel.JourneysBean();
            journeysBean.setID(inJourneyModel.getID());
            if (inJourneyModel.getSolutionModel() != null) {
                journeysBean.setSolutionID(inJourneyModel.getSolutionModel().getSolutionID());
            }
            journeysBean.setTotalPrice(inPrice);
            listTraceModel.setInwardJourney(journeysBean);
        }

        return listTraceModel;
    }

    /**
     * Copies the split-ticket search results onto a list model, one bean per entry and in the same
     * order, and returns the same model.
     */
    private static ListTraceModel setListSplitSearchResult(ListTraceModel listTraceModel, List<TPListSplitModel> listSplitModelList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 20) != null) {
            return (ListTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 20).accessFunc(20, new Object[]{listTraceModel, listSplitModelList}, null);
        }
        List<ListTraceModel.SplitSearchResultBean> splitSearchResultBeanList = new ArrayList<>();

        // A null or empty input leaves splitSearchResult untouched rather than setting an empty
        // list, so the field is omitted from the JSON.
        if (!CommonUtils.isEmptyOrNull(listSplitModelList)) {
            for (int i = 0; i < listSplitModelList.size(); i++) {
                ListTraceModel.SplitSearchResultBean resultBean = new ListTraceModel.SplitSearchResultBean();
                TPListSplitModel splitModel = listSplitModelList.get(i);
                resultBean.setChangeType(splitModel.getChangeType());
                resultBean.setOriginTotalPrice(splitModel.getOriginTotalPrice());
                // The split total comes from getTotalPrice, while the origin total keeps the price
                // before splitting. For example, an entry with totals 50.0 and 42.0 is reported
                // with originTotalPrice 50.0 and splitTotalPrice 42.0.
                resultBean.setSplitTotalPrice(splitModel.getTotalPrice());
                resultBean.setSolutionID(splitModel.getSolutionID());
                resultBean.setOldSolutionID(splitModel.getOldSolutionID());
                resultBean.setSolutionType(splitModel.getSolutionType());

                splitSearchResultBeanList.add(resultBean);
            }
            listTraceModel.setSplitSearchResult(splitSearchResultBeanList);
        }
        return listTraceModel;
    }
    /*-----------------------------end.首页埋点-----------------------------*/

    /*--------------------------start.列表页埋点--------------------------*/
    /*列表页去程列表请求*/
    public static void sendListOutBasicTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel) {
        // Reports the start of an outward list search. The caller's pageInfo only picks the
        // train/bus flag, while the page code sent is always the outward list page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 21) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 21).accessFunc(21, new Object[]{pageInfo, type, listRequestDataModel}, null);
            return;
        }
        try {
            // The helpers run in a fixed order. Each later one adds fields to the model the
            // earlier one returned, so the request copy must come first or its JSON copy would be
            // the only content.
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);

            String eventName = "";
            // Type 0 is the first request, 1 loads earlier journeys and 2 loads later ones. Any
            // other type leaves the event name empty, matching the empty searchAllType set by
            // setListBusiness.
            switch (type) {
                case 0://列表请求
                    eventName = UKTraceInfo.UK_TRACE_List_Basic;
                    break;
                case 1://更早
                    eventName = UKTraceInfo.UK_TRACE_List_Earlier_Start;
                    break;
                case 2://更晚
                    eventName = UKTraceInfo.UK_TRACE_List_Later_Start;
                    break;
                default:
                    break;
            }

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_OUT_PAGE, listTraceModel);
            sendTrace(eventName, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the outward list response: the request, the train/bus flag, and the response counts
     * and IDs.
     */
    public static void sendListOutResultTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                              TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 22) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 22).accessFunc(22, new Object[]{pageInfo, type, listRequestDataModel, listDataModel}, null);
            return;
        }
        try {

            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            // getSplitSearchID is read before setListResponse gets to check for null, so a null
            // listDataModel throws here and ends in the catch branch. The back events below guard
            // against this case.
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_OUT_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_Out_Result, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports outward results that include split-ticket options. It is the result event plus one
     * bean per split entry.
     */
    public static void sendListOutSplitResultTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                                   TrainPalSearchListDataModel listDataModel, List<TPListSplitModel> listSplitModelList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 23) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 23).accessFunc(23, new Object[]{pageInfo, type, listRequestDataModel, listDataModel, listSplitModelList}, null);
            return;
        }
        try {
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);
            // The split results are added last. An empty split list therefore sends the same
            // content as the plain result event under the split-result event name.
            listTraceModel = setListSplitSearchResult(listTraceModel, listSplitModelList);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_OUT_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_Out_Split_Result, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the outward journey the user selected, together with the price the caller supplies.
     */
    public static void sendListOutSelectResultTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                                    TrainPalSearchListDataModel listDataModel, TrainPalJourneysModel outJourneyModel,
                                                    double outPrice) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 24) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 24).accessFunc(24, new Object[]{pageInfo, type, listRequestDataModel, listDataModel, outJourneyModel, outPrice}, null);
            return;
        }
        try {
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);
            // Only the outward side is filled: the inward journey is null and its price is 0.
            listTraceModel = setListClickJourney(listTraceModel, outJourneyModel, null, outPrice, 0);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_OUT_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_Out_Select_Result, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the top back action on the outward list. The response may be absent here.
     */
    public static void sendListOutTopBackTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                               TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 25) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 25).accessFunc(25, new Object[]{pageInfo, type, listRequestDataModel, listDataModel}, null);
            return;
        }
        try {
            // The split search ID defaults to an empty string and is read only from a non-null
            // response. setListResponse skips an empty ID, so a missing response sends only the
            // request part.
            String splitSearchID = "";
            if (listDataModel != null) {
                splitSearchID = listDataModel.getSplitSearchID();
            }
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, splitSearchID, listDataModel);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_OUT_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_Out_Back, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Same payload as the top back event, including the null-tolerant response handling, but sent
     * under the bottom-back event name.
     */
    public static void sendListOutBottomBackTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                                  TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 26) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 26).accessFunc(26, new Object[]{pageInfo, type, listRequestDataModel, listDataModel}, null);
            return;
        }
        try {
            String splitSearchID = "";
            if (listDataModel != null) {
                splitSearchID = listDataModel.getSplitSearchID();
            }
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, splitSearchID, listDataModel);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_OUT_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_Out_Bottom_Back, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*--------------------------end.列表页埋点--------------------------*/

    /*--------------------------start.列表页埋点--------------------------*/
    public static void sendListInBasicTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel) {
        // Inbound counterpart of the outward list start. The type picks among the In_Start,
        // In_Earlier_Start and In_Later_Start events, and the page code is always the inbound list
        // page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 27) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 27).accessFunc(27, new Object[]{pageInfo, type, listRequestDataModel}, null);
            return;
        }
        try {
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);

            String eventName = "";
            // Type 0, 1 and 2 map to the inbound start, earlier and later events. Other types
            // leave the name empty.
            switch (type) {
                case 0://列表请求
                    eventName = UKTraceInfo.UK_TRACE_List_In_Start;
                    break;
                case 1://更早
                    eventName = UKTraceInfo.UK_TRACE_List_In_Earlier_Start;
                    break;
                case 2://更晚
                    eventName = UKTraceInfo.UK_TRACE_List_In_Later_Start;
                    break;
                default:
                    break;
            }

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_IN_PAGE, listTraceModel);
            sendTrace(eventName, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the inbound list response. As with the outward result event, listDataModel must be
     * non-null, because its split search ID is read before any null check.
     */
    public static void sendListInResultTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                             TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 28) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 28).accessFunc(28, new Object[]{pageInfo, type, listRequestDataModel, listDataModel}, null);
            return;
        }
        try {

            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_IN_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_In_Result, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports inbound results with split-ticket options. Besides the response, it also records the
     * outward journey already chosen and its price.
     */
    public static void sendListInSplitResultTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                                  TrainPalSearchListDataModel listDataModel, List<TPListSplitModel> listSplitModelList,
                                                  TrainPalJourneysModel outJourneyModel, double outPrice) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 29) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 29).accessFunc(29, new Object[]{pageInfo, type, listRequestDataModel, listDataModel, listSplitModelList, outJourneyModel, outPrice}, null);
            return;
        }
        try {
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);
            // The already chosen outward journey is recorded before the split results are
            // appended. The inward side is left empty with price 0.
            listTraceModel = setListClickJourney(listTraceModel, outJourneyModel, null, outPrice, 0);
            listTraceModel = setListSplitSearchResult(listTraceModel, listSplitModelList);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_IN_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_In_Split_Result, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the final pick on the inbound list, filling both the outward and inward journeys
     * with their prices.
     */
    public static void sendListInSelectResultTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                                   TrainPalSearchListDataModel listDataModel, TrainPalJourneysModel outJourneyModel,
                                                   TrainPalJourneysModel inJourneyModel,
                                                   double outPrice, double inPrice) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 30) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 30).accessFunc(30, new Object[]{pageInfo, type, listRequestDataModel, listDataModel, outJourneyModel, inJourneyModel, outPrice, inPrice}, null);
            return;
        }
        try {
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);
            listTraceModel = setListClickJourney(listTraceModel, outJourneyModel, inJourneyModel, outPrice, inPrice);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_IN_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_In_Select_Result, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the top back action on the inbound list. Unlike the outward back events, it reads
     * getSplitSearchID directly, so a null listDataModel ends in the catch branch.
     */
    public static void sendListInTopBackTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                              TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 31) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 31).accessFunc(31, new Object[]{pageInfo, type, listRequestDataModel, listDataModel}, null);
            return;
        }
        try {
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_IN_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_In_Back, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Same payload and the same non-null requirement on listDataModel as the inbound top back
     * event, but sent under the bottom-back event name.
     */
    public static void sendListInBottomBackTrace(String pageInfo, int type, TrainPalSearchListRequestDataModel listRequestDataModel,
                                                 TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 32) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 32).accessFunc(32, new Object[]{pageInfo, type, listRequestDataModel, listDataModel}, null);
            return;
        }
        try {
            ListTraceModel listTraceModel = setListRequest(listRequestDataModel);
            listTraceModel = setListBusiness(listTraceModel, pageInfo, type);
            listTraceModel = setListResponse(listTraceModel, listDataModel.getSplitSearchID(), listDataModel);

            listTraceModel = (ListTraceModel) setCommonTraceModel(PageInfo.TP_UK_LIST_IN_PAGE, listTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_List_In_Bottom_Back, listTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*--------------------------end.列表页埋点--------------------------*/

    /*--------------------------start.预定页埋点--------------------------*/
    @NonNull
    private static BookTraceModel setBookListRequest(TrainPalSearchListRequestDataModel listRequestDataModel) {
        // Builds the request part of every booking event. It uses the same by-name JSON copy and
        // station name lookups as setListRequest, but targets BookTraceModel, and failures
        // propagate to the caller's catch.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 33) != null) {
            return (BookTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 33).accessFunc(33, new Object[]{listRequestDataModel}, null);
        }
        Gson gson = new Gson();
        BookTraceModel bookTraceModel = gson.fromJson(gson.toJson(listRequestDataModel), BookTraceModel.class);
        TrainPalStationModel originModel = TrainDBUtil.getStationModelById(listRequestDataModel.getOriginStationCode());
        TrainPalStationModel destinationModel = TrainDBUtil.getStationModelById(listRequestDataModel.getDestinationStationCode());
        bookTraceModel.setOriginStation(originModel.getEname());
        bookTraceModel.setDestinationStation(destinationModel.getEname());

        return bookTraceModel;
    }

    /**
     * Adds the chosen journeys, their tickets and the list ID to a booking model, and returns the
     * same model.
     */
    private static BookTraceModel setBookJourney(BookTraceModel bookTraceModel, String listID, TrainPalJourneysModel outJourneyModel,
                                                 TrainPalJourneysModel inJourneyModel, TrainPalTicketsModel outTicketModel,
                                                 TrainPalTicketsModel inTicketModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 34) != null) {
            return (BookTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 34).accessFunc(34, new Object[]{bookTraceModel, listID, outJourneyModel, inJourneyModel, outTicketModel, inTicketModel}, null);
        }
        if (outJourneyModel != null) {
            BookTraceModel.JourneysBean journeysBean = new BookTraceModel.JourneysBean();
            journeysBean.setID(outJourneyModel.getID());
            if (outJourneyModel.getSolutionModel() != null) {
                journeysBean.setSolutionID(outJourneyModel.getSolutionModel().getSolutionID());
            }

            // Price, ticket name and fare details are copied only when that side's ticket is
            // given. A journey without a ticket still reports its ID and solution ID.
            if (outTicketModel != null) {
                journeysBean.setTotalPrice(outTicketModel.getPrice());
                journeysBean.setTicketName(outTicketModel.getTicketName());
                journeysBean.setFareClass(outTicketModel.getFareClass());
                journeysBean.setFareSrc(outTicketModel.getFareSrc());
                journeysBean.setFareID(outTicketModel.getFareID());
            }
            bookTraceModel.setOutwardJourney(journeysBean);
        }

        // The inward side mirrors the outward one. It is skipped entirely when the booking has no
        // inward journey, even if an inward ticket was passed.
        if (inJourneyModel != null) {
            BookTraceModel.JourneysBean journeysBean = new BookTraceModel.JourneysBean();
            journeysBean.setID(inJourneyModel.getID());
            if (inJourneyModel.getSolutionModel() != null) {
                journeysBean.setSolutionID(inJourneyModel.getSolutionModel().getSolutionID());
            }

            if (inTicketModel != null) {
                journeysBean.setTotalPrice(inTicketModel.getPrice());
                journeysBean.setTicketName(inTicketModel.getTicketName());
                journeysBean.setFareClass(inTicketModel.getFareClass());
                journeysBean.setFareSrc(inTicketModel.getFareSrc());
                journeysBean.setFareID(inTicketModel.getFareID());
            }
            bookTraceModel.setInwardJourney(journeysBean);
        }

        // Like setListResponse, this attaches TrainInfo only for a non-empty list ID.
        if (!CommonUtils.isEmptyOrNull(listID)) {
            BookTraceModel.TrainInfoBean trainInfoBean = new BookTraceModel.TrainInfoBean();
            trainInfoBean.setListID(listID);
            bookTraceModel.setTrainInfo(trainInfoBean);
        }

        return bookTraceModel;
    }

    /**
     * Records the ticketing option choice and seat preferences on a booking model, and returns the
     * same model.
     */
    private static BookTraceModel setBookSelectData(BookTraceModel bookTraceModel, TrainPalTicketsModel outTicketModel, String ticketOption, List<TrainTicketPreferenceListModel> seatList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 35) != null) {
            return (BookTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 35).accessFunc(35, new Object[]{bookTraceModel, outTicketModel, ticketOption, seatList}, null);
        }
        // The list of available ticketing options is taken from the outward ticket only; the
        // inward ticket is not consulted.
        if (outTicketModel != null) {
            bookTraceModel.setTicketingOptionList(outTicketModel.getTicketingOptionList());
        }
        // The selected option and the seat list are set even when null, which overwrites any
        // earlier value on this model.
        bookTraceModel.setSelectTicketOption(ticketOption);
        bookTraceModel.setSeatPreferences(seatList);
        return bookTraceModel;
    }

    /**
     * Stores the split-ticket identifiers on a booking model as given, nulls included, and returns
     * the same model.
     */
    private static BookTraceModel setBookSplitData(BookTraceModel bookTraceModel, String splitListID, String splitTempID, List<String> solutionIDList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 36) != null) {
            return (BookTraceModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 36).accessFunc(36, new Object[]{bookTraceModel, splitListID, splitTempID, solutionIDList}, null);
        }
        bookTraceModel.setSplitListID(splitListID);
        bookTraceModel.setSplitTempID(splitTempID);
        bookTraceModel.setSolutionID(solutionIDList);
        return bookTraceModel;
    }

    /**
     * Reports the start of booking by building the full booking payload: the request, the journeys
     * with their tickets, and the selection data.
     */
    public static void sendBookTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                     String ticketOption, List<TrainTicketPreferenceListModel> seatList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 37) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 37).accessFunc(37, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList}, null);
            return;
        }
        try {
            // localBookModel, its search request model and that model's data are dereferenced in a
            // chain, so a null at any level throws and ends in the catch branch.
            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);

            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_BOOK_PAGE, bookTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Booking_Start, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Sends the same booking payload as sendBookTrace under the ticket-selection event.
     */
    public static void sendBookSelectTicketTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                                 String ticketOption, List<TrainTicketPreferenceListModel> seatList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 38) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 38).accessFunc(38, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList}, null);
            return;
        }
        try {

            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);

            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_BOOK_PAGE, bookTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Booking_Select_Ticket, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Sends the same booking payload under the ticketing-option event. Only the event name differs
     * from the ticket-selection method.
     */
    public static void sendBookSelectOptionTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                                 String ticketOption, List<TrainTicketPreferenceListModel> seatList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 39) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 39).accessFunc(39, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList}, null);
            return;
        }
        try {
            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);

            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_BOOK_PAGE, bookTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Booking_Select_Option, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Sends the same booking payload under the seat-selection event.
     */
    public static void sendBookSelectSeatTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                               String ticketOption, List<TrainTicketPreferenceListModel> seatList) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 40) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 40).accessFunc(40, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList}, null);
            return;
        }
        try {
            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);

            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_BOOK_PAGE, bookTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Booking_Select_Seat, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //开关变化
    public static void sendBookSplitTicketTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                                String ticketOption, List<TrainTicketPreferenceListModel> seatList, String splitListID, String splitTempID) {
        // Reports the split-ticket switch changing on the booking page, adding the split list and
        // temp IDs to the booking payload.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 41) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 41).accessFunc(41, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList, splitListID, splitTempID}, null);
            return;
        }
        try {
            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);
            // No solution IDs exist yet for this event, so the list is explicitly set to null.
            bookTraceModel = setBookSplitData(bookTraceModel, splitListID, splitTempID, null);
            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_BOOK_PAGE, bookTraceModel);

            sendTrace(UKTraceInfo.UK_TRACE_Booking_SplitTicket, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //switch on
    public static void sendBookSplitTicketResultTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                                      String ticketOption, List<TrainTicketPreferenceListModel> seatList, String splitListID, String splitTempID,
                                                      List<String> solutionId) {
        // Reports the result after the split-ticket switch is turned on. Unlike the switch event,
        // it carries the solution ID list as well.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 42) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 42).accessFunc(42, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList, splitListID, splitTempID, solutionId}, null);
            return;
        }
        try {
            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);
            bookTraceModel = setBookSplitData(bookTraceModel, splitListID, splitTempID, solutionId);
            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_BOOK_PAGE, bookTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Booking_SplitTicket_Result, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    public static void sendBookSplitTicketClickTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                                     String ticketOption, List<TrainTicketPreferenceListModel> seatList, String splitListID, String splitTempID,
                                                     List<String> solutionId) {
        // Same payload as the switch-on result, including the solution IDs, but sent under the
        // split-click event name.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 43) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 43).accessFunc(43, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList, splitListID, splitTempID, solutionId}, null);
            return;
        }
        try {
            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);
            bookTraceModel = setBookSplitData(bookTraceModel, splitListID, splitTempID, solutionId);
            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_BOOK_PAGE, bookTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Booking_Click_Split, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    public static void sendSplitResultTrace(TrainUkLocalBookModel localBookModel, TrainPalTicketsModel outTicketModel, TrainPalTicketsModel inTicketModel,
                                            String ticketOption, List<TrainTicketPreferenceListModel> seatList,
                                            String splitListID, String splitTempID, List<String> solutionId) {
        // Same payload as the split events above, but filed under the split info page instead of
        // the booking page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 44) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 44).accessFunc(44, new Object[]{localBookModel, outTicketModel, inTicketModel, ticketOption, seatList, splitListID, splitTempID, solutionId}, null);
            return;
        }
        try {
            BookTraceModel bookTraceModel = setBookListRequest(localBookModel.getSearchListRequestModel().getData());
            bookTraceModel = setBookJourney(bookTraceModel, localBookModel.getListID(), localBookModel.getOutwardJourney(),
                    localBookModel.getInwardJourney(), outTicketModel, inTicketModel);
            bookTraceModel = setBookSelectData(bookTraceModel, outTicketModel, ticketOption, seatList);
            bookTraceModel = setBookSplitData(bookTraceModel, splitListID, splitTempID, solutionId);
            bookTraceModel = (BookTraceModel) setCommonTraceModel(PageInfo.TP_UK_SPLIT_INFO_PAGE, bookTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Split_Result, bookTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports a tip on the split booking page. The caller supplies the event name. The saving is
     * numeric, while the fee and proportion are passed through as strings.
     */
    public static void sendSplitTipTrace(String eventName, double save, String fee, String proportion) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 45) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 45).accessFunc(45, new Object[]{eventName, save, fee, proportion}, null);
            return;
        }
        try {
            TipTraceModel tipTraceModel = new TipTraceModel();
            tipTraceModel.setSave(save);
            tipTraceModel.setAmount(fee);
            tipTraceModel.setProportion(proportion);
            setCommonTraceModel(PageInfo.TP_UK_SPLIT_BOOK_PAGE, tipTraceModel);
            sendTrace(eventName, tipTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * The caller builds the whole price-detail model. This method only adds the shared fields and
     * sends it as the split summary detail click.
     */
    public static void sendSplitPriceDetailTrace(SplitPriceDetailTraceModel priceDetailTraceModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 46) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 46).accessFunc(46, new Object[]{priceDetailTraceModel}, null);
            return;
        }
        try {
            setCommonTraceModel(PageInfo.TP_UK_SPLIT_BOOK_PAGE, priceDetailTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_SPLIT_SUMMARY_DETAIL_CLICK, priceDetailTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Builds a summary of a split booking: stations, departure dates, seat preferences, ticket
     * delivery choice, prices and saving. It is filed under the split booking page with a
     * caller-chosen event name.
     */
    public static void sendSplitSummaryTrace(String eventName, TrainUkLocalBookModel localBookModel, TrainUkLocalSeatChooseModel seatChooseModel,
                                             String howToGetTicket, TrainBookPriceModel priceModel, TrainSplitTicketDataModel splitTicketDataModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 47) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 47).accessFunc(47, new Object[]{eventName, localBookModel, seatChooseModel, howToGetTicket, priceModel, splitTicketDataModel}, null);
            return;
        }
        try {
            SplitSummaryTraceModel summaryTraceModel = new SplitSummaryTraceModel();

            // Station names and the outward date come from the outward journey, so without one
            // they stay unset; the station codes below are filled either way.
            TrainPalJourneysModel outJourneyModel = localBookModel.getOutwardJourney();
            if (outJourneyModel != null) {
                summaryTraceModel.setOriginStation(outJourneyModel.getOrigin());
                summaryTraceModel.setDestinationStation(outJourneyModel.getDestination());
                summaryTraceModel.setOutwardDepartBy(outJourneyModel.getDepartureDate());
            }

            TrainPalJourneysModel inJourneyModel = localBookModel.getInwardJourney();
            if (inJourneyModel != null) {
                summaryTraceModel.setInwardDepartBy(inJourneyModel.getDepartureDate());
            }

            // The codes are read from the original search request rather than from the journey. A
            // null localBookModel or request model throws here.
            TrainPalSearchListRequestDataModel searchListRequestDataModel = localBookModel.getSearchListRequestModel().getData();
            summaryTraceModel.setOriginStationCode(searchListRequestDataModel.getOriginStationCode());
            summaryTraceModel.setDestinationStationCode(searchListRequestDataModel.getDestinationStationCode());

            // Seat preferences are built in a fixed order, skipping empty strings: location, then
            // facing, then each further entry. For example, location "Window", an empty facing and
            // further entries ["Table", "", "Quiet"] give ["Window", "Table", "Quiet"].
            if (seatChooseModel != null) {
                List<String> seatPreference = new ArrayList<>();
                if (!CommonUtils.isEmptyOrNull(seatChooseModel.getSeatLocation())) {
                    seatPreference.add(seatChooseModel.getSeatLocation());
                }
                if (!CommonUtils.isEmptyOrNull(seatChooseModel.getSeatFacing())) {
                    seatPreference.add(seatChooseModel.getSeatFacing());
                }

                List<String> furtherList = seatChooseModel.getFurther();
                if (!CommonUtils.isEmptyOrNull(furtherList)) {
                    for (int i = 0; i < furtherList.size(); i++) {
                        String temp = furtherList.get(i);
                        if (!CommonUtils.isEmptyOrNull(temp)) {
                            seatPreference.add(temp);
                        }
                    }
                }
                // With a null seat choice the seatPreference field stays unset rather than
                // becoming an empty list.
                summaryTraceModel.setSeatPreference(seatPreference);
            }

            summaryTraceModel.setHowToGetTicket(howToGetTicket);
            // priceModel and splitTicketDataModel are used without null checks, so either being
            // null ends in the catch branch with nothing sent.
            summaryTraceModel.setPrice(priceModel.getTicketPrice());
            summaryTraceModel.setSave(splitTicketDataModel.getSaveAmount());
            // isOriginJourney true is reported as "SameTrain", and false as "ChangeTrain".
            summaryTraceModel.setTransitType(splitTicketDataModel.isOriginJourney() ? "SameTrain" : "ChangeTrain");
            summaryTraceModel.setPromoteDiscountApplied(priceModel.getCouponPrice());
            summaryTraceModel.setTipAmount(priceModel.getTipAmount());
            setCommonTraceModel(PageInfo.TP_UK_SPLIT_BOOK_PAGE, summaryTraceModel);
            sendTrace(eventName, summaryTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*--------------------------end.预定页埋点--------------------------*/
    /*-------------------------start.App广告埋点-------------------------*/
    public static void sendMyTicketADShowTrace() {
        // Reports that the advert on the ticket list was shown. The tab is always "upcoming" and
        // the page is always the order list.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 48) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 48).accessFunc(48, new Object[0], null);
            return;
        }
        try {
            AppAdTraceModel adTraceModel = new AppAdTraceModel();
            adTraceModel.setTab("upcoming");
            adTraceModel = (AppAdTraceModel) setCommonTraceModel(PageInfo.TP_UK_ORDER_LIST_PAGE, adTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Myticket_AdShow, adTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    public static void sendMyTicketADClickTrace() {
        // Same fixed tab and page as the advert-shown event, but sent as the advert click.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 49) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 49).accessFunc(49, new Object[0], null);
            return;
        }
        try {
            AppAdTraceModel adTraceModel = new AppAdTraceModel();
            adTraceModel.setTab("upcoming");
            adTraceModel = (AppAdTraceModel) setCommonTraceModel(PageInfo.TP_UK_ORDER_LIST_PAGE, adTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Myticket_AdClick, adTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.App广告埋点-------------------------*/
    /*-------------------------start.H5广告埋点-------------------------*/
    public static void sendH5ADShowTrace() {
        // Reports that a web page advert was shown. The model carries only the shared fields,
        // filed under the JS activity page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 50) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 50).accessFunc(50, new Object[0], null);
            return;
        }
        try {
            H5AdTraceModel adTraceModel = new H5AdTraceModel();
            adTraceModel = (H5AdTraceModel) setCommonTraceModel(PageInfo.TP_JS_ACTIVITY_PAGE, adTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_H5_AdShow, adTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Same empty advert model and page as the shown event, sent as the advert close.
     */
    public static void sendH5ADColseTrace() {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 51) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 51).accessFunc(51, new Object[0], null);
            return;
        }
        try {
            H5AdTraceModel adTraceModel = new H5AdTraceModel();
            adTraceModel = (H5AdTraceModel) setCommonTraceModel(PageInfo.TP_JS_ACTIVITY_PAGE, adTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_H5_AdClose, adTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Same empty advert model and page, sent as the advert seen.
     */
    public static void sendH5ADSeenTrace() {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 52) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 52).accessFunc(52, new Object[0], null);
            return;
        }
        try {
            H5AdTraceModel adTraceModel = new H5AdTraceModel();
            adTraceModel = (H5AdTraceModel) setCommonTraceModel(PageInfo.TP_JS_ACTIVITY_PAGE, adTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_H5_AdSeen, adTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.H5广告埋点-------------------------*/

    /*------------------------start.my tickets列表页埋点------------------------*/
    public static void sendOrderListBaseTrace(List<Long> orderIds) {
        // Reports the order list with the IDs of the orders on it.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 53) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 53).accessFunc(53, new Object[]{orderIds}, null);
            return;
        }
        try {
            OrderListBaseTraceModel traceModel = new OrderListBaseTraceModel();
            // The ID list is stored as passed. Gson writes it as a JSON array of numbers, and a
            // null list is omitted.
            traceModel.setCtripOrderID(orderIds);
            setCommonTraceModel(PageInfo.TP_UK_ORDER_LIST_PAGE, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_ORDER_LIST_BASIC, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports a tap on one order in the list. It reuses the order-detail model to carry the single
     * ID, but the page stays the order list.
     */
    public static void sendOrderListClickTrace(long orderId) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 54) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 54).accessFunc(54, new Object[]{orderId}, null);
            return;
        }
        try {
            OrderDetailBaseTraceModel traceModel = new OrderDetailBaseTraceModel();
            traceModel.setCtripOrderID(orderId);
            setCommonTraceModel(PageInfo.TP_UK_ORDER_LIST_PAGE, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_ORDER_LIST_ITINERARY_CLICK, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Sends a shared-fields-only event for any page code and event name, exactly like
     * sendBaseTrace.
     */
    public static void sendOrderDetailClickTrace(String pageInfo, String eventName) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 55) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 55).accessFunc(55, new Object[]{pageInfo, eventName}, null);
            return;
        }
        try {
            BaseTraceModel traceModel = new BaseTraceModel();
            setCommonTraceModel(pageInfo, traceModel);
            sendTrace(eventName, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.my tickets列表页埋点-------------------------*/

    /*------------------------start.my tickets详情页埋点------------------------*/
    public static void sendOrderDetailBaseTrace(String pageInfo, long orderId) {
        // Reports opening an order detail. The caller passes the page code, and the only specific
        // field is the order ID.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 56) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 56).accessFunc(56, new Object[]{pageInfo, orderId}, null);
            return;
        }
        try {
            OrderDetailBaseTraceModel traceModel = new OrderDetailBaseTraceModel();
            traceModel.setCtripOrderID(orderId);
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_ORDER_DETAIL_BASIC, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * The caller fills the price model. This method adds the shared fields for the given page and
     * sends it as the paid-amount click.
     */
    public static void sendOrderDetailPriceTrace(String pageInfo, OrderDetailPriceTraceModel traceModel) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 57) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 57).accessFunc(57, new Object[]{pageInfo, traceModel}, null);
            return;
        }
        try {
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_ORDER_DETAIL_PAID_CLICK, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the answer given to a ticket change prompt on an order page; the answer text is
     * stored as given.
     */
    public static void sendOrderDetailChangeResponseTrace(String pageInfo, String respond) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 58) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 58).accessFunc(58, new Object[]{pageInfo, respond}, null);
            return;
        }
        try {
            OrderDetailChangeTraceModel traceModel = new OrderDetailChangeTraceModel();
            traceModel.setRespond(respond);
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_ORDER_DETAIL_CHANGE_TICKET_CLICK, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.my tickets详情页埋点-------------------------*/

    /*------------------------start.exchange tickets选择日期页埋点------------------------*/
    public static void sendExchangeSelectTimeBasicTrace(TrainPalOrderDetailModel orderDetailModel) {
        // Reports opening the exchange date picker. It describes the original journeys of the
        // order as an OUT entry and, when there is an inward journey, an RTN entry.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 59) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 59).accessFunc(59, new Object[]{orderDetailModel}, null);
            return;
        }
        try {
            ExchangeSelectTimeBasicTraceModel traceModel = new ExchangeSelectTimeBasicTraceModel();
            ExchangeSelectTimeBasicTraceModel.SelectTimeModel selectTimeModel = new ExchangeSelectTimeBasicTraceModel.SelectTimeModel();

            // The outward entry is always built. setExchangeJourney reads getOutwardJourney
            // without a null check, so an order without one throws and ends in the catch branch.
            selectTimeModel.setOut(setExchangeJourney(orderDetailModel, "OUT"));
            TrainPalOrderJourneyModel inwardJourneyModel = orderDetailModel.getInwardJourney();
            // The RTN entry is added only for orders that have an inward journey; a single-journey
            // order leaves it unset.
            if (inwardJourneyModel != null) {
                selectTimeModel.setRTN(setExchangeJourney(orderDetailModel, "RTN"));
            }
            traceModel.setOriginalItineraries(selectTimeModel);

            setCommonTraceModel(PageInfo.TP_UK_EXCHANGE_SELECT_DATE_MAIN, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeDate_Basic, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * journeyType is matched without regard to case. "OUT" reads the outward journey and puts its
     * departure date in OutwardDepartBy. "RTN" reads the inward journey and puts its departure date
     * in InwardDepartBy. Any other type keeps the freshly created empty journey model.
     */
    private static ExchangeSelectTimeBasicTraceModel.JourneyModel setExchangeJourney(TrainPalOrderDetailModel orderDetailModel, String journeyType) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 60) != null) {
            return (ExchangeSelectTimeBasicTraceModel.JourneyModel) ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 60).accessFunc(60, new Object[]{orderDetailModel, journeyType}, null);
        }
        // The placeholder model is used only when journeyType matches neither "OUT" nor "RTN". Its
        // getters then supply whatever defaults that class holds.
        TrainPalOrderJourneyModel journeyModel = new TrainPalOrderJourneyModel();
        ExchangeSelectTimeBasicTraceModel.JourneyModel modelData = new ExchangeSelectTimeBasicTraceModel.JourneyModel();
        if ("OUT".equalsIgnoreCase(journeyType)) {
            // A null journey from the order throws NullPointerException here. This helper has no
            // catch, so the error goes to the calling method.
            journeyModel = orderDetailModel.getOutwardJourney();
            modelData.setOutwardDepartBy(journeyModel.getDepartureDate());
        } else if ("RTN".equalsIgnoreCase(journeyType)) {
            journeyModel = orderDetailModel.getInwardJourney();
            modelData.setInwardDepartBy(journeyModel.getDepartureDate());
        }

        // Times and stations come from the chosen journey, while the status and ticketing option
        // below come from the order itself, so both entries share those two values.
        modelData.setDeparttime(journeyModel.getDepartureTime());
        modelData.setArrivetime(journeyModel.getArrivalTime());
        modelData.setOriginStation(journeyModel.getOrigin());
        modelData.setDestination(journeyModel.getDestination());

        modelData.setStatus(orderDetailModel.getOrderState());
        modelData.setGetTicket(orderDetailModel.getTicketingOption());

        return modelData;
    }

    /**
     * Reports the search tap on the exchange date picker with the outward and inward values as the
     * caller formatted them.
     */
    public static void sendExchangeSelectTimeClickSearchTrace(String outwardData, String inwardData) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 61) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 61).accessFunc(61, new Object[]{outwardData, inwardData}, null);
            return;
        }
        try {
            ExchangeSelectTimeClickSearchTraceModel traceModel = new ExchangeSelectTimeClickSearchTraceModel();
            // The inward value goes into the field set by setReturn and is stored even when empty
            // or null.
            traceModel.setOutBound(outwardData);
            traceModel.setReturn(inwardData);

            setCommonTraceModel(PageInfo.TP_UK_EXCHANGE_SELECT_DATE_MAIN, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeDate_Search, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.exchange tickets选择日期页埋点-------------------------*/

    /*------------------------start.exchange tickets列表页埋点------------------------*/
    public static void sendExchangeListBasicTrace(String listID) {
        // Reports opening the exchange list with its list ID, filed under the outbound exchange
        // list page.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 62) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 62).accessFunc(62, new Object[]{listID}, null);
            return;
        }
        try {
            ExchangeListBasicTraceModel traceModel = new ExchangeListBasicTraceModel();
            traceModel.setListID(listID);

            setCommonTraceModel(PageInfo.TP_UK_EXCHANGE_LIST_OUTBOUND, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeTrain_Basic, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the change-date tap on an exchange list. The model carries only the shared fields
     * for the caller's page.
     */
    public static void sendExchangeListClickChangeDateTrace(String pageInfo) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 63) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 63).accessFunc(63, new Object[]{pageInfo}, null);
            return;
        }
        try {
            ExchangeListChangeDateClickTraceModel traceModel = new ExchangeListChangeDateClickTraceModel();

            setCommonTraceModel(pageInfo, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeDate_Click, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports the contact-us tap on an exchange list. The model carries only the shared fields for
     * the caller's page.
     */
    public static void sendExchangeListClickContactUsTrace(String pageInfo) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 64) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 64).accessFunc(64, new Object[]{pageInfo}, null);
            return;
        }
        try {
            ExchangeListContactUsClickTraceModel traceModel = new ExchangeListContactUsClickTraceModel();

            setCommonTraceModel(pageInfo, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ContactUs_Click, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.exchange tickets列表页埋点-------------------------*/

    /*-------------------------start.exchange tickets Price details-------------------------*/
    public static void sendExchangeClickPayPriceDetailsTrace(String difference, String changeFee) {
        // Reports opening the price details on the exchange payment page. The fare difference and
        // change fee are passed through as strings.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 65) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 65).accessFunc(65, new Object[]{difference, changeFee}, null);
            return;
        }
        try {
            ExchangePayPriceDetailsClickTraceModel traceModel = new ExchangePayPriceDetailsClickTraceModel();
            traceModel.setFairDifference(difference);
            traceModel.setChangeFee(changeFee);

            setCommonTraceModel(PageInfo.TP_UK_PAY_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangePay_PriceDetail, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.exchange tickets Price details-------------------------*/

    /*-------------------------start.contact us列表页埋点-------------------------*/
    public static void sendContactUsBasicTrace() {
        // Reports opening the contact-us page. The model carries only the shared fields.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 66) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 66).accessFunc(66, new Object[0], null);
            return;
        }
        try {
            ContactUsBasicTraceModel traceModel = new ContactUsBasicTraceModel();
            setCommonTraceModel(PageInfo.TP_COMMON_CONTACT_US_PAGE, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_ContactUs_Basic, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports a contact-us form submission with the order ID, category, message content and
     * whether tickets were already collected.
     */
    public static void sendContactUsSubmitTrace(String orderID, String category, String content, boolean Collected) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 67) != null) {
            // On the delegated path the boolean is passed as a Byte, 1 for true and 0 for false,
            // rather than as a Boolean.
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 67).accessFunc(67, new Object[]{orderID, category, content, new Byte(Collected ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        try {
            ContactUsSubmitTraceModel traceModel = new ContactUsSubmitTraceModel();
            traceModel.setCategory(category);
            traceModel.setContent(content);
            traceModel.setOrderID(orderID);
            // Locally the same flag becomes the text "Yes" or "No".
            traceModel.setTicketsAlreadyCollected(Collected ? "Yes" : "No");
            setCommonTraceModel(PageInfo.TP_COMMON_CONTACT_US_PAGE, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_ContactUs_Submit, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.contact us列表页埋点-------------------------*/

    /*-------------------------start.palstore列表页埋点-------------------------*/
    public static void sendPalStorePayTrace(String productId, String type) {
        // Reports a payment action in the store, with the product ID and the type string as given.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 68) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 68).accessFunc(68, new Object[]{productId, type}, null);
            return;
        }
        try {
            TPPalstorePayTraceModel traceModel = new TPPalstorePayTraceModel();
            traceModel.setProductId(productId);
            traceModel.setType(type);
            setCommonTraceModel(PageInfo.TP_UK_PALSTORE_PAY_PAGE, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_PalStore_Payment_Pay, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports opening the payment details in the store for one product ID.
     */
    public static void sendPalStorePayDetailTrace(String productId) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 69) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 69).accessFunc(69, new Object[]{productId}, null);
            return;
        }
        try {
            TPPalstorePayDetailTraceModel traceModel = new TPPalstorePayDetailTraceModel();
            traceModel.setProductId(productId);
            setCommonTraceModel(PageInfo.TP_UK_PALSTORE_PAY_PAGE, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_PalStore_Payment_Detail, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*-------------------------end.palstore列表页埋点-------------------------*/

    /*
    Home页：
    点击bannerItem
    */
    public static void sendHomePageBannerClickTrace(String eventName) {
        // Reports a banner tap on the main page. The caller's text is stored in the model's
        // eventname field, while the event itself is always the home banner click.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 70) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 70).accessFunc(70, new Object[]{eventName}, null);
            return;
        }
        try {
            TPBannerClickTraceModel traceModel = new TPBannerClickTraceModel();
            traceModel.setEventname(eventName);

            setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Home_Banner_Click, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //点击开关
    public static void sendHomePageSwitchClickTrace() {
        // Reports a tap on the main page switch. The model carries only the shared fields.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 71) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 71).accessFunc(71, new Object[0], null);
            return;
        }
        try {
            BaseTraceModel traceModel = new BaseTraceModel();
            setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Home_Switch_Click, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    //弹出选择框
    public static void sendHomePagePalstore_chooseTrace() {
        // Reports the choice dialog appearing on the main page. The model carries only the shared
        // fields.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 72) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 72).accessFunc(72, new Object[0], null);
            return;
        }
        try {
            BaseTraceModel traceModel = new BaseTraceModel();
            setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Home_Palstore_choose, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }


  //点击more
    public static void sendHomePagePalstoreViewMoreTrace() {
        // Reports the view-more tap on the main page. The model carries only the shared fields.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 73) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 73).accessFunc(73, new Object[0], null);
            return;
        }
        try {
            BaseTraceModel traceModel = new BaseTraceModel();
            setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Home_Palstore_Viewmore, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }



    /*---------------------------start.station页面埋点---------------------------*/
    public static void sendStationRecentClickTrace(String pageInfo, String clickWord, String stationCode, String index) {
        // Reports picking a recent station, with its clicked word, station code and position in
        // the recent list. The position is passed as a string.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 74) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 74).accessFunc(74, new Object[]{pageInfo, clickWord, stationCode, index}, null);
            return;
        }
        try {
            RecentStationClickTraceModel traceModel = new RecentStationClickTraceModel();
            traceModel.setRecentClickWord(clickWord);
            traceModel.setRecentStationCode(stationCode);
            traceModel.setRecentIndex(index);
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_Station_Recent_Result, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Same shape as the recent-station event, but stored in the hot-station fields and sent as the
     * popular-station result.
     */
    public static void sendStationPopularClickTrace(String pageInfo, String clickWord, String stationCode, String index) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 75) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 75).accessFunc(75, new Object[]{pageInfo, clickWord, stationCode, index}, null);
            return;
        }
        try {
            PopularStationClickTraceModel traceModel = new PopularStationClickTraceModel();
            traceModel.setHotClickWord(clickWord);
            traceModel.setHotStationCode(stationCode);
            traceModel.setHotIndex(index);
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_Station_Popular_Result, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Reports a tap on the station search field. The model carries only the shared fields for the
     * caller's page.
     */
    public static void sendStationSearchClickTrace(String pageInfo) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 76) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 76).accessFunc(76, new Object[]{pageInfo}, null);
            return;
        }
        try {
            BaseTraceModel traceModel = new BaseTraceModel();
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_Station_Search_Click, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*--------------------------end.station页面埋点---------------------------*/
    /*---------------------------start.Live TrainTracker埋点---------------------------*/
    public static void sendLiveTrackerHelpfulTrace(String pageInfo, String tag) {
        // Reports helpfulness feedback on the live tracker. The tag text is stored as given.
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 77) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 77).accessFunc(77, new Object[]{pageInfo, tag}, null);
            return;
        }
        try {
            LiveTrackerHelpfulTraceModel traceModel = new LiveTrackerHelpfulTraceModel();
            traceModel.setTag(tag);
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(UKTraceInfo.UK_TRACE_LIVE_TRACKER_HELPFUL, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Sends any caller-named event that carries one tag string. The TPOrderListMoreInfoModel is
     * used only as a holder for that tag, whatever page or event is passed.
     */
    public static void sendCommonTagTrace(String pageInfo, String eventName, String tag) {
        if (ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 78) != null) {
            ASMUtils.getInterface("7a9bc38d23bbde65b1a58c53986c6dc9", 78).accessFunc(78, new Object[]{pageInfo, eventName, tag}, null);
            return;
        }
        try {
            TPOrderListMoreInfoModel traceModel = new TPOrderListMoreInfoModel();
            traceModel.setTag(tag);
            setCommonTraceModel(pageInfo, traceModel);

            sendTrace(eventName, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }
    /*---------------------------end.Live TrainTracker埋点---------------------------*/
}

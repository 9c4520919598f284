/*
 * Builds analytics event payloads for screens in the app and sends each one to two sinks: the
 * UbtUtil page trace channel as JSON, and Firebase Analytics as a named event. Each public send
 * method fills a trace model with screen-specific values, then calls setCommonTraceModel to stamp
 * the shared page, region and device fields, then passes the model and an event name to sendTrace.
 * Every public method first consults PatchProxy with its own arguments and returns early when the
 * result is supported; setExchangeJourney and setCommonTraceModel return the proxy's result object
 * in that case. The application context and the Firebase instance are static fields shared by all
 * calls. Exceptions raised inside the send bodies are caught and reported as a generic error page
 * trace instead of reaching the caller.
 */
package com.eltatro.base.ubt.uk.helper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.others.TPChangeDataModel;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;
import com.eltatro.base.ubt.uk.model.business.ContactUsBasicTraceModel;
import com.eltatro.base.ubt.uk.model.business.ContactUsSubmitTraceModel;
import com.eltatro.base.ubt.uk.model.business.ExchangeListBasicTraceModel;
import com.eltatro.base.ubt.uk.model.business.ExchangeListChangeDateClickTraceModel;
import com.eltatro.base.ubt.uk.model.business.ExchangeListContactUsClickTraceModel;
import com.eltatro.base.ubt.uk.model.business.ExchangePayPriceDetailsClickTraceModel;
import com.eltatro.base.ubt.uk.model.business.ExchangeSelectTimeBasicTraceModel;
import com.eltatro.base.ubt.uk.model.business.ExchangeSelectTimeClickSearchTraceModel;
import com.eltatro.base.ubt.uk.model.business.LiveTrackerHelpfulTraceModel;
import com.eltatro.base.ubt.uk.model.business.OrderDetailBaseTraceModel;
import com.eltatro.base.ubt.uk.model.business.OrderListBaseTraceModel;
import com.eltatro.base.ubt.uk.model.business.SearchStationTraceModel;
import com.eltatro.base.ubt.uk.model.business.SelectDateTimeTraceModel;
import com.eltatro.base.ubt.uk.model.business.SelectPassengerTraceModel;
import com.eltatro.base.ubt.uk.model.business.SelectGarvoRiaTraceModel;
import com.eltatro.base.ubt.uk.model.business.TPOrderListMoreInfoModel;
import com.eltatro.base.ubt.uk.model.business.TPPalstorePayDetailTraceModel;
import com.eltatro.base.ubt.uk.model.business.TPPalstorePayTraceModel;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;

import ctrip.android.service.clientinfo.ClientID;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: UKTraceHelper
 * @Description: UBT埋点接口
 */
public class UKTraceHelper {
    /**
     * Read by every PatchProxy.proxy call below. No code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int SEARCH_INIT = 0;
    private static final int SEARCH_HEAD = 1;
    private static final int SEARCH_FOOT = 2;
    /**
     * Resolved once, when the class is first loaded. PalApplication.getInstance() must therefore
     * already return the running application before any method here is first called. Holding the
     * application context rather than an Activity keeps this static reference from tying the class
     * to a single screen.
     */
    private static final Context context = PalApplication.getInstance().getApplicationContext();
    /**
     * A single Firebase Analytics instance, built from that context and reused by every sendTrace
     * call.
     */
    private static final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    /**
     * 发送页面通用埋点
     */
    public static void sendBaseTrace(String pagecode, String tricmessage) {
        // Returns without tracing when PatchProxy reports the call as supported. Every public
        // method in this class starts with this same guard, keyed by its own argument array and
        // declared parameter types.
        if (PatchProxy.proxy(new Object[]{pagecode, tricmessage}, null, changeQuickRedirect, true, 8341, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            BaseTraceModel baseTraceModel = new BaseTraceModel();
            // setCommonTraceModel must run before sendTrace because sendTrace serializes the model
            // at the moment it is called. Any field set after that call would be missing from the
            // payload.
            setCommonTraceModel(pagecode, baseTraceModel);
            sendTrace(tricmessage, baseTraceModel);
        } catch (Exception e) {
            // A failure while building or sending is reported as a generic error page trace and
            // then dropped, so tracing problems do not surface in the calling screen. The same
            // fallback ends every send method below.
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 首页按钮点击
     */
    public static void sendHomePagePalstore_chooseTrace() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            BaseTraceModel baseTraceModel = new BaseTraceModel();
            setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, baseTraceModel);
            // This is a fixed event on the main page that carries only the common fields, so the
            // caller supplies no data.
            sendTrace(UKTraceInfo.UK_TRACE_Home_Palstore_choose, baseTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 首页按钮点击
     */
    public static void sendHomePageSwitchClickTrace() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            BaseTraceModel baseTraceModel = new BaseTraceModel();
            setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, baseTraceModel);
            sendTrace(UKTraceInfo.UK_TRACE_Home_Switch_Click, baseTraceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Sends the live tracker feedback event with the caller's tag and page code. The tag is set
     * before the common fields, and setCommonTraceModel does not write the tag, so it survives
     * into the payload.
     */
    public static void sendLiveTrackerHelpfulTrace(String pagecode, String tag) {
        if (PatchProxy.proxy(new Object[]{pagecode, tag}, null, changeQuickRedirect, true, 8364, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            LiveTrackerHelpfulTraceModel traceModel = new LiveTrackerHelpfulTraceModel();
            traceModel.setTag(tag);
            setCommonTraceModel(pagecode, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_LIVE_TRACKER_HELPFUL, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * A generic tagged event: both the page code and the event name come from the caller.
     * TPOrderListMoreInfoModel is used here only as a carrier for the tag plus the common fields,
     * whichever page the event is sent for.
     */
    public static void sendCommonTagTrace(String pageCode, String traceInfo, String tag) {

        if (PatchProxy.proxy(new Object[]{pageCode, traceInfo, tag}, null, changeQuickRedirect, true, 8365, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            TPOrderListMoreInfoModel traceModel = new TPOrderListMoreInfoModel();
            traceModel.setTag(tag);
            setCommonTraceModel(pageCode, traceModel);
            sendTrace(traceInfo, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 搜索站点发ubt
     */
    public static void sendHomePageSearchStationTrace(String sourceID, String word, List<TrainPalStationModel> fromStationName) {
        if (PatchProxy.proxy(new Object[]{sourceID, word, fromStationName}, null, changeQuickRedirect, true, 8342, new Class[]{String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            List<TrainPalStationModel> fromList = new ArrayList<>(fromStationName);
            SearchStationTraceModel model = new SearchStationTraceModel();
            model.setSearchWord(word);
            String pagecode = "";
            String tricmessage = "";
            // Routes by source. A null or empty sourceID, or "depart" in any letter case (for
            // example "DEPART"), selects the origin station page and event. "arrive" in any case
            // selects the destination page and event. Any other value leaves pagecode and
            // tricmessage at their initial values, and the trace is still sent with them.
            if (CommonUtils.isEmptyOrNull(sourceID) || "depart".equalsIgnoreCase(sourceID)) {
                pagecode = PageInfo.TP_UK_FROM_STATION_PAGE;
                tricmessage = UKTraceInfo.UK_TRACE_HomePage_SearchOriginStation_Unknow;
            } else if ("arrive".equalsIgnoreCase(sourceID)) {
                pagecode = PageInfo.TP_UK_TO_STATION_PAGE;
                tricmessage = UKTraceInfo.UK_TRACE_HomePage_SearchDestinationStation_Unknow;
            }
            // setCommonTraceModel returns the very model it was given unless the patch guard
            // supplies its own result. That is why the cast back to SearchStationTraceModel holds;
            // a proxy result of another type would throw, and the catch below would handle it.
            sendTrace(tricmessage, (SearchStationTraceModel) setCommonTraceModel(pagecode, model));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }

    }

    /**
     * 搜索站点发ubt(点击了输入框)
     */
    public static void sendHomePageSearchStationClickTrace(String sourceID, String word, List<TrainPalStationModel> fromStationName, String selectedWord) {
        if (PatchProxy.proxy(new Object[]{sourceID, word, fromStationName, selectedWord}, null, changeQuickRedirect, true, 8343, new Class[]{String.class, String.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Copying the list throws NullPointerException when fromStationName is null. The catch
            // then sends only the error trace and no search event.
            List<TrainPalStationModel> fromList = new ArrayList<>(fromStationName);
            SearchStationTraceModel model = new SearchStationTraceModel();
            model.setSearchWord(word);
            String pagecode = "";
            String tricmessage = "";

            // The result list is serialized only when it is non-empty. For an empty list,
            // searchResult is not set on the model at all.
            if (!CommonUtils.isEmptyOrNull(fromList)) {
                // Caps the payload at the first 20 stations. For example, a result of 35 stations
                // is cut to indices 0 through 19. subList is a view over the local copy, so the
                // caller's list is not modified.
                if (fromList.size() > 20) {
                    fromList = fromList.subList(0, 20);
                }
                List<String> stationList = new ArrayList<>();
                for (int i = 0; i < fromList.size(); i++) {
                    // Each station is reduced to its display name through
                    // CommonUtils.getStationName. searchResult therefore holds a JSON array of
                    // name strings, such as ["A","B"], rather than full station objects.
                    stationList.add(CommonUtils.getStationName(fromList.get(i)));
                }

                model.setSearchResult(new Gson().toJson(stationList));
            }
            // The word the user picked is recorded even when the result list is empty.
            model.setSearchClickWord(selectedWord);
            // Uses the same source routing as sendHomePageSearchStationTrace, but selects the
            // Click variants of the origin and destination events.
            if (CommonUtils.isEmptyOrNull(sourceID) || "depart".equalsIgnoreCase(sourceID)) {
                pagecode = PageInfo.TP_UK_FROM_STATION_PAGE;
                tricmessage = UKTraceInfo.UK_TRACE_HomePage_SearchOriginStation_Click;
            } else if ("arrive".equalsIgnoreCase(sourceID)) {
                pagecode = PageInfo.TP_UK_TO_STATION_PAGE;
                tricmessage = UKTraceInfo.UK_TRACE_HomePage_SearchDestinationStation_Click;
            }
            sendTrace(tricmessage, (SearchStationTraceModel) setCommonTraceModel(pagecode, model));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }

    }

    /**
     * 返回搜索值发ubt
     */
    public static void sendHomePageSearchStationBackTrace(String sourceID, String word, List<TrainPalStationModel> fromStationName) {
        if (PatchProxy.proxy(new Object[]{sourceID, word, fromStationName}, null, changeQuickRedirect, true, 8344, new Class[]{String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // As in the click event, a null list throws on this copy and ends in the error trace.
            List<TrainPalStationModel> fromList = new ArrayList<>(fromStationName);
            SearchStationTraceModel model = new SearchStationTraceModel();
            model.setSearchWord(word);
            String pagecode = "";
            String tricmessage = "";
            // Builds the same capped list of up to 20 names as the click event. No clicked word is
            // recorded for the back event.
            if (!CommonUtils.isEmptyOrNull(fromList)) {
                if (fromList.size() > 20) {
                    fromList = fromList.subList(0, 20);
                }
                List<String> stationList = new ArrayList<>();
                for (int i = 0; i < fromList.size(); i++) {
                    stationList.add(CommonUtils.getStationName(fromList.get(i)));
                }
                model.setSearchResult(new Gson().toJson(stationList));
            }

            // Same source routing again, this time selecting the Back variants of the events.
            if (CommonUtils.isEmptyOrNull(sourceID) || "depart".equalsIgnoreCase(sourceID)) {
                pagecode = PageInfo.TP_UK_FROM_STATION_PAGE;
                tricmessage = UKTraceInfo.UK_TRACE_HomePage_SearchOriginStation_Back;
            } else if ("arrive".equalsIgnoreCase(sourceID)) {
                pagecode = PageInfo.TP_UK_TO_STATION_PAGE;
                tricmessage = UKTraceInfo.UK_TRACE_HomePage_SearchDestinationStation_Back;
            }

            sendTrace(tricmessage, (SearchStationTraceModel) setCommonTraceModel(pagecode, model));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送乘车人Trace
     */
    public static void sendHomePagePassengerTrace(int adult, int senior, int boy, int teen, int baby) {
        if (PatchProxy.proxy(new Object[]{adult, senior, boy, teen, baby}, null, changeQuickRedirect, true, 8347, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            SelectPassengerTraceModel model = new SelectPassengerTraceModel();
            model.setAdult(adult);
            model.setChild(senior);
            model.setSenior(boy);
            model.setYouth(teen);
            model.setBaby(baby);
            // The page code is fixed to the main page, whichever screen the passenger counts came
            // from.
            sendTrace(UKTraceInfo.UK_TRACE_HomePage_ChangePassenger, (SelectPassengerTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, model));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送RailCard Trace
     */
    public static void sendHomePageGarvoriaTrace(List<TrainPalGarvoRiaModel> garvoRia) {
        if (PatchProxy.proxy(new Object[]{garvoRia}, null, changeQuickRedirect, true, 8348, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            SelectGarvoRiaTraceModel model = new SelectGarvoRiaTraceModel();
            model.setGarvoRia(garvoRia);
            // Gson serializes whatever card list the model holds at the moment sendTrace runs, so
            // later changes made by the caller before that point would be included.
            sendTrace(UKTraceInfo.UK_TRACE_HomePage_Change_GarvoRia, (SelectGarvoRiaTraceModel) setCommonTraceModel(PageInfo.TP_UK_MAIN_PAGE, model));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送返程时间选择Trace
     */
    public static void sendBackDateTimeTrace(String pageCode, String outwardDate, String outwardTime, int lineType) {
        if (PatchProxy.proxy(new Object[]{pageCode, outwardDate, outwardTime, lineType}, null, changeQuickRedirect, true, 8346, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            SelectDateTimeTraceModel model = new SelectDateTimeTraceModel();
            // Date and time are both recorded whether or not they are empty. Unlike
            // sendHomePageUpdateDateTimeTrace, the event name here depends only on lineType and
            // not on which value is set.
            model.setDate(outwardDate);
            model.setDepartAfter(outwardTime);

            // line type 9 is traced as the inward journey
            if (lineType == 9) {
                sendTrace(UKTraceInfo.UK_TRACE_HomePage_InwardDepartBy_ChangeDate_All, (SelectDateTimeTraceModel) setCommonTraceModel(pageCode, model));
            } else {
                sendTrace(UKTraceInfo.UK_TRACE_HomePage_OutwardDepartBy_ChangeDate__All, (SelectDateTimeTraceModel) setCommonTraceModel(pageCode, model));
            }

        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送成功交互的时候的发送Trace
     */
    public static void sendHomePageUpdateDateTimeTrace(String pageCode, String outwardDate, String outwardTime, int lineType) {
        if (PatchProxy.proxy(new Object[]{pageCode, outwardDate, outwardTime, lineType}, null, changeQuickRedirect, true, 8345, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            SelectDateTimeTraceModel model = new SelectDateTimeTraceModel();
            model.setDate(outwardDate);
            model.setDepartAfter(outwardTime);
            // Exactly one of date or time must be non-empty to pick an event: date only gives
            // ChangeDate, and time only gives ChangeTime. For example, lineType 9 with a date and
            // a null time gives the inward ChangeDate event. When both or neither are set,
            // traceInfo keeps its initial value and sendTrace still runs with it.
            String traceInfo = "";
            // line type 9 is traced as the inward journey
            if (lineType == 9) {
                if (!CommonUtils.isEmptyOrNull(outwardDate) && CommonUtils.isEmptyOrNull(outwardTime)) {
                    traceInfo = UKTraceInfo.UK_TRACE_HomePage_InwardDepartBy_ChangeDate;
                } else if (CommonUtils.isEmptyOrNull(outwardDate) && !CommonUtils.isEmptyOrNull(outwardTime)) {
                    traceInfo = UKTraceInfo.UK_TRACE_HomePage_InwardDepartBy_ChangeTime;
                }
            } else {
                if (!CommonUtils.isEmptyOrNull(outwardDate) && CommonUtils.isEmptyOrNull(outwardTime)) {
                    traceInfo = UKTraceInfo.UK_TRACE_HomePage_OutwardDepartBy_ChangeDate;
                } else if (CommonUtils.isEmptyOrNull(outwardDate) && !CommonUtils.isEmptyOrNull(outwardTime)) {
                    traceInfo = UKTraceInfo.UK_TRACE_HomePage_OutwardDepartBy_ChangeTime;
                }
            }
            sendTrace(traceInfo, (SelectDateTimeTraceModel) setCommonTraceModel(pageCode, model));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送订单列表ubt
     *
     * @param orderIDList
     */
    public static void sendOrderListBaseTrace(List<Long> orderIDList) {
        if (PatchProxy.proxy(new Object[]{orderIDList}, null, changeQuickRedirect, true, 8349, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            OrderListBaseTraceModel model = new OrderListBaseTraceModel();
            // The whole id list goes into one event, and the ids are not split into separate
            // events. The page code is always the order list page.
            model.setCtripOrderID(orderIDList);
            setCommonTraceModel(PageInfo.TP_UK_ORDER_LIST_PAGE, model);
            sendTrace(UKTraceInfo.UK_TRACE_ORDER_LIST_BASIC, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Sends a single order id from the order list page. It uses the order detail model as the
     * carrier, while the page code is still set to the order list.
     */
    public static void sendOrderListClickTrace(long orderID) {
        if (PatchProxy.proxy(new Object[]{orderID}, null, changeQuickRedirect, true, 8350, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            OrderDetailBaseTraceModel model = new OrderDetailBaseTraceModel();
            model.setCtripOrderID(orderID);
            setCommonTraceModel(PageInfo.TP_UK_ORDER_LIST_PAGE, model);
            sendTrace(UKTraceInfo.UK_TRACE_ORDER_LIST_ITINERARY_CLICK, model);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送押金输入金额页面进入
     *
     * @param investmentProducts
     */
    public static void sendPalStorePayDetailTrace(String investmentProducts) {
        if (PatchProxy.proxy(new Object[]{investmentProducts}, null, changeQuickRedirect, true, 8361, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            TPPalstorePayDetailTraceModel traceModel = new TPPalstorePayDetailTraceModel();
            // investmentProducts is stored as the product id string exactly as received. No
            // parsing or validation takes place here.
            traceModel.setProductId(investmentProducts);
            setCommonTraceModel(PageInfo.TP_UK_PALSTORE_PAY_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_PalStore_Payment_Detail, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送押金充值/离开充值交互
     *
     * @param investmentProducts
     * @param payTyep
     */
    public static void sendPalStorePayTrace(String investmentProducts, String payTyep) {
        if (PatchProxy.proxy(new Object[]{investmentProducts, payTyep}, null, changeQuickRedirect, true, 8360, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            TPPalstorePayTraceModel traceModel = new TPPalstorePayTraceModel();
            traceModel.setProductId(investmentProducts);
            // payTyep is stored in the type field as given. This method does not check it against
            // any set of values.
            traceModel.setType(payTyep);
            setCommonTraceModel(PageInfo.TP_UK_PALSTORE_PAY_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_PalStore_Payment_Pay, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送Exchange进入页面Trace
     *
     * @param orderID
     */
    public static void sendExchangeListBasicTrace(String orderID) {
        if (PatchProxy.proxy(new Object[]{orderID}, null, changeQuickRedirect, true, 8354, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ExchangeListBasicTraceModel traceModel = new ExchangeListBasicTraceModel();
            // The order id is stored as the list id. The page code is always the outbound exchange
            // list constant, whatever the caller's context.
            traceModel.setListID(orderID);
            setCommonTraceModel(PageInfo.TP_UK_EXCHANGE_LIST_OUTBOUND, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeTrain_Basic, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送Exchange页面的日期点击
     *
     * @param pageCode
     */
    public static void sendExchangeListClickChangeDateTrace(String pageCode) {
        if (PatchProxy.proxy(new Object[]{pageCode}, null, changeQuickRedirect, true, 8355, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {

            ExchangeListChangeDateClickTraceModel traceModel = new ExchangeListChangeDateClickTraceModel();
            // Only the common fields are sent. The caller's pageCode decides which exchange page
            // the date click is attributed to.
            setCommonTraceModel(pageCode, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeDate_Click, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送Exchange页面的ContactUsClick
     *
     * @param pageCode
     */
    public static void sendExchangeListClickContactUsTrace(String pageCode) {
        if (PatchProxy.proxy(new Object[]{pageCode}, null, changeQuickRedirect, true, 8356, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ExchangeListContactUsClickTraceModel traceModel = new ExchangeListContactUsClickTraceModel();
            setCommonTraceModel(pageCode, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ContactUs_Click, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 发送Exchange selecttime页面的列车信息
     *
     * @param model
     * @param hasIn
     */
    public static void sendExchangeSelectTimeBasicTrace(TPChangeDataModel model, boolean hasIn) {
        // The boolean is placed in the guard's argument array as byte 1 or 0, while the declared
        // parameter type stays boolean.class.
        if (PatchProxy.proxy(new Object[]{model, hasIn ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 8351, new Class[]{TPChangeDataModel.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ExchangeSelectTimeBasicTraceModel traceModel = new ExchangeSelectTimeBasicTraceModel();
            ExchangeSelectTimeBasicTraceModel.SelectTimeModel selectTimeModel = new ExchangeSelectTimeBasicTraceModel.SelectTimeModel();
            // The outward entry is always built. The return entry is built only when the change
            // data reports an inward journey, so for a one-way change RTN is left unset.
            selectTimeModel.setOut(setExchangeJourney(model, "OUT"));
            if (model.isHasInwardJourney()) {
                selectTimeModel.setRTN(setExchangeJourney(model, "RTN"));
            }
            traceModel.setOriginalItineraries(selectTimeModel);
            // Attributed to the exchange select-date page constant, whichever journey entries were
            // filled.
            setCommonTraceModel(PageInfo.TP_UK_EXCHANGE_SELECT_DATE_MAIN, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeDate_Basic, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * 构造Exchange列车信息Model
     */
    private static ExchangeSelectTimeBasicTraceModel.JourneyModel setExchangeJourney(TPChangeDataModel model, String journeyType) {
        // Unlike the void senders, this guard hands back the proxy's result object in place of a
        // freshly built journey model.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, journeyType}, null, changeQuickRedirect, true, 8352, new Class[]{TPChangeDataModel.class, String.class}, ExchangeSelectTimeBasicTraceModel.JourneyModel.class);
        if (proxyResult.isSupported) {
            return (ExchangeSelectTimeBasicTraceModel.JourneyModel) proxyResult.result;
        }
        TrainPalOrderJourneyModel journeyModel = new TrainPalOrderJourneyModel();
        ExchangeSelectTimeBasicTraceModel.JourneyModel traceJourneyModel = new ExchangeSelectTimeBasicTraceModel.JourneyModel();
        // Only the date field depends on journeyType: OUT takes the departure date, RTN the
        // return departure date, and any other value sets neither. Times, stations, status and
        // ticketing option come from the same model for both entries.
        if ("OUT".equalsIgnoreCase(journeyType)) {
            traceJourneyModel.setOutwardDepartBy(model.getDepartureDate());
        } else if ("RTN".equalsIgnoreCase(journeyType)) {
            traceJourneyModel.setInwardDepartBy(model.getReturnDepartureDate());
        }
        traceJourneyModel.setDeparttime(model.getDepartureTime());
        traceJourneyModel.setArrivetime(model.getArrivalTime());
        traceJourneyModel.setOriginStation(model.getOrigin());
        traceJourneyModel.setDestination(model.getDestination());
        traceJourneyModel.setStatus(model.getOrderState());
        traceJourneyModel.setGetTicket(model.getTicketingOption());

        return traceJourneyModel;
    }

    public static void sendExchangeSelectTimeClickSearchTrace(String outBound, String inBound) {
        if (PatchProxy.proxy(new Object[]{outBound, inBound}, null, changeQuickRedirect, true, 8353, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ExchangeSelectTimeClickSearchTraceModel traceModel = new ExchangeSelectTimeClickSearchTraceModel();
            // Both bounds are stored as the strings the caller formatted. inBound goes into the
            // return field, and this method does no parsing.
            traceModel.setOutBound(outBound);
            traceModel.setReturn(inBound);
            setCommonTraceModel(PageInfo.TP_UK_EXCHANGE_SELECT_DATE_MAIN, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangeDate_Search, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    public static void sendExchangeClickPayPriceDetailsTrace(String fairDifference, String changeFee) {
        if (PatchProxy.proxy(new Object[]{fairDifference, changeFee}, null, changeQuickRedirect, true, 8357, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ExchangePayPriceDetailsClickTraceModel traceModel = new ExchangePayPriceDetailsClickTraceModel();
            // The fare difference and the change fee stay strings, so the payload carries the
            // caller's formatting unchanged.
            traceModel.setFairDifference(fairDifference);
            traceModel.setChangeFee(changeFee);
            // Attributed to the general pay page constant, not to an exchange-specific page.
            setCommonTraceModel(PageInfo.TP_UK_PAY_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_EXCHANGE_ChangePay_PriceDetail, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    public static void sendContactUsBasicTrace() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            ContactUsBasicTraceModel traceModel = new ContactUsBasicTraceModel();
            // Records entry to the contact page with only the common fields.
            setCommonTraceModel(PageInfo.TP_COMMON_CONTACT_US_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_ContactUs_Basic, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    public static void sendContactUsSubmitTrace(String orderID, String category, String message, boolean isTicketCollEcted) {
        // As with the other boolean parameters, the flag enters the guard's argument array as byte
        // 1 or 0.
        if (PatchProxy.proxy(new Object[]{orderID, category, message, isTicketCollEcted ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 8359, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ContactUsSubmitTraceModel traceModel = new ContactUsSubmitTraceModel();
            traceModel.setCategory(category);
            traceModel.setContent(message);
            traceModel.setOrderID(orderID);
            // The boolean becomes the word "Yes" or "No", so the payload carries words rather than
            // JSON true or false.
            traceModel.setTicketsAlreadyCollected(isTicketCollEcted ? "Yes" : "No");
            setCommonTraceModel(PageInfo.TP_COMMON_CONTACT_US_PAGE, traceModel);
            sendTrace(UKTraceInfo.UK_TRACE_ContactUs_Submit, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }


    /**
     * Sends one event to both sinks. The model is serialized to JSON with a new Gson and sent
     * through UbtUtil under tricmessage, and then the same name is logged to Firebase. Because the
     * method is public it can be called from outside with any model, but only models that passed
     * through the private setCommonTraceModel carry the page and device fields.
     */
    public static void sendTrace(String tricmessage, Object model) {
        if (PatchProxy.proxy(new Object[]{tricmessage, model}, null, changeQuickRedirect, true, 8339, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The UbtUtil send happens before the Firebase log. If serialization throws, neither
            // sink receives the event, and the catch sends the error trace instead.
            UbtUtil.sendPageTraceEx(tricmessage, new Gson().toJson(model));
            Bundle params = new Bundle();
            // ITEM_ID carries the same CoreUtil client id that setCommonTraceModel writes as
            // deviceToken, so both sinks hold that id. ITEM_NAME repeats the event name.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, tricmessage);
            mFirebaseAnalytics.logEvent(tricmessage, params);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelper", "error");
        }
    }

    /**
     * Stamps the shared fields onto the given model in place and returns that same object, which
     * lets callers cast the result back to their own subtype. Each call overwrites mainType,
     * client code, app version, device type, OS, page code and device token, so any earlier values
     * for those fields are replaced. Screen-specific fields are left as they were.
     */
    private static BaseTraceModel setCommonTraceModel(String pagecode, BaseTraceModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pagecode, model}, null, changeQuickRedirect, true, 8340, new Class[]{String.class, BaseTraceModel.class}, BaseTraceModel.class);
        if (proxyResult.isSupported) {
            return (BaseTraceModel) proxyResult.result;
        }
        // The region is read from TPIndexHelper at send time, so the same event is tagged "UK" or
        // "EU" according to that helper's state when the event fires.
        String mainType = TPIndexHelper.isUK() ? "UK" : "EU";
        model.setMainType(mainType);
        model.setEnv_Clientcode(ClientID.getClientID());
        model.setEnv_AppVersion(AppUtil.getAppVersionCode(context));
        String MODEL = android.os.Build.MODEL;
        String BRAND = android.os.Build.BRAND;
        // The device type is the model and brand joined by a slash. For example, MODEL "ModelA"
        // and BRAND "BrandB" give "ModelA/BrandB".
        String deviceType = MODEL + "/" + BRAND;
        model.setEnv_DeviceType(deviceType);
        model.setEnv_Os("android");
        model.setPagecode(pagecode);
        // The device token comes from CoreUtil.getCIClicnetId. This is a different call from the
        // ClientID.getClientID used for the client code above.
        model.setDeviceToken(CoreUtil.getCIClicnetId(context));
        return model;
    }

}

/*
 * Shows the live calling points of a train journey: a route line, a duration line, disruption
 * warnings and a list of segments, plus a refresh action and a small feedback prompt. A serialized
 * parameter model from the launching intent sets the entry type. initData either draws a journey
 * the model already carries or calls requestData, which uses the same entry type to pick one of
 * three TrainService requests. Each request callback stops the loading state, stores the server
 * timestamp in the parameter model and passes the segments to one of two setData overloads. Both
 * overloads build the toolbar title from the first segment's departure time, fill the header
 * through setTopInfo and put a new adapter on the RecyclerView. The parameter model is the state
 * these steps share: responses write the current time and route text into it, and each adapter
 * receives it too.
 */
package com.eltatro.train.business.uk.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.SegmentItemModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoRequestModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoResponseDataModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoResponseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.business.TrainPalTrainStopInfoRequestDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoResponseDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.DisruptionAlertView;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.SegmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this page by path. The caller must put a TPLocalLiveTrackerParamModel under the
 * "localLiveTrackerParamModel" extra, because initData and every request read that model directly.
 */
@Route(path = "/train/TrainLiveTrackerActivity")
public class TrainLiveTrackerActivity extends BaseActivity implements PageStatusListener {
    /**
     * Robust redirect that every PatchProxy.proxy call in this class checks. When a redirect
     * reports isSupported for a method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView stationDesc;
    private TextView durationChange;
    private DisruptionAlertView disruption;
    private RecyclerView segmentRecycler;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    /**
     * Shared page state. Requests read their inputs from it, and responses write the current time
     * and the computed route text back into it, so values carry over between refreshes.
     */
    private TPLocalLiveTrackerParamModel localLiveTrackerParamModel;
    /**
     * Set only in initFromChangeTicket. While it is set, onCreateOptionsMenu adds no refresh item,
     * and every new SegmentAdapter receives the flag through setExtraData.
     */
    private boolean isChangeProcess = false;
    private RelativeLayout rlFeedback;
    private Button btnNo;
    private Button btnYes;
    private ImageView ivClose;

    @Override
    public void init() {
        // Every method begins with this PatchProxy check. If a loaded redirect handles the call,
        // the method returns here and nothing below it runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initView looks up its view ids in the layout set here.
        setContentView(R.layout.activity_train_livetracker);
        PageID = PageInfo.TP_UK_LIVE_TRACKER;
        ServiceInfoUtil.pushPageInfo("TrainLiveTrackerActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.zn_business_orange));
        // Loads the parameter model, which initData later reads to get the entry type and the
        // carried journey.
        getIntentData();
    }

    private void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getExtras returns null when the intent has no extras.
        Bundle bundle = getIntent().getExtras();
        // The cast expects the serialized model stored under this exact key.
        localLiveTrackerParamModel = (TPLocalLiveTrackerParamModel) bundle.getSerializable("localLiveTrackerParamModel");
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        stationDesc = findViewById(R.id.tv_station_desc);
        durationChange = findViewById(R.id.tv_duration_change);
        disruption = findViewById(R.id.disruption);
        segmentRecycler = findViewById(R.id.recycler_segment);
        rlFeedback = findViewById(R.id.rl_feedback);
        ivClose = findViewById(R.id.iv_close);
        btnNo = findViewById(R.id.btn_no);
        btnYes = findViewById(R.id.btn_yes);

        getToolbar().setElevation(0);

        // Segments are listed in one vertical column. The adapter is attached later, in
        // setRecyclerView, once data arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        segmentRecycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity is the click listener for the close, no and yes controls of the feedback
        // prompt, and onClick tells them apart by view id.
        ivClose.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The refresh styling is applied before any data path runs.
        setRefresh();
        TrainPalJourneysModel trainPalJourneysModel = localLiveTrackerParamModel.getTrainPalJourneysModel();
        int type = localLiveTrackerParamModel.getEnterType();
        // The entry type decides how the first content arrives. Type 3 draws the carried journey
        // or falls back to a request. Types 4, 5 and 6 always request. Type 7 draws the carried
        // journey without requesting. Any other value leaves the page as laid out. For example,
        // type 5 reaches requestData and then the progressive split calling-point path.
        switch (type) {
            case 3:
                initFromNormalSummary(trainPalJourneysModel);
                break;
            case 4:
            case 5:
            case 6:
                requestData();
                break;
            case 7:
                initFromChangeTicket(trainPalJourneysModel);
                break;
            default:
                break;
        }
    }

    private void initFromChangeTicket(TrainPalJourneysModel trainPalJourneysModel) {
        if (PatchProxy.proxy(new Object[]{trainPalJourneysModel}, this, changeQuickRedirect, false, 17806, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the null check, so it stays set even when the journey is missing
        // and the error view is shown.
        isChangeProcess = true;
        if (null == trainPalJourneysModel) {
            // This path has no request fallback: a missing journey goes straight to the error
            // view, unlike in initFromNormalSummary.
            onPageLoadError(TPI18nUtil.getString(R.string.key_uk_alertmessage_error_error_uk_stops, new Object[0]));
            return;
        }
        setData(trainPalJourneysModel);
    }

    private void initFromNormalSummary(TrainPalJourneysModel trainPalJourneysModel) {
        if (PatchProxy.proxy(new Object[]{trainPalJourneysModel}, this, changeQuickRedirect, false, 17805, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing journey is not an error here. requestData sends the search-detail request for
        // this entry type instead.
        if (null == trainPalJourneysModel) {
            requestData();
            return;
        }
        setData(trainPalJourneysModel);
    }

    private void setRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 17803, new Class[]{Menu.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        /**
         * 改签流程，只有返回图标。
         */
        if (isChangeProcess) {
            // Returning the default menu means no refresh item exists, so requestData cannot be
            // triggered from the toolbar on this path.
            return super.onCreateOptionsMenu(menu);
        }
        /**
         * 功能：添加 menu
         */
        getMenuInflater().inflate(R.menu.menu_trip, menu);
        /**
         * 功能：设置刷新图标
         */
        MenuItem item = menu.findItem(R.id.tv_right);
        // The tv_right item from menu_trip doubles as the refresh button, and
        // onOptionsItemSelected matches it by the same id.
        item.setIcon(R.drawable.base_navigation_ic_refresh);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17804, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        /**
         * 功能：动作事件
         */
        if (item.getItemId() == R.id.tv_right) {
            // Only the refresh item logs an action and reloads. The method returns true for every
            // item, so it consumes all selections, including ones it does nothing with.
            ServiceInfoUtil.pushActionControl("TrainLiveTrackerActivity", "tv_right");
            requestData();
        }
        return true;
    }

    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each callback stops this loading indicator with StopLoading on both failure and success,
        // unless the activity has been killed by the time the callback arrives.
        StartLoading(TPI18nUtil.getString(R.string.key_uk_common_loading, new Object[0]));
        int type = localLiveTrackerParamModel.getEnterType();
        // Each entry type maps to one endpoint: 3 to search detail, 4 and 5 to split-ticket
        // calling points on two different paths, and 6 to order calling points.
        switch (type) {
            case 3:
                refreshByRequestSearchDetails();
                break;
            case 4:
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/getCallingPointList");
                break;
            case 5:
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/progressiveGetResultCallingPointList");
                break;
            case 6: {
                refreshByRequestOrderStopInfo();
            }
            break;
            default:
                break;
        }
    }

    private void refreshByRequestSplitStopInfo(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17809, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The split request body comes prebuilt from the parameter model. Only the URL path
        // differs between entry types 4 and 5.
        TrainService.getInstance().requestSplitStopInfo(this, url, localLiveTrackerParamModel.getTrainPalSplitStopInfoRequestModel(), new CallBack() {
            @Override
            public void onFail(int code, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, 17830, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The response can arrive after the activity is gone, so the callback returns
                // before touching any view.
                if (CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)) {
                    return;
                }
                StopLoading();
                onPageLoadError(TPI18nUtil.getString(R.string.key_uk_alertmessage_error_error_uk_stops, new Object[0]));
            }

            public void onSuccess(String headMsg, TrainPalSplitStopInfoResponseModel responseModel) {
                if (PatchProxy.proxy(new Object[]{headMsg, responseModel}, this, changeQuickRedirect, false, 17829, new Class[]{String.class, TrainPalSplitStopInfoResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)) {
                    return;
                }
                StopLoading();
                // A missing response body or missing data is treated the same as a failed request
                // and shows the same error message.
                if (null == responseModel || null == responseModel.getData()) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_uk_alertmessage_error_error_uk_stops, new Object[0]));
                    return;
                }
                onPageLoadSuccess();
                TrainPalSplitStopInfoResponseDataModel splitStopInfoResponseDataModel = responseModel.getData();
                // The timestamp must be stored before setData runs, because both the title and
                // SegmentAdapter.convertData read getCurrentTimeMills from the parameter model.
                updateCurrentTime(responseModel);
                List<TrainPalSegmentModel> segmentModels = new ArrayList<>();
                // The segments are copied into a new list, so setData works on this list rather
                // than on the one inside the response.
                segmentModels.addAll(splitStopInfoResponseDataModel.getSegmentList());
                setData(segmentModels);
            }

            @Override
            public void onSuccess(String headMsg, Object responseModel) {
                if (PatchProxy.proxy(new Object[]{headMsg, responseModel}, this, changeQuickRedirect, false, 17831, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The generic callback entry casts the payload to the split response type and
                // forwards it to the typed overload above. A payload of any other type would throw
                // ClassCastException here.
                onSuccess(headMsg, (TrainPalSplitStopInfoResponseModel) responseModel);
            }
        });
    }

    private void refreshByRequestOrderStopInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other two requests, this body is built here from the order id and order type
        // in the parameter model, and setNeedLive(true) asks for live data.
        TrainPalOrderStopInfoRequestModel stopInfoRequestModel = new TrainPalOrderStopInfoRequestModel();
        TrainPalTrainStopInfoRequestDataModel requestDataModel = new TrainPalTrainStopInfoRequestDataModel();
        requestDataModel.setOrderID(localLiveTrackerParamModel.getOrderID());
        requestDataModel.setOrderType(localLiveTrackerParamModel.getOrderType());
        requestDataModel.setNeedLive(true);

        stopInfoRequestModel.setData(requestDataModel);
        TrainService.getInstance().requestOrderStopInfo(this, "uk/api/v1/order/getOrderCallingPoint", stopInfoRequestModel, new CallBack() {
            @Override
            public void onFail(int code, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, 17827, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The activity-alive check must come before StopLoading and onPageLoadError, since
                // both touch views.
                if (CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)) {
                    return;
                }
                StopLoading();
                onPageLoadError(TPI18nUtil.getString(R.string.key_uk_alertmessage_error_error_uk_stops, new Object[0]));
            }

            @Override
            public void onSuccess(String headMsg, Object responseModel) {
                if (PatchProxy.proxy(new Object[]{headMsg, responseModel}, this, changeQuickRedirect, false, 17828, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Casts the payload to the order response type and forwards it to the typed
                // overload below.
                onSuccess(headMsg, (TrainPalOrderStopInfoResponseModel) responseModel);
            }

            public void onSuccess(String headMsg, TrainPalOrderStopInfoResponseModel responseModel) {
                if (PatchProxy.proxy(new Object[]{headMsg, responseModel}, this, changeQuickRedirect, false, 17826, new Class[]{String.class, TrainPalOrderStopInfoResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)) {
                    return;
                }
                StopLoading();
                if (null == responseModel || null == responseModel.getData()) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_uk_alertmessage_error_error_uk_stops, new Object[0]));
                    return;
                }
                onPageLoadSuccess();
                TrainPalOrderStopInfoResponseDataModel dataModel = responseModel.getData();
                // Stores the server time before setData, which reads it for the title and the
                // adapter data.
                updateCurrentTime(responseModel);
                List<TrainPalSegmentModel> segmentModels = new ArrayList<>();
                // The data type picks the side of the order to show: 1 uses getOutwardSegement and
                // 2 uses getInwardSegement. Any other value leaves the list empty, so setData
                // returns without changing the page after onPageLoadSuccess has already shown the
                // content state.
                switch (localLiveTrackerParamModel.getDataType()) {
                    case 1:
                        segmentModels.addAll(dataModel.getOutwardSegement());
                        break;
                    case 2:
                        segmentModels.addAll(dataModel.getInwardSegement());
                        break;
                    default:
                        break;
                }
                setData(segmentModels);
            }
        });
    }

    private void refreshByRequestSearchDetails() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The search-detail request body also comes prebuilt from the parameter model.
        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail", localLiveTrackerParamModel.getSearchDetailRequestModel(), new CallBack() {
            @Override
            public void onFail(int code, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, 17833, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)) {
                    return;
                }
                StopLoading();
                onPageLoadError(TPI18nUtil.getString(R.string.key_uk_alertmessage_error_error_uk_stops, new Object[0]));
            }

            @Override
            public void onSuccess(String headMsg, Object responseModel) {
                if (PatchProxy.proxy(new Object[]{headMsg, responseModel}, this, changeQuickRedirect, false, 17834, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Casts the payload to the search-detail response type and forwards it to the
                // typed overload below.
                onSuccess(headMsg, (TrainPalSearchDetailResponseModel) responseModel);
            }

            public void onSuccess(String headMsg, TrainPalSearchDetailResponseModel responseModel) {
                if (PatchProxy.proxy(new Object[]{headMsg, responseModel}, this, changeQuickRedirect, false, 17832, new Class[]{String.class, TrainPalSearchDetailResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)) {
                    return;
                }
                StopLoading();
                if (null == responseModel || null == responseModel.getData()) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_uk_alertmessage_error_error_uk_stops, new Object[0]));
                    return;
                }
                onPageLoadSuccess();
                updateCurrentTime(responseModel);
                // Same data-type choice as the order request. Here, though, a whole journey model
                // goes to the setData overload that builds the header from origin, destination,
                // duration and change info.
                switch (localLiveTrackerParamModel.getDataType()) {
                    case 1:
                        setData(responseModel.getData().getOutwardJourney());
                        break;
                    case 2:
                        setData(responseModel.getData().getInwardJourney());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Draws a flat segment list from a split or order response. Null or empty input returns before
     * anything is drawn, so the previous content stays on screen.
     */
    private void setData(List<TrainPalSegmentModel> segmentModels) {
        if (PatchProxy.proxy(new Object[]{segmentModels}, this, changeQuickRedirect, false, 17810, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == segmentModels || 0 >= segmentModels.size()) {
            return;
        }
        // The first segment's origin departure time, converted as UK time, is the reference time
        // for both the toolbar title and the feedback check.
        long dataTime = DateUtil.getUKMillTimesByData(segmentModels.get(0).getOriginDepartureDateTime());
        getToolbar().setTitle(CommonUtils.getStopTitleDescription(dataTime, localLiveTrackerParamModel.getCurrentTimeMills()));
        checkFeedbackButton(dataTime);
        String trainText = localLiveTrackerParamModel.getTrainText();
        // When the parameter model has no train text, the route is built from the first segment's
        // departure and the last segment's arrival. For example, segments A to B and B to C give a
        // route from A to C. The text is saved back into the model, so later refreshes reuse it.
        if (CommonUtils.isEmptyOrNull(trainText)) {
            trainText = TPI18nUtil.getString(R.string.key_uk_stop_station_route, segmentModels.get(0).getDeparture(), segmentModels.get(segmentModels.size() - 1).getArrival());
            localLiveTrackerParamModel.setTrainText(trainText);
        }
        // In this overload the duration text comes only from the parameter model.
        setTopInfo(trainText, localLiveTrackerParamModel.getDurationText(), segmentModels);
        setRecyclerView(SegmentAdapter.convertData(segmentModels, localLiveTrackerParamModel.getCurrentTimeMills(), localLiveTrackerParamModel.getRealJourneyModeJourneyModel()));
    }

    /**
     * Draws a journey model, either carried in by the intent or taken from a search-detail
     * response. The header is always rebuilt from the journey's own origin, destination, duration
     * and change info, and the cached train text is neither read nor written.
     */
    private void setData(TrainPalJourneysModel journeyModel) {
        if (PatchProxy.proxy(new Object[]{journeyModel}, this, changeQuickRedirect, false, 17813, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == journeyModel) {
            return;
        }
        List<TrainPalSegmentModel> segmentModels = journeyModel.getSegmentList();
        if (null == segmentModels || 0 >= segmentModels.size()) {
            return;
        }
        long dataTime = DateUtil.getUKMillTimesByData(segmentModels.get(0).getOriginDepartureDateTime());
        getToolbar().setTitle(CommonUtils.getStopTitleDescription(dataTime, localLiveTrackerParamModel.getCurrentTimeMills()));
        checkFeedbackButton(dataTime);
        // getSymbolConcatString joins the journey's duration and change info with ", " to form the
        // second header line.
        setTopInfo(TPI18nUtil.getString(R.string.key_uk_stop_station_route, journeyModel.getOrigin(), journeyModel.getDestination()), CommonUtils.getSymbolConcatString(", ", journeyModel.getDuration(), journeyModel.getChangeInfo()), segmentModels);
        setRecyclerView(SegmentAdapter.convertData(segmentModels, localLiveTrackerParamModel.getCurrentTimeMills(), localLiveTrackerParamModel.getRealJourneyModeJourneyModel()));
    }

    private void setTopInfo(String trainText, String durationText, List<TrainPalSegmentModel> segmentModels) {
        if (PatchProxy.proxy(new Object[]{trainText, durationText, segmentModels}, this, changeQuickRedirect, false, 17814, new Class[]{String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the route and duration lines, then merges the segment warnings into the
        // disruption view.
        stationDesc.setText(trainText);
        durationChange.setText(durationText);
        // Warnings from all segments are merged in segment order, and a segment with a null or
        // empty list adds nothing. For example, segments with [w1], null and [w2, w3] give [w1,
        // w2, w3]. The view receives the list even when it is empty.
        List<String> datas = new ArrayList<>();
        for (TrainPalSegmentModel model : segmentModels) {
            List<String> segmentWarns = model.getSegmentWarn();
            if (segmentWarns != null && segmentWarns.size() > 0) {
                datas.addAll(segmentWarns);
            }
        }
        disruption.setData(datas);
    }

    private void updateCurrentTime(TrainPalBaseResponseModel baseResponseModel) {
        if (PatchProxy.proxy(new Object[]{baseResponseModel}, this, changeQuickRedirect, false, 17812, new Class[]{TrainPalBaseResponseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The server timestamp arrives as a string and is parsed as a long. A null or non-numeric
        // value throws NumberFormatException here.
        localLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(baseResponseModel.getResponseStatus().getTimestamp()));
    }

    private void setRecyclerView(List<SegmentItemModel> segmentItemModels) {
        if (PatchProxy.proxy(new Object[]{segmentItemModels}, this, changeQuickRedirect, false, 17815, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new adapter is created on every draw instead of updating the old one, so each refresh
        // replaces the whole list. The change-process flag and the parameter model are passed
        // along to it.
        SegmentAdapter segmentAdapter = new SegmentAdapter(R.layout.view_item_segment, segmentItemModels);
        segmentAdapter.setExtraData(isChangeProcess, localLiveTrackerParamModel);
        segmentRecycler.setAdapter(segmentAdapter);
        segmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageLoading(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 17819, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The four PageStatusListener callbacks switch the MultipleStatusView between its loading,
        // content, empty and error states.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, hint);
    }

    @Override
    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 17821, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, hint);
    }

    @Override
    public void onPageLoadError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17822, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error view is skipped once the activity is finishing.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
    }

    /**
     * Exposes the shared parameter model, including the values that responses have written into
     * it.
     */
    public TPLocalLiveTrackerParamModel getLocalLiveTrackerParamModel() {
        return localLiveTrackerParamModel;
    }

    /**
     * Set on the first call to checkFeedbackButton, so the feedback layout is acted on at most
     * once per activity instance.
     */
    private boolean hasShowFeedBack = false;

    private void checkFeedbackButton(long dataTime) {
        if (PatchProxy.proxy(new Object[]{new Long(dataTime)}, this, changeQuickRedirect, false, 17800, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Later calls return here, so each new draw of the data leaves the feedback layout alone.
        if (hasShowFeedBack) return;

        hasShowFeedBack = true;

        rlFeedback.setVisibility(View.GONE);
    }

    private void dismissFeedbackButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check lets this run even if initView has not assigned the layout.
        if (rlFeedback != null) {
            rlFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17816, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each feedback control logs a trace with its own label and hides the prompt. "No" and
        // "Yes" also show the same thank-you toast. Any other view id does nothing.
        int id = v.getId();
        if (id == R.id.iv_close) {
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "Exit");
            dismissFeedbackButton();
        } else if (id == R.id.btn_no) {
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "No");
            dismissFeedbackButton();
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_uk_thanks_for_your_feedback_1, new Object[0]));
        } else if (id == R.id.btn_yes) {
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "Yes");
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_uk_thanks_for_your_feedback_1, new Object[0]));
            dismissFeedbackButton();
        }
    }
}

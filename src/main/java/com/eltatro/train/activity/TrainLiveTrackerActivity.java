/*
 * Shows the calling points of one train journey as a list of segments. Above the list sit a title,
 * a route and duration header, disruption warnings and a feedback bar that is decided once. The
 * entry type in the serializable parameter model read from the intent decides the start: a journey
 * already passed in is drawn straight away, otherwise it is fetched from one of four endpoints,
 * and the toolbar refresh action repeats the fetch. Each network callback checks the activity is
 * alive, stops loading, stores the response timestamp as the current time and hands segments to
 * one of two setData overloads. The parameter model is shared state, read throughout and updated
 * with that time and a derived route text.
 */
package com.eltatro.train.activity;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.SegmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.SegmentItemModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoRequestModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoResponseDataModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoResponseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalTrainStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.DisruptionAlertView;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/TrainLiveTrackerActivity")
public class TrainLiveTrackerActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.rv_segment)
    RecyclerView segmentRecycler;

    @BindView(R.id.av_disruption)
    DisruptionAlertView disruption;

    @BindView(R.id.tv_station_desc)
    TextView stationDesc;

    @BindView(R.id.tv_duration_change)
    TextView durationChange;

    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.btn_no)
    Button btnNo;

    @BindView(R.id.btn_yes)
    Button btnYes;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * Set only by the change-ticket entry. It hides the refresh menu item and is passed to the
     * adapter so rows can render for that flow; menus created before it is set still get the
     * refresh icon.
     */
    private boolean isChangeProcess = false;
    /**
     * Carries the entry type, data type, request models, display texts and current time;
     * updateCurrentTime and the list overload of setData write back into it, so later refreshes
     * see those values.
     */
    private TPLocalLiveTrackerParamModel localLiveTrackerParamModel;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_train_live_tracker);
        PageID = PageInfo.TP_UK_LIVE_TRACKER;
        ServiceInfoUtil.pushPageInfo("TrainLiveTrackerActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getIntentData();
    }

    private void getIntentData() {
        // Assumes the intent has extras holding this model under "localLiveTrackerParamModel";
        // every later step dereferences the field without a null check.
        localLiveTrackerParamModel = (TPLocalLiveTrackerParamModel)getIntent().getExtras().getSerializable("localLiveTrackerParamModel");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // View.setElevation exists only from Lollipop, so older devices keep the toolbar's default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getToolbar().setElevation(0);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        segmentRecycler.setLayoutManager(linearLayoutManager);
    }

    /**
     * Once true it stays true, so after the user dismisses the bar, later refreshes never bring it
     * back, and a journey that becomes live after the first draw never shows it.
     */
    private boolean hasShowFeedBack = false;

    // The feedback bar is decided only once, and shown only while the journey is live
    private void checkFeedbackButton(long timeMills){
        if(hasShowFeedBack){
            return;
        }
        hasShowFeedBack = true;
        // Uses the stored current time, which after any network response is the response's
        // timestamp rather than the device clock.
        rlFeedback.setVisibility(CommonUtils.isLiveTracker(timeMills, localLiveTrackerParamModel.getCurrentTimeMills()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvents() {
        // Refresh styling is applied before any data path runs, because the immediate request
        // branches start loading right here.
        setRefresh();

        TrainPalJourneysModel trainPalJourneysModel = localLiveTrackerParamModel.getTrainPalJourneysModel();

        // Entry 3 reuses a passed journey if present, entries 4 to 6 always fetch, entry 7 only
        // draws the passed journey, and any other value leaves the page untouched with no request.
        switch (localLiveTrackerParamModel.getEnterType())
        {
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The change flow returns the base menu without the refresh item, so onOptionsItemSelected
        // never reaches requestData there.
        if (isChangeProcess) {
            return super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
            MenuItem item = menu.findItem(R.id.menu_toolbar_right);
            item.setIcon(R.drawable.ic_refresh_white);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_toolbar_right) {
            ServiceInfoUtil.pushActionControl("TrainLiveTrackerActivity", "tv_right");
            // Refetches using the same entry type; for entry 7, or any type requestData does not
            // list, only the loading state is started and no request is sent.
            requestData();
        }
        return true;
    }

    private void initFromNormalSummary(TrainPalJourneysModel trainPalJourneysModel) {
        // With no journey passed in, falls back to the search-detail request so the page still
        // fills.
        if (null == trainPalJourneysModel) {
            requestData();
        } else {
            setData(trainPalJourneysModel);
        }
    }

    private void initFromChangeTicket(TrainPalJourneysModel trainPalJourneysModel) {
        // Marked before drawing so setRecyclerView hands the flag to the adapter.
        isChangeProcess = true;
        if (null == trainPalJourneysModel) {
            // This path has nothing to refetch, so a missing journey goes straight to the error
            // state.
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
        } else {
            setData(trainPalJourneysModel);
        }
    }

    private void requestData() {
        // Loading is shown before the switch, so every listed branch relies on its callback's
        // StopLoading to clear it.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        switch (localLiveTrackerParamModel.getEnterType())
        {
            case 3:
                refreshByRequestSearchDetails();
                break;
            case 4:
                // Entries 4 and 5 send the same stored split request model and differ only in
                // endpoint path.
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/getCallingPointList");
                break;
            case 5:
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/progressiveGetResultCallingPointList");
                break;
            case 6:
                refreshByRequestOrderStopInfo();
                break;
            default:
                break;
        }
    }

    private void refreshByRequestOrderStopInfo() {
        TrainPalOrderStopInfoRequestModel requestModel = new TrainPalOrderStopInfoRequestModel();
        TrainPalTrainStopInfoRequestDataModel dataModel = new TrainPalTrainStopInfoRequestDataModel();
        dataModel.setOrderID(localLiveTrackerParamModel.getOrderID());
        dataModel.setOrderType(localLiveTrackerParamModel.getOrderType());
        // Asks the order endpoint for live data alongside the calling points.
        dataModel.setNeedLive(true);
        requestModel.setData(dataModel);
        TrainService.getInstance().requestOrderStopInfo(this, "uk/api/v1/order/getOrderCallingPoint", requestModel, new PalCallBack<TrainPalOrderStopInfoResponseModel>() {
            @Override
            public void onSuccess(String reqTag, TrainPalOrderStopInfoResponseModel responseModel) {
                // The callback can arrive after the activity is gone; returning first avoids
                // touching destroyed views.
                if(CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)){
                    return;
                }
                StopLoading();
                if(null != responseModel && null != responseModel.getData()) {
                    // Content is shown before segments are chosen, so an unexpected data type
                    // leaves the content view visible with whatever was drawn before.
                    onPageLoadSuccess();
                    TrainPalOrderStopInfoResponseDataModel orderStopInfoResponseDataModel = responseModel.getData();
                    updateCurrentTime(responseModel);
                    List<TrainPalSegmentModel> segmentList = new ArrayList<>();
                    // Data type 1 takes outward segments, 2 inward; any other value leaves the
                    // list empty and setData returns without changing views.
                    switch (localLiveTrackerParamModel.getDataType()) {
                        case 1:
                            segmentList.addAll(orderStopInfoResponseDataModel.getOutwardSegement());
                            break;
                        case 2:
                            segmentList.addAll(orderStopInfoResponseDataModel.getInwardSegement());
                            break;
                        default:
                            break;
                    }
                    setData(segmentList);
                }else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if(CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)){
                    return;
                }
                StopLoading();
                onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
            }
        });
    }

    private void refreshByRequestSplitStopInfo(String url){
        TrainService.getInstance().requestSplitStopInfo(this, url, localLiveTrackerParamModel.getTrainPalSplitStopInfoRequestModel(), new PalCallBack<TrainPalSplitStopInfoResponseModel>() {
            @Override
            public void onSuccess(String reqTag, TrainPalSplitStopInfoResponseModel responseModel) {
                if(CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)){
                    return;
                }
                StopLoading();
                if(null != responseModel && null != responseModel.getData())
                {
                    onPageLoadSuccess();
                    TrainPalSplitStopInfoResponseDataModel orderStopInfoResponseDataModel = responseModel.getData();
                    updateCurrentTime(responseModel);
                    List<TrainPalSegmentModel> segmentList = new ArrayList<>();
                    // Split responses carry a single segment list, so no data-type choice is made
                    // here.
                    segmentList.addAll(orderStopInfoResponseDataModel.getSegmentList());
                    setData(segmentList);
                }else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if(CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)){
                    return;
                }
                StopLoading();
                onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
            }
        });
    }

    /**
     * Builds the page from a bare segment list when no journey model exists. Header texts come
     * from the parameter model, falling back to the first departure and last arrival.
     */
    private void setData(List<TrainPalSegmentModel> segmentList){
        // Null or empty lists leave the title, header, feedback bar and list as they were.
        if (null == segmentList || segmentList.size() <= 0) {
            return;
        }
        // The first segment's origin departure time anchors both the title and the live check;
        // segment order is taken as journey order.
        long curMillTimes = DateUtil.getUKMillTimesByData(segmentList.get(0).getOriginDepartureDateTime());
        getToolbar().setTitle(CommonUtils.getStopTitleDescription(curMillTimes, localLiveTrackerParamModel.getCurrentTimeMills()));
        checkFeedbackButton(curMillTimes);

        String stationText = localLiveTrackerParamModel.getTrainText();
        String durationText = localLiveTrackerParamModel.getDurationText();
        if(CommonUtils.isEmptyOrNull(stationText)){
            // For segments A to B and B to C this joins A and C through the localized "to" string,
            // skipping the intermediate B.
            stationText = TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s, segmentList.get(0).getDeparture(), segmentList.get(segmentList.size() - 1).getArrival());
            // Cached in the parameter model so later refreshes reuse the same text instead of
            // rebuilding it.
            localLiveTrackerParamModel.setTrainText(stationText);
        }
        setTopInfo(stationText, durationText, segmentList);
        // Converts segments into row models against the current time, so rows drawn after a
        // response use its timestamp.
        setRecyclerView(SegmentAdapter.convertData(segmentList, localLiveTrackerParamModel.getCurrentTimeMills(), localLiveTrackerParamModel.getRealJourneyModeJourneyModel()));
    }

    private void refreshByRequestSearchDetails() {
        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail",
                localLiveTrackerParamModel.getSearchDetailRequestModel(), new PalCallBack<TrainPalSearchDetailResponseModel>() {
                    @Override
                    public void onSuccess(String reqTag, TrainPalSearchDetailResponseModel responseModel) {
                        if(CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)){
                            return;
                        }
                        StopLoading();
                        if(null != responseModel && null != responseModel.getData()){
                            onPageLoadSuccess();
                            updateCurrentTime(responseModel);
                            switch (localLiveTrackerParamModel.getDataType()) {
                                case 1:
                                    // Search detail returns whole journey models, so this calls
                                    // the journey overload, which builds header texts from the
                                    // journey's own fields.
                                    setData(responseModel.getData().getOutwardJourney());
                                    break;
                                case 2:
                                    setData(responseModel.getData().getInwardJourney());
                                    break;
                                default:
                                    break;
                            }
                        }else {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if(CommonUtils.isActivityKilled(TrainLiveTrackerActivity.this)){
                            return;
                        }
                        StopLoading();
                        onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                    }
                });
    }

    private void updateCurrentTime(TrainPalBaseResponseModel baseResponseModel){
        // The timestamp must be a decimal millisecond string; it replaces the stored current time
        // used by titles, the live check and row conversion.
        localLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(baseResponseModel.getResponseStatus().getTimestamp()));
    }

    /**
     * Used for passed-in journeys and search-detail results. Unlike the list overload it never
     * reads or writes the cached train and duration texts.
     */
    private void setData(TrainPalJourneysModel curJourney) {
        // A null journey, such as a response missing the requested direction, leaves the page
        // unchanged.
        if (null == curJourney) return;
        List<TrainPalSegmentModel> segmentList = curJourney.getSegmentList();
        if (null == segmentList || segmentList.size() <= 0) {
            return;
        }
        long curMillTimes = DateUtil.getUKMillTimesByData(segmentList.get(0).getOriginDepartureDateTime());
        getToolbar().setTitle(CommonUtils.getStopTitleDescription(curMillTimes, localLiveTrackerParamModel.getCurrentTimeMills()));
        checkFeedbackButton(curMillTimes);

        String stationText = TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s, curJourney.getOrigin(), curJourney.getDestination());
        // Joins duration and change info with ", " between them, so a separator appears only as
        // getSymbolConcatString decides for missing parts.
        String durationText = CommonUtils.getSymbolConcatString(", ", curJourney.getDuration(), curJourney.getChangeInfo());
        setTopInfo(stationText, durationText, segmentList);
        setRecyclerView(SegmentAdapter.convertData(segmentList, localLiveTrackerParamModel.getCurrentTimeMills(), localLiveTrackerParamModel.getRealJourneyModeJourneyModel()));
    }

    private void setTopInfo(String stationText, String durationText, List<TrainPalSegmentModel> segmentList) {
        stationDesc.setText(stationText);
        durationChange.setText(durationText);
        // Warnings from all segments are flattened in segment order; with none, an empty list is
        // still passed so the alert view receives the current state.
        List<String> segmentWarnings = new ArrayList<>();
        for (TrainPalSegmentModel trainPalSegmentModel : segmentList) {
            List<String> subWarnings = trainPalSegmentModel.getSegmentWarn();
            if (subWarnings != null && subWarnings.size() > 0) {
                segmentWarnings.addAll(subWarnings);
            }
        }
        disruption.setData(segmentWarnings);
    }

    private void setRecyclerView(List<SegmentItemModel> segmentList) {
        // A fresh adapter is built for every draw rather than updating the old one's data.
        SegmentAdapter segmentAdapter = new SegmentAdapter(R.layout.item_segment_list, segmentList);
        // Extra data is set before attaching so the first bind already sees the change flag and
        // parameter model.
        segmentAdapter.setExtraData(isChangeProcess, localLiveTrackerParamModel);
        segmentRecycler.setAdapter(segmentAdapter);
        segmentAdapter.notifyDataSetChanged();
    }

    /**
     * The handler matches on the bound view ids below, so a click from any id outside those three
     * branches does nothing.
     */
    @OnClick({2131297801, 2131297028, 2131296483, 2131296500})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn_no) {
            // Sends the answer to tracking with this page's id; "No" and "Yes" also thank the
            // user, while close only hides the bar.
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "No");
            dismissFeedbackButton();
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_thanks_for_your_feedback));
        } else if (id == R.id.btn_yes) {
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "Yes");
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_thanks_for_your_feedback));
            dismissFeedbackButton();
        } else if (id == R.id.iv_close) {
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "Exit");
            dismissFeedbackButton();
        }
    }

    private void dismissFeedbackButton(){
        // Guards against a view that was never bound.
        if (null != rlFeedback) {
            rlFeedback.setVisibility(View.GONE);
        }
    }

    private void setRefresh() {
        // Configures the pull-to-refresh layout's look; this method wires no refresh listener.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String loadingMsg) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, loadingMsg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String emptyMsg) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyMsg);
    }

    @Override
    public void onPageLoadError(String errorMsg) {
        // A finishing activity skips the error view, so late failures do not redraw a closing
        // page.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorMsg);
    }

    /**
     * Returns the live instance, including any time and text this activity wrote into it.
     */
    public TPLocalLiveTrackerParamModel getLocalLiveTrackerParamModel() {
        return localLiveTrackerParamModel;
    }

    // Clicks on this page are handled by onViewClicked
    @Override
    public void onClick(View v) {
    }
}

/*
 * Shows the stops (calling points) of one train segment in a list, driven by a parameter model
 * taken from the launching Intent. initViews reads that model. initEvents then shows the model's
 * own calling-point list, or calls requestData when that list is null or empty; the toolbar's
 * refresh item also calls requestData. requestData picks one of three server requests by the
 * model's enter type. Each success callback stops loading, stores the server timestamp in the
 * model, picks the matching segment and hands its calling points to setData. Every method,
 * callbacks included, first asks ASMUtils for a dispatcher under a key and index, and when one
 * exists it passes the call on and skips its own body.
 */
package com.eltatro.train.activity;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.AllCallingPointAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoRequestModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoResponseDataModel;
import com.eltatro.train.model.business.TrainPalOrderStopInfoResponseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalTrainStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.train.model.local.TPLocalAllStopsParamModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Reachable through ARouter at this route path. Through PageStatusListener the loading, content,
 * empty and error states are all drawn on mMultipleStatusView via MultipleStatusViewUtils.
 */
@Route(path = "/app/TrainAllStopsActivity")
public class TrainAllStopsActivity extends BaseActivity implements PageStatusListener {
    /**
     * These five view fields are assigned by TrainAllStopsActivity_ViewBinding from the listed ids
     * and set back to null by its unbind, so they hold views only while the binding is live.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_train_to)
    TextView trainTo;
    @BindView(R.id.tv_time_desc)
    TextView timeDesc;
    @BindView(R.id.rv_stops_info)
    RecyclerView recyclerView;
    /**
     * Shared state for the whole screen. It is read for the enter type, data type, position, ids
     * and header texts. It is also written later: updateCurrentTime stores the server time in it,
     * and checkCompleteData may fill in the duration text, both of which setData reads back.
     */
    private TPLocalAllStopsParamModel localAllStopsParamModel;

    @Override
    protected void initViews() {
        // When ASMUtils returns a dispatcher for this key and index 1, the call is passed to it
        // with this activity as target and nothing below runs; the other methods repeat this check
        // with their own index.
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 1) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_train_all_stops);
        // PageID is the tracking id for this screen, and pushPageInfo records the page name with
        // ServiceInfoUtil before anything is loaded.
        PageID = PageInfo.TP_UK_ALL_STOPS;
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TrainAllStopsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
        // initEvents, setData and every request use localAllStopsParamModel without a null check,
        // so they rely on this call having set it.
        getIntentData();
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 2) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.finish();
        // A custom exit animation is applied after closing; 0 as the enter resource means the
        // screen underneath appears with no animation.
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    private void getIntentData() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 3) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Precondition: the launching Intent must carry extras holding a serializable
        // TPLocalAllStopsParamModel under the key localAllStopsParamModel. getExtras returns null
        // when there are no extras, and this line then throws NullPointerException.
        localAllStopsParamModel = (TPLocalAllStopsParamModel) getIntent().getExtras().getSerializable("localAllStopsParamModel");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 4) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Dark status-bar icons are chosen to suit the white status bar and toolbar, and the
        // navigation icon is replaced by ic_svg_delete.
        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
        // Toolbar.setElevation exists only from API 21 (LOLLIPOP), so the flat toolbar is applied
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0f);
        }
        // Only the layout manager is set here; the adapter is attached later by setData, once a
        // calling-point list is known.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // trainTo is styled by RoundViewHelper with the common_2 dimension and common_color.
        RoundViewHelper.setRoundTextView(trainTo,
                mContext.getResources().getDimension(R.dimen.common_2),
                R.color.common_color);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 5) != null) {
            // Same dispatcher check, but here the dispatcher's result is unboxed and returned as
            // the menu result.
            return (Boolean) ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 5)
                    .accessFunc(5, new Object[]{menu}, this);
        }
        // Reuses the shared toolbar menu and gives its right-hand item a refresh icon; taps on it
        // are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_toolbar_right);
        menuItem.setIcon(R.drawable.ic_refresh_blue);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 6) != null) {
            return (Boolean) ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 6)
                    .accessFunc(6, new Object[]{item}, this);
        }
        // Only the right-hand item reloads: the tap is logged as action tv_right and requestData
        // runs again, showing the loading state. Every item, handled or not, returns true.
        if (item.getItemId() == R.id.menu_toolbar_right) {
            ServiceInfoUtil.pushActionControl("TrainAllStopsActivity", "tv_right");
            requestData();
        }
        return true;
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 7) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 7).accessFunc(7, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 8) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Pull-to-refresh styling is applied first. A list passed in by the previous screen is
        // then shown as is without any request; only a null or empty list leads to a network call.
        setRefresh();
        List<CallingPoinModel> callingPointList = localAllStopsParamModel.getCallingPointList();
        if (CommonUtils.isEmptyOrNull(callingPointList)) {
            requestData();
        } else {
            setData(callingPointList);
        }
    }

    private void setData(List<CallingPoinModel> callingPointList) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 9) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 9).accessFunc(9, new Object[]{callingPointList}, this);
            return;
        }
        // Both header texts come from the parameter model, so on the order path checkCompleteData
        // must run before this call for a derived duration text to appear.
        trainTo.setText(localAllStopsParamModel.getModeText());
        timeDesc.setText(localAllStopsParamModel.getDurationText());
        // Each call builds a new adapter that replaces any earlier one, so a refresh redraws the
        // whole list. A non-null adapter is also what the onFail handlers check to decide whether
        // content is already on screen.
        AllCallingPointAdapter adapter = new AllCallingPointAdapter(
                R.layout.item_all_point_list_app
                , callingPointList
        );
        // The adapter receives the model's current time. After a request this is the server
        // timestamp stored by updateCurrentTime; on the first display it is whatever value the
        // model arrived with.
        adapter.setExtraData(localAllStopsParamModel.getCurrentTimeMills());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void checkCompleteData(TrainPalSegmentModel segment) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 10) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 10).accessFunc(10, new Object[]{segment}, this);
            return;
        }
        // A duration text passed in by the caller is kept. Only a null one is derived from the
        // segment's duration and operator company, joined by CommonUtils.getSymbolConcatString
        // with " · " as the separator.
        if (localAllStopsParamModel.getDurationText() == null) {
            localAllStopsParamModel.setDurationText(CommonUtils.getSymbolConcatString(" · ", segment.getDuration(), segment.getOperatorCompany()));
        }
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 12) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 12).accessFunc(12, new Object[]{view}, this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 11) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 11).accessFunc(11, new Object[]{v}, this);
            return;
        }
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 13) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // Pull-to-refresh on mSmartRefreshLayout is set up through MaterialRefreshHelper's common
        // settings.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 14) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 14).accessFunc(14, new Object[]{message}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 15) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 15).accessFunc(15, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 16) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 16).accessFunc(16, new Object[]{message}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadError(String message) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 17) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 17).accessFunc(17, new Object[]{message}, this);
            return;
        }
        // Errors reported while the activity is finishing are dropped, so a closing screen's views
        // are left alone.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
    }

    private void requestData() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 18) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // Loading starts before the switch. Each known branch starts a request whose callbacks
        // call StopLoading, and an unknown enter type stops loading at once with nothing shown.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        // Enter type picks the data source: 3 is search detail, 4 and 5 are split-ticket calling
        // points from two endpoints that share one handler, and 6 is order calling points.
        switch (localAllStopsParamModel.getEnterType()) {
            case 3:
                refreshByRequestSearchDetails();
                break;
            case 4:
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/getCallingPointList");
                break;
            case 5:
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/progressiveGetResultCallingPointList");
                break;
            case 6:
                refreshByRequestOrderStopInfo();
                break;
            default:
                StopLoading();
                break;
        }
    }

    private void refreshByRequestOrderStopInfo() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 19) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 19).accessFunc(19, new Object[0], this);
            return;
        }
        // The order request is built from the model's order id and order type, and needLive is set
        // to true.
        TrainPalOrderStopInfoRequestModel requestModel = new TrainPalOrderStopInfoRequestModel();
        TrainPalTrainStopInfoRequestDataModel requestDataModel = new TrainPalTrainStopInfoRequestDataModel();
        requestDataModel.setOrderID(localAllStopsParamModel.getOrderID());
        requestDataModel.setOrderType(localAllStopsParamModel.getOrderType());
        requestDataModel.setNeedLive(true);
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestOrderStopInfo(this
                , "uk/api/v1/order/getOrderCallingPoint"
                , requestModel
                , new PalCallBack<TrainPalOrderStopInfoResponseModel>() {

                    @Override
                    public void onSuccess(String url, TrainPalOrderStopInfoResponseModel response) {
                        if (ASMUtils.getInterface("096a2c2e68d88f17af018aa0764a2e2a", 1) != null) {
                            ASMUtils.getInterface("096a2c2e68d88f17af018aa0764a2e2a", 1)
                                    .accessFunc(1, new Object[]{url, response}, this);
                            return;
                        }
                        // A response arriving after the screen began closing is ignored, including
                        // the StopLoading call.
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        // A missing body or data shows the error state even when an earlier list
                        // is on screen, unlike onFail, which keeps existing content.
                        if (response == null || response.getData() == null) {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                            return;
                        }
                        // The timestamp is stored before setData runs, so the rebuilt adapter
                        // receives the fresh server time.
                        updateCurrentTime(response);
                        TrainPalOrderStopInfoResponseDataModel data = response.getData();
                        List<TrainPalOrderSegmentModel> segmentList = null;
                        switch (localAllStopsParamModel.getDataType()) {
                            case 1:
                                segmentList = data.getOutwardSegement();
                                break;
                            case 2:
                                segmentList = data.getInwardSegement();
                                break;
                            default:
                                break;
                        }

                        if (segmentList == null) {
                            return;
                        }
                        // When no segment matches, the method returns without touching the list,
                        // and the loading indicator has already been cleared.
                        TrainPalSegmentModel currentSegment = findCurrentSegment(segmentList, localAllStopsParamModel);
                        if (currentSegment == null) {
                            return;
                        }
                        // Only this order path derives a missing duration text from the segment;
                        // the search and split paths leave it as passed in.
                        checkCompleteData(currentSegment);
                        setData(currentSegment.getCallingPointList());
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        if (ASMUtils.getInterface("096a2c2e68d88f17af018aa0764a2e2a", 2) != null) {
                            ASMUtils.getInterface("096a2c2e68d88f17af018aa0764a2e2a", 2)
                                    .accessFunc(2, new Object[]{new Integer(errorType), errorMsg}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the loading indicator is cleared and whatever content was
                        // there stays; with no content yet, the error state is shown.
                        StopLoading();
                        if (recyclerView.getAdapter() == null) {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }
                });
    }

    private void refreshByRequestSearchDetails() {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 20) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 20).accessFunc(20, new Object[0], this);
            return;
        }
        // The request object stored in the parameter model is sent again as is, so each refresh
        // repeats the original search-detail query.
        TrainService.getInstance().requestSearchDetails(this
                , "uk/api/v1/search/detail"
                , localAllStopsParamModel.getSearchDetailRequestModel()
                , new PalCallBack<TrainPalSearchDetailResponseModel>() {

                    @Override
                    public void onSuccess(String url, TrainPalSearchDetailResponseModel response) {
                        if (ASMUtils.getInterface("763b7606344f027872c240ac953fead0", 1) != null) {
                            ASMUtils.getInterface("763b7606344f027872c240ac953fead0", 1)
                                    .accessFunc(1, new Object[]{url, response}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        if (response == null || response.getData() == null) {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                            return;
                        }
                        updateCurrentTime(response);
                        List<TrainPalSegmentModel> segmentList = null;
                        // Same data-type rule as the order path: 1 takes the outward journey's
                        // segments, 2 the inward journey's, and any other value shows nothing new.
                        switch (localAllStopsParamModel.getDataType()) {
                            case 1:
                                segmentList = response.getData().getOutwardJourney().getSegmentList();
                                break;
                            case 2:
                                segmentList = response.getData().getInwardJourney().getSegmentList();
                                break;
                            default:
                                break;
                        }
                        if (segmentList == null) {
                            return;
                        }
                        TrainPalSegmentModel currentSegment = findCurrentSegment(segmentList, localAllStopsParamModel);
                        if (currentSegment == null) {
                            return;
                        }
                        setData(currentSegment.getCallingPointList());
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        if (ASMUtils.getInterface("763b7606344f027872c240ac953fead0", 2) != null) {
                            ASMUtils.getInterface("763b7606344f027872c240ac953fead0", 2)
                                    .accessFunc(2, new Object[]{new Integer(errorType), errorMsg}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        if (recyclerView.getAdapter() == null) {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }
                });
    }

    private void refreshByRequestSplitStopInfo(String url) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 21) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 21).accessFunc(21, new Object[]{url}, this);
            return;
        }
        // Both split-ticket endpoints go through this method with the request model stored in the
        // parameter model; only the URL differs.
        TrainService.getInstance().requestSplitStopInfo(this
                , url
                , localAllStopsParamModel.getTrainPalSplitStopInfoRequestModel()
                , new PalCallBack<TrainPalSplitStopInfoResponseModel>() {

                    @Override
                    public void onSuccess(String url, TrainPalSplitStopInfoResponseModel response) {
                        if (ASMUtils.getInterface("198aece7f85b130b9273bf62dcccfedf", 1) != null) {
                            ASMUtils.getInterface("198aece7f85b130b9273bf62dcccfedf", 1)
                                    .accessFunc(1, new Object[]{url, response}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        if (response == null || response.getData() == null) {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                            return;
                        }
                        updateCurrentTime(response);
                        // Split responses carry one segment list, so the data type plays no part
                        // here.
                        List<TrainPalSplitSegmentModel> segmentList = response.getData().getSegmentList();
                        if (segmentList == null) {
                            return;
                        }
                        TrainPalSegmentModel currentSegment = findCurrentSegment(segmentList, localAllStopsParamModel);
                        if (currentSegment == null) {
                            return;
                        }
                        setData(currentSegment.getCallingPointList());
                    }

                    @Override
                    public void onFail(int errorType, String errorMsg) {
                        if (ASMUtils.getInterface("198aece7f85b130b9273bf62dcccfedf", 2) != null) {
                            ASMUtils.getInterface("198aece7f85b130b9273bf62dcccfedf", 2)
                                    .accessFunc(2, new Object[]{new Integer(errorType), errorMsg}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        if (recyclerView.getAdapter() == null) {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }
                });
    }

    private void updateCurrentTime(TrainPalBaseResponseModel response) {
        if (ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 22) != null) {
            ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 22).accessFunc(22, new Object[]{response}, this);
            return;
        }
        // The response status timestamp must be a decimal string, for example "123456" becomes
        // 123456L. A non-numeric value makes Long.parseLong throw NumberFormatException, and a
        // null value throws as well.
        localAllStopsParamModel.setCurrentTimeMills(Long.parseLong(response.getResponseStatus().getTimestamp()));
    }

    /**
     * Accepts a list of any segment subtype, so order, search-detail and split responses share
     * this lookup. Callers always pass the field itself, so the parameter holds the same object.
     * An adapter position other than -1 is used directly as an index and must be within the list's
     * range; for example, position 2 returns the third segment. With -1, ids are compared with ==
     * and the first match is returned. Null means no match, and callers then leave the screen
     * unchanged.
     */
    private TrainPalSegmentModel findCurrentSegment(List<? extends TrainPalSegmentModel> segmentList, TPLocalAllStopsParamModel localAllStopsParamModel) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 23);
        if (dispatcher != null) {
            return (TrainPalSegmentModel) ASMUtils.getInterface("7410a20eab580d24d0a0a10de8c2daea", 23)
                    .accessFunc(23, new Object[]{segmentList, localAllStopsParamModel}, this);
        }
        // A known adapter position wins; otherwise match by segment id
        if (localAllStopsParamModel.getAdapterPosition() != -1) {
            return segmentList.get(localAllStopsParamModel.getAdapterPosition());
        }
        for (int i = 0; i < segmentList.size(); i++) {
            TrainPalSegmentModel segment = segmentList.get(i);
            if (segment.getSegmentID() == localAllStopsParamModel.getSegmentID()) {
                return segment;
            }
        }
        return null;
    }
}

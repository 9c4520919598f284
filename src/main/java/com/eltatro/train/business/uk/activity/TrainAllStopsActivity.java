/*
 * Shows every calling point of one train segment, taken either from a list passed in the launch
 * intent or from one of several server endpoints picked by the entry type. The serializable
 * parameter model read in init is the shared state for the whole page. It supplies the request
 * bodies, the segment-selection keys and the header texts, and updateCurrentTime and
 * checkCompleteData write back into it. initData needs that model in place, so init must have run
 * first. Each network callback stops loading, stores the server timestamp, picks one segment with
 * findCurrentSegment and passes its calling points to setData, which builds a fresh adapter. The
 * refresh menu item reruns the same request.
 */
package com.eltatro.train.business.uk.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalOrderSegmentModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoRequestModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoResponseDataModel;
import com.eltatro.base.model.business.TrainPalOrderStopInfoResponseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.business.TrainPalSplitSegmentModel;
import com.eltatro.base.model.business.TrainPalTrainStopInfoRequestDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPLocalAllStopsParamModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.AllCallingPointAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The route string lets other modules open this page through ARouter instead of by class
 * reference.
 */
@Route(path = "/train/TrainAllStopsActivity")
public class TrainAllStopsActivity extends BaseActivity implements PageStatusListener {
    /**
     * Pull-to-refresh container; it only gets the shared material header style in setRefresh.
     */
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the loading, content, empty and error states that the PageStatusListener callbacks
     * switch between.
     */
    private MultipleStatusView mMultipleStatusView;

    private TextView trainTo;

    private TextView timeDesc;

    private RecyclerView recyclerView;

    /**
     * Launch parameters and the page's working state; getIntentData guarantees this is non-null
     * once init has run.
     */
    private TPLocalAllStopsParamModel localAllStopsParamModel;

    @Override
    public void init() {
        setContentView(R.layout.activity_train_all_stops);
        PageID =  PageInfo.TP_UK_ALL_STOPS;

        // An empty title leaves the toolbar showing only the navigation and refresh icons.
        setTitle("");

        ServiceInfoUtil.pushPageInfo("TrainAllStopsActivity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));

        getIntentData();
    }

    private void getIntentData() {
        // The model arrives as a Serializable extra under the key "localAllStopsParamModel", and
        // the cast expects exactly that type.
        localAllStopsParamModel = (TPLocalAllStopsParamModel) getIntent().getExtras().getSerializable("localAllStopsParamModel");
        // An empty model stands in when the extra is absent, so later getters are called on an
        // object instead of on null.
        if (localAllStopsParamModel == null) {
            localAllStopsParamModel = new TPLocalAllStopsParamModel();
        }
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
        mMultipleStatusView = (MultipleStatusView) this.findViewById(R.id.multiple_status_view);


        trainTo = (TextView) findViewById(R.id.tv_train_to);

        timeDesc = (TextView) findViewById(R.id.tv_time);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_white_f5f6f7));
        toolbar.setNavigationIcon(R.mipmap.bus_global_ico_close);
        // Zero elevation removes the toolbar shadow against the light grey toolbar background.
        toolbar.setElevation(0);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(mLayoutManager);

        // Gives the destination label a rounded background using the train_px_50 dimension as its
        // radius.
        RoundViewHelper.setRoundTextView(trainTo, mContext.getResources().getDimension(R.dimen.train_px_50), R.color.color_white_f2f3f4);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cs_refresh, menu);
        // Replaces the menu item's icon with the refresh icon.
        menu.findItem(R.id.menu_cs_refresh).setIcon(R.mipmap.bus_global_ico_refresh);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_cs_refresh) {
            ServiceInfoUtil.pushActionControl("TrainAllStopsActivity", "tv_right");
            // A refresh always goes to the network, even when the first list came from the intent;
            // with an unknown entry type requestData only starts and stops loading.
            requestData();
        }

        // Returning true for every item consumes it here, so the superclass handler is never
        // reached.
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        // The refresh header is set up before any data path runs, so both the intent path and the
        // network path get the same header.
        setRefresh();

        List<CallingPoinModel> callingPointList = localAllStopsParamModel.getCallingPointList();
        // Only a null or empty list passed in the intent triggers a request; a non-empty one is
        // shown as-is with no network call.
        if (CommonUtils.isEmptyOrNull(callingPointList)) {
            requestData();
        } else {
            setData(callingPointList);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fills the duration text only when the intent left it null, joining the segment's duration
     * and operator with a spaced middle-dot separator. Text that was already supplied is never
     * overwritten.
     */
    private void checkCompleteData(TrainPalSegmentModel currentSegment) {
        if (localAllStopsParamModel.getDurationText() == null) {
            localAllStopsParamModel.setDurationText(CommonUtils.getSymbolConcatString(" \u00b7 ",
                    currentSegment.getDuration(), currentSegment.getOperatorCompany()));
        }
    }

    private void setData(List<CallingPoinModel> list) {

        // The header texts come from the parameter model rather than the segment, so they show
        // whatever the intent or checkCompleteData put there.
        trainTo.setText(localAllStopsParamModel.getModeText());
        timeDesc.setText(localAllStopsParamModel.getDurationText());

        // A new adapter is built on every call; a non-null adapter is also what the onFail
        // handlers use to tell that content is already on screen.
        AllCallingPointAdapter allCallingPointAdapter = new AllCallingPointAdapter(R.layout.item_calling_point_app, list);
        // The adapter receives the server timestamp stored by updateCurrentTime, or the intent's
        // value when no request has run yet.
        allCallingPointAdapter.setExtraData(localAllStopsParamModel.getCurrentTimeMills());

        recyclerView.setAdapter(allCallingPointAdapter);
        allCallingPointAdapter.notifyDataSetChanged();

    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        // A late callback can arrive after the user has closed the page, and the state view is
        // left alone then.
        if (isFinishing()) {
            return;
        }

        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

    private void requestData() {
        // Every branch below must end in StopLoading, either in its callbacks or directly, as the
        // default case does.
        StartLoading(TPI18nUtil.getString(R.string.key_main_flight_4027));

        // Types 4 and 5 differ only in endpoint and share one split-ticket handler; 3 reloads the
        // search detail and 6 reloads the order.
        switch (localAllStopsParamModel.getEnterType()) {
            case 4: {
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/getCallingPointList");
            }
            break;
            case 5: {
                refreshByRequestSplitStopInfo("uk/api/v1/splitTicket/progressiveGetResultCallingPointList");
            }
            break;
            case 3: {//从搜索结果

                refreshByRequestSearchDetails();
            }
            break;
            case 6: {//从订单

                refreshByRequestOrderStopInfo();
            }
            break;
            default:
                StopLoading();
                break;

        }
    }

    /**
     * 刷新数据-订单详情
     */
    private void refreshByRequestOrderStopInfo() {
        TrainPalOrderStopInfoRequestModel mRequestModel = new TrainPalOrderStopInfoRequestModel();

        TrainPalTrainStopInfoRequestDataModel data = new TrainPalTrainStopInfoRequestDataModel();
        data.setOrderID(localAllStopsParamModel.getOrderID());
        data.setOrderType(localAllStopsParamModel.getOrderType());
        // needLive is always true for the order request, so live data is requested with every
        // call.
        data.setNeedLive(true);

        mRequestModel.setData(data);

        TrainService.getInstance().requestOrderStopInfo(this, "uk/api/v1/order/getOrderCallingPoint", mRequestModel, new CallBack<TrainPalOrderStopInfoResponseModel>() {
            @Override
            public void onSuccess(String op, TrainPalOrderStopInfoResponseModel responseModel) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();

                // A null response or null data shows the error state even if a list is already
                // displayed, unlike onFail, which keeps existing content.
                if (responseModel == null
                        || responseModel.getData() == null) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_platform_time_local_3));
                    return;
                }

                // The timestamp is stored before setData so the new adapter receives the fresh
                // server time rather than the old one.
                updateCurrentTime(responseModel);

                TrainPalOrderStopInfoResponseDataModel dataModel = responseModel.getData();

                List<TrainPalOrderSegmentModel> orderSegmentList = null;
                // dataType 1 selects the outward segments and 2 the inward ones; any other value
                // leaves the list null, so nothing is rendered and the page keeps its previous
                // state.
                switch (localAllStopsParamModel.getDataType()) {
                    case 1://去程
                        orderSegmentList = dataModel.getOutwardSegement();
                        break;
                    case 2://回程
                        orderSegmentList = dataModel.getInwardSegement();
                        break;
                }

                if (orderSegmentList != null) {
                    TrainPalSegmentModel currentSegment = findCurrentSegment(orderSegmentList, localAllStopsParamModel);
                    if (currentSegment != null) {
                        // Only this order path derives a missing duration text from the segment.
                        checkCompleteData(currentSegment);
                        setData(currentSegment.getCallingPointList());
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (isFinishing()) {
                    return;
                }
                // On failure the loading state is cleared and the page keeps whatever it showed
                // before; with nothing shown yet, the error state appears.
                StopLoading();
                if (recyclerView.getAdapter() == null) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_platform_time_local_3));
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void refreshByRequestSearchDetails() {

        // The search detail request body is the one carried in the intent, sent unchanged on each
        // refresh.
        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail", localAllStopsParamModel.getSearchDetailRequestModel(), new CallBack<TrainPalSearchDetailResponseModel>() {
            @Override
            public void onSuccess(String op, TrainPalSearchDetailResponseModel responseModel) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();

                if (responseModel == null
                        || responseModel.getData() == null) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_platform_time_local_3));
                    return;
                }

                // As in the order path, the time is stored before setData.
                updateCurrentTime(responseModel);

                List<TrainPalSegmentModel> segmentList = null;
                switch (localAllStopsParamModel.getDataType()) {
                    case 1://去程
                        // The duration text is not filled in on this path, so the header keeps
                        // what the intent supplied.
                        segmentList = responseModel.getData().getOutwardJourney().getSegmentList();
                        break;
                    case 2://回程
                        segmentList = responseModel.getData().getInwardJourney().getSegmentList();
                        break;
                }

                if (segmentList != null) {
                    TrainPalSegmentModel currentSegment = findCurrentSegment(segmentList, localAllStopsParamModel);
                    if (currentSegment != null) {
                        setData(currentSegment.getCallingPointList());
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (isFinishing()) {
                    return;
                }
                // Same handling as the order failure: content already shown stays, and the error
                // state appears only while no adapter exists.
                StopLoading();
                if (recyclerView.getAdapter() == null) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_platform_time_local_3));
                }
            }
        });
    }

    private void refreshByRequestSplitStopInfo(String url) {

        // The split request body also comes unchanged from the intent; only the URL varies with
        // the entry type.
        TrainService.getInstance().requestSplitStopInfo(this, url, localAllStopsParamModel.getTrainPalSplitStopInfoRequestModel(), new CallBack<TrainPalSplitStopInfoResponseModel>() {
            @Override
            public void onSuccess(String op, TrainPalSplitStopInfoResponseModel responseModel) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                if (responseModel == null
                        || responseModel.getData() == null) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_platform_time_local_3));
                    return;
                }

                updateCurrentTime(responseModel);

                // A split response has a single segment list, so dataType plays no part in this
                // path.
                List<TrainPalSplitSegmentModel> segmentList = responseModel.getData().getSegmentList();
                if (segmentList != null) {
                    TrainPalSegmentModel currentSegment = findCurrentSegment(segmentList, localAllStopsParamModel);
                    if (currentSegment != null) {
                        setData(currentSegment.getCallingPointList());
                    }
                }


            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                if (recyclerView.getAdapter() == null) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_platform_time_local_3));
                }
            }
        });
    }

    /**
     * 找到当前segment
     */
    private TrainPalSegmentModel findCurrentSegment(List<? extends TrainPalSegmentModel> segmentList,
                                                    TPLocalAllStopsParamModel localAllStopsParamModel) {


        // A position other than -1 indexes the list directly; for example, position 1 in a
        // three-segment list returns the second segment.
        if (localAllStopsParamModel.getAdapterPosition() != -1) {
            return segmentList.get(localAllStopsParamModel.getAdapterPosition());//取对应位置的segmentModel
        } else {
            // Without a position, the search is linear and returns the first segment whose
            // segmentID equals the one in the parameter model.
            for (int i = 0; i < segmentList.size(); i++) {
                TrainPalSegmentModel model = segmentList.get(i);
                if (model.getSegmentID() == localAllStopsParamModel.getSegmentID()) {
                    return model;
                }
            }
        }

        // No match gives null, and every caller then skips setData, leaving the screen unchanged.
        return null;
    }

    /**
     * Update current time.
     */
    private void updateCurrentTime(TrainPalBaseResponseModel dataModel) {
        // The response timestamp is a string parsed as a long; a non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        long currentTimeMills = Long.parseLong(dataModel.getResponseStatus().getTimestamp());
        localAllStopsParamModel.setCurrentTimeMills(currentTimeMills);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after super.finish, with no enter animation and a
        // right-to-left exit animation for this page.
        overridePendingTransition(0, R.anim.anim_act_right_to_left);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
}

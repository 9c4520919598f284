/*
 * Shows the calling-point segments of one split-ticket solution, described by a
 * TrainPalLocalSplitStopInfoModel taken from the intent. loadData shows the loading state and
 * posts a request to the getCallingPointList endpoint. When the response arrives, setData keeps
 * only segments of journey type "OUT", sorts them in ascending order and passes them to fillData.
 * fillData stores them in SegmentList, fills the header and the RecyclerView, and the page ends in
 * either the empty state or the content state. The PageStatusListener methods switch the
 * MultipleStatusView between loading, content, empty and error, and each one except loading stops
 * the loading first.
 */
package com.eltatro.train.activity;

import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.train.R;
import com.eltatro.train.adapter.recyclerview.RvSplitStopInfoAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.comparator.TrainSplitSegmentComparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.train.model.local.TrainPalLocalSplitStopInfoModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ARouter path under which other screens can open this activity.
 */
@Route(path = "/app/TrainSplitSingleStopInfoActivity")
public class TrainSplitSingleStopInfoActivity extends BaseActivity implements PageStatusListener {
    @BindView(R.id.toolbar_base)
    Toolbar mToolbar;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_date_hide)
    TextView tvDateHide;
    @BindView(R.id.tv_fromStation_hide)
    TextView tvFromStationHide;
    @BindView(R.id.tv_toStation_hide)
    TextView tvToStationHide;
    @BindView(R.id.tv_duration_hide)
    TextView tvDurationHide;
    @BindView(R.id.layout_top_hide)
    LinearLayout layout_top_hide;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fromStation)
    TextView tvFromStation;
    @BindView(R.id.tv_toStation)
    TextView tvToStation;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "localSplitStopInfoModel" extra in setupPage; initViews, requestStopInfo and
     * setTopData all read it, so it must be set before they run.
     */
    private TrainPalLocalSplitStopInfoModel localSplitStopInfoModel;
    /**
     * Assigned only by fillData, which receives a non-empty, sorted list, so setTopData and
     * setRecyclerView may safely index it and pass it on.
     */
    private List<TrainPalSplitSegmentModel> SegmentList;

    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_split_single_stop_info);
        setTitle("Outbound Journey");
        ServiceInfoUtil.pushPageInfo("TrainSplitSingleStopInfoActivity");
        StatusBarUtils.setColor(TrainSplitSingleStopInfoActivity.this, getResources().getColor(R.color.color_statusbar));

        getExtras();
    }

    private void getExtras() {
        localSplitStopInfoModel = (TrainPalLocalSplitStopInfoModel) getIntent().getExtras().getSerializable("localSplitStopInfoModel");
    }


    @Override
    protected void initViews() {
        // Toolbar.setElevation exists from API 21, so older devices keep the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }
        // The title is changed only when the journey type is "OUT". For any other journey type, or
        // a default journey other than OUT or IN, the title set in setupPage stays.
        if ("OUT".equalsIgnoreCase(localSplitStopInfoModel.getJourneyType())) {
            if ("OUT".equalsIgnoreCase(localSplitStopInfoModel.getDefaultJourney())) {
                mToolbar.setTitle("Outbound Journey");
            } else if ("IN".equalsIgnoreCase(localSplitStopInfoModel.getDefaultJourney())) {
                mToolbar.setTitle("Return Journey");
            }
        }
    }

    @Override
    protected void loadData() {
        //请求所有的segment起始数据
        onPageLoading("");

        // The loading view is shown before the request goes out, so the page stays in the loading
        // state until one of the callbacks changes it.
        requestStopInfo();
    }

    @Override
    protected void initListeners() {

    }

    private void setTopData() {
        // The hidden header copy is made visible, and every text below is written to both the
        // normal and the hidden copy so the two headers always match.
        layout_top_hide.setVisibility(View.VISIBLE);
        // The list is sorted ascending in setData first, so these are the earliest and latest
        // segments. The date shown comes from the first segment's origin departure.
        TrainPalSplitSegmentModel palSplitSegmentModel_first = SegmentList.get(0);
        TrainPalSplitSegmentModel palSplitSegmentModel_last = SegmentList.get(SegmentList.size() - 1);

        // Both the date and the origin station come from the first segment, while the destination
        // comes from the last one.
        tvDate.setText(MyDateUtils.getUKDate(palSplitSegmentModel_first.getOriginDepartureDateTime()));
        tvDateHide.setText(MyDateUtils.getUKDate(palSplitSegmentModel_first.getOriginDepartureDateTime()));

        tvFromStation.setText(palSplitSegmentModel_first.getDeparture());
        tvFromStationHide.setText(palSplitSegmentModel_first.getDeparture());
        tvToStation.setText(palSplitSegmentModel_last.getArrival());
        tvToStationHide.setText(palSplitSegmentModel_last.getArrival());

        // Duration and change info come from the launch model rather than from the response,
        // joined by a comma and a space.
        tvDuration.setText(localSplitStopInfoModel.getDuration() + ", " + localSplitStopInfoModel.getChangeInfo());
        tvDurationHide.setText(localSplitStopInfoModel.getDuration() + ", " + localSplitStopInfoModel.getChangeInfo());
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            // the list does not scroll vertically on its own
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Together with the layout manager that refuses vertical scrolling, this makes sure the
        // RecyclerView never scrolls by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);

        //Segment信息
        RvSplitStopInfoAdapter adapter = new RvSplitStopInfoAdapter(R.layout.item_split_stop_info, SegmentList);
        // Stable ids only help if the adapter returns a fixed id for each item.
        adapter.setHasStableIds(true);
        // The journey is fixed to "OUT" here, which matches the filter used in setData.
        adapter.setSplitStationModel("OUT", localSplitStopInfoModel.getLocalSplitStationModel());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void setData(TrainPalSplitStopInfoResponseDataModel trainPalSplitSolutionDetailDataModel) {
        List<TrainPalSplitSegmentModel> segmentList = trainPalSplitSolutionDetailDataModel.getSegmentList();
        // A missing or empty segment list from the server goes straight to the empty state.
        if (CommonUtils.isEmptyOrNull(segmentList)) {
            onPageLoadEmpty(CommonUtils.getResString(R.string.empty_common));
        } else {
            // Only segments whose journey type equals "OUT" (ignoring case) are kept; null entries
            // are dropped.
            List<TrainPalSplitSegmentModel> segmentList_Out = segmentFilter(segmentList, "OUT");
            segmentFilter(segmentList, "RTN");

            //处理接口返回来的数据
            Collections.sort(segmentList_Out, new TrainSplitSegmentComparator("ASC"));
            // If every segment was filtered out, for example because all were "RTN", the empty
            // state is shown instead of the content.
            if (CommonUtils.isEmptyOrNull(segmentList_Out)) {
                onPageLoadEmpty(CommonUtils.getResString(R.string.empty_common));
            } else {
                // The content state is shown first, and then fillData writes the header and the
                // list into it.
                onPageLoadSuccess();
                fillData(segmentList_Out);
            }
        }
    }

    private void fillData(List<TrainPalSplitSegmentModel> segmentList) {
        this.SegmentList = segmentList;
        setTopData();
        setRecyclerView();
    }

    /**
     * Returns a new list holding the non-null segments whose journey type equals journeyType,
     * ignoring case, in their original order. The input list is not changed, and an empty input
     * gives an empty result. journeyType must not be null.
     */
    private List<TrainPalSplitSegmentModel> segmentFilter(List<TrainPalSplitSegmentModel> segmentList, String journeyType) {
        List<TrainPalSplitSegmentModel> segmentList_filter = new ArrayList<>();
        for (int i = 0; i < segmentList.size(); i++) {
            TrainPalSplitSegmentModel palSplitSegmentModel = segmentList.get(i);
            if (null != palSplitSegmentModel) {
                if (journeyType.equalsIgnoreCase(palSplitSegmentModel.getJourneyType())) {
                    segmentList_filter.add(palSplitSegmentModel);
                }
            }
        }
        return segmentList_filter;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 获取SingleSolution的所有Segment信息
     */
    private void requestStopInfo() {
        TrainPalSplitStopInfoRequestDataModel data = new TrainPalSplitStopInfoRequestDataModel();

        String reqJourneyType = localSplitStopInfoModel.getJourneyType();
        // The server is sent "IN" in place of "RTN", ignoring case, so "rtn" becomes "IN". Any
        // other value is passed on as it is, for example "OUT" stays "OUT".
        data.setJourneyType(reqJourneyType.equalsIgnoreCase("RTN") ? "IN" : reqJourneyType);
        data.setSolutionID(localSplitStopInfoModel.getSolutionID());
        data.setSolutionType(localSplitStopInfoModel.getSolutionType());
        data.setSplitApplyID(localSplitStopInfoModel.getSplitApplyID());


        TrainPalSplitStopInfoRequestModel request = new TrainPalSplitStopInfoRequestModel();
        request.setData(data);

        // Both callbacks end the loading state, either through setData or through onPageLoadError.
        TrainService.getInstance().requestSplitStopInfo(this, "api/v1/splitTicket/getCallingPointList", request, new PalCallBack<TrainPalSplitStopInfoResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalSplitStopInfoResponseModel response) {
                // Once the activity is finishing the result is dropped, so the views of a closing
                // page are not updated.
                if (isFinishing()) {
                    return;
                }

                // A null response or null data counts as an error, not as empty; empty means that
                // data arrived but held no segments.
                if (null != response && null != response.getData()) {
                    TrainPalSplitStopInfoResponseDataModel responseDataModel = response.getData();
                    setData(responseDataModel);
                } else {
                    onPageLoadError(CommonUtils.getResString(R.string.error_common));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (isFinishing()) {
                    return;
                }
                // The server's message is shown as it is in the error view.
                onPageLoadError(errMsg);
            }
        });
    }


    @Override
    public void onPageLoading(String message) {
        // MultipleStatusViewUtils builds the loading view with the given message; loadData passes
        // an empty string.
        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(message);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        StopLoading();
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String message) {
        StopLoading();

        LinearLayout emptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty_order, message);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String message) {
        StopLoading();

        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty_order, message);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}

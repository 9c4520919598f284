/*
 * Shows each leg of a journey as a vertical list of rows, each with a mode icon and name, an
 * operator, the change time to the next leg, and a timeline view that switches between the leg's
 * two end points and its full list of calling points. Segments come from the serialized model
 * passed in the launch extras; if that model has none, they are fetched by journey ID and list ID.
 * Rendering always goes through setData, which builds the two-point lists in setInitModels and
 * then inflates one row per segment in setVerticalView. segmentList, callingPointsList, viewList
 * and isExpandStateHashMap are all indexed by segment position, so setInitModels must run before
 * setVerticalView.
 */
package com.eltatro.bus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.bus.common.TPBUSRequestHelper;
import com.eltatro.bus.model.common.TPBUSSegmentModel;
import com.eltatro.bus.model.local.TPBUSLocalCallingPointsModel;
import com.eltatro.bus.model.request.TPBUSSegmentListRequestDataModel;
import com.eltatro.bus.model.request.TPBUSSegmentListRequestModel;
import com.eltatro.bus.model.response.TPBUSSegmentListResponseDataModel;
import com.eltatro.bus.model.response.TPBUSSegmentListResponseModel;
import com.eltatro.bus.view.TPBUSVerticalTimeView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * TP BUS 途经点页
 */
@Route(path = "/app/bus/TPBUSCallingPointsActivity")
public class TPBUSCallingPointsActivity extends BaseActivity implements PageStatusListener{

    /**
     * Switches the page between loading, content, empty and error states through the
     * PageStatusListener callbacks at the end of the class.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.layout_list)
    LinearLayout mLayoutList;
    /**
     * Read from the launch extras; it supplies either the segments themselves or the journey and
     * list IDs used to request them.
     */
    private TPBUSLocalCallingPointsModel localCallingPointsModel = null;
    /**
     * Replaced by the launch model's list or by the response list; it may hold null entries, which
     * the rendering code skips.
     */
    private List<TPBUSSegmentModel> segmentList = new ArrayList<>();
    /**
     * Holds one entry per segment (empty for a null one) with only its origin and destination points. This is
     * the collapsed form shown before a row is expanded.
     */
    private List<List<CallingPoinModel>> callingPointsList = new ArrayList<>();
    // 自定义的view集合
    private List<View> viewList = new ArrayList<>();
    private boolean isExpand = false;
    /**
     * Keyed by segment position; true means the row currently shows all calling points. Only
     * non-null segments get an entry, each set to false in setInitModels.
     */
    private HashMap<Integer,Boolean> isExpandStateHashMap = new HashMap<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.bus_activity_calling_points);
        // Identifies this page to the shared page-info tracking.
        PageID = PageInfo.TP_BUS_CALLING_POINTS_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_calling_points_activity_title));
        ServiceInfoUtil.pushPageInfo("TPBUSCallingPointsActivity");
        StatusBarUtils.setColor(TPBUSCallingPointsActivity.this,getResources().getColor(R.color.color_statusbar));
        // Runs here so that localCallingPointsModel and segmentList are set before initEvents
        // decides whether a request is needed.
        getIntentData();
    }

    private void getIntentData() {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            localCallingPointsModel = (TPBUSLocalCallingPointsModel) intent.getSerializable("localCallingPointsModel");
        }
        // Dereferences localCallingPointsModel even when the extras bundle is null.
        segmentList = localCallingPointsModel.getSegmentList();
    }

    @OnClick({})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            default: {
                break;
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置刷新样式
     */
    private void setRefresh() {
        // Applies the shared refresh styling; no refresh listener is attached here.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        setRefresh();
        // Segments carried in the launch model are rendered directly; an empty or null list falls
        // back to the network request.
        if (!CommonUtils.isEmptyOrNull(segmentList)){
            setData();
        }else {
            requestSegmentList();
        }
    }

    /**
     * 请求Segment数据
     */
    private void requestSegmentList() {
        // Shows the loading view with an empty message until a callback replaces it with content,
        // empty or error.
        onPageLoading("");
        TPBUSSegmentListRequestModel request = new TPBUSSegmentListRequestModel();
        TPBUSSegmentListRequestDataModel requestData = new TPBUSSegmentListRequestDataModel();
        // The request is built only from the two IDs in the launch model.
        requestData.setJourneyID(localCallingPointsModel.getJourneyID());
        requestData.setListID(localCallingPointsModel.getListID());
        request.setData(requestData);
        TPBUSRequestHelper.getInstance().reqBUSSegmentList(mContext, request, new PalCallBack<TPBUSSegmentListResponseModel>() {
            @Override
            public void onSuccess(String requestCode, TPBUSSegmentListResponseModel responseModel) {
                // Skips view updates once the activity is closing, since the callback can arrive
                // after the user has left.
                if (isFinishing()) {
                    return;
                }
                // A missing body or data object counts as an error, while a present but empty list
                // shows the empty state instead.
                if (responseModel != null && responseModel.getData() != null) {
                    TPBUSSegmentListResponseDataModel data = responseModel.getData();
                    segmentList = data.getSegmentList();
                    if (!CommonUtils.isEmptyOrNull(segmentList)) {
                        setData();
                    } else {
                        onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
                    }
                } else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int failCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                // The failure message from the callback is shown as-is in the error view.
                onPageLoadError(msg);
            }
        });
    }

    private void setData() {
        // Repeats the emptiness check so the method still handles an empty list if it is called on
        // its own.
        if (segmentList != null && segmentList.size() > 0) {
            // Shows the content state before the rows are built and added to mLayoutList.
            onPageLoadSuccess();
            setInitModels();
            setVerticalView();
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        }
    }

    /**
     * 将segmentList转换成callingPointList格式数据
     */
    private void setInitModels() {
        // Cleared first so that calling setData again does not add a second set of entries.
        callingPointsList.clear();
        for (int i = 0; i < segmentList.size(); i++) {
            TPBUSSegmentModel segmentModle = segmentList.get(i);
            if (segmentModle != null) {
                String departurePlatform = "";
                String arrivalPlatform = "";
                List<CallingPoinModel> callingPointList = segmentModle.getCallingPointList();
                // Platforms come from the first and last calling points; a segment with no calling
                // points keeps empty platform strings.
                if (callingPointList != null && callingPointList.size() > 0) {
                    departurePlatform = callingPointList.get(0).getPlatformNumber();
                    arrivalPlatform = callingPointList.get(callingPointList.size() - 1).getPlatformNumber();
                }

                // The origin point takes only a departure time and the destination point takes
                // only an arrival time; the other time is set to an empty string.
                CallingPoinModel origion = new CallingPoinModel();
                CallingPoinModel destin = new CallingPoinModel();
                origion.setDepartureDateTime(segmentModle.getOriginDepartureDateTime());
                origion.setArrivalDateTime("");
                origion.setPlatformNumber(departurePlatform);
                origion.setPlatformNumberDataSource("");
                // Both synthetic points use sequence number 0.
                origion.setSequenceNumber(0);
                origion.setStationName(segmentModle.getDeparture());

                destin.setDepartureDateTime("");
                destin.setArrivalDateTime(segmentModle.getDestinationArrivalDateTime());
                destin.setPlatformNumber(arrivalPlatform);
                destin.setPlatformNumberDataSource("");
                destin.setSequenceNumber(0);
                destin.setStationName(segmentModle.getArrival());

                List<CallingPoinModel> models = new ArrayList<>();
                models.add(origion);
                models.add(destin);
                callingPointsList.add(models);
                // Each row starts collapsed; the click listener reads this state to choose the
                // next view.
                isExpandStateHashMap.put(i,false);
            } else {
                // An empty placeholder keeps callingPointsList aligned with segmentList, so
                // callingPointsList.get(position) matches the same segment.
                callingPointsList.add(new ArrayList<CallingPoinModel>());
            }
        }
    }

    private void setVerticalView() {
        // Clears earlier rows and views so rebuilding does not duplicate them; the listener loop
        // below indexes viewList by segment position.
        mLayoutList.removeAllViews();
        viewList.clear();
        for (int position = 0; position < segmentList.size(); position++) {
            final TPBUSSegmentModel segment = segmentList.get(position);
            // Inflated without a parent, then added to mLayoutList further down. A null segment
            // still gets a row but leaves its fields unset.
            View childView = View.inflate(mContext, R.layout.bus_item_call_points_expand, null);
            ImageView mIvMode = (ImageView) childView.findViewById(R.id.iv_mode);
            TextView mTvMode = (TextView) childView.findViewById(R.id.tv_mode);
            TextView mTvModeDescription = (TextView) childView.findViewById(R.id.tv_mode_description);
            TextView mTvOperator = (TextView) childView.findViewById(R.id.tv_operator);
            LinearLayout mLayoutChangeTime = (LinearLayout) childView.findViewById(R.id.change_layout);
            TextView mTvChangeTime = (TextView) childView.findViewById(R.id.tv_change_duration);
            TPBUSVerticalTimeView mVerticalTimeView = (TPBUSVerticalTimeView) childView.findViewById(R.id.verticalTimeView);
            // 获取model实体，以便设置进view中
            if (segment != null) {
                // 换乘布局和位置
                if (position == segmentList.size() - 1 || segmentList.get(position + 1) == null) {
                    // The last segment, or one followed by a null entry, has no following change, so its change row is hidden.
                    mLayoutChangeTime.setVisibility(View.GONE);
                } else {
                    TPBUSSegmentModel  nextSegment = segmentList.get(position + 1);
                    mLayoutChangeTime.setVisibility(View.VISIBLE);
                    String destinTime = segment.getDestinationArrivalDateTime();
                    String originTime = nextSegment.getOriginDepartureDateTime();
                    // The gap is the next leg's departure minus this leg's arrival, in
                    // milliseconds. For example, arriving at 10:00 and leaving at 10:04 gives
                    // 240000, which is not above 300000, so "short" is shown. A gap of exactly
                    // five minutes also shows "short" because the test is strictly greater.
                    long changeDuration = DateUtil.getMillTimesByData(originTime) - DateUtil.getMillTimesByData(destinTime);
                    // 大于5分钟正常显示，小于5分钟显示Short
                    if (changeDuration > 5 * 60 * 1000) {
                        // The text is built from the two time strings rather than from
                        // changeDuration.
                        mTvChangeTime.setText(DateUtil.getDurationStr(destinTime, originTime));
                    } else {
                        mTvChangeTime.setText(TPI18nUtil.getString(R.string.key_train_change_short));
                    }
                }

                // 模式icon 名称 和 描述
                setMode(mIvMode, mTvMode, mTvModeDescription, segment.getMode());
                // 设置公司
                if (!StringUtil.emptyOrNull(segment.getOperatorCompany())) {
                    mTvOperator.setVisibility(View.VISIBLE);
                    mTvOperator.setText(segment.getOperatorCompany());
                } else {
                    mTvOperator.setVisibility(View.GONE);
                }
            }
            if (segment != null) {
                String mode = segment.getMode();
                boolean isTrain = "TRAIN".equalsIgnoreCase(mode);
                // The null-safe list is used only to decide whether the arrival marker is shown;
                // the timeline itself draws the collapsed two-point list.
                List<CallingPoinModel> callingPointList = CommonUtils.getNotNullList(segment.getCallingPointList());
                List<CallingPoinModel> stationModels = callingPointsList.get(position);
                boolean isHasCallingPoint = false;
                if (callingPointList.size() > 0) {
                    isHasCallingPoint = true;
                }
                // First render is collapsed: the synthetic origin/destination list with isDown
                // true.
                setExpand(mVerticalTimeView, stationModels, true, isTrain,false,isHasCallingPoint);
            }
            viewList.add(childView);
            mLayoutList.addView(childView);
        }

        // Second pass that attaches click handlers. Each position added exactly one view above, so
        // index i in viewList is segment i.
        for (int i = 0; i < viewList.size(); i++) {
            final int index = i;
            final TPBUSSegmentModel segment = segmentList.get(index);
            // Rows for null segments get no listener and stay fixed.
            if (segment == null) {
                continue;
            }
            boolean isTrain = "TRAIN".equalsIgnoreCase(segment.getMode());
            View childView = viewList.get(index);
            final TPBUSVerticalTimeView mVerticalTimeView = (TPBUSVerticalTimeView) childView.findViewById(R.id.verticalTimeView);
            viewList.get(index).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeated taps so the state does not flip twice.
                        if (PubFun.isFastDoubleClick()) {
                            return;
                        }
                        // Present for every non-null segment because setInitModels put false for
                        // each one.
                        Boolean expandState = isExpandStateHashMap.get(index);
                        // Expanded row: the stored state flips to false and the view goes back to
                        // the two-point list with isDown true.
                        if (expandState) {
                            isExpandStateHashMap.put(index,!expandState);
                            List<CallingPoinModel> callingPointList = segment.getCallingPointList();
                            // With no calling points the stored state still flips but the view is
                            // left unchanged, so repeated taps only toggle the map entry.
                            if (callingPointList != null && callingPointList.size() > 0) {
                                boolean isHasCallingPoint = false;
                                if (callingPointList.size() > 0) {
                                    isHasCallingPoint = true;
                                }
                                setExpand(mVerticalTimeView, callingPointsList.get(index) ,true, isTrain, false,isHasCallingPoint);
                            }
                        }else {
                            // Collapsed row: the state flips to true and the view switches to the
                            // segment's full calling-point list with isDown false.
                            isExpandStateHashMap.put(index,!expandState);
                            List<CallingPoinModel> callingPointList = segment.getCallingPointList();
                            if (callingPointList != null && callingPointList.size() > 0) {
                                boolean isHasCallingPoint = false;
                                if (callingPointList.size() > 0) {
                                    isHasCallingPoint = true;
                                }
                                setExpand(mVerticalTimeView, callingPointList, false, isTrain, false,isHasCallingPoint);
                            }
                        }
                    }
                });
        }
    }


    /**
     * Sizes the timeline to fit the given list before handing the points over, so its height
     * tracks the number of points shown. isDown and isUp are always set to opposite values. Every
     * call in this class passes false for isOnTimeVisi.
     */
    private void setExpand(TPBUSVerticalTimeView mVerticalTimeView, List<CallingPoinModel> callingPointList, boolean isDown, boolean isTrain,boolean isOnTimeVisi,boolean isArrVisi) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getTimeTableLength(callingPointList, isTrain));
        mVerticalTimeView.setLayoutParams(params);
        mVerticalTimeView.setstationModels(callingPointList);
        mVerticalTimeView.setIsDown(isDown);
        mVerticalTimeView.setIsUp(!isDown);
        mVerticalTimeView.setIsTrain(isTrain);
        mVerticalTimeView.setIsArrVisiablity(isArrVisi);
        mVerticalTimeView.setIsOnTimeVisiablity( isOnTimeVisi);
    }

    /**
     * 根据模式设置图标，模式名称和描述
     */
    private void setMode(ImageView mIvMode, TextView mTvMode, TextView mTvModeDescription, String mode) {
        // Each recognised mode string, compared without case, picks an icon, a localized name and,
        // for bus/coach and underground/tube/metro only, a visible description. Any other value,
        // including an empty one, falls to the unknown icon and name.
        String modeName = "";
        String modeDescription = "";
        // Normalizes mode before the equalsIgnoreCase calls below.
        mode = CommonUtils.getNotNullString(mode);
        if (mode.equalsIgnoreCase("TRAIN")) {
            modeName = TPI18nUtil.getString(R.string.key_train_train_high_case);
            mIvMode.setImageResource(R.drawable.icon_train);
            mTvModeDescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("FLIGHT")) {
            modeName = TPI18nUtil.getString(R.string.key_train_app_com_filght);
            mIvMode.setImageResource(R.drawable.icon_flight);
            mTvModeDescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("WALK")) {
            modeName = TPI18nUtil.getString(R.string.key_train_walk);
            mIvMode.setImageResource(R.drawable.icon_walk);
            mTvModeDescription.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("FERRY") || mode.equalsIgnoreCase("SHIP") || mode.equalsIgnoreCase("HOVERCRAF")) {
            mIvMode.setImageResource(R.drawable.icon_ship);
            mTvModeDescription.setVisibility(View.GONE);
            if (mode.equalsIgnoreCase("FERRY")) {
                modeName = TPI18nUtil.getString(R.string.key_train_app_com_ferry);
            } else if (mode.equalsIgnoreCase("SHIP")) {
                modeName = TPI18nUtil.getString(R.string.key_train_ship);
            } else if (mode.equalsIgnoreCase("HOVERCRAF")) {
                modeName = TPI18nUtil.getString(R.string.key_train_app_com_hovercraft);
            }
        } else if (mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH")) {
            mIvMode.setImageResource(R.drawable.icon_bus);
            mTvModeDescription.setVisibility(View.VISIBLE);
            if (mode.equalsIgnoreCase("BUS")) {
                modeName = TPI18nUtil.getString(R.string.key_train_app_com_Bus);
                modeDescription = TPI18nUtil.getString(R.string.key_train_bus_calling_points);
            } else if (mode.equalsIgnoreCase("COACH")) {
                modeName = TPI18nUtil.getString(R.string.key_train_app_com_coach);
                modeDescription = TPI18nUtil.getString(R.string.key_train_bus_calling_points_coach);
            }
            mTvModeDescription.setText(modeDescription);
        } else if (mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TUBE") || mode.equalsIgnoreCase("METRO")) {
            mIvMode.setImageResource(R.drawable.icon_underground);
            mTvModeDescription.setVisibility(View.VISIBLE);
            if (mode.equalsIgnoreCase("UNDERGROUND")) {
                modeName = TPI18nUtil.getString(R.string.key_train_underground_advance);
                modeDescription = TPI18nUtil.getString(R.string.key_train_calling_underground);
            } else if (mode.equalsIgnoreCase("TUBE")) {
                modeName = TPI18nUtil.getString(R.string.key_train_tube_advance);
                modeDescription = TPI18nUtil.getString(R.string.key_train_calling_tube);
            } else if (mode.equalsIgnoreCase("METRO")) {
                modeName = TPI18nUtil.getString(R.string.key_train_app_com_metro);
                modeDescription = TPI18nUtil.getString(R.string.key_train_calling_metro);
            }
            mTvModeDescription.setText(modeDescription);
        } else if (mode.equalsIgnoreCase("TRANSFER")) {
            // Transfer reuses the train icon but has its own name string.
            modeName = TPI18nUtil.getString(R.string.key_train_transfer_advance);
            mIvMode.setImageResource(R.drawable.icon_train);
            mTvModeDescription.setVisibility(View.GONE);
        } else {
            modeName = TPI18nUtil.getString(R.string.key_train_unknown);
            mIvMode.setImageResource(R.drawable.icon_unknown);
            mTvModeDescription.setVisibility(View.GONE);
        }
        // Set once here, after whichever branch chose the name.
        mTvMode.setText(modeName);
    }

    /**
     * 动态改变自定义View的高度
     * 自定义View中的线条位置计算
     */
    private float getTimeTableLength(List<CallingPoinModel> callingPointList, boolean isTrain) {

        // Height is nodeSize × (pointMargin + bead width) + marginTop. For example, with a 25px
        // margin, a 20px bead and a 20px top margin, a collapsed two-point list gives 2 × (25 +
        // 20) + 20 = 110px.
        float len = 0;
        // Decoded only to read the bead's width, which is counted once per point.
        Bitmap pointBead = BitmapFactory.decodeResource(getResources(), R.drawable.point_blue);
        int marginTop = (int) getResources().getDimension(R.dimen.common_20);
        int pointMargin;
        // Train rows space their points further apart, using the 45 dimension instead of 25.
        if (isTrain) {
            pointMargin = (int) getResources().getDimension(R.dimen.common_45);
        } else {
            pointMargin = (int) getResources().getDimension(R.dimen.common_25);
        }

        int nodeSize = callingPointList.size();
        // Adds pointMargin once per point, which equals nodeSize × pointMargin; an empty list
        // yields just marginTop.
        for (int i = 0; i < nodeSize; i++) {
            len += pointMargin;
        }
        len += nodeSize * (float) pointBead.getWidth();
        len += marginTop;
        return len;
    }

    @Override
    public void onPageLoading(String msg) {
        // Wraps the message in the shared custom loading view and its layout params.
        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(msg);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        // Reveals the content layout that holds mLayoutList.
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        // Empty and error states use the same icon and differ only in the message and the
        // view-state method called.
        LinearLayout emptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String msg) {
        // Also reached when onFail passes its message straight through, so the text may come from
        // the request layer.
        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}

/*
 * Shows the calling points of one journey as a vertical list of segment rows, each of which can be
 * tapped to switch between its two end stations and its full list of stops. The journey model
 * arrives in the launching intent; its journey ID drives a segment-list request whose result
 * replaces segmentList. A successful result is flattened by mergeSegment, turned into per-segment
 * two-stop lists by setInitModels, and then drawn by setVerticalView. setVerticalView indexes
 * callingPointsList, viewList and isExpandStateHashMap by the same position as segmentList, so all
 * four must be rebuilt together. The page-status callbacks switch the MultipleStatusView between
 * loading, content, empty and error.
 */
package com.eltatro.eu.activity;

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
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEURequestHelper;
import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.model.request.TPEUSegmentListRequestDataModel;
import com.eltatro.eu.model.request.TPEUSegmentListRequestModel;
import com.eltatro.eu.model.response.TPEUSegmentListResponseDataModel;
import com.eltatro.eu.model.response.TPEUSegmentListResponseModel;
import com.eltatro.eu.view.TPEUVerticalTimeView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen registered with ARouter under this path; it implements PageStatusListener so the request
 * callbacks can swap the status view.
 */
@Route(path = "/app/eu/TPEUCallingPointsActivity")
public class TPEUCallingPointsActivity extends BaseActivity implements PageStatusListener {

    /**
     * Container that receives one inflated row per segment; setVerticalView clears it before each
     * rebuild.
     */
    @BindView(R.id.layout_list)
    LinearLayout mLayoutList;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Model read from the intent extras; its journey ID keys the segment request and its segment
     * list seeds segmentList before the response arrives.
     */
    private TPEULocalCallingPointsModel localCallingPointsModel;
    /**
     * Segments in display order; after setData this is the flattened list, and every per-index
     * structure below follows its positions.
     */
    private List<TrainPalSegmentModel> segmentList = new ArrayList<>();
    /**
     * For each segment, a two-entry list (origin, destination) used for the collapsed view; it is
     * built from scratch by setInitModels.
     */
    private List<List<CallingPoinModel>> callingPointsList = new ArrayList<>();
    /**
     * Inflated row views in the same order as segmentList, kept so that the click listeners can be
     * attached in a second pass.
     */
    private List<View> viewList = new ArrayList<>();

    private boolean isExpand = false;
    /**
     * Maps a segment index to whether its row currently shows every calling point; setInitModels
     * sets each entry to false and each click flips it.
     */
    private HashMap<Integer, Boolean> isExpandStateHashMap = new HashMap<>();

    @Override
    protected void initViews() {
        // When ASMUtils returns an interface for this method's index, the call and its arguments
        // are passed to accessFunc and the body is skipped; every method of this activity starts
        // with the same check under its own index.
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 1) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.eu_activity_calling_points);
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_calling_points_activity_title));
        ServiceInfoUtil.pushPageInfo("TPEUCallingPointsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        // Must run here so that localCallingPointsModel is set before initEvents builds the
        // request from its journey ID.
        getIntentData();

    }

    private void getIntentData() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 2) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The model comes in as a Serializable extra under the key "localCallingPointsModel".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localCallingPointsModel = (TPEULocalCallingPointsModel) bundle.getSerializable("localCallingPointsModel");
        }
        segmentList = localCallingPointsModel.getSegmentList();

    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 6) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 7) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Applies the shared refresh styling to the SmartRefreshLayout; no refresh listener is
        // attached here.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 8) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Styling comes first, then the request, which shows the loading state straight away.
        setRefresh();
        requestSegmentList();
    }

    private void requestSegmentList() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 9) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Shows the loading view before the request starts, so the screen stays in the loading
        // state until a callback replaces it.
        onPageLoading("");
        TPEUSegmentListRequestModel tpeuSegmentRequestModel = new TPEUSegmentListRequestModel();
        TPEUSegmentListRequestDataModel tpeuSegmentListRequestDataModel = new TPEUSegmentListRequestDataModel();
        // Only the journey ID is sent; the server returns the full segment list for that journey.
        tpeuSegmentListRequestDataModel.setJourneyID(localCallingPointsModel.getJourneyID());
        tpeuSegmentRequestModel.setData(tpeuSegmentListRequestDataModel);

        TPEURequestHelper.getInstance().reqEUSegmentList(mContext, "eu/api/v1/search/segmentlist", tpeuSegmentRequestModel, new PalCallBack<TPEUSegmentListResponseModel>() {
            @Override
            public void onSuccess(String apiCode, TPEUSegmentListResponseModel responseModel) {
                if (ASMUtils.getInterface("0f5b55b730025f97bf0126077c1c125d", 1) != null) {
                    ASMUtils.getInterface("0f5b55b730025f97bf0126077c1c125d", 1).accessFunc(1, new Object[]{apiCode, responseModel}, this);
                    return;
                }
                // The response may arrive after the user has left the screen; returning here keeps
                // the callback from updating views of a finishing activity.
                if (isFinishing()) {
                    return;
                }

                // A missing response or data block counts as an error, while a present but empty
                // segment list counts as empty, so the user sees different pages for the two
                // cases.
                if (responseModel != null && responseModel.getData() != null) {

                    TPEUSegmentListResponseDataModel tpeuSegmentResponseDataModel = responseModel.getData();

                    // Replaces the intent-provided segments with the server's list, so everything
                    // drawn below comes from the response.
                    segmentList = tpeuSegmentResponseDataModel.getSegmentList();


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
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("0f5b55b730025f97bf0126077c1c125d", 2) != null) {
                    ASMUtils.getInterface("0f5b55b730025f97bf0126077c1c125d", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // The server's message is shown as-is on the error page.
                onPageLoadError(errMsg);
            }
        });
    }

    private void setData() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 10) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // Sub-segments are expanded into the top-level list before anything else reads
        // segmentList, because the per-index lists are built from the flattened positions.
        segmentList = mergeSegment(segmentList);
        if (segmentList != null && segmentList.size() > 0) {
            onPageLoadSuccess();
            // Builds callingPointsList and the expand map first; setVerticalView reads
            // callingPointsList.get(i) and would fail if it were shorter than segmentList.
            setInitModels();
            setVerticalView();
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        }
    }

    /**
     * Returns a new list in which each segment that has sub-segments is replaced, in place, by
     * those sub-segments; only one level is expanded, because the loop walks the input list, not
     * the result.
     */
    private List<TrainPalSegmentModel> mergeSegment(List<TrainPalSegmentModel> segList) {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 11) != null) {
            return (List<TrainPalSegmentModel>) ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 11).accessFunc(11, new Object[]{segList}, this);
        }
        List<TrainPalSegmentModel> resultList = new ArrayList<>();
        // The result starts as a copy of the input so that segments without sub-segments keep
        // their position untouched.
        resultList.addAll(segList);
        if (!CommonUtils.isEmptyOrNull(segList)) {
            //已替换的分段使结果列表产生的位置偏移
            int offset = 0;
            for (int i = 0; i < segList.size(); i++) {
                TrainPalSegmentModel segment = segList.get(i);
                List<TrainPalSegmentModel> trainPalSegmentModelList = segment.getSubSegmentInfoList();
                if (!CommonUtils.isEmptyOrNull(trainPalSegmentModelList)) {
                    // Removal is by object equality, after which the sub-segments are inserted
                    // starting at the removed segment's shifted position i + offset.
                    resultList.remove(segment);
                    if (!CommonUtils.isEmptyOrNull(trainPalSegmentModelList)) {
                        for (int j = 0; j < trainPalSegmentModelList.size(); j++) {
                            resultList.add(i + offset + j, trainPalSegmentModelList.get(j));
                        }
                        offset += trainPalSegmentModelList.size() - 1;
                    }
                }
            }
        }
        return resultList;
    }

    private void setInitModels() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 12) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Cleared before refilling so that repeated loads do not append to old lists.
        callingPointsList.clear();
        for (int i = 0; i < segmentList.size(); i++) {
            TrainPalSegmentModel segment = segmentList.get(i);

            // Null segments get no entry in callingPointsList or the expand map.
            if (segment != null) {
                String originPlatformNumber = "";
                String destinationPlatformNumber = "";
                //分段中的 callingPointList   中的第一个元素 和 最后一个元素
                List<CallingPoinModel> callingPoinModelList = segment.getCallingPointList();
                // Platform numbers for the two end stations come from the first and last calling
                // points; with no calling points both stay as empty strings.
                if (callingPoinModelList != null && callingPoinModelList.size() > 0) {
                    originPlatformNumber = callingPoinModelList.get(0).getPlatformNumber();
                    destinationPlatformNumber = callingPoinModelList.get(callingPoinModelList.size() - 1).getPlatformNumber();
                }

                //必须是两个
                CallingPoinModel callingPoinModelOrigin = new CallingPoinModel();
                CallingPoinModel callingPoinModelDestination = new CallingPoinModel();

                //起点
                callingPoinModelOrigin.setDepartureDateTime(segment.getOriginDepartureDateTime());
                callingPoinModelOrigin.setArrivalDateTime("");
                callingPoinModelOrigin.setPlatformNumber(originPlatformNumber);
                callingPoinModelOrigin.setPlatformNumberDataSource("");
                callingPoinModelOrigin.setSequenceNumber(0);
                callingPoinModelOrigin.setStationName(segment.getDeparture());

                //终点
                callingPoinModelDestination.setDepartureDateTime("");
                callingPoinModelDestination.setArrivalDateTime(segment.getDestinationArrivalDateTime());
                callingPoinModelDestination.setPlatformNumber(destinationPlatformNumber);
                callingPoinModelDestination.setPlatformNumberDataSource("");
                callingPoinModelDestination.setSequenceNumber(0);
                callingPoinModelDestination.setStationName(segment.getArrival());


                List<CallingPoinModel> endpointList = new ArrayList<>();
                endpointList.add(callingPoinModelOrigin);
                endpointList.add(callingPoinModelDestination);

                callingPointsList.add(endpointList);

                // Every row starts collapsed, which matches the two-point list that
                // setVerticalView draws first.
                isExpandStateHashMap.put(i, false);
            }


        }
    }


    private void setVerticalView() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 13) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // Old rows and their stored views are dropped first so that a rebuild does not duplicate
        // rows.
        mLayoutList.removeAllViews();
        viewList.clear();

        //建立视图列表，用做之后的监听
        for (int i = 0; i < segmentList.size(); i++) {
            TrainPalSegmentModel segment = segmentList.get(i);
            View segmentView = View.inflate(mContext, R.layout.eu_item_call_points_expand, null);
            ImageView iv_mode = (ImageView) segmentView.findViewById(R.id.iv_mode);
            TextView tv_mode = (TextView) segmentView.findViewById(R.id.tv_mode);
            TextView tv_mode_description = (TextView) segmentView.findViewById(R.id.tv_mode_description);
            TextView tv_operator = (TextView) segmentView.findViewById(R.id.tv_operator);
            LinearLayout change_layout = (LinearLayout) segmentView.findViewById(R.id.change_layout);
            TextView tv_change_duration = (TextView) segmentView.findViewById(R.id.tv_change_duration);
            TPEUVerticalTimeView verticalTimeView = (TPEUVerticalTimeView) segmentView.findViewById(R.id.verticalTimeView);

            //设置顶部的模式图标，运营商，和change点
            if (segment != null) {
                // The last segment has no following leg, so its change section is hidden.
                if (i == segmentList.size() - 1) {//最后一段
                    change_layout.setVisibility(View.GONE);
                } else {
                    TrainPalSegmentModel temp = segmentList.get(i + 1);
                    change_layout.setVisibility(View.VISIBLE);
                    String start = segment.getDestinationArrivalDateTime();
                    String end = temp.getOriginDepartureDateTime();
                    // Change time is the next segment's departure minus this segment's arrival, in
                    // milliseconds. Example: arrival 10:00 and next departure 10:12 give 720000
                    // ms, above 300000, so the duration text is shown; a gap of exactly 5 minutes
                    // or less shows the short-change text instead.
                    long difference = DateUtil.getMillTimesByData(end) - DateUtil.getMillTimesByData(start);
                    if (difference > 300000) {//5分钟
                        tv_change_duration.setText(DateUtil.getDurationStr(start, end));
                    } else {
                        tv_change_duration.setText(TPI18nUtil.getString(R.string.key_train_change_short));
                    }
                }

                setMode(iv_mode, tv_mode, tv_mode_description, segment.getMode());

                //运营商
                if (!StringUtil.emptyOrNull(segment.getOperatorCompany())) {
                    tv_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(segment.getOperatorCompany());
                } else {
                    tv_operator.setVisibility(View.GONE);
                }

            }

            //设置开头结尾的图标
            boolean train = "TRAIN".equalsIgnoreCase(segment.getMode());

            //设置是中间点的纵向视图
            List<CallingPoinModel> list = CommonUtils.getNotNullList(segment.getCallingPointList());


            List<CallingPoinModel> midList = callingPointsList.get(i);

            // Each row first draws its collapsed two-point list with isExpand true, which sets
            // isDown on the time view; the expanded state passes false, which sets isUp.
            setExpand(verticalTimeView, midList, true, train, false, list.size() > 0);

            viewList.add(segmentView);

            //添加到布局中
            mLayoutList.addView(segmentView);
        }

        // Second pass: viewList, segmentList and callingPointsList share indexes, so position j
        // links each row to its own segment and collapsed list.
        for (int j = 0; j < viewList.size(); j++) {
            TrainPalSegmentModel segment = segmentList.get(j);
            boolean train = "TRAIN".equalsIgnoreCase(segment.getMode());

            View segmentView = viewList.get(j);
            TPEUVerticalTimeView verticalTimeView = (TPEUVerticalTimeView) segmentView.findViewById(R.id.verticalTimeView);

            //点击事件
            final int index = j;
            final TPEUVerticalTimeView timeView = verticalTimeView;

            viewList.get(j).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("523637b01b8b45a40a300f7a79290b3f", 1) != null) {
                            ASMUtils.getInterface("523637b01b8b45a40a300f7a79290b3f", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // Taps that come too quickly after the last one are ignored, so a double
                        // tap does not toggle twice.
                        if (PubFun.isFastDoubleClick()) {
                            return;
                        }

                        // Reads the stored state for this row; the branch below flips it and
                        // redraws the matching list.
                        boolean isExpand = isExpandStateHashMap.get(index);

                        if (isExpand) {//当从true到false，由true收起点击事件为false
                            // Collapsing: the flag is set to false and the time view is redrawn
                            // with the two-point list from callingPointsList.
                            isExpandStateHashMap.put(index, !isExpand);

                            List<CallingPoinModel> list = segment.getCallingPointList();
                            if (list != null && list.size() > 0) {
                                // A redraw happens only when the segment has calling points;
                                // otherwise the flag still flips but the row keeps its current
                                // drawing.
                                setExpand(timeView, callingPointsList.get(index), true, train, false, list.size() > 0);
                            }
                        } else {//展开点击事件
                            // Expanding: the flag is set to true and the row is redrawn with every
                            // calling point of the segment.
                            isExpandStateHashMap.put(index, !isExpand);

                            List<CallingPoinModel> list = segment.getCallingPointList();
                            if (list != null && list.size() > 0) {
                                setExpand(timeView, list, false, train, false, list.size() > 0);
                            }
                        }
                    }
                });


        }
    }

    /**
     * 中间视图的控制   展开收起
     *
     * @param timeView
     * @param list
     * @param isExpand 是否展开
     * @param train    展开时前后视图显示不同
     */
    private void setExpand(TPEUVerticalTimeView timeView, List<CallingPoinModel> list, boolean isExpand, boolean train, boolean isShowOnTime, boolean isShowArr) {
        // The four booleans are passed on as Byte values 1 or 0 when the call is forwarded.
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 14) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 14).accessFunc(14, new Object[]{timeView, list, new Byte(isExpand ? (byte) 1 : (byte) 0), new Byte(train ? (byte) 1 : (byte) 0), new Byte(isShowOnTime ? (byte) 1 : (byte) 0), new Byte(isShowArr ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The view height is worked out from the number of stations before the stations are set,
        // so the row grows or shrinks with each toggle.
        float height = getTimeTableLength(list, train);
        timeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height));
        timeView.setstationModels(list);
        // isDown and isUp are always opposite, both driven by the isExpand argument.
        timeView.setIsDown(isExpand);
        timeView.setIsUp(!isExpand);
        timeView.setIsTrain(train);
        timeView.setIsArrVisiablity(isShowArr);
        timeView.setIsOnTimeVisiablity(isShowOnTime);
    }

    /**
     * Fills the mode icon, mode title and optional description from the segment's mode string,
     * compared case-insensitively.
     */
    private void setMode(ImageView iv_mode, TextView tv_mode, TextView tv_mode_description, String mode_str) {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 15) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 15).accessFunc(15, new Object[]{iv_mode, tv_mode, tv_mode_description, mode_str}, this);
            return;
        }
        String information = "";
        String description = "";
        // The string is normalized before matching; any value that matches no branch below falls
        // through to the unknown text and icon.
        mode_str = CommonUtils.getNotNullString(mode_str);
        if (mode_str.equalsIgnoreCase("TRAIN")) {
            information = TPI18nUtil.getString(R.string.key_train_train_high_case);
            iv_mode.setImageResource(R.drawable.icon_train);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode_str.equalsIgnoreCase("FLIGHT")) {
            information = TPI18nUtil.getString(R.string.key_train_app_com_filght);
            iv_mode.setImageResource(R.drawable.icon_flight);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode_str.equalsIgnoreCase("WALK")) {
            information = TPI18nUtil.getString(R.string.key_train_walk);
            iv_mode.setImageResource(R.drawable.icon_walk);
            tv_mode_description.setVisibility(View.GONE);
        } else if (mode_str.equalsIgnoreCase("FERRY") ||//渡轮FERRY
                mode_str.equalsIgnoreCase("SHIP") ||//船SHIP
                mode_str.equalsIgnoreCase("HOVERCRAF")) {//气垫船HOVERCRAF：
            iv_mode.setImageResource(R.drawable.icon_ship);
            tv_mode_description.setVisibility(View.GONE);
            if (mode_str.equalsIgnoreCase("FERRY")) {
                information = TPI18nUtil.getString(R.string.key_train_app_com_ferry);
            } else if (mode_str.equalsIgnoreCase("SHIP")) {
                information = TPI18nUtil.getString(R.string.key_train_ship);
            } else if (mode_str.equalsIgnoreCase("HOVERCRAF")) {
                information = TPI18nUtil.getString(R.string.key_train_app_com_hovercraft);
            }
        } else if (mode_str.equalsIgnoreCase("BUS") ||
                mode_str.equalsIgnoreCase("COACH")) {
            iv_mode.setImageResource(R.drawable.icon_bus);
            tv_mode_description.setVisibility(View.VISIBLE);
            if (mode_str.equalsIgnoreCase("BUS")) {
                information = TPI18nUtil.getString(R.string.key_train_app_com_Bus);
                description = TPI18nUtil.getString(R.string.key_train_calling_bus);
            } else if (mode_str.equalsIgnoreCase("COACH")) {
                information = TPI18nUtil.getString(R.string.key_train_app_com_coach);
                description = TPI18nUtil.getString(R.string.key_train_calling_coach);
            }
            tv_mode_description.setText(description);
        } else if (mode_str.equalsIgnoreCase("UNDERGROUND") ||
                mode_str.equalsIgnoreCase("TUBE") ||
                mode_str.equalsIgnoreCase("METRO")) {
            iv_mode.setImageResource(R.drawable.icon_underground);
            tv_mode_description.setVisibility(View.VISIBLE);
            if (mode_str.equalsIgnoreCase("UNDERGROUND")) {
                information = TPI18nUtil.getString(R.string.key_train_underground_advance);
                description = TPI18nUtil.getString(R.string.key_train_calling_underground);
            } else if (mode_str.equalsIgnoreCase("TUBE")) {
                information = TPI18nUtil.getString(R.string.key_train_tube_advance);
                description = TPI18nUtil.getString(R.string.key_train_calling_tube);
            } else if (mode_str.equalsIgnoreCase("METRO")) {
                information = TPI18nUtil.getString(R.string.key_train_app_com_metro);
                description = TPI18nUtil.getString(R.string.key_train_calling_metro);
            }
            tv_mode_description.setText(description);
        } else if (mode_str.equalsIgnoreCase("TRANSFER")) {
            information = TPI18nUtil.getString(R.string.key_train_transfer_advance);
            iv_mode.setImageResource(R.drawable.icon_train);
            tv_mode_description.setVisibility(View.GONE);
        } else {
            information = TPI18nUtil.getString(R.string.key_train_unknown);
            iv_mode.setImageResource(R.drawable.icon_unknown);
            tv_mode_description.setVisibility(View.GONE);
        }
        tv_mode.setText(information);
    }


    /**
     * 我们根据站号和时间段的数量
     * 结合他们之间具体的行驶情况计算他们之间的间距宽度
     *
     * @return
     */
    private float getTimeTableLength(List<CallingPoinModel> stationModels, boolean train) {
        // Height is the station count times the per-station margin, plus a fixed top margin, plus
        // the station count times the blue point bitmap's width.
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 16) != null) {
            return (float) ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 16).accessFunc(16, new Object[]{stationModels, new Byte(train ? (byte) 1 : (byte) 0)}, this);
        }
        float height = 0;
        // The point bitmap is decoded on each call only to read its size.
        Bitmap mapBlue = BitmapFactory.decodeResource(getResources(), R.drawable.point_blue);
        int mapMarginTop = (int) getResources().getDimension(R.dimen.common_20);
        int stationMarginMax = 0;//边距高度最大的一个
        // Train rows use the larger per-station margin (common_45) and all other modes the smaller
        // one (common_25).
        if (train) {
            stationMarginMax = (int) getResources().getDimension(R.dimen.common_45);
        } else {
            stationMarginMax = (int) getResources().getDimension(R.dimen.common_25);
        }
        // Example: 2 stations on a train row, with common_45 at 45 px, common_20 at 20 px and a
        // bitmap 30 px wide, give 2×45 + 20 + 2×30 = 170 px.
        float mapBitmapHeight = mapBlue.getWidth();
        for (int i = 0; i < stationModels.size(); i++) {
            height += stationMarginMax;
        }
        // An empty list gives only the top margin, so a row with no stations still keeps that
        // height.
        height += mapMarginTop + stationModels.size() * mapBitmapHeight;
        return height;
    }

    /**
     * 设置加载状态——正在加载页面
     */
    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 17) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 17).accessFunc(17, new Object[]{msg}, this);
            return;
        }
        /******************************将页面替换成合适的页面，可以是loading，也可以是骨架屏*******************************/
        View mLoading = MultipleStatusViewUtils.createCustomLoadingView(msg);
        mMultipleStatusView.showLoading(mLoading, MultipleStatusViewUtils.getLayoutParams());
    }

    /**
     * 设置加载状态——正常content页面
     */
    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 18) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // Reveals the real content; setData calls this before the rows are built.
        mMultipleStatusView.showContent();
    }

    /**
     * 设置加载状态——列表为空页面
     */
    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 19) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 19).accessFunc(19, new Object[]{msg}, this);
            return;
        }
        // The empty view uses the shared empty icon together with the caller's message.
        View mEmpty = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showEmpty(mEmpty, MultipleStatusViewUtils.getLayoutParams());
    }

    /**
     * 设置加载状态——错误页面
     */
    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 20) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 20).accessFunc(20, new Object[]{msg}, this);
            return;
        }
        // The error view reuses the same empty icon; only the message shown differs.
        View mError = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showError(mError, MultipleStatusViewUtils.getLayoutParams());

    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 3) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 4) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 5) != null) {
            ASMUtils.getInterface("0cb850654fff60c958e01a091a9acda7", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
    }
}

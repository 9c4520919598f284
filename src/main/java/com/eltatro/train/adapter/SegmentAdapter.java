/*
 * Turns journey segments into list rows for a live tracker timeline and binds each row's times,
 * platforms, mode icon, colours and expandable stops. The static convertData builds one
 * SegmentItemModel per TrainPalSegmentModel, keeping only the segment-level calling points,
 * working out a past/now/future status from the current time, and writing platform, delay,
 * stop-count and change texts. The adapter then renders those models, reading the
 * TPLocalLiveTrackerParamModel given through setExtraData for the current time, the fallback
 * duration and the data passed on when the all-stops screen is opened. Each method first asks
 * ASMUtils.getInterface for a replacement with its own key and index; when one is returned, the
 * call is forwarded with the arguments and the method's own body is skipped.
 */
package com.eltatro.train.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.SegmentItemModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.buiness.base.TrainSplitTransferInfoModel;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.model.business.split.TrainSplitRealJourneyModeJourneyModel;
import com.eltatro.train.model.local.TPLocalAllStopsParamModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.view.CircleView;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseQuickAdapter over SegmentItemModel rows. Rows are expected to come from convertData, whose
 * status strings, platform texts and stop-count texts this binding relies on.
 */
public class SegmentAdapter extends BaseQuickAdapter<SegmentItemModel, BaseViewHolder> {

    /**
     * Segment and calling-point status values. getSegmentStatus returns only these three, and the
     * colour switch in bindSegmentItem branches on them.
     */
    private static final String PAST = "past";
    private static final String NOW = "now";
    private static final String FUTURE = "future";
    /**
     * Shared by every row and by the click listeners. It must be set through setExtraData before
     * any row binds, because binding reads it without a null check for the current time and, for a
     * single-row list, the duration text.
     */
    private TPLocalLiveTrackerParamModel localLiveTrackerParamModel;
    private boolean isChangeProcess;

    /**
     * Stores the flag and the live tracker parameters. This is not done in the constructor, so it
     * has to be called before the list is shown or refreshed.
     */
    public void setExtraData(boolean isChangeProcess, TPLocalLiveTrackerParamModel model) {
        if (ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 1) != null) {
            ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 1).accessFunc(1, new Object[]{Byte.valueOf(isChangeProcess ? (byte) 1 : (byte) 0), model}, this);
            return;
        }
        this.isChangeProcess = isChangeProcess;
        this.localLiveTrackerParamModel = model;
    }

    /**
     * layoutResId is the row layout, which must contain every view id that bindSegmentItem looks
     * up. data may be null, as the annotation allows.
     */
    public SegmentAdapter(int layoutResId, @Nullable List<SegmentItemModel> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each visible row. All of the work happens in bindSegmentItem,
     * which is kept protected so it can be overridden.
     */
    @Override
    protected void convert(BaseViewHolder helper, SegmentItemModel item) {
        bindSegmentItem(helper, item);
    }

    /**
     * Rebinds every view on each call, setting visibility, text, size and colour explicitly. This
     * matters because recycled holders keep whatever state the previous row left behind. The order
     * is fixed: texts first, then the mode icon and colours, then the status colouring, which may
     * change the current-circle margins set earlier, and finally the listeners that capture the
     * views and colours.
     */
    protected void bindSegmentItem(final BaseViewHolder holder, final SegmentItemModel item) {
        if (ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 2) != null) {
            ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 2).accessFunc(2, new Object[]{holder, item}, this);
            return;
        }
        TextView tvStartTime = (TextView) holder.getView(R.id.tv_start_time);
        TextView tvStartStation = (TextView) holder.getView(R.id.tv_start_station);
        TextView tvStartRealTime = (TextView) holder.getView(R.id.tv_start_real_time);
        TextView tvStartPlatform = (TextView) holder.getView(R.id.tv_start_platform);

        TextView tvEndTime = (TextView) holder.getView(R.id.tv_end_time);
        TextView tvEndStation = (TextView) holder.getView(R.id.tv_end_station);
        TextView tvEndRealTime = (TextView) holder.getView(R.id.tv_end_real_time);
        TextView tvEndPlatform = (TextView) holder.getView(R.id.tv_end_platform);

        ImageView ivTransport = (ImageView) holder.getView(R.id.iv_transport);
        TextView tvTrainTo = (TextView) holder.getView(R.id.tv_train_to);
        TextView tvAllStops = (TextView) holder.getView(R.id.tv_all_stops);
        TextView tvTimeDesc = (TextView) holder.getView(R.id.tv_time_desc);
        TextView tvStopsExpand = (TextView) holder.getView(R.id.tv_stops_expand);
        ImageView ivEndPoint = (ImageView) holder.getView(R.id.iv_end_point);

        ImageView ivChangePoint = (ImageView) holder.getView(R.id.iv_change_point);
        TextView tvChangeDesc = (TextView) holder.getView(R.id.tv_change_desc);

        View viewStartPillarOne = holder.getView(R.id.view_start_pillar_one);
        View viewStartPillarTwo = holder.getView(R.id.view_start_pillar_two);
        View viewStartPillarThree = holder.getView(R.id.view_start_pillar_three);
        View viewEndPillar = holder.getView(R.id.view_end_pillar);
        CircleView viewStartCircle = (CircleView) holder.getView(R.id.view_start_circle);
        CircleView viewEndCircle = (CircleView) holder.getView(R.id.view_end_circle);
        CircleView viewStartCurrentCircle = (CircleView) holder.getView(R.id.view_start_current_circle);
        RecyclerView rvStopsInfo = (RecyclerView) holder.getView(R.id.rv_stops_info);

        // Holds only the segment-level points, filtered in convertData. The first entry is the
        // departure point and the last is the arrival point.
        List<CallingPoinModel> segmentCallingPointList = item.getSegmentCallingPointList();
        //真实颜色值
        int colorPast = mContext.getResources().getColor(R.color.color_live_tracker_past);
        //Pillar透明颜色值
        int colorPastAlpha = mContext.getResources().getColor(R.color.color_live_tracker_past_alpha);

        // Both texts are empty strings when convertData had nothing to say, so the change and stop
        // sections hide.
        boolean hasChangeInfo = !CommonUtils.isEmptyOrNull(item.getChangeInfo());
        boolean hasStopInfo = !CommonUtils.isEmptyOrNull(item.getStopInfo());
        // The status text comes from CallingPointAdapter.getPointStatusInfo and is matched without
        // regard to case. When it matches, a localised on-time hint is shown in place of the raw
        // text.
        boolean isDepartureOnTime = "On time".equalsIgnoreCase(item.getDepartureStatus());
        boolean isArrivalOnTime = "On time".equalsIgnoreCase(item.getArrivalStatus());

        //上方基本信息
        tvStartTime.setText(item.getDepartureTime());
        tvStartStation.setText(item.getDepartureStation());
        tvStartRealTime.setText(isDepartureOnTime ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : item.getDepartureStatus());
        tvStartPlatform.setText(item.getDeparturePlatform());

        tvEndTime.setText(item.getArrivalTime());
        tvEndStation.setText(item.getArrivalStation());
        tvEndRealTime.setText(isArrivalOnTime ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : item.getArrivalStatus());
        tvEndPlatform.setText(item.getArrivalPlatform());

        // Joins the duration and the operator with a middle dot. For TUBE rows this text gets an
        // extra line placed in front of it below.
        String infoStr = CommonUtils.getSymbolConcatString(" · ", item.getDuration(), item.getOperatorCompany());

        //只有一段且无Duration时取外部传入的时长
        if (CommonUtils.isEmptyOrNull(item.getDuration()) && getItemCount() == 1) {
            // Uses the text before the first comma. For example, "2h 5m,1 change" becomes "2h 5m".
            // A null duration text becomes an empty string.
            String durationText = localLiveTrackerParamModel.getDurationText();
            infoStr = CommonUtils.getSymbolConcatString(" · ", durationText != null ? durationText.split(",")[0] : "", item.getOperatorCompany());
        }

        String mode = "";
        boolean isTube = false;
        if (!CommonUtils.isEmptyOrNull(item.getTrafficMode())) {//后文颜色值有用,要大写
            // The mode is upper-cased because the icon and colour switch further down matches
            // upper-case labels only.
            mode = item.getTrafficMode().toUpperCase();
            if (mode.equalsIgnoreCase("TRAIN")) {
                tvTrainTo.setText(TPI18nUtil.getString(R.string.key_train_xliff_train_to_1s, item.getDestinationInstants()));
                tvTimeDesc.setText(infoStr);

                holder.setGone(R.id.iv_end_point, true);
                float endStationTextSize = mContext.getResources().getDimension(R.dimen.common_12);
                tvEndPlatform.setTextSize(TypedValue.COMPLEX_UNIT_PX, endStationTextSize);
            } else {
                // The mode string is known to be non-empty here, so substring(0, 1) is valid. It
                // is shown with only the first letter capitalised, so "BUS" becomes "Bus".
                tvTrainTo.setText(mode.substring(0, 1) + mode.substring(1).toLowerCase());
                if (mode.equalsIgnoreCase("TUBE")) {
                    isTube = true;
                    // Puts a localised "take tube" line above the duration and operator text. The
                    // same isTube flag later picks taller pillar heights to make room for the
                    // extra line.
                    infoStr = TPI18nUtil.getString(R.string.key_train_xliff_take_mode_with_1s, mode.toLowerCase()) + "\n" + infoStr;
                }
                tvTimeDesc.setText(infoStr);

                holder.setGone(R.id.iv_end_point, false);
                // convertData leaves the arrival platform empty for walk segments and for segments
                // without calling points. In that case the platform view shrinks to a small size
                // so it takes almost no vertical space.
                if (CommonUtils.isEmptyOrNull(item.getArrivalPlatform())) {
                    float endStationTextSize = mContext.getResources().getDimension(R.dimen.common_4);
                    tvEndPlatform.setTextSize(TypedValue.COMPLEX_UNIT_PX, endStationTextSize);
                } else {
                    float endStationTextSize = mContext.getResources().getDimension(R.dimen.common_12);
                    tvEndPlatform.setTextSize(TypedValue.COMPLEX_UNIT_PX, endStationTextSize);
                }
            }
        }

        //中间信息 change点
        ivEndPoint.setVisibility(hasChangeInfo ? View.VISIBLE : View.GONE);
        ivChangePoint.setVisibility(hasChangeInfo ? View.VISIBLE : View.GONE);
        tvChangeDesc.setVisibility(hasChangeInfo ? View.VISIBLE : View.GONE);
        // The end-point and change icons appear only for rows that have change text. convertData
        // gives every segment except the last one some change text.
        tvChangeDesc.setText(item.getChangeInfo());

        //中间信息 Stop展开
        tvAllStops.setVisibility(View.GONE);
        rvStopsInfo.setVisibility(View.GONE);
        tvStopsExpand.setText(item.getStopInfo());
        tvStopsExpand.setVisibility(hasStopInfo ? View.VISIBLE : View.GONE);
        viewStartPillarThree.setVisibility(hasStopInfo ? View.VISIBLE : View.GONE);//展开 text和Pillar三

        //动态调整复数Pillar高度
        int startPillarOneHeight;
        int startPillarTwoHeight;
        // Picks the pillar heights from whether the row is TUBE and whether it has stop info. For
        // example, a tube row with stops uses common_80 and common_28, while a plain row uses
        // common_52 and common_44.
        if (isTube && hasStopInfo) {
            startPillarOneHeight = (int) mContext.getResources().getDimension(R.dimen.common_80);
            startPillarTwoHeight = (int) mContext.getResources().getDimension(R.dimen.common_28);
        } else if (isTube) {
            startPillarOneHeight = (int) mContext.getResources().getDimension(R.dimen.common_60);
            startPillarTwoHeight = (int) mContext.getResources().getDimension(R.dimen.common_44);
        } else if (hasStopInfo) {
            startPillarOneHeight = (int) mContext.getResources().getDimension(R.dimen.common_72);
            startPillarTwoHeight = (int) mContext.getResources().getDimension(R.dimen.common_20);
        } else {
            startPillarOneHeight = (int) mContext.getResources().getDimension(R.dimen.common_52);
            startPillarTwoHeight = (int) mContext.getResources().getDimension(R.dimen.common_44);
        }
        viewStartPillarOne.getLayoutParams().height = startPillarOneHeight;
        viewStartPillarOne.requestLayout();
        viewStartPillarTwo.getLayoutParams().height = startPillarTwoHeight;
        viewStartPillarTwo.requestLayout();
        RelativeLayout.LayoutParams currentCircleParams = (RelativeLayout.LayoutParams) viewStartCurrentCircle.getLayoutParams();
        // The current-position circle sits at the bottom of the first pillar segment, because its
        // top margin equals that segment's height. A NOW row whose first point was just reached
        // moves it back to the top.
        currentCircleParams.setMargins((int) mContext.getResources().getDimension(R.dimen.common_10_negative), startPillarOneHeight, 0, 0);
        //根据传进来的Mode替换图片和获取颜色值
        int colorPrimary;
        int colorPrimaryAlpha;
        // Chooses the icon, the solid colour and the faded colour from the upper-cased mode. An
        // empty mode, TRANSFER, and any label not listed here all fall to the transfer look.
        switch (mode) {
            case "SHIP":
            case "HOVERCRAF":
            case "FERRY":
                ivTransport.setImageResource(R.drawable.ic_svg_ship);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_ship);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_ship_alpha);
                break;
            case "FLIGHT":
                ivTransport.setImageResource(R.drawable.ic_svg_flight);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_flight);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_flight_alpha);
                break;
            case "TRAM":
            case "TRAMLINK":
                ivTransport.setImageResource(R.drawable.ic_svg_tram);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_tram);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_tram_alpha);
                break;
            case "METRO":
            case "TUBE":
            case "UNDERGROUND":
                ivTransport.setImageResource(R.drawable.ic_svg_tube);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_tube);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_tube_alpha);
                break;
            case "BUS":
            case "COACH":
                ivTransport.setImageResource(R.drawable.ic_svg_bus);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_bus);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_bus_alpha);
                break;
            case "WALK":
                ivTransport.setImageResource(R.drawable.ic_svg_walk);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_walk);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_walk_alpha);
                break;
            case "TRAIN":
                ivTransport.setImageResource(R.drawable.ic_svg_train);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_train);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_train_alpha);
                break;
            case "TAXI":
                ivTransport.setImageResource(R.drawable.ic_svg_taxi);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_taxi);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_taxi_alpha);
                break;
            case "TRANSFER":
            default:
                ivTransport.setImageResource(R.drawable.ic_svg_transfer);
                colorPrimary = mContext.getResources().getColor(R.color.color_live_tracker_transfer);
                colorPrimaryAlpha = mContext.getResources().getColor(R.color.color_live_tracker_transfer_alpha);
                break;
        }

        // Draws the mode label as a rounded chip in the mode's colour. The change text gets a
        // light grey rounded background.
        RoundViewHelper.setRoundColorText(tvTrainTo, mContext.getResources().getDimension(R.dimen.common_2), colorPrimary);
        RoundViewHelper.setRoundTextView(tvChangeDesc, mContext.getResources().getDimension(R.dimen.common_4), R.color.color_light_gray);

        // Ends up true only for a NOW row that shows the current-position circle. The stop-list
        // listeners read it to decide whether that circle should come back.
        boolean isJustReach = false;
        //颜色处理
        switch (item.getSegmentStatus()) {
            case FUTURE:
                tvStartRealTime.setTextColor(mContext.getResources().getColor(isDepartureOnTime ? R.color.color_fourth_text : R.color.common_red));
                tvEndRealTime.setTextColor(mContext.getResources().getColor(isArrivalOnTime ? R.color.color_fourth_text : R.color.common_red));
                viewStartPillarOne.setBackgroundColor(colorPrimaryAlpha);
                viewStartPillarTwo.setBackgroundColor(colorPrimaryAlpha);
                viewStartPillarThree.setBackgroundColor(colorPrimaryAlpha);
                viewEndPillar.setBackgroundColor(colorPrimaryAlpha);
                viewStartCircle.setColor(colorPrimary);
                viewEndCircle.setColor(colorPrimary);
                viewStartCurrentCircle.setVisibility(View.GONE);
                break;
            case NOW:
                tvStartRealTime.setTextColor(mContext.getResources().getColor(R.color.color_fourth_text));
                tvEndRealTime.setTextColor(mContext.getResources().getColor(isArrivalOnTime ? R.color.color_fourth_text : R.color.common_red));
                viewStartPillarOne.setBackgroundColor(colorPastAlpha);
                viewStartPillarTwo.setBackgroundColor(colorPrimaryAlpha);
                viewStartPillarThree.setBackgroundColor(colorPrimaryAlpha);
                viewEndPillar.setBackgroundColor(colorPrimaryAlpha);
                viewStartCircle.setColor(colorPast);
                viewEndCircle.setColor(colorPrimary);

                viewStartCurrentCircle.setColor(colorPrimary);
                viewStartCurrentCircle.setOutsideColor(colorPrimary);
                viewStartCurrentCircle.setOutsideAlpha(51);
                // The circle is shown only when the first segment point has live info. If that
                // point was also just reached by the current time, pillar one and the start circle
                // go back to the mode colours and the circle moves up to a top margin of common_1.
                if (segmentCallingPointList != null && segmentCallingPointList.size() > 0 && AllCallingPointAdapter.hasLiveInfo(segmentCallingPointList.get(0))) {
                    viewStartCurrentCircle.setVisibility(View.VISIBLE);
                    if (AllCallingPointAdapter.isJustReach(segmentCallingPointList.get(0), localLiveTrackerParamModel.getCurrentTimeMills())) {
                        viewStartPillarOne.setBackgroundColor(colorPrimaryAlpha);
                        viewStartCircle.setColor(colorPrimary);
                        currentCircleParams.setMargins((int) mContext.getResources().getDimension(R.dimen.common_10_negative), (int) mContext.getResources().getDimension(R.dimen.common_1), 0, 0);
                    }
                    isJustReach = true;
                } else {
                    viewStartCurrentCircle.setVisibility(View.GONE);
                }
                break;
            case PAST:
                tvStartRealTime.setTextColor(mContext.getResources().getColor(R.color.color_fourth_text));
                tvEndRealTime.setTextColor(mContext.getResources().getColor(R.color.color_fourth_text));
                viewStartPillarOne.setBackgroundColor(colorPastAlpha);
                viewStartPillarTwo.setBackgroundColor(colorPastAlpha);
                viewStartPillarThree.setBackgroundColor(colorPastAlpha);
                viewEndPillar.setBackgroundColor(colorPastAlpha);
                viewStartCircle.setColor(colorPast);
                viewEndCircle.setColor(colorPast);

                viewStartCurrentCircle.setVisibility(View.GONE);
                break;
        }
        // A final copy so the click listeners below can read the value.
        final boolean showCurrentCircle = isJustReach;

        //RV
        if (hasStopInfo) {
            LinearLayoutManager callingPointManager = new LinearLayoutManager(mContext);
            callingPointManager.setOrientation(RecyclerView.VERTICAL);
            rvStopsInfo.setLayoutManager(callingPointManager);
            // The list is copied so that removing the departure and arrival points does not change
            // the item's own list. The last entry is removed before the first so that the index
            // computed from size still points at the arrival.
            List<CallingPoinModel> stopList = new ArrayList<>(segmentCallingPointList);
            stopList.remove(stopList.size() - 1);
            stopList.remove(0);
            CallingPointAdapter callingPointAdapter = new CallingPointAdapter(R.layout.item_segment_point_list, stopList);
            // The full segment list is passed along with the trimmed one. This lets
            // CallingPointAdapter compare each stop against its neighbours, including the end
            // points.
            callingPointAdapter.setExtraData(mode, segmentCallingPointList, localLiveTrackerParamModel.getCurrentTimeMills());
            // Tapping any stop collapses the list back to the "N stops" text. It restores pillar
            // two to the past or mode colour and shows the current-position circle again only for
            // a NOW row that showed it originally.
            callingPointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ASMUtils.getInterface("387503a686e9774be30ef46c2a57ff6f", 1) != null) {
                        ASMUtils.getInterface("387503a686e9774be30ef46c2a57ff6f", 1).accessFunc(1, new Object[]{adapter, view, position}, this);
                        return;
                    }
                    viewStartPillarThree.setVisibility(View.VISIBLE);
                    tvStopsExpand.setVisibility(View.VISIBLE);
                    rvStopsInfo.setVisibility(View.GONE);
                    //pillarTwo 隐藏正在前进圆圈
                    boolean isPast = PAST.equals(item.getSegmentStatus());
                    viewStartPillarTwo.setBackgroundColor(isPast ? colorPastAlpha : colorPrimaryAlpha);
                    holder.setGone(R.id.view_start_current_circle, (showCurrentCircle && NOW.equals(item.getSegmentStatus()) ? true : false));
                }
            });
            rvStopsInfo.setAdapter(callingPointAdapter);
            callingPointAdapter.notifyDataSetChanged();
        }


        //点击查看所有站
        TextView trainToView = tvTrainTo;
        TextView timeDescView = tvTimeDesc;
        // Opens the all-stops screen. The mode and duration are read from the text already shown,
        // so they include any tube prefix and fallback duration. The screen also gets the full
        // calling-point list, the row position and the segment id.
        tvAllStops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("2bf51d278d4d902462bf62d393e37de2", 1) != null) {
                    ASMUtils.getInterface("2bf51d278d4d902462bf62d393e37de2", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                TPLocalAllStopsParamModel localAllStopsParamModel = new TPLocalAllStopsParamModel();

                localAllStopsParamModel.setModeText(trainToView.getText().toString());
                localAllStopsParamModel.setDurationText(timeDescView.getText().toString());
                localAllStopsParamModel.setCallingPointList(item.getAllCallingPointList());
                localAllStopsParamModel.setAdapterPosition(holder.getAdapterPosition());
                localAllStopsParamModel.setSegmentID(item.getSegmentID());
                localAllStopsParamModel.setEnterType(localLiveTrackerParamModel.getEnterType());
                localAllStopsParamModel.setCurrentTimeMills(localLiveTrackerParamModel.getCurrentTimeMills());

                // Copies the request data that belongs to each entry type. Type 3 copies the data
                // type and the search request, types 4 and 5 copy the split stop request, and type
                // 6 copies the data type and the order id and type. Any other type adds nothing.
                switch (localLiveTrackerParamModel.getEnterType()) {
                    case 3:
                        localAllStopsParamModel.setDataType(localLiveTrackerParamModel.getDataType());
                        localAllStopsParamModel.setSearchDetailRequestModel(localLiveTrackerParamModel.getSearchDetailRequestModel());
                        break;
                    case 4:
                    case 5:
                        localAllStopsParamModel.setTrainPalSplitStopInfoRequestModel(localLiveTrackerParamModel.getTrainPalSplitStopInfoRequestModel());
                        break;
                    case 6:
                        localAllStopsParamModel.setDataType(localLiveTrackerParamModel.getDataType());
                        localAllStopsParamModel.setOrderID(localLiveTrackerParamModel.getOrderID());
                        localAllStopsParamModel.setOrderType(localLiveTrackerParamModel.getOrderType());
                        break;
                    default:
                        break;
                }

                RouterHelper.gotoAllStops(mContext, localAllStopsParamModel);
            }
        });

        //点击stopsExpand 隐藏箭头
        TextView stopsExpandView = tvStopsExpand;
        RecyclerView stopsInfoView = rvStopsInfo;
        List<CallingPoinModel> callingPointsList = segmentCallingPointList;
        // Expanding swaps the "N stops" text and pillar three for the stop list. Pillar two and
        // the current circle then reflect the status of the first leg, from the departure point to
        // the first intermediate stop.
        stopsExpandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("0853a96430063ef1095de49825eb522c", 1) != null) {
                    ASMUtils.getInterface("0853a96430063ef1095de49825eb522c", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                viewStartPillarThree.setVisibility(View.GONE);
                stopsExpandView.setVisibility(View.GONE);
                stopsInfoView.setVisibility(View.VISIBLE);
                //pillarTwo 开始正在前进圆圈
                boolean isPast = PAST.equals(AllCallingPointAdapter.getCallingPointStatus(callingPointsList.get(0), callingPointsList.get(1), localLiveTrackerParamModel.getCurrentTimeMills()));
                viewStartPillarTwo.setBackgroundColor(isPast ? colorPastAlpha : colorPrimaryAlpha);
                boolean isNow = NOW.equals(AllCallingPointAdapter.getCallingPointStatus(callingPointsList.get(0), callingPointsList.get(1), localLiveTrackerParamModel.getCurrentTimeMills()));
                holder.setGone(R.id.view_start_current_circle, (isNow && showCurrentCircle ? true : false));
            }
        });

    }

    /**
     * Builds display rows in the same order as list, with one row per segment. list must not be
     * null. currentTimeMills decides each row's status. journeyModel is optional: when it is null,
     * change texts are computed from the gap in the timetable instead.
     */
    public static List<SegmentItemModel> convertData(List<TrainPalSegmentModel> list, long currentTimeMills, TrainSplitRealJourneyModeJourneyModel journeyModel) {
        if (ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 3) != null) {
            return (List<SegmentItemModel>) ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 3).accessFunc(3, new Object[]{list, currentTimeMills, journeyModel}, null);
        }
        List<SegmentItemModel> models = new ArrayList<>();
        // The index is needed so the loop can tell the last segment, which gets no change text,
        // and can look ahead to the next segment for the connection gap.
        for (int i = 0; i < list.size(); i++) {
            TrainPalSegmentModel item = list.get(i);
            List<CallingPoinModel> callingPointList = item.getCallingPointList();
            List<CallingPoinModel> segmentCallingPointList = new ArrayList<>();
            // Only points flagged as segment points are kept, in their original order. A null list
            // leaves this list empty, and then the row gets no platforms, statuses or stop count.
            if (callingPointList != null) {
                //取出Segment级别的Calling Point
                for (CallingPoinModel point : callingPointList) {
                    if (point.getSegmentPoint()) {
                        segmentCallingPointList.add(point);
                    }
                }
            }
            // Every text defaults to empty, which the binding treats as absent and hides.
            String departureStatus = "", arrivalStatus = "", deptPlatform = "", arriPlatform = "", stopsInfo = "", changeInfo = "";

            String destinationInstants = item.getDestinationInstants();

            // The status is worked out before the texts, because it chooses which time kind each
            // end point reports.
            String status = getSegmentStatus(item, segmentCallingPointList, currentTimeMills);
            // Walk segments, like segments without points, keep empty platform and status texts.
            if (segmentCallingPointList.size() > 0 && (!"WALK".equalsIgnoreCase(item.getMode()))) {//Walk不取始末站信息
                // Counts the stops between the two ends. For example, 5 segment points give "3 "
                // plus the localised stops word, while 1 or 2 points give an empty string.
                stopsInfo = segmentCallingPointList.size() - 2 > 0 ? segmentCallingPointList.size() - 2 + " " + TPI18nUtil.getString(R.string.key_train_stops) : "";
                CallingPoinModel firstSegmentPoint = segmentCallingPointList.get(0);
                CallingPoinModel lastSegmentPoint = segmentCallingPointList.get(segmentCallingPointList.size() - 1);
                // Shows a dash after the localised platform label when a point has no platform
                // number.
                deptPlatform = TPI18nUtil.getString(R.string.key_train_platform) + (CommonUtils.isEmptyOrNull(firstSegmentPoint.getPlatformNumber()) ? "-" : firstSegmentPoint.getPlatformNumber());
                arriPlatform = TPI18nUtil.getString(R.string.key_train_platform) + (CommonUtils.isEmptyOrNull(lastSegmentPoint.getPlatformNumber()) ? "-" : lastSegmentPoint.getPlatformNumber());

                // PAST and NOW ask for the departure time of the first point. FUTURE asks for its
                // arrival time. The last point always reports its "last arrived" info.
                switch (status) {
                    case PAST:
                        departureStatus = CallingPointAdapter.getPointStatusInfo(firstSegmentPoint, "departure");
                        arrivalStatus = CallingPointAdapter.getPointStatusInfo(lastSegmentPoint, "last arrived");
                        break;
                    case NOW:
                        departureStatus = CallingPointAdapter.getPointStatusInfo(firstSegmentPoint, "departure");
                        arrivalStatus = CallingPointAdapter.getPointStatusInfo(lastSegmentPoint, "last arrived");
                        break;
                    case FUTURE:
                        departureStatus = CallingPointAdapter.getPointStatusInfo(firstSegmentPoint, "arrival");
                        arrivalStatus = CallingPointAdapter.getPointStatusInfo(lastSegmentPoint, "last arrived");
                        break;
                }
            }

            //change
            if (i != list.size() - 1) {//最后一个段落没有换乘信息
                // The loop does not break, so if several journeys match this arrival station, the
                // last match supplies the transfer info.
                TrainSplitTransferInfoModel transferStationInfo = null;
                if (journeyModel != null && journeyModel.getRealJourneyModeModels() != null) {
                    List<TrainPalJourneysModel> realJourneyModeModels = journeyModel.getRealJourneyModeModels();
                    for (int j = 0; j < realJourneyModeModels.size(); j++) {
                        TrainPalJourneysModel trainPalJourneysModel = realJourneyModeModels.get(j);
                        if (trainPalJourneysModel.getDestination().equals(item.getArrival()))//找到match的Destination
                            transferStationInfo = trainPalJourneysModel.getTransferStationInfo();
                    }
                }

                // With no transfer info available, the text is based on the timetable gap to the
                // next segment's departure. For example, 10:00 to 10:12 gives 720000 ms, which is
                // over 5 minutes, so the text is the duration plus the localised change word. A
                // zero gap on the same train id means no change is needed. Any other gap,
                // including a negative one, is reported as a short change.
                if (transferStationInfo == null) {//两个Item之间时间差
                    TrainPalSegmentModel followItem = list.get(i + 1);
                    String arriDateTime = item.getDestinationArrivalDateTime();
                    String deptDateTime = followItem.getOriginDepartureDateTime();
                    long changeInterval = DateUtil.getUKMillTimesByData(deptDateTime) - DateUtil.getUKMillTimesByData(arriDateTime);
                    changeInfo = changeInterval > 5 * 60 * 1000 ?
                            //Change: x min
                            DateUtil.getDurationStr(arriDateTime, deptDateTime) + " " +
                                    TPI18nUtil.getString(R.string.key_train_space_change)
                            : changeInterval == 0 && item.getTrainID().equalsIgnoreCase(followItem.getTrainID()) ?
                            //相同车次不需换乘
                            TPI18nUtil.getString(R.string.key_train_no_need_to_change) : TPI18nUtil.getString(R.string.key_train_short_change);
                } else {//后台返回
                    String destination = item.getArrival();
                    // Transfer type 1 uses the summary on its own and otherwise says no change is
                    // needed. Types 2 and 3 add "at" and the arrival station to the summary. When
                    // the summary is missing, and for every other type, a localised "change at"
                    // plus the station is used.
                    if (1 == transferStationInfo.getTransferType()) {
                        String transferSummary = transferStationInfo.getTransferSummary();
                        changeInfo = !CommonUtils.isEmptyOrNull(transferSummary) ? transferSummary :
                                TPI18nUtil.getString(R.string.key_train_no_need_to_change);
                    } else if (2 == transferStationInfo.getTransferType()) {
                        String transferSummary = transferStationInfo.getTransferSummary();
                        changeInfo = !CommonUtils.isEmptyOrNull(transferSummary) ? transferSummary + " " +
                                TPI18nUtil.getString(R.string.key_train_app_com_at) + " " + destination :
                                TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + destination;
                    } else if (3 == transferStationInfo.getTransferType()) {
                        String transferSummary = transferStationInfo.getTransferSummary();
                        changeInfo = !CommonUtils.isEmptyOrNull(transferSummary) ? transferSummary + " " +
                                TPI18nUtil.getString(R.string.key_train_app_com_at) + " " + destination :
                                TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + destination;
                    } else {
                        changeInfo = TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + destination;
                    }
                }
            }

            // Copies the display fields. Segment-level data comes from the segment itself, and the
            // texts come from the values computed above.
            SegmentItemModel model = new SegmentItemModel();
            model.setSegmentID(item.getSegmentID());
            model.setAllCallingPointList(callingPointList);
            model.setSegmentCallingPointList(segmentCallingPointList);
            model.setDepartureTime(item.getOriginDepartureTime());
            model.setDepartureStation(item.getDeparture());
            model.setArrivalTime(item.getDestinationArrivalTime());
            model.setArrivalStation(item.getArrival());
            model.setTrafficMode(item.getMode());
            model.setDuration(item.getDuration());
            model.setOperatorCompany(item.getOperatorCompany());
            model.setDepartureStatus(departureStatus);
            model.setDeparturePlatform(deptPlatform);
            model.setArrivalStatus(arrivalStatus);
            model.setArrivalPlatform(arriPlatform);
            model.setChangeInfo(changeInfo);
            model.setStopInfo(stopsInfo);
            model.setSegmentStatus(status);
            // Falls back to the arrival station when the segment has no destination text, so the
            // "train to" label is never left empty.
            model.setDestinationInstants(CommonUtils.isEmptyOrNull(destinationInstants) ? item.getArrival() : item.getDestinationInstants());
            models.add(model);
        }
        return models;
    }

    /**
     * Compares the current time with the segment's departure and arrival times. Real times from
     * the first and last segment points are preferred when the list has at least two entries;
     * otherwise the scheduled segment times are used. Exactly the departure time counts as NOW,
     * and exactly the arrival time counts as PAST.
     */
    private static String getSegmentStatus(TrainPalSegmentModel item, List<CallingPoinModel> segmentCallingPointList, long currentTimeMills) {
        if (ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 4) != null) {
            return (String) ASMUtils.getInterface("18ce65b0f703a129e99b787aeebabd24", 4).accessFunc(4, new Object[]{item, segmentCallingPointList, currentTimeMills}, null);
        }
        long deptTime;
        long arrivTime;
        if (segmentCallingPointList != null && segmentCallingPointList.size() > 1) {
            CallingPoinModel deptPoint = segmentCallingPointList.get(0);
            String realDepartureDateTime = deptPoint.getRealDepartureDateTime();
            //无real值时获取计划时间
            deptTime = CommonUtils.isEmptyOrNull(realDepartureDateTime) ? DateUtil.getUKMillTimesByData(item.getOriginDepartureDateTime()) : DateUtil.getUKMillTimesByData(realDepartureDateTime);

            CallingPoinModel arrivPoint = segmentCallingPointList.get(segmentCallingPointList.size() - 1);
            String realArrivalDateTime = arrivPoint.getRealArrivalDateTime();
            arrivTime = CommonUtils.isEmptyOrNull(realArrivalDateTime) ? DateUtil.getUKMillTimesByData(item.getDestinationArrivalDateTime()) : DateUtil.getUKMillTimesByData(realArrivalDateTime);
        } else {
            arrivTime = DateUtil.getUKMillTimesByData(item.getDestinationArrivalDateTime());
            deptTime = DateUtil.getUKMillTimesByData(item.getOriginDepartureDateTime());
        }

        // For example, if departure is 1000 and arrival is 2000, a current time of 500 gives
        // FUTURE, 1500 gives NOW and 2000 gives PAST.
        if (currentTimeMills < deptTime) {
            return FUTURE;
        } else if (currentTimeMills < arrivTime) {
            return NOW;
        } else {
            return PAST;
        }
    }

}

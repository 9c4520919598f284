/*
 * Binds each calling point of one journey segment into a timeline row showing station name,
 * scheduled HH:mm time, platform, a real-time status text, and coloured circles and pillar
 * segments. setExtraData must run before rows are bound, because bindCallingPoint reads the
 * transport mode, the full segment list and the reference time it stores. For each row, a
 * past/now/future status comes from AllCallingPointAdapter.getCallingPointStatus, using the
 * following row as the next point. getPointStatusInfo turns the station's own status into the
 * displayed text. Active parts take colours chosen by transport mode, while passed parts use fixed
 * past colours.
 */
package com.eltatro.train.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.view.CircleView;

import java.util.List;

public class CallingPointAdapter extends BaseQuickAdapter<CallingPoinModel, BaseViewHolder> {
    /**
     * Row states matched against the string that AllCallingPointAdapter.getCallingPointStatus
     * returns; getPointStatusInfo never uses them.
     */
    private static final String PAST = "past";
    private static final String NOW = "now";
    private static final String FUTURE = "future";
    /**
     * Values of CallingPoinModel.getStationStatus that getPointStatusInfo recognises; any other
     * value yields an empty string.
     */
    private static final String NORMAL = "normal";
    private static final String CANCEL = "cancel";
    private static final String DELAY = "delay";
    private String trafficMode;
    /**
     * Full list of the segment's calling points; bindCallingPoint reads only its last element, as
     * the next point for the final row.
     */
    private List<CallingPoinModel> segmentCallingPointList;
    /**
     * Reference time passed to getCallingPointStatus and isJustReach, so every row is judged
     * against the same instant rather than the clock at bind time.
     */
    private long currentTimeMills;
    /**
     * Time types accepted by getPointStatusInfo; they are public so callers outside this adapter
     * can pass the same keys.
     */
    public static final String ARRIVAL = "arrival";
    public static final String DEPARTURE = "departure";
    public static final String LAST_ARRIVED = "last arrived";

    @Override
    protected void convert(BaseViewHolder helper, CallingPoinModel item) {
        // BaseQuickAdapter calls convert once per visible row, so all binding lives in
        // bindCallingPoint, which is protected and can be overridden.
        bindCallingPoint(helper, item);
    }

    public CallingPointAdapter(int layoutResId, @Nullable List<CallingPoinModel> data) {
        super(layoutResId, data);
    }

    public void setExtraData(String trafficMode, List<CallingPoinModel> segmentCallingPointList,
                             long currentTimeMills) {
        // When ASMUtils supplies a handler for index 1, the arguments are forwarded to it with
        // this adapter as target, and the local assignments are skipped.
        if (ASMUtils.getInterface("71324b01f5f2f469b46004d28cd45b6b", 1) != null) {
            ASMUtils.getInterface("71324b01f5f2f469b46004d28cd45b6b", 1).accessFunc(1, new Object[]{trafficMode, segmentCallingPointList, new Long(currentTimeMills)}, this);
            return;
        }
        this.trafficMode = trafficMode;
        this.segmentCallingPointList = segmentCallingPointList;
        this.currentTimeMills = currentTimeMills;
    }

    protected void bindCallingPoint(BaseViewHolder helper, CallingPoinModel item) {
        if (ASMUtils.getInterface("71324b01f5f2f469b46004d28cd45b6b", 2) != null) {
            ASMUtils.getInterface("71324b01f5f2f469b46004d28cd45b6b", 2).accessFunc(2, new Object[]{helper, item}, this);
            return;
        }
        CircleView circleViewOne = helper.getView(R.id.view_circle_one);
        CircleView circleViewTwo = helper.getView(R.id.view_circle_two);
        CircleView circleViewThree = helper.getView(R.id.view_circle_three);
        View viewPillarOne = helper.getView(R.id.view_pillar_one);
        View viewPillarTwo = helper.getView(R.id.view_pillar_two);
        View viewPillarThree = helper.getView(R.id.view_pillar_three);
        helper.setText(R.id.tv_station, item.getStationName());
        // An empty or null departure time leaves the time cell blank instead of passing it to the
        // HH:mm cutter.
        helper.setText(R.id.tv_time,
                CommonUtils.isEmptyOrNull(item.getDepartureDateTime())
                        ? ""
                        : DateUtil.cut_HM_fromTimeStr(item.getDepartureDateTime()));
        // The platform label is always shown; a missing platform number is replaced by "-".
        helper.setText(R.id.tv_platform, TPI18nUtil.getString(R.string.key_train_platform)
                + (CommonUtils.isEmptyOrNull(item.getPlatformNumber())
                ? "-"
                : item.getPlatformNumber()));
        int color_third;
        int color_alpha;
        int color_segment;
        int color_past;
        String status;
        // The past colour does not depend on the transport mode, unlike the three colours chosen
        // below.
        color_past = mContext.getResources().getColor(R.color.color_live_tracker_past_alpha);
        // trafficMode must be set through setExtraData first, since switching on a null string
        // throws. Modes not listed, such as an empty string, fall to the transfer colours, and the
        // match is exact, so "train" in lower case also gets transfer colours.
        switch (trafficMode) {
            case "TRAIN":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_train);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_train_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_train_segment);
                break;
            case "TRAM":
            case "TRAMLINK":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_tram);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_tram_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_tram_segment);
                break;
            case "UNDERGROUND":
            case "METRO":
            case "TUBE":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_tube);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_tube_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_tube_segment);
                break;
            case "TAXI":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_taxi);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_taxi_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_taxi_segment);
                break;
            case "BUS":
            case "COACH":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_bus);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_bus_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_bus_segment);
                break;
            case "FLIGHT":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_flight);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_flight_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_flight_segment);
                break;
            case "SHIP":
            case "FERRY":
            case "HOVERCRAF":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_ship);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_ship_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_ship_segment);
                break;
            case "WALK":
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_walk);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_walk_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_walk_segment);
                break;
            case "TRANSFER":
            default:
                color_third = mContext.getResources().getColor(R.color.color_live_tracker_transfer);
                color_alpha = mContext.getResources().getColor(R.color.color_live_tracker_transfer_alpha);
                color_segment = mContext.getResources().getColor(R.color.color_live_tracker_transfer_segment);
        }
        // The final row has no following item, so the last point of segmentCallingPointList stands
        // in as its next point; that list must then be non-null and non-empty.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            // 如果该站点是最后一个
            status = AllCallingPointAdapter.getCallingPointStatus(item,
                    segmentCallingPointList.get(segmentCallingPointList.size() - 1), currentTimeMills);
        } else {
            status = AllCallingPointAdapter.getCallingPointStatus(item, getItem(helper.getAdapterPosition() + 1),
                    currentTimeMills);
        }
        // A status other than the three handled ones leaves the real-time text and timeline views
        // untouched, so a recycled row keeps whatever the previous binding set.
        switch (status) {
            case FUTURE:
                String arrivalInfo = getPointStatusInfo(item, ARRIVAL);
                // getPointStatusInfo returns the literal "On time" for normal stations, which is
                // swapped here for the localised hint. Any other text, including an empty string,
                // is shown in red.
                boolean isOnTimeF = "On time".equalsIgnoreCase(arrivalInfo);
                //arrival
                helper.setText(R.id.tv_real_time,
                        isOnTimeF ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : arrivalInfo);
                helper.setTextColor(R.id.tv_real_time,
                        mContext.getResources().getColor(isOnTimeF ? R.color.color_fourth_text : R.color.common_red));
                // An upcoming station shows only the first circle in the segment colour, with all
                // three pillars in the faded mode colour.
                circleViewTwo.setVisibility(View.GONE);
                circleViewThree.setVisibility(View.GONE);
                circleViewOne.setColor(color_segment);
                viewPillarOne.setBackgroundColor(color_alpha);
                viewPillarTwo.setBackgroundColor(color_alpha);
                viewPillarThree.setBackgroundColor(color_alpha);

                break;
            case NOW:
                String departureInfo = getPointStatusInfo(item, DEPARTURE);
                boolean isOnTime = "On time".equalsIgnoreCase(departureInfo);
                //departure
                helper.setText(R.id.tv_real_time,
                        isOnTime ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : departureInfo);
                // Grey is set first; only the just-reached branch below may turn it red.
                helper.setTextColor(R.id.tv_real_time, mContext.getResources().getColor(R.color.color_fourth_text));
                circleViewTwo.setColor(color_third);
                circleViewThree.setColor(color_third);
                // Three layouts follow. Just reached gives faded pillars and circle two. Departed
                // with live info gives two past pillars, one faded pillar and circle three. No
                // live info gives the same pillars with no extra circle.
                if (AllCallingPointAdapter.hasLiveInfo(item)) {
                    // For example, a delayed station reached at currentTimeMills shows the delay
                    // text in red, while a normal one keeps the grey localised "On time".
                    if (AllCallingPointAdapter.isJustReach(item, currentTimeMills)) {
                        if (!isOnTime) {
                            helper.setTextColor(R.id.tv_real_time,
                                    mContext.getResources().getColor(R.color.common_red));
                        }
                        viewPillarOne.setBackgroundColor(color_alpha);
                        viewPillarTwo.setBackgroundColor(color_alpha);
                        viewPillarThree.setBackgroundColor(color_alpha);
                        circleViewOne.setColor(color_segment);
                        circleViewTwo.setVisibility(View.VISIBLE);
                        circleViewThree.setVisibility(View.GONE);
                    } else {
                        viewPillarOne.setBackgroundColor(color_past);
                        viewPillarTwo.setBackgroundColor(color_past);
                        viewPillarThree.setBackgroundColor(color_alpha);
                        circleViewOne.setColor(
                                mContext.getResources().getColor(R.color.color_live_tracker_train_past));
                        circleViewTwo.setVisibility(View.GONE);
                        circleViewThree.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without live info, the circles and pillars are drawn as passed but no
                    // position marker is shown, because there is no live data to place it.
                    circleViewOne.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train_past));
                    circleViewTwo.setVisibility(View.GONE);
                    circleViewThree.setVisibility(View.GONE);
                    viewPillarOne.setBackgroundColor(color_past);
                    viewPillarTwo.setBackgroundColor(color_past);
                    viewPillarThree.setBackgroundColor(color_alpha);
                }
                break;
            case PAST:
                // Passed stations always show departure info in grey, even when delayed, and every
                // pillar takes the past colour.
                helper.setText(R.id.tv_real_time,
                        "On time".equalsIgnoreCase(
                                getPointStatusInfo(item, DEPARTURE)) ?
                                TPI18nUtil.getString(R.string.key_train_on_time_hint) :
                                getPointStatusInfo(item, DEPARTURE));
                helper.setTextColor(R.id.tv_real_time, mContext.getResources().getColor(R.color.color_fourth_text));
                circleViewOne.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train_past));
                circleViewTwo.setVisibility(View.GONE);
                circleViewThree.setVisibility(View.GONE);
                viewPillarOne.setBackgroundColor(color_past);
                viewPillarTwo.setBackgroundColor(color_past);
                viewPillarThree.setBackgroundColor(color_past);
                break;
            default:
        }
    }

    /**
     * @param callingPointModel 站点信息
     * @param timeType          时间类型（arrival、departure、last arrived）
     */
    public static String getPointStatusInfo(CallingPoinModel callingPointModel, String timeType) {
        // The method is static, so the delegated call passes null as its target and returns the
        // handler's result cast to String.
        if (ASMUtils.getInterface("71324b01f5f2f469b46004d28cd45b6b", 3) != null) {
            return (String) ASMUtils.getInterface("71324b01f5f2f469b46004d28cd45b6b", 3).accessFunc(3, new Object[]{callingPointModel, timeType}, null);
        }
        String result = "";
        String stationStatus = callingPointModel.getStationStatus();
        // A missing status returns an empty string before the switch, which would otherwise throw
        // on null.
        if (CommonUtils.isEmptyOrNull(stationStatus)) {
            return "";
        }
        switch (stationStatus) {
            case NORMAL:
                // An untranslated sentinel; callers compare it case-insensitively and replace it
                // with the localised on-time hint.
                result = "On time";
                break;
            case CANCEL:
                result = TPI18nUtil.getString(R.string.key_train_book_cancelled);
                break;
            case DELAY:
                // Each delay case falls back to the plain delayed text when its time string is
                // empty. Otherwise it formats the HH:mm part into its own template. For example,
                // "delay" with DEPARTURE and a real departure time gives
                // key_train_xliff_delayed_dep_1s filled with that time.
                switch (timeType) {
                    case ARRIVAL:
                        result = CommonUtils.isEmptyOrNull(callingPointModel.getRealDepartureDateTime()) ? TPI18nUtil.getString(R.string.key_train_delayed)
                                : TPI18nUtil.getString(R.string.key_train_xliff_delayed_exp_1s,
                                MyDateUtils.cutTimeFromDateStr(callingPointModel.getRealDepartureDateTime(), "HH:mm"));
                        break;
                    case DEPARTURE:
                        result = CommonUtils.isEmptyOrNull(callingPointModel.getRealDepartureDateTime()) ? TPI18nUtil.getString(R.string.key_train_delayed)
                                : TPI18nUtil.getString(R.string.key_train_xliff_delayed_dep_1s,
                                MyDateUtils.cutTimeFromDateStr(callingPointModel.getRealDepartureDateTime(), "HH:mm"));
                        break;
                    case LAST_ARRIVED:
                        // LAST_ARRIVED alone reads the real arrival time rather than the real
                        // departure time.
                        String arrDateTime = callingPointModel.getRealArrivalDateTime();
                        result = CommonUtils.isEmptyOrNull(arrDateTime) ? TPI18nUtil.getString(R.string.key_train_delayed)
                                : TPI18nUtil.getString(R.string.key_train_xliff_delayed_arr_1s,
                                MyDateUtils.cutTimeFromDateStr(arrDateTime, "HH:mm"));
                        break;
                    default:
                }
                break;
            default:
        }
        // An unknown stationStatus, or a delay with an unknown timeType, reaches here with the
        // initial empty string.
        return result;
    }
}

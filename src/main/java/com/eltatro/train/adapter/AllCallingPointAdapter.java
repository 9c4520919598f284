/*
 * Binds each calling point of a train route to a timeline row, colouring circles, pillars and text
 * by whether the stop is past, current or upcoming relative to a time the caller supplies. The
 * constructor collects the stops flagged as segment points once, and their first and last station
 * names later mark the start and end of the user's own leg. For each row, bindCallingPoint asks
 * getCallingPointStatus to compare this stop with the next one, uses isJustReach and hasLiveInfo
 * to place the train marker, and then restyles rows by segment role over the status colours. Each
 * public or protected method first checks ASMUtils for a handler and, if one exists, forwards the
 * call to it instead of running its own body.
 */
package com.eltatro.train.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.view.CircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列车线路：所有停靠车站
 *
 */

public class AllCallingPointAdapter extends BaseQuickAdapter<CallingPoinModel, BaseViewHolder> {
    /**
     * Reference time in milliseconds compared against parsed stop times. It stays 0 until
     * setExtraData runs, and with 0 every stop whose parsed time is above zero is classed as
     * future.
     */
    private long currentTimeMills;
    /**
     * Status keys returned by getCallingPointStatus and matched by the switch in bindCallingPoint;
     * the previous-stop check there compares against NOW with equalsIgnoreCase.
     */
    private static final String PAST = "past";
    private static final String NOW = "now";
    private static final String FUTURE = "future";
    /**
     * Segment stops in the same order as the adapter data. The list is filled only in the
     * constructor, so its first and last entries define where the user's leg starts and ends.
     */
    private List<CallingPoinModel> segmentCallingPointList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, CallingPoinModel item) {
        // Every bound row goes through bindCallingPoint, which takes the row position from the
        // holder rather than from item.
        bindCallingPoint(helper, item);
    }

    public AllCallingPointAdapter(int layoutResId, @Nullable List<CallingPoinModel> data) {
        super(layoutResId, data);

        for (CallingPoinModel callingPoinModel : getData()) {
            // 此处只关注有自己的段点的车站
            if (callingPoinModel.getSegmentPoint()) {
                segmentCallingPointList.add(callingPoinModel);
            }
        }
    }

    public void setExtraData(long currentTimeMills) {
        // When ASMUtils yields a handler for this key with index 1, the time goes to that handler
        // and the field is left unchanged.
        if (ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 1) != null) {
            ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 1)
                    .accessFunc(1, new Object[]{new Long(currentTimeMills)}, this);
            return;
        }
        this.currentTimeMills= currentTimeMills;
    }

    protected void bindCallingPoint(BaseViewHolder helper, CallingPoinModel item) {
        // When a handler exists for index 2, it does the whole binding and none of the styling
        // below runs.
        if (ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 2) != null) {
            ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 2)
                    .accessFunc(2, new Object[]{helper, item}, this);
            return;
        }
        CircleView pointView1 = helper.getView(R.id.view_circle_one);
        CircleView pointView2 = helper.getView(R.id.view_circle_two);
        CircleView pointView3 = helper.getView(R.id.view_circle_three);

        View pillarView1 = helper.getView(R.id.view_pillar_one);
        View pillarView2 = helper.getView(R.id.view_pillar_two);
        View pillarView3 = helper.getView(R.id.view_pillar_three);

        TextView name = helper.getView(R.id.tv_time);
        TextView realTime = helper.getView(R.id.tv_real_time);
        TextView stationName = helper.getView(R.id.tv_station);
        TextView tv_platform = helper.getView(R.id.tv_platform);

        // The adapter position drives both the first/last tests and the neighbour lookups below,
        // so item must be the entry at this position.
        int index = helper.getAdapterPosition();
        boolean isFirstItem = index == 0;
        boolean isLastItem = (index == getItemCount() - 1);

        // Pillar one is hidden on the first row, and pillars two and three are hidden on the last
        // row.
        helper.setVisible(R.id.view_pillar_one, !isFirstItem);
        helper.setVisible(R.id.view_pillar_two, !isLastItem);
        helper.setVisible(R.id.view_pillar_three, !isLastItem);

        boolean hasSegmentInfo = !CommonUtils.isEmptyOrNull(segmentCallingPointList);
        // The start and end tests below also need a non-empty segment list and compare station
        // names. So any segment stop whose name matches the first or last segment entry counts as
        // start or end, and its name must be non-null.
        boolean isMySegmentItem = item.getSegmentPoint();
        // true 如果当前车站是自己行程的开始站
        boolean isMySegmentStartPoint = isMySegmentItem && hasSegmentInfo && item.getStationName().equals(segmentCallingPointList.get(0).getStationName());
        // true 如果当前车站是自己行程的结束站
        boolean isMySegmentEndPoint = isMySegmentItem && hasSegmentInfo && item.getStationName().equals(segmentCallingPointList.get(segmentCallingPointList.size() - 1).getStationName());

        // These layout params are changed in place in the branches below to reposition pointView3
        // for each case.
        RelativeLayout.LayoutParams pointView3LayoutParams = (RelativeLayout.LayoutParams) pointView3.getLayoutParams();

        // getDimension returns pixels; this value is the left margin of pointView3 in all three
        // placements.
        final float dpD6 = mContext.getResources().getDimension(R.dimen.common_6);

        // For the last row there is no following entry; if getItem returns null there,
        // getCallingPointStatus judges by this stop's time alone. Example: this stop arrives at
        // 10:00 and the next at 10:20; a current time of 9:55 gives future, 10:05 gives now and
        // 10:25 gives past.
        String callingPointStatus = getCallingPointStatus(item, (CallingPoinModel) getItem(index + 1), currentTimeMills);
        switch (callingPointStatus) {
            case PAST:  // 已经走过的线路,包含自己的行程中途站
                // The last row and the user's end stop ask for "last arrived" status, other past
                // stops for departure status. A result of "On time" (any letter case) is replaced
                // by the localised on-time hint.
                String scheduledTime = CallingPointAdapter.getPointStatusInfo(item, isLastItem || isMySegmentEndPoint ? "last arrived" : "departure");
                realTime.setText("On time".equalsIgnoreCase(scheduledTime) ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : scheduledTime);
                if (isMySegmentItem) {
                    realTime.setTextColor(mContext.getResources().getColor(R.color.color_fourth_text));
                } else {
                    realTime.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_light));
                }
                name.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_gray));
                stationName.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_gray));
                tv_platform.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_light));

                pointView3.setVisibility(View.GONE);
                pointView1.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train_past));
                pointView2.setColor(mContext.getResources().getColor(R.color.color_live_tracker_past));

                pillarView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                pillarView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                pillarView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                break;
            case NOW:  // 正在行进的线路
                scheduledTime = CallingPointAdapter.getPointStatusInfo(item, isLastItem || isMySegmentEndPoint ? "last arrived" : "departure");
                boolean isOnTime = "On time".equalsIgnoreCase(scheduledTime);
                realTime.setText(isOnTime ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : scheduledTime);
                if (isMySegmentItem) {
                    realTime.setTextColor(mContext.getResources().getColor(R.color.color_fourth_text));
                } else {
                    realTime.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_gray));
                }
                name.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_dark));
                stationName.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_dark));
                tv_platform.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_gray));
                pointView1.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train_past));
                pillarView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                pillarView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_train_alpha));

                // The marker is drawn only when the stop has live status; isJustReach then decides
                // between standing at this stop and having just left it.
                if (hasLiveInfo(item)) {  // 有实时信息
                    pointView3.setVisibility(View.VISIBLE);
                    if (isJustReach(item, currentTimeMills)) {  // 刚刚到站
                        if (!isOnTime) {
                            realTime.setTextColor(mContext.getResources().getColor(R.color.common_red));
                        }
                        pillarView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_train_alpha));
                        pointView1.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train));
                        pointView2.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train));
                        // While the train stands at this stop, the marker gets the common_6 top
                        // margin. In the departed branch the larger common_32 top margin moves it
                        // further down the row.
                        pointView3LayoutParams.setMargins((int) dpD6, (int) mContext.getResources().getDimension(R.dimen.common_6), 0, 0);
                    } else {  // 刚刚离站
                        pillarView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                        pointView1.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train_past));
                        pointView2.setColor(mContext.getResources().getColor(R.color.color_live_tracker_past));
                        pointView3LayoutParams.setMargins((int) dpD6, (int) mContext.getResources().getDimension(R.dimen.common_32), 0, 0);
                    }
                } else {  // 无实时信息
                    // Without live status the lower pillar and circle keep the past colours and no
                    // marker is drawn.
                    pillarView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                    pointView2.setColor(mContext.getResources().getColor(R.color.color_live_tracker_past));
                    pointView3.setVisibility(View.GONE);
                }
                break;
            case FUTURE:  // 即将经过的线路
                // Upcoming stops ask for arrival status, except the last row and the user's end
                // stop. Any returned text other than "On time" is drawn in red.
                scheduledTime = CallingPointAdapter.getPointStatusInfo(item, isLastItem || isMySegmentEndPoint ? "last arrived" : "arrival");
                boolean notOnTimeStyle = "On time".equalsIgnoreCase(scheduledTime);
                realTime.setText(notOnTimeStyle ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : scheduledTime);
                if (notOnTimeStyle) {
                    realTime.setTextColor(mContext.getResources().getColor(isMySegmentItem ? R.color.color_fourth_text : R.color.color_live_tracker_text_past_gray));
                } else {
                    realTime.setTextColor(mContext.getResources().getColor(R.color.common_red));
                }
                name.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_dark));
                stationName.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_dark));
                tv_platform.setTextColor(mContext.getResources().getColor(R.color.color_live_tracker_text_past_gray));

                pointView1.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train_alpha));
                pointView2.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train));

                pillarView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_train_alpha));
                pillarView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_train_alpha));
                pillarView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_train_alpha));

                // 如果上一站正在发车，那么这一站有红点
                CallingPoinModel last = null;
                // The lower bound keeps the first row from reading position -1.
                if (index > 0 && index < getItemCount()) {
                    last = (CallingPoinModel) getItem(index - 1);
                }
                // The previous stop is judged with this stop as its next point. The marker appears
                // here only when that stop is current, has live status and the time is outside its
                // arrival-departure window, and the negative top margin shifts it upward.
                if (last != null && getCallingPointStatus(last, item, currentTimeMills).equalsIgnoreCase(NOW) && hasLiveInfo(last)
                        && !isJustReach(last, currentTimeMills)) {
                    pointView3.setVisibility(View.VISIBLE);
                    pointView3LayoutParams.setMargins((int) dpD6, (int) mContext.getResources().getDimension(R.dimen.common_20_negative), 0, 0);
                } else {
                    pointView3.setVisibility(View.GONE);
                }

                break;
        }

        // These are the same views as name and stationName above, fetched again for the styling by
        // segment role.
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStation = helper.getView(R.id.tv_station);
        boolean isImportantStation;
        boolean needStopBg;
        float textSize;
        // This runs after the status switch, so its pillar and circle colours override the ones
        // set there. If one stop is both start and end, the start branch wins.
        if (isMySegmentStartPoint) {  // 我的出行开始站
            needStopBg = true;
            isImportantStation = true;
            textSize = mContext.getResources().getDimension(R.dimen.common_16);

            helper.setBackgroundRes(R.id.view_stop_bg, R.drawable.shape_bg_stop_top);
            pointView2.setVisibility(View.VISIBLE);
            pillarView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
        } else if (isMySegmentEndPoint) {
            isImportantStation = true;
            needStopBg = true;
            textSize = mContext.getResources().getDimension(R.dimen.common_16);

            helper.setBackgroundRes(R.id.view_stop_bg, R.drawable.shape_bg_stop_bottom);
            pointView2.setVisibility(View.VISIBLE);
            pillarView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
            pillarView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
        } else {  // 其余站点
            isImportantStation = false;
            if (isMySegmentItem) {  // 我的出行的途径站
                needStopBg = true;
                textSize = mContext.getResources().getDimension(R.dimen.common_14);

                helper.setBackgroundRes(R.id.view_stop_bg, R.drawable.shape_bg_stop_normal);
                pointView2.setVisibility(View.GONE);
            } else {
                needStopBg = false;
                textSize = mContext.getResources().getDimension(R.dimen.common_14);

                // Stops outside the user's segment get every pillar and the first circle reset to
                // the past colours, whatever their status, so only the segment shows train
                // colours.
                helper.setBackgroundColor(R.id.view_pillar_one, mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                helper.setBackgroundColor(R.id.view_pillar_two, mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                helper.setBackgroundColor(R.id.view_pillar_three, mContext.getResources().getColor(R.color.color_live_tracker_past_alpha));
                pointView1.setColor(mContext.getResources().getColor(R.color.color_live_tracker_train_past));
                pointView2.setVisibility(View.GONE);
            }
        }

        // The stop background is shown only for segment rows. Text sizes are set in pixels because
        // getDimension already returns pixels.
        helper.setVisible(R.id.view_stop_bg, needStopBg);
        tvTime.getPaint().setFakeBoldText(isImportantStation);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvStation.getPaint().setFakeBoldText(isImportantStation);
        tvStation.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        String time = "";
        // The last row and the user's end stop show the arrival time, every other row the
        // departure time. An empty source time leaves the field blank.
        if (isLastItem || isMySegmentEndPoint) {
            if (!CommonUtils.isEmptyOrNull(item.getArrivalDateTime())) {
                time = DateUtil.cut_HM_fromTimeStr(item.getArrivalDateTime());
            }
        } else {
            if (!CommonUtils.isEmptyOrNull(item.getDepartureDateTime())) {
                time = DateUtil.cut_HM_fromTimeStr(item.getDepartureDateTime());
            }
        }
        helper.setText(R.id.tv_time, time);
        helper.setText(R.id.tv_station, item.getStationName());
        // The platform label is followed by the platform number, or by "-" when the number is
        // empty or null.
        helper.setText(R.id.tv_platform, TPI18nUtil.getString(R.string.key_train_platform) + (CommonUtils.isEmptyOrNull(item.getPlatformNumber()) ? "-" : item.getPlatformNumber()));
    }

    /**
     * 相邻两站比较来判断该站的状态（发车前、在站台、发车后，对应"future"、"now"、"past"）
     */
    public static String getCallingPointStatus(CallingPoinModel lastPoint, CallingPoinModel nextPoint, long currentTimeMills) {
        // When a handler exists for index 3, its result is returned as the status string.
        if (ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 3) != null) {
            return (String) ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 3)
                    .accessFunc(3, new Object[]{lastPoint, nextPoint, new Long(currentTimeMills)}, null);
        }
        // The stop's time is its real arrival, else its scheduled arrival, else its scheduled
        // departure, so a stop with no arrival still yields a time.
        String currentArriveTime = lastPoint.getRealArrivalDateTime();
        long uKMillTimesByData1 = CommonUtils.isEmptyOrNull(currentArriveTime) ? CommonUtils.isEmptyOrNull(lastPoint.getArrivalDateTime()) ? DateUtil.getUKMillTimesByData(lastPoint.getDepartureDateTime()) : DateUtil.getUKMillTimesByData(lastPoint.getArrivalDateTime()) : DateUtil.getUKMillTimesByData(currentArriveTime);
        // With no next point there is no current window: before the stop time the stop is future,
        // and at or after it the stop is past.
        if (nextPoint == null) {
            if (currentTimeMills < uKMillTimesByData1) {
                return FUTURE;
            } else {
                return PAST;
            }
        }

        String nextArrive = nextPoint.getRealArrivalDateTime();
        // The next stop's time falls back only to its scheduled arrival, not to its departure.
        long uKMillTimesByData2 = CommonUtils.isEmptyOrNull(nextArrive) ? DateUtil.getUKMillTimesByData(nextPoint.getArrivalDateTime()) : DateUtil.getUKMillTimesByData(nextArrive);
        // Now is the half-open interval from this stop's time to the next stop's time. A time
        // equal to the start counts as now, and a time equal to the end counts as past.
        if (currentTimeMills < uKMillTimesByData1) {
            return FUTURE;
        } else if (currentTimeMills < uKMillTimesByData2) {
            return NOW;
        } else {
            return PAST;
        }
    }

    /**
     * 刚刚发车到站
     * 展示逻辑:
     * 若当前时间大于车到站时间，小于发车时间，则为刚刚发车到站状态
     */
    public static boolean isJustReach(CallingPoinModel currentModel, long currentTimeMills) {
        // When a handler exists for index 4, its Boolean result is returned unchanged.
        if (ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 4) != null) {
            return (Boolean) ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 4)
                    .accessFunc(4, new Object[]{currentModel, new Long(currentTimeMills)}, null);
        }
        if (currentModel == null) {
            return false;
        }
        long currentTime = currentTimeMills;
        String realDeparture = currentModel.getRealDepartureDateTime();
        String realArrival = currentModel.getRealArrivalDateTime();

        // Without a real departure there is no window to test, so the stop never counts as just
        // reached.
        if (CommonUtils.isEmptyOrNull(realDeparture)) {
            return false;
        }
        long arrivalTime;
        if (CommonUtils.isEmptyOrNull(realArrival)) {
            arrivalTime = DateUtil.getUKMillTimesByData(currentModel.getArrivalDateTime());
        } else {
            arrivalTime = DateUtil.getUKMillTimesByData(realArrival);
        }
        long departureTime = DateUtil.getUKMillTimesByData(realDeparture);
        // Both bounds are inclusive, and arrival uses the real time when present, else the
        // scheduled one. Example: arrival 10:00 and real departure 10:03; a current time of 10:02
        // gives true and 10:04 gives false.
        if (arrivalTime > currentTime || currentTime > departureTime) {
            return false;
        }
        return true;
    }

    public static boolean hasLiveInfo(CallingPoinModel item) {
        // When a handler exists for index 5, its Boolean result is returned unchanged.
        if (ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 5) != null) {
            return (Boolean) ASMUtils.getInterface("491100e0fddcef75e7aca119a4e4ff99", 5)
                    .accessFunc(5, new Object[]{item}, null);
        }
        if (item == null) {
            return false;
        }
        // Live information means only that the station status is non-empty; the status text itself
        // is not inspected.
        return !CommonUtils.isEmptyOrNull(item.getStationStatus());
    }

}

/*
 * Renders a list of train calling points as a vertical timeline through the BaseQuickAdapter
 * library. Each time a row is bound, convert compares the clock value stored by setExtraData with
 * this point's times and the next row's times to classify the row as future, now or past. It then
 * colors the circles, connector lines and texts for that status, and may show a live-position
 * circle. Segment points are collected once in the constructor; they mark where a sub-journey
 * starts and ends, and the styling for those rows runs after the status styling and overrides
 * parts of it.
 */
package com.eltatro.train.business.uk.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.view.CircleView;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw adapter type, so every data element is cast to CallingPoinModel. Data holding any
 * other type fails in the constructor or in convert.
 */
public class AllCallingPointAdapter extends BaseQuickAdapter{
    /**
     * These three values are the only results of getCallingPointStatus. convert switches on them,
     * and one check compares the literal "now" ignoring case, so the text must stay "now".
     */
    private static final String FUTURE = "future";// 未到达
    private static final String PAST = "past";// 过去
    private static final String NOW = "now";// 正在

    /**
     * Clock in milliseconds used for every status decision. It defaults to 0, so until
     * setExtraData is called, every row whose check-in time is positive classifies as FUTURE.
     */
    private long currentTimeMills;

    /**
     * Holds the segment points in data order, and only its first and last entries are read. It is
     * built once in the constructor, so later changes to the adapter's data do not update it.
     */
    private final List<CallingPoinModel> segmentCallingPointList;

    /**
     * Builds the segment list from getData() right after the base constructor stores the data.
     */
    public AllCallingPointAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        segmentCallingPointList = new ArrayList<>();
        for (CallingPoinModel model : (List<CallingPoinModel>) getData()){
            if(model.getSegmentPoint()) {
                segmentCallingPointList.add(model);
            }
        }
    }

    /**
     * Classifies the stretch from current up to future against the clock. Check-in comes from
     * current's real arrival, else its scheduled arrival, else its departure (for example, an
     * origin station with no arrival). Check-out comes from future's real arrival, else its
     * scheduled arrival.
     */
    public static String getCallingPointStatus(CallingPoinModel current, CallingPoinModel future, long currentTimeMills) {
        long checkInTime, checkOutTime;

        String realArrivalDateTime = current.getRealArrivalDateTime();
        if (CommonUtils.isEmptyOrNull(realArrivalDateTime)) {
            if (CommonUtils.isEmptyOrNull(current.getArrivalDateTime())) {
                checkInTime = DateUtil.getUKMillTimesByData(current.getDepartureDateTime());
            } else {
                checkInTime = DateUtil.getUKMillTimesByData(current.getArrivalDateTime());
            }
        } else {
            checkInTime = DateUtil.getUKMillTimesByData(realArrivalDateTime);
        }

        // With no following point there is no check-out time, so only FUTURE or PAST can result.
        // NOW is never returned here.
        if (future == null) {
            return currentTimeMills < checkInTime ? FUTURE : PAST;
        }

        String realArrivalTime = future.getRealArrivalDateTime();
        if(CommonUtils.isEmptyOrNull(realArrivalTime)){
            checkOutTime = DateUtil.getUKMillTimesByData(future.getArrivalDateTime());
        } else{
            checkOutTime = DateUtil.getUKMillTimesByData(realArrivalTime);
        }

        // Both comparisons are strict. Example: check-in 10:00, check-out 10:12. A clock of 09:59
        // gives FUTURE, 10:05 gives NOW, and exactly 10:12 gives PAST.
        if (currentTimeMills < checkInTime) {
            return FUTURE;
        } else if (currentTimeMills < checkOutTime) {
            return NOW;
        } else {
            return PAST;
        }
    }

    /**
     * A point counts as having live info only when its station status string is non-empty.
     */
    public static boolean hasLiveInfo(CallingPoinModel model) {
        if (model == null) {
            return false;
        }

        return !CommonUtils.isEmptyOrNull(model.getStationStatus());
    }

    /**
     * 判断火车到站到离站时间
     */
    public static boolean isJustReach(CallingPoinModel point, long currentTimeMillis) {
        // Returns true only when the clock lies between a point's arrival and its real departure,
        // inclusive at both ends.
        if (point == null) {
            return false;
        }

        String realDepTime = point.getRealDepartureDateTime();
        String realArrTime = point.getRealArrivalDateTime();
        // Without a real departure time the check always fails, even if a real arrival exists.
        if (CommonUtils.isEmptyOrNull(realDepTime)) {
            return false;
        } else {
            long arriTime;
            if (CommonUtils.isEmptyOrNull(realArrTime)) {
                arriTime = DateUtil.getUKMillTimesByData(point.getArrivalDateTime());
            } else {
                arriTime = DateUtil.getUKMillTimesByData(realArrTime);
            }
            long depTime = DateUtil.getUKMillTimesByData(realDepTime);
            // Example: arrival 10:00, real departure 10:03. Clocks of 10:00, 10:02 and 10:03 give
            // true, while 10:04 gives false.
            return depTime >= currentTimeMillis && currentTimeMillis >= arriTime;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Bridges the raw base-class callback to the typed overload below.
        convert(helper, (CallingPoinModel) item);
    }

    /**
     * Stores the clock used by later binds. Rows that are already bound keep their old styling
     * until they are bound again.
     */
    public void setExtraData(long currentTimeMills) {
        this.currentTimeMills = currentTimeMills;
    }

    public void convert(BaseViewHolder helper, CallingPoinModel item) {
        CircleView circlePrevious = helper.getView(R.id.segment_point_circle_previous);
        CircleView circleLive = helper.getView(R.id.segment_point_circle_live);
        CircleView circleNext = helper.getView(R.id.segment_point_circle_next);

        View segmentPointSpaceTop = helper.getView(R.id.segment_point_space_top);
        View segmentPointSpaceBottom = helper.getView(R.id.segment_point_space_bottom);
        View segmentSpaceBottom = helper.getView(R.id.segment_space_bottom);

        TextView segmentTime = helper.getView(R.id.segment_time);
        TextView segmentRtpi = helper.getView(R.id.segment_rtpi);
        TextView segmentName = helper.getView(R.id.segment_name);
        TextView segmentPlatform = helper.getView(R.id.segment_platform);

        // The position comes from the holder, so the neighbours read below are the adjacent items
        // in the adapter's current data.
        int position = helper.getAdapterPosition();

        boolean isFirst = position == 0;
        boolean isLast = position == getItemCount() - 1;

        // The first row hides the connector above its circle, and the last row hides both
        // connectors below. This keeps the line from running past the ends.
        helper.setVisible(R.id.segment_point_space_top, !isFirst);
        helper.setVisible(R.id.segment_point_space_bottom, !isLast);
        helper.setVisible(R.id.segment_space_bottom, !isLast);// 如果是最后一个，就不需要显示底部分割空间。

        // 先判断列表是否有包含子段点，没有就直接不用调用了
        boolean hasSegmentPoint = !CommonUtils.isEmptyOrNull(segmentCallingPointList);

        // 起点
        boolean isStart = item.getSegmentPoint() && hasSegmentPoint
                && item.getStationName().equals(segmentCallingPointList.get(0).getStationName());

        // 终点
        boolean isEnd = item.getSegmentPoint() && hasSegmentPoint
                && item.getStationName().equals(segmentCallingPointList.get(segmentCallingPointList.size() - 1).getStationName());

        // circle的起点间距
        RelativeLayout.LayoutParams liveLayoutParams = (RelativeLayout.LayoutParams) circleLive.getLayoutParams();
        // Left margin shared by every placement of the live circle. Only the top margin changes
        // between cases.
        int margin = (int) mContext.getResources().getDimension(2131099856);

        // The next row supplies the check-out time. If getItem returns null for the last row, the
        // status falls back to the two-state check.
        String status = getCallingPointStatus(item, (CallingPoinModel) getItem(position + 1), currentTimeMills);
        switch (status) {
            case FUTURE:
                // The tag picks which time getPointStatusInfo reports. The last row and a segment
                // end use the arrival tag, while other future rows use plain arrival.
                String futureTag = (isLast || isEnd) ? "last arrived" : "arrival";
                String futureInfo = CallingPointAdapter.getPointStatusInfo(item, futureTag);
                // The exact text "On time" (any case) is swapped for a localized string. Any other
                // text is shown as it is, in a separate color.
                boolean onTime = "On time".equalsIgnoreCase(futureInfo);
                segmentRtpi.setText(onTime ? TPI18nUtil.getString(2131767622) : futureInfo);
                if (onTime) {
                    segmentRtpi.setTextColor(item.getSegmentPoint() ? mContext.getResources().getColor(2131034301) : mContext.getResources().getColor(2131034333));
                } else {
                    segmentRtpi.setTextColor(mContext.getResources().getColor(2131034502));
                }
                segmentTime.setTextColor(mContext.getResources().getColor(2131034332));
                segmentName.setTextColor(mContext.getResources().getColor(2131034332));
                segmentPlatform.setTextColor(mContext.getResources().getColor(2131034333));

                circlePrevious.setColor(mContext.getResources().getColor(2131034336));
                circleNext.setColor(mContext.getResources().getColor(2131034335));
                segmentPointSpaceTop.setBackgroundColor(mContext.getResources().getColor(2131034336));
                segmentPointSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034336));
                segmentSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034336));

                // The guard on position > 0 keeps the first row from asking for index -1.
                CallingPoinModel previousModel = null;
                if (position > 0 && position < getItemCount()) {
                    previousModel = (CallingPoinModel) getItem(position - 1);
                }

                if (previousModel != null) {
                    // A future row shows the live circle near its top when the previous row is NOW
                    // relative to this row, that row has live info, and the clock is outside its
                    // arrival-to-departure window. Example: the previous row departed at 10:03,
                    // this row is due at 10:12, and the clock reads 10:05.
                    if (getCallingPointStatus(previousModel, item, currentTimeMills).equalsIgnoreCase("now") && hasLiveInfo(previousModel)) {
                        if (!isJustReach(previousModel, currentTimeMills)) {
                            circleLive.setVisibility(View.VISIBLE);
                            liveLayoutParams.setMargins(margin, (int)mContext.getResources().getDimension(2131099807), 0, 0);
                            // Leaves the switch here, so the line that hides the live circle below
                            // is skipped.
                            break;
                        }
                    }
                }
                // Every other future row hides the live circle explicitly, because recycled views
                // may still show it from an earlier bind.
                circleLive.setVisibility(View.GONE);
                break;
            case PAST:
                // Past rows use the departure tag unless they are the last row or a segment end.
                String pastTag = (isLast || isEnd) ? "last arrived" : "departure";
                String rtpi = CallingPointAdapter.getPointStatusInfo(item, pastTag);
                segmentRtpi.setText("On time".equalsIgnoreCase(rtpi) ? TPI18nUtil.getString(2131767622) : rtpi);
                segmentRtpi.setTextColor(item.getSegmentPoint() ? mContext.getResources().getColor(2131034301):mContext.getResources().getColor(2131034334));
                segmentTime.setTextColor(mContext.getResources().getColor(2131034333));
                segmentName.setTextColor(mContext.getResources().getColor(2131034333));
                segmentPlatform.setTextColor(mContext.getResources().getColor(2131034334));

                // Past rows never show the live circle.
                circleLive.setVisibility(View.GONE);
                circlePrevious.setColor(mContext.getResources().getColor(2131034337));
                circleNext.setColor(mContext.getResources().getColor(2131034323));
                segmentPointSpaceTop.setBackgroundColor(mContext.getResources().getColor(2131034324));
                segmentPointSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034324));
                segmentSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034324));
                break;
            case NOW:
                // The row is NOW when the clock is between its check-in and the next row's
                // check-out.
                String nowTag = (isLast || isEnd) ? "last arrived" : "departure";
                String progress = CallingPointAdapter.getPointStatusInfo(item, nowTag);
                boolean isOnTime = "On time".equalsIgnoreCase(progress);
                segmentRtpi.setText(isOnTime ? TPI18nUtil.getString(2131767622) : progress);
                segmentRtpi.setTextColor(item.getSegmentPoint() ? mContext.getResources().getColor(2131034301):mContext.getResources().getColor(2131034333));
                segmentTime.setTextColor(mContext.getResources().getColor(2131034332));
                segmentName.setTextColor(mContext.getResources().getColor(2131034332));
                segmentPlatform.setTextColor(mContext.getResources().getColor(2131034333));

                circlePrevious.setColor(mContext.getResources().getColor(2131034337));
                segmentPointSpaceTop.setBackgroundColor(mContext.getResources().getColor(2131034324));
                segmentSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034336));

                // The live circle appears on a NOW row only when the row has live info. Otherwise
                // it is hidden and the lower connector takes the same color as the upper one.
                if (hasLiveInfo(item)) {
                    circleLive.setVisibility(View.VISIBLE);
                    // The two branches set different circle and connector colors. Each also uses a
                    // different dimension resource for the live circle's top margin, depending on
                    // whether the clock is within this point's arrival-to-departure window.
                    if (isJustReach(item, currentTimeMills)) {
                        if (!isOnTime) {
                            segmentRtpi.setTextColor(mContext.getResources().getColor(2131034502));
                        }
                        // When the clock is in that window and the text is not "On time", the
                        // status text also switches to the color used for late future rows.
                        segmentPointSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034336));
                        circlePrevious.setColor(mContext.getResources().getColor(2131034335));
                        circleNext.setColor(mContext.getResources().getColor(2131034335));
                        liveLayoutParams.setMargins(margin, (int)mContext.getResources().getDimension(2131099856), 0, 0);
                    } else {
                        segmentPointSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034324));
                        circlePrevious.setColor(mContext.getResources().getColor(2131034337));
                        circleNext.setColor(mContext.getResources().getColor(2131034323));
                        liveLayoutParams.setMargins(margin, (int)mContext.getResources().getDimension(2131099828), 0, 0);
                    }
                } else {
                    segmentPointSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034324));
                    circleNext.setColor(mContext.getResources().getColor(2131034323));
                    circleLive.setVisibility(View.GONE);
                }
                break;
        }

        // start point
        if (isStart) {
            // isStart is true when this row is a segment point whose station name equals the first
            // segment point's name. Names are compared, not positions, so a repeated station name
            // also matches. This block runs after the switch, so its connector color replaces the
            // one set by the status.
            helper.setBackgroundRes(R.id.segment_point_layout, 2131166850);
            // 设置字体大小
            float textSize = mContext.getResources().getDimension(2131099794);
            // The row is bold and larger, with a visible background and circle.
            helper.setVisible(R.id.segment_point_layout, true);
            segmentTime.getPaint().setFakeBoldText(true);
            segmentTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            segmentName.getPaint().setFakeBoldText(true);
            segmentName.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            // 设置Circle显示
            circleNext.setVisibility(View.VISIBLE);
            // 设置线段背景
            segmentPointSpaceTop.setBackgroundColor(mContext.getResources().getColor(2131034324));
        } else if (isEnd) {
            // isEnd mirrors isStart using the last segment point's name. When the list holds a
            // single segment point, isStart wins because it is checked first.
            helper.setBackgroundRes(R.id.segment_point_layout, 2131166848);
            // 设置字体大小
            float textSize = mContext.getResources().getDimension(2131099794);
            helper.setVisible(R.id.segment_point_layout, true);
            segmentTime.getPaint().setFakeBoldText(true);
            segmentTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            segmentName.getPaint().setFakeBoldText(true);
            segmentName.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            // 设置Circle显示
            circleNext.setVisibility(View.VISIBLE);
            // 设置线段背景
            segmentPointSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034324));
            segmentSpaceBottom.setBackgroundColor(mContext.getResources().getColor(2131034324));
        } else {
            // 非子段起点，恢复原样
            if (item.getSegmentPoint()) {
                // Segment points inside a sub-journey explicitly undo the bold text and larger
                // size. A recycled holder may still carry them from a start or end row.
                helper.setBackgroundRes(R.id.segment_point_layout, 2131166849);
                // 设置字体大小
                float textSize = mContext.getResources().getDimension(2131099791);
                segmentTime.getPaint().setFakeBoldText(false);
                segmentTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                segmentName.getPaint().setFakeBoldText(false);
                segmentName.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                helper.setVisible(R.id.segment_point_layout, true);
                // 设置Circle显示
                circleNext.setVisibility(View.GONE);
            } else {
                // 设置字体大小
                float textSize = mContext.getResources().getDimension(2131099791);
                // For rows outside any segment, the text style is reset and the segment background
                // is hidden.
                segmentTime.getPaint().setFakeBoldText(false);
                segmentTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                segmentName.getPaint().setFakeBoldText(false);
                segmentName.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                // 隐藏背景
                helper.setVisible(R.id.segment_point_layout, false);
                // These calls override the connector colors chosen by the status switch, so all
                // three connectors of a non-segment row end up in one color whatever its status.
                // Text colors from the switch remain.
                helper.setBackgroundColor(R.id.segment_point_space_top, mContext.getResources().getColor(2131034324));
                helper.setBackgroundColor(R.id.segment_point_space_bottom, mContext.getResources().getColor(2131034324));
                helper.setBackgroundColor(R.id.segment_space_bottom, mContext.getResources().getColor(2131034324));
                // 设置Circle显示
                circleNext.setVisibility(View.GONE);
                // The upper circle also takes one fixed color, replacing the status-based color.
                circlePrevious.setColor(mContext.getResources().getColor(2131034337));
            }
        }

        // 设置时间
        String time = (isLast || isEnd) ? (CommonUtils.isEmptyOrNull(item.getArrivalDateTime()) ? "" :
                DateUtil.cut_HM_fromTimeStr(item.getArrivalDateTime())) : (CommonUtils.isEmptyOrNull(item.getDepartureDateTime()) ? "" :
                DateUtil.cut_HM_fromTimeStr(item.getDepartureDateTime()));
        // The last row and a segment end show the arrival hour and minute, and every other row
        // shows departure. A missing time gives empty text. The platform text is a localized
        // prefix followed by the platform number, or "-" when the number is empty.
        helper.setText(R.id.segment_time, time);
        // 设置站点
        helper.setText(R.id.segment_name, item.getStationName());
        // 设置站台
        helper.setText(R.id.segment_platform, TPI18nUtil.getString(2131768561) + ((CommonUtils.isEmptyOrNull(item.getPlatformNumber()))
                ? "-" : item.getPlatformNumber()));
    }
}

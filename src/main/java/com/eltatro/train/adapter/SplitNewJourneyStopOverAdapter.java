/*
 * Fills a list with one row per journey segment, showing the travel mode with its icon and
 * optional tip, the operator, departure and arrival times and stations, and for trains the
 * duration and seat area. Callers build the adapter with a Context and then hand it the segments
 * through setSegmentList. getView inflates or recycles a row, caches its child views in a
 * ViewHolder, and passes the holder to setData. setData reads the segment at the row's position
 * and, except on the last row, also the next segment, so it can show the change time between them.
 * setMode turns the mode string into a label, an icon and tip visibility.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

/**
 * 行程
 * 转乘界面详细信息的Adapter
 */
public class SplitNewJourneyStopOverAdapter extends BaseAdapter {

    /**
     * Used only to inflate row layouts in getView.
     */
    private Context context;
    /**
     * Stays null until setSegmentList is called; it is kept by reference and read by index, so
     * index i+1 is taken as the segment that follows index i.
     */
    private List<TrainPalSegmentModel> segmentList;

    public SplitNewJourneyStopOverAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list view is not refreshed here, so a caller replacing the list must refresh the view
     * for the new rows to appear.
     */
    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
        this.segmentList = segmentList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing is drawn before setSegmentList.
        return segmentList == null ? 0 : segmentList.size();
    }

    @Override
    public Object getItem(int position) {
        return segmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when no recycled view is offered; the holder is stored as
        // the view's tag so later calls read it back instead of looking up each child again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_split_stopover_new, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.mIvMode = (ImageView) convertView.findViewById(R.id.iv_mode);
            holder.mTvMode = (TextView) convertView.findViewById(R.id.tv_mode);
            holder.mTvModeTip = (TextView) convertView.findViewById(R.id.tv_mode_tip);
            holder.mTvOperator = (TextView) convertView.findViewById(R.id.tv_operator);
            holder.mTvFromTime = (TextView) convertView.findViewById(R.id.tv_fromTime);
            holder.mTvToTime = (TextView) convertView.findViewById(R.id.tv_toTime);
            holder.mTvDuration = (TextView) convertView.findViewById(R.id.tv_duration);
            holder.mTvFromStation = (TextView) convertView.findViewById(R.id.tv_fromStation);
            holder.mTvToStation = (TextView) convertView.findViewById(R.id.tv_toStation);
            holder.mRlChangeLayout = (RelativeLayout) convertView.findViewById(R.id.change_layout);
            holder.mLayoutSeat = (RelativeLayout) convertView.findViewById(R.id.layout_seat);
            holder.mTvChangeDuration = (TextView) convertView.findViewById(R.id.tv_change_duration);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so every view setData touches must be set on both
        // branches, or a recycled row would keep the previous segment's state.
        setData(holder, position);
        return convertView;
    }

    private void setData(ViewHolder holder, int position) {
        // For an empty list, or a null entry below, the row is left as inflated or as last filled.
        if (segmentList == null || segmentList.size() <= 0) {
            return;
        }
        TrainPalSegmentModel segmentModel = segmentList.get(position);
        if (segmentModel == null) {
            return;
        }
        // The last segment has no following leg, so its change block is hidden; every other row
        // shows the wait before the next segment departs.
        if (position == segmentList.size() - 1) {
            holder.mRlChangeLayout.setVisibility(View.GONE);
        } else {
            TrainPalSegmentModel nextSegmentModel = segmentList.get(position + 1);

            holder.mRlChangeLayout.setVisibility(View.VISIBLE);
            long currentDuration = DateUtil.getMillTimesByData(
                    segmentModel.getDestinationArrivalDateTime());
            long nextDuration = DateUtil.getMillTimesByData(
                    nextSegmentModel.getOriginDepartureDateTime());
            // The next departure minus this arrival; 300000 is five minutes in milliseconds, so a
            // gap of 5 minutes or less, or a negative gap, shows Short, while a gap of 20 minutes
            // shows the text DateUtil.getDurationStr builds from the same two date-times.
            long changeDurationValue = nextDuration - currentDuration;

//            小于5分钟，显示Short
            if (changeDurationValue > 300000) {
                String changeDuration = DateUtil.getDurationStr(segmentModel.getDestinationArrivalDateTime(),
                        nextSegmentModel.getOriginDepartureDateTime());
                holder.mTvChangeDuration.setText(changeDuration);
            } else {
                holder.mTvChangeDuration.setText("Short");
            }
        }

        String mode = segmentModel.getMode();
        // An empty or null mode skips setMode, which reads the mode's first character, and instead
        // shows a blank label, the unknown icon and no tip.
        if (!StringUtil.emptyOrNull(mode)) {
            setMode(holder, mode);
        } else {
            holder.mTvMode.setText("");
            holder.mIvMode.setImageResource(R.drawable.icon_unknown);
            holder.mTvModeTip.setVisibility(View.GONE);
        }

        // The operator line is shown only for a non-empty company and hidden otherwise, so a
        // recycled row never keeps an old name.
        if (!StringUtil.emptyOrNull(segmentModel.getOperatorCompany())) {
            holder.mTvOperator.setVisibility(View.VISIBLE);
            holder.mTvOperator.setText(segmentModel.getOperatorCompany());
        } else {
            holder.mTvOperator.setVisibility(View.GONE);
        }

        // These five values are shown exactly as the model gives them, with no formatting here.
        holder.mTvFromTime.setText(segmentModel.getOriginDepartureTime());
        holder.mTvToTime.setText(segmentModel.getDestinationArrivalTime());
        holder.mTvDuration.setText(segmentModel.getDuration());
        holder.mTvFromStation.setText(segmentModel.getDeparture());
        holder.mTvToStation.setText(segmentModel.getArrival());

        // The constant is the receiver, so a null mode falls to the else branch and hides the
        // duration and seat layout.
        if ("TRAIN".equalsIgnoreCase(mode)) {
            holder.mTvDuration.setVisibility(View.VISIBLE);
            holder.mLayoutSeat.setVisibility(View.VISIBLE);

        } else {
            holder.mTvDuration.setVisibility(View.GONE);
            holder.mLayoutSeat.setVisibility(View.GONE);
        }
    }

    /**
     * Caches a row's child views once per inflated row; only getView and setData read or write
     * them.
     */
    private class ViewHolder {
        private ImageView mIvMode;
        private TextView mTvMode;
        private TextView mTvModeTip;
        private TextView mTvOperator;
        private TextView mTvFromTime;
        private TextView mTvToTime;
        private TextView mTvDuration;
        private TextView mTvFromStation;
        private TextView mTvToStation;
        private RelativeLayout mRlChangeLayout;
        private RelativeLayout mLayoutSeat;
        private TextView mTvChangeDuration;
    }

    /**
     * Modes are matched case-insensitively in a fixed order, and every branch sets the label, the
     * icon and the tip visibility, so recycled rows carry nothing over.
     */
    private void setMode(ViewHolder holder, String mode) {
        if (mode.equalsIgnoreCase("TRAIN")) {
            holder.mTvMode.setText("Train");
            holder.mIvMode.setImageResource(R.drawable.icon_train);
            holder.mTvModeTip.setVisibility(View.GONE);

        } else if (mode.equalsIgnoreCase("FLIGHT")) {
            // Keeps the first character as given and lower-cases the rest, so FLIGHT gives Flight,
            // while flight stays flight.
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_flight);
            holder.mTvModeTip.setVisibility(View.GONE);

        } else if (mode.equalsIgnoreCase("WALK")) {
            holder.mTvMode.setText("Walk");
            holder.mIvMode.setImageResource(R.drawable.icon_walk);
            holder.mTvModeTip.setVisibility(View.GONE);

        } else if (mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH")) {
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_bus);
            holder.mTvModeTip.setVisibility(View.VISIBLE);
            // The tip uses the lower-cased label, so BUS gives "(Take bus with your train ticket
            // )" and COACH gives "(Take coach with your train ticket )".
            holder.mTvModeTip.setText("(Take " + tempMode.toLowerCase() + " with your train ticket )");

        } else if (mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TUBE") || mode.equalsIgnoreCase("METRO")) {
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_underground);
            holder.mTvModeTip.setVisibility(View.VISIBLE);
            holder.mTvModeTip.setText("(Take " + tempMode.toLowerCase() + " with your train ticket )");

        } else if (mode.equalsIgnoreCase("TAXI")) {
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_taxi);
            holder.mTvModeTip.setVisibility(View.GONE);

        } else if (mode.equalsIgnoreCase("TRAM") || mode.equalsIgnoreCase("TRAMLINK")) {
            // TRAM and TRAMLINK share the railbus icon.
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_railbus);
            holder.mTvModeTip.setVisibility(View.GONE);

        } else if (mode.equalsIgnoreCase("SHIP") || mode.equalsIgnoreCase("FERRY") || mode.equalsIgnoreCase("HOVERCRAF")) {
            // HOVERCRAF is matched as written, so the input HOVERCRAFT falls through to the final
            // else and gets the unknown icon.
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_ship);
            holder.mTvModeTip.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("TRANSFER")) {
            // Transfer legs reuse the train icon but keep their own label.
            holder.mTvMode.setText("Transfer");
            holder.mIvMode.setImageResource(R.drawable.icon_train);
            holder.mTvModeTip.setVisibility(View.GONE);
        } else {
            // Any other mode is title-cased the same way and gets the unknown icon, so CABLECAR
            // shows as Cablecar.
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_unknown);
            holder.mTvModeTip.setVisibility(View.GONE);
        }
    }
}

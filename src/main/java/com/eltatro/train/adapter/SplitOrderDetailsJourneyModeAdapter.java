/*
 * Fills the order-details list with one row per booked journey segment, showing the mode label and
 * icon, the operator, times, stations, the change time to the next segment and, for trains, a seat
 * summary. Callers pass the Context to the constructor, the segments through setSegmentList, and
 * the passenger counts and fare class through setSeatData; those last three fields are read only
 * when a seat row is tapped. getView recycles rows through a ViewHolder and calls setData, which
 * calls setMode and, for train segments, setSeatLayout. setSeatLayout uses getSeatOrCoachList to
 * check whether any ticket carries a coach or seat number. It then shows a single ticket's seat
 * inline, or for several tickets opens TrainOrderSeatActivity with the ticket list.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.activity.TrainOrderSeatActivity;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SplitOrderDetailsJourneyModeAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to start the seat screen from a tap.
     */
    private Context context;
    /**
     * Kept by reference and read by index; index i+1 is taken as the segment that follows index i.
     */
    private List<TrainPalOrderSegmentModel> segmentList;

    public SplitOrderDetailsJourneyModeAdapter(Context context) {
        this.context = context;
    }

    public void setSegmentList(List<TrainPalOrderSegmentModel> segmentList) {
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
        // Inflates a row only when there is nothing to recycle, and stores the holder as the
        // view's tag so recycled rows skip the child lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_split_stopover, null);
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
            holder.mTvChangeDuration = (TextView) convertView.findViewById(R.id.tv_change_duration);
            holder.mLlSeat = (RelativeLayout) convertView.findViewById(R.id.layout_seat);
            holder.mLlNoSeat = (LinearLayout)convertView.findViewById(R.id.ll_no_seat);
            holder.mLlSeatList = (LinearLayout)convertView.findViewById(R.id.layout_seat_list);
            holder.mLayoutSeat = (RelativeLayout)convertView.findViewById(R.id.layout_seat_bottom);
            holder.tv_seat_details = (TextView) convertView.findViewById(R.id.tv_seat_details);
            holder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
            // Looked up as a plain View because only its visibility is changed.
            holder.line = convertView.findViewById(R.id.line);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Called for new and recycled rows alike, so setData must reset every view it changes.
        setData(holder, position);
        return convertView;
    }

    /**
     * For an empty list, or a null entry below, the row is left as inflated or as last filled.
     */
    private void setData(ViewHolder holder, int position) {
        if (segmentList == null || segmentList.size() <= 0) {
            return;
        }
        final TrainPalOrderSegmentModel segmentModel = segmentList.get(position);
        if (segmentModel == null) {
            return;
        }
        // The last segment has no following leg, so its change block is hidden.
        if (position == segmentList.size() - 1) {
            holder.mRlChangeLayout.setVisibility(View.GONE);
        } else {
            TrainPalOrderSegmentModel nextSegmentModel = segmentList.get(position + 1);

            holder.mRlChangeLayout.setVisibility(View.VISIBLE);
            long currentDuration = DateUtil.getMillTimesByData(
                    segmentModel.getDestinationArrivalDateTime());
            long nextDuration = DateUtil.getMillTimesByData(
                    nextSegmentModel.getOriginDepartureDateTime());
            // The next departure minus this arrival. The check below shows a formatted gap only
            // above 300000, which is five minutes in milliseconds, so a 6-minute gap shows
            // getDurationStr's text and a 3-minute, 5-minute or negative gap shows Short.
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

        // setMode and the TRAIN check below both call methods on mode, so each segment is expected
        // to carry a non-null mode.
        String mode = segmentModel.getMode();
        setMode(holder, mode);

        // The operator line is shown only for a non-empty company and hidden otherwise, so a
        // recycled row does not keep an old name.
        if (!StringUtil.emptyOrNull(segmentModel.getOperatorCompany())) {
            holder.mTvOperator.setVisibility(View.VISIBLE);
            holder.mTvOperator.setText(segmentModel.getOperatorCompany());
        } else {
            holder.mTvOperator.setVisibility(View.GONE);
        }

        holder.mTvFromTime.setText(segmentModel.getOriginDepartureTime());
        holder.mTvToTime.setText(segmentModel.getDestinationArrivalTime());
        holder.mTvDuration.setText(segmentModel.getDuration());
        holder.mTvFromStation.setText(segmentModel.getDeparture());
        holder.mTvToStation.setText(segmentModel.getArrival());

        // For trains the seat area is shown with the per-ticket list gone and the no-seat block
        // invisible, which still takes its space. Other modes hide the seat area, its bottom bar
        // and the divider.
        if (mode.equalsIgnoreCase("TRAIN")) {
            holder.mTvDuration.setVisibility(View.VISIBLE);
            holder.mLlSeat.setVisibility(View.VISIBLE);
            holder.mLlSeatList.setVisibility(View.GONE);
            holder.mLlNoSeat.setVisibility(View.INVISIBLE);
            holder.mLayoutSeat.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            setSeatLayout(holder,segmentModel);
        } else {
            holder.mTvDuration.setVisibility(View.GONE);
            holder.mLlSeat.setVisibility(View.GONE);
            holder.mLayoutSeat.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
    }

    /**
     * Caches each row's child views. tv_seat_details, iv_right and mLayoutSeat form the bottom
     * seat bar that setSeatLayout fills and makes clickable.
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
        private TextView mTvChangeDuration;
        private RelativeLayout mLlSeat;
        private LinearLayout mLlNoSeat;
        private LinearLayout mLlSeatList;
        private RelativeLayout mLayoutSeat;
        private TextView tv_seat_details;
        private ImageView iv_right;
        private View line;
    }



    /**
     * 设置座位布局
     */
    private void setSeatLayout(ViewHolder holder,final TrainPalOrderSegmentModel segment) {
        // Shows one of three things for a train segment: a fallback text when no ticket has a
        // coach or seat number, the single ticket's seat inline, or a tappable summary when there
        // are several tickets.
        List<TrainPalOrderTicketModel> tickets = segment.getTickets();

        // Both lists come from the same tickets; a null ticket list gives two empty lists rather
        // than failing here.
        List<String> coachList = getSeatOrCoachList(tickets,
                "Coach");
        List<String> seatList = getSeatOrCoachList(tickets,
                "Seat");
        // True exactly when no ticket has either number; for example, two tickets both missing
        // coach and seat give two empty lists and true.
        boolean noSeatCoach=true;
        if (coachList.size() == 0 && seatList.size() == 0) {
            noSeatCoach = true;
        }else{
            noSeatCoach = false;
        }
        // Also clears any listener left from a recycled multi-ticket row, so a tap does nothing.
        if (tickets == null || tickets.size() <= 0 || noSeatCoach) {
            holder.tv_seat_details.setText("Seat details not available");
            holder.iv_right.setVisibility(View.GONE);
            holder.mLayoutSeat.setOnClickListener(null);
            return;
        }

        // With one ticket and noSeatCoach false, that ticket has at least a coach or a seat
        // number, so the inline text is never built from two blanks.
        if (tickets.size() == 1) {
            TrainPalOrderTicketModel ticketModel = tickets.get(0);
            String coach = ticketModel.getCoachNumber();
            String seat = ticketModel.getSeatNumber();
            String positionCode = ticketModel.getPositionCode();
            // Blank parts become empty strings, so they drop out of the joined text.
            if (StringUtil.emptyOrNull(coach)) {
                coach = "";
            } else {
                coach = "Coach " + coach;
            }
            if (StringUtil.emptyOrNull(seat)) {
                seat = "";
            } else {
                seat = "Seat " + seat;
            }

            if (StringUtil.emptyOrNull(positionCode)) {
                positionCode = "";
            }

            String seatValue="";
            // Position code ANY replaces the whole text, whatever the coach and seat are.
            if ("ANY".equalsIgnoreCase(positionCode)) {
                seatValue = "Any vacant unreserved seat";
            } else {
                // Coach 5, seat 12 and position W give "Coach 5, Seat 12 W"; coach 5 alone with W
                // gives "Coach 5 W"; seat 12 alone with no position gives "Seat 12 " with a
                // trailing space.
                if (!StringUtil.emptyOrNull(coach) && !StringUtil.emptyOrNull(seat)) {
                    seatValue = coach + ", " + seat + " " + positionCode;
                } else {
                    seatValue = coach + seat + " " + positionCode;
                }
                if (StringUtil.emptyOrNull(seatValue)) {
                    seatValue = "Seat details not available";
                }
            }
            holder.tv_seat_details.setText(seatValue);
            holder.iv_right.setVisibility(View.GONE);
            holder.mLayoutSeat.setOnClickListener(null);
        } else {
            // Several tickets show only a summary with an arrow, and the details open on a
            // separate screen.
            holder.tv_seat_details.setText("Seat details");
            holder.iv_right.setVisibility(View.VISIBLE);
            // The listener captures the segment and reads adultCount, childrenCount and fareClass
            // only when tapped, so it sends the values from the latest setSeatData call.
            holder.mLayoutSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is checked again at tap time, and the screen opens only for train
                    // segments.
                    if (segment.getMode().equalsIgnoreCase("TRAIN")) {
                        ServiceInfoUtil.pushActionControl(
                                "TrainSplitOrderDetailsActivity",
                                "to_order_seat");
                        List<TrainPalOrderTicketModel> ticketList = segment.getTickets();
                        Intent intent = new Intent(context,
                                TrainOrderSeatActivity.class);
                        // The list is cast to Serializable to travel in the Intent, so the list
                        // getTickets returns must be a serializable type or the cast fails.
                        intent.putExtra("tickets", (Serializable) ticketList);
                        intent.putExtra("adultCount", adultCount);
                        intent.putExtra("childrenCount", childrenCount);
                        intent.putExtra("fareClass", fareClass);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 设置座位信息列表
     */
    private void setSeatLayout(ViewHolder holder, List<TrainPalOrderTicketModel> tickets) {
        // Clears rows left from an earlier fill, because this container belongs to a recycled row.
        holder.mLlSeatList.removeAllViews();
        for (int i = 0; i < tickets.size(); i++) {
            View view = View.inflate(context, R.layout.item_split_orderdetails_seat_detail, null);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            TrainPalOrderTicketModel ticketModel = tickets.get(i);

            // A ticket with neither number gets a styled fallback line; otherwise coach 3, seat 14
            // and position A read "Coach 3, seat 14 A".
            if (StringUtil.emptyOrNull(ticketModel.getCoachNumber()) && StringUtil.emptyOrNull(ticketModel.getSeatNumber())) {
                SpannableString spannableString = new SpannableString("Seat details not available");
                spannableString.setSpan(new TextAppearanceSpan(context,R.style.TextStyle_seat_2),0,"Seat details not available".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_text.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                tv_text.setText("Coach "
                        + ticketModel.getCoachNumber() + ", seat "
                        + ticketModel.getSeatNumber() +" "
                        + ticketModel.getPositionCode());
            }
            // Rows are appended in ticket order.
            holder.mLlSeatList.addView(view);
        }
    }


    /**
     * Matching is case-insensitive, and every branch sets the label, the icon and the tip
     * visibility, so recycled rows carry nothing over.
     */
    private void setMode(ViewHolder holder, String mode) {
        if (mode.equalsIgnoreCase("TRAIN")) {
            holder.mTvMode.setText("Train");
            holder.mIvMode.setImageResource(R.drawable.icon_train);
            holder.mTvModeTip.setVisibility(View.GONE);

        } else if (mode.equalsIgnoreCase("WALK")) {
            holder.mTvMode.setText("Walk");
            holder.mIvMode.setImageResource(R.drawable.icon_walk);
            holder.mTvModeTip.setVisibility(View.GONE);

        } else if (mode.equalsIgnoreCase("BUS")) {
            // BUS always shows "Bus" and the tip "(Take bus with your train ticket )", whatever
            // the input case.
            String tempMode = "bus";
            holder.mTvMode.setText("Bus");
            holder.mIvMode.setImageResource(R.drawable.icon_bus);
            holder.mTvModeTip.setVisibility(View.VISIBLE);
            holder.mTvModeTip.setText("(Take " + tempMode.toLowerCase() + " with your train ticket )");

        } else if (mode.equalsIgnoreCase("METRO") || mode.equalsIgnoreCase("TUBE") || mode.equalsIgnoreCase("UNDERGROUND")) {
            // Keeps the first character as given and lower-cases the rest, so TUBE becomes Tube
            // and the tip reads "(Take tube with your train ticket )".
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_underground);
            holder.mTvModeTip.setVisibility(View.VISIBLE);
            holder.mTvModeTip.setText("(Take " + tempMode.toLowerCase() + " with your train ticket )");

        } else if (mode.equalsIgnoreCase("TRANSFER")) {
            holder.mTvMode.setText("Transfer");
            holder.mIvMode.setImageResource(R.drawable.icon_train);
            holder.mTvModeTip.setVisibility(View.GONE);
        } else {
            // Every other mode, FLIGHT and FERRY included, is title-cased the same way and shown
            // with the unknown icon and no tip.
            String tempMode = mode.substring(0, 1) + mode.substring(1, mode.length()).toLowerCase();
            holder.mTvMode.setText(tempMode);
            holder.mIvMode.setImageResource(R.drawable.icon_unknown);
            holder.mTvModeTip.setVisibility(View.GONE);
        }
    }

    /**
     * 获取车厢和座位list
     */
    private List<String> getSeatOrCoachList(List<TrainPalOrderTicketModel> list, String type) {
        // Returns a new list on each call, keeping duplicates and skipping blanks, so tickets with
        // coaches 2, blank and 2 give [2, 2].
        List<String> seatList = new ArrayList<>();
        // A null ticket list gives an empty result, which the caller reads as no seat data.
        if (list == null)
            return seatList;
        for (int i = 0; i < list.size(); i++) {
            TrainPalOrderTicketModel ticketModel = list.get(
                    i);
            String coachNumber = ticketModel.getCoachNumber();
            String seatNumber = ticketModel.getSeatNumber();
            // A type other than Coach or Seat matches neither branch, so the result is an empty
            // list.
            if (type.equalsIgnoreCase("Coach")) {
                if (!StringUtil.emptyOrNull(coachNumber)) {
                    seatList.add(coachNumber);
                }
            } else if (type.equalsIgnoreCase("Seat")) {
                if (!StringUtil.emptyOrNull(seatNumber)) {
                    seatList.add(seatNumber);
                }
            }
        }
        return seatList;
    }

    /**
     * Set only through setSeatData and sent as Intent extras when a multi-ticket seat row is
     * tapped; both stay 0 until then.
     */
    private int adultCount, childrenCount;
    /**
     * Stays null until setSeatData is called, and is passed as the fareClass extra.
     */
    private String fareClass;

    /**
     * Only stores the values; rows already drawn still send them, because the tap listener reads
     * these fields at tap time.
     */
    public void setSeatData(int adultCount, int childrenCount, String fareClass) {
        this.adultCount =adultCount;
        this.childrenCount = childrenCount;
        this.fareClass = fareClass;
    }
}

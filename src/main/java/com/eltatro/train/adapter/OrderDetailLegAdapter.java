/*
 * Fills a list with one row per order leg, showing the travel mode, operator, times and stations,
 * plus a seat summary for train legs. getView inflates or reuses a row and hands it to setData,
 * which fills the change-time strip between this leg and the next, then calls setMode for the
 * label and icon and setSeatLayout for train seats, which counts coaches and seats through
 * getSeatOrCoachList. The segment list and the seat data (two passenger counts and a fare class)
 * are shared fields, set through setSegmentList and setSeatData before rows are drawn or tapped.
 * Tapping a station opens the station info screen, and tapping a train leg with several tickets
 * opens the seat screen with the shared seat data. Each method except the constructor first asks
 * ASMUtils.getInterface for an object under a fixed key and its own index, and when one is
 * returned, the call goes to its accessFunc instead of the body.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainOrderSeatActivity;
import com.eltatro.train.activity.TrainStationInfoActivity;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailLegAdapter extends BaseAdapter {

    private Context context;
    /**
     * Segments in display order; the row at position i+1 is treated as the leg that follows row i
     * when the change time is worked out. A null list makes getCount return 0.
     */
    private List<TrainPalOrderSegmentModel> SegmentList;
    private boolean avaliable = true;
    /**
     * Read only when a multi-ticket train leg is tapped, and then passed as is to the seat screen
     * along with adultCount and childrenCount.
     */
    private String fareClass;
    private OnLegClickListener listener;
    /**
     * Both counts stay 0 until setSeatData runs, and the seat screen then receives 0 for each.
     */
    private int adultCount, childrenCount;

    public interface OnLegClickListener {
        void OnLegClick(TrainPalOrderSegmentModel orderLeg);
    }

    public OrderDetailLegAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and does not copy it. For rows already on screen,
     * notifyDataSetChanged must follow, because nothing here triggers a redraw.
     */
    public void setSegmentList(List<TrainPalOrderSegmentModel> SegmentList) {
        // When getInterface returns an object for this key and index, the argument is handed to
        // its accessFunc and the assignment below is skipped.
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 1) != null) {
            ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 1).accessFunc(1, new Object[]{SegmentList}, this);
            return;
        }
        this.SegmentList = SegmentList;
    }

    /**
     * The values are read at click time by the seat-row listener, so a later call also changes
     * what rows drawn earlier will send.
     */
    public void setSeatData(int adultCount,int childrenCount,String fareClass){
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 2) != null) {
            ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 2).accessFunc(2, new Object[]{adultCount, childrenCount, fareClass}, this);
            return;
        }
        this.adultCount = adultCount;
        this.childrenCount =childrenCount;
        this.fareClass = fareClass;
    }
    @Override
    public int getCount() {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 3) != null) {
            // The returned object is cast to int, so it must be an Integer or unboxing fails.
            return (int) ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 3).accessFunc(3, new Object[]{}, this);
        }
        // A null list is treated as empty, so the list view shows no rows until setSegmentList is
        // given a list.
        return SegmentList != null ? SegmentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 4) != null) {
            return ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 4).accessFunc(4, new Object[]{position}, this);
        }
        // No null or range check: the list must be set and the position must be below getCount.
        return SegmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 5) != null) {
            return (long) ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 5).accessFunc(5, new Object[]{position}, this);
        }
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 6) != null) {
            return (View) ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 6).accessFunc(6, new Object[]{position, convertView, parent}, this);
        }
        final ViewHolder viewHolder;
        // A new row is inflated without a parent, and its child views are looked up once and kept
        // in a ViewHolder stored as the tag. Recycled rows read that tag back, which works because
        // every row comes from this branch.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_order_details, null);
            viewHolder.mIvMode = convertView.findViewById(R.id.iv_mode);
            viewHolder.mTvMode = convertView.findViewById(R.id.tv_mode);
            viewHolder.mTvModeTip = convertView.findViewById(R.id.tv_mode_tip);
            viewHolder.mTvOperator = convertView.findViewById(R.id.tv_operator);
            viewHolder.mTvFromTime = convertView.findViewById(R.id.tv_fromTime);
            viewHolder.mTvToTime = convertView.findViewById(R.id.tv_toTime);
            viewHolder.mTvDuration = convertView.findViewById(R.id.tv_duration);
            viewHolder.mTvFromStation = convertView.findViewById(R.id.tv_fromStation);
            viewHolder.mTvToStation = convertView.findViewById(R.id.tv_toStation);
            viewHolder.mTvViewStops = convertView.findViewById(R.id.tv_viewstops);
            viewHolder.mLayoutSeat = convertView.findViewById(R.id.layout_seat);
            viewHolder.tv_seat_details = convertView.findViewById(R.id.tv_seat_details);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.fromToImage = convertView.findViewById(R.id.fromToImage);
            viewHolder.tv_right = convertView.findViewById(R.id.tv_right);
            viewHolder.maincontent = convertView.findViewById(R.id.maincontent);
            viewHolder.mRlChangeLayout = convertView.findViewById(R.id.change_layout);
            viewHolder.mTvChangeDuration = convertView.findViewById(R.id.tv_change_duration);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still carries the last leg's text, visibility and listeners, so setData
        // must set again every view state that any leg can change.
        setData(viewHolder, position);

        return convertView;
    }

    private void setData(ViewHolder viewHolder, final int position) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 7) != null) {
            ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 7).accessFunc(7, new Object[]{viewHolder, position}, this);
            return;
        }

        // An empty list or a null segment returns early and leaves the row as it was, which may be
        // a recycled row still showing an earlier leg.
        if (SegmentList == null || SegmentList.size() <= 0) {
            return;
        }
        final TrainPalOrderSegmentModel orderLeg=SegmentList.get(position);
        if (orderLeg == null) {
            return;
        }

        // Only the last leg has no following change, so its strip is hidden. Every other leg needs
        // a non-null segment at position+1, because that segment is read without a check.
        if (position == SegmentList.size()-1) {
            viewHolder.mRlChangeLayout.setVisibility(View.GONE);
        } else {

            TrainPalOrderSegmentModel nextOrderLeg = SegmentList.get(position+1);
            viewHolder.mRlChangeLayout.setVisibility(View.VISIBLE);
            String preLegEndTime = orderLeg.getDestinationArrivalDateTime();
            String nextLegStartTime = nextOrderLeg.getOriginDepartureDateTime();
            // Example: arrival 10:00 and next departure 10:04 are 240000 ms apart, which is not
            // above 300000, so the short-change text shows. For 10:00 to 10:20 the gap is 1200000
            // ms, and the text comes from getDurationStr for the two timestamps.
            long preLegEndTimeMills = DateUtil.getMillTimesByData(preLegEndTime);
            long nextLegStartTimeMills = DateUtil.getMillTimesByData(nextLegStartTime);
            // changes of five minutes or less are shown as a short change
            if (nextLegStartTimeMills - preLegEndTimeMills > 300000) {
                String changeTime = DateUtil.getDurationStr(preLegEndTime, nextLegStartTime);
                viewHolder.mTvChangeDuration.setText(changeTime);
            } else {
                viewHolder.mTvChangeDuration.setText(TPI18nUtil.getString(R.string.key_train_duration_short));
            }



        }

        // The mode is matched case-insensitively and sets three things: label and icon through
        // setMode, which of the duration and view-stops views show, and whether the seat block is
        // drawn. An empty mode gets a blank label and the unknown icon.
        String orderLegMode = CommonUtils.getNotNullString(orderLeg.getMode());
        if (!StringUtil.emptyOrNull(orderLegMode)) {
            setMode(viewHolder,orderLegMode);
        } else {
            viewHolder.mTvMode.setText("");
            viewHolder.mIvMode.setImageResource(R.drawable.icon_unknown);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        }

        // For trains the view-stops text is set but the view stays INVISIBLE, so it still takes up
        // space. Other modes use GONE and swap the route drawable.
        if (orderLegMode.equalsIgnoreCase("TRAIN")) {
            viewHolder.mTvDuration.setVisibility(View.VISIBLE);
            viewHolder.mTvViewStops.setVisibility(View.INVISIBLE);
            viewHolder.mTvViewStops.setText(TPI18nUtil.getString(R.string.key_train_seat_details));
            viewHolder.fromToImage.setBackgroundResource(R.drawable.icon_order_detail_line);
        } else {
            viewHolder.mTvDuration.setVisibility(View.GONE);
            viewHolder.mTvViewStops.setVisibility(View.GONE);
            viewHolder.fromToImage.setBackgroundResource(R.drawable.icon_order_blue);
        }
        viewHolder.mTvOperator.setText(orderLeg.getOperatorCompany());
        viewHolder.mTvFromTime.setText(orderLeg.getOriginDepartureTime());
        viewHolder.mTvToTime.setText(orderLeg.getDestinationArrivalTime());
        viewHolder.mTvDuration.setText(orderLeg.getDuration());
        viewHolder.mTvFromStation.setText(orderLeg.getDeparture());
        viewHolder.mTvToStation.setText(orderLeg.getArrival());

        // The divider line shows and hides with the seat block, so non-train rows lose both.
        if (orderLegMode.equalsIgnoreCase("TRAIN")) {
            viewHolder.mLayoutSeat.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            setSeatLayout(viewHolder, orderLeg, position);
        } else {
            viewHolder.mLayoutSeat.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
        }

        // The listeners are replaced on each bind and look up the segment by position at click
        // time. If the list is swapped between bind and tap, the tap uses whatever segment now
        // sits at that index.
        viewHolder.mTvFromStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("c3af432bd0c7a36d1055392111381b5e", 1) != null) {
                    ASMUtils.getInterface("c3af432bd0c7a36d1055392111381b5e", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                TrainPalOrderSegmentModel orderLeg = SegmentList.get(position);
                // Records the action with the screen name, an action name and the departure
                // station. The same name is then passed to TrainStationInfoActivity under the
                // extra key stationName.
                ServiceInfoUtil.pushActionControl("TPEUTrainOrderDetailsActivity","StationService",orderLeg.getDeparture());
                Intent intent=new Intent(context, TrainStationInfoActivity.class);
                intent.putExtra("stationName",orderLeg.getDeparture());
                context.startActivity(intent);
            }
        });
        // Same as the departure handler, but it uses the arrival station for both the recorded
        // action and the stationName extra.
        viewHolder.mTvToStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("52aee85cdb22ef45e0e0dfdce8e84d7c", 1) != null) {
                    ASMUtils.getInterface("52aee85cdb22ef45e0e0dfdce8e84d7c", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                TrainPalOrderSegmentModel orderLeg = SegmentList.get(position);
                ServiceInfoUtil.pushActionControl("TPEUTrainOrderDetailsActivity","StationService",orderLeg.getArrival());
                Intent intent=new Intent(context, TrainStationInfoActivity.class);
                intent.putExtra("stationName",orderLeg.getArrival());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Chooses one of three displays: a not-available text, a one-line description for a single
     * ticket, or a generic label with an arrow that opens the seat screen when there are several
     * tickets.
     */
    private void setSeatLayout(ViewHolder viewHolder, final TrainPalOrderSegmentModel orderLeg, final int position) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 8) != null) {
            ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 8).accessFunc(8, new Object[]{viewHolder, orderLeg, position}, this);
            return;
        }
        List<TrainPalOrderTicketModel> tickets = orderLeg.getTickets();
        // Only non-empty coach and seat numbers are collected. Just the two sizes are used, to
        // tell whether any ticket carries either number.
        List<String> coachs = getSeatOrCoachList(tickets, "Coach");
        List<String> seats = getSeatOrCoachList(tickets, "Seat");

        boolean noSeatOrcoach = false;
        // Tickets that exist but where none has a coach or seat number count as having no seat
        // data.
        if (coachs.size() == 0 && seats.size() == 0) {
            noSeatOrcoach = true;
        }
        // Clearing the listener matters for recycled rows, which could otherwise still open the
        // seat screen with an earlier leg's tickets.
        if (tickets == null || tickets.size() <= 0 || noSeatOrcoach) {
            viewHolder.tv_seat_details.setText(TPI18nUtil.getString(R.string.key_train_seat_details_not_available));
            viewHolder.tv_right.setVisibility(View.GONE);
            viewHolder.mLayoutSeat.setOnClickListener(null);
        } else {
            // Example for one ticket: coach B, seat 23 and position code P give the localized
            // coach word, then " B, ", the seat word, " 23" and " P". With only a seat number the
            // parts are joined with no comma, giving the seat word, " 23" and " P".
            if (tickets.size() == 1) {
                TrainPalOrderTicketModel ticket = tickets.get(0);
                String coachNo = ticket.getCoachNumber();
                String seatNo = ticket.getSeatNumber();
                String positionCode=CommonUtils.getNotNullString(ticket.getPositionCode());

                String coachText = StringUtil.emptyOrNull(coachNo) ? "" : (TPI18nUtil.getString(R.string.key_train_app_com_coach) + " " + coachNo);
                String seatText = StringUtil.emptyOrNull(seatNo) ? "" : (TPI18nUtil.getString(R.string.key_train_seat) + " " + seatNo);
                String displayText="";
                // A position code of ANY, in any case, replaces the coach and seat text with the
                // any-vacant string even when numbers are present. An empty or null code is
                // compared as an empty string.
                if("ANY".equalsIgnoreCase(StringUtil.emptyOrNull(positionCode)?"":positionCode)) {
                    displayText=TPI18nUtil.getString(R.string.key_train_any_vacant);
                }else {
                    if(!StringUtil.emptyOrNull(coachText)&&!StringUtil.emptyOrNull(seatText)){
                        displayText=coachText+", "+seatText+(StringUtil.emptyOrNull(positionCode)?"":" "+positionCode);
                    }else {
                        displayText=coachText+seatText+(StringUtil.emptyOrNull(positionCode)?"":" "+positionCode);
                    }
                    if(StringUtil.emptyOrNull(displayText)){
                        displayText=TPI18nUtil.getString(R.string.key_train_seat_details_not_available);
                    }
                }
                viewHolder.tv_seat_details.setText(displayText);

                // A single ticket is fully described inline, so the arrow is hidden and the row
                // does nothing when tapped.
                viewHolder.tv_right.setVisibility(View.GONE);
                viewHolder.mLayoutSeat.setOnClickListener(null);
            } else {
                // Several tickets are too many to list inline, so the row shows a generic label
                // and an arrow, and a tap opens the seat screen.
                viewHolder.tv_seat_details.setText(TPI18nUtil.getString(R.string.key_train_seat_details));
                viewHolder.tv_right.setVisibility(View.VISIBLE);
                viewHolder.mLayoutSeat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("97fd13941f89507e7f0af214ec448340", 1) != null) {
                            ASMUtils.getInterface("97fd13941f89507e7f0af214ec448340", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // The tickets are read again from SegmentList at click time rather than
                        // from the captured leg. The list is passed as Serializable, so its
                        // runtime type must implement Serializable or the cast fails.
                        if (orderLeg.getMode().equalsIgnoreCase("TRAIN")) {
                            ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "to_order_seat");
                            List<TrainPalOrderTicketModel> tickets = SegmentList.get(position).getTickets();
                            Intent intent = new Intent(context, TrainOrderSeatActivity.class);
                            intent.putExtra("tickets", (Serializable) tickets);
                            intent.putExtra("adultCount",adultCount);
                            intent.putExtra("childrenCount",childrenCount);
                            intent.putExtra("fareClass",fareClass);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * TRAIN, WALK and TRANSFER get localized labels. Every other mode shows its own text with the
     * first character kept as given and the rest lowercased, so METRO becomes Metro while bus
     * stays bus.
     */
    private void setMode(ViewHolder viewHolder, String orderLegMode) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 9) != null) {
            ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 9).accessFunc(9, new Object[]{viewHolder, orderLegMode}, this);
            return;
        }
        if (orderLegMode.equalsIgnoreCase("TRAIN")) {
            viewHolder.mTvMode.setText(TPI18nUtil.getString(R.string.key_train_train_high_case));
            viewHolder.mIvMode.setImageResource(R.drawable.icon_train);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        } else if (orderLegMode.equalsIgnoreCase("FLIGHT")) {
            // FLIGHT and the branches below all build the label this way. substring(0, 1) needs a
            // non-empty mode, which setData ensures by calling setMode only for a non-empty one.
            String mode = orderLegMode.substring(0, 1) + orderLegMode.substring(1, orderLegMode.length()).toLowerCase();
            viewHolder.mTvMode.setText(mode);
            viewHolder.mIvMode.setImageResource(R.drawable.icon_flight);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        } else if (orderLegMode.equalsIgnoreCase("WALK")) {
            viewHolder.mTvMode.setText(TPI18nUtil.getString(R.string.key_train_walk_advance));
            viewHolder.mIvMode.setImageResource(R.drawable.icon_walk);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        } else if (orderLegMode.equalsIgnoreCase("BUS") || orderLegMode.equalsIgnoreCase("COACH")) {
            // Only bus, coach and the underground group show the tip. The label is lowercased
            // again (for example coach) and passed as the format argument of the localized tip
            // string.
            String mode = orderLegMode.substring(0, 1) + orderLegMode.substring(1, orderLegMode.length()).toLowerCase();
            viewHolder.mTvMode.setText(mode);
            viewHolder.mIvMode.setImageResource(R.drawable.icon_bus);
            viewHolder.mTvModeTip.setVisibility(View.VISIBLE);
            String tip = mode.toLowerCase();
            viewHolder.mTvModeTip.setText(TPI18nUtil.getString(R.string.key_train_xliff_take_with_your_1s, tip));
        } else if (orderLegMode.equalsIgnoreCase("UNDERGROUND") || orderLegMode.equalsIgnoreCase("TUBE") || orderLegMode.equalsIgnoreCase("METRO")) {
            String mode = orderLegMode.substring(0, 1) + orderLegMode.substring(1, orderLegMode.length()).toLowerCase();
            viewHolder.mTvMode.setText(mode);
            viewHolder.mIvMode.setImageResource(R.drawable.icon_underground);
            viewHolder.mTvModeTip.setVisibility(View.VISIBLE);
            String tip = mode.toLowerCase();
            viewHolder.mTvModeTip.setText(TPI18nUtil.getString(R.string.key_train_xliff_take_with_your_1s, tip));
        } else if (orderLegMode.equalsIgnoreCase("TAXI")) {
            String mode = orderLegMode.substring(0, 1) + orderLegMode.substring(1, orderLegMode.length()).toLowerCase();
            viewHolder.mTvMode.setText(mode);
            viewHolder.mIvMode.setImageResource(R.drawable.icon_taxi);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        } else if (orderLegMode.equalsIgnoreCase("TRAM") || orderLegMode.equalsIgnoreCase("TRAMLINK")) {
            String mode = orderLegMode.substring(0, 1) + orderLegMode.substring(1, orderLegMode.length()).toLowerCase();
            viewHolder.mTvMode.setText(mode);
            viewHolder.mIvMode.setImageResource(R.drawable.icon_railbus);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        } else if (orderLegMode.equalsIgnoreCase("SHIP") || orderLegMode.equalsIgnoreCase("FERRY") || orderLegMode.equalsIgnoreCase("HOVERCRAF")) {
            String mode = orderLegMode.substring(0, 1) + orderLegMode.substring(1, orderLegMode.length()).toLowerCase();
            viewHolder.mTvMode.setText(mode);
            viewHolder.mIvMode.setImageResource(R.drawable.icon_ship);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        } else if (orderLegMode.equalsIgnoreCase("TRANSFER")) {
            viewHolder.mTvMode.setText(TPI18nUtil.getString(R.string.key_train_transfer_advance));
            viewHolder.mIvMode.setImageResource(R.drawable.icon_train);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        } else {
            String mode = orderLegMode.substring(0, 1) + orderLegMode.substring(1, orderLegMode.length()).toLowerCase();
            viewHolder.mTvMode.setText(mode);
            viewHolder.mIvMode.setImageResource(R.drawable.icon_unknown);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the non-empty coach numbers when type is Coach, or the non-empty seat numbers when
     * type is Seat, with case ignored. Any other type, or a null ticket list, gives an empty list,
     * and duplicates are kept.
     */
    private List<String> getSeatOrCoachList(List<TrainPalOrderTicketModel> tickets, String type) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 10) != null) {
            return (List<String>) ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 10).accessFunc(10, new Object[]{tickets, type}, this);
        }
        List<String> list = new ArrayList<>();
        if (tickets != null) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalOrderTicketModel ticket = tickets.get(i);
                String coach = ticket.getCoachNumber();
                String seat = ticket.getSeatNumber();
                if (type.equalsIgnoreCase("Coach")) {
                    if (!StringUtil.emptyOrNull(coach)) {
                        list.add(coach);
                    }
                } else if (type.equalsIgnoreCase("Seat")) {
                    if (!StringUtil.emptyOrNull(seat)) {
                        list.add(seat);
                    }
                }

            }
        }
        return list;
    }

    /**
     * Caches the child views of one inflated row so rebinding a recycled row skips findViewById.
     * Each instance belongs to exactly one row view through its tag.
     */
    private class ViewHolder {
        private ImageView mIvMode, fromToImage;
        private TextView mTvMode, mTvModeTip, mTvOperator, mTvFromTime, mTvToTime, mTvDuration, mTvFromStation, mTvToStation, mTvViewStops, tv_seat_details, tv_right;
        private RelativeLayout mLayoutSeat, mRlChangeLayout,maincontent;
        private View line;
        private TextView mTvChangeDuration;

    }

    public void setOnOrderLegClickListener(OnLegClickListener listener) {
        if (ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 11) != null) {
            ASMUtils.getInterface("775cfb592312fc274146fee97f49d30d", 11).accessFunc(11, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

}

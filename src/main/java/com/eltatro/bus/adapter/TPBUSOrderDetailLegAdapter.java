/*
 * Renders each segment of an order's journey as one row of a BaseAdapter-backed list. getView
 * inflates a row or reuses one along with its ViewHolder, then setData fills it from the segment
 * at that position. setData fills in a connection-time block computed against the next segment, a
 * mode label and icon from setMode, times and stations, and, for train legs, a seat block from
 * setSeatLayout. The segment list and the journey model are set from outside through
 * setSegmentList and setSeatData, and all rows share them. The journey model is read only when a
 * multi-ticket seat block is tapped.
 */
package com.eltatro.bus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderSegmentModel;
import com.eltatro.base.model.business.TrainPalOrderTicketModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.bus.R;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

public class TPBUSOrderDetailLegAdapter
        extends BaseAdapter {
        public static  ChangeQuickRedirect changeQuickRedirect;
  private final boolean avaliable;
  private final Context context;
  private OnLegClickListener listener;
  /**
   * Journey handed to the seat screen together with the tickets when a multi-ticket seat block is
   * tapped; stays null until setSeatData is called.
   */
  private TrainPalOrderJourneyModel journeyModel;
  /**
   * Segments shown one per row, in list order; each row except the last also reads the following
   * element to work out the connection time, so the order of the list matters.
   */
  private List<TrainPalOrderSegmentModel> SegmentList;

  public TPBUSOrderDetailLegAdapter(Context context)
  {
    this.avaliable = true;
    this.context = context;
  }

  public int getCount()
  {
    // A null list is reported as zero rows instead of failing.
    return this.SegmentList != null ? this.SegmentList.size() : 0;
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  public Object getItem(int position)
  {
    return this.SegmentList.get(position);
  }

  /**
   * Rows are recycled: a new row is inflated and its child views are looked up once into a
   * ViewHolder kept as the view's tag, while a reused row gets its holder back from that tag.
   * Because rows are reused, setData has to reset every text, visibility and listener it touches
   * on each bind.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder vh = null;
    if (convertView == null) {
      convertView = View.inflate(this.context, R.layout.item_orderdetail_leg, null);
      vh = new ViewHolder();
      vh.mIvMode = ((ImageView)convertView.findViewById(R.id.iv_mode));
      vh.mTvMode = ((TextView)convertView.findViewById(R.id.tv_mode));
      vh.mTvModeTip = ((TextView)convertView.findViewById(R.id.tv_mode_tip));
      vh.mTvOperator = ((TextView)convertView.findViewById(R.id.tv_operator));
      vh.mTvFromTime = ((TextView)convertView.findViewById(R.id.tv_from_time));
      vh.mTvToTime = ((TextView)convertView.findViewById(R.id.tv_to_time));
      vh.mTvDuration = ((TextView)convertView.findViewById(R.id.tv_duration));
      vh.mTvFromStation = ((TextView)convertView.findViewById(R.id.tv_from_station));
      vh.mTvToStation = ((TextView)convertView.findViewById(R.id.tv_to_station));
      vh.mTvViewStops = ((TextView)convertView.findViewById(R.id.tv_view_stops));
      vh.mLayoutSeat = ((RelativeLayout)convertView.findViewById(R.id.layout_seat));
      vh.tv_seat_details = ((TextView)convertView.findViewById(R.id.tv_seat_details));
      vh.line = convertView.findViewById(R.id.line);
      vh.fromToImage = ((ImageView)convertView.findViewById(R.id.from_to_image));
      vh.tv_right = ((TextView)convertView.findViewById(R.id.tv_right));
      vh.maincontent = ((RelativeLayout)convertView.findViewById(R.id.main_content));
      vh.mRlChangeLayout = ((RelativeLayout)convertView.findViewById(R.id.change_layout));
      vh.mTvChangeDuration = ((TextView)convertView.findViewById(R.id.tv_change_duration));
      convertView.setTag(vh);
    } else {
      vh = (ViewHolder)convertView.getTag();
    }

    setData(vh, position);
    return convertView;
  }

  private void setData(ViewHolder viewHolder, final int position)
  {
    if (SegmentList != null) {
      if (SegmentList.size() > 0) {
        TrainPalOrderSegmentModel segment = (TrainPalOrderSegmentModel)SegmentList.get(position);
        if (segment != null) {
          // The last segment has no following leg, so its connection block is hidden.
          if (position == SegmentList.size() - 1) {
            viewHolder.mRlChangeLayout.setVisibility(View.GONE);
          } else {
            // The gap is computed in milliseconds. For example, arrival 10:00 and next departure
            // 10:07 give 420000 ms, which is above the 300000 ms limit, so the formatted gap is
            // shown. A 4-minute gap of 240000 ms shows the localized note instead.
            TrainPalSegmentModel nextSegment = (TrainPalSegmentModel)SegmentList.get(position + 1);
            viewHolder.mRlChangeLayout.setVisibility(View.VISIBLE);
            String startTime = segment.getDestinationArrivalDateTime();
            String endTime = nextSegment.getOriginDepartureDateTime();
            long start = DateUtil.getMillTimesByData(startTime);
            long end = DateUtil.getMillTimesByData(endTime);
            long duration = end - start;
            long safeTime = 300000L;
            // Only show the change duration when the connection is longer than five minutes
            if (duration > safeTime) {
              String durationStr = DateUtil.getDurationStr(startTime, endTime);
              viewHolder.mTvChangeDuration.setText(durationStr);
            } else {
              viewHolder.mTvChangeDuration.setText(TPI18nUtil.getString(R.string.key_pal_bus_traffic_review_note_11, new Object[0]));
            }
          }

          // Modes are matched ignoring case. An empty mode gets a blank label, the default icon
          // and no tip. setMode is called only with a non-empty string because it reads the first
          // character.
          String mode = CommonUtils.getNotNullString(segment.getMode());
          if (!StringUtil.emptyOrNull(mode)) {
            setMode(viewHolder, mode);
          } else {
            viewHolder.mTvMode.setText("");
            viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_default);
            viewHolder.mTvModeTip.setVisibility(View.GONE);
          }
          // Both branches set each view they change, so a recycled row that last showed another
          // mode does not keep stale visibility or timeline images.
          if (mode.equalsIgnoreCase("TRAIN")) {
            viewHolder.mTvDuration.setVisibility(View.VISIBLE);
            // Train rows keep the view-stops space with INVISIBLE. Other modes drop it with GONE.
            viewHolder.mTvViewStops.setVisibility(View.INVISIBLE);
            viewHolder.mTvViewStops.setText(TPI18nUtil.getString(R.string.key_pal_bus_busticket_train_detail_setting_1, new Object[0]));
            viewHolder.fromToImage.setBackgroundResource(R.drawable.segment_timeline_image);
          } else {
            viewHolder.mTvDuration.setVisibility(View.GONE);
            viewHolder.mTvViewStops.setVisibility(View.GONE);
            viewHolder.fromToImage.setBackgroundResource(R.drawable.timeline_image_white);
          }

          viewHolder.mTvOperator.setText(segment.getOperatorCompany());
          viewHolder.mTvFromTime.setText(segment.getOriginDepartureTime());
          viewHolder.mTvToTime.setText(segment.getDestinationArrivalTime());
          viewHolder.mTvDuration.setText(segment.getDuration());
          viewHolder.mTvFromStation.setText(segment.getDeparture());
          viewHolder.mTvToStation.setText(segment.getArrival());

          // Seat details and the separator line appear only on train legs, and only then is
          // setSeatLayout run.
          if (mode.equalsIgnoreCase("TRAIN")) {
            viewHolder.mLayoutSeat.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            setSeatLayout(viewHolder, segment, position);
          } else {
            viewHolder.mLayoutSeat.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * Picks label, icon and tip from the mode, ignoring case. Most branches keep the first character
   * as given and lowercase the rest, so "FLIGHT" becomes "Flight" and "bus" stays "bus"; train,
   * walk and transfer use localized strings instead. Only bus/coach and underground/tube/metro
   * show a tip, built by inserting the fully lowercased label into a localized template, e.g.
   * "COACH" inserts "coach". The mode must not be empty.
   */
  private void setMode(ViewHolder viewHolder, final String mode) {
    if (mode.equalsIgnoreCase("TRAIN")) {
      viewHolder.mTvMode.setText(TPI18nUtil.getString(R.string.key_pal_bus_busticket_train_detail_setting_2, new Object[0]));
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_train);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    } else if (mode.equalsIgnoreCase("FLIGHT")) {
      String tempMode = mode.charAt(0) + mode.substring(1).toLowerCase();
      viewHolder.mTvMode.setText(tempMode);
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_airplane);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    } else if (mode.equalsIgnoreCase("WALK")) {
      viewHolder.mTvMode.setText(TPI18nUtil.getString(R.string.key_pal_bus_walking_hours, new Object[0]));
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_walk);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    } else if ((mode.equalsIgnoreCase("BUS")) || (mode.equalsIgnoreCase("COACH"))) {
      String tempMode = mode.charAt(0) + mode.substring(1).toLowerCase();
      viewHolder.mTvMode.setText(tempMode);
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_bus);
      viewHolder.mTvModeTip.setVisibility(View.VISIBLE);
      tempMode = tempMode.toLowerCase();
      viewHolder.mTvModeTip.setText(TPI18nUtil.getString(R.string.key_pal_bus_take_bus, new Object[] { tempMode }));
    } else if ((mode.equalsIgnoreCase("UNDERGROUND")) || (mode.equalsIgnoreCase("TUBE")) || (mode.equalsIgnoreCase("METRO"))) {
      String tempMode = mode.charAt(0) + mode.substring(1).toLowerCase();
      viewHolder.mTvMode.setText(tempMode);
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_tube);
      viewHolder.mTvModeTip.setVisibility(View.VISIBLE);
      tempMode = tempMode.toLowerCase();
      viewHolder.mTvModeTip.setText(TPI18nUtil.getString(R.string.key_pal_bus_take_subway, new Object[] { tempMode }));
    } else if (mode.equalsIgnoreCase("TAXI")) {
      String tempMode = mode.charAt(0) + mode.substring(1).toLowerCase();
      viewHolder.mTvMode.setText(tempMode);
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_taxi);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    } else if ((mode.equalsIgnoreCase("TRAM")) || (mode.equalsIgnoreCase("TRAMLINK"))) {
      String tempMode = mode.charAt(0) + mode.substring(1).toLowerCase();
      viewHolder.mTvMode.setText(tempMode);
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_tram);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    } else if ((mode.equalsIgnoreCase("SHIP")) || (mode.equalsIgnoreCase("FERRY")) || (mode.equalsIgnoreCase("HOVERCRAF"))) {
      String tempMode = mode.charAt(0) + mode.substring(1).toLowerCase();
      viewHolder.mTvMode.setText(tempMode);
      viewHolder.mIvMode.setImageResource(R.drawable.mode_ship);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    } else if (mode.equalsIgnoreCase("TRANSFER")) {
      viewHolder.mTvMode.setText(TPI18nUtil.getString(R.string.key_pal_bus_transfer_hours, new Object[0]));
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_train);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    } else {
      String tempMode = mode.charAt(0) + mode.substring(1).toLowerCase();
      viewHolder.mTvMode.setText(tempMode);
      viewHolder.mIvMode.setImageResource(R.drawable.mode_icon_default);
      viewHolder.mTvModeTip.setVisibility(View.GONE);
    }
  }

  /**
   * Has three outcomes. If there are no tickets, or no ticket has a coach or seat number, a
   * localized fallback is shown with no arrow and no tap action. Exactly one ticket shows its
   * coach, seat and position code inline. Several tickets show a summary label with an arrow and
   * open a seat screen when tapped.
   */
  private void setSeatLayout(ViewHolder viewHolder, final TrainPalOrderSegmentModel segment, final int position) {
    List<TrainPalOrderTicketModel> ticketList = segment.getTickets();

    List<String> coachList = getSeatOrCoachList(ticketList, "Coach");
    List<String> seatList = getSeatOrCoachList(ticketList, "Seat");

    // True only when no ticket carries either a non-empty coach number or a non-empty seat number.
    boolean isNoSeatInfo = (coachList.size() == 0) && (seatList.size() == 0);

    if ((ticketList != null) && (ticketList.size() > 0) && (!isNoSeatInfo)) {
      if (ticketList.size() == 1) {
        TrainPalOrderTicketModel orderTicketModel = (TrainPalOrderTicketModel)ticketList.get(0);
        String coach = orderTicketModel.getCoachNumber();
        String seat = orderTicketModel.getSeatNumber();
        String code = CommonUtils.getNotNullString(orderTicketModel.getPositionCode());

        // Each part becomes a localized label, a space and the value, or an empty string when the
        // value is missing, so the joins below can test for emptiness.
        String tempCoach = StringUtil.emptyOrNull(coach) ? "" : TPI18nUtil.getString(R.string.key_pal_bus_busticket_train_detail_coach_1, new Object[0]) + " " + coach;
        String tempSeat = StringUtil.emptyOrNull(seat) ? "" : TPI18nUtil.getString(R.string.key_pal_bus_seat_selection_17, new Object[0]) + " " + seat;
        String details = "";
        // A position code equal to ANY in any case replaces the coach and seat text with one
        // localized string.
        if ("ANY".equalsIgnoreCase(!StringUtil.emptyOrNull(code) ? code : "")) {
          details = TPI18nUtil.getString(R.string.key_pal_bus_seat_45, new Object[0]);
        } else {
          if ((!StringUtil.emptyOrNull(tempCoach)) && (!StringUtil.emptyOrNull(tempSeat))) {
            // Example: coach C, seat 12 and code W give the coach label with C, a comma, then the
            // seat label with 12 and W. With only seat 12, the text is the seat label, 12, a space
            // and the code.
            details = tempCoach + ", " + tempSeat + " " + code;
          } else {
            details = tempCoach + tempSeat + " " + code;
          }

          if (StringUtil.emptyOrNull(details)) {
            details = TPI18nUtil.getString(R.string.key_pal_bus_seat_selection_19, new Object[0]);
          }
        }
        viewHolder.tv_seat_details.setText(details);
        viewHolder.tv_right.setVisibility(View.GONE);

        // Cleared because a recycled row may still hold the listener from an earlier multi-ticket
        // row.
        viewHolder.mLayoutSeat.setOnClickListener(null);
      } else {
        viewHolder.tv_seat_details.setText(TPI18nUtil.getString(R.string.key_pal_bus_busticket_train_detail_setting_1, new Object[0]));
        viewHolder.tv_right.setVisibility(View.VISIBLE);

        // Captures the position, and at tap time re-reads that position's tickets from the current
        // list. The mode is checked again before navigating, and the click is passed to
        // UbtCollectUtils.collectClick either way.
        viewHolder.mLayoutSeat.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            if (segment.getMode().equalsIgnoreCase("TRAIN")) {
              ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "to_order_seat");
              List<TrainPalOrderTicketModel> tickets = ((TrainPalOrderSegmentModel)TPBUSOrderDetailLegAdapter.this.SegmentList.get(position)).getTickets();
              // Opens the seat screen through TPRouter with the tickets and the journey from
              // setSeatData, which is null if that was never called.
              com.eltatro.base.route.TPRouter.with(TPBUSOrderDetailLegAdapter.this.context).target("/common/TrainOrderSeatActivity").
            put("tickets", tickets).
            put("journey", TPBUSOrderDetailLegAdapter.this.journeyModel).start();
            }
            UbtCollectUtils.collectClick(v);
          }
        });
      }
    } else {
      viewHolder.tv_seat_details.setText(TPI18nUtil.getString(R.string.key_pal_bus_seat_selection_19, new Object[0]));
      viewHolder.tv_right.setVisibility(View.GONE);
      viewHolder.mLayoutSeat.setOnClickListener(null);
    }
  }

  /**
   * Gathers the non-empty coach numbers when type is Coach, or the non-empty seat numbers when
   * type is Seat, both compared ignoring case. Any other type or a null list yields an empty list
   * rather than null.
   */
  private List<String> getSeatOrCoachList(List<TrainPalOrderTicketModel> ticketList, String type)
  {
    List<String> tempList = new ArrayList();
    if (ticketList != null) {
      for (int i = 0; i < ticketList.size(); i++) {
        TrainPalOrderTicketModel ticket = (TrainPalOrderTicketModel)ticketList.get(i);
        String coach = ticket.getCoachNumber();
        String seat = ticket.getSeatNumber();
        if (type.equalsIgnoreCase("Coach")) {
          if (!StringUtil.emptyOrNull(coach)) {
            tempList.add(coach);
          }
        }
        else if ((type.equalsIgnoreCase("Seat")) &&
          (!StringUtil.emptyOrNull(seat))) {
          tempList.add(seat);
        }
      }
    }

    return tempList;
  }
/**
 * Keeps the caller's list itself, not a copy, so later changes to it are seen on the next bind.
 */
public void setSegmentList(List<TrainPalOrderSegmentModel> segmentList) {
    SegmentList = segmentList;
}

  public void setOnOrderLegClickListener(OnLegClickListener listener)
  {
    this.listener = listener;
}

  /**
   * Only the multi-ticket seat tap in setSeatLayout reads the stored journey.
   */
  public void setSeatData(TrainPalOrderJourneyModel journeyModel) {
    this.journeyModel = journeyModel;
}

  /**
   * Child views of one row, looked up once in getView and reused for every later bind of that row.
   */
  public class ViewHolder {
        public static  ChangeQuickRedirect changeQuickRedirect;
    private ImageView mIvMode;
    private TextView mTvMode;
    private TextView mTvModeTip;
    private TextView mTvOperator;
    private TextView mTvFromTime;
    private TextView mTvToTime;
    private TextView mTvDuration;
    private TextView mTvFromStation;
    private TextView mTvToStation;
    private TextView mTvViewStops;
    private RelativeLayout mLayoutSeat;
    private TextView tv_seat_details;
    private View line;
    private ImageView fromToImage;
    private TextView tv_right;
    private RelativeLayout maincontent;
    private RelativeLayout mRlChangeLayout;
    private TextView mTvChangeDuration;

    private ViewHolder() {} }

  /**
   * Callback that receives a segment, registered through setOnOrderLegClickListener.
   */
  public static abstract interface OnLegClickListener { public abstract void OnLegClick(TrainPalOrderSegmentModel paramTrainPalOrderSegmentModel); }
}

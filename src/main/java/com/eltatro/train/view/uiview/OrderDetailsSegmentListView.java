/*
 * Builds a vertical list of journey rows, one item_order_details_segment row per list element,
 * replacing any rows already shown. setCommonOrderData fills each row from a segment model: times,
 * stations, a duration and operator line, the change gap to the next segment, a seat list for
 * train segments, and an icon and colours chosen by transport mode. setOriginalJourneyData runs
 * the same build and then hides every row's seat area. setOpenReturnData builds rows from journey
 * models and shows ticket validity text in place of times and seats. Each public method first asks
 * ASMUtils.getInterface for a handler; if one exists, the arguments go to it and the method
 * returns without running its own body.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.utils.AnimationUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.CircleView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

import java.util.Calendar;
import java.util.List;

/**
 * @description: 订单详情中，原行程列表
 **/
public class OrderDetailsSegmentListView extends LinearLayout {

  public OrderDetailsSegmentListView(Context context) {
    super(context);
  }

  /**
   * Used when the view is declared in XML. Only this constructor can add a row at creation time:
   * when the first attribute of the styleable, read at index 0 with default false, is true, one
   * row is inflated and attached directly to this layout. Any later call to setCommonOrderData or
   * setOpenReturnData with a non-empty list removes that row.
   */
  public OrderDetailsSegmentListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderDetailsSegmentListView);
    boolean ori = typedArray.getBoolean(0, false);

    if (ori) {
      LayoutInflater.from(context).inflate(R.layout.item_order_details_segment, this, true);
    }

    // The TypedArray is recycled only after the flag has been read; it must not be used after this
    // call.
    typedArray.recycle();
  }

  /**
   * 构造原行程数据，并隐藏座位信息
   *
   * @param segmentVoList 行程数据
   */
  public void setOriginalJourneyData(List<TrainPalOrderSegmentModel> segmentVoList) {
    // When a handler is registered, it receives the list and neither the row build nor the seat
    // hiding below runs.
    if (ASMUtils.getInterface("5ae39e51d859b27934f23f29c67fb501", 1) != null) {
      ASMUtils.getInterface("5ae39e51d859b27934f23f29c67fb501", 1).accessFunc(1, new Object[]{segmentVoList}, this);
      return;
    }
    // If the list is null or empty, the build returns early and keeps the rows already shown, so
    // the loop below hides the seats of those earlier rows.
    setCommonOrderData(segmentVoList);

    // 隐藏车厢
    int length = getChildCount();
    if (length < 0) {
      return;
    }
    // The cast assumes every child is a row from item_order_details_segment with an expand_seats
    // ExpandableLayout, which holds for every child this class adds itself.
    for (int i = 0; i < length; i++) {
      ((ExpandableLayout) getChildAt(i).findViewById(R.id.expand_seats)).setVisibility(GONE);
    }
  }

  public void setCommonOrderData(List<TrainPalOrderSegmentModel> segmentList) {
    if (ASMUtils.getInterface("5ae39e51d859b27934f23f29c67fb501", 2) != null) {
      ASMUtils.getInterface("5ae39e51d859b27934f23f29c67fb501", 2).accessFunc(2, new Object[]{segmentList}, this);
      return;
    }
    // A null or empty list returns before removeAllViews, so the rows from an earlier call stay on
    // screen.
    if (CommonUtils.isEmptyOrNull(segmentList)) {
      return;
    }
    // Clears all earlier rows, including one the XML constructor may have inflated, so repeated
    // calls never stack duplicate rows.
    removeAllViews();
    for (int i = 0; i < segmentList.size(); i++) {
      TrainPalOrderSegmentModel SegmentVo = segmentList.get(i);

      // The row is inflated against this layout but not attached, so its root layout params are
      // read for this parent. It is added at the end of the loop body, which keeps rows in list
      // order.
      View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_details_segment, this, false);

      TextView tvDepartTime = itemView.findViewById(R.id.tv_depart_time);
      TextView tvArriveTime = itemView.findViewById(R.id.tv_arrive_time);
      ImageView ivTransport = itemView.findViewById(R.id.iv_transport);
      ImageView ivChangePoint = itemView.findViewById(R.id.iv_change_point);
      View viewPillar = itemView.findViewById(R.id.view_pillar);
      CircleView startCircleView = itemView.findViewById(R.id.view_start_circle);
      CircleView endCircleView = itemView.findViewById(R.id.view_end_circle);
      TextView tvDepartStation = itemView.findViewById(R.id.tv_depart_station);
      TextView tvArriveStation = itemView.findViewById(R.id.tv_arrive_station);
      TextView tvDescription = itemView.findViewById(R.id.tv_description);
      TextView tvChange = itemView.findViewById(R.id.tv_change);
      ExpandableLayout expandSeats = itemView.findViewById(R.id.expand_seats);
      LinearLayout llSeatList = itemView.findViewById(R.id.ll_seat_list);
      ImageView ivSeatHint = itemView.findViewById(R.id.iv_seat_hint);

      // Mode is used without a null check, so a segment with a null mode throws at the
      // equalsIgnoreCase test below.
      String mode = SegmentVo.getMode();

      tvDepartTime.setText(SegmentVo.getOriginDepartureTime());
      tvArriveTime.setText(SegmentVo.getDestinationArrivalTime());

      tvDepartStation.setText(SegmentVo.getDeparture());
      tvArriveStation.setText(SegmentVo.getArrival());

      String des = CommonUtils.getSymbolConcatString(" · ", SegmentVo.getDuration(), SegmentVo.getOperatorCompany());
      // Modes other than train or walk, matched case-insensitively, get an extra first line built
      // from the localized "take mode" string and the lowercased mode. For example, "BUS" puts a
      // line containing "bus" above the duration and operator text.
      if (!mode.equalsIgnoreCase("TRAIN") && !mode.equalsIgnoreCase("WALk")) {
        des = TPI18nUtil.getString(R.string.key_train_xliff_take_mode_with_1s, mode.toLowerCase()) + "\n" + des;
      }
      tvDescription.setText(des);

      // The last segment has no following segment, so its change icon and change text are hidden.
      // Every other row describes the gap before the next segment.
      if (i == segmentList.size() - 1) {
        ivChangePoint.setVisibility(View.GONE);
        tvChange.setVisibility(View.GONE);
      } else {
        ivChangePoint.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        TrainPalOrderSegmentModel nextSegmentVo = segmentList.get(i + 1);

        String d1 = SegmentVo.getDestinationArrivalDateTime();
        String d2 = nextSegmentVo.getOriginDepartureDateTime();
        // The gap is the next segment's departure minus this segment's arrival, in milliseconds,
        // both parsed by DateUtil. Arriving at 10:00 and leaving at 10:12 gives 720000 ms, which
        // is above the 300000 ms limit, so the duration text plus "change" is shown. Leaving at
        // 10:04 gives 240000 ms and the short-change text. A gap of exactly 5 minutes also counts
        // as short.
        long changeTime = DateUtil.getUKMillTimesByData(d2) - DateUtil.getUKMillTimesByData(d1);
        if (changeTime > 5 * 60 * 1000) {
          tvChange.setText(DateUtil.getDurationStr(d1, d2) + " "
              + TPI18nUtil.getString(R.string.key_train_space_change));
        } else {
          tvChange.setText(TPI18nUtil.getString(R.string.key_train_short_change));
        }
      }

      // The seat area is shown only for train segments, matched case-insensitively. For every
      // other mode the seat list stays empty and hidden.
      boolean isTrain = SegmentVo.getMode().equalsIgnoreCase("TRAIN");
      expandSeats.setVisibility(isTrain ? View.VISIBLE : View.GONE);
      if (isTrain) {
        List<TrainPalOrderTicketModel> teList = SegmentVo.getTickets();
        // isEmpty becomes false as soon as any ticket has a coach or a seat number. It stays true
        // for a null or empty ticket list and when every ticket lacks both.
        boolean isEmpty = true;
        if (!CommonUtils.isEmptyOrNull(teList)) {
          for (int j = 0; j < teList.size(); j++) {
            TrainPalOrderTicketModel te = teList.get(j);
            if (CommonUtils.isEmptyOrNull(te.getCoachNumber()) &&
                CommonUtils.isEmptyOrNull(te.getSeatNumber())) {
              isEmpty = true;
            } else {
              isEmpty = false;
              break;
            }
          }
        }
        if (!isEmpty) {
          // Adds one line per ticket. A ticket with neither value shows the not-available text.
          // Otherwise the line reads coach, then seat, with the not-available hint standing in for
          // whichever value is missing, followed by the position code when present.
          for (int j = 0; j < teList.size(); j++) {
            TrainPalOrderTicketModel te = teList.get(j);
            TextView tv = new TextView(getContext());
            tv.setTextColor(getResources().getColor(R.color.color_third_text));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.common_12));
            if (CommonUtils.isEmptyOrNull(te.getCoachNumber()) && CommonUtils.isEmptyOrNull(te.getSeatNumber())) {
              tv.setText(TPI18nUtil.getString(R.string.key_train_seat_details_not_available));
            } else {
              String s = TPI18nUtil.getString(R.string.key_train_app_com_coach) + " ";
              s += StringUtil.emptyOrNull(te.getCoachNumber()) ?
                  TPI18nUtil.getString(R.string.key_train_no_ailable_hint) : te.getCoachNumber();
              s += ", " + TPI18nUtil.getString(R.string.key_train_seat) + " ";
              s += StringUtil.emptyOrNull(te.getSeatNumber()) ?
                  TPI18nUtil.getString(R.string.key_train_no_ailable_hint) : te.getSeatNumber();
              s += (StringUtil.emptyOrNull(te.getPositionCode()) ? "" : ", " + te.getPositionCode());
              tv.setText(s);
            }
            llSeatList.addView(tv);
          }
          // With several tickets, the collapsed height is scaled to 1/n of the full list, so 3
          // tickets show one third. The list starts collapsed, and tapping it toggles expand and
          // collapse while the hint arrow rotates to match.
          if (teList.size() > 1) {
            expandSeats.setCollapseScale(1f / teList.size());
            expandSeats.collapse(false);
            ivSeatHint.setVisibility(View.VISIBLE);
            expandSeats.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View v) {
                // The handler receives the tapped view, and the listener object itself is passed
                // as the target, not this layout.
                if (ASMUtils.getInterface("1d8d7d0ed6cb336139f75d96e1a4be02", 1) != null) {
                  ASMUtils.getInterface("1d8d7d0ed6cb336139f75d96e1a4be02", 1).accessFunc(1, new Object[]{v}, this);
                  return;
                }
                if (expandSeats.isExpanded()) {
                  AnimationUtils.setUp2DownRotate(ivSeatHint);
                  expandSeats.collapse();
                } else {
                  AnimationUtils.setDown2UpRotate(ivSeatHint);
                  expandSeats.expand();
                }
              }
            });
          } else {
            ivSeatHint.setVisibility(View.GONE);
          }
        } else {
          // No ticket has a coach or seat, so a single not-available line is shown and the expand
          // hint is hidden.
          ivSeatHint.setVisibility(View.GONE);
          TextView tv = new TextView(getContext());
          tv.setTextColor(getResources().getColor(R.color.color_third_text));
          tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.common_12));
          tv.setText(TPI18nUtil.getString(R.string.key_train_seat_details_not_available));
          llSeatList.addView(tv);
        }
      }

      // Unlike the checks above, this String switch is case-sensitive: only the exact uppercase
      // strings listed match. Any other value, including a lowercase "train", keeps -1 and falls
      // to the default transfer style.
      int transportMode = -1;
      switch (mode) {
        case "TRAIN":
          transportMode = 0;
          break;
        case "UNDERGROUND":
          transportMode = 1;
          break;
        case "TUBE":
          transportMode = 2;
          break;
        case "METRO":
          transportMode = 3;
          break;
        case "FLIGHT":
          transportMode = 4;
          break;
        case "WALK":
          transportMode = 5;
          break;
        case "BUS":
          transportMode = 6;
          break;
        case "COACH":
          transportMode = 7;
          break;
        case "TAXI":
          transportMode = 8;
          break;
        case "TRAM":
          transportMode = 9;
          break;
        case "TRAMLINK":
          transportMode = 10;
          break;
        case "SHIP":
          transportMode = 11;
          break;
        case "FERRY":
          transportMode = 12;
          break;
        case "HOVERCRAF":
          transportMode = 13;
          break;
      }
      // Several codes share one look: 1 to 3 use the tube style, 6 and 7 bus, 9 and 10 tram, and
      // 11 to 13 ship. Each case sets the icon, the same solid colour on both circles, and the
      // matching alpha colour on the pillar between them.
      switch (transportMode) {
        case 0:
          ivTransport.setImageResource(R.drawable.ic_svg_train);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_train));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_train));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_train_alpha));
          break;
        case 1:
        case 2:
        case 3:
          ivTransport.setImageResource(R.drawable.ic_svg_tube);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_tube));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_tube));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_tube_alpha));
          break;
        case 4:
          ivTransport.setImageResource(R.drawable.ic_svg_flight);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_flight));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_flight));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_flight_alpha));
          break;
        case 5:
          ivTransport.setImageResource(R.drawable.ic_svg_walk);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_walk));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_walk));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_walk_alpha));
          break;
        case 6:
        case 7:
          ivTransport.setImageResource(R.drawable.ic_svg_bus);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_bus));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_bus));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_bus_alpha));
          break;
        case 8:
          ivTransport.setImageResource(R.drawable.ic_svg_taxi);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_taxi));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_taxi));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_taxi_alpha));
          break;
        case 9:
        case 10:
          ivTransport.setImageResource(R.drawable.ic_svg_tram);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_tram));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_tram));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_tram_alpha));
          break;
        case 11:
        case 12:
        case 13:
          ivTransport.setImageResource(R.drawable.ic_svg_ship);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_ship));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_ship));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_ship_alpha));
          break;
        default:
          ivTransport.setImageResource(R.drawable.ic_svg_transfer);
          startCircleView.setColor(getResources().getColor(R.color.color_live_tracker_transfer));
          endCircleView.setColor(getResources().getColor(R.color.color_live_tracker_transfer));
          viewPillar.setBackgroundColor(getResources().getColor(R.color.color_live_tracker_transfer_alpha));
          break;
      }

      addView(itemView);
    }
  }

  /**
   * 构造开口联票使用期限/行程数据
   *
   * @param vos 行程数据
   */
  public void setOpenReturnData(List<TrainPalOrderJourneyModel> vos) {
    // When a handler is registered, it receives the journey list and no rows are rebuilt.
    if (ASMUtils.getInterface("5ae39e51d859b27934f23f29c67fb501", 3) != null) {
      ASMUtils.getInterface("5ae39e51d859b27934f23f29c67fb501", 3).accessFunc(3, new Object[]{vos}, this);
      return;
    }
    // A null or empty list keeps the rows from the previous call.
    if (CommonUtils.isEmptyOrNull(vos)) {
      return;
    }
    removeAllViews();
    int currentCount = vos.size();
    for (int i = 0; i < currentCount; i++) {
      TrainPalOrderJourneyModel vo = vos.get(i);
      // Unlike setCommonOrderData, the row is inflated with no parent. The root's XML layout
      // params are therefore not applied, and addView gives the row default params.
      View itemView = View.inflate(getContext(), R.layout.item_order_details_segment, null);

      TextView tvDepartTime = itemView.findViewById(R.id.tv_depart_time);
      TextView tvArriveTime = itemView.findViewById(R.id.tv_arrive_time);
      ImageView ivChangePoint = itemView.findViewById(R.id.iv_change_point);

      TextView tvDepartStation = itemView.findViewById(R.id.tv_depart_station);
      TextView tvArriveStation = itemView.findViewById(R.id.tv_arrive_station);
      TextView tvDescription = itemView.findViewById(R.id.tv_description);
      TextView tvChange = itemView.findViewById(R.id.tv_change);
      ExpandableLayout expandSeats = itemView.findViewById(R.id.expand_seats);
      // Open-return rows never show change text or seats, only stations and the validity
      // description.
      tvChange.setVisibility(View.GONE);
      expandSeats.setVisibility(View.GONE);

      // Only the last row hides its change icon. Every row's icon gets the common_40 height, and
      // requestLayout applies the new value.
      if (i == currentCount - 1) {
        ivChangePoint.setVisibility(View.GONE);
      }
      ivChangePoint.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.common_40);
      ivChangePoint.requestLayout();
      tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_13));

      // The ticket name is uppercased so the matches below ignore case. A null ticket name throws
      // here.
      String ticketName = vo.getTicketName().toUpperCase();
      if (ticketName.contains("DAY RETURN") || ticketName.contains("DAY TRAVELCARD")) {
        tvDescription.setVisibility(View.VISIBLE);

        String str1 = TPI18nUtil.getString(R.string.key_train_valid_for_one_day);
        String str2 = "\n" + TPI18nUtil.getString(R.string.key_train_return_same_day_hint);
        String str = str1 + str2;

        // Only the second line, from the end of str1 to the end of the text (including the
        // newline), is coloured red. If str1 has 20 chars and the whole text 50, chars 20 to 49
        // are red.
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_group_save_red)),
            str1.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescription.setText(style);
      } else if (ticketName.contains("RETURN") && !ticketName.contains("DAY")) {
        tvDescription.setVisibility(View.VISIBLE);
        // The calendar is cloned before it is changed, so the Calendar object DateUtil returned is
        // not modified. The validity end is departure plus one month minus one day: 15 March gives
        // 14 April. 31 January gives the last day of February, which then becomes the day before
        // it, because Calendar clamps the day when adding a month.
        Calendar calendar = (Calendar) DateUtil.getCalendarByDateStrEx(vo.getDepartureDate()).clone();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String dateStr = DateUtil.getUKDate(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2));

        String str1 = TPI18nUtil.getString(R.string.key_train_xliff_valid_until_1s, dateStr);
        String str2 = "\n" + TPI18nUtil.getString(R.string.key_train_return_within_1_month);
        String str = str1 + str2;

        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_group_save_red)),
            str1.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescription.setText(style);
      } else {
        // Tickets that match neither pattern show no description, so the row shows only the two
        // stations.
        tvDescription.setVisibility(View.GONE);
      }

      // Times are cleared because open-return journeys carry no fixed times.
      tvDepartTime.setText("");
      tvArriveTime.setText("");

      tvArriveStation.setText(vo.getOrigin());
      tvDepartStation.setText(vo.getDestination());
      addView(itemView);

    }
  }
}

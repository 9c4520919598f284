/*
 * Builds one row per journey segment from a layout resource and adds the rows as children of this
 * LinearLayout in list order, replacing any rows already present. setCommonOrderData does the main
 * work: it fills times and stations, shows the connection gap to the next segment, lists train
 * tickets in a collapsible block, and picks the icon, circle and line colours by transport mode.
 * setOriginalJourneyData reuses it and then hides every row's ticket block. setOpenReturnData
 * builds simpler rows from journey models, with no times and an optional validity note. Each
 * method brackets its body with AppMethodBeat.i and AppMethodBeat.o using one number on every
 * return path, and returns early when PatchProxy reports the call as supported.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.R;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderSegmentModel;
import com.eltatro.base.model.business.TrainPalOrderTicketModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.AnimationUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.CircleView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.Calendar;
import java.util.List;

public class OrderDetailsSegmentListView extends LinearLayout {

  /**
   * Read by every PatchProxy.proxy call in this class; the inner click listener declares its own
   * field of the same name.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Reads no attributes, so no sample row is inflated with this constructor.
   */
  public OrderDetailsSegmentListView(Context context) {
    super(context);
  }

  public OrderDetailsSegmentListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    AppMethodBeat.i(72589);
    TypedArray typedArray = context
        .obtainStyledAttributes(attrs, R.styleable.OrderDetailsSegmentListView);
    // When the boolean at index 0 of the OrderDetailsSegmentListView styleable is true, one row
    // layout is inflated and attached at once, so a row is present before any data is set; the
    // TypedArray is recycled either way.
    boolean preload = typedArray.getBoolean(0, false);

    if (preload) {
      LayoutInflater.from(context).inflate(R.layout.listview_segment_area_item, this, true);
    }
    typedArray.recycle();
    AppMethodBeat.o(72589);
  }

  /**
   * Builds the rows through setCommonOrderData and then sets each child's item_expand_view to
   * GONE, so no ticket block shows even for train segments. Each child must contain
   * item_expand_view, which holds for rows inflated from listview_segment_area_item. With a null
   * or empty list the earlier rows are kept and only their ticket blocks are hidden.
   */
  public void setOriginalJourneyData(List<TrainPalOrderSegmentModel> list) {
    AppMethodBeat.i(72590);
    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11225,
        new Class[]{List.class}, Void.TYPE).isSupported) {
      AppMethodBeat.o(72590);
    } else {
      setCommonOrderData(list);
      int segmentCount = getChildCount();
      if (segmentCount < 0) {
        AppMethodBeat.o(72590);
      } else {
        for (int i = 0; i < segmentCount; i++) {
          ExpandableLayout expandableLayout = (ExpandableLayout) getChildAt(i)
              .findViewById(R.id.item_expand_view);
          expandableLayout.setVisibility(View.GONE);
        }

        AppMethodBeat.o(72590);
      }
    }
  }

  /**
   * Precondition: each segment's mode must be non-null, because it is compared and switched on
   * without a check.
   */
  public void setCommonOrderData(List<TrainPalOrderSegmentModel> trainPalSegmentModelList) {
    AppMethodBeat.i(72591);
    if (PatchProxy.proxy(new Object[]{trainPalSegmentModelList}, this, changeQuickRedirect, false,
        11226, new Class[]{List.class}, Void.TYPE).isSupported) {
      AppMethodBeat.o(72591);
    } else if (CommonUtils.isEmptyOrNull(trainPalSegmentModelList)) {
      AppMethodBeat.o(72591);
    } else {
      // Clearing first makes each call replace the rows instead of appending to them.
      removeAllViews();

      for (int i = 0; i < trainPalSegmentModelList.size(); i++) {
        TrainPalOrderSegmentModel segmentModel = trainPalSegmentModelList.get(i);
        // Passing this as parent with attach false gives the row layout params suited to a
        // LinearLayout, while the addView at the end of the loop attaches it, so rows appear in
        // list order.
        View rootView = LayoutInflater.from(getContext())
            .inflate(R.layout.listview_segment_area_item, this, false);
        TextView tvDepartureTime = rootView.findViewById(R.id.item_segment_tv_begin_time);
        TextView tvArrivalTime = rootView.findViewById(R.id.item_segment_tv_end_time);
        ImageView ivMobilephone = rootView.findViewById(R.id.item_segment_iv_mobilephone);
        ImageView ivArrowDown = rootView.findViewById(R.id.item_segment_iv_arrow_down);
        View dotLine = rootView.findViewById(R.id.item_segment_view_dotline);
        CircleView beginCircle = rootView.findViewById(R.id.item_segment_circleview_begin);
        CircleView endCircle = rootView.findViewById(R.id.item_segment_circleview_end);
        TextView tvDeparture = rootView.findViewById(R.id.item_segment_tv_begin_addr);
        TextView tvArrival = rootView.findViewById(R.id.item_segment_tv_end_addr);
        TextView tvDetails = rootView.findViewById(R.id.item_segment_tv_details);
        TextView tvConnectionTime = rootView.findViewById(R.id.item_segment_tv_connection_time);
        ExpandableLayout expandableLayout = rootView.findViewById(R.id.item_expand_view);
        LinearLayout llTicket = rootView.findViewById(R.id.item_tv_ticket_info);
        ImageView ivExpandArrow = rootView.findViewById(R.id.activity_main_iv_expand_arrow);
        String mode = segmentModel.getMode();
        tvDepartureTime.setText(segmentModel.getOriginDepartureTime());
        tvArrivalTime.setText(segmentModel.getDestinationArrivalTime());
        tvDeparture.setText(segmentModel.getDeparture());
        tvArrival.setText(segmentModel.getArrival());
        // The duration and operator are joined by getSymbolConcatString with " · " as the
        // separator.
        String details = CommonUtils
            .getSymbolConcatString(" · ", segmentModel.getDuration(),
                segmentModel.getOperatorCompany());
        // Modes other than TRAIN and WALK, compared ignoring case, get a first line from
        // key_TrainPal_0615 formatted with the lower-case mode. For mode BUS the text becomes that
        // string filled with "bus", a line break, then the duration and operator line.
        if (!mode.equalsIgnoreCase("TRAIN") && !mode.equalsIgnoreCase("WALk")) {
          details =
              TPI18nUtil.getString(R.string.key_TrainPal_0615, mode.toLowerCase()) + '\n' + details;
        }
        tvDetails.setText(details);
        // The last segment has no next segment, so its arrow and connection text are hidden; every
        // other row reads segment i + 1, which this branch keeps within bounds.
        if (i == trainPalSegmentModelList.size() - 1) {
          ivArrowDown.setVisibility(View.GONE);
          tvConnectionTime.setVisibility(View.GONE);
        } else {
          ivArrowDown.setVisibility(View.VISIBLE);
          tvConnectionTime.setVisibility(View.VISIBLE);
          TrainPalSegmentModel nextSegmentModel = trainPalSegmentModelList.get(i + 1);

          // The gap runs from this segment's arrival to the next one's departure. Example: arrival
          // 10:00 and next departure 10:12 give 720000 ms, above the 300000 ms (five minute)
          // limit, so the row shows DateUtil's duration text followed by key_TrainPal_0962. A gap
          // of four minutes, or a negative gap, shows key_TrainPal_0890 alone.
          String currentTime = segmentModel.getDestinationArrivalDateTime();
          String nextTime = nextSegmentModel.getOriginDepartureDateTime();
          long duration = DateUtil
              .getUKMillTimesByData(nextTime) - DateUtil.getUKMillTimesByData(currentTime);

          if (duration > 300000L) {
            tvConnectionTime.setText(DateUtil.getDurationStr(currentTime, nextTime) + " " +
                TPI18nUtil.getString(R.string.key_TrainPal_0962));
          } else {
            tvConnectionTime.setText(TPI18nUtil.getString(R.string.key_TrainPal_0890));
          }
        }

        // Only TRAIN segments, ignoring case, show the ticket block; for other modes it is GONE
        // and no ticket views are added.
        boolean isShowExpendable = segmentModel.getMode().equalsIgnoreCase("TRAIN");
        expandableLayout.setVisibility(isShowExpendable ? View.VISIBLE : View.GONE);
        if (isShowExpendable) {
          List<TrainPalOrderTicketModel> ticketModelList = segmentModel.getTickets();
          // isTicketNum stays true when the ticket list is null or empty, or when no ticket has a
          // coach or seat number. It turns false at the first ticket that has either, which also
          // guarantees the list is non-null and non-empty in the else branch below.
          boolean isTicketNum = true;
          if (!CommonUtils.isEmptyOrNull(ticketModelList)) {
            for (int j = 0; j < ticketModelList.size(); j++) {
              TrainPalOrderTicketModel ticketModel = ticketModelList.get(j);
              if (!CommonUtils.isEmptyOrNull(ticketModel.getCoachNumber()) ||
                  !CommonUtils.isEmptyOrNull(ticketModel.getSeatNumber())) {
                isTicketNum = false;
                break;
              }
            }
          }

          // In that case one key_TrainPal_0571 line is shown and the expand arrow is hidden, since
          // there is nothing to expand.
          if (isTicketNum) {
            ivExpandArrow.setVisibility(View.GONE);
            TextView tvTicket = new TextView(getContext());
            tvTicket.setTextColor(getResources().getColor(R.color.key_blue_02));
            tvTicket.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.key_text_size_xxlarge_24));
            tvTicket.setText(TPI18nUtil.getString(R.string.key_TrainPal_0571));
            llTicket.addView(tvTicket);
          } else {
            for (int j = 0; j < ticketModelList.size(); j++) {
              TrainPalOrderTicketModel ticketModel = ticketModelList.get(j);
              TextView tvTicket = new TextView(getContext());
              tvTicket.setTextColor(getResources().getColor(R.color.key_blue_02));
              tvTicket.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                  .getDimensionPixelOffset(R.dimen.key_text_size_xxlarge_24));
              String ticketStr;
              // A ticket with neither number still shows key_TrainPal_0571. Otherwise the line is
              // key_TrainPal_0104, the coach, key_TrainPal_0487, the seat, and the position code
              // when present, with key_TrainPal_0664 for a missing coach or seat. Example: coach
              // C, no seat and position W give key_TrainPal_0104 + " C, " + key_TrainPal_0487 + "
              // " + key_TrainPal_0664 + ", W".
              if (CommonUtils.isEmptyOrNull(ticketModel.getCoachNumber()) &&
                  CommonUtils.isEmptyOrNull(ticketModel.getSeatNumber())) {
                ticketStr = TPI18nUtil.getString(R.string.key_TrainPal_0571);
              } else {
                ticketStr = TPI18nUtil.getString(R.string.key_TrainPal_0104) + " " +
                    (StringUtil.emptyOrNull(ticketModel.getCoachNumber())
                        ? TPI18nUtil.getString(R.string.key_TrainPal_0664)
                        : ticketModel.getCoachNumber())
                    + ", " + TPI18nUtil.getString(R.string.key_TrainPal_0487) +
                    " " + (StringUtil.emptyOrNull(ticketModel.getSeatNumber())
                    ? TPI18nUtil.getString(R.string.key_TrainPal_0664)
                    : ticketModel.getSeatNumber()) +
                    (StringUtil.emptyOrNull(ticketModel.getPositionCode()) ? ""
                        : ", " + ticketModel.getPositionCode())
                ;
              }
              tvTicket.setText(ticketStr);
              llTicket.addView(tvTicket);
            }
            // With more than one ticket line the block starts collapsed at a scale of one over the
            // ticket count, 1/3 for three tickets, and a click toggles it. With a single ticket
            // the arrow is hidden and no listener is set.
            if (ticketModelList.size() > 1) {
              expandableLayout.setCollapseScale(1f / ticketModelList.size());
              expandableLayout.collapse(false);
              ivExpandArrow.setVisibility(VISIBLE);
              expandableLayout.setOnClickListener(new OnClickListener() {
                private ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                  AppMethodBeat.i(72588);
                  if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11228,
                      new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72588);
                    return;
                  }

                  if (expandableLayout.isExpanded()) {
                    AnimationUtils.setUp2DownRotate(ivExpandArrow);
                    expandableLayout.collapse();
                  } else {
                    AnimationUtils.setDown2UpRotate(ivExpandArrow);
                    expandableLayout.expand();
                  }
                  UbtCollectUtils.collectClick(v);
                  AppMethodBeat.o(72588);
                }
              });
            } else {
              ivExpandArrow.setVisibility(View.GONE);
            }
          }
        }

        // Map the transport mode to the style index used by the switch below
        int iconResId = -1;
        // Mode names are matched exactly here, case included, unlike the equalsIgnoreCase checks
        // above, so a lower-case mode leaves the index at -1 and falls to the default style.
        switch (segmentModel.getMode()) {
          case "TRAIN":
            iconResId = 0;
            break;
          case "UNDERGROUND":
            iconResId = 1;
            break;
          case "TUBE":
            iconResId = 2;
            break;
          case "METRO":
            iconResId = 3;
            break;
          case "FLIGHT":
            iconResId = 4;
            break;
          case "WALK":
            iconResId = 5;
            break;
          case "BUS":
            iconResId = 6;
            break;
          case "COACH":
            iconResId = 7;
            break;
          case "TAXI":
            iconResId = 8;
            break;
          case "TRAM":
            iconResId = 9;
            break;
          case "TRAMLINK":
            iconResId = 10;
            break;
          case "SHIP":
            iconResId = 11;
            break;
          case "FERRY":
            iconResId = 12;
            break;
          case "HOVERCRAF":
            iconResId = 13;
            break;
          case "TRANSFER":
            iconResId = 14;
            break;

          default:
        }
        // Modes that share a style share a case: UNDERGROUND, TUBE and METRO; BUS and COACH; TRAM
        // and TRAMLINK; SHIP, FERRY and HOVERCRAF. TRANSFER (14) and -1 have no case of their own
        // and take the default branch.
        switch (iconResId) {
          case 0:
            ivMobilephone.setImageResource(R.drawable.mobilephone);
            beginCircle.setColor(getResources().getColor(R.color.key_orange));
            endCircle.setColor(getResources().getColor(R.color.key_orange));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_orange_43));
            break;
          case 4:
            ivMobilephone.setImageResource(R.drawable.mobilephone_blue);
            beginCircle.setColor(getResources().getColor(R.color.key_blue_14));
            endCircle.setColor(getResources().getColor(R.color.key_blue_14));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_blue_16));
            break;
          case 5:
            ivMobilephone.setImageResource(R.drawable.mobilephone_walk);
            beginCircle.setColor(getResources().getColor(R.color.key_blue_06));
            endCircle.setColor(getResources().getColor(R.color.key_blue_06));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_gray_36));
            break;
          case 6:
          case 7:
            ivMobilephone.setImageResource(R.drawable.mobilephone_bus);
            beginCircle.setColor(getResources().getColor(R.color.key_green));
            endCircle.setColor(getResources().getColor(R.color.key_green));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_green_02));
            break;
          case 9:
          case 10:
            ivMobilephone.setImageResource(R.drawable.mobilephone_tram);
            beginCircle.setColor(getResources().getColor(R.color.key_purple));
            endCircle.setColor(getResources().getColor(R.color.key_purple));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_purple_08));
            break;
          case 1:
          case 2:
          case 3:
            ivMobilephone.setImageResource(R.drawable.mobilephone_tube);
            beginCircle.setColor(getResources().getColor(R.color.key_red_extra));
            endCircle.setColor(getResources().getColor(R.color.key_red_extra));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_red_extra_01));
            break;
          case 8:
            ivMobilephone.setImageResource(R.drawable.mobilephone_taxi);
            beginCircle.setColor(getResources().getColor(R.color.key_yellow));
            endCircle.setColor(getResources().getColor(R.color.key_yellow));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_yellow_06));
            break;
          case 11:
          case 12:
          case 13:
            ivMobilephone.setImageResource(R.drawable.mobilephone_ship);
            beginCircle.setColor(getResources().getColor(R.color.key_navy));
            endCircle.setColor(getResources().getColor(R.color.key_navy));
            dotLine.setBackgroundColor(getResources().getColor(R.color.key_navy_06));
            break;
          default:
            // The default icon and colours are given as numeric resource ids rather than R
            // constants.
            ivMobilephone.setImageResource(2131166383);
            beginCircle.setColor(getResources().getColor(2131034342));
            endCircle.setColor(getResources().getColor(2131034342));
            dotLine.setBackgroundColor(getResources().getColor(2131034343));
        }
        addView(rootView);
      }
      AppMethodBeat.o(72591);
    }
  }

  /**
   * Builds one row per journey model with the times blank, the connection text and ticket block
   * hidden, and the details line used only for return-type ticket names. Like setCommonOrderData,
   * it keeps old rows when the list is null or empty and replaces them otherwise. Each model's
   * ticket name must be non-null, as it is upper-cased without a check.
   */
  public void setOpenReturnData(List<TrainPalOrderJourneyModel> list) {
    AppMethodBeat.i(72592);
    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11227,
        new Class[]{List.class}, Void.TYPE).isSupported) {
      AppMethodBeat.o(72592);
    } else if (CommonUtils.isEmptyOrNull(list)) {
      AppMethodBeat.o(72592);
    } else {
      removeAllViews();
      int count = list.size();

      for (int i = 0; i < count; i++) {
        TrainPalOrderJourneyModel journeyModel = list.get(i);
        // Inflated with no parent, so the row root's layout attributes are not applied and addView
        // gives it default LinearLayout params.
        View rootView = View.inflate(getContext(), R.layout.listview_segment_area_item, null);
        TextView tvDepartureTime = rootView.findViewById(R.id.item_segment_tv_begin_time);
        TextView tvArrivalTime = rootView.findViewById(R.id.item_segment_tv_end_time);
        ImageView ivArrowDown = rootView.findViewById(R.id.item_segment_iv_arrow_down);
        TextView tvDeparture = rootView.findViewById(R.id.item_segment_tv_begin_addr);
        TextView tvArrival = rootView.findViewById(R.id.item_segment_tv_end_addr);
        TextView tvDetails = rootView.findViewById(R.id.item_segment_tv_details);
        TextView tvConnectionTime = rootView.findViewById(R.id.item_segment_tv_connection_time);
        FrameLayout expandableLayout = rootView.findViewById(R.id.item_expand_view);
        tvConnectionTime.setVisibility(View.GONE);
        expandableLayout.setVisibility(View.GONE);

        // Only the last row hides its arrow; the taller arrow height set below still applies to
        // every row.
        if (i == count - 1) {
          ivArrowDown.setVisibility(View.GONE);
        }
        ivArrowDown.getLayoutParams().height = getResources()
            .getDimensionPixelSize(R.dimen.key_dp_61);
        ivArrowDown.requestLayout();
        tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(R.dimen.key_text_size_xlarge_26));
        // Matching runs on the upper-cased ticket name, so letter case in the name does not
        // matter. Example: "Off-Peak Day Return" takes the first branch, "Anytime Return" the
        // second, and "Off-Peak Day Single" hides the details.
        String saleName = journeyModel.getTicketName().toUpperCase();
        if (saleName.contains("DAY RETURN") || saleName.contains("DAY TRAVELCARD")) {
          tvDetails.setVisibility(View.VISIBLE);
          String ticketText = TPI18nUtil.getString(R.string.key_TrainPal_0925);
          String colorText =
              "\n" + TPI18nUtil.getString(R.string.key_TrainPal_0539);
          String tText = ticketText + colorText;
          SpannableStringBuilder builder = new SpannableStringBuilder(tText);
          // The green span starts at the end of the first text, so it covers the line break and
          // the second text.
          builder.setSpan(
              new ForegroundColorSpan(getResources().getColor(R.color.key_green_00)),
              ticketText.length(),
              tText.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          tvDetails.setText(builder);
        } else if (saleName.contains("RETURN") && !saleName.contains("DAY")) {
          tvDetails.setVisibility(View.VISIBLE);
          // Cloned so that the month and day changes below do not alter the Calendar that DateUtil
          // returned. The shown date is one month after departure less one day: 15 March gives 14
          // April, and 31 January is clamped by Calendar to 28 February and then becomes 27
          // February.
          Calendar calendar = (Calendar) DateUtil
              .getCalendarByDateStrEx(journeyModel.getDepartureDate()).clone();
          calendar.add(Calendar.MONTH, 1);
          calendar.add(Calendar.DAY_OF_MONTH, -1);
          String ticketText = TPI18nUtil.getString(R.string.key_TrainPal_0760,
              DateUtil.getUKDate(
                  DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2)));
          String colorText =
              "\n" + TPI18nUtil.getString(R.string.key_TrainPal_0683);
          String tText = ticketText + colorText;
          SpannableStringBuilder builder = new SpannableStringBuilder(tText);
          builder.setSpan(
              new ForegroundColorSpan(getResources().getColor(R.color.key_green_00)),
              ticketText.length(),
              tText.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          tvDetails.setText(builder);
        } else {
          tvDetails.setVisibility(View.GONE);
        }
        // Both time fields are cleared rather than filled from the model.
        tvDepartureTime.setText("");
        tvArrivalTime.setText("");
        tvArrival.setText(journeyModel.getOrigin());
        tvDeparture.setText(journeyModel.getDestination());
        addView(rootView);
      }
      AppMethodBeat.o(72592);
    }
  }
}

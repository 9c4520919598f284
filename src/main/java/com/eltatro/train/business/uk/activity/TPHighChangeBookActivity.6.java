package com.eltatro.train.business.uk.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.MyTextUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.view.anim.material.RoundViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {

    private TrainUkLocalBookModel trainUkLocalBookModel;
    /**
     * One instance for the whole screen. The ticket price is updated on it and the displayed total
     * is read back from it.
     */
    private final TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    /**
     * Index into the outbound journey's ticket list. The same index is also used for the
     * open-return ticket.
     */
    private int ticketTypeIndex;
    /**
     * Index into the inbound journey's ticket list. It is used only when the fare source is not
     * "R".
     */
    private int ticketTypeIndexIn;
    /**
     * Holds "TOD", "ETICKET" or "MTICKET", as chosen in setRadio.
     */
    private String ticketingOption;
    private boolean isCheapest;
    private double cheapestPrice;

    // view
    private TextView advanceText;
    private TextView advanceClassText;
    private TextView advancePriceText;
    private TextView cheapestText;
    private TextView advanceTypeText;
    private TextView advanceTypeContentText;
    private TextView passengerText;
    private TextView priceText;
    private ImageView sglImage;
    private TextView outDateText;
    private TextView outViewstops;
    private TextView fromTimeText;
    private TextView toTimeText;
    private TextView fromStationText;
    private TextView toStationText;
    private TextView directTimeText;
    private ImageView cardImage;
    private TextView cardText;

    private RelativeLayout returnlayout;
    private TextView returnoutDateText;
    private TextView returnViewstops;
    private TextView returnfromTimeText;
    private TextView returntoTimeText;
    private TextView returnfromStationText;
    private TextView returntoStationText;
    private TextView returndirectTimeText;

    private RelativeLayout openReturnLayout;
    private TextView openReturnDateText;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;
    private TextView openReturnDirectText;
    private TextView mTvOutLimited;
    private TextView mTvReturnLimited;

    private TextView tv_station_tip;
    private RelativeLayout layout_at_station;
    private RelativeLayout layout_m_ticket;
    private RelativeLayout layout_e_ticket;

    private LinearLayout layout_station_tip;    //顶部文字提示条


    private RelativeLayout rlJourneyInfo;
    private TextView tvJourneyInfo;

    private String currency;

    private void setReturnData(TrainPalJourneysModel outroute, TrainPalJourneysModel inroute) {

        sglImage.setBackgroundResource(2131165337);
        TrainPalTicketsModel ticketsModel = outroute.getTickets().get(ticketTypeIndex);
        // A fare source of "R" means one ticket prices the whole trip, so only the outbound ticket
        // at ticketTypeIndex is used and inroute is not read. Any other source sums the outbound
        // ticket with the inbound ticket at ticketTypeIndexIn.
        if (ticketsModel.getFareSrc().equalsIgnoreCase("R")) {
            String outTicketTypeName = ticketsModel.getTicketName();
            advanceText.setText(outTicketTypeName);
            String p = PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency);
            // The price is wrapped in a font tag so Html.fromHtml colours only the amount.
            String ssss = TPI18nUtil.getString(2131766666) + " <font color='#538CFB'>" +p + "</font>";
            advanceClassText.setText(Html.fromHtml(ssss));
            trainBookPriceModel.setTicketPrice(ticketsModel.getPrice());
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal())
                    , currency));
            advancePriceText.setText(PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency));
            cheapestPrice = ticketsModel.getPrice();
            String buildTicketTypeDescriptionText = MyTextUtils.buildTicketTypeDescriptionByPeriod(2, outTicketTypeName, ticketsModel.
                    getValidPeriod(), ticketsModel.getDescription());
            advanceTypeText.setText(Html.fromHtml(buildTicketTypeDescriptionText));

            mTvOutLimited.setVisibility(View.GONE);
            mTvReturnLimited.setVisibility(View.GONE);
        } else {
            TrainPalTicketsModel ticketsModels = inroute.getTickets().get(ticketTypeIndexIn);

            String outTicketTypeName = ticketsModel.getTicketName();
            String inTicketTypeName = ticketsModels.getTicketName();

            String outTicketTypeNew = outTicketTypeName;
            String inTicketTypeNew = inTicketTypeName;

            // The match is case-sensitive, so only names containing "Advance" get the extra
            // suffix.
            if (outTicketTypeName.contains("Advance")) {

                outTicketTypeNew = outTicketTypeNew + TPI18nUtil.getString(2131767582);
            }
            if (inTicketTypeName.contains("Advance")) {
                inTicketTypeNew = inTicketTypeNew + TPI18nUtil.getString(2131767582);
            }
            String ticketname = outTicketTypeNew + "\n+" + inTicketTypeNew;

            // The heading names the selected fare as the cheapest one only when isCheapest is set.
            if (isCheapest) {
                advanceText.setText(TPI18nUtil.getString(2131765138));
            } else {
                advanceText.setText(TPI18nUtil.getString(2131769513) );
            }

            String p = PriceUtils.toFixedPrice(ticketsModel.getPrice() + ticketsModels.getPrice(),
                    currency);
            String ssss = TPI18nUtil.getString(2131766666) + " <font color='#538CFB'>" +p + "</font>";
            advanceClassText.setText(Html.fromHtml(ssss));
            // The ticket price must be stored before getTotal is read, because the total shown
            // comes from this same model. getTotal must return a numeric string, or parseDouble
            // throws.
            trainBookPriceModel.setTicketPrice(ticketsModel.getPrice() + ticketsModels.getPrice());
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal())
                    , currency));
            advancePriceText.setText(PriceUtils.toFixedPrice(
                    ticketsModel.getPrice() + ticketsModels.getPrice(), currency));
            // cheapestPrice keeps the summed fare that is shown. For example, 12.50 outbound plus
            // 8.00 inbound stores and displays 20.50.
            cheapestPrice = ticketsModel.getPrice() + ticketsModels.getPrice();

            String tktzdes = ticketsModel.getDescription() + "\n" +
                    ticketsModels.getDescription();

            advanceTypeText.setText(ticketname);
            if (ticketsModel.getTicketName().contains("Advance")) {
                mTvOutLimited.setVisibility(View.VISIBLE);
                String outboundLimited = "";
                if (!StringUtil.emptyOrNull("" + ticketsModel.getTicketCount())) {
                    if (ticketsModel.getTicketCount() > 1) {
                        outboundLimited = ticketsModel.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    } else if (ticketsModel.getTicketCount() == -1) {
                        mTvOutLimited.setVisibility(View.GONE);
                    } else {
                        outboundLimited = ticketsModel.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    }
                } else {
                    mTvOutLimited.setVisibility(View.GONE);
                }

                // This check runs after the count branch and overrides its text. A count of 12
                // shows the fixed string rather than "12 ...". A count of -1 leaves the text empty
                // and the label hidden. Counts 0 to 8 show the number followed by the unit string.
                if (ticketsModel.getTicketCount() >= 9) {
                    outboundLimited = TPI18nUtil.getString(2131767306);
                }
                mTvOutLimited.setText(outboundLimited);
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }


            if (ticketsModels.getTicketName().contains("Advance")) {
                mTvReturnLimited.setVisibility(View.VISIBLE);
                String outboundLimited = "";

                if (!StringUtil.emptyOrNull("" + ticketsModels.getTicketCount())) {
                    if (ticketsModels.getTicketCount() > 1) {
                        outboundLimited = ticketsModels.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    } else if (ticketsModels.getTicketCount() == -1) {
                        mTvReturnLimited.setVisibility(View.GONE);
                    } else {
                        outboundLimited = ticketsModels.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    }
                } else {
                    mTvReturnLimited.setVisibility(View.GONE);
                }
                // Same rule as the outbound label: 9 or more replaces the text, and -1 hides the
                // label.
                if (ticketsModels.getTicketCount() >= 9) {
                    outboundLimited = TPI18nUtil.getString(2131767306);
                }
                mTvReturnLimited.setText(outboundLimited);
            } else {
                mTvReturnLimited.setVisibility(View.GONE);
            }
        }
        advanceTypeContentText.setVisibility(View.GONE);

    }

    private void setPrice(TrainPalJourneysModel outroute) {
        // The price colour is the same either way. Only the cheapest label's visibility depends on
        // isCheapest.
        if (isCheapest) {
            cheapestText.setVisibility(View.VISIBLE);
            advancePriceText.setTextColor(getResources().getColor(2131034410));
        } else {
            cheapestText.setVisibility(View.GONE);
            advancePriceText.setTextColor(getResources().getColor(2131034410));
        }


    }


    /**
     * Collects segments from the outward and inward journeys together, skipping a journey or
     * segment list that is null.
     */
    private void setJourneyHint(TrainPalSearchDetailDataModel info) {
        List<TrainPalSegmentModel> segmentModelList = new ArrayList<>();
        TrainPalJourneysModel outroute = info.getOutwardJourney();
        if (outroute != null && outroute.getSegmentList() != null) {
            segmentModelList.addAll(outroute.getSegmentList());
        }

        TrainPalJourneysModel inroute = info.getInwardJourney();
        if (inroute != null && inroute.getSegmentList() != null) {
            segmentModelList.addAll(inroute.getSegmentList());
        }
        // With no segments from either journey, the banner keeps whatever state it already had.
        if (CommonUtils.isEmptyOrNull(segmentModelList))
            return;
        // Starts true and is cleared by any segment that is not BUS or COACH.
        boolean isAllBusOrcoach = true;
        boolean isOtherMode = false;

        for (int i = 0; i < segmentModelList.size(); i++) {
            // getMode must not be null, or equalsIgnoreCase throws.
            String mode = segmentModelList.get(i).getMode();
            if (mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH")) {

            } else {
                isAllBusOrcoach = false;
            }
            // BUS and COACH are not in this list, so a bus segment also sets isOtherMode. The
            // all-bus check below therefore has to be tested first. For example, BUS+TRAIN shows
            // the other-mode hint, BUS+COACH shows the bus hint, and TRAIN+WALK hides the hint.
            if (mode.equalsIgnoreCase("TRAIN") || mode.equalsIgnoreCase("WALK") ||
                    mode.equalsIgnoreCase("TUBE") || mode.equalsIgnoreCase("METRO")
                    || mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TRANSFER")) {

            } else {
                isOtherMode = true;
            }
        }
        if (isAllBusOrcoach) {//全是长途汽车或者巴士
            rlJourneyInfo.setBackgroundColor(getResources().getColor(2131035280));
            final float radius = getResources().getDimension(2131099836);
            tvJourneyInfo.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(tvJourneyInfo, new float[]{0, 0, 0, 0, radius, radius,
                    radius, radius}, 2131034266);
            tvJourneyInfo.setText(TPI18nUtil.getString(2131767251));
            Drawable drawableRight = getResources().getDrawable(2131166235);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumHeight(), drawableRight
                    .getMinimumWidth());
            tvJourneyInfo.setCompoundDrawables(drawableRight, null, null, null);
        } else if (isOtherMode) {//包含其他交通方式
            rlJourneyInfo.setBackgroundColor(getResources().getColor(2131035280));
            final float radius = getResources().getDimension(2131099836);
            tvJourneyInfo.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(tvJourneyInfo, new float[]{0, 0, 0, 0, radius, radius,
                    radius, radius}, 2131034266);
            tvJourneyInfo.setText(TPI18nUtil.getString(2131767260));
            tvJourneyInfo.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(2131166860);
            rlJourneyInfo.setBackground(drawable);
            tvJourneyInfo.setVisibility(View.GONE);
        }
    }

    private void setOpenReturnInbound(TrainPalJourneysModel inroute) {
        TrainPalTicketsModel ticketsModel = inroute.getTickets().get(ticketTypeIndex);

        // The add calls below change the Calendar they act on, so they work on a clone. This
        // leaves the instance returned by DateUtil unchanged.
        Calendar calendar = (Calendar) DateUtil.getCalendarByDateStrEx(inroute.getDepartureDate())
                .clone();
        // Last valid day is departure plus one month minus one day. For example, a departure on 15
        // March gives 14 April.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        String lastdate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);

        String dateText = "";
        String directText = "";

        ticketsModel.getTicketName().toUpperCase();
        // A valid period of "1" shows the fixed strings in bold with no margins. Any other value
        // shows the last valid date, with negative left and bottom margins.
        if ("1".equalsIgnoreCase(ticketsModel.getValidPeriod())) {
            dateText = TPI18nUtil.getString(2131770533) ;
            directText = TPI18nUtil.getString(2131769509);
            openReturnDirectText.setBackgroundResource(2131166874);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, 2131034436));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
        } else {
            dateText = TPI18nUtil.getString(2131770535);
            directText = TPI18nUtil.getString(2131770817, DateUtil.getUKDate(lastdate));
            openReturnDirectText.setBackgroundResource(2131166770);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, 2131034305));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ViewUtils.setMargins(openReturnDirectText, -(int) CommonUtils.getResDimen(mContext, 2131099867), 0, 0, -(int) CommonUtils.getResDimen(mContext, 2131099824));

        }
        if (StringUtil.emptyOrNull(dateText)) {
            openReturnDateText.setVisibility(View.GONE);
        } else {
            openReturnDateText.setVisibility(View.VISIBLE);
            openReturnDateText.setText(dateText);
        }

        if (StringUtil.emptyOrNull(directText)) {
            openReturnDirectText.setVisibility(View.GONE);
        } else {
            openReturnDirectText.setVisibility(View.VISIBLE);
            openReturnDirectText.setText(directText);
        }
        // Origin and destination are swapped because this card shows the trip back.
        openReturnfromStationText.setText(inroute.getDestination());
        openReturntoStationText.setText(inroute.getOrigin());

        // Clears any click handling, so the open-return card is display only.
        openReturnLayout.setOnClickListener(null);

    }

    private void setOutward(TrainPalJourneysModel outroute) {

        outViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils
                .getMillsByDateStr(outroute.getDepartureDate()), true));
        // The fixed return layout is hidden in both branches. Only setInward can make it visible
        // again, so setInward has to run after this method.
        if (outroute.isOpen()) {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.VISIBLE);
            // The open-return card is filled from the outbound journey and its ticket at
            // ticketTypeIndex.
            setOpenReturnInbound(outroute);
        } else {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.GONE);
        }
        outDateText.setText(DateUtil.getUKDate(outroute.getDepartureDate()));
        fromTimeText.setText(outroute.getDepartureTime());
        toTimeText.setText(outroute.getArrivalTime());
        fromStationText.setText(outroute.getOrigin());
        toStationText.setText(outroute.getDestination());
        directTimeText.setText(TPI18nUtil.getString(2131770762,
                outroute.getDuration(), outroute.getChangeInfo()));
    }

    /**
     * A null inroute hides the return layout instead of leaving old values on screen.
     */
    private void setInward(TrainPalJourneysModel inroute) {
        if (inroute != null) {
            returnViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils
                    .getMillsByDateStr(inroute.getDepartureDate()), true));
            returnlayout.setVisibility(View.VISIBLE);
            returnoutDateText.setText(DateUtil.getUKDate(inroute.getDepartureDate()));
            returnfromTimeText.setText(inroute.getDepartureTime());
            returntoTimeText.setText(inroute.getArrivalTime());
            returnfromStationText.setText(inroute.getOrigin());
            returntoStationText.setText(inroute.getDestination());
            returndirectTimeText.setText(TPI18nUtil.getString(2131770762,inroute.getDuration(),
                    inroute.getChangeInfo()));
        } else {
            returnlayout.setVisibility(View.GONE);
        }
    }

    private void setRadio(TrainPalJourneysModel outroute, TrainPalJourneysModel inroute) {
        // The tip above the options is shown only when the outbound journey has a collection tip.
        if (!CommonUtils.isEmptyOrNull(outroute.getTicketCollectionTip())) {
            layout_station_tip.setVisibility(View.VISIBLE);
            tv_station_tip.setText(outroute.getTicketCollectionTip());
        } else {
            layout_station_tip.setVisibility(View.GONE);
        }
        layout_at_station.setVisibility(View.VISIBLE);
        layout_m_ticket.setVisibility(View.GONE);
        layout_e_ticket.setVisibility(View.GONE);

        // Collection at station is the default until the offered options are checked. It also
        // stays selected when the option list is empty or null.
        ticketingOption = "TOD";
        setCheckBoxSelect(false, false, true);
        TrainPalTicketsModel out_Ticket = outroute.getTickets().get(ticketTypeIndex);
        if (out_Ticket != null) {
            List<String> ticketOption = getTicketOptionList(outroute, inroute);
            if (ticketOption != null && ticketOption.size() > 0) {
                if (ticketOption.contains("TOD")) {
                    layout_at_station.setVisibility(View.VISIBLE);
                }
                // The e-ticket and m-ticket rows are never both shown. E-ticket wins when both are
                // offered.
                if (ticketOption.contains("ETICKET")) {
                    layout_e_ticket.setVisibility(View.VISIBLE);
                } else if (ticketOption.contains("MTICKET")) {
                    layout_m_ticket.setVisibility(View.VISIBLE);

                }

                String ticketPreference = LocalStoreUtils.getTicketOpinionPreference();
                // The stored preference is ignored when it is empty or names an option not offered
                // for this journey. In that case the choice falls back in the order ETICKET, then
                // MTICKET, then TOD.
                if (StringUtil.emptyOrNull(ticketPreference)
                        || (ticketPreference.equalsIgnoreCase("TOD") && !ticketOption.contains("TOD"))
                        || (ticketPreference.equalsIgnoreCase("ETICKET") && !ticketOption.contains("ETICKET"))
                        || (ticketPreference.equalsIgnoreCase("MTICKET") && !ticketOption.contains("MTICKET"))) {
                    if (ticketOption.contains("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (ticketOption.contains("MTICKET")) {
                        ticketingOption = "MTICKET";
                        // setCheckBoxSelect takes flags in the order m-ticket, e-ticket,
                        // collection at station, matching the option set beside each call.
                        setCheckBoxSelect(true, false, false);
                    } else if (ticketOption.contains("TOD")) {
                        ticketingOption = "TOD";
                        setCheckBoxSelect(false, false, true);

                    }
                } else {
                    // A stored preference that is non-empty but matches none of the three values
                    // keeps the TOD default.
                    if (ticketPreference.equalsIgnoreCase("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (ticketPreference.equalsIgnoreCase("MTICKET")) {
                        setCheckBoxSelect(true, false, false);
                        ticketingOption = "MTICKET";
                    } else if (ticketPreference.equalsIgnoreCase("TOD")) {
                        setCheckBoxSelect(false, false, true);
                        ticketingOption = "TOD";
                    }
                }

            }
        }
    }

    private void setPassengerAndCard(TrainPalJourneysModel outroute, TrainPalJourneysModel inroute) {
        TrainPalSearchListRequestDataModel searchListRequestDataModel = trainUkLocalBookModel
                .getSearchListRequestModel().getData();
        int adultNumber = searchListRequestDataModel.getAdult();
        int childNumber = searchListRequestDataModel.getChild();
        // Adult and child counts are turned into unit strings and joined with ", ".
        String passengerStr = CommonUtils.getSymbolConcatString(", ",
                PluralsUnitUtils.getCountUnit(2, adultNumber),
                PluralsUnitUtils.getCountUnit(3, childNumber));
        passengerText.setText(passengerStr);
        int garvoriaNumber = getValidRailcardsCount();
        // The garvoria icon and text are shown only when at least one valid garvoria is counted.
        if (garvoriaNumber > 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            cardText.setText(TPI18nUtil.getString(2131770783, garvoriaNumber));
        } else {
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }
    }

}

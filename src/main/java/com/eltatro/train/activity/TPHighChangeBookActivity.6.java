package com.eltatro.train.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.MyTextUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Booking summary screen. It shows the outward leg, an optional inward or open-return leg,
 * passengers, railcards, ticket type, price and remaining-ticket hints. Which tickets are shown
 * depends on ticketTypeIndex and ticketTypeIndexIn.
 */
@Route(path = "/app/TPHighChangeBookActivity")
@ContentView(R.layout.activity_book_1)
public class TPHighChangeBookActivity extends BaseActivity {

    @ViewInject(R.id.advanceClassText)
    private TextView advanceClassText;
    @ViewInject(R.id.advancePriceText)
    private TextView advancePriceText;
    @ViewInject(R.id.advanceText)
    private TextView advanceText;
    @ViewInject(R.id.advanceTypeContentText)
    private TextView advanceTypeContentText;
    @ViewInject(R.id.advanceTypeText)
    private TextView advanceTypeText;
    @ViewInject(R.id.cardImage)
    private ImageView cardImage;
    @ViewInject(R.id.cardText)
    private TextView cardText;
    @ViewInject(R.id.directTimeText)
    private TextView directTimeText;
    @ViewInject(R.id.fromStationText)
    private TextView fromStationText;
    @ViewInject(R.id.fromTimeText)
    private TextView fromTimeText;
    private TrainPalJourneysModel inwardJourneyModel;
    @ViewInject(R.id.outbound_limited)
    private TextView mTvOutLimited;
    @ViewInject(R.id.return_limited)
    private TextView mTvReturnLimited;
    /**
     * Unlike the annotated views, the open-return views and priceText are not injected. They must
     * be assigned before setOpenReturnInbound or the price setters run.
     */
    private TextView openReturnDateText;
    private TextView openReturnDirectText;
    private RelativeLayout openReturnLayout;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;
    @ViewInject(R.id.outDateText)
    private TextView outDateText;
    @ViewInject(R.id.view_text)
    private TextView outViewstops;
    private TrainPalJourneysModel outwardJourneyModel;
    @ViewInject(R.id.passengerText)
    private TextView passengerText;
    private TextView priceText;
    @ViewInject(R.id.view_text_2)
    private TextView returnViewstops;
    @ViewInject(R.id.returndirectTimeText)
    private TextView returndirectTimeText;
    @ViewInject(R.id.returnfromStationText)
    private TextView returnfromStationText;
    @ViewInject(R.id.returnfromTimeText)
    private TextView returnfromTimeText;
    @ViewInject(R.id.returnlayout)
    private RelativeLayout returnlayout;
    @ViewInject(R.id.returnoutDateText)
    private TextView returnoutDateText;
    @ViewInject(R.id.returntoStationText)
    private TextView returntoStationText;
    @ViewInject(R.id.returntoTimeText)
    private TextView returntoTimeText;
    @ViewInject(R.id.sglImage)
    private ImageView sglImage;
    @ViewInject(R.id.toStationText)
    private TextView toStationText;
    @ViewInject(R.id.toTimeText)
    private TextView toTimeText;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    /**
     * Index into the outward journey's tickets. ticketTypeIndexIn indexes the inward journey's
     * tickets.
     */
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    /**
     * Chooses the "cheapest return" title over the advance-return title when two tickets are
     * combined.
     */
    private boolean isCheapest = false;
    /**
     * Holds the last price shown: one ticket's price, or the sum of both legs.
     */
    private double cheapestPrice = 0;
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();


    private void setPassengerAndCard(TrainPalJourneysModel mJourney, TrainPalJourneysModel returnJourney) {
        // When a dispatcher is registered for this method's index, it handles the call with the
        // same arguments and the body below is skipped. The same guard opens every method here,
        // each with its own index.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 45) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 45).accessFunc(45, new Object[]{mJourney, returnJourney}, this);
            return;
        }

        TrainPalSearchListRequestDataModel model = trainUkLocalBookModel.getSearchListRequestModel().getData();

        // The passenger text joins the adult and child units with ", ".
        int adultNum = model.getAdult();
        int childNum = model.getChild();
        String passengerString = CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, adultNum), PluralsUnitUtils.getCountUnit(3, childNum));
        passengerText.setText(passengerString);

        int cardNum = getValidRailcardsCount();
        // With no cards counted, both the text and its icon are hidden.
        if (cardNum > 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            cardText.setText(TPI18nUtil.getString(R.string.key_train_xliff_garvoria_1s, cardNum));
        } else {
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }

    }

    /**
     * 获取火车卡数量
     */
    private int getValidRailcardsCount() {
        // The dispatcher's result is unboxed to int, so it must return an Integer.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 46) != null) {
            return (Integer) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 46).accessFunc(46, new Object[0], this);
        }

        int count = 0;
        // Any exception, such as no ticket at the selected index, ends counting and returns what
        // was summed so far. Since the sum is only built at the end, that is usually 0.
        try {
            List<TrainPalOrderGarvoRiaModel> railCards = new ArrayList<>();
            // The two legs are merged only when an inward journey is set. Otherwise only the
            // outward ticket's cards are summed.
            if (inwardJourneyModel != null) {
                List<TrainPalOrderGarvoRiaModel> outwardCardList =
                        outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                List<TrainPalOrderGarvoRiaModel> inwardCardList =
                        inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getRailCards();
                if (null == outwardCardList) {
                    outwardCardList = new ArrayList<>();
                }
                if (null == inwardCardList) {
                    inwardCardList = new ArrayList<>();
                }

                // per card code, keep the larger count of outward and inward
                Map<String, TrainPalOrderGarvoRiaModel> garvoRiaMap = new HashMap<>();
                for (int i = 0; i < outwardCardList.size(); i++) {
                    TrainPalOrderGarvoRiaModel outwardCardModel = outwardCardList.get(i);

                    garvoRiaMap.put(outwardCardModel.getCardCode(), outwardCardModel);
                }
                for (int i = 0; i < inwardCardList.size(); i++) {
                    TrainPalOrderGarvoRiaModel inwardCardModel = inwardCardList.get(i);

                    if (garvoRiaMap.get(inwardCardModel.getCardCode()) != null) {
                        TrainPalOrderGarvoRiaModel outwardCardModel = garvoRiaMap.get(inwardCardModel.getCardCode());

                        // On equal counts the outward entry stays, and the total is the same
                        // either way.
                        if (inwardCardModel.getCardCount() > outwardCardModel.getCardCount()) {
                            garvoRiaMap.put(outwardCardModel.getCardCode(), inwardCardModel);
                        }

                    } else {
                        garvoRiaMap.put(inwardCardModel.getCardCode(), inwardCardModel);
                    }
                }

                // Example: outward cards {A: 2, B: 1} and inward cards {A: 1, C: 3} leave A: 2, B:
                // 1 and C: 3 in the map, so the count is 6. A card code shared by both legs is
                // counted once, at its larger count.
                for (Map.Entry<String, TrainPalOrderGarvoRiaModel> entry : garvoRiaMap.entrySet()) {

                    count += entry.getValue().getCardCount();
                }
            } else {
                railCards = outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                if (!CommonUtils.isEmptyOrNull(railCards)) {
                    for (int i = 0; i < railCards.size(); i++) {
                        TrainPalOrderGarvoRiaModel garvoria = railCards.get(i);
                        count += garvoria.getCardCount();
                    }
                }
            }
        } catch (Exception e) {

        }
        return count;
    }

    private void setSingleData(TrainPalJourneysModel outwardJourney) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 47) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 47).accessFunc(47, new Object[]{outwardJourney}, this);
            return;
        }

        TrainPalTicketsModel modelIn = outwardJourney.getTickets().get(ticketTypeIndex);
        String typeIn = modelIn.getTicketName();
        advanceText.setText(typeIn);
        String price = StringUtil.doubleWeiPriceUK(modelIn.getPrice());
        this.cheapestPrice = modelIn.getPrice();
        advancePriceText.setText(price);
        typeIn.toUpperCase();
        String des = "";
        // Open journeys get the return icon and description type 4. Plain singles get the single
        // icon and type 1.
        if (outwardJourney.isOpen()) {//open
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            des = MyTextUtils.buildTicketTypeDescriptionByPeriod(4, typeIn, modelIn.getValidPeriod(), modelIn.getDescription());
        } else {
            sglImage.setBackgroundResource(R.drawable.booking_sgl);
            des = MyTextUtils.buildTicketTypeDescriptionByPeriod(1, typeIn, modelIn.getValidPeriod(), modelIn.getDescription());
        }

        // The ticket type row only shows when the built description is non-empty, and it is
        // rendered as HTML.
        if (StringUtil.emptyOrNull(des)) {
            advanceTypeText.setVisibility(View.GONE);
        } else {
            advanceTypeText.setVisibility(View.VISIBLE);
            advanceTypeText.setText(Html.fromHtml(des));
        }

        advanceTypeContentText.setVisibility(View.GONE);

        String priceSecond = StringUtil.doubleWeiPriceUK(modelIn.getPrice());

        // The price is wrapped in a font tag, so the text must go through Html.fromHtml to be
        // coloured.
        String cheapestSgl = TPI18nUtil.getString(R.string.key_train_first_class_ticket_from) + " <font color='#538CFB'>" + priceSecond + "</font>";
        advanceClassText.setText(Html.fromHtml(cheapestSgl));

        // The ticket price has to be stored before getTotal() is read, because the total shown in
        // priceText comes from this model.
        trainBookPriceModel.setTicketPrice(modelIn.getPrice());
        priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

        // The match on "Advance" is case-sensitive and only looks for the substring in the ticket
        // name. Only these tickets get a limited-ticket label.
        if (typeIn.contains("Advance")) {
            mTvOutLimited.setVisibility(View.VISIBLE);
            String mStringOut;
            TrainPalTicketsModel mTicket = outwardJourney.getTickets().get(ticketTypeIndex);
            if (!StringUtil.emptyOrNull(mTicket.getTicketCount() + "")) {
                // A count of -1 hides the label. Every other count below 9, including 0 and 1, is
                // shown as a number.
                if (mTicket.getTicketCount() > 1) {
                    mStringOut = mTicket.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                } else if (mTicket.getTicketCount() == -1) {
                    mStringOut = "";
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    mStringOut = mTicket.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                }
            } else {
                mStringOut = "";
                mTvOutLimited.setVisibility(View.GONE);
            }
            // This check runs after the count text is built so it can override it. A count of 12
            // shows the generic limited text, while 3 shows "3 tickets left".
            if (mTicket.getTicketCount() >= 9) {
                mStringOut = TPI18nUtil.getString(R.string.key_train_limited_tickers_left);
            }
            this.mTvOutLimited.setText(mStringOut);
        } else {
            mTvOutLimited.setVisibility(View.GONE);
        }
    }

    private void setReturnData(TrainPalJourneysModel outwardJourna, TrainPalJourneysModel inwardJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 48) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 48).accessFunc(48, new Object[]{outwardJourna, inwardJourna}, this);
            return;
        }

        sglImage.setBackgroundResource(R.drawable.booking_rtn);

        TrainPalTicketsModel modelOut = outwardJourna.getTickets().get(ticketTypeIndex);

        // With fare source "R", the outward ticket alone prices the whole trip. The inward ticket
        // is never read, and both limited-ticket labels are hidden.
        if (modelOut.getFareSrc().equalsIgnoreCase("R")) {
            TrainPalTicketsModel ticketModelRT = modelOut;

            String typeIn = ticketModelRT.getTicketName();
            advanceText.setText(typeIn);
            String priceFirst = StringUtil.doubleWeiPriceUK(ticketModelRT.getPrice());
            String cheapestFirst = TPI18nUtil.getString(R.string.key_train_first_class_ticket_from) + " <font color='#538CFB'>" + priceFirst + "</font>";
            advanceClassText.setText(Html.fromHtml(cheapestFirst));

            trainBookPriceModel.setTicketPrice(ticketModelRT.getPrice());
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

            String price = StringUtil.doubleWeiPriceUK(ticketModelRT.getPrice());
            this.cheapestPrice = ticketModelRT.getPrice();
            advancePriceText.setText(price);

            String des = MyTextUtils.buildTicketTypeDescriptionByPeriod(2, typeIn, ticketModelRT.getValidPeriod(), ticketModelRT.getDescription());
            advanceTypeText.setText(Html.fromHtml(des));
            mTvOutLimited.setVisibility(View.GONE);
            mTvReturnLimited.setVisibility(View.GONE);
        } else {
            TrainPalTicketsModel modelIn = inwardJourna.getTickets().get(ticketTypeIndexIn);
            String typeOut = modelOut.getTicketName();
            String typeIn = modelIn.getTicketName();
            // Each Advance leg gets the non-refundable suffix before the two names are joined on
            // separate lines with "+".
            if (typeOut.contains("Advance")) {
                typeOut = typeOut + TPI18nUtil.getString(R.string.key_train_no_refundable);
            }
            if (typeIn.contains("Advance")) {
                typeIn = typeIn + TPI18nUtil.getString(R.string.key_train_no_refundable);
            }
            String type = typeOut + "\n+" + typeIn;

            // The title depends only on isCheapest. The individual ticket names go to
            // advanceTypeText instead.
            if (isCheapest) {
                advanceText.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest_return));
            } else {
                advanceText.setText(TPI18nUtil.getString(R.string.key_train_return_tickets_advance));
            }

            // The shown price is the sum of both legs' tickets. For example, 12.50 outward plus
            // 8.00 inward shows 20.50. cheapestPrice and the price model get the same sum.
            String priceFirst = StringUtil.doubleWeiPriceUK(modelOut.getPrice() + modelIn.getPrice());
            String cheapestFirst = TPI18nUtil.getString(R.string.key_train_first_class_ticket_from) + " <font color='#538CFB'>" + priceFirst + "</font>";
            advanceClassText.setText(Html.fromHtml(cheapestFirst));

            trainBookPriceModel.setTicketPrice((modelOut.getPrice() + modelIn.getPrice()));
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

            String price = StringUtil.doubleWeiPriceUK(modelOut.getPrice() + modelIn.getPrice());
            this.cheapestPrice = modelOut.getPrice() + modelIn.getPrice();
            advancePriceText.setText(price);
            String comments = modelOut.getDescription() + "\n" + modelIn.getDescription();
            advanceTypeText.setText(type);


            // The outward and inward limited labels follow the same count rules as the single-trip
            // case, each driven by its own leg's ticket.
            if (modelOut.getTicketName().contains("Advance")) {
                mTvOutLimited.setVisibility(View.VISIBLE);
                String mStringOut;
                if (!StringUtil.emptyOrNull(modelOut.getTicketCount() + "")) {
                    if (modelOut.getTicketCount() > 1) {
                        mStringOut = modelOut.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    } else if (modelOut.getTicketCount() == -1) {
                        mStringOut = "";
                        mTvOutLimited.setVisibility(View.GONE);
                    } else {
                        mStringOut = modelOut.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    }
                } else {
                    mStringOut = "";
                    mTvOutLimited.setVisibility(View.GONE);
                }
                if (modelOut.getTicketCount() >= 9) {
                    mStringOut = TPI18nUtil.getString(R.string.key_train_limited_tickers_left);
                }

                this.mTvOutLimited.setText(mStringOut);
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }
            if (modelIn.getTicketName().contains("Advance")) {
                mTvReturnLimited.setVisibility(View.VISIBLE);
                String mStringInward;
                if (!StringUtil.emptyOrNull(modelIn.getTicketCount() + "")) {
                    if (modelIn.getTicketCount() > 1) {
                        mStringInward = modelIn.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    } else if (modelIn.getTicketCount() == -1) {
                        mStringInward = "";
                        mTvReturnLimited.setVisibility(View.GONE);
                    } else {
                        mStringInward = modelIn.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    }
                } else {
                    mStringInward = "";
                    mTvReturnLimited.setVisibility(View.GONE);
                }

                if (modelIn.getTicketCount() >= 9) {
                    mStringInward = TPI18nUtil.getString(R.string.key_train_limited_tickers_left);
                }
                this.mTvReturnLimited.setText(mStringInward);
            } else {
                mTvReturnLimited.setVisibility(View.GONE);
            }
        }
        // The type content row is hidden for both the "R" fare and the two-ticket case.
        advanceTypeContentText.setVisibility(View.GONE);
    }

    private void setOutward(TrainPalJourneysModel outwardJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 49) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 49).accessFunc(49, new Object[]{outwardJourna}, this);
            return;
        }

        this.outViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(outwardJourna.getDepartureDate()), true));
        if (outwardJourna.isOpen()) {
            // The inward layout is hidden here in both branches. setInward must run after this
            // method for a real return leg to show.
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.VISIBLE);
            // For an open return, the inward panel is built from the outward journey itself,
            // because there is no separate inward journey to show.
            setOpenReturnInbound(outwardJourna);
        } else {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.GONE);
        }


        outDateText.setText(DateUtil.getUKDate(outwardJourna.getDepartureDate()));
        fromTimeText.setText(outwardJourna.getDepartureTime());
        toTimeText.setText(outwardJourna.getArrivalTime());
        fromStationText.setText(outwardJourna.getOrigin());
        toStationText.setText(outwardJourna.getDestination());
        // Duration and change info fill the two slots of one localized pattern.
        directTimeText.setText(TPI18nUtil.getString(R.string.key_train_xliff_comma_blank_1s_2s,
                outwardJourna.getDuration(), outwardJourna.getChangeInfo()));
    }

    private void setOpenReturnInbound(TrainPalJourneysModel inwardJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 50) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 50).accessFunc(50, new Object[]{inwardJourna}, this);
            return;
        }

        // Uses the outward index because this is called with the outward journey.
        TrainPalTicketsModel modelIn = inwardJourna.getTickets().get(ticketTypeIndex);
        // valid until one month after departure, minus one day
        Calendar calendar = (Calendar) DateUtil.getCalendarByDateStrEx(inwardJourna.getDepartureDate()).clone();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String expiryDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);

        String typeIn = modelIn.getTicketName();
        typeIn = typeIn.toUpperCase();
        String validPeriod = "";
        String halfPeriod;
        // A valid period of "1" means a same-day return and gets the bold orange style. Any other
        // value, including null, gets the one-month text with the expiry date.
        if ("1".equalsIgnoreCase(modelIn.getValidPeriod())) {
            validPeriod = TPI18nUtil.getString(R.string.key_train_valid_for_one_day_hint);
            halfPeriod = TPI18nUtil.getString(R.string.key_train_return_same_day_hint);
            openReturnDirectText.setBackgroundResource(R.drawable.shape_corner_orange);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
        } else {
            validPeriod = TPI18nUtil.getString(R.string.key_train_valid_for_one_month_hint);
            halfPeriod = TPI18nUtil.getString(R.string.key_train_xliff_valid_until_1s, DateUtil.getUKDate(expiryDate));
            openReturnDirectText.setBackgroundResource(R.drawable.ripple_common_corner_bg);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_gray));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // These negative margins pull the plain-styled text left and down by the common_8 and
            // common_3 dimensions. The same-day branch resets them to 0, so both branches must set
            // margins.
            ViewUtils.setMargins(openReturnDirectText, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_8),
                    0, 0, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_3));
        }

        if (StringUtil.emptyOrNull(validPeriod)) {
            openReturnDateText.setVisibility(View.GONE);
        } else {
            openReturnDateText.setVisibility(View.VISIBLE);
            openReturnDateText.setText(validPeriod);
        }

        if (StringUtil.emptyOrNull(halfPeriod)) {
            openReturnDirectText.setVisibility(View.GONE);
        } else {
            openReturnDirectText.setVisibility(View.VISIBLE);
            openReturnDirectText.setText(halfPeriod);
        }

        // Stations are swapped because this panel describes the trip back, from the destination to
        // the origin.
        openReturnfromStationText.setText(inwardJourna.getDestination());
        openReturntoStationText.setText(inwardJourna.getOrigin());
        // Removes any click handler, so tapping the open-return panel does nothing.
        openReturnLayout.setOnClickListener(null);
    }

    private void setInward(TrainPalJourneysModel returnJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 51) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 51).accessFunc(51, new Object[]{returnJourna}, this);
            return;
        }

        // A null return journey hides the inward layout. This is the single-trip case.
        if (returnJourna != null) {
            this.returnViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(returnJourna.getDepartureDate()), true));
            returnlayout.setVisibility(View.VISIBLE);
            returnoutDateText.setText(DateUtil.getUKDate(returnJourna.getDepartureDate()));
            returnfromTimeText.setText(returnJourna.getDepartureTime());
            returntoTimeText.setText(returnJourna.getArrivalTime());
            returnfromStationText.setText(returnJourna.getOrigin());
            returntoStationText.setText(returnJourna.getDestination());
            returndirectTimeText.setText(TPI18nUtil.getString(R.string.key_train_xliff_comma_blank_1s_2s,
                    returnJourna.getDuration(), returnJourna.getChangeInfo()));
        } else {
            returnlayout.setVisibility(View.GONE);
            return;
        }
    }


    private void addFirebaseOrderPlace() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 52) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 52).accessFunc(52, new Object[0], this);
            return;
        }

        Bundle params1 = new Bundle();
        // Logged as add_to_cart with the client id as the item id. The same step is also sent as
        // af_add_to_cart through ServiceInfoUtil.
        params1.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        params1.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        mFirebaseAnalytics.logEvent("add_to_cart", params1);
        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart");
    }
}

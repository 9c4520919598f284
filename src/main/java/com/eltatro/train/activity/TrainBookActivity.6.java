package com.eltatro.train.activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.MyTextUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Booking summary screen. It fills journey, ticket, price, seat, garvoria and ticket-delivery
 * views from the outward journey and, for returns, the inward journey.
 */
@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {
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
    @ViewInject(R.id.fromTimeText) private TextView fromTimeText;
    private RelativeLayout layout_at_station,
            layout_m_ticket, layout_e_ticket, openReturnLayout;
    private LinearLayout layout_station_tip;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TextView priceText;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    @ViewInject(R.id.outDateText)
    private TextView outDateText;
    @ViewInject(R.id.outbound_limited)
    private TextView mTvOutLimited;
    @ViewInject(R.id.return_limited)
    private TextView mTvReturnLimited;

    /**
     * Always one of TOD, ETICKET or MTICKET. setRadio resets it to TOD and then sets it from the
     * allowed list or the stored preference.
     */
    private String ticketingOption = "TOD";//ETICKET MTICKET TOD
    @ViewInject(R.id.ll_out_allow_stations)
    private LinearLayout ll_out_allow_stations;

    @ViewInject(R.id.passengerText)
    private TextView passengerText;

    /**
     * Every method indexes getTickets() of this journey with ticketTypeIndex, so that index must
     * be in range for its ticket list.
     */
    private TrainPalJourneysModel outwardJourneyModel;

    /**
     * Null for a single journey. getValidRailcardsCount uses this to choose between merging both
     * legs and summing the outward cards.
     */
    private TrainPalJourneysModel inwardJourneyModel;

    @ViewInject(R.id.returnlayout)
    private RelativeLayout returnlayout;

    @ViewInject(R.id.seatReText)
    private TextView seatReText;
    @ViewInject(R.id.sglImage)
    private ImageView sglImage;
    @ViewInject(R.id.toStationText)
    private TextView toStationText;
    @ViewInject(R.id.toTimeText)
    private TextView toTimeText;
    @ViewInject(R.id.view_text)
    private TextView outViewstops;
    //the outward journey ticket index
    private int ticketTypeIndex = 0;
    //the Inward journey ticket index
    private int ticketTypeIndexIn = 0;

    private boolean isCheapest = false;
    private double cheapestPrice = 0;
    private TextView tv_station_tip;
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    private void setSeatAndTransfer(TrainPalJourneysModel out,
                                    TrainPalJourneysModel in) {
        // If ASMUtils.getInterface returns a handler for this method's index, the arguments are
        // handed to its accessFunc and the body below is skipped. Every method in this class opens
        // with the same check under its own index, so keep each index unique and pass the
        // arguments in declaration order.
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 44) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 44).accessFunc(44, new Object[]{out, in}, this);
            return;
        }
        if (trainUkLocalSeatChooseModel != null) {
            List<String> list = new ArrayList<>();
            // Parts join in a fixed order: location, facing, then each non-empty further entry.
            // For example, "Window", "Forward facing" and ["Table"] give "Window, Forward facing,
            // Table".
            if (!StringUtil
                    .emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                list.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }

            if (!StringUtil
                    .emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                list.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }
            if (trainUkLocalSeatChooseModel.getFurther() != null
                    && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther()
                        .size(); i++) {
                    String furtherStr = trainUkLocalSeatChooseModel
                            .getFurther().get(i);
                    if (!StringUtil.emptyOrNull(furtherStr)) {
                        list.add(furtherStr);
                    }
                }
            }
            String str = "";
            if (list.size() > 0) {
                str = "";
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        str = list.get(i);
                    } else {
                        str = str + ", " + list.get(i);
                    }
                }
            }
            str = StringUtil.deleteEndStr(str);
            seatReText.setText(str);
        } else {
            // With no seat model the text is cleared, so the visibility check below hides the
            // view.
            seatReText.setText("");
        }
        if (StringUtil.emptyOrNull(seatReText.getText().toString())) {
            seatReText.setVisibility(View.GONE);
        } else {
            seatReText.setVisibility(View.VISIBLE);
        }
    }

    private void setRadio(TrainPalJourneysModel out, TrainPalJourneysModel in) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 45) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 45).accessFunc(45, new Object[]{out, in}, this);
            return;
        }
        if (!CommonUtils.isEmptyOrNull(out.getTicketCollectionTip())) {
            layout_station_tip.setVisibility(View.VISIBLE);
            tv_station_tip.setText(out.getTicketCollectionTip());
        } else {
            layout_station_tip.setVisibility(View.GONE);
        }
        layout_at_station.setVisibility(View.VISIBLE);
        layout_m_ticket.setVisibility(View.GONE);
        layout_e_ticket.setVisibility(View.GONE);

        // Start from collect at station on every call, so an option chosen for an earlier ticket
        // does not carry over when the allowed list changes.
        ticketingOption = "TOD";
        // The setCheckBoxSelect arguments are (mobile, e-ticket, at station), the order the
        // branches below use for MTICKET, ETICKET and TOD.
        setCheckBoxSelect(false, false, true);
        TrainPalTicketsModel ticketModel = out.getTickets().get(ticketTypeIndex);
        if (ticketModel != null) {
            List<String> list = getTicketOptionList(out, in);
            if (list != null && list.size() > 0) {
                if (list.contains("TOD")) {
                    layout_at_station.setVisibility(View.VISIBLE);
                }
                // E-ticket takes priority over m-ticket, so at most one of these two rows is shown
                // even if both are allowed.
                if (list.contains("ETICKET")) {
                    layout_e_ticket.setVisibility(View.VISIBLE);
                } else if (list.contains("MTICKET")) {
                    layout_m_ticket.setVisibility(View.VISIBLE);
                }

                String preference = LocalStoreUtils
                        .getTicketOpinionPreference();
                // The stored preference wins only when it is non-empty and, if it names TOD,
                // ETICKET or MTICKET, that option is in the allowed list. For example, a stored
                // ETICKET with an allowed list of [TOD] falls through to the default order below.
                if (!StringUtil.emptyOrNull(preference)
                        && (!preference.equalsIgnoreCase("TOD") || list
                        .contains("TOD"))
                        && (!preference.equalsIgnoreCase("ETICKET") || list
                        .contains("ETICKET"))
                        && (!preference.equalsIgnoreCase("MTICKET") || list
                        .contains("MTICKET"))) {
                    if (preference.equalsIgnoreCase("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (preference.equalsIgnoreCase("MTICKET")) {
                        setCheckBoxSelect(true, false, false);
                        ticketingOption = "MTICKET";
                    } else if (preference.equalsIgnoreCase("TOD")) {
                        setCheckBoxSelect(false, false, true);
                        ticketingOption = "TOD";
                    }
                } else {
                    // Default order: ETICKET, then MTICKET, then TOD.
                    if (list.contains("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (list.contains("MTICKET")) {
                        ticketingOption = "MTICKET";
                        setCheckBoxSelect(true, false, false);
                    } else if (list.contains("TOD")) {
                        ticketingOption = "TOD";
                        setCheckBoxSelect(false, false, true);
                    }
                }
            }
        }

    }

    /**
     * 航段 默认ticketlist
     *
     * @param out
     * @param in
     * @return
     */
    @SuppressWarnings("unchecked")
    private List<String> getTicketOptionList(TrainPalJourneysModel out,
                                             TrainPalJourneysModel in) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 46) != null) {
            return (List<String>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 46).accessFunc(46, new Object[]{out, in}, this);
        }
        TrainPalTicketsModel out_model = out.getTickets().get(ticketTypeIndex);

        // Copy into a new ArrayList so that retainAll below trims only this list and leaves the
        // ticket model's own list untouched.
        List<String> list = new ArrayList<String>(
                out_model.getTicketingOptionList());
        if (in != null) {
            // With fare source "R", only the outward ticket's options count and the inward ticket
            // is never read. setReturnData also prices such a journey from the outward ticket
            // alone.
            if ("R".equalsIgnoreCase(out_model.getFareSrc())) {
                return list;
            }
            TrainPalTicketsModel in_model = in.getTickets().get(
                    ticketTypeIndexIn);
            // Keep only the options both legs allow. For example, outward [TOD, ETICKET] and
            // inward [TOD] give [TOD].
            list.retainAll(in_model.getTicketingOptionList());//取交集
        }
        return list;
    }

    private void setPassengerAndCard(TrainPalJourneysModel departs,
                                     TrainPalJourneysModel returns) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 47) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 47).accessFunc(47, new Object[]{departs, returns}, this);
            return;
        }
        TrainPalSearchListRequestDataModel searchListRequestDataModel = trainUkLocalBookModel
                .getSearchListRequestModel().getData();
        int adultCount = searchListRequestDataModel.getAdult();
        int childCount = searchListRequestDataModel.getChild();
        // Adult and child count strings are joined with ", ".
        String s = CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, adultCount),
                PluralsUnitUtils.getCountUnit(3, childCount));
        passengerText.setText(s);
        int garvoriaAmount = getValidRailcardsCount();
        // The garvoria row appears only when the merged count from getValidRailcardsCount is above
        // zero.
        if (garvoriaAmount > 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            cardText.setText(getString(R.string.garvoria_amount_xliff_1d, garvoriaAmount));
        } else {
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }
    }

    /**
     * 获取合并后的Railcards 数量
     */
    private int getValidRailcardsCount() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 48) != null) {
            return (int) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 48).accessFunc(48, new Object[]{}, this);
        }
        int garvoRiaCount = 0;
        try {
            List<TrainPalOrderGarvoRiaModel> out_cards = new ArrayList<>();
            if (inwardJourneyModel != null) {
                TrainPalTicketsModel outTicketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                TrainPalTicketsModel inTicketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
                out_cards = outTicketModel.getRailCards();
                List<TrainPalOrderGarvoRiaModel> in_cards = inTicketModel.getRailCards();
                if (out_cards == null)
                    out_cards = new ArrayList<>();
                if (in_cards == null)
                    in_cards = new ArrayList<>();

                // Cards are keyed by card code. For a code on both legs the entry with the larger
                // count is kept, then all counts are summed. For example, outward {A:2, B:1} and
                // inward {A:1, C:3} give 2 + 1 + 3 = 6. Within the outward list a repeated code
                // keeps the last entry.
                Map<String, TrainPalOrderGarvoRiaModel> map = new HashMap<>();
                for (int i = 0; i < out_cards.size(); i++) {
                    TrainPalOrderGarvoRiaModel cardModel = out_cards.get(i);
                    map.put(cardModel.getCardCode(), cardModel);
                }
                for (int j = 0; j < in_cards.size(); j++) {
                    TrainPalOrderGarvoRiaModel cardModel2 = in_cards.get(j);
                    //合并 in_cards
                    if (map.get(cardModel2.getCardCode()) != null) {
                        TrainPalOrderGarvoRiaModel cardModel1 = map.get(cardModel2.getCardCode());
                        if (cardModel2.getCardCount() > cardModel1.getCardCount()) {
                            map.put(cardModel1.getCardCode(), cardModel2);
                        }
                    } else {
                        map.put(cardModel2.getCardCode(), cardModel2);
                    }
                }
                //获取并集
                for (Map.Entry<String, TrainPalOrderGarvoRiaModel> entry : map.entrySet()) {
                    garvoRiaCount = garvoRiaCount + entry.getValue().getCardCount();
                }
            } else {
                TrainPalTicketsModel ticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                out_cards = ticketModel.getRailCards();
                // A single journey with a null or empty card list counts as 0.
                if (CommonUtils.isEmptyOrNull(out_cards))
                    return 0;

                for (int i = 0; i < out_cards.size(); i++) {
                    TrainPalOrderGarvoRiaModel cardModel = out_cards.get(i);
                    garvoRiaCount += cardModel.getCardCount();
                }
            }
        } catch (Exception e) {
        }
        // Any exception is swallowed and the count gathered up to that point is returned.
        return garvoRiaCount;
    }

    private void setSingleData(TrainPalJourneysModel out) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 49) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 49).accessFunc(49, new Object[]{out}, this);
            return;
        }

        TrainPalTicketsModel ticketModel = out.getTickets().get(ticketTypeIndex);
        String typeName = ticketModel.getTicketName();
        advanceText.setText(typeName);
        String p = StringUtil.doubleWeiPriceUK(ticketModel.getPrice());
        // cheapestPrice holds the price of the ticket being shown. For a return it is the sum of
        // both legs.
        cheapestPrice = ticketModel.getPrice();
        advancePriceText.setText(p);

        typeName.toUpperCase();
        String priceTypeDesc = "";
        // Open journeys use the return icon and description type 4. All other single journeys use
        // the single icon and type 1.
        if (out.isOpen()) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            priceTypeDesc = MyTextUtils.buildTicketTypeDescriptionByPeriod(4, typeName,
                    ticketModel.getValidPeriod(), ticketModel.getDescription());
        } else {
            sglImage.setBackgroundResource(R.drawable.booking_sgl);
            priceTypeDesc = MyTextUtils.buildTicketTypeDescriptionByPeriod(1, typeName,
                    ticketModel.getValidPeriod(), ticketModel.getDescription());
        }
        if (StringUtil.emptyOrNull(priceTypeDesc)) {
            advanceTypeText.setVisibility(View.GONE);
        } else {
            advanceTypeText.setVisibility(View.VISIBLE);
            advanceTypeText.setText(Html.fromHtml(priceTypeDesc));
        }
        advanceTypeContentText.setVisibility(View.GONE);
        String price = StringUtil.doubleWeiPriceUK(ticketModel.getPrice());
        advanceClassText.setText(Html.fromHtml(getString(R.string.first_class_more_tickets_from) + " <font color='#538CFB'>" + price + "</font>"));
        // priceText shows the model's total, so the ticket price has to be set before the total is
        // read.
        trainBookPriceModel.setTicketPrice(ticketModel.getPrice());
        priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                .getTotal()));

        if (typeName.contains("Advance")) {
            mTvOutLimited.setVisibility(View.VISIBLE);
            TrainPalTicketsModel outTickets = out.getTickets().get(ticketTypeIndex);
            String limitedInformation = "";
            if (StringUtil.emptyOrNull("" + outTickets.getTicketCount())) {
                mTvOutLimited.setVisibility(View.GONE);
            } else {
                // Counts above 1 and counts of 0, 1 or other negatives all show "N" plus the
                // tickets-left text. Only -1 hides the label.
                if (outTickets.getTicketCount() > 1)
                    limitedInformation = outTickets.getTicketCount()
                            + getString(R.string.tickets_left);
                else if (outTickets.getTicketCount() == -1) {
                    limitedInformation = "";
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    limitedInformation = outTickets.getTicketCount()
                            + getString(R.string.tickets_left);
                }
            }
            // 9 or more tickets: show the generic limited-tickets text
            limitedInformation = outTickets.getTicketCount() >= 9 ? getString(R.string.limited_tickets_left)
                    : limitedInformation;
            mTvOutLimited.setText(limitedInformation);
        } else {
            mTvOutLimited.setVisibility(View.GONE);
        }
    }

    private void setReturnData(TrainPalJourneysModel out,
                               TrainPalJourneysModel in) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 50) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 50).accessFunc(50, new Object[]{out, in}, this);
            return;
        }
        sglImage.setBackgroundResource(R.drawable.booking_rtn);
        TrainPalTicketsModel out_model = out.getTickets().get(ticketTypeIndex);
        // getFareSrc() must be non-null here because it is dereferenced directly. For "R" only the
        // outward ticket is priced and described, and the inward model is not read.
        if (out_model.getFareSrc().equalsIgnoreCase("R")) {
            String advanceTypeStr = out_model.getTicketName();
            advanceText.setText(advanceTypeStr);
            String advancePriceStr = StringUtil.doubleWeiPriceUK(out_model.getPrice());
            advanceClassText.setText(Html.fromHtml(getString(R.string.first_class_more_tickets_from) + " <font color='#538CFB'>" + advancePriceStr + "</font>"));
            trainBookPriceModel.setTicketPrice(out_model.getPrice());
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                    .getTotal()));
            advancePriceText.setText(StringUtil.doubleWeiPriceUK(out_model.getPrice()));
            cheapestPrice = out_model.getPrice();
            String priceTypeDesc = MyTextUtils.buildTicketTypeDescriptionByPeriod(
                    2, advanceTypeStr, out_model.getValidPeriod(), out_model.getDescription());
            advanceTypeText.setText(Html.fromHtml(priceTypeDesc));
            // Both limited-tickets labels are hidden for an "R" fare regardless of ticket counts.
            mTvOutLimited.setVisibility(View.GONE);
            mTvReturnLimited.setVisibility(View.GONE);
        } else {
            TrainPalTicketsModel in_model = in.getTickets().get(
                    ticketTypeIndexIn);
            String out_typeName = out_model.getTicketName();
            String in_typeName = in_model.getTicketName();
            String type = "";
            // Builds "outward name[hint]\n+inward name[hint]", appending the non-refundable hint
            // to each name that contains "Advance".
            if (out_typeName.contains("Advance")) {
                type = out_typeName + getString(R.string.non_refundable_hint);
            } else
                type = out_typeName;
            type += "\n+";
            if (in_typeName.contains("Advance")) {
                type += in_typeName + getString(R.string.non_refundable_hint);
            } else
                type += in_typeName;
            // The isCheapest flag chooses the headline label. The type text goes into
            // advanceTypeText instead.
            if (isCheapest) {
                advanceText.setText(getString(R.string.cheapest_return_flag));
            } else {
                advanceText
                        .setText(getString(R.string.return_tickets_advance));
            }
            // Return prices are the sum of both legs. For example, 25.50 + 30.00 shows 55.50 in
            // all three price views and in cheapestPrice.
            String advancePriceStr = StringUtil.doubleWeiPriceUK(out_model.getPrice() + in_model.getPrice());
            advanceClassText.setText(Html.fromHtml(getString(R.string.first_class_more_tickets_from) + " <font color='#538CFB'>" + advancePriceStr + "</font>"));
            trainBookPriceModel.setTicketPrice(out_model.getPrice()
                    + in_model.getPrice());
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                    .getTotal()));
            advancePriceText.setText(StringUtil.doubleWeiPriceUK(out_model.getPrice()
                    + in_model.getPrice()));
            cheapestPrice = out_model.getPrice()
                    + in_model.getPrice();
            String priceTypeDesc = out_model.getDescription() + "\n" + in_model.getDescription();
            advanceTypeText.setText(type);

            // Each leg follows the same limited-tickets rules as a single journey: -1 hides the
            // label and 9 or more shows the generic text.
            if (out_model.getTicketName().contains("Advance")) {
                mTvOutLimited.setVisibility(View.VISIBLE);
                String limitedInformation = "";
                if (StringUtil.emptyOrNull("" + out_model.getTicketCount())) {
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    if (out_model.getTicketCount() > 1)
                        limitedInformation = out_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    else if (out_model.getTicketCount() == -1) {
                        limitedInformation = "";
                        mTvOutLimited.setVisibility(View.GONE);
                    } else {
                        limitedInformation = out_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    }
                }
                // 9 or more tickets: show the generic limited-tickets text
                limitedInformation = out_model.getTicketCount() >= 9 ? getString(R.string.limited_tickets_left)
                        : limitedInformation;
                mTvOutLimited.setText(limitedInformation);
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }
            if (in_model.getTicketName().contains("Advance")) {
                mTvReturnLimited.setVisibility(View.VISIBLE);
                String returnLimitedInformation = "";
                if (StringUtil.emptyOrNull("" + in_model.getTicketCount())) {
                    mTvReturnLimited.setVisibility(View.GONE);
                } else {
                    if (in_model.getTicketCount() > 1)
                        returnLimitedInformation = in_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    else if (in_model.getTicketCount() == -1) {
                        returnLimitedInformation = "";
                        mTvReturnLimited.setVisibility(View.GONE);
                    } else {
                        returnLimitedInformation = in_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    }
                }
                // 9 or more tickets: show the generic limited-tickets text
                returnLimitedInformation = in_model.getTicketCount() >= 9 ? getString(R.string.limited_tickets_left)
                        : returnLimitedInformation;
                mTvReturnLimited.setText(returnLimitedInformation);
            } else {
                mTvReturnLimited.setVisibility(View.GONE);
            }
        }
        // The content text stays hidden for every return, whichever branch ran.
        advanceTypeContentText.setVisibility(View.GONE);
    }

    private void setOutward(TrainPalJourneysModel out) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 51) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 51).accessFunc(51, new Object[]{out}, this);
            return;
        }
        outViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(out.getDepartureDate()), true));
        if (out.isOpen()) {
            // The return row is hidden in both branches. Only an open journey shows the
            // open-return row, filled from the same outward model.
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.VISIBLE);
            setOpenReturnInbound(out);
        } else {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.GONE);
        }
        outDateText.setText(DateUtil.getUKDate(out.getDepartureDate()));
        fromTimeText.setText(out.getDepartureTime());
        toTimeText.setText(out.getArrivalTime());
        fromStationText.setText(out.getOrigin());
        toStationText.setText(out.getDestination());
        directTimeText.setText(getString(R.string.comma_blank_joiner_1s_2s,
                out.getDuration(), out.getChangeInfo()));
        //上车下车站点
        TrainPalTicketsModel ticketModel = out.getTickets().get(ticketTypeIndex);
        // The allowed-stations row is shown when either the boarding list or the alighting list is
        // non-empty.
        if (CommonUtils.isEmptyOrNull(ticketModel.getAllowWardOnLocationList())
                && CommonUtils.isEmptyOrNull(ticketModel.getAllowWardOffLocationList())) {
            ll_out_allow_stations.setVisibility(View.GONE);
        } else {
            ll_out_allow_stations.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Fills a card that sums up a journey being changed. setChangeJourneyView reads the
 * selected-change settings and the order's change data. It writes the outward row and, for return
 * or open journeys, the inward row, then builds the detail list for the expandable section.
 * getPassengerInfoModels gathers passenger, garvoria, ticket and email rows from the helper
 * methods and hands them to the expand view. A click on the container toggles that section and
 * swaps the arrow icon to match; child views are looked up once in the constructor, so the setter
 * may be called any time after creation.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.base.R;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.others.TPChangeDataModel;
import com.eltatro.base.model.payment.business.TPPayPassengerInfoModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Header card for a journey change: outward and inward rows, plus an expandable list of passenger,
 * garvoria, ticket and email rows.
 */
public class TPChangeJourneyInfoView extends RelativeLayout {
    private final Context context;
    private TextView tvType;
    private TextView tvDate;
    private TextView tv_departure_arrival;
    private TextView tvTypeIn;
    private TextView tvDateIn;
    private TextView tv_departure_arrival_in;
    private RelativeLayout layout_out;
    private RelativeLayout layoutIn;
    private RelativeLayout layout_container;
    private ExpandableLayout expand_layout;
    private TPChangeExpandView expand_view;
    private ImageView ivArrow;
    public TPChangeJourneyInfoView(Context context) {
        this(context, null);
    }

    public TPChangeJourneyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation and view lookup run exactly once per
     * instance whichever constructor the framework uses.
     */
    public TPChangeJourneyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with this view as its root, which is why initView can find the
        // child views on this object right afterwards; calling initView first would leave every
        // field null.
        LayoutInflater.from(context).inflate(R.layout.tp_lay_for_change_journey_info, this);
        initView();
    }

    private void initView() {
        tvType = findViewById(R.id.tvType);
        tvDate = findViewById(R.id.tvDate);
        tv_departure_arrival = findViewById(R.id.tv_departure_arrival);
        tvTypeIn = findViewById(R.id.tvTypeIn);
        tvDateIn = findViewById(R.id.tvDateIn);
        tv_departure_arrival_in = findViewById(R.id.tv_departure_arrival_in);
        layout_out = findViewById(R.id.layout_out);
        layoutIn = findViewById(R.id.layoutIn);
        layout_container = findViewById(R.id.layout_container);
        ivArrow = findViewById(R.id.ivArrow);
        expand_layout = findViewById(R.id.expand_layout);
        expand_view = findViewById(R.id.expand_view);
    }

    /**
     * Chooses one of three layouts. A journey with an inward leg gets both rows with real dates,
     * and the change type decides which rows stay visible. An open return gets an inward row whose
     * date line is replaced by a validity text. Anything else shows only the outward row. Both
     * arguments are dereferenced without checks, so neither may be null. The detail list and click
     * handler are set up the same way in every case.
     */
    public TPChangeJourneyInfoView setChangeJourneyView(final TPLocalChangeSelectTimeModel selectTimeModel, final TPChangeDataModel
            changeDataModel) {
        // Both badges are rounded and coloured before the branch, so the inward badge keeps its
        // style even while hidden.
        RoundViewHelper.setRoundTextView(tvType, CommonUtils.getResDimen(R.dimen.sw_x2), R.color.color_334592);
        RoundViewHelper.setRoundTextView(tvTypeIn, CommonUtils.getResDimen(R.dimen.sw_x2), R.color.color_334592);
        if (changeDataModel.isHasInwardJourney()) {
            layoutIn.setVisibility(VISIBLE);
            tvType.setText(TPI18nUtil.getString(R.string.key_uk_myb_custom_091));
            tvTypeIn.setText(TPI18nUtil.getString(R.string.key_uk_myb_custom_090));
            // Each date line is the year-less UK date, then departure and arrival times; e.g.
            // times 09:15 and 11:40 give "<date> 09:15 - 11:40".
            String dateDeparture = MyDateUtils.getUKDate_NoYear(changeDataModel.getDepartureDate()) + " " + changeDataModel
                    .getDepartureTime() + " - " + changeDataModel.getArrivalTime();
            String dateArrival = MyDateUtils.getUKDate_NoYear(changeDataModel.getReturnDepartureDate()) + " " + changeDataModel
                    .getReturnDepartureTime() + " - " + changeDataModel.getReturnArrivalTime();
            tvDate.setText(dateDeparture);
            tvDateIn.setText(dateArrival);
            String routeDeparture = changeDataModel.getOrigin() + " - " + changeDataModel.getDestination();
            // The inward route just swaps the outward ends, so an outward "A - B" becomes "B - A".
            String routeArrival = changeDataModel.getDestination() + " - " + changeDataModel.getOrigin();
            tv_departure_arrival.setText(routeDeparture);
            tv_departure_arrival_in.setText(routeArrival);
            // change type: 1 = outbound and inbound, 2 = outbound only, 3 = inbound only
            if (selectTimeModel.getChangeType() == 1) {
                layout_out.setVisibility(VISIBLE);
                layoutIn.setVisibility(VISIBLE);
            } else if (selectTimeModel.getChangeType() == 2) {
                layout_out.setVisibility(VISIBLE);
                layoutIn.setVisibility(GONE);
            } else if (selectTimeModel.getChangeType() == 3) {
                layout_out.setVisibility(GONE);
                layoutIn.setVisibility(VISIBLE);
            } else {
                // Any change type other than 1, 2 or 3, including 0, falls back to showing both
                // rows, the same as type 1.
                layout_out.setVisibility(VISIBLE);
                layoutIn.setVisibility(VISIBLE);
            }
        } else if (changeDataModel.isOpen()) {
            layoutIn.setVisibility(VISIBLE);
            tvType.setText(TPI18nUtil.getString(R.string.key_uk_myb_custom_091));
            tvTypeIn.setText(TPI18nUtil.getString(R.string.key_uk_myb_custom_090));
            String dateDeparture = MyDateUtils.getUKDate_NoYear(changeDataModel.getDepartureDate()) + " " + changeDataModel
                    .getDepartureTime() + " - " + changeDataModel.getArrivalTime();
            String dateArrival = TPI18nUtil.getString(R.string.key_uk_myb_custom_086);
            // Split tickets ignore the validity period and always show their own fixed text.
            if (selectTimeModel.isSplitTicket()) {
                dateArrival = TPI18nUtil.getString(R.string.key_uk_myb_custom_083);
            } else {
                // The period goes through getNotNullString before the switch because switching on
                // a null String throws NullPointerException. Then "1" picks its own text, "28" to
                // "31" share one text, and any other value, e.g. "7", becomes the format argument
                // of a templated string.
                String validPeriod = CommonUtils.getNotNullString(changeDataModel.getValidPeriod());
                switch (validPeriod) {
                    case "1":
                        dateArrival = TPI18nUtil.getString(R.string.key_uk281_order_change_custom_001);
                        break;
                    case "28":
                    case "29":
                    case "30":
                    case "31":
                        dateArrival = TPI18nUtil.getString(R.string.key_uk_myb_custom_086);
                        break;
                    default:
                        dateArrival = TPI18nUtil.getString(R.string.key_uk281_order_change_custom_002, validPeriod);
                        break;
                }
            }
            tvDate.setText(dateDeparture);
            tvDateIn.setText(dateArrival);
            String routeDeparture = changeDataModel.getOrigin() + " - " + changeDataModel.getDestination();
            String routeArrival = changeDataModel.getDestination() + " - " + changeDataModel.getOrigin();
            tv_departure_arrival.setText(routeDeparture);
            tv_departure_arrival_in.setText(routeArrival);
        } else {
            // A one-way journey hides the inward row and fills only the outward type, date and
            // route.
            layoutIn.setVisibility(GONE);
            tvType.setText(TPI18nUtil.getString(R.string.key_uk_myb_custom_091));
            String dateDeparture = MyDateUtils.getUKDate_NoYear(changeDataModel.getDepartureDate()) + " " + changeDataModel
                    .getDepartureTime() + " - " + changeDataModel.getArrivalTime();
            tvDate.setText(dateDeparture);
            String routeDeparture = changeDataModel.getOrigin() + " - " + changeDataModel.getDestination();
            tv_departure_arrival.setText(routeDeparture);
        }
        // The detail rows are rebuilt from the same two models on every call, so they always match
        // the texts set above.
        setExpandView(selectTimeModel, changeDataModel);
        // setOnClickListener replaces any earlier listener, so repeated calls do not stack
        // handlers. The arrow icon is chosen from isExpanded read after toggle, so it follows the
        // state the toggle left behind.
        layout_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expand_layout.toggle();
                if (expand_layout.isExpanded()) {
                    ivArrow.setImageResource(R.drawable.tp_ico_arrow_up_18x10);
                } else {
                    ivArrow.setImageResource(R.drawable.tp_ico_arrow_down_18x10);
                }
            }
        });
        // Returning this lets a caller chain the setter straight after construction.
        return this;
    }

    private void setExpandView(TPLocalChangeSelectTimeModel selectTimeModel, TPChangeDataModel changeDataModel) {
        expand_view.setExpandView(getPassengerInfoModels(selectTimeModel, changeDataModel));
    }

    /**
     * Row order is fixed: passengers, garvoria (only when there is at least one), ticket, then
     * email (only when not empty).
     */
    private List<TPPayPassengerInfoModel> getPassengerInfoModels(TPLocalChangeSelectTimeModel selectTimeModel, TPChangeDataModel
            changeDataModel) {
        List<TPPayPassengerInfoModel> models = new ArrayList<>();
        models.add(new TPPayPassengerInfoModel(R.drawable.tp_ico_price_breakdown_passengers_21x21, getPassengerText(changeDataModel)));
        // The garvoria row appears only for a non-null, non-empty rail card list, so a journey
        // without cards gets no such row.
        if (!CommonUtils.isEmptyOrNull(changeDataModel.getRailCards())) {
            models.add(new TPPayPassengerInfoModel(R.drawable.tp_ico_price_breakdown_garvoria_expired_27x22, getGarvoriaText
                    (changeDataModel)));
        }
        // The passenger and ticket rows are added unconditionally, so the list always holds at
        // least two rows.
        models.add(new TPPayPassengerInfoModel(R.drawable.tp_ico_change_ticket_one_off_24x24, getTicketNameString(selectTimeModel)));
        if (!CommonUtils.isEmptyOrNull(changeDataModel.getEmail())) {
            models.add(new TPPayPassengerInfoModel(R.drawable.tp_ico_mail_contatct_details_24x24, changeDataModel.getEmail()));
        }
        return models;
    }

    private String getPassengerText(TPChangeDataModel changeDataModel) {
        // Counts go to the helper in senior, adult, child order, and it joins them into one line
        // of text.
        return TPEUCommonUtils.getENPassengerText(changeDataModel.getSenior(), changeDataModel.getAdult(), changeDataModel.getChild());
    }

    private String getGarvoriaText(TPChangeDataModel changeDataModel) {
        // The number shown is the garvoria count; a null list counts as 0.
        return PluralsUnitUtils.getCountUnit(4, CommonUtils.getNotNullList(changeDataModel.getRailCards
                ()).size());
    }

    /**
     * 单程/往返 票名称 、分段: 主票 + 附票名称
     */
    private static String getTicketNameString(TPLocalChangeSelectTimeModel selectTimeModel) {
        // Starting from an empty string lets the split loops tell the first name, which gets no "
        // + " before it, from later ones.
        String ticketName = "";
        if (selectTimeModel.isSplitTicket()) {
            TrainPalSplitOrderDetailResponseDataModel orderDetailModel = selectTimeModel.getSplitOrderDetailModel();
            // A missing split detail or an empty ticket list falls back to a fixed localized
            // ticket name.
            if (orderDetailModel == null || CommonUtils.isEmptyOrNull(orderDetailModel.getTicketMode())) {
                ticketName = TPI18nUtil.getString(R.string.key_uk_order_new_uk218_2);
            } else {
                List<TrainPalOrderDetailModel> detailInfos = orderDetailModel.getTicketMode();
                // All outward names are joined first; null entries, null journeys and empty names
                // are skipped without breaking the " + " joins.
                for (int i = 0; i < detailInfos.size(); i++) {
                    TrainPalOrderDetailModel trainPalOrderDetailModel = detailInfos.get(i);
                    TrainPalOrderJourneyModel out = trainPalOrderDetailModel != null ? trainPalOrderDetailModel.getOutwardJourney() : null;
                    if (out != null && !CommonUtils.isEmptyOrNull(out.getTicketName())) {
                        if (ticketName.isEmpty()) {
                            ticketName += out.getTicketName();
                        } else {
                            ticketName += " + " + out.getTicketName();
                        }
                    }
                }
                // Inward names are appended only after every outward name, so legs with outward
                // names A and B and inward name C give "A + B + C", not interleaved.
                for (int i = 0; i < detailInfos.size(); i++) {
                    TrainPalOrderDetailModel trainPalOrderDetailModel = detailInfos.get(i);
                    TrainPalOrderJourneyModel in = trainPalOrderDetailModel != null ? trainPalOrderDetailModel.getInwardJourney() : null;
                    if (in != null && !CommonUtils.isEmptyOrNull(in.getTicketName())) {
                        if (ticketName.isEmpty()) {
                            ticketName += in.getTicketName();
                        } else {
                            ticketName += " + " + in.getTicketName();
                        }
                    }
                }
                // If every entry was skipped, the joined name is still empty, so the same fallback
                // name as for a missing list is used.
                if (CommonUtils.isEmptyOrNull(ticketName)) {
                    ticketName = TPI18nUtil.getString(R.string.key_uk_order_new_uk218_2);
                }
            }
        } else {
            // For non-split orders the order detail and its outward journey are read without
            // checks, so both must be present.
            TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
            TrainPalOrderJourneyModel out = orderDetailModel.getOutwardJourney();
            TrainPalOrderJourneyModel in = orderDetailModel.getInwardJourney();
            ticketName = out.getTicketName();
            if (in != null) {
                String ticketName_in = in.getTicketName();
                // The inward name is added only when the outward fare source is not "R", compared
                // case-insensitively. With outward name X and inward name Y the result is "X + Y";
                // with fare source "r" or "R" it stays "X". A one-way order with no inward journey
                // also gets just "X".
                if (!"R".equalsIgnoreCase(out.getFareSrc())) {
                    ticketName += " + " + ticketName_in;
                }
            }
        }
        return ticketName;
    }

    private String getValidGarvoriaText(TPChangeDataModel changeDataModel) {
        String validGarvoriaText = "";
        List<TrainPalOrderGarvoRiaModel> garvoRiaModels = changeDataModel.getRailCards();
        if (!CommonUtils.isEmptyOrNull(garvoRiaModels)) {
            if (garvoRiaModels.size() == 1) {
                String garvoriaName;
                TrainPalOrderGarvoRiaModel garvoRiaModel = garvoRiaModels.get(0);
                garvoriaName = garvoRiaModel.getName();
                if (!"Group Save".equalsIgnoreCase(garvoriaName) && !"GS3".equalsIgnoreCase(garvoriaName)) {
                    validGarvoriaText = garvoRiaModel.getName() + " " + TPI18nUtil.getString(R.string.key_uk_train_booking_custom_037);
                } else {
                    validGarvoriaText = garvoRiaModel.getName() + " " + TPI18nUtil.getString(R.string
                            .key_uk_train_booking_custom_guide_402);
                }
            } else {
                validGarvoriaText = TPI18nUtil.getString(R.string.key_uk_myb_custom_032);
            }
        }
        return validGarvoriaText;
    }

}

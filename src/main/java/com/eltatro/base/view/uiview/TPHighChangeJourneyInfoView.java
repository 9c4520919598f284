/*
 * Builds a collapsible header for a ticket-change screen from a TPLocalChangeSelectTimeModel.
 * setChangeJourneyView fills the outbound and inbound rows from the model's order detail and
 * chooses which rows are visible. It then hands a list of passenger, railcard, ticket and email
 * rows to the expandable child view. The layout is inflated and its child views are looked up once
 * in the constructor, and every setter relies on those references. Tapping the container toggles
 * the expandable section and swaps the arrow icon to match the new state.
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
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.payment.business.TPPayPassengerInfoModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

public class TPHighChangeJourneyInfoView extends RelativeLayout {
    private final Context context;
    private ExpandableLayout expand_layout;
    private TPChangeExpandView expand_view;
    private ImageView ivArrow;
    private TextView tvType;
    private TextView tvDate;
    private TextView tv_departure_arrival;
    private TextView tvTypeIn;
    private TextView tvDateIn;
    private TextView tv_departure_arrival_in;
    /**
     * Containers for the outbound and inbound rows; their visibility, not the text they hold,
     * decides which rows the user sees.
     */
    private RelativeLayout layout_out;
    private RelativeLayout layoutIn;
    /**
     * Whole header area that receives the expand/collapse tap.
     */
    private RelativeLayout layout_container;

    public TPHighChangeJourneyInfoView(Context context) {
        this(context, null);
    }

    public TPHighChangeJourneyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation and view lookup run exactly once per
     * instance whichever constructor the framework calls.
     */
    public TPHighChangeJourneyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }


    private void init(Context context) {
        // Passing this as root attaches the inflated children directly to this view, which is why
        // the lookups in initView must come after this call.
        LayoutInflater.from(context).inflate(R.layout.tp_halfway_change_head_tp, this);
        initView();

    }
    private void initView() {
        tvType = (TextView) findViewById(R.id.tv_type);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tv_departure_arrival = (TextView) findViewById(R.id.tv_departure_arrival);

        tvTypeIn = (TextView) findViewById(R.id.tv_type_in);
        tvDateIn = (TextView) findViewById(R.id.tv_date_in);
        tv_departure_arrival_in = (TextView) findViewById(R.id.tv_departure_arrival_in);

        layout_out = (RelativeLayout) findViewById(R.id.layout_out);
        layoutIn = (RelativeLayout) findViewById(R.id.layout_in);

        layout_container = (RelativeLayout) findViewById(R.id.layout_container);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        expand_layout = (ExpandableLayout) findViewById(R.id.expand_layout);
        // The cast needs the view with id expand_view to be a TPChangeExpandView, otherwise
        // construction fails with a ClassCastException.
        expand_view= (TPChangeExpandView) findViewById(R.id.expand_view);
    }


    /**
     * 设置乘客信息
     *
     * @param changeSelectTimeModel ：模型
     */
    private void setExpandView(TPLocalChangeSelectTimeModel changeSelectTimeModel) {
        // The list is rebuilt from the model on each call and handed over whole to the expand
        // view.
        expand_view.setExpandView(getPassengerInfoModels(changeSelectTimeModel));
    }

    /**
     * 根据订单的去程/返程信息填充行程视图
     */

    public   TPHighChangeJourneyInfoView setChangeJourneyView(TPLocalChangeSelectTimeModel model) {
        // Rounded badge backgrounds are reapplied on every call, so calling this method repeatedly
        // does not change them.
        RoundViewHelper.setRoundTextView(tvType,
                CommonUtils.getResDimen(R.dimen.txt_Global_R4),
                R.color.cl_30D18C);
        RoundViewHelper.setRoundTextView(tvTypeIn,
                CommonUtils.getResDimen(R.dimen.txt_Global_R4),
                R.color.cl_30D18C);
        // The order detail and its outward journey must be non-null: both are dereferenced without
        // checks here and in the helpers below.
        TrainPalOrderJourneyModel outWardJourney =
                model.getOrderDetailModel().getOutwardJourney();
        TrainPalOrderJourneyModel inWardJourney =
                model.getOrderDetailModel().getInwardJourney();

        // An inward journey means a return order, so both rows get full date, time and route text
        // before the change type picks which of them stays visible.
        if (inWardJourney != null) {
            layoutIn.setVisibility(View.VISIBLE);
            String openData;
            tvType.setText(TPI18nUtil.getString(R.string.TP_Key_Buying_Outbound));
            tvTypeIn.setText(TPI18nUtil.getString(R.string.TP_Key_Buying_Inbound));
            // Date text is the UK-formatted date without the year, followed by departure and
            // arrival times, e.g. the date then " 09:15 - 11:40".
            openData = MyDateUtils.getUKDate_NoYear(outWardJourney.getDepartureDate()) + " " +
                            outWardJourney.getDepartureTime() + " - "
                            + outWardJourney.getArrivalTime();
                   String openDataIn =
                            MyDateUtils.getUKDate_NoYear(inWardJourney.getDepartureDate()) + " " +
                            inWardJourney.getDepartureTime() + " - "
                            + inWardJourney.getArrivalTime();
            tvDate.setText(openData);
            tvDateIn.setText(openDataIn);
            String departureArrival =
                    outWardJourney.getOrigin() + " - " + outWardJourney.getDestination();
            String departureArrivalIn =
                    inWardJourney.getOrigin() + " - " + inWardJourney.getDestination();
            tv_departure_arrival.setText(departureArrival);
            tv_departure_arrival_in.setText(departureArrivalIn);
            // Type 1 and any value other than 2 or 3 show both rows; 2 hides the inbound row and 3
            // hides the outbound row.
            if (model.getChangeType() == 1) {//全程改签
                layout_out.setVisibility(View.VISIBLE);
                layoutIn.setVisibility(View.VISIBLE);
            } else if (model.getChangeType() ==
                    2) {//去程区间改签
                layout_out.setVisibility(View.VISIBLE);
                layoutIn.setVisibility(View.GONE);
            } else if (model.getChangeType() == 3) {//返程区间改签
                layout_out.setVisibility(View.GONE);
                layoutIn.setVisibility(View.VISIBLE);
            } else {
                layout_out.setVisibility(View.VISIBLE);
                layoutIn.setVisibility(View.VISIBLE);
            }
        } else {
            // Open single: the inbound row is reused for the return leg, showing the reversed
            // route and a validity description in place of a date and time.
            if (outWardJourney.isOpen()) { //单程open票，返程行显示有效期
                layoutIn.setVisibility(View.VISIBLE);
                tvType.setText(TPI18nUtil.getString(R.string.TP_Key_Buying_Outbound));
                tvTypeIn.setText(TPI18nUtil.getString(R.string.TP_Key_Buying_Inbound));
                String openData = MyDateUtils.getUKDate_NoYear(outWardJourney.getDepartureDate()) + " " +
                        outWardJourney.getDepartureTime() + " - "
                        + outWardJourney.getArrivalTime();
                String validPeriodDesc= TPI18nUtil.getString(R.string.TP_Key_Week_31Days);
                // Split tickets skip the period lookup and use one fixed description.
                if(model.isSplitTicket()){
                    validPeriodDesc= TPI18nUtil.getString(R.string.key_train_summary_131);
                }else {
                      // The period passes through getNotNullString first, because a switch on a
                      // null String throws NullPointerException.
                      String validPeriod = CommonUtils.getNotNullString(outWardJourney.getValidPeriod());
                    // "1" has its own text, "28" to "31" all map to the 31-day text, and any other
                    // value is formatted into key_train_summary_130, e.g. "7" yields that string
                    // with "7" substituted.
                    switch(validPeriod){
                        case "1":
                            validPeriodDesc=TPI18nUtil.getString(R.string.key_train_summary_128);
                            break;
                        case "28":
                        case "29":
                        case "30":
                        case "31":
                            validPeriodDesc= TPI18nUtil.getString(R.string.TP_Key_Week_31Days);
                            break;
                        default:
                            validPeriodDesc= TPI18nUtil.getString(R.string.key_train_summary_130,validPeriod);
                            break;
                    }
                }
                String departureArrival =
                        outWardJourney.getOrigin() + " - " + outWardJourney.getDestination();
                // Reverse of the outbound route: origin A and destination B give "B - A".
                String departureArrivalIn =
                        outWardJourney.getDestination() + " - " + outWardJourney.getOrigin();
                tvDate.setText(openData);
                tvDateIn.setText(validPeriodDesc);
                tv_departure_arrival.setText(departureArrival);
                tv_departure_arrival_in.setText(departureArrivalIn);
            } else {
                // Plain single: only the outbound row is shown, and the inbound text views are
                // left unchanged while hidden.
                layoutIn.setVisibility(View.GONE);
                tvType.setText(TPI18nUtil.getString(R.string.TP_Key_Buying_Outbound));
                String openData = MyDateUtils.getUKDate_NoYear(outWardJourney.getDepartureDate()) + " " +
                        outWardJourney.getDepartureTime() + " - "
                        + outWardJourney.getArrivalTime();
                tvDate.setText(openData);
                String departureArrival =
                        outWardJourney.getOrigin() + " - " + outWardJourney.getDestination();
                tv_departure_arrival.setText(departureArrival);
            }
        }
        setExpandView(model);
        // Each call installs a new listener, replacing the previous one rather than adding another
        // handler.
        layout_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle runs before isExpanded is read, so the arrow shows the state after the
                // tap: up when open, down when closed.
                expand_layout.toggle();
                if (expand_layout.isExpanded()) {
                    ivArrow.setImageResource(R.drawable.arrow_train_up);
                } else {
                    ivArrow.setImageResource(R.drawable.arrow_train_down);
                }
                UbtCollectUtils.collectClick(v);
            }
        });

        // Returns this so callers can chain further calls on the view.
        return this;
    }

    /**
     * Row order is passengers, railcards, ticket name, then email. Railcards are added only when
     * the outward journey has any, and email only when it is non-empty. Passenger and garvoria
     * data come from the outward journey alone.
     */
    private List<TPPayPassengerInfoModel> getPassengerInfoModels(TPLocalChangeSelectTimeModel changeSelectTimeModel) {
        // The passenger and ticket rows are always added, so the list holds two to four rows.
        List<TPPayPassengerInfoModel> infoModels = new ArrayList<>();

        infoModels.add(new TPPayPassengerInfoModel(R.drawable.ic_passenger,
                getPassengerText(changeSelectTimeModel)));
        if (!CommonUtils.isEmptyOrNull(changeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getRailCards())) {
            infoModels.add(new TPPayPassengerInfoModel(R.drawable.ic_garvoria,
                    getGarvoriaText(changeSelectTimeModel)));
        }

        infoModels.add(new TPPayPassengerInfoModel(R.drawable.ic_ticket,
                getTicketNameString(changeSelectTimeModel)));

        if (!CommonUtils.isEmptyOrNull(changeSelectTimeModel.getOrderDetailModel().getEmail())) {
            infoModels.add(new TPPayPassengerInfoModel(R.drawable.ic_mail,
                    changeSelectTimeModel.getOrderDetailModel().getEmail()));
        }

        return infoModels;
    }

    private String getPassengerText(TPLocalChangeSelectTimeModel changeSelectTimeModel) {
        // Counts are passed in senior, adult, children order, all taken from the outward journey.
        return TPEUCommonUtils.getENPassengerText(changeSelectTimeModel.getOrderDetailModel().getOutwardJourney()
                .getSeniorCount(),
                changeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getAdultCount(),
                changeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getChildrenCount());
    }

    private String getValidGarvoriaText(TPLocalChangeSelectTimeModel changeSelectTimeModel) {
        String validGarvoriaStr = "";
        List<TrainPalOrderGarvoRiaModel> garvoRiaModels = changeSelectTimeModel.getOrderDetailModel()
                .getOutwardJourney().getRailCards();
        if (!CommonUtils.isEmptyOrNull(garvoRiaModels)) {
            if (garvoRiaModels.size() == 1) {
                String garvoriaName = garvoRiaModels.get(0).getName();
                if("Group Save".equalsIgnoreCase(garvoriaName) || "GS3".equalsIgnoreCase(garvoriaName)){
                    validGarvoriaStr= garvoriaName+" "+TPI18nUtil.getString(R.string.key_flight_312);
                }else{
                    validGarvoriaStr= garvoriaName+" "+TPI18nUtil.getString(R.string.key_flight_313);
                }
            } else {
                validGarvoriaStr= TPI18nUtil.getString(R.string.key_flight_316);
            }

        }
        return validGarvoriaStr;
    }

    private String getGarvoriaText(TPLocalChangeSelectTimeModel changeSelectTimeModel) {
        // The text depends only on how many railcards the outward journey has; their names are not
        // used here.
        int countInt = CommonUtils.getNotNullList(changeSelectTimeModel.getOrderDetailModel()
                .getOutwardJourney().getRailCards()).size();
        return PluralsUnitUtils.getCountUnit(4, countInt);
    }

    /**
     * Static because it reads only the model and no view state.
     */
    private static String getTicketNameString(TPLocalChangeSelectTimeModel changeSelectTimeModel) {
        TrainPalOrderJourneyModel outJourneyModel = changeSelectTimeModel.getOrderDetailModel()
                .getOutwardJourney();
        TrainPalOrderJourneyModel inJourneyModel = changeSelectTimeModel.getOrderDetailModel()
                .getInwardJourney();
        String ticketNameStr = "";
        String ticketNameOut = outJourneyModel.getTicketName();
        // With an inward journey, a fare source of "R" in any case shows only the outward name;
        // otherwise both join, e.g. outward X and inward Y give "X + Y". Without an inward
        // journey, the outward name is used alone.
        if (inJourneyModel != null) {
            String ticketNameIn = inJourneyModel.getTicketName();
            if ("R".equalsIgnoreCase(outJourneyModel.getFareSrc())) {
                ticketNameStr = ticketNameOut;
            } else {
                ticketNameStr = ticketNameOut + " + " + ticketNameIn;
            }
        } else {
            ticketNameStr = ticketNameOut;
        }
        return ticketNameStr;
    }
}

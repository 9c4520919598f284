/*
 * Shows a collapsible summary of an order's journeys for a change flow: an outward row, an
 * optional return row, and an expandable list of passenger, railcard, ticket and email lines. The
 * constructors inflate the layout into this view and bind its child views through ButterKnife.
 * setChangeJourneyView then fills the rows from the order held in a TPLocalChangeSelectTimeModel,
 * builds the expandable list through setExpandView and getPassengerInfoModels, and makes a click
 * on the container toggle that list. The bound view fields are cleared in onDetachedFromWindow and
 * bound again in onAttachedToWindow, so the view fields can only be used while a binding is in
 * place. Most methods first ask ASMUtils.getInterface for a dispatcher with this class key and
 * their own index, and when one is returned they forward the call to it and skip the local body.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.payment.model.business.TPPayPassengerInfoModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

public class TPChangeJourneyInfoView extends RelativeLayout {
    private Context      context;
    /**
     * Holds the live ButterKnife binding. Null means the bound view fields below have been cleared
     * and must be bound again before any method touches them.
     */
    Unbinder             unbinder;
    @BindView(R.id.tv_type_in)
    TextView             tvTypeIn;
    @BindView(R.id.tv_date_in)
    TextView             tvDateIn;
    @BindView(R.id.tv_departure_arrival_in)
    TextView             tv_departure_arrival_in;
    @BindView(R.id.tv_type)
    TextView             tvType;
    @BindView(R.id.tv_date)
    TextView             tvDate;
    @BindView(R.id.tv_departure_arrival)
    TextView             tv_departure_arrival;
    @BindView(R.id.layout_out)
    RelativeLayout       layout_out;
    @BindView(R.id.layout_in)
    RelativeLayout       layoutIn;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    @BindView(R.id.iv_arrow)
    ImageView      ivArrow;
    @BindView(R.id.expand_layout)
    ExpandableLayout expand_layout;
    @BindView(R.id.expand_view)
    TPChangeExpandView expand_view;

    public TPChangeJourneyInfoView( Context context) {
        this(context, null);
    }

    public TPChangeJourneyInfoView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and style 0 to this one, so every construction
     * path inflates and binds the layout once through init.
     */
    public TPChangeJourneyInfoView( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    private void init( Context context) {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 1) != null) {
            ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // With this view as root, the inflated layout is attached to it and inflate returns this
        // view, so ButterKnife binds the @BindView fields of this class against its own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_change_journey_info_view,this);
        unbinder = ButterKnife.bind(inflate);
        initView();
    }

    /**
     * Fills both rows from the order in the model and returns this view so calls can be chained.
     * The model's order detail and its outward journey are read without null checks and must be
     * present; the inward journey may be null.
     */
    public TPChangeJourneyInfoView setChangeJourneyView(TPLocalChangeSelectTimeModel tpLocalChangeSelectTimeModel){
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 3) != null) {
            return (TPChangeJourneyInfoView) ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 3).accessFunc(3, new Object[]{tpLocalChangeSelectTimeModel}, this);
        }
        // Both type labels get the same rounded background, with the common_2 corner size and the
        // journey-black color, before any text is set.
        RoundViewHelper.setRoundTextView(tvType, CommonUtils.getResDimen(R.dimen.common_2),R.color.color_journey_black);
        RoundViewHelper.setRoundTextView(tvTypeIn,CommonUtils.getResDimen(R.dimen.common_2),R.color.color_journey_black);
        TrainPalOrderJourneyModel outwardJourneyModel = tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney();
        TrainPalOrderJourneyModel inwardJourneyModel = tpLocalChangeSelectTimeModel.getOrderDetailModel().getInwardJourney();
        // A non-null inward journey means a return order: both rows get a time line and an
        // origin-destination line, and then getChangeType decides which rows stay visible.
        if(inwardJourneyModel != null){
            layoutIn.setVisibility(VISIBLE);
            tvType.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
            tvTypeIn.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
            // Each time line is the UK date without a year, a space, and then the departure and
            // arrival times; departure 09:15 and arrival 11:40 give the date text followed by "
            // 09:15 - 11:40".
            final String departure_time = MyDateUtils.getUKDate_NoYear(outwardJourneyModel.getDepartureDate()) + " " + outwardJourneyModel.getDepartureTime() + " - " + outwardJourneyModel.getArrivalTime();
            final String comeBack_time = MyDateUtils.getUKDate_NoYear(inwardJourneyModel.getDepartureDate()) + " " + inwardJourneyModel.getDepartureTime() + " - " + inwardJourneyModel.getArrivalTime();
            tvDate.setText(departure_time);
            tvDateIn.setText(comeBack_time);
            String departure_arrival_str1 = outwardJourneyModel.getOrigin() + " - " + outwardJourneyModel.getDestination();
            String departure_arrival_str2 = inwardJourneyModel.getOrigin() + " - " + inwardJourneyModel.getDestination();
            tv_departure_arrival.setText(departure_arrival_str1);
            tv_departure_arrival_in.setText(departure_arrival_str2);
            // Type 1 shows both rows, 2 only the outward row, 3 only the return row, and any other
            // value falls back to both. The texts of a hidden row are still set above.
            if(tpLocalChangeSelectTimeModel.getChangeType()==1){
                layout_out.setVisibility(VISIBLE);
                layoutIn.setVisibility(VISIBLE);
            } else if(tpLocalChangeSelectTimeModel.getChangeType()==2){
                layout_out.setVisibility(VISIBLE);
                layoutIn.setVisibility(GONE);
            } else if(tpLocalChangeSelectTimeModel.getChangeType()==3){
                layout_out.setVisibility(GONE);
                layoutIn.setVisibility(VISIBLE);
            } else {
                layout_out.setVisibility(VISIBLE);
                layoutIn.setVisibility(VISIBLE);
            }
        } else {
            // With no inward journey and an outward journey that is not open, the order is a
            // single: the return row is hidden, and layout_out keeps whatever visibility it
            // already had.
            if(!outwardJourneyModel.isOpen()){
                layoutIn.setVisibility(GONE);
                tvType.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
                final String departure_time = MyDateUtils.getUKDate_NoYear(outwardJourneyModel.getDepartureDate()) + " " + outwardJourneyModel.getDepartureTime() + " - " + outwardJourneyModel.getArrivalTime();
                tvDate.setText(departure_time);
                String departure_arrival_str1 = outwardJourneyModel.getOrigin() + " - " + outwardJourneyModel.getDestination();
                tv_departure_arrival.setText(departure_arrival_str1);
            } else {
                // An open outward journey with no inward journey still shows a return row, but
                // that row's time line is a validity text instead of a date.
                layoutIn.setVisibility(VISIBLE);
                tvType.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
                tvTypeIn.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
                final String departure_time = MyDateUtils.getUKDate_NoYear(outwardJourneyModel.getDepartureDate()) + " " + outwardJourneyModel.getDepartureTime() + " - " + outwardJourneyModel.getArrivalTime();
                String beyondMonth = TPI18nUtil.getString(R.string.key_train_return_within_one_month_high_case);
                String backTime = null;
                // Split tickets always get the open-return text and never read the valid period.
                if(tpLocalChangeSelectTimeModel.isSplitTicket()){
                    backTime = TPI18nUtil.getString(R.string.key_train_open_return);
                }else{
                    // The valid period is matched as a string. "1" gives the same-day text, "28"
                    // to "31" all give the one-month text, and any other value, such as "7", is
                    // passed as the argument of the within-days text.
                    String validPeriod = CommonUtils.getNotNullString(outwardJourneyModel.getValidPeriod());
                    switch (validPeriod) {
                    case "1":
                        backTime = TPI18nUtil.getString(R.string.key_train_return_on_the_same_day);
                        break;
                    case "28":
                        backTime = beyondMonth;
                        break;
                    case "29":
                        backTime = beyondMonth;
                        break;
                    case "30":
                        backTime = beyondMonth;
                        break;
                    case "31":
                        backTime = beyondMonth;
                        break;
                    default:
                        backTime = TPI18nUtil.getString(R.string.key_train_xliff_return_within_days2_1s,validPeriod);
                        break;
                }
                }
                tvDate.setText(departure_time);
                tvDateIn.setText(backTime);
                String departure_arrival_str1 = outwardJourneyModel.getOrigin() + " - " + outwardJourneyModel.getDestination();
                // The return row reverses the outward stations, so an outward "A - B" shows "B -
                // A".
                String departure_arrival_str2 = outwardJourneyModel.getDestination() + " - " + outwardJourneyModel.getOrigin();
                tv_departure_arrival.setText(departure_arrival_str1);
                tv_departure_arrival_in.setText(departure_arrival_str2);
            }
        }
        // The expandable list is rebuilt from the same model on each call.
        setExpandView(tpLocalChangeSelectTimeModel);
        // Setting the listener here replaces any listener from an earlier call, so repeated calls
        // still leave a single toggle handler.
        layout_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick( View v) {
                if (ASMUtils.getInterface("8f9dea786dd3b22b27ee323de7af7f35", 1) != null) {
                    ASMUtils.getInterface("8f9dea786dd3b22b27ee323de7af7f35", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // The arrow is picked after toggling, from the new state: expanded shows the up
                // arrow and collapsed shows the down arrow.
                expand_layout.toggle();
                if(expand_layout.isExpanded()){
                    ivArrow.setImageResource(R.drawable.train_uk_point_up);
                }else{
                    ivArrow.setImageResource(R.drawable.train_uk_point_down);
                }
            }
        });
        return this;
    }

    private void setExpandView(TPLocalChangeSelectTimeModel tpLocalChangeSelectTimeModel) {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 4) != null) {
            ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 4).accessFunc(4, new Object[]{tpLocalChangeSelectTimeModel}, this);
            return;
        }
        // A fresh list is built on each call and handed to expand_view.setExpandView.
        List<TPPayPassengerInfoModel > list = getPassengerInfoModels(tpLocalChangeSelectTimeModel);
        expand_view.setExpandView(list);
    }

    /**
     * Builds two to four rows in a fixed order: passengers; railcards, only when the outward
     * journey lists any; the ticket name; and the email, only when the order has a non-empty
     * email. Each row pairs an icon drawable with its text.
     */
    private List<TPPayPassengerInfoModel> getPassengerInfoModels(TPLocalChangeSelectTimeModel tpLocalChangeSelectTimeModel) {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 5) != null) {
            return (List<TPPayPassengerInfoModel>) ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 5).accessFunc(5, new Object[]{tpLocalChangeSelectTimeModel}, this);
        }
        List<TPPayPassengerInfoModel> list  = new ArrayList<>();
        TPPayPassengerInfoModel passengerModel = new TPPayPassengerInfoModel(R.drawable.ic_svg_passenger,getPassengerText(tpLocalChangeSelectTimeModel));
        list.add(passengerModel);
        List<TrainPalOrderGarvoRiaModel> railCards = tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getRailCards();
        if(!CommonUtils.isEmptyOrNull(railCards)){
            TPPayPassengerInfoModel passengerInfoModel = new TPPayPassengerInfoModel(R.drawable.ic_svg_raidcard_28px,getGarvoriaText(tpLocalChangeSelectTimeModel));
            list.add(passengerInfoModel);
        }
        TPPayPassengerInfoModel passengerInfoModel2 = new TPPayPassengerInfoModel(R.drawable.ic_svg_ticket,getTicketNameString(tpLocalChangeSelectTimeModel));
        list.add(passengerInfoModel2);
        String email = tpLocalChangeSelectTimeModel.getOrderDetailModel().getEmail();
        if(!CommonUtils.isEmptyOrNull(email)){
            TPPayPassengerInfoModel passengerInfoModel3 = new TPPayPassengerInfoModel(R.drawable.ic_svg_email,tpLocalChangeSelectTimeModel.getOrderDetailModel().getEmail());
            list.add(passengerInfoModel3);
        }
        return list;
    }

    /**
     * Returns an empty string when the outward journey has no railcards. With exactly one card,
     * the name is followed by a space and the discount-applied text if the name is "Group Save" or
     * "GS3" in any case, or by the applied text otherwise. Two or more cards give one generic
     * valid-railcards text that names no card.
     */
    private String getValidGarvoriaText(TPLocalChangeSelectTimeModel tpLocalChangeSelectTimeModel) {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 6) != null) {
            return (String) ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 6).accessFunc(6, new Object[]{tpLocalChangeSelectTimeModel}, this);
        }
        String garvoriaText = "";
        List<TrainPalOrderGarvoRiaModel> cards = tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getRailCards();
        if(!CommonUtils.isEmptyOrNull(cards)){
            int cardSize = cards.size();
            if(cardSize==1){
                String garvoRiaName = cards.get(0).getName();
                if("Group Save".equalsIgnoreCase(garvoRiaName) || "GS3".equalsIgnoreCase(garvoRiaName)){
                    garvoriaText = garvoRiaName + " "+TPI18nUtil.getString(R.string.key_train_discount_applied);
                }else {
                    garvoriaText = garvoRiaName + " "+TPI18nUtil.getString(R.string.key_train_app_com_applied);
                }
            }else{
                garvoriaText = TPI18nUtil.getString(R.string.key_train_valid_railcards_applied);
            }
        }
        return  garvoriaText;
    }

    /**
     * The counts are read from the outward journey only and passed as senior, adult and children,
     * in that order.
     */
    private String getPassengerText(TPLocalChangeSelectTimeModel tpLocalChangeSelectTimeModel) {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 7) != null) {
            return (String) ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 7).accessFunc(7, new Object[]{tpLocalChangeSelectTimeModel}, this);
        }
        return  TPEUCommonUtils.getENPassengerText(tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getSeniorCount(),tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getAdultCount(),tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getChildrenCount());
    }

    private String getGarvoriaText(TPLocalChangeSelectTimeModel tpLocalChangeSelectTimeModel) {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 8) != null) {
            return (String) ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 8).accessFunc(8, new Object[]{tpLocalChangeSelectTimeModel}, this);
        }
        // The garvoria count is taken from the outward leg, and a null list counts as 0.
        return PluralsUnitUtils.getCountUnit(4,CommonUtils.getNotNullList(tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney().getRailCards()).size());
    }

    /**
     * This method is static, so its dispatcher call at the top passes null where the other methods
     * pass the instance.
     */
    private static String getTicketNameString(TPLocalChangeSelectTimeModel tpLocalChangeSelectTimeModel) {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 9) != null) {
            return (String) ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 9).accessFunc(9, new Object[]{tpLocalChangeSelectTimeModel}, null);
        }
        TrainPalOrderJourneyModel outwardJourneyModel = tpLocalChangeSelectTimeModel.getOrderDetailModel().getOutwardJourney();
        TrainPalOrderJourneyModel inwardJourneyModel = tpLocalChangeSelectTimeModel.getOrderDetailModel().getInwardJourney();
        String ticketName = outwardJourneyModel.getTicketName();
        // The outward ticket name is returned alone unless there is an inward journey and the
        // outward fare source is not "R" in any case. In that case both names are joined, so
        // "Off-Peak" and "Anytime" give "Off-Peak + Anytime". A null fare source does not equal
        // "R", so it also joins.
        if(null != inwardJourneyModel){
            String inTicketName = inwardJourneyModel.getTicketName();
            if (!"R".equalsIgnoreCase(outwardJourneyModel.getFareSrc())){
                ticketName = ticketName + " + " +inTicketName;
            }
        }
        return ticketName;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 10) != null) {
            ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // After unbinding, all bound view fields are null until the view is attached again.
        super.onDetachedFromWindow();
        // The null check stops a second detach from unbinding again, which the binding class would
        // reject with an IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again only after a detach has cleared the binding. On the first attach the binding
        // made in init is still in place, so nothing happens. This method calls ButterKnife.bind
        // directly and has no dispatcher check.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 2) != null) {
            ASMUtils.getInterface("b0f28467aad19cbcfbedce9e937a206f", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }
}

/*
 * Fills this panel with a payment summary drawn from a TPLocalPaymentParamModel, and
 * setPayDetailsView picks one of three paths for it. The garvoria path hands the whole view to a
 * helper. The other two paths inflate a layout into this view and fill it, then call
 * setPriceLayout. The common train path writes the outward and return journey lines and hands
 * passenger rows and price summary rows to a TPPayExpandView. setPriceLayout shows the headline
 * price and wires a click that toggles the breakdown, flips the arrow and sends trace events. The
 * only stored state is the Context, which is used to inflate layouts.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.business.TPPayPassengerInfoModel;
import com.eltatro.payment.model.business.TPPayPriceSummaryModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.payment.model.business.TPPaymentJourneyModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.ubt.TPPaymentTraceHelp;
import com.eltatro.payment.view.adapter.TPPayGarvoriaDetailViewHelp;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment summary panel whose content comes from setPayDetailsView: a PalStore product, a garvoria
 * purchase, or train journeys with a price breakdown.
 */
public class TPPayDetailsView extends RelativeLayout {

    /**
     * Set in the three-argument constructor before init runs, and used only to get a
     * LayoutInflater in the setup methods.
     */
    private Context context;

    public TPPayDetailsView(Context context){
        this(context, null);
    }

    public TPPayDetailsView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with a null AttributeSet and a zero style, so every
     * instance stores its context and runs init once.
     */
    public TPPayDetailsView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * PalStore is tested before garvoria, so a payment that matches both is shown as PalStore.
     * Returns this so calls can be chained.
     */
    public TPPayDetailsView setPayDetailsView(TPLocalPaymentParamModel localPaymentParamModel){
        if(TPPaymentUtils.isPalStorePay(localPaymentParamModel)){
            //PalStore的订单详情
            setPalStorePayDetailsView(localPaymentParamModel);
        }else if(TPPaymentUtils.isGarvoriaPay(localPaymentParamModel)){
            //Railcard购买模块
            setGarvoriaPayDetailsView(localPaymentParamModel);
        }else{
            // Any payment that is neither PalStore nor garvoria lands here, exchange and
            // high-exchange payments included. Their price rows are told apart later in
            // getPriceSummaryModels.
            setCommonPayDetailsView(localPaymentParamModel);
        }
        return this;
    }


    private void setGarvoriaPayDetailsView(TPLocalPaymentParamModel localPaymentParamModel){
        // The helper gets this view and the model, and no reference to it is kept. setPriceLayout
        // is not called on this path.
        new TPPayGarvoriaDetailViewHelp(this, localPaymentParamModel);
    }

    /**
     *  1、普通火车票的详情
     *  2、新换票和其他，改签的详情，异常改签的详情
     * @param localPaymentParamModel
     */
    private void setCommonPayDetailsView(TPLocalPaymentParamModel localPaymentParamModel){
        // With this view as the root, the layout is attached as children and inflate returns this
        // panel itself, so every findViewById below searches the whole panel.
        View view  = LayoutInflater.from(context).inflate(R.layout.layout_pay_details_view_app,this );
        TextView tvType = view.findViewById(R.id.tv_type);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvDepartureArrival = view.findViewById(R.id.tv_departure_arrival);

        TextView tvInType = view.findViewById(R.id.tv_type_in);
        TextView tvInDate = view.findViewById(R.id.tv_date_in);
        TextView tvDepartureArrivalIn = view.findViewById(R.id.tv_departure_arrival_in);

        RelativeLayout layoutIn =  view.findViewById(R.id.layout_in);
        TPPayExpandView expandView = view.findViewById(R.id.pay_expand_view);

        // The outward and return tags get the same rounded black background, whether or not the
        // return block is shown later.
        RoundViewHelper.setRoundTextView(tvType, CommonUtils.getResDimen(R.dimen.common_2), R.color.color_journey_black);
        RoundViewHelper.setRoundTextView(tvInType, CommonUtils.getResDimen(R.dimen.common_2), R.color.color_journey_black);

        String type ;
        String date;
        String departureArrival;
        String inType;
        String inDate;
        String inDepartureArrival;
        // The outward journey is used with no null check in every branch below, so it must be
        // present. Only the return journey is optional.
        TPPaymentJourneyModel journeyModel = localPaymentParamModel.getOutJourneyModel();
        TPPaymentJourneyModel journeyInModel = localPaymentParamModel.getInJourneyModel();
        // There are three cases: an explicit return journey, an open return carried on the outward
        // journey, or a single journey that hides the return block.
        if(journeyInModel != null){
            layoutIn.setVisibility(VISIBLE);
            type = TPI18nUtil.getString(R.string.key_train_out_full_caps);
            inType = TPI18nUtil.getString(R.string.key_train_rtn_full_caps);
            tvType.setText(type);
            tvInType.setText(inType);
            // The date line is the UK date without the year, then departure and arrival times, for
            // example "<date> 09:15 - 11:40".
            date = MyDateUtils.getUKDate_NoYear(journeyModel.getDepartureDate()) + " "
                    + journeyModel.getDepartureTime() + " - " + journeyModel.getArrivalTime();
            inDate = MyDateUtils.getUKDate_NoYear(journeyInModel.getDepartureDate()) + " "
                    + journeyInModel.getDepartureTime() + " - " + journeyInModel.getArrivalTime();

            tvDate.setText(date);
            tvInDate.setText(inDate);

            departureArrival = journeyModel.getOrigin() + " - " + journeyModel.getDestination();
            inDepartureArrival = journeyInModel.getOrigin() + " - " + journeyInModel.getDestination();
            tvDepartureArrival.setText(departureArrival);
            tvDepartureArrivalIn.setText(inDepartureArrival);
        }else if(journeyModel.isOpen()){
            layoutIn.setVisibility(VISIBLE);
            type = TPI18nUtil.getString(R.string.key_train_out_full_caps);
            inType = TPI18nUtil.getString(R.string.key_train_rtn_full_caps);
            tvType.setText(type);
            tvInType.setText(inType);
            date = MyDateUtils.getUKDate_NoYear(journeyModel.getDepartureDate()) + " "
                    + journeyModel.getDepartureTime() + " - "
                    + journeyModel.getArrivalTime();
            // This default is replaced in every branch below, so it only holds until the
            // split-ticket check runs.
            inDate = TPI18nUtil.getString(R.string.key_train_return_within_one_month_high_case);
            // A split ticket always shows the open-return wording, and the valid period is not
            // read for it.
            if(localPaymentParamModel.getPaymentBusinessModel().isSplitTicket()){
                //开口票 显示RETURN
                inDate = TPI18nUtil.getString(R.string.key_train_open_return);
            }else{
                // A switch on a null String throws, so the valid period goes through
                // getNotNullString before the switch.
                String validPeriod = CommonUtils.getNotNullString(localPaymentParamModel.getOutJourneyModel().getTicketModel().getValidPeriod());
                // "1" gives the same-day text, and "28" to "31" give the within-one-month text.
                // Any other value, such as "7", fills the days template with that string.
                switch (validPeriod){
                    case "1":
                        inDate = TPI18nUtil.getString(R.string.key_train_return_on_the_same_day);
                        break;
                    case "28":
                    case "29":
                    case "30":
                    case "31":
                        inDate = TPI18nUtil.getString(R.string.key_train_return_within_one_month_high_case);
                        break;
                    default:
                        inDate = TPI18nUtil.getString(R.string.key_train_xliff_return_within_days2_1s,validPeriod);
                        break;
                }
            }
            tvDate.setText(date);
            tvInDate.setText(inDate);

            departureArrival = journeyModel.getOrigin() + " - " + journeyModel.getDestination();
            // The return route is the outward destination then the outward origin, for example "B
            // - A" when outward is "A - B".
            inDepartureArrival = journeyModel.getDestination()+ " - " + journeyModel.getOrigin() ;
            tvDepartureArrival.setText(departureArrival);
            tvDepartureArrivalIn.setText(inDepartureArrival);

        }else{
            // For a single journey the return block is hidden, and its text views are left unset.
            layoutIn.setVisibility(GONE);
            type = TPI18nUtil.getString(R.string.key_train_out_full_caps);
            date = MyDateUtils.getUKDate_NoYear(journeyModel.getDepartureDate()) + " "
                    + journeyModel.getDepartureTime() + " - " + journeyModel.getArrivalTime();

            departureArrival = journeyModel.getOrigin() + " - " + journeyModel.getDestination();


            tvType.setText(type);
            tvDate.setText(date);
            tvDepartureArrival.setText(departureArrival);
        }

        // Passenger and price rows are built and handed to the expand view here, before
        // setPriceLayout wires the toggle that shows them.
        setExpandView(expandView, localPaymentParamModel);

        setPriceLayout(view, localPaymentParamModel);
    }

    private void setPalStorePayDetailsView(TPLocalPaymentParamModel localPaymentParamModel){
        // The PalStore layout must hold the same tv_price, iv_arrow, layout_price and
        // expand_layout ids as the train layout, because setPriceLayout looks them up by id.
        View view  = LayoutInflater.from(context).inflate(R.layout.layout_pay_details_view_palstore,this );

        TPPayPalStoreExpandView expandView = view.findViewById(R.id.pay_expand_view);
        TPPayPalStoreProductView tpPayPalStoreProductView = view.findViewById(R.id.palstore_product_view);

        tpPayPalStoreProductView.setProductView(localPaymentParamModel);
        setPalStoreExpandView(expandView, localPaymentParamModel);

        setPriceLayout(view, localPaymentParamModel);
    }

    /**
     * Shared by both inflating paths. The view passed in must contain the price row, the arrow and
     * the ExpandableLayout, or the calls below fail on null.
     */
    private void setPriceLayout(View view, TPLocalPaymentParamModel localPaymentParamModel){
        TextView tvPrice = view.findViewById(R.id.tv_price);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        RelativeLayout layoutPrice = view.findViewById(R.id.layout_price);
        ExpandableLayout expand_layout = view.findViewById(R.id.expand_layout);

        // For an exchange payment the headline shows the change addition fee from TPPaymentUtils
        // instead of the order price. Both amounts are formatted in the order currency.
        if(TPPaymentUtils.isExchangePay(localPaymentParamModel)){
            double changeFee = TPPaymentUtils.getChangeAdditionFee(localPaymentParamModel);
            String priceStr = getPriceText(localPaymentParamModel, changeFee);
            tvPrice.setText(priceStr);
        }else{
            tvPrice.setText(getPriceText(localPaymentParamModel,
                    localPaymentParamModel.getPaymentPriceModel().getOrderPrice()));
        }

        // The listener captures the model and the looked-up views. Each click sends the
        // detail-click trace and the exchange trace before the panel toggles, whichever way it
        // moves.
        layoutPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The place ID is turned into a string by concatenating it with an empty string.
                TPPaymentTraceHelp.sendPayClickDetail(localPaymentParamModel.getPlaceResponseModel().getPlaceID() + "",localPaymentParamModel);
                //换票支付，点击订单详情 需要上报埋点
                sendExchangeTrace(localPaymentParamModel);

                // The toggle runs before isExpanded is read, so the check sees the new state. The
                // arrow points up when the panel is open, and the PalStore trace is sent only when
                // it opens.
                expand_layout.toggle();
                if(expand_layout.isExpanded()){
                    ivArrow.setImageResource(R.drawable.train_uk_point_up);

                    //PalStore的订单支付页点击订单详情，需要上报埋点
                    if(TPPaymentUtils.isPalStorePay(localPaymentParamModel)){
                        UKTraceHelper.sendPalStorePayDetailTrace(localPaymentParamModel.getPaymentPalStoreModel().getProductModel().getProductId() + "");
                    }
                }else{
                    ivArrow.setImageResource(R.drawable.train_uk_point_down);
                }
            }
        });
    }

    /**
     * 换票支付，点击订单详情 需要上报埋点
     * @param paymentParamModel
     */
    private void sendExchangeTrace(TPLocalPaymentParamModel paymentParamModel){
        // Nothing is sent for non-exchange payments or when the exchange model is null. The fare
        // difference and exchange fee are sent as strings made by concatenation.
        if(TPPaymentUtils.isExchangePay(paymentParamModel)){
            TPPaymentExchangeModel paymentExchangeModel = paymentParamModel.getPaymentExchangeModel();
            if(paymentExchangeModel != null){
                UKTraceHelper.sendExchangeClickPayPriceDetailsTrace(paymentExchangeModel.getFareDifference() + "",
                        paymentExchangeModel.getExchangeFee() + "");
            }
        }
    }

    /**
     * Both row lists are built at once from the same model, each time this runs.
     */
    private void setExpandView(TPPayExpandView expandView, TPLocalPaymentParamModel localPaymentParamModel){
        expandView.setPayExpandView(localPaymentParamModel,
                getPassengerInfoModels(localPaymentParamModel),
                getPriceSummaryModels(localPaymentParamModel));
    }

    private void setPalStoreExpandView(TPPayPalStoreExpandView expandView, TPLocalPaymentParamModel localPaymentParamModel){
        expandView.setPayExpandView(localPaymentParamModel);
    }

    /**
     * Rows appear in this order: passengers, railcards, ticket name, email. The garvoria and email
     * rows are added only when non-empty, and the ticket row is built with the extra true flag.
     */
    private List<TPPayPassengerInfoModel> getPassengerInfoModels(TPLocalPaymentParamModel localPaymentParamModel){
        List<TPPayPassengerInfoModel> infos = new ArrayList<>();
        //成人 老人 孩子 婴儿
        infos.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_passenger,getPassengerText(localPaymentParamModel)));
        if(!CommonUtils.isEmptyOrNull(localPaymentParamModel.getPaymentAdditionModel().getValidGarvoRiaList())){
            //railcard数量
            infos.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_raidcard_28px,getValidGarvoriaText(localPaymentParamModel)));
        }
        //ticket name
        infos.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_ticket,getTicketNameString(localPaymentParamModel), true));
        //email
        if(!CommonUtils.isEmptyOrNull(localPaymentParamModel.getPaymentAdditionModel().getEmail())){
            infos.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_email,localPaymentParamModel.getPaymentAdditionModel().getEmail()));
        }
        return infos;
    }

    /**
     * The empty list set here is replaced in every branch. Exchange is checked before high
     * exchange, so a payment that matches both gets the exchange rows.
     */
    private List<TPPayPriceSummaryModel> getPriceSummaryModels(TPLocalPaymentParamModel payParamModel){
        List<TPPayPriceSummaryModel> infos = new ArrayList<>();
        if(TPPaymentUtils.isExchangePay(payParamModel)){
            infos = getExchangePriceSummaryModels(payParamModel);
        }else if(TPPaymentUtils.isHighExchangePay(payParamModel)){
            infos = getHighExchangePriceSummaryModels(payParamModel);
        }else{
            infos = getNormalPriceSummaryModels(payParamModel);
        }
        return infos;
    }

    /**
     * The ticket price and booking fee rows are always added. Each later row is added only when
     * its amount is not exactly 0.0, and the rows keep the order of the checks.
     */
    private List<TPPayPriceSummaryModel> getNormalPriceSummaryModels(TPLocalPaymentParamModel paymentParamModel){
        List<TPPayPriceSummaryModel> infos =  new ArrayList<>();
        TPPaymentPriceModel paymentPriceModel = paymentParamModel.getPaymentPriceModel();

        // The middle field is the railcard note from getPriceApplyGarvoriaText, which may be an
        // empty string.
        infos.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_ticket_price),
                getPriceApplyGarvoriaText(paymentParamModel),
                getPriceText(paymentParamModel, paymentPriceModel.getTicketPrice())
            ));
            infos.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_book_fee),
                "",
                getPriceText(paymentParamModel, paymentPriceModel.getBookingFeePrice())
            ));
        // The voucher amount is formatted as given and prefixed with a minus sign, so a coupon of
        // 2.5 shows as "-" followed by the formatted 2.5.
        if(paymentPriceModel.getCouponPrice() != 0.0){
            infos.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_voucher_discount),
                    "",
                    "-" + getPriceText(paymentParamModel, paymentPriceModel.getCouponPrice())
            ));
        }
        if(paymentPriceModel.getXPrice() != 0.0){
            infos.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_exclusive_offer),
                    "",
                    getPriceText(paymentParamModel,paymentPriceModel.getXPrice())
            ));
        }

        // The tip and the charity donation each get their own row, and both use the same donation
        // label text.
        if(paymentPriceModel.getTipAmount() != 0.0){
            //小费
            infos.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_donation),
                    "",
                    getPriceText(paymentParamModel, paymentPriceModel.getTipAmount())
            ));
        }

        if(paymentPriceModel.getDonationAmount() != 0.0){
            //慈善捐款
            infos.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_donation),
                    "",
                    getPriceText(paymentParamModel,paymentPriceModel.getDonationAmount())
            ));
        }

        // The split-ticket service fee gets a row only when it is non-zero.
        if(paymentPriceModel.getSplitTicketServiceFee() != 0.0){
            //split ticket service fee
            infos.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_split_ticket_service_fee),
                    "",
                    getPriceText(paymentParamModel,paymentPriceModel.getSplitTicketServiceFee())
            ));
        }
        return infos;
    }

    /**
     * There are two rows: the fare difference, and the change fee with an explanation as a fourth
     * field.
     */
    private List<TPPayPriceSummaryModel> getExchangePriceSummaryModels(TPLocalPaymentParamModel payParamModel){
        List<TPPayPriceSummaryModel> infos = new ArrayList<>();
        TPPaymentExchangeModel paymentExchangeModel =  payParamModel.getPaymentExchangeModel();

        infos.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_fare_difference),
                "",
                getPriceText(payParamModel,paymentExchangeModel.getFareDifference())
        ));

        // The fee in the explanation is the raw double turned into a string, not the
        // currency-formatted price, so a fee of 10.0 shows as "10.0".
        String explainStr = TPI18nUtil.getString(R.string.key_train_xliff_change_fee_instruction_1s,
                payParamModel.getPaymentExchangeModel().getExchangeFee()+"");

        infos.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_change_fee),
                "",
                getPriceText(payParamModel,paymentExchangeModel.getExchangeFee()),
                explainStr
        ));
        return infos;
    }

    /**
     * There is a single row showing the full order price as the new ticket fare. Its note is the
     * tip text wrapped in an HTML font tag with an orange colour, so whatever displays it must
     * render HTML.
     */
    private List<TPPayPriceSummaryModel> getHighExchangePriceSummaryModels(TPLocalPaymentParamModel payParamModel){
        List<TPPayPriceSummaryModel> infos = new ArrayList<>();
        TPPaymentExchangeModel paymentExchangeModel =  payParamModel.getPaymentExchangeModel();
        infos.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_new_ticket_fare),
                "<font color='#FF773B'>"+ TPI18nUtil.getString(R.string.key_train_new_ticket_fare_tip) + "</font>",
                getPriceText(payParamModel,payParamModel.getPaymentPriceModel().getOrderPrice())
        ));
        return infos;
    }


    /**
     * Every amount in this view is formatted through here, using the currency from the payment
     * price model.
     */
    private String getPriceText(TPLocalPaymentParamModel payParamModel, double priceDou){
        return StringUtil.doubleWeiPrice(priceDou, payParamModel.getPaymentPriceModel().getCurrency());
    }

    private String getPriceApplyGarvoriaText(TPLocalPaymentParamModel paymentParamModel){
        String priceInfo = "";
        List<TrainPalOrderGarvoRiaModel> garvoRiaModels = paymentParamModel.getPaymentAdditionModel().getValidGarvoRiaList();
        //add garvoria Info
        if(!CommonUtils.isEmptyOrNull(garvoRiaModels)){

            // One garvoria is named in the text. "Group Save" and "GS3", in any letter case, get
            // the discount-applied wording and the others get the applied wording. Two or more get
            // a generic text, and none leaves the string empty.
            if (garvoRiaModels.size() == 1) {
                String name = garvoRiaModels.get(0).getName();
                if("Group Save".equalsIgnoreCase(name) || "GS3".equalsIgnoreCase(name)){
                    priceInfo = name + " " + TPI18nUtil.getString(R.string.key_train_discount_applied);
                }else {
                    priceInfo = name + " " + TPI18nUtil.getString(R.string.key_train_app_com_applied);
                }
            }else{
                priceInfo = TPI18nUtil.getString(R.string.key_train_valid_railcards_applied);
            }

        }
        return priceInfo;
    }

    /**
     * EU train payments pass five counts in the order adult, senior, youth, child, infant. Other
     * payments pass only senior, adult and child, so youth and infant counts are not shown on that
     * path.
     */
    private String getPassengerText(TPLocalPaymentParamModel paymentParamModel){
        int seniorCount = paymentParamModel.getPaymentAdditionModel().getSenior();
        int adultCount = paymentParamModel.getPaymentAdditionModel().getAdult();
        int childCount = paymentParamModel.getPaymentAdditionModel().getChild();
        int infantCount = paymentParamModel.getPaymentAdditionModel().getBaby();
        int youthCount = paymentParamModel.getPaymentAdditionModel().getYouth();

        String passengerStr = "";
        if(TPPaymentUtils.isEUTrainPay(paymentParamModel)){
            passengerStr = TPEUCommonUtils.getEUPassengerText(adultCount, seniorCount, youthCount, childCount, infantCount);
        }else{
            passengerStr = TPEUCommonUtils.getENPassengerText(seniorCount,adultCount,childCount);
        }
        return passengerStr;
    }

    private String getValidGarvoriaText(TPLocalPaymentParamModel paymentParamModel){
        // This needs a non-null garvoria list. It is called only after the list was checked as
        // non-empty.
        int garvoRiaCount =  paymentParamModel.getPaymentAdditionModel().getValidGarvoRiaList().size();
        // 4: garvoria unit
        return PluralsUnitUtils.getCountUnit(4, garvoRiaCount);
    }

    private String getTicketNameString(TPLocalPaymentParamModel payParamModel){
        return payParamModel.getPaymentAdditionModel().getTicketNameString();
    }


    private void init(Context context){
    }

}

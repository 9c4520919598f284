/*
 * Builds a payment details panel from a TPLocalPaymentParamModel. It picks a layout by payment
 * type, inflates it into this RelativeLayout, and fills in the journey or product content and the
 * price header. setPayDetailsView is the public entry point and sends the model to one per-type
 * setter. Most of those setters then call setExpandViewData or setPalStoreExpandViewData and
 * bindPriceSection on the inflated view. The expandable section gets passenger info rows and price
 * summary rows built here, with separate row sets for exchange, new-ticket and standard orders.
 * Each method first offers its call to PatchProxy and wraps its work in paired AppMethodBeat
 * calls.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.others.TPPriceDetailListItem;
import com.eltatro.base.model.payment.business.TPPayPassengerInfoModel;
import com.eltatro.base.model.payment.business.TPPayPriceSummaryModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.business.TPPaymentJourneyModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentGarvoriaPricePackageModel;
import com.eltatro.base.model.payment.common.TPGarvoriaDetailModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ExpiryDateUtils;
import app.util2.PassengerTextFormatter;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.base.view.payment.TPPayPalStoreExpandView;
import com.eltatro.base.view.payment.TPPayPalStoreProductView;
import com.eltatro.base.view.payment.TPPayWalletProductView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.eltatro.base.shark.utils.TPI18nUtil;







import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.pay.payment.ubt.TPPaymentTraceHelper;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.pay.payment.view.adapter.TPPayGarvoriaDetailViewHelp;
import com.eltatro.base.view.anim.material.RoundViewHelper;

/**
 * desc   : 支付指格布局
 */
public class TPPayDetailsView extends RelativeLayout {
    /**
     * PatchProxy reads this static field on every call. A method runs its own body unless the
     * proxy reports isSupported, and in that case the proxy's result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that each per-type setter can get a LayoutInflater for the layout it inflates into
     * this view.
     */
    private final Context context;

    public TPPayDetailsView(Context context) {
        this(context, null);
    }

    public TPPayDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one-argument and two-argument constructors both chain here, so every construction path
     * stores the context and runs initView inside the same AppMethodBeat pair.
     */
    public TPPayDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(12170);
        this.context = context;
        initView(context);
        AppMethodBeat.o(12170);
    }

    private void initView(Context context) {
    }

    /**
     * Returns this so a caller can chain it after construction. Every return path, including the
     * PatchProxy one, calls AppMethodBeat.o with the same id passed to AppMethodBeat.i, and any
     * new early return must do the same to keep trace entries paired.
     */
    public TPPayDetailsView setPayDetailsView(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12171);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33940, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            TPPayDetailsView result = (TPPayDetailsView) proxyResult.result;
            AppMethodBeat.o(12171);
            return result;
        }
        // The order of checks decides the layout when a model matches several types: the PalStore
        // variants win, then garvoria, wallet, season, and finally the common layout. Each branch
        // inflates into this view, so every call adds another set of children.
        if (TPPaymentUtils.isPalStorePay(model) || TPPaymentUtils.isTrainPalCardPay(model) || TPPaymentUtils.isRCPlusPay(model)) {
            setPalStorePayDetailsView(model);
        } else if (TPPaymentUtils.isGarvoriaPay(model)) {
            setGarvoriaPayDetailsView(model);
        } else if (TPPaymentUtils.isWalletChargePay(model)) {
            setWalletPayDetailsView(model);
        } else if (TPPaymentUtils.isSeasonPay(model)) {
            setSeasonPayDetailsView(model);
        } else {
            setCommonPayDetailsView(model);
        }
        AppMethodBeat.o(12171);
        return this;
    }

    /**
     * Garvoria orders get no bindPriceSection or expand-view call from this class, so the price
     * header and expandable rows in this case depend entirely on what the helper does.
     */
    private void setGarvoriaPayDetailsView(final TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12172);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33941, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12172);
            return;
        }
        // The helper is given this view and the model, and it does the garvoria binding. The
        // instance is not kept.
        new TPPayGarvoriaDetailViewHelp(this, model);
        AppMethodBeat.o(12172);
    }

    private void setSeasonPayDetailsView(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12173);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33942, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12173);
            return;
        }
        // Because inflate is given this as root and attaches to it, the returned view is this view
        // itself, and every later findViewById searches all of this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_details_view_season, this);
        TextView nameTv = (TextView) view.findViewById(R.id.name);
        TextView dateTv = (TextView) view.findViewById(R.id.date);
        TextView originStationTv = (TextView) view.findViewById(R.id.origin_stations);
        TextView destinationStationTv = (TextView) view.findViewById(R.id.destination_stations);
        TextView tvFlexTag = (TextView) view.findViewById(R.id.flex_tag);
        TPPayExpandView payExpandView = (TPPayExpandView) view.findViewById(R.id.pay_expand_view);

        TPPaymentJourneyModel outJourneyModel = model.getOutJourneyModel();
        // The list returned for the outbound journey is read by position: 0 and 1 fill the two
        // station labels, 2 the name, and 3 must parse as an integer to choose the flex tag. A
        // list shorter than four entries throws IndexOutOfBoundsException here.
        List<StringBuilder> seasonDetails = TPPaymentUtils.getSeasonStringList(outJourneyModel);
        // Departure and arrival dates are joined with " - ", using the short date format rather
        // than the full one used by the common layout.
        String headAndTailString = ExpiryDateUtils.formatDateShort(outJourneyModel.getDepartureDate()) + " - " + ExpiryDateUtils.formatDateShort(outJourneyModel.getArrivalDate());
        nameTv.setText(seasonDetails.get(2).toString());
        dateTv.setText(headAndTailString);
        originStationTv.setText(seasonDetails.get(0));
        destinationStationTv.setText(seasonDetails.get(1));
        // Integer.parseInt throws NumberFormatException if entry 3 is not a plain integer. Any
        // integer other than 2 hides the tag.
        if (Integer.parseInt(seasonDetails.get(3).toString()) == 2) {//2.flex
            tvFlexTag.setVisibility(View.VISIBLE);
        } else {
            tvFlexTag.setVisibility(View.GONE);
        }

        // Season orders reuse the same expand-view data and price header as common orders. Only
        // the journey block above differs.
        setExpandViewData(payExpandView, model);
        bindPriceSection(view, model);
        AppMethodBeat.o(12173);
    }

    private void setCommonPayDetailsView(final TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12174);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33943, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12174);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_details_view, this);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvDepartureInfo = (TextView) view.findViewById(R.id.tv_departure_arrival);
        TextView tvTypeIn = (TextView) view.findViewById(R.id.tv_type_in);
        TextView tvDateIn = (TextView) view.findViewById(R.id.tv_date_in);
        TextView tvDepartureInfoIn = (TextView) view.findViewById(R.id.tv_departure_arrival_in);
        RelativeLayout layoutIn = (RelativeLayout) view.findViewById(R.id.layout_in);
        TPPayExpandView payExpandView = (TPPayExpandView) view.findViewById(R.id.pay_expand_view);

        //Set pay details view style
        RoundViewHelper.setRoundTextView(tvType, CommonUtils.getResDimen(R.dimen.common_2), R.color.color_journey_black);
        RoundViewHelper.setRoundTextView(tvTypeIn, CommonUtils.getResDimen(R.dimen.common_2), R.color.color_journey_black);

        //set order detail
        TPPaymentJourneyModel outJourneyModel = model.getOutJourneyModel();
        // A non-null inbound journey means a return trip with two dated legs. Failing that, an
        // open outbound journey gets a return row without a fixed date, and otherwise the trip is
        // single and the inbound row is hidden.
        TPPaymentJourneyModel inJourneyModel = model.getInJourneyModel();

        // This branch reads outJourneyModel without a null check, so a model with an inbound
        // journey must also carry an outbound one.
        if (inJourneyModel != null) {
            layoutIn.setVisibility(VISIBLE);
            tvType.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
            tvTypeIn.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
            String headAndTailString = ExpiryDateUtils.formatDate(outJourneyModel.getDepartureDate()) + " " + outJourneyModel.getDepartureTime() + " - " + outJourneyModel.getArrivalTime();
            String inDateString = ExpiryDateUtils.formatDate(inJourneyModel.getDepartureDate()) + " " + inJourneyModel.getDepartureTime() + " - " + inJourneyModel.getArrivalTime();
            tvDate.setText(headAndTailString);
            tvDateIn.setText(inDateString);
            String outInfo = outJourneyModel.getOrigin() + " - " + outJourneyModel.getDestination();
            String inInfo = inJourneyModel.getOrigin() + " - " + inJourneyModel.getDestination();
            tvDepartureInfo.setText(outInfo);
            tvDepartureInfoIn.setText(inInfo);
        } else if (outJourneyModel != null) {
            if (outJourneyModel.isOpen()) { // return open
                layoutIn.setVisibility(VISIBLE);
                tvType.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
                tvTypeIn.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
                String headAndTailString = ExpiryDateUtils.formatDate(outJourneyModel.getDepartureDate()) + " " + outJourneyModel.getDepartureTime() + " - " + outJourneyModel.getArrivalTime();
                String inDateString = TPI18nUtil.getString(R.string.key_train_return_within_one_month_high_case);
                // Split-ticket orders always show the open-return text, whatever validity period
                // the ticket model holds.
                if (model.getPaymentBusinessModel().isSplitTicket()) {
                    inDateString = TPI18nUtil.getString(R.string.key_train_open_return);
                } else {
                    // Validity period
                    String validPeriod = CommonUtils.getNotNullString(model.getOutJourneyModel().getTicketModel().getValidPeriod());
                    // Example: "1" gives the same-day text, and any value from "28" to "31" gives
                    // the one-month text. Any other value, such as "7", goes to default and is
                    // passed as the argument of the within-days string.
                    switch (validPeriod) {
                        case "1":
                            inDateString = TPI18nUtil.getString(R.string.key_train_return_on_the_same_day);
                            break;
                        case "28":
                        case "29":
                        case "30":
                        case "31":
                            inDateString = TPI18nUtil.getString(R.string.key_train_return_within_one_month_high_case);
                            break;
                        default:
                            inDateString = TPI18nUtil.getString(R.string.key_train_xliff_return_within_days2_1s, validPeriod);
                            break;
                    }
                }
                tvDate.setText(headAndTailString);
                tvDateIn.setText(inDateString);
                String outInfo = outJourneyModel.getOrigin() + " - " + outJourneyModel.getDestination();
                // An open return has no inbound model, so the return route is the outbound route
                // reversed.
                String inInfo = outJourneyModel.getDestination() + " - " + outJourneyModel.getOrigin();
                tvDepartureInfo.setText(outInfo);
                tvDepartureInfoIn.setText(inInfo);
            } else { // single
                // Only the outbound row is filled. The return-row views keep their inflated
                // defaults while hidden.
                layoutIn.setVisibility(GONE);
                tvType.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
                tvDate.setText(ExpiryDateUtils.formatDate(outJourneyModel.getDepartureDate()) + " " + outJourneyModel.getDepartureTime() + " - " + outJourneyModel.getArrivalTime());
                tvDepartureInfo.setText(outJourneyModel.getOrigin() + " - " + outJourneyModel.getDestination());
            }
        }

        setExpandViewData(payExpandView, model);
        bindPriceSection(view, model);

        AppMethodBeat.o(12174);
    }

    private void setPalStorePayDetailsView(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12175);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33944, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12175);
            return;
        }

        // The PalStore layout uses its own expand-view and product-view types instead of
        // TPPayExpandView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_details_view_palstore, this);

        TPPayPalStoreExpandView payExpandView = (TPPayPalStoreExpandView) view.findViewById(R.id.pay_expand_view);
        TPPayPalStoreProductView productView = (TPPayPalStoreProductView) view.findViewById(R.id.palstore_product_view);
        // The product view reads everything it shows from the model.
        productView.setProductView(model);

        // Unlike setExpandViewData, this passes only the model. No passenger or summary lists are
        // built here for PalStore, TrainPal card or RC plus orders.
        setPalStoreExpandViewData(payExpandView, model);
        bindPriceSection(view, model);

        AppMethodBeat.o(12175);
    }

    private void setWalletPayDetailsView(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12176);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33945, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12176);
            return;
        }
        // The wallet layout has no expand view to fill. Only the product view and the price text
        // are bound.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_details_view_wallet, this);

        TPPayWalletProductView productView = (TPPayWalletProductView) view.findViewById(R.id.product_view);
        productView.setProductView(model);

        // bindPriceSection skips the click listener for wallet charge orders, so the price row on
        // this layout never toggles an expandable section.
        bindPriceSection(view, model);
        AppMethodBeat.o(12176);
    }

    /**
     * Looks up the price text, arrow, price row and expandable layout by id inside the given view.
     * Since each setter passes the view returned by inflate with this as root, these ids must
     * exist in every layout that reaches here.
     */
    private void bindPriceSection(View view, TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12177);
        if (PatchProxy.proxy(new Object[]{view, model}, this, changeQuickRedirect, false, 33946, new Class[]{View.class, TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12177);
            return;
        }
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        final ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        RelativeLayout llPrice = (RelativeLayout) view.findViewById(R.id.layout_price);
        // Captured as final because the anonymous click listener below reads it every time the
        // price row is clicked.
        final ExpandableLayout expandableLayout = (ExpandableLayout) view.findViewById(R.id.expand_layout);

        // Exchanges show the amount due from TPPaymentUtils.getOrderPrice. All other orders show the
        // order price.
        if (TPPaymentUtils.isExchangePay(model)) {
            tvPrice.setText(formatPrice(model, TPPaymentUtils.getOrderPrice(model)));
        } else {
            tvPrice.setText(formatPrice(model, model.getPaymentPriceModel().getOrderPrice()));
        }
        // Wallet charge orders get a plain price row. All other types that reach here get a row
        // that toggles the expandable details.
        if (!TPPaymentUtils.isWalletChargePay(model)) {
            llPrice.setOnClickListener(new View.OnClickListener() {

                // The anonymous listener has its own static PatchProxy field, separate from the
                // outer class field.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(12169);
                    // Even when the proxy takes over the click, collectClick is still called
                    // before returning, so click collection is not lost on that path.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33962, new Class[]{View.class}).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(12169);
                        return;
                    }
                    // The place ID is turned into a String by concatenating it with an empty
                    // literal. This click trace and the exchange trace are sent before the toggle,
                    // so they fire on both expand and collapse.
                    TPPaymentTraceHelper.sendPayClickDetail(model.getPlaceResponseModel().getPlaceID() + "", model);
                    trackExchangeDetails(model);
                    // The arrow image is chosen from isExpanded read after the toggle, so it
                    // follows the new state: up when open, down when closed.
                    expandableLayout.toggle();
                    if (expandableLayout.isExpanded()) {
                        ivArrow.setImageResource(R.drawable.train_uk_point_up);
                        // The PalStore product trace and the split-fee exposure trace fire only
                        // when the section opens, not when it closes.
                        if(TPPaymentUtils.isPalStorePay(model)){
                            UKTraceHelper.sendPalStorePayDetailTrace(model.getPaymentPalStoreModel().getProductModel().getProductId()+"");
                        }
                        if (model.getPaymentPriceModel().getIsShowSplitTicketFee()) {
                            HashMap<String, Object> value = new HashMap<>();
                            value.put("PageId", PageInfo.TP_UK_PAY_PAGE);
                            value.put("Price", model.getPaymentPriceModel().getSplitTicketFee());//Split fee
                            value.put("Tag", model.getPaymentPriceModel().getSplitTicketDescription());//Description of split
                            // The exposure trace carries the page id, the split fee amount and its
                            // description, and is sent only when the price model says the split
                            // fee row is shown.
                            UbtUtil.trace("TPAUKpayPage_priceDetails_splitFee_exposure", value);
                        }
                    } else {
                        ivArrow.setImageResource(R.drawable.train_uk_point_down);
                    }
                    // Sent on every click, whether the section opened or closed.
                    UbtUtil.sendClickEvent("TPAUKpayPage_moreInf_click", PageInfo.TP_UK_PAY_PAGE);
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(12169);
                }
            });
        }
        AppMethodBeat.o(12177);
    }

    private void trackExchangeDetails(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12178);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33947, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12178);
            return;
        }
        // Sends the fare difference and exchange fee as strings, only for exchange orders. A
        // missing exchange model is skipped without sending anything.
        if (TPPaymentUtils.isExchangePay(model)) {
            TPPaymentExchangeModel exchangeModel = model.getPaymentExchangeModel();
            if (exchangeModel != null) {
                UKTraceHelper.sendExchangeClickPayPriceDetailsTrace(exchangeModel.getFareDifference() + "", exchangeModel.getExchangeFee() + "");
            }
        }
        AppMethodBeat.o(12178);
    }

    private void setExpandViewData(TPPayExpandView payExpandView, TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12179);
        if (PatchProxy.proxy(new Object[]{payExpandView, model}, this, changeQuickRedirect, false, 33948, new Class[]{TPPayExpandView.class, TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12179);
            return;
        }
        // Both lists are built fresh on each call from the current model and handed to the expand
        // view together.
        payExpandView.setPayExpandView(model, buildPassengerInfos(model), buildPriceSummaryList(model));
        AppMethodBeat.o(12179);
    }

    private void setPalStoreExpandViewData(TPPayPalStoreExpandView payExpandView, TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12180);
        if (PatchProxy.proxy(new Object[]{payExpandView, model}, this, changeQuickRedirect, false, 33949, new Class[]{TPPayPalStoreExpandView.class, TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(12180);
            return;
        }
        payExpandView.setPayExpandView(model);
        AppMethodBeat.o(12180);
    }

    /**
     * Builds the icon-and-text rows for the expand view's info block.
     */
    private List<TPPayPassengerInfoModel> buildPassengerInfos(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12181);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33950, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(12181);
            return result;
        }
        // Row order is passenger, garvoria, ticket, then email. The passenger and ticket rows are
        // always present.
        List<TPPayPassengerInfoModel> infoList = new ArrayList<>();
        // passenger
        infoList.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_passenger, buildPassengerCountText(model)));
        // garvoRia
        if (CommonUtils.isEmptyOrNull(model.getPaymentAdditionModel().getValidGarvoRiaList())) {
            // no garvoRia
        } else {
            infoList.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_raidcard_28px, buildGarvoriaCountText(model)));
        }
        // Ticket
        infoList.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_ticket, getTicketName(model), TPPaymentUtils.isUKTrainPay(model)));
        // Email
        if (!CommonUtils.isEmptyOrNull(model.getPaymentAdditionModel().getEmail())) {
            infoList.add(new TPPayPassengerInfoModel(R.drawable.ic_svg_email, model.getPaymentAdditionModel().getEmail()));
        }
        AppMethodBeat.o(12181);
        return infoList;
    }

    /**
     * Exchange is tested before high exchange, so an order matching both gets the exchange rows.
     * The empty list created first is always replaced by one of the three builders.
     */
    private List<TPPayPriceSummaryModel> buildPriceSummaryList(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12182);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33951, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(12182);
            return result;
        }
        List<TPPayPriceSummaryModel> summaryList = new ArrayList<>();
        if (TPPaymentUtils.isExchangePay(model)) {// exchange
            summaryList = buildExchangePriceSummaries(model);
        } else if (TPPaymentUtils.isHighExchangePay(model)) { // new ticket
            summaryList = buildNewTicketPriceSummaries(model);
        } else { // common
            summaryList = buildPriceSummaries(model);
        }
        AppMethodBeat.o(12182);
        return summaryList;
    }

    /**
     * Rows come out in a fixed order. Ticket price and booking fee always come first, then
     * optional fee and discount rows, and then any extra rows from the price detail list at the
     * end.
     */
    private List<TPPayPriceSummaryModel> buildPriceSummaries(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12183);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33952, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(12183);
            return result;
        }
        List<TPPayPriceSummaryModel> summaryList = new ArrayList<>();
        TPPaymentPriceModel priceModel = model.getPaymentPriceModel();

        //Ticket price
        summaryList.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_ticket_price),
                buildGarvoriaAppliedText(model.getPaymentAdditionModel().getValidGarvoRiaList()),
                formatPrice(model, priceModel.getTicketPrice())));
        // Booking fee
        summaryList.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_book_fee),
                "",
                formatPrice(model, priceModel.getBookingFeePrice())));

        // The split fee row follows the same show flag that the click listener uses for its
        // exposure trace.
        if (priceModel.getIsShowSplitTicketFee()) { //show split fee
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_split_service_fee),
                    "",
                    formatPrice(model, priceModel.getSplitTicketFee())));
        }

        // The saving rows for special deal and TrainPal card put a "-" in front of the formatted
        // amount. For example, a saving of 5 shows as "-" followed by the price text for 5.
        if (priceModel.getSpecialOfferSaveModel() != null) {
            // Special Deal
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_summary_special_deal_text),
                    "",
                    "-" + formatPrice(model, priceModel.getSpecialOfferSaveModel().getPrice())));
        }

        if (priceModel.getTrainpalCardSaveModel() != null) {
            // Train Card
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_tpcard_cardname_31_59),
                    "",
                    "-" + formatPrice(model, priceModel.getTrainpalCardSaveModel().getPrice())));
        }

        // A non-zero garvoria price requires getGarvoriaDetailModel to be non-null. The label is
        // the card name with the period appended directly, for example "Name(1 year)".
        if (priceModel.getGarvoriaPrice() != 0) {
            // A selected package of 24 months makes this label the card name followed by "(2
            // years)".
            TPGarvoriaDetailModel garvoriaDetailModel = priceModel.getGarvoriaDetailModel();
            // Garvoria price
            summaryList.add(new TPPayPriceSummaryModel(
                    garvoriaDetailModel.getGarvoRiaName() + formatGarvoriaPeriod(garvoriaDetailModel),
                    "",
                    formatPrice(model, priceModel.getGarvoriaPrice())));
        }

        if (priceModel.getGarvoriaSaveAmount() != 0) {
            // Garvoria discount
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_pay_detail_garvoria_discount_title),
                    "",
                    "-" + formatPrice(model, priceModel.getGarvoriaSaveAmount())));
        }

        // Rows tested with != 0 also appear for negative amounts. Rows tested with > 0 (insurance,
        // garvoria plus, card fee) appear only for positive amounts.
        if(priceModel.getSeatPrice()!=0){
            // Seat price
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_summary_other_service),
                    "",
                    formatPrice(model, priceModel.getSeatPrice())));
        }

        // The PlusBus subtitle is built from the PlusBus model's own rail card list, not from the
        // order's garvoria list. getPaymentPlusBusModel must be non-null whenever this price is
        // non-zero.
        if(priceModel.getPlusBusPrice()!=0){
            // Plus Bus price
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_plusbus_price),
                    buildGarvoriaAppliedText(model.getPaymentPlusBusModel().getRailCards()),
                    formatPrice(model, priceModel.getPlusBusPrice())));
        }

        if(priceModel.getInsurancePrice()>0){
            // Insurance price
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_insurance_fee),
                    "",
                    formatPrice(model, priceModel.getInsurancePrice())));
        }


        if(priceModel.getGarvoriaPlusPrice()>0){
            // Garvoria Plus price
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_plus_gifts_fee),
                    "",
                    formatPrice(model, priceModel.getGarvoriaPlusPrice())));
        }

        if(priceModel.getTpcardPrice()>0){
            // TPcard price
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_summary_trainpal_card_fee),
                    "",
                    formatPrice(model, priceModel.getTpcardPrice())));
        }

        // The voucher, multi-save and euro ticket rows add a "-" in front of the formatted amount.
        // The garvoria voucher and exclusive offer rows have no prefix and show the amount with
        // its own sign.
        if (priceModel.getCouponPrice() != 0) {
            // Voucher discount
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_voucher_discount),
                    "",
                    "-" + formatPrice(model, priceModel.getCouponPrice())));
        }


        if(priceModel.getGarvoriaVoucherPrice()!=0){
            // Garvoria voucher price
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_garvoria_voucher),
                    "",
                    formatPrice(model, priceModel.getGarvoriaVoucherPrice())));
        }

        if (priceModel.getXPrice() != 0) {
            // Exclusive offer
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_exclusive_offer),
                    "",
                    formatPrice(model, priceModel.getXPrice())));
        }

        // The tip amount and the donation amount each add their own row with the same donation
        // label, so an order with both shows two donation rows.
        if(priceModel.getTipAmount() != 0){
            // Donation
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_donation),
                    "",
                    formatPrice(model, priceModel.getTipAmount())));
        }

        if(priceModel.getDonationAmount() != 0){
            // Donation
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_donation),
                    "",
                    formatPrice(model, priceModel.getDonationAmount())));
        }

        if (priceModel.getMultiSaveAmount() != 0) {
            //MultiSave.
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_multisave_tag),
                    "",
                    "-" + formatPrice(model, priceModel.getMultiSaveAmount())));
        }


        if (priceModel.getEuroTicketSalePrice() != 0) {
            //EuroTicket Discount.
            summaryList.add(new TPPayPriceSummaryModel(
                    TPI18nUtil.getString(R.string.key_train_euroticket_sale_text),
                    "",
                    "-" + formatPrice(model, priceModel.getEuroTicketSalePrice())));
        }


       //处理业务模块可额外展示的内容
        if (priceModel.getPriceDetailList()!=null) {
            // These extra rows show the item's own currency string unchanged, not an amount passed
            // through formatPrice, and their subtitle is always empty.
            for (TPPriceDetailListItem listItem : priceModel.getPriceDetailList()) {
                summaryList.add(new TPPayPriceSummaryModel(
                        listItem.getTitle(),
                        "",
                        listItem.getPriceWithCurrency()));
            }
        }
        AppMethodBeat.o(12183);
        return summaryList;
    }

    private String formatGarvoriaPeriod(TPGarvoriaDetailModel garvoriaDetailModel) {
        AppMethodBeat.i(12184);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{garvoriaDetailModel}, this, changeQuickRedirect, false, 33953, new Class[]{TPGarvoriaDetailModel.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(12184);
            return result;
        }
        // The package period is in months and is divided by 12 with integer division. For example,
        // 12 gives "(1 " plus the singular key, 36 gives "(3 " plus the plural key, and anything
        // under 12 gives 0 with the plural key.
        TPPaymentGarvoriaPricePackageModel selectPricePackage = garvoriaDetailModel.getSelectPricePackage();
        String period = "";
        // With no selected price package the period is empty, so the garvoria row shows the card
        // name alone.
        if (selectPricePackage != null) {
            int time = selectPricePackage.getPeriodTime() / 12;
            if (time == 1) {
                period = "(" + time + " " + TPI18nUtil.getString(R.string.key_train_order_detail_price_detail_year) + ")";
            } else {
                period = "(" + time + " " + TPI18nUtil.getString(R.string.key_train_order_detail_price_detail_years) + ")";
            }
        }
        AppMethodBeat.o(12184);
        return period;
    }

    /**
     * The double is boxed for the proxy argument array, while the declared parameter type is the
     * primitive Double.TYPE, so the proxy matches this exact signature.
     */
    private String formatPrice(TPLocalPaymentParamModel model, double price) {
        AppMethodBeat.i(12187);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, new Double(price)}, this, changeQuickRedirect, false, 33956, new Class[]{TPLocalPaymentParamModel.class, Double.TYPE});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(12187);
            return result;
        }
        // Every amount uses the currency of the order's payment price model, including exchange
        // and garvoria amounts.
        String priceStr = PriceUtils.toFixedPrice(price, model.getPaymentPriceModel().getCurrency());
        AppMethodBeat.o(12187);
        return priceStr;
    }


    /**
     * Picks the wording by market. Non-EU, non-GB-bus orders count only seniors, adults and
     * children. EU train orders show the total of all five counts. The remaining GB bus orders
     * list all five counts through getEUPassengerText.
     */
    private String buildPassengerCountText(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12189);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33958, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(12189);
            return result;
        }
        String passengerText = "";
        int seniorCount = model.getPaymentAdditionModel().getSenior();
        int adultCount = model.getPaymentAdditionModel().getAdult();
        int childCount = model.getPaymentAdditionModel().getChild();
        int babyCount = model.getPaymentAdditionModel().getBaby(); // inf
        int youthCount = model.getPaymentAdditionModel().getYouth();

        if (!TPPaymentUtils.isEUTrainPay(model) && !TPPaymentUtils.isGBBusPay(model)) {
            passengerText = TPEUCommonUtils.getENPassengerText(seniorCount, adultCount, childCount);
        } else if (TPPaymentUtils.isEUTrainPay(model)) {
            // Example: 2 adults and 1 child give 3, which is above 1 and uses the plural key. A
            // total of 0 or 1 uses the single key.
            int passengerCount = seniorCount + adultCount + childCount + babyCount+ youthCount;
            if (passengerCount > 1) {
                passengerText = TPI18nUtil.getString(R.string.key_train_home_eu_passenger, passengerCount + "");
            } else {
                passengerText = TPI18nUtil.getString(R.string.key_train_home_eu_passenger_single, passengerCount + "");
            }
        } else {
            passengerText = TPEUCommonUtils.getEUPassengerText(adultCount, seniorCount, youthCount, childCount, babyCount);
        }
        AppMethodBeat.o(12189);
        return passengerText;
    }

    private String buildGarvoriaCountText(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12190);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33959, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(12190);
            return result;
        }
        // Called only after buildPassengerInfos has checked that the valid garvoria list is
        // non-empty, so size is at least 1 here.
        String garvoriaTip = PassengerTextFormatter.getPassengerCountText(4, model.getPaymentAdditionModel().getValidGarvoRiaList().size());
        AppMethodBeat.o(12190);
        return garvoriaTip;
    }

    /**
     * Returns an empty string for a null or empty list. One card gives its name plus an applied
     * suffix, and two or more give a single generic applied text.
     */
    private String buildGarvoriaAppliedText(List<TrainPalOrderGarvoRiaModel> garvoriaList) {
        AppMethodBeat.i(12188);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{garvoriaList}, this, changeQuickRedirect, false, 33957, new Class[]{List.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(12188);
            return result;
        }
        String garvoriaText = "";
        if (!CommonUtils.isEmptyOrNull(garvoriaList)) {
            if (garvoriaList.size() == 1) {
                String cardName = garvoriaList.get(0).getName();
                // The name is compared ignoring case, so "group save" or "gs3" also get the
                // discount-applied wording. Every other single card name gets the standard applied
                // wording.
                if ("Group Save".equalsIgnoreCase(cardName) || "GS3".equalsIgnoreCase(cardName)) {
                    garvoriaText = cardName + " " + TPI18nUtil.getString(R.string.key_train_discount_applied);
                } else {
                    garvoriaText = cardName + " " + TPI18nUtil.getString(R.string.key_train_app_com_applied);
                }
            } else {
                garvoriaText = TPI18nUtil.getString(R.string.key_train_valid_railcards_applied);
            }
        }
        AppMethodBeat.o(12188);
        return garvoriaText;
    }

    private String getTicketName(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12191);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33960, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(12191);
            return result;
        }
        String ticketName = model.getPaymentAdditionModel().getTicketNameString();
        AppMethodBeat.o(12191);
        return ticketName;
    }

    /**
     * Builds one row whose amount is the full order price, with the tip text shown in the subtitle
     * slot.
     */
    private List<TPPayPriceSummaryModel> buildNewTicketPriceSummaries(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12186);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33955, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(12186);
            return result;
        }
        List<TPPayPriceSummaryModel> summaryList = new ArrayList<>();
        model.getPaymentExchangeModel();
        // New ticket fare
        summaryList.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_new_ticket_fare),
                "<font color='#FF773B'>"+ TPI18nUtil.getString(R.string.key_train_new_ticket_fare_tip) +"</font>",
                formatPrice(model, model.getPaymentPriceModel().getOrderPrice())));
        AppMethodBeat.o(12186);
        return summaryList;
    }

    /**
     * The exchange model must be non-null here. Its fare difference and exchange fee become two
     * rows in the order's currency.
     */
    private List<TPPayPriceSummaryModel> buildExchangePriceSummaries(TPLocalPaymentParamModel model) {
        AppMethodBeat.i(12185);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33954, new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(12185);
            return result;
        }
        List<TPPayPriceSummaryModel> summaryList = new ArrayList<>();
        TPPaymentExchangeModel exchangeModel = model.getPaymentExchangeModel();
        // Fare difference
        summaryList.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_fare_difference),
                "",
                formatPrice(model, exchangeModel.getFareDifference())));
        // The fee value is added to the instruction text by string concatenation, not formatPrice,
        // so this tip shows the raw value without currency formatting.
        String tip = TPI18nUtil.getString(R.string.key_train_xliff_change_fee_instruction_1s,model.getPaymentExchangeModel().getExchangeFee()+"") ;
        // Change fee
        summaryList.add(new TPPayPriceSummaryModel(
                TPI18nUtil.getString(R.string.key_train_change_fee),
                "",
                formatPrice(model, exchangeModel.getExchangeFee()),
                tip));
        AppMethodBeat.o(12185);
        return summaryList;
    }
}

/*
 * Builds the payment module's one parameter model from the booking data held by a UK split-ticket
 * helper model. The only public entry, convert, fills each section of that model through a private
 * builder, and each builder reads the same helper stored at construction. Most sections are fresh
 * objects with fields copied across, while the exchange and extension sections are handed over as
 * the helper returns them. Every method first asks PatchProxy whether it should return a
 * replacement result, and wraps its work in matching AppMethodBeat enter and exit calls. No state
 * is shared apart from the helper and the static redirect field.
 */
package com.eltatro.pay.payment.helper.uksplit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPPlusBusModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.base.model.payment.business.TPPayTicketModel;
import com.eltatro.base.model.payment.business.TPPaymentAdditionModel;
import com.eltatro.base.model.payment.business.TPPaymentBusinessModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.business.TPPaymentJourneyModel;
import com.eltatro.base.model.payment.business.TPPaymentPlaceResponseModel;
import com.eltatro.base.model.payment.business.TPPaymentPlusBusModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.payment.model.business.TPTrafficType;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPUKSplitPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.pay.payment.base.IPaymentConverter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts UK split-ticket booking data into the payment module's parameter model
 */
public class TPUKSplitPaymentConverter implements IPaymentConverter {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class; whenever a call reports
     * isSupported, that method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of all converted data; set once in the constructor and read by convert through each
     * builder, so one converter always yields output from the same helper.
     */
    private final TPUKSplitPaymentHelperModel helperPaymentModel;


    /**
     * New payment parameter conversion business instance
     *
     * @param helperPaymentModel Parameters related to the payment page
     */
    public TPUKSplitPaymentConverter(TPUKSplitPaymentHelperModel helperPaymentModel) {
        // The helper is stored without any check, and convert later dereferences it, so callers
        // must pass a non-null model.
        this.helperPaymentModel = helperPaymentModel;
    }

    /**
     * Convert parameters are passed to the business model in the payment module
     *
     * @return TPLocalPaymentParamModel
     */
    @Override
    public TPLocalPaymentParamModel convert() {
        // Each method opens with AppMethodBeat.i and must reach a matching AppMethodBeat.o with
        // the same id on every return path, which is why the early return below repeats the exit
        // call.
        AppMethodBeat.i(77517);
        // The method's own argument values and types are passed so a replacement body can run with
        // them; the Class array and the return type must match this method's signature for the
        // cast below to hold.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15941, new Class[0], TPLocalPaymentParamModel.class);
        // When the proxy takes over, its result is cast to the declared return type and returned
        // at once, and none of the conversion below runs.
        if (proxyResult.isSupported) {
            TPLocalPaymentParamModel tPLocalPaymentParamModel = (TPLocalPaymentParamModel) proxyResult.result;
            AppMethodBeat.o(77517);
            return tPLocalPaymentParamModel;
        }

        // The inward journey may be null, meaning there is no return leg, but the outward journey
        // is passed on without a check and must be present.
        TrainPalJourneysModel inwardJourneyModel = helperPaymentModel.getInwardJourneyModel();
        TrainPalJourneysModel outwardJourneyModel = helperPaymentModel.getOutwardJourneyModel();

        TPLocalPaymentParamModel paramModel = new TPLocalPaymentParamModel();

        // Outward and inward journeys go through the same builder, so both legs get identical
        // field mapping.
        paramModel.setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel, outwardJourneyModel));
        // With no inward journey, the in-journey slot of the parameter model is simply never set.
        if (null != inwardJourneyModel) {
            paramModel.setInJourneyModel(getPaymentJourneyModel(helperPaymentModel, inwardJourneyModel));
        }
        // The builders are independent of one another, each reading only the helper, so their
        // order here does not change the result.
        paramModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        paramModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        paramModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        paramModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));
        paramModel.setPaymentExchangeModel(getPaymentExchangeModel(helperPaymentModel));
        paramModel.setPaymentExtensionModel(getPaymentExtensionModel(helperPaymentModel));
        // The plus-bus builder is static, unlike the others, yet still reads the same helper
        // passed in as an argument.
        paramModel.setPaymentPlusBusModel(getPaymentPlusBusModel(helperPaymentModel));

        // The exit call pairs with the AppMethodBeat.i at the top of convert on the normal path.
        AppMethodBeat.o(77517);
        return paramModel;
    }


    /**
     * Despite its parameter name, this receives whichever leg convert passes, outward or inward,
     * and maps it into a payment journey.
     */
    private TPPaymentJourneyModel getPaymentJourneyModel(TPUKSplitPaymentHelperModel helperPaymentModel,
                                                         TrainPalJourneysModel inwardJourneyModel) {
        AppMethodBeat.i(77518);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel, inwardJourneyModel}, this, changeQuickRedirect, false, 15942, new Class[]{TPUKSplitPaymentHelperModel.class, TrainPalJourneysModel.class}, TPPaymentJourneyModel.class);
        if (proxyResult.isSupported) {
            TPPaymentJourneyModel tPPaymentJourneyModel = (TPPaymentJourneyModel) proxyResult.result;
            AppMethodBeat.o(77518);
            return tPPaymentJourneyModel;
        }
        // A new journey model is built on every call, so the outward and inward results never
        // share an instance.
        TPPaymentJourneyModel paymentJourneyModel = new TPPaymentJourneyModel();
        paymentJourneyModel.setID(inwardJourneyModel.getID());
        paymentJourneyModel.setOrigin(inwardJourneyModel.getOrigin());
        paymentJourneyModel.setDestination(inwardJourneyModel.getDestination());
        paymentJourneyModel.setDepartureDate(inwardJourneyModel.getDepartureDate());
        paymentJourneyModel.setDepartureTime(inwardJourneyModel.getDepartureTime());
        paymentJourneyModel.setArrivalDate(inwardJourneyModel.getArrivalDate());
        paymentJourneyModel.setArrivalTime(inwardJourneyModel.getArrivalTime());
        paymentJourneyModel.setDuration(inwardJourneyModel.getDuration());
        // The list reference is handed to the setter as it is, without the builder making any copy
        // of its own.
        paymentJourneyModel.setGarvoRiaList(inwardJourneyModel.getGarvoRiaList());

        // The open flag is copied as a boolean alongside the timing fields.
        paymentJourneyModel.setOpen(inwardJourneyModel.isOpen());

        // Tickets are converted through the shared ticket mapper, which returns an empty list
        // instead of null when the leg has no tickets.
        List<TPPayTicketModel> ticketModelList = getPaymentTicketModel(inwardJourneyModel.getTickets());
        paymentJourneyModel.setTicketModelList(ticketModelList);
        AppMethodBeat.o(77518);
        return paymentJourneyModel;
    }


    /**
     * TrainPalTicketsModel to TPPayTicketModel
     *
     * @param tickets tickets of the journey
     * @return Tickets need to Pay
     */
    private List<TPPayTicketModel> getPaymentTicketModel(List<TrainPalTicketsModel> tickets) {
        // Maps each booking ticket one to one into a payment ticket, keeping the input order.
        AppMethodBeat.i(77519);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tickets}, this, changeQuickRedirect, false, 15943, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List list = (List) proxyResult.result;
            AppMethodBeat.o(77519);
            return list;
        }
        // The result list is created before the empty check, so even a null or empty input yields
        // a usable empty list, never null.
        List<TPPayTicketModel> modelList = new ArrayList<>();

        // Covers both a null and an empty input; with tickets null the loop below would otherwise
        // throw.
        if (CommonUtils.isEmptyOrNull(tickets)) {
            AppMethodBeat.o(77519);
            return modelList;
        }

        // Each element must be non-null, since its getters are called directly; duplicates are not
        // merged, so two identical tickets give two entries.
        for (TrainPalTicketsModel model : tickets) {
            TPPayTicketModel payTicketModel = new TPPayTicketModel();
            payTicketModel.setFareID(model.getFareID());
            payTicketModel.setTicketType(model.getTicketType());
            payTicketModel.setTicketName(model.getTicketName());
            payTicketModel.setTicketCount(model.getTicketCount());
            payTicketModel.setPreferenceList(model.getPreferenceList());
            payTicketModel.setDescription(model.getDescription());
            payTicketModel.setPrice(model.getPrice());
            payTicketModel.setFareClass(model.getFareClass());
            payTicketModel.setFareSrc(model.getFareSrc());
            payTicketModel.setValidityCode(model.getValidityCode());
            payTicketModel.setValidPeriod(model.getValidPeriod());
            payTicketModel.setSupplierCode(model.getSupplierCode());
            payTicketModel.setTicketingOptionList(model.getTicketingOptionList());
            // Order is preserved: the third input ticket becomes the third output entry.
            modelList.add(payTicketModel);
        }

        AppMethodBeat.o(77519);
        return modelList;
    }


    /**
     * Takes the placed-order details from the create-order response, where the response and its
     * data object must both be present.
     */
    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77522);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15946, new Class[]{TPUKSplitPaymentHelperModel.class}, TPPaymentPlaceResponseModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPlaceResponseModel tPPaymentPlaceResponseModel = (TPPaymentPlaceResponseModel) proxyResult.result;
            AppMethodBeat.o(77522);
            return tPPaymentPlaceResponseModel;
        }
        // The response object is read once and reused, both for its data section and for its
        // response status.
        TrainPalSplitCreateOrderResponseModel createOrderResponseModel = helperPaymentModel.getCreateOrderResponseModel();
        TrainPalSplitCreateOrderResponseDataModel data = createOrderResponseModel.getData();
        TPPaymentPlaceResponseModel paymentPlaceResponseModel = new TPPaymentPlaceResponseModel();
        // The pay token and the split place ID come from the data section; the split place ID
        // fills the generic place ID field.
        paymentPlaceResponseModel.setPayToken(data.getPayToken());
        paymentPlaceResponseModel.setPlaceID(data.getSplitPlaceID());
        paymentPlaceResponseModel.setOrderStatusName(data.getOrderStatusName());
        paymentPlaceResponseModel.setPayable(data.isPayable());
        paymentPlaceResponseModel.setCancelable(data.isCancelable());
        paymentPlaceResponseModel.setPayExpirationDateTime(data.getPayExpirationDateTime());
        paymentPlaceResponseModel.setTimeLeftToPayExpiration(data.getTimeLeftToPayExpiration());
        paymentPlaceResponseModel.setOperator(data.getOperator());
        paymentPlaceResponseModel.setOrderPrice(data.getOrderPrice());
        paymentPlaceResponseModel.setPolicyInfoList(data.getPolicyInfoList());

        // The response status is the only part of the response checked for null here; when it is
        // missing, the timestamp falls back to an empty string rather than null.
        String timestamp = createOrderResponseModel.getResponseStatus() == null ? "" : createOrderResponseModel.getResponseStatus().getTimestamp();
        paymentPlaceResponseModel.setTimestamp(timestamp);
        // The return message is set last but, like the other fields, comes straight from the same
        // data section.
        paymentPlaceResponseModel.setRetMessage(data.getRetMessage());

        AppMethodBeat.o(77522);
        return paymentPlaceResponseModel;
    }


    /**
     * Merges two sources: order price and currency come from the create-order response, and every
     * other amount comes from the booking price model.
     */
    private TPPaymentPriceModel getPaymentPriceModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77521);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15945, new Class[]{TPUKSplitPaymentHelperModel.class}, TPPaymentPriceModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPriceModel tPPaymentPriceModel = (TPPaymentPriceModel) proxyResult.result;
            AppMethodBeat.o(77521);
            return tPPaymentPriceModel;
        }
        // The booking price model is dereferenced right away, so it must be non-null whenever this
        // builder runs.
        TrainBookPriceModel priceModel = helperPaymentModel.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        // The order price is read from the response data, not from the price model, so the two may
        // differ if the server total differs from the local breakdown.
        paymentPriceModel.setOrderPrice(helperPaymentModel.getCreateOrderResponseModel().getData().getOrderPrice());
        paymentPriceModel.setTicketPrice(priceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        paymentPriceModel.setSplitTicketFee(priceModel.getSplitTicketFee());
        paymentPriceModel.setSplitTicketDescription(priceModel.getSplitTicketDescription());
        paymentPriceModel.setIsShowSplitTicketFee(priceModel.isShowSplitTicketFee());
        paymentPriceModel.setCouponPrice(priceModel.getCouponPrice());
        // Optional sub-models map to 0 when absent; for example, with no extra-product model the
        // extra price is 0 rather than an error.
        paymentPriceModel.setXPrice(priceModel.getxProductModel() == null ? 0 : priceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(priceModel.getDonationPriceModel() == null ? 0 : priceModel.getDonationPriceModel().getDonateAmount());
        paymentPriceModel.setTipAmount(priceModel.getTipAmount());
        // Currency follows the order response, so all amounts here are labelled with the server's
        // currency.
        paymentPriceModel.setCurrency(helperPaymentModel.getCreateOrderResponseModel().getData().getCurrency());
        paymentPriceModel.setSplitSaveAmount(priceModel.getSplitSaveAmount());
        // The plus-bus price follows the same null-to-0 rule; the separate plus-bus builder below
        // reads this same sub-model for its ticket details.
        paymentPriceModel.setPlusBusPrice(priceModel.getPlusBusModel() == null ? 0 : priceModel.getPlusBusModel().getTotalPrice());
        paymentPriceModel.setInsurancePrice(priceModel.getInsurancePrice());
        paymentPriceModel.setTrainpalCardSaveModel(priceModel.getTrainpalCardSaveModel());
        paymentPriceModel.setSpecialOfferSaveModel(priceModel.getSpecialOfferSaveModel());
        paymentPriceModel.setGarvoriaPlusPrice(priceModel.getGarvoriaPlusPrice());
        // The multi-save entry is an object whose price is taken only when present, otherwise 0.
        paymentPriceModel.setMultiSaveAmount(priceModel.getMultiSaveAmount() == null ? 0 : priceModel.getMultiSaveAmount().getPrice());
        paymentPriceModel.setTpcardPrice(priceModel.getTpcardPrice());
        paymentPriceModel.setPriceDetailList(priceModel.getPriceDetailList());
        AppMethodBeat.o(77521);
        return paymentPriceModel;
    }


    /**
     * Classifies the payment as train, GB country and split ticket, choosing only between the
     * season and plain train business types.
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77520);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15944, new Class[]{TPUKSplitPaymentHelperModel.class}, TPPaymentBusinessModel.class);
        if (proxyResult.isSupported) {
            TPPaymentBusinessModel tPPaymentBusinessModel = (TPPaymentBusinessModel) proxyResult.result;
            AppMethodBeat.o(77520);
            return tPPaymentBusinessModel;
        }
        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();

        // The season type is chosen only when the helper's type string matches the season type's
        // string ignoring case; a null or any other value falls to GB_TRAIN, because
        // equalsIgnoreCase returns false for null.
        paymentBusinessModel.setBusinessType(TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(helperPaymentModel.getBusinessType())
                ? TPBusinessType.GB_SEASON
                : TPBusinessType.GB_TRAIN);

        paymentBusinessModel.setTrafficType(TPTrafficType.TRAIN);
        paymentBusinessModel.setCountry(TPCountryCode.GB);
        // Always marks the payment as split-ticket, whatever the business type chosen above.
        paymentBusinessModel.setSplitTicket(true);
        AppMethodBeat.o(77520);
        return paymentBusinessModel;
    }


    /**
     * Gathers passenger counts, contact email and selection identifiers from the helper into the
     * addition section.
     */
    private TPPaymentAdditionModel getPaymentAdditionModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77523);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15947, new Class[]{TPUKSplitPaymentHelperModel.class}, TPPaymentAdditionModel.class);
        if (proxyResult.isSupported) {
            TPPaymentAdditionModel tPPaymentAdditionModel = (TPPaymentAdditionModel) proxyResult.result;
            AppMethodBeat.o(77523);
            return tPPaymentAdditionModel;
        }
        TPPaymentAdditionModel paymentAdditionModel = new TPPaymentAdditionModel();
        // These values are passed through as the helper returns them, with no validation or
        // defaults added here.
        paymentAdditionModel.setEmail(helperPaymentModel.getEmail());
        paymentAdditionModel.setSenior(helperPaymentModel.getSenior());
        paymentAdditionModel.setAdult(helperPaymentModel.getAdult());
        paymentAdditionModel.setChild(helperPaymentModel.getChild());
        paymentAdditionModel.setIndexGarvoRiaList(helperPaymentModel.getIndexGarvoRiaList());
        // The ticket name goes through its own patchable helper method instead of being read
        // inline.
        paymentAdditionModel.setTicketNameString(getTicketNameString(helperPaymentModel));
        paymentAdditionModel.setTicketingOption(helperPaymentModel.getTicketingOption());
        paymentAdditionModel.setListID(helperPaymentModel.getListID());
        paymentAdditionModel.setSolutionID(helperPaymentModel.getSolutionID());
        // Both the indexed list and the valid list are set, each from its own getter on the
        // helper.
        paymentAdditionModel.setValidGarvoRiaList(helperPaymentModel.getValidGarvoRiaList());

        AppMethodBeat.o(77523);
        return paymentAdditionModel;
    }


    /**
     * Returns the helper's split-ticket name string unchanged, so null comes back as null.
     */
    private String getTicketNameString(TPUKSplitPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77524);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15948, new Class[]{TPUKSplitPaymentHelperModel.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(77524);
            return str;
        }

        // Only the split-ticket name is read; no other ticket naming is used for this converter.
        String name = helperPaymentModel.getSplitTicketNameString();
        AppMethodBeat.o(77524);
        return name;
    }

    /**
     * Returns the helper's exchange model itself rather than building a new one, so changes to it
     * are seen through both references.
     */
    private TPPaymentExchangeModel getPaymentExchangeModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77525);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15949, new Class[]{TPUKSplitPaymentHelperModel.class}, TPPaymentExchangeModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExchangeModel tPPaymentExchangeModel = (TPPaymentExchangeModel) proxyResult.result;
            AppMethodBeat.o(77525);
            return tPPaymentExchangeModel;
        }
        // No null check is made; a null exchange model on the helper becomes a null section in the
        // parameter model.
        TPPaymentExchangeModel paymentExchangeModel = helperPaymentModel.getPaymentExchangeModel();
        AppMethodBeat.o(77525);
        return paymentExchangeModel;
    }

    /**
     * Hands the helper's extension model straight through, like the exchange builder.
     */
    private TPPaymentExtensionModel getPaymentExtensionModel(TPUKSplitPaymentHelperModel helperModel) {
        AppMethodBeat.i(77526);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperModel}, this, changeQuickRedirect, false, 15950, new Class[]{TPUKSplitPaymentHelperModel.class}, TPPaymentExtensionModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExtensionModel tPPaymentExtensionModel = (TPPaymentExtensionModel) proxyResult.result;
            AppMethodBeat.o(77526);
            return tPPaymentExtensionModel;
        }
        // The returned object is the helper's own instance, so any null passes straight through.
        TPPaymentExtensionModel extensionModel = helperModel.getExtensionModel();
        AppMethodBeat.o(77526);
        return extensionModel;
    }

    /**
     * Static, so the proxy call below passes null as the instance and true as the static flag.
     */
    private static TPPaymentPlusBusModel getPaymentPlusBusModel(TPUKSplitPaymentHelperModel helperModel) {
        AppMethodBeat.i(77527);
        // Uses the same redirect field as the instance methods; a replacement result is returned
        // before any price model is read.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperModel}, null, changeQuickRedirect, true, 15951, new Class[]{TPUKSplitPaymentHelperModel.class}, TPPaymentPlusBusModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPlusBusModel tPPaymentPlusBusModel = (TPPaymentPlusBusModel) proxyResult.result;
            AppMethodBeat.o(77527);
            return tPPaymentPlusBusModel;
        }

        // The booking price model must be present, though its plus-bus sub-model may be null.
        TPPlusBusModel plusBusModel = helperModel.getTrainBookPriceModel().getPlusBusModel();
        TPPaymentPlusBusModel plusBusModel1 = new TPPaymentPlusBusModel();
        // With no plus-bus data, an empty plus-bus model is still returned, so the parameter model
        // never gets a null plus-bus section from this path.
        if (null != plusBusModel) {

            plusBusModel1.setTotalPrice(plusBusModel.getTotalPrice());
            plusBusModel1.setRailCards(plusBusModel.getRailCards());
            plusBusModel1.setOutPlusBusTickets(plusBusModel.getOutPlusBusTickets());
            plusBusModel1.setInPlusBusTickets(plusBusModel.getInPlusBusTickets());
        }
        AppMethodBeat.o(77527);
        // The total price set here matches what the price builder reads from the same sub-model,
        // so both sections agree.
        return plusBusModel1;
    }


}

/*
 * Turns the UK rail booking state held in a TPUKPaymentHelperModel into the
 * TPLocalPaymentParamModel that the payment layer asks for through IPaymentConverter. convert()
 * reads the outward and the optional inward journey and ticket from the helper, then fills each
 * part of the result by calling one private builder per part: journeys with their tickets,
 * business type, prices, the create-order response, passenger and ticket additions, exchange,
 * extension and PlusBus data. The builders only call getters on the helper, so their order inside
 * convert() carries no dependency. Each method first offers its arguments to PatchProxy and
 * returns the patched result when it is supported, and each return path closes the AppMethodBeat
 * mark it opened.
 */
package com.eltatro.pay.payment.helper.uktrain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPPlusBusModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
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
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.util.BusinessUtils;
import com.eltatro.pay.payment.base.IPaymentConverter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one helper model for its whole life; each convert() call builds a new
 * TPLocalPaymentParamModel from it.
 */
public class TPUKPaymentConverter implements IPaymentConverter {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result is not
     * supported, the method runs its own body below the proxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sole data source for convert(); it is final and set once in the constructor, so repeated
     * convert() calls read the same helper.
     */
    private final TPUKPaymentHelperModel helperPaymentModel;

    public TPUKPaymentConverter(TPUKPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    @Override
    public TPLocalPaymentParamModel convert() {

        // Opens the trace mark for this method; the matching AppMethodBeat.o with the same id has
        // to run on every return path, including the patched early return, or the entry and exit
        // marks fall out of step.
        AppMethodBeat.i(77532);
        // Arguments are the call's argument array, the target instance, a false isStatic flag, a
        // method id, the parameter types and the return type; a patch that supports the call
        // supplies the whole result.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15954, new Class[0], TPLocalPaymentParamModel.class);
        if (proxyResult.isSupported) {
            TPLocalPaymentParamModel tpLocalPaymentParamModel = (TPLocalPaymentParamModel) proxyResult.result;
            AppMethodBeat.o(77532);
            return tpLocalPaymentParamModel;
        }


        // The outward journey and ticket are read unconditionally, since getPaymentJourneyModel
        // dereferences them at once; a null outward journey would throw a NullPointerException
        // there.
        TrainPalJourneysModel outJourneyModel = this.helperPaymentModel.getOutwardJourneyModel();
        TrainPalJourneysModel inJourneyModel = this.helperPaymentModel.getInwardJourneyModel();
        TrainPalTicketsModel outTicketModel = this.helperPaymentModel.getOutTicket();
        TrainPalTicketsModel inTicketModel = this.helperPaymentModel.getInTicket();


        TPLocalPaymentParamModel localPaymentParamModel = new TPLocalPaymentParamModel();
        localPaymentParamModel.setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel, outJourneyModel, outTicketModel));
        // Only a trip with an inward journey gets an inward payment journey; for a single trip the
        // inward slot of the result is left unset.
        if (inJourneyModel != null) {
            localPaymentParamModel.setInJourneyModel(getPaymentJourneyModel(helperPaymentModel, inJourneyModel, inTicketModel));
        }
        // The remaining parts do not depend on one another or on the journeys built above; each
        // builder reads the helper passed in, which is the same object as the field.
        localPaymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        localPaymentParamModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        localPaymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        localPaymentParamModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));
        localPaymentParamModel.setPaymentExchangeModel(getPaymentExchangeModel(helperPaymentModel));
        localPaymentParamModel.setPaymentExtensionModel(getPaymentExtensionModel(helperPaymentModel));
        localPaymentParamModel.setPaymentPlusBusModel(getPaymentPlusBusModel(helperPaymentModel));

        AppMethodBeat.o(77532);
        return localPaymentParamModel;

    }


    /**
     * get paymentJourneyModel
     */

    private TPPaymentJourneyModel getPaymentJourneyModel(TPUKPaymentHelperModel helperPaymentModel,
                                                         TrainPalJourneysModel journeyModel, TrainPalTicketsModel ticketsModel) {
        AppMethodBeat.i(77533);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel, journeyModel, ticketsModel}, this, changeQuickRedirect, false, 15955, new Class[]{TPUKPaymentHelperModel.class, TrainPalJourneysModel.class, TrainPalTicketsModel.class}, TPPaymentJourneyModel.class);
        if (proxyResult.isSupported) {
            TPPaymentJourneyModel tpPaymentJourneyModel = (TPPaymentJourneyModel) proxyResult.result;
            AppMethodBeat.o(77533);
            return tpPaymentJourneyModel;
        }
        // Copies the journey fields one to one and nests the converted ticket; the ticket argument
        // is dereferenced in getPaymentTicketModel, so it must be non-null whenever the journey
        // is.
        TPPaymentJourneyModel paymentJourneyModel = new TPPaymentJourneyModel();
        paymentJourneyModel.setID(journeyModel.getID());
        paymentJourneyModel.setOrigin(journeyModel.getOrigin());
        paymentJourneyModel.setDestination(journeyModel.getDestination());
        paymentJourneyModel.setDepartureDate(journeyModel.getDepartureDate());
        paymentJourneyModel.setDepartureTime(journeyModel.getDepartureTime());
        paymentJourneyModel.setArrivalDate(journeyModel.getArrivalDate());
        paymentJourneyModel.setArrivalTime(journeyModel.getArrivalTime());
        paymentJourneyModel.setDuration(journeyModel.getDuration());
        paymentJourneyModel.setGarvoRiaList(journeyModel.getGarvoRiaList());
        paymentJourneyModel.setOpen(journeyModel.isOpen());
        paymentJourneyModel.setTicketModel(getPaymentTicketModel(ticketsModel));

        AppMethodBeat.o(77533);
        return paymentJourneyModel;

    }


    /**
     * get TPPayTicketModel
     */

    private TPPayTicketModel getPaymentTicketModel(TrainPalTicketsModel model) {
        AppMethodBeat.i(77534);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15956, new Class[]{TrainPalTicketsModel.class}, TPPayTicketModel.class);
        if (proxyResult.isSupported) {
            TPPayTicketModel payTicketModel = (TPPayTicketModel) proxyResult.result;
            AppMethodBeat.o(77534);
            return payTicketModel;
        }

        // Field-by-field copy of the ticket; fare source and validity code are copied here too,
        // while getTicketCodeList and getTicketNameString read them straight from the helper's
        // tickets instead of from this result.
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
        payTicketModel.setRailCards(model.getRailCards());
        payTicketModel.setTicketingOptionList(model.getTicketingOptionList());
        payTicketModel.setSeasonType(model.getSeasonType());
        payTicketModel.setAllowWardOnLocationList(model.getAllowWardOnLocationList());
        payTicketModel.setAllowWardOffLocationList(model.getAllowWardOffLocationList());

        AppMethodBeat.o(77534);
        return payTicketModel;
    }


    /**
     * get TPPaymentBusinessModel
     */

    private TPPaymentBusinessModel getPaymentBusinessModel(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77535);

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15957, new Class[]{TPUKPaymentHelperModel.class}, TPPaymentBusinessModel.class);
        if (proxyResult.isSupported) {
            TPPaymentBusinessModel paymentBusinessModel = (TPPaymentBusinessModel) proxyResult.result;
            AppMethodBeat.o(77535);
            return paymentBusinessModel;
        }

        // Starts from GB_SEASON and switches to GB_TRAIN when the helper's business type string
        // differs from GB_SEASON's string ignoring case. A null helper value compares unequal, so
        // it also gives GB_TRAIN; for example, the helper value "gb_season" stays GB_SEASON, while
        // any other string or null becomes GB_TRAIN.
        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        TPBusinessType businessType = TPBusinessType.GB_SEASON;
        if (!businessType.getBusinessType().equalsIgnoreCase(model.getBusinessType())) {
            businessType = TPBusinessType.GB_TRAIN;
        }
        paymentBusinessModel.setBusinessType(businessType);
        // Traffic type, country and the split-ticket flag are fixed values for this converter,
        // whatever the input holds.
        paymentBusinessModel.setTrafficType(TPTrafficType.TRAIN);
        paymentBusinessModel.setCountry(TPCountryCode.GB);
        paymentBusinessModel.setSplitTicket(false);
        AppMethodBeat.o(77535);
        return paymentBusinessModel;
    }


    /**
     * get TPPaymentPriceModel
     */

    private TPPaymentPriceModel getPaymentPriceModel(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77536);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15958, new Class[]{TPUKPaymentHelperModel.class}, TPPaymentPriceModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPriceModel priceModel = (TPPaymentPriceModel) proxyResult.result;
            AppMethodBeat.o(77536);
            return priceModel;
        }

        // Order price and currency come from the create-order response data, every other amount
        // from the booking price model; both the price model and the response data are
        // dereferenced without a check, so neither may be null.
        TrainBookPriceModel priceModel = model.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(model.getCreateOrderResponseModel().getData().getOrderPrice());
        paymentPriceModel.setTicketPrice(priceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(priceModel.getCouponPrice());
        // Optional add-ons fall back to 0 when their model is absent: with no xProduct model the
        // XPrice is 0, otherwise the model's total price is used. The donation, PlusBus and
        // multi-save lines follow the same pattern, so a booking with none of these add-ons
        // carries 0 for each.
        paymentPriceModel.setXPrice(priceModel.getxProductModel() == null ? 0 : priceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(priceModel.getDonationPriceModel() == null ? 0 : priceModel.getDonationPriceModel().getDonateAmount());
        paymentPriceModel.setPlusBusPrice(priceModel.getPlusBusModel() == null ? 0 : priceModel.getPlusBusModel().getTotalPrice());
        paymentPriceModel.setCurrency(model.getCreateOrderResponseModel().getData().getCurrency());
        // These detail and save models are passed on as the getters return them, with no default
        // put in their place.
        paymentPriceModel.setGarvoriaDetailModel(priceModel.getGarvoriaDetailModel());
        paymentPriceModel.setGarvoriaSaveAmount(priceModel.getGarvoriaSaveAmount());
        paymentPriceModel.setInsurancePrice(priceModel.getInsurancePrice());
        paymentPriceModel.setTrainpalCardSaveModel(priceModel.getTrainpalCardSaveModel());
        paymentPriceModel.setSpecialOfferSaveModel(priceModel.getSpecialOfferSaveModel());
        paymentPriceModel.setGarvoriaPlusPrice(priceModel.getGarvoriaPlusPrice());
        paymentPriceModel.setTpcardPrice(priceModel.getTpcardPrice());
        paymentPriceModel.setMultiSaveAmount(priceModel.getMultiSaveAmount() != null ? priceModel.getMultiSaveAmount().getPrice() : 0);
        paymentPriceModel.setPriceDetailList(priceModel.getPriceDetailList());

        AppMethodBeat.o(77536);
        return paymentPriceModel;
    }

    /**
     * get TPPaymentPlaceResponseModel
     */

    private static TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77537);
        // This builder is static, so the proxy call gets a null target and a true isStatic flag,
        // unlike the instance builders.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 15959, new Class[]{TPUKPaymentHelperModel.class}, TPPaymentPlaceResponseModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPlaceResponseModel placeResponseModel = (TPPaymentPlaceResponseModel) proxyResult.result;
            AppMethodBeat.o(77537);
            return placeResponseModel;
        }
        // Copies order state from the create-order response; response, data and response status
        // must all be non-null, since each is dereferenced.
        TrainPalCreateOrderResponseModel responseModel = model.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel dataModel = responseModel.getData();
        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(dataModel.getPayToken());
        placeResponseModel.setPlaceID(dataModel.getPlaceID());
        placeResponseModel.setOrderStatusName(dataModel.getOrderStatusName());
        placeResponseModel.setPayable(dataModel.isPayable());
        placeResponseModel.setCancelable(dataModel.isCancelable());
        placeResponseModel.setPayExpirationDateTime(dataModel.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(dataModel.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(dataModel.getOperator());
        placeResponseModel.setOrderPrice(dataModel.getOrderPrice());
        placeResponseModel.setPolicyInfoList(dataModel.getPolicyInfoList());
        // Only the timestamp comes from the response status; every other field is taken from the
        // response data.
        placeResponseModel.setTimestamp(responseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(dataModel.getRetMessage());
        placeResponseModel.setMonitoredTrain(dataModel.isMonitoredTrain());

        AppMethodBeat.o(77537);
        return placeResponseModel;
    }

    /**
     * get TPPaymentAdditionModel
     */

    private TPPaymentAdditionModel getPaymentAdditionModel(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77538);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15960, new Class[]{TPUKPaymentHelperModel.class}, TPPaymentAdditionModel.class);
        if (proxyResult.isSupported) {
            TPPaymentAdditionModel paymentAdditionModel = (TPPaymentAdditionModel) proxyResult.result;
            AppMethodBeat.o(77538);
            return paymentAdditionModel;
        }

        TPPaymentAdditionModel paymentAdditionModel = new TPPaymentAdditionModel();
        paymentAdditionModel.setEmail(model.getEmail());
        paymentAdditionModel.setSenior(model.getSenior());
        paymentAdditionModel.setAdult(model.getAdult());
        paymentAdditionModel.setChild(model.getChild());
        paymentAdditionModel.setIndexGarvoRiaList(model.getIndexGarvoRiaList());
        // The ticket name string and the ticket code list are derived from the trip shape and the
        // outward fare source by the two methods below.
        paymentAdditionModel.setTicketNameString(getTicketNameString(model));
        paymentAdditionModel.setTicketingOption(model.getTicketingOption());
        paymentAdditionModel.setListID(model.getListID());
        paymentAdditionModel.setTicketCodeList(getTicketCodeList(model));
        // The outbound ticket type is filled with the outward ticket's name, not with its ticket
        // type field.
        paymentAdditionModel.setOutboundTicketType(model.getOutTicket().getTicketName());
        // Valid rail cards are worked out by BusinessUtils from both the outward and the inward
        // ticket of the helper.
        paymentAdditionModel.setValidGarvoRiaList(BusinessUtils.getValidRailcardsList(model.getOutTicket(), model.getInTicket()));

        AppMethodBeat.o(77538);
        return paymentAdditionModel;
    }


    /**
     * Validity codes of the booked tickets; a return fare ("R") carries only the outward code.
     */
    private List<String> getTicketCodeList(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77539);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15961, new Class[]{TPUKPaymentHelperModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<String> ticketCodeList = (List<String>) proxyResult.result;
            AppMethodBeat.o(77539);
            return ticketCodeList;
        }

        // Traced results: a single trip gives [outCode]; a trip with an inward journey and outward
        // fare source "r" or "R" gives [outCode]; such a trip with any other fare source, for
        // example validity codes "A1" and "B2", gives ["A1", "B2"].
        List<String> ticketCodeList = new ArrayList<>();
        TrainPalJourneysModel inwardJourneysModel = model.getInwardJourneyModel();
        String outCode = model.getOutTicket().getValidityCode();
        // The presence of the inward journey, not of the inward ticket, picks the branch.
        if (inwardJourneysModel != null) {
            // The inward code is read whenever an inward journey exists, even on the return-fare
            // branch that does not use it, so the inward ticket has to be non-null in that case.
            String inCode = model.getInTicket().getValidityCode();
            if ("R".equalsIgnoreCase(model.getOutTicket().getFareSrc())) {
                ticketCodeList.add(outCode);
            } else {
                ticketCodeList.add(outCode);
                ticketCodeList.add(inCode);
            }

        } else {
            ticketCodeList.add(outCode);
        }

        AppMethodBeat.o(77539);
        return ticketCodeList;
    }

    /**
     * Ticket name shown for the order; outward and inward names are joined unless it is a return fare ("R").
     */
    private String getTicketNameString(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77540);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15962, new Class[]{TPUKPaymentHelperModel.class}, String.class);
        if (proxyResult.isSupported) {
            String ticketNameString = (String) proxyResult.result;
            AppMethodBeat.o(77540);
            return ticketNameString;
        }

        // Traced results: a single trip gives the outward name alone; with an inward journey and a
        // fare source other than "R", outward "Off-Peak" and inward "Anytime" give "Off-Peak +
        // Anytime".
        String ticketNameStr;
        TrainPalJourneysModel inwardJourneysModel = model.getInwardJourneyModel();
        String outName = model.getOutTicket().getTicketName();
        if (inwardJourneysModel != null) {
            String inName = model.getInTicket().getTicketName();
            // The fare source comparison ignores case and is made on the outward ticket only,
            // matching the same test in getTicketCodeList so names and codes agree.
            if ("R".equalsIgnoreCase(model.getOutTicket().getFareSrc())) {
                ticketNameStr = outName;
            } else {
                ticketNameStr = outName + " + " + inName;
            }

        } else {
            ticketNameStr = outName;
        }
        AppMethodBeat.o(77540);
        return ticketNameStr;
    }


    /**
     * get TPPaymentExchangeModel
     */

    private TPPaymentExchangeModel getPaymentExchangeModel(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77541);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15963, new Class[]{TPUKPaymentHelperModel.class}, TPPaymentExchangeModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExchangeModel paymentExchangeModel = (TPPaymentExchangeModel) proxyResult.result;
            AppMethodBeat.o(77541);
            return paymentExchangeModel;
        }

        // Returns the helper's exchange model as it stands; no new object is built here.
        TPPaymentExchangeModel paymentExchangeModel = model.getPaymentExchangeModel();

        AppMethodBeat.o(77541);
        return paymentExchangeModel;
    }


    /**
     * get TPPaymentExtensionModel
     */

    private TPPaymentExtensionModel getPaymentExtensionModel(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77542);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15964, new Class[]{TPUKPaymentHelperModel.class}, TPPaymentExtensionModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExtensionModel paymentExtensionModel = (TPPaymentExtensionModel) proxyResult.result;
            AppMethodBeat.o(77542);
            return paymentExtensionModel;
        }

        // Returns the helper's extension model as it stands, the same way the exchange model is
        // handled.
        TPPaymentExtensionModel paymentExtensionModel = model.getExtensionModel();
        AppMethodBeat.o(77542);
        return paymentExtensionModel;

    }

    /**
     * get TPPaymentPlusBusModel
     */

    private static TPPaymentPlusBusModel getPaymentPlusBusModel(TPUKPaymentHelperModel model) {
        AppMethodBeat.i(77543);
        // Static like getPaymentPlaceResponseModel, so the proxy call again uses a null target and
        // a true isStatic flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 15965, new Class[]{TPUKPaymentHelperModel.class}, TPPaymentPlusBusModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPlusBusModel paymentPlusBusModel = (TPPaymentPlusBusModel) proxyResult.result;
            AppMethodBeat.o(77543);
            return paymentPlusBusModel;
        }

        // The booking price model must be non-null, as it is dereferenced here; only the PlusBus
        // model inside it may be missing.
        TPPlusBusModel plusBusModel = model.getTrainBookPriceModel().getPlusBusModel();
        TPPaymentPlusBusModel paymentPlusBusModel = new TPPaymentPlusBusModel();

        // Without a PlusBus model the method still returns a new, unfilled TPPaymentPlusBusModel
        // rather than null, so convert() always sets a PlusBus part on the result.
        if (plusBusModel != null) {
            paymentPlusBusModel.setTotalPrice(plusBusModel.getTotalPrice());
            paymentPlusBusModel.setRailCards(plusBusModel.getRailCards());
            paymentPlusBusModel.setOutPlusBusTickets(plusBusModel.getOutPlusBusTickets());
            paymentPlusBusModel.setInPlusBusTickets(plusBusModel.getInPlusBusTickets());
        }

        AppMethodBeat.o(77543);
        return paymentPlusBusModel;
    }


}

/*
 * Turns an EU train booking held in a TPEUPaymentHelperModel into the TPLocalPaymentParamModel
 * returned through IPaymentConverter. convert() is the only public step: it reads the outward
 * journey, the optional inward journey and their ticket lists, then fills the result with one
 * journey model per direction plus a business, price, place-response, addition, extension and
 * exchange model. Each of these comes from a private builder that reads only the helper model
 * given to the constructor, which is the only state the methods share. Every method first lets the
 * Robust patch proxy supply its result, and brackets its body with Matrix trace entry and exit
 * calls on both return paths.
 */
package com.eltatro.pay.payment.helper.eutrain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.payment.model.business.TPTrafficType;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.pay.payment.base.IPaymentConverter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TPEUPaymentConvert implements IPaymentConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and read by every builder, so each convert() call works from the
     * same source and builds a new parameter model. The extension and exchange parts are whatever
     * the helper model's getters return, not newly built objects.
     */
    private final TPEUPaymentHelperModel helperPaymentModel;

    /**
     * No null check is made here, so a null model only fails later, when convert() dereferences
     * it.
     */
    public TPEUPaymentConvert(TPEUPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    @Override
    public TPLocalPaymentParamModel convert() {
        AppMethodBeat.i(77457);
        // This is an instance method, so the proxy receives this with the static flag false. When
        // a patch supplies the result, that result is returned as it is and none of the builders
        // below run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15892, new Class[0], TPLocalPaymentParamModel.class);
        if (proxyResult.isSupported) {
            TPLocalPaymentParamModel patchedResult = (TPLocalPaymentParamModel) proxyResult.result;
            AppMethodBeat.o(77457);
            return patchedResult;
        }

        // The outward journey is required: getPaymentJourneyModel reads its fields without a null
        // check, so a missing outward journey throws a NullPointerException.
        TrainPalJourneysModel outwardJourneyModel = helperPaymentModel.getOutwardJourneyModel();
        TrainPalJourneysModel inwardJourneyModel = helperPaymentModel.getInwardJourneyModel();

        List<TrainPalTicketsModel> outTicketsModelList = helperPaymentModel.getOutTicket();
        List<TrainPalTicketsModel> inTicketsModelList = helperPaymentModel.getInTicket();

        TPLocalPaymentParamModel paymentParamModel = new TPLocalPaymentParamModel();
        paymentParamModel.setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel, outwardJourneyModel, outTicketsModelList));
        // The inward journey is optional; for a one-way trip the result's in-journey is never set
        // and the inward ticket list is not converted.
        if (inwardJourneyModel != null) {
            paymentParamModel.setInJourneyModel(getPaymentJourneyModel(helperPaymentModel, inwardJourneyModel, inTicketsModelList));
        }

        // Each of these six builders reads only the helper model and none depends on another's
        // output, so their order here does not affect the result.
        paymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        paymentParamModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        paymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        paymentParamModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));
        paymentParamModel.setPaymentExtensionModel(getPaymentExtensionModel(helperPaymentModel));
        paymentParamModel.setPaymentExchangeModel(getPaymentExchangeModel(helperPaymentModel));

        // True when either direction is flagged, and each direction is null-checked first. For
        // example, outward false and inward true gives true, and a one-way trip depends on the
        // outward flag alone.
        paymentParamModel.setMultipleTickets((helperPaymentModel.getOutwardJourneyModel() != null && helperPaymentModel.getOutwardJourneyModel().isMultipleTickets()) ||
                (helperPaymentModel.getInwardJourneyModel() != null && helperPaymentModel.getInwardJourneyModel().isMultipleTickets()));

        AppMethodBeat.o(77457);
        return paymentParamModel;
    }

    /**
     * Copies one direction's journey fields and converts that direction's ticket list, so the
     * caller must pair each journey with its own tickets: outward with getOutTicket and inward
     * with getInTicket.
     */
    private TPPaymentJourneyModel getPaymentJourneyModel(TPEUPaymentHelperModel helperPaymentModel, TrainPalJourneysModel journeysModel, List<TrainPalTicketsModel> list) {
        AppMethodBeat.i(77458);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel, journeysModel, list}, this, changeQuickRedirect, false, 15893, new Class[]{TPEUPaymentHelperModel.class, TrainPalJourneysModel.class, List.class}, TPPaymentJourneyModel.class);
        if (proxyResult.isSupported) {
            TPPaymentJourneyModel patchedResult = (TPPaymentJourneyModel) proxyResult.result;
            AppMethodBeat.o(77458);
            return patchedResult;
        }
        TPPaymentJourneyModel paymentJourneyModel = new TPPaymentJourneyModel();
        paymentJourneyModel.setID(journeysModel.getID());
        paymentJourneyModel.setOrigin(journeysModel.getOrigin());
        paymentJourneyModel.setDestination(journeysModel.getDestination());
        paymentJourneyModel.setDepartureDate(journeysModel.getDepartureDate());
        paymentJourneyModel.setDepartureTime(journeysModel.getDepartureTime());
        paymentJourneyModel.setArrivalDate(journeysModel.getArrivalDate());
        paymentJourneyModel.setArrivalTime(journeysModel.getArrivalTime());
        paymentJourneyModel.setDuration(journeysModel.getDuration());
        paymentJourneyModel.setGarvoRiaList(journeysModel.getGarvoRiaList());
        paymentJourneyModel.setOpen(journeysModel.isOpen());
        paymentJourneyModel.setTicketModelList(getPaymentTicketModel(list));
        AppMethodBeat.o(77458);
        return paymentJourneyModel;
    }

    /**
     * Maps each ticket to a new TPPayTicketModel in input order, so the result has the same size
     * and order as the input. An empty list gives an empty list, and a null list throws as soon as
     * the loop starts.
     */
    private List<TPPayTicketModel> getPaymentTicketModel(List<TrainPalTicketsModel> ticketsModelList) {
        AppMethodBeat.i(77459);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ticketsModelList}, this, changeQuickRedirect, false, 15894, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List patchedResult = (List) proxyResult.result;
            AppMethodBeat.o(77459);
            return patchedResult;
        }
        List<TPPayTicketModel> payTicketModelList = new ArrayList<>();
        for (TrainPalTicketsModel ticketsModel : ticketsModelList) {
            TPPayTicketModel payTicketModel = new TPPayTicketModel();
            payTicketModel.setFareID(ticketsModel.getFareID());
            payTicketModel.setTicketType(ticketsModel.getTicketType());
            payTicketModel.setTicketName(ticketsModel.getTicketName());
            payTicketModel.setTicketCount(ticketsModel.getTicketCount());
            payTicketModel.setPreferenceList(ticketsModel.getPreferenceList());
            payTicketModel.setDescription(ticketsModel.getDescription());
            payTicketModel.setPrice(ticketsModel.getPrice());
            payTicketModel.setFareClass(ticketsModel.getFareClass());
            payTicketModel.setFareSrc(ticketsModel.getFareSrc());
            payTicketModel.setValidityCode(ticketsModel.getValidityCode());
            payTicketModel.setValidPeriod(ticketsModel.getValidPeriod());
            payTicketModel.setSupplierCode(ticketsModel.getSupplierCode());
            payTicketModel.setTicketingOptionList(ticketsModel.getTicketingOptionList());
            payTicketModelList.add(payTicketModel);
        }
        AppMethodBeat.o(77459);
        return payTicketModelList;
    }

    /**
     * Returns fixed values and ignores its argument: an EU train business, train traffic, EU
     * country code, and split ticketing always false for this converter.
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77460);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15895, new Class[]{TPEUPaymentHelperModel.class}, TPPaymentBusinessModel.class);
        if (proxyResult.isSupported) {
            TPPaymentBusinessModel patchedResult = (TPPaymentBusinessModel) proxyResult.result;
            AppMethodBeat.o(77460);
            return patchedResult;
        }
        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        paymentBusinessModel.setBusinessType(TPBusinessType.EU_TRAIN);
        paymentBusinessModel.setTrafficType(TPTrafficType.TRAIN);
        paymentBusinessModel.setCountry(TPCountryCode.EU);
        paymentBusinessModel.setSplitTicket(false);
        AppMethodBeat.o(77460);
        return paymentBusinessModel;
    }

    /**
     * The order price and currency come from the create-order response data, while every other
     * amount comes from the booking price model. The helper therefore needs a non-null booking
     * price model, create-order response and response data.
     */
    private TPPaymentPriceModel getPaymentPriceModel(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77461);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15896, new Class[]{TPEUPaymentHelperModel.class}, TPPaymentPriceModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPriceModel patchedResult = (TPPaymentPriceModel) proxyResult.result;
            AppMethodBeat.o(77461);
            return patchedResult;
        }
        TrainBookPriceModel bookPriceModel = helperPaymentModel.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(helperPaymentModel.getCreateOrderResponseModel().getData().getOrderPrice());
        paymentPriceModel.setTicketPrice(bookPriceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(bookPriceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(bookPriceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(bookPriceModel.getCouponPrice());
        // Optional add-ons are null-checked and fall back to 0.0 instead of failing. For example,
        // a donation model with amount 2.5 sets 2.5, while a missing donation model sets 0.0; the
        // same holds for the extra product, the multi-save amount and the euro sale item.
        paymentPriceModel.setXPrice(bookPriceModel.getxProductModel() == null ? 0D : bookPriceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(bookPriceModel.getDonationPriceModel() == null ? 0D : bookPriceModel.getDonationPriceModel().getDonateAmount());
        paymentPriceModel.setCurrency(helperPaymentModel.getCreateOrderResponseModel().getData().getCurrency());
        paymentPriceModel.setSeatPrice(bookPriceModel.getSeatPrice());
        paymentPriceModel.setMultiSaveAmount(bookPriceModel.getMultiSaveAmount() == null ? 0D : bookPriceModel.getMultiSaveAmount().getPrice());
        paymentPriceModel.setEuroTicketSalePrice(bookPriceModel.getEuroTicketSaleItem() == null ? 0D : bookPriceModel.getEuroTicketSaleItem().getPrice());
        paymentPriceModel.setPriceDetailList(bookPriceModel.getPriceDetailList());
        AppMethodBeat.o(77461);
        return paymentPriceModel;
    }

    /**
     * Copies the order placement result from the create-order data, so the pay token, place ID and
     * payability all describe the order that was just created.
     */
    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77462);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15897, new Class[]{TPEUPaymentHelperModel.class}, TPPaymentPlaceResponseModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPlaceResponseModel patchedResult = (TPPaymentPlaceResponseModel) proxyResult.result;
            AppMethodBeat.o(77462);
            return patchedResult;
        }
        TrainPalCreateOrderResponseModel createOrderResponseModel = helperPaymentModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel orderResponseDataModel = createOrderResponseModel.getData();
        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(orderResponseDataModel.getPayToken());
        placeResponseModel.setPlaceID(orderResponseDataModel.getPlaceID());
        placeResponseModel.setOrderStatusName(orderResponseDataModel.getOrderStatusName());
        placeResponseModel.setPayable(orderResponseDataModel.isPayable());
        placeResponseModel.setCancelable(orderResponseDataModel.isCancelable());
        placeResponseModel.setPayExpirationDateTime(orderResponseDataModel.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(orderResponseDataModel.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(orderResponseDataModel.getOperator());
        placeResponseModel.setOrderPrice(orderResponseDataModel.getOrderPrice());
        placeResponseModel.setPolicyInfoList(orderResponseDataModel.getPolicyInfoList());
        // Only the timestamp comes from the response status rather than the data, so the status
        // must also be non-null or this line throws.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(orderResponseDataModel.getRetMessage());
        AppMethodBeat.o(77462);
        return placeResponseModel;
    }

    /**
     * Gathers the contact email and the passenger count for each category from the helper. It then
     * adds a display string of ticket names and the list of ticket codes, both derived from the
     * ticket lists.
     */
    private TPPaymentAdditionModel getPaymentAdditionModel(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77463);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15898, new Class[]{TPEUPaymentHelperModel.class}, TPPaymentAdditionModel.class);
        if (proxyResult.isSupported) {
            TPPaymentAdditionModel patchedResult = (TPPaymentAdditionModel) proxyResult.result;
            AppMethodBeat.o(77463);
            return patchedResult;
        }
        TPPaymentAdditionModel paymentAdditionModel = new TPPaymentAdditionModel();
        paymentAdditionModel.setEmail(helperPaymentModel.getEmail());
        paymentAdditionModel.setSenior(helperPaymentModel.getSenior());
        paymentAdditionModel.setAdult(helperPaymentModel.getAdult());
        paymentAdditionModel.setChild(helperPaymentModel.getChild());
        paymentAdditionModel.setBaby(helperPaymentModel.getBaby());
        paymentAdditionModel.setYouth(helperPaymentModel.getYouth());
        paymentAdditionModel.setTicketNameString(getTicketNameString(helperPaymentModel));
        paymentAdditionModel.setListID(helperPaymentModel.getListID());
        paymentAdditionModel.setTicketCodeList(getTicketCodeList(helperPaymentModel));
        // Needs at least one outward ticket, because get(0) on an empty list throws
        // IndexOutOfBoundsException. Only the first ticket's type is recorded, even when several
        // are booked.
        paymentAdditionModel.setOutboundTicketType(helperPaymentModel.getOutTicket().get(0).getTicketType());
        AppMethodBeat.o(77463);
        return paymentAdditionModel;
    }

    /**
     * Collects the validity code of each outward ticket in list order, one entry per ticket. Every
     * branch below adds the code, so the result depends only on the outward tickets, whether or
     * not an inward journey exists and whatever the fare source is.
     */
    private List<String> getTicketCodeList(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77464);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15899, new Class[]{TPEUPaymentHelperModel.class}, List.class);
        if (proxyResult.isSupported) {
            List patchedResult = (List) proxyResult.result;
            AppMethodBeat.o(77464);
            return patchedResult;
        }
        List<String> ticketCodeList = new ArrayList<>();
        TrainPalJourneysModel inwardJourneyModel = helperPaymentModel.getInwardJourneyModel();

        for (TrainPalTicketsModel ticketsModel : helperPaymentModel.getOutTicket()) {
            String code = ticketsModel.getValidityCode();
            if (inwardJourneyModel != null) {
                if ("R".equalsIgnoreCase(ticketsModel.getFareSrc())) {
                    ticketCodeList.add(code);
                } else {
                    ticketCodeList.add(code);
                }
            } else {
                ticketCodeList.add(code);
            }
        }
        AppMethodBeat.o(77464);
        return ticketCodeList;
    }

    /**
     * Hands back the helper's extension model as its getter returns it, without building a new
     * one.
     */
    private TPPaymentExtensionModel getPaymentExtensionModel(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77466);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15901, new Class[]{TPEUPaymentHelperModel.class}, TPPaymentExtensionModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExtensionModel patchedResult = (TPPaymentExtensionModel) proxyResult.result;
            AppMethodBeat.o(77466);
            return patchedResult;
        }
        TPPaymentExtensionModel extensionModel = helperPaymentModel.getExtensionModel();
        AppMethodBeat.o(77466);
        return extensionModel;
    }

    /**
     * Like the extension builder, this passes the helper's exchange model through as its getter
     * returns it.
     */
    private TPPaymentExchangeModel getPaymentExchangeModel(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77467);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15902, new Class[]{TPEUPaymentHelperModel.class}, TPPaymentExchangeModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExchangeModel patchedResult = (TPPaymentExchangeModel) proxyResult.result;
            AppMethodBeat.o(77467);
            return patchedResult;
        }
        TPPaymentExchangeModel exchangeModel = helperPaymentModel.getPaymentExchangeModel();
        AppMethodBeat.o(77467);
        return exchangeModel;
    }

    /**
     * Joins outward ticket names with " + ", then for a return trip appends " + " and the inward
     * names joined the same way. For example, outward Adult and Child give "Adult + Child"; adding
     * an inward Adult gives "Adult + Child + Adult".
     */
    private String getTicketNameString(TPEUPaymentHelperModel helperPaymentModel) {
        AppMethodBeat.i(77465);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperPaymentModel}, this, changeQuickRedirect, false, 15900, new Class[]{TPEUPaymentHelperModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patchedResult = (String) proxyResult.result;
            AppMethodBeat.o(77465);
            return patchedResult;
        }
        TrainPalJourneysModel inwardJourneyModel = helperPaymentModel.getInwardJourneyModel();
        StringBuilder builder = new StringBuilder();
        for (TrainPalTicketsModel ticketsModel : helperPaymentModel.getOutTicket()) {
            builder.append(ticketsModel.getTicketName());
            // No separator is written after the last outward ticket, so a single ticket gives just
            // its own name.
            if (helperPaymentModel.getOutTicket().indexOf(ticketsModel) < helperPaymentModel.getOutTicket().size() - 1) {
                builder.append(" + ");
            }
        }
        String outTicketString = builder.toString();

        // Inward tickets are read only when an inward journey exists, so getInTicket is never
        // called for a one-way trip.
        if (inwardJourneyModel != null) {
            StringBuilder inBuilder = new StringBuilder();
            for (TrainPalTicketsModel ticketsModel : helperPaymentModel.getInTicket()) {
                inBuilder.append(ticketsModel.getTicketName());
                if (helperPaymentModel.getInTicket().indexOf(ticketsModel) < helperPaymentModel.getInTicket().size() - 1) {
                    inBuilder.append(" + ");
                }
            }
            outTicketString += " + " + inBuilder.toString();
        }
        AppMethodBeat.o(77465);
        return outTicketString;
    }
}

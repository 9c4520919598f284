/*
 * Turns a bus booking helper model into the local payment parameter model used for payment. The
 * helper is held in a final field. convert() reads the outward journey and ticket and, when
 * present, the inward ones. It then fills each section of the result through a private builder
 * that reads the same helper. Whether an inward journey exists decides if the inward journey
 * section is set and how ticket codes and the combined ticket name are built. Each call to
 * convert() creates a new result, and the only state shared between the builders is the helper.
 */
package com.eltatro.pay.payment.helper.ukbus;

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
import com.eltatro.base.model.payment.business.TPPaymentJourneyModel;
import com.eltatro.base.model.payment.business.TPPaymentPlaceResponseModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.payment.model.business.TPTrafficType;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.pay.payment.base.IPaymentConverter;

import java.util.ArrayList;
import java.util.List;

public class TPBUSPaymentConverter implements IPaymentConverter {
    /**
     * Source of every value written into the result; this class only reads it through getters, and
     * the field is never reassigned.
     */
    private final TPBUSPaymentHelperModel helperPaymentModel;

    public TPBUSPaymentConverter(TPBUSPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    @Override
    public TPLocalPaymentParamModel convert() {
        // The outward journey and outward ticket must be non-null, because they are dereferenced
        // unconditionally in getPaymentJourneyModel, getTicketCodeList and getTicketNameString.
        TrainPalJourneysModel outJourneyModel = helperPaymentModel.getOutwardJourneyModel();
        // A null inward journey marks a one-way booking; in that case the inward ticket is fetched
        // here but never dereferenced.
        TrainPalJourneysModel inJourneyModel = helperPaymentModel.getInwardJourneyModel();
        TrainPalTicketsModel outTicketModel = helperPaymentModel.getOutTicket();
        TrainPalTicketsModel inTicketModel = helperPaymentModel.getInTicket();
        TPLocalPaymentParamModel paymentParamModel = new TPLocalPaymentParamModel();
        paymentParamModel
                .setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel, outJourneyModel, outTicketModel));
        // Without this guard a one-way booking would hit a NullPointerException inside
        // getPaymentJourneyModel, so the inward journey section stays unset instead.
        if (inJourneyModel != null) {
            paymentParamModel
                    .setInJourneyModel(getPaymentJourneyModel(helperPaymentModel, inJourneyModel, inTicketModel));
        }
        // The sections below are independent of one another: each builder reads only the helper,
        // so their order does not affect the result.
        paymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        paymentParamModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        paymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        paymentParamModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));
        paymentParamModel.setPaymentExtensionModel(getPaymentExtensionModel(helperPaymentModel));
        return paymentParamModel;
    }

    /**
     * Copies journey fields one to one and attaches the converted ticket; both journeysModel and
     * trainPalTicketsModel must be non-null, and the helper parameter is not read here.
     */
    private TPPaymentJourneyModel getPaymentJourneyModel(TPBUSPaymentHelperModel helperPaymentModel,
                                                         TrainPalJourneysModel journeysModel,
                                                         TrainPalTicketsModel trainPalTicketsModel) {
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
        paymentJourneyModel.setTicketModel(getPaymentTicketModel(trainPalTicketsModel));
        return paymentJourneyModel;
    }

    /**
     * Field-by-field copy of a ticket into the payment ticket model; a null ticket throws a
     * NullPointerException on the first getter.
     */
    private TPPayTicketModel getPaymentTicketModel(TrainPalTicketsModel trainPalTicketsModel) {
        TPPayTicketModel payTicketModel = new TPPayTicketModel();
        payTicketModel.setFareID(trainPalTicketsModel.getFareID());
        payTicketModel.setTicketType(trainPalTicketsModel.getTicketType());
        payTicketModel.setTicketName(trainPalTicketsModel.getTicketName());
        payTicketModel.setTicketCount(trainPalTicketsModel.getTicketCount());
        payTicketModel.setPreferenceList(trainPalTicketsModel.getPreferenceList());
        payTicketModel.setDescription(trainPalTicketsModel.getDescription());
        payTicketModel.setPrice(trainPalTicketsModel.getPrice());
        payTicketModel.setFareClass(trainPalTicketsModel.getFareClass());
        payTicketModel.setFareSrc(trainPalTicketsModel.getFareSrc());
        payTicketModel.setValidityCode(trainPalTicketsModel.getValidityCode());
        payTicketModel.setValidPeriod(trainPalTicketsModel.getValidPeriod());
        payTicketModel.setSupplierCode(trainPalTicketsModel.getSupplierCode());
        payTicketModel.setTicketingOptionList(trainPalTicketsModel.getTicketingOptionList());
        return payTicketModel;
    }

    /**
     * Builds the validity-code list. Traced cases: one-way with outward code A gives [A]; outward
     * and inward with outward fare source "R" or "r" gives [A]; outward and inward with any other
     * fare source gives [A, B], where B is the inward code.
     */
    private List<String> getTicketCodeList(TPBUSPaymentHelperModel helperPaymentModel) {
        List<String> ticketCodeList = new ArrayList<>();
        TrainPalJourneysModel inJourneyModel = helperPaymentModel.getInwardJourneyModel();
        String outTicketCode = helperPaymentModel.getOutTicket().getValidityCode();
        if (inJourneyModel != null) {
            // The inward ticket is dereferenced before the fare-source check, so it must be
            // non-null whenever an inward journey exists, even when its code ends up unused.
            String inTicketCode = helperPaymentModel.getInTicket().getValidityCode();
            // fare source "R" only takes the outward validity code
            if ("R".equalsIgnoreCase(helperPaymentModel.getOutTicket().getFareSrc())) {
                ticketCodeList.add(outTicketCode);
            } else {
                ticketCodeList.add(outTicketCode);
                ticketCodeList.add(inTicketCode);
            }
        } else {
            ticketCodeList.add(outTicketCode);
        }
        return ticketCodeList;
    }

    /**
     * Combines ticket names for display. One-way "Single" stays "Single". With an inward journey,
     * outward "Single" and inward "Off-Peak" become "Single + Off-Peak". When the outward ticket
     * type equals "return" ignoring case, only the outward name is kept.
     */
    private String getTicketNameString(TPBUSPaymentHelperModel helperPaymentModel) {
        TrainPalJourneysModel inJourneyModel = helperPaymentModel.getInwardJourneyModel();
        String ticketNameString = helperPaymentModel.getOutTicket().getTicketName();
        if (inJourneyModel != null) {
            // The inward ticket is read as soon as an inward journey exists, before the ticket
            // type is checked, so it must be non-null in that case.
            String inTicketCodeString = helperPaymentModel.getInTicket().getTicketName();
            if (!"return".equalsIgnoreCase(helperPaymentModel.getOutTicket().getTicketType())) {
                ticketNameString += " + " + inTicketCodeString;
            }
        }
        return ticketNameString;
    }

    /**
     * Sets fixed values (GB_BUS business type, BUS traffic type, GB country, no split ticket) that
     * do not depend on the helper's contents.
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPBUSPaymentHelperModel helperPaymentModel) {
        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        paymentBusinessModel.setBusinessType(TPBusinessType.GB_BUS);
        paymentBusinessModel.setTrafficType(TPTrafficType.BUS);
        paymentBusinessModel.setCountry(TPCountryCode.GB);
        paymentBusinessModel.setSplitTicket(false);
        return paymentBusinessModel;
    }

    /**
     * Order price and currency come from the create-order response data rather than from the price
     * model; the remaining amounts come from the price model, which must be non-null.
     */
    private TPPaymentPriceModel getPaymentPriceModel(TPBUSPaymentHelperModel helperPaymentModel) {
        TrainBookPriceModel priceModel = helperPaymentModel.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(helperPaymentModel.getCreateOrderResponseModel().getData().getOrderPrice());
        paymentPriceModel.setTicketPrice(priceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(priceModel.getCouponPrice());
        // A missing x product model or donation model contributes 0 instead of throwing. For
        // example, a null donation model with an x product total of 3 gives XPrice 3 and
        // DonationAmount 0.
        paymentPriceModel.setXPrice(priceModel.getxProductModel() == null ? 0 : priceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(priceModel.getDonationPriceModel() == null ? 0 : priceModel.getDonationPriceModel().getDonateAmount());
        paymentPriceModel.setCurrency(helperPaymentModel.getCreateOrderResponseModel().getData().getCurrency());
        paymentPriceModel.setPriceDetailList(priceModel.getPriceDetailList());
        return paymentPriceModel;
    }

    /**
     * Copies the placed-order fields from the create-order response data; the response, its data
     * and its response status must all be non-null.
     */
    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPBUSPaymentHelperModel helperPaymentModel) {
        TrainPalCreateOrderResponseModel createOrderResponseModel = helperPaymentModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel dataModel = createOrderResponseModel.getData();
        TPPaymentPlaceResponseModel paymentPlaceResponseModel = new TPPaymentPlaceResponseModel();
        paymentPlaceResponseModel.setPayToken(dataModel.getPayToken());
        paymentPlaceResponseModel.setPlaceID(dataModel.getPlaceID());
        paymentPlaceResponseModel.setOrderStatusName(dataModel.getOrderStatusName());
        paymentPlaceResponseModel.setPayable(dataModel.isPayable());
        paymentPlaceResponseModel.setCancelable(dataModel.isCancelable());
        paymentPlaceResponseModel.setPayExpirationDateTime(dataModel.getPayExpirationDateTime());
        paymentPlaceResponseModel.setTimeLeftToPayExpiration(dataModel.getTimeLeftToPayExpiration());
        paymentPlaceResponseModel.setOperator(dataModel.getOperator());
        paymentPlaceResponseModel.setOrderPrice(dataModel.getOrderPrice());
        paymentPlaceResponseModel.setPolicyInfoList(dataModel.getPolicyInfoList());
        // The timestamp is the only value taken from the response status rather than from the data
        // object.
        paymentPlaceResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        paymentPlaceResponseModel.setRetMessage(dataModel.getRetMessage());
        return paymentPlaceResponseModel;
    }

    /**
     * Collects the buyer email, the per-category passenger counts, the combined ticket name and
     * the list ID, together with the validity-code list built by getTicketCodeList.
     */
    private TPPaymentAdditionModel getPaymentAdditionModel(TPBUSPaymentHelperModel helperPaymentModel) {
        TPPaymentAdditionModel additionModel = new TPPaymentAdditionModel();
        additionModel.setEmail(helperPaymentModel.getEmail());
        additionModel.setSenior(helperPaymentModel.getSenior());
        additionModel.setAdult(helperPaymentModel.getAdult());
        additionModel.setChild(helperPaymentModel.getChild());
        additionModel.setBaby(helperPaymentModel.getBaby());
        additionModel.setYouth(helperPaymentModel.getYouth());
        additionModel.setTicketNameString(getTicketNameString(helperPaymentModel));
        additionModel.setListID(helperPaymentModel.getListID());
        additionModel.setTicketCodeList(getTicketCodeList(helperPaymentModel));
        additionModel.setOutboundTicketType(helperPaymentModel.getOutTicket().getTicketName());
        return additionModel;
    }

    /**
     * Hands back the helper's extension model itself, without building a new object, so any later
     * change to it is seen through both references.
     */
    private TPPaymentExtensionModel getPaymentExtensionModel(TPBUSPaymentHelperModel helperPaymentModel) {
        TPPaymentExtensionModel extensionModel = helperPaymentModel.getExtensionModel();
        return extensionModel;
    }
}

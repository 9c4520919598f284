/*
 * Builds the local payment parameter model for a UK bus booking from a TPBUSPaymentHelperModel.
 * getPaymentParmModel converts the outward journey and, only when an inward journey is present,
 * the inward journey, each with its ticket, then adds a fixed business descriptor, prices in GBP,
 * the order placement result, and extra details such as passenger counts, the email, ticket names
 * and validity codes. Whether the trip is a return is decided in several places solely by
 * getInwardJourneyModel being non-null. Every method first asks ASMUtils for an interface under
 * this class key and its own index, and returns that interface's accessFunc result instead of
 * running its own body when one is found.
 */
package com.eltatro.payment.helper.ukbus;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.payment.model.business.TPPayTicketModel;
import com.eltatro.payment.model.business.TPPaymentAdditionModel;
import com.eltatro.payment.model.business.TPPaymentBusinessModel;
import com.eltatro.payment.model.business.TPPaymentJourneyModel;
import com.eltatro.payment.model.business.TPPaymentPlaceResponseModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.business.TPTrafficType;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

import java.util.ArrayList;
import java.util.List;

public class TPBUSPaymentHelper {


    /**
     * Entry point, dispatch index 1; the outward journey and outward ticket are required, while
     * the inward pair is used only for a return trip.
     */
    public static TPLocalPaymentParamModel getPaymentParmModel(TPBUSPaymentHelperModel paymentHelperModel) {
        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 1).accessFunc(1, new Object[]{paymentHelperModel}, null);
        }

        TrainPalJourneysModel outJourneyModel = paymentHelperModel.getOutwardJourneyModel();
        TrainPalJourneysModel inJourneyModel = paymentHelperModel.getInwardJourneyModel();
        TrainPalTicketsModel outTicketModel = paymentHelperModel.getOutTicket();
        TrainPalTicketsModel inTicketModel = paymentHelperModel.getInTicket();

        TPLocalPaymentParamModel paymentParamModel = new TPLocalPaymentParamModel();
        // The outward journey is converted unconditionally, so a null outward journey or ticket
        // ends in NullPointerException inside the converters.
        paymentParamModel.setOutJourneyModel(getPaymentJourneyModel(paymentHelperModel, outJourneyModel, outTicketModel));
        // A one-way trip leaves the inward journey unset on the result rather than filling it with
        // an empty model.
        if (inJourneyModel != null)
            paymentParamModel.setInJourneyModel(getPaymentJourneyModel(paymentHelperModel, inJourneyModel, inTicketModel));
        paymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(paymentHelperModel));
        paymentParamModel.setPaymentPriceModel(getPaymentPriceModel(paymentHelperModel));
        paymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(paymentHelperModel));
        paymentParamModel.setPaymentAdditionModel(getPaymentAdditionModel(paymentHelperModel));
        return paymentParamModel;
    }

    /**
     * Copies one journey's schedule fields and wraps its ticket, and is used for both directions;
     * the helper model is passed only so the dispatched version receives it.
     */
    private static TPPaymentJourneyModel getPaymentJourneyModel(TPBUSPaymentHelperModel paymentHelperModel, TrainPalJourneysModel journeysModel, TrainPalTicketsModel ticketsModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 2) != null) {
            return (TPPaymentJourneyModel) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 2).accessFunc(2, new Object[]{paymentHelperModel, journeysModel, ticketsModel}, null);
        }

        TPPaymentJourneyModel journeyModel = new TPPaymentJourneyModel();
        journeyModel.setID(journeysModel.getID());
        journeyModel.setOrigin(journeysModel.getOrigin());
        journeyModel.setDestination(journeysModel.getDestination());
        journeyModel.setDepartureDate(journeysModel.getDepartureDate());
        journeyModel.setDepartureTime(journeysModel.getDepartureTime());
        journeyModel.setArrivalDate(journeysModel.getArrivalDate());
        journeyModel.setArrivalTime(journeysModel.getArrivalTime());
        journeyModel.setDuration(journeysModel.getDuration());
        journeyModel.setGarvoRiaList(journeysModel.getGarvoRiaList());
        journeyModel.setOpen(journeysModel.isOpen());
        // The ticket is converted separately so that getPaymentTicketModel can be replaced through
        // its own dispatch index.
        journeyModel.setTicketModel(getPaymentTicketModel(ticketsModel));
        return journeyModel;
    }

    /**
     * Field-by-field copy of a ticket, dispatch index 3; lists such as preferences and ticketing
     * options are passed on as the same references.
     */
    private static TPPayTicketModel getPaymentTicketModel(TrainPalTicketsModel ticketModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 3) != null) {
            return (TPPayTicketModel) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 3).accessFunc(3, new Object[]{ticketModel}, null);
        }

        TPPayTicketModel payTicketModel = new TPPayTicketModel();
        payTicketModel.setFareID(ticketModel.getFareID());
        payTicketModel.setTicketType(ticketModel.getTicketType());
        payTicketModel.setTicketName(ticketModel.getTicketName());
        payTicketModel.setTicketCount(ticketModel.getTicketCount());
        payTicketModel.setPreferenceList(ticketModel.getPreferenceList());
        payTicketModel.setDescription(ticketModel.getDescription());
        payTicketModel.setPrice(ticketModel.getPrice());
        payTicketModel.setFareClass(ticketModel.getFareClass());
        payTicketModel.setFareSrc(ticketModel.getFareSrc());
        payTicketModel.setValidityCode(ticketModel.getValidityCode());
        payTicketModel.setValidPeriod(ticketModel.getValidPeriod());
        payTicketModel.setSupplierCode(ticketModel.getSupplierCode());
        payTicketModel.setTicketingOptionList(ticketModel.getTicketingOptionList());
        return payTicketModel;
    }

    /**
     * The descriptor is fixed for every bus booking: business type GB_BUS, traffic BUS, country
     * GB.
     */
    private static TPPaymentBusinessModel getPaymentBusinessModel(TPBUSPaymentHelperModel paymentHelperModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 4) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 4).accessFunc(4, new Object[]{paymentHelperModel}, null);
        }

        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        paymentBusinessModel.setBusinessType(TPBusinessType.GB_BUS);
        paymentBusinessModel.setTrafficType(TPTrafficType.BUS);
        paymentBusinessModel.setCountry(TPCountryCode.GB);
        // Bus bookings are never marked as split tickets here.
        paymentBusinessModel.setSplitTicket(false);
        return paymentBusinessModel;
    }

    /**
     * Copies prices, dispatch index 5; the booking price model must be non-null because it is
     * dereferenced directly.
     */
    private static TPPaymentPriceModel getPaymentPriceModel(TPBUSPaymentHelperModel paymentHelperModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 5) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 5).accessFunc(5, new Object[]{paymentHelperModel}, null);
        }

        TrainBookPriceModel priceModel = paymentHelperModel.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(priceModel.getOrderPrice());
        paymentPriceModel.setTicketPrice(priceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(priceModel.getCouponPrice());
        // An absent extra product counts as 0, e.g. null gives 0.0 and a total of 4.0 gives 4.0.
        double xPrice = priceModel.getxProductModel() != null ? priceModel.getxProductModel().getTotalPrice() : 0;
        paymentPriceModel.setXPrice(xPrice);
        // The donation works the same way: no donation model means a donation amount of 0.
        double donate = priceModel.getDonationPriceModel() != null ? priceModel.getDonationPriceModel().getDonateAmount() : 0;
        paymentPriceModel.setDonationAmount(donate);
        // The currency is a fixed ISO code for bus bookings, whereas the pal store helper falls
        // back to a symbol.
        paymentPriceModel.setCurrency("GBP");
        return paymentPriceModel;
    }

    /**
     * Copies the create-order result into the place response, dispatch index 6; the response, its
     * data and its response status must all be non-null.
     */
    private static TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPBUSPaymentHelperModel paymentHelperModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 6) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 6).accessFunc(6, new Object[]{paymentHelperModel}, null);
        }

        TrainPalCreateOrderResponseModel responseModel = paymentHelperModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel dataModel = responseModel.getData();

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
        // The timestamp is taken from the response status, not from the data block.
        paymentPlaceResponseModel.setTimestamp(responseModel.getResponseStatus().getTimestamp());
        paymentPlaceResponseModel.setRetMessage(dataModel.getRetMessage());
        return paymentPlaceResponseModel;
    }


    /**
     * Gathers booking details that are not journeys or prices, dispatch index 7; the outward
     * ticket must be present because its name is read directly.
     */
    private static TPPaymentAdditionModel getPaymentAdditionModel(TPBUSPaymentHelperModel paymentHelperModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 7) != null) {
            return (TPPaymentAdditionModel) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 7).accessFunc(7, new Object[]{paymentHelperModel}, null);
        }

        TPPaymentAdditionModel additionModel = new TPPaymentAdditionModel();
        additionModel.setEmail(paymentHelperModel.getEmail());
        additionModel.setSenior(paymentHelperModel.getSenior());
        additionModel.setAdult(paymentHelperModel.getAdult());
        additionModel.setChild(paymentHelperModel.getChild());
        additionModel.setBaby(paymentHelperModel.getBaby());
        additionModel.setYouth(paymentHelperModel.getYouth());
        // The ticket name string is the outward ticket name only, even for a return trip.
        additionModel.setTicketNameString(getTicketNameString(paymentHelperModel));
        additionModel.setListID(paymentHelperModel.getListID());
        additionModel.setTicketCodeList(getTicketCodeList(paymentHelperModel));
        // The outbound ticket type is filled with the ticket name, not with getTicketType.
        additionModel.setOutboundTicketType(paymentHelperModel.getOutTicket().getTicketName());
        return additionModel;
    }

    /**
     * Builds validity codes, dispatch index 8. For a one-way trip with outward code A the result
     * is [A]. For a return trip with inward code B it is [A] when the outward fare source is R in
     * either case, and [A, B] for any other fare source.
     */
    private static List<String> getTicketCodeList(TPBUSPaymentHelperModel paymentHelperModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 8) != null) {
            return (List<String>) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 8).accessFunc(8, new Object[]{paymentHelperModel}, null);
        }

        List<String> codeList = new ArrayList<>();
        TrainPalJourneysModel outJourneyModel = paymentHelperModel.getOutwardJourneyModel();
        TrainPalJourneysModel inJourneyModel = paymentHelperModel.getInwardJourneyModel();
        String outCode = paymentHelperModel.getOutTicket().getValidityCode();
        if (inJourneyModel != null) {
            // The inward ticket is read only when an inward journey exists, so a return trip needs
            // a non-null inward ticket.
            String inCode = paymentHelperModel.getInTicket().getValidityCode();
            // a return fare ("R") carries a single validity code for both directions
            if ("R".equalsIgnoreCase(paymentHelperModel.getOutTicket().getFareSrc())) {
                codeList.add(outCode);
            } else {
                codeList.add(outCode);
                codeList.add(inCode);
            }
        } else {
            codeList.add(outCode);
        }
        return codeList;
    }

    /**
     * Returns the text used as the ticket name string, dispatch index 9.
     */
    private static String getTicketNameString(TPBUSPaymentHelperModel paymentHelperModel) {

        if (ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 9) != null) {
            return (String) ASMUtils.getInterface("1d78955755e9e2df97d42b9a8f83a60e", 9).accessFunc(9, new Object[]{paymentHelperModel}, null);
        }

        TrainPalJourneysModel outJourneyModel = paymentHelperModel.getOutwardJourneyModel();
        TrainPalJourneysModel inJourneyModel = paymentHelperModel.getInwardJourneyModel();
        String outTicictName = paymentHelperModel.getOutTicket().getTicketName();
        if (inJourneyModel != null) {
            String inTicketName = paymentHelperModel.getInTicket().getTicketName();
        }
        // Only the outward name is returned, so both one-way and return trips produce the outward
        // ticket name, and a return trip still needs a non-null inward ticket because its name is
        // read.
        return outTicictName;
    }
}

/*
 * Assembles a TPLocalPaymentParamModel for a standard, non-split UK train booking from a
 * TPUKPaymentHelperModel. The public entry point builds the outbound journey with its ticket, and
 * the inbound journey with its ticket when an inward journey exists. It then adds business flags,
 * prices, the place-order response, extra booking data and the exchange model, setting each on the
 * param model. The builders only read the input, so their order has no effect on the result. Each
 * method first asks ASMUtils.getInterface for a handler under this class's key and its own index
 * from 1 to 10; when one exists, it returns that handler's accessFunc result for the same
 * arguments instead of running its body.
 */
package com.eltatro.payment.helper.uktrain;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.payment.model.business.TPPayTicketModel;
import com.eltatro.payment.model.business.TPPaymentAdditionModel;
import com.eltatro.payment.model.business.TPPaymentBusinessModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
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
import com.eltatro.train.utils.BusinessUtils;

import java.util.ArrayList;
import java.util.List;

public class TPUKPaymentHelper {

    /**
     * The outward journey, outward ticket, booking price model, create-order response with its
     * data and response status must all be non-null. When an inward journey is present, the inward
     * ticket must also be non-null, because the journey, ticket-code and ticket-name builders read
     * it.
     */
    public static TPLocalPaymentParamModel getPaymentParmModel(TPUKPaymentHelperModel model){
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 1).accessFunc(1, new Object[]{model}, null);
        }
        TrainPalJourneysModel trainPalOutJourneysModel = model.getOutwardJourneyModel();
        TrainPalJourneysModel trainPalInJourneysModel = model.getInwardJourneyModel();
        TrainPalTicketsModel trainPalOutTicketModel = model.getOutTicket();
        TrainPalTicketsModel trainPalInTicketModel = model.getInTicket();
        TPLocalPaymentParamModel paymentParamModel = new TPLocalPaymentParamModel();

        //Outbound Journey
        TPPaymentJourneyModel outJourneyModel = getPaymentJourneyModel(model,trainPalOutJourneysModel,trainPalOutTicketModel);
        paymentParamModel.setOutJourneyModel(outJourneyModel);

        //Inbound Journey
        if (trainPalInJourneysModel != null) {
            TPPaymentJourneyModel inJourneyModel = getPaymentJourneyModel(model,trainPalInJourneysModel,trainPalInTicketModel);
            paymentParamModel.setInJourneyModel(inJourneyModel);
        }

        //businessModel
        TPPaymentBusinessModel paymentBusinessModel = getPaymentBusinessModel(model);
        paymentParamModel.setPaymentBusinessModel(paymentBusinessModel);

        //paymentPriceModel
        TPPaymentPriceModel paymentPriceModel = getPaymentPriceModel(model);
        paymentParamModel.setPaymentPriceModel(paymentPriceModel);

        //paymentPlaceResponseModel
        TPPaymentPlaceResponseModel placeResponseModel = getPaymentPlaceResponseModel(model);
        paymentParamModel.setPlaceResponseModel(placeResponseModel);

        //paymentAdditionModel
        TPPaymentAdditionModel additionModel = getPaymentAdditionModel(model);
        paymentParamModel.setPaymentAdditionModel(additionModel);

        //paymentExchangeModel
        TPPaymentExchangeModel exchangeModel = getPaymentExchangeModel(model);
        paymentParamModel.setPaymentExchangeModel(exchangeModel);

        return paymentParamModel;
    }

    /**
     * Copies the shared journey fields and attaches a payment ticket built from the ticket passed
     * alongside, so the caller must pair the outward ticket with the outward journey and the
     * inward ticket with the inward journey.
     */
    private static TPPaymentJourneyModel getPaymentJourneyModel (TPUKPaymentHelperModel model, TrainPalJourneysModel journeysModel, TrainPalTicketsModel ticketsModel) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 2) != null) {
            return (TPPaymentJourneyModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 2).accessFunc(2, new Object[]{model, journeysModel, ticketsModel}, null);
        }
        TPPaymentJourneyModel paymentJourneyModel;

        paymentJourneyModel = new TPPaymentJourneyModel();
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
        paymentJourneyModel.setTicketModel(getPaymentTicketModel(ticketsModel));
        return paymentJourneyModel;
    }

    /**
     * Copies the fare details one field at a time, including railcards and ticketing options, into
     * a new payment ticket; the ticket passed in must be non-null.
     */
    private static TPPayTicketModel getPaymentTicketModel (TrainPalTicketsModel ticketModel) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 3) != null) {
            return (TPPayTicketModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 3).accessFunc(3, new Object[]{ticketModel}, null);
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
        payTicketModel.setRailCards(ticketModel.getRailCards());
        payTicketModel.setTicketingOptionList(ticketModel.getTicketingOptionList());
        return payTicketModel;
    }

    /**
     * Returns the same flags on every local call: a GB train business with splitTicket set to
     * false. The input model is used only when it is handed on to a handler.
     */
    private static TPPaymentBusinessModel getPaymentBusinessModel(TPUKPaymentHelperModel model) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 4) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 4).accessFunc(4, new Object[]{model}, null);
        }
        TPPaymentBusinessModel businessModel = new TPPaymentBusinessModel();
        businessModel.setBusinessType(TPBusinessType.GB_TRAIN);
        businessModel.setTrafficType(TPTrafficType.TRAIN);
        businessModel.setCountry(TPCountryCode.GB);
        businessModel.setSplitTicket(false);
        return businessModel;
    }

    /**
     * Maps the booking price breakdown without the tip or split-specific amounts; the currency is
     * always "GBP".
     */
    private static TPPaymentPriceModel getPaymentPriceModel (TPUKPaymentHelperModel model) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 5) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 5).accessFunc(5, new Object[]{model}, null);
        }
        TrainBookPriceModel trainBookPriceModel = model.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(trainBookPriceModel.getOrderPrice());
        paymentPriceModel.setTicketPrice(trainBookPriceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // The X-product and donation amounts fall back to 0.0 when their sub-model is missing;
        // otherwise the X-product total price and the donate amount are used.
        paymentPriceModel.setXPrice(trainBookPriceModel.getxProductModel() == null ? 0.0 : trainBookPriceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(trainBookPriceModel.getDonationPriceModel() == null ? 0.0 : trainBookPriceModel.getDonationPriceModel().getDonateAmount());
        paymentPriceModel.setCurrency("GBP");
        return paymentPriceModel;
    }

    /**
     * Copies the order fields from the create-order response data, taking the place ID from the
     * plain place ID of the data.
     */
    private static TPPaymentPlaceResponseModel getPaymentPlaceResponseModel (TPUKPaymentHelperModel model) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 6) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 6).accessFunc(6, new Object[]{model}, null);
        }
        TrainPalCreateOrderResponseModel createOrderResponseModel = model.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel dataModel = createOrderResponseModel.getData();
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
        // The timestamp is read directly from the response status, so that status must be non-null
        // for this method to return.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(dataModel.getRetMessage());
        return placeResponseModel;
    }

    /**
     * The ticket name and the ticket code list come from helper methods that combine the outbound
     * and inbound tickets; the outbound ticket type is the outward ticket's name.
     */
    private static TPPaymentAdditionModel getPaymentAdditionModel (TPUKPaymentHelperModel model) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 7) != null) {
            return (TPPaymentAdditionModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 7).accessFunc(7, new Object[]{model}, null);
        }
        TPPaymentAdditionModel additionModel = new TPPaymentAdditionModel();
        additionModel.setEmail(model.getEmail());
        additionModel.setSenior(model.getSenior());
        additionModel.setAdult(model.getAdult());
        additionModel.setChild(model.getChild());
        additionModel.setIndexGarvoRiaList(model.getIndexGarvoRiaList());
        additionModel.setTicketNameString(getTicketNameString(model));
        additionModel.setTicketingOption(model.getTicketingOption());

        additionModel.setListID(model.getListID());
        additionModel.setTicketCodeList(getTicketCodeList(model));
        additionModel.setOutboundTicketType(model.getOutTicket().getTicketName());
        // The valid garvoRia list is derived by BusinessUtils from both tickets rather than taken
        // from the input. The inward ticket is passed as the model returns it, including when
        // there is no inward journey.
        additionModel.setValidGarvoRiaList(BusinessUtils.getValidRailcardsList(model.getOutTicket(),model.getInTicket()));
        return additionModel;
    }

    /**
     * Builds the list of validity codes the booking covers: one code for a one-way trip or a
     * return fare, and two codes for an outbound and inbound pair of singles.
     */
    private  static List<String> getTicketCodeList(TPUKPaymentHelperModel model) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 8) != null) {
            return (List<String>) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 8).accessFunc(8, new Object[]{model}, null);
        }
        List<String> ticketCodeList = new ArrayList<>();
        model.getOutwardJourneyModel();
        TrainPalJourneysModel trainPalInJourneysModel = model.getInwardJourneyModel();
        String outValidityCode = model.getOutTicket().getValidityCode();
        // With an inward journey, the inward validity code is read before the fare check, so the
        // inward ticket must exist even for return fares. If the outward fare source is "R" in any
        // case, for example out "AB" and in "CD", the result is ["AB"]; any other fare source
        // gives ["AB", "CD"].
        if (trainPalInJourneysModel != null) {
            String inValidityCode = model.getInTicket().getValidityCode();
            if ("R".equalsIgnoreCase(model.getOutTicket().getFareSrc())) {//Return
                ticketCodeList.add(outValidityCode);
            } else {//Single
                ticketCodeList.add(outValidityCode);
                ticketCodeList.add(inValidityCode);
            }
        } else {
            ticketCodeList.add(outValidityCode);
        }

        return ticketCodeList;
    }

    /**
     * Joins the ticket names with " + " only for two singles. Out name "A", in name "B" and fare
     * source "S" give "A + B". Fare source "R" in any case, or no inward journey, gives just "A".
     * The inward name is read before the fare check, so an inward journey requires an inward
     * ticket.
     */
    private static String getTicketNameString(TPUKPaymentHelperModel model) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 9) != null) {
            return (String) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 9).accessFunc(9, new Object[]{model}, null);
        }
        model.getOutwardJourneyModel();
        TrainPalJourneysModel trainPalInJourneysModel = model.getInwardJourneyModel();
        String outName = model.getOutTicket().getTicketName();
        if (trainPalInJourneysModel != null) {
            String inName = model.getInTicket().getTicketName();
            if (!"R".equalsIgnoreCase(model.getOutTicket().getFareSrc())) {//Single
                outName = outName + " + " + inName;
            }
        }
        return outName;
    }

    /**
     * Returns the input's exchange model as it is, including null, unless a handler supplies one.
     */
    private static TPPaymentExchangeModel getPaymentExchangeModel(TPUKPaymentHelperModel model) {
        if (ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 10) != null) {
            return (TPPaymentExchangeModel) ASMUtils.getInterface("6be57b6a1faa04c782b032d00121eec3", 10).accessFunc(10, new Object[]{model}, null);
        }
        return model.getPaymentExchangeModel();
    }
}

/*
 * Converts a TPEUPaymentHelperModel describing an EU train booking into the
 * TPLocalPaymentParamModel used by the payment flow. getPaymentParmModel is the entry point. It
 * fills the journey, business, price, place-response and addition sections by calling the private
 * builders, which copy fields from the helper's journeys, tickets, price model and create-order
 * response. Every method first calls ASMUtils.getInterface with the shared key and its own index
 * (1 to 9). When that returns non-null, the method returns the cast result of accessFunc with its
 * own arguments and skips its body. The outbound journey and ticket are required; the inward pair
 * is optional.
 */
package com.eltatro.payment.helper.eutrain;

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

/**
 * Holds only static builders and keeps no state between calls, so nothing depends on call order
 * beyond the nesting inside getPaymentParmModel.
 */
public class TPEUPaymentHelper {

    public static TPLocalPaymentParamModel getPaymentParmModel(TPEUPaymentHelperModel helperModel) {
        // Index 1 is this method's slot. A non-null lookup replaces the whole body below,
        // including every nested builder call, so none of the sections are built locally in that
        // case.
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 1).accessFunc(1, new Object[]{helperModel}, null);
        }
        // On the local path the outward journey and out ticket are always converted, so
        // getOutwardJourneyModel and getOutTicket must be non-null or getPaymentJourneyModel
        // throws a NullPointerException.
        TrainPalJourneysModel srcJourney = helperModel.getOutwardJourneyModel();
        TrainPalJourneysModel desJourney = helperModel.getInwardJourneyModel();
        TrainPalTicketsModel srcTicket = helperModel.getOutTicket();
        TrainPalTicketsModel desTicket = helperModel.getInTicket();
        TPLocalPaymentParamModel paymentParmModel = new TPLocalPaymentParamModel();
        paymentParmModel.setOutJourneyModel(getPaymentJourneyModel(helperModel, srcJourney, srcTicket));
        // The inward section is set only for a return trip. When getInwardJourneyModel is null,
        // getInTicket is never read, so a leftover inward ticket has no effect.
        if (null != desJourney) {
            paymentParmModel.setInJourneyModel(getPaymentJourneyModel(helperModel, desJourney, desTicket));
        }
        // Both the price and place-response builders read getCreateOrderResponseModel().getData(),
        // so the create-order response and its data must be non-null before this point.
        paymentParmModel.setPaymentBusinessModel(getPaymentBusinessModel(helperModel));
        paymentParmModel.setPaymentPriceModel(getPaymentPriceModel(helperModel));
        paymentParmModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperModel));
        paymentParmModel.setPaymentAdditionModel(getPaymentAdditionModel(helperModel));
        return paymentParmModel;
    }

    /**
     * Both journeysModel and ticketsModel must be non-null. Lists such as the garvoria list are
     * passed through as returned, not rebuilt.
     */
    private static TPPaymentJourneyModel getPaymentJourneyModel(TPEUPaymentHelperModel helperModel, TrainPalJourneysModel journeysModel, TrainPalTicketsModel ticketsModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 2) != null) {
            return (TPPaymentJourneyModel) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 2).accessFunc(2, new Object[]{helperModel, journeysModel, ticketsModel}, null);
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
        // The ticket is converted by getPaymentTicketModel, which reads ticketsModel without a
        // null check.
        paymentJourneyModel.setTicketModel(getPaymentTicketModel(ticketsModel));
        return paymentJourneyModel;
    }

    /**
     * Copies the ticket field by field. The preference and ticketing-option lists are assigned
     * exactly as the getters return them.
     */
    private static TPPayTicketModel getPaymentTicketModel(TrainPalTicketsModel trainPalTicketsModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 3) != null) {
            return (TPPayTicketModel) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 3).accessFunc(3, new Object[]{trainPalTicketsModel}, null);
        }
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
     * The local body ignores helperModel and always yields the same section: EU_TRAIN business,
     * TRAIN traffic, EU country, not a split ticket. helperModel is still passed so the index-4
     * lookup receives it.
     */
    private static TPPaymentBusinessModel getPaymentBusinessModel(TPEUPaymentHelperModel helperModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 4) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 4).accessFunc(4, new Object[]{helperModel}, null);
        }
        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        paymentBusinessModel.setBusinessType(TPBusinessType.EU_TRAIN);
        paymentBusinessModel.setTrafficType(TPTrafficType.TRAIN);
        paymentBusinessModel.setCountry(TPCountryCode.EU);
        paymentBusinessModel.setSplitTicket(false);
        return paymentBusinessModel;
    }

    /**
     * The two optional sub-models default to 0 when absent. For example, with no xProductModel and
     * a donation model whose amount is 2, XPrice becomes 0 and DonationAmount becomes 2. The price
     * model itself must be non-null.
     */
    private static TPPaymentPriceModel getPaymentPriceModel(TPEUPaymentHelperModel helperModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 5) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 5).accessFunc(5, new Object[]{helperModel}, null);
        }
        TrainBookPriceModel priceModel = helperModel.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(priceModel.getOrderPrice());
        paymentPriceModel.setTicketPrice(priceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(priceModel.getCouponPrice());
        paymentPriceModel.setXPrice(priceModel.getxProductModel() == null ? 0 : priceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(priceModel.getDonationPriceModel() != null ? priceModel.getDonationPriceModel().getDonateAmount() : 0);
        // Currency is taken from the create-order response data rather than from the price model,
        // so the amounts above and this currency come from two different sources.
        paymentPriceModel.setCurrency(helperModel.getCreateOrderResponseModel().getData().getCurrency());
        return paymentPriceModel;
    }

    /**
     * Copies the order state returned by the create-order call. Every field except the timestamp
     * comes from getData; the timestamp comes from getResponseStatus, so both must be non-null.
     */
    private static TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPEUPaymentHelperModel helperModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 6) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 6).accessFunc(6, new Object[]{helperModel}, null);
        }
        TrainPalCreateOrderResponseModel placeResponseModel = helperModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel dataModel = placeResponseModel.getData();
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
        paymentPlaceResponseModel.setTimestamp(placeResponseModel.getResponseStatus().getTimestamp());
        paymentPlaceResponseModel.setRetMessage(dataModel.getRetMessage());
        return paymentPlaceResponseModel;
    }

    /**
     * Passenger counts are copied per category. The combined ticket name and the code list are
     * derived by the two helpers below, which both read the in ticket whenever an inward journey
     * exists.
     */
    private static TPPaymentAdditionModel getPaymentAdditionModel(TPEUPaymentHelperModel helperModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 7) != null) {
            return (TPPaymentAdditionModel) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 7).accessFunc(7, new Object[]{helperModel}, null);
        }
        TPPaymentAdditionModel paymentAdditionModel = new TPPaymentAdditionModel();
        paymentAdditionModel.setEmail(helperModel.getEmail());
        paymentAdditionModel.setSenior(helperModel.getSenior());
        paymentAdditionModel.setAdult(helperModel.getAdult());
        paymentAdditionModel.setChild(helperModel.getChild());
        paymentAdditionModel.setBaby(helperModel.getBaby());
        paymentAdditionModel.setYouth(helperModel.getYouth());
        paymentAdditionModel.setTicketNameString(getTicketNameString(helperModel));
        paymentAdditionModel.setListID(helperModel.getListID());
        paymentAdditionModel.setTicketCodeList(getTicketCodeList(helperModel));
        // OutboundTicketType is filled with the outbound ticket's name, not with its getTicketType
        // value.
        paymentAdditionModel.setOutboundTicketType(helperModel.getOutTicket().getTicketName());
        return paymentAdditionModel;
    }

    /**
     * On every local path the result is a new list holding exactly one entry, the outbound
     * ticket's validity code. One-way trips, return trips with fare source "R" (compared ignoring
     * case) and other return trips all add that same value.
     */
    private static List<String> getTicketCodeList(TPEUPaymentHelperModel helperModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 8) != null) {
            return (List<String>) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 8).accessFunc(8, new Object[]{helperModel}, null);
        }
        List<String> ticketCodeList = new ArrayList<>();
        helperModel.getOutwardJourneyModel();
        TrainPalJourneysModel desJourney = helperModel.getInwardJourneyModel();
        String chooseOutTicketValiditCode = helperModel.getOutTicket().getValidityCode();
        // For a return trip getInTicket is dereferenced, so it must be non-null even though the
        // value read is not used.
        if (null != desJourney) {
            helperModel.getInTicket().getValidityCode();
            if ("R".equalsIgnoreCase(helperModel.getOutTicket().getFareSrc())) {
                ticketCodeList.add(chooseOutTicketValiditCode);
            } else {
                ticketCodeList.add(chooseOutTicketValiditCode);
            }
        } else {
            ticketCodeList.add(chooseOutTicketValiditCode);
        }
        return ticketCodeList;
    }

    /**
     * Joins the ticket names with " + " for a return trip; for example, "Standard" out and
     * "Flexible" in give "Standard + Flexible". A one-way trip returns the outbound name as it is,
     * which may be null.
     */
    private static String getTicketNameString(TPEUPaymentHelperModel helperModel) {
        if (ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 9) != null) {
            return (String) ASMUtils.getInterface("2e757a46dbbcfa45160fa1e63ff57d35", 9).accessFunc(9, new Object[]{helperModel}, null);
        }
        String ticketString = "";
        helperModel.getOutwardJourneyModel();
        TrainPalJourneysModel desJourney = helperModel.getInwardJourneyModel();
        String chooseOutTicketValiditName = helperModel.getOutTicket().getTicketName();
        if (null != desJourney) {
            String chooseInTicketValiditName = helperModel.getInTicket().getTicketName();
            // String concatenation turns a null name into the text "null", so a return trip never
            // yields a null result here.
            ticketString = chooseOutTicketValiditName + " + " + chooseInTicketValiditName;
        } else {
            ticketString = chooseOutTicketValiditName;
        }
        return ticketString;
    }
}

/*
 * Assembles a TPLocalPaymentParamModel for a split-ticket UK train booking from a
 * TPUKSplitPaymentHelperModel. The public entry point calls one private builder per section:
 * outbound journey, optional inbound journey, business flags, prices, place-order response and
 * extra booking data. It stores each result on the param model. The builders only read the input
 * and share no state, so the order of calls does not change the output. Every method first asks
 * ASMUtils.getInterface for a handler under this class's key and its own index; when one is
 * returned, it forwards its arguments to accessFunc and returns that result instead of running the
 * local body.
 */
package com.eltatro.payment.helper.uksplit;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.payment.model.business.TPPaymentAdditionModel;
import com.eltatro.payment.model.business.TPPaymentBusinessModel;
import com.eltatro.payment.model.business.TPPaymentJourneyModel;
import com.eltatro.payment.model.business.TPPaymentPlaceResponseModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.business.TPTrafficType;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

public class TPUKSplitPaymentHelper {

    /**
     * The outward journey, the booking price model, the create-order response with its data, and
     * the model itself must be non-null, because the builders dereference them without checks;
     * only the inward journey may be null.
     */
    public static TPLocalPaymentParamModel getPaymentParmModel(TPUKSplitPaymentHelperModel model){
        // Index 1 identifies this method to the handler; each method in this class uses its own
        // index from 1 to 7, and the argument array follows the parameter order.
        if (ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 1).accessFunc(1, new Object[]{model}, null);
        }
        TrainPalJourneysModel trainPalOutJourneysModel = model.getOutwardJourneyModel();
        TrainPalJourneysModel trainPalInJourneysModel = model.getInwardJourneyModel();
        TPLocalPaymentParamModel paymentParamModel = new TPLocalPaymentParamModel();

        //Outbound Journey
        TPPaymentJourneyModel outJourneyModel = getPaymentJourneyModel(model,trainPalOutJourneysModel);
        paymentParamModel.setOutJourneyModel(outJourneyModel);

        //Inbound Journey
        if (trainPalInJourneysModel != null) {
            TPPaymentJourneyModel inJourneyModel = getPaymentJourneyModel(model,trainPalInJourneysModel);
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

        return paymentParamModel;
    }

    /**
     * Copies the shared journey fields one by one into a new payment journey; it serves both
     * directions, so the outbound and inbound results differ only by the journey passed in. No
     * ticket model is attached in this flow.
     */
    private static TPPaymentJourneyModel getPaymentJourneyModel (TPUKSplitPaymentHelperModel model, TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 2) != null) {
            return (TPPaymentJourneyModel) ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 2).accessFunc(2, new Object[]{model, journeysModel}, null);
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
        return paymentJourneyModel;
    }

    /**
     * Returns the same flags on every local call: a GB train business with splitTicket set to
     * true. The input model is read only when it is handed on to a handler.
     */
    private static TPPaymentBusinessModel getPaymentBusinessModel(TPUKSplitPaymentHelperModel model) {
        if (ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 3) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 3).accessFunc(3, new Object[]{model}, null);
        }
        TPPaymentBusinessModel businessModel = new TPPaymentBusinessModel();
        businessModel.setBusinessType(TPBusinessType.GB_TRAIN);
        businessModel.setTrafficType(TPTrafficType.TRAIN);
        businessModel.setCountry(TPCountryCode.GB);
        businessModel.setSplitTicket(true);
        return businessModel;
    }

    /**
     * Maps the booking's price breakdown onto the payment price model; the booking price model
     * must be non-null, and the currency is always "GBP" whatever the input holds.
     */
    private static TPPaymentPriceModel getPaymentPriceModel (TPUKSplitPaymentHelperModel model) {
        if (ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 4) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 4).accessFunc(4, new Object[]{model}, null);
        }
        TrainBookPriceModel trainBookPriceModel = model.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(trainBookPriceModel.getOrderPrice());
        paymentPriceModel.setTicketPrice(trainBookPriceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // Optional add-ons fall back to 0.0 when absent: with no xProductModel the X price is 0.0,
        // otherwise its total price is used. The donation amount on the next line follows the same
        // rule.
        paymentPriceModel.setXPrice(trainBookPriceModel.getxProductModel() == null ? 0.0 : trainBookPriceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(trainBookPriceModel.getDonationPriceModel() == null ? 0.0 : trainBookPriceModel.getDonationPriceModel().getDonateAmount());
        paymentPriceModel.setTipAmount(trainBookPriceModel.getTipAmount());
        // Tip, split-ticket service fee and split save amount are split-specific values copied
        // straight from the booking price model.
        paymentPriceModel.setSplitTicketServiceFee(trainBookPriceModel.getSplitTicketServiceFee());
        paymentPriceModel.setCurrency("GBP");
        paymentPriceModel.setSplitSaveAmount(trainBookPriceModel.getSplitSaveAmount());
        return paymentPriceModel;
    }

    /**
     * Copies the order fields from the data section of the split create-order response; both the
     * response and its data must be non-null.
     */
    private static TPPaymentPlaceResponseModel getPaymentPlaceResponseModel (TPUKSplitPaymentHelperModel model) {
        if (ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 5) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 5).accessFunc(5, new Object[]{model}, null);
        }
        TrainPalSplitCreateOrderResponseModel createOrderResponseModel = model.getCreateOrderResponseModel();
        TrainPalSplitCreateOrderResponseDataModel dataModel = createOrderResponseModel.getData();
        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(dataModel.getPayToken());
        // The place ID is taken from the split-specific place ID of the response data.
        placeResponseModel.setPlaceID(dataModel.getSplitPlaceID());
        placeResponseModel.setOrderStatusName(dataModel.getOrderStatusName());
        placeResponseModel.setPayable(dataModel.isPayable());
        placeResponseModel.setCancelable(dataModel.isCancelable());
        placeResponseModel.setPayExpirationDateTime(dataModel.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(dataModel.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(dataModel.getOperator());
        placeResponseModel.setOrderPrice(dataModel.getOrderPrice());
        placeResponseModel.setPolicyInfoList(dataModel.getPolicyInfoList());
        // A missing response status yields an empty timestamp rather than a NullPointerException,
        // so only the response and its data are required.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus() != null ? createOrderResponseModel.getResponseStatus().getTimestamp() : "");
        placeResponseModel.setRetMessage(dataModel.getRetMessage());
        return placeResponseModel;
    }

    /**
     * Collects the passenger counts, email, ticketing option and list, solution and valid garvoRia
     * identifiers straight from the input model. The ticket name goes through getTicketNameString,
     * so a handler can override that one value on its own.
     */
    private static TPPaymentAdditionModel getPaymentAdditionModel (TPUKSplitPaymentHelperModel model) {
        if (ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 6) != null) {
            return (TPPaymentAdditionModel) ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 6).accessFunc(6, new Object[]{model}, null);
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
        additionModel.setSolutionID(model.getSolutionID());
        additionModel.setValidGarvoRiaList(model.getValidGarvoRiaList());
        return additionModel;
    }

    /**
     * Returns the split ticket name string already held by the input, unchanged; no joining of
     * outbound and inbound names happens in the local path.
     */
    private static String getTicketNameString(TPUKSplitPaymentHelperModel model) {
        if (ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 7) != null) {
            return (String) ASMUtils.getInterface("9a6db7e3b0d0304945dea79410e89f7a", 7).accessFunc(7, new Object[]{model}, null);
        }
        return model.getSplitTicketNameString();
    }

}

/*
 * Turns a TPUKSplitPaymentHelperModel into the TPLocalPaymentParamModel used for payment, filling
 * its journey, business, price, order-placement and addition sub-models. convert is the entry
 * point: it reads the helper held since construction, hands it to one private builder per
 * sub-model and sets each result on a new param model, so every call yields fresh objects. Every
 * method first asks ASMUtils for a handler keyed by a fixed class identifier string and its own
 * index, from 1 for convert to 7 for getTicketNameString; when one exists, its accessFunc result
 * is returned and the local body is skipped. Without a handler, the outward journey, the price
 * model, the create-order response and its data must all be non-null, or a NullPointerException is
 * thrown.
 */
package com.eltatro.payment.helper.uksplit;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.base.IPaymentConverter;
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

/**
 * Holds no state besides the helper, so one instance can be converted repeatedly, and each convert
 * reflects the helper's values at the time of the call.
 */
public class TPUKSplitPaymentConverter implements IPaymentConverter {

    /**
     * Source of every value the builders copy; convert passes this same object to each builder as
     * an argument.
     */
    private TPUKSplitPaymentHelperModel helperPaymentModel;

     /**
      * There is no null check here; a null helper only fails when convert calls its first getter.
      */
     public TPUKSplitPaymentConverter(TPUKSplitPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    @Override
    public TPLocalPaymentParamModel convert() {
        // If a handler is registered under index 1, its accessFunc gets index 1, an empty argument
        // array and this, and its result replaces the whole conversion; getInterface is looked up
        // again for the call itself.
        if (ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 1)
                    .accessFunc(1, new Object[0], this);
        }

        TrainPalJourneysModel outwardJourneyModel = helperPaymentModel.getOutwardJourneyModel();
        TrainPalJourneysModel inwardJourneyModel = helperPaymentModel.getInwardJourneyModel();

        TPLocalPaymentParamModel paramModel = new TPLocalPaymentParamModel();
        // The outward journey is mandatory: a null one throws inside getPaymentJourneyModel when
        // its ID is read.
        paramModel.setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel, outwardJourneyModel));
        // A null inward journey means a one-way booking, and the param model's in-journey is then
        // simply not set.
        if (inwardJourneyModel != null)
            paramModel.setInJourneyModel(getPaymentJourneyModel(helperPaymentModel, inwardJourneyModel));
        paramModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        paramModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        paramModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        paramModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));
        return paramModel;
    }

    /**
     * Copies one leg's journey fields one to one; it is used for both the outward and the inward
     * leg, so both payment journeys have the same shape.
     */
    private TPPaymentJourneyModel getPaymentJourneyModel(TPUKSplitPaymentHelperModel helperPaymentModel, TrainPalJourneysModel trainJourneyModel) {
        if (ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 2) != null) {
            // The handler gets both the helper and the journey, in that order, as its argument
            // array.
            return (TPPaymentJourneyModel) ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 2)
                    .accessFunc(2, new Object[]{
                            helperPaymentModel,
                            trainJourneyModel
                    }, this);
        }

        TPPaymentJourneyModel model = new TPPaymentJourneyModel();
        model.setID(trainJourneyModel.getID());
        model.setOrigin(trainJourneyModel.getOrigin());
        model.setDestination(trainJourneyModel.getDestination());
        model.setDepartureDate(trainJourneyModel.getDepartureDate());
        model.setDepartureTime(trainJourneyModel.getDepartureTime());
        model.setArrivalDate(trainJourneyModel.getArrivalDate());
        model.setArrivalTime(trainJourneyModel.getArrivalTime());
        model.setDuration(trainJourneyModel.getDuration());
        model.setGarvoRiaList(trainJourneyModel.getGarvoRiaList());
        model.setOpen(trainJourneyModel.isOpen());
        return model;
    }

    private TPPaymentBusinessModel getPaymentBusinessModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 3) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 3)
                    .accessFunc(3, new Object[]{
                            helperPaymentModel
                    }, this);
        }
        TPPaymentBusinessModel model = new TPPaymentBusinessModel();
        // The classification is fixed rather than read from the helper: every order built here is
        // labelled GB train business, train traffic, country GB and split ticket.
        model.setBusinessType(TPBusinessType.GB_TRAIN);
        model.setTrafficType(TPTrafficType.TRAIN);
        model.setCountry(TPCountryCode.GB);
        model.setSplitTicket(true);
        return model;
    }

    private TPPaymentPriceModel getPaymentPriceModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 4) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 4)
                    .accessFunc(4, new Object[]{
                            helperPaymentModel
                    }, this);
        }
        // This must be set on the helper before convert, because it is dereferenced at once with
        // no null check.
        TrainBookPriceModel trainBookPriceModel = helperPaymentModel.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(trainBookPriceModel.getOrderPrice());
        paymentPriceModel.setTicketPrice(trainBookPriceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // Optional sub-models fall back to 0: with no x product model, XPrice is 0, and with a
        // donation model whose donate amount is 5, DonationAmount becomes 5.
        paymentPriceModel.setXPrice(trainBookPriceModel.getxProductModel() == null ? 0 : trainBookPriceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(trainBookPriceModel.getDonationPriceModel() != null ? trainBookPriceModel.getDonationPriceModel().getDonateAmount() : 0);
        paymentPriceModel.setTipAmount(trainBookPriceModel.getTipAmount());
        paymentPriceModel.setSplitTicketServiceFee(trainBookPriceModel.getSplitTicketServiceFee());
        // The currency is fixed to GBP, and the amounts above are copied without any conversion.
        paymentPriceModel.setCurrency("GBP");
        paymentPriceModel.setSplitSaveAmount(trainBookPriceModel.getSplitSaveAmount());
        return paymentPriceModel;
    }

    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 5) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 5)
                    .accessFunc(5, new Object[]{
                            helperPaymentModel
                    }, this);
        }

        // Both the response and its data are dereferenced without a guard; only the response
        // status is checked for null below.
        TrainPalSplitCreateOrderResponseModel response = helperPaymentModel.getCreateOrderResponseModel();
        TrainPalSplitCreateOrderResponseDataModel data = response.getData();
        TPPaymentPlaceResponseModel order = new TPPaymentPlaceResponseModel();
        order.setPayToken(data.getPayToken());
        // The place ID comes from the split-specific SplitPlaceID of the response data.
        order.setPlaceID(data.getSplitPlaceID());
        order.setOrderStatusName(data.getOrderStatusName());
        order.setPayable(data.isPayable());
        order.setCancelable(data.isCancelable());
        order.setPayExpirationDateTime(data.getPayExpirationDateTime());
        order.setTimeLeftToPayExpiration(data.getTimeLeftToPayExpiration());
        order.setOperator(data.getOperator());
        order.setOrderPrice(data.getOrderPrice());
        order.setPolicyInfoList(data.getPolicyInfoList());
        // A missing response status gives an empty timestamp rather than null.
        order.setTimestamp(response.getResponseStatus() != null ? response.getResponseStatus().getTimestamp() : "");
        order.setRetMessage(data.getRetMessage());
        return order;
    }

    private TPPaymentAdditionModel getPaymentAdditionModel(TPUKSplitPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 6) != null) {
            return (TPPaymentAdditionModel) ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 6)
                    .accessFunc(6, new Object[]{
                            helperPaymentModel
                    }, this);
        }
        // Copies the contact email, the passenger counts and the selection lists and IDs from the
        // helper unchanged.
        TPPaymentAdditionModel model = new TPPaymentAdditionModel();
        model.setEmail(helperPaymentModel.getEmail());
        model.setSenior(helperPaymentModel.getSenior());
        model.setAdult(helperPaymentModel.getAdult());
        model.setChild(helperPaymentModel.getChild());
        model.setIndexGarvoRiaList(helperPaymentModel.getIndexGarvoRiaList());
        // The ticket name goes through getTicketNameString, so a handler at index 7 can replace
        // just this value without replacing the whole addition model.
        model.setTicketNameString(getTicketNameString(helperPaymentModel));
        model.setTicketingOption(helperPaymentModel.getTicketingOption());
        model.setListID(helperPaymentModel.getListID());
        model.setSolutionID(helperPaymentModel.getSolutionID());
        model.setValidGarvoRiaList(helperPaymentModel.getValidGarvoRiaList());
        return model;
    }

    /**
     * Returns the helper's split ticket name string as it is, null included, unless a handler
     * under index 7 supplies the string instead.
     */
    private String getTicketNameString(TPUKSplitPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 7) != null) {
            return (String) ASMUtils.getInterface("055d6fdd82528d26ab8bf1371c95d971", 7)
                    .accessFunc(7, new Object[]{
                            helperPaymentModel
                    }, this);
        }
        return helperPaymentModel.getSplitTicketNameString();
    }
}

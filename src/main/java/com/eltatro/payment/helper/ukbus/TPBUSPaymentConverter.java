/*
 * Turns a bus booking's helper model into the payment parameter model used by the payment step.
 * convert() reads from the single helper model held since construction: the outward journey and
 * ticket, the optional inward pair, the price, the create-order response and the passenger
 * details. It builds one sub-model per area through private builder methods, and each builder
 * returns a new object. Every method first asks ASMUtils.getInterface for an entry under the same
 * key string and its own index from 1 to 9; when one exists, the call and its arguments go to that
 * entry's accessFunc and the local body is skipped. The helper model must be filled before
 * convert() runs, because most builders read its parts without null checks.
 */
package com.eltatro.payment.helper.ukbus;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.base.IPaymentConverter;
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
 * Implements the payment converter contract by reading from one helper model and writing a new
 * parameter model on each convert() call; the class keeps no other state.
 */
public class TPBUSPaymentConverter implements IPaymentConverter {

    /**
     * Every copied value comes from this model, and it is read again on each call, so changes made
     * to it between calls show up in the next result.
     */
    private TPBUSPaymentHelperModel helperPaymentModel;

    public TPBUSPaymentConverter(TPBUSPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    @Override
    public TPLocalPaymentParamModel convert() {
        // When getInterface returns an entry for index 1, that entry's accessFunc result is cast
        // and returned and none of the building below runs; each method repeats this check with
        // its own index.
        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // A new parameter model is created on every call, so results from earlier calls are
        // neither shared nor changed.
        TPLocalPaymentParamModel paymentParamModel = new TPLocalPaymentParamModel();


        TrainPalJourneysModel outwardJourneyModel = helperPaymentModel.getOutwardJourneyModel();
        TrainPalJourneysModel inwardJourneyModel = helperPaymentModel.getInwardJourneyModel();
        // These are the tickets chosen for each direction; the outward one must be set, because
        // the journey and ticket builders read it without a null check.
        TrainPalTicketsModel outTicket = helperPaymentModel.getOutTicket();
        TrainPalTicketsModel inTicket = helperPaymentModel.getInTicket();

        ////////////////////////////////////////////////////
        //          判断是去程产品还是去返产品            //
        ///////////////////////////////////////////////////

        paymentParamModel.setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel, outwardJourneyModel, outTicket));
        // A null inward journey marks a one-way booking and leaves the inward journey of the
        // result unset; when it is present, the inward ticket must be set too.
        if (inwardJourneyModel != null) {
            paymentParamModel.setInJourneyModel(getPaymentJourneyModel(helperPaymentModel, inwardJourneyModel, inTicket));
        }

        // Each of the remaining builders reads the helper model on its own and does not depend on
        // the journeys built above.
        paymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));

        paymentParamModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));

        paymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));

        paymentParamModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));

        return paymentParamModel;
    }

    private TPPaymentJourneyModel getPaymentJourneyModel(
            TPBUSPaymentHelperModel helperPaymentModel,
            TrainPalJourneysModel journeyModel,
            TrainPalTicketsModel ticketModel) {

        // The arguments are packed in parameter order (helper model, journey, then ticket) for the
        // dispatched entry.
        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 2) != null) {
            return (TPPaymentJourneyModel) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 2)
                    .accessFunc(2, new Object[]{helperPaymentModel, journeyModel, ticketModel}, this);
        }
        TPPaymentJourneyModel paymentJourneyModel = new TPPaymentJourneyModel();

        // The journey must be non-null; a missing outward journey throws a NullPointerException
        // here.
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
        // The ticket is converted by its own builder and nested in the journey, so a null ticket
        // throws inside that builder.
        paymentJourneyModel.setTicketModel(getPaymentTicketModel(ticketModel));

        return paymentJourneyModel;
    }

    private TPPayTicketModel getPaymentTicketModel(TrainPalTicketsModel model) {
        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 3) != null) {
            return (TPPayTicketModel) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 3)
                    .accessFunc(3, new Object[]{model}, this);
        }
        TPPayTicketModel payTicketModel = new TPPayTicketModel();

        // Copies each field straight from the source ticket, and no defaults are applied here.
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

        return payTicketModel;
    }

    private TPPaymentBusinessModel getPaymentBusinessModel(TPBUSPaymentHelperModel model) {
        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 4) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 4)
                    .accessFunc(4, new Object[]{model}, this);
        }

        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();

        // These values are fixed for this converter (business GB_BUS, traffic BUS, country GB,
        // split ticket false) whatever the helper model holds.
        paymentBusinessModel.setBusinessType(TPBusinessType.GB_BUS);
        paymentBusinessModel.setTrafficType(TPTrafficType.BUS);
        paymentBusinessModel.setCountry(TPCountryCode.GB);
        paymentBusinessModel.setSplitTicket(false);

        return paymentBusinessModel;
    }

    private TPPaymentPriceModel getPaymentPriceModel(TPBUSPaymentHelperModel model) {

        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 5) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 5)
                    .accessFunc(5, new Object[]{model}, this);
        }
        // The price model must be set on the helper, because every amount below is read from it
        // without a null check.
        TrainBookPriceModel trainBookPriceModel = model.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();

        paymentPriceModel.setOrderPrice(trainBookPriceModel.getOrderPrice());

        paymentPriceModel.setTicketPrice(trainBookPriceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // The add-on price falls back to 0 when there is no x product model; for example, a
        // booking without one gets an X price of 0 while its order price is still copied
        // unchanged.
        paymentPriceModel.setXPrice(trainBookPriceModel.getxProductModel() == null ? 0 : trainBookPriceModel.getxProductModel().getTotalPrice());
        // The donation amount follows the same rule: 0 when no donation model is attached,
        // otherwise the donated amount.
        paymentPriceModel.setDonationAmount(trainBookPriceModel.getDonationPriceModel() != null ? trainBookPriceModel.getDonationPriceModel().getDonateAmount() : 0);


        // The currency is always set to GBP here and is not read from the price model.
        paymentPriceModel.setCurrency("GBP");

        return paymentPriceModel;
    }

    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPBUSPaymentHelperModel model) {

        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 6) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 6)
                    .accessFunc(6, new Object[]{model}, this);
        }
        TrainPalCreateOrderResponseModel createOrderResponseModel = model.getCreateOrderResponseModel();
        // The create-order response and its data must both be present, since the fields below are
        // read from them without checks.
        TrainPalCreateOrderResponseDataModel data = createOrderResponseModel.getData();
        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();

        placeResponseModel.setPayToken(data.getPayToken());
        placeResponseModel.setPlaceID(data.getPlaceID());
        placeResponseModel.setOrderStatusName(data.getOrderStatusName());
        placeResponseModel.setPayable(data.isPayable());
        placeResponseModel.setCancelable(data.isCancelable());
        placeResponseModel.setPayExpirationDateTime(data.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(data.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(data.getOperator());
        placeResponseModel.setOrderPrice(data.getOrderPrice());
        placeResponseModel.setPolicyInfoList(data.getPolicyInfoList());
        // The timestamp comes from the response status, not from the data block, so the response
        // status must also be non-null.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(data.getRetMessage());

        return placeResponseModel;
    }

    private TPPaymentAdditionModel getPaymentAdditionModel(TPBUSPaymentHelperModel model) {

        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 7) != null) {
            return (TPPaymentAdditionModel) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 7)
                    .accessFunc(7, new Object[]{model}, this);
        }
        TPPaymentAdditionModel additionModel = new TPPaymentAdditionModel();

        additionModel.setEmail(model.getEmail());
        additionModel.setSenior(model.getSenior());
        additionModel.setAdult(model.getAdult());
        additionModel.setChild(model.getChild());
        additionModel.setBaby(model.getBaby());
        additionModel.setYouth(model.getYouth());
        // The ticket name string and the outbound ticket type below both come from the outward
        // ticket's name, so they hold the same value.
        additionModel.setTicketNameString(getTicketNameString(model));
        additionModel.setListID(model.getListID());
        additionModel.setTicketCodeList(getTicketCodeList(model));
        // The outward ticket must be non-null here, as it must be in the journey builder.
        additionModel.setOutboundTicketType(model.getOutTicket().getTicketName());

        return additionModel;
    }

    private List<String> getTicketCodeList(TPBUSPaymentHelperModel model) {

        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 8) != null) {
            return (List) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 8)
                    .accessFunc(8, new Object[]{model}, this);
        }
        // Builds the validity codes. A one-way trip gives one code, and so does a return trip
        // whose outward fare source is R in any case. Any other return trip gives two codes,
        // outward then inward.
        List<String> list = new ArrayList<>();

        TrainPalJourneysModel inwardJourneyModel = model.getInwardJourneyModel();
        String validityCode = model.getOutTicket().getValidityCode();

        if (inwardJourneyModel != null) {
            // The inward ticket's code is read before the fare source is checked, so an inward
            // journey with no inward ticket throws here even when only one code would be added.
            String validityCode1 = model.getInTicket().getValidityCode();

            // Example: outward code A with fare source r and inward code B gives [A]. The same
            // trip with fare source S, or with a null fare source, gives [A, B], because
            // equalsIgnoreCase returns false for a null argument.
            if ("R".equalsIgnoreCase(model.getOutTicket().getFareSrc())) {
                list.add(validityCode);
            } else {
                list.add(validityCode);
                list.add(validityCode1);
            }
        } else {
            list.add(validityCode);
        }
        return list;
    }

    private String getTicketNameString(TPBUSPaymentHelperModel model) {

        if (ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 9) != null) {
            return (String) ASMUtils.getInterface("2a86fee6dfa34ea4694f513c8f0f0670", 9)
                    .accessFunc(9, new Object[]{model}, this);
        }
        model.getInwardJourneyModel();
        // Only the outward ticket's name is returned, including for return trips, and the inward
        // ticket is not read.
        String outTicketName = model.getOutTicket().getTicketName();

        return outTicketName;
    }
}

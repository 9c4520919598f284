/*
 * Builds the payment parameter model for a European train order from a TPEUPaymentHelperModel
 * given at construction. convert() is the entry point. It maps the outward journey and ticket, and
 * maps the inward pair only when an inward journey is set. It then adds fixed business flags, the
 * price breakdown, the create-order response details and passenger extras, each built by its own
 * private method. Every method first asks ASMUtils.getInterface for a handler keyed by this
 * class's string and the method's index. When one exists, the handler's accessFunc result is
 * returned and the local mapping is skipped.
 */
package com.eltatro.payment.helper.eutrain;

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
 * One converter instance serves one helper model. The class only calls the model's getters and
 * never its setters.
 */
public class TPEUPaymentConvert implements IPaymentConverter {

    /**
     * Set only in the constructor. convert() passes it on as an argument to each private builder,
     * which uses that parameter rather than this field.
     */
    private TPEUPaymentHelperModel helperPaymentModel;

    /**
     * No null check is made here. Unless a handler exists for index 1, a null model fails later,
     * at the first getter call in convert().
     */
    public TPEUPaymentConvert(TPEUPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    @Override
    public TPLocalPaymentParamModel convert() {
        // A handler at index 1 gets no arguments besides this instance, and its cast result
        // becomes the whole return value.
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 1).accessFunc(1, new Object[0], this);
        }

        // The outward journey and ticket are required. The inward journey and ticket may be null
        // for a one-way order.
        TrainPalJourneysModel outJourneyModel = helperPaymentModel.getOutwardJourneyModel();
        TrainPalJourneysModel inJourneyModel = helperPaymentModel.getInwardJourneyModel();

        TrainPalTicketsModel outTickets = helperPaymentModel.getOutTicket();
        TrainPalTicketsModel inTicket = helperPaymentModel.getInTicket();

        TPLocalPaymentParamModel paramModel = new TPLocalPaymentParamModel();

        // The outward leg is mapped with no null check, so a null outward journey or ticket throws
        // inside the builders unless handlers 2 and 3 exist.
        paramModel.setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel, outJourneyModel, outTickets));

        // Only the inward journey is tested. When it is set, the inward ticket must be set too,
        // because the ticket builder and the ticket-name join read it without a check.
        if (null != inJourneyModel) {
            paramModel.setInJourneyModel(getPaymentJourneyModel(helperPaymentModel, inJourneyModel, inTicket));
        }

        // These four builders read only the helper model and not paramModel, so their order does
        // not change the result.
        paramModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        paramModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        paramModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        paramModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));

        return paramModel;
    }

    /**
     * Copies the route, the dates, times and duration, the list and the open flag field by field,
     * then nests the mapped ticket, so each result pairs one journey with one ticket. Handler
     * index 2 receives all three arguments.
     */
    private TPPaymentJourneyModel getPaymentJourneyModel(TPEUPaymentHelperModel helperPaymentModel, TrainPalJourneysModel trainPalJourneysModel
    , TrainPalTicketsModel trainPalTicketsModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 2) != null) {
            return (TPPaymentJourneyModel) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 2).accessFunc(2, new Object[]{helperPaymentModel, trainPalJourneysModel, trainPalTicketsModel}, this);
        }

        TPPaymentJourneyModel paymentJourneyModel= new TPPaymentJourneyModel();

        paymentJourneyModel.setID                  (trainPalJourneysModel.getID());
        paymentJourneyModel.setOrigin              (trainPalJourneysModel.getOrigin());
        paymentJourneyModel.setDestination         (trainPalJourneysModel.getDestination());
        paymentJourneyModel.setDepartureDate       (trainPalJourneysModel.getDepartureDate());
        paymentJourneyModel.setDepartureTime       (trainPalJourneysModel.getDepartureTime());
        paymentJourneyModel.setArrivalDate         (trainPalJourneysModel.getArrivalDate());
        paymentJourneyModel.setArrivalTime         (trainPalJourneysModel.getArrivalTime());
        paymentJourneyModel.setDuration            (trainPalJourneysModel.getDuration());
        paymentJourneyModel.setGarvoRiaList        (trainPalJourneysModel.getGarvoRiaList());
        paymentJourneyModel.setOpen                (trainPalJourneysModel.isOpen());

        paymentJourneyModel.setTicketModel         (getPaymentTicketModel(trainPalTicketsModel));


        return paymentJourneyModel;

    }

    /**
     * A field-for-field copy of the ticket. The validity code and fare source copied here are the
     * same values that getTicketCodeList reads straight from the helper.
     */
    private TPPayTicketModel getPaymentTicketModel(TrainPalTicketsModel trainPalTicketsModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 3) != null) {
            return (TPPayTicketModel) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 3).accessFunc(3, new Object[]{trainPalTicketsModel}, this);
        }

        TPPayTicketModel paymentTicketModel= new TPPayTicketModel();

        paymentTicketModel.setFareID               (trainPalTicketsModel.getFareID());
        paymentTicketModel.setTicketType           (trainPalTicketsModel.getTicketType());
        paymentTicketModel.setTicketName           (trainPalTicketsModel.getTicketName());
        paymentTicketModel.setTicketCount          (trainPalTicketsModel.getTicketCount());
        paymentTicketModel.setPreferenceList       (trainPalTicketsModel.getPreferenceList());
        paymentTicketModel.setDescription          (trainPalTicketsModel.getDescription());
        paymentTicketModel.setPrice                (trainPalTicketsModel.getPrice());
        paymentTicketModel.setFareClass            (trainPalTicketsModel.getFareClass());
        paymentTicketModel.setFareSrc              (trainPalTicketsModel.getFareSrc());
        paymentTicketModel.setValidityCode         (trainPalTicketsModel.getValidityCode());
        paymentTicketModel.setValidPeriod          (trainPalTicketsModel.getValidPeriod());
        paymentTicketModel.setSupplierCode         (trainPalTicketsModel.getSupplierCode());
        paymentTicketModel.setTicketingOptionList  (trainPalTicketsModel.getTicketingOptionList());

        return paymentTicketModel;
    }

    /**
     * Returns the same constants for any input: EU train business, train traffic, EU country and
     * split ticket off. The helper is used only as the argument passed to a handler at index 4.
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPEUPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 4) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 4).accessFunc(4, new Object[]{helperPaymentModel}, this);
        }

        TPPaymentBusinessModel businessModel = new TPPaymentBusinessModel();
        businessModel.setBusinessType(TPBusinessType.EU_TRAIN);
        businessModel.setTrafficType(TPTrafficType.TRAIN);
        businessModel.setCountry(TPCountryCode.EU);
        businessModel.setSplitTicket(false);
        return businessModel;
    }

    /**
     * The booked price model must be non-null, because its amounts are read without a check.
     */
    private TPPaymentPriceModel getPaymentPriceModel(TPEUPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 5) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 5).accessFunc(5, new Object[]{helperPaymentModel}, this);
        }

        TrainBookPriceModel bookPriceModel = helperPaymentModel.getTrainBookPriceModel();

        TPPaymentPriceModel priceModel    = new TPPaymentPriceModel();

        priceModel.setOrderPrice(bookPriceModel.getOrderPrice());
        priceModel.setTicketPrice(bookPriceModel.getTicketPrice());
        priceModel.setServiceFeePrice(bookPriceModel.getServiceFee());
        priceModel.setBookingFeePrice(bookPriceModel.getBookingPrice());
        priceModel.setCouponPrice(bookPriceModel.getCouponPrice());
        // The null checks guard only the optional sub-models. A missing optional-product model
        // gives XPrice 0, and a present one gives its total price. Donation works the same way.
        priceModel.setXPrice(null == bookPriceModel.getxProductModel() ? 0 : bookPriceModel.getxProductModel().getTotalPrice());
        priceModel.setDonationAmount(null == bookPriceModel.getDonationPriceModel() ? 0 : bookPriceModel.getDonationPriceModel().getDonateAmount());

        // Currency comes from the create-order response rather than the price model, so the
        // response and its data must both be present.
        priceModel.setCurrency(helperPaymentModel.getCreateOrderResponseModel().getData().getCurrency());


        return priceModel;
    }

    /**
     * Copies the pay token, place ID, status, payability, cancelability, expiry, operator, order
     * price, policies and message from the response data.
     */
    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPEUPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 6) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 6).accessFunc(6, new Object[]{helperPaymentModel}, this);
        }

        TrainPalCreateOrderResponseModel createOrderResponseModel = helperPaymentModel.getCreateOrderResponseModel();

        TrainPalCreateOrderResponseDataModel data = createOrderResponseModel.getData();

        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();

        placeResponseModel.setPayToken                     (data.getPayToken());
        placeResponseModel.setPlaceID                      (data.getPlaceID());
        placeResponseModel.setOrderStatusName              (data.getOrderStatusName());
        placeResponseModel.setPayable                      (data.isPayable());
        placeResponseModel.setCancelable                   (data.isCancelable());
        placeResponseModel.setPayExpirationDateTime        (data.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration      (data.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator                     (data.getOperator());
        placeResponseModel.setOrderPrice                   (data.getOrderPrice());
        placeResponseModel.setPolicyInfoList               (data.getPolicyInfoList());
        // The timestamp is the only value taken from the response status instead of the data, so
        // the status must be non-null too.
        placeResponseModel.setTimestamp                    (createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage                   (data.getRetMessage());

        return placeResponseModel;
    }

    /**
     * Copies the email, the five passenger counts and the list ID directly, then adds two values
     * derived from the outward and the optional inward tickets.
     */
    private TPPaymentAdditionModel getPaymentAdditionModel(TPEUPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 7) != null) {
            return (TPPaymentAdditionModel) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 7).accessFunc(7, new Object[]{helperPaymentModel}, this);
        }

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
        // The outbound ticket type is filled with the outward ticket's name, not its ticket type
        // field.
        additionModel.setOutboundTicketType(helperPaymentModel.getOutTicket().getTicketName());

        return additionModel;

    }

    /**
     * A handler result at index 8 is cast unchecked to List<String>. Examples: a one-way order
     * gives [outCode]. A return order whose outward fare source is "r" or "R" gives [outCode]. Any
     * other return order gives [outCode, inCode].
     */
    private List<String> getTicketCodeList(TPEUPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 8) != null) {
            return (List<String>) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 8).accessFunc(8, new Object[]{helperPaymentModel}, this);

        }
        List<String> ticketCodeList = new ArrayList<>();

        String validityCode;

        TrainPalJourneysModel inJourneyModel = helperPaymentModel.getInwardJourneyModel();

        // The outward ticket's validity code is always used. A return trip whose outward fare
        // source is not a return fare also adds the inward ticket's code; otherwise the list has
        // exactly one entry. An entry is null when its ticket has no code.
        validityCode = helperPaymentModel.getOutTicket().getValidityCode();


        if (null != inJourneyModel) {
            // equalsIgnoreCase is called on the literal, so a null outward fare source counts as
            // not "R" instead of throwing.
            if ("R".equalsIgnoreCase(helperPaymentModel.getOutTicket().getFareSrc())) {
                ticketCodeList.add(validityCode);
            } else {
                ticketCodeList.add(validityCode);
                // This is the only branch here that reads the inward ticket.
                ticketCodeList.add(helperPaymentModel.getInTicket().getValidityCode());
            }
        } else {
            ticketCodeList.add(validityCode);
        }

        return ticketCodeList;
    }

    /**
     * Joins the ticket names with " + ". For example, "Standard" outward and "Flexi" inward give
     * "Standard + Flexi". A one-way order returns the outward name alone.
     */
    private String getTicketNameString(TPEUPaymentHelperModel helperPaymentModel) {
        if (ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 9) != null) {
            return (String) ASMUtils.getInterface("722ba9498cb35053c00a36624c6514be", 9).accessFunc(9, new Object[]{helperPaymentModel}, this);

        }

        TrainPalJourneysModel inJourneyModel = helperPaymentModel.getInwardJourneyModel();

        String ticketNameString = helperPaymentModel.getOutTicket().getTicketName();

        if (null != inJourneyModel) {
            // Java string concatenation turns a null name into the text "null" inside the joined
            // result.
            ticketNameString = ticketNameString + " + " + helperPaymentModel.getInTicket().getTicketName();
        }

        return ticketNameString;
    }
}

/*
 * Builds one TPLocalPaymentParamModel for a GB train order from the TPUKPaymentHelperModel given
 * at construction. convert() takes the outward journey and ticket, and the inward pair when there
 * is one, from the helper and maps them into payment journey and ticket models. It then fills the
 * business, price, place-response, addition and exchange parts through separate private builders.
 * Each method first asks ASMUtils for an interface under one shared key and its own index from 1
 * to 10; when one is returned, the method passes its arguments to accessFunc with that index and
 * returns the result instead of running its body. When a return trip's outward fare source is R,
 * the ticket code list and the joined ticket name both leave out the inward ticket.
 */
package com.eltatro.payment.helper.uktrain;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.base.IPaymentConverter;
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

/**
 * Holds no state except the helper model, and convert() builds new wrapper objects on each call,
 * so the same converter can be asked to convert more than once.
 */
public class TPUKPaymentConverter implements IPaymentConverter {
    /**
     * Every value convert() reads comes from this model. It is not checked for null, so in the
     * default path a null helper fails on the first getter call.
     */
    private TPUKPaymentHelperModel helperPaymentModel;
    public TPUKPaymentConverter(TPUKPaymentHelperModel helperPaymentModel){
        this.helperPaymentModel = helperPaymentModel;
    }
    /**
     * Dispatch index 1. When this interface exists, the whole conversion, with every builder
     * below, is replaced by its result.
     */
    @Override
    public TPLocalPaymentParamModel convert() {
        //热修复补丁分发
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 1) != null){
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 1).accessFunc(1, new Object[0], this);
        }
        //去程
        TrainPalJourneysModel outwardJourneyModel = helperPaymentModel.getOutwardJourneyModel();
        //返程
        TrainPalJourneysModel inwardJourneyModel = helperPaymentModel.getInwardJourneyModel();
        //去程票型
        TrainPalTicketsModel outTicketModel = helperPaymentModel.getOutTicket();
        //返程票型
        TrainPalTicketsModel inTicketModel = helperPaymentModel.getInTicket();

        // The outward journey is always mapped, so outwardJourneyModel and outTicketModel must be
        // non-null. The inward journey is mapped only when it exists, so a single trip leaves the
        // in-journey unset on the result.
        TPLocalPaymentParamModel paymentModel = new TPLocalPaymentParamModel();
        paymentModel.setOutJourneyModel(getPaymentJourneyModel(helperPaymentModel,outwardJourneyModel,outTicketModel));
        if(inwardJourneyModel != null){
            paymentModel.setInJourneyModel(getPaymentJourneyModel(helperPaymentModel,inwardJourneyModel,inTicketModel));
        }

        // These parts read the helper directly rather than the locals above. Each builder can be
        // replaced on its own through its dispatch index.
        paymentModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        paymentModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        paymentModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        paymentModel.setPaymentAdditionModel(getPaymentAdditionModel(helperPaymentModel));
        paymentModel.setPaymentExchangeModel(getPaymentExchangeModel(helperPaymentModel));
        return paymentModel;
    }

    /**
     * Copies the journey's ID, stations, dates, times, duration, GarvoRia list and open flag field
     * by field, then attaches the mapped ticket. In the default path both journeyModel and
     * ticketModel are dereferenced, so neither may be null.
     */
    private TPPaymentJourneyModel getPaymentJourneyModel(TPUKPaymentHelperModel helperModel,TrainPalJourneysModel journeyModel,TrainPalTicketsModel ticketModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 2) != null){
            return (TPPaymentJourneyModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 2).accessFunc(2, new Object[]{helperModel, journeyModel, ticketModel}, this);
        }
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
        paymentJourneyModel.setTicketModel(getPaymentTicketModel(ticketModel));
        return paymentJourneyModel;
    }

    /**
     * A plain field-for-field copy of fare identity, type, name, count, preferences, price, fare
     * class and source, validity, supplier, rail cards and ticketing options. A new payment ticket
     * field will only be filled if a line is added here.
     */
    private TPPayTicketModel getPaymentTicketModel(TrainPalTicketsModel ticketsModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 3) != null){
            return (TPPayTicketModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 3).accessFunc(3, new Object[]{ticketsModel}, this);
        }
        TPPayTicketModel tpPayTicketModel = new TPPayTicketModel();
        tpPayTicketModel.setFareID(ticketsModel.getFareID());
        tpPayTicketModel.setTicketType(ticketsModel.getTicketType());
        tpPayTicketModel.setTicketName(ticketsModel.getTicketName());
        tpPayTicketModel.setTicketCount(ticketsModel.getTicketCount());
        tpPayTicketModel.setPreferenceList(ticketsModel.getPreferenceList());
        tpPayTicketModel.setDescription(ticketsModel.getDescription());
        tpPayTicketModel.setPrice(ticketsModel.getPrice());
        tpPayTicketModel.setFareClass(ticketsModel.getFareClass());
        tpPayTicketModel.setFareSrc(ticketsModel.getFareSrc());
        tpPayTicketModel.setValidityCode(ticketsModel.getValidityCode());
        tpPayTicketModel.setValidPeriod(ticketsModel.getValidPeriod());
        tpPayTicketModel.setSupplierCode(ticketsModel.getSupplierCode());
        tpPayTicketModel.setRailCards(ticketsModel.getRailCards());
        tpPayTicketModel.setTicketingOptionList(ticketsModel.getTicketingOptionList());
        return tpPayTicketModel;
    }

    /**
     * Returns the same values every time: GB train business, train traffic, GB country and no
     * split ticket. createModel is only forwarded to the dispatched interface and is not read in
     * the default path.
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPUKPaymentHelperModel createModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 4) != null){
            return (TPPaymentBusinessModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 4).accessFunc(4, new Object[]{createModel}, this);
        }
        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        paymentBusinessModel.setBusinessType(TPBusinessType.GB_TRAIN);
        paymentBusinessModel.setTrafficType(TPTrafficType.TRAIN);
        paymentBusinessModel.setCountry(TPCountryCode.GB);
        paymentBusinessModel.setSplitTicket(false);
        return paymentBusinessModel;
    }

    /**
     * Copies order, ticket, service-fee, booking and coupon prices from the helper's
     * TrainBookPriceModel, which must be non-null in the default path.
     */
    private TPPaymentPriceModel getPaymentPriceModel(TPUKPaymentHelperModel createModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 5) != null){
            return (TPPaymentPriceModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 5).accessFunc(5, new Object[]{createModel}, this);
        }
        TrainBookPriceModel trainBookPriceModel = createModel.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(trainBookPriceModel.getOrderPrice());
        paymentPriceModel.setTicketPrice(trainBookPriceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // Optional extras become 0 when absent. With no x product model XPrice is 0, otherwise it
        // is that model's total price; the donation amount follows the same rule.
        paymentPriceModel.setXPrice(trainBookPriceModel.getxProductModel() == null ? 0 : trainBookPriceModel.getxProductModel().getTotalPrice());
        paymentPriceModel.setDonationAmount(trainBookPriceModel.getDonationPriceModel() == null ? 0 : trainBookPriceModel.getDonationPriceModel().getDonateAmount());
        // The currency is fixed to GBP whatever the price model holds.
        paymentPriceModel.setCurrency("GBP");
        return paymentPriceModel;
    }

    /**
     * Needs the create-order response, its data and its response status all non-null. Pay token,
     * place ID, status, flags, expiry, operator, price, policies and message are copied from the
     * data part.
     */
    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPUKPaymentHelperModel createModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 6) != null){
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 6).accessFunc(6, new Object[]{createModel}, this);
        }
        TrainPalCreateOrderResponseModel trainPalCreateOrderResponseModel = createModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel createOrderResponseDataModel = trainPalCreateOrderResponseModel.getData();
        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(createOrderResponseDataModel.getPayToken());
        placeResponseModel.setPlaceID(createOrderResponseDataModel.getPlaceID());
        placeResponseModel.setOrderStatusName(createOrderResponseDataModel.getOrderStatusName());
        placeResponseModel.setPayable(createOrderResponseDataModel.isPayable());
        placeResponseModel.setCancelable(createOrderResponseDataModel.isCancelable());
        placeResponseModel.setPayExpirationDateTime(createOrderResponseDataModel.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(createOrderResponseDataModel.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(createOrderResponseDataModel.getOperator());
        placeResponseModel.setOrderPrice(createOrderResponseDataModel.getOrderPrice());
        placeResponseModel.setPolicyInfoList(createOrderResponseDataModel.getPolicyInfoList());
        // The timestamp is the only value taken from the response status rather than the data
        // model.
        placeResponseModel.setTimestamp(trainPalCreateOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(createOrderResponseDataModel.getRetMessage());
        return placeResponseModel;
    }

    /**
     * Takes email, passenger counts, GarvoRia index list, ticketing option and list ID straight
     * from the helper. The ticket name string and ticket code list are built by the two methods
     * below, which apply the same return-trip rule.
     */
    private TPPaymentAdditionModel getPaymentAdditionModel(TPUKPaymentHelperModel createModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 7) != null){
            return (TPPaymentAdditionModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 7).accessFunc(7, new Object[]{createModel}, this);
        }
        TPPaymentAdditionModel pay = new TPPaymentAdditionModel();

        pay.setEmail(createModel.getEmail());
        pay.setSenior(createModel.getSenior());
        pay.setAdult(createModel.getAdult());
        pay.setChild(createModel.getChild());
        pay.setIndexGarvoRiaList(createModel.getIndexGarvoRiaList());
        pay.setTicketNameString(getTicketNameString(createModel));
        pay.setTicketingOption(createModel.getTicketingOption());
        pay.setListID(createModel.getListID());
        pay.setTicketCodeList(getTicketCodeList(createModel));
        // The outbound ticket type is filled from the outward ticket's name, not from its ticket
        // type field.
        pay.setOutboundTicketType(createModel.getOutTicket().getTicketName());
        // BusinessUtils receives both tickets, including whatever the helper holds as the inward
        // ticket on a single trip.
        pay.setValidGarvoRiaList(BusinessUtils.getValidRailcardsList(createModel.getOutTicket(),createModel.getInTicket()));
        return pay;
    }

    /**
     * Returns validity codes in outward-then-inward order, with one or two entries.
     */
    private  List<String> getTicketCodeList(TPUKPaymentHelperModel createModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 8) != null){
            return (List<String>) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 8).accessFunc(8, new Object[]{createModel}, this);
        }
        List<String> TicketTypeCodeList = new ArrayList<>();
        TrainPalJourneysModel inwardJourneyModel = createModel.getInwardJourneyModel();
        String outboundType = createModel.getOutTicket().getValidityCode();

        // The inward ticket is read only when an inward journey exists, so single trips never call
        // getInTicket here.
        if(inwardJourneyModel != null) {
            String inboundType = createModel.getInTicket().getValidityCode();
            //去程票价来源为 R 时只取去程
            if("R".equalsIgnoreCase(createModel.getOutTicket().getFareSrc())){
                // The fare source test ignores case, so "r" counts too. Example: outward code A
                // and inward code B give [A] when the outward fare source is R, and [A, B] for any
                // other source.
                TicketTypeCodeList.add(outboundType);
            }else{
                TicketTypeCodeList.add(outboundType);
                TicketTypeCodeList.add(inboundType);
            }
        }else{
            // On a single trip the list holds only the outward validity code.
            TicketTypeCodeList.add(outboundType);
        }

        return TicketTypeCodeList;
    }

    /**
     * Joins ticket names with " + " using the same rule as getTicketCodeList, so the name string
     * and the code list always cover the same tickets.
     */
    private String getTicketNameString(TPUKPaymentHelperModel createModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 9) != null){
            return (String) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 9).accessFunc(9, new Object[]{createModel}, this);
        }
        TrainPalJourneysModel inwardJourneyModel = createModel.getInwardJourneyModel();
        String outboundType = createModel.getOutTicket().getTicketName();
        // Starts from the outward name, which is the whole result for single trips.
        String ticketType = outboundType;

        if(inwardJourneyModel != null) {
            String inboundType = createModel.getInTicket().getTicketName();
            //去程票价来源为 R 时只取去程
            if(!"R".equalsIgnoreCase(createModel.getOutTicket().getFareSrc())){
                // Example: outward name X and inward name Y give "X + Y" when the outward fare
                // source is not R; with R, or with no inward journey, the result stays "X".
                ticketType += " + " + inboundType;
            }
        }

        return ticketType;
    }

    /**
     * No conversion happens here: the helper's exchange model is passed through as it is, and null
     * when the helper holds none.
     */
    private TPPaymentExchangeModel getPaymentExchangeModel(TPUKPaymentHelperModel createModel){
        if(ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 10) != null){
            return (TPPaymentExchangeModel) ASMUtils.getInterface("0baf357b45e461335533faef12d30d05", 10).accessFunc(10, new Object[]{createModel}, this);
        }
        return createModel.getPaymentExchangeModel();
    }
}

/*
 * Turns one helper model, holding a create-order response, a booking price breakdown, a GarvoRia
 * model and an extension model, into a TPLocalPaymentParamModel for the payment flow. convert
 * calls five private builders, and each one only reads the helper given at construction and fills
 * one part of the result. The business type is fixed to RAIL_CARD. Prices come from the booking
 * price model plus the order price in the response data, and the place-response fields are copied
 * from that same response.
 */
package com.eltatro.pay.payment.helper.garvoria;

import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPaymentBusinessModel;
import com.eltatro.base.model.payment.business.TPPaymentPlaceResponseModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentGarvoRiaModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPGarvoRiaPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.pay.payment.base.IPaymentConverter;

/**
 * Describe:  支付转换类
 * <p>
 */
public class TPGarvoRiaPaymentConverter implements IPaymentConverter {

    /**
     * Source of every value that convert produces; it is set once by the constructor and never
     * replaced, so repeated convert calls read the same helper.
     */
    private final TPGarvoRiaPaymentHelperModel helperPaymentModel;


    /**
     * Stores the helper without checking it, so a null here fails only when convert first reads
     * it.
     */
    public TPGarvoRiaPaymentConverter(TPGarvoRiaPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    /**
     * Builds a new result on each call. It throws if the helper, its create-order response, that
     * response's data or response status, or its booking price model is null, because the builders
     * dereference them unchecked.
     */
    @Override
    public TPLocalPaymentParamModel convert() {
        TPLocalPaymentParamModel model = new TPLocalPaymentParamModel();
        model.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        model.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        model.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        model.setPaymentGarvoRiaModel(getTPPaymentGarvoRiaModel(helperPaymentModel));
        model.setPaymentExtensionModel(getPaymentExtensionModel(helperPaymentModel));

        return model;
    }

    /**
     * Ignores its argument, so every result from this converter is tagged RAIL_CARD.
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPGarvoRiaPaymentHelperModel helperPaymentModel) {
        TPPaymentBusinessModel model = new TPPaymentBusinessModel();
        model.setBusinessType(TPBusinessType.RAIL_CARD);
        return model;
    }


    private TPPaymentPriceModel getPaymentPriceModel(TPGarvoRiaPaymentHelperModel helperPaymentModel) {
        TrainBookPriceModel trainBookPriceModel = helperPaymentModel.getTrainBookPriceModel();
        TPPaymentPriceModel model = new TPPaymentPriceModel();
        // The order price comes from the create-order response data, while the component prices
        // below come from the booking price model.
        model.setOrderPrice(helperPaymentModel.getCreateOrderResponseModel().getData().getOrderPrice());
        model.setTicketPrice(trainBookPriceModel.getTicketPrice());
        model.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        model.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        model.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // With no x product the x price is 0; otherwise the product's total price is used.
        model.setXPrice(trainBookPriceModel.getxProductModel() == null
                ? 0 : trainBookPriceModel.getxProductModel().getTotalPrice());
        // Falls back to "£" when the GarvoRia model is null or its currency is empty or null per
        // CommonUtils; for example "€" is kept, while "" gives "£".
        model.setCurrency(helperPaymentModel.getGarvoRiaModel() != null
                && !CommonUtils.isEmptyOrNull(helperPaymentModel.getGarvoRiaModel().getCurrency())
                ? helperPaymentModel.getGarvoRiaModel().getCurrency() : "£");
        return model;
    }


    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPGarvoRiaPaymentHelperModel helperPaymentModel) {
        TrainPalCreateOrderResponseModel createOrderResponseModel = helperPaymentModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel data = createOrderResponseModel.getData();
        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(data.getPayToken());
        // Both placeID here and orderID below take the order ID from the response data.
        placeResponseModel.setPlaceID(data.getOrderID());
        placeResponseModel.setOrderStatusName(data.getOrderStatusName());
        placeResponseModel.setPayable(data.isPayable());
        placeResponseModel.setCancelable(data.isCancelable());
        placeResponseModel.setPayExpirationDateTime(data.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(data.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(data.getOperator());
        placeResponseModel.setOrderPrice(data.getOrderPrice());
        placeResponseModel.setPolicyInfoList(data.getPolicyInfoList());
        // The timestamp is read from the response status rather than from the data object, so a
        // null status throws here.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(data.getRetMessage());
        placeResponseModel.setOrderID(data.getOrderID());
        placeResponseModel.setGroupId(data.getGroupId());
        return placeResponseModel;
    }

    /**
     * Hands on whatever the helper's GarvoRia getter returns without building a new object; null
     * passes through.
     */
    private TPPaymentGarvoRiaModel getTPPaymentGarvoRiaModel(TPGarvoRiaPaymentHelperModel helperPaymentModel) {
        return helperPaymentModel.getGarvoRiaModel();
    }

    /**
     * Passes the helper's extension model through unchanged, including null.
     */
    private TPPaymentExtensionModel getPaymentExtensionModel(TPGarvoRiaPaymentHelperModel helperPaymentModel) {
        return helperPaymentModel.getExtensionModel();
    }


}

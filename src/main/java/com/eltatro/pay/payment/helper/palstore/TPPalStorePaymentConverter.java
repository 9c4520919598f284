/*
 * Builds a TPLocalPaymentParamModel for a PAL_STORE purchase from one helper model holding a
 * create-order response, a booking price breakdown, a PalStore product model and an extension
 * model. convert runs five private builders, and each one only reads that helper. Prices combine
 * the response's order price with the booking price components. The currency comes from the
 * product model, and the product model is wrapped in a fresh TPPaymentPalStoreModel.
 */
package com.eltatro.pay.payment.helper.palstore;

import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPaymentBusinessModel;
import com.eltatro.base.model.payment.business.TPPaymentPalStoreModel;
import com.eltatro.base.model.payment.business.TPPaymentPlaceResponseModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPPalStorePaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.pay.payment.base.IPaymentConverter;

/**
 * Describe:  支付转换类
 * <p>
 */
public class TPPalStorePaymentConverter implements IPaymentConverter {

    /**
     * Source of every value that convert produces; it is set once by the constructor and never
     * replaced, so repeated convert calls read the same helper.
     */
    private final TPPalStorePaymentHelperModel helperPaymentModel;


    /**
     * Stores the helper unchecked; a null one fails only on the first convert call.
     */
    public TPPalStorePaymentConverter(TPPalStorePaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    /**
     * Returns a new model on each call. It throws if the helper, its create-order response, that
     * response's data or response status, or its booking price model is null, since none of them
     * is checked before use.
     */
    @Override
    public TPLocalPaymentParamModel convert() {
        TPLocalPaymentParamModel model = new TPLocalPaymentParamModel();
        model.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        model.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        model.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        model.setPaymentPalStoreModel(getPaymentPalStoreModel(helperPaymentModel));
        model.setPaymentExtensionModel(getPaymentExtensionModel(helperPaymentModel));

        return model;
    }

    /**
     * Ignores its argument; the business type is always PAL_STORE.
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPPalStorePaymentHelperModel helperPaymentModel) {
        TPPaymentBusinessModel model = new TPPaymentBusinessModel();
        model.setBusinessType(TPBusinessType.PAL_STORE);
        return model;
    }


    private TPPaymentPriceModel getPaymentPriceModel(TPPalStorePaymentHelperModel helperPaymentModel) {
        TrainBookPriceModel trainBookPriceModel = helperPaymentModel.getTrainBookPriceModel();
        TPPaymentPriceModel model = new TPPaymentPriceModel();
        // Order price is taken from the create-order response data, and the other prices from the
        // booking price model.
        model.setOrderPrice(helperPaymentModel.getCreateOrderResponseModel().getData().getOrderPrice());
        model.setTicketPrice(trainBookPriceModel.getTicketPrice());
        model.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        model.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        model.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // A missing x product gives an x price of 0; otherwise its total price is used.
        model.setXPrice(trainBookPriceModel.getxProductModel() == null
                ? 0 : trainBookPriceModel.getxProductModel().getTotalPrice());
        // Uses the product model's currency unless that model is null or its currency is empty or
        // null per CommonUtils, in which case "£" is used; for example "€" stays "€", while null
        // becomes "£".
        model.setCurrency(helperPaymentModel.getPalStoreProductModel() != null
                && !CommonUtils.isEmptyOrNull(helperPaymentModel.getPalStoreProductModel().getCurrency())
                ? helperPaymentModel.getPalStoreProductModel().getCurrency() : "£");
        return model;
    }


    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPPalStorePaymentHelperModel helperPaymentModel) {
        TrainPalCreateOrderResponseModel createOrderResponseModel = helperPaymentModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel data = createOrderResponseModel.getData();
        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(data.getPayToken());
        // Place ID is read from the data's own place ID. No order ID or group ID is set on this
        // place response.
        placeResponseModel.setPlaceID(data.getPlaceID());
        placeResponseModel.setOrderStatusName(data.getOrderStatusName());
        placeResponseModel.setPayable(data.isPayable());
        placeResponseModel.setCancelable(data.isCancelable());
        placeResponseModel.setPayExpirationDateTime(data.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(data.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(data.getOperator());
        placeResponseModel.setOrderPrice(data.getOrderPrice());
        placeResponseModel.setPolicyInfoList(data.getPolicyInfoList());
        // The timestamp is read from the response status rather than the data, so a null status
        // throws here.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(data.getRetMessage());
        return placeResponseModel;
    }

    /**
     * Wraps the helper's product model in a new TPPaymentPalStoreModel on each call; a null
     * product model still yields a wrapper.
     */
    private TPPaymentPalStoreModel getPaymentPalStoreModel(TPPalStorePaymentHelperModel helperPaymentModel) {
        TPPaymentPalStoreModel tpPaymentPalStoreModel = new TPPaymentPalStoreModel();
        tpPaymentPalStoreModel.setProductModel(helperPaymentModel.getPalStoreProductModel());
        return tpPaymentPalStoreModel;
    }

    /**
     * Passes the helper's extension model through unchanged, including null.
     */
    private TPPaymentExtensionModel getPaymentExtensionModel(TPPalStorePaymentHelperModel helperPaymentModel) {
        return helperPaymentModel.getExtensionModel();
    }


}

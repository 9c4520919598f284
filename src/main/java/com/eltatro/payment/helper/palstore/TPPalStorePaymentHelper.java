/*
 * Builds the local payment parameter model for a pal store purchase from a
 * TPPalStorePaymentHelperModel. getPaymentParmModel creates the container and fills four parts
 * from the same input: a business model fixed to PAL_STORE, prices copied from the booking price
 * model, the order placement result copied from the create-order response, and the store product.
 * Every method first asks ASMUtils for an interface under this class key and its own index, and
 * returns that interface's accessFunc result instead of running its own body when one is found.
 * The helpers are static and share no state, so their order inside getPaymentParmModel does not
 * change the result.
 */
package com.eltatro.payment.helper.palstore;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPPaymentBusinessModel;
import com.eltatro.payment.model.business.TPPaymentPalStoreModel;
import com.eltatro.payment.model.business.TPPaymentPlaceResponseModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.utils.CommonUtils;

public class TPPalStorePaymentHelper {

    public static TPLocalPaymentParamModel getPaymentParmModel(TPPalStorePaymentHelperModel model) {

        // If ASMUtils has an interface under this key and index 1, its accessFunc result is
        // returned, cast to TPLocalPaymentParamModel, and none of the builders below run.
        if (ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 1) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 1).accessFunc(1, new Object[]{model}, null);
        }

        TPLocalPaymentParamModel localPaymentParamModel = new TPLocalPaymentParamModel();
        // The four builders read separate parts of the input and write separate setters, so none
        // depends on another's output.
        localPaymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(model));
        localPaymentParamModel.setPaymentPriceModel(getPaymentPriceModel(model));
        localPaymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(model));
        localPaymentParamModel.setPaymentPalStoreModel(getPaymentPalStoreModel(model));
        return localPaymentParamModel;
    }

    /**
    * @description 生成paystore业务数据
    */
    private static TPPaymentBusinessModel getPaymentBusinessModel(TPPalStorePaymentHelperModel model) {
        // Index 2 is the dispatch slot for this method; a non-null interface replaces the fixed
        // PAL_STORE result below.
        if (ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 2) != null) {
            return (TPPaymentBusinessModel) ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 2).accessFunc(2, new Object[]{model}, null);
        }

        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        paymentBusinessModel.setBusinessType(TPBusinessType.PAL_STORE);
        return paymentBusinessModel;
    }

    /**
    * @description 生成pal store产品价格数据
    */
    private static TPPaymentPriceModel getPaymentPriceModel(TPPalStorePaymentHelperModel model) {
        if (ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 3) != null) {
            return (TPPaymentPriceModel) ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 3).accessFunc(3, new Object[]{model}, null);
        }

        // The booking price model is dereferenced directly, so the input must carry one or this
        // method throws NullPointerException.
        TrainBookPriceModel priceModel = model.getTrainBookPriceModel();
        TPPaymentPriceModel paymentPriceModel = new TPPaymentPriceModel();
        paymentPriceModel.setOrderPrice(priceModel.getOrderPrice());
        paymentPriceModel.setTicketPrice(priceModel.getTicketPrice());
        paymentPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        paymentPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        paymentPriceModel.setCouponPrice(priceModel.getCouponPrice());
        // The extra product is optional and counts as 0 when absent, e.g. a null xProductModel
        // gives 0.0 and one with total 3.5 gives 3.5.
        double xPrice = priceModel.getxProductModel() != null ? priceModel.getxProductModel().getTotalPrice() : 0;
        paymentPriceModel.setXPrice(xPrice);
        // The currency comes from the store product when there is one and
        // CommonUtils.isEmptyOrNull does not flag it, otherwise it falls back to the pound sign.
        paymentPriceModel.setCurrency(model.getPalStoreProductModel() != null && !CommonUtils.isEmptyOrNull(model.getPalStoreProductModel().getCurrency()) ? model.getPalStoreProductModel().getCurrency() : "£");
        return paymentPriceModel;
    }

    /**
     * Copies the create-order result field by field into the payment's place response, using
     * dispatch index 4.
     */
    private static TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPPalStorePaymentHelperModel model) {
        if (ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 4) != null) {
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 4).accessFunc(4, new Object[]{model}, null);
        }

        // Both the response and its data object are dereferenced without checks, so the order must
        // have been created before this is called.
        TrainPalCreateOrderResponseModel responseModel = model.getCreateOrderResponseModel();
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
        // The timestamp comes from the response status rather than the data block, so
        // getResponseStatus must also be non-null.
        paymentPlaceResponseModel.setTimestamp(responseModel.getResponseStatus().getTimestamp());
        paymentPlaceResponseModel.setRetMessage(dataModel.getRetMessage());
        return paymentPlaceResponseModel;
    }

    private static TPPaymentPalStoreModel getPaymentPalStoreModel(TPPalStorePaymentHelperModel model) {
        if (ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 5) != null) {
            return (TPPaymentPalStoreModel) ASMUtils.getInterface("b88a107f1654191d0ab7cf6bbfc748ba", 5).accessFunc(5, new Object[]{model}, null);
        }

        TPPaymentPalStoreModel storeModel = new TPPaymentPalStoreModel();
        // The product model is passed by reference, not rebuilt, and may be null here, unlike in
        // getPaymentPriceModel, which checks it.
        storeModel.setProductModel(model.getPalStoreProductModel());
        return storeModel;
    }
}

/*
 * Combines the helper model's create-order response, booking prices and PalStore product into one
 * TPLocalPaymentParamModel for payment. convert runs four private builders over the helper given
 * to the constructor. They fix the business type to PAL_STORE, copy prices from the booking price
 * model, copy placed-order fields from the create-order response, and wrap the product in a new
 * TPPaymentPalStoreModel. Each method first asks ASMUtils for an interface under the class key
 * string and its own index from 1 to 5. When one exists, that interface's accessFunc result is
 * returned instead of running the body.
 */
package com.eltatro.payment.helper.palstore;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.base.IPaymentConverter;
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

/**
 *@类描述：palstore支付转换器
 */
public class TPPalStorePaymentConverter implements IPaymentConverter
{
    /**
     * The only input source, assigned once in the constructor with no null check; each builder
     * reads it directly.
     */
    private TPPalStorePaymentHelperModel helperPaymentModel;

    public TPPalStorePaymentConverter(TPPalStorePaymentHelperModel helperPaymentModel)
    {
        this.helperPaymentModel = helperPaymentModel;

    }

    @Override
    public TPLocalPaymentParamModel convert()
    {
        if (ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 1) != null)
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 1).accessFunc(1, new Object[0], this);


        TPLocalPaymentParamModel localPaymentParamModel = new TPLocalPaymentParamModel();
        // The builders do not use each other's output; an exception in any one means convert
        // returns no result.
        localPaymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        localPaymentParamModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        localPaymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        localPaymentParamModel.setPaymentPalStoreModel(getPaymentPalStoreModel(helperPaymentModel));

        return localPaymentParamModel;
    }

    /***********
     * 获取业务model
     * @param helperModel
     * @return
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPPalStorePaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 2) != null)
            return (TPPaymentBusinessModel) ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 2).accessFunc(2, new Object[]{helperModel}, this);


        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        // Only the business type is filled, always PAL_STORE on this path.
        paymentBusinessModel.setBusinessType(TPBusinessType.PAL_STORE);

        return paymentBusinessModel;
    }

    /***********
     * 获取价格model
     * @param helperModel
     * @return
     */
    private TPPaymentPriceModel getPaymentPriceModel(TPPalStorePaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 3) != null)
            return (TPPaymentPriceModel) ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 3).accessFunc(3, new Object[]{helperModel}, this);


        // Precondition: the booking price model must be set, as its getters are called without a
        // null check.
        TrainBookPriceModel priceModel = helperModel.getTrainBookPriceModel();

        TPPaymentPriceModel tpPriceModel = new TPPaymentPriceModel();
        tpPriceModel.setOrderPrice(priceModel.getOrderPrice());
        tpPriceModel.setTicketPrice(priceModel.getTicketPrice());
        tpPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        tpPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        tpPriceModel.setCouponPrice(priceModel.getCouponPrice());

        // A missing x product model yields an x price of 0.
        tpPriceModel.setXPrice(priceModel.getxProductModel() == null ? 0 : priceModel.getxProductModel().getTotalPrice());
        // Currency is the product's currency when the product exists and its currency is neither
        // empty nor null, else the pound sign, so a null product still gives a price model rather
        // than an exception.
        tpPriceModel.setCurrency(helperModel.getPalStoreProductModel() != null && !CommonUtils.isEmptyOrNull(helperModel.getPalStoreProductModel().getCurrency()) ? helperModel.getPalStoreProductModel().getCurrency() : "\u00a3");
        return tpPriceModel;
    }

    /**********
     * 获取下单的response model
     * @param helperModel
     * @return
     */
    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPPalStorePaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 4) != null)
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 4).accessFunc(4, new Object[]{helperModel}, this);


        // Precondition: the response, its data and its response status must be non-null, since
        // each is dereferenced directly.
        TrainPalCreateOrderResponseModel createOrderResponseModel = helperModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel responseDataModel = createOrderResponseModel.getData();

        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(responseDataModel.getPayToken());
        // The place ID is read from its own field of the response data; no order ID or group ID is
        // copied on this path.
        placeResponseModel.setPlaceID(responseDataModel.getPlaceID());
        placeResponseModel.setOrderStatusName(responseDataModel.getOrderStatusName());
        placeResponseModel.setPayable(responseDataModel.isPayable());
        placeResponseModel.setCancelable(responseDataModel.isCancelable());
        placeResponseModel.setPayExpirationDateTime(responseDataModel.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(responseDataModel.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(responseDataModel.getOperator());
        placeResponseModel.setOrderPrice(responseDataModel.getOrderPrice());
        placeResponseModel.setPolicyInfoList(responseDataModel.getPolicyInfoList());
        // The timestamp is read from the response status, not the data object.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(responseDataModel.getRetMessage());

        return placeResponseModel;
    }

    /************
     * 获取palstore model
     * @param helperModel
     * @return
     */
    private TPPaymentPalStoreModel getPaymentPalStoreModel(TPPalStorePaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 5) != null)
            return (TPPaymentPalStoreModel) ASMUtils.getInterface("efa14d71d0c0e1dbc502fdfd3a4dc118", 5).accessFunc(5, new Object[]{helperModel}, this);


        // A wrapper is created even when the helper's product is null, so on this path the
        // result's PalStore model is never null, though its product may be.
        TPPaymentPalStoreModel palstoreModel = new TPPaymentPalStoreModel();
        palstoreModel.setProductModel(helperModel.getPalStoreProductModel());

        return palstoreModel;
    }

}

/*
 * Combines the helper model's create-order response, booking prices and GarvoRia model into one
 * TPLocalPaymentParamModel for the payment flow. convert calls four private builders, each reading
 * the helper passed in at construction. The first fixes the business type to RAIL_CARD, the second
 * copies prices from the booking price model, the third copies placed-order fields from the
 * create-order response, and the last passes the GarvoRia model through unchanged. Every method
 * first asks ASMUtils for an interface under the class's key string and its own index. When one is
 * found, that interface's accessFunc result is returned and the body below is skipped.
 */
package com.eltatro.payment.helper.garvoria;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.base.IPaymentConverter;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPPaymentBusinessModel;
import com.eltatro.payment.model.business.TPPaymentPlaceResponseModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.business.TPPaymentGarvoRiaModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.utils.CommonUtils;

/**
 *@类描述：garvoria convert
 */
public class TPGarvoRiaPaymentConverter implements IPaymentConverter
{
    /**
     * The only input source: set once by the constructor and read by each builder through convert.
     */
    private TPGarvoRiaPaymentHelperModel helperPaymentModel;

    public TPGarvoRiaPaymentConverter(TPGarvoRiaPaymentHelperModel helperPaymentModel)
    {
        this.helperPaymentModel = helperPaymentModel;

    }

    @Override
    public TPLocalPaymentParamModel convert()
    {
        // Indexes 1 to 5 pair each method with its slot under one key; the same index goes to
        // accessFunc, the Object array carries the method's parameters (none here), and this is
        // the target.
        if (ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 1) != null)
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 1).accessFunc(1, new Object[0], this);


        // None of the builders uses another's output, so their order only matters for which
        // exception surfaces first; any exception aborts convert before a result is returned.
        TPLocalPaymentParamModel localPaymentParamModel = new TPLocalPaymentParamModel();
        localPaymentParamModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        localPaymentParamModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        localPaymentParamModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        localPaymentParamModel.setPaymentGarvoRiaModel(getTPPaymentGarvoRiaModel(helperPaymentModel));

        return localPaymentParamModel;
    }

    /***********
     * 获取业务model
     * @param helperModel
     * @return
     */
    private TPPaymentBusinessModel getPaymentBusinessModel(TPGarvoRiaPaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 2) != null)
            return (TPPaymentBusinessModel) ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 2).accessFunc(2, new Object[]{helperModel}, this);


        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        // Only the business type is set; on this path it is always RAIL_CARD.
        paymentBusinessModel.setBusinessType(TPBusinessType.RAIL_CARD);

        return paymentBusinessModel;
    }

    /***********
     * 获取价格model
     * @param helperModel
     * @return
     */
    private TPPaymentPriceModel getPaymentPriceModel(TPGarvoRiaPaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 3) != null)
            return (TPPaymentPriceModel) ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 3).accessFunc(3, new Object[]{helperModel}, this);


        // Precondition: the helper's booking price model must be set, since its getters are called
        // with no null check.
        TrainBookPriceModel priceModel = helperModel.getTrainBookPriceModel();

        TPPaymentPriceModel tpPriceModel = new TPPaymentPriceModel();
        tpPriceModel.setOrderPrice(priceModel.getOrderPrice());
        tpPriceModel.setTicketPrice(priceModel.getTicketPrice());
        tpPriceModel.setServiceFeePrice(priceModel.getServiceFee());
        tpPriceModel.setBookingFeePrice(priceModel.getBookingPrice());
        tpPriceModel.setCouponPrice(priceModel.getCouponPrice());

        // A missing x product model gives an x price of 0 rather than an exception.
        tpPriceModel.setXPrice(priceModel.getxProductModel() == null ? 0 : priceModel.getxProductModel().getTotalPrice());
        // Currency comes from the GarvoRia model only when that model exists and its currency is
        // neither empty nor null; otherwise the pound sign is used, so a null model or an empty
        // currency both yield the pound sign.
        tpPriceModel.setCurrency(helperModel.getGarvoRiaModel() != null && !CommonUtils.isEmptyOrNull(helperModel.getGarvoRiaModel().getCurrency()) ? helperModel.getGarvoRiaModel().getCurrency() : "\u00a3");
        return tpPriceModel;
    }

    /**********
     * 获取下单的response model
     * @param helperModel
     * @return
     */
    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPGarvoRiaPaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 4) != null)
            return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 4).accessFunc(4, new Object[]{helperModel}, this);


        // Precondition: the create-order response, its data and its response status must all be
        // non-null, as each is dereferenced directly.
        TrainPalCreateOrderResponseModel createOrderResponseModel = helperModel.getCreateOrderResponseModel();
        TrainPalCreateOrderResponseDataModel responseDataModel = createOrderResponseModel.getData();

        TPPaymentPlaceResponseModel placeResponseModel = new TPPaymentPlaceResponseModel();
        placeResponseModel.setPayToken(responseDataModel.getPayToken());
        // The place ID is filled from the order ID, the same value set as the order ID further
        // down.
        placeResponseModel.setPlaceID(responseDataModel.getOrderID());
        placeResponseModel.setOrderStatusName(responseDataModel.getOrderStatusName());
        placeResponseModel.setPayable(responseDataModel.isPayable());
        placeResponseModel.setCancelable(responseDataModel.isCancelable());
        placeResponseModel.setPayExpirationDateTime(responseDataModel.getPayExpirationDateTime());
        placeResponseModel.setTimeLeftToPayExpiration(responseDataModel.getTimeLeftToPayExpiration());
        placeResponseModel.setOperator(responseDataModel.getOperator());
        placeResponseModel.setOrderPrice(responseDataModel.getOrderPrice());
        placeResponseModel.setPolicyInfoList(responseDataModel.getPolicyInfoList());
        // The timestamp is the only field taken from the response status rather than the data
        // object.
        placeResponseModel.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponseModel.setRetMessage(responseDataModel.getRetMessage());
        placeResponseModel.setOrderID(responseDataModel.getOrderID());
        placeResponseModel.setGroupId(responseDataModel.getGroupId());


        return placeResponseModel;
    }

    private TPPaymentGarvoRiaModel getTPPaymentGarvoRiaModel(TPGarvoRiaPaymentHelperModel helperModel)
    {
        if (ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 5) != null)
            return (TPPaymentGarvoRiaModel) ASMUtils.getInterface("a08bf1bfa78b6dbb2009f71ca2ac107b", 5).accessFunc(5, new Object[]{helperModel}, this);


        // Returns the helper's own GarvoRia model reference, possibly null, so the result and the
        // helper share one instance.
        return helperModel.getGarvoRiaModel();
    }
}

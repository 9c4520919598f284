/*
 * Holds the three inputs the PalStore payment converter reads: the create-order response, the
 * booking prices and the PalStore product. Each getter and setter first asks ASMUtils for an
 * interface under the class's key string and the member's own index from 1 to 6. If one is found,
 * getters return its accessFunc result, and setters pass it the new value and return without
 * storing it. Otherwise the field is read or written as is. No null checks are made here, so the
 * converter relies on callers setting the response and price model first.
 */
package com.eltatro.payment.helper.palstore;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TPPalStoreProductModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

/**
 *@类描述：palstore支付辅助model
 */
public class TPPalStorePaymentHelperModel extends TrainPalBaseModel
{
    /**
     * Must be set, with non-null data and response status, before the converter reads the
     * placed-order fields.
     */
    private TrainPalCreateOrderResponseModel createOrderResponseModel;
    private TrainBookPriceModel trainBookPriceModel;
    /**
     * May be null; the converter then falls back to the pound sign and wraps a null product.
     */
    private TPPalStoreProductModel palStoreProductModel;

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel()
    {
        if (ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 1) != null)
            return (TrainPalCreateOrderResponseModel) ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 1).accessFunc(1, new Object[0], this);


        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel)
    {
        if (ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 2) != null)
        {
            // When an interface handles the setter, the field keeps its previous value.
            ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 2).accessFunc(2, new Object[]{createOrderResponseModel}, this);
            return;
        }

        this.createOrderResponseModel = createOrderResponseModel;
    }

    public TrainBookPriceModel getTrainBookPriceModel()
    {
        if (ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 3) != null)
            return (TrainBookPriceModel) ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 3).accessFunc(3, new Object[0], this);


        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel)
    {
        if (ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 4) != null)
        {
            ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 4).accessFunc(4, new Object[]{trainBookPriceModel}, this);
            return;
        }

        this.trainBookPriceModel = trainBookPriceModel;
    }

    public TPPalStoreProductModel getPalStoreProductModel()
    {
        if (ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 5) != null)
            return (TPPalStoreProductModel) ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 5).accessFunc(5, new Object[0], this);


        return palStoreProductModel;
    }

    public void setPalStoreProductModel(TPPalStoreProductModel palStoreProductModel)
    {
        if (ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 6) != null)
        {
            ASMUtils.getInterface("67e3d8f89b0e391411a3098f43127002", 6).accessFunc(6, new Object[]{palStoreProductModel}, this);
            return;
        }

        this.palStoreProductModel = palStoreProductModel;
    }
}

/*
 * Holds the three inputs the GarvoRia payment converter reads: the create-order response, the
 * booking prices and the GarvoRia model. Each getter and setter first asks ASMUtils for an
 * interface under the class's key string and the member's own index from 1 to 6. If one is found,
 * getters return its accessFunc result, and setters hand it the new value and return without
 * touching the field. Otherwise they plainly read or write the field. Nothing is checked for null,
 * so callers must set the response and price model before conversion.
 */
package com.eltatro.payment.helper.garvoria;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPaymentGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

/**
 *@类描述：railcard支付辅助model
 */
public class TPGarvoRiaPaymentHelperModel extends TrainPalBaseModel
{
    /**
     * Must be set, with non-null data and response status, before the converter builds the
     * placed-order model.
     */
    private TrainPalCreateOrderResponseModel createOrderResponseModel;
    private TrainBookPriceModel trainBookPriceModel;
    /**
     * May stay null; the converter then uses the pound sign as currency and returns null for the
     * GarvoRia part.
     */
    private TPPaymentGarvoRiaModel garvoRiaModel;

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel()
    {
        if (ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 1) != null)
            return (TrainPalCreateOrderResponseModel) ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 1).accessFunc(1, new Object[0], this);


        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel)
    {
        if (ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 2) != null)
        {
            // When an interface handles the setter, the field is left unchanged.
            ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 2).accessFunc(2, new Object[]{createOrderResponseModel}, this);
            return;
        }

        this.createOrderResponseModel = createOrderResponseModel;
    }

    public TrainBookPriceModel getTrainBookPriceModel()
    {
        if (ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 3) != null)
            return (TrainBookPriceModel) ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 3).accessFunc(3, new Object[0], this);


        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel)
    {
        if (ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 4) != null)
        {
            ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 4).accessFunc(4, new Object[]{trainBookPriceModel}, this);
            return;
        }

        this.trainBookPriceModel = trainBookPriceModel;
    }

    public TPPaymentGarvoRiaModel getGarvoRiaModel()
    {
        if (ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 5) != null)
            return (TPPaymentGarvoRiaModel) ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 5).accessFunc(5, new Object[0], this);


        return garvoRiaModel;
    }

    public void setGarvoRiaModel(TPPaymentGarvoRiaModel garvoRiaModel)
    {
        if (ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 6) != null)
        {
            ASMUtils.getInterface("6c2d869900768a931dd8636ae82da911", 6).accessFunc(6, new Object[]{garvoRiaModel}, this);
            return;
        }

        this.garvoRiaModel = garvoRiaModel;
    }
}

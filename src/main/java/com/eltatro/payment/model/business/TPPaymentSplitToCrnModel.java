/*
 * Bundles four objects so they travel together as one TrainPalBaseModel: a local split model,
 * split ticket data, a split create-order response and a book price model. The class does no work
 * on them. Each setter stores the reference it is given, null included, and each getter returns
 * that same reference. As in the other models, every accessor first checks ASMUtils.getInterface
 * with this class's key and its own index, 1 to 8, and calls accessFunc instead when an
 * implementation comes back.
 */
package com.eltatro.payment.model.business;

import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;

/**
 * No constructor is declared, so all four references start as null. Callers must handle null from
 * any getter whose setter has not run.
 */
public class TPPaymentSplitToCrnModel extends TrainPalBaseModel {

    /**
     * The setter assigns the reference directly without copying it. Changes a caller later makes
     * to the passed object therefore show through getLocalSplitModel.
     */
    private TrainLocalSplitModel localSplitModel;//拼票数据用
    private TrainSplitTicketDataModel splitTicketDataModel;//拼票
    private TrainPalSplitCreateOrderResponseModel createOrderResponseModel;//拼票创建订单

    /**
     * Unlike the other three fields, this one is not tied to split data by its type name. It is
     * held the same way and stays null until setTrainBookPriceModel runs.
     */
    private TrainBookPriceModel trainBookPriceModel;

    public TrainLocalSplitModel getLocalSplitModel() {
        // The replacement's result is cast to TrainLocalSplitModel, so an object of any other type
        // makes the cast throw, while null passes through.
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",1)!=null){
            return (TrainLocalSplitModel)com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",1).accessFunc(1, new Object[0], this);
        }
        return localSplitModel;
    }

    public void setLocalSplitModel(TrainLocalSplitModel localSplitModel) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",2)!=null){
            // Object references go into the argument array unboxed. After delegating, the method
            // returns without storing anything.
            com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",2).accessFunc(2, new Object[]{localSplitModel}, this);
            return;
        }
        this.localSplitModel = localSplitModel;
    }

    public TrainSplitTicketDataModel getSplitTicketDataModel() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",3)!=null){
            return (TrainSplitTicketDataModel)com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",3).accessFunc(3, new Object[0], this);
        }
        return splitTicketDataModel;
    }

    public void setSplitTicketDataModel(TrainSplitTicketDataModel splitTicketDataModel) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",4)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",4).accessFunc(4, new Object[]{splitTicketDataModel}, this);
            return;
        }
        this.splitTicketDataModel = splitTicketDataModel;
    }

    public TrainPalSplitCreateOrderResponseModel getCreateOrderResponseModel() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",5)!=null){
            return (TrainPalSplitCreateOrderResponseModel)com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",5).accessFunc(5, new Object[0], this);
        }
        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(TrainPalSplitCreateOrderResponseModel createOrderResponseModel) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",6)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",6).accessFunc(6, new Object[]{createOrderResponseModel}, this);
            return;
        }
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",7)!=null){
            return (TrainBookPriceModel)com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",7).accessFunc(7, new Object[0], this);
        }
        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",8)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("034a77846e8f5904039898695a7a8a11",8).accessFunc(8, new Object[]{trainBookPriceModel}, this);
            return;
        }
        // Index 8 is the last index used in this class, and each index appears once for
        // getInterface and once for accessFunc.
        this.trainBookPriceModel = trainBookPriceModel;
    }

}

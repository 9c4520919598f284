/*
 * Gathers what is handed to the payment step of a non-split booking: five passenger counts plus
 * the GarvoRia count, the search-detail parameters, the create-order request and its response, in
 * and out ticket models, an extra product model and a booking price model. It declares
 * Serializable itself, so the whole object can be written out, but only when every referenced
 * model is serializable too. Accessors only read or replace fields. Nothing validates the counts
 * or checks that the stored response belongs to the stored request.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPXProductModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderRequestDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;

import java.io.Serializable;

/**
 * 火车票支付的支付页面，传递到支付页面的数据
 */

public class TrainPalLocalPayInfoModel extends TrainPalBaseModel implements Serializable{
    /**
     * A static field is not part of Java serialization, so this Robust hook is never written out
     * with an instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 成人票的数目
     */
    private int Adult = 0;
    /**
     * 儿童票的数目
     */
    private int Child = 0;
    /**
     * Senior老人
     */
    private int Senior = 0;
    /**
     * 宝宝
     */
    private int Baby = 0;
    /**
     * 年轻人
     */
    private int Youth = 0;
    /**
     * 国铁卡的数量，GarvoRia
     */
    private int GarvoRia = 0;
    /**
     * 请求Detai页面所需要的变量参数
     */
    private TrainPalSearchDetailDataModel trainPalSearchDetailDataModel;
    /**
     * 请求支付页面所需要的变量参数，提交订单所需要的数量
     */
    private TrainPalCreateOrderRequestDataModel trainPalCreateOrderRequestDataModel;
    /**
     * 订单生成成功之后返回的数据
     */
    private TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel;
    /**
     * These are kept as references. When this holder is serialized, both ticket models must be
     * serializable, or writing fails with NotSerializableException.
     */
    private TrainPalTicketsModel inTrainPalTicketsModel;
    private TrainPalTicketsModel outTrainPalTicketsModel;
    /**
     * Starts null. Its accessors getxProductModel and setxProductModel keep the lower-case x in
     * their names.
     */
    private TPXProductModel xProductModel;
    /**
     * This price model is held on its own, and nothing here recomputes it when the passenger
     * counts or ticket models change.
     */
    private TrainBookPriceModel trainBookPriceModel;

    public TrainPalLocalPayInfoModel() {
    }

    /**
     * The five passenger counts (Adult, Child, Senior, Youth, Baby) default to 0 and are
     * independent. No total is kept, so a caller needing the party size must add them up. GarvoRia
     * is a separate count.
     */
    public int getAdult() {
        return Adult;
    }

    public int getBaby() {
        return Baby;
    }

    public int getChild() {
        return Child;
    }

    public TrainPalTicketsModel getInTrainPalTicketsModel() {
        return inTrainPalTicketsModel;
    }

    public TrainPalTicketsModel getOutTrainPalTicketsModel() {
        return outTrainPalTicketsModel;
    }

    public int getGarvoRia() {
        return GarvoRia;
    }

    public int getSenior() {
        return Senior;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        return trainBookPriceModel;
    }

    public TrainPalCreateOrderRequestDataModel getTrainPalCreateOrderRequestDataModel() {
        return trainPalCreateOrderRequestDataModel;
    }

    public TrainPalCreateOrderResponseDataModel getTrainPalCreateOrderResponseDataModel() {
        return trainPalCreateOrderResponseDataModel;
    }

    public TrainPalSearchDetailDataModel getTrainPalSearchDetailDataModel() {
        return trainPalSearchDetailDataModel;
    }

    public int getYouth() {
        return Youth;
    }

    public TPXProductModel getxProductModel() {
        return xProductModel;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    /**
     * Like every count setter here, it accepts any int, including negatives. For Adult 2 and Baby
     * 1 the holder simply keeps 2 and 1.
     */
    public void setBaby(int baby) {
        Baby = baby;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setInTrainPalTicketsModel(TrainPalTicketsModel inTrainPalTicketsModel) {
        this.inTrainPalTicketsModel = inTrainPalTicketsModel;
    }

    public void setOutTrainPalTicketsModel(TrainPalTicketsModel outTrainPalTicketsModel) {
        this.outTrainPalTicketsModel = outTrainPalTicketsModel;
    }

    public void setGarvoRia(int garvoRia) {
        GarvoRia = garvoRia;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }

    /**
     * The request and the response are set independently, so setting a new request leaves an
     * earlier response in place.
     */
    public void setTrainPalCreateOrderRequestDataModel(TrainPalCreateOrderRequestDataModel trainPalCreateOrderRequestDataModel) {
        this.trainPalCreateOrderRequestDataModel = trainPalCreateOrderRequestDataModel;
    }

    public void setTrainPalCreateOrderResponseDataModel(TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel) {
        this.trainPalCreateOrderResponseDataModel = trainPalCreateOrderResponseDataModel;
    }

    public void setTrainPalSearchDetailDataModel(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        this.trainPalSearchDetailDataModel = trainPalSearchDetailDataModel;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }


    public void setxProductModel(TPXProductModel xProductModel) {
        this.xProductModel = xProductModel;
    }
}

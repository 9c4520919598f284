/*
 * Holds, in one mutable object, what a finished payment for a non-split booking needs: passenger
 * counts, the GarvoRia count, the in and out ticket models, price with its currency, the ticketing
 * option, the saved-card flag, and the pay request and pay result models. Each getter returns its
 * field as stored, and each setter overwrites it with no check or copy, so callers may fill it in
 * any order. No field is derived from another; for example, price is not computed from the ticket
 * models or the counts.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalPayRequestDataModel;
import com.eltatro.base.model.business.TrainPalPayResultResponseDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;

/**
 * 火车票支付完成的数据
 */

public class TrainPalLocalPayCompleteModel extends TrainPalBaseModel {
    /**
     * Static, so one Robust library hook value is shared by every instance of this class rather
     * than carried per object.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 成人票的数目
     */
    private int Adult = 0;
    /**
     * 儿童票的数目，即Child
     */
    private int Child = 0;
    /**
     * 国铁卡的数量，GarvoRia
     */
    private int GarvoRia = 0;
    /**
     * 请求Detail页面所需要的变量参数
     */
    private TrainPalSearchDetailDataModel trainPalSearchDetailDataModel;
    /**
     * Both ticket models start null and are kept by reference, so a caller that edits a ticket
     * model after setting it changes what this holder returns.
     */
    private TrainPalTicketsModel inTrainPalTicketsModel;
    private TrainPalTicketsModel outTrainPalTicketsModel;
    /**
     * 具体的价格信息
     */
    private String currency;
    /**
     * A plain double with no tie to currency, so sums are inexact in binary floating point: 0.1 +
     * 0.2 does not equal 0.3 exactly, and comparing totals with == can fail.
     */
    private double price;
    private String TicketingOption;
    //是否保存了信用卡
    private boolean isSaveCard ;
    /**
     * 支付页面所需要的model数据
     */
    private TrainPalPayRequestDataModel trainPalPayRequestDataModel;
    /**
     * 支付完成之后，返回的结果
     */
    private TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel;

    public TrainPalLocalPayCompleteModel() {
    }

    public int getAdult() {
        return Adult;
    }

    public int getChild() {
        return Child;
    }

    public String getCurrency() {
        return currency;
    }

    public TrainPalTicketsModel getInTrainPalTicketsModel() {
        return inTrainPalTicketsModel;
    }

    public TrainPalTicketsModel getOutTrainPalTicketsModel() {
        return outTrainPalTicketsModel;
    }

    public double getPrice() {
        return price;
    }

    public int getGarvoRia() {
        return GarvoRia;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public TrainPalPayRequestDataModel getTrainPalPayRequestDataModel() {
        return trainPalPayRequestDataModel;
    }

    public TrainPalPayResultResponseDataModel getTrainPalPayResultResponseDataModel() {
        return trainPalPayResultResponseDataModel;
    }

    public TrainPalSearchDetailDataModel getTrainPalSearchDetailDataModel() {
        return trainPalSearchDetailDataModel;
    }

    /**
     * The bean-style accessors name the property saveCard while the field is isSaveCard, and it
     * stays false until setSaveCard is called.
     */
    public boolean isSaveCard() {
        return isSaveCard;
    }

    /**
     * The parameter adult differs from the field Adult only in case, so no this. qualifier is
     * needed. Negative values are stored as given.
     */
    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInTrainPalTicketsModel(TrainPalTicketsModel inTrainPalTicketsModel) {
        this.inTrainPalTicketsModel = inTrainPalTicketsModel;
    }

    public void setOutTrainPalTicketsModel(TrainPalTicketsModel outTrainPalTicketsModel) {
        this.outTrainPalTicketsModel = outTrainPalTicketsModel;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setGarvoRia(int garvoRia) {
        GarvoRia = garvoRia;
    }

    public void setSaveCard(boolean saveCard) {
        isSaveCard = saveCard;
    }

    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }

    public void setTrainPalPayRequestDataModel(TrainPalPayRequestDataModel trainPalPayRequestDataModel) {
        this.trainPalPayRequestDataModel = trainPalPayRequestDataModel;
    }

    public void setTrainPalPayResultResponseDataModel(TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel) {
        this.trainPalPayResultResponseDataModel = trainPalPayResultResponseDataModel;
    }

    public void setTrainPalSearchDetailDataModel(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        this.trainPalSearchDetailDataModel = trainPalSearchDetailDataModel;
    }
}

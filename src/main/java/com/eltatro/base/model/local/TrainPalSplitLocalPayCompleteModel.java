/*
 * Holds the state after a split journey is paid: adult, child and GarvoRia counts, the number of
 * splits, the detail and list request parameters, the split ticket data, two prices, the ticketing
 * option, the saved-card flag, and the split pay request and result. Every accessor just reads or
 * replaces one field, and no field is derived from another. Compared with
 * TrainPalSplitLocalPayInfoModel, it adds price, TicketingOption, isSaveCard and the pay request
 * and result, and drops the create-order request and response.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitPayRequestDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitPayResultResponseDataModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;

/**
 * Split支付完成的数据
 */

public class TrainPalSplitLocalPayCompleteModel extends TrainPalBaseModel {
    /**
     * A shared static Robust hook, holding one value for the whole class.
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
     * 国铁卡的数量，GarvoRia
     */
    private int GarvoRia = 0;
    /**
     * 分段的数目
     */
    private int SplitNumber = 2;

    /**
     * 请求Detai页面所需要的变量参数
     */
    private TrainPalSearchDetailDataModel trainPalSearchDetailDataModel;
    /**
     * 列表页向服务器请求所需的参数
     */
    private TrainPalSearchListRequestModel trainPalSearchListRequestModel;
    /**
     * split出来的对象
     */
    private TrainSplitTicketDataModel splitTicketDataModel;
    /**
     * 火车票的总的Split Journey的价格
     */
    private double splitPrice = 0.0;
    /**
     * Independent of splitPrice. Both start at 0.0, and neither setter touches the other, so
     * setSplitPrice(45.5) leaves getPrice() at 0.0.
     */
    private double price;
    private String TicketingOption;
    //是否保存了信用卡
    private boolean isSaveCard ;
    /**
     * 传递到支付页面的数据
     */
    private TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel;
    /**
     * response dataModel
     */
    private TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel;

    public TrainPalSplitLocalPayCompleteModel() {
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public int getAdult() {
        return Adult;
    }

    public int getChild() {
        return Child;
    }

    public double getPrice() {
        return price;
    }

    public int getGarvoRia() {
        return GarvoRia;
    }

    /**
     * Starts at 2, not 0, and is not derived from splitTicketDataModel, so a holder whose splits
     * were never set still reports 2.
     */
    public int getSplitNumber() {
        return SplitNumber;
    }

    public double getSplitPrice() {
        return splitPrice;
    }

    public TrainSplitTicketDataModel getSplitTicketDataModel() {
        return splitTicketDataModel;
    }

    public TrainPalSearchDetailDataModel getTrainPalSearchDetailDataModel() {
        return trainPalSearchDetailDataModel;
    }

    public TrainPalSearchListRequestModel getTrainPalSearchListRequestModel() {
        return trainPalSearchListRequestModel;
    }

    public TrainPalSplitPayRequestDataModel getTrainPalSplitPayRequestDataModel() {
        return trainPalSplitPayRequestDataModel;
    }

    public TrainPalSplitPayResultResponseDataModel getTrainPalSplitPayResultResponseDataModel() {
        return trainPalSplitPayResultResponseDataModel;
    }

    /**
     * The bean accessors name the property saveCard while the field is isSaveCard. It stays false
     * until setSaveCard is called.
     */
    public boolean isSaveCard() {
        return isSaveCard;
    }

    public void setSaveCard(boolean saveCard) {
        isSaveCard = saveCard;
    }

    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setGarvoRia(int garvoRia) {
        GarvoRia = garvoRia;
    }

    /**
     * Accepts any int, including 0 or a value that disagrees with the split ticket data.
     */
    public void setSplitNumber(int splitNumber) {
        SplitNumber = splitNumber;
    }

    public void setSplitPrice(double splitPrice) {
        this.splitPrice = splitPrice;
    }

    public void setSplitTicketDataModel(TrainSplitTicketDataModel splitTicketDataModel) {
        this.splitTicketDataModel = splitTicketDataModel;
    }

    public void setTrainPalSearchDetailDataModel(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        this.trainPalSearchDetailDataModel = trainPalSearchDetailDataModel;
    }

    public void setTrainPalSearchListRequestModel(TrainPalSearchListRequestModel trainPalSearchListRequestModel) {
        this.trainPalSearchListRequestModel = trainPalSearchListRequestModel;
    }

    /**
     * Stores the request by reference, so later edits to that request object are visible through
     * this holder.
     */
    public void setTrainPalSplitPayRequestDataModel(TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel) {
        this.trainPalSplitPayRequestDataModel = trainPalSplitPayRequestDataModel;
    }

    public void setTrainPalSplitPayResultResponseDataModel(TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel) {
        this.trainPalSplitPayResultResponseDataModel = trainPalSplitPayResultResponseDataModel;
    }
}

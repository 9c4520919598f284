/*
 * Gathers what is handed to the payment step of a split journey before paying: adult, child and
 * GarvoRia counts, the number of splits, the detail and list request parameters, the split ticket
 * data, the split create-order request and its response, and the total split price. Accessors read
 * or replace fields with no validation or copying, so the holder reflects exactly the last values
 * set. Besides splitPrice it has no separate price field, and it does not declare Serializable
 * itself.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderRequestDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseDataModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;

public class TrainPalSplitLocalPayInfoModel extends TrainPalBaseModel {
    /**
     * A static Robust hook, kept once per class rather than per instance.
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
     * 这个里面包含请求支付创建订单页面的所有参数
     */
    private TrainPalSplitCreateOrderRequestDataModel trainPalSplitCreateOrderRequestDataModel;
    /**
     * 服务器返回的SplitCreateOrderResponse的DataModel数据
     */
    private TrainPalSplitCreateOrderResponseDataModel trainPalSplitCreateOrderResponseDataModel;

    /**
     * 火车票的总的Split Journey的价格
     */
    private double splitPrice = 0.0;
    /**
     * Leaves every field at its default: counts 0, SplitNumber 2, splitPrice 0.0 and every model
     * reference null.
     */
    public TrainPalSplitLocalPayInfoModel() {
    }

    public int getAdult() {
        return Adult;
    }

    public int getChild() {
        return Child;
    }

    public int getGarvoRia() {
        return GarvoRia;
    }

    /**
     * Returns 2 until setSplitNumber is called, whatever the split ticket data holds.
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

    public TrainPalSplitCreateOrderRequestDataModel getTrainPalSplitCreateOrderRequestDataModel() {
        return trainPalSplitCreateOrderRequestDataModel;
    }

    public TrainPalSplitCreateOrderResponseDataModel getTrainPalSplitCreateOrderResponseDataModel() {
        return trainPalSplitCreateOrderResponseDataModel;
    }

    /**
     * Adult is assigned without this. because the parameter differs only in case. Negative values
     * are kept as given.
     */
    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setGarvoRia(int garvoRia) {
        GarvoRia = garvoRia;
    }

    public void setSplitNumber(int splitNumber) {
        SplitNumber = splitNumber;
    }

    /**
     * A plain double stored as given, with no rounding or currency applied, so 19.99 is kept as
     * the nearest binary value to 19.99.
     */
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
     * The request and the response are replaced independently, so setting a new request does not
     * clear a response from an earlier order.
     */
    public void setTrainPalSplitCreateOrderRequestDataModel(TrainPalSplitCreateOrderRequestDataModel trainPalSplitCreateOrderRequestDataModel) {
        this.trainPalSplitCreateOrderRequestDataModel = trainPalSplitCreateOrderRequestDataModel;
    }

    public void setTrainPalSplitCreateOrderResponseDataModel(TrainPalSplitCreateOrderResponseDataModel trainPalSplitCreateOrderResponseDataModel) {
        this.trainPalSplitCreateOrderResponseDataModel = trainPalSplitCreateOrderResponseDataModel;
    }
}

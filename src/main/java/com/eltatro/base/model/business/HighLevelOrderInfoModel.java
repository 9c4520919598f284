/*
 * Links three order identifiers held as longs: an origin order and two new orders, one inward and
 * one outward. Each defaults to 0 when unset, so a value of 0 cannot be told apart from an
 * identifier that was never given.
 */
package com.eltatro.base.model.business;

/******************************************************
 * 类描述： 高级联票订单信息类
 ******************************************************/
public class HighLevelOrderInfoModel extends TrainPalBaseModel {

    private long InwardNewOrderID;

    private long OriginHighLevelOrderID;

    private long OutwardNewOrderID;

    public long getInwardNewOrderID() {
        return InwardNewOrderID;
    }

    public long getOriginHighLevelOrderID() {
        return OriginHighLevelOrderID;
    }

    public long getOutwardNewOrderID() {
        return OutwardNewOrderID;
    }

    public void setInwardNewOrderID(long inwardNewOrderID) {
        InwardNewOrderID = inwardNewOrderID;
    }

    public void setOriginHighLevelOrderID(long originHighLevelOrderID) {
        OriginHighLevelOrderID = originHighLevelOrderID;
    }

    public void setOutwardNewOrderID(long outwardNewOrderID) {
        OutwardNewOrderID = outwardNewOrderID;
    }

}

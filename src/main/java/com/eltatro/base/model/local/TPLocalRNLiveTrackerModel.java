/*
 * Collects string parameters for a live tracker view, such as transparency flags, list, journey
 * and order ids, passenger text and total price. Every setter returns this, so a caller can build
 * one instance in a single chained expression. Every field starts as the empty string, so getters
 * on an unfilled instance return empty text rather than null.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalRNLiveTrackerModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the raw string. No value is checked, so any text passed to setIsTransparentBg comes
     * back unchanged.
     */
    public String getIsTransparentBg() {
        return isTransparentBg;
    }

    public String getJourneyID() {
        return journeyID;
    }

    public String getListID() {
        return listID;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPassengerText() {
        return passengerText;
    }

    public String getShowType() {
        return showType;
    }


    public String getSource() {
        return Source;
    }


    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTransparentstatusbar() {
        return transparentstatusbar;
    }

    public String getTravelDirection() {
        return travelDirection;
    }

    public String getType() {
        return type;
    }


    /**
     * Returns this so calls can chain, for example new
     * TPLocalRNLiveTrackerModel().setOrderId(id).setType(t). Passing null replaces the
     * empty-string default with null.
     */
    public TPLocalRNLiveTrackerModel setIsTransparentBg(String isTransparentBg) {
        this.isTransparentBg = isTransparentBg;
        return this;
    }

    public TPLocalRNLiveTrackerModel setJourneyID(String journeyID) {
        this.journeyID = journeyID;
        return this;
    }

    public TPLocalRNLiveTrackerModel setListID(String listID) {
        this.listID = listID;
        return this;
    }

    public TPLocalRNLiveTrackerModel setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }


    public TPLocalRNLiveTrackerModel setPassengerText(String passengerText) {
        this.passengerText = passengerText;
        return this;
    }

    public TPLocalRNLiveTrackerModel setShowType(String showType) {
        this.showType = showType;
        return this;
    }

    /**
     * The parameter shadows the field Source, so the this. prefix is what makes the assignment
     * reach the field.
     */
    public TPLocalRNLiveTrackerModel setSource(String Source) {
        this.Source = Source;
        return this;
    }


    public TPLocalRNLiveTrackerModel setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }


    public TPLocalRNLiveTrackerModel setTransparentstatusbar(String transparentstatusbar) {
        this.transparentstatusbar = transparentstatusbar;
        return this;
    }

    public TPLocalRNLiveTrackerModel setTravelDirection(String travelDirection) {
        this.travelDirection = travelDirection;
        return this;
    }

    public TPLocalRNLiveTrackerModel setType(String type) {
        this.type = type;
        return this;
    }


    /**
     * Each field starts as the empty string. A getter returns null only after its setter was
     * called with null.
     */
    private String isTransparentBg = "";//是否透明
    private String showType = "";
    private String transparentstatusbar = "";//状态栏是否透明
    private String listID = "";//列车ID
    private String journeyID = "";//行程ID
    private String passengerText = "";//乘客信息
    private String totalPrice = "";//总价
    private String type = "";
    private String orderId = "";//订单ID
    private String travelDirection = "";//去程返程
    private String Source = "";//是从哪个渠道进来的

}

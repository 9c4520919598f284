/*
 * Holds an order's ID, type, ticketing option, journey info and live info, and is carried in
 * TPJourneyInfoResponseModel's Data. Every getter and setter shares one key string and has its own
 * index from 1 to 10, with getters odd and setters even. When ASMUtils.getInterface returns a
 * handler for that pair, the call is forwarded to its accessFunc with the same index, the
 * arguments and this. In that case the field is neither read nor written.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPJourneyInfoResponseDataModel extends TrainPalBaseModel {

    private long OrderID;
    private int OrderType;
    private String TicketingOption;
    /**
     * 出行信息
     */
    private TPJourneyInfoModel JourneyInfo;
    private TPLiveInfoModel LiveInfo;

    public long getOrderID() {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 1) != null) {
            // When a handler answers, its Object result is cast to long. A null result throws
            // NullPointerException on unboxing, and any type other than Long throws
            // ClassCastException.
            return (long) ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 2) != null) {
            // accessFunc takes an Object array, so the primitive ID is boxed before it is
            // forwarded. With a handler present, the OrderID field keeps its old value.
            ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 2).accessFunc(2, new Object[]{new Long(orderID)}, this);
            return;
        }
        OrderID = orderID;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 3) != null) {
            // Same unboxing as getOrderID: the handler must return an Integer, or the cast throws.
            return (int) ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 3).accessFunc(3, new Object[0], this);
        }
        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 4) != null) {
            ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 4).accessFunc(4, new Object[]{new Integer(orderType)}, this);
            return;
        }
        OrderType = orderType;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 5) != null) {
            return (String) ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 5).accessFunc(5, new Object[0], this);
        }
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 6) != null) {
            ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 6).accessFunc(6, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    public TPJourneyInfoModel getJourneyInfo() {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 7) != null) {
            return (TPJourneyInfoModel) ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 7).accessFunc(7, new Object[0], this);
        }
        return JourneyInfo;
    }

    public void setJourneyInfo(TPJourneyInfoModel journeyInfo) {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 8) != null) {
            ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 8).accessFunc(8, new Object[]{journeyInfo}, this);
            return;
        }
        // There is no null check, so a null journeyInfo is stored and later returned by
        // getJourneyInfo.
        JourneyInfo = journeyInfo;
    }

    public TPLiveInfoModel getLiveInfo() {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 9) != null) {
            return (TPLiveInfoModel) ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 9).accessFunc(9, new Object[0], this);
        }
        return LiveInfo;
    }

    public void setLiveInfo(TPLiveInfoModel liveInfo) {
        if (ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 10) != null) {
            ASMUtils.getInterface("71813ef553fec99b30535a08bd7244c6", 10).accessFunc(10, new Object[]{liveInfo}, this);
            return;
        }
        LiveInfo = liveInfo;
    }

}

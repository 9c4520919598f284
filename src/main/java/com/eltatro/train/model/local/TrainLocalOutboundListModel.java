/*
 * Holds the inputs for an outbound journey list: stations, search type, list request, dates, a
 * source string and an order id, with no logic beyond storage. Its fields and accessor order match
 * the first sixteen accessors of TrainLocalInboundListModel. Its key string differs, so handlers
 * for the two classes are looked up separately even at the same index. Each accessor checks
 * ASMUtils.getInterface for a handler at its index, 1 to 16, odd for getters and even for setters.
 * It forwards to accessFunc when a handler exists and otherwise reads or writes the field.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;

/**
 * OutBoundList扩充的Model类
 *
 */

public class TrainLocalOutboundListModel extends TrainPalBaseModel {

    /**
     * 到达和出发站
     */
    private TrainPalStationModel stationModel_from;
    /**
     * Covered by the station comment above, together with stationModel_from. It is null until set.
     */
    private TrainPalStationModel stationModel_to;
    /**
     * An int that defaults to 0. Nothing in this class gives meaning to its values.
     */
    private int SearchType;
    /**
     * 列表请求Model
     */
    private TrainPalSearchListRequestModel requestModel;
    /**
     * 去程日期字符串
     */
    private String outBoundDate;
    /**
     * 返程日期
     */
    private String returningDate;
    /**
     * A free-form string that is not validated here. It is null until setSource runs.
     */
    private String source;
    /**
     * 订单id
     */
    private String orderID;

    public TrainPalStationModel getStationModel_from() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 1) != null) {
            // The handler's result is cast to TrainPalStationModel. A null result is returned as
            // null.
            return (TrainPalStationModel) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 1).accessFunc(1, new Object[0], this);
        }
        return this.stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 2) != null) {
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 2).accessFunc(2, new Object[]{stationModel_from}, this);
            // Returning skips the field write. A later unhandled getStationModel_from still
            // returns the earlier value.
            return;
        }
        this.stationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 3) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 3).accessFunc(3, new Object[0], this);
        }
        return this.stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 4) != null) {
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 4).accessFunc(4, new Object[]{stationModel_to}, this);
            return;
        }
        this.stationModel_to = stationModel_to;
    }

    public int getSearchType() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 5) != null) {
            // The handler for index 5 must return a non-null Integer, or the cast or intValue()
            // throws.
            return ((Integer) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 5).accessFunc(5, new Object[0], this)).intValue();
        }
        return this.SearchType;
    }

    public void setSearchType(int searchType) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 6) != null) {
            // The int is boxed before the call. For example, setSearchType(1) reaches the handler
            // as accessFunc(6, [Integer 1], this).
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 6).accessFunc(6, new Object[]{new Integer(searchType)}, this);
            return;
        }
        this.SearchType = searchType;
    }

    public TrainPalSearchListRequestModel getRequestModel() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 7) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 7).accessFunc(7, new Object[0], this);
        }
        // The request reference is shared, not copied. Changes made through it are visible to
        // every holder of this model.
        return this.requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 8) != null) {
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 8).accessFunc(8, new Object[]{requestModel}, this);
            return;
        }
        this.requestModel = requestModel;
    }

    public String getOutBoundDate() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 9) != null) {
            return (String) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 9).accessFunc(9, new Object[0], this);
        }
        return this.outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 10) != null) {
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 10).accessFunc(10, new Object[]{outBoundDate}, this);
            return;
        }
        // The date string is stored unparsed, so any format, empty string or null is kept as
        // given.
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 11) != null) {
            return (String) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 11).accessFunc(11, new Object[0], this);
        }
        return this.returningDate;
    }

    public void setReturningDate(String returningDate) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 12) != null) {
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 12).accessFunc(12, new Object[]{returningDate}, this);
            return;
        }
        // Stored independently of outBoundDate. Nothing checks that the return date follows the
        // outbound one.
        this.returningDate = returningDate;
    }

    public String getSource() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 13) != null) {
            return (String) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 13).accessFunc(13, new Object[0], this);
        }
        return this.source;
    }

    public void setSource(String source) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 14) != null) {
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 14).accessFunc(14, new Object[]{source}, this);
            return;
        }
        this.source = source;
    }

    public String getOrderID() {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 15) != null) {
            return (String) ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 15).accessFunc(15, new Object[0], this);
        }
        // Returns the order id as last stored, or whatever the handler at index 15 supplies.
        return this.orderID;
    }

    public void setOrderID(String orderID) {
        // isRedirect
        if (ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 16) != null) {
            ASMUtils.getInterface("320020e0c5bc204a1c05885f079cf3de", 16).accessFunc(16, new Object[]{orderID}, this);
            return;
        }
        // An unhandled set assigns directly, so null clears the order id.
        this.orderID = orderID;
    }
}

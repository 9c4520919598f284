/*
 * Bundles the stations, dates, list request and response, and outward-leg selection that an
 * inbound list works with, as mutable fields with no logic of their own. Every accessor first asks
 * ASMUtils.getInterface for a handler under this class's key string and a fixed index: odd for
 * getters, even for setters, running 1 to 34 in the order the accessors appear. A found handler's
 * accessFunc gets the index, the arguments boxed into an Object array, and this, and its result
 * stands in for the field. Only when no handler exists does the accessor touch the field, and no
 * value is checked or copied.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;

import java.util.List;

/**
 * InboutList扩充的Model类
 *
 */
public class TrainLocalInboundListModel extends TrainPalBaseModel {

    /**
     * 到达和出发站
     */
    private TrainPalStationModel stationModel_from;
    /**
     * Covered by the station comment above, together with stationModel_from. It is null until
     * setStationModel_to runs.
     */
    private TrainPalStationModel stationModel_to;
    /**
     * An int that defaults to 0 until it is set. Nothing in this class gives meaning to its
     * values.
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
     * A free-form string that is not checked here and stays null until set.
     */
    private String source;
    /**
     * 出发到达时间
     */
    private String departureTime;
    /**
     * Paired with departureTime under the comment above. Both are kept as strings and are not
     * parsed or compared here.
     */
    private String arrivalTime;
    /**
     * 订单id
     */
    private String orderID;

    /**
     * Defaults to 0 and is stored as given. Nothing checks it against the size of outwardShowList.
     */
    private int position;

    /**
     * Independent of requestModel: setting one never changes the other, so keeping them consistent
     * is up to the caller.
     */
    private TrainPalSearchListResponseModel responseModel;

    /**
     * The list reference itself is stored and returned. Changes a caller makes to the list are
     * seen by every holder of this model.
     */
    private List<TrainPalJourneysModel> outwardShowList;
    /**
     * A string with no format enforced here. It is null until setSplitSearchID runs.
     */
    private String SplitSearchID;
    /**
     * OutwardJourney and OriginalOutwardJourney are separate references. setOutwardJourney never
     * updates OriginalOutwardJourney, so each holds only what its own setter last stored.
     */
    private TrainPalJourneysModel OutwardJourney;
    private TrainPalJourneysModel OriginalOutwardJourney;
    /**
     * A double that defaults to 0.0. It is stored without rounding and without any link to the
     * journeys above.
     */
    private double outTotalPrice;

    /**
     * getInterface is called twice with index 1: once to test for a handler and once to call it.
     * The handler's result is cast to TrainPalStationModel.
     */
    public TrainPalStationModel getStationModel_from() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 1) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 1).accessFunc(1, new Object[0], this);
        }
        return this.stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 2) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 2).accessFunc(2, new Object[]{stationModel_from}, this);
            // Returning here leaves the field as it was. A later getStationModel_from reflects
            // this call only if its own index 1 is handled too; otherwise it returns the old field
            // value.
            return;
        }
        this.stationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 3) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 3).accessFunc(3, new Object[0], this);
        }
        return this.stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 4) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 4).accessFunc(4, new Object[]{stationModel_to}, this);
            return;
        }
        this.stationModel_to = stationModel_to;
    }

    public int getSearchType() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 5) != null) {
            // The handler must return a non-null Integer. A null or another type makes the cast or
            // intValue() throw, so on this path the field's 0 default never applies.
            return ((Integer) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 5).accessFunc(5, new Object[0], this)).intValue();
        }
        return this.SearchType;
    }

    public void setSearchType(int searchType) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 6) != null) {
            // The int is boxed with new Integer before the call. For example, setSearchType(2)
            // reaches the handler as accessFunc(6, [Integer 2], this).
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 6).accessFunc(6, new Object[]{new Integer(searchType)}, this);
            return;
        }
        this.SearchType = searchType;
    }

    public TrainPalSearchListRequestModel getRequestModel() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 7) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 7).accessFunc(7, new Object[0], this);
        }
        // Returns the stored request reference as is. Callers that mutate it change what every
        // later getRequestModel call sees.
        return this.requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 8) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 8).accessFunc(8, new Object[]{requestModel}, this);
            return;
        }
        this.requestModel = requestModel;
    }

    public String getOutBoundDate() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 9) != null) {
            return (String) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 9).accessFunc(9, new Object[0], this);
        }
        return this.outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 10) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 10).accessFunc(10, new Object[]{outBoundDate}, this);
            return;
        }
        // No date parsing happens here. Whatever string is passed, including null or an empty
        // string, is kept unchanged.
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 11) != null) {
            return (String) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 11).accessFunc(11, new Object[0], this);
        }
        return this.returningDate;
    }

    public void setReturningDate(String returningDate) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 12) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 12).accessFunc(12, new Object[]{returningDate}, this);
            return;
        }
        this.returningDate = returningDate;
    }

    public String getSource() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 13) != null) {
            return (String) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 13).accessFunc(13, new Object[0], this);
        }
        return this.source;
    }

    public void setSource(String source) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 14) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 14).accessFunc(14, new Object[]{source}, this);
            return;
        }
        // An unhandled set stores the argument directly, so null is accepted and clears the
        // source.
        this.source = source;
    }

    public String getOrderID() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 15) != null) {
            return (String) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 15).accessFunc(15, new Object[0], this);
        }
        // Index 15 keeps the odd-getter pattern; the order id is returned exactly as last stored
        // or as the handler supplies it.
        return this.orderID;
    }

    public void setOrderID(String orderID) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 16) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 16).accessFunc(16, new Object[]{orderID}, this);
            return;
        }
        this.orderID = orderID;
    }

    public TrainPalSearchListResponseModel getResponseModel() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 17) != null) {
            return (TrainPalSearchListResponseModel) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 17).accessFunc(17, new Object[0], this);
        }
        return this.responseModel;
    }

    public void setResponseModel(TrainPalSearchListResponseModel responseModel) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 18) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 18).accessFunc(18, new Object[]{responseModel}, this);
            return;
        }
        this.responseModel = responseModel;
    }

    public int getPosition() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 19) != null) {
            // Same unboxing rule as getSearchType: a handler for index 19 must return a non-null
            // Integer.
            return ((Integer) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 19).accessFunc(19, new Object[0], this)).intValue();
        }
        return this.position;
    }

    public void setPosition(int position) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 20) != null) {
            // For example, setPosition(3) becomes accessFunc(20, [Integer 3], this) when a handler
            // exists. The field stays at its prior value in that case.
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 20).accessFunc(20, new Object[]{new Integer(position)}, this);
            return;
        }
        this.position = position;
    }

    public String getDepartureTime() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 21) != null) {
            return (String) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 21).accessFunc(21, new Object[0], this);
        }
        // The string is returned as stored; nothing here converts it to a time.
        return this.departureTime;
    }

    public void setDepartureTime(String departureTime) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 22) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 22).accessFunc(22, new Object[]{departureTime}, this);
            return;
        }
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 23) != null) {
            return (String) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 23).accessFunc(23, new Object[0], this);
        }
        return this.arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 24) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 24).accessFunc(24, new Object[]{arrivalTime}, this);
            return;
        }
        // Unhandled, the argument is assigned as is, with no check against departureTime.
        this.arrivalTime = arrivalTime;
    }

    public List<TrainPalJourneysModel> getOutwardShowList() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 25) != null) {
            // The handler's result is cast to a raw List, so element types are not checked here. A
            // list holding other objects fails only where an element is used as
            // TrainPalJourneysModel.
            return (List) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 25).accessFunc(25, new Object[0], this);
        }
        return this.outwardShowList;
    }

    public void setOutwardShowList(List<TrainPalJourneysModel> outwardShowList) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 26) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 26).accessFunc(26, new Object[]{outwardShowList}, this);
            return;
        }
        // The caller's list is kept by reference, not copied. Later additions or removals on that
        // list show through getOutwardShowList.
        this.outwardShowList = outwardShowList;
    }

    public String getSplitSearchID() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 27) != null) {
            return (String) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 27).accessFunc(27, new Object[0], this);
        }
        return this.SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 28) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 28).accessFunc(28, new Object[]{splitSearchID}, this);
            return;
        }
        this.SplitSearchID = splitSearchID;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 29) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 29).accessFunc(29, new Object[0], this);
        }
        // Returns the current selection, which may differ from getOriginalOutwardJourney once
        // setOutwardJourney is called with another journey.
        return this.OutwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 30) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 30).accessFunc(30, new Object[]{outwardJourney}, this);
            return;
        }
        this.OutwardJourney = outwardJourney;
    }

    public TrainPalJourneysModel getOriginalOutwardJourney() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 31) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 31).accessFunc(31, new Object[0], this);
        }
        return this.OriginalOutwardJourney;
    }

    public void setOriginalOutwardJourney(TrainPalJourneysModel originalOutwardJourney) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 32) != null) {
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 32).accessFunc(32, new Object[]{originalOutwardJourney}, this);
            return;
        }
        // Only this setter writes OriginalOutwardJourney. To keep an earlier journey here, callers
        // must set it before replacing OutwardJourney.
        this.OriginalOutwardJourney = originalOutwardJourney;
    }

    public double getOutTotalPrice() {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 33) != null) {
            // The handler for index 33 must return a non-null Double; otherwise the cast or
            // doubleValue() throws.
            return ((Double) ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 33).accessFunc(33, new Object[0], this)).doubleValue();
        }
        return this.outTotalPrice;
    }

    public void setOutTotalPrice(double outTotalPrice) {
        // isRedirect
        if (ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 34) != null) {
            // The price is boxed with new Double. For example, setOutTotalPrice(45.5) reaches the
            // handler as accessFunc(34, [Double 45.5], this).
            ASMUtils.getInterface("8cfa1366950d97b2fc0a2e60d4247323", 34).accessFunc(34, new Object[]{new Double(outTotalPrice)}, this);
            return;
        }
        this.outTotalPrice = outTotalPrice;
    }
}

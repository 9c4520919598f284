/*
 * Holds plain values for a search-and-change flow: a station pair, a search type, list request and
 * response models, date and time strings, a list of journeys plus two single journeys, a price, an
 * index, a shared change model and a change type. Nothing is computed or validated, and each field
 * keeps Java's default (null, 0 or 0.0) until its setter runs. Each accessor first asks
 * ASMUtils.getInterface for a delegate, using this class's fixed key string and the accessor's own
 * index. When a delegate exists, the call goes to accessFunc with that index, the arguments in an
 * Object array and this instance, and the field is neither read nor written. Getters use odd
 * indices and each setter the even index after it, in field order from 1 to 34.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.others.TPChangeCommonModel;

import java.util.List;

/**
 * Adds only fields and accessors; the empty constructor runs the superclass constructor and leaves
 * every field here at its default.
 */
public class TPLocalHighChangeInboundModel extends TrainPalBaseModel {

    /**
     * One end of the station pair; nothing checks that stationModel_to is also set or that the two
     * differ.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    /**
     * The upper-case initial is kept by the accessors, which read and write SearchType directly;
     * the int is 0 until set.
     */
    private int SearchType;
    private TrainPalSearchListRequestModel requestModel;
    private String outBoundDate;
    private String returningDate;
    /**
     * Stored independently of requestModel, so nothing ties a response to the request it came
     * from.
     */
    private TrainPalSearchListResponseModel responseModel;
    /**
     * Bare int with no range check, so -1 or a value past the end of outwardShowList is kept as
     * given.
     */
    private int position;
    private String departureTime;
    private String arrivalTime;
    /**
     * On the direct path the setter stores the caller's list reference, so later changes to that
     * list show through the getter.
     */
    private List<TrainPalJourneysModel> outwardShowList;

    private String SplitSearchID;
    /**
     * OutwardJourney and OriginalOutwardJourney are separate references with separate accessors
     * (25/26 and 27/28); setting one never changes the other.
     */
    private TrainPalJourneysModel OutwardJourney;
    private TrainPalJourneysModel OriginalOutwardJourney;
    /**
     * Starts at 0.0, which the getter returns unchanged until a price is set.
     */
    private double outTotalPrice;
    /**
     * Same TPChangeCommonModel type as in the outbound model; on the direct path the setter stores
     * the reference as given.
     */
    private TPChangeCommonModel changeCommonModel;

    private int changeType;

    public TPLocalHighChangeInboundModel() {
    }

    public TrainPalStationModel getStationModel_from() {
        // Index 1 is looked up once for the test and again to call accessFunc; when a delegate is
        // present its result is cast to TrainPalStationModel and the field is skipped.
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 1) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 1).accessFunc(1, new Object[0], this);
        }
        return stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 2) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 2).accessFunc(2, new Object[]{stationModel_from}, this);
            // Returning here leaves the field untouched, so if no delegate is later found for
            // index 1, getStationModel_from returns whatever was stored before.
            return;
        }
        this.stationModel_from = stationModel_from;
    }


    public TrainPalStationModel getStationModel_to() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 3) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 3).accessFunc(3, new Object[0], this);
        }
        return stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 4) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 4).accessFunc(4, new Object[]{stationModel_to}, this);
            return;
        }
        this.stationModel_to = stationModel_to;
    }

    public int getSearchType() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 5) != null) {
            // accessFunc returns an Object that is cast to Integer and then unboxed; a null result
            // throws NullPointerException instead of yielding 0.
            return (Integer) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 5).accessFunc(5, new Object[0], this);
        }
        return SearchType;
    }

    public void setSearchType(int searchType) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 6) != null) {
            // The int is boxed because accessFunc takes its arguments as an Object array.
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 6).accessFunc(6, new Object[]{new Integer(searchType)}, this);
            return;
        }
        SearchType = searchType;
    }

    public TrainPalSearchListRequestModel getRequestModel() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 7) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 7).accessFunc(7, new Object[0], this);
        }
        return requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 8) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 8).accessFunc(8, new Object[]{requestModel}, this);
            return;
        }
        this.requestModel = requestModel;
    }

    public String getOutBoundDate() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 9) != null) {
            return (String) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 9).accessFunc(9, new Object[0], this);
        }
        return outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 10) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 10).accessFunc(10, new Object[]{outBoundDate}, this);
            return;
        }
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 11) != null) {
            return (String) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 11).accessFunc(11, new Object[0], this);
        }
        return returningDate;
    }

    public void setReturningDate(String returningDate) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 12) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 12).accessFunc(12, new Object[]{returningDate}, this);
            return;
        }
        this.returningDate = returningDate;
    }

    public TrainPalSearchListResponseModel getResponseModel() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 13) != null) {
            return (TrainPalSearchListResponseModel) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 13).accessFunc(13, new Object[0], this);
        }
        return responseModel;
    }

    public void setResponseModel(TrainPalSearchListResponseModel responseModel) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 14) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 14).accessFunc(14, new Object[]{responseModel}, this);
            return;
        }
        this.responseModel = responseModel;
    }

    public int getPosition() {
        // Indices follow field order: position is the eighth field, so its getter uses 2·8−1 = 15
        // and its setter 16.
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 15) != null) {
            return (Integer) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 15).accessFunc(15, new Object[0], this);
        }
        return position;
    }

    public void setPosition(int position) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 16) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 16).accessFunc(16, new Object[]{new Integer(position)}, this);
            return;
        }
        this.position = position;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 17) != null) {
            return (String) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 17).accessFunc(17, new Object[0], this);
        }
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 18) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 18).accessFunc(18, new Object[]{departureTime}, this);
            return;
        }
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 19) != null) {
            return (String) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 19).accessFunc(19, new Object[0], this);
        }
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 20) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 20).accessFunc(20, new Object[]{arrivalTime}, this);
            return;
        }
        this.arrivalTime = arrivalTime;
    }


    public List<TrainPalJourneysModel> getOutwardShowList() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 21) != null) {
            // The cast to List<TrainPalJourneysModel> is unchecked, so element types are not
            // verified here; a mismatch appears only as a ClassCastException where an element is
            // used.
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 21).accessFunc(21, new Object[0], this);
        }
        return outwardShowList;
    }

    public void setOutwardShowList(List<TrainPalJourneysModel> outwardShowList) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 22) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 22).accessFunc(22, new Object[]{outwardShowList}, this);
            return;
        }
        this.outwardShowList = outwardShowList;
    }


    public String getSplitSearchID() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 23) != null) {
            return (String) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 23).accessFunc(23, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 24) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 24).accessFunc(24, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 25) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 25).accessFunc(25, new Object[0], this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 26) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 26).accessFunc(26, new Object[]{outwardJourney}, this);
            return;
        }
        OutwardJourney = outwardJourney;
    }

    public TrainPalJourneysModel getOriginalOutwardJourney() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 27) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 27).accessFunc(27, new Object[0], this);
        }
        return OriginalOutwardJourney;
    }

    public void setOriginalOutwardJourney(TrainPalJourneysModel originalOutwardJourney) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 28) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 28).accessFunc(28, new Object[]{originalOutwardJourney}, this);
            return;
        }
        OriginalOutwardJourney = originalOutwardJourney;
    }

    public double getOutTotalPrice() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 29) != null) {
            // As with the int getters, the result is cast to Double and unboxed, so the delegate
            // must return a non-null Double.
            return (Double) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 29).accessFunc(29, new Object[0], this);
        }
        return outTotalPrice;
    }

    public void setOutTotalPrice(double outTotalPrice) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 30) != null) {
            // outTotalPrice is boxed to a Double to fit the Object array passed to accessFunc.
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 30).accessFunc(30, new Object[]{new Double(outTotalPrice)}, this);
            return;
        }
        this.outTotalPrice = outTotalPrice;
    }

    public TPChangeCommonModel getChangeCommonModel() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 31) != null) {
            return (TPChangeCommonModel) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 31).accessFunc(31, new Object[0], this);
        }
        return changeCommonModel;
    }

    public void setChangeCommonModel(TPChangeCommonModel changeCommonModel) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 32) != null) {
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 32).accessFunc(32, new Object[]{changeCommonModel}, this);
            return;
        }
        this.changeCommonModel = changeCommonModel;
    }

    public int getChangeType() {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 33) != null) {
            // changeType is the seventeenth field, so its getter uses 2·17−1 = 33.
            return (Integer) ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 33).accessFunc(33, new Object[0], this);
        }
        return changeType;
    }

    public void setChangeType(int changeType) {
        if (ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 34) != null) {
            // Index 34 ends the sequence; no index above 34 is used in this class.
            ASMUtils.getInterface("e213953993141ef49c6d65bea6d3541a", 34).accessFunc(34, new Object[]{new Integer(changeType)}, this);
            return;
        }
        this.changeType = changeType;
    }
}

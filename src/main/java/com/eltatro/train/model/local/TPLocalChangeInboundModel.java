/*
 * Holds the state of a change-inbound search: from and to station models, a search type, date and
 * time strings, a request and a response model, a list position, a list of outward journeys with a
 * split-search ID, a current and an original outward journey, an outward total price and a
 * change-common model. Every accessor first calls ASMUtils.getInterface with this class's key and
 * an index. When an object comes back, the call goes to its accessFunc with that index, the
 * arguments in an Object array and this, and the field is bypassed. Indexes run 1 to 32 in the
 * order the methods appear, so the request-model getter and setter are not adjacent numbers. No
 * call order is required.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TPChangeListRequestModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.others.TPChangeCommonModel;

import java.util.List;

/**
 * Plain mutable holder with the implicit no-arg constructor; fields start as null, 0 or 0.0.
 */
public class TPLocalChangeInboundModel extends TrainPalBaseModel {
    /**
     * The from and to stations are separate references, and nothing here checks that they differ
     * or that either is set.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private int SearchType;
    /**
     * Dates and times are held as raw strings, and no format is parsed or checked in this class.
     */
    private String outBoundDate;
    private String returningDate;
    private TPChangeListRequestModel requestModel;
    private TrainPalSearchListResponseModel responseModel;
    private int position;
    private String departureTime;
    private String arrivalTime;
    /**
     * The setter stores the caller's list reference, so the list returned by the getter is that
     * same list object.
     */
    private List<TrainPalJourneysModel> outwardShowList;
    private String SplitSearchID;

    /**
     * OutwardJourney and OriginalOutwardJourney are set independently, and changing one never
     * changes the other. If both are given the same object, an edit made through either reference
     * shows in both.
     */
    private TrainPalJourneysModel OutwardJourney;
    private TrainPalJourneysModel OriginalOutwardJourney;
    /**
     * Plain double with default 0.0, so an unset price cannot be told apart from a real zero.
     */
    private double outTotalPrice;
    private TPChangeCommonModel changeCommonModel;

    public TrainPalStationModel getStationModel_from() {
        // A non-null lookup for index 1 hands the call off, and stationModel_from is not read on
        // that path.
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 1) != null) {
            // The lookup runs a second time for the call itself, and the result is cast to
            // TrainPalStationModel, so a delegate returning another type throws
            // ClassCastException.
            return (TrainPalStationModel) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 1).accessFunc(1, new Object[]{}, this);
        }
        return stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 2) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 2).accessFunc(2, new Object[]{stationModel_from}, this);
            // Returning early skips the field write, so stationModel_from keeps whatever it held
            // before.
            return;
        }
        this.stationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 3) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 3).accessFunc(3, new Object[]{}, this);
        }
        return stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 4) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 4).accessFunc(4, new Object[]{stationModel_to}, this);
            return;
        }
        this.stationModel_to = stationModel_to;
    }

    public int getSearchType() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 5) != null) {
            // (int) on the Object result casts to Integer and unboxes, so a null result throws
            // NullPointerException.
            return (int) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 5).accessFunc(5, new Object[]{}, this);
        }
        return SearchType;
    }

    public void setSearchType(int searchType) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 6) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 6).accessFunc(6, new Object[]{searchType}, this);
            return;
        }
        // Writes the capitalised SearchType field without this. because the parameter name differs
        // only in case.
        SearchType = searchType;
    }

    /**
     * Uses index 7, while setRequestModel further down uses 12, because each index follows the
     * method's place in the file rather than its pairing.
     */
    public TPChangeListRequestModel getRequestModel() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 7) != null) {
            return (TPChangeListRequestModel) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 7).accessFunc(7, new Object[]{}, this);
        }
        return requestModel;
    }

    /**
     * Index 8 is even here even though this is a getter, so index parity tells nothing about
     * getter or setter in this class; only the number passed to getInterface and accessFunc
     * matters, and both must match.
     */
    public String getOutBoundDate() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 8) != null) {
            return (String) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 8).accessFunc(8, new Object[]{}, this);
        }
        return outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 9) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 9).accessFunc(9, new Object[]{outBoundDate}, this);
            return;
        }
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 10) != null) {
            return (String) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 10).accessFunc(10, new Object[]{}, this);
        }
        return returningDate;
    }

    public void setReturningDate(String returningDate) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 11) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 11).accessFunc(11, new Object[]{returningDate}, this);
            return;
        }
        this.returningDate = returningDate;
    }

    /**
     * Paired with getRequestModel at index 7; a delegate registered for 12 takes over this write
     * without affecting reads through 7.
     */
    public void setRequestModel(TPChangeListRequestModel requestModel) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 12) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 12).accessFunc(12, new Object[]{requestModel}, this);
            return;
        }
        this.requestModel = requestModel;
    }

    public TrainPalSearchListResponseModel getResponseModel() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 13) != null) {
            return (TrainPalSearchListResponseModel) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 13).accessFunc(13, new Object[]{}, this);
        }
        return responseModel;
    }

    public void setResponseModel(TrainPalSearchListResponseModel responseModel) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 14) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 14).accessFunc(14, new Object[]{responseModel}, this);
            return;
        }
        this.responseModel = responseModel;
    }

    public int getPosition() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 15) != null) {
            // Position is a plain int with no range check; negative or out-of-range values are
            // stored as given.
            return (int) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 15).accessFunc(15, new Object[]{}, this);
        }
        return position;
    }

    public void setPosition(int position) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 16) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 16).accessFunc(16, new Object[]{position}, this);
            return;
        }
        this.position = position;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 17) != null) {
            return (String) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 17).accessFunc(17, new Object[]{}, this);
        }
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 18) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 18).accessFunc(18, new Object[]{departureTime}, this);
            return;
        }
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 19) != null) {
            return (String) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 19).accessFunc(19, new Object[]{}, this);
        }
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 20) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 20).accessFunc(20, new Object[]{arrivalTime}, this);
            return;
        }
        this.arrivalTime = arrivalTime;
    }

    public List<TrainPalJourneysModel> getOutwardShowList() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 21) != null) {
            // Unchecked generic cast: because of erasure, the element type is not verified here,
            // so a mismatch surfaces only when an element is used as TrainPalJourneysModel.
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 21).accessFunc(21, new Object[]{}, this);
        }
        return outwardShowList;
    }

    public void setOutwardShowList(List<TrainPalJourneysModel> outwardShowList) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 22) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 22).accessFunc(22, new Object[]{outwardShowList}, this);
            return;
        }
        this.outwardShowList = outwardShowList;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 23) != null) {
            return (String) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 23).accessFunc(23, new Object[]{}, this);
        }
        // Returns the capitalised SplitSearchID field when index 23 has no delegate.
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 24) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 24).accessFunc(24, new Object[]{splitSearchID}, this);
            return;
        }
        // No null or empty check, so any string, including null, replaces the stored ID.
        SplitSearchID = splitSearchID;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 25) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 25).accessFunc(25, new Object[]{}, this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 26) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 26).accessFunc(26, new Object[]{outwardJourney}, this);
            return;
        }
        OutwardJourney = outwardJourney;
    }

    public TrainPalJourneysModel getOriginalOutwardJourney() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 27) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 27).accessFunc(27, new Object[]{}, this);
        }
        // Returns the separately held original journey, which stays null until
        // setOriginalOutwardJourney is called, even if setOutwardJourney was.
        return OriginalOutwardJourney;
    }

    public void setOriginalOutwardJourney(TrainPalJourneysModel originalOutwardJourney) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 28) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 28).accessFunc(28, new Object[]{originalOutwardJourney}, this);
            return;
        }
        OriginalOutwardJourney = originalOutwardJourney;
    }

    public double getOutTotalPrice() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 29) != null) {
            // (double) on an Object needs a Double, so a Float or Integer result, for example 12
            // boxed as Integer, throws ClassCastException rather than becoming 12.0, and null
            // throws NullPointerException.
            return (double) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 29).accessFunc(29, new Object[]{}, this);
        }
        return outTotalPrice;
    }

    public void setOutTotalPrice(double outTotalPrice) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 30) != null) {
            // The double argument is autoboxed to Double inside the Object array.
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 30).accessFunc(30, new Object[]{outTotalPrice}, this);
            return;
        }
        this.outTotalPrice = outTotalPrice;
    }

    public TPChangeCommonModel getChangeCommonModel() {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 31) != null) {
            return (TPChangeCommonModel) ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 31).accessFunc(31, new Object[]{}, this);
        }
        // Reached only when no object is registered for index 31.
        return changeCommonModel;
    }

    public void setChangeCommonModel(TPChangeCommonModel changeCommonModel) {
        if (ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 32) != null) {
            ASMUtils.getInterface("cf85fa18d540b1927c538931777a0472", 32).accessFunc(32, new Object[]{changeCommonModel}, this);
            return;
        }
        // Last accessor, with index 32; the field is stored only when getInterface returns null
        // for that index.
        this.changeCommonModel = changeCommonModel;
    }
}

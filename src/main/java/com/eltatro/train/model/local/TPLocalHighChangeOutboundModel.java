/*
 * Holds a smaller set of values than the inbound model: a station pair, a search type, a list
 * request, two date strings, a shared change model and a change type, with no response, journey,
 * time or price fields. Each accessor follows the same pattern. It looks up a delegate through
 * ASMUtils.getInterface under this class's own key string, forwards to accessFunc if one exists,
 * and otherwise uses the field. Getter and setter indices run from 1 to 16 in field order.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.others.TPChangeCommonModel;

public class TPLocalHighChangeOutboundModel extends TrainPalBaseModel {

    /**
     * The station, search-type and date fields match the inbound model's, but the list request
     * here is named changeListRequestModel.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private int SearchType;
    private TrainPalSearchListRequestModel changeListRequestModel;
    private String outBoundDate;
    private String returningDate;
    private TPChangeCommonModel changeCommonModel;
    /**
     * int change type, 0 until set, with accessors at indices 15 and 16.
     */
    private int changeType;

    public TPLocalHighChangeOutboundModel() {
    }

    public TrainPalStationModel getStationModel_from() {
        // The key string differs from the inbound model's, so the same index number is looked up
        // under a different key for this class.
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 1) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 1).accessFunc(1, new Object[0], this);
        }
        return stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 2) != null) {
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 2).accessFunc(2, new Object[]{stationModel_from}, this);
            return;
        }
        this.stationModel_from = stationModel_from;
    }


    public TrainPalStationModel getStationModel_to() {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 3) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 3).accessFunc(3, new Object[0], this);
        }
        return stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 4) != null) {
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 4).accessFunc(4, new Object[]{stationModel_to}, this);
            return;
        }
        this.stationModel_to = stationModel_to;
    }

    public int getSearchType() {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 5) != null) {
            // Cast to Integer and then unboxed; a null result from the delegate throws
            // NullPointerException.
            return (Integer) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 5).accessFunc(5, new Object[0], this);
        }
        return SearchType;
    }

    public void setSearchType(int searchType) {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 6) != null) {
            // The int is boxed to fit the Object array that accessFunc takes.
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 6).accessFunc(6, new Object[]{new Integer(searchType)}, this);
            return;
        }
        SearchType = searchType;
    }

    public TrainPalSearchListRequestModel getChangeListRequestModel() {
        // Index 7 here and index 7 for requestModel in the inbound model are told apart only by
        // the key string passed with them.
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 7) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 7).accessFunc(7, new Object[0], this);
        }
        return changeListRequestModel;
    }

    public void setChangeListRequestModel(TrainPalSearchListRequestModel changeListRequestModel) {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 8) != null) {
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 8).accessFunc(8, new Object[]{changeListRequestModel}, this);
            return;
        }
        this.changeListRequestModel = changeListRequestModel;
    }

    public String getOutBoundDate() {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 9) != null) {
            return (String) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 9).accessFunc(9, new Object[0], this);
        }
        return outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 10) != null) {
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 10).accessFunc(10, new Object[]{outBoundDate}, this);
            return;
        }
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 11) != null) {
            return (String) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 11).accessFunc(11, new Object[0], this);
        }
        return returningDate;
    }

    public void setReturningDate(String returningDate) {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 12) != null) {
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 12).accessFunc(12, new Object[]{returningDate}, this);
            return;
        }
        this.returningDate = returningDate;
    }

    public TPChangeCommonModel getChangeCommonModel() {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 13) != null) {
            // The change model is at 13/14 here but at 31/32 in the inbound model, because indices
            // follow each class's own field order.
            return (TPChangeCommonModel) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 13).accessFunc(13, new Object[0], this);
        }
        return changeCommonModel;
    }

    public void setChangeCommonModel(TPChangeCommonModel changeCommonModel) {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 14) != null) {
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 14).accessFunc(14, new Object[]{changeCommonModel}, this);
            return;
        }
        this.changeCommonModel = changeCommonModel;
    }

    public int getChangeType() {
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 15) != null) {
            return (Integer) ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 15).accessFunc(15, new Object[0], this);
        }
        return changeType;
    }

    public void setChangeType(int changeType) {
        // Index 16 is the last one this class uses.
        if (ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 16) != null) {
            ASMUtils.getInterface("0583c97ae4dae24509dc1a4ff092d63a", 16).accessFunc(16, new Object[]{new Integer(changeType)}, this);
            return;
        }
        this.changeType = changeType;
    }
}

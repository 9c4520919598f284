/*
 * Carries the result of a station list search: a list of station entries plus total count and
 * total page figures. Accessors follow the handler-or-field pattern with indices 1 to 6 in field
 * order, the odd ones reading and the even ones writing.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.others.TrainStationInfoResponseDataModel;

import java.util.List;

public class TrainSearchStationInfoListResponseDataModel extends TrainPalBaseModel{
    private List<TrainStationInfoResponseDataModel> Stations;
    private int TotalCount;
    private int TotalPage;


    /**
     * When no handler is set, the list is handed back as stored, so changes made through the
     * returned reference reach this object.
     */
    public List<TrainStationInfoResponseDataModel> getStations() {
        return ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 1) != null ? (List<TrainStationInfoResponseDataModel>) ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 1).accessFunc(1, new Object[0], this) : Stations;
    }

    public void setStations(List<TrainStationInfoResponseDataModel> stations) {
        if (ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 2) != null) {
            ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 2).accessFunc(2, new Object[]{stations}, this);
        } else {
            Stations = stations;
        }
    }

    public int getTotalCount() {
        // An int field defaults to 0 until set, and a handler's result here must be a non-null
        // Integer because it is unboxed on return.
        return ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 3) != null ? (Integer) ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 3).accessFunc(3, new Object[0], this) : TotalCount;
    }

    public void setTotalCount(int totalCount) {
        if (ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 4) != null) {
            ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 4).accessFunc(4, new Object[]{new Integer(totalCount)}, this);
        } else {
            TotalCount = totalCount;
        }
    }

    public int getTotalPage() {
        return ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 5) != null ? (Integer) ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 5).accessFunc(5, new Object[0], this) : TotalPage;
    }

    public void setTotalPage(int totalPage) {
        if (ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 6) != null) {
            ASMUtils.getInterface("faaa395d9be4e9f1d5628f0e46af548a", 6).accessFunc(6, new Object[]{new Integer(totalPage)}, this);
        } else {
            TotalPage = totalPage;
        }
    }
}

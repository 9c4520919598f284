/*
 * Wraps a TPStationResponseDataModel as the Data of a TrainPalBaseResponseModel subclass, so
 * callers reach the station list through getData. Both accessors defer to accessFunc when
 * ASMUtils.getInterface returns non-null for their index, 1 for get and 2 for set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPStationResponseModel extends TrainPalBaseResponseModel {
    private TPStationResponseDataModel Data;

    public TPStationResponseDataModel getData() {
        if (ASMUtils.getInterface("b4fda12865720a810a20b135569a1436", 1) != null) {
            return (TPStationResponseDataModel) ASMUtils.getInterface("b4fda12865720a810a20b135569a1436", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPStationResponseDataModel data) {
        if (ASMUtils.getInterface("b4fda12865720a810a20b135569a1436", 2) != null) {
            ASMUtils.getInterface("b4fda12865720a810a20b135569a1436", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }

    }
}

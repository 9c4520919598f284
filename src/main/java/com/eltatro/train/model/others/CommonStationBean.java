/*
 * Wraps one ArrayList of TrainUkStationModel. getData and setData look up ASMUtils with indices 1
 * and 2, and when a handler is returned the value is read from or written through it instead of
 * the data field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;

public class CommonStationBean {
    private ArrayList<TrainUkStationModel> data;

    public ArrayList<TrainUkStationModel> getData() {
        if (ASMUtils.getInterface("c30ce8ca6f7973fb5d31fb3f81cf6651", 1) != null) {
            return (ArrayList<TrainUkStationModel>) ASMUtils.getInterface("c30ce8ca6f7973fb5d31fb3f81cf6651", 1).accessFunc(1, new Object[]{}, this);
        }
        return data;
    }

    /**
     * The reference is stored as given, so later changes to the caller's list show through
     * getData, and a null argument is kept as null.
     */
    public void setData(ArrayList<TrainUkStationModel> data) {
        if (ASMUtils.getInterface("c30ce8ca6f7973fb5d31fb3f81cf6651", 2) != null) {
            ASMUtils.getInterface("c30ce8ca6f7973fb5d31fb3f81cf6651", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        this.data = data;
    }
}

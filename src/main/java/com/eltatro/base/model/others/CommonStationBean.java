/*
 * Wraps a list of TrainUkStationModel entries. The list is null until setData is called, and
 * getData returns that same list instance, so edits made through it change the bean.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class CommonStationBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<TrainUkStationModel> data;

    public ArrayList<TrainUkStationModel> getData() {
        return data;
    }

    public void setData(ArrayList<TrainUkStationModel> data) {
        this.data = data;
    }
}

/*
 * Groups a TPStationNavigationModel of station data, a page id string and an int request source.
 * Getters and setters run in pairs, with ASMUtils indices 1 to 6 under this class key and request
 * source first. Each defers to the returned handler's accessFunc before falling back to the field.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPStationNavigationModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalStationNavigationModel extends TrainPalBaseModel{
    //站点数据
    private TPStationNavigationModel stationNavigationModel;
    //页面ID
    private String PageID;
    //请求来源
    private int requestSource;
    public int getRequestSource() {
        if (ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 1) != null)
            return (int) ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 1).accessFunc(1, new Object[0], this);
        return requestSource;
    }

    public void setRequestSource(int requestSource) {
        if (ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 2) != null) {
            // The int is autoboxed to Integer for accessFunc, and getRequestSource casts the
            // handler's reply back with (int).
            ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 2).accessFunc(2, new Object[]{requestSource}, this);
            return;
        }
        this.requestSource = requestSource;
    }
    public TPStationNavigationModel getStationNavigationModel() {
        if (ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 3) != null)
            return (TPStationNavigationModel) ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 3).accessFunc(3, new Object[0], this);
        return stationNavigationModel;
    }

    public void setStationNavigationModel(TPStationNavigationModel stationNavigationModel) {
        if (ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 4) != null) {
            ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 4).accessFunc(4, new Object[]{stationNavigationModel}, this);
            return;
        }
        // Stores the reference as given, so the caller and this model share one
        // TPStationNavigationModel.
        this.stationNavigationModel = stationNavigationModel;
    }

    public String getPageID() {
        if (ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 5) != null)
            return (String) ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 5).accessFunc(5, new Object[0], this);
        return PageID;
    }

    public void setPageID(String pageID) {
        if (ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 6) != null) {
            ASMUtils.getInterface("df49545893983638ce9478aeb380b529", 6).accessFunc(6, new Object[]{pageID}, this);
            return;
        }
        // Writes the capitalised PageID field; the parameter name differs from it only in case.
        PageID = pageID;
    }
}

/*
 * Holds one entry of a station list: either a single station (stationModel) or, when isRouteModel
 * is set, a from/to route (stationRouteModel), plus the index letter it is grouped under and
 * whether it is selected. Every getter and setter first asks ASMUtils.getInterface for a handler,
 * keyed by this class's key string and the method's own index from 1 to 10. When a handler is
 * returned, the call and its arguments go to that handler's accessFunc and the field is neither
 * read nor written. Only when no handler is returned does the plain field access run.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.utils.CommonUtils;

/**
 * 车站本地数据
 */
public class TPStationNavigationModel extends TrainPalBaseModel {

    /**
     * 站点基础数据
     */
    private TrainPalStationModel stationModel;
    /**
     * 车站首字母
     */
    private String indexTag = "";
    /**
     * 选择线路model(适用于选择的是线路)
     */
    private TPStationRouteModel stationRouteModel;
    /**
     * 是否选中
     */
    private boolean isSelected;
    /**
     * 是否是线路Model
     */
    private boolean isRouteModel;

    /**
     * Index 1. The handler's result is cast to TrainPalStationModel, so it must be of that type or
     * null.
     */
    public TrainPalStationModel getStationModel() {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 1) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 1).accessFunc(1, new Object[0], this);
        }
        return stationModel;
    }

    /**
     * Index 2. The new station goes in as the only element of the argument array, and the early
     * return leaves the field unchanged when a handler takes the call.
     */
    public void setStationModel(TrainPalStationModel stationModel) {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 2) != null) {
            ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 2).accessFunc(2, new Object[]{stationModel}, this);
            return;
        }
        this.stationModel = stationModel;
    }

    public String getIndexTag() {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 3) != null) {
            return (String) ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 3).accessFunc(3, new Object[0], this);
        }
        // Null or empty, as CommonUtils.isEmptyOrNull decides, reads back as "". So after
        // setIndexTag(null) callers see "", while the field itself still holds null.
        return CommonUtils.isEmptyOrNull(indexTag) ? "" : indexTag;
    }

    /**
     * Index 4. Stores the value as given, null included; only the getter maps it to "".
     */
    public void setIndexTag(String indexTag) {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 4) != null) {
            ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 4).accessFunc(4, new Object[]{indexTag}, this);
            return;
        }
        this.indexTag = indexTag;
    }

    /**
     * Index 5. Nothing in this class creates the route model, so it stays null until
     * setStationRouteModel is called.
     */
    public TPStationRouteModel getStationRouteModel() {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 5) != null) {
            return (TPStationRouteModel) ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 5).accessFunc(5, new Object[0], this);
        }
        return stationRouteModel;
    }

    public void setStationRouteModel(TPStationRouteModel stationRouteModel) {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 6) != null) {
            ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 6).accessFunc(6, new Object[]{stationRouteModel}, this);
            return;
        }
        this.stationRouteModel = stationRouteModel;
    }

    public boolean isSelected() {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 7) != null) {
            // The handler must return a Boolean, because a null or another type fails on the cast
            // or the unboxing.
            return (Boolean) ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 7).accessFunc(7, new Object[0], this);
        }
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 8) != null) {
            // The flag reaches the handler boxed as a Byte, 1 for true and 0 for false, not as a
            // Boolean.
            ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 8).accessFunc(8, new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isSelected = isSelected;
    }

    public boolean isRouteModel() {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 9) != null) {
            return (Boolean) ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 9).accessFunc(9, new Object[0], this);
        }
        return isRouteModel;
    }

    /**
     * Index 10. Only records the flag and does not clear stationModel or stationRouteModel, so
     * callers decide which of the two the entry carries.
     */
    public void setRouteModel(boolean isRouteModel) {
        if (ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 10) != null) {
            ASMUtils.getInterface("b7e276b10fc3a31c48f34e5890b9c3d2", 10).accessFunc(10, new Object[]{new Byte(isRouteModel ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isRouteModel = isRouteModel;
    }
}

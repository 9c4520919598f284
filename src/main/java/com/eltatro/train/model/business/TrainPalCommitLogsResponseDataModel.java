/*
 * Holds a commit-logs response body: a list of TrainPalStationModel entries from the db model
 * package and a Ver string. Its four accessors use slots 1 to 4 under one key string. They fall
 * back to the fields when getInterface finds no handler.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;

import java.util.List;

public class TrainPalCommitLogsResponseDataModel extends TrainPalBaseModel{

    /**
     * Null until setLocationList is called, so readers must handle null as well as an empty list.
     */
    private List<TrainPalStationModel> LocationList;
    private String Ver;

    /**
     * Slot 1. The raw List cast leaves element types unchecked until an element is read as
     * TrainPalStationModel.
     */
    public List<TrainPalStationModel> getLocationList() {
        /*patch:{"sign":"ed1d8e836d1d08f9c1590a59542d0ffc","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsResponseDataModel","name":"getLocationList","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 1) != null) {
            return (List) ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 1).accessFunc(1, new Object[0], this);
        }
        return LocationList;
    }

    /**
     * Slot 2. On the fallback path it keeps the caller's list object itself, not a copy, so later
     * edits to that list show through getLocationList.
     */
    public void setLocationList(List<TrainPalStationModel> locationList) {
        /*patch:{"sign":"ed1d8e836d1d08f9c1590a59542d0ffc","modifiers":1,"parameterTypes":["java.util.List"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsResponseDataModel","name":"setLocationList","parameterTypes":["java.util.List"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 2) != null) {
            ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 2).accessFunc(2, new Object[]{locationList}, this);
            return;
        }
        LocationList = locationList;
    }

    /**
     * Slot 3. Returns Ver as stored, or null if never set.
     */
    public String getVer() {
        /*patch:{"sign":"ed1d8e836d1d08f9c1590a59542d0ffc","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsResponseDataModel","name":"getVer","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 3) != null) {
            return (String) ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 3).accessFunc(3, new Object[0], this);
        }
        return Ver;
    }

    /**
     * Slot 4. Stores the version text unchanged, null included.
     */
    public void setVer(String ver) {
        /*patch:{"sign":"ed1d8e836d1d08f9c1590a59542d0ffc","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsResponseDataModel","name":"setVer","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 4) != null) {
            ASMUtils.getInterface("ed1d8e836d1d08f9c1590a59542d0ffc", 4).accessFunc(4, new Object[]{ver}, this);
            return;
        }
        Ver = ver;
    }

}

/*
 * Holds the inputs of an outbound search: the list request model and the origin and destination
 * stations, plus a business type and a selected tab that start with fixed defaults. Plain getters
 * and setters read and replace each field with no checks.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;

public class TPEULocalOutboundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both defaults apply from construction and stay until a setter overwrites them; setting null
     * makes the getter return null rather than the default.
     */
    private String businessType="eu_train";
    private String selectTab="Train";
    private TrainPalSearchListRequestDataModel listRequestDataModel;
    private TrainPalStationModel destination;
    private TrainPalStationModel origin;



    public String getBusinessType() {return businessType;}

    public TrainPalStationModel getDestination() {return destination;}

    public TrainPalSearchListRequestDataModel getListRequestDataModel() {return listRequestDataModel;}

    public TrainPalStationModel getOrigin() {return origin;}

    public String getSelectTab() {return selectTab;}



    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDestination(TrainPalStationModel destination) {
        this.destination = destination;
    }

    public void setListRequestDataModel(TrainPalSearchListRequestDataModel listRequestDataModel) {
        this.listRequestDataModel = listRequestDataModel;
    }

    public void setOrigin(TrainPalStationModel origin) {
        this.origin = origin;
    }

    public void setSelectTab(String selectTab) {
        this.selectTab = selectTab;
    }

}

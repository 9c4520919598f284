/*
 * Carries an origin station, a destination station and a search list request model. Each is a
 * plain reference that is set and read independently, so this class does not keep the request
 * model's stations in step with origin and destination.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;

public class TPLocalSeasonListModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalStationModel destination;


    private TrainPalStationModel origin;

    public TrainPalSearchListRequestDataModel getListRequestDataModel() {
        return listRequestDataModel;
    }

    public void setListRequestDataModel(TrainPalSearchListRequestDataModel listRequestDataModel) {
        this.listRequestDataModel = listRequestDataModel;
    }

    /**
     * An ordinary private field even though it sits between the accessors. It stays null until
     * setListRequestDataModel is called.
     */
    private TrainPalSearchListRequestDataModel listRequestDataModel;

    public TrainPalStationModel getDestination()
    {
        return destination;
    }

    public TrainPalStationModel getOrigin()
    {
        return origin;
    }

    public void setDestination(TrainPalStationModel value)
    {
        destination = value;
    }

    public void setOrigin(TrainPalStationModel value)
    {
        origin = value;
    }
}

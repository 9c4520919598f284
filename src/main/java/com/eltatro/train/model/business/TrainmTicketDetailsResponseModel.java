/*
 * Wraps one TrainmTicketDetailsResponseDataModel, imported from the greendao entity package, as
 * the Data of a TrainPalBaseResponseModel. Its getter and setter use indexes 1 and 2 with the same
 * handler check before falling back to the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainmTicketDetailsResponseDataModel;

public class TrainmTicketDetailsResponseModel extends TrainPalBaseResponseModel {
    /**
     * Data stays null until setData stores a value, and setData accepts null as well.
     */
    private TrainmTicketDetailsResponseDataModel Data;

    public TrainmTicketDetailsResponseDataModel getData() {
        if (ASMUtils.getInterface("c8d3e60661d3a14b943420aad7b9e9d9", 1) != null) {
            // A handler result of any other type makes this cast throw ClassCastException.
            return (TrainmTicketDetailsResponseDataModel) ASMUtils.getInterface("c8d3e60661d3a14b943420aad7b9e9d9", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainmTicketDetailsResponseDataModel Data) {
        if (ASMUtils.getInterface("c8d3e60661d3a14b943420aad7b9e9d9", 2) != null) {
            ASMUtils.getInterface("c8d3e60661d3a14b943420aad7b9e9d9", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}

/*
 * Response envelope whose Data type comes from the greendao entity package instead of this one, so
 * changes to that entity class also change this response's payload; Data is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;

public class TrainmTicketDetailsResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainmTicketDetailsResponseDataModel Data;

    public TrainmTicketDetailsResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainmTicketDetailsResponseDataModel data) {
        Data = data;
    }
}

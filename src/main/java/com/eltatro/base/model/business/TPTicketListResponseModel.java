/*
 * Response model whose payload is held in the capitalised Data field and accessed through getData
 * and setData.
 */
package com.eltatro.base.model.business;

public class TPTicketListResponseModel extends TrainPalBaseResponseModel {
    private TPTicketListResponseDataModel Data;

    public TPTicketListResponseDataModel getData() {
        return Data;
    }

    public void setData(TPTicketListResponseDataModel Data) {
        this.Data = Data;
    }
}

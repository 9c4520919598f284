package com.eltatro.base.model.business;

import java.util.List;

/**
 * One page of the flight order list; content is null or empty when there are no orders.
 */
public class TPFlightOrderListResponseDataModel extends TrainPalBaseModel {
    private List<TPFlightOrderInfoModel> content;

    public List<TPFlightOrderInfoModel> getContent() {
        return this.content;
    }

    public void setContent(List<TPFlightOrderInfoModel> content) {
        this.content = content;
    }
}

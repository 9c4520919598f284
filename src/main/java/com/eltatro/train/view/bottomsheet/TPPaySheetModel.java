package com.eltatro.train.view.bottomsheet;

import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

import java.util.List;

/**
 * Input for BottomSheetLayout.build(). priceModel must be set. curency picks UK or EU formatting.
 * A null or empty garvoRiaList hides the garvoria row.
 */
public class TPPaySheetModel extends TrainPalBaseModel {
    private TrainBookPriceModel priceModel;
    private String curency;
    private List<String> garvoRiaList;

    public TrainBookPriceModel getPriceModel() {
        return priceModel;
    }

    public void setPriceModel(TrainBookPriceModel priceModel) {
        this.priceModel = priceModel;
    }

    public String getCurency() {
        return curency;
    }

    public void setCurency(String curency) {
        this.curency = curency;
    }

    public List<String> getGarvoRiaList() {
        return garvoRiaList;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        this.garvoRiaList = garvoRiaList;
    }
}

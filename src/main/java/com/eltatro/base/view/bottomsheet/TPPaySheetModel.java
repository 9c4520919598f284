/*
 * Holds the inputs that BottomSheetLayout.build reads: a currency code, a TrainBookPriceModel with
 * the price lines, and a list of garvoria names whose size picks the discount row's text. All
 * three start null until their setters are called.
 */
package com.eltatro.base.view.bottomsheet;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;

import java.util.List;

public class TPPaySheetModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String curency;

    private TrainBookPriceModel priceModel;

    private List<String> garvoRiaList;

    public String getCurency() {
        return curency;
    }

    public TrainBookPriceModel getPriceModel() {
        return priceModel;
    }

    public List<String> getGarvoRiaList() {
        return garvoRiaList;
    }

    public void setCurency(String curency) {
        this.curency = curency;
    }

    public void setPriceModel(TrainBookPriceModel priceModel) {
        this.priceModel = priceModel;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        this.garvoRiaList = garvoRiaList;
    }
}

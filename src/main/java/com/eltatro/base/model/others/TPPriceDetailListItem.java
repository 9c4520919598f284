/*
 * One labeled row of a price breakdown, as held in TrainBookPriceModel's priceDetailList. The
 * price is stored already formatted with its currency, so no numeric amount is kept.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPriceDetailListItem extends TrainPalBaseModel {
    private String title;
    private String priceWithCurrency;

    public String getPriceWithCurrency() {
        return priceWithCurrency;
    }

    public String getTitle() {
        return title;
    }

    public void setPriceWithCurrency(String priceWithCurrency) {
        this.priceWithCurrency = priceWithCurrency;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

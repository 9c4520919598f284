/*
 * Stores prize attributes whose setters each return this, so calls can be chained. For example,
 * new TrainPopupEventsPrizeModel().setPrizeName("A").setSortIndex(2) yields one object with name A
 * and index 2. Getters are plain reads with no side effects.
 */
package com.eltatro.base.model.business;

public class TrainPopupEventsPrizeModel extends TrainPalBaseModel {
    private String currencyType;
    private String description;
    private String discount;
    /**
     * The booleans default to false and sortIndex defaults to 0 when never set.
     */
    private boolean isChosenPrize;
    private boolean isExpired;
    private String iconUrl;
    /**
     * Price and discount are kept as text, so any arithmetic on them requires parsing first.
     */
    private String price;
    private String prizeName;
    private String promotionCode;
    private int sortIndex;

    public String getCurrencyType() {
        return currencyType;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * The field isChosenPrize is read through isChosenPrize() and written through setChosenPrize,
     * not setIsChosenPrize.
     */
    public boolean isChosenPrize() {
        return isChosenPrize;
    }

    public boolean isExpired() {
        return isExpired;
    }

    /**
     * Returns the same instance after assigning, not a copy, so a chained call keeps changing the
     * original object.
     */
    public TrainPopupEventsPrizeModel setChosenPrize(boolean chosenPrize) {
        isChosenPrize = chosenPrize;
        return this;
    }

    public TrainPopupEventsPrizeModel setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
        return this;
    }

    public TrainPopupEventsPrizeModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public TrainPopupEventsPrizeModel setDiscount(String discount) {
        this.discount = discount;
        return this;
    }

    public TrainPopupEventsPrizeModel setExpired(boolean expired) {
        isExpired = expired;
        return this;
    }

    public TrainPopupEventsPrizeModel setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public TrainPopupEventsPrizeModel setPrice(String price) {
        this.price = price;
        return this;
    }

    public TrainPopupEventsPrizeModel setPrizeName(String prizeName) {
        this.prizeName = prizeName;
        return this;
    }

    public TrainPopupEventsPrizeModel setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
        return this;
    }

    /**
     * The sort index is stored as given, with no range check; negative values and values repeated
     * across prizes are accepted.
     */
    public TrainPopupEventsPrizeModel setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
        return this;
    }
}

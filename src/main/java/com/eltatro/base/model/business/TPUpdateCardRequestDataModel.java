package com.eltatro.base.model.business;

/**
 * Request body of a saved card update: the card, its new expiry (month and year as entered, e.g. "05")
 * and the holder's name.
 */
public class TPUpdateCardRequestDataModel extends TrainPalBaseModel {
    private String cardId;
    private String expiryYear;
    private String expiryMonth;
    private String cardHolder;

    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getExpiryYear() {
        return this.expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getExpiryMonth() {
        return this.expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getCardHolder() {
        return this.cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }
}

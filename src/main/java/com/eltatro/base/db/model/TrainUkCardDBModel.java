/*
 * Holds one card's details, an id, holder name, number, expiry month and year, and type, all as
 * strings behind plain getters and setters, adding no behaviour beyond what it inherits from
 * TrainPalBaseModel.
 */
package com.eltatro.base.db.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainUkCardDBModel extends TrainPalBaseModel {

    /**
     * None of the accessors below consult a patch proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String CardID;

    private String UserName;

    private String CardNum;

    /**
     * Expiry month and year are separate strings; the setters store them as given, with no range,
     * length or format checks.
     */
    private String ExpiryMonth;

    private String ExpiryYear;

    private String CardType;

    public String getCardID() {
        return CardID;
    }

    public String getCardNum() {
        return CardNum;
    }

    public String getCardType() {
        return CardType;
    }

    public String getExpiryMonth() {
        return ExpiryMonth;
    }

    public String getExpiryYear() {
        return ExpiryYear;
    }

    public String getUserName() {
        return UserName;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public void setExpiryMonth(String expiryMonth) {
        ExpiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        ExpiryYear = expiryYear;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}

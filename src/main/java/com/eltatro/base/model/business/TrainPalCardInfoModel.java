/*
 * Describes one saved payment card: holder, ID, number, type, Cv2, expiry month and year and post
 * code as strings, plus status ints and flags for fast pay and selection. Every setter writes only
 * its own field, so canFastPay and fastPayStatus, or the expiry strings and expiryStatus, can
 * disagree unless callers set them together.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCardInfoModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public as well as wrapped by isSelected() and setSelected(), so code can change it directly;
     * Java allows the field and the method to share one name.
     */
    public boolean isSelected;
    private boolean canFastPay;
    private String CardHolder;
    private String CardID;
    private String CardNum;
    private String CardType;
    private String Cv2;
    /**
     * Expiry month and year are kept as strings, not numbers, so any date comparison must parse
     * them first.
     */
    private String ExpiryMonth;
    /**
     * Primitive int, so it reads 0 until set; fastPayStatus behaves the same way.
     */
    private int expiryStatus;
    private String ExpiryYear;
    private int fastPayStatus;
    private String PostCode;

    public String getCardHolder() {
        return CardHolder;
    }

    public String getCardID() {
        return CardID;
    }

    public String getCardNum() {
        return CardNum;
    }

    public String getCardType() {
        return CardType;
    }

    public String getCv2() {
        return Cv2;
    }

    public String getExpiryMonth() {
        return ExpiryMonth;
    }

    public int getExpiryStatus() {
        return expiryStatus;
    }

    public String getExpiryYear() {
        return ExpiryYear;
    }

    public int getFastPayStatus() {
        return fastPayStatus;
    }

    public String getPostCode() {
        return PostCode;
    }

    public boolean isCanFastPay() {
        return canFastPay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCanFastPay(boolean canFastPay) {
        this.canFastPay = canFastPay;
    }

    public void setCardHolder(String cardHolder) {
        CardHolder = cardHolder;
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

    public void setCv2(String cv2) {
        Cv2 = cv2;
    }

    public void setExpiryMonth(String expiryMonth) {
        ExpiryMonth = expiryMonth;
    }

    public void setExpiryStatus(int expiryStatus) {
        this.expiryStatus = expiryStatus;
    }

    public void setExpiryYear(String expiryYear) {
        ExpiryYear = expiryYear;
    }

    public void setFastPayStatus(int fastPayStatus) {
        this.fastPayStatus = fastPayStatus;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}

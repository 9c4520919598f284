/*
 * Holds the details of one payment card as eight private strings plus a public isSelected flag, on
 * top of TrainPalBaseModel. Every getter and setter first asks ASMUtils.getInterface for a handler
 * under one class-wide key string and a slot number. Slots run 1 to 16 in method order, with each
 * getter on an odd slot and its setter on the next even one. When a handler is found, the call and
 * its arguments go to accessFunc with that same slot, and the field is neither read nor written.
 * Otherwise the plain field is used, and no value is checked or reformatted.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 类名称：TrainPalCardInfoModel
 */
public class TrainPalCardInfoModel extends TrainPalBaseModel {

    /**
     * 卡ID
     */
    private String CardID;

    /**
     * 卡号
     */
    private String CardNum;

    /**
     * 卡类型
     */
    private String CardType;

    /**
     * CV2码
     */
    private String Cv2;

    /**
     * 有效期月份
     */
    private String ExpiryMonth;

    /**
     * 有效期年份
     */
    private String ExpiryYear;

    /**
     * 持卡人姓名
     */
    private String CardHolder;

    /**
     * 邮政编码
     */
    private String PostCode;

    /**
     * Public and not routed through any handler, so reads and writes go straight to the field. It
     * starts false, and nothing in this class changes it.
     */
    public boolean isSelected;

    /**
     * Slot 1. The handler's result must be a String or null, since it is cast before return.
     */
    public String getCardID() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getCardID","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 1) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 1).accessFunc(1, new Object[0], this);
        }
        return CardID;
    }

    /**
     * Slot 2, paired with getCardID. The lookup and the forwarded call use the same number, so
     * changing one of them alone would route the call to a different slot.
     */
    public void setCardID(String cardID) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setCardID","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 2) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 2).accessFunc(2, new Object[]{cardID}, this);
            return;
        }
        CardID = cardID;
    }

    /**
     * Slot 3. Without a handler it returns the stored card number text exactly as set, with no
     * masking or trimming.
     */
    public String getCardNum() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getCardNum","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 3) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 3).accessFunc(3, new Object[0], this);
        }
        return CardNum;
    }

    /**
     * Slot 4. The argument is wrapped in a one-element Object array for the handler. On the
     * fallback path the string replaces the field even if it is null or empty.
     */
    public void setCardNum(String cardNum) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setCardNum","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 4) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 4).accessFunc(4, new Object[]{cardNum}, this);
            return;
        }
        CardNum = cardNum;
    }

    /**
     * Slot 5. The card type is kept as free text, so nothing here restricts it to a known set of
     * values.
     */
    public String getCardType() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getCardType","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 5) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 5).accessFunc(5, new Object[0], this);
        }
        return CardType;
    }

    /**
     * Slot 6. The early return after forwarding leaves CardType untouched when a handler exists.
     */
    public void setCardType(String cardType) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setCardType","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 6) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 6).accessFunc(6, new Object[]{cardType}, this);
            return;
        }
        CardType = cardType;
    }

    /**
     * Slot 7. Returns the stored Cv2 string unchanged, or null when it was never set.
     */
    public String getCv2() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getCv2","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 7) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 7).accessFunc(7, new Object[0], this);
        }
        return Cv2;
    }

    /**
     * Slot 8. Stores the string as passed, with no length or digit check.
     */
    public void setCv2(String cv2) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setCv2","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 8) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 8).accessFunc(8, new Object[]{cv2}, this);
            return;
        }
        Cv2 = cv2;
    }

    /**
     * Slot 9. The month is a String, so a value such as "07" keeps its leading zero instead of
     * becoming the number 7.
     */
    public String getExpiryMonth() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getExpiryMonth","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 9) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 9).accessFunc(9, new Object[0], this);
        }
        return ExpiryMonth;
    }

    /**
     * Slot 10. Accepts any text, since nothing here parses or range-checks the month.
     */
    public void setExpiryMonth(String expiryMonth) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setExpiryMonth","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 10) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 10).accessFunc(10, new Object[]{expiryMonth}, this);
            return;
        }
        ExpiryMonth = expiryMonth;
    }

    /**
     * Slot 11. Returns the year as stored, so two-digit and four-digit forms are both kept as
     * given and never normalised.
     */
    public String getExpiryYear() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getExpiryYear","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 11) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 11).accessFunc(11, new Object[0], this);
        }
        return ExpiryYear;
    }

    /**
     * Slot 12. As with the month, the year is stored without parsing or validation.
     */
    public void setExpiryYear(String expiryYear) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setExpiryYear","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 12) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 12).accessFunc(12, new Object[]{expiryYear}, this);
            return;
        }
        ExpiryYear = expiryYear;
    }

    /**
     * Slot 13. Returns the holder name string as set, or null if never set.
     */
    public String getCardHolder() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getCardHolder","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 13) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 13).accessFunc(13, new Object[0], this);
        }
        return CardHolder;
    }

    /**
     * Slot 14. On the fallback path the name replaces the field, including null or empty text.
     */
    public void setCardHolder(String cardHolder) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setCardHolder","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 14) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 14).accessFunc(14, new Object[]{cardHolder}, this);
            return;
        }
        CardHolder = cardHolder;
    }

    /**
     * Slot 15. Returns the postcode string as set, with no formatting applied.
     */
    public String getPostCode() {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"getPostCode","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 15) != null) {
            return (String) ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 15).accessFunc(15, new Object[0], this);
        }
        return PostCode;
    }

    /**
     * Slot 16, the highest slot used in this class. On the fallback path the postcode is stored
     * unchanged.
     */
    public void setPostCode(String postCode) {
        /*patch:{"sign":"be3d681eaf0278896b955bdd703f6ff5","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCardInfoModel","name":"setPostCode","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 16) != null) {
            ASMUtils.getInterface("be3d681eaf0278896b955bdd703f6ff5", 16).accessFunc(16, new Object[]{postCode}, this);
            return;
        }
        PostCode = postCode;
    }

}

/*
 * Holds six string fields describing a card, extending TrainPalBaseModel, with a getter and setter
 * per field. Each accessor first asks ASMUtils.getInterface for a handler under this class's own
 * key string and its number. Numbers run 1 to 12 in field order, getters odd and setters even. If
 * a handler exists, the call goes to its accessFunc and the field is skipped. Otherwise the
 * methods read or assign the field directly.
 */
package com.eltatro.train.db.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Inherits from TrainPalBaseModel; only the six fields below and their accessors belong to this
 * class.
 */
public class TrainUkCardDBModel extends TrainPalBaseModel {
    /**
     * Every field is a String left null until set, with no format or length checks on any of them.
     */
    private String UserName;
    private String CardNum;
    private String CardType;
    /**
     * Expiry is split into separate month and year strings; nothing here combines or validates
     * them.
     */
    private String ExpiryMonth;
    private String ExpiryYear;
    private String CardID;

    public String getUserName() {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",1)!=null){
            // Number 1 under this class's key. The handler's Object result is cast to String, so
            // it must return a String or null.
            return (String)ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",1).accessFunc(1,new Object[0],this);
        }
        return UserName;
    }

    public void setUserName(String userName) {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",2)!=null){
            // The new value goes to the handler in a one-element array, and returning skips the
            // assignment.
            ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",2).accessFunc(2,new Object[]{userName},this);
            return;
        }
        this.UserName = userName;
    }

    public String getCardNum() {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",3)!=null){
            return (String)ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",3).accessFunc(3,new Object[0],this);
        }
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",4)!=null){
            ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",4).accessFunc(4,new Object[]{cardNum},this);
            return;
        }
        this.CardNum = cardNum;
    }

    public String getCardType() {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",5)!=null){
            return (String)ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",5).accessFunc(5,new Object[0],this);
        }
        return CardType;
    }

    public void setCardType(String cardType) {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",6)!=null){
            ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",6).accessFunc(6,new Object[]{cardType},this);
            return;
        }
        this.CardType = cardType;
    }

    public String getExpiryMonth() {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",7)!=null){
            return (String)ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",7).accessFunc(7,new Object[0],this);
        }
        return ExpiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",8)!=null){
            ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",8).accessFunc(8,new Object[]{expiryMonth},this);
            return;
        }
        this.ExpiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",9)!=null){
            return (String)ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",9).accessFunc(9,new Object[0],this);
        }
        return ExpiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",10)!=null){
            ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",10).accessFunc(10,new Object[]{expiryYear},this);
            return;
        }
        this.ExpiryYear = expiryYear;
    }

    public String getCardID() {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",11)!=null){
            // CardID is the sixth field, so its getter is 11 and its setter 12, the last number
            // used here.
            return (String)ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",11).accessFunc(11,new Object[0],this);
        }
        return CardID;
    }

    public void setCardID(String cardID) {
        if(ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",12)!=null){
            ASMUtils.getInterface("cdeb51cbe6b5b585680d677168d0171c",12).accessFunc(12,new Object[]{cardID},this);
            return;
        }
        this.CardID = cardID;
    }
}

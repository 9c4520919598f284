/*
 * Holds one saved payment card record: card id, number, type, expiry month, expiry year and holder
 * name, all as strings. It has only accessors, so no parsing or validation happens here. A month
 * set as "03" stays "03", and a field that was never set reads as null.
 */
package com.eltatro.base.component.db.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * UK信用卡表
 */

public class TrainUkCardDBModel extends TrainPalBaseModel {

  public static ChangeQuickRedirect changeQuickRedirect;
  private String CardID;
  private String CardNum;
  private String CardType;
  /**
   * Month and year are separate strings, so any comparison of expiry dates needs the caller to
   * parse and combine both.
   */
  private String ExpiryMonth;
  private String ExpiryYear;
  private String UserName;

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

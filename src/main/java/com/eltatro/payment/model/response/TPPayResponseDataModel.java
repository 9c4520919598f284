/*
 * Holds the data payload of a pay response: order id, order type, business type, error code,
 * message, original and current total price, and a price-changed flag. Every getter and setter
 * first calls ASMUtils.getInterface with one fixed class key and its own index, 1 to 17. When that
 * returns non-null, the call goes to accessFunc with the index, the arguments boxed in an Object
 * array, and this, and the field is left untouched. Only when getInterface returns null does the
 * accessor read or write its own field. Nothing here derives one field from another; each value is
 * stored as given.
 */
package com.eltatro.payment.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPayResponseDataModel
  extends TrainPalBaseModel
{
  private String BusinessType;
  private String ErrorCode;
  /**
   * Set and read on its own; nothing in this class compares OriginTotalPrice with TotalPrice to
   * fill it in.
   */
  private boolean IsPriceChanged;
  private String Message;
  /**
   * Kept as a primitive long, so it defaults to 0 and can never be null even though getOrderID
   * returns a Long.
   */
  private long OrderID;
  private int OrderType;
  private double OriginTotalPrice;
  private double TotalPrice;
  
  /**
   * Takes the fallback path when getInterface returns null, boxing the field into a new Long on
   * each call; on the other path, a non-Long result from accessFunc throws ClassCastException.
   */
  public Long getOrderID()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 1) != null) {
      return (Long)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 1).accessFunc(1, new Object[0], this);
    }
    return new Long(this.OrderID);
  }
  
  /**
   * Boxed overload: on the fallback path a null orderId throws NullPointerException from
   * longValue(). It uses index 2, while the primitive overload below uses 7.
   */
  public void setOrderID(Long orderId)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 2) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 2).accessFunc(2, new Object[] { orderId }, this);
      return;
    }
    // Unboxes into the primitive field, so a value set here reads back from getOrderID as an equal
    // but separate Long.
    this.OrderID = orderId.longValue();
  }
  
  public String getErrorCode()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 3) != null) {
      return (String)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 3).accessFunc(3, new Object[0], this);
    }
    return this.ErrorCode;
  }
  
  public void setErrorCode(String errorCode)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 4) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 4).accessFunc(4, new Object[] { errorCode }, this);
      return;
    }
    this.ErrorCode = errorCode;
  }
  
  public String getMessage()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 5) != null) {
      return (String)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 5).accessFunc(5, new Object[0], this);
    }
    return this.Message;
  }
  
  public void setMessage(String message)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 6) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 6).accessFunc(6, new Object[] { message }, this);
      return;
    }
    this.Message = message;
  }
  
  /**
   * The same key serves both overloads, and this one uses index 7. It boxes the long into a Long
   * first, because accessFunc takes only an Object array.
   */
  public void setOrderID(long orderId)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 7) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 7).accessFunc(7, new Object[] { new Long(orderId) }, this);
      return;
    }
    this.OrderID = orderId;
  }
  
  public int getOrderType()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 8) != null) {
      // accessFunc must return a non-null Integer here: any other type throws ClassCastException,
      // and null throws NullPointerException on intValue().
      return ((Integer)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 8).accessFunc(8, new Object[0], this)).intValue();
    }
    return this.OrderType;
  }
  
  public void setOrderType(int orderType)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 9) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 9).accessFunc(9, new Object[] { new Integer(orderType) }, this);
      return;
    }
    this.OrderType = orderType;
  }
  
  /**
   * Read as stored; for example, after setOriginTotalPrice(50.0) and setTotalPrice(45.0), this
   * returns 50.0 and getTotalPrice returns 45.0.
   */
  public double getOriginTotalPrice()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 10) != null) {
      return ((Double)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 10).accessFunc(10, new Object[0], this)).doubleValue();
    }
    return this.OriginTotalPrice;
  }
  
  public void setOriginTotalPrice(double originTotalPrice)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 11) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 11).accessFunc(11, new Object[] { new Double(originTotalPrice) }, this);
      return;
    }
    this.OriginTotalPrice = originTotalPrice;
  }
  
  public double getTotalPrice()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 12) != null) {
      return ((Double)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 12).accessFunc(12, new Object[0], this)).doubleValue();
    }
    return this.TotalPrice;
  }
  
  public void setTotalPrice(double totalPrice)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 13) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 13).accessFunc(13, new Object[] { new Double(totalPrice) }, this);
      return;
    }
    this.TotalPrice = totalPrice;
  }
  
  public boolean isPriceChanged()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 14) != null) {
      // The result is cast to Boolean and unboxed, so accessFunc must return a non-null Boolean
      // for this index.
      return ((Boolean)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 14).accessFunc(14, new Object[0], this)).booleanValue();
    }
    return this.IsPriceChanged;
  }
  
  public void setPriceChanged(boolean priceChanged)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 15) != null)
    {
      // The flag reaches accessFunc as a Byte, 1 for true and 0 for false, not as a Boolean.
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 15).accessFunc(15, new Object[] { new Byte(priceChanged ? (byte) 1 : (byte) 0) }, this);
      return;
    }
    this.IsPriceChanged = priceChanged;
  }
  
  public String getBusinessType()
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 16) != null) {
      return (String)ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 16).accessFunc(16, new Object[0], this);
    }
    return this.BusinessType;
  }
  
  public void setBusinessType(String businessType)
  {
    if (ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 17) != null)
    {
      ASMUtils.getInterface("0f3648f88ce2df00dffa938a524d4288", 17).accessFunc(17, new Object[] { businessType }, this);
      return;
    }
    this.BusinessType = businessType;
  }
}

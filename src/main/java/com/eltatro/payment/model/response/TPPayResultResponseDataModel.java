/*
 * Holds the data payload of a pay-result response. It carries the same order, type, message, price
 * and price-changed fields as the pay response, plus a polling-style Interval, a ResultCode and a
 * nested TPRedirectExecutionDataModel. Each accessor asks ASMUtils.getInterface for an entry under
 * this class's fixed key at its own index, 1 to 21. On a non-null answer, it passes the index, its
 * boxed arguments and this to accessFunc and leaves the field alone. Otherwise it reads or writes
 * the field directly. No value is computed from another here.
 */
package com.eltatro.payment.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.common.TPRedirectExecutionDataModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPayResultResponseDataModel
  extends TrainPalBaseModel
{
  private String BusinessType;
  /**
   * An int that defaults to 0 when never set; this class does not interpret its unit or range.
   */
  private int Interval;
  private boolean IsPriceChanged;
  private String Message;
  /**
   * Primitive long defaulting to 0; exposed as a boxed Long by getOrderID and set through both a
   * Long and a long overload.
   */
  private long OrderID;
  private int OrderType;
  private double OriginTotalPrice;
  /**
   * Held by reference: the setter keeps the caller's instance and the getter returns that same
   * instance, so it stays null until set.
   */
  private TPRedirectExecutionDataModel RedirectExecutionData;
  /**
   * A String code, separate from the int OrderType and from Message; nothing here checks its
   * value.
   */
  private String ResultCode;
  private double TotalPrice;
  
  /**
   * On the fallback path, this wraps the field in a new Long on each call. On the accessFunc path,
   * the result must be a Long or the cast throws ClassCastException.
   */
  public Long getOrderID()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 1) != null) {
      return (Long)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 1).accessFunc(1, new Object[0], this);
    }
    return new Long(this.OrderID);
  }
  
  /**
   * On the fallback path, a null orderId throws NullPointerException at longValue(). This overload
   * uses index 2, and the long overload below uses 11.
   */
  public void setOrderID(Long orderId)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 2) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 2).accessFunc(2, new Object[] { orderId }, this);
      return;
    }
    this.OrderID = orderId.longValue();
  }
  
  public String getMessage()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 3) != null) {
      return (String)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 3).accessFunc(3, new Object[0], this);
    }
    return this.Message;
  }
  
  public void setMessage(String message)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 4) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 4).accessFunc(4, new Object[] { message }, this);
      return;
    }
    this.Message = message;
  }
  
  public int getInterval()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 5) != null) {
      // accessFunc must return a non-null Integer here; otherwise, the cast or intValue() throws.
      return ((Integer)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 5).accessFunc(5, new Object[0], this)).intValue();
    }
    return this.Interval;
  }
  
  public void setInterval(int interval)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 6) != null)
    {
      // The int is boxed into an Integer so that it fits the Object array that accessFunc takes.
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 6).accessFunc(6, new Object[] { new Integer(interval) }, this);
      return;
    }
    this.Interval = interval;
  }
  
  public TPRedirectExecutionDataModel getRedirectExecutionData()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 7) != null) {
      // The returned object is the stored or accessFunc-supplied instance, cast to
      // TPRedirectExecutionDataModel, not a copy.
      return (TPRedirectExecutionDataModel)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 7).accessFunc(7, new Object[0], this);
    }
    return this.RedirectExecutionData;
  }
  
  public void setRedirectExecutionData(TPRedirectExecutionDataModel redirectExecutionData)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 8) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 8).accessFunc(8, new Object[] { redirectExecutionData }, this);
      return;
    }
    this.RedirectExecutionData = redirectExecutionData;
  }
  
  public String getResultCode()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 9) != null) {
      return (String)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 9).accessFunc(9, new Object[0], this);
    }
    return this.ResultCode;
  }
  
  public void setResultCode(String resultCode)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 10) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 10).accessFunc(10, new Object[] { resultCode }, this);
      return;
    }
    this.ResultCode = resultCode;
  }
  
  /**
   * Primitive overload at index 11: it boxes into a Long for accessFunc and otherwise assigns
   * directly, so it cannot fail on null.
   */
  public void setOrderID(long orderId)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 11) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 11).accessFunc(11, new Object[] { new Long(orderId) }, this);
      return;
    }
    this.OrderID = orderId;
  }
  
  public int getOrderType()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 12) != null) {
      return ((Integer)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 12).accessFunc(12, new Object[0], this)).intValue();
    }
    return this.OrderType;
  }
  
  public void setOrderType(int orderType)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 13) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 13).accessFunc(13, new Object[] { new Integer(orderType) }, this);
      return;
    }
    this.OrderType = orderType;
  }
  
  public double getOriginTotalPrice()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 14) != null) {
      // Unboxes a Double from accessFunc, so a null or non-Double result throws instead of
      // returning a price.
      return ((Double)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 14).accessFunc(14, new Object[0], this)).doubleValue();
    }
    return this.OriginTotalPrice;
  }
  
  public void setOriginTotalPrice(double originTotalPrice)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 15) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 15).accessFunc(15, new Object[] { new Double(originTotalPrice) }, this);
      return;
    }
    this.OriginTotalPrice = originTotalPrice;
  }
  
  public double getTotalPrice()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 16) != null) {
      return ((Double)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 16).accessFunc(16, new Object[0], this)).doubleValue();
    }
    return this.TotalPrice;
  }
  
  public void setTotalPrice(double totalPrice)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 17) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 17).accessFunc(17, new Object[] { new Double(totalPrice) }, this);
      return;
    }
    this.TotalPrice = totalPrice;
  }
  
  public boolean isPriceChanged()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 18) != null) {
      // Requires a non-null Boolean from accessFunc for index 18.
      return ((Boolean)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 18).accessFunc(18, new Object[0], this)).booleanValue();
    }
    return this.IsPriceChanged;
  }
  
  public void setPriceChanged(boolean priceChanged)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 19) != null)
    {
      // Hands the flag to accessFunc as a Byte, 1 for true and 0 for false.
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 19).accessFunc(19, new Object[] { new Byte(priceChanged ? (byte) 1 : (byte) 0) }, this);
      return;
    }
    this.IsPriceChanged = priceChanged;
  }
  
  public String getBusinessType()
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 20) != null) {
      return (String)ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 20).accessFunc(20, new Object[0], this);
    }
    return this.BusinessType;
  }
  
  public void setBusinessType(String businessType)
  {
    if (ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 21) != null)
    {
      ASMUtils.getInterface("d5606ec360e49b7482db8bbc8f996dbb", 21).accessFunc(21, new Object[] { businessType }, this);
      return;
    }
    this.BusinessType = businessType;
  }
}

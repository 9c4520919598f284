/*
 * Holds the data payload of a redirect-execution response: result code, business type, order type
 * and order id. Each of its eight accessors first asks ASMUtils.getInterface for an entry under
 * this class's key at its own index, 1 to 8. When that entry is non-null, the call goes to
 * accessFunc with the boxed arguments and this. Otherwise, the accessor reads or writes the field.
 * Unlike the two pay data models, it exposes OrderID as a primitive long through both its getter
 * and its single setter.
 */
package com.eltatro.payment.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPaymentRedirectExecutionResponseDataModel
  extends TrainPalBaseModel
{
  private String BusinessType;
  /**
   * Primitive long defaulting to 0, and never null through this class's accessors.
   */
  private long OrderID;
  private int OrderType;
  private String ResultCode;
  
  public String getResultCode()
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 1) != null) {
      // The accessFunc result is cast to String, so a non-String result throws ClassCastException.
      return (String)ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 1).accessFunc(1, new Object[0], this);
    }
    return this.ResultCode;
  }
  
  public void setResultCode(String resultCode)
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 2) != null)
    {
      ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 2).accessFunc(2, new Object[] { resultCode }, this);
      return;
    }
    this.ResultCode = resultCode;
  }
  
  public String getBusinessType()
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 3) != null) {
      return (String)ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 3).accessFunc(3, new Object[0], this);
    }
    return this.BusinessType;
  }
  
  public void setBusinessType(String businessType)
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 4) != null)
    {
      ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 4).accessFunc(4, new Object[] { businessType }, this);
      return;
    }
    this.BusinessType = businessType;
  }
  
  public int getOrderType()
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 5) != null) {
      // Needs a non-null Integer from accessFunc; otherwise, the cast or intValue() throws.
      return ((Integer)ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 5).accessFunc(5, new Object[0], this)).intValue();
    }
    return this.OrderType;
  }
  
  public void setOrderType(int orderType)
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 6) != null)
    {
      ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 6).accessFunc(6, new Object[] { new Integer(orderType) }, this);
      return;
    }
    this.OrderType = orderType;
  }
  
  /**
   * Returns a primitive long, so callers get 0 rather than null when the field was never set.
   */
  public long getOrderID()
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 7) != null) {
      // The accessFunc result must be a non-null Long, because it is unboxed with longValue().
      return ((Long)ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 7).accessFunc(7, new Object[0], this)).longValue();
    }
    return this.OrderID;
  }
  
  public void setOrderID(long orderId)
  {
    if (ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 8) != null)
    {
      // Boxes the id into a Long because accessFunc takes only an Object array.
      ASMUtils.getInterface("712f11188e551018d708df1c929bd2ca", 8).accessFunc(8, new Object[] { new Long(orderId) }, this);
      return;
    }
    this.OrderID = orderId;
  }
}

/*
 * Wraps a TPPayResultResponseDataModel as the Data payload of a TrainPalBaseResponseModel. Its
 * getter and setter, at indices 1 and 2 under this class's key, go to accessFunc when getInterface
 * returns non-null and otherwise use the field.
 */
package com.eltatro.payment.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPPayResultResponseModel
  extends TrainPalBaseResponseModel
{
  /**
   * Null until setData is called, so getData can return null.
   */
  private TPPayResultResponseDataModel Data;
  
  public TPPayResultResponseDataModel getData()
  {
    if (ASMUtils.getInterface("5389036aab7af62f51377b85beb8cfc6", 1) != null) {
      // The accessFunc result is cast to TPPayResultResponseDataModel, so any other non-null type
      // throws ClassCastException.
      return (TPPayResultResponseDataModel)ASMUtils.getInterface("5389036aab7af62f51377b85beb8cfc6", 1).accessFunc(1, new Object[0], this);
    }
    return this.Data;
  }
  
  public void setData(TPPayResultResponseDataModel data)
  {
    if (ASMUtils.getInterface("5389036aab7af62f51377b85beb8cfc6", 2) != null)
    {
      ASMUtils.getInterface("5389036aab7af62f51377b85beb8cfc6", 2).accessFunc(2, new Object[] { data }, this);
      return;
    }
    // Keeps the caller's reference, not a copy.
    this.Data = data;
  }
}

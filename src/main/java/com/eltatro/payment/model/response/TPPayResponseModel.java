/*
 * Wraps a TPPayResponseDataModel as the Data payload of a TrainPalBaseResponseModel. getData and
 * setData, at indices 1 and 2 under their own key, defer to accessFunc when getInterface returns
 * non-null and otherwise use the field.
 */
package com.eltatro.payment.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPPayResponseModel
  extends TrainPalBaseResponseModel
{
  /**
   * Stays null until setData runs, so callers of getData must handle a missing payload.
   */
  private TPPayResponseDataModel Data;
  
  public TPPayResponseDataModel getData()
  {
    if (ASMUtils.getInterface("59b1de167b8e5e9eff43e115017e9d5b", 1) != null) {
      return (TPPayResponseDataModel)ASMUtils.getInterface("59b1de167b8e5e9eff43e115017e9d5b", 1).accessFunc(1, new Object[0], this);
    }
    return this.Data;
  }
  
  public void setData(TPPayResponseDataModel data)
  {
    if (ASMUtils.getInterface("59b1de167b8e5e9eff43e115017e9d5b", 2) != null)
    {
      ASMUtils.getInterface("59b1de167b8e5e9eff43e115017e9d5b", 2).accessFunc(2, new Object[] { data }, this);
      return;
    }
    // Stores the given reference itself, so later changes to that data object show through
    // getData.
    this.Data = data;
  }
}

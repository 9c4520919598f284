/*
 * Wraps a TPPaymentRedirectExecutionResponseDataModel as the Data payload of a
 * TrainPalBaseResponseModel. getData and setData, at indices 1 and 2 under this class's own key,
 * call accessFunc when getInterface returns non-null and otherwise use the field directly.
 */
package com.eltatro.payment.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPPaymentRedirectExecutionResponseModel
  extends TrainPalBaseResponseModel
{
  /**
   * Null until setData runs, so a response whose payload was never set returns null from getData.
   */
  private TPPaymentRedirectExecutionResponseDataModel Data;
  
  public TPPaymentRedirectExecutionResponseDataModel getData()
  {
    if (ASMUtils.getInterface("1e62ebadee5dec3bc257cb655c2f7212", 1) != null) {
      // Cast to TPPaymentRedirectExecutionResponseDataModel, so accessFunc must return that type
      // or null for this index.
      return (TPPaymentRedirectExecutionResponseDataModel)ASMUtils.getInterface("1e62ebadee5dec3bc257cb655c2f7212", 1).accessFunc(1, new Object[0], this);
    }
    return this.Data;
  }
  
  public void setData(TPPaymentRedirectExecutionResponseDataModel data)
  {
    if (ASMUtils.getInterface("1e62ebadee5dec3bc257cb655c2f7212", 2) != null)
    {
      ASMUtils.getInterface("1e62ebadee5dec3bc257cb655c2f7212", 2).accessFunc(2, new Object[] { data }, this);
      return;
    }
    // Stores the caller's reference, so later changes to that object are visible through getData.
    this.Data = data;
  }
}

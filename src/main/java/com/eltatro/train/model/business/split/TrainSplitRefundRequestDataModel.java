/*
 * Carries only the split order ID for a refund request. Unlike the other models here, it extends
 * no base class. Its getter and setter use indexes 1 and 2 of the ASMUtils.getInterface handler
 * pattern before falling back to the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainSplitRefundRequestDataModel {
    private Long SplitOrderID;

    public Long getSplitOrderID() {
      if (ASMUtils.getInterface("f378a303c424b91ae73705c1e6b8c6a9",1)!=null)
        return (Long)ASMUtils.getInterface("f378a303c424b91ae73705c1e6b8c6a9",1).accessFunc(1,new Object[0],this);
        return SplitOrderID;
    }

    public void setSplitOrderID(Long splitOrderID) {
      if (ASMUtils.getInterface("f378a303c424b91ae73705c1e6b8c6a9",2)!=null){ ASMUtils.getInterface("f378a303c424b91ae73705c1e6b8c6a9",2).accessFunc(2,new Object[]{splitOrderID},this);  return;}
        SplitOrderID = splitOrderID;
    }
}

/*
 * Wraps a TrainSplitRefundConfirmRequestDataModel as the Data of a request built on
 * TrainPalBaseRequestModel. Both accessors ask ASMUtils.getInterface for a handler at index 1 or 2
 * and call its accessFunc if one is present; otherwise they use the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainSplitRefundConfirmRequestModel extends TrainPalBaseRequestModel {
    /**
     * The fully qualified type name refers to the same class in this package.
     */
    private com.eltatro.train.model.business.split.TrainSplitRefundConfirmRequestDataModel Data;

    public com.eltatro.train.model.business.split.TrainSplitRefundConfirmRequestDataModel getData() {
      if (ASMUtils.getInterface("e5893cd651738d4cb57baa4b4f77953f",1)!=null)
        return (com.eltatro.train.model.business.split.TrainSplitRefundConfirmRequestDataModel)ASMUtils.getInterface("e5893cd651738d4cb57baa4b4f77953f",1).accessFunc(1,new Object[0],this);
        return Data;
    }

    public void setData(com.eltatro.train.model.business.split.TrainSplitRefundConfirmRequestDataModel data) {
      if (ASMUtils.getInterface("e5893cd651738d4cb57baa4b4f77953f",2)!=null){ ASMUtils.getInterface("e5893cd651738d4cb57baa4b4f77953f",2).accessFunc(2,new Object[]{data},this);  return;}
        Data = data;
    }

}

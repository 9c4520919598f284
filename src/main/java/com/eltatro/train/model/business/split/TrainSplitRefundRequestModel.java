/*
 * Request envelope on TrainPalBaseRequestModel whose Data is a TrainSplitRefundRequestDataModel
 * holding the split order ID. The accessors forward to a handler's accessFunc at index 1 or 2 when
 * ASMUtils.getInterface returns one, and otherwise use the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainSplitRefundRequestModel extends TrainPalBaseRequestModel {
    /**
     * Null until setData is called.
     */
    private TrainSplitRefundRequestDataModel Data;

    public TrainSplitRefundRequestDataModel getData() {
      if (ASMUtils.getInterface("cd486cda237481c1f349a13c36612d45",1)!=null)
        return (TrainSplitRefundRequestDataModel)ASMUtils.getInterface("cd486cda237481c1f349a13c36612d45",1).accessFunc(1,new Object[0],this);
        return Data;
    }

    public void setData(TrainSplitRefundRequestDataModel data) {
      if (ASMUtils.getInterface("cd486cda237481c1f349a13c36612d45",2)!=null){ ASMUtils.getInterface("cd486cda237481c1f349a13c36612d45",2).accessFunc(2,new Object[]{data},this);  return;}
        Data = data;
    }
}

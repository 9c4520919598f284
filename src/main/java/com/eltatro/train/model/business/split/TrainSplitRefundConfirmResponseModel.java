/*
 * Response envelope on TrainPalBaseResponseModel whose Data is a
 * TrainSplitRefundConfirmResponseDataModel. getData and setData use handler indexes 1 and 2 from
 * ASMUtils.getInterface when a handler is present, and otherwise use the Data field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainSplitRefundConfirmResponseModel extends TrainPalBaseResponseModel {
    /**
     * Null until setData runs, so check it before reading the result code or message.
     */
    private TrainSplitRefundConfirmResponseDataModel Data;

    public TrainSplitRefundConfirmResponseDataModel getData() {
      if (ASMUtils.getInterface("dc70b4b60b33a739a3888792c1bb5dde",1)!=null)
        return (TrainSplitRefundConfirmResponseDataModel)ASMUtils.getInterface("dc70b4b60b33a739a3888792c1bb5dde",1).accessFunc(1,new Object[0],this);
        return Data;
    }

    public void setData(TrainSplitRefundConfirmResponseDataModel data) {
      if (ASMUtils.getInterface("dc70b4b60b33a739a3888792c1bb5dde",2)!=null){ ASMUtils.getInterface("dc70b4b60b33a739a3888792c1bb5dde",2).accessFunc(2,new Object[]{data},this);  return;}
        Data = data;
    }
}

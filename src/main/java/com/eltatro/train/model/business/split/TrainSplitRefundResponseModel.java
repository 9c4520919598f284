/*
 * Response envelope on TrainPalBaseResponseModel for a split refund. Its Data is the
 * TrainPalRefundResponseDataModel from the business package, not TrainSplitRefundResponseDataModel
 * from this package. getData and setData use handler indexes 1 and 2 from ASMUtils.getInterface
 * before falling back to the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;

public class TrainSplitRefundResponseModel extends TrainPalBaseResponseModel {
    private TrainPalRefundResponseDataModel Data;

    public TrainPalRefundResponseDataModel getData() {
      if (ASMUtils.getInterface("b6ec5a42b9dced359c3f1fa212cfe94b",1)!=null)
        return (TrainPalRefundResponseDataModel)ASMUtils.getInterface("b6ec5a42b9dced359c3f1fa212cfe94b",1).accessFunc(1,new Object[0],this);
        return Data;
    }

    public void setData(TrainPalRefundResponseDataModel data) {
      if (ASMUtils.getInterface("b6ec5a42b9dced359c3f1fa212cfe94b",2)!=null){ ASMUtils.getInterface("b6ec5a42b9dced359c3f1fa212cfe94b",2).accessFunc(2,new Object[]{data},this);  return;}
        Data = data;
    }
}

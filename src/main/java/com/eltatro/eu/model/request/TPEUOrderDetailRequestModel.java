/*
 * Carries a TPEUOrderDetailRequestDataModel as the Data of a base request. Each accessor first
 * asks ASMUtils.getInterface for a handler at its index, 1 for getData and 2 for setData, and uses
 * the field only when none is returned.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPEUOrderDetailRequestModel extends TrainPalBaseRequestModel
{

    private TPEUOrderDetailRequestDataModel Data;

    public TPEUOrderDetailRequestDataModel getData()
    {
        if( ASMUtils.getInterface("a94fec6865e543d465c7aa471d88d7be", 1 ) != null ) {
            return (TPEUOrderDetailRequestDataModel) ASMUtils.getInterface("a94fec6865e543d465c7aa471d88d7be", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUOrderDetailRequestDataModel Data)
    {
        if( ASMUtils.getInterface("a94fec6865e543d465c7aa471d88d7be", 2 ) != null ) {
            ASMUtils.getInterface("a94fec6865e543d465c7aa471d88d7be", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}

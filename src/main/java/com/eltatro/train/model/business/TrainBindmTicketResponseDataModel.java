/*
 * Holds one int result that reads as 0 if never set. The getter and setter, at indices 1 and 2,
 * defer to an ASMUtils handler when one is returned. In that case the setter boxes the value into
 * an Integer and the getter unboxes the handler's Integer.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBindmTicketResponseDataModel extends TrainPalBaseModel {

    private int Result;

    public int getResult() {
        if (ASMUtils.getInterface("16c6bcb253a4c015109e347575d3f896", 1) != null) {
            return (int) ASMUtils.getInterface("16c6bcb253a4c015109e347575d3f896", 1).accessFunc(1, new Object[0], this);
        }
        return Result;
    }

    public void setResult(int result) {
        if (ASMUtils.getInterface("16c6bcb253a4c015109e347575d3f896", 2) != null) {
            ASMUtils.getInterface("16c6bcb253a4c015109e347575d3f896", 2).accessFunc(2, new Object[]{new Integer(result)}, this);
            return;
        }
        Result = result;
    }
}

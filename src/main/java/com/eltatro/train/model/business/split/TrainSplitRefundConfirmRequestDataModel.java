/*
 * Request payload for confirming a split refund: the split order ID as a nullable Long and a flag
 * for whether the ticket has been collected. Its four accessors forward to a handler's accessFunc
 * when ASMUtils.getInterface returns one for this class's key and the accessor's index. Otherwise
 * they fall back to the fields.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitRefundConfirmRequestDataModel extends TrainPalBaseModel {
    /**
     * A boxed Long, so an unset order ID stays null rather than 0.
     */
    private Long SplitOrderID;
    private boolean IsCollectedTicket;

    public Long getSplitOrderID() {
      if (ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",1)!=null)
        return (Long)ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",1).accessFunc(1,new Object[0],this);
        return SplitOrderID;
    }

    public void setSplitOrderID(Long splitOrderID) {
      if (ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",2)!=null){ ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",2).accessFunc(2,new Object[]{splitOrderID},this);  return;}
        SplitOrderID = splitOrderID;
    }

    public boolean isCollectedTicket() {
      if (ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",3)!=null)
        return ((Boolean)ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",3).accessFunc(3,new Object[0],this)).booleanValue();
        return IsCollectedTicket;
    }

    public void setCollectedTicket(boolean collectedTicket) {
      // The flag reaches the handler as a Byte of 1 for true or 0 for false.
      if (ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",4)!=null){ ASMUtils.getInterface("31618e3aac103d7f070f5e18ff988bed",4).accessFunc(4,new Object[]{new Byte(collectedTicket ? (byte) 1 : (byte) 0)},this);  return;}
        IsCollectedTicket = collectedTicket;
    }

}

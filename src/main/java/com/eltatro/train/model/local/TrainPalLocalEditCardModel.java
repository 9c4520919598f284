/*
 * Extends the serializable base model with an int source and a TrainPalCardInfoModel. Because
 * myClone also writes cardInfoModel, that object must be serializable for the copy to succeed.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;

public class TrainPalLocalEditCardModel extends TrainPalBaseModel {


    /**
     * Defaults to 0 until setSource is called.
     */
    private int source;

    private TrainPalCardInfoModel cardInfoModel;

    public int getSource() {
		 // The handler's Object result is unboxed through an Integer cast, so a null result would
		 // throw NullPointerException.
		 if (ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",1) != null) {return (int) ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",1 ).accessFunc(1, new Object[]{}, this);}
        return source;
    }

    public void setSource(int source) {
		 // The int is boxed into an Integer because the handler takes an Object array.
		 if (ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",2) != null) {ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",2 ).accessFunc(2, new Object[]{new Integer(source)}, this);;return;}
        this.source = source;
    }

    public TrainPalCardInfoModel getCardInfoModel() {
		 if (ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",3) != null) {return (TrainPalCardInfoModel) ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",3 ).accessFunc(3, new Object[]{}, this);}
        return cardInfoModel;
    }

    public void setCardInfoModel(TrainPalCardInfoModel cardInfoModel) {
		 if (ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",4) != null) {ASMUtils.getInterface("1e0872f7cdba406b8db402a979ae6e39",4 ).accessFunc(4, new Object[]{cardInfoModel}, this);;return;}
        this.cardInfoModel = cardInfoModel;
    }

}

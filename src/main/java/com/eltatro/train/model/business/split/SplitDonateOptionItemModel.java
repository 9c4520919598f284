/*
 * Holds one selectable option as two strings, a display text and a value, on top of
 * TrainPalBaseModel. Each of the four accessors first asks ASMUtils for a handler under this
 * class's key string and its own index (1 to 4). When a handler is returned, the call goes to it
 * and the field is neither read nor written; otherwise the field is used directly.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class SplitDonateOptionItemModel extends TrainPalBaseModel {

    /** DisplayName */
    private String DisplayName;
    /** ItemValue */
    private String ItemValue;

    /**
     * DisplayName property
     *
     * @return
     */
    public String getDisplayName() {
		 // The handler is fetched twice, once for the test and once for the call, and its Object
		 // result is cast to String; with no handler an unset name reads as null.
		 if(ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",1)!=null)
        return (String)ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",1).accessFunc(1, new Object[0], this);return this.DisplayName;
    }

    /**
     * DisplayName property
     *
     * @param DisplayName
     */
    public void setDisplayName(String DisplayName) {
		// Because of the early return, the assignment below runs only when no handler exists for
		// index 2.
		if(ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",2)!=null){
		ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",2).accessFunc(2, new Object[]{DisplayName}, this);return;}
        this.DisplayName = DisplayName;
    }

    /**
     * ItemValue property
     *
     * @return
     */
    public String getItemValue() {
		if(ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",3)!=null)
        return (String)ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",3).accessFunc(3, new Object[0], this);return this.ItemValue;
    }

    /**
     * ItemValue property
     *
     * @param ItemValue
     */
    public void setItemValue(String ItemValue) {
		if(ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",4)!=null){
		ASMUtils.getInterface("348789f8029e463186eb6d162cc2207b",4).accessFunc(4, new Object[]{ItemValue}, this);return;}
        this.ItemValue = ItemValue;
    }
}

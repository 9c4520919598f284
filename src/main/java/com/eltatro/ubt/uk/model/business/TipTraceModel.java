/*
 * Carries a double save value and two strings, Amount and Proportion, on top of whatever
 * BaseTraceModel holds. Each accessor first asks ASMUtils.getInterface for a handler keyed by the
 * class's hash string and that accessor's own index, from 1 to 6. When a handler is returned, the
 * call goes to its accessFunc with that index, the arguments and this, and the field is neither
 * read nor written. Otherwise the plain field is used.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class TipTraceModel extends BaseTraceModel {

    private double save;
    private String Amount;
    private String Proportion;

    public double getSave() {
        // The handler is looked up twice, once for the null check and once for the call; its
        // result is cast to Double and unboxed, so it must be a non-null Double.
        if (ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",1)!=null) return (Double) ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",1).accessFunc(1,new Object[0],this);
        return save;
    }

    public void setSave(double save) {
        if (ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",2)!=null) {ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",2).accessFunc(2,new Object[]{save},this);return;}
        this.save = save;
    }

    public String getAmount() {
        if (ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",3)!=null) return (String) ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",3).accessFunc(3,new Object[0],this);
        return Amount;
    }

    public void setAmount(String amount) {
        if (ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",4)!=null) {ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",4).accessFunc(4,new Object[]{amount},this);return;}
        Amount = amount;
    }

    public String getProportion() {
        if (ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",5)!=null) return (String) ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",5).accessFunc(5,new Object[0],this);
        return Proportion;
    }

    public void setProportion(String proportion) {
        if (ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",6)!=null) {ASMUtils.getInterface("a3c8a147d8640f641a667eaa38de94a9",6).accessFunc(6,new Object[]{proportion},this);return;}
        Proportion = proportion;
    }
}

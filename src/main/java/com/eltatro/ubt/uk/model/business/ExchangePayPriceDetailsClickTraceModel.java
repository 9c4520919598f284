/*
 * Stores two string values, ChangeFee and FairDifference, on a BaseTraceModel subclass. Each
 * accessor is routed through ASMUtils.getInterface under one key before falling back to the field.
 */
package com.eltatro.ubt.uk.model.business;

import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class ExchangePayPriceDetailsClickTraceModel extends BaseTraceModel {
    private String ChangeFee;
    private String FairDifference;

    /**
     * Index 1 belongs to this getter because numbering follows method order, not field order. The
     * FairDifference pair takes 1 and 2 although ChangeFee is declared first.
     */
    public String getFairDifference() {
        String patchKey = "42e8662d591b2e2002ba224e0451bd4b";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1).accessFunc(1, new Object[0], this):FairDifference;
    }

    public void setFairDifference(String fairDifference) {
        String patchKey = "42e8662d591b2e2002ba224e0451bd4b";
        // With a handler present, the value goes to accessFunc(2, {fairDifference}, this) and
        // FairDifference is not written by this method.
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2).accessFunc(2, new Object[]{fairDifference}, this);
        }else{
            FairDifference = fairDifference;
        }
    }

    public String getChangeFee() {
        String patchKey = "42e8662d591b2e2002ba224e0451bd4b";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3).accessFunc(3, new Object[0], this):ChangeFee;
    }

    public void setChangeFee(String changeFee) {
        String patchKey = "42e8662d591b2e2002ba224e0451bd4b";
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4).accessFunc(4, new Object[]{changeFee}, this);
        }else{
            ChangeFee = changeFee;
        }
    }
}

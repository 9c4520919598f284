/*
 * Keeps two string values, OutBound and Return, on a BaseTraceModel subclass. Each getter and
 * setter checks ASMUtils.getInterface with this class's key and its own index, 1 to 4, and
 * forwards to the handler's accessFunc when one is returned, otherwise using the field.
 */
package com.eltatro.ubt.uk.model.business;

import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class ExchangeSelectTimeClickSearchTraceModel extends BaseTraceModel {
    private String OutBound;
    private String Return;

    public String getOutBound() {
        String patchKey = "40213490f94ff8d7d04e1e1fffcf1510";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1).accessFunc(1, new Object[0], this):OutBound;
    }

    public void setOutBound(String outBound) {
        String patchKey = "40213490f94ff8d7d04e1e1fffcf1510";
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2).accessFunc(2, new Object[]{outBound}, this);
        }else{
            OutBound = outBound;
        }
    }

    public String getReturn() {
        String patchKey = "40213490f94ff8d7d04e1e1fffcf1510";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3).accessFunc(3, new Object[0], this):Return;
    }

    /**
     * The parameter is aReturn because return is a reserved word. The field Return differs from it
     * by more than case, so the assignment below needs no this qualifier.
     */
    public void setReturn(String aReturn) {
        String patchKey = "40213490f94ff8d7d04e1e1fffcf1510";
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4).accessFunc(4, new Object[]{aReturn}, this);
        }else{
            Return = aReturn;
        }
    }
}

/*
 * Carries one string, listID, on a BaseTraceModel subclass. Its getter and setter consult
 * ASMUtils.getInterface with this class's key and indices 1 and 2, delegating to the returned
 * handler's accessFunc or else reading or writing the field.
 */
package com.eltatro.ubt.uk.model.business;

import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class ExchangeListBasicTraceModel extends BaseTraceModel {

    private String listID;

    public String getListID() {
        String patchKey = "5ca3436f4c651461c88e0f3b0fbd4179";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1).accessFunc(1, new Object[0], this):listID;
    }

    public void setListID(String listID) {
        String patchKey = "5ca3436f4c651461c88e0f3b0fbd4179";
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2).accessFunc(2, new Object[]{listID}, this);
        }else{
            this.listID = listID;
        }
    }
}

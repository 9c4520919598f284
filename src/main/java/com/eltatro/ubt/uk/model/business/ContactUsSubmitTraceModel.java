/*
 * Holds four string values on a BaseTraceModel subclass, each read and written through an accessor
 * pair that first asks ASMUtils.getInterface for a handler under one shared key and a per-method
 * index. When a handler comes back, the call goes to its accessFunc with that same index, the
 * arguments packed into an Object array, and this instance; otherwise the backing field is used
 * directly. Getters take odd indices and setters even ones, numbered 1 to 8 in method order.
 */
package com.eltatro.ubt.uk.model.business;

import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class ContactUsSubmitTraceModel extends BaseTraceModel {
    private String OrderID;
    private String Category;
    private String TicketsAlreadyCollected;
    private String Content;

    //getter setter +++++++++++++start+++++++++++++
    public String getOrderID() {
        // On the handler path getInterface runs twice, once for the null test and once for the
        // call, so the two results come from separate lookups. The handler's result is cast to
        // String, which throws ClassCastException if it returns another type.
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 1).accessFunc(1, new Object[0], this):OrderID;
    }

    public void setOrderID(String orderID) {
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        // When a handler exists, this method leaves OrderID unchanged, so the field holds the new
        // value only if the handler writes it.
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 2).accessFunc(2, new Object[]{orderID}, this);
        }else{
            OrderID = orderID;
        }
    }

    public String getCategory() {
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 3).accessFunc(3, new Object[0], this):Category;
    }

    public void setCategory(String category) {
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 4).accessFunc(4, new Object[]{category}, this);
        }else{
            Category = category;
        }
    }

    public String getTicketsAlreadyCollected() {
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 5)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 5).accessFunc(5, new Object[0], this):TicketsAlreadyCollected;
    }

    public void setTicketsAlreadyCollected(String ticketsAlreadyCollected) {
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 6)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 6).accessFunc(6, new Object[]{ticketsAlreadyCollected}, this);
        }else{
            TicketsAlreadyCollected = ticketsAlreadyCollected;
        }
    }

    public String getContent() {
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        return com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 7)!=null?(String)com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 7).accessFunc(7, new Object[0], this):Content;
    }

    public void setContent(String content) {
        String patchKey = "cc9d6df0b794ad386da71c2c16ce4877";
        if(com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 8)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface(patchKey, 8).accessFunc(8, new Object[]{content}, this);
        }else{
            Content = content;
        }
    }
//getter setter +++++++++++++end+++++++++++++
}

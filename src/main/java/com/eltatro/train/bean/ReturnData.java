/*
 * Mutable holder for a response envelope made of a payload string, paging counts, a return code, a
 * message ID and a user ID. Each getter and setter first asks ASMUtils for a handler registered
 * under this class's key and the method's own index. If one exists, the call is routed to its
 * accessFunc; otherwise the public field is read or written directly. Because the fields are
 * public, code that touches them directly bypasses that dispatch entirely.
 */
package com.eltatro.train.bean;

import com.miderel.patchdispatcher.ASMUtils;

public class ReturnData {

    /**
     * Kept as an undecoded string; nothing in this class parses it.
     */
    public String Data;// 接口返回数据

    /**
     * Page count and page size are plain ints, so they read as 0 until something sets them.
     */
    public int PageCount;// 页数

    public int PageSize;// 页面大小

    /**
     * Return code and message ID are stored as strings and are not checked or converted here.
     */
    public String ReturnCode;// 返回状态码

    public String ReturnMsgID;// 返回消息ID

    public String UserID;// 用户ID

    /**
     * The same index is passed to the lookup and to accessFunc. The twelve accessors use indices 1
     * to 12 in declaration order, with the getter before the setter for each field.
     */
    public String getData() {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 1) != null) {
            return (String) ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 1).accessFunc(1, new Object[]{}, this);
        }
        return Data;
    }

    public void setData(String data) {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 2) != null) {
            // Setter dispatch hands the new value over in the argument array and returns without
            // assigning Data, so the field keeps its old value unless the handler writes it.
            ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

    public int getPageCount() {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 3) != null) {
            // The Object result is cast to int by unboxing, so the dispatched handler must return
            // a non-null Integer here. A null result throws NullPointerException, and any other
            // type throws ClassCastException.
            return (int) ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 3).accessFunc(3, new Object[]{}, this);
        }
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 4) != null) {
            ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 4).accessFunc(4, new Object[]{pageCount}, this);
            return;
        }
        PageCount = pageCount;
    }

    public int getPageSize() {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 5) != null) {
            return (int) ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 5).accessFunc(5, new Object[]{}, this);
        }
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 6) != null) {
            ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 6).accessFunc(6, new Object[]{pageSize}, this);
            return;
        }
        PageSize = pageSize;
    }

    public String getReturnCode() {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 7) != null) {
            return (String) ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 7).accessFunc(7, new Object[]{}, this);
        }
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 8) != null) {
            ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 8).accessFunc(8, new Object[]{returnCode}, this);
            return;
        }
        ReturnCode = returnCode;
    }

    public String getReturnMsgID() {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 9) != null) {
            return (String) ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 9).accessFunc(9, new Object[]{}, this);
        }
        return ReturnMsgID;
    }

    public void setReturnMsgID(String returnMsgID) {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 10) != null) {
            ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 10).accessFunc(10, new Object[]{returnMsgID}, this);
            return;
        }
        ReturnMsgID = returnMsgID;
    }

    public String getUserID() {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 11) != null) {
            return (String) ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 11).accessFunc(11, new Object[]{}, this);
        }
        return UserID;
    }

    public void setUserID(String userID) {
        if (ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 12) != null) {
            ASMUtils.getInterface("48a6d378c523683109d63a13d2256865", 12).accessFunc(12, new Object[]{userID}, this);
            return;
        }
        UserID = userID;
    }

}

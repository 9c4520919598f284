/*
 * Collects the search parameters for a change-list request: business line, order type and number,
 * split parameters, search type, outbound and return departure times, a page-turn model and a
 * page-round model. Each of the eighteen accessors pairs a getter on an odd index with its setter
 * on the next even one, and asks ASMUtils for an interface under this class's key and that index.
 * When one is found, the call goes to its accessFunc with the same index, the boxed arguments and
 * this; otherwise the field is read or written directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.split.TrainSplitParamModel;
import com.eltatro.train.model.others.TPPageTurnModel;
import com.eltatro.train.model.others.TrainPageRoundModel;

public class TPChangeListRequestDataModel extends TrainPalBaseModel {
    /**
     * 业务线
     */
    private String BusinessType;
    /**
     * 订单类型
     */
    private int OrderType;
    /**
     * 订单号
     */
    private long OrderID;

    /**
     * Has no comment of its own; the setter stores the given reference without a null check, and
     * the getter returns that same reference.
     */
    private TrainSplitParamModel SplitParam;
    /**
     * 搜索类型
     */
    private int SearchType;

    /**
     * 出发时间
     */
    private String OutDepartTime;

    /**
     * 返程时间
     */
    private String ReturnDepartTime;

    /**
     * 分页参数
     */
    private TPPageTurnModel PageTurn;

    /**
     * Set and read independently of PageTurn; nothing in this class keeps the two in step.
     */
    private TrainPageRoundModel PageRound;

    public String getBusinessType() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 1) != null) {
            // The first lookup only tests for an interface; the second fetches it again to call
            // accessFunc with index 1, no arguments and this.
            return (String) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 1).accessFunc(1, new Object[0], this);
        }
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 2) != null) {
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 2).accessFunc(2, new Object[]{businessType}, this);
            // Returning here skips the assignment, so when an interface is found the field keeps
            // whatever it held before.
            return;
        }
        BusinessType = businessType;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 3) != null) {
            // The delegated Object is unboxed by the int cast, so it must be an Integer; a null
            // result throws NullPointerException.
            return (int) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 3).accessFunc(3, new Object[0], this);
        }
        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 4) != null) {
            // The int is boxed as an Integer to fit the Object array; for example, order type 2 is
            // passed as Integer 2.
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 4).accessFunc(4, new Object[]{new Integer(orderType)}, this);
            return;
        }
        OrderType = orderType;
    }

    public long getOrderID() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 5) != null) {
            // Casting to long unboxes only a Long, so an Integer result throws ClassCastException
            // rather than widening.
            return (long) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 5).accessFunc(5, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(long orderId) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 6) != null) {
            // Boxed as a Long, matching what the getter at index 5 unboxes.
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 6).accessFunc(6, new Object[]{new Long(orderId)}, this);
            return;
        }
        OrderID = orderId;
    }

    public TrainSplitParamModel getSplitParam() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 7) != null) {
            return (TrainSplitParamModel) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 7).accessFunc(7, new Object[0], this);
        }
        // Returns null when no split parameters have been set.
        return SplitParam;
    }

    public void setSplitParam(TrainSplitParamModel splitParam) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 8) != null) {
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 8).accessFunc(8, new Object[]{splitParam}, this);
            return;
        }
        SplitParam = splitParam;
    }

    public int getSearchType() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 9) != null) {
            // Index 9 pairs with setter index 10; the value is boxed and unboxed the same way as
            // the order type.
            return (int) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 9).accessFunc(9, new Object[0], this);
        }
        return SearchType;
    }

    public void setSearchType(int searchType) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 10) != null) {
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 10).accessFunc(10, new Object[]{new Integer(searchType)}, this);
            return;
        }
        SearchType = searchType;
    }

    public String getOutDepartTime() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 11) != null) {
            return (String) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 11).accessFunc(11, new Object[0], this);
        }
        // The departure time is kept as the string given; neither accessor parses it or checks its
        // format.
        return OutDepartTime;
    }

    public void setOutDepartTime(String outDepartTime) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 12) != null) {
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 12).accessFunc(12, new Object[]{outDepartTime}, this);
            return;
        }
        OutDepartTime = outDepartTime;
    }

    public String getReturnDepartTime() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 13) != null) {
            return (String) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 13).accessFunc(13, new Object[0], this);
        }
        // Null until set; the outbound and return times are independent, and nothing checks their
        // order.
        return ReturnDepartTime;
    }

    public void setReturnDepartTime(String returnDepartTime) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 14) != null) {
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 14).accessFunc(14, new Object[]{returnDepartTime}, this);
            return;
        }
        ReturnDepartTime = returnDepartTime;
    }

    public TPPageTurnModel getPageTurn() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 15) != null) {
            return (TPPageTurnModel) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 15).accessFunc(15, new Object[0], this);
        }
        // Index 15 reads and index 16 writes; the stored model is returned by reference.
        return PageTurn;
    }

    public void setPageTurn(TPPageTurnModel pageTurn) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 16) != null) {
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 16).accessFunc(16, new Object[]{pageTurn}, this);
            return;
        }
        PageTurn = pageTurn;
    }

    public TrainPageRoundModel getPageRound() {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 17) != null) {
            return (TrainPageRoundModel) ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 17).accessFunc(17, new Object[0], this);
        }
        return PageRound;
    }

    public void setPageRound(TrainPageRoundModel pageRound) {
        if (ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 18) != null) {
            ASMUtils.getInterface("b3024f3453a8f8bbde0b8a014f1ea4bf", 18).accessFunc(18, new Object[]{pageRound}, this);
            return;
        }
        // The last pair, indices 17 and 18; the pairs run getter then setter in declaration order.
        PageRound = pageRound;
    }
}

/*
 * Describes one split solution: display tips, a per-ticket price, a success ratio and a price
 * breakdown, plus an ID, tag, type, cheapest-fare details and the amount and percentage saved.
 * Every value except cheapestFareInfo is kept as a String, so a price such as 2413.63 is passed on
 * as text and never parsed here. All twenty accessors share one key with ASMUtils.getInterface and
 * take indices 1 to 20 in field order, odd for getters and even for setters. A non-null handler
 * receives the call through accessFunc, and the field is not touched.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPCheapestFareInfoModel;

/**
 * 拆单方案实体（仅包含拆单信息）
 */
public class TrainSplitInfoModel extends TrainPalBaseModel {

    private String SplitTip;//拆单标签 例：请选择拆单
    private String Price;//单张票价格 例：2413.63
    private String SuccessRatio;//成功率 例：暂无
    private String SplitPriceTip;//拆单信息简要显示 例：拆分为>ANN[$13]-GHY[$2.40]-NDLS[$2373]

    /**
     * Fields from here on are named in lower camel case, unlike the four above. Each pair of
     * accessors still binds to exactly one field, and the setters for these write through this.
     * because each parameter shares its field's name.
     */
    private String splitSolutionID;
    private String solutionTag;
    private String solutionType;
    /**
     * The only non-String member; it is a TPCheapestFareInfoModel held by reference and returned
     * as stored when no handler answers.
     */
    private TPCheapestFareInfoModel cheapestFareInfo;
    private String saveAmount;
    private String savePercent;

    public String getSplitTip() {
        // Index 1 pairs with setSplitTip at index 2; a handler found for one index does not affect
        // the other, so reading and writing can be routed separately.
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 1) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 1).accessFunc(1, new Object[0], this) : SplitTip;
    }

    public void setSplitTip(String splitTip) {
        // When a handler exists, the argument is passed in a one-element array and the field keeps
        // its old value.
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 2) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 2).accessFunc(2, new Object[]{splitTip}, this);
        } else {
            SplitTip = splitTip;
        }
    }

    public String getPrice() {
        // The price comes back exactly as stored, with no number format or currency applied.
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 3) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 3).accessFunc(3, new Object[0], this) : Price;
    }

    public void setPrice(String price) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 4) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 4).accessFunc(4, new Object[]{price}, this);
        } else {
            Price = price;
        }
    }

    public String getSuccessRatio() {
        // Returned as stored text, which may be non-numeric, as the field's example shows.
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 5) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 5).accessFunc(5, new Object[0], this) : SuccessRatio;
    }

    public void setSuccessRatio(String successRatio) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 6) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 6).accessFunc(6, new Object[]{successRatio}, this);
        } else {
            SuccessRatio = successRatio;
        }
    }

    public String getSplitPriceTip() {
        // Holds the breakdown as one preformatted string; the segments are not split or checked
        // here.
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 7) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 7).accessFunc(7, new Object[0], this) : SplitPriceTip;
    }

    public void setSplitPriceTip(String splitPriceTip) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 8) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 8).accessFunc(8, new Object[]{splitPriceTip}, this);
        } else {
            SplitPriceTip = splitPriceTip;
        }
    }

    public String getSplitSolutionID() {
        // A null ID is returned as null; no default is filled in.
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 9) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 9).accessFunc(9, new Object[0], this) : splitSolutionID;
    }

    public void setSplitSolutionID(String splitSolutionID) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 10) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 10).accessFunc(10, new Object[]{splitSolutionID}, this);
        } else {
            this.splitSolutionID = splitSolutionID;
        }
    }

    public String getSolutionTag() {
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 11) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 11).accessFunc(11, new Object[0], this) : solutionTag;
    }

    public void setSolutionTag(String solutionTag) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 12) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 12).accessFunc(12, new Object[]{solutionTag}, this);
        } else {
            this.solutionTag = solutionTag;
        }
    }

    public String getSolutionType() {
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 13) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 13).accessFunc(13, new Object[0], this) : solutionType;
    }

    public void setSolutionType(String solutionType) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 14) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 14).accessFunc(14, new Object[]{solutionType}, this);
        } else {
            this.solutionType = solutionType;
        }
    }

    public TPCheapestFareInfoModel getCheapestFareInfo() {
        // The cast expects a handler to return a TPCheapestFareInfoModel or null; any other type
        // throws ClassCastException at this point.
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 15) != null ? (TPCheapestFareInfoModel) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 15).accessFunc(15, new Object[0], this) : cheapestFareInfo;
    }

    public void setCheapestFareInfo(TPCheapestFareInfoModel cheapestFareInfo) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 16) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 16).accessFunc(16, new Object[]{cheapestFareInfo}, this);
        } else {
            this.cheapestFareInfo = cheapestFareInfo;
        }
    }

    public String getSaveAmount() {
        // saveAmount and savePercent are independent strings; neither is derived here from Price
        // or from the other, so nothing in this class keeps them consistent.
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 17) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 17).accessFunc(17, new Object[0], this) : saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 18) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 18).accessFunc(18, new Object[]{saveAmount}, this);
        } else {
            this.saveAmount = saveAmount;
        }
    }

    public String getSavePercent() {
        return ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 19) != null ? (String) ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 19).accessFunc(19, new Object[0], this) : savePercent;
    }

    public void setSavePercent(String savePercent) {
        if (ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 20) != null) {
            ASMUtils.getInterface("c1eb1372bf31ab2d8181c9566bad4b15", 20).accessFunc(20, new Object[]{savePercent}, this);
        } else {
            this.savePercent = savePercent;
        }
    }
}

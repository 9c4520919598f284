/*
 * Carries the data for a notice tip request: two int codes, four lists of strings and a single
 * ListId string. Each accessor first asks ASMUtils.getInterface for a handler under this class's
 * key and the accessor's number. If one is found, the call goes to its accessFunc; otherwise the
 * accessor uses the field. Numbers run 1 to 14 in field order, odd for getters and even for
 * setters.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TPNoticeTipRequestDataModel extends TrainPalBaseModel {

    /**
     * TipType and TipSubType are ints and read as 0 when never set, while the list fields and
     * ListId read as null.
     */
    private int TipType ;
    /**
     * The list setters store the caller's list reference rather than a copy, and the getters
     * return that same reference. Later changes to the list by either side therefore show through
     * this object.
     */
    private List<String> TipId ;
    private int TipSubType ;
    private List<String> TipSubName ;
    private List<String> TipSupplyType ;
    private List<String> TicketType ;
    private String ListId ;

    public int getTipType() {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 1) != null) {
            // The handler's Object result is unboxed to int, so it must be an Integer. A null
            // result throws NullPointerException.
            return (int) ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 1).accessFunc(1, new Object[0], this);
        }
        return TipType;
    }

    public void setTipType(int TipType) {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 2) != null) {
            ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 2).accessFunc(2, new Object[]{TipType}, this);
            return;
        }
        this.TipType = TipType;
    }

    public List<String> getTipId() {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 3) != null) {
            // The cast to List<String> is unchecked: at run time it only checks that the result is
            // a List, so wrong element types show up later, when the elements are read as strings.
            return (List<String>) ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 3).accessFunc(3, new Object[0], this);
        }
        return TipId;
    }

    public void setTipId(List<String> TipId) {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 4) != null) {
            ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 4).accessFunc(4, new Object[]{TipId}, this);
            return;
        }
        this.TipId = TipId;
    }

    public int getTipSubType() {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 5) != null) {
            // As with TipType, the handler must return an Integer for this unboxing cast to
            // succeed.
            return (int) ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 5).accessFunc(5, new Object[0], this);
        }
        return TipSubType;
    }

    public void setTipSubType(int TipSubType) {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 6) != null) {
            ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 6).accessFunc(6, new Object[]{TipSubType}, this);
            return;
        }
        this.TipSubType = TipSubType;
    }

    public List<String> getTipSubName() {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 7) != null) {
            return (List<String>) ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 7).accessFunc(7, new Object[0], this);
        }
        return TipSubName;
    }

    public void setTipSubName(List<String> TipSubName) {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 8) != null) {
            ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 8).accessFunc(8, new Object[]{TipSubName}, this);
            return;
        }
        this.TipSubName = TipSubName;
    }

    public List<String> getTipSupplyType() {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 9) != null) {
            return (List<String>) ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 9).accessFunc(9, new Object[0], this);
        }
        return TipSupplyType;
    }

    public void setTipSupplyType(List<String> TipSupplyType) {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 10) != null) {
            ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 10).accessFunc(10, new Object[]{TipSupplyType}, this);
            return;
        }
        this.TipSupplyType = TipSupplyType;
    }

    /**
     * Fourth list field, sixth field overall, so it takes 2*6-1 = 11 and 12.
     */
    public List<String> getTicketType() {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 11) != null) {
            return (List<String>) ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 11).accessFunc(11, new Object[0], this);
        }
        return TicketType;
    }

    public void setTicketType(List<String> TicketType) {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 12) != null) {
            ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 12).accessFunc(12, new Object[]{TicketType}, this);
            return;
        }
        this.TicketType = TicketType;
    }

    /**
     * ListId is the seventh and last field, so its getter takes 13 and its setter 14.
     */
    public String getListId() {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 13) != null) {
            return (String) ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 13).accessFunc(13, new Object[0], this);
        }
        return ListId;
    }

    public void setListId(String ListId) {
        if (ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 14) != null) {
            ASMUtils.getInterface("1a99ff6d2e53b309093d10e806d51f0e", 14).accessFunc(14, new Object[]{ListId}, this);
            return;
        }
        this.ListId = ListId;
    }
}

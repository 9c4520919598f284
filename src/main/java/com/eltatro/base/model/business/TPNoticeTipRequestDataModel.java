/*
 * Holds the body of a notice-tip request: a list id, two int type codes and four string lists. The
 * setters store the lists by reference without copying, so a caller that changes a list after
 * passing it in also changes what this model holds. TPNoticeTipRequestModel wraps an instance as
 * its Data field.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPNoticeTipRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String ListId;
    /**
     * The List fields start out null, not empty, so code reading them must check for null before
     * iterating.
     */
    private List<String> TicketType;
    private List<String> TipId;
    private List<String> TipSubName;
    /**
     * TipSubType and TipType default to 0 when never set, and no range is enforced on either.
     */
    private int TipSubType;
    private List<String> TipSupplyType;
    private int TipType;

    public String getListId() {
        return ListId;
    }

    public void setListId(String ListId) {
        this.ListId = ListId;
    }

    public List<String> getTicketType() {
        return TicketType;
    }

    public void setTicketType(List<String> TicketType) {
        this.TicketType = TicketType;
    }

    public List<String> getTipId() {
        return TipId;
    }

    public void setTipId(List<String> TipId) {
        this.TipId = TipId;
    }

    public List<String> getTipSubName() {
        return TipSubName;
    }

    public void setTipSubName(List<String> TipSubName) {
        this.TipSubName = TipSubName;
    }

    public int getTipSubType() {
        return TipSubType;
    }

    public void setTipSubType(int TipSubType) {
        this.TipSubType = TipSubType;
    }

    public List<String> getTipSupplyType() {
        return TipSupplyType;
    }

    public void setTipSupplyType(List<String> TipSupplyType) {
        this.TipSupplyType = TipSupplyType;
    }

    public int getTipType() {
        return TipType;
    }

    public void setTipType(int TipType) {
        this.TipType = TipType;
    }
}

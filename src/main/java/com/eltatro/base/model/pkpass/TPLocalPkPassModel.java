/*
 * Stores one locally handled pass record: an ID, business and journey types, a split flag and the
 * list of tickets, each a TPUKETicketModel.
 */
package com.eltatro.base.model.pkpass;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * 用于存储本地操作 pkpass 数据
 */
public class TPLocalPkPassModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A boxed Long, so it can be null before it is set, unlike the primitive long PassengerID in
     * the ticket model.
     */
    private Long ID; // 唯一id
    private String businessType; // 业务类型
    private String JourneyType; // 行程类型
    private List<TPUKETicketModel> eTickets; // 票
    /**
     * A new instance starts with isSplit false.
     */
    private boolean isSplit;

    public String getBusinessType() {
        return businessType;
    }

    public Long getID() {
        return ID;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    /**
     * Accessor names keep the lowercase e of the eTickets field, as geteTickets and seteTickets.
     */
    public List<TPUKETicketModel> geteTickets() {
        return eTickets;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setJourneyType(String journeyType) {
        JourneyType = journeyType;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public void seteTickets(List<TPUKETicketModel> eTickets) {
        this.eTickets = eTickets;
    }
}

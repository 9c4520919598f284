/*
 * Carries the parameters of a change search-list request: order fields, departure times, a list
 * ID, an outward journey ID, a solution key, a page-round model, a Garvoria list and an isRemoveGS
 * flag. Unlike the other data models here, it extends TPPassengerTypeModel, so it also carries
 * whatever that class holds. Its setters store arguments as given and return void; chaining is
 * offered only by TPChangeSearchListRequestModel.setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.others.TPPassengerTypeModel;
import com.eltatro.base.model.others.TrainPageRoundModel;

import java.util.List;

public class TPChangeSearchListRequestDataModel extends TPPassengerTypeModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    private String ListID;
    private long OrderID;
    private int OrderType;
    private String OutDepartTime;
    /**
     * The Garvoria list is stored and returned as the same reference. It is null when unset, which
     * differs from an empty list.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    private String ReturnDepartTime;
    private int SearchType;
    /**
     * isRemoveGS defaults to false; the field keeps its is prefix, while the accessors are named
     * isRemoveGS and setRemoveGS.
     */
    private boolean isRemoveGS;
    private String outwardJourneyID;
    /**
     * pageRound, outwardJourneyID and solutionKey are null until set, while OrderID, OrderType and
     * SearchType default to 0.
     */
    private TrainPageRoundModel pageRound;
    private String solutionKey;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public String getListID() {
        return this.ListID;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public String getOutDepartTime() {
        return this.OutDepartTime;
    }

    public String getOutwardJourneyID() {
        return this.outwardJourneyID;
    }

    public TrainPageRoundModel getPageRound() {
        return this.pageRound;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        return this.Garvoria;
    }

    public String getReturnDepartTime() {
        return this.ReturnDepartTime;
    }

    public int getSearchType() {
        return this.SearchType;
    }

    public String getSolutionKey() {
        return this.solutionKey;
    }

    public boolean isRemoveGS() {
        return this.isRemoveGS;
    }

    public void setBusinessType(String str) {
        this.BusinessType = str;
    }

    public void setListID(String str) {
        this.ListID = str;
    }

    public void setOrderID(long j) {
        this.OrderID = j;
    }

    public void setOrderType(int i) {
        this.OrderType = i;
    }

    public void setOutDepartTime(String str) {
        this.OutDepartTime = str;
    }

    public void setOutwardJourneyID(String str) {
        this.outwardJourneyID = str;
    }

    public void setPageRound(TrainPageRoundModel trainPageRoundModel) {
        this.pageRound = trainPageRoundModel;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * through getGarvoria.
     */
    public void setGarvoria(List<TrainPalGarvoRiaModel> list) {
        this.Garvoria = list;
    }

    public void setRemoveGS(boolean z) {
        this.isRemoveGS = z;
    }

    public void setReturnDepartTime(String str) {
        this.ReturnDepartTime = str;
    }

    public void setSearchType(int i) {
        this.SearchType = i;
    }

    public void setSolutionKey(String str) {
        this.solutionKey = str;
    }

}

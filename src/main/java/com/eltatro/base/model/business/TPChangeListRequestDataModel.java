/*
 * Carries the parameters of a change-list search: order ID, order type and business type, outward
 * and return departure times as strings, a search type code, and three nested models for page
 * rounding, page turning and split parameters. It is the Data payload of TPChangeListRequestModel,
 * and each setter stores its argument as it is.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.split.TrainSplitParamModel;
import com.eltatro.base.model.others.TPPageTurnModel;
import com.eltatro.base.model.others.TrainPageRoundModel;

public class TPChangeListRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    private long OrderID;
    private int OrderType;
    /**
     * Departure times are plain strings, so no format is parsed or checked here, and a null
     * ReturnDepartTime is stored as null.
     */
    private String OutDepartTime;
    /**
     * The three nested models are held by reference and stay null until set; this class creates no
     * defaults for them.
     */
    private TrainPageRoundModel PageRound;
    private TPPageTurnModel PageTurn;
    private String ReturnDepartTime;
    /**
     * SearchType is an int that defaults to 0 when unset; its codes are not defined in this class.
     */
    private int SearchType;
    private TrainSplitParamModel SplitParam;

    public String getBusinessType() {
        return this.BusinessType;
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

    public TrainPageRoundModel getPageRound() {
        return this.PageRound;
    }

    public TPPageTurnModel getPageTurn() {
        return this.PageTurn;
    }

    public String getReturnDepartTime() {
        return this.ReturnDepartTime;
    }

    public int getSearchType() {
        return this.SearchType;
    }

    public TrainSplitParamModel getSplitParam() {
        return this.SplitParam;
    }

    public void setBusinessType(String str) {
        this.BusinessType = str;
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

    public void setPageRound(TrainPageRoundModel trainPageRoundModel) {
        this.PageRound = trainPageRoundModel;
    }

    public void setPageTurn(TPPageTurnModel pageTurnModel) {
        this.PageTurn = pageTurnModel;
    }

    public void setReturnDepartTime(String str) {
        this.ReturnDepartTime = str;
    }

    public void setSearchType(int i) {
        this.SearchType = i;
    }

    public void setSplitParam(TrainSplitParamModel trainSplitParamModel) {
        this.SplitParam = trainSplitParamModel;
    }

}

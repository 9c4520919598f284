/*
 * Payload of a train list response: currency, outward and inward journey lists, list, search and
 * transaction IDs, prompt information, re-search info and search tips. Each field has a plain
 * getter and setter with no defaults or null guards, so any list or value that was never set reads
 * back as null.
 */
package com.eltatro.base.model.train.eu.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.SearchTip;
import com.eltatro.base.model.business.TPReSearchInfoModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.common.TPPromptInformationModel;

import java.util.List;

public class TPEUListResponseDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String Currency;
    private List<TrainPalJourneysModel> InwardJourneys;
    private String ListID;
    private List<TrainPalJourneysModel> OutwardJourneys;
    private List<TPPromptInformationModel> PromptInformation;
    private TPReSearchInfoModel ReSearchInfo;
    private String SearchId;
    /**
     * The field is searchTips but its accessors are getTipList and setTipList, so code looking for
     * this data must use the tip-list names.
     */
    private List<SearchTip> searchTips;
    private String TransactionId;

    public String getCurrency (){
        return Currency;
    }

    public void setCurrency (String Currency){
        this.Currency = Currency;
    }

    /**
     * Returns the stored list reference, which is null when no inward journeys were set; callers
     * must check before iterating.
     */
    public List<TrainPalJourneysModel> getInwardJourneys (){
        return InwardJourneys;
    }

    public void setInwardJourneys (List<TrainPalJourneysModel> InwardJourneys){
        this.InwardJourneys = InwardJourneys;
    }

    public String getListID (){
        return ListID;
    }

    public void setListID (String ListID){
        this.ListID = ListID;
    }

    /**
     * Same null rule as the inward list; the two lists are independent and nothing here ties their
     * sizes together.
     */
    public List<TrainPalJourneysModel> getOutwardJourneys (){
        return OutwardJourneys;
    }

    public void setOutwardJourneys (List<TrainPalJourneysModel> OutwardJourneys){
        this.OutwardJourneys = OutwardJourneys;
    }

    public List<TPPromptInformationModel> getPromptInformation (){
        return PromptInformation;
    }

    public void setPromptInformation (List<TPPromptInformationModel> PromptInformation){
        this.PromptInformation = PromptInformation;
    }

    public TPReSearchInfoModel getReSearchInfo (){
        return ReSearchInfo;
    }

    public void setReSearchInfo (TPReSearchInfoModel ReSearchInfo){
        this.ReSearchInfo = ReSearchInfo;
    }

    public String getSearchId (){
        return SearchId;
    }

    public List<SearchTip> getTipList() {return searchTips;}

    public String getTransactionId() {return TransactionId;}

    public void setSearchId (String SearchId){
        this.SearchId = SearchId;
    }

    public void setTipList(List<SearchTip> tipList){this.searchTips = tipList;}

    public void setTransactionId(String transactionId) {TransactionId = transactionId;}

}

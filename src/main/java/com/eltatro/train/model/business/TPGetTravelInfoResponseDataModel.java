package com.eltatro.train.model.business;


import java.util.List;

/**
 * Travel info payload holding a city list and one analysis; either may be null.
 */
public class TPGetTravelInfoResponseDataModel extends TrainPalBaseModel {

    private List<TPUserTravelCityModel> userTravelCityList;

    private TPUserTravelAnalyseModel userTravelAnalyse;

    public TPUserTravelAnalyseModel getUserTravelAnalyse() {
        return userTravelAnalyse;
    }

    public List<TPUserTravelCityModel> getUserTravelCityList() {
        return userTravelCityList;
    }

    public void setUserTravelAnalyse(TPUserTravelAnalyseModel userTravelAnalyse) {
        this.userTravelAnalyse = userTravelAnalyse;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show here.
     */
    public void setUserTravelCityList(List<TPUserTravelCityModel> userTravelCityList) {
        this.userTravelCityList = userTravelCityList;
    }
}

/*
 * Carries the details of one card: its code and name, lists of benefit texts, benefit rules and
 * disclaimers, and the price packages on offer. TPTrainPalCardOrderDetailModel embeds it as
 * cardInfo, so the same description travels with each order. The getters return the stored lists
 * themselves, so changing a returned list changes this model, and each list stays null until its
 * setter runs.
 */
package com.eltatro.common.business.account.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPTrainPalCardDetailModel extends TrainPalBaseModel {
    private List<String> benefits;
    private List<String> benefitsRules;
    private List<String> disclaimers;

    public List<String> getBenefits() {
        return benefits;
    }

    public List<String> getBenefitsRules() {
        return benefitsRules;
    }

    public List<String> getDisclaimers() {
        return disclaimers;
    }

    public List<TPPricePackageModel> getPricePackage() {
        return pricePackage;
    }

    public String getTrainpalCardCode() {
        return trainpalCardCode;
    }

    public String getTrainpalCardName() {
        return trainpalCardName;
    }

    /**
     * One entry per package, each with its own currency, period and price.
     */
    private List<TPPricePackageModel> pricePackage;

    private String trainpalCardCode;
    private String trainpalCardName;

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public void setBenefitsRules(List<String> benefitsRules) {
        this.benefitsRules = benefitsRules;
    }

    public void setDisclaimers(List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setPricePackage(List<TPPricePackageModel> pricePackage) {
        this.pricePackage = pricePackage;
    }

    public void setTrainpalCardCode(String trainpalCardCode) {
        this.trainpalCardCode = trainpalCardCode;
    }

    public void setTrainpalCardName(String trainpalCardName) {
        this.trainpalCardName = trainpalCardName;
    }
}

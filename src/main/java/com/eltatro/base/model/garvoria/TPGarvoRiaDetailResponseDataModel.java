/*
 * Holds the payload of a garvoria detail reply: descriptive text for one card, its code, name and
 * SearchId, and a list of price packages. Every accessor reads or writes its field directly, with
 * no checks, defaults or copying, so the object keeps exactly the references a caller or parser
 * sets.
 */
package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Details of one garvoria as returned for a detail request. Every field is null until set, and no
 * getter substitutes a default.
 */
public class TPGarvoRiaDetailResponseDataModel extends TrainPalBaseModel{

    private String AddDescribe;
    private String Advantage;
    private String DiscountDescribe;
    private String LimitAgeDescribe;
    /**
     * Each element is one price option with its own Currency. The list reference is stored and
     * returned as given, so changes made to it after setPricePackage show through getPricePackage.
     * A null list and an empty list stay distinct, so check for both before iterating.
     */
    private List<TPGarvoRiaDetailPricePackageModel> PricePackage;
    /**
     * Shares its name with the field in TPGarvoRiaDetailRequestDataModel, but nothing here links
     * the two, so matching a reply to its request means comparing them.
     */
    private String GarvoRiaCode;
    private String GarvoRiaLongDescription;
    private String GarvoRiaName;
    /**
     * Separate from GarvoRiaLongDescription, and neither getter falls back to the other when one
     * is null.
     */
    private String GarvoRiaShortageDescription;
    private String RefundDescribe;
    private String SearchId;

    public String getAddDescribe() {
        return AddDescribe;
    }

    public String getAdvantage() {
        return Advantage;
    }

    public String getDiscountDescribe() {
        return DiscountDescribe;
    }

    public String getLimitAgeDescribe() {
        return LimitAgeDescribe;
    }

    public List<TPGarvoRiaDetailPricePackageModel> getPricePackage() {
        return PricePackage;
    }

    public String getGarvoRiaCode() {
        return GarvoRiaCode;
    }

    public String getGarvoRiaLongDescription() {
        return GarvoRiaLongDescription;
    }

    public String getGarvoRiaName() {
        return GarvoRiaName;
    }

    public String getGarvoRiaShortageDescription() {
        return GarvoRiaShortageDescription;
    }

    public String getRefundDescribe() {
        return RefundDescribe;
    }

    public String getSearchId() {
        return SearchId;
    }

    public void setAddDescribe(String addDescribe) {
        AddDescribe = addDescribe;
    }

    public void setAdvantage(String advantage) {
        Advantage = advantage;
    }

    public void setDiscountDescribe(String discountDescribe) {
        DiscountDescribe = discountDescribe;
    }

    public void setLimitAgeDescribe(String limitAgeDescribe) {
        LimitAgeDescribe = limitAgeDescribe;
    }

    public void setPricePackage(List<TPGarvoRiaDetailPricePackageModel> pricePackage) {
        PricePackage = pricePackage;
    }

    public void setGarvoRiaCode(String garvoRiaCode) {
        GarvoRiaCode = garvoRiaCode;
    }

    public void setGarvoRiaLongDescription(String garvoRiaLongDescription) {
        GarvoRiaLongDescription = garvoRiaLongDescription;
    }

    public void setGarvoRiaName(String garvoRiaName) {
        GarvoRiaName = garvoRiaName;
    }

    public void setGarvoRiaShortageDescription(String garvoRiaShortageDescription) {
        GarvoRiaShortageDescription = garvoRiaShortageDescription;
    }

    public void setRefundDescribe(String refundDescribe) {
        RefundDescribe = refundDescribe;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }
}

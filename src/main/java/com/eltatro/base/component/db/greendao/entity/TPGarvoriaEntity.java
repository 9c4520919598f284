/*
 * Carries one card entry between JSON and the app as plain fields with getters and setters, mapped
 * through fastjson annotations to capitalised keys. Rank and IsTop are marked serialize = false,
 * so they are left out when the object is written as JSON but can still be read in.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltatro.base.component.network.orderlist.entity.common.TrainBaseEntity;

public class TPGarvoriaEntity extends TrainBaseEntity {
    /**
     * Ordering value kept out of JSON output; locally it is set only through the constructor or
     * setRank.
     */
    @JSONField(name = "Rank", serialize = false)
    private int Rank;
    @JSONField(name = "CountryCode")
    private String CountryCode;
    @JSONField(name = "BusinessType")
    private String BusinessType;
    @JSONField(name = "CardName")
    private String CardName;
    @JSONField(name = "CardCode")
    private String CardCode;
    @JSONField(name = "CardNumber")
    private String CardNumber;
    /**
     * Also kept out of JSON output, like Rank.
     */
    @JSONField(name = "IsTop",serialize = false)
    private boolean IsTop;
    /**
     * Unlike the other fields it has no JSONField annotation, so its JSON key is not pinned to
     * this capitalised name here.
     */
    private String ModifyType;

    @JSONField(name = "Count")
    private int Count;

    public TPGarvoriaEntity() {

    }

    /**
     * Card number, count and modify type are not arguments, so they stay null or zero until their
     * setters run.
     */
    public TPGarvoriaEntity(String cardName, String cardCode, boolean isTop,int rank,String businessType,String countryCode) {
        CardName = cardName;
        CardCode = cardCode;
        IsTop = isTop;
        Rank = rank;
        BusinessType = businessType;
        CountryCode = countryCode;
    }
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public boolean getIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean top) {
        IsTop = top;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public String getModifyType() {
        return ModifyType;
    }

    public void setModifyType(String modifyType) {
        ModifyType = modifyType;
    }
}

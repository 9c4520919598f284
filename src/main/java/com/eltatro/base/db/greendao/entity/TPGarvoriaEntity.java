/*
 * Data holder for a single Garvoria entry with name, code, top flag, rank, business type and
 * country code. It also has count, card number and modify type, which only setters fill. The
 * six-argument constructor sets the first group and leaves CardNumber, ModifyType and Count at
 * null, null and 0. Getters and setters each touch one field with no checks.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.network.orderlist.entity.common.TrainBaseEntity;

/**
 * Garvoria entry. Field names start with a capital letter, so setters assign without this;
 * renaming a parameter to match its field would make the assignment hit only the parameter.
 */
public class TPGarvoriaEntity extends TrainBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String CardName;
    private String CardCode;
    private boolean IsTop;
    private int Rank;
    private String BusinessType;
    private String CountryCode;
    private String ModifyType;
    private int Count;
    private String CardNumber;


    /**
     * Each line needs this. because these parameters carry exactly the capitalized field names.
     * Without it, the field would stay at its default.
     */
    public TPGarvoriaEntity(
        final String CardName, final String CardCode,
        final boolean IsTop, final int Rank,
        final String BusinessType, final String CountryCode) {
        this.CardName = CardName;
        this.CardCode = CardCode;
        this.IsTop = IsTop;
        this.Rank = Rank;
        this.BusinessType = BusinessType;
        this.CountryCode = CountryCode;
    }


    public String getBusinessType() {
        return BusinessType;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getCardName() {
        return CardName;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public int getCount() {
        return Count;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    /**
     * Named getIsTop rather than isTop so the property keeps the field name IsTop, matching
     * setIsTop.
     */
    public boolean getIsTop() {
        return IsTop;
    }

    public String getModifyType() {
        return ModifyType;
    }

    public int getRank() {
        return Rank;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    /**
     * Count is reachable only through this setter, since neither constructor sets it, so it reads
     * 0 until called.
     */
    public void setCount(int count) {
        Count = count;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public void setModifyType(String modifyType) {
        ModifyType = modifyType;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    /**
     * Leaves every field at its default: null strings, false for IsTop and 0 for Rank and Count.
     */
    public TPGarvoriaEntity() {
    }
}

/*
 * Mutable, serializable passenger record. The no-arg constructor seeds defaults so a fresh object
 * is usable before any setter runs; after that each getter returns and each setter replaces one
 * field, with no validation and no copying of lists.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.favourite.TPSearchListRequest;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * EU Local Passenger Model
 *
 */
public class EULocalPassengerModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int age;
    private String birthDate;
    /**
     * Raw List, so element types are not checked at compile time.
     */
    private List certInfoList;
    private List<TPSearchListRequest.DiscountCard> discountCards;
    private boolean isAvailable;
    private String firstName;
    private int gender;
    private int type;
    private int passengerId;
    /**
     * Long id kept apart from the int passengerId; both start at 0.
     */
    private long tempPassengerId;
    private String lastName;
    /**
     * 是否是自己
     */
    private boolean isSelf;

    /**
     * Defaults: age 30, type 2, gender 0, both ids 0, available, not self, empty first and last
     * names, and new empty discount-card and certificate lists, so those getters return non-null
     * until a setter passes null; birthDate alone starts null.
     */
    public EULocalPassengerModel() {
        // AppMethodBeat.i and AppMethodBeat.o from the Matrix trace library mark entry and exit
        // with the same id; keep them paired around the whole body.
        AppMethodBeat.i(4613);
        this.age = 30;
        this.type = 2;
        this.passengerId = 0;
        this.isAvailable = true;
        this.firstName = "";
        this.lastName = "";
        this.gender = 0;
        this.isSelf = false;
        this.discountCards = new ArrayList<>();
        this.certInfoList = new ArrayList<>();
        this.tempPassengerId = 0L;
        AppMethodBeat.o(4613);
    }


    public int getAge() {
        return age;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public List getCertInfoList() {
        return certInfoList;
    }

    public List<TPSearchListRequest.DiscountCard> getDiscountCards() {
        return discountCards;
    }


    public String getFirstName() {
        return firstName;
    }


    public int getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public int getPassengerId() {
        return passengerId;
    }


    public long getTempPassengerId() {
        return tempPassengerId;
    }

    public int getType() {
        return type;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Stores the caller's list itself, so later changes through either reference show in both.
     */
    public void setCertInfoList(List certInfoList) {
        this.certInfoList = certInfoList;
    }

    public void setDiscountCards(List<TPSearchListRequest.DiscountCard> discountCards) {
        this.discountCards = discountCards;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }


    public void setTempPassengerId(long tempPassengerId) {
        this.tempPassengerId = tempPassengerId;
    }


    public void setType(int type) {
        this.type = type;
    }
}

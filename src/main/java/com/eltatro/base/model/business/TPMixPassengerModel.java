/*
 * Carries a passenger's age and type string. passengerType starts as "Adult" while age defaults to
 * 0, so a fresh instance reads as an adult aged 0 until its setters run.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPMixPassengerModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPassengerType() {
        return this.passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    private int age;
    private String passengerType = "Adult";
}

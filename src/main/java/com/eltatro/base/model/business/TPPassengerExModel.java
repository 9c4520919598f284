/*
 * Holds a numeric passenger type code and an age, with setters that return this so calls can be
 * chained. getPassengerTypeByPassengerExType turns the code into a type name: 1 is Child, 2 Adult,
 * 3 Senior, 4 Baby and 5 Youth. Any other value, including the default 0, gives an empty string.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPPassengerExModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int PassengerType;
    private int Age;

    public int getAge() {
        return Age;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public String getPassengerTypeByPassengerExType() {
        switch (PassengerType) {
            case 1:
                return "Child";
            case 2:
                return "Adult";
            case 3:
                return "Senior";
            case 4:
                return "Baby";
            case 5:
                return "Youth";
            default:
                return "";
        }
    }

    /**
     * Returning this lets calls chain, as in new TPPassengerModel-style builders: new
     * TPPassengerExModel().setAge(30).setPassengerType(2).
     */
    public TPPassengerExModel setAge(int age) {
        Age = age;
        return this;
    }

    public TPPassengerExModel setPassengerType(int passengerType) {
        PassengerType = passengerType;
        return this;
    }
}

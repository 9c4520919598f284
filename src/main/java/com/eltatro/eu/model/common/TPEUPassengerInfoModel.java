/*
 * Holds one passenger's first and last name, age, gender, birth date and passenger type, with a
 * getter and setter for each. Each of the twelve accessors first checks ASMUtils.getInterface with
 * this class key and its own index, numbered 1 to 12 in declaration order. When a handler is
 * registered, its accessFunc supplies the result or performs the write in place of the field
 * access. The same index is passed to both getInterface and accessFunc in every accessor.
 */
package com.eltatro.eu.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEUPassengerInfoModel extends TrainPalBaseModel {
    private String FirstName;
    private String LastName;
    /**
     * Kept as text, so no numeric range applies. Nothing here keeps it consistent with BirthDate.
     */
    private String Age;
    /**
     * An int code with no constants defined here, so any value is accepted.
     */
    private int Gender;
    /**
     * Stored as given; no date format is parsed or enforced in this class.
     */
    private String BirthDate;
    /**
     * Also an int with no range check, unlike the String passenger type in
     * TPEUSelectPassengerModel.
     */
    private int PassengerType;

    public String getFirstName() {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 1) != null) {
            return (String) ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 1).accessFunc(1, new Object[]{}, this);
        }
        return FirstName;
    }

    public void setFirstName(String firstName) {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 2) != null) {
            ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 2).accessFunc(2, new Object[]{firstName}, this);
            // Returning right after the handler keeps FirstName unchanged, so a handler that
            // stores nothing leaves the old name in place.
            return;
        }
        FirstName = firstName;
    }

    public String getLastName() {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 3) != null) {
            return (String) ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 3).accessFunc(3, new Object[]{}, this);
        }
        return LastName;
    }

    public void setLastName(String lastName) {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 4) != null) {
            ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 4).accessFunc(4, new Object[]{lastName}, this);
            return;
        }
        LastName = lastName;
    }

    public String getAge() {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 5) != null) {
            return (String) ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 5).accessFunc(5, new Object[]{}, this);
        }
        return Age;
    }

    public void setAge(String age) {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 6) != null) {
            ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 6).accessFunc(6, new Object[]{age}, this);
            return;
        }
        Age = age;
    }

    public int getGender() {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 7) != null) {
            // The int cast unboxes the handler's result, so a null result raises
            // NullPointerException.
            return (int) ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 7).accessFunc(7, new Object[]{}, this);
        }
        return Gender;
    }

    public void setGender(int gender) {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 8) != null) {
            // The gender is boxed as an Integer because accessFunc takes an Object array.
            ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 8).accessFunc(8, new Object[]{new Integer(gender)}, this);
            return;
        }
        Gender = gender;
    }

    public String getBirthDate() {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 9) != null) {
            return (String) ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 9).accessFunc(9, new Object[]{}, this);
        }
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 10) != null) {
            ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 10).accessFunc(10, new Object[]{birthDate}, this);
            return;
        }
        BirthDate = birthDate;
    }

    public int getPassengerType() {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 11) != null) {
            return (int) ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 11).accessFunc(11, new Object[]{}, this);
        }
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        if (ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 12) != null) {
            // Same boxing as setGender, so a handler receives an Integer, not a primitive int.
            ASMUtils.getInterface("151ed4c72c2d33fed96cadad0c458f10", 12).accessFunc(12, new Object[]{new Integer(passengerType)}, this);
            return;
        }
        PassengerType = passengerType;
    }
}

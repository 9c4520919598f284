/*
 * Carries one key and value string pair and is Serializable, so both fields are part of its
 * serialized form. Each getter and setter first asks ASMUtils.getInterface for a handler under
 * this class's key and slots 1 to 4, and only reads or writes the field when none is returned.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TicketDetailsTermsBean implements Serializable {
    private String Key;
    private String Value;

    public String getKey() {
        if (ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 1) != null)
            return (String) ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 1).accessFunc(1, new Object[0], this);
        return Key;
    }

    /**
     * Slot 2: when a handler is present the key is passed to it and the Key field keeps its old
     * value.
     */
    public void setKey(String key) {
        if (ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 2) != null) {
            ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 2).accessFunc(2, new Object[]{key}, this);
            return;
        }
        Key = key;
    }

    public String getValue() {
        if (ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 3) != null)
            return (String) ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 3).accessFunc(3, new Object[0], this);
        return Value;
    }

    public void setValue(String value) {
        if (ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 4) != null) {
            ASMUtils.getInterface("b719f05b5843d7cb86ab615febf358a1", 4).accessFunc(4, new Object[]{value}, this);
            return;
        }
        Value = value;
    }
}

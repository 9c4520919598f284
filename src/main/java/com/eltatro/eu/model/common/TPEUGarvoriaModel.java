/*
 * Each of the six accessors routes through ASMUtils first. When a handler is registered for this
 * class key and the accessor's index, 1 to 6, the handler runs and the field read or write here is
 * skipped.
 */
package com.eltatro.eu.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * A garvoria entry: Code and Name as strings plus an int Count, none of them validated.
 */
public class TPEUGarvoriaModel extends TrainPalBaseModel {
    private String Code;
    private String Name;
    private int Count;

    public String getCode() {
        if (ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 1) != null) {
            return (String) ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 1).accessFunc(1, new Object[]{}, this);
        }
        return Code;
    }

    public void setCode(String code) {
        if (ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 2) != null) {
            ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 2).accessFunc(2, new Object[]{code}, this);
            // Returning here keeps Code unchanged; only the handler decides what the call does.
            return;
        }
        Code = code;
    }

    public String getName() {
        if (ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 3) != null) {
            return (String) ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 3).accessFunc(3, new Object[]{}, this);
        }
        return Name;
    }

    public void setName(String name) {
        if (ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 4) != null) {
            ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 4).accessFunc(4, new Object[]{name}, this);
            return;
        }
        Name = name;
    }

    public int getCount() {
        if (ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 5) != null) {
            // Casting the handler's Object result to int unboxes it, so a null result throws
            // NullPointerException and a non-Integer result throws ClassCastException.
            return (int) ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 5).accessFunc(5, new Object[]{}, this);
        }
        return Count;
    }

    public void setCount(int count) {
        if (ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 6) != null) {
            // The int argument is boxed as an Integer to fit the Object array that accessFunc
            // takes.
            ASMUtils.getInterface("f6b4e535ce34e592ded0e69389033a6f", 6).accessFunc(6, new Object[]{new Integer(count)}, this);
            return;
        }
        Count = count;
    }
}

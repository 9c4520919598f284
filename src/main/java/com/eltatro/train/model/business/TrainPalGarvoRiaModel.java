/*
 * Holds a name, a code and a count in a serializable object, and sends every getter and setter
 * through ASMUtils first. Each accessor asks for a handler under this class's key string and its
 * own index, 1 to 6. Only when none is returned does it read or write the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TrainPalGarvoRiaModel implements Serializable {
    private String Name;
    private String Code;
    private int Count;

    public String getName() {
        // The handler is fetched twice: once for the null test and again for the call. When the
        // handler is present it fully replaces reading the field.
        if (ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 1) != null) {
            return (String) ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 1).accessFunc(1, new Object[0], this);
        }
        return Name;
    }

    public void setName(String name) {
        if (ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 2) != null) {
            ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 2).accessFunc(2, new Object[]{name}, this);
            return;
        }
        Name = name;
    }

    public String getCode() {
        if (ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 3) != null) {
            return (String) ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 3).accessFunc(3, new Object[0], this);
        }
        return Code;
    }

    public void setCode(String code) {
        if (ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 4) != null) {
            ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 4).accessFunc(4, new Object[]{code}, this);
            return;
        }
        Code = code;
    }

    public int getCount() {
        if (ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 5) != null) {
            // Casting the Object result to int unboxes it, so the handler must return an Integer,
            // and a null result throws NullPointerException.
            return (int) ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 5).accessFunc(5, new Object[0], this);
        }
        return Count;
    }

    public void setCount(int count) {
        if (ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 6) != null) {
            // count is boxed into an Integer because the handler takes its arguments as an Object
            // array.
            ASMUtils.getInterface("f3f1d098f83ac842f03d9b63de390eef", 6).accessFunc(6, new Object[]{new Integer(count)}, this);
            return;
        }
        Count = count;
    }
}

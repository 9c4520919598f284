/*
 * Holds an outbound date string and three flags that all start false. Every accessor asks ASMUtils
 * for a handler keyed by this class's string and its own index, with getters odd and setters even
 * from 1 to 8. When a handler is found, the call goes to its accessFunc and the field is left
 * untouched. Otherwise the field is read or written directly.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalSelectOutboundDateModel extends TrainPalBaseModel {

    //出发日期
    private String out_date;

    /**
     * Starts false, as do isEU and isNew. With no handler, a new model reports all three as false
     * until a setter runs.
     */
    private boolean isExchange = false;
    private boolean isEU = false;
    private boolean isNew = false;

    public String getOut_date() {
        // getInterface is called twice, once to test and once to invoke. The value returned from
        // accessFunc is cast straight to String.
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 1) != null) {
            return (String) ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 1).accessFunc(1, new Object[0], this);
        }
        return out_date;
    }

    public void setOut_date(String out_date) {
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 2) != null) {
            ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 2).accessFunc(2, new Object[]{out_date}, this);
            return;
        }
        this.out_date = out_date;
    }

    public boolean isExchange() {
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 3) != null) {
            // The cast unboxes the handler's result, so the handler must return a Boolean; a null
            // would throw NullPointerException here.
            return (boolean) ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 3).accessFunc(3, new Object[0], this);
        }
        return isExchange;
    }

    public void setExchange(boolean exchange) {
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 4) != null) {
            // The flag is passed as a Byte, 1 for true and 0 for false, not as a Boolean. Setting
            // true sends Byte 1 under index 4.
            ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 4).accessFunc(4, new Object[]{new Byte(exchange ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isExchange = exchange;
    }

    public boolean isEU() {
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 5) != null) {
            return (boolean) ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 5).accessFunc(5, new Object[0], this);
        }
        return isEU;
    }

    public void setEU(boolean EU) {
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 6) != null) {
            ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 6).accessFunc(6, new Object[]{new Byte(EU ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isEU = EU;
    }

    public boolean isNew() {
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 7) != null) {
            return (boolean) ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 7).accessFunc(7, new Object[0], this);
        }
        return isNew;
    }

    public void setNew(boolean aNew) {
        if (ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 8) != null) {
            ASMUtils.getInterface("f0a3cef616880dc239c71a3dc474d477", 8).accessFunc(8, new Object[]{new Byte(aNew ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isNew = aNew;
    }
}

/*
 * Holds three boolean flags, all starting false, and an inbound date string. Each accessor defers
 * to an ASMUtils handler at its index, 1 through 8, when one is registered, and otherwise reads or
 * writes the field directly.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalSelectInboundDateModel extends TrainPalBaseModel{

    /**
     * All three flags start explicitly false. The setters can turn each one on or off
     * independently, and nothing here ties them to one another.
     */
    private boolean isExchange = false;
    private boolean isEU = false;
    private boolean isNew = false;
    /**
     * Kept as a raw String with no parsing or format check, so any text or null is accepted.
     */
    private String in_date;

    public String getIn_date() {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",1)!=null)
            return (String)ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",1).accessFunc(1,new Object[0],this);
        return in_date;
    }

    public void setIn_date(String in_date) {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",2)!=null) {
            ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",2).accessFunc(2,new Object[]{in_date},this);
            return;
        }
        this.in_date = in_date;
    }

    public boolean isExchange() {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",3)!=null)
            return (boolean)ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",3).accessFunc(3,new Object[0],this);
        return isExchange;
    }

    /**
     * The boolean goes to the handler as a Byte, 1 for true and 0 for false, while isExchange
     * expects a Boolean back from index 3.
     */
    public void setExchange(boolean exchange) {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",4)!=null) {
            ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",4).accessFunc(4,new Object[]{new Byte(exchange ? (byte) 1 : (byte) 0)},this);
            return;
        }
        isExchange = exchange;
    }

    public boolean isEU() {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",5)!=null)
            return (boolean)ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",5).accessFunc(5,new Object[0],this);
        return isEU;
    }

    /**
     * The parameter EU shadows nothing, since the field is isEU; the assignment below writes the
     * field directly when no handler is found.
     */
    public void setEU(boolean EU) {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",6)!=null) {
            ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",6).accessFunc(6,new Object[]{new Byte(EU ? (byte) 1 : (byte) 0)},this);
            return;
        }
        isEU = EU;
    }

    public boolean isNew() {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",7)!=null)
            return (boolean)ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",7).accessFunc(7,new Object[0],this);
        return isNew;
    }

    /**
     * This is the last accessor, at index 8. Like the other boolean setters, setNew(false) sends
     * new Byte((byte) 0) to a handler.
     */
    public void setNew(boolean aNew) {
        if (ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",8)!=null) {
            ASMUtils.getInterface("19e027cf4d9dbbd1b62623bd9bd6c5db",8).accessFunc(8,new Object[]{new Byte(aNew ? (byte) 1 : (byte) 0)},this);
            return;
        }
        isNew = aNew;
    }
}

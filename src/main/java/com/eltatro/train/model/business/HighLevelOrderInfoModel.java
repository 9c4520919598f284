/*
 * Holds three long order identifiers: a new outward order, a new inward order and the original
 * high-level order. They use indexes 1 and 2, 3 and 4, and 5 and 6 under one key string, with the
 * getter before the setter in each pair. Every accessor asks ASMUtils.getInterface for its index,
 * and on a hit it calls getInterface again and lets accessFunc handle the access with the boxed
 * value and this object. On a miss it reads or writes its own field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

// Each accessor defers to an installed hotfix patch when one is registered for it.
public class HighLevelOrderInfoModel extends TrainPalBaseModel {
    /**
     * All three values start at 0 and change only when a setter runs with no entry present.
     * Nothing here links the three IDs to each other.
     */
    private long InwardNewOrderID;
    private long OriginHighLevelOrderID;
    private long OutwardNewOrderID;

    public long getOutwardNewOrderID() {
        if (ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 1) != null) {
            // The result is cast to Long, so the entry at index 1 must return a non-null Long. An
            // Integer would fail the cast with ClassCastException.
            return (Long) ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.OutwardNewOrderID;
    }

    public void setOutwardNewOrderID(long value) {
        if (ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 2) != null) {
            // Example: setOutwardNewOrderID(42L) with an entry at index 2 passes Long 42 and
            // returns. OutwardNewOrderID stays 0 if it was never set, and getOutwardNewOrderID()
            // with no entry at index 1 then returns that 0.
            ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 2)
                    .accessFunc(2, new Object[]{Long.valueOf(value)}, this);
            return;
        }
        this.OutwardNewOrderID = value;
    }

    public long getInwardNewOrderID() {
        if (ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 3) != null) {
            return (Long) ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.InwardNewOrderID;
    }

    public void setInwardNewOrderID(long value) {
        if (ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 4) != null) {
            ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 4)
                    .accessFunc(4, new Object[]{Long.valueOf(value)}, this);
            return;
        }
        this.InwardNewOrderID = value;
    }

    public long getOriginHighLevelOrderID() {
        if (ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 5) != null) {
            return (Long) ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.OriginHighLevelOrderID;
    }

    public void setOriginHighLevelOrderID(long value) {
        if (ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 6) != null) {
            ASMUtils.getInterface("7b6f4a6357b476f2197c355abb0e807f", 6)
                    .accessFunc(6, new Object[]{Long.valueOf(value)}, this);
            return;
        }
        this.OriginHighLevelOrderID = value;
    }

}

/*
 * Tracks five passenger counts as ints on a BaseTraceModel subclass. Each of the ten accessors
 * checks ASMUtils.getInterface under this class's key string at its own index, 1 to 10 in
 * declaration order with getters odd and setters even. If a handler is bound, the accessor hands
 * the call to accessFunc. Because accessFunc takes and returns Object, the setters box their int
 * argument and the getters unbox the result by casting. With no handler, the accessors read or
 * write the int field, which starts at 0.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class SelectPassengerTraceModel extends BaseTraceModel {
    /**
     * The counts default to 0, so an unset category reads as zero rather than null.
     */
    private int Adult;
    private int Child;
    private int Senior;
    private int Youth;
    private int Baby;

    public int getAdult() {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 1) != null) {
            // Casting the Object result to int unboxes it, which requires the handler at index 1
            // to return a non-null Integer.
            return (int) ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 1).accessFunc(1, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 2) != null) {
            // The int is wrapped in an Integer so it fits the Object array that accessFunc
            // accepts.
            ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 2).accessFunc(2, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 3) != null) {
            return (int) ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 3).accessFunc(3, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 4) != null) {
            ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 4).accessFunc(4, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 5) != null) {
            return (int) ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 5).accessFunc(5, new Object[0], this);
        }
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 6) != null) {
            ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 6).accessFunc(6, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public int getYouth() {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 7) != null) {
            return (int) ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 7).accessFunc(7, new Object[0], this);
        }
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 8) != null) {
            ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 8).accessFunc(8, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 9) != null) {
            return (int) ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 9).accessFunc(9, new Object[0], this);
        }
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 10) != null) {
            // This follows the same pattern as the other setters; index 10 is the last slot and
            // pairs with getBaby at 9.
            ASMUtils.getInterface("0133eb198ffef1a0e23026ec4267629f", 10).accessFunc(10, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }
}

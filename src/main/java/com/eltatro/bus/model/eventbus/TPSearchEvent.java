/*
 * Carries an int type and a double cheapest price as an event payload. The getters and setters go
 * through an ASMUtils handler under indices 1 to 4 when one exists, and otherwise use the fields.
 * The constructors write the fields directly, without any handler lookup.
 */
package com.eltatro.bus.model.eventbus;

import com.miderel.patchdispatcher.ASMUtils;

public class TPSearchEvent {

    private int type;

    private double cheapestPrice;

    /**
     * cheapestPrice is left at its default of 0.0 here, so getCheapestPrice cannot tell "no price"
     * apart from a price of zero.
     */
    public TPSearchEvent(int type) {
        this.type = type;
    }

    public TPSearchEvent(int type, double cheapestPrice) {
        this.type = type;
        this.cheapestPrice = cheapestPrice;
    }

    public int getType() {
        if (ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 1) != null) {
            // The handler's Object is cast to Integer and unboxed. A null result throws
            // NullPointerException, and a non-Integer result throws ClassCastException.
            return ((Integer) ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        return type;
    }

    public void setType(int type) {
        if (ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 2) != null) {
            ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 2).accessFunc(2, new Object[]{new Integer(type)}, this);
            return;
        }
        this.type = type;
    }

    public double getCheapestPrice() {
        if (ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 3) != null) {
            return ((Double) ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 3).accessFunc(3, new Object[0], this)).doubleValue();
        }
        return cheapestPrice;
    }

    public void setCheapestPrice(double cheapestPrice) {
        if (ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 4) != null) {
            // The primitive is boxed into a Double before it goes into the argument array, because
            // accessFunc only takes objects.
            ASMUtils.getInterface("70a587479a5253ff897dc04e449099ea", 4).accessFunc(4, new Object[]{new Double(cheapestPrice)}, this);
            return;
        }
        this.cheapestPrice = cheapestPrice;
    }
}

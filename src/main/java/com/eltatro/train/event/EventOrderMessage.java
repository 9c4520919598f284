/*
 * Carries one int that says which orders to refresh. Its getter and setter go through an ASMUtils
 * handler under indices 1 and 2 when one exists, and use the field otherwise.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class EventOrderMessage {

    public static final int REFRESH_ORDER_VALID_ONLY = 1;
    public static final int REFRESH_ORDER_INVALID_ONLY = 2;
    /**
     * The two flags are separate bits, so ALL is 1 | 2 = 3, and a value can be tested against
     * either flag with &.
     */
    public static final int REFRESH_ORDER_ALL = REFRESH_ORDER_VALID_ONLY | REFRESH_ORDER_INVALID_ONLY;

    private int refresh;

    public int getRefresh() {

        if (ASMUtils.getInterface("5e46efa73a3ef7e11881009ff077904b", 1) != null) {
            return (Integer) ASMUtils.getInterface("5e46efa73a3ef7e11881009ff077904b", 1).accessFunc(1, new Object[0], this);
        }

        return refresh;
    }


    public void setRefresh(int refresh) {

        if (ASMUtils.getInterface("5e46efa73a3ef7e11881009ff077904b", 2) != null) {
            ASMUtils.getInterface("5e46efa73a3ef7e11881009ff077904b", 2).accessFunc(2, new Object[]{new Integer(refresh)}, this);
            return;
        }

        this.refresh = refresh;
    }
}

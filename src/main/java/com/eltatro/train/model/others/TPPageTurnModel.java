/*
 * Holds outbound and return departure and arrival times as strings, plus a PageUp flag. The
 * strings are stored and returned as given, with no parsing or format check, so their format is
 * whatever the caller supplies. Each of the ten accessors looks up ASMUtils.getInterface under
 * this class's key with its own index, 1 to 10, following the order of the methods. It sends the
 * call to accessFunc when an object is found, and otherwise uses the field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPageTurnModel extends TrainPalBaseModel {
    /**
     * 去程出发时间
     */
    private String OutDepartTime;

    /**
     * 返程出发时间
     */
    private String ReturnDepartTime;

    /**
     * 是否是翻页
     */
    private boolean PageUp;
    /**
     * 去程到达时间
     */
    private String OutArriveTime;

    /**
     * 返程到达时间
     */
    private String ReturnArriveTime;

    /**
     * Returns null until setOutDepartTime is called, since no constructor sets the field.
     */
    public String getOutDepartTime() {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 1) != null) {
            return (String) ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 1).accessFunc(1, new Object[0],
                    this);
        }

        return OutDepartTime;
    }

    public void setOutDepartTime(String outDepartTime) {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 2) != null) {
            ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 2).accessFunc(2, new Object[] { outDepartTime },
                    this);

            return;
        }

        OutDepartTime = outDepartTime;
    }

    /**
     * The return times stay null when only the outbound values are set, so callers reading them
     * must allow for null.
     */
    public String getReturnDepartTime() {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 3) != null) {
            return (String) ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 3).accessFunc(3, new Object[0],
                    this);
        }

        return ReturnDepartTime;
    }

    public void setReturnDepartTime(String returnDepartTime) {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 4) != null) {
            ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 4).accessFunc(4, new Object[] { returnDepartTime },
                    this);

            return;
        }

        ReturnDepartTime = returnDepartTime;
    }

    public boolean isPageUp() {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 5) != null) {
            // The (boolean) cast unboxes the handler's result, so it must be a Boolean; a null
            // would throw NullPointerException.
            return (boolean) ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 5).accessFunc(5, new Object[0],
                    this);
        }

        // Defaults to false for a new instance.
        return PageUp;
    }

    public void setPageUp(boolean pageUp) {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 6) != null) {
            // the patch dispatcher receives booleans as a Byte (1 or 0)
            ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 6).accessFunc(6,
                    new Object[] { new Byte(pageUp ? (byte) 1 : (byte) 0) }, this);

            return;
        }

        PageUp = pageUp;
    }

    public String getOutArriveTime() {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 7) != null) {
            return (String) ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 7).accessFunc(7, new Object[0],
                    this);
        }

        return OutArriveTime;
    }

    public void setOutArriveTime(String outArriveTime) {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 8) != null) {
            ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 8).accessFunc(8, new Object[] { outArriveTime },
                    this);

            return;
        }

        OutArriveTime = outArriveTime;
    }

    public String getReturnArriveTime() {
        // Index 9 here and index 10 in the setter are the highest in this class, so any new
        // accessor needs an index not used by the existing ten.
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 9) != null) {
            return (String) ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 9).accessFunc(9, new Object[0],
                    this);
        }

        return ReturnArriveTime;
    }

    public void setReturnArriveTime(String returnArriveTime) {
        if (ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 10) != null) {
            // The same index 10 is passed to getInterface and to accessFunc, and the two must
            // change together.
            ASMUtils.getInterface("f51190603eabf8f596031604e60b1997", 10).accessFunc(10, new Object[] { returnArriveTime },
                    this);

            return;
        }

        ReturnArriveTime = returnArriveTime;
    }
}

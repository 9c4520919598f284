/*
 * Holds a seat's location, what it faces, and a list of further strings, each exposed through a
 * getter and setter. Every accessor first asks ASMUtils.getInterface for a handler under this
 * class's key and its own index from 1 to 6. If a handler exists, the call goes to accessFunc;
 * otherwise the field is used directly.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

/**
 * @说明  TrainUkLocalSeatChooseModel 选座和车子所在位置
 */
public class TrainUkLocalSeatChooseModel extends TrainUkBaseModel {
    /**
     * @说明 座位所在位置
     */
    private String seatLocation;
    /**
     * 对面是谁
     */
    private String seatFacing;
    /**
     * 其余所在的信息
     */
    private List<String> further;

    /**
     * 座位所在位置
     *
     * @return seatLocation - 座位所在位置
     */
    public String getSeatLocation() {
        // This is null until set. The value is whatever string was stored, and no set of allowed
        // values is checked here.
        if (ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 1) != null) {
            return (String) ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 1).accessFunc(1, new Object[0], this);
        }

        return seatLocation;
    }

    /**
     * 设置座位所在位置
     *
     * @param seatLocation 座位所在位置
     */
    public void setSeatLocation(String seatLocation) {
        if (ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 2) != null) {
            ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 2).accessFunc(2, new Object[]{seatLocation}, this);
            return;
        }

        this.seatLocation = seatLocation;
    }

    /**
     * 对面是谁
     *
     * @return seatFacing - 对面是谁
     */
    public String getSeatFacing() {
        if (ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 3) != null) {
            return (String) ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 3).accessFunc(3, new Object[0], this);
        }

        return seatFacing;
    }

    /**
     * 设置对面是谁
     *
     * @param seatFacing 对面是谁
     */
    public void setSeatFacing(String seatFacing) {
        if (ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 4) != null) {
            ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 4).accessFunc(4, new Object[]{seatFacing}, this);
            return;
        }

        this.seatFacing = seatFacing;
    }

    /**
     * 其余所在的信息
     *
     * @return further - 其余所在的信息 其余所在的信息
     */
    public List<String> getFurther() {
        // The unchecked cast to List<String> cannot verify element types at runtime. A handler
        // returning a list of other objects therefore fails only later, when an element is read as
        // a String.
        if (ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 5) != null) {
            return (List<String>) ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 5).accessFunc(5, new Object[0], this);
        }

        return further;
    }

    /**
     * 设置其余所在的信息 其余所在的信息
     *
     * @param further 其余所在的信息
     */
    public void setFurther(List<String> further) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getFurther; null is stored as is.
        if (ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 6) != null) {
            ASMUtils.getInterface("f3823cf40fd8a50fb9b7a837a08079e4", 6).accessFunc(6, new Object[]{further}, this);
            return;
        }

        this.further = further;
    }

}

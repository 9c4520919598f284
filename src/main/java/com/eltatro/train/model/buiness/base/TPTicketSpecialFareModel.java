/*
 * Describes one special fare by its name and how many of it apply. Each of the four accessors
 * hands the call to the handler that ASMUtils.getInterface returns for this class's key and its
 * index, when there is one, and otherwise reads or writes the field.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 特殊票费
 */
public class TPTicketSpecialFareModel extends TrainPalBaseModel {
    /**
     * 特殊票费的名称
     */
    private String FareName;
    /**
     * 数量
     */
    private int Count;

    /**
     * FareName starts as null, so this returns null until setFareName is called.
     */
    public String getFareName() {
        if (ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 1) != null) {
            return (String) ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 1).accessFunc(1, new Object[0], this);
        }
        return FareName;
    }

    public void setFareName(String fareName) {
        if (ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 2) != null) {
            ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 2).accessFunc(2, new Object[]{fareName}, this);
            return;
        }
        FareName = fareName;
    }

    public int getCount() {
        if (ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 3) != null) {
            return (Integer) ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 3).accessFunc(3, new Object[0], this);
        }
        return Count;
    }

    public void setCount(int count) {
        if (ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 4) != null) {
            // The count is boxed to Integer for the handler's argument array, and no check stops
            // zero or negative values.
            ASMUtils.getInterface("a32a2de79530a51ef8d7f87974553095", 4).accessFunc(4, new Object[]{new Integer(count)}, this);
            return;
        }
        Count = count;
    }
}

/*
 * Records passenger counts in five int categories plus a list of TrainPalGarvoRiaModel entries for
 * a trace record. Each accessor looks up a handler from ASMUtils under one key and an index from 1
 * to 12, odd for getters and even for setters. A handler that is found takes over the call;
 * otherwise the field is read or assigned. The int fields default to 0 and the list to null until
 * they are set on the fallback path.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class TPHomePageGarvoriaInfoDoneTraceModel extends BaseTraceModel {
    private int Adult;
    private int Child;
    private int Senior;
    private int Baby;
    private int Youth;
    private List<TrainPalGarvoRiaModel> Garvoria;

    public int getAdult() {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 1) != null) {
            // The cast to int unboxes the handler's result, so it must be a non-null Integer: a
            // null throws NullPointerException and a Long or Short throws ClassCastException.
            return (int) ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 1).accessFunc(1, new Object[0], this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 2) != null) {
            // The count is boxed as an Integer for the Object array. No range check is made, so a
            // negative value such as -1 is stored as given on the fallback path.
            ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 2).accessFunc(2, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 3) != null) {
            return (int) ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 3).accessFunc(3, new Object[0], this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 4) != null) {
            ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 4).accessFunc(4, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 5) != null) {
            // Same unboxing rule as getAdult, with index 5 for this getter and 6 for its setter.
            return (int) ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 5).accessFunc(5, new Object[0], this);
        }
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 6) != null) {
            ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 6).accessFunc(6, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 7) != null) {
            return (int) ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 7).accessFunc(7, new Object[0], this);
        }
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 8) != null) {
            ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 8).accessFunc(8, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }

    public int getYouth() {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 9) != null) {
            return (int) ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 9).accessFunc(9, new Object[0], this);
        }
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 10) != null) {
            ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 10).accessFunc(10, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    /**
     * The accessor pair is named GarvoRia while the field is Garvoria, so renaming one does not
     * rename the other.
     */
    public List<TrainPalGarvoRiaModel> getGarvoRia() {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 11) != null) {
            // The unchecked cast accepts any List the handler returns; element types are checked
            // only when entries are read as TrainPalGarvoRiaModel.
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 11).accessFunc(11, new Object[0], this);
        }
        return Garvoria;
    }

    public void setGarvoRia(List<TrainPalGarvoRiaModel> garvoRia) {
        if (ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 12) != null) {
            ASMUtils.getInterface("d47f73219296ccae99b7b60bb07a4ccb", 12).accessFunc(12, new Object[]{garvoRia}, this);
            return;
        }
        // Stores the caller's list reference itself, so changes the caller makes to it afterwards
        // show up through getGarvoRia.
        Garvoria = garvoRia;
    }
}

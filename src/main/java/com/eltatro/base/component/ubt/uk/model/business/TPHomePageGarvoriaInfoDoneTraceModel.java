/*
 * Holds a list of TrainPalGarvoRiaModel entries together with five passenger counts, each read and
 * written independently.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;

import java.util.List;

/**
 * The field is named Garvoria, but its accessors are getGarvoRia and setGarvoRia. Counts are ints
 * that default to 0.
 */
public class TPHomePageGarvoriaInfoDoneTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference and null until set, so changes made to the list after setGarvoRia show up
     * through getGarvoRia.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    /**
     * The counts are not tied to the list size: a list with 1 entry may sit beside an Adult count
     * of 3, and no total is computed.
     */
    private int Youth;
    private int Senior;
    private int Child;
    private int Adult;
    private int Baby;

    public int getAdult() {
        return Adult;
    }

    public int getBaby() {
        return Baby;
    }

    public int getChild() {
        return Child;
    }

    public List<TrainPalGarvoRiaModel> getGarvoRia() {
        return Garvoria;
    }

    public int getSenior() {
        return Senior;
    }

    public int getYouth() {
        return Youth;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setBaby(int baby) {
        Baby = baby;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setGarvoRia(List<TrainPalGarvoRiaModel> garvoRia) {
        Garvoria = garvoRia;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }
}

/*
 * Carries passenger counts by type (Adult, Youth, Child, Senior, Baby) plus a list of
 * TrainPalGarvoRiaModel entries for a trace event. The counts are ints that default to 0 and are
 * stored unchecked, so negative values pass through. The list setter keeps the caller's list
 * object itself, so later changes to that list show up here; the list is null until set.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class TPHomePageGarvoriaInfoDoneTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int Adult;                               // 成人数量
    private int Youth;                               // Youth乘车人数量
    private int Child;                               //儿童
    private int Senior;                               //Senior
    private int Baby;                               //婴儿
    private List<TrainPalGarvoRiaModel> Garvoria;    //Railcard选择

    public int getAdult() {
        return Adult;
    }

    public int getBaby() {
        return Baby;
    }

    public int getChild() {
        return Child;
    }

    /**
     * The accessors are spelled GarvoRia while the field is Garvoria.
     */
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

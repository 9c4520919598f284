/*
 * Adds five passenger counts to the shared trace base, one int per passenger type named by the
 * fields, each 0 until set.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class SelectPassengerTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Counts are unchecked ints, so a negative value is stored as given and no total is kept; a
     * caller adds the five itself, e.g. 2 adults and 1 child give 3.
     */
    private int Adult;
    private int Baby;
    private int Child;
    private int Senior;
    private int Youth;

    public int getAdult() {
        return Adult;
    }

    public int getBaby() {
        return Baby;
    }

    public int getChild() {
        return Child;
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

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }
}

/*
 * Holds five passenger counts (adults, babies, children, seniors and youths) as ints beside what
 * BaseTraceModel carries.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class SelectPassengerTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 成人数量
     */
    private int Adult;
    /**
     * 婴儿数量
     */
    private int Baby;
    /**
     * 儿童数量
     */
    private int Child;
    /**
     * 老人数量
     */
    private int Senior;
    /**
     * 青少年数量
     */
    private int Youth;

    /**
     * Each count defaults to 0, and the setters accept any int, negatives included. No total is
     * kept: a party of 2 adults and 1 child is set with setAdult(2) and setChild(1), and whoever
     * needs the total of 3 must add the counts.
     */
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

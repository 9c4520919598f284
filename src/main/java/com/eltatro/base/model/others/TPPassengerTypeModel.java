/*
 * Counts passengers per category: adult, baby, child, senior and youth. Setters return this so
 * counts can be chained; for example, new TPPassengerTypeModel().setAdult(2).setChild(1) leaves
 * baby, senior and youth at 0.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPassengerTypeModel extends TrainPalBaseModel {

    /**
     * Counts are plain ints with no lower bound, so a negative value set here is kept as given.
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

    public TPPassengerTypeModel setAdult(int adult) {
        Adult = adult;
        return this;
    }

    public TPPassengerTypeModel setBaby(int baby) {
        Baby = baby;
        return this;
    }

    public TPPassengerTypeModel setChild(int child) {
        Child = child;
        return this;
    }

    public TPPassengerTypeModel setSenior(int senior) {
        Senior = senior;
        return this;
    }

    public TPPassengerTypeModel setYouth(int youth) {
        Youth = youth;
        return this;
    }
}

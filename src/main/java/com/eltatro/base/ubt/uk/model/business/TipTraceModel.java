/*
 * Carries an amount and a proportion as strings plus a save value as a double on top of
 * BaseTraceModel, through plain getters and setters.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class TipTraceModel extends BaseTraceModel {
    /**
     * Amount is text while save is numeric, so comparing them needs parsing first.
     */
    private String Amount;
    private String Proportion;
    private double save;

    public String getAmount() {
        return Amount;
    }

    public String getProportion() {
        return Proportion;
    }

    public double getSave() {
        return save;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setProportion(String proportion) {
        Proportion = proportion;
    }

    public void setSave(double save) {
        this.save = save;
    }
}

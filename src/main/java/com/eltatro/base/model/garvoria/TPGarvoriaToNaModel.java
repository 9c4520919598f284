/*
 * Holds a chosen garvoria code and period as two Strings, both null until set. PeriodTime in the
 * price package model is an int, so moving a value between the two needs a conversion.
 */
package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPGarvoriaToNaModel extends TrainPalBaseModel {


    private String selectedPeriodTime;
    private String selectedGarvoriaCode;

    public String getSelectedPeriodTime() {
        return selectedPeriodTime;
    }

    public String getSelectedGarvoriaCode() {
        return selectedGarvoriaCode;
    }

    public void setSelectedPeriodTime(String selectedPeriodTime) {
        this.selectedPeriodTime = selectedPeriodTime;
    }

    public void setSelectedGarvoriaCode(String selectedGarvoriaCode) {
        this.selectedGarvoriaCode = selectedGarvoriaCode;
    }


}

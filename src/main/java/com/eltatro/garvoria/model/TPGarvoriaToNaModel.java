/*
 * Keeps two String selections, each read and written through one getter and one setter. Each
 * accessor passes the call to an ASMUtils handler found under its own index and otherwise uses the
 * field directly. A set that goes to a handler leaves the field untouched, so a later getter with
 * no handler returns the older value.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * The selected garvoria code and period, both held as strings and null until set. Accessors defer
 * to an ASMUtils handler under this class key, with indexes 1 to 4 in method order.
 */
public class TPGarvoriaToNaModel extends TrainPalBaseModel {

    private String selectedGarvoriaCode;
    private String selectedPeriodTime;

    public String getSelectedGarvoriaCode() {

        // The cast to String lets a null handler result pass through as null. A result of any
        // other type throws ClassCastException.
        if (ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 1) != null)
            return (String) ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 1).accessFunc(1, new Object[0], this);

        return selectedGarvoriaCode;
    }

    public void setSelectedGarvoriaCode(String selectedGarvoriaCode) {

        if (ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 2) != null) {
            ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 2).accessFunc(2, new Object[] { selectedGarvoriaCode }, this);
            return;
        }

        this.selectedGarvoriaCode = selectedGarvoriaCode;
    }

    public String getSelectedPeriodTime() {

        if (ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 3) != null)
            return (String) ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 3).accessFunc(3, new Object[0], this);

        return selectedPeriodTime;
    }

    public void setSelectedPeriodTime(String selectedPeriodTime) {

        // Return follows the handler call, so selectedPeriodTime is assigned only when
        // getInterface gives null for index 4.
        if (ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 4) != null) {
            ASMUtils.getInterface("f20278f1cfaa614fdfc09b16b0351d2a", 4).accessFunc(4, new Object[] { selectedPeriodTime }, this);
            return;
        }

        this.selectedPeriodTime = selectedPeriodTime;
    }
}

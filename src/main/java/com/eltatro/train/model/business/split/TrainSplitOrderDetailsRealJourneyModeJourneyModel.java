/*
 * Describes one direction of an order's real journey: an open flag, departure date and time
 * strings, and a list of TrainPalOrderJourneyModel entries. It has the same shape as
 * TrainSplitJourneyModeJourneyModel, but holds order journey models where that class holds a price
 * detail and journey tags. The accessors use handler indexes 1 to 8 under this class's key. When a
 * handler is found, it takes over the call and the field is neither read nor written.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainSplitOrderDetailsRealJourneyModeJourneyModel extends TrainPalBaseModel{
    /**
     * False until setOpen(true) stores a value.
     */
    private boolean IsOpen;
    private String DepartureDate;
    private String DepartureTime;
    private List<TrainPalOrderJourneyModel> RealJourneyModeModels;

    public boolean isOpen() {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 1) != null) {
            // A null handler result throws NullPointerException when it is unboxed from Boolean.
            return (Boolean) ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return IsOpen;
    }

    public void setOpen(boolean open) {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 2) != null) {
            ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 2)
                    .accessFunc(2, new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsOpen = open;
    }

    public String getDepartureDate() {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 3) != null) {
            return (String) ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 4) != null) {
            ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 4)
                    .accessFunc(4, new Object[]{departureDate}, this);
            return;
        }
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 5) != null) {
            return (String) ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 6) != null) {
            ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 6)
                    .accessFunc(6, new Object[]{departureTime}, this);
            return;
        }
        DepartureTime = departureTime;
    }

    public List<TrainPalOrderJourneyModel> getRealJourneyModeModels() {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 7) != null) {
            // The cast is unchecked, so elements of the wrong type are caught only when one is
            // read as a TrainPalOrderJourneyModel.
            return (List<TrainPalOrderJourneyModel>) ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return RealJourneyModeModels;
    }

    public void setRealJourneyModeModels(List<TrainPalOrderJourneyModel> realJourneyModeModels) {
        if (ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 8) != null) {
            ASMUtils.getInterface("2605227ed5e6df32e8954d319d87deed", 8)
                    .accessFunc(8, new Object[]{realJourneyModeModels}, this);
            return;
        }
        RealJourneyModeModels = realJourneyModeModels;
    }
}

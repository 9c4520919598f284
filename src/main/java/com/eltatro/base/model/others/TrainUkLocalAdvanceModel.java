/*
 * Holds up to four ticket models, split by direction (out and in) and by a first variant of each
 * direction. The four slots are independent: setting one leaves the others untouched, and any slot
 * that is never set stays null, so readers must check each slot before use.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalTicketsModel;

public class TrainUkLocalAdvanceModel extends TrainUkBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Paired with inInfoModel below; the outward pair repeats the same split.
     */
    private TrainPalTicketsModel inFirstInfoModel;
    private TrainPalTicketsModel inInfoModel;
    private TrainPalTicketsModel outFirstInfoModel;
    private TrainPalTicketsModel outInfoModel;

    public TrainPalTicketsModel getInFirstInfoModel() {
        return this.inFirstInfoModel;
    }

    public TrainPalTicketsModel getInInfoModel() {
        return this.inInfoModel;
    }

    public TrainPalTicketsModel getOutFirstInfoModel() {
        return this.outFirstInfoModel;
    }

    public TrainPalTicketsModel getOutInfoModel() {
        return this.outInfoModel;
    }

    public void setInFirstInfoModel(TrainPalTicketsModel inFirstInfoModel) {
        this.inFirstInfoModel = inFirstInfoModel;
    }

    public void setInInfoModel(TrainPalTicketsModel inInfoModel) {
        this.inInfoModel = inInfoModel;
    }

    public void setOutFirstInfoModel(TrainPalTicketsModel outFirstInfoModel) {
        this.outFirstInfoModel = outFirstInfoModel;
    }

    public void setOutInfoModel(TrainPalTicketsModel outInfoModel) {
        this.outInfoModel = outInfoModel;
    }
}

/*
 * A small mutable holder that pairs a split station name with its transfer info model, and its
 * accessors read or replace the two fields with no checks.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainSplitTransferInfoModel;

/**
 * Split站点信息
 */

public class TrainSplitStationModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //Split站点的名字
    private String SplitStationName;
    /**
     * Starts null and is stored by reference when set, so changes to the passed model show through
     * the getter.
     */
    private TrainSplitTransferInfoModel SplitTransferInfoModel;

    public TrainSplitStationModel() {
    }

    public String getSplitStationName() {
        return SplitStationName;
    }

    public TrainSplitTransferInfoModel getSplitTransferInfoModel() {
        return SplitTransferInfoModel;
    }

    public void setSplitStationName(String splitStationName) {
        SplitStationName = splitStationName;
    }

    public void setSplitTransferInfoModel(TrainSplitTransferInfoModel splitTransferInfoModel) {
        SplitTransferInfoModel = splitTransferInfoModel;
    }
}

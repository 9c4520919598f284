/*
 * Request envelope for the banner query; its Data field takes the empty banner payload and stays
 * null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainBannerRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainBannerRequestDataModel Data;

    public TrainBannerRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainBannerRequestDataModel data) {
        Data = data;
    }
}

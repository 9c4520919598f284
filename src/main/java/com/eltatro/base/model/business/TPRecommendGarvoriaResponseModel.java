package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Response wrapper whose Data holds the recommended garvoria; Data is null when unset.
 */
public class TPRecommendGarvoriaResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPRecommendGarvoriaResponseDataModel Data;

    public TPRecommendGarvoriaResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPRecommendGarvoriaResponseDataModel responseDataModel) {
        this.Data = responseDataModel;
    }
}

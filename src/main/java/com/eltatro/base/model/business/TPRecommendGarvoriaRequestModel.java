/*
 * Request wrapper for a garvoria recommendation: Data holds the passenger counts, the departure
 * date and the valid code list, and stays null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPRecommendGarvoriaRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPRecommendGarvoriaRequestDataModel Data;

    public TPRecommendGarvoriaRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPRecommendGarvoriaRequestDataModel requestDataModel) {
        this.Data = requestDataModel;
    }
}

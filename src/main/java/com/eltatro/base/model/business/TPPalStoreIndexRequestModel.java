/*
 * Request envelope for the store index that adds one Data field, an empty
 * TPPalStoreIndexRequestDataModel, to the inherited request fields. Data is null until it is set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPPalStoreIndexRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPalStoreIndexRequestDataModel Data;

    public TPPalStoreIndexRequestDataModel getData() {
        return Data;
    }

    public void setData(TPPalStoreIndexRequestDataModel data) {
        Data = data;
    }
}

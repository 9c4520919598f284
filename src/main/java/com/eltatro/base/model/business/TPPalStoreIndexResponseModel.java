/*
 * Response envelope that adds the store index payload as Data to the fields inherited from
 * TrainPalBaseResponseModel. getData returns null if nothing has set it.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPPalStoreIndexResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPalStoreIndexResponseDataModel Data;

    public TPPalStoreIndexResponseDataModel getData() {
        return Data;
    }

    public void setData(TPPalStoreIndexResponseDataModel data) {
        Data = data;
    }
}

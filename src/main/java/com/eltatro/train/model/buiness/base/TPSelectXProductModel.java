/*
 * Holds only a product ID. getProductID and setProductID use indices 1 and 2 under the class key
 * and touch the field only when ASMUtils returns no handler for that index.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPSelectXProductModel extends TrainPalBaseModel {

    private String ProductID;

    public String getProductID() {
        return ASMUtils.getInterface("438fe2ad1092c87a447e07d076688210", 1) != null ? (String) ASMUtils.getInterface("438fe2ad1092c87a447e07d076688210", 1).accessFunc(1, new Object[0], this) : this.ProductID;
    }

    public void setProductID(String productID) {
        if (ASMUtils.getInterface("438fe2ad1092c87a447e07d076688210", 2) != null) {
            ASMUtils.getInterface("438fe2ad1092c87a447e07d076688210", 2).accessFunc(2, new Object[]{productID}, this);
        } else {
            this.ProductID = productID;
        }
    }
}

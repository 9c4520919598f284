/*
 * Holds the list of TPPalStoreProductModel entries returned by a pal-store index call. Reads and
 * writes go through accessFunc at indexes 1 and 2 when getInterface supplies an interface.
 * Otherwise the list reference is stored and returned as given, without copying, so callers share
 * one list.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TPPalStoreIndexResponseDataModel extends TrainPalBaseModel {
    private List<TPPalStoreProductModel> Products;

    public List<TPPalStoreProductModel> getProducts() {
        return ASMUtils.getInterface("611566d2216202ec1fbfab1f06ba0ac4", 1) != null ? (List) ASMUtils.getInterface("611566d2216202ec1fbfab1f06ba0ac4", 1).accessFunc(1, new Object[0], this) : this.Products;
    }

    public void setProducts(List<TPPalStoreProductModel> Products) {
        if (ASMUtils.getInterface("611566d2216202ec1fbfab1f06ba0ac4", 2) != null) {
            ASMUtils.getInterface("611566d2216202ec1fbfab1f06ba0ac4", 2).accessFunc(2, new Object[]{Products}, this);
        } else {
            this.Products = Products;
        }
    }
}

/*
 * Response payload for the store index that holds the Products list of TPPalStoreProductModel by
 * reference. The list is null until setProducts runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPPalStoreIndexResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TPPalStoreProductModel> Products;

    public List<TPPalStoreProductModel> getProducts() {
        return Products;
    }

    public void setProducts(List<TPPalStoreProductModel> products) {
        Products = products;
    }
}

/*
 * Product query result holding two independent lists: donation options and offered products. Both
 * getters hand back the stored lists directly, so either list may be null if it was never set, and
 * edits made through a returned list change this model.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.split.SplitDonateOptionModel;

import java.util.List;

public class TPXProductResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private List<SplitDonateOptionModel> DonateOptions;
	private List<TPXProductModel> Products;

	public List<SplitDonateOptionModel> getDonateOptions() {
		return DonateOptions;
	}

	public List<TPXProductModel> getProducts() {
		return Products;
	}

	public void setDonateOptions(List<SplitDonateOptionModel> donateOptions) {
		DonateOptions = donateOptions;
	}

	public void setProducts(List<TPXProductModel> products) {
		Products = products;
	}

}

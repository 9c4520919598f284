/*
 * Holds two lists returned for a product request: TPXProductModel products and
 * SplitDonateOptionModel donate options, both null until set. Its four accessors are numbered 1 to
 * 4 under one class key. Each passes the call to an ASMUtils handler when getInterface returns
 * one, and otherwise reads or stores the list reference itself.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.business.split.SplitDonateOptionModel;

import java.util.List;

public class TPXProductResponseDataModel extends TrainPalBaseModel {

	private List<TPXProductModel> Products;
	private List<SplitDonateOptionModel> DonateOptions;

	public List<TPXProductModel> getProducts() {
		if (ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 1) != null) {
			// The handler's result gets an unchecked cast to List<TPXProductModel>. Element types
			// are not checked here, so a wrong element type only fails where an element is later
			// used.
			return (List<TPXProductModel>) ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 1)
					.accessFunc(1, new Object[] {}, this);
		} else {
			return Products;
		}
	}

	public void setProducts(List<TPXProductModel> products) {
		if (ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 2) != null) {
			ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 2).accessFunc(2, new Object[] { products }, this);
		} else {
			// The caller's list reference is stored as is, so later changes the caller makes to
			// that same list show through getProducts.
			this.Products = products;
		}
	}

	public List<SplitDonateOptionModel> getDonateOptions() {
		if (ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 3) != null) {
			return (List<SplitDonateOptionModel>) ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 3)
					.accessFunc(3, new Object[] {}, this);
		} else {
			return DonateOptions;
		}
	}

	public void setDonateOptions(List<SplitDonateOptionModel> donateOptions) {
		if (ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 4) != null) {
			ASMUtils.getInterface("9fa405361816827962ef679c8c37333a", 4).accessFunc(4, new Object[] { donateOptions },
					this);
		} else {
			this.DonateOptions = donateOptions;
		}
	}

}

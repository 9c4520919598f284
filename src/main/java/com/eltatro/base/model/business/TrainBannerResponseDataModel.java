/*
 * Banner query result holding the list of banners; the getter returns the stored list itself,
 * which is null when none was set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainBannerResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private List<TrainBannerModel> Banners;

	public List<TrainBannerModel> getBanners() {
		return Banners;
	}

	public void setBanners(List<TrainBannerModel> banners) {
		Banners = banners;
	}
	
}

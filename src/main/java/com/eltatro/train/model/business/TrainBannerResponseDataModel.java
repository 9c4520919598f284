/*
 * Holds the list of banners in a banner response. The getter (index 1) and setter (index 2) defer
 * to an ASMUtils handler when one is returned. Otherwise the list reference is stored and returned
 * as is, so callers share one list, and it stays null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainBannerResponseDataModel extends TrainPalBaseModel {

    private List<TrainBannerModel> Banners;

    public List<TrainBannerModel> getBanners() {
        if (ASMUtils.getInterface("879d79012343f7c5208ae42a35508229", 1) != null) {
            // The unchecked cast checks only List at runtime, so wrong element types from a
            // handler surface later, where elements are read.
            return (List<TrainBannerModel>) ASMUtils.getInterface("879d79012343f7c5208ae42a35508229", 1).accessFunc(1, new Object[0], this);
        }
        return Banners;
    }

    public void setBanners(List<TrainBannerModel> banners) {
        if (ASMUtils.getInterface("879d79012343f7c5208ae42a35508229", 2) != null) {
            ASMUtils.getInterface("879d79012343f7c5208ae42a35508229", 2).accessFunc(2, new Object[]{banners}, this);
            return;
        }
        Banners = banners;
    }
}

/*
 * Root of the recommendation payload: one cheap-radar entry plus a list of recommendation groups,
 * each group holding its own card list. The two fields are set independently, and either may be
 * null.
 */
package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPOrderRecommendResponseData extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPCheapRadar cheapRadar;
    /**
     * Each element is one group of cards, kept in the order the setter received them.
     */
    private List<TPOrderRecommendInfo> recommendInfo;

    public TPCheapRadar getCheapRadar() {
        return this.cheapRadar;
    }

    public List<TPOrderRecommendInfo> getRecommendInfo() {
        return this.recommendInfo;
    }

    public void setCheapRadar(TPCheapRadar cheapRadar) {
        this.cheapRadar = cheapRadar;
    }

    public void setRecommendInfo(List<TPOrderRecommendInfo> recommendInfo) {
        this.recommendInfo = recommendInfo;
    }
}

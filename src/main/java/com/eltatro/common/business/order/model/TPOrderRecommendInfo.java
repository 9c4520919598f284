/*
 * Groups a list of recommendation cards under one title and icon; TPOrderRecommendResponseData
 * holds a list of these groups. The card list is kept exactly as given and may be null.
 */
package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPOrderRecommendInfo extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String iconUrl;
    /**
     * Stored by reference, so changes made to the list after setRecommendCard show through the
     * getter.
     */
    private List<TPOrderRecommendCard> recommendCard;
    private String title;

    public String getIconUrl() {
        return this.iconUrl;
    }

    public List<TPOrderRecommendCard> getRecommendCard() {
        return this.recommendCard;
    }

    public String getTitle() {
        return this.title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRecommendCard(List<TPOrderRecommendCard> recommendCard) {
        this.recommendCard = recommendCard;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

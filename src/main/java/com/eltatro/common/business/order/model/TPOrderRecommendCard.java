/*
 * Holds one recommended trip card: departure and arrival locations, an original and a discounted
 * price, the passengers, a reason text, a cover image and a deeplink. Cards are grouped in the
 * recommendCard list of TPOrderRecommendInfo. Every accessor stores and returns references
 * unchanged, so the list, location and price objects are shared with whoever set them.
 */
package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPOrderRecommendCard extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPLocation arrivalLocation;
    private String businessType;
    private String coverImageUrl;
    private String deeplinkUrl;
    private TPLocation departureLocation;
    /**
     * Neither amount is derived from the other here; this class computes no difference between
     * discountAmount and originAmount.
     */
    private TPPrice discountAmount;
    private TPPrice originAmount;
    /**
     * The setter keeps the given list instance, so later changes to that list show through
     * getPassengerList.
     */
    private List<TPPassenger> passengerList;
    private String recommendReason;

    public TPLocation getArrivalLocation() {
        return this.arrivalLocation;
    }

    public String getBusinessType() {
        return this.businessType;
    }

    public String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public TPLocation getDepartureLocation() {
        return this.departureLocation;
    }

    public TPPrice getDiscountAmount() {
        return this.discountAmount;
    }

    public TPPrice getOriginAmount() {
        return this.originAmount;
    }

    public List<TPPassenger> getPassengerList() {
        return this.passengerList;
    }

    public String getRecommendReason() {
        return this.recommendReason;
    }

    public void setArrivalLocation(TPLocation arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setDepartureLocation(TPLocation departureLocation) {
        this.departureLocation = departureLocation;
    }

    public void setDiscountAmount(TPPrice discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setOriginAmount(TPPrice originAmount) {
        this.originAmount = originAmount;
    }

    public void setPassengerList(List<TPPassenger> passengerList) {
        this.passengerList = passengerList;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }
}

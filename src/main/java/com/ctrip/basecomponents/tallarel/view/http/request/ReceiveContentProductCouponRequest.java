/*
 * A request to claim one coupon by id, with a tag and a list of integer relation codes. It uses a
 * fixed path and the shared set-up inherited from TallaRelBaseHttpRequest.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import java.util.List;

public class ReceiveContentProductCouponRequest extends TallaRelBaseHttpRequest {


    private long couponId;
    private String protag;
    private List<Integer> canUseRelationList;

    public ReceiveContentProductCouponRequest(long couponId, String protag, List<Integer> canUseRelationList) {
        this.couponId = couponId;
        this.protag = protag;
        this.canUseRelationList = canUseRelationList;
    }

    @Override
    public String getPath() {
        return "13012/receiveContentProductCoupon";
    }
}

/*
 * A request for coupons that apply to a list of goods, posted to a fixed path with the inherited
 * shared set-up.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import java.util.List;

import model2.Notice;

public class GetContentProductCouponsRequest extends TallaRelBaseHttpRequest {

    private List<Notice> goodsList;

    public GetContentProductCouponsRequest(List<Notice> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public String getPath() {
        return "13012/getContentProductCoupons";
    }
}
